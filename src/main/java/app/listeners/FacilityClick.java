/*
 * Debounced tap handler that calls Activity_tesisler.n_radar_guncelle for one facility, with fixed
 * "BB" and 0 arguments and the stored views and key.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_tesisler;
import com.valralor.R;

/**
 * Tesis seçimi tıklama listener'ı
 */
public final class FacilityClick implements View.OnClickListener {
    public final Activity_tesisler activity;
    public final TextView titleView;
    public final TextView valueView;
    public final String facilityKey;
    public final int[] values;

    public FacilityClick(Activity_tesisler activity, TextView titleView, TextView valueView,
                         String facilityKey, int[] values) {
        this.activity = activity;
        this.titleView = titleView;
        this.valueView = valueView;
        this.facilityKey = facilityKey;
        this.values = values;
    }

    @Override
    public final void onClick(final View view) {
        try {
            // The window is 800 ms on the activity's static lastClickTime; rejected taps do not
            // reset it.
            if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime < 800) return;
            Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();

            // Only values[0] is sent; an empty array throws inside the try and is only logged.
            activity.n_radar_guncelle("BB", 0, titleView, valueView,
                    facilityKey, values[0],
                    activity.getResources().getString(R.string.tesis_bab_gx1));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
