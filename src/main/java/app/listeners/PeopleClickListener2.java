/*
 * Passes choice 8 of a string array, together with the dialog and an item string, to purchaseSkill
 * on the people screen. Clicks are throttled through the static Activity_adamlar.lastTick, which
 * other code using that class field also resets.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;

/**
 * Adamlar ekranındaki diyalogda 8. seçeneğe basıldığında çalışır.
 */
public final class PeopleClickListener2 implements View.OnClickListener {

    /** Ardışık tıklamalar arasında beklenen en kısa süre (ms). */
    private static final int step = 570;

    private final Activity_adamlar activity;
    private final Dialog dialog;
    private final String[] choices;
    private final String item;

    public PeopleClickListener2(Activity_adamlar activity, Dialog dialog, String[] choices, String item) {
        this.activity = activity;
        this.dialog = dialog;
        this.choices = choices;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            // The int step is widened to long for the comparison. A choices array with fewer than
            // nine entries throws, and the catch logs it.
            if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= step) {
                Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                activity.purchaseSkill(dialog, 8, choices[8], item);
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
