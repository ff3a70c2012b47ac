/*
 * A click handler that serves three dialog screens, chosen by mode. Mode 0 sells a document on the
 * exchange screen. Mode 1 selects protection "1", refreshes the protection status and closes the
 * dialog. Any other mode sets repair slot 3 on the industry screen, shows "3" on its slot button
 * and closes the dialog. The first two modes are guarded by static timestamps on their activity
 * classes.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_borsa;
import com.valralor.Activity_korumalar;
import com.valralor.Activity_sanayi_uygula2;
import ui.BaseActivity;

public final class ModeDialogClickListener implements View.OnClickListener {
    public final BaseActivity context;
    public final Dialog dialog;
    public final int mode;

    public ModeDialogClickListener(BaseActivity callback, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Activity_borsa activity_borsa = (Activity_borsa) this.context;
                Dialog dialogSatis = this.dialog;
                try {
                    // The window is 520 ms. Dialog handling is left to sellDocument, because this
                    // branch does not dismiss the dialog.
                    if (SystemClock.elapsedRealtime() - Activity_borsa.lastClickTime >= 520) {
                        Activity_borsa.lastClickTime = SystemClock.elapsedRealtime();
                        activity_borsa.sellDocument(dialogSatis, 2);
                        break;
                    }
                    return;
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            case 1:
                Activity_korumalar activity_korumalar = (Activity_korumalar) this.context;
                Dialog koruma_dialog = this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate >= 500) {
                        Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
                        // The selection is applied first and the status refreshed second, so the
                        // refresh sees the new choice before the dialog closes.
                        activity_korumalar.koruma_sec("1");
                        activity_korumalar.korumalar_durum_guncelle();
                        koruma_dialog.dismiss();
                        break;
                    }
                    return;
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            default:
                Activity_sanayi_uygula2 activity_sanayi_uygula2 = (Activity_sanayi_uygula2) this.context;
                Dialog sanayi_dialog = this.dialog;
                // This branch has no double-tap guard. Repeating it is harmless, because it only
                // assigns the same value and text again.
                try {
                    activity_sanayi_uygula2.tamir_id_sila = 3;
                    activity_sanayi_uygula2.aps_san_uygula2_btn_slot.setText("3");
                    sanayi_dialog.dismiss();
                    break;
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
        }


    }
}
