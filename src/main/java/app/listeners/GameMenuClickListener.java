/*
 * Handles two buttons in a dialog on the game screen, picked by the kind given at construction.
 * Kind 0 opens the Activity_ulkeguvenlik screen by name, and any other kind opens the guide
 * screen. Both close the dialog first and throttle clicks through the static
 * Activity_oyun_ekran.lastActionTime, which other listeners on that screen also use.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_rehber;

public final class GameMenuClickListener implements View.OnClickListener {
    private final Activity_oyun_ekran activity;
    private final Dialog dialog;
    private final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:

                // The activity itself serves as the Context, supplying both the package name and
                // the start call.
                Context applicationContext = activity;
                Dialog dialogMsg = dialog;

                try {
                    // Kind 0 waits 640 ms between accepted clicks, while the guide waits only 300
                    // ms.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        dialogMsg.dismiss();

                        GameUtils.launchActivity(applicationContext, applicationContext.getPackageName(),"Activity_ulkeguvenlik");
                    }

                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }


                break;
            default:
                openGuide(activity, dialog);
                break;
        }
    }

    public GameMenuClickListener(Activity_oyun_ekran activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    private void openGuide(final Activity_oyun_ekran applicationContext, final Dialog dialogMsg) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 300L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                // The inner catch logs errors from building or starting the intent. The outer one
                // covers the time check.
                try {
                    dialogMsg.dismiss();
                    Intent intent = new Intent(applicationContext, Activity_rehber.class);
                    // The extra sayfa_durum is set to MENU for the guide screen to read.
                    intent.putExtra("sayfa_durum", "MENU");
                    intent.setFlags(67108864);
                    applicationContext.startActivity(intent);
                    // Passing 0 for both animations makes the switch happen without a transition
                    // animation.
                    applicationContext.overridePendingTransition(0, 0);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }

        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }

    }
}
