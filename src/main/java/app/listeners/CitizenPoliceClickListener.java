/*
 * Handles clicks for two screens, chosen by kind. Kind 0 buys from a citizen dialog on
 * Activity_adamlar, and any other kind applies an option state on Activity_polis. The untyped
 * fields are cast differently in each branch, so the constructor arguments must match the kind
 * passed. Each branch ignores clicks that come too soon after the last accepted one, using a
 * static timestamp on its own activity, and it logs exceptions rather than rethrowing them.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_adamlar;
import com.valralor.Activity_polis;

import ui.BaseActivity;

public final class CitizenPoliceClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    /**
     * For kind 0 this holds a Dialog, and otherwise an ImageButton array. The values and extra
     * fields follow the same split: String[] and String for kind 0, TextView[] and TextView
     * otherwise.
     */
    public final Object buttons;
    public final Object[] values;
    public final Object extra;

    public CitizenPoliceClickListener(BaseActivity activity, Object buttons, Object[] values, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.buttons = buttons;
        this.values = values;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Activity_adamlar activity = (Activity_adamlar) this.activity;
                Dialog dialog = (Dialog) this.buttons;
                String[] citizenCosts = (String[]) this.values;
                String balance = (String) this.extra;
                try {
                    // The timestamp is set before the purchase, so a click that throws still
                    // blocks further clicks for 570 ms.
                    if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= 570L) {
                        Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                        // citizenCosts needs at least two entries, because index 1 is passed along
                        // with the fixed 1.
                        activity.purchaseSkill(dialog, 1, citizenCosts[1], balance);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            }
            default: {
                Activity_polis activity = (Activity_polis) this.activity;
                ImageButton[] buttons = (ImageButton[]) this.buttons;
                TextView[] counters = (TextView[]) this.values;
                TextView message = (TextView) this.extra;
                try {
                    // This branch has its own shorter 450 ms window on
                    // Activity_polis.lastClickTime, separate from the citizen branch's timestamp.
                    if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime >= 450L) {
                        Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                        // homeLimitsArray needs at least one entry. "AA", 0 and "BINA" are passed
                        // to applyOptionState as they stand.
                        activity.applyOptionState("AA", activity.homeLimitsArray[0], 0, "BINA", buttons, counters, message);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        }
    }
}
