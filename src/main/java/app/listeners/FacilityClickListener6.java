package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_tesisler;

/**
 * Forwards a power plant tap to n_power_plant_guncelle with the fixed code "222", along with the label,
 * value and the two buttons it updates.
 */
public final class FacilityClickListener6 implements View.OnClickListener {
    public final Activity_tesisler activity;
    public final TextView labelView;
    public final TextView valueView;
    public final Button firstButton;
    public final Button secondButton;

    public FacilityClickListener6(final Activity_tesisler activity, final TextView labelView, final TextView valueView, final Button firstButton, final Button secondButton) {
        this.activity = activity;
        this.labelView = labelView;
        this.valueView = valueView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final void onClick(final View v) {
        Activity_tesisler host = activity;
        try {
            TextView stat_adi = labelView;
            TextView stat_etki = valueView;
            Button elektrik_bttn_guncel = firstButton;
            Button elektrik_bttn_kapat = secondButton;
            // ignore taps that follow the previous one too quickly
            if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 800) {
                // Uses Activity_tesisler.lastClickTime, which every throttled listener on that class
                // shares, with an 800 ms window.
                Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                host.n_power_plant_guncelle("222", stat_adi, stat_etki, elektrik_bttn_guncel, elektrik_bttn_kapat);
            }
        } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
    }
}
