/*
 * On every checked change, calls Activity_kampanya.updateSummary with four fixed "aa" arguments,
 * ignoring which view changed and its state. Any exception is logged.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valralor.Activity_kampanya;

// Switch/ToggleButton durum güncellemesi
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity_kampanya activity;
    public ToggleListener(Activity_kampanya a) { activity = a; }
    @Override
    public final void onCheckedChanged(CompoundButton v, boolean c) {
        activity.getClass();
        try {
            activity.updateSummary("aa", "aa", "aa", "aa");
        } catch(Exception e) { GameUtils.logError(e.getMessage()); }
    }
}
