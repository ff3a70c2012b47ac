/*
 * Closes a game-screen dialog and starts the Activity_gizli screen in this package through
 * GameUtils.launchActivity. Taps are throttled through the same static timestamp used by the other
 * game-screen listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class OpenHiddenClickListener implements View.OnClickListener {

    public final Activity_oyun_ekran activity;
    public final Dialog dialog;

    public OpenHiddenClickListener(Activity_oyun_ekran activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context act = this.activity;
        Dialog dlg = this.dialog;

        try {
            // Uses the static Activity_oyun_ekran.lastActionTime, so a click within 540 ms of any
            // accepted game-screen click is dropped.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 540L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                // The dialog is closed before the launch, so it is already gone even if starting
                // the activity throws and the error is only logged.
                dlg.dismiss();
                GameUtils.launchActivity(act, act.getPackageName(), "Activity_gizli");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
