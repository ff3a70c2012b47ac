/*
 * Runs one of three unrelated click actions, chosen by kind. Kind 0 closes a dialog, kind 1 opens
 * Activity_ticaret by name from Activity_fabrika, and any other value opens a fixed web page in an
 * external viewer from Activity_intro. target is an Object whose type must match the kind, and
 * each branch debounces on a static timestamp of a different activity class.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;
import com.valralor.Activity_fabrika;
import com.valralor.Activity_intro;

public final class MiscClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public MiscClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0: {
            {
                    Dialog dialog = (Dialog) target;

                    try {
                        // The target here is only a dialog, yet the branch reads and updates the
                        // timestamp of Activity_adamlar, with a 370 ms window.
                        if ((SystemClock.elapsedRealtime() - Activity_adamlar.lastTick) >= 370L) {
                            Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                            dialog.dismiss();
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        case 1: {
            {
                    Activity_fabrika self = (Activity_fabrika) target;

                    self.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_fabrika.elapsedTicks) >= 500L) {
                            Activity_fabrika.elapsedTicks = SystemClock.elapsedRealtime();
                            // The activity is named by a string together with the package name
                            // rather than by a class reference.
                            GameUtils.launchActivity(self, self.getPackageName(), "Activity_ticaret");
                        }

                    } catch (Exception e2) {
                        GameUtils.logError(e2.getMessage());
                    }
                    return;
                }
        }
        default: {
            {
                    Activity_intro activity_intro = (Activity_intro) target;

                    activity_intro.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_intro.lastClickTime) >= 500L) {
                            Activity_intro.lastClickTime = SystemClock.elapsedRealtime();
                            try {
                                // ACTION_VIEW on a web URI; if no app can handle it, startActivity
                                // throws ActivityNotFoundException, which the inner catch logs.
                                activity_intro.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://studio.example/games/premium.html")));

                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }

                    } catch (Exception e2) {
                        GameUtils.logError(e2.getMessage());
                    }
                    return;
                }
        }
        }
    }
}
