/*
 * Spends kura_maliyet from the stored oyuncu_toplam_para value. If the result stays above zero, it
 * marks an entry in the "oyunULKE" record for host.countryIndex and saves both values. The
 * '-'-separated bulunan_deger gets field 2 set to "1", and that edited entry replaces slot 30 of
 * the '#'-separated oyunULKE_veri. After saving, the host view refreshes, oyun_dialog3 gives way
 * to showCountryDialog2, and a toast appears. Otherwise only the yetersiz_bakiye toast is shown.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class CountryPurchaseClickListener implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final long kura_maliyet;
    public final String bulunan_deger;
    public final String oyunULKE_veri;
    public final Dialog oyun_dialog3;
    public final GameHelper mh;

    public CountryPurchaseClickListener(final Activity_ulkeler activity, final long kura_maliyet, final String bulunan_deger, final String oyunULKE_veri, Dialog oyun_dialog3, final GameHelper mh) {
        this.activity = activity;
        this.kura_maliyet = kura_maliyet;
        this.bulunan_deger = bulunan_deger;
        this.oyunULKE_veri = oyunULKE_veri;
        this.oyun_dialog3 = oyun_dialog3;
        this.mh = mh;
    }

    @Override
    public final void onClick(final View v) {
        Activity_ulkeler host = activity;
        try {
            final long kura_maliyet = this.kura_maliyet;
            String bulunan_deger = this.bulunan_deger;
            String oyunULKE_veri = this.oyunULKE_veri;
            Dialog oyun_dialog3 = this.oyun_dialog3;
            GameHelper mh = this.mh;
            // ignore taps that follow the previous one too quickly
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 500) {
                // lastActionTime is static, so this stamp throttles every instance of the
                // listener, and anything else reading that field, for 500 ms.
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // A non-numeric stored value throws while parsing on the next line, before
                    // either save. The exception is only logged.
                    SharedPreferences sp = host.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    // Example: stored "1000" and a cost of 400 give 600.
                    long oyuncu_para = Long.parseLong(sp.getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(kura_maliyet));
                    // The test is strictly greater than zero, so spending the exact amount (1000 -
                    // 1000 = 0) is refused and nothing is written.
                    if (oyuncu_para > 0) {
                        oyunULKE_veri = GameUtils.replaceSplitItem(2, bulunan_deger, "-", "1");
                        // The second call edits the field this.oyunULKE_veri, not the local that
                        // was just reassigned. The edited entry from the line above becomes slot
                        // 30.
                        oyunULKE_veri = GameUtils.replaceSplitItem(30, this.oyunULKE_veri, "#", oyunULKE_veri);
                        // The record is keyed per country, so only the entry for the current
                        // host.countryIndex changes.
                        host.savePreference("oyunULKE" + host.countryIndex, oyunULKE_veri);
                        host.savePreference("oyuncu_toplam_para", String.valueOf(oyuncu_para));
                        host.refreshCountryView();
                        // The purchase dialog is dismissed before the follow-up dialog is shown,
                        // so the two never stack.
                        oyun_dialog3.dismiss();
                        host.showCountryDialog2();
                        mh.showMessageToast(host.getResources().getString(R.string.ulke661285239_ka2),true);
                    }
                    else mh.showMessageToast(host.getResources().getString(R.string.yetersiz_bakiye),false);
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
            }
        } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
    }
}
