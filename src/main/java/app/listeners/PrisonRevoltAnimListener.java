/*
 * Settles a prison-revolt attempt when its animation finishes. It re-enables the dialog controls,
 * rolls against chance and, on success, rewrites the "#"-separated "hapis_durum" record and shows
 * a success popup. On failure it shows an error popup instead. The start, cancel and repeat
 * callbacks do nothing, so a cancelled animation still reaches onAnimationEnd through the Animator
 * contract.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class PrisonRevoltAnimListener implements Animator.AnimatorListener {

    public final Activity_oyun_ekran activity;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final ImageButton button;
    public final int chance;
    public final String baseValue;
    public final String state;

    public PrisonRevoltAnimListener(Activity_oyun_ekran activity, ProgressBar progressBar, Dialog dialog, ImageButton button, int chance, String baseValue, String state) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.button = button;
        this.chance = chance;
        this.baseValue = baseValue;
        this.state = state;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        try {
            // Hides the progress bar and makes the dialog and button usable again before the roll,
            // so the UI recovers even if a later step throws.
            progressBar.setVisibility(View.GONE);
            dialog.setCancelable(true);
            button.setEnabled(true);
            button.setAlpha(1f);

            Activity_oyun_ekran activity = this.activity;
            int chance = this.chance;

            // A roll at or below chance succeeds: with chance 40, a roll of 35 passes and a roll
            // of 41 fails.
            if (GameUtils.randomInRange(1, 100) <= chance) {
                try {
                    long value = Long.parseLong(baseValue);
                    long percent = GameUtils.percentOf(GameUtils.randomInRange(80, 90), value);
                    // Floors the result at 10, so a base of zero or a small base still stores 10
                    // in field 1.
                    percent = Math.max(10, percent);
                    int value2 = GameUtils.randomInRange(78, 89);

                    String oldValue = state;
                    String newValue = GameUtils.replaceSplitItem(1, oldValue, "#", String.valueOf(percent));
                    newValue = GameUtils.replaceSplitItem(2, newValue, "#", String.valueOf(value2));
                    // Fields 12 and 13 are zeroed after fields 1 and 2 are replaced, and each step
                    // works on the previous step's output.
                    newValue = GameUtils.replaceSplitItem(12, newValue, "#", "0");
                    newValue = GameUtils.replaceSplitItem(13, newValue, "#", "0");
                    activity.saveSetting("hapis_durum", newValue);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                // Runs after the inner try, so the success popup still appears when baseValue
                // cannot be parsed and nothing was saved.
                activity.showPopup(activity.getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
            } else {
                activity.showPopup(activity.getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

}
