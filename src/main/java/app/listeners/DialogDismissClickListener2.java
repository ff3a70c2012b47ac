/*
 * Closes the given dialog on click. Only type 0 is throttled, with a 500 ms window on
 * Activity_ayarlar.lastClickTime; types 1, 2 and any other value dismiss at once and behave
 * identically.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ayarlar;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public DialogDismissClickListener2(Dialog d, int type) { this.type = type;  this.dialog = d; }

    @Override public void onClick(View v) {
        switch (type) {
            case 0:
                Dialog opSettings = this.dialog;
                // The early return skips the timestamp update, so ignored clicks do not extend the
                // window.
                try { if (SystemClock.elapsedRealtime() - Activity_ayarlar.lastClickTime < 500L) return;
                    Activity_ayarlar.lastClickTime = SystemClock.elapsedRealtime();  opSettings.dismiss();  }  catch (Exception e) { GameUtils.logError(e.getMessage()); }
                break;
            case 1:
                Dialog cusEtki_kamu = this.dialog;
                // Any exception from dismiss is logged and swallowed, as in the other branches.
                try { cusEtki_kamu.dismiss(); } catch(Exception e) { GameUtils.logError(e.getMessage()); }
                break;
            case 2:
                Dialog cehenneme_git = this.dialog;
                try { cehenneme_git.dismiss(); } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                break;
            default:
                Dialog d2 = this.dialog;
                try { d2.dismiss(); } catch (Exception e) { GameUtils.logError(e.getMessage());  }
                break;
        }
    }
}
