/*
 * Modes 0 and 1 gate navigation on GameUtils.TIERS[0]. When it equals "PREMIUM", the dialog closes
 * and Activity_ortak1 or Activity_kampanya is launched by name. Otherwise MessageDialogFactory
 * shows its premium dialog and the dialog stays open. Both modes use the 640 ms window on
 * Activity_oyun_ekran.lastActionTime. Any other mode calls Activity_turizm.charge_investsonuc with
 * the dialog, "1" and 60, debounced by 500 ms on Activity_turizm.tik_zaman.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_turizm;
import ui.BaseActivity;

public final class PremiumNavClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity host;
    public final Dialog dialog;

    public PremiumNavClickListener(final BaseActivity host, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                Activity_oyun_ekran host1 = (Activity_oyun_ekran) host;
                Dialog bina1 = dialog;
                try {
                    // ignore taps that follow the previous one too quickly
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        // The inner try catches failures from the tier check or the launch. The
                        // timestamp is already set, so a failed tap still uses up the 640 ms
                        // window.
                        try {
                            // equals is called on TIERS[0] itself, so a null entry throws
                            // NullPointerException, which the inner catch logs.
                            if (GameUtils.TIERS[0].equals("PREMIUM")) {
                                bina1.dismiss();
                                GameUtils.launchActivity(host1,host1.getPackageName(),"Activity_ortak1");
                            } else (new MessageDialogFactory(host1, host1.getResources())).showPremiumDialog();
                        } catch (Exception e) {GameUtils.logError(e.getMessage());}
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
            case 1:
                Activity_oyun_ekran host2 = (Activity_oyun_ekran) host;
                Dialog bina2 = dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        try {
                            // Same gate as mode 0, differing only in the activity launched.
                            if (GameUtils.TIERS[0].equals("PREMIUM")) {
                                bina2.dismiss();
                                GameUtils.launchActivity(host2,host2.getPackageName(),"Activity_kampanya");
                            } else (new MessageDialogFactory(host2, host2.getResources())).showPremiumDialog();
                        } catch (Exception e) {GameUtils.logError(e.getMessage());}
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
            default:
                Activity_turizm host3 = (Activity_turizm) host;
                Dialog bina3 = dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_turizm.tik_zaman >= 500) {
                        Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();
                        // charge_investsonuc gets the fixed "1" and 60 along with the dialog,
                        // which this listener never dismisses itself.
                        host3.charge_investsonuc(bina3,"1", 60);
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
        }
    }
}
