/*
 * Closes a dialog on click. Mode 0 first applies a 500 ms debounce through Activity_tekno_sayfa's
 * static click timestamp, and any other mode dismisses at once. In both branches, an exception
 * from dismiss is logged instead of thrown.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_tekno_sayfa;

public final class DismissDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    private final int mode;

    public DismissDialogClickListener(Dialog dialog, int flag)
    {
        this.mode = flag;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        switch (mode)
        {
            default:
                Dialog dialog = this.dialog;
                try{
                    dialog.dismiss();
                }catch(Exception ex){GameUtils.logError(ex.getMessage());}
                break;
            case 0:
                Dialog dialog1 = this.dialog;
                try {
                    // A second tap within 500 ms returns early and does not refresh the timestamp,
                    // so the window is measured from the last accepted tap.
                    if (SystemClock.elapsedRealtime() - Activity_tekno_sayfa.lastClickTime < 500) return;
                    Activity_tekno_sayfa.lastClickTime = SystemClock.elapsedRealtime();
                    dialog1.dismiss();
                }catch(Exception ex){GameUtils.logError(ex.getMessage());}
        }
    }

}
