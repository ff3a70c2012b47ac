/*
 * Handles three clicks, chosen by mode. Each is gated by a 500 ms window on its own activity's
 * static timestamp. Mode 0 calls satinal on Activity_gocmen with two TextViews, mode 1 calls
 * payForTraining on Activity_spor, and any other mode calls attemptUpgrade on Activity_yonetim.
 * Exceptions are logged, not thrown.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_spor;
import com.valralor.Activity_yonetim;
import ui.BaseActivity;

public final class TimedActionClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Typed as Object because its meaning changes with mode: a TextView in mode 0, a String array
     * in mode 1 and a Dialog otherwise. The second field likewise holds a TextView, a Dialog or a
     * String array.
     */
    public final Object first;
    public final Object second;
    // Selects which action this listener performs.
    public final int mode;

    public TimedActionClickListener(BaseActivity activity, Object first, Object second, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Activity_gocmen gocmen = (Activity_gocmen) activity;
                TextView value = (TextView) first;
                TextView label = (TextView) second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_gocmen.lastClickTime >= 500L) {
                        Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();
                        gocmen.satinal(3, 0, value, label);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            case 1:
                Activity_spor spor = (Activity_spor) activity;
                String[] durumDurum = (String[]) first;
                Dialog dialog = (Dialog) second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_spor.lastClickTime >= 500L) {
                        Activity_spor.lastClickTime = SystemClock.elapsedRealtime();
                        // Reads durumDurum[0] at click time, so a value written into that array
                        // after this listener was built is the one used. The default mode reads
                        // selected[0] the same way.
                        spor.payForTraining(3, 1, durumDurum[0], dialog, 2);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            default:
                Activity_yonetim yonetim = (Activity_yonetim) activity;
                Dialog yonetimDialog = (Dialog) first;
                String[] selected = (String[]) second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_yonetim.iTik5 >= 500L) {
                        Activity_yonetim.iTik5 = SystemClock.elapsedRealtime();
                        // Uses Activity_yonetim.iTik5 as its timestamp and passes the fixed
                        // arguments 4 and 60 after the chosen value.
                        yonetim.attemptUpgrade(yonetimDialog, selected[0], 4, 60);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }
}
