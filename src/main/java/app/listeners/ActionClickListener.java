/*
 * Handles a tap for one of two screens, chosen by the kind given at construction, so the owner
 * must be the activity that kind expects. Each branch debounces through a static timestamp on its
 * own activity, which drops repeated taps across every listener sharing that field. Kind 0 opens
 * an upgrade window with fixed arguments. Other kinds check the seek bar and the selected repair
 * id before calling purchaseFacility.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_korumalar;
import com.valralor.Activity_sanayi_uygula2;
import com.valralor.R;
import ui.BaseActivity;

// Action button handler: kind 0 opens the Activity_korumalar upgrade dialog,
// any other kind starts the Activity_sanayi_uygula2 purchase.
public final class ActionClickListener implements View.OnClickListener {

    public final BaseActivity owner;
    public final int kind;

    public ActionClickListener(BaseActivity owner, int kind) {
        this.kind = kind; this.owner = owner;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
        case 0: {
        Activity_korumalar a_saldiradan_korun = (Activity_korumalar) owner;
        try {
            // The timestamp moves only when a tap is accepted, so a tap 499 ms after the last
            // accepted one is dropped and a tap at 500 ms goes through.
            boolean miliseconds1 = (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate < 500);

            if (!miliseconds1) {
                Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
                // Passes slot 0, the fixed string "118900" and the localized korumalar_destek1
                // text straight to yukseltme_penceresi_ac.
                a_saldiradan_korun.yukseltme_penceresi_ac(0, "118900", a_saldiradan_korun.getResources().getString(R.string.korumalar_destek1));
            }
        }
        catch (Exception e) {
            // An exception is logged by its message and the tap is otherwise ignored.
            GameUtils.logError(e.getMessage());
        }
        break;
        }
        default: {
        Activity_sanayi_uygula2 a_tbm_gun17 = (Activity_sanayi_uygula2) owner;
        try {
            // 600 ms debounce through the static lastClickTime.
            boolean miliseconds2 = (SystemClock.elapsedRealtime() - Activity_sanayi_uygula2.lastClickTime < 600);

            if (!miliseconds2) {
                Activity_sanayi_uygula2.lastClickTime = SystemClock.elapsedRealtime();
                
                GameHelper mesaj = new GameHelper(a_tbm_gun17);

                // A progress of zero means nothing was chosen, so the san_hata_msg1 warning is
                // shown and no purchase happens.
                if (a_tbm_gun17.aps_san_uygula2_seekbar.getProgress() <= 0) {
                    mesaj.showMessageToast(a_tbm_gun17.getResources().getString(R.string.san_hata_msg1), false);
                }
                else {
                    // Only tamir_id_sila values 1 through 5 reach purchaseFacility; 0 or 6, for
                    // example, show the san_hata_msg2 warning instead.
                    if (a_tbm_gun17.tamir_id_sila == 1 || a_tbm_gun17.tamir_id_sila == 2 || a_tbm_gun17.tamir_id_sila == 3 || a_tbm_gun17.tamir_id_sila == 4 || a_tbm_gun17.tamir_id_sila == 5) {
                        a_tbm_gun17.purchaseFacility();
                    }
                    else
                    {
                        mesaj.showMessageToast(a_tbm_gun17.getResources().getString(R.string.san_hata_msg2), false);
                    }
                }
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        break;
        }
        }
    }
}
