/*
 * Handles a facilities-screen button that asks Activity_tesisler to update its satellite state
 * with the fixed code "333", passing in the text view and three buttons for the activity to
 * refresh. The listener keeps no state of its own. Repeat taps are limited by a static timestamp
 * held on the activity class.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_tesisler;

public final class FacilityClickListener4 implements View.OnClickListener {

    public final Activity_tesisler activity;
    public final TextView text;
    public final Button button1;
    public final Button button2;
    public final Button button3;

    public FacilityClickListener4(Activity_tesisler activity, TextView text, Button button1, Button button2, Button button3) {
        this.activity = activity;
        this.text = text;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    public final void onClick(View v) {
        Activity_tesisler activity = this.activity;
        TextView text = this.text;
        Button button1 = this.button1;
        Button button2 = this.button2;
        Button button3 = this.button3;

        try {
            // The timestamp is static, so a tap within 700 ms of any accepted tap that uses
            // Activity_tesisler.lastClickTime is dropped, not only repeats of this button.
            if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 700L) {
                Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();

                activity.n_satellite_guncelle("333", text, button1, button2, button3);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
