/*
 * Dispatches three taps by mode, casting first and second to the types each branch needs. Mode 0
 * opens a weapon load dialog on Activity_gizli with no debounce. Mode 1 invests through fn_invest
 * with entry 0 of the options, under the same 500 ms fn_cift_tiklama window as
 * EstablishmentClickListener. Any other mode calls tekno_al on Activity_ortak2 with a 600 ms
 * window on previousTime.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_gizli;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_ortak2;
import ui.BaseActivity;

public final class SetupClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity host;
    public final Object first;
    public final Object second;

    /**
     * The argument order is host, first, second, then mode, which differs from the field order.
     */
    public SetupClickListener(final BaseActivity host, final Object first, final Object second, final int mode) {
        this.mode = mode;
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                Activity_gizli host1 = (Activity_gizli) host;
                ImageButton buton51 = (ImageButton) first;
                String resim_adi = (String) second;
                // This branch has no try block, so a wrong cast or an exception from
                // showWeaponLoadDialog leaves onClick. The slot 4 and "22000000" arguments are
                // fixed.
                host1.showWeaponLoadDialog(buton51, 4,"22000000", resim_adi);
                break;
            case 1:
                Activity_kurulus_ekran host2 = (Activity_kurulus_ekran) host;
                String[] kurulus_arr = (String[]) first;
                Dialog oyun_dialog8 = (Dialog) second;
                try {
                    // ignore taps that follow the previous one too quickly
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // EstablishmentClickListener calls fn_invest(4, 3, options[3], dialog, 2),
                        // while this branch passes 3, 0, options[0], dialog and 1.
                        host2.fn_invest(3, 0, kurulus_arr[0], oyun_dialog8, 1);
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
            default:
                Activity_ortak2 host3 = (Activity_ortak2) host;
                int[] respons_veri = (int[]) first;
                Dialog oyun_dialog76 = (Dialog) second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ortak2.previousTime >= 600) {
                        Activity_ortak2.previousTime = SystemClock.elapsedRealtime();
                        // respons_veri needs at least four entries. The dialog closes only if
                        // tekno_al returns without throwing.
                        host3.tekno_al(respons_veri[3]);
                        oyun_dialog76.dismiss();
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
        }
    }
}
