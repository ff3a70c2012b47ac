/*
 * Routes a click by kind. Kind 0 calls satinal on an Activity_gocmen with level and price text
 * views; any other kind calls fn_banka_aktar on an Activity_kurulus_ekran with item 4 of a string
 * array and a dialog. first and second are cast to the types each branch needs, so the caller must
 * pass matching objects. Both branches drop clicks within 500 ms of the last accepted one, each on
 * its own activity's clock.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_kurulus_ekran;

import ui.BaseActivity;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final KeyEvent.Callback second;
    public final BaseActivity owner;

    public MultiClickListener(BaseActivity owner, Object first, KeyEvent.Callback second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Activity_gocmen owner = (Activity_gocmen) this.owner;
                TextView level = (TextView) first;
                TextView price = (TextView) second;
                try {
                    // Passes the fixed pair 4 and 7 along with the two text views.
                    if (SystemClock.elapsedRealtime() - Activity_gocmen.lastClickTime >= 500) {
                        Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();
                        owner.satinal(4, 7, level, price);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
            default: {
                Activity_kurulus_ekran owner = (Activity_kurulus_ekran) this.owner;
                String[] values = (String[]) first;
                Dialog dialog = (Dialog) second;
                try {
                    // Shares fn_cift_tiklama with SwitchClickListener kind 1, so a click on either
                    // blocks the other for 500 ms.
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // values needs at least five items. A shorter array throws inside the try
                        // and is only logged.
                        owner.fn_banka_aktar(values[4], dialog, owner.xml_oyun_info);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
        }
    }
}
