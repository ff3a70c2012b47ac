/*
 * Refreshes the campaign summary on every checked-state change, calling updateSummary with four
 * "aa" strings whatever the new state is, and logs any exception instead of letting it escape.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valralor.Activity_kampanya;

public final class CampaignCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity_kampanya activity;

    public CampaignCheckedListener(Activity_kampanya activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Activity_kampanya activity = this.activity;
        try {
            activity.updateSummary("aa","aa","aa","aa");
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
}
