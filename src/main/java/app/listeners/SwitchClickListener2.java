/*
 * Picks one of three click actions by mode. Mode 0 dismisses a dialog directly, mode 1 calls
 * koruma_sec_ac on Activity_korumalar, and any other mode calls showSlotDialog on
 * Activity_sanayi_uygula2. The target is cast to Dialog or to the matching activity, so the mode
 * and target passed at construction must agree.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_bilim;
import com.valralor.Activity_korumalar;
import com.valralor.Activity_sanayi_uygula2;

public final class SwitchClickListener2 implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public SwitchClickListener2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0: {
                Dialog dlgMain = (Dialog) target;
                dlgMain.dismiss();
                break;
            }

            case 1: {
                Activity_korumalar host = (Activity_korumalar) target;
                try {
                    // 500 ms throttle on this activity's own static timestamp. The timestamp is
                    // updated before the action runs, so a failing call still blocks repeats for
                    // the window.
                    if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate >= 500) {
                        Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
                        host.koruma_sec_ac();
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }

            default: {
                Activity_sanayi_uygula2 host = (Activity_sanayi_uygula2) target;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_sanayi_uygula2.lastClickTime >= 500) {
                        Activity_sanayi_uygula2.lastClickTime = SystemClock.elapsedRealtime();
                        host.showSlotDialog();
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }
        }
    }
}
