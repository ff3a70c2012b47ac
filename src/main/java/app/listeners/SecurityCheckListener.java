/*
 * Shows a slider and its label while the stored box is checked and hides them otherwise, by
 * passing VISIBLE or GONE to the static Activity_ulkeguvenlik.setSliderVisibility.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valralor.Activity_ulkeguvenlik;

/**
 * Ülke güvenlik ekranındaki onay kutularının işaret değişimini takip eder.
 */
public final class SecurityCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final Activity_ulkeguvenlik activity;
    private final CheckBox checkBox;
    private final SeekBar seekBar;
    private final TextView label;

    public SecurityCheckListener(Activity_ulkeguvenlik activity, CheckBox checkBox,
                                 SeekBar seekBar, TextView label) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.seekBar = seekBar;
        this.label = label;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The state is read from the stored checkBox rather than the callback's arguments. This
        // means the listener may be attached to a different box than the one it reads.
        int visibility = checkBox.isChecked() ? View.VISIBLE : View.GONE;
        Activity_ulkeguvenlik.setSliderVisibility(seekBar, label, visibility);
    }
}
