/*
 * Confirms a choice in an Activity_korumalar dialog. It stores the updated '#'-separated detail
 * string and the given money total, refreshes the activity's status and bumps a stored task
 * counter by 1. It then closes the dialog and fades in a text view.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valralor.Activity_korumalar;
import com.valralor.R;

public final class KorumalarDetailClick implements View.OnClickListener {
    public final Activity_korumalar activity;
    public final int index;
    public final String text;
    public final int level;
    public final long money;
    public final Dialog dialog;

    public KorumalarDetailClick(Activity_korumalar activity, int index, String text, int level, long money,
                                Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.text = text;
        this.level = level;
        this.money = money;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The debounce is 580 ms on the activity's static lastUpdate.
            if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate < 580) return;
            Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();

            // The stored value is index + 1, so choice index 0 is written as "1". level selects
            // the field that replaceSplitItem changes.
            String updatedDetail = GameUtils.replaceSplitItem(level, text, "#", String.valueOf((long) (index + 1)));
            // Both settings are written before korumalar_durum_guncelle runs; money is saved
            // exactly as passed, with no check here.
            activity.ayar_kaydet("korumalar_detay", updatedDetail);
            activity.ayar_kaydet("oyuncu_toplam_para", String.valueOf(money));
            activity.korumalar_durum_guncelle();
            new GameHelper(activity).addToStoredCounter("gorev_zep_guvenlik", 1);
            dialog.dismiss();
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.harekat_fade);
            activity.xml_korumalar_text2.startAnimation(animation);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
