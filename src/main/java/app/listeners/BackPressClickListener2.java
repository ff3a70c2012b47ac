/*
 * Back-button handler for Activity_piyasa that calls onBackPressed at most once per 500 ms, using
 * the class-wide static lastTick.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_piyasa;

public final class BackPressClickListener2 implements View.OnClickListener {
    public final Activity_piyasa activity_piyasa;

    @Override
    public final void onClick(final View p1) {
        final Activity_piyasa activity_piyasa = this.activity_piyasa;
        final byte[] fazmaAnalizGaleri_Digitsısmı = Activity_piyasa.digitCodes;
        activity_piyasa.getClass();
        try {
            // A click less than 500 ms after the previous accepted one is dropped without moving
            // lastTick. Exceptions from the back action are only logged.
            if (SystemClock.elapsedRealtime() - Activity_piyasa.lastTick >= 500L) {
                Activity_piyasa.lastTick = SystemClock.elapsedRealtime();
                activity_piyasa.onBackPressed();
            }
        } catch (final Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public BackPressClickListener2(final Activity_piyasa activity_piyasa) {
        this.activity_piyasa = activity_piyasa;
    }
}
