/*
 * Routes a click by mode. Modes 0 and 1 close the target Dialog at once, and mode 2 closes it only
 * when 640 ms have passed since Activity_ulkeler.lastActionTime. Any other mode treats the target
 * as an Activity_puan_durumu and shows a ranking list.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_puan_durumu;
import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class DialogDismissClickListener3 implements View.OnClickListener {
    public final Object target;
    // Selects which action this listener performs.
    public final int mode;

    public DialogDismissClickListener3(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
            case 1:
                ((Dialog) target).dismiss();
                return;
            case 2:
                Dialog dialog = (Dialog) target;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 640L) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            default:
                Activity_puan_durumu activity = (Activity_puan_durumu) target;
                try {
                    // This uses a 450 ms window on Activity_puan_durumu's own static timestamp,
                    // separate from the one shared in mode 2.
                    if (SystemClock.elapsedRealtime() - Activity_puan_durumu.lastClickTime >= 450L) {
                        Activity_puan_durumu.lastClickTime = SystemClock.elapsedRealtime();
                        // Shows the list for "oyuncu_toplam_nufus" with code 4 and the puan_liste3
                        // title, then moves the tab highlight to index 2.
                        activity.showRanking(4, "oyuncu_toplam_nufus", activity.getResources().getString(R.string.puan_liste3));
                        activity.highlightTab(2);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }
}
