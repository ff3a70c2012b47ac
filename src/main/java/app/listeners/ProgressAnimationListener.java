/*
 * Click handler that starts a timed attempt. After a 550 ms throttle on the shared
 * Activity_oyun_ekran.lastActionTime, it shows the progress bar, disables and dims both buttons,
 * and animates the bar's progress to 100 over a random 700–2000 ms. A ManagementAnimationListener
 * built with the percent range, dialog and activity is attached to the animator. The buttons are
 * not re-enabled in this class.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valralor.Activity_oyun_ekran;

public final class ProgressAnimationListener implements View.OnClickListener {

    public final Activity_oyun_ekran game;
    public final ProgressBar progressBar;
    public final Button buttonA;
    public final Button buttonB;
    public final int minPercent;
    public final int maxPercent;
    public final Dialog dialog;

    public ProgressAnimationListener(Activity_oyun_ekran game, ProgressBar progressBar, Button buttonA, Button buttonB, int minPercent, int maxPercent, Dialog dialog) {
        this.game = game;
        this.progressBar = progressBar;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.minPercent = minPercent;
        this.maxPercent = maxPercent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity_oyun_ekran activity = game;
        ProgressBar progress = progressBar;
        Button btn1 = buttonA;
        Button btn2 = buttonB;
        int min = minPercent;
        int max = maxPercent;
        Dialog shownDialog = dialog;


        try {
            // Ignore clicks that come too quickly after the previous one
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 550) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    progress.setVisibility(View.VISIBLE);
                    // Both buttons are disabled for the length of the animation, so the attempt
                    // cannot be started a second time from them.
                    btn1.setEnabled(false);
                    btn2.setEnabled(false);
                    // An alpha of 0.4 shows the buttons as unavailable while they are disabled.
                    btn1.setAlpha(0.4f);
                    btn2.setAlpha(0.4f);
                    // With a single value, ofInt animates the "progress" property from the bar's
                    // current value to 100, so a bar already at 100 shows no movement.
                    ObjectAnimator animator = ObjectAnimator.ofInt(progress, "progress", 100);
                    animator.setDuration(GameUtils.randomInRange(700, 2000));
                    animator.start();
                    // min and max are handed on unchanged; this class does not use them itself.
                    ManagementAnimationListener endListener = new ManagementAnimationListener(min, max, shownDialog, activity);
                    animator.addListener(endListener);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
