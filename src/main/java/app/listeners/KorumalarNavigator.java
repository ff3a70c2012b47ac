/*
 * Click handler that, after a 540 ms throttle on the shared Activity_oyun_ekran.lastActionTime,
 * closes the dialog and opens Activity_korumalar by class name inside the app's own package.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class KorumalarNavigator implements View.OnClickListener {

    public final Activity_oyun_ekran game;
    public final Dialog dialog;

    public KorumalarNavigator(Activity_oyun_ekran game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context ctx = game;
        Dialog shownDialog = dialog;

        try {
            // Ignore clicks that come too quickly after the previous one
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 540) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                // Dismissing first means the dialog is closed even if the launch below throws;
                // that error is only logged.
                shownDialog.dismiss();
                String pkg = ctx.getPackageName();
                GameUtils.launchActivity(ctx, pkg, "Activity_korumalar");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
