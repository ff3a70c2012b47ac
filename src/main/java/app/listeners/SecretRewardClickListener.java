/*
 * Finishes a secret mission. It credits a random share of the mission amount to a stored balance,
 * resets the mission record, refreshes the screen and reports the remainder in a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.valralor.Activity_gizli;
import com.valralor.R;

public final class SecretRewardClickListener implements View.OnClickListener {

    private final Activity_gizli activity;
    private final Dialog dialog;

    public SecretRewardClickListener(Activity_gizli activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
		// This listener has no debounce, so fast repeated clicks can each run the payout until the
		// dialog closes.
		try {
			SharedPreferences preferences = activity.getSharedPreferences("dat2854911639623", 0);

			// The defaults "0#0" and "0#0#0#0" make both parsed fields 0 when nothing is stored. A
			// non-numeric field throws NumberFormatException, in which case nothing is saved and
			// the dialog stays open.
			String guvenliknt = preferences.getString("gizli_arg2", "0#0");
			String guvenlik = preferences.getString("gizli_gorev_isyan", "0#0#0#0");

			String GZ1 = GameUtils.splitHash(guvenliknt, 1);
			String GZ2 = GameUtils.splitHash(guvenlik, 3);

			// a random share of the mission amount is credited, the rest is reported as lost
			int oran = GameUtils.randomInRange(48, 85);
			// Example: with GZ2 = "1000" and a ratio of 60, if percentOf returns 600, a GZ1 of 200
			// becomes 800. The 400 left over is shown in the toast.
			long GZ5 = GameUtils.percentOf(oran, Long.parseLong(GZ2));
			long GZ6 = Long.parseLong(GZ1) + GZ5;

			activity.savePref("gizli_arg2", GameUtils.replaceSplitItem(1, guvenliknt, "#", String.valueOf(GZ6)));
			// Resetting every field to 0 makes a second payout from the same stored record credit
			// nothing.
			activity.savePref("gizli_gorev_isyan", "0#0#0#0");

			activity.ekran_yenile();
			     long GZ7 = Long.parseLong(GZ2) - GZ5;

			    // The placeholder "11111" in the message resource is replaced with the amount that
			    // was not credited.
			    String alinan = activity.getResources().getString(R.string.tes7413617_msg).replace("11111", String.valueOf(GZ7));

				new GameHelper(activity).showMessageToast(alinan, true);
			dialog.dismiss();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}
}
