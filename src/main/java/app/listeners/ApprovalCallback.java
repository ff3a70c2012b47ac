package app.listeners;

import market.ApprovalResult;

public final class ApprovalCallback {

    public final String name;

    public ApprovalCallback(String name) {
        this.name = name;
    }

    public final void onResult(ApprovalResult result) {
        String name = this.name;

        // Only code 0 is logged; every other code is ignored.
        if (result.code == 0) {
            GameUtils.logError("ONAYLANDI - " + name);
        }
    }

}
