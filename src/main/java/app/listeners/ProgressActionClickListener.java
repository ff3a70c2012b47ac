/*
 * Starts a timed action from a game-screen dialog. It disables and dims the action button and the
 * five other buttons, then animates the progress bar to 100 over a random duration. An
 * AnimationEndListener2, given the activity, bar, dialog, button, cost, label and key, takes over
 * when the animation ends. Taps are debounced through Activity_oyun_ekran's static lastActionTime.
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

public final class ProgressActionClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final ImageButton actionBtn;
    public final Button setA;
    public final Button setB;
    public final Button setC;
    public final Button setD;
    public final Button setE;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final int cost;
    public final String label;
    public final String keyName;

    public ProgressActionClickListener(final Activity_oyun_ekran host, final ImageButton button,
                                final Button a, final Button b, final Button c, final Button d, final Button e,
                                final ProgressBar progress, final Dialog dlg, final int price,
                                final String title, final String slotKey) {
        activity = host;
        actionBtn = button;
        setA = a;
        setB = b;
        setC = c;
        setD = d;
        setE = e;
        progressBar = progress;
        dialog = dlg;
        cost = price;
        label = title;
        keyName = slotKey;
    }

    @Override
    public void onClick(View v) {
        try {
            // Taps less than 700 ms after the last recorded action are ignored.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 700) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // The buttons are disabled first so no second action can start while the bar
                    // is running.
                    actionBtn.setEnabled(false);
                    setA.setEnabled(false);
                    setB.setEnabled(false);
                    setC.setEnabled(false);
                    setD.setEnabled(false);
                    setE.setEnabled(false);

                    // Alpha 0.4 only changes how the buttons look; the setEnabled calls above are
                    // what block taps.
                    actionBtn.setAlpha((float) .4);
                    setA.setAlpha((float) .4);
                    setB.setAlpha((float) .4);
                    setC.setAlpha((float) .4);
                    setD.setAlpha((float) .4);
                    setE.setAlpha((float) .4);

                    progressBar.setVisibility(View.VISIBLE);
                    // The bar fills over 2000 to 4000 ms, for example 3100 ms for a roll of 3100.
                    int duration = GameUtils.randomInRange(2000, 4000);
                    // With a single target value, the animator runs from the bar's current
                    // progress up to 100.
                    ObjectAnimator progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                    progressAnimation.setDuration(duration);
                    progressAnimation.start();
                    // The listener is added right after start(), which still works because the end
                    // event arrives only after at least 2000 ms.
                    progressAnimation.addListener(
                            new AnimationEndListener2(activity, progressBar, dialog, actionBtn, cost, label, keyName)
                    );
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
