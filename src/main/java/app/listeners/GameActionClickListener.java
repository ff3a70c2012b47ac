/*
 * Runs one of three actions from a dialog on the game screen, picked by the kind given at
 * construction. Kinds 0 and 1 open another screen by class name when GameUtils.TIERS[0] equals
 * "PREMIUM", and otherwise show the premium dialog. Any other kind rolls random chances that may
 * lower a stored value and show a popup. All three use the static
 * Activity_oyun_ekran.lastActionTime, which other listeners of that screen also use, so a click
 * accepted here also restarts their wait.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class GameActionClickListener implements View.OnClickListener {
    private final Activity_oyun_ekran activity;
    private final Dialog dialog;
    private final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Activity_oyun_ekran activity = this.activity;
                Dialog dialog = this.dialog;

                try {

                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        // The dialog is dismissed before the launch, so it is gone even if
                        // launching throws. The inner catch logs that failure, and the outer catch
                        // covers the time and tier checks.
                        if (GameUtils.TIERS[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();
                                GameUtils.launchActivity(activity, activity.getPackageName(), "Activity_piyasa");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            new MessageDialogFactory(activity, activity.getResources()).showPremiumDialog();
                        }
                    }

                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }

                break;
            case 1:
                Activity_oyun_ekran activity2 = this.activity;
                Dialog dialog2 = this.dialog;

                int i3 = Activity_oyun_ekran.adRequestCode;
                try {

                    // Same 640 ms gap and tier check as kind 0. Only the class name of the target
                    // screen differs.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        if (GameUtils.TIERS[0].equals("PREMIUM")) {
                            try {
                                dialog2.dismiss();
                                GameUtils.launchActivity(activity2, activity2.getPackageName(), "Activity_spor");
                            } catch (Exception e3) {
                                GameUtils.logError(e3.getMessage());
                            }
                        } else {
                            new MessageDialogFactory(activity2, activity2.getResources()).showPremiumDialog();
                        }
                    }

                } catch (Exception e4) {
                    GameUtils.logError(e4.getMessage());
                }

                break;
            default:
                applyMediaEffect(this.activity, this.dialog);
                break;
        }
    }

    public GameActionClickListener(Activity_oyun_ekran activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    private void applyMediaEffect(final Activity_oyun_ekran activity, final Dialog dialog) {
        try {
            // Uses a 900 ms gap, longer than the 640 ms of the other kinds.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 900L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                // The second roll happens only when the first one fails, so the no-effect message
                // never follows the loss. When both rolls fail, no popup is shown but the dialog
                // still closes.
                if (GameUtils.randomInRange(1, 100) > 79) {
                    // The amount, between 2 and 4, is sent as a string with "SIL" to
                    // adjustPreferenceValue. It also appears in the popup text, for example as -3.
                    int i3 = GameUtils.randomInRange(2, 4);
                    activity.adjustPreferenceValue("SIL", "oyuncu_mutluluk", String.valueOf(i3));
                    activity.updatePlayerScreen();
                    String str2 = activity.getResources().getString(R.string.med_gelen_msg) + "\n" + activity.getResources().getString(R.string.mutluluk) + "-" + i3;
                    activity.showPopup(str2, R.drawable.med_bina);
                }else if (GameUtils.randomInRange(1, 100) > 70) {
                    String str3 = activity.getResources().getString(R.string.med_etkisiz1);
                    activity.showPopup(str3, R.drawable.med_bina);
                }

                dialog.dismiss();
            }
        } catch (Exception e) {
            // The dialog is dismissed here too, so an error during the effect does not leave it
            // open.
            dialog.dismiss();
            GameUtils.logError(e.getMessage());
        }
    }
}
