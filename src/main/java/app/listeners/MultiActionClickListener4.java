/*
 * Serves three unrelated taps, with mode deciding how host, primary and secondary are cast. Mode 0
 * calls Activity_ekle.updateTacticButtons and is debounced by 400 ms. Mode 1 calls
 * Activity_madenler.cihaz_topla with two text views and is debounced by 500 ms. Any other mode
 * stores a sort order on Activity_oyun_ayarlar and closes a dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_madenler;
import com.valralor.Activity_oyun_ayarlar;
import ui.BaseActivity;

public final class MultiActionClickListener4 implements View.OnClickListener {
    /**
     * Each branch casts outside its try block. Objects of the wrong type for the chosen mode throw
     * ClassCastException out of onClick.
     */
    public final int mode;
    public final BaseActivity host;
    public final Object primary;
    public final Object secondary;

    /**
     * The constructor takes mode last, after host, primary and secondary, although the field is
     * declared first.
     */
    public MultiActionClickListener4(final BaseActivity host, final Object primary, final Object secondary, final int mode) {
        this.mode = mode;
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                Activity_ekle host1 = (Activity_ekle) host;
                Button[] buton6 = (Button[]) primary;
                TextView[] metin6 = (TextView[]) secondary;
                try {
                    // ignore taps that follow the previous one too quickly
                    if (SystemClock.elapsedRealtime() - Activity_ekle.lastClickTime >= 400) {
                        Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
                        // taktik_fiyatlar needs at least three entries, because slot 2 and its price
                        // are passed.
                        host1.updateTacticButtons("AA", buton6, metin6, 2, host1.taktik_fiyatlar[2]);
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
            case 1:
                Activity_madenler host2 = (Activity_madenler) host;
                TextView metin91 = (TextView) primary;
                TextView metin92 = (TextView) secondary;
                try {
                    // sonTiklamaZamani is static on Activity_madenler, so every instance of this
                    // branch shares one 500 ms window.
                    if (SystemClock.elapsedRealtime() - Activity_madenler.sonTiklamaZamani >= 500) {
                        Activity_madenler.sonTiklamaZamani = SystemClock.elapsedRealtime();
                        // cihaz_topla gets the fixed "AA" and slot 0 along with both text views.
                        host2.cihaz_topla("AA", metin91, metin92, 0);
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
            default:
                Activity_oyun_ayarlar host3 = (Activity_oyun_ayarlar) host;
                CheckBox check = (CheckBox) primary;
                Dialog oyun_dialog99 = (Dialog) secondary;
                try {
                    // This branch has no debounce. The sort choice is kept only in host3.sortOrder, and
                    // then the dialog closes.
                    host3.sortOrder = check.isChecked() ? "AZ" : "NORMAL";
                    oyun_dialog99.dismiss();
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
        }
    }
}
