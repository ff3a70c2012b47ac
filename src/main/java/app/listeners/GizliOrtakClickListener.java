/*
 * A click listener shared by two screens through kind. Kind 0 opens Activity_gizli's weapon-load
 * dialog for an ImageButton. Any other kind calls tekno_al on Activity_ortak2 and then closes a
 * Dialog. The untyped button and dialog fields are cast per branch: an ImageButton and a String
 * for kind 0, an int[] and a Dialog otherwise.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_gizli;
import com.valralor.Activity_ortak2;

import ui.BaseActivity;

public final class GizliOrtakClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity owner;
    public final Object button;
    public final Object dialog;

    public GizliOrtakClickListener(BaseActivity owner, Object button, Object dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Activity_gizli owner0 = (Activity_gizli) owner;
                ImageButton btnSilah = (ImageButton) button;
                String str = (String) dialog;
                // This branch has no debounce and no try, so every click reaches
                // showWeaponLoadDialog, and any exception from it propagates out of onClick.
                owner0.showWeaponLoadDialog(btnSilah, 2, "11800000", str);
                break;
            default:
                Activity_ortak2 owner1 = (Activity_ortak2) owner;
                int[] array = (int[]) button;
                final Dialog ortakDialog = (Dialog) dialog;
                try {
                    long SystemClock_elapsedRealtime = SystemClock.elapsedRealtime();
                    // Clicks within 600 ms are dropped. The dialog is dismissed only after
                    // tekno_al returns normally; if tekno_al throws, the dialog stays open.
                    if (SystemClock_elapsedRealtime - Activity_ortak2.previousTime >= 600L) {
                        Activity_ortak2.previousTime = SystemClock.elapsedRealtime();
                        // Only index 1 of the array is used, so the array must hold at least two
                        // values. If it doesn't, the exception is caught and logged and the dialog
                        // stays open.
                        owner1.tekno_al(array[1]);
                        ortakDialog.dismiss();
                    }
                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
                break;
        }

    }
}
