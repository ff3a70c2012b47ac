/*
 * Handles a tap in a dialog that passes a fixed amount with mode "EKLE" to adjustPreferenceValue
 * for "oyuncu_toplam_para", refreshes the player screen, shows a toast and closes the dialog. Taps
 * less than 940 ms after the last action recorded in the static Activity_oyun_ekran.lastActionTime
 * are ignored.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class AddMoneyClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final long amount;
    public final Dialog dialog;

    public AddMoneyClickListener(Activity_oyun_ekran activity, long amount, Dialog dialog) {
        this.activity = activity;
        this.amount = amount;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_oyun_ekran activity = this.activity;
        long amount = this.amount;
        Dialog dialog = this.dialog;
        activity.getClass();
        try {
            // The timestamp is static and is also written by ToggleOrMapClickListener kind 0, so a
            // tap 500 ms after toggling autoplay is dropped here (500 < 940).
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 940L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                // Saved before updatePlayerScreen so the screen shows the new balance.
                activity.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(amount));
                activity.updatePlayerScreen();
                GameHelper messageDialog = new GameHelper(activity);
                String successText = GameUtils.formatSignedThousands(String.valueOf(amount)) + " " + activity.currencySymbol;
                messageDialog.showMessageToast(successText, true);
                dialog.dismiss();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
