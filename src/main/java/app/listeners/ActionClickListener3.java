/*
 * Handles a click for one of two screens, picked by kind. Kind 0 refreshes Activity_ekle's tactic
 * buttons at price index 1. Any other value refreshes one Activity_savunma button with slot 9 and
 * labels[3]. Each branch ignores clicks that come too soon after the last accepted one, measured
 * against a static timestamp on that activity class.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_savunma;

public final class ActionClickListener3 implements View.OnClickListener {
	public final int kind;
	public final ui.BaseActivity activity;
	/**
	 * Held as Object so one class serves both screens: a Button[] when kind is 0, a single Button
	 * otherwise.
	 */
	public final Object buttons;
	/**
	 * The runtime array type must match kind: TextView[] for 0 and String[] otherwise. The casts
	 * sit outside the try, so a mismatch throws ClassCastException out of onClick.
	 */
	public final Object[] labels;

	@Override
    public final void onClick(View view) {
		// kind selects the screen whose action this listener runs
		switch (kind) {
			case 0: {
				Activity_ekle activity = (Activity_ekle) this.activity;
                Button[] buttons = (Button[]) this.buttons;
                TextView[] labels = (TextView[]) this.labels;
				try {
					long currentTimeMillis = SystemClock.elapsedRealtime();
					// Example: the last accepted click was at 1000 ms and a new one comes at 1300
					// ms. That gives 300 < 400, so the click is ignored and the timestamp is not
					// moved.
					if (currentTimeMillis - Activity_ekle.lastClickTime >= 400L) {
    Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
    int mode = 1;
    String tag = "AA";
    // mode 1 is both the price index and the mode passed on, so taktik_fiyatlar needs at least 2
    // entries. An out-of-range index is caught and logged.
    String cost = activity.taktik_fiyatlar[mode];
    activity.updateTacticButtons(tag, buttons, labels, mode, cost);
}
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
				return;
			}
			default: {
				Activity_savunma activity = (Activity_savunma) this.activity;
				Button button = (Button) buttons;
                String[] labels = (String[]) this.labels;
				try {
					long currentTimeMillis = SystemClock.elapsedRealtime();
					if (currentTimeMillis - Activity_savunma.lastClickTime >= 500L) {
    Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();
    int slot = 9;
    String tag = "AA";
    // labels needs at least 4 entries; a shorter array throws inside the try and is only logged.
    String label = labels[3];
    activity.butonYenile(tag, slot, button, label);
}
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
			}
		}
	}

	public ActionClickListener3(ui.BaseActivity activity, Object buttons, Object[] labels, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.buttons = buttons;
		this.labels = labels;
	}
}
