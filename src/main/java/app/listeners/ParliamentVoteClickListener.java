/*
 * Handles clicks for two screens, chosen by kind. Kind 0 handles a parliament dialog on
 * Activity_meclis_sayfa. When at least one of six checkboxes is ticked, it adds a random reward to
 * a stored vote field, records a random cost, closes the dialog and refreshes the status. Any
 * other kind forwards a set of views to Activity_oyun_ekran.populateFilteredSpinner. The
 * constructor's loosely typed fields are cast per kind, so callers must pass widgets that match
 * the kind.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_meclis_sayfa;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

import ui.BaseActivity;

public final class ParliamentVoteClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    /**
     * Kind 0 stores six CheckBoxes here and in the next five fields. This works because CheckBox
     * extends TextView, so titleView and messageView can hold them. The other kind stores an
     * ImageButton array, a Spinner, two TextViews, an ImageView and a LinearLayout.
     */
    public final Object firstBox;
    public final View secondBox;
    public final TextView titleView;
    public final TextView messageView;
    public final View fifthView;
    public final View sixthView;
    /**
     * Both Dialog and View implement KeyEvent.Callback, so this one field can hold the kind 0
     * Dialog or the other kind's ImageButton.
     */
    public final KeyEvent.Callback dialog;

    public ParliamentVoteClickListener(BaseActivity activity,
                                       Object firstBox,
                                       View secondBox,
                                       TextView titleView,
                                       TextView messageView,
                                       View fifthView,
                                       View sixthView,
                                       KeyEvent.Callback dialog,
                                       int kind) {
        this.kind = kind;
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.titleView = titleView;
        this.messageView = messageView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Activity_meclis_sayfa activity = (Activity_meclis_sayfa) this.activity;
                CheckBox firstBox = (CheckBox) this.firstBox;
                CheckBox secondBox = (CheckBox) this.secondBox;
                CheckBox thirdBox = (CheckBox) this.titleView;
                CheckBox fourthBox = (CheckBox) this.messageView;
                CheckBox fifthBox = (CheckBox) this.fifthView;
                CheckBox sixthBox = (CheckBox) this.sixthView;
                Dialog dialog = (Dialog) this.dialog;
                try {
                    // A 600 ms throttle on Activity_meclis_sayfa.lastClickTime. The timestamp is
                    // set before the work, so a click that fails still counts.
                    if (SystemClock.elapsedRealtime() - Activity_meclis_sayfa.lastClickTime >= 600L) {
                        Activity_meclis_sayfa.lastClickTime = SystemClock.elapsedRealtime();
                        GameHelper messageDialog = new GameHelper(activity);
                        // With no box checked, only a hint is shown. The dialog stays open and
                        // nothing is saved.
                        if (!firstBox.isChecked() && !secondBox.isChecked() && !thirdBox.isChecked() && !fourthBox.isChecked() && !fifthBox.isChecked() && !sixthBox.isChecked()) {
                            messageDialog.showMessageToast(activity.getResources().getString(R.string.vaat_info), false);
                        } else {
                            // Which boxes are checked does not change the outcome. Any one or more
                            // of them gives the same random cost and reward.
                            int voteCost = GameUtils.randomInRange(3, 6);
                            int reward = GameUtils.randomInRange(7, 12);
                            // A missing setting defaults to "0#0#0", so the first vote starts
                            // field 1 from 0.
                            String controlState = activity.getSharedPreferences("dat2854911639623", 0).getString("meclis_kontrol_sistem", "0#0#0");
                            long currentVotePoints = Long.parseLong(GameUtils.splitHash(controlState, 1));
                            // Example: if field 1 reads 5 and the reward is 9, field 1 becomes 14.
                            // Field 2 is overwritten with the cost, not added to.
                            controlState = GameUtils.replaceSplitItem(1, controlState, "#", String.valueOf(currentVotePoints + reward));
                            controlState = GameUtils.replaceSplitItem(2, controlState, "#", String.valueOf(voteCost));
                            activity.saveSetting("meclis_kontrol_sistem", controlState);
                            dialog.dismiss();
                            messageDialog.showMessageToast(activity.getResources().getString(R.string.vaat_msg1) + "\n" + activity.getResources().getString(R.string.vaat_msg3) + "+" + reward, true);
                            // The refresh comes after saving so that the status reads the updated
                            // value.
                            activity.refreshStatus();
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            }
            default: {
                Activity_oyun_ekran activity = (Activity_oyun_ekran) this.activity;
                ImageButton[] buttons = (ImageButton[]) this.firstBox;
                Spinner spinner = (Spinner) this.secondBox;
                TextView title = (TextView) this.titleView;
                TextView subtitle = (TextView) this.messageView;
                ImageView image = (ImageView) this.fifthView;
                LinearLayout box = (LinearLayout) this.sixthView;
                ImageButton button = (ImageButton) this.dialog;
                // This branch has no throttle and no try. It delegates straight to
                // populateFilteredSpinner with 0 and the stored views, so exceptions thrown there
                // propagate to the caller.
                activity.populateFilteredSpinner(0, buttons, spinner, title, subtitle, image, box, button);
                return;
            }
        }
    }
}
