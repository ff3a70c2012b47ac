/*
 * Sends a debounced upgrade request to Activity_hapis for the bound buttons and labels. It uses
 * the first entry of the activity's upgradePrices together with the fixed arguments "AA", 7 and
 * "TEKNO".
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_hapis;

public final class PrisonButtonClickListener implements View.OnClickListener {
    public final Activity_hapis activity;
    public final ImageButton[] buttons;
    public final TextView[] labels;
    public final TextView extraLabel;

    public PrisonButtonClickListener(final Activity_hapis host, final ImageButton[] actionButtons,
                              final TextView[] actionLabels, final TextView extra) {
        activity = host;
        buttons = actionButtons;
        labels = actionLabels;
        extraLabel = extra;
    }

    @Override
    public void onClick(View v) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime >= 500) {
                Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                // Reads upgradePrices[0] when the tap fires, not at construction, so later changes
                // to the price array are picked up.
                activity.handleUpgrade("AA", activity.upgradePrices[0], 7, "TEKNO", buttons, labels, extraLabel);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
