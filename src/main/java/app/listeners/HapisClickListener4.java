/*
 * Starts the upgrade for slot 10 ("TEKNO") on Activity_hapis, passing its price upgradePrices[3]
 * plus the buttons and labels to handleUpgrade. Clicks within 500 ms of the last accepted one,
 * shared through the static Activity_hapis.lastClickTime, are ignored.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_hapis;

public final class HapisClickListener4 implements View.OnClickListener {
	public final Activity_hapis activity;
	public final ImageButton[] buttons;
	public final TextView[] labels;
	public final TextView label;

	public HapisClickListener4(Activity_hapis activity, ImageButton[] buttons, TextView[] labels, TextView label) {
		this.activity = activity;
		this.buttons = buttons;
		this.labels = labels;
		this.label = label;
	}

	@Override
    public final void onClick(View view) {
		Activity_hapis activity = this.activity;
        ImageButton[] buttons = this.buttons;
        TextView[] labels = this.labels;
        TextView label = this.label;
		try {
			long currentTimeMillis = SystemClock.elapsedRealtime();
			if (currentTimeMillis - Activity_hapis.lastClickTime >= 500L) {
    Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
    String tag = "AA";
    // upgradePrices needs at least 4 entries; a shorter array throws here and is only logged, so
    // handleUpgrade is skipped.
    String price = activity.upgradePrices[3];
    int slot = 10;
    String label2 = "TEKNO";
    activity.handleUpgrade(tag, price, slot, label2, buttons, labels, label);
}
		} catch (Exception hata) {
			GameUtils.logError(hata.getMessage());
		}
	}
}
