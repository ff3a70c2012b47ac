/*
 * Routes a click to one of four activity actions chosen by the mode: satinal on Activity_gocmen,
 * fn_invest on Activity_kurulus_ekran, payForTraining on Activity_spor, or attemptUpgrade on
 * Activity_yonetim. Each branch casts the owner and the two arguments to the types it needs. It
 * runs the action only when 500 ms have passed since the last accepted tap recorded in that
 * activity's static timestamp. Failures inside the action are logged, but a wrong cast throws
 * before any try block.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_spor;
import com.valralor.Activity_yonetim;
import ui.BaseActivity;

public final class MultiActionClickListener6 implements View.OnClickListener {

    public final int mode;
    public final BaseActivity owner;
    public final Object firstArg;
    public final Object secondArg;

    public MultiActionClickListener6(BaseActivity owner, Object firstArg, Object secondArg, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0: {
                Activity_gocmen host = (Activity_gocmen) owner;
                TextView firstItem = (TextView) firstArg;
                TextView secondItem = (TextView) secondArg;

                try {
                    if (SystemClock.elapsedRealtime() - Activity_gocmen.lastClickTime >= 500) {
                        Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();
                        host.satinal(3, 2, firstItem, secondItem);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                break;
            }

            case 1: {
                Activity_kurulus_ekran host = (Activity_kurulus_ekran) owner;
                String[] firstItem = (String[]) firstArg;
                Dialog secondItem = (Dialog) secondArg;


                try {
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // Needs at least one string in the array. An empty array throws inside the
                        // try and is only logged, after the timestamp has already moved.
                        host.fn_invest(4, 0, firstItem[0], secondItem, 2);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                break;
            }

            case 2: {
                Activity_spor host = (Activity_spor) owner;
                String[] firstItem = (String[]) firstArg;
                Dialog secondItem = (Dialog) secondArg;


                try {
                    if (SystemClock.elapsedRealtime() - Activity_spor.lastClickTime >= 500) {
                        Activity_spor.lastClickTime = SystemClock.elapsedRealtime();
                        // Reads the third element, so the array must hold at least three strings.
                        host.payForTraining(5, 1, firstItem[2], secondItem, 2);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                break;
            }

            default: {
                // The argument order is reversed here: the dialog comes first and the string array
                // second, unlike modes 1 and 2.
                Activity_yonetim host = (Activity_yonetim) owner;
                Dialog firstItem = (Dialog) firstArg;
                String[] secondItem = (String[]) secondArg;


                try {
                    if (SystemClock.elapsedRealtime() - Activity_yonetim.iTik5 >= 500) {
                        Activity_yonetim.iTik5 = SystemClock.elapsedRealtime();
                        host.attemptUpgrade(firstItem, secondItem[2], 12, 85);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                break;
            }
        }
    }
}
