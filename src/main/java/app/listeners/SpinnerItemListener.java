/*
 * Opens the production dialog for a tapped list item on Activity_fabrika. It uses a 400 ms
 * debounce on Activity_fabrika.elapsedTicks, the same static timestamp that MultiBackListener kind
 * 0 uses for its back action.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.valralor.Activity_fabrika;

public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final Activity_fabrika activity;
    public final String[] names;
    public final String category;

    public SpinnerItemListener(Activity_fabrika activity, String[] names, String category) {
        this.activity = activity;
        this.names = names;
        this.category = category;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Activity_fabrika activity = this.activity;
        String[] names = this.names;
        String category = this.category;
        try {
            // ignore taps that come too quickly after the last one
            if (SystemClock.elapsedRealtime() - Activity_fabrika.elapsedTicks >= 400) {
                Activity_fabrika.elapsedTicks = SystemClock.elapsedRealtime();
                // position indexes both names and GameUtils.FACTORY_COSTS, so both arrays need an
                // entry for every adapter position. An out-of-range position throws and reaches
                // the catch below.
                activity.showProductionDialog(position, names[position], GameUtils.FACTORY_COSTS[position], category);
            }
        } catch (Exception e) {
            // Here the error message is logged behind a fixed prefix, unlike the other listeners,
            // which log the bare message.
            StringBuilder append = new StringBuilder().append("aaaaaaa ");
            GameUtils.logError(append.append(e.getMessage()).toString());
        }
    }
}
