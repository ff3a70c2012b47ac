/*
 * Handles three click kinds on one untyped target. Kind 0 dismisses a Dialog with no debounce, and
 * kind 1 dismisses one behind a 300 ms window on Activity_polis.lastClickTime. Any other kind
 * opens an info dialog on an Activity_hapis behind a 500 ms window on that class's own timestamp.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_hapis;
import com.valralor.Activity_polis;
import com.valralor.R;

public final class PolisActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PolisActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) target;
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            }
            case 1: {
            Dialog dialog = (Dialog) target;
            try {
                // This stamp is shared with ArrestListener, so a dismiss tap within 300 ms of any
                // action stamped there is ignored.
                if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime < 300)
                    return;
                Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }
            default: {
            Activity_hapis act = (Activity_hapis) target;
            try {
                if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime < 500L) {
                    return;
                }
                Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                // Passes 9, a hapis info string and "10" to openInfoDialog.
                act.openInfoDialog(9, act.getResources().getString(R.string.hapis613386_bilgi_ze3), "10");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }
        }
    }
}
