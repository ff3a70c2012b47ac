/*
 * Handles the confirm button of a construction sale dialog. After a 400 ms guard on the shared
 * Activity_oyun_ekran.lastActionTime, it credits half of the passed value and resets the
 * construction slot numbered by rastgele to an all-zero record. It then shows a popup with the
 * amount and closes the dialog. A non-numeric value throws at the parse, before any preference
 * changes, and is only logged.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ConstructionSaleClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final String puans;
    public final int rastgele;
    public final Dialog dialog;

    public ConstructionSaleClickListener(int rand, Dialog d, Activity_oyun_ekran ac, String puan_t) {
        this.activity = ac; this.puans = puan_t; this.rastgele = rand; this.dialog = d;
    }

    @Override public void onClick(View v) {
        Activity_oyun_ekran activity = this.activity;
        String puans_ = this.puans;
        int rand_ = this.rastgele;
        Dialog 			olay_ikibin = this.dialog;
        try {
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 400L)
                return;

            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

            // Half of the value is paid back
            long paraCarp = (Long.parseLong(puans_) / 2);
            // Integer division rounds down, e.g. a value of "1501" credits 750; the screen is
            // refreshed right after so the new total shows.
            activity.adjustPreferenceValue("EKLE", "oyuncu_toplam_para",  String.valueOf(paraCarp));
            activity.updatePlayerScreen();

            String veriAl = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
            // The key is built from rastgele, so rand 3 writes insaat_durum3.
            activity.saveSetting("insaat_durum" + rand_, veriAl);

            String mesaj = activity.getResources().getString(R.string.insaat9152_insan3251_y2) + "\n" +
                    activity.getResources().getString(R.string.insaat9152_teklif_liste4) + " (" + GameUtils.formatThousands(String.valueOf(paraCarp)) + " " + activity.currencySymbol + " )" ;

            activity.showPopup(mesaj,  R.drawable.insaat_kalem);
            olay_ikibin.dismiss();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
