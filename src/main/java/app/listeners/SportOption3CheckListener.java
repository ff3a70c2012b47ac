package app.listeners;

import android.widget.Button;
import android.widget.CheckBox;

import com.valralor.Activity_oyun_ekran;

/**
 * Olympics option 3: re-prices the entry from all ten boxes, as option 1 does.
 */
public final class SportOption3CheckListener extends SportOption1CheckListener {

    public SportOption3CheckListener(Activity_oyun_ekran activity, CheckBox ep1, CheckBox ep2, CheckBox ep3, CheckBox ep4, CheckBox ep5, CheckBox ep6, CheckBox ep7, CheckBox ep8, CheckBox ep9, CheckBox ep10, Button applyButton, int[] available) {
        super(activity, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, applyButton, available);
    }
}
