/*
 * Records which of two radio buttons is checked on Activity_ulkeler by setting acquireTag to "AL"
 * or "VER". Any other checked id, including -1 when the group is cleared, leaves the tag
 * unchanged.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class TradeDirectionChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Activity_ulkeler activity;

    public TradeDirectionChangeListener(Activity_ulkeler ac) {
        this.activity = ac;
    }

    @Override public void onCheckedChanged(RadioGroup rg, int checkedId) {
        Activity_ulkeler activity = this.activity;
        try {
            if (checkedId == R.id.cus_konsolos7244_radio_sec1)
                activity.acquireTag = "AL";
            else if (checkedId == R.id.cus_konsolos7244_radio_sec2)
                activity.acquireTag = "VER";
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
