/*
 * Shows or hides a slider and its status text whenever a checkbox changes, by passing the matching
 * visibility to the activity's static setSliderVisibility.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valralor.Activity_ulkeguvenlik;

public final class CheckBoxVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity_ulkeguvenlik activity;
    public final CheckBox checkBox;
    public final SeekBar seekBar;
    public final TextView statusText;

    public CheckBoxVisibilityListener(Activity_ulkeguvenlik activity, CheckBox checkBox, SeekBar seekBar,
            TextView statusText) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.seekBar = seekBar;
        this.statusText = statusText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Activity_ulkeguvenlik activity = this.activity;
        CompoundButton checkedButton = this.checkBox;
        SeekBar targetSeekBar = this.seekBar;
        TextView targetTextView = this.statusText;
        // getClass() throws NullPointerException when the activity is null, before any view
        // changes.
        activity.getClass();
        // Reads the stored checkBox rather than the callback's isChecked argument. 0 is
        // View.VISIBLE and 8 is View.GONE, so unchecking hides both views.
        Activity_ulkeguvenlik.setSliderVisibility(targetSeekBar, targetTextView,
                checkedButton.isChecked() ? 0 : 8);
    }
}
