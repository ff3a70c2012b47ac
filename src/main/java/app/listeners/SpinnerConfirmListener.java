/*
 * Confirms a build choice on Activity_insaat. After a 400 ms debounce it passes the spinner, the
 * stored index and the fixed value 5 to startBuild, then closes the dialog. Exceptions are logged.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;

import com.valralor.Activity_insaat;

public final class SpinnerConfirmListener implements View.OnClickListener {
    public final Activity_insaat activity;
    public final Spinner spinner;
    public final int index;
    public final Dialog dialog;

    public SpinnerConfirmListener(Activity_insaat activity, Spinner spinner, int index, Dialog dialog) {
        this.activity = activity;
        this.spinner = spinner;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_insaat activity = this.activity;
        Spinner spinner = this.spinner;
        int index = this.index;
        Dialog dialog = this.dialog;
        try {
            // ignore taps that come too quickly after the last one
            if (SystemClock.elapsedRealtime() - Activity_insaat.lastClickTime >= 400) {
                Activity_insaat.lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // startBuild runs before the dismiss, so if it throws, the dialog stays open
                    // and the error is only logged.
                    activity.startBuild(spinner, index, 5);
                    dialog.dismiss();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
