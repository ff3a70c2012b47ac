/*
 * Opens the Activity_turizm invest dialog for the tapped list row. It drops any tap that arrives
 * within 620 ms of the last accepted one, as recorded in the static Activity_turizm.tik_zaman.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.valralor.Activity_turizm;

public final class DebouncedItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity_turizm activity;

    public DebouncedItemClickListener(Activity_turizm activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int index, long id) {
        Activity_turizm tourism = this.activity;
        long now = SystemClock.elapsedRealtime();
        long last = Activity_turizm.tik_zaman;

        try {
            // A 620 ms window, longer than the other screens. The clicked list position goes
            // straight to olustur_dialog_invest.
            if (now - last < 620L) {
                return;
            }

            // The time is stamped before the dialog call, so a call that throws and is logged
            // still starts a new 620 ms window.
            Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();
            tourism.olustur_dialog_invest(index);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
