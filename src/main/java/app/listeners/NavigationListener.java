package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_ulkeler;

/**
 * Click listener that checks a time-lock interval and, if
 * sufficient time has passed, navigates to one of two target
 * screens (factory, or ulkeler activity with country ID).
 *
 * <p>The constructor receives the dialog reference so that it can be
 * dismissed when navigation is performed.</p>
 */
public final class NavigationListener implements View.OnClickListener {

    /**
     * 0 opens the factory screen after a 640 ms lock. Any other value opens Activity_ulkeler after
     * a 500 ms lock.
     */
    private final int mode;

    /** Reference to the outer Activity_oyun_ekran activity instance. */
    public final Activity_oyun_ekran activity;

    /** Reference to the parent dialog that is dismissed on valid navigation. */
    public final Dialog dialog;

    /**
     * Constructor — stores the required references.
     *
     * @param activity the enclosing Activity_oyun_ekran instance
     * @param dialog   the dialog that is dismissed before navigation
     * @param mode     0 for the factory screen, otherwise the countries screen
     */
    public NavigationListener(Activity_oyun_ekran activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * After verifying the time-lock, dismisses the dialog and starts
     * either the factory (Activity_fabrika) or the countries activity.
     */
    @Override
    public void onClick(View view) {
        // Both branches read and write the same Activity_oyun_ekran.lastActionTime; only the
        // required gap differs. A click 550 ms after the last action passes the default branch but
        // is ignored in branch 0.
        switch (mode) {
            case 0:
                Activity_oyun_ekran outerInstance1 = activity;
                Dialog dialog1 = this.dialog;

                try {
                    /* enforce a 640 ms floor to prevent rapid click spam */
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {

                        /* record current time so next click check works */
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                        /* close the dialog now that a valid click was received */
                        dialog1.dismiss();

                        /* move to the factory screen */
                        GameUtils.launchActivity(outerInstance1, outerInstance1.getPackageName(), "Activity_fabrika");
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;

            default:
                // Unlike branch 0, this branch builds the Intent directly so the ulkeID extra can
                // be attached.
                Activity_oyun_ekran outerInstance2 = activity;
                Dialog dialog2 = this.dialog;

                // The dialog is closed before startActivity. If the start throws, the dialog stays
                // closed and the error is only logged.
                try {
                    /* apply a shorter 500 ms time-lock for this dialog variant */
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 500) {

                        /* record current time */
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                        /* close the dialog before navigating */
                        dialog2.dismiss();

                        /* create an intent targeting the countries screen */
                        Intent intent = new Intent(outerInstance2, Activity_ulkeler.class);

                        /* pass the country ID to the target screen */
                        intent.putExtra("ulkeID", activity.pageIndex);

                        /* reuse an existing instance by clearing activities above it */
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        /* go to the countries screen */
                        outerInstance2.startActivity(intent);

                        /* disable the open/close transition animation */
                        outerInstance2.overridePendingTransition(0, 0);
                    }
                } catch (Exception e) {
                    /* log the error */
                    GameUtils.logError(e.getMessage());
                }
                break;
        }
    }
}
