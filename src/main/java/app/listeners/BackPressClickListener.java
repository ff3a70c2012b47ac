/*
 * Runs a debounced back press on one of two screens, chosen by the mode flag given at
 * construction. Mode 0 treats the activity as Activity_korumalar, and any other value treats it as
 * Activity_sanayi_uygula2. Each branch reads and writes its own activity's static click timestamp.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_korumalar;
import com.valralor.Activity_sanayi_uygula2;

public final class BackPressClickListener implements View.OnClickListener {

    private final ui.BaseActivity activity;
    private final int mode;

    public BackPressClickListener(final ui.BaseActivity activity, final int flag) {
        this.mode = flag;
        this.activity = activity;
    }

    public void onClick(View v)
    {
        switch (mode)
        {
            default:
                // For any mode other than 0, the activity must be an Activity_sanayi_uygula2,
                // because this cast runs before the try block.
                final Activity_sanayi_uygula2 industryActivity = (Activity_sanayi_uygula2) this.activity;

                try {
                    // A tap less than 500 ms after the last accepted one returns without touching
                    // the timestamp. Taps at 0 ms and 400 ms give one back press, and a third tap
                    // at 600 ms gives another.
                    if (SystemClock.elapsedRealtime() - Activity_sanayi_uygula2.lastClickTime < 500) {
                        return;
                    }

                    Activity_sanayi_uygula2.lastClickTime = SystemClock.elapsedRealtime();
                    industryActivity.onBackPressed();
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;

            case 0:
                Activity_korumalar activity = (Activity_korumalar) this.activity;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate < 500) return;
                    Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
                    activity.onBackPressed();


                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
        }
    }
}
