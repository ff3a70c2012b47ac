/*
 * Dispatches a click by kind on a single untyped target. Kinds 0 and 2 dismiss a Dialog at once,
 * and kind 1 dismisses one behind a debounce on the game screen's shared timestamp. Any other kind
 * triggers back navigation on an Activity_istatistik behind its own debounce.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_istatistik;
import com.valralor.Activity_oyun_ekran;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the type its kind expects. Every cast sits outside any try, so a
        // mismatch throws ClassCastException straight to the click dispatcher.
        switch (this.kind) {
            case 0:
                dismissUnit((Dialog) target);
                return;
            case 1:
                Dialog gameDialog = (Dialog) target;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 400L) {
                        return;
                    }
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    gameDialog.dismiss();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            case 2:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            default:
                Activity_istatistik activity = (Activity_istatistik) target;
                try {
                    // 500 ms window on Activity_istatistik.pendingTimestamp, which is separate
                    // from the 400 ms window on the game screen stamp used by kind 1.
                    if (SystemClock.elapsedRealtime() - Activity_istatistik.pendingTimestamp < 500) {
                        return;
                    }
                    Activity_istatistik.pendingTimestamp = SystemClock.elapsedRealtime();
                    activity.onBackPressed();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
        }
    }

    private static void dismissUnit(Dialog dialog) {
        dialog.dismiss();
    }
}
