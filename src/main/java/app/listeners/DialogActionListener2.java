/*
 * Click handler shared by three dialogs, where mode picks both the branch and the activity type
 * that target is cast to. Mode 0 expects an Activity_korumalar, mode 1 an Activity_oyun_ekran, and
 * any other value an Activity_sanayi_uygula2. The casts run outside the try blocks, so a target of
 * the wrong type throws out of onClick instead of being logged.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_korumalar;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_sanayi_uygula2;

import ui.BaseActivity;

public final class DialogActionListener2 implements View.OnClickListener {

    public final int mode;
    public final BaseActivity target;
    public final Dialog dialog;

    public DialogActionListener2(BaseActivity target, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0:
        {
            Activity_korumalar activity = (Activity_korumalar) target;
            Dialog dialog = this.dialog;

            try {
                // Throttles on the static Activity_korumalar.lastUpdate, so a click within 500 ms
                // of the last accepted one on that screen is ignored, and the dialog then stays
                // open.
                if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate >= 500L) {
                    Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();

                    activity.koruma_sec("3");
                    activity.korumalar_durum_guncelle();
                    dialog.dismiss();
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            break;
        }
        case 1:
        {
            // Shares the static Activity_oyun_ekran.lastActionTime with the other game-screen
            // listeners, so any accepted click on that screen in the last 540 ms blocks this one.
            Context activity = (Activity_oyun_ekran) target;
            Dialog dialog = this.dialog;

            try {
                if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 540L) {
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                    dialog.dismiss();
                    GameUtils.launchActivity(activity, activity.getPackageName(), "Activity_savunma");
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            break;
        }
        default:
        {
            Activity_sanayi_uygula2 activity = (Activity_sanayi_uygula2) target;
            Dialog dialog = this.dialog;

            try {
                // This branch has no throttle, so repeated taps just store 5 again and reset the
                // slot label to match.
                activity.tamir_id_sila = 5;
                activity.aps_san_uygula2_btn_slot.setText("5");
                dialog.dismiss();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            break;
        }
        }
    }
}
