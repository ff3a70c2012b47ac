/*
 * Serves two screens by kind: kind 0 selects the DOLAR currency on the settings screen and
 * restyles three buttons, and any other kind debounces a tap on the police screen before calling
 * applyOptionState. buttons, otherButtons and button are cast to single ImageButtons for kind 0,
 * and to an ImageButton array, a TextView array and one TextView otherwise; these casts run
 * outside the try blocks.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_oyun_ayarlar;
import com.valralor.Activity_polis;
import com.valralor.R;
import ui.BaseActivity;

public final class SettingsPoliceListener implements View.OnClickListener {
    public final Object buttons;
    public final Object otherButtons;
    public final View button;
    public final int kind;
    public final BaseActivity owner;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity_oyun_ayarlar ayar = (Activity_oyun_ayarlar) owner;
                // otherButtons is the one marked selected with the green selector, while buttons
                // and button get casusluk_selector.
                View targetLocal = (ImageButton) buttons;
                View targetDolar = (ImageButton) otherButtons;
                View targetEuro = (ImageButton) button;
                try {
                    // This branch has no debounce, so repeated taps just reapply the same currency
                    // and backgrounds.
                    ayar.currency = "DOLAR";
                    targetLocal.setBackgroundResource(R.drawable.casusluk_selector);
                    targetDolar.setBackgroundResource(R.drawable.item_green_selector);
                    targetEuro.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Activity_polis owner2 = (Activity_polis) owner;
                ImageButton[] targetImage = (ImageButton[]) buttons;
                TextView[] targetText = (TextView[]) otherButtons;
                TextView targetYazı = (TextView) button;
                try {
                    // Taps within 450 ms of the last accepted one on Activity_polis are dropped
                    // without moving the timestamp.
                    if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime < 450) {
                    } else {
                        Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                        // manPerArray must have at least three entries, otherwise the exception is
                        // only logged.
                        owner2.applyOptionState("AA", owner2.manPerArray[2], 12, "ARABA", targetImage, targetText, targetYazı);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }

    public SettingsPoliceListener(BaseActivity owner, Object buttons, Object otherButtons, View button, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.buttons = buttons;
        this.otherButtons = otherButtons;
        this.button = button;
    }
}
