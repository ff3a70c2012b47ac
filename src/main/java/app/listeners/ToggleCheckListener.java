package app.listeners;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.valralor.Activity_ulkeler;

/**
 * Re-evaluates the revolt button whenever any of the three boxes changes. The new state b is not
 * used, so checking and unchecking are handled alike.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    /** The parent activity instance. */
    public final Activity_ulkeler activity;

    /** Confirm button. */
    public final Button confirmButton;

    /** Slider. */
    public final SeekBar slider;

    /** First checkbox. */
    public final CheckBox firstCheck;

    /** Second checkbox. */
    public final CheckBox secondCheck;

    /** Third checkbox. */
    public final CheckBox thirdCheck;

    /**
     * Constructor — stores children references.
     *
     * @param activity   the parent activity
     * @param buttons    confirm button
     * @param spinner    slider
     * @param firstText  first checkbox
     * @param secondText second checkbox
     * @param icon       third checkbox
     */
    public ToggleCheckListener(Activity_ulkeler activity, Button buttons, SeekBar spinner, CheckBox firstText, CheckBox secondText, CheckBox icon) {
        // Parameter names differ from the fields: buttons fills confirmButton, spinner fills
        // slider, and firstText, secondText and icon fill the three checkboxes.
        this.activity = activity;
        this.confirmButton = buttons;
        this.slider = spinner;
        this.firstCheck = firstText;
        this.secondCheck = secondText;
        this.thirdCheck = icon;
    }

    /**
     * Delegates the checkbox change to updateRevoltButton.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.updateRevoltButton(confirmButton, slider, firstCheck, secondCheck, thirdCheck);
    }
}
