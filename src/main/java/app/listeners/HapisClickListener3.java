/*
 * Forwards an upgrade click to Activity_hapis.handleUpgrade after a 500 ms debounce on the
 * activity's static lastClickTime. The four captured views are passed through for the activity to
 * update, and any exception is logged rather than rethrown.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_hapis;

public final class HapisClickListener3 implements View.OnClickListener {
    public final Activity_hapis activity;
    public final ImageButton[] imageButtons;
    public final TextView[] textViewGroup2;
    public final TextView textViewSingle;

    public HapisClickListener3(Activity_hapis activity, ImageButton[] imageButtons, TextView[] textViewGroup2, TextView textViewSingle) {
        this.activity = activity;
        this.imageButtons = imageButtons;
        this.textViewGroup2 = textViewGroup2;
        this.textViewSingle = textViewSingle;
    }

    @Override
    public void onClick(View v) {
        Activity_hapis activity_hapis = activity;
        ImageButton[] imageButtonArray = imageButtons;
        TextView[] textViewArray = textViewGroup2;
        TextView textView = textViewSingle;
        try {
            long SystemClock_elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is monotonic, so changing the wall clock cannot shrink or stretch
            // the 500 ms window.
            if (SystemClock_elapsedRealtime - Activity_hapis.lastClickTime >= 500L) {
                Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                // Requests slot 9 at the price in upgradePrices[2] with the label "TEKNO". The two
                // arrays and the single TextView are handed over unchanged.
                activity_hapis.handleUpgrade("AA", activity_hapis.upgradePrices[2], 9, "TEKNO",
                        imageButtonArray, textViewArray, textView);
            }
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }
}
