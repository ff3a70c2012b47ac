/*
 * Dismisses a dialog on Activity_oyun_ekran and then continues to a next step chosen by kind. Kind
 * 0 opens the news-frequency dialog. Every other kind opens Activity_meclis_sayfa in the app's own
 * package. Both paths share the activity's static lastActionTime for debouncing, but with
 * different thresholds.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity_oyun_ekran activity;
    public final Dialog dialog;

    public DialogDismissClickListener(final Activity_oyun_ekran activity1, final Dialog dialog1, final int mode) {
        kind = mode;
        activity = activity1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        // Only 0 is matched explicitly; any other value, negative included, takes the default
        // branch.
        switch (kind) {
            case 0: {
                try {
                    // A 540 ms window applies here, so a tap 600 ms after the last action passes.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 540) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        dialog.dismiss();
                        activity.showNewsFrequencyDialog();
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }
            default: {
                Context context = activity;
                try {
                    // The window here is 640 ms: a tap 600 ms after the last action is ignored on
                    // this path but would pass on kind 0.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        // The dialog is closed before the new activity starts, so it is not left
                        // open behind the next screen.
                        dialog.dismiss();
                        GameUtils.launchActivity(context, context.getPackageName(), "Activity_meclis_sayfa");
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }
        }
    }
}
