/*
 * On tap, overwrites the stored balance with the listener's amount, records the chosen sector in
 * "yat_sektor_durum", keeps the invest list's state, closes the dialog and redraws the invest
 * screen. Repeat taps within 640 ms are ignored.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_yerli;

public final class CashTransferClickListener implements View.OnClickListener {
    public final Activity_yerli activity;
    public final long amount;
    public final int sector;
    public final Dialog dialog;

    public CashTransferClickListener(Activity_yerli activity, long amount, int sector, Dialog dialog) {
        this.activity = activity;
        this.amount = amount;
        this.sector = sector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_yerli activity = this.activity;
        long amount = this.amount;
        int sector = this.sector;
        Dialog dialog = this.dialog;
        activity.getClass();
        try {
            if (SystemClock.elapsedRealtime() - Activity_yerli.lastClickTime >= 640L) {
                Activity_yerli.lastClickTime = SystemClock.elapsedRealtime();
                // The amount replaces the stored balance rather than being added to it.
                activity.saveSetting("oyuncu_toplam_para", String.valueOf(amount));
                // For sector 3 this stores "1#5#3#1".
                activity.saveSetting("yat_sektor_durum", "1#5#" + sector + "#1");
                // Taken before the dialog closes and refreshInvestScreen redraws the screen.
                activity.state = activity.investList.onSaveInstanceState();
                dialog.dismiss();
                activity.refreshInvestScreen();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
