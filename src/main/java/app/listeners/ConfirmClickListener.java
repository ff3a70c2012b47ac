/*
 * Calls acceptOffer on Activity_oyun_ekran when clicked, passing the stored dialog and value plus
 * the fixed argument 14.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class ConfirmClickListener implements View.OnClickListener {

    public final Activity_oyun_ekran activity;
    public final Dialog dialog;
    public final int value;

    public ConfirmClickListener(Activity_oyun_ekran activity, Dialog dialog, int value) {
        this.activity = activity;
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public void onClick(android.view.View v) {
        Activity_oyun_ekran host = this.activity;
        Dialog dialog = this.dialog;
        int constant = this.value;

        try {
            // This 400 ms window uses the same static timestamp as mode 2 of DialogClickListener4,
            // so an accepted tap on either blocks the other for a while.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 400) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                host.acceptOffer(dialog, constant, 14);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
