/*
 * Forwards every checked-state change to Activity_ulkeler.updateRevoltButton, along with the
 * button, seek bar and three check boxes captured at construction, so the activity can work out
 * the button from all of those controls.
 */
package app.listeners;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.valralor.Activity_ulkeler;

public final class CountryCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Activity_ulkeler activity;
    public final Button button;
    public final SeekBar seekBar;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;

    public CountryCheckedListener(Activity_ulkeler activity, Button button, SeekBar seekBar, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3) {
        this.activity = activity;
        this.button = button;
        this.seekBar = seekBar;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        // The changed button and its new state are ignored. updateRevoltButton gets the same five
        // controls whichever box fired, so the outcome depends only on their current state.
        activity.updateRevoltButton(button, seekBar, checkBox1, checkBox2, checkBox3);
    }
}
