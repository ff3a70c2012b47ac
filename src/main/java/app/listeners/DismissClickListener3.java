/*
 * Dismisses a dialog behind a double-click guard whose window and timestamp depend on type. Type 0
 * uses Activity_kurulus_ekran.fn_cift_tiklama with 500 ms; any other value uses
 * Activity_oyun_ekran.lastActionTime with 900 ms.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_oyun_ekran;

public final class DismissClickListener3 implements View.OnClickListener {
	public final int type;
	public final Dialog dialog;

	public DismissClickListener3(Dialog d, int type) { this.dialog = d;  this.type = type; }

	@Override
	public void onClick(View view) {
        switch (type) {
            case 0:
                Dialog difficultyDialog = dialog;
                try {
                    // This is the same field ActivityActionClickListener checks, so a click there
                    // within 500 ms also blocks this dismiss, and the other way round.
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama < 500L)
                        return;

                    Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();

                    difficultyDialog.dismiss();
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Dialog profileDialog = dialog;
                try {
                    // The 900 ms window is longer than the ones other listeners apply to this
                    // shared timestamp, so a recent action elsewhere can swallow this click.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 900L)
                        return;
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    profileDialog.dismiss();
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
        }
	}
}
