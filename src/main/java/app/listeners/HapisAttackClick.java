/*
 * Debounced tap that calls Activity_hapis.handleUpgrade with fixed "AA", 6 and "ADAM", the
 * activity's fourth price and the stored views.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_hapis;

public final class HapisAttackClick implements View.OnClickListener {
    public final Activity_hapis activity;
    public final ImageButton[] buttons;
    public final TextView[] labels;
    public final TextView label;

    public HapisAttackClick(Activity_hapis activity, ImageButton[] buttons, TextView[] labels, TextView label) {
        this.activity = activity;
        this.buttons = buttons;
        this.labels = labels;
        this.label = label;
    }

    @Override
    public final void onClick(final View view) {
        try {
            // The window is 500 ms on the activity's static lastClickTime.
            if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime < 500) return;
            Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();

            // activity.prices needs at least four entries; a shorter array throws, and the tap is
            // only logged.
            activity.handleUpgrade("AA", activity.prices[3], 6, "ADAM", buttons, labels, label);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
