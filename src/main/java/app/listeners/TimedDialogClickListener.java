package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_spor;

/**
 * Paid-training option of an Activity_spor dialog, throttled by the static
 * Activity_spor.lastClickTime.
 */
public final class TimedDialogClickListener implements View.OnClickListener {

    /** The parent activity instance. */
    public final Activity_spor activity;

    /** Selection option labels. */
    public final String[] options;

    /** The parent selection dialog reference. */
    public final Dialog dialog;

    /**
     * Constructor — stores the required references.
     *
     * @param activity the parent activity
     * @param options  selection option labels
     * @param dialog   the parent dialog reference
     */
    public TimedDialogClickListener(Activity_spor activity, String[] options, Dialog dialog) {
        this.activity = activity;
        this.options = options;
        this.dialog = dialog;
    }

    /**
     * Handles the click event with elapsed-time throttle (500 ms).
     * Starts the paid training with selection index 2.
     */
    @Override
    public void onClick(View view) {

        /* cache outer class reference for readability */
        final Activity_spor outerInstance = activity;

        // options needs at least three entries. options[2] is read after the click time is
        // recorded, so an out-of-range index is only logged and still blocks clicks for 500 ms.
        try {

            /* only act if at least 500 ms have elapsed since last click */
            if (SystemClock.elapsedRealtime() - Activity_spor.lastClickTime >= 500) {

                /* record the current click time for throttle tracking */
                Activity_spor.lastClickTime = SystemClock.elapsedRealtime();

                /* pay for training with selection index 2, a random value in 8..12, option 2 and flag 1 */
                outerInstance.payForTraining(2, GameUtils.randomInRange(8, 12), options[2], dialog, 1);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
