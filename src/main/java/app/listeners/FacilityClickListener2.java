/*
 * Debounces taps on a power plant button through the static Activity_tesisler.lastClickTime with
 * an 800 ms window. Accepted taps are passed to n_power_plant_guncelle along with the two text
 * views and two buttons captured at construction. The listener keeps no state beyond those
 * references.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_tesisler;

// Power plant button handler on the Activity_tesisler screen.
public final class FacilityClickListener2 implements View.OnClickListener {

    public final Activity_tesisler activity;
    public final TextView view1;
    public final TextView view2;
    public final Button button1;
    public final Button button2;

    public FacilityClickListener2(Activity_tesisler activity, TextView view1, TextView view2, Button button1, Button button2) {
        this.activity = activity;
        this.view1 = view1;
        this.view2 = view2;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override public final void onClick(View view) {
        Activity_tesisler a_tesis2 = activity;
        TextView yokTxt1 = view1;
        TextView yokTxt2 = view2;
        Button gasBut = button1;
        Button gasBut1 = button2;
        try {
            boolean miliseconds = (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime < 800);

            // The timestamp is static on the activity rather than per button, so a tap on any
            // listener using it within 800 ms blocks the others too.
            if (!miliseconds) {
                Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                // Always passes the fixed code "333", plus the two texts and two buttons for
                // n_power_plant_guncelle to update.
                a_tesis2.n_power_plant_guncelle("333", yokTxt1, yokTxt2, gasBut, gasBut1);
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
