/*
 * Starts a timed progress run on Activity_oyun_ekran. After a 700 ms debounce it greys out and
 * disables the image button and five buttons, shows the progress bar and animates it to 100 over a
 * random duration. The outcome is left to a PrisonRevoltAnimListener on the animator, which
 * receives the activity, bar, dialog, image button, Millisecond and both messages. This class
 * never re-enables the controls.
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

public final class ProgressAnimationClickListener2 implements View.OnClickListener {
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fifthButton;
    public final int Millisecond;
    public final Dialog dialog;
    public final Button firstButton;
    public final String message2;
    public final String message;
    public final Button fourthButton;
    public final ImageButton imageButton;
    public final Activity_oyun_ekran activity_oyun_ekran;
    public final ProgressBar progressBar;

    @Override
    public final void onClick(final View p1) {

        activity_oyun_ekran.getClass();
        try {
            // The window is 800 - 100 = 700 ms on the static lastActionTime. Other
            // Activity_oyun_ekran listeners in this document compare the same timestamp with 900
            // ms and 540 ms windows, so one click timing can pass one check and fail another.
            if (!(SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 800L - 100L)) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // All six controls are disabled before the animation starts, so no second
                    // choice can be made while it runs.
                    imageButton.setEnabled(false);
                    firstButton.setEnabled(false);
                    secondButton.setEnabled(false);
                    thirdButton.setEnabled(false);
                    fourthButton.setEnabled(false);
                    fifthButton.setEnabled(false);
                    imageButton.setAlpha(0.40f);
                    firstButton.setAlpha(0.40f);
                    secondButton.setAlpha(0.40f);
                    thirdButton.setAlpha(0.40f);
                    fourthButton.setAlpha(0.40f);
                    fifthButton.setAlpha(0.40f);
                    progressBar.setVisibility(View.VISIBLE);
                    final int randomInRange = GameUtils.randomInRange(2000, 4000);
                    // With a single target value, the animator moves the bar's progress property
                    // from its current value to 100.
                    final ObjectAnimator ofInt = ObjectAnimator.ofInt(this.progressBar, "progress", new int[] { 100 });
                    ofInt.setDuration(randomInRange);
                    ofInt.start();
                    // The listener is attached after start(). The run lasts from about 2000 to
                    // 4000 ms, so it ends long after the listener is in place.
                    ofInt.addListener(new PrisonRevoltAnimListener(activity_oyun_ekran, progressBar, dialog, imageButton, Millisecond, message2, message));
                } catch (final Exception ex2) {
                    GameUtils.logError(ex2.getMessage());
                }
            }
        } catch (final Exception ex3) {
            GameUtils.logError(ex3.getMessage());
        }
    }

    public ProgressAnimationClickListener2(final Activity_oyun_ekran activity_oyun_ekran, final ImageButton imageButton, final Button firstButton, final Button secondButton, final Button thirdButton, final Button fourthButton, final Button fifthButton, final ProgressBar progressBar, final Dialog dialog, final int Millisecond, final String message2, final String message) {
        this.activity_oyun_ekran = activity_oyun_ekran;
        this.imageButton = imageButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.Millisecond = Millisecond;
        this.message2 = message2;
        this.message = message;
    }
}
