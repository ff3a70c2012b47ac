/*
 * Handles the tap that confirms buying agents for the country shown in Activity_ulkeler. After a
 * 500 ms debounce it reads the player's money from shared preferences and subtracts the price. If
 * money is left, it adds the bought count to the agent total, rewrites one field of the country
 * record, saves all three values through the activity, refreshes the view, closes the dialog and
 * shows a success toast. Otherwise it shows the insufficient-funds toast. Exceptions from either
 * step are logged, not thrown.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class AgentBuyListener implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final long price;
    public final String count;
    public final String key;
    public final String data;
    public final Dialog dialog;
    public final GameHelper messageBox;

    public AgentBuyListener(Activity_ulkeler activity, long price, String count, String key, String data, Dialog dialog, GameHelper messageBox) {
        this.activity = activity;
        this.price = price;
        this.count = count;
        this.key = key;
        this.data = data;
        this.dialog = dialog;
        this.messageBox = messageBox;
    }

    @Override
    public final void onClick(View view) {
        Activity_ulkeler activity = this.activity;
        long price = this.price;
        String count = this.count;
        String key = this.key;
        String data = this.data;
        Dialog dialog = this.dialog;
        GameHelper messageBox = this.messageBox;
        try {
            // ignore taps that come too quickly after the last one
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 500) {
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("dat2854911639623", 0);
                    // Money is stored as a decimal string, so a missing key counts as 0. The
                    // result must be strictly positive, so a balance equal to the price is
                    // refused: 1000 - 1000 = 0 takes the else branch.
                    long parseLong = Long.parseLong(sharedPreferences.getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(price));
                    if (parseLong > 0) {
                        long parseLong2 = Long.parseLong(sharedPreferences.getString("oyuncu_ajanlar", "0")) + Long.parseLong(count);
                        // The inner call sets position 7 of the dash-separated key to "0". The
                        // outer call puts that rebuilt key into position 30 of the #-separated
                        // country data.
                        String replaceSplitItem = GameUtils.replaceSplitItem(30, data, "#", GameUtils.replaceSplitItem(7, key, "-", "0"));
                        // The record key is "oyun" + "ULKE" + countryIndex, so the write targets
                        // the country the activity currently shows.
                        activity.savePreference("oyun" + "ULKE" + activity.countryIndex, replaceSplitItem);
                        activity.savePreference("oyuncu_toplam_para", String.valueOf(parseLong));
                        activity.savePreference("oyuncu_ajanlar", String.valueOf(parseLong2));
                        // The refresh runs after all three saves, so the view is rebuilt from the
                        // updated values.
                        activity.refreshCountryView();
                        dialog.dismiss();
                        StringBuilder append = new StringBuilder().append(activity.getResources().getString(R.string.ulke661285239_ka3)).append("\n");
                        // The toast text is the resource string, a newline, then the count in the
                        // form "(count x)"; a count of "5" gives "(5x)".
                        messageBox.showMessageToast((append.append("(").append(count).toString() + "x)"), true);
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
