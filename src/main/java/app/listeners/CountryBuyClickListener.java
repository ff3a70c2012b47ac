/*
 * Buys a country on Activity_ulkeler once the stored money covers the price. It subtracts amount
 * from the oyuncu_toplam_para preference. If something is left, it writes an updated oyunULKE
 * record and the new balance, refreshes the screen, swaps the open dialog for showCountryDialog2
 * and shows a success toast; otherwise it shows an insufficient-balance toast. Clicks within 500
 * ms of the last accepted one, tracked in the static Activity_ulkeler.lastActionTime, are ignored.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class CountryBuyClickListener implements View.OnClickListener {
	public final Activity_ulkeler activity;
	public final long amount;
	public final String countryKey;
	public final String stateKey;
	public final Dialog dialog;
	public final GameHelper notifier;

	public CountryBuyClickListener(Activity_ulkeler activity, long amount, String countryKey, String stateKey,
							Dialog dialog, GameHelper notifier) {
		this.activity = activity;
		this.amount = amount;
		this.countryKey = countryKey;
		this.stateKey = stateKey;
		this.dialog = dialog;
		this.notifier = notifier;
	}

	@Override
    public final void onClick(View view) {
		Activity_ulkeler activity = this.activity;
		long amount = this.amount;
		String countryKey = this.countryKey;
		String stateKey = this.stateKey;
		Dialog dialog = this.dialog;
		GameHelper notifier = this.notifier;
		try {
			long currentTimeMillis = SystemClock.elapsedRealtime();
			if (currentTimeMillis - Activity_ulkeler.lastActionTime >= 500L) {
    Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
    // The balance must be strictly above 0: with 1000 stored and amount 1000 the result is 0, so
    // the purchase is refused. A non-numeric stored value throws NumberFormatException, which the
    // inner handler logs before anything is saved.
    try { long balance = Long.parseLong(activity.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(amount)); if (balance > 0) {
                            int index = 1;
                            // The inner replaceSplitItem call works on countryKey with '-' and
                            // index 1. Its result is the new value that the outer call puts at
                            // index 30 of stateKey split on '#'.
                            String state = GameUtils.replaceSplitItem(30, stateKey, "#", GameUtils.replaceSplitItem(index, countryKey, "-", "1"));
                            activity.savePreference("oyunULKE" + activity.countryIndex, state);
                            activity.savePreference("oyuncu_toplam_para", String.valueOf(balance));
                            activity.refreshCountryView();
                            dialog.dismiss();
                            activity.showCountryDialog2();
                            String message = activity.getResources().getString(R.string.ulke661285239_ka1);
                            notifier.showMessageToast(message, true);
                        } else {
                            String message = activity.getResources().getString(R.string.yetersiz_bakiye);
                            notifier.showMessageToast(message, false);
                        } } catch (Exception hata) { GameUtils.logError(hata.getMessage()); }
}
		} catch (Exception hata) {
			GameUtils.logError(hata.getMessage());
		}
	}
}
