/*
 * Forwards a click to Activity_tesisler.n_power_plant_guncelle with code "111", two TextViews and
 * two Buttons, after an 800 ms debounce. The debounce uses the static lastClickTime that
 * MenuTesisClickListener's default branch also checks, so a click accepted by either listener
 * blocks the other for that window.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_tesisler;

public final class TesislerClickListener implements View.OnClickListener {
    public final Activity_tesisler activity;
    public final TextView textView1;
    public final TextView textView2;
    public final Button button1;
    public final Button button2;

    public TesislerClickListener(Activity_tesisler activity, TextView textView1, TextView textView2, Button button1, Button button2) {
        this.activity = activity;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public void onClick(View v) {
        Activity_tesisler activity = this.activity;
        TextView textViewLevel = this.textView1;
        TextView textViewCount = this.textView2;
        Button btnUpgrade = this.button1;
        Button btnBuild = this.button2;

        try {
            long realtime = SystemClock.elapsedRealtime();
            if (realtime - Activity_tesisler.lastClickTime >= 800L) {
                Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                // The views are passed in the fixed order TextView, TextView, Button, Button. The
                // level, count, upgrade and build labels exist only as local names in this method.
                activity.n_power_plant_guncelle("111", textViewLevel, textViewCount, btnUpgrade, btnBuild);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
