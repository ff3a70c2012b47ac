/*
 * Routes a tap by kind to one of two activities, unpacking the generic Object fields into the
 * types each branch needs. Kind 0 reads them as Activity_adamlar, a Dialog, a String array and a
 * String. After a 570 ms debounce it asks the activity to purchase skill 2 with the third option.
 * Any other kind reads them as Activity_polis, image buttons, text views and a TextView, and after
 * a 450 ms debounce applies an option state for "BINA".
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

public final class OptionPurchaseListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity owner;
    public final Object target;
    public final Object[] options;
    public final Object label;

    /**
     * The casts happen only in onClick, outside the try blocks, so objects that do not match the
     * kind fail with ClassCastException at tap time rather than here.
     */
    public OptionPurchaseListener(BaseActivity owner, Object target, Object[] options, Object label, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.options = options;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity_adamlar activity_adamlar = (Activity_adamlar) this.owner;
                Dialog dialog = (Dialog) this.target;
                String[] strArr = (String[]) this.options;
                String str = (String) this.label;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= 570) {
                        Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                        // options[2] is passed with the literal 2, so the options array needs at
                        // least three entries or this throws and is logged.
                        activity_adamlar.purchaseSkill(dialog, 2, strArr[2], str);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            default:
                Activity_polis activity_polis = (Activity_polis) this.owner;
                ImageButton[] imageButtonArr = (ImageButton[]) this.target;
                TextView[] textViewArr = (TextView[]) this.options;
                TextView textView = (TextView) this.label;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime >= 450) {
                        Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                        // This uses the second homeLimitsArray entry, amount 1 and category
                        // "BINA". VoteClickListener kind 0 makes the same kind of call with
                        // manPerArray, 10 and "ARABA".
                        activity_polis.applyOptionState("AA", activity_polis.homeLimitsArray[1], 1, "BINA", imageButtonArr, textViewArr, textView);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                    return;
                }
        }
    }
}
