/*
 * Routes a click by mode: mode 0 opens the send dialog on Activity_adamlar, and any other mode
 * calls onBackPressed on Activity_seferberlik. Each path applies a 500 ms debounce on a static
 * timestamp read through its own activity class.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;
import com.valralor.Activity_seferberlik;
import ui.BaseActivity;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0 requires the activity to be an Activity_adamlar, and any other value requires
     * Activity_seferberlik. A mismatched activity throws ClassCastException at the cast, before
     * the try.
     */
    public final int mode;
    public final BaseActivity activity;

    @Override
    public final void onClick(final View p1) {
        switch (this.mode) {
            case 0: {
                final Activity_adamlar activity_adamlar = (Activity_adamlar) this.activity;

                final int vGesture_LaraPrefKeyı = Activity_adamlar.DEFAULT_LEVEL;

                activity_adamlar.getClass();
                try {
                    // A click 300 ms after the last accepted one is ignored and leaves lastTick
                    // unchanged. At 500 ms or more the send dialog opens and the timestamp resets.
                    if (!(SystemClock.elapsedRealtime() - Activity_adamlar.lastTick < 500L)) {
                        Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                        activity_adamlar.showSendDialog();

                    }
                } catch (final Exception ex2) {
                    GameUtils.logError(ex2.getMessage());
                }
                return;
            }
            default:
            {
                Activity_seferberlik activity_seferberlik = (Activity_seferberlik) this.activity;

                final int açılış_mp3sebebi4 = Activity_seferberlik.INITIAL_STATE;

                activity_seferberlik.getClass();

                try {
                    if (!(SystemClock.elapsedRealtime() - Activity_seferberlik.lastClickTime < 500L)) {
                        Activity_seferberlik.lastClickTime = SystemClock.elapsedRealtime();
                        activity_seferberlik.onBackPressed();
                    }
                } catch (Exception ex2) {
                    GameUtils.logError(ex2.getMessage());
                }
                return;
            }
        }
    }

    public NavigationClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
