/*
 * A small throttled click handler whose target depends on kind. Kind 0 opens an info dialog on
 * Activity_hapis, and any other kind dismisses a Dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_hapis;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ThrottledInfoClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds an Activity_hapis for kind 0 and a Dialog for any other kind.
     */
    public final Object target;

    public ThrottledInfoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Activity_hapis activity = (Activity_hapis) target;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime >= 500L) {
                        Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                        // Passes 7, the hapis613386_bilgi_ze1 text and "20" as they stand.
                        activity.openInfoDialog(7,
                                activity.getResources().getString(R.string.hapis613386_bilgi_ze1), "20");
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog) target;
                try {
                    // Uses Activity_oyun_ekran.lastActionTime with a 440 ms window. This close
                    // click is therefore ignored right after another listener on that activity
                    // sets the timestamp.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 440L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            }
        }
    }
}
