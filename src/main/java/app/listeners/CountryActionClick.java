/*
 * Debounced tap handler that calls Activity_ulkeler.launchSatellite either with true and a random
 * 5–15 value or with false and 5.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import com.valralor.Activity_ulkeler;

public final class CountryActionClick implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final Dialog dialog;
    public final Button leftButton;
    public final Button rightButton;
    public final long timestamp;

    public CountryActionClick(Activity_ulkeler activity, Dialog dialog, Button leftButton, Button rightButton,
                              long timestamp) {
        this.activity = activity;
        this.dialog = dialog;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.timestamp = timestamp;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Taps within 800 ms of the last accepted action are ignored; the timestamp is static
            // and shared across the activity. For example, with the last action at 2000, a tap at
            // 2500 is dropped.
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 800) return;
            Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();

            int randomInRange = GameUtils.randomInRange(1, 100);
            // A draw of 28 to 100 takes the true branch; 1 to 27 take the false branch with a
            // fixed 5.
            if (randomInRange > 27) {
                activity.launchSatellite(true, 1, dialog, leftButton, rightButton, timestamp,
                        GameUtils.randomInRange(5, 15));
            } else {
                activity.launchSatellite(false, 1, dialog, leftButton, rightButton, timestamp, 5);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
