/*
 * Handles two unrelated taps chosen by kind, unpacking the generic fields by casting. Kind 0
 * treats them as Activity_polis, image buttons, text views and a TextView; after a 450 ms debounce
 * it applies option state "ARABA" with the first manPerArray entry and amount 10. Any other kind
 * treats them as Activity_ulkeler, two Buttons and a Dialog. After a 500 ms debounce it saves a
 * new "bm_durum" record, disables and dims both buttons, shows a report and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_polis;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

public final class VoteClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity owner;
    public final Object views;
    public final Object labels;
    public final KeyEvent.Callback dialog;

    /**
     * The last parameter is typed KeyEvent.Callback, which both Dialog and View implement. That
     * lets it carry the TextView for kind 0 and the Dialog for any other kind.
     */
    public VoteClickListener(BaseActivity owner, Object views, Object labels, KeyEvent.Callback dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.views = views;
        this.labels = labels;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        switch (this.kind) {
            case 0:
                Activity_polis activity_polis = (Activity_polis) this.owner;
                ImageButton[] imageButtonArr = (ImageButton[]) this.views;
                TextView[] textViewArr = (TextView[]) this.labels;
                TextView textView = (TextView) this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime >= 450) {
                        Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                        // The arguments differ from OptionPurchaseListener's call: the first
                        // manPerArray entry, amount 10 and category "ARABA".
                        activity_polis.applyOptionState("AA", activity_polis.manPerArray[0], 10, "ARABA", imageButtonArr, textViewArr, textView);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            default:
                Activity_ulkeler activity_ulkeler = (Activity_ulkeler) this.owner;
                Button button = (Button) this.views;
                Button button2 = (Button) this.labels;
                dialog = (Dialog) this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 500) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        try {
                            // The record is #-separated: "OYLAMA", a randomInRange(2, 5) value, 6,
                            // a randomInRange(10, 20) value, 0, the country index, 5 and 30. For
                            // example, rolls 3 and 14 with country 7 give
                            // "OYLAMA#3#6#14#0#7#5#30".
                            activity_ulkeler.savePreference("bm_durum", "OYLAMA" + "#" + GameUtils.randomInRange(2, 5) + "#6#" + GameUtils.randomInRange(10, 20) + "#0#" + activity_ulkeler.countryIndex + "#5#30");
                        } catch (Exception e2) {
                            GameUtils.logError(e2.getMessage());
                        }
                        // A failed save is caught above, so the buttons are still disabled and the
                        // report and dismiss still run after a logged save error.
                        button.setEnabled(false);
                        button.setAlpha(0.4f);
                        button2.setEnabled(false);
                        button2.setAlpha(0.4f);
                        // The report is shown before the dialog is dismissed; if showReport
                        // throws, the dialog stays open and the error is logged.
                        activity_ulkeler.showReport(activity_ulkeler.getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    GameUtils.logError(e3.getMessage());
                    return;
                }
        }
    }
}
