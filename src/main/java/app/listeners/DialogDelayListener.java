/*
 * Confirms an offer from a dialog on the game screen: an accepted tap hands the dialog and its
 * stored slot to the activity's acceptOffer method.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

/**
 * After a 400 ms debounce, slot is forwarded to acceptOffer with a fixed 13. The timestamp is
 * shared with the other Activity_oyun_ekran listeners.
 */
public final class DialogDelayListener implements View.OnClickListener {
    public final int slot;
    public final Dialog dialog;
    public final Activity_oyun_ekran activity;

    public DialogDelayListener(Activity_oyun_ekran activity, Dialog dialog, int slot) {
        this.activity = activity;
        this.dialog = dialog;
        this.slot = slot;
    }

    @Override public final void onClick(View button) {
        Activity_oyun_ekran host = activity;
        Dialog panel = dialog;
        int code = slot;
        try {
            // A tap inside the 400 ms window changes nothing; the timestamp is set before
            // acceptOffer, so a throwing call still starts a new window.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 400) {
            } else {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                host.acceptOffer(panel, code, 13);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
