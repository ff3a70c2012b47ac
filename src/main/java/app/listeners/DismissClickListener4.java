/*
 * Wraps one dialog and dismisses it on every click, with no throttle, logging any exception
 * instead of letting it reach the click dispatcher.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.valralor.Activity_genel_menu;

/**
 * Closes dialog action implementation.
 */

public final class DismissClickListener4 implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener4(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        Dialog dlgMain = this.dialog;
        try {
            dlgMain.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
