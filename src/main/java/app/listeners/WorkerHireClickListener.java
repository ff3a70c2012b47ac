/*
 * Pays for a selection from a purchase dialog on Activity_insaat. After a 400 ms guard, it
 * subtracts the cost in dosyalar_ins[1] from the stored balance. If the result stays positive, it
 * rewrites fields of the satir_ins record, saves it as insaat_insan together with the new balance,
 * refreshes the screen, closes the dialog and shows a message. Otherwise it shows an
 * insufficient-balance toast and the dialog stays open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_insaat;
import com.valralor.R;

public final class WorkerHireClickListener implements View.OnClickListener {
    public final Activity_insaat activity;
    public final String[] dosyalar_ins;
    public final String satir_ins;
    public final String[] birim_ins;
    public final Dialog seciliDialog;

    public WorkerHireClickListener(Activity_insaat ac, String[] di, String aa, String[] bi, Dialog q) {
        this.activity = ac; this.dosyalar_ins = di; this.satir_ins = aa; this.birim_ins = bi; this.seciliDialog = q;
    }

    @Override public void onClick(View v) {
        Activity_insaat activity = this.activity;
        String[] dsy = this.dosyalar_ins;
        String asss = this.satir_ins;
        String[] 	b_sayi = this.birim_ins;
        Dialog 			satinal = this.seciliDialog;
        try {
            if (SystemClock.elapsedRealtime() - Activity_insaat.lastClickTime < 400L)
                return;
            Activity_insaat.lastClickTime = SystemClock.elapsedRealtime();

            try {
                // A missing balance key counts as 0, and both strings must parse as long;
                // otherwise the inner catch logs the error and nothing changes.
                long pay2 = (Long.parseLong(activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0")) -
                        Long.parseLong(dsy[1]));

                // The test is strictly positive, so a cost equal to the balance is refused.
                if (pay2 > 0) {
                    // The calls nest, so field 5 is set to "1" first, then field 6 to
                    // birim_ins[1], then field 7 to a random value from randomInRange(30, 40).
                    String dosya_1 = GameUtils.replaceSplitItem(7, GameUtils.replaceSplitItem(6, GameUtils.replaceSplitItem(5, asss, "#", "1"), "#", b_sayi[1]), "#", String.valueOf(GameUtils.randomInRange(30, 40)));

                    activity.savePreference("insaat_insan", dosya_1);
                    activity.savePreference("oyuncu_toplam_para", String.valueOf(pay2));

                    activity.refreshView();
                    satinal.dismiss();
                    activity.showMessage(activity.getResources().getString(R.string.insaat9152_insan3251_msg2),  R.drawable.insaat_adam2);
                }
                else {
                    GameHelper gn = new GameHelper(activity);
                    gn.showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
                }
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
