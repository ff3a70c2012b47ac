/*
 * Handles a tap whose only effect is to stamp Activity_oyun_harita.timestamp, and only when at
 * least 400 ms have passed since the previous stamp.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_harita;

public final class ThrottleClickListener implements View.OnClickListener {
    public ThrottleClickListener() {
    }

    @Override
    public void onClick(View v) {
        try {
            // Only refreshes the shared click timestamp; no further action.
            if (SystemClock.elapsedRealtime() - Activity_oyun_harita.timestamp >= 400) {
                Activity_oyun_harita.timestamp = SystemClock.elapsedRealtime();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
