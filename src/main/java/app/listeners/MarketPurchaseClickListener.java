/*
 * Buys seekBar.getProgress() units of the market item at unitIndex. It reads the price list
 * piyasa_kur_al and the holdings piyasa_kur_bulunan, both '#'-separated with ten zero slots by
 * default, and multiplies the price by the chosen count. If enough remains, it saves the new
 * amount, the larger holding and a random sys_izin_piyasa value, then reloads the host's market
 * data and closes the dialog. A zero count or a shortfall only shows a toast and leaves the dialog
 * open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.valralor.Activity_piyasa;
import com.valralor.R;

public final class MarketPurchaseClickListener implements View.OnClickListener {
    public final Activity_piyasa activity;
    public final SeekBar seekBar;
    public final int unitIndex;
    public final Dialog dialog;

    public MarketPurchaseClickListener(final Activity_piyasa activity, final SeekBar seekBar, final int unitIndex, final Dialog dialog) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.unitIndex = unitIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        Activity_piyasa host = activity;
        try {
            // The SeekBar is held as a ProgressBar because getProgress is the only call needed.
            ProgressBar seekbar = seekBar;
            int piyasa_indis = unitIndex;
            Dialog oyun_dialog2 = dialog;
            // ignore taps that follow the previous one too quickly
            if (SystemClock.elapsedRealtime() - Activity_piyasa.pre_time >= 500) {
                Activity_piyasa.pre_time = SystemClock.elapsedRealtime();
                int sys_izin_bulma;
                GameHelper mh = new GameHelper(host);
                // A progress of zero means no count was chosen, and the para_adet_sec toast is
                // shown instead.
                if (seekbar.getProgress() > 0) {
                    SharedPreferences sp = host.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String oyuncu_toplam_para = sp.getString("oyuncu_toplam_para", "0");
                    String piyasa_kur_al = sp.getString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
                    String piyasa_kur_bulunan = sp.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");
                    long oyuncu_para = Long.parseLong(oyuncu_toplam_para);
                    long kur_adet = Long.parseLong(GameUtils.splitHash(piyasa_kur_al, piyasa_indis));
                    // Example: amount 1000, price 150 and count 6 give 1000 - 900 = 100, which is
                    // allowed. Count 7 gives -50, which is refused. A result of exactly zero is
                    // refused as well.
                    long toplam_para_sonuc = oyuncu_para - (kur_adet * seekbar.getProgress());
                    boolean basari_sonuc;
                    String msg_id;
                    if (toplam_para_sonuc > 0) {
                        // The value is drawn only on a successful purchase and is stored under
                        // sys_izin_piyasa with the other writes.
                        sys_izin_bulma = GameUtils.randomInRange(4, 7);
                        long bulunan_para = Long.parseLong(GameUtils.splitHash(piyasa_kur_bulunan, piyasa_indis)) + seekbar.getProgress();
                        String yeni_kur_bulunan = GameUtils.replaceSplitItem(piyasa_indis, piyasa_kur_bulunan, "#", String.valueOf(bulunan_para));
                        // All three keys go through one editor. apply updates the in-memory
                        // preferences at once and writes to disk in the background, so
                        // loadMarketData already reads the new values.
                        SharedPreferences.Editor editor = host.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).edit();
                        editor.putString("oyuncu_toplam_para", String.valueOf(toplam_para_sonuc));
                        editor.putString("piyasa_kur_bulunan", yeni_kur_bulunan);
                        editor.putString("sys_izin_piyasa", String.valueOf(sys_izin_bulma));
                        editor.apply();
                        host.loadMarketData();
                        Animation harekat = AnimationUtils.loadAnimation(host.getApplicationContext(), R.anim.harekat_fade);
                        host.headerText.startAnimation(harekat);
                        // The itemList state is stored in host.listState before the dialog is
                        // dismissed.
                        host.listState = host.itemList.onSaveInstanceState();
                        oyun_dialog2.dismiss();
                    }
                    else {
                        basari_sonuc = false;
                        msg_id = host.getResources().getString(R.string.yetersiz_bakiye);
                        mh.showMessageToast(msg_id, basari_sonuc);
                    }
                }
                else {
                    boolean basari_sonuc = false;
                    String msg_id = host.getResources().getString(R.string.para_adet_sec);
                    mh.showMessageToast(msg_id, basari_sonuc);
                }
            }
        } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
    }
}
