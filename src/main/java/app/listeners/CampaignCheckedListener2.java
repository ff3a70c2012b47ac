/*
 * Rebuilds the Activity_kampanya summary on every checked-state change, whether the box is ticked
 * or cleared, passing four fixed "aa" arguments and logging any exception.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valralor.Activity_kampanya;

public final class CampaignCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    public final Activity_kampanya activity;

    public CampaignCheckedListener2(Activity_kampanya activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        Activity_kampanya activity = this.activity;

        try {
            activity.updateSummary("aa", "aa", "aa", "aa");
        } catch (Exception unexpected) {
            GameUtils.logError(unexpected.getMessage());
        }
    }
}
