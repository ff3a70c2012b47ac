/*
 * Dispatches a dialog button click by kind to one of three actions. Each action sits behind a time
 * check that drops clicks arriving too soon after the last accepted one. Kinds 0 and 1 use the
 * shared Activity_oyun_ekran.lastActionTime with a 640 ms window. When TIERS[0] is "PREMIUM" they
 * dismiss the dialog, and kind 1 also opens Activity_gocmen; otherwise they show the premium
 * dialog. Any other kind uses Activity_turizm.tik_zaman with 500 ms and calls charge_investsonuc.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_turizm;

import ui.BaseActivity;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Either 0 or 1, or anything else for the Activity_turizm path. It also decides which activity
     * type owner is cast to.
     */
    public final int kind;
    public final Dialog dialog;
    public final BaseActivity owner;

    public DialogClickListener(BaseActivity owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The cast runs before the try, so an owner that is not an Activity_oyun_ekran
                // throws out of onClick instead of being logged.
                Activity_oyun_ekran context = (Activity_oyun_ekran) this.owner;
                Dialog d = this.dialog;
                try {
                    // Shares Activity_oyun_ekran.lastActionTime with DismissNavigateClickListener,
                    // so a click on either blocks both for 640 ms.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                        // The time stamp is taken before the action, so a click whose action
                        // throws still blocks the next 640 ms.
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        // Only an exact "PREMIUM" in TIERS[0] takes the dismiss path; anything
                        // else opens a MessageDialogFactory and leaves this dialog open.
                        boolean premium = GameUtils.TIERS[0].equals("PREMIUM");
                        try {
                            if (premium) {
                                d.dismiss();
                            } else {
                                new MessageDialogFactory(context, context.getResources()).showPremiumDialog();
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                    break;
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                    break;
                }
            }
            case 1: {
                Activity_oyun_ekran context = (Activity_oyun_ekran) this.owner;
                Dialog d = this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        boolean premium = GameUtils.TIERS[0].equals("PREMIUM");
                        try {
                            if (premium) {
                                d.dismiss();
                                // The dismiss comes first, then the activity is started by name in
                                // this app's package.
                                GameUtils.launchActivity(context, context.getPackageName(), "Activity_gocmen");
                            } else {
                                new MessageDialogFactory(context, context.getResources()).showPremiumDialog();
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                    break;
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                    break;
                }
            }
            default: {
                Activity_turizm context = (Activity_turizm) this.owner;
                Dialog d = this.dialog;
                try {
                    // Uses a separate clock and a shorter window than kinds 0 and 1, so clicks
                    // here do not block those paths.
                    if (SystemClock.elapsedRealtime() - Activity_turizm.tik_zaman >= 500) {
                        Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();
                        // Passes the dialog with "0" and 80 unchanged on every accepted click.
                        context.charge_investsonuc(d, "0", 80);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
        }
    }
}
