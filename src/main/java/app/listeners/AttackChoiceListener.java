/*
 * Resolves an attack choice picked in a dialog. A random roll either just shows a message chosen
 * by weaponType, or removes a random population amount from the player's stored total, refreshes
 * the player screen and reports the loss. The dialog is dismissed after either branch.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class AttackChoiceListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final int weaponType;
    public final Dialog dialog;

    public AttackChoiceListener(Activity_oyun_ekran activity, int weaponType, Dialog dialog) {
        this.activity = activity;
        this.weaponType = weaponType;
        this.dialog = dialog;
    }
    @Override public final void onClick(View view) {
        Activity_oyun_ekran act = activity;
        int id = weaponType;
        Dialog dialog_secenek = dialog;
        try {
            // 700 ms debounce on the shared Activity_oyun_ekran.lastActionTime stamp.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 700L)
                return;
            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
            try {
                int bb_kaybet = GameUtils.randomInRange(1, 100);
                // Rolls above 35 from randomInRange(1, 100) avoid any loss. In that case
                // weaponType 4 selects one message and every other value selects the other.
                if (bb_kaybet > 35) {
                    String mesaj;
                    if (id == 4) {
                        mesaj = act.getResources().getString(R.string.kurulus2495725871_atak_bb_ucak);
                    } else {
                        //diğer saldırı türü seçildi.
                        mesaj = act.getResources().getString(R.string.kurulus2495725871_atak_bb_fuze);
                    }
                    act.showPopup(mesaj, R.drawable.resim_uygun);
                } else {
                    // The loss, between 1124 and 35200, is passed as a string with the "SIL"
                    // operation to adjustPreferenceValue on oyuncu_toplam_nufus. The same string
                    // is then formatted for the popup.
                    int rastgele_nufus = GameUtils.randomInRange(1124, 35200);
                    String nufus_yeni_deger = String.valueOf(rastgele_nufus);
                    act.adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", nufus_yeni_deger);
                    act.updatePlayerScreen();
                    act.showPopup(act.getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(nufus_yeni_deger), R.drawable.resim_hata);
                }
                // Reached only when nothing above threw; on an exception the dialog stays open.
                dialog_secenek.dismiss();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
