/*
 * Runs a dialog action for one of two screens, picked by kind. Kind 0 opens Activity_gizli's
 * weapon load dialog for the given button. Any other value buys technology argument[2] on
 * Activity_ortak2 and then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_gizli;
import com.valralor.Activity_ortak2;

public final class DialogClickListener3 implements View.OnClickListener {
	public final int kind;
	public final ui.BaseActivity activity;
	/**
	 * Both Object fields are cast outside any try: to ImageButton and String for kind 0, and to
	 * int[] and Dialog otherwise. A mismatch throws ClassCastException out of onClick.
	 */
	public final Object argument;
	public final Object dialog;

	@Override
    public final void onClick(View view) {
		// kind selects the screen whose action this listener runs
		switch (kind) {
			case 0: {
				Activity_gizli activity = (Activity_gizli) this.activity;
                ImageButton button = (ImageButton) argument;
                String extra = (String) dialog;
				// Unlike the other branch, this one has no click-time check and no try, so each
				// tap opens the dialog and any exception propagates.
				activity.showWeaponLoadDialog(button, 3, "14090000", extra);
				return;
			}
			default: {
				Activity_ortak2 activity = (Activity_ortak2) this.activity;
				int[] argument = (int[]) this.argument;
                Dialog dialog = (Dialog) this.dialog;

				try {
					long currentTimeMillis = SystemClock.elapsedRealtime();
					if (currentTimeMillis - Activity_ortak2.previousTime >= 600L) {
						Activity_ortak2.previousTime = SystemClock.elapsedRealtime();
						// argument needs at least 3 entries. tekno_al runs before dismiss, so
						// if it throws, the dialog stays open.
						activity.tekno_al(argument[2]);
						dialog.dismiss();
					}
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
			}
		}
	}

	public DialogClickListener3(ui.BaseActivity activity, Object argument, Object dialog, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.argument = argument;
		this.dialog = dialog;
	}
}
