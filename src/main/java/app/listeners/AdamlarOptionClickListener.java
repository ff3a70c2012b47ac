/*
 * Buys the option at index 5 of a string array on the Activity_adamlar screen when the view is
 * clicked. A static timestamp on Activity_adamlar debounces the click, and any exception is logged
 * instead of leaving onClick.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;

public final class AdamlarOptionClickListener implements View.OnClickListener {

    private final Activity_adamlar activity;

    private final Dialog dialog;

    private final String label;
    private final String[] options;

    public AdamlarOptionClickListener(Activity_adamlar activity, Dialog dialog, String[] data, String detail) {
        this.activity = activity;
        this.dialog = dialog;
        this.options = data;
        this.label = detail;
    }

    @Override
    public void onClick(View v) {

        Activity_adamlar activity1 = this.activity;
        Dialog dialog = this.dialog;
        String[] msgPtr = this.options;
        String detail = this.label;

        try {
            // Clicks within 570 ms of the last accepted one are dropped without updating lastTick.
            // For example, a tap 300 ms after an accepted tap is ignored, and a tap 600 ms after
            // it goes through.
            if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick < 570) return;
            Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
            // The options array needs at least six elements. A shorter array throws here, and the
            // exception is only logged.
            activity1.purchaseSkill(dialog, 5, msgPtr[5], detail);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
