/*
 * Animator listener that finishes a timed attempt. When the animation ends it hides the progress
 * bar, lets the dialog be cancelled again and re-enables the button, then rolls against
 * successChance. On success it rewrites several '#'-separated fields of stateText, saves the
 * result under "hapis_durum" and shows a success popup. On failure it shows an error popup. Only
 * onAnimationEnd does any work.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class AnimationEndListener2 implements Animator.AnimatorListener {

    public final Activity_oyun_ekran game;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final ImageButton button;
    public final int successChance;
    public final String valueText;
    public final String stateText;

    public AnimationEndListener2(Activity_oyun_ekran game, ProgressBar progressBar, Dialog dialog, ImageButton button, int successChance, String valueText, String stateText) {
        this.game = game;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.button = button;
        this.successChance = successChance;
        this.valueText = valueText;
        this.stateText = stateText;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Not in use...
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try {
            progressBar.setVisibility(View.GONE);
            dialog.setCancelable(true);
            button.setEnabled(true);
            button.setAlpha(1f);
            // A roll at or below successChance counts as success; with successChance 60, a roll of
            // 45 succeeds and a roll of 72 fails.
            int roll = GameUtils.randomInRange(1, 100);
            if (roll <= successChance) {
                // This inner try means a malformed valueText or stateText only skips the save; the
                // success popup below is still shown.
                try {
                    int percent = GameUtils.randomInRange(80, 90);
                    long value = Long.parseLong(valueText);
                    value = GameUtils.percentOf(percent, value);
                    // Sets a floor of 10, so a scaled value of 7 is stored as 10.
                    value = Math.max(10, value);
                    int rate = GameUtils.randomInRange(70, 81);
                    // Fields 1 and 2 of the '#'-separated state get the new value and rate, and
                    // fields 12 and 13 are reset to "0"; all other fields are kept as they were.
                    String state = GameUtils.replaceSplitItem(1, stateText, "#", String.valueOf(value));
                    state = GameUtils.replaceSplitItem(2, state, "#", String.valueOf(rate));
                    state = GameUtils.replaceSplitItem(12, state, "#", "0");
                    state = GameUtils.replaceSplitItem(13, state, "#", "0");
                    game.saveSetting("hapis_durum", state);
                } catch(Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                String message = game.getResources().getString(R.string.hapis613386_isyan_sep8);
                game.showPopup(message, R.drawable.resim_uygun);
            } else {
                String message = game.getResources().getString(R.string.hapis613386_isyan_sep9);
                game.showPopup(message, R.drawable.resim_hata);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Not in use...
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Not in use...
    }
}
