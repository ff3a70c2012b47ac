package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * A simple click listener that dismisses a dialog when clicked.
 * Each instance holds a reference to the specific dialog
 * it is responsible for dismissing.
 */
public final class DismissListener implements View.OnClickListener {

    /**
     * 0 wraps dismiss() in a try that logs failures. Any other value lets an exception reach the
     * click dispatch.
     */
    private final int mode;

    /** The dialog to dismiss on click. */
    public final Dialog dialog;

    /**
     * Constructor — stores the dialog reference.
     * 
     * @param dialog the dialog
     * @param mode   0 for a guarded dismiss, otherwise a plain dismiss
     */
    public DismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog; mode 0 guards the call against exceptions.
     */
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;

            default:
                // This call is unguarded, so an exception from dismiss() propagates to the caller.
                this.dialog.dismiss();
                break;
        }
    }
}
