/*
 * Commits the purchase of a security method level on the Activity_ulkeguvenlik screen. The balance
 * passed in is stored as the player's total as it is, with no check or subtraction here. The
 * method's level plus 10 is stored under a key built from its index. The screen is then refreshed
 * and the dialog closed, and the click is debounced through the activity's shared 580 ms
 * timestamp.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeguvenlik;

public final class SecurityMethodPurchaseClickListener implements View.OnClickListener {

    private final Activity_ulkeguvenlik activity;

    private final Dialog dialog;

    private final long baseValue;
    private final int methodIndex;
    private final long balance;


    public SecurityMethodPurchaseClickListener(Activity_ulkeguvenlik activity, long baseValue, long balance, int methodIndex, Dialog dialog) {
        this.activity = activity;
        this.baseValue = baseValue;
        this.balance = balance;
        this.methodIndex = methodIndex;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Activity_ulkeguvenlik activity = this.activity;
        long baseValue = this.baseValue;
        long balance = this.balance;
        int methodIndex = this.methodIndex;
        Dialog dialog = this.dialog;

        try {
            // This timestamp is shared with the larger purchase variant and with the capture
            // action, so an accepted click on any of them blocks the rest for 580 ms.
            if (SystemClock.elapsedRealtime() - Activity_ulkeguvenlik.lastClickTime < 580) return;
            Activity_ulkeguvenlik.lastClickTime = SystemClock.elapsedRealtime();
            // A baseValue of 30 with methodIndex 2 writes "40" under the key "guvenlik_yontem2".
            long updatedLevel = baseValue + 10L;
            try {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("dat2854911639623", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(balance));
                editor.putString("guvenlik_yontem" + String.valueOf(methodIndex), String.valueOf(updatedLevel));
                // Both values go through one editor. apply updates the in-memory preferences at
                // once, so refreshScreen() reads the new balance and level.
                editor.apply();
                activity.refreshScreen();
                // The dialog closes only after the write and the refresh. An exception in either
                // is logged and leaves the dialog open.
                dialog.dismiss();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
