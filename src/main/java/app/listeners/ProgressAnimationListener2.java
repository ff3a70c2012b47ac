/*
 * Finishes a timed attempt when its progress animation ends. It hides the bar, makes the dialog
 * cancelable, re-enables the button and rolls 1–100 against threshold. On success it rewrites
 * fields 1, 2, 12 and 13 of the '#'-separated statePrefix, saves the result as hapis_durum and
 * shows a success popup. Otherwise it shows a failure popup.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ProgressAnimationListener2 implements Animator.AnimatorListener {
    public final Activity_oyun_ekran activity;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final ImageButton button;
    /**
     * Draws at or below this succeed: with threshold 40, a draw of 35 succeeds and 41 fails.
     */
    public final int threshold;
    public final String baseValue;
    public final String statePrefix;

    public ProgressAnimationListener2(Activity_oyun_ekran activity, ProgressBar progressBar, Dialog dialog,
                                      ImageButton button, int threshold, String baseValue, String statePrefix) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.button = button;
        this.threshold = threshold;
        this.baseValue = baseValue;
        this.statePrefix = statePrefix;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        try {
            progressBar.setVisibility(View.GONE);
            // The dialog becomes cancelable only now, after the run completes.
            dialog.setCancelable(true);
            button.setEnabled(true);
            button.setAlpha(1.0f);

            int randomInRange = GameUtils.randomInRange(1, 100);
            if (randomInRange <= threshold) {
                // A non-numeric baseValue throws here, so the state is not saved, yet the success
                // popup below still shows.
                try {
                    // Field 1 gets percentOf a random 80–90 and baseValue, with a floor of 10.
                    // Field 2 gets a random 78–90, and fields 12 and 13 are reset to "0".
                    long max = Math.max(10L, GameUtils.percentOf(GameUtils.randomInRange(80, 90), Long.parseLong(baseValue)));
                    int rate = GameUtils.randomInRange(78, 90);
                    String withMax = GameUtils.replaceSplitItem(1, statePrefix, "#", String.valueOf(max));
                    String withRate = GameUtils.replaceSplitItem(2, withMax, "#", String.valueOf(rate));
                    String withFirstReset = GameUtils.replaceSplitItem(12, withRate, "#", "0");
                    String newState = GameUtils.replaceSplitItem(13, withFirstReset, "#", "0");
                    activity.saveSetting("hapis_durum", newState);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                activity.showPopup(
                        activity.getResources().getString(R.string.hapis613386_isyan_sep8),
                        R.drawable.resim_uygun);
            } else {
                activity.showPopup(
                        activity.getResources().getString(R.string.hapis613386_isyan_sep9),
                        R.drawable.resim_hata);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
