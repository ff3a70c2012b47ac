/*
 * Keeps the Activity_sanayi_uygula2 confirm button in step with its seek bar and recomputes
 * results on every progress change.
 */
package app.listeners;

import android.widget.SeekBar;

import com.valralor.Activity_sanayi_uygula2;

public final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_sanayi_uygula2 activity;

    public ProgressSeekBarListener(Activity_sanayi_uygula2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Reads the activity's own seek bar, not the progress argument. At 0 the button is
            // disabled and dimmed to 0.4 alpha; above 0 it is enabled at full alpha.
            if (this.activity.aps_san_uygula2_seekbar.getProgress() > 0) {
                this.activity.aps_san_uygula2_btn_onay.setEnabled(true);
                this.activity.aps_san_uygula2_btn_onay.setAlpha(1.0f);
            } else {
                this.activity.aps_san_uygula2_btn_onay.setEnabled(false);
                this.activity.aps_san_uygula2_btn_onay.setAlpha(0.4f);
            }

            // Runs on every change, including changes to 0 and changes made by code where fromUser
            // is false.
            Activity_sanayi_uygula2.computeResults(this.activity, this.activity.sanayi_detay);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
