/*
 * Resolves an assembly vote in Activity_ordu_genel after a 500 ms debounce. A roll from
 * GameUtils.randomInRange(1, 100) is compared with the stored chance. A roll at or below the
 * chance clears "dunya_meclis", refreshes the status and shows a white report dialog. A higher
 * roll closes the dialog and opens Activity_oyun_son with two end-reason extras. Exceptions are
 * logged.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;

import com.valralor.Activity_ordu_genel;
import com.valralor.Activity_oyun_son;
import com.valralor.R;

public final class AssemblyVoteListener implements View.OnClickListener {
    public final Activity_ordu_genel activity;
    public final int chance;
    public final Dialog dialog;

    public AssemblyVoteListener(Activity_ordu_genel activity, int chance, Dialog dialog) {
        this.activity = activity;
        this.chance = chance;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_ordu_genel activity = this.activity;
        int chance = this.chance;
        Dialog dialog = this.dialog;
        try {
            // ignore taps that come too quickly after the last one
            if (SystemClock.elapsedRealtime() - Activity_ordu_genel.lastClickTime >= 500) {
                Activity_ordu_genel.lastClickTime = SystemClock.elapsedRealtime();
                // The roll is taken before the inner try. With chance 35, a roll of 35 passes and
                // a roll of 36 ends the game.
                int randomInRange = GameUtils.randomInRange(1, 100);
                try {
                    if (randomInRange <= chance) {
                        // The flag is saved as "0" before refreshStatus so that the refreshed
                        // status already reflects the cleared assembly.
                        activity.savePref("dunya_meclis", "0");
                        activity.refreshStatus();
                        dialog.dismiss();
                        MessageDialogFactory reportDialog = new MessageDialogFactory(activity, activity.getResources());
                        SpannableString[] spannableStringArr = new SpannableString[2];
                        // Both spans share the colour and the 0.9 scale. The first ends with a
                        // newline, so the second starts on its own line in the message body.
                        spannableStringArr[0] = GameUtils.makeCenteredSpan(activity.getResources().getString(R.string.meclis579812_asker_iyi) + "\n", "#004d33", 0.9f);
                        spannableStringArr[1] = GameUtils.makeCenteredSpan(activity.getResources().getString(R.string.deta75492661_meclis), "#004d33", 0.9f);
                        reportDialog.showWhiteMessage(false, activity.getResources().getString(R.string.kez571_za4).toUpperCase(), spannableStringArr, R.drawable.meclis_kutu);
                    } else {
                        // the vote failed: the game ends
                        dialog.dismiss();
                        Intent intent = new Intent(activity, Activity_oyun_son.class);
                        // The two extras carry the end reason into Activity_oyun_son. setFlags
                        // replaces any flags already on the intent.
                        intent.putExtra("son_durum1", "oyun_son_asker");
                        intent.putExtra("son_durum2", "YOK");
                        intent.setFlags(67108864);
                        activity.startActivity(intent);
                        // Passing 0 for both animations turns off the transition between the two
                        // screens.
                        activity.overridePendingTransition(0, 0);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
