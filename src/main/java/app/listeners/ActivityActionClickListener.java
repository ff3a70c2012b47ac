/*
 * Routes a click to one of two activity actions chosen by type, after a 500 ms double-click guard
 * kept in a static timestamp on the target activity class. Type 0 expects an Activity_gocmen with
 * two TextViews and calls satinal. Any other type expects an Activity_kurulus_ekran, a String
 * array and a Dialog, and calls fn_banka_aktar.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_kurulus_ekran;
import ui.BaseActivity;

public final class ActivityActionClickListener implements View.OnClickListener {
	public final int type;
	public final BaseActivity activity;
	public final Object data;
	public final KeyEvent.Callback view;

	public ActivityActionClickListener(BaseActivity activity, Object data, KeyEvent.Callback view, int type) {
		this.type = type;
		this.activity = activity;
		this.data = data;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		switch (type) {
			case 0:
				// These casts run outside the try, so the caller must pass matching types for the
				// chosen branch or the click throws.
				final Activity_gocmen activityGocmen = (Activity_gocmen) activity;
				final TextView pasguck = (TextView) data;
				final TextView pasguck2 = (TextView) view;
				try {
					if (SystemClock.elapsedRealtime() - Activity_gocmen.lastClickTime < 500L)
						return;
					Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();
					activityGocmen.satinal(4, 8, pasguck, pasguck2);
				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}
				break;
			default:
				final Activity_kurulus_ekran activityKurulusEkran = (Activity_kurulus_ekran) activity;
				final String[] cusSend_kurulus = (String[]) data;
				final Dialog cusSend = (Dialog) view;
				try {

					if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama < 500L)
						return;
					Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
					// Only element 2 of the array is read, so it needs at least three entries; a
					// shorter one throws inside the try and is only logged.
					activityKurulusEkran.fn_banka_aktar(cusSend_kurulus[2], cusSend, activityKurulusEkran.xml_oyun_info);
				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}
				break;
		}
	}
}
