/*
 * Click handler that, once at least 570 ms have passed since the last throttled click, asks the
 * Activity_adamlar screen to purchase skill 9. It passes the dialog, the entry at index 9 of names
 * and the fixed name it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;

public final class AdamlarClickListener implements View.OnClickListener {

    public final Activity_adamlar activity;
    public final Dialog dialog;
    public final String[] names;
    public final String name;

    public AdamlarClickListener(Activity_adamlar activity, Dialog dialog, String[] names, String name) {
        this.activity = activity;
        this.dialog = dialog;
        this.names = names;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        Activity_adamlar adamlar = activity;
        Dialog shownDialog = dialog;
        String[] nameArray = names;
        String nameValue = name;

        try {
            // Ignore clicks that come too quickly after the previous one
            if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= 570L) {
                // The timestamp is a static field on Activity_adamlar, so the 570 ms window is
                // shared with any other code that reads or sets it.
                Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                // names must have at least ten entries; a shorter array throws, and the catch
                // below only logs it.
                adamlar.purchaseSkill(shownDialog, 9, nameArray[9], nameValue);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
