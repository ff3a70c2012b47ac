/*
 * Gives either a throttled back action for Activity_rehber (mode 0) or a plain dialog dismissal
 * (any other mode), casting the single target to the type the mode needs.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_rehber;

public final class BackClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public BackClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0: {
                Activity_rehber host = (Activity_rehber) target;

                try {
                    // Taps within 500 ms of the last accepted one are dropped, and the static
                    // timestamp is updated before onBackPressed runs.
                    if (SystemClock.elapsedRealtime() - Activity_rehber.startTime >= 500) {
                        Activity_rehber.startTime = SystemClock.elapsedRealtime();
                        host.onBackPressed();
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                break;
            }

            default: {
                // This branch has no throttle and no try block, so a wrong target type throws out
                // of onClick.
                Dialog dlgMain = (Dialog) target;
                dlgMain.dismiss();
                break;
            }
        }
    }
}
