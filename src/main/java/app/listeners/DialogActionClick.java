/*
 * Handles a dialog button for one of two activities, chosen by type. Type 0 targets
 * Activity_oyun_ekran and opens Activity_polis only for the premium tier. Any other value targets
 * Activity_ulkeler, closes the dialog and asks the activity for its acquire-country dialog. Each
 * branch debounces on its activity's static lastActionTime.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_ulkeler;

public final class DialogActionClick implements View.OnClickListener {
    public final int type;
    public final ui.BaseActivity target;
    public final Dialog dialog;

    public DialogActionClick(final ui.BaseActivity target, final Dialog dialog, final int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0:
                // The cast sits outside the try, so a wrong target class throws ClassCastException
                // to the caller.
                Activity_oyun_ekran activity = (Activity_oyun_ekran) target;
                Dialog dialog = this.dialog;

                try {
                    // The window is 540 ms, and the time is stored only for accepted taps. A tap
                    // 300 ms after the last one is dropped without extending the window.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 540) return;
                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                    boolean isPremium = GameUtils.TIERS[0].equals("PREMIUM");
                    try {
                        // Non-premium users keep this dialog open, and the premium prompt appears
                        // on top of it.
                        if (isPremium) {
                            dialog.dismiss();
                            GameUtils.launchActivity(activity, activity.getPackageName(), "Activity_polis");
                        } else {
                            new MessageDialogFactory(activity, activity.getResources()).showPremiumDialog();
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Activity_ulkeler countriesActivity = (Activity_ulkeler) target;
                Dialog countriesDialog = this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 500) return;
                    Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                    // The window here is 500 ms; the current dialog is dismissed before the next
                    // one is requested.
                    countriesDialog.dismiss();
                    countriesActivity.acquireCountryDialog();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }
}
