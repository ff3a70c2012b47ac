/*
 * On a click, outside a 640 ms window shared through a static timestamp, this closes the dialog
 * and opens the Activity_adamlar screen in the same package.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class ReturnToAdamlarClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final Dialog dialog;

    public ReturnToAdamlarClickListener(Activity_oyun_ekran owner, Dialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Dialog dialog = this.dialog;
        try {
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                // The dialog is dismissed before the launch, so it does not remain over the
                // activity that the new screen covers.
                dialog.dismiss();
                GameUtils.launchActivity(context, context.getPackageName(), "Activity_adamlar");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
