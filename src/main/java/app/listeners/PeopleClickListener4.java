/*
 * Passes a tap to host.purchaseSkill with the dialog, slot 0, the first entry of options and
 * choice. It is debounced by 570 ms on the static Activity_adamlar.lastTick.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;

public final class PeopleClickListener4 implements View.OnClickListener {
    public final Activity_adamlar activity;
    public final Dialog dialog;
    public final String[] options;
    public final String choice;

    public PeopleClickListener4(final Activity_adamlar activity, final Dialog dialog, final String[] options, final String choice) {
        this.activity = activity;
        this.dialog = dialog;
        this.options = options;
        this.choice = choice;
    }

    @Override
    public final void onClick(final View v) {
        Activity_adamlar host = activity;
        try {
            Dialog islem_dialog = dialog;
            String[] stat_harf = options;
            String stat_sayi = choice;
            // ignore taps that follow the previous one too quickly
            if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= 570) {
                Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                // An empty options array throws at options[0] after lastTick has been stamped. The
                // exception is logged, and taps in the next 570 ms are still ignored.
                host.purchaseSkill(islem_dialog, 0, stat_harf[0], stat_sayi);
            }
        } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
    }
}
