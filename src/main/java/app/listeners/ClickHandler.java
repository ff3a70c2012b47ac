/*
 * Routes one click to a method on one of four screens, chosen by kind, after casting the stored
 * target and two payloads to the types that screen needs. Kinds 0 and 2 and the default branch
 * drop a click that comes within 500 ms of the last accepted one. They use a static timestamp on
 * the target screen's class, so every handler aimed at that screen shares one throttle. Exceptions
 * inside those branches' try blocks are logged, not thrown.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_gizli;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_savunma;

public final class ClickHandler implements View.OnClickListener {

	public final ui.BaseActivity target;
	public final Object first;
	public final Object second;
	/**
	 * Chooses the branch: 0, 1 and 2 match exactly, and any other value takes the default branch,
	 * which expects an Activity_savunma target.
	 */
	public final int kind;
	
	public ClickHandler(ui.BaseActivity target, Object first, Object second, int kind) {
		this.kind = kind;
		this.target = target;
		this.first = first;
		this.second = second;
	}


	@Override
	public final void onClick(View v) {
		switch(kind) {
			case 0: {
				final Activity_ekle target = (Activity_ekle)this.target;
				// The casts come before the try, so a payload of another type throws
				// ClassCastException out of onClick instead of being logged.
				final ImageButton[] first = (ImageButton[])this.first;
				final TextView[] second = (TextView[])this.second;
				try {
					final long currentTime = SystemClock.elapsedRealtime();
					// currentTime is just the number of milliseconds since
					// the device restarted
					if (currentTime-Activity_ekle.lastClickTime < 500) {
					} else {
						// The stamp is stored before the call, so a call that then throws still
						// counts as accepted. A click at 10,000 ms sets it, one at 10,300 ms is
						// dropped (300 < 500), and one at 10,600 ms passes.
						Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
						target.updateCommanderButtons("AA", first, second, 1, target.komutan_fiyatlar[1]);
					}
				} catch (Exception e) {
					GameUtils.logError( e.getMessage());
				}
				
			}
			break;
			case 1: {
				final Activity_gizli target = (Activity_gizli)this.target;
				final ImageButton first = (ImageButton)this.first;
				final String second = (String)this.second;
				// This branch has neither the 500 ms throttle nor a try block.
				target.showWeaponLoadDialog(first, 9, "43500000", second);
			}
			break;
			case 2: {
				final Activity_kurulus_ekran target = (Activity_kurulus_ekran)this.target;
				final String[] first = (String[])this.first;
				final Dialog second = (Dialog)this.second;
				try {
					final long currentTime = SystemClock.elapsedRealtime();
					if (currentTime-Activity_kurulus_ekran.fn_cift_tiklama < 500) {
					} else {
						Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
						// first needs at least six elements; a shorter array is caught and logged.
						target.fn_invest(3, 5, first[5], second, 1);
					}
				} catch (Exception e) {
					GameUtils.logError( e.getMessage());
				}
			}
			break;
			default: {
				final Activity_savunma target = (Activity_savunma)this.target;
				final Button first = (Button)this.first;
				final String[] second = (String[])this.second;
				try {
					final long currentTime = SystemClock.elapsedRealtime();
					if (currentTime-Activity_savunma.lastClickTime < 500) {
					} else {
						Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();
						target.butonYenile("AA", 2, first, second[1]);
					}
				} catch (Exception e) {
					GameUtils.logError( e.getMessage());
				}
			}
			break;
		}
	}
}
