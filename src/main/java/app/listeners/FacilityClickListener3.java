/*
 * Forwards a debounced click to Activity_tesisler, passing the label and both buttons captured at
 * construction time.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_tesisler;

/**
 * Runs n_atmosphere_guncelle with "222" for the given label and buttons.
 */
public final class FacilityClickListener3 implements View.OnClickListener {

    private final Activity_tesisler activity;
    private final TextView label;
    private final Button firstButton;
    private final Button secondButton;

    public FacilityClickListener3(Activity_tesisler activity, TextView label, Button firstButton, Button secondButton) {
        this.activity = activity;
        this.label = label;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onClick(View v) {
        try {
            // The 800 ms window is checked against Activity_tesisler.lastClickTime. That static
            // field is shared with any other code that updates it, so a recent click there also
            // suppresses this one.
            if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 800L) {
                Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();

                activity.n_atmosphere_guncelle("222", label, firstButton, secondButton);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
		}
    }
}
