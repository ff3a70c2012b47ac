/*
 * Closes a dialog or asks to quit, depending on the type code. Each type checks its own activity's
 * static last-click timestamp with its own window. Type 0 closes a Dialog with a 200 ms window,
 * type 1 closes a Dialog with a 500 ms window, and any other type calls showQuitDialog on an
 * Activity_fabrika.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_fabrika;
import com.valralor.Activity_madenler;
import com.valralor.Activity_oyun_ekran;

public final class DismissClickListener implements View.OnClickListener{

	private final int type;
    private final Object target;

    public DismissClickListener(int type,Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
	public void onClick(View v) {
		switch (type) {
		case 0: {
			// The target must match the type. This cast runs before the try, so a mismatched
			// target throws out of onClick instead of being logged.
			Dialog dialog=(Dialog) target;
			
				try {
					// Type 0 uses Activity_madenler.sonTiklamaZamani with a 200 ms window, which
					// is shorter than the other branches.
					if (SystemClock.elapsedRealtime() - Activity_madenler.sonTiklamaZamani < 200L) {
						return;
					}
					Activity_madenler.sonTiklamaZamani = SystemClock.elapsedRealtime();

					dialog.dismiss();
				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}
				break;
			}

			case 1: {
				Dialog dialog=(Dialog) target;
			
				try {
					if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 500L) {
						return;
					}
					Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

					dialog.dismiss();
				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}
				break;
			}
		default: {
			// Any type other than 0 or 1 lands here, so the target must then be an
			// Activity_fabrika.
			Activity_fabrika a=(Activity_fabrika) target;
			try{
				
				if(SystemClock.elapsedRealtime()-Activity_fabrika.elapsedTicks<500){
					return;
				}
				Activity_fabrika.elapsedTicks=SystemClock.elapsedRealtime();

				a.showQuitDialog();
			}catch(Exception e){
				GameUtils.logError(e.getMessage());
			}
			break;
		}

		}
	}
}
