/*
 * Buys one item on the Activity_gizli screen when the confirm button is clicked. It reads the
 * balance and a '#'-separated list of flags from preferences, and refuses an item whose flag is
 * already 1. Otherwise it subtracts the cost, sets the flag, saves both values and refreshes the
 * screen. Clicks within 500 ms of the last accepted one, kept in the static Activity_gizli.son_11,
 * are dropped.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_gizli;
import com.valralor.R;

/**
 * Gizli ekranındaki satın alma onayına basıldığında çalışır.
 */
public final class PurchaseClickListener implements View.OnClickListener {

    private final Activity_gizli activity;
    private final int index;
    private final String cost;
    private final ImageButton button;
    private final Dialog dialog;

    public PurchaseClickListener(Activity_gizli activity, int index, String cost,
                                 ImageButton button, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.cost = cost;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_gizli.son_11 >= 500L) {
                Activity_gizli.son_11 = SystemClock.elapsedRealtime();
                SharedPreferences sharedPreferences = activity.getSharedPreferences("dat2854911639623", 0);
                String money = sharedPreferences.getString("oyuncu_toplam_para", "0");
                // The default holds twelve 0 fields. index selects the field that is read here and
                // later set to 1.
                String armItem = sharedPreferences.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");

                if (Integer.parseInt(GameUtils.splitHash(armItem, index)) == 1) {
                    new GameHelper(activity).showMessageToast(activity.getResources().getString(R.string.hata_msg), false);
                } else {
                    // Both the balance and the cost must parse as longs. A non-numeric value
                    // throws, and the catch below logs it.
                    long remaining = Long.parseLong(money) - Long.parseLong(cost);
                    GameHelper helper = new GameHelper(activity);
                    // The balance must stay above zero after the purchase. With a balance of 500
                    // and a cost of 500, remaining is 0, so the low-balance message is shown
                    // instead.
                    if (remaining > 0) {
                        // The button is disabled and dimmed to 40 percent before saving, so it
                        // cannot start a second purchase.
                        button.setEnabled(false);
                        button.setAlpha(0.4f);
                        // Both the flag and the new balance are saved before ekran_yenile, so the
                        // refreshed screen reflects the purchase.
                        activity.savePref("gizli_arg3", GameUtils.replaceSplitItem(index, armItem, "#", "1"));
                        activity.savePref("oyuncu_toplam_para", String.valueOf(remaining));
                        activity.ekran_yenile();
                        helper.showMessageToast(activity.getResources().getString(R.string.deta75492661_tan6) + "\n" + activity.weaponNames[index], true);
                        dialog.dismiss();
                    } else {
                        helper.showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
                    }
                }
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
