/*
 * On tap, takes amount away from the counter at factoryIndex in the '#'-separated fabrika_detaylar
 * preference and adds reward to oyuncu_toplam_para. Both values are read from the preferences
 * file, defaulting to "0" and to twenty zero slots. If the counter is too small, nothing is saved.
 * On either outcome a toast shows the result and the dialog closes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class FactorySaleClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final int factoryIndex;
    public final int amount;
    public final String reward;
    public final Dialog dialog;

    public FactorySaleClickListener(final Activity_oyun_ekran activity, final int factoryIndex, final int amount, final String reward, final Dialog dialog) {
        this.activity = activity;
        this.factoryIndex = factoryIndex;
        this.amount = amount;
        this.reward = reward;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        Activity_oyun_ekran host = activity;
        try {
            int _indis = factoryIndex;
            int _sayi = amount;
            String _odul = reward;
            Dialog fabrika_bilgi_dialog = dialog;
            // ignore taps that follow the previous one too quickly
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 880) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                GameHelper mh = new GameHelper(host);
                SharedPreferences sp = host.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String oyuncu_toplam_para = sp.getString("oyuncu_toplam_para", "0");
                String fabrika_detaylar = sp.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                String fabrika_durum = GameUtils.splitHash(fabrika_detaylar, _indis);
                // Example: counter "5" with amount 3 gives 2, which is allowed. Amount 6 gives -1,
                // which is refused. Equal values give 0, which is allowed.
                long fabrika_toplam = Long.parseLong(fabrika_durum) - _sayi;
                String msg_sonuc;
                boolean sonuc;
                if (fabrika_toplam >= 0) {
                    // The new slot value is recomputed with the same subtraction as
                    // fabrika_toplam.
                    fabrika_detaylar = GameUtils.replaceSplitItem(_indis, fabrika_detaylar, "#", String.valueOf(Long.parseLong(fabrika_durum) - _sayi));
                    // reward must parse as a long. A non-numeric reward throws here, before either
                    // save, and the dialog stays open.
                    long oyuncu_para_carp = Long.parseLong(oyuncu_toplam_para) + Long.parseLong(_odul);
                    // The amount is written before the counter, through two separate saveSetting
                    // calls.
                    host.saveSetting("oyuncu_toplam_para", String.valueOf(oyuncu_para_carp));
                    host.saveSetting("fabrika_detaylar", fabrika_detaylar);
                    host.updatePlayerScreen();
                    // The success text is the raw reward passed through formatSignedThousands,
                    // followed by host.currencySymbol.
                    msg_sonuc = GameUtils.formatSignedThousands(_odul) + " " + host.currencySymbol;
                    sonuc = true;
                }
                else {
                    sonuc = false;
                    msg_sonuc = host.getResources().getString(R.string.tica_msg);
                }
                mh.showMessageToast(msg_sonuc, sonuc);
                // The dialog closes on both outcomes, but not when an earlier exception skips to
                // the catch.
                fabrika_bilgi_dialog.dismiss();
            }
        } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
    }
}
