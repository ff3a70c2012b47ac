/*
 * Serves two screens, selected by kind. Kind 0 closes a Dialog on Activity_oyun_ekran and opens
 * Activity_genel_menu by class name. Any other kind runs n_fuze_guncelle on Activity_tesisler for
 * a TextView. The callback field is typed KeyEvent.Callback because both Dialog and View implement
 * that interface, and each branch casts it to what it needs.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_tesisler;
import com.valralor.R;

import ui.BaseActivity;

public final class MenuTesisClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity owner;
    public final KeyEvent.Callback callback;

    public MenuTesisClickListener(BaseActivity owner, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Activity_oyun_ekran owner0 = (Activity_oyun_ekran) owner;
                final Dialog dialog = (Dialog) callback;
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // This 640 ms window uses Activity_oyun_ekran.lastActionTime, the same static
                    // field that PatentPurchaseListener and ProductionStartListener check with 840
                    // and 700 ms. An accepted click in any of them therefore delays the others.
                    if (elapsedRealtime - Activity_oyun_ekran.lastActionTime >= 640L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        // The dialog is dismissed before the launch, so if launchActivity throws,
                        // the dialog is already closed and the error is only logged.
                        dialog.dismiss();
                        GameUtils.launchActivity(owner0, owner0.getPackageName(), "Activity_genel_menu");
                    }
                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
                break;
            default:
                Activity_tesisler owner1 = (Activity_tesisler) owner;
                TextView textView = (TextView) callback;
                try {
                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                    // The 800 ms window shares Activity_tesisler.lastClickTime with
                    // TesislerClickListener.
                    if (elapsedRealtime1 - Activity_tesisler.lastClickTime >= 800L) {
                        Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                        // Requests slot 1, named by the fuze_isim_kaynak2 string resource.
                        owner1.n_fuze_guncelle("AA", textView, 1, owner1.getResources().getString(R.string.fuze_isim_kaynak2));
                    }
                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
                break;
        }

    }
}
