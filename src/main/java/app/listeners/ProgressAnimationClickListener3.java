/*
 * Runs an animated contest inside a dialog on Activity_oyun_ekran. An accepted click hides the
 * start controls, fills the title from nine text parts, and shows two status texts and two
 * progress bars. It then picks a random split that sums to 100 and animates the bars to it. A
 * third bar animates to 100 slightly longer, and its end hands the split to
 * ResultAnimationListener to show the result. One branch of the split also resets the stored
 * bm_durum setting.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;

public final class ProgressAnimationClickListener3 implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final LinearLayout layout;
    public final Button button;
    public final TextView titleText;
    public final SpannableString textPart1;
    public final SpannableString textPart2;
    public final SpannableString textPart3;
    public final SpannableString textPart4;
    public final SpannableString textPart5;
    public final SpannableString textPart6;
    public final SpannableString textPart7;
    public final SpannableString textPart8;
    public final SpannableString textPart9;
    public final TextView statusText1;
    public final TextView statusText2;
    public final ProgressBar progressBar1;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;
    public final String stateKey;
    public final Button closeButton;
    public final Dialog dialog;

    public ProgressAnimationClickListener3(Activity_oyun_ekran activity, LinearLayout layout, Button button, TextView titleText, SpannableString textPart1, SpannableString textPart2, SpannableString textPart3, SpannableString textPart4, SpannableString textPart5, SpannableString textPart6, SpannableString textPart7, SpannableString textPart8, SpannableString textPart9, TextView statusText1, TextView statusText2, ProgressBar progressBar1, ProgressBar progressBar2, ProgressBar progressBar3, String stateKey, Button closeButton, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.button = button;
        this.titleText = titleText;
        this.textPart1 = textPart1;
        this.textPart2 = textPart2;
        this.textPart3 = textPart3;
        this.textPart4 = textPart4;
        this.textPart5 = textPart5;
        this.textPart6 = textPart6;
        this.textPart7 = textPart7;
        this.textPart8 = textPart8;
        this.textPart9 = textPart9;
        this.statusText1 = statusText1;
        this.statusText2 = statusText2;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.stateKey = stateKey;
        this.closeButton = closeButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity_oyun_ekran activity = this.activity;
        LinearLayout layout = this.layout;
        Button button = this.button;
        TextView titleText = this.titleText;
        SpannableString textPart1 = this.textPart1;
        SpannableString textPart2 = this.textPart2;
        SpannableString textPart3 = this.textPart3;
        SpannableString textPart4 = this.textPart4;
        SpannableString textPart5 = this.textPart5;
        SpannableString textPart6 = this.textPart6;
        SpannableString textPart7 = this.textPart7;
        SpannableString textPart8 = this.textPart8;
        SpannableString textPart9 = this.textPart9;
        TextView statusText1 = this.statusText1;
        TextView statusText2 = this.statusText2;
        ProgressBar progressBar1 = this.progressBar1;
        ProgressBar progressBar2 = this.progressBar2;
        ProgressBar progressBar3 = this.progressBar3;
        String stateKey = this.stateKey;
        Button closeButton = this.closeButton;
        Dialog dialog = this.dialog;
        try {
            // A 500 ms throttle on the shared Activity_oyun_ekran.lastActionTime.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 500L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                // Hides the start layout and button so the run cannot be started again while it
                // animates.
                layout.setEnabled(false);
                layout.setVisibility(View.GONE);
                button.setEnabled(false);
                button.setVisibility(View.GONE);
                // The nine parts are joined in order, and their spans are kept.
                titleText.setText(TextUtils.concat(textPart1, textPart2, textPart3, textPart4, textPart5, textPart6, textPart7, textPart8, textPart9));
                statusText1.setText(TextUtils.concat("..."));
                statusText2.setText(TextUtils.concat("..."));
                statusText1.setVisibility(View.VISIBLE);
                statusText2.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.VISIBLE);
                int firstProgress;
                // Rolls above 44 give the first bar 53–73. All other rolls give it 22–48 and also
                // overwrite bm_durum with YOK followed by zero fields.
                if (GameUtils.randomInRange(1, 100) > 44) {
                    firstProgress = GameUtils.randomInRange(53, 73);
                } else {
                    firstProgress = GameUtils.randomInRange(22, 48);
                    activity.saveSetting("bm_durum", "YOK#0#0#0#0#0#0#0");
                }
                // The two bars always sum to 100, so the branch decides which bar ends higher. For
                // example, 60 leaves 40 for the second bar, while 30 leaves 70.
                int secondProgress = 100 - firstProgress;
                try {
                    int duration1 = GameUtils.randomInRange(2000, 4000);
                    int duration2 = GameUtils.randomInRange(2000, 5000);
                    // The third bar runs 100 ms longer than the slower of the other two, so it
                    // ends after both have finished. For example, durations of 3000 and 4200 give
                    // 4300.
                    int duration3 = Math.max(duration1, duration2) + 100;
                    ObjectAnimator progressAnimator1 = ObjectAnimator.ofInt(progressBar1, "progress", firstProgress);
                    ObjectAnimator progressAnimator2 = ObjectAnimator.ofInt(progressBar2, "progress", secondProgress);
                    // progressBar3 is animated to 100 here but is not made visible here.
                    ObjectAnimator progressAnimator3 = ObjectAnimator.ofInt(progressBar3, "progress", 100);
                    progressAnimator1.setDuration(duration1);
                    progressAnimator2.setDuration(duration2);
                    progressAnimator3.setDuration(duration3);
                    progressAnimator1.start();
                    progressAnimator2.start();
                    progressAnimator3.start();
                    // The result listener is attached to the third animator, so results appear
                    // when that animator ends. Attaching it after start() still delivers the end
                    // event.
                    progressAnimator3.addListener(new ResultAnimationListener(activity, statusText1, firstProgress, statusText2, secondProgress, stateKey, titleText, closeButton, dialog));
                } catch (Exception e) {
                    // A failure here is only logged, and the start controls hidden above stay
                    // hidden.
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
