/*
 * Handles a click on the prison screen's upgrade control. After a 500 ms double-click guard shared
 * through a static field on the activity class, it passes a fixed type, id 8, the 'TEKNO' slot and
 * the price upgradePrices[1] to handleUpgrade, along with the buttons and labels it was built
 * with.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_hapis;

public final class PrisonClickListener implements View.OnClickListener
{
	public final Activity_hapis activity;
	public final ImageButton[] buttons;
	public final TextView[] texts;
	public final TextView label;

    public PrisonClickListener(Activity_hapis activity, ImageButton[] buttons, TextView[] texts, TextView label)
    {
	   this.activity = activity;
       this.buttons = buttons;
       this.texts = texts;
       this.label = label;
    }

    @Override
    public final void onClick(View v)
    {
	final Activity_hapis activity = this.activity;
	final ImageButton[] buttons = this.buttons;
	final TextView[] texts = this.texts;
	final TextView label = this.label;
	int ZERO = Activity_hapis.ZERO; try {
	// The timestamp is saved before the upgrade, so an upgrade that throws still blocks repeats
	// for 500 ms.
	if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime < 500) return; Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
    String tip="AA";
    int tipID=8;
	String tipYuvaDavulcu="TEKNO";
    String tipEfsaneFiyat = activity.upgradePrices[1];
	activity.handleUpgrade(tip, tipEfsaneFiyat, tipID, tipYuvaDavulcu, buttons, texts,   label);
} catch (Exception exe) {
	GameUtils.logError(exe.getMessage());
}
    }
}
