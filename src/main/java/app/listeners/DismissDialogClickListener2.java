/*
 * Closes its dialog on every click; the mode only decides how failures are handled. Modes 0, 1 and
 * 2 call dismiss directly, so an exception reaches the caller. Any other mode wraps dismiss in a
 * try and logs the exception message.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissDialogClickListener2(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            case 1: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            case 2: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                try{
                    dialog.dismiss();
                }
                catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
        }
    }
}
