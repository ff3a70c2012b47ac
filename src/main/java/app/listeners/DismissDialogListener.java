/*
 * Closes a dialog on tap, with the debounce chosen by kind. Kind 0 checks Activity_ticaret's
 * static click timestamp with a 500 ms window. Any other kind checks Activity_ulkeler's shared
 * timestamp with a 640 ms window. A tap inside the window does nothing, and exceptions are logged.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ticaret;
import com.valralor.Activity_ulkeler;

public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    /**
     * The arguments are the dialog first and the kind second; 0 selects the Activity_ticaret
     * branch and any other value selects the Activity_ulkeler branch.
     */
    public DismissDialogListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                try {
                    // The timestamp is static and shared with the activity's other actions, so a
                    // dismiss within 500 ms of one of them is ignored.
                    if (SystemClock.elapsedRealtime() - Activity_ticaret.lastClickTime >= 500) {
                        Activity_ticaret.lastClickTime = SystemClock.elapsedRealtime();
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            default:
                Dialog dialog2 = this.dialog;
                try {
                    // This window is 640 ms, longer than the 500 ms that the Activity_ulkeler buy
                    // listeners use on the same timestamp.
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 640) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        dialog2.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                    return;
                }
        }
    }
}
