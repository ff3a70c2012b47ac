/*
 * Dispatches on a mode fixed at construction. Modes 0 and 1 both dismiss a dialog at once, and
 * mode 2 dismisses one only outside a 450 ms throttle. Any other mode makes Activity_puan_durumu
 * show its "oyuncu_toplam_para" ranking and highlight tab 1. The single target field is cast to
 * Dialog or to that activity depending on the mode, so the creator's mode and target must agree.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_istatistik;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_puan_durumu;
import com.valralor.R;

public final class DialogClickListener4 implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public DialogClickListener4(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0: {
                Dialog dlgMain = (Dialog) target;
                dlgMain.dismiss();
                break;
            }

            case 1: {
                Dialog dlgMain = (Dialog) target;
                dlgMain.dismiss();
                break;
            }

            case 2: {
                Dialog dlgMain = (Dialog) target;
                try {
                    // Shares Activity_oyun_ekran's static timestamp with ConfirmClickListener, so
                    // a recent accepted tap there also delays this dismissal.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 450) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        dlgMain.dismiss();
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }

            default: {
                Activity_puan_durumu host = (Activity_puan_durumu) target;

                try {
                    if (SystemClock.elapsedRealtime() - Activity_puan_durumu.stamp >= 450) {
                        Activity_puan_durumu.stamp = SystemClock.elapsedRealtime();
                        // The ranking is shown before the tab is highlighted. Both run only after
                        // the throttle passes, and the timestamp is set first.
                        host.showRanking(2, "oyuncu_toplam_para", host.getResources().getString(R.string.puan_liste1));
                        host.highlightTab(1);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }
        }
    }
}
