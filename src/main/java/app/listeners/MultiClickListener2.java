/*
 * Handles a click for one of three targets, picked by kind. Kind 0 opens Activity_adamlar's skill
 * dialog, kind 1 runs the mobilization roll on Activity_seferberlik, and any other value dismisses
 * a Dialog. Each branch ignores clicks that come too soon after the last accepted one, measured
 * against a static timestamp on the matching activity class. The windows are 500, 500 and 640 ms.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;
import com.valralor.Activity_seferberlik;
import com.valralor.Activity_vergiler;
import com.valralor.R;

public final class MultiClickListener2 implements View.OnClickListener {
	public final int kind;
	/**
	 * Each branch casts target outside the try, to Activity_adamlar, Activity_seferberlik or
	 * Dialog; a target of the wrong type throws ClassCastException out of onClick.
	 */
	public final Object target;

	@Override
    public final void onClick(View view) {
		// kind selects the screen whose action this listener runs
		switch (kind) {
			case 0: {
    Activity_adamlar activity = (Activity_adamlar) target;
    try { long currentTimeMillis = SystemClock.elapsedRealtime(); if (currentTimeMillis - Activity_adamlar.lastTick >= 500L) {
                    Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                    activity.showSkillDialog();
                } } catch (Exception hata) { GameUtils.logError(hata.getMessage()); }
    return;
}
			case 1: {
				Activity_seferberlik activity = (Activity_seferberlik) target;
				try {
					long currentTime = SystemClock.elapsedRealtime();
					if (currentTime - Activity_seferberlik.lastClickTime >= 500L) {
    Activity_seferberlik.lastClickTime = SystemClock.elapsedRealtime();
    GameHelper helper = new GameHelper(activity);
    // A seek bar at 0 shows only the gun_sec toast; nothing is stored and updateStatus is not
    // called.
    if (activity.xml_seferr7954_seek.getProgress() > 0) {
        // Only draws above 37 take the branch that stores ordu_seferberlik; the rest store a
        // sys_izin_sefer value instead.
        if (GameUtils.randomInRange(1, 100) > 37) {
            int days = GameUtils.randomInRange(30000, 200000);
            int casualties = GameUtils.randomInRange(2, 7);
            // Example: progress 5, days 45000 and casualties 3 give "1#5#45000#3".
            String result = "1" + "#" + activity.xml_seferr7954_seek.getProgress() + "#" + days + "#" + casualties;
            // Each preference write has its own try, so a failed write is logged and the toast and
            // updateStatus still run.
            try { SharedPreferences.Editor orduEditor = activity.getSharedPreferences("dat2854911639623", 0).edit(); orduEditor.putString("ordu_seferberlik", result); orduEditor.apply(); } catch (Exception hata) { GameUtils.logError(hata.getMessage()); }
            String message = activity.getResources().getString(R.string.sefer4681726_b1);
            helper.showMessageToast(message, true);
        } else {
            int morale = GameUtils.randomInRange(7, 15);
            try { SharedPreferences.Editor seferEditor = activity.getSharedPreferences("dat2854911639623", 0).edit(); seferEditor.putString("sys_izin_sefer", String.valueOf(morale)); seferEditor.apply(); } catch (Exception hata) { GameUtils.logError(hata.getMessage()); }
            String message = activity.getResources().getString(R.string.sefer4681726_b2);
            helper.showMessageToast(message, false);
        }
        activity.updateStatus();
    } else {
        String message = activity.getResources().getString(R.string.gun_sec);
        helper.showMessageToast(message, false);
    }
}
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
				return;
			}
			default: {
    Dialog dialog = (Dialog) target;
    try { long currentTimeMillis = SystemClock.elapsedRealtime(); if (currentTimeMillis - Activity_vergiler.lastClickTime >= 640L) {
                    Activity_vergiler.lastClickTime = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                } } catch (Exception hata) { GameUtils.logError(hata.getMessage()); }
}
		}
	}

	public MultiClickListener2(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
