/*
 * Saves an investment choice for Activity_yerli. After a 640 ms debounce it writes the new money
 * total and the sector state, captures the invest list's scroll state, closes the dialog and
 * redraws the screen.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_yerli;

public final class SaveAndDismissListener implements View.OnClickListener {

    private final Activity_yerli activity;
    private final long money;
    private final int value;
    private final Dialog dialog;

    public SaveAndDismissListener(Activity_yerli activity, long money, int value, Dialog dialog) {
        this.activity = activity;
        this.money = money;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_yerli.lastClickTime >= 640L) {
                Activity_yerli.lastClickTime = SystemClock.elapsedRealtime();
                // money replaces the stored total outright; it is not added to it. It is computed
                // by whoever creates this listener.
                activity.saveSetting("oyuncu_toplam_para", String.valueOf(money));
                // The value is stored in the third field, so a value of 3 saves "1#15#3#10".
                activity.saveSetting("yat_sektor_durum", "1#15#" + value + "#10");

                // The list state is captured before refreshInvestScreen rebuilds the screen.
                activity.state = activity.investList.onSaveInstanceState();

                dialog.dismiss();
                activity.refreshInvestScreen();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
