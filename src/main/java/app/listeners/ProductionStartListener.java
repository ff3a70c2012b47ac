/*
 * On a click, if at least 700 ms have passed since Activity_oyun_ekran.lastActionTime, the
 * listener disables and dims six controls. It then shows the progress bar and animates it toward
 * 100 over a random 6000 to 8000 ms. The remaining work is left to a listener that receives the
 * activity, bar, dialog, image button, amount and both strings.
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

/**
 * Starts a timed production. It locks the dialog's controls, animates the progress bar, and hands
 * completion to ProgressAnimationListener2.
 */
public final class ProductionStartListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final ImageButton imageButton;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    /**
     * amount, first and second are not read here. They are only handed on to
     * ProgressAnimationListener2.
     */
    public final int amount;
    public final String first;
    public final String second;

    public ProductionStartListener(Activity_oyun_ekran activity, ImageButton imageButton, Button button1, Button button2, Button button3, Button button4, Button button5, ProgressBar progressBar, Dialog dialog, int amount, String first, String second) {
        this.activity = activity;
        this.imageButton = imageButton;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.amount = amount;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        Activity_oyun_ekran activityOyunEkran = this.activity;
        ImageButton imageButton = this.imageButton;
        Button button1 = this.button1;
        Button button2 = this.button2;
        Button button3 = this.button3;
        Button button4 = this.button4;
        Button button5 = this.button5;
        ProgressBar progressBar = this.progressBar;
        Dialog dialog = this.dialog;
        int amount = this.amount;
        String first = this.first;
        String second = this.second;

        try {
            long realtime = SystemClock.elapsedRealtime();
            if (realtime - Activity_oyun_ekran.lastActionTime >= 700L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                try {
                    // Locking the controls before animating stops repeat taps during the run. Only
                    // imageButton is passed to the completion listener, and the five Buttons are
                    // not.
                    imageButton.setEnabled(false);
                    button1.setEnabled(false);
                    button2.setEnabled(false);
                    button3.setEnabled(false);
                    button4.setEnabled(false);
                    button5.setEnabled(false);
                    imageButton.setAlpha(0.4F);
                    button1.setAlpha(0.4F);
                    button2.setAlpha(0.4F);
                    button3.setAlpha(0.4F);
                    button4.setAlpha(0.4F);
                    button5.setAlpha(0.4F);

                    progressBar.setVisibility(View.VISIBLE);
                    // The duration is in milliseconds, so a value of 7000 fills the bar over seven
                    // seconds.
                    int value = GameUtils.randomInRange(6000, 8000);
                    // Given a single value, ObjectAnimator reads the bar's current progress as the
                    // start. A bar at 30 animates from 30 to 100.
                    ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 100);
                    animator.setDuration(value);
                    animator.start();

                    // The listener is attached after start(), but the end callback still arrives
                    // because animation frames run on later main-thread ticks.
                    animator.addListener(new ProgressAnimationListener2(activityOyunEkran,
                            progressBar,
                            dialog,
                            imageButton,
                            amount,
                            first,
                            second));

                } catch (Exception exception) {
                    GameUtils.logError(exception.getMessage());
                }
            }

        } catch (Exception exception) {
            GameUtils.logError(exception.getMessage());
        }
    }
}
