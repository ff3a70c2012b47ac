/*
 * Routes a button tap to one of three screens by kind, casting owner, arg1 and arg2 to the types
 * that branch expects. Each branch debounces against a static timestamp on its own activity class,
 * then calls one purchase or upgrade method with fixed numeric arguments. Exceptions thrown inside
 * a branch's try block are logged rather than propagated, but the casts run before it.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_spor;
import com.valralor.Activity_yonetim;
import ui.BaseActivity;

/**
 * Kind 0 expects an Activity_gocmen owner with two TextViews, kind 1 an Activity_spor owner with a
 * String array and a Dialog, and any other kind an Activity_yonetim owner with a Dialog and a
 * String array; arg1 and arg2 swap roles between the last two.
 */
public final class ButtonActionListener implements View.OnClickListener {
    public final BaseActivity owner;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity_gocmen owner0 = (Activity_gocmen) owner;
                TextView textView0 = (TextView) arg1;
                TextView textView1 = (TextView) arg2;
                try {
                    // A tap within 500 ms of the last accepted one is ignored without moving the
                    // timestamp: accepted at 1000, a tap at 1300 is dropped, one at 1600 is taken.
                    if (SystemClock.elapsedRealtime() - Activity_gocmen.lastClickTime < 500) {
                    } else {
                        // The timestamp is set before the call, so a failing purchase still blocks
                        // the next 500 ms.
                        Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();
                        owner0.satinal(3, 1, textView0, textView1);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            case 1:
                Activity_spor owner1 = (Activity_spor) owner;
                String[] args = (String[]) arg1;
                Dialog dialog = (Dialog) arg2;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_spor.lastClickTime < 500) {
                    } else {
                        Activity_spor.lastClickTime = SystemClock.elapsedRealtime();
                        // Only index 1 of the array is read; an array shorter than two entries
                        // throws and is logged.
                        owner1.payForTraining(4, 1, args[1], dialog, 2);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            default:
                Activity_yonetim owner2 = (Activity_yonetim) owner;
                Dialog dialog2 = (Dialog) arg1;
                String[] args2 = (String[]) arg2;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_yonetim.iTik5 < 500) {
                    } else {
                        Activity_yonetim.iTik5 = SystemClock.elapsedRealtime();
                        // As in kind 1, only args2[1] is used, and the shared iTik5 timestamp is
                        // moved before the upgrade attempt.
                        owner2.attemptUpgrade(dialog2, args2[1], 8, 70);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }

    public ButtonActionListener(BaseActivity owner, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
