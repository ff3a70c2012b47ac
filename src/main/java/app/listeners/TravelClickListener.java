/*
 * Forwards a click to Activity_ulkeler.performOperation with operation 3, the dialog and three
 * image buttons, after a 540 ms debounce. The debounce uses the static
 * Activity_ulkeler.lastActionTime, which two other listeners in this document check with 640 ms. A
 * click 600 ms after an accepted action therefore passes here but would fail there.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_ulkeler;

public final class TravelClickListener implements View.OnClickListener {
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public final Dialog dialog;
    public final Activity_ulkeler activity_ulkeler;

    @Override
    public final void onClick(final View p1) {
        final Activity_ulkeler activity_ulkeler = this.activity_ulkeler;
        final Dialog dialog = this.dialog;
        final ImageButton button = this.firstButton;
        final ImageButton button2 = this.secondButton;
        final ImageButton thirdButton = this.thirdButton;

        final int überdenF2bıçma_saldırıAntiTor = Activity_ulkeler.COUNTRY_COUNT;

        activity_ulkeler.getClass();

        try {
            // The window is 400 + 140 = 540 ms. An accepted click resets lastActionTime, which
            // also holds off those 640 ms listeners.
            if (!(SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 400L + 140L)) {
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                final int operation2 = 3;
                activity_ulkeler.performOperation(operation2, dialog, button, button2, thirdButton);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public TravelClickListener(Activity_ulkeler activity_ulkeler, final Dialog dialog, final ImageButton firstButton, final ImageButton secondButton, final ImageButton thirdButton) {
        this.activity_ulkeler = activity_ulkeler;
        this.dialog = dialog;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
