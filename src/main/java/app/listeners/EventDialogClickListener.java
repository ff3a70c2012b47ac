/*
 * Handles three dialog buttons chosen by type. Types 0 and 1 run on Activity_oyun_ekran behind its
 * shared lastActionTime guard, with 640 ms and 900 ms windows. Type 0 closes the dialog and opens
 * the Activity_yonetim screen, and type 1 rolls a random people event. Any other type resets the
 * gizli_ preferences on an Activity_gizli to zero-filled records, refreshes that screen and
 * confirms with a toast, with no click guard.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_gizli;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;
import ui.BaseActivity;

public final class EventDialogClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;
    public final Dialog dialog;

    public EventDialogClickListener(BaseActivity activity, Dialog d, int type) { this.type = type; this.activity = activity; this.dialog = d; }

    @Override public void onClick(View v) {
        switch (type){
            case 0:
                Activity_oyun_ekran activityOyunEkran2 = (Activity_oyun_ekran) this.activity;
                Dialog party_diyalog21 =  this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 640L)
                        return;
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                    // The dialog closes first; if launchActivity then throws, the error is only
                    // logged and the dialog is already gone.
                    party_diyalog21.dismiss();

                    GameUtils.launchActivity(activityOyunEkran2, activityOyunEkran2.getPackageName(), "Activity_yonetim");
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            case 1:
                Activity_oyun_ekran activityOyunEkran = (Activity_oyun_ekran) this.activity;
                Dialog rnd_olay = this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 900L)
                        return;
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    try {
                        String dusman = "";
                        // There are two separate draws. A roll above 93 lowers oyuncu_mutluluk
                        // through the "SIL" operation; failing that, a fresh roll above 85 shows
                        // only the notice. With neither, the dialog just closes.
                        if (GameUtils.randomInRange(1, 100) > 93) {

                            // j, between 1 and 5, is both the amount passed to
                            // adjustPreferenceValue and the number appended to the message, e.g. j
                            // = 3 removes 3 and shows 3.
                            int j = GameUtils.randomInRange(1, 5);

                            activityOyunEkran.adjustPreferenceValue("SIL", "oyuncu_mutluluk",  String.valueOf(j));
                            activityOyunEkran.updatePlayerScreen();

                            dusman = activityOyunEkran.getResources().getString(R.string.rastgele_olay_halk) + "\n" +
                                    activityOyunEkran.getResources().getString(R.string.mahkum_isyan_d3) + GameUtils.formatThousands(String.valueOf(j));

                            activityOyunEkran.showPopup(dusman,R.drawable.vektor_yasak);
                        }
                        else if (GameUtils.randomInRange(1, 100) > 85) {
                            dusman = activityOyunEkran.getResources().getString(R.string.rastgele_olay_halk);

                            activityOyunEkran.showPopup(dusman,R.drawable.vektor_yasak);
                        }

                        // Reached only if nothing above threw; an error leaves the dialog open and
                        // is logged by the inner catch.
                        rnd_olay.dismiss();
                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Activity_gizli activityGizli = (Activity_gizli) this.activity;
                Dialog olay_qqq =  this.dialog;
                try {

                    // Each key is overwritten with a '#'-joined record of zeros with a fixed field
                    // count: 5, 2, 12, 3 and 4.
                    activityGizli.savePref("gizli_arg1", "0#0#0#0#0");
                    activityGizli.savePref("gizli_arg2", "0#0");
                    activityGizli.savePref("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
                    activityGizli.savePref("gizli_arg4", "0#0#0");
                    activityGizli.savePref("gizli_gorev_isyan", "0#0#0#0");

                    // The screen is refreshed only after all five writes, so it shows the reset
                    // values together.
                    activityGizli.ekran_yenile();

                    GameHelper g1 = new GameHelper(activityGizli);
                    g1.showMessageToast(activityGizli.getResources().getString(R.string.deta75492661_tan2), true);

                    olay_qqq.dismiss();
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
        }
    }
}
