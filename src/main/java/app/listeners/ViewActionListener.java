/*
 * One click listener class for two screens, chosen by selector; callback and the three views are
 * cast per screen. 0 treats callback as a TextView and the views as Buttons. After a 700 ms
 * throttle on Activity_tesisler.lastClickTime, it calls n_satellite_guncelle with "111". Any other
 * selector treats callback as a Dialog and the views as ImageButtons. After 540 ms on
 * Activity_ulkeler.lastActionTime, it calls performOperation with 10.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_tesisler;
import com.valralor.Activity_ulkeler;

import ui.BaseActivity;

public final class ViewActionListener implements View.OnClickListener {

    public final int selector;
    public final BaseActivity target;
    /**
     * Typed as KeyEvent.Callback so one field can hold either a TextView or a Dialog, since both
     * implement that interface.
     */
    public final KeyEvent.Callback callback;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ViewActionListener(BaseActivity target, KeyEvent.Callback callback, View firstView, View secondView, View thirdView, int selector) {
        this.selector = selector;
        this.target = target;
        this.callback = callback;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                // The casts sit outside the try, so a selector that does not match the target's
                // class throws instead of being logged.
                Activity_tesisler facilities = (Activity_tesisler) target;
                TextView infoText = (TextView) callback;
                Button firstButton = (Button) firstView;
                Button secondButton = (Button) secondView;
                Button thirdButton = (Button) thirdView;

                try {
                    // Ignore clicks that come too quickly after the previous one
                    if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 700L) {
                        // Activity_tesisler.lastClickTime is static, so this 700 ms window is
                        // shared with any other code that sets it.
                        Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                        facilities.n_satellite_guncelle("111", infoText, firstButton, secondButton, thirdButton);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Activity_ulkeler countries = (Activity_ulkeler) target;
                Dialog countryDialog = (Dialog) callback;
                ImageButton firstImage = (ImageButton) firstView;
                ImageButton secondImage = (ImageButton) secondView;
                ImageButton thirdImage = (ImageButton) thirdView;

                try {
                    // Example: a second click 300 ms after the first is dropped, while one 600 ms
                    // after it runs and restarts the window.
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 540L) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        countries.performOperation(10, countryDialog, firstImage, secondImage, thirdImage);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
        }
    }
}
