/*
 * Commits a larger security method upgrade on the Activity_ulkeguvenlik screen. It works like the
 * smaller purchase listener but adds 20 to the level. The balance given at construction is written
 * as the player's total without change, together with the new level under a key built from the
 * method index. The screen is then refreshed and the dialog closed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeguvenlik;

public final class SecurityMethodPurchaseLargeClickListener implements View.OnClickListener {
    private final Activity_ulkeguvenlik activity;

    private final Dialog dialog;

    private final long baseValue;
    private final int methodIndex;
    private final long balance;

    public SecurityMethodPurchaseLargeClickListener(Activity_ulkeguvenlik activity, long baseValue, long balance, int methodIndex, Dialog dialog) {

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
            // Shares Activity_ulkeguvenlik.lastClickTime with the smaller purchase and the capture
            // action, so a click on any of them starts the same 580 ms window.
            if (SystemClock.elapsedRealtime() - Activity_ulkeguvenlik.lastClickTime < 580) return;
            Activity_ulkeguvenlik.lastClickTime = SystemClock.elapsedRealtime();
            // A baseValue of 50 with methodIndex 0 stores "70" under the key "guvenlik_yontem0".
            long updatedLevel = baseValue + 20L;
            try {
                SharedPreferences p = activity.getSharedPreferences("dat2854911639623", 0);
                SharedPreferences.Editor e = p.edit();
                e.putString("oyuncu_toplam_para", String.valueOf(balance));
                e.putString("guvenlik_yontem" + String.valueOf(methodIndex), String.valueOf(updatedLevel));
                // One editor writes balance and level together. apply updates the in-memory
                // preferences at once, so refreshScreen() sees both values.
                e.apply();
                activity.refreshScreen();
                // This is reached only if the write and refreshScreen succeed. Otherwise the
                // exception is logged and the dialog stays open.
                dialog.dismiss();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
