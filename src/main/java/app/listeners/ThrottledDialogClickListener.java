/*
 * Accepts an offer on Activity_oyun_ekran for the dialog and option given at construction. It
 * ignores taps within 400 ms of the last accepted action recorded in the static lastActionTime.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class ThrottledDialogClickListener implements View.OnClickListener {
    public ThrottledDialogClickListener(Activity_oyun_ekran screen, Dialog dialog, int targetPosition) {
        this.screen = screen;
        this.dialog = dialog;
        this.option = targetPosition;
    }

    public final Activity_oyun_ekran screen;
    public final Dialog dialog;
    public final int option;

    @Override
    public final void onClick(View view) {
        Activity_oyun_ekran screen = this.screen;
        Dialog dialog = this.dialog;
        int option = this.option;
        long now = SystemClock.elapsedRealtime();
        long last = Activity_oyun_ekran.lastActionTime;

        try {
            if (now - last < 400L) {
                return;
            }

            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
            // The option comes from the constructor's targetPosition, and the third argument is
            // fixed at 16.
            screen.acceptOffer(dialog, option, 16);
        } catch (Exception unexpected) {
            GameUtils.logError(unexpected.getMessage());
        }
    }
}
