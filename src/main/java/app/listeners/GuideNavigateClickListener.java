/*
 * Handles clicks for two dialogs, chosen by kind. Kind 0 closes a dialog on Activity_oyun_ekran
 * and opens Activity_rehber at its menu. Any other kind makes a random attempt on
 * Activity_ulkeler, using the stored record of the current country. Each branch is throttled to
 * 640 ms by a static timestamp on its activity. On Activity_oyun_ekran that timestamp is shared
 * with other listeners, so an accepted click here also delays them.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_rehber;
import com.valralor.Activity_ulkeler;
import com.valralor.R;

import ui.BaseActivity;

public final class GuideNavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    public final Dialog dialog;

    public GuideNavigateClickListener(BaseActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Activity_oyun_ekran activity = (Activity_oyun_ekran) this.activity;
                Dialog dialog = this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        try {
                            // Dismissing first means the dialog closes even if starting the
                            // activity then fails.
                            dialog.dismiss();
                            Intent intent = new Intent(activity, Activity_rehber.class);
                            intent.putExtra("sayfa_durum", "MENU");
                            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If an Activity_rehber is
                            // already in the task, it is brought forward and the activities above
                            // it are finished, instead of a new copy being stacked.
                            intent.setFlags(67108864);
                            activity.startActivity(intent);
                            // Passing zero for both resources turns off the transition animation.
                            activity.overridePendingTransition(0, 0);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            }
            default: {
                Activity_ulkeler activity = (Activity_ulkeler) this.activity;
                Dialog dialog = this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 640L) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        try {
                            // Reads the record for activity.countryIndex. An empty or non-numeric
                            // field makes the parse below throw, and the click then ends with only
                            // a log entry.
                            String countryRecord = activity.getSharedPreferences("dat2854911639623", 0)
                                    .getString("oyunULKE" + activity.countryIndex, "");
                            String opressionText = GameUtils.splitDash(GameUtils.splitHash(countryRecord, 30), 0);
                            long requiredPower = Long.parseLong(opressionText);
                            // The success chance out of 100 is percentOf applied to a random 14–24
                            // and the parsed value, plus a random 1–5.
                            long newGrowth = GameUtils.percentOf(GameUtils.randomInRange(14, 24), requiredPower)
                                    + GameUtils.randomInRange(1, 5);
                            if (GameUtils.randomInRange(1, 100) <= newGrowth) {
                                // On success, setting("1", 26) is called and sys_kalan_opera2 gets
                                // a value from 8 to 15. On failure it gets a lower value from 2 to
                                // 6.
                                activity.setting("1", 26);
                                activity.savePreference("sys_kalan_opera2", String.valueOf(GameUtils.randomInRange(8, 15)));
                                dialog.dismiss();
                                activity.showReport(activity.getResources().getString(R.string.kurulus2495725871_ortak736_msg2), R.drawable.resim_uygun);
                            } else {
                                activity.savePreference("sys_kalan_opera2", String.valueOf(GameUtils.randomInRange(2, 6)));
                                dialog.dismiss();
                                // Rolls above 40 show msg3 alone. Rolls of 40 or below add the
                                // ulke661285239_b1 line.
                                String message = GameUtils.randomInRange(1, 100) > 40
                                        ? activity.getResources().getString(R.string.kurulus2495725871_ortak736_msg3)
                                        : activity.getResources().getString(R.string.kurulus2495725871_ortak736_msg3) + "\n" + activity.getResources().getString(R.string.ulke661285239_b1);
                                activity.showReport(message, R.drawable.resim_hata);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            }
        }
    }
}
