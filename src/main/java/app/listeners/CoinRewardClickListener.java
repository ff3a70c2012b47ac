/*
 * Pays out a coin reward from a dialog button. It marks the country entry stored under "oyunULKE"
 * plus the slot, adds the amount through the game activity, refreshes the player screen, shows a
 * confirmation popup and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class CoinRewardClickListener implements View.OnClickListener {

    private final Activity_oyun_ekran activity;
    private final int slot;
    private final int amount;
    private final Dialog dialog;

    public CoinRewardClickListener(int slot, int amount, Dialog dialog, Activity_oyun_ekran activity) {
        this.activity = activity;
        this.slot = slot;
        this.amount = amount;
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
		try {
			// Clicks are debounced through Activity_oyun_ekran.lastActionTime, a static field
			// shared with other listeners. If the last action was at 10000 ms and this click comes
			// at 10400 ms, the gap is 400 ms, which is under 550, so the click is ignored.
			if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 550L) {
				// The timestamp is set before the reward steps run, so a failing attempt still
				// blocks clicks for the next 550 ms.
				Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

				try {
					// Passes field index 17, the stored string (or "HATA" if the key is missing),
					// the "#" separator and "DURUM1" to replaceSplitItem. The result is saved back
					// under the same key.
					String degisecek = GameUtils.replaceSplitItem(17, activity.getSharedPreferences("dat2854911639623", 0).getString("oyunULKE" + slot, "HATA"), "#", "DURUM1");
                    activity.saveSetting("oyunULKE" + slot, degisecek);
                    activity.adjustPreferenceValue("EKLE","oyuncu_toplam_para", String.valueOf(amount));
                    activity.updatePlayerScreen();
                    activity.showPopup(activity.getResources().getString(R.string.dostluk5967155724_son1), R.drawable.resim_uygun);
                    // The dialog is dismissed last, so if any earlier step throws, the dialog
                    // stays open and the error is only logged.
                    dialog.dismiss();
				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}

			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}
}
