/*
 * Handles taps on rows of the Activity_yerli list. After a 600 ms static debounce, it looks up the
 * row's cost, name and unit price by position and opens the activity's investment confirmation.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.valralor.Activity_yerli;

// Item click handler for the Activity_yerli list: opens the investment confirmation for the tapped row.
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity_yerli activity;

    public ItemClickListener(Activity_yerli activity) {
        this.activity = activity;
    }

    @Override public final void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        Activity_yerli a_tesis2a_item = activity;
        try {
            boolean miliseconds2_lastLaunchTime = (SystemClock.elapsedRealtime() - Activity_yerli.lastClickTime < 600);

            if (!miliseconds2_lastLaunchTime) {
                Activity_yerli.lastClickTime = SystemClock.elapsedRealtime();

                // The position indexes costs, getInvestName and GameUtils.UNIT_PRICES in parallel,
                // so every one of them must cover each list row.
                String tesis_tur = a_tesis2a_item.costs[position];
                String msg = a_tesis2a_item.getInvestName(position);

                a_tesis2a_item.showInvestConfirm(position, GameUtils.UNIT_PRICES[position], tesis_tur, msg);
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
