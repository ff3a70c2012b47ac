/*
 * Shows or hides a slider and its value label when a checkbox toggles.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valralor.Activity_ulkeguvenlik;

public final class SeekBarToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final Activity_ulkeguvenlik activity;
    private final CheckBox checkBox;
    private final SeekBar seekBar;
    private final TextView valueText;

    public SeekBarToggleListener(Activity_ulkeguvenlik activity, CheckBox checkBox, SeekBar seekBar, TextView valueText) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.seekBar = seekBar;
        this.valueText = valueText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is read from checkBox rather than the isChecked argument. Unchecked uses GONE,
        // so the hidden views also give up their layout space.
        Activity_ulkeguvenlik.setSliderVisibility(seekBar, valueText, checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }
}
