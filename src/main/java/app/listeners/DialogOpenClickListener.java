/*
 * On click, passes the stored dialog and value to Activity_oyun_ekran.acceptOffer with the fixed
 * code 12, unless fewer than 400 ms have passed since Activity_oyun_ekran.lastActionTime.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class DialogOpenClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final Dialog dialog;
    public final int value;

    public DialogOpenClickListener(Activity_oyun_ekran activity, Dialog dialogUlkeAlarm, int locationHedef) {
        this.activity = activity;
        this.dialog = dialogUlkeAlarm;
        this.value = locationHedef;
    }

    @Override
    public final void onClick(View v) {
        try {
            // This gate shares its timestamp with DialogActionClickListener4 mode 0, which uses
            // 640 ms, so a click on either refreshes the gate for both.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 400L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                activity.acceptOffer(dialog, value, 12);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
