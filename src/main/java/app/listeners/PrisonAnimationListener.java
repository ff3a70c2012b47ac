/*
 * Acts when an animation ends: it hides the progress bar, makes the dialog cancelable again and
 * re-enables the button, then rolls against chance to choose the outcome. On success it rewrites
 * fields of the stored '#'-separated state text and saves it under hapis_durum. Either way it
 * shows a popup with a success or failure icon. Start, cancel and repeat callbacks do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

/**
 * Hapis ekranındaki isyan animasyonu bittiğinde çalışır.
 */
public final class PrisonAnimationListener implements Animator.AnimatorListener {

    private final Activity_oyun_ekran activity;
    private final ProgressBar progressBar;
    private final Dialog dialog;
    private final ImageButton button;
    private final int chance;
    private final String timeText;
    private final String stateText;

    public PrisonAnimationListener(Activity_oyun_ekran activity, ProgressBar progressBar, Dialog dialog,
                                   ImageButton button, int chance, String timeText, String stateText) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.button = button;
        this.chance = chance;
        this.timeText = timeText;
        this.stateText = stateText;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Başlangıçta iş yok.
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            // The controls are restored before the roll, so they come back on both outcomes.
            progressBar.setVisibility(View.GONE);
            dialog.setCancelable(true);
            button.setEnabled(true);
            button.setAlpha(1f);

            String message;
            int icon;
            // chance works as a percentage. With chance 30, a roll between 1 and 100 succeeds when
            // it is 30 or lower.
            if (GameUtils.randomInRange(1, 100) <= chance) {
                try {
                    // Field 1 takes percentOf a roll between 80 and 90 and timeText. Math.max
                    // raises any result below 10 to 10, so a result of 7 is stored as 10.
                    long sureYedekMin1 = Math.max(10, GameUtils.percentOf(GameUtils.randomInRange(80, 90), Long.parseLong(timeText)));
                    int i3 = GameUtils.randomInRange(74, 85);
                    String str2 = GameUtils.replaceSplitItem(1, stateText, "#", String.valueOf(sureYedekMin1));
                    String str3 = GameUtils.replaceSplitItem(2, str2, "#", String.valueOf(i3));
                    // Fields 12 and 13 are set to 0 before saving. If timeText is not a number,
                    // nothing is saved and the error is only logged, yet the success popup below
                    // still shows.
                    activity.saveSetting("hapis_durum",
                            GameUtils.replaceSplitItem(13,
                                    GameUtils.replaceSplitItem(12, str3, "#", "0"),
                                    "#", "0"));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                message = activity.getResources().getString(R.string.hapis613386_isyan_sep8);
                icon = R.drawable.resim_uygun;
            } else {
                message = activity.getResources().getString(R.string.hapis613386_isyan_sep9);
                icon = R.drawable.resim_hata;
            }
            activity.showPopup(message, icon);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animasyon iptal edilirse burada bir işlem yapılmaz.
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Tekrarda bir işlem yapılmaz.
    }
}
