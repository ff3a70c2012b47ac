/*
 * Routes a click by kind: kind 0 dismisses the target as a Dialog, and any other kind calls
 * performAction on the target as an ActionTarget. Neither path has a debounce or exception
 * handling.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import y5.ActionTarget;

public final class DismissOrRunListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissOrRunListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target of the wrong type for its kind throws ClassCastException here.
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) target;
                dismissGate(dialog);
                return;
            default:
                runGate((ActionTarget) target);
                return;
        }
    }

    private static void dismissGate(Dialog dialog) {
        dialog.dismiss();
    }

    private static void runGate(ActionTarget action) {
        action.performAction();
    }
}
