/*
 * Reacts to the end of an animation in a prison uprising dialog. It hides the progress bar, makes
 * the dialog cancellable again and re-enables the button at full opacity. It then rolls against
 * the given percentage chance. On success it rewrites fields 1, 2, 12 and 13 of the '#'-separated
 * prison state, saves the result under hapis_durum and shows a success popup. On failure it shows
 * an error popup. Start, repeat and cancel callbacks do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class PrisonAnimationListener2 implements Animator.AnimatorListener {
    public final Activity_oyun_ekran activity;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final ImageButton button;
    public final int chance;
    public final String baseValue;
    public final String stateData;

    public PrisonAnimationListener2(Activity_oyun_ekran activity,
                                     ProgressBar progressBar,
                                     Dialog dialogIsyan,
                                     ImageButton tutuklayButonu,
                                     int adamAsimiBasari,
                                     String oyuncuTutuklamaOlasılık,
                                     String oyuncuTutuklaDurum) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.dialog = dialogIsyan;
        this.button = tutuklayButonu;
        this.chance = adamAsimiBasari;
        this.baseValue = oyuncuTutuklamaOlasılık;
        this.stateData = oyuncuTutuklaDurum;
    }

    /**
     * Android's Animator calls onAnimationEnd after onAnimationCancel. A cancelled animation
     * therefore still restores the controls and performs the roll.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        try {
            this.progressBar.setVisibility(View.GONE);
            this.dialog.setCancelable(true);
            this.button.setEnabled(true);
            this.button.setAlpha(1.0f);
            // A roll at or below the chance succeeds. A chance of 0 or less never passes, and 100
            // or more passes on every roll within 1 to 100.
            if (GameUtils.randomInRange(1, 100) <= this.chance) {
                try {
                    // The percentage is drawn from 80 to 90 and applied to the parsed base value.
                    // The result is floored at 10, so field 1 is never set below 10.
                    long d = Math.max(10L, GameUtils.percentOf(GameUtils.randomInRange(80, 90), Long.parseLong(this.baseValue)));
                    int rnd = GameUtils.randomInRange(70, 72);
                    // Fields are replaced one after another on the returned string. Each later
                    // call builds on the earlier edits.
                    String hapisRank = GameUtils.replaceSplitItem(1, this.stateData, "#", String.valueOf(d));
                    hapisRank = GameUtils.replaceSplitItem(2, hapisRank, "#", String.valueOf(rnd));
                    hapisRank = GameUtils.replaceSplitItem(12, hapisRank, "#", "0");
                    hapisRank = GameUtils.replaceSplitItem(13, hapisRank, "#", "0");
                    activity.saveSetting("hapis_durum", hapisRank);
                } catch (Exception e) {
                    // A failed state update is logged. The success popup below is still shown.
                    GameUtils.logError(e.getMessage());
                }
                this.activity.showPopup(this.activity.getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                return;
            }
            this.activity.showPopup(this.activity.getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
