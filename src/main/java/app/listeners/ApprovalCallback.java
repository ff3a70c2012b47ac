/*
 * Callback that logs an approval message tagged with the construction-time name, but only when the
 * result's a field is zero.
 */
package app.listeners;

import market.ApprovalListener;
import z1.e_2;

public final class ApprovalCallback implements ApprovalListener {

    public final String name;

    public ApprovalCallback(String name) {
        this.name = name;
    }

    public final void onResult(e_2 result) {
        String name = this.name;

        if (result.a == 0) {
            GameUtils.logError("ONAYLANDI - " + name);
        }
    }

}
