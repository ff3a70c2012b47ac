/*
 * Passes the dialog and options[3] to host.fn_invest with the fixed arguments 4, 3 and 2. The tap
 * is debounced through the static Activity_kurulus_ekran.fn_cift_tiklama. SetupClickListener mode
 * 1 checks the same field, so a tap on either within 500 ms of the other is ignored.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_kurulus_ekran;

/**
 * Invests through fn_invest using options[3], so options needs at least four entries.
 */
public final class EstablishmentClickListener implements View.OnClickListener {
    public final Activity_kurulus_ekran activity;
    public final String[] options;
    public final Dialog dialog;

    public EstablishmentClickListener(final Activity_kurulus_ekran activity, final String[] options, final Dialog dialog) {
        this.activity = activity;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        Activity_kurulus_ekran host = activity;
        try {
            String[] kurulus_arr = options;
            Dialog oyun_dialog8 = dialog;
            // ignore taps that follow the previous one too quickly
            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                // The timestamp is stamped before options[3] is read. A too-short array still uses
                // up the 500 ms window, and its exception is only logged.
                host.fn_invest(4, 3, kurulus_arr[3], oyun_dialog8, 2);
            }
        } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
    }
}
