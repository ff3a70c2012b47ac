/*
 * The int mode picks whether the dialog closes at once (modes 0 and 3) or only after a debounce
 * against a static timestamp owned by another activity. Mode 1 uses 240 ms on
 * Activity_oyun_ekran.lastActionTime, mode 2 uses 400 ms on Activity_polis.lastClickTime, and any
 * other mode uses 640 ms on Activity_ulkeler.lastActionTime. A click that passes updates the
 * timestamp, which also holds back other listeners that check the same field.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ayarlar;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_polis;
import com.valralor.Activity_spor;
import com.valralor.Activity_ulkeler;

// Dialogu kapatır; bazı ekranlarda çift tıklamaya karşı süre kontrolü yapılır
public final class DialogDismissListener3 implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener3(Dialog d, int mode) {
        this.mode = mode;
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
            } break;
            case 1: {
                try {
                    // ExchangeDialogListener and TravelDialogListener check this same field with a
                    // 640 ms window. A click accepted there blocks this one for 240 ms, and a
                    // click accepted here blocks those for 640 ms.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 240) {
                        return;
                    }
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            case 2: {
                try {
                    if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime < 400) {
                        return;
                    }
                    Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            case 3: {
                dialog.dismiss();
            } break;
            // This case covers every mode other than 0 to 3. Its field is also checked at 640 ms
            // by PurchaseDialogListener's default branch.
            default: {
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640) {
                        return;
                    }
                    Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
        }
    }
}
