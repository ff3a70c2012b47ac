/*
 * Hands a fixed code, an info text view and two buttons to Activity_tesisler.n_atmosphere_guncelle
 * when the view is clicked. The listener adds only an 800 ms debounce on the activity's static
 * click timestamp. Any exception from the call is logged.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_tesisler;

public final class FacilityClickListener implements View.OnClickListener {
    private final Activity_tesisler activity;

    private final Button button0;
    private final Button button1;
    private final TextView info;

    public FacilityClickListener(Activity_tesisler activity, TextView info, Button button, Button button2) {

        this.activity = activity;
        this.info = info;
        this.button0 = button;
        this.button1 = button2;
    }

    public void onClick(View v) {
        Activity_tesisler activity = this.activity;
        TextView info = this.info;
        Button button0 = this.button0;
        Button button1 = this.button1;
        try {
            // The comparison is strict. A click 799 ms after the last accepted one is dropped, and
            // one at exactly 800 ms is accepted.
            if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime < 800L) return;
            Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
            activity.n_atmosphere_guncelle("111", info, button0, button1);

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }

}
