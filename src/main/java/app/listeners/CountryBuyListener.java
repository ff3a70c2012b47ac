/*
 * Confirms a paid action on the country shown in Activity_ulkeler. After the shared 500 ms
 * debounce, the price is taken from the stored money. If money remains, a random gain from 8 to 17
 * is added to position 0 of the dash-separated key, capped at 100, and the key is written into
 * position 30 of the country data. It also stores a new random "sys_izin_konsolos" value,
 * refreshes the view, closes the dialog and toasts the gain. Without enough money it shows the
 * insufficient-funds toast.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class CountryBuyListener implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final long price;
    public final String value;
    public final String key;
    public final String data;
    public final Dialog dialog;
    public final GameHelper messageBox;

    public CountryBuyListener(Activity_ulkeler activity, long price, String value, String key, String data, Dialog dialog, GameHelper messageBox) {
        this.activity = activity;
        this.price = price;
        this.value = value;
        this.key = key;
        this.data = data;
        this.dialog = dialog;
        this.messageBox = messageBox;
    }

    @Override
    public final void onClick(View view) {
        Activity_ulkeler activity = this.activity;
        long price = this.price;
        String value = this.value;
        String key = this.key;
        String data = this.data;
        Dialog dialog = this.dialog;
        GameHelper messageBox = this.messageBox;
        try {
            // ignore taps that come too quickly after the last one
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 500) {
                // The timestamp is a static field, so this window also blocks every other listener
                // that checks Activity_ulkeler.lastActionTime.
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // Long.parseLong(String.valueOf(price)) yields price itself. The balance must
                    // stay strictly positive, so spending the whole balance is refused.
                    long parseLong = Long.parseLong(activity.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(price));
                    if (parseLong > 0) {
                        // The same roll is added to the value and shown in the toast. The toast
                        // therefore reports the roll even when the cap cut the saved increase.
                        int randomInRange = GameUtils.randomInRange(8, 17);
                        // Worked example: value "95" with a roll of 12 gives min(107, 100) = 100
                        // stored at position 0, while the toast still shows "+12". A non-numeric
                        // value throws here before anything is saved.
                        String replaceSplitItem = GameUtils.replaceSplitItem(0, key, "-", String.valueOf(Math.min(Integer.parseInt(value) + randomInRange, 100)));
                        activity.savePreference("oyun" + "ULKE" + activity.countryIndex, GameUtils.replaceSplitItem(30, data, "#", replaceSplitItem));
                        activity.savePreference("oyuncu_toplam_para", String.valueOf(parseLong));
                        // A fresh randomInRange(6, 15) value is saved on each successful purchase,
                        // after the money is saved.
                        activity.savePreference("sys_izin_konsolos", String.valueOf(GameUtils.randomInRange(6, 15)));
                        activity.refreshCountryView();
                        dialog.dismiss();
                        StringBuilder append = new StringBuilder().append(activity.getResources().getString(R.string.konsolos4733_gelis)).append("\n");
                        // The toast is the resource text, a newline, then "+" and the roll, for
                        // example "+12".
                        messageBox.showMessageToast(append.append("+").append(randomInRange).toString(), true);
                    } else {
                        messageBox.showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
