/*
 * Handles two buttons of a sport dialog on Activity_oyun_ekran. The branch is fixed by which
 * constructor was used, since both take the same three arguments in a different order. Type 0
 * starts training at a chosen level: it stores fresh sport records, advances the training, closes
 * the dialog, and shows and logs a notice. Type 1 passes the dialog and level to acceptOffer. Both
 * share the activity's lastActionTime guard.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class SportDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Activity_oyun_ekran activity;
    public final Dialog dialog;
    public final int level;

    /**
     * The order (activity, int, Dialog) selects type 0; (activity, Dialog, int) selects type 1.
     */
    public SportDialogClickListener(Activity_oyun_ekran ac, int level, Dialog d) { this.type = 0; this.activity = ac; this.level = level; this.dialog = d; }
    public SportDialogClickListener(Activity_oyun_ekran ac, Dialog d, int level) { this.type = 1; this.activity = ac; this.dialog = d; this.level = level; }

    @Override public void onClick(View v) {
        switch (type) {
            case 0:
                    int level_ = this.level;
                    Dialog sportirmana = this.dialog;
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 530L) return;
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                        // E.g. level 2 stores "0#2#bbbbb".
                        String sporDeger = "0" + "#" + level_ + "#" + "bbbbb";
                        activity.saveSetting("spor_durum", sporDeger);

                        // Ten zero fields; both records are saved before advanceSportTraining is
                        // called.
                        String sporDegerX = "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" +

                                "0" + "#" + "0" + "#" + "0" + "#" + "0";

                        activity.saveSetting("spor_oyuncu", sporDegerX);
                        activity.advanceSportTraining();
                        sportirmana.dismiss();
                        // The same text and drawable go to the popup and to the event list via
                        // addEvent.
                        activity.showPopup(activity.getResources().getString(R.string.spor_pop2),  R.drawable.spor_resim_a4);
                        activity.addEvent(activity.getResources().getString(R.string.spor_pop2), R.drawable.spor_resim_a4);
                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                break;
            default:
                Dialog olayss = this.dialog;
                int ktpk = this.level;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 400L)
                        return;
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                    activity.acceptOffer(olayss, ktpk, 15);
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
        }

    }
}
