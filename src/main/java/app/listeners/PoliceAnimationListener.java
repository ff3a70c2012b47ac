/*
 * Locks the police screen controls while an animation runs. Start disables bitir42, dims it to 40%
 * alpha and makes the dialog uncancelable. End restores the button, hides the progress bar, makes
 * the dialog cancelable again, dismisses it and re-enables the activity menu. Cancel and repeat do
 * nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.valralor.Activity_polis;

public final class PoliceAnimationListener implements Animator.AnimatorListener {
    public final Activity_polis activity;
    public final ImageButton bitir42;
    public final Dialog dialog;
    public final ProgressBar pb;

    public PoliceAnimationListener(Activity_polis ac, ImageButton bitir42, Dialog d, ProgressBar pb) {
        this.activity = ac; this.bitir42 = bitir42; this.dialog = d; this.pb = pb;
    }

    @Override public void onAnimationEnd(Animator a) {
        ImageButton bitir = this.bitir42;
        Dialog diyalog_atesk = this.dialog;
        ProgressBar 				pb_ = this.pb;
        bitir.setEnabled(true);
        bitir.setAlpha(1f);
        pb_.setVisibility(View.GONE);
        // Cancelable is restored before dismiss so the flag set at start does not stay on this
        // dialog.
        diyalog_atesk.setCancelable(true);
        diyalog_atesk.dismiss();
        activity.menuElementEnable();
    }

    @Override public void onAnimationStart(Animator a) {
        this.bitir42.setEnabled(false);
        this.bitir42.setAlpha(0.4f);
        this.dialog.setCancelable(false);
    }

    @Override public void onAnimationCancel(Animator a) {
    }

    @Override public void onAnimationRepeat(Animator a) {

    }

}
