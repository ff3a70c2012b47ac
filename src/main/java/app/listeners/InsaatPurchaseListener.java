/*
 * Buys an item on the construction screen. If the stored money minus prices[0] stays above zero,
 * it rewrites fields of the unitKey record and saves it as insaat_insan, saves the new balance,
 * refreshes the view, closes the dialog and shows a message. Otherwise it shows an
 * insufficient-balance toast. Only the first element of each array is read.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_insaat;
import com.valralor.R;

public final class InsaatPurchaseListener implements View.OnClickListener {
    public final Activity_insaat activity;
    public final String[] prices;
    public final String unitKey;
    public final String[] unitCodes;
    public final Dialog dialog;

    public InsaatPurchaseListener(Activity_insaat activity, String[] prices, String unitKey, String[] unitCodes, Dialog dialog) {
        this.activity = activity;
        this.prices = prices;
        this.unitKey = unitKey;
        this.unitCodes = unitCodes;
        this.dialog = dialog;
    }
    @Override public final void onClick(View view) {
        Activity_insaat act = activity;
        String[] prices = this.prices;
        String unitKey = this.unitKey;
        String[] unitCodes = this.unitCodes;
        Dialog dialog = this.dialog;
        try {
            if (SystemClock.elapsedRealtime() - Activity_insaat.lastClickTime < 400L) {
                return;
            }
            Activity_insaat.lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences prefs = act.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                long parav_kalan = Long.parseLong(prefs.getString("oyuncu_toplam_para", "0")) - Long.parseLong(prices[0]);
                // The check is strictly greater than zero, so spending the whole balance is
                // refused: money 500 and price 500 leave 0 and show the toast.
                if (parav_kalan > 0) {
                    // Fields 2, 3 and 4 of the '#'-joined unitKey become "1", unitCodes[0] and a
                    // random value from randomInRange(30, 40).
                    String new_displayed_data = GameUtils.replaceSplitItem(2, unitKey, "#", "1");
                    new_displayed_data = GameUtils.replaceSplitItem(3, new_displayed_data, "#", unitCodes[0]);
                    new_displayed_data = GameUtils.replaceSplitItem(4, new_displayed_data, "#", String.valueOf(GameUtils.randomInRange(30, 40)));
                    act.savePreference("insaat_insan", new_displayed_data);
                    act.savePreference("oyuncu_toplam_para", String.valueOf(parav_kalan));
                    act.refreshView();
                    dialog.dismiss();
                    act.showMessage(act.getResources().getString(R.string.insaat9152_insan3251_msg1), R.drawable.insaat_adam1);
                } else
                    new GameHelper(act).showMessageToast(act.getResources().getString(R.string.yetersiz_bakiye), false);
            } catch (Exception e) {
                // A non-numeric stored balance or price throws before any save, so nothing is
                // changed.
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
