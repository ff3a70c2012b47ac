/*
 * Handles a tap on a country dialog's buy button by asking the host Activity_ulkeler to launch a
 * satellite. Taps are debounced through the activity's static lastActionTime. A random roll
 * chooses between a launch flagged true, with a random last argument from 6 to 13, and a launch
 * flagged false, with a fixed 5. The dialog, both buttons and the cost go through unchanged.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import com.valralor.Activity_ulkeler;

public final class CountryClickListener implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final Dialog dialog;
    public final Button btnBuy;
    public final Button btnCancel;
    public final long spend;

    public CountryClickListener(final Activity_ulkeler host, final Dialog dialog1, final Button yesBtn,
                         final Button noBtn, final long cost) {
        activity = host;
        dialog = dialog1;
        btnBuy = yesBtn;
        btnCancel = noBtn;
        spend = cost;
    }

    @Override
    public void onClick(View v) {
        try {
            // Taps less than 800 ms after the last recorded action are dropped, and the timestamp
            // is only refreshed when a tap passes.
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 800) {
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                // A roll of 35 or more takes the true branch, so a roll of 34 or lower gives the
                // false launch with 5.
                if (GameUtils.randomInRange(1, 100) > 34) {
                    activity.launchSatellite(true, 2, dialog, btnBuy, btnCancel, spend, GameUtils.randomInRange(6, 13));
                } else {
                    activity.launchSatellite(false, 2, dialog, btnBuy, btnCancel, spend, 5);
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
