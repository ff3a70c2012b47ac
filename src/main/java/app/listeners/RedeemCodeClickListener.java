/*
 * Swaps the current dialog for the redeem-code dialog on Activity_oyun_ekran, guarded by a 640 ms
 * debounce on the activity's static timestamp; any failure is logged.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class RedeemCodeClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final Dialog dialog;

    public RedeemCodeClickListener(Activity_oyun_ekran activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_oyun_ekran activity = this.activity;
        Dialog dialog = this.dialog;
        try {
            // ignore taps that come too quickly after the last one
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                // The old dialog is dismissed before showRedeemCodeDialog runs, so the two are not
                // both open. If dismiss throws, the new dialog is not shown.
                dialog.dismiss();
                activity.showRedeemCodeDialog();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
