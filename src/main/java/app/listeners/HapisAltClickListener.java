/*
 * Click handler that, after a 500 ms throttle on Activity_hapis.lastClickTime, runs the Hapis
 * screen's handleUpgrade with code "AA", the price at index 2 of prices, the number 5 and tag
 * "ADAM". It also passes on the button, text and label views it was built with.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_hapis;

public final class HapisAltClickListener implements View.OnClickListener {

    public final Activity_hapis activity;
    public final ImageButton[] buttons;
    public final TextView[] texts;
    public final TextView label;

    public HapisAltClickListener(Activity_hapis activity, ImageButton[] buttons, TextView[] texts, TextView label) {
        this.activity = activity;
        this.buttons = buttons;
        this.texts = texts;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        Activity_hapis hapis = activity;
        ImageButton[] buttonArray = buttons;
        TextView[] textArray = texts;
        TextView labelView = label;

        try {
            // Ignore clicks that come too quickly after the previous one
            if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime >= 500L) {
                // The timestamp is shared with HapisClickListener2, so a click on either listener
                // blocks both for 500 ms.
                Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                // prices needs at least three entries; a shorter array throws, and the catch only
                // logs it.
                hapis.handleUpgrade("AA", hapis.prices[2], 5, "ADAM", buttonArray, textArray, labelView);
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
