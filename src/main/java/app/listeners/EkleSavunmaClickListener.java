/*
 * A single click listener serves two screens, and kind selects which. Kind 0 debounces at 400 ms
 * and then refreshes slot 0 of Activity_ekle's tactic buttons. Any other kind debounces at 500 ms
 * and then calls butonYenile on Activity_savunma. The untyped extra and extras are cast in onClick
 * to the types the chosen branch expects, so the caller has to pair each kind with matching
 * objects.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_savunma;

import ui.BaseActivity;

public final class EkleSavunmaClickListener implements View.OnClickListener {
    /**
     * 0 selects the Activity_ekle branch, and every other value falls through to default.
     */
    public final int kind;
    public final BaseActivity owner;
    /**
     * Holds a Button[] for kind 0 and a single Button otherwise. The cast runs before the try, so
     * a wrong type throws straight out of onClick.
     */
    public final Object extra;
    /**
     * Holds a TextView[] for kind 0 and a String[] of prices otherwise.
     */
    public final Object[] extras;

    public EkleSavunmaClickListener(BaseActivity owner, Object extra, Object[] extras, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.extras = extras;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Activity_ekle owner0 = (Activity_ekle) owner;
                Button[] btnArray = (Button[]) extra;
                final TextView[] txtArray = (TextView[]) extras;
                try {
                    long SystemClock_elapsedRealtime = SystemClock.elapsedRealtime();
                    // A click is dropped if it comes less than 400 ms after the last accepted one,
                    // and the stamp is refreshed only on acceptance. For example, with the last
                    // accept at 1000, a click at 1300 is ignored and a click at 1400 goes through.
                    if (SystemClock_elapsedRealtime - Activity_ekle.lastClickTime >= 400L) {
                        Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
                        // Updates slot 0, priced with the first entry of taktik_fiyatlar.
                        owner0.updateTacticButtons("AA", btnArray, txtArray, 0, owner0.taktik_fiyatlar[0]);
                    }
                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
                break;
            default:
                Activity_savunma owner1 = (Activity_savunma) owner;
                Button btnPay = (Button) extra;
                final String[] priceArray = (String[]) extras;
                try {
                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                    if (elapsedRealtime1 - Activity_savunma.lastClickTime >= 500L) {
                        Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();
                        // Reads index 2 of the price array, so extras needs at least three
                        // entries. A shorter array throws, the exception is logged, and nothing is
                        // refreshed.
                        owner1.butonYenile("AA", 8, btnPay, priceArray[2]);
                    }
                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
                break;
        }

    }
}
