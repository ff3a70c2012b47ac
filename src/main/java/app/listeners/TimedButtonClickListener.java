/*
 * Starts a timed action from a game-screen dialog. After a 700 ms debounce on
 * Activity_oyun_ekran.lastActionTime, it disables and dims an image button and five buttons, shows
 * a progress bar and animates it to 100 over a random 1500..1600 ms. The follow-up work is handed
 * to PrisonAnimationListener2 along with the activity, bar, dialog, image button, amount and
 * key/value pair. Nothing in this class turns the controls back on, so that is left to the
 * animation listener or to whatever replaces the dialog.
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

public final class TimedButtonClickListener implements View.OnClickListener {
    private final Button button1;
    private final Button button2;
    private final Button button3;
    private final Button button4;
    private final Button button5;
    private final String dataKey;
    private final String dataValue;
    private final Activity_oyun_ekran game;
    private final int amount;
    private final Dialog dialog;
    private final ImageButton imageButton;
    private final ProgressBar progressBar;

    public TimedButtonClickListener(Activity_oyun_ekran game, ImageButton imageButton, Button button1, Button button2, Button button3, Button button4,
                                Button button5, ProgressBar progressBar, Dialog dialog,
                                int amount, String dataKey, String dataValue) {
        this.game = game;
        this.imageButton = imageButton;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.amount = amount;
        this.dataKey = dataKey;
        this.dataValue = dataValue;
    }

    @Override
    public void onClick(View view) {
        {
                    Activity_oyun_ekran self = game;
                    ImageButton imageButton = this.imageButton;
                    Button button1 = this.button1;
                    Button button2 = this.button2;
                    // The local names are shifted: button4 holds the third button, button5 the
                    // fourth and button6 the fifth, and all five are handled the same way.
                    Button button4 = this.button3;
                    Button button5 = this.button4;
                    Button button6 = this.button5;
                    ProgressBar progressBar = this.progressBar;
                    Dialog dialog = this.dialog;
                    int amount = this.amount;
                    String key = dataKey;
                    String value = dataValue;

                    self.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime) >= 700L) {
                            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                            try {
                                // The controls are disabled before the animation starts, so none
                                // can be tapped while it runs, and alpha 0.4 shows them as
                                // inactive.
                                imageButton.setEnabled(false);
                                button1.setEnabled(false);
                                button2.setEnabled(false);
                                button4.setEnabled(false);
                                button5.setEnabled(false);
                                button6.setEnabled(false);
                                imageButton.setAlpha(0.4f);
                                button1.setAlpha(0.4f);
                                button2.setAlpha(0.4f);
                                button4.setAlpha(0.4f);
                                button5.setAlpha(0.4f);
                                button6.setAlpha(0.4f);
                                progressBar.setVisibility(View.VISIBLE);
                                int duration = GameUtils.randomInRange(1500, 1600);
                                // This animates the progress property from its current value up to
                                // 100; the starting progress is not reset here.
                                ObjectAnimator ofInt = ObjectAnimator.ofInt(progressBar, "progress", new int[]{100});
                                ofInt.setDuration(duration);
                                ofInt.start();
                                // amount, key and value are used only by passing them to
                                // PrisonAnimationListener2, together with the bar, dialog and
                                // image button.
                                ofInt.addListener(new PrisonAnimationListener2(self, progressBar, dialog, imageButton, amount, key, value));

                            } catch (Exception e2) {
                                GameUtils.logError(e2.getMessage());
                            }
                        }

                    } catch (Exception e3) {
                        GameUtils.logError(e3.getMessage());
                    }
                    return;
                }

    }
}
