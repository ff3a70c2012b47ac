/*
 * Reveals a vote result once its animation ends. It writes both percentages, shows an acceptance
 * message (with a detail text looked up by key) or a rejection message, and then unlocks the
 * action button and the dialog.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ResultAnimationListener implements Animator.AnimatorListener {

    private final Activity_oyun_ekran activity;
    private final TextView firstLabel;
    private final int firstScore;
    private final TextView secondLabel;
    private final int secondScore;
    private final String key;
    private final TextView resultText;
    private final Button actionButton;
    private final Dialog dialog;

    public ResultAnimationListener(Activity_oyun_ekran activity, TextView firstLabel, int firstScore, TextView secondLabel, int secondScore, String key, TextView resultText, Button actionButton, Dialog dialog) {
        this.activity = activity;
        this.firstLabel = firstLabel;
        this.firstScore = firstScore;
        this.secondLabel = secondLabel;
        this.secondScore = secondScore;
        this.key = key;
        this.resultText = resultText;
        this.actionButton = actionButton;
        this.dialog = dialog;
    }

    /**
     * Start, repeat and cancel are left empty. Android's Animator also calls onAnimationEnd after
     * a cancel, so the result still appears when the animation is cancelled.
     */
    @Override
	public void onAnimationStart(Animator animation) {
	}

    @Override
	public void onAnimationRepeat(Animator animation) {
	}

    @Override
	public void onAnimationCancel(Animator animation) {
	}

    @Override
	public void onAnimationEnd(Animator animation) {
        try {
            // The percent sign goes before the number, so a score of 62 shows as "%62".
            firstLabel.setText(TextUtils.concat("%", String.valueOf(firstScore)));
            secondLabel.setText(TextUtils.concat("%", String.valueOf(secondScore)));

            SpannableString part1 = GameUtils.makeCenteredSpan(activity.getResources().getString(R.string.bm610881_karar_kabul).toUpperCase() + "\n", "#317f43", 1.0f);
            // The detail text is found by resource name, so the key must match an existing
            // "bm610881_z" string.
            SpannableString part2 = GameUtils.makeCenteredSpan("(" + activity.getStringByName("bm610881_z" + key) + ")", "#000000", 0.7f);
            SpannableString r2 = GameUtils.makeCenteredSpan(activity.getResources().getString(R.string.bm610881_karar_red).toUpperCase(), "#a02128", 1.0f);

            // Only a strict majority accepts. A tie of 50 against 50 falls to the rejection branch
            // and shows the red text.
            if (firstScore > secondScore) {
                resultText.setText(TextUtils.concat(part1, part2));

            } else {
                 resultText.setText(TextUtils.concat(r2));
            }
            // These steps run last, inside the try. If text building throws, the button stays as
            // it was and the dialog stays non-cancelable.
            actionButton.setEnabled(true);
            actionButton.setVisibility(View.VISIBLE);

            dialog.setCancelable(true);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
	}
}
