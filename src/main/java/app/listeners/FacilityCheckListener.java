/*
 * Forwards each check change to n_shield_buton_guncelle on the facilities screen, passing the
 * stored button and box. The checked argument is not passed on, so the box's state has to be read
 * from the box itself.
 */
package app.listeners;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valralor.Activity_tesisler;

/**
 * Tesisler ekranındaki onay kutusunun işaretlenme değişimini takip eder.
 */
public final class FacilityCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final Activity_tesisler activity;
    private final Button button;
    private final CheckBox checkBox;

    public FacilityCheckListener(Activity_tesisler activity, Button button, CheckBox checkBox) {
        this.activity = activity;
        this.button = button;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        activity.n_shield_buton_guncelle(button, checkBox);
    }
}
