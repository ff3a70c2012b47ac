/*
 * Dispatches a click by type, casting target to what that type needs. Type 0 dismisses a Dialog
 * immediately, and type 1 opens the conquest dialog on an Activity_istatistik behind a 500 ms
 * guard. Any other value triggers back navigation on an Activity_puan_durumu behind a 400 ms
 * guard.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_istatistik;
import com.valralor.Activity_puan_durumu;

public final class ScreenActionClickListener implements View.OnClickListener {
	public final int type;
	public final Object target;

	public ScreenActionClickListener(int type, Object target) { 
		this.type = type;  
		this.target = target; 
	}

	@Override public void onClick(View view) {
		switch (type) {
			case 0:
				// Unlike the other branches this has no try, so a target that is not a Dialog
				// throws out of onClick.
				Dialog tc_sy_y0 = (Dialog) this.target;
				tc_sy_y0.dismiss();
			break;
        	case 1:
				Activity_istatistik statsActivity = (Activity_istatistik) target;
				try {
					if (SystemClock.elapsedRealtime() - Activity_istatistik.pendingTimestamp < 500L) return;
					Activity_istatistik.pendingTimestamp = SystemClock.elapsedRealtime();

					statsActivity.showConquestDialog();
				}
				catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}
			break;
        	default:
				Activity_puan_durumu scoreActivity = (Activity_puan_durumu) target;
				try {
					if (SystemClock.elapsedRealtime() - Activity_puan_durumu.lastClickTime < 400L)
						return;
					Activity_puan_durumu.lastClickTime = SystemClock.elapsedRealtime();

					scoreActivity.onBackPressed();
				}
				catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}
			break;
        }
    }
}
