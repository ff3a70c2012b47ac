package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

/**
 * Dialog button that opens Activity_madenler. It uses the static
 * Activity_oyun_ekran.lastActionTime time-lock with a 640 ms window.
 */
public final class NavigateMinesListener implements View.OnClickListener {

    /** The parent activity instance. */
    public final Activity_oyun_ekran activity;

    /** The dialog to dismiss on valid tap. */
    public final Dialog dialog;

    /**
     * Constructor — stores the required references.
     *
     * @param activity the parent activity
     * @param dialog   the dialog
     */
    public NavigateMinesListener(Activity_oyun_ekran activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Handles the tap with elapsed-time throttle (640 ms).
     * Navigates to Activity_madenler.
     */
    @Override
    public void onClick(View view) {

        /* cache outer class reference for readability */
        final Activity_oyun_ekran outerInstance = activity;

        // The dialog is dismissed before launching. If launchActivity throws, the dialog is
        // already closed and the error is only logged.
        try {

            /* only act if at least 640 ms have elapsed since last action */
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {

                /* record the current action time for throttle tracking */
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                /* close the dialog */
                dialog.dismiss();

                /* navigate to the mines screen */
                GameUtils.launchActivity(outerInstance, outerInstance.getPackageName(), "Activity_madenler");
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
