/*
 * Dispatches a dialog click by kind. With 0 it opens the weapon load dialog on the hidden screen
 * at a fixed price. With any other value it buys the technology at degis[0] on the shared screen
 * and then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_gizli;
import com.valralor.Activity_ortak2;

public final class DialogClickListener2 implements View.OnClickListener {
	public final ui.BaseActivity activity;
	public final Object extra1;
	public final Object extra2;
	public final int kind;

    public DialogClickListener2(ui.BaseActivity activity, Object extra1, Object extra2, int kind) {
	this.kind=kind;
	this.activity = activity;
	this.extra1 = extra1;
	this.extra2 = extra2;
    }

    @Override
    public final void onClick(View v) {
	switch(this.kind){
		case 0:
			{final Activity_gizli activity = (Activity_gizli) this.activity;
			final ImageButton gorselid = (ImageButton) extra1;
			final String aciklama_sefix = (String) extra2;
			// This branch has no double-click guard and no try block around the call.
			activity.showWeaponLoadDialog(gorselid, 1, "5400000", aciklama_sefix);
			break;}
		
		default:
			{final Activity_ortak2 activity = (Activity_ortak2) this.activity;
			int[] degis = (int[]) extra1;
			Dialog _dialog = (Dialog) extra2;
			int zero = Activity_ortak2.ZERO; try {
	// This branch uses a 600 ms window, longer than the 500 ms of the other listeners. The time is
	// saved before the purchase, so a failed purchase still blocks repeats.
	if (SystemClock.elapsedRealtime() - Activity_ortak2.previousTime < 600) return; Activity_ortak2.previousTime = SystemClock.elapsedRealtime();
	activity.tekno_al(degis[0]);
	_dialog.dismiss();
} catch (Exception exe) {
	GameUtils.logError(exe.getMessage());
}}
			break;
	}

    }
}
