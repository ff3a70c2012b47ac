/*
 * Opens the host's report on a tap, ignoring taps within 500 ms of the timestamp stored in
 * Activity_adamlar.lastTick, which it updates when a tap passes.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;

public final class PeopleClickListener3 implements View.OnClickListener {
    public final Activity_adamlar activity;

    public PeopleClickListener3(final Activity_adamlar host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= 500) {
                Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                activity.showReport();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
