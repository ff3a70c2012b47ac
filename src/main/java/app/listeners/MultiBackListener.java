/*
 * Dispatches a tap to one of three activities, chosen by kind, and casts the held BaseActivity to
 * match. Kind 0 treats it as Activity_fabrika and goes back after a 500 ms debounce. Kind 1 treats
 * it as Activity_intro and starts a background thread running IntroStartRunnable after a 1100 ms
 * debounce. Any other kind treats it as Activity_yerli and goes back after 640 ms. Each cast sits
 * outside its try block, so a kind that does not match the real activity class throws
 * ClassCastException from onClick.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_fabrika;
import com.valralor.Activity_intro;
import com.valralor.Activity_yerli;
import ui.BaseActivity;

public final class MultiBackListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public MultiBackListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity_fabrika activity_fabrika = (Activity_fabrika) this.target;
                try {
                    // Activity_fabrika.elapsedTicks is also written by SpinnerItemListener, so a
                    // back tap soon after opening an item's dialog is ignored.
                    if (SystemClock.elapsedRealtime() - Activity_fabrika.elapsedTicks >= 500) {
                        Activity_fabrika.elapsedTicks = SystemClock.elapsedRealtime();
                        activity_fabrika.onBackPressed();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            case 1:
                Activity_intro activity_intro = (Activity_intro) this.target;
                Throwable lastError;
                try {
                    // Unlike the other branches, this check returns early, and the timestamp is
                    // stamped before the thread is created.
                    if (SystemClock.elapsedRealtime() - Activity_intro.lastClickTime < 1100) {
                        return;
                    }
                    Activity_intro.lastClickTime = SystemClock.elapsedRealtime();
                } catch (Exception e3) {
                    GameUtils.logError(e3.getMessage());
                    return;
                }
                try {
                    // The name and priority 10 are set after start() and still apply to the
                    // running thread. Only the thread's start is awaited here; the runnable's work
                    // happens off the UI thread.
                    Thread thread = new Thread(new IntroStartRunnable(activity_intro));
                    thread.start();
                    thread.setName("olay_kontrol");
                    thread.setPriority(10);
                    return;
                } catch (Exception e4) {
                    // logging is retried when it fails itself
                    try {
                        // If creating or starting the thread fails, the error is logged. If
                        // logging itself throws, that exception is logged in turn, for at most
                        // three attempts.
                        GameUtils.logError(e4.getMessage());
                        return;
                    } catch (Exception e5) {
                        try {
                            GameUtils.logError(e5.getMessage());
                            return;
                        } catch (Exception e6) {
                            lastError = e6;
                        }
                    }
                }
                // This line is reached only when both earlier logging attempts threw, and this
                // third call has no catch around it.
                GameUtils.logError(lastError.getMessage());
                return;
            default:
                Activity_yerli activity_yerli = (Activity_yerli) this.target;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_yerli.lastClickTime >= 640) {
                        Activity_yerli.lastClickTime = SystemClock.elapsedRealtime();
                        activity_yerli.onBackPressed();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                    return;
                }
        }
    }
}
