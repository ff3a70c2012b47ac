/*
 * Closes the given dialog and opens Activity_ulkeler for one country. It passes ping1 under the
 * extra key "ulkeID" and suppresses the transition animation. The context comes from the
 * MessageDialogFactory, and this handler has no debounce.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valralor.Activity_ulkeler;

public final class OpenCountryClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String extra;
    public final MessageDialogFactory helper;
    public final int ping1;

    @Override
    public final void onClick(final View p1) {
        final MessageDialogFactory helper = this.helper;
        final Dialog dialog = this.dialog;
        final String extra = this.extra;
        final int ping = this.ping1;

        helper.getClass();
        try {
            // Dismissing first means the dialog is gone even if starting the activity fails.
            dialog.dismiss();
            final Intent intent = new Intent(helper.context, Activity_ulkeler.class);
            intent.putExtra(extra, ping);
            intent.setFlags(67108864);
            helper.context.startActivity(intent);
            ((Activity)helper.context).overridePendingTransition(0, 0);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public OpenCountryClickListener(MessageDialogFactory helper, final Dialog dialog, final int ping1) {
        this.helper = helper;
        this.dialog = dialog;
        this.extra = "ulkeID";
        this.ping1 = ping1;
    }
}
