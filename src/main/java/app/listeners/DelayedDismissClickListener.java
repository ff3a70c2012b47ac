/*
 * Closes a dialog or opens an info dialog on tap. mode decides how target is cast and which
 * debounce window applies. Modes 0 and 1 treat target as a Dialog and share the static
 * Activity_oyun_ekran.lastActionTime, with windows of 640 and 940 ms. Any other mode treats target
 * as an Activity_hapis and uses Activity_hapis.lastClickTime with 500 ms.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_hapis;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class DelayedDismissClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 pick the dialog branches and any other value needs an Activity_hapis target.
     * Each cast runs outside its try, so a mismatched target throws ClassCastException out of
     * onClick.
     */
    public final int mode;
    public final Object target;

    public DelayedDismissClickListener(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                Dialog mesaj_dialog = (Dialog) target;
                try {
                    // ignore taps that follow the previous one too quickly
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        mesaj_dialog.dismiss();
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
            case 1:
                Dialog fabrika_bilgi_dialog = (Dialog) target;
                try {
                    // This reads the same timestamp as mode 0 but uses a longer window. A tap 700
                    // ms after the last stamp passes mode 0 but is dropped here.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 940) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        fabrika_bilgi_dialog.dismiss();
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
            default:
                Activity_hapis host4 = (Activity_hapis) target;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime >= 500) {
                        Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                        // openInfoDialog gets the fixed arguments 10 and "30" with the
                        // hapis613386_bilgi_ze4 string.
                        host4.openInfoDialog(10,host4.getResources().getString(R.string.hapis613386_bilgi_ze4),"30");
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
        }
    }
}
