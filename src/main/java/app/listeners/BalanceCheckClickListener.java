/*
 * Handles a paid confirm button. It reads the stored balance and subtracts the fixed amount. Only
 * if something is left does it write a combined value to "gizli_arg2" and the new balance, refresh
 * the screen, confirm with a toast and close the dialog. Otherwise it shows the
 * insufficient-balance toast and leaves the dialog open. Taps within 500 ms of
 * Activity_gizli.son_11 do nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_gizli;
import com.valralor.R;

public final class BalanceCheckClickListener implements View.OnClickListener {
    public final Activity_gizli activity;
    public final long amount;
    public final String valueA;
    public final String valueB;
    public final Dialog dialog;

    public BalanceCheckClickListener(Activity_gizli activity, long amount, String valueA, String valueB, Dialog dialog) {
        this.activity = activity;
        this.amount = amount;
        this.valueA = valueA;
        this.valueB = valueB;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_gizli activity = this.activity;
        long amount = this.amount;
        String valueA = this.valueA;
        String valueB = this.valueB;
        Dialog dialog = this.dialog;
        activity.getClass();
        try {
            if (SystemClock.elapsedRealtime() - Activity_gizli.son_11 >= 500L) {
                Activity_gizli.son_11 = SystemClock.elapsedRealtime();
                GameHelper messageDialog = new GameHelper(activity);
                String balanceText = activity.getSharedPreferences("dat2854911639623", 0)
                        .getString("oyuncu_toplam_para", "0");
                long remaining = Long.parseLong(balanceText) - amount;
                // The check is strictly positive: a balance of 1000 with amount 1000 leaves 0 and
                // is refused.
                if (remaining > 0L) {
                    // Stored as "0#" plus the numeric sum, e.g. valueA "3" and valueB "4" give
                    // "0#7". A non-numeric value throws here and is only logged, before the
                    // balance changes.
                    activity.savePref("gizli_arg2",
                            "0#" + (Long.parseLong(valueA) + Long.parseLong(valueB)));
                    activity.savePref("oyuncu_toplam_para", String.valueOf(remaining));
                    activity.ekran_yenile();
                    String confirmText = activity.getResources().getString(R.string.deta75492661_tan4);
                    messageDialog.showMessageToast(confirmText, true);
                    dialog.dismiss();
                } else {
                    String warningText = activity.getResources().getString(R.string.yetersiz_bakiye);
                    messageDialog.showMessageToast(warningText, false);
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
