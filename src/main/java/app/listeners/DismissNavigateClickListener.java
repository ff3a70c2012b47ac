/*
 * Dismisses the dialog and opens another screen of this app by class name. Kind 0 goes to
 * Activity_turizm behind the 640 ms Activity_oyun_ekran.lastActionTime check shared with
 * DialogClickListener. Any other kind goes to Activity_savunma.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class DismissNavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity_oyun_ekran activity;
    public final Dialog dialog;

    public DismissNavigateClickListener(Activity_oyun_ekran activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        int kind = this.kind;
        if (kind == 0) {
            Context context = this.activity;
            Dialog dialog = this.dialog;
            try {
                if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                    GameUtils.launchActivity(context, context.getPackageName(), "Activity_turizm");
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else {
            // This branch has no time check and no try, so every click runs it and an exception
            // propagates to the caller.
            Context context = this.activity;
            Dialog dialog = this.dialog;
            dialog.dismiss();
            GameUtils.launchActivity(context, context.getPackageName(), "Activity_savunma");
        }
    }
}
