/*
 * The int mode picks the action. Modes 0 and 1 are premium gates on Activity_oyun_ekran that share
 * a 640 ms debounce on lastActionTime. When GameUtils.TIERS[0] is "PREMIUM" they close the dialog
 * and open Activity_borsa (mode 0) or Activity_medya (mode 1); otherwise they show the premium
 * dialog. Any other mode debounces 500 ms on Activity_turizm.tik_zaman and passes the dialog to
 * charge_investsonuc.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_turizm;

import ui.BaseActivity;

public final class TravelDialogListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity target;
    public final Dialog anaDialog;

    public TravelDialogListener(BaseActivity demodatActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = demodatActivity;
        this.anaDialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Activity_oyun_ekran activity = (Activity_oyun_ekran) target;
                final Dialog secondDialog = anaDialog;
                activity.getClass();
                try {
                    if(SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 640) {
                        return;
                    }
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    // The timestamp moves before the tier test, so a non-premium click also starts
                    // the 640 ms window.
                    final boolean b1 = GameUtils.TIERS[0].equals("PREMIUM");
                    try {
                        if (b1) {
                            secondDialog.dismiss();
                            // The activity is launched by its class-name string within this app's
                            // package, after the dialog has been dismissed.
                            GameUtils.launchActivity(activity, activity.getPackageName(), "Activity_borsa");
                        } else {
                            new MessageDialogFactory(activity, activity.getResources()).showPremiumDialog();
                        }
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            case 1: {
                Activity_oyun_ekran activity = (Activity_oyun_ekran) target;
                final Dialog secondDialog = anaDialog;
                try {
                    // This branch shares the field and window with mode 0 and with
                    // ExchangeDialogListener mode 1. An accepted click in any of them blocks the
                    // others for 640 ms.
                    if(SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 640) {
                        return;
                    }
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    final boolean b1 = GameUtils.TIERS[0].equals("PREMIUM");
                    try {
                        if (b1) {
                            secondDialog.dismiss();
                            GameUtils.launchActivity(activity, activity.getPackageName(), "Activity_medya");
                        } else {
                            new MessageDialogFactory(activity, activity.getResources()).showPremiumDialog();
                        }
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            default: {
                Activity_turizm activity = (Activity_turizm) target;
                final Dialog secondDialog = anaDialog;
                try {
                    // TourismSaveListener uses this same field with 640 ms. Example: a save
                    // accepted at 5,000 ms blocks this branch until 5,500; a click here at 5,600
                    // then blocks a save until 6,240.
                    if(SystemClock.elapsedRealtime() - Activity_turizm.tik_zaman < 500) {
                        return;
                    }
                    Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();
                    // This branch does not dismiss the dialog itself; it hands the dialog to
                    // charge_investsonuc.
                    activity.charge_investsonuc(secondDialog, "2", 40);
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
        }
    }
}
