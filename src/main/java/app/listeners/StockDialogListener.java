/*
 * The int mode picks the action. Mode 0 sells through Activity_borsa.sellDocument with argument 1,
 * behind the same 520 ms debounce on Activity_borsa.lastClickTime that ExchangeDialogListener uses
 * with argument 0. Mode 1 debounces 500 ms on Activity_korumalar.lastUpdate, calls koruma_sec("0")
 * and then korumalar_durum_guncelle, and closes the dialog. Any other mode sets tamir_id_sila and
 * the slot label to 2 without a debounce, paired with ExchangeDialogListener's setting of 1.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_borsa;
import com.valralor.Activity_korumalar;
import com.valralor.Activity_sanayi_uygula2;

import ui.BaseActivity;

public final class StockDialogListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity target;
    public final Dialog anaDialog;

    public StockDialogListener(BaseActivity demodatActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = demodatActivity;
        this.anaDialog = dialog;
    }
    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0: {
                Activity_borsa activity = (Activity_borsa) target;
                final Dialog secondDialog = anaDialog;

                activity.getClass();
                try {
                    if(SystemClock.elapsedRealtime() - Activity_borsa.lastClickTime < 520) {
                        return;
                    }
                    Activity_borsa.lastClickTime = SystemClock.elapsedRealtime();
                    // The dialog is handed to sellDocument rather than dismissed here.
                    activity.sellDocument(secondDialog, 1);
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            case 1: {
                Activity_korumalar activity = (Activity_korumalar) target;
                final Dialog secondDialog = anaDialog;
                activity.getClass();
                try {
                    if(SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate < 500) {
                        return;
                    }
                    Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
                    // The dialog is dismissed only if both calls return without throwing;
                    // otherwise the catch logs the error and the dialog stays open.
                    activity.koruma_sec("0");
                    activity.korumalar_durum_guncelle();
                    secondDialog.dismiss();
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            default: {
                Activity_sanayi_uygula2 activity = (Activity_sanayi_uygula2) target;
                final Dialog secondDialog = anaDialog;
                activity.getClass();
                try {
                    // This must stay in step with the label on the next line, just as
                    // ExchangeDialogListener sets both to 1.
                    activity.tamir_id_sila = 2;
                    activity.aps_san_uygula2_btn_slot.setText("2");
                    secondDialog.dismiss();
                } catch (Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
        }

    }
}
