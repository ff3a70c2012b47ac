/*
 * Confirms a protection purchase on Activity_korumalar. It stores the new protection level and the
 * caller's precomputed money total, refreshes the protection status and adds 10 to a stored task
 * counter. It then dismisses the dialog and fades in a status text. Taps are debounced on the
 * activity's static lastUpdate.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valralor.Activity_korumalar;
import com.valralor.R;

public final class ProtectionsClickListener implements View.OnClickListener {
    public final Activity_korumalar activity;
    public final int cost;
    public final String triggerCodes;
    public final int tier;
    public final long updatedFunds;
    public final Dialog dialog;

    public ProtectionsClickListener(final Activity_korumalar host, final int price, final String codes,
                             final int level, final long totals, final Dialog dlg) {
        activity = host;
        cost = price;
        triggerCodes = codes;
        tier = level;
        updatedFunds = totals;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate >= 580) {
                Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
                // Field tier of the '#'-separated codes is replaced with cost + 10, so a cost of
                // 40 is stored as "50".
                activity.ayar_kaydet("korumalar_detay", GameUtils.replaceSplitItem(tier, triggerCodes, "#", String.valueOf((long) (cost + 10))));
                // updatedFunds was worked out by the caller and is saved as given, with no
                // subtraction here.
                activity.ayar_kaydet("oyuncu_toplam_para", String.valueOf(updatedFunds));
                activity.korumalar_durum_guncelle();
                GameHelper notifier = new GameHelper(activity);
                notifier.addToStoredCounter("gorev_zep_guvenlik", 10);
                dialog.dismiss();
                // The fade is started after the dialog closes, so it plays on the screen
                // underneath.
                Animation fade = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.harekat_fade);
                activity.xml_korumalar_text2.startAnimation(fade);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
