/*
 * Routes a click by kind to one of three activity actions, casting owner, first and second to the
 * types that branch expects. Kind 0 calls showWeaponLoadDialog on an Activity_gizli with no time
 * check. Kind 1 calls fn_banka_aktar with item 1 of a string array behind the 500 ms
 * fn_cift_tiklama check, which MultiClickListener also uses. Any other kind calls
 * n_shield_guncelle on an Activity_tesisler behind an 800 ms check.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_gizli;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_tesisler;

import ui.BaseActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final BaseActivity owner;

    public SwitchClickListener(BaseActivity owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Activity_gizli owner = (Activity_gizli) this.owner;
                ImageButton button = (ImageButton) first;
                String text = (String) second;
                // Passes 0 and "2010000" unchanged, along with the clicked button and text.
                // Repeated taps each make the call.
                owner.showWeaponLoadDialog(button, 0, "2010000", text);
                break;
            }
            case 1: {
                Activity_kurulus_ekran owner = (Activity_kurulus_ekran) this.owner;
                String[] values = (String[]) first;
                Dialog dialog = (Dialog) second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // values needs at least two items. A shorter array throws inside the try
                        // and is only logged.
                        owner.fn_banka_aktar(values[1], dialog, owner.xml_oyun_info);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
            default: {
                Activity_tesisler owner = (Activity_tesisler) this.owner;
                TextView target = (TextView) first;
                CheckBox checkBox = (CheckBox) second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 800) {
                        // The stamp is set before the update, so a throwing update still blocks
                        // clicks for 800 ms.
                        Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                        owner.n_shield_guncelle("BB", target, checkBox);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
        }
    }
}
