/*
 * Runs one police operation from a dialog. The checked radio button picks a random percentage,
 * duration and prisoner count. The percentage is applied to a field of the po_merkez record, and
 * on a lucky roll the prisoner count is added to hapis_durum. The dialog and its controls are then
 * locked, and the progress bar is animated to 100 with a PoliceAnimationListener attached to the
 * animator. Both records are '#'-joined strings in the same private preferences file.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valralor.Activity_polis;
import com.valralor.R;

public final class ArrestListener implements View.OnClickListener {
    public final Activity_polis activity;
    public final RadioButton firstChoice;
    public final RadioButton secondChoice;
    public final Dialog dialog;
    public final ImageButton actionButton;
    public final Button confirmButton;
    public final ProgressBar progressBar;
    public final RadioGroup choiceGroup;

    public ArrestListener(Activity_polis activity, RadioButton radio_asker, RadioButton radio_cembersiz, Dialog dialog_polis, ImageButton image_polis, Button btn_tamam_polis, ProgressBar polis_progress, RadioGroup polis_radio) {
        this.activity = activity;
        this.firstChoice = radio_asker;
        this.secondChoice = radio_cembersiz;
        this.dialog = dialog_polis;
        this.actionButton = image_polis;
        this.confirmButton = btn_tamam_polis;
        this.progressBar = polis_progress;
        this.choiceGroup = polis_radio;
    }
    @Override
    public final void onClick(View view) {

        Activity_polis act = activity;
        RadioButton radio_asker = firstChoice;
        RadioButton radio_cembersiz = secondChoice;
        Dialog dialog_polis = dialog;
        ImageButton image_polis = actionButton;
        Button btn_tamam_polis = confirmButton;
        ProgressBar polis_progress = progressBar;
        RadioGroup polis_radio = choiceGroup;
        try {
            // Debounce on Activity_polis.lastClickTime with a 400 ms window. PolisActionListener
            // reads and stamps the same static field with a 300 ms window, so taps on either
            // listener share one clock.
            if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime < 400L)
                return;
            Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
            try {
                // These defaults stay in force when neither radio button is checked: 100 percent,
                // 3000 ms and 3 prisoners.
                int kazanilan_katili_yuzdelik = 100;
                int sure = 3000;
                int kazanilan_polis = 3;
                if (radio_asker.isChecked()) {
                    kazanilan_katili_yuzdelik = GameUtils.randomInRange(55, 77);
                    sure = GameUtils.randomInRange(5500, 7000);
                    kazanilan_polis = GameUtils.randomInRange(3, 9);
                } else if (radio_cembersiz.isChecked()) {
                    kazanilan_katili_yuzdelik = GameUtils.randomInRange(20, 40);
                    sure = GameUtils.randomInRange(2000, 4000);
                    kazanilan_polis = GameUtils.randomInRange(1, 4);
                }
                try {
                    SharedPreferences prefs = act.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String reverse_data = prefs.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
                    String replace_data = prefs.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                    // Reads the field at index 9 of po_merkez, hands it with the chosen percentage
                    // to GameUtils.percentOf, and writes the result back at index 9. With the
                    // default record that field is "0". A non-numeric field throws here and skips
                    // both record updates.
                    String merkez_yeni_can = String.valueOf(GameUtils.percentOf(kazanilan_katili_yuzdelik, Long.parseLong(GameUtils.splitHash(replace_data, 9))));
                    String merkez_son_can = GameUtils.replaceSplitItem(9, replace_data, "#", merkez_yeni_can);
                    act.savePref("po_merkez", merkez_son_can);
                    int hapis_yakalama = GameUtils.randomInRange(1, 100);
                    // Only rolls above 80 from randomInRange(1, 100) add prisoners. For example,
                    // with kazanilan_polis 5 the default "0#0#100#..." becomes "5#0#100#...", and
                    // the toast shows the message string followed by "5x".
                    if (hapis_yakalama > 80) {
                        String hapis = GameUtils.splitHash(reverse_data, 0);
                        String hapis_final = String.valueOf(Long.parseLong(hapis) + kazanilan_polis);
                        String replace_lastText = GameUtils.replaceSplitItem(0, reverse_data, "#", hapis_final);
                        act.savePref("hapis_durum", replace_lastText);
                        String message_up = act.getResources().getString(R.string.po81944_yakala) + kazanilan_polis + "x";
                        new GameHelper(act).showErrorToast(R.drawable.po_insan, message_up, false);
                    }
                } catch (Exception x) {
                    GameUtils.logError(x.getMessage());
                }
                // The progress run starts even when the stored state could not be updated
                try {
                    // Locks the dialog against cancel and disables the image button, the confirm
                    // button and the radio controls, dimming both buttons to 0.4 alpha, so a
                    // second run cannot be started while the bar fills.
                    dialog_polis.setCancelable(false);
                    image_polis.setEnabled(false);
                    image_polis.setAlpha(0.4f);
                    btn_tamam_polis.setEnabled(false);
                    btn_tamam_polis.setAlpha(0.4f);
                    polis_progress.setVisibility(View.VISIBLE);
                    polis_radio.setEnabled(false);
                    radio_asker.setEnabled(false);
                    radio_cembersiz.setEnabled(false);
                    // Animates progress from its current value to 100 over sure milliseconds. The
                    // listener is added right after start(), while the run is still under way, and
                    // receives the activity, image button, dialog and progress bar.
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(polis_progress, "progress", 100);
                    progressAnimator.setDuration(sure);
                    progressAnimator.setInterpolator(new DecelerateInterpolator());
                    progressAnimator.start();
                    progressAnimator.addListener(new PoliceAnimationListener(act, image_polis, dialog_polis, polis_progress));
                } catch (Exception x) {
                    GameUtils.logError(x.getMessage());
                }
            } catch (Exception x) {
                GameUtils.logError(x.getMessage());
            }
        } catch (Exception x) {
            GameUtils.logError(x.getMessage());
        }
    }
}
