/*
 * Forwards a tap to host.handleUpgrade with the fixed "AA", 11 and "TEKNO", the price in
 * upgradePrices[4], and the captured buttons, text views and label. It is debounced by 500 ms on
 * the static Activity_hapis.lastClickTime. The default branch of DelayedDismissClickListener
 * checks the same field, so the two share one window.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_hapis;

public final class HapisUpdateClickListener implements View.OnClickListener {
    public final Activity_hapis activity;
    public final ImageButton[] imageButtons;
    public final TextView[] textViews;
    public final TextView label;

    public HapisUpdateClickListener(final Activity_hapis activity,  final ImageButton[] imageButtons, final TextView[] textViews, final TextView label) {
        this.activity = activity;
        this.imageButtons = imageButtons;
        this.textViews = textViews;
        this.label = label;
    }

    @Override
    public final void onClick(final View v) {
        Activity_hapis host = activity;
        try {
            ImageButton[] resim_buton = imageButtons;
            TextView[] text_view = textViews;
            TextView text_degeri = label;
            // ignore taps that follow the previous one too quickly
            if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime >= 500) {
                Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                // upgradePrices is read at tap time, not at construction, so later changes to it
                // are seen. It needs at least five entries.
                host.handleUpgrade("AA", host.upgradePrices[4], 11, "TEKNO", resim_buton, text_view, text_degeri);
            }
        } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
    }
}
