/*
 * Runs one of three screen actions, chosen by the case index given at construction: 0 for
 * Activity_gocmen, 1 for Activity_kurulus_ekran and any other value for Activity_spor. The
 * activity, value and view fields are untyped and are cast inside each case. Those casts run
 * before the try, so constructor arguments that do not match the chosen case throw
 * ClassCastException instead of being logged. Each case drops repeat taps using its own activity's
 * static last-click time, then calls that screen's method with fixed numbers.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_spor;
import ui.BaseActivity;

public final class ActivityButtonClickListener implements View.OnClickListener {
    public ActivityButtonClickListener(BaseActivity activity, Object value, KeyEvent.Callback view, int index) {
        this.caseIndex = index;
        this.activity = activity;
        this.value = value;
        this.view = view;
    }

    /**
     * Only 0 and 1 are matched; every other value, negative ones included, takes the Activity_spor
     * branch.
     */
    public final int caseIndex;
    public final BaseActivity activity;
    /**
     * Holds a TextView for case 0 and a String[] for the other cases.
     */
    public final Object value;
    /**
     * Holds a TextView for case 0 and a Dialog for the other cases.
     */
    public final KeyEvent.Callback view;

    @Override
    public final void onClick(View prize) {
        switch (this.caseIndex) {
            case 0: {
                Activity_gocmen activity = (Activity_gocmen) this.activity;
                TextView level = (TextView) this.value;
                TextView comment = (TextView) this.view;
                long now = SystemClock.elapsedRealtime();
                long last = Activity_gocmen.lastClickTime;

                try {
                    // A tap within 500 ms of the last accepted tap is dropped. The stored time
                    // changes only when a tap gets through, so steady tapping every 100 ms still
                    // fires about once every 500 ms.
                    if (now - last < 500L) {
                        return;
                    }

                    Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();
                    activity.satinal(3, 4, level, comment);
                } catch (Exception unexpected) {
                    GameUtils.logError(unexpected.getMessage());
                }
                return;
            }
            case 1: {
                Activity_kurulus_ekran activity = (Activity_kurulus_ekran) this.activity;
                String[] gameData = (String[]) this.value;
                Dialog dialog = (Dialog) this.view;
                int value = Activity_kurulus_ekran.varsayilan_durum;
                long now = SystemClock.elapsedRealtime();
                long last = Activity_kurulus_ekran.fn_cift_tiklama;

                try {
                    if (now - last < 500L) {
                        return;
                    }

                    Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                    // Reads gameData[2]. An array shorter than three entries throws inside the
                    // try, so the error is only logged, but the debounce time has already been
                    // stamped.
                    activity.fn_invest(4, 2, gameData[2], dialog, 2);
                } catch (Exception unexpected) {
                    GameUtils.logError(unexpected.getMessage());
                }
                return;
            }
            default: {
                Activity_spor activity = (Activity_spor) this.activity;
                String[] settings = (String[]) this.value;
                Dialog overlay = (Dialog) this.view;
                long now = SystemClock.elapsedRealtime();
                long last = Activity_spor.lastClickTime;

                try {
                    if (now - last < 500L) {
                        return;
                    }

                    Activity_spor.lastClickTime = SystemClock.elapsedRealtime();
                    // Reads settings[4]. A shorter array is handled the same way: the exception is
                    // logged after the new click time has been stored.
                    activity.payForTraining(7, 1, settings[4], overlay, 2);
                } catch (Exception unexpected) {
                    GameUtils.logError(unexpected.getMessage());
                }
            }
        }
    }
}
