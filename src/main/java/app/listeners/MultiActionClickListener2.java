/*
 * Dispatches one click to one of five activities, chosen by the type code. The two Object
 * arguments are cast to the types that branch expects: button and label arrays, an image button
 * and a string, an options array and a dialog, an int array and a dialog, or a button and a string
 * array. Most branches debounce through their activity's static timestamp and record the time
 * before acting, so an action that throws still blocks clicks for the rest of the window.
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
import com.valralor.Activity_ortak2;
import com.valralor.Activity_savunma;
import ui.BaseActivity;

public final class MultiActionClickListener2 implements View.OnClickListener {

    private final int type;
    private final Object firstArg;
	private final Object secondArg;
	private final BaseActivity target;
	
    /**
     * l1 becomes firstArg and l2 becomes secondArg. What each must hold depends entirely on the
     * type.
     */
    public MultiActionClickListener2(BaseActivity target, Object l1, Object l2, int type) {
        this.type = type;
        this.target = target;
        this.firstArg = l1;
		this.secondArg = l2;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                Activity_ekle a = (Activity_ekle) target;
                // These casts run before the try, so argument types that don't match type 0 throw
                // out of onClick instead of being logged.
                Button[] buttons = (Button[]) firstArg;
                TextView[] labels = (TextView[]) secondArg;

                try {
                    if (SystemClock.elapsedRealtime() - Activity_ekle.lastClickTime >= 400L) {
                        Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();

                        a.updateSoldierButtons("AA", buttons, labels, 0, "ordu_seviye_guc");
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            }

            case 1: {
                // Type 1 has no debounce and no try. The call runs on every click, and any
                // exception propagates to the caller.
                Activity_gizli a = (Activity_gizli) target;
                ImageButton button = (ImageButton) firstArg;
                String label = (String) secondArg;
                a.showWeaponLoadDialog(button, 6, "30400000", label);
                break;
            }

            case 2: {
                Activity_kurulus_ekran a = (Activity_kurulus_ekran) target;
                // options must hold at least 3 entries, because index 2 is passed to fn_invest.
                String[] options = (String[]) firstArg;
                Dialog dialog = (Dialog) secondArg;

                try {
                    // The 500 ms window uses fn_cift_tiklama, the same field used by
                    // InfoClickListener2 and MixedClickListener.
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500L) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();

                        a.fn_invest(3, 2, options[2], dialog, 1);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            }

            case 3: {
                Activity_ortak2 a = (Activity_ortak2) target;
                int[] numbers = (int[]) firstArg;
                Dialog dialog = (Dialog) secondArg;

                try {
                    if (SystemClock.elapsedRealtime() - Activity_ortak2.previousTime >= 600L) {
                        Activity_ortak2.previousTime = SystemClock.elapsedRealtime();

                        // numbers must hold at least 6 entries. The dialog closes only if
                        // tekno_al does not throw.
                        a.tekno_al(numbers[5]);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            }

            default: {
                Activity_savunma a = (Activity_savunma) target;
                Button button = (Button) firstArg;
                // grants must hold at least 2 entries, because index 1 is passed to butonYenile.
                String[] grants = (String[]) secondArg;

                try {
                    if (SystemClock.elapsedRealtime() - Activity_savunma.lastClickTime >= 500L) {
                        Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();

                        a.butonYenile("AA", 4, button, grants[1]);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        }
    }
}
