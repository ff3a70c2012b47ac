/*
 * Selects a mine on the Activity_madenler screen from a tapped list row. Taps are debounced at 700
 * ms through that activity's static timestamp.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.valralor.Activity_madenler;

public final class MineSelectItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity_madenler activity;


    public MineSelectItemClickListener(Activity_madenler activity) {

        this.activity = activity;
    }

    public void onItemClick(AdapterView p, View v, int position, long id) {

        Activity_madenler activity = this.activity;

        try {

            if (SystemClock.elapsedRealtime() - Activity_madenler.sonTiklamaZamani < 700) return;
            Activity_madenler.sonTiklamaZamani = SystemClock.elapsedRealtime();

            // List positions start at 0 but the value passed starts at 1, so the first row sends
            // "1" and the third sends "3".
            activity.maden_sec(String.valueOf(position + 1));


        } catch (Exception ex) {

            GameUtils.logError(ex.getMessage());

        }

    }

}
