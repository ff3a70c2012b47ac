/*
 * Opens a request dialog on Activity_ticaret for the tapped list row, turning the zero-based
 * position into a one-based number; e.g. the first row opens request 1, and any exception is only
 * logged.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.valralor.Activity_ticaret;

public final class TradeItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity_ticaret trade;

    public TradeItemClickListener(Activity_ticaret trade) {
        this.trade = trade;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity_ticaret self = trade;

        self.getClass();
        int state = position + 1;
        try {
            self.showRequestDialog(state);

        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
