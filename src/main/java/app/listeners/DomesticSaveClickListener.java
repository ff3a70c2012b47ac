/*
 * When the dialog's confirm button is clicked, stores the given amount and an investment state
 * string, then closes the dialog and redraws the investment list.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_yerli;

/**
 * Yerli sektör diyaloğundaki onay düğmesine basıldığında parayı ve sektör durumunu kaydeder.
 */
public final class DomesticSaveClickListener implements View.OnClickListener {

    private final Activity_yerli activity;
    private final long amount;
    private final int sectorIndex;
    private final Dialog dialog;

    public DomesticSaveClickListener(Activity_yerli activity, long amount, int sectorIndex, Dialog dialog) {
        this.activity = activity;
        this.amount = amount;
        this.sectorIndex = sectorIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks within 640 ms of the last accepted one are dropped, as kept in the static
            // Activity_yerli.lastClickTime.
            if (SystemClock.elapsedRealtime() - Activity_yerli.lastClickTime >= 640L) {
                Activity_yerli.lastClickTime = SystemClock.elapsedRealtime();
                activity.saveSetting("oyuncu_toplam_para", String.valueOf(amount));
                // The sector index is the third '#'-separated field. For index 4 the stored text
                // is 1#25#4#20.
                activity.saveSetting("yat_sektor_durum", "1#25#" + sectorIndex + "#20");
                // The list's saved state is taken before the dialog closes and the screen
                // refreshes.
                activity.state = activity.investList.onSaveInstanceState();
                dialog.dismiss();
                activity.refreshInvestScreen();
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
