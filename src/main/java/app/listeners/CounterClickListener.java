package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;

/**
 * Upgrade button of Activity_gocmen, throttled by the static Activity_gocmen.lastClickTime.
 */
public final class CounterClickListener implements View.OnClickListener {

    /** The parent activity instance. */
    public final Activity_gocmen activity;

    /** First display label for count info. */
    public final TextView firstText;

    /** Second display label for count info. */
    public final TextView secondText;

    /**
     * Constructor — stores the required references.
     *
     * @param activity  the parent activity
     * @param firstText first display label
     * @param secondText second display label
     */
    public CounterClickListener(Activity_gocmen activity, TextView firstText, TextView secondText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Handles the click event with elapsed-time throttle (500 ms).
     * Buys the upgrade with arguments 4 and 5.
     */
    @Override
    public void onClick(View view) {

        /* cache outer class reference for readability */
        final Activity_gocmen outerInstance = activity;

        // The click time is recorded before buyUpgrade runs. Even a purchase that throws blocks
        // further clicks for 500 ms, and the exception is only logged.
        try {

            /* only act if at least 500 ms have elapsed since last click */
            if (SystemClock.elapsedRealtime() - Activity_gocmen.lastClickTime >= 500) {

                /* record the current click time for throttle tracking */
                Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();

                /* buy the upgrade with arguments 4 and 5, updating both labels */
                outerInstance.satinal(4, 5, firstText, secondText);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
