/*
 * A click here starts a timed operation. It disables and dims the button, spinner and both radio
 * buttons, makes the dialog non-cancelable, then animates the bar from its current progress to 100
 * on a decelerating curve. The duration is drawn from a range chosen by which radio button is
 * checked. SpyOperationAnimListener receives the same activity, controls, tag, code and dialog.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.valralor.Activity_casus_ekle;

/**
 * Locks the form, animates the progress bar to 100 and leaves the outcome to SpyOperationAnimListener
 * when the animation ends.
 */
public final class ProgressAnimationClickListener implements View.OnClickListener {
    public final Activity_casus_ekle activity;
    public final Button button;
    public final Spinner spinner;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final String tag;
    public final String code;

    public ProgressAnimationClickListener(Activity_casus_ekle activity,
                                          Button button,
                                          Spinner spinner,
                                          RadioButton firstRadio,
                                          RadioButton secondRadio,
                                          Dialog dialog,
                                          ProgressBar progressBar,
                                          String tag,
                                          String code) {
        this.activity = activity;
        this.button = button;
        this.spinner = spinner;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.tag = tag;
        this.code = code;
    }

    public final void onClick(View v) {
        // Controls are locked before the animation starts, so the choice cannot change or be
        // submitted again while it runs. Nothing here re-enables them.
        this.button.setEnabled(false);
        this.button.setAlpha(0.4F);
        this.spinner.setEnabled(false);
        this.spinner.setAlpha(0.4F);
        this.firstRadio.setEnabled(false);
        this.firstRadio.setAlpha(0.4F);
        this.secondRadio.setEnabled(false);
        this.secondRadio.setAlpha(0.4F);
        // Back and outside taps can no longer close the dialog during the run.
        this.dialog.setCancelable(false);
        ObjectAnimator animator = ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{100});
        // The selected option decides the random duration range
        if (this.firstRadio.isChecked()) {
            animator.setDuration(GameUtils.randomInRange(4000, 7000));
        } else if (this.secondRadio.isChecked()) {
            animator.setDuration(GameUtils.randomInRange(6000, 10000));
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        // Attached after start(). The end event arrives on a later frame, so the listener still
        // receives it.
        animator.addListener(new SpyOperationAnimListener(this.activity,
                this.firstRadio,
                this.spinner,
                this.secondRadio,
                this.tag,
                this.code,
                this.dialog));
    }
}
