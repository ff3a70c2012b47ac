/*
 * On tap, after a 700 ms debounce, it locks six dialog controls and animates the progress bar to
 * 100 over a random 2–4 s. Completion is handed to a PrisonAnimationListener, which receives the
 * activity, bar, dialog, action button, index and enemy strings.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.valralor.Activity_oyun_ekran;

public final class ProgressActionClick implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final ImageButton actionButton;
    public final Button optionA;
    public final Button optionB;
    public final Button optionC;
    public final Button optionD;
    public final Button optionE;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final int index;
    public final String enemyName;
    public final String enemyType;

    public ProgressActionClick(Activity_oyun_ekran activity, ImageButton actionButton, Button optionA, Button optionB,
                               Button optionC, Button optionD, Button optionE, ProgressBar progressBar, Dialog dialog,
                               int index, String enemyName, String enemyType) {
        this.activity = activity;
        this.actionButton = actionButton;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionE = optionE;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.index = index;
        this.enemyName = enemyName;
        this.enemyType = enemyType;
    }

    @Override
    public final void onClick(final View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 700) return;
            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

            try {
                // All six controls are disabled and dimmed to 0.4 so no second choice can start
                // while the bar runs; this method never re-enables them.
                actionButton.setEnabled(false);
                optionA.setEnabled(false);
                optionB.setEnabled(false);
                optionC.setEnabled(false);
                optionD.setEnabled(false);
                optionE.setEnabled(false);

                actionButton.setAlpha(0.4f);
                optionA.setAlpha(0.4f);
                optionB.setAlpha(0.4f);
                optionC.setAlpha(0.4f);
                optionD.setAlpha(0.4f);
                optionE.setAlpha(0.4f);

                progressBar.setVisibility(View.VISIBLE);
                int randomInRange = GameUtils.randomInRange(2000, 4000);
                // Given one value, ObjectAnimator starts from the bar's current progress. For
                // example, from 0 with a draw of 3000, it reaches 100 after 3 s.
                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 100);
                anim.setDuration(randomInRange);
                anim.start();
                // The listener is attached just after start; the run lasts 2–4 s, so the end
                // callback still arrives.
                anim.addListener(new PrisonAnimationListener(activity, progressBar, dialog, actionButton, index, enemyName, enemyType));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
