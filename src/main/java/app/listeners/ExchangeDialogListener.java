/*
 * The int mode picks among three dialog actions. Mode 0 sells through Activity_borsa.sellDocument
 * with argument 0, behind a 520 ms debounce on Activity_borsa.lastClickTime; StockDialogListener
 * uses the same debounce and passes 1. Mode 1 is a premium gate on Activity_oyun_ekran: it
 * debounces 640 ms on lastActionTime, then opens Activity_sanayi_uygula1 only when
 * GameUtils.TIERS[0] is "PREMIUM", and otherwise shows the premium dialog. Any other mode sets a
 * slot choice on Activity_sanayi_uygula2 and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_borsa;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_sanayi_uygula2;

import ui.BaseActivity;

public final class ExchangeDialogListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity target;
    public final Dialog anaDialog;

    public ExchangeDialogListener(BaseActivity demodatActivity, Dialog dialog, int mode) {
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
                    // The dialog is passed to sellDocument and is not dismissed here, so closing
                    // it is up to that method.
                    activity.sellDocument(secondDialog, 0);
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            case 1: {
                Activity_oyun_ekran activity = (Activity_oyun_ekran) target;
                final Dialog secondDialog = anaDialog;
                activity.getClass();
                try {
                    if(SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 640) {
                        return;
                    }
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    // The timestamp is updated before the tier check. A non-premium click
                    // therefore still starts the 640 ms window that blocks the next click.
                    final boolean b1 = GameUtils.TIERS[0].equals("PREMIUM");
                    try {
                        if (b1) {
                            secondDialog.dismiss();
                            // The dialog is dismissed first, then the activity is started by its
                            // class name within this app's package.
                            GameUtils.launchActivity(activity, activity.getPackageName(), "Activity_sanayi_uygula1");
                        } else {
                            new MessageDialogFactory(activity, activity.getResources()).showPremiumDialog();
                        }
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            default: {
                Activity_sanayi_uygula2 activity = (Activity_sanayi_uygula2) target;
                final Dialog secondDialog = anaDialog;
                activity.getClass();
                try {
                    // No debounce here. tamir_id_sila and the button label must stay in step: 1 here,
                    // 2 in StockDialogListener.
                    activity.tamir_id_sila = 1;
                    activity.aps_san_uygula2_btn_slot.setText("1");
                    secondDialog.dismiss();
                } catch (Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
        }

    }
}
