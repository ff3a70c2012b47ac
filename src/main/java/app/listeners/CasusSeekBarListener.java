/*
 * Forwards the seek bar's progress to Activity_casus_ekle.updateLaunchButton both while the bar
 * moves and when the user lets go, so the activity sees the final value. Exceptions are logged,
 * not rethrown.
 */
package app.listeners;

import android.widget.SeekBar;

import com.valralor.Activity_casus_ekle;

// Seek bar listener on Activity_casus_ekle that passes the current progress back to the activity.
public final class CasusSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_casus_ekle activity;

    public CasusSeekBarListener(Activity_casus_ekle activity) {
        this.activity = activity;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            Activity_casus_ekle.updateLaunchButton(activity, seekBar.getProgress());
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Nothing is forwarded here because the progress has not changed when a touch begins.
     */
    @Override public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {

        try {
            Activity_casus_ekle.updateLaunchButton(activity, seekBar.getProgress());
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
