/*
 * Starts a timed progress run on Activity_oyun_ekran. After a 450 ms debounce it shows the
 * progress bar, disables and dims both buttons, then animates the bar's progress to 100 over a
 * random 800 to 3100 ms. It attaches an AnimationEndListener that receives the four values, the
 * dialog, the name and the duration. Nothing in this file re-enables the buttons; what happens
 * when the run ends is left to AnimationEndListener.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valralor.Activity_oyun_ekran;

public final class ProgressStartClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final ProgressBar progressBar;
    public final Button firstButton;
    public final Button secondButton;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final Dialog dialog;
    public final String name;
    public final int duration;

    public ProgressStartClickListener(Activity_oyun_ekran activity, ProgressBar progressBar, Button firstButton, Button secondButton, int firstValue, int secondValue, int thirdValue, int fourthValue, Dialog dialog, String name, int duration) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.dialog = dialog;
        this.name = name;
        this.duration = duration;
    }

    @Override
    public final void onClick(View view) {
        Activity_oyun_ekran activity = this.activity;
        // The bar and buttons are held as plain View locals because only View methods are called
        // on them.
        View progressBar = this.progressBar;
        View firstButton = this.firstButton;
        View secondButton = this.secondButton;
        int firstValue = this.firstValue;
        int secondValue = this.secondValue;
        int thirdValue = this.thirdValue;
        int fourthValue = this.fourthValue;
        Dialog dialog = this.dialog;
        String name = this.name;
        int duration = this.duration;
        try {
            // ignore taps that come too quickly after the last one
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 450) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    firstButton.setEnabled(false);
                    secondButton.setEnabled(false);
                    firstButton.setAlpha(0.4f);
                    secondButton.setAlpha(0.4f);
                    // With a single target value, ObjectAnimator reads the bar's current progress
                    // as the start and animates it up to 100 through the "progress" property.
                    ObjectAnimator ofInt = ObjectAnimator.ofInt(progressBar, "progress", 100);
                    // A new random duration is drawn on each tap, so two runs with the same inputs
                    // can take different times.
                    ofInt.setDuration(GameUtils.randomInRange(800, 3100));
                    ofInt.start();
                    // The end listener is registered right after start(). The animation finishes
                    // on later frames, so the listener still receives the end event.
                    ofInt.addListener(new AnimationEndListener(activity, firstValue, secondValue, thirdValue, fourthValue, dialog, name, duration));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
