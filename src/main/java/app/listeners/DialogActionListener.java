/*
 * One click listener class serving two screens, chosen by mode. Mode 0 treats target as
 * Activity_korumalar and, behind a 500 ms throttle, selects protection "2", refreshes the
 * protection status and closes the dialog. Any other mode treats target as
 * Activity_sanayi_uygula2: it sets tamir_id_sila to 4, shows "4" on the slot button and closes the
 * dialog, with no throttle.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_korumalar;
import com.valralor.Activity_sanayi_uygula2;

import ui.BaseActivity;

public final class DialogActionListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity target;
    public final Dialog dialog;

    /**
     * mode must match the class of target, because each case casts target to its own screen type.
     */
    public DialogActionListener(BaseActivity target, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The cast runs outside the try, so a mismatched target throws ClassCastException
                // instead of being logged.
                Activity_korumalar korumalar = (Activity_korumalar) target;
                Dialog protectionDialog = dialog;

                try {
                    // Ignore clicks that come too quickly after the previous one
                    if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate >= 500) {
                        // Activity_korumalar.lastUpdate is static, so the 500 ms window is shared
                        // with any other code that uses that field.
                        Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
                        korumalar.koruma_sec("2");
                        korumalar.korumalar_durum_guncelle();
                        protectionDialog.dismiss();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Activity_sanayi_uygula2 industry = (Activity_sanayi_uygula2) target;
                Dialog slotDialog = dialog;


                try {
                    // The stored value and the button label are set together, so the screen shows
                    // the same slot value that is held in the field.
                    industry.tamir_id_sila = 4;
                    industry.aps_san_uygula2_btn_slot.setText("4");

                    slotDialog.dismiss();
                } catch(Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
        }
    }
}
