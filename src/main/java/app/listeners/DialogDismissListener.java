/*
 * Closes a dialog on click, with throttling chosen by selector. 0 dismisses at once. 1 dismisses
 * only if 240 ms have passed since Activity_oyun_ekran.lastActionTime, and any other value needs
 * 840 ms. The throttled cases update that shared static timestamp, so they also delay other
 * listeners that read it.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_gizli;
import com.valralor.Activity_oyun_ekran;

public final class DialogDismissListener implements View.OnClickListener {

    public final int selector;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int selector) {
       this.selector = selector;
       this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                // Case 0 neither checks nor updates the shared timestamp, so it never blocks or is
                // blocked by other throttled clicks.
                Dialog plainDialog = dialog;
                try {
                    plainDialog.dismiss();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            case 1:
                Dialog shortDelayDialog = dialog;
                try {
                    // Ignore clicks that come too quickly after the previous one
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 240L) {
                        // Example: a dismiss 300 ms after another throttled action passes here but
                        // would be ignored under the 840 ms rule.
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        shortDelayDialog.dismiss();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Dialog longDelayDialog = dialog;
                try {
                    // An ignored click does not touch the timestamp, so repeated quick taps do not
                    // extend the wait.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 840L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        longDelayDialog.dismiss();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
        }
    }
}
