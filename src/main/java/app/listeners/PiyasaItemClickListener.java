/*
 * Opens Activity_piyasa's quantity dialog for the tapped row, passing the row's string from items
 * together with its position. Taps within 500 ms of the last accepted one, as recorded in the
 * static lastTick, are ignored.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.valralor.Activity_piyasa;

public final class PiyasaItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_piyasa activity;
    public final String[] items;

    public PiyasaItemClickListener(Activity_piyasa activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity_piyasa activity = this.activity;
        String[] items = this.items;
        byte[] digitCodes = Activity_piyasa.digitCodes;

        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (elapsedRealtime - Activity_piyasa.lastTick >= 500L) {
                Activity_piyasa.lastTick = SystemClock.elapsedRealtime();
                // items is indexed by adapter position, so it must cover every row. An
                // out-of-range position is caught and logged, and no dialog opens.
                activity.showQuantityDialog(items[position], position);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
