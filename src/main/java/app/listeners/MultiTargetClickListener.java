/*
 * Routes one click handler to four screens, chosen by kind. Each branch casts owner, target and
 * extra to the types that screen expects, debounces against that screen's own static timestamp,
 * and makes a single call. The calls update the commander buttons on Activity_ekle, invest on
 * Activity_kurulus_ekran, refresh a button on Activity_savunma, or show a toast and close a dialog
 * on Activity_ulkeler.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_savunma;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity owner;
    /**
     * An ImageButton[] for kind 0, a String[] of costs for kind 1, a Button for kind 2 and a
     * GameHelper for any other kind.
     */
    public final Object target;
    /**
     * A TextView[] for kind 0, a Dialog for kind 1, a String[] for kind 2 and a Dialog for any
     * other kind.
     */
    public final Object extra;

    public MultiTargetClickListener(final BaseActivity activity, final Object payload, final Object secondary, final int mode) {
        kind = mode;
        owner = activity;
        target = payload;
        extra = secondary;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Activity_ekle
            case 0: {
                // The casts in every branch run before its try, so mismatched arguments throw out
                // of onClick instead of being logged.
                Activity_ekle host = (Activity_ekle) owner;
                ImageButton[] actionButtons = (ImageButton[]) target;
                TextView[] actionLabels = (TextView[]) extra;
                try {
                    // Taps within 500 ms of the last recorded click on Activity_ekle are ignored.
                    if (SystemClock.elapsedRealtime() - Activity_ekle.lastClickTime >= 500) {
                        Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
                        // Index 2 is used both as the commander slot and as the index into
                        // host.komutan_fiyatlar, so that array needs at least three entries.
                        host.updateCommanderButtons("AA", actionButtons, actionLabels, 2, host.komutan_fiyatlar[2]);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }

            // Activity_kurulus_ekran
            case 1: {
                Activity_kurulus_ekran host = (Activity_kurulus_ekran) owner;
                String[] costs = (String[]) target;
                Dialog dialog = (Dialog) extra;
                try {
                    // On this screen the static field fn_cift_tiklama serves as the shared click
                    // timestamp, with the same 500 ms window.
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // costs[6] must exist, so the array needs at least seven entries.
                        host.fn_invest(3, 6, costs[6], dialog, 1);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }

            // Activity_savunma
            case 2: {
                Activity_savunma host = (Activity_savunma) owner;
                Button actionBtn = (Button) target;
                String[] priceCodes = (String[]) extra;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_savunma.lastClickTime >= 500) {
                        Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();
                        // Only the first price code is read, so priceCodes must be non-empty.
                        host.butonYenile("AA", 6, actionBtn, priceCodes[0]);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }

            // Activity_ulkeler
            default: {
                Activity_ulkeler host = (Activity_ulkeler) owner;
                GameHelper md = (GameHelper) target;
                Dialog dialog = (Dialog) extra;
                try {
                    // The window here is 740 ms, longer than the 500 ms used by the other three
                    // branches.
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 740) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();

                        // The toast is shown first, so it still appears if dismiss throws
                        // afterwards.
                        md.showMessageToast(host.getResources().getString(R.string.dost57135517_a2), false);
                        dialog.dismiss();
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }
        }
    }
}
