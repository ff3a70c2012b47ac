/*
 * Handles an application on Activity_kurulus_ekran. After a 400 ms debounce it charges the fixed
 * fee and stores a new random waiting value. It then rolls 1 to 100 against the chance string, and
 * on success saves "NATO" under "oyuncu_kurulus". Success and failure each show a toast with their
 * own image, then the screen refreshes and the dialog closes. If the fee would not leave a
 * positive balance, nothing is saved and an insufficient-funds toast appears.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class FoundingApplyListener implements View.OnClickListener {
    public final Activity_kurulus_ekran activity;
    public final long money;
    public final String chance;
    public final Dialog dialog;

    public FoundingApplyListener(Activity_kurulus_ekran activity, long money, String chance, Dialog dialog) {
        this.activity = activity;
        this.money = money;
        this.chance = chance;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_kurulus_ekran activity = this.activity;
        long money = this.money;
        String chance = this.chance;
        Dialog dialog = this.dialog;
        try {
            // ignore taps that come too quickly after the last one
            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 400) {
                Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                try {
                    // The fee must be less than the balance: with 500 money and a fee of 500, j is
                    // 0 and the application is refused.
                    long j = Long.parseLong(activity.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_toplam_para", "0")) - money;
                    if (j > 0) {
                        // The waiting value and the reduced money are saved before the roll, so
                        // both stay applied whether the application succeeds or fails.
                        activity.fn_kaydet("sys_kalan_basvur", String.valueOf(GameUtils.randomInRange(7, 15)));
                        activity.fn_kaydet("oyuncu_toplam_para", String.valueOf(j));
                        // The chance string is parsed only here. A non-numeric value throws after
                        // the fee is saved, which skips the refresh and the dismiss, and the error
                        // is only logged.
                        if (GameUtils.randomInRange(1, 100) <= Integer.parseInt(chance)) {
                            activity.fn_kaydet("oyuncu_kurulus", "NATO");
                            activity.fn_tost(activity.getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun);
                        } else {
                            activity.fn_tost(activity.getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata);
                        }
                        activity.fn_yenile();
                        dialog.dismiss();
                    } else {
                        // This listener holds no GameHelper, so a new one is built from the
                        // activity just for this toast.
                        new GameHelper(activity).showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
