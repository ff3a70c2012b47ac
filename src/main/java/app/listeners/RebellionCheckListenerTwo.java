/*
 * Whenever a checkbox using this listener changes, asks Activity_ulkeler.updateRevoltButton to
 * recompute from the stored button, seek bar and three checkboxes. The changed view and its new
 * state are ignored, so the result depends only on the current state of the stored widgets.
 */
package app.listeners;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.valralor.Activity_ulkeler;

public final class RebellionCheckListenerTwo implements CompoundButton.OnCheckedChangeListener {
    public final Activity_ulkeler activity;
    public final Button rb;
    public final SeekBar ps;
    public final CheckBox chBsiyasiLider;
    public final CheckBox chBdindarLider;
    public final CheckBox chBasker;
    public RebellionCheckListenerTwo(Activity_ulkeler activity, Button rb, SeekBar ps, CheckBox chBsiyasiLider, CheckBox chBdindarLider, CheckBox chBasker) {
        this.activity = activity;
        this.rb = rb;
        this.ps = ps;
        this.chBsiyasiLider = chBsiyasiLider;
        this.chBdindarLider = chBdindarLider;
        this.chBasker = chBasker;
    }
    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Because v and isChecked are not used, one instance can serve all three checkboxes.
        activity.updateRevoltButton(rb, ps, chBsiyasiLider, chBdindarLider, chBasker);
    }
}
