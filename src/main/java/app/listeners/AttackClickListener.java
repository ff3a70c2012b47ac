/*
 * Settles a strike on the game screen when a dialog button is clicked. A random roll in 1..100
 * decides whether the strike is blocked or costs the player population, a popup shows the result,
 * and the dialog closes. Kind 0 uses the chance field as a percentage to block. Any other kind
 * reads that field as an attack type that only picks the success message, and the chance of loss
 * is a fixed 60%. Both branches share Activity_oyun_ekran.lastActionTime with the other
 * game-screen listeners, but with windows of 900 ms and 700 ms.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class AttackClickListener implements View.OnClickListener {
    private final Activity_oyun_ekran target;
    private final int chance;
    private final Dialog dialog;
    private final int kind;

    public AttackClickListener(int chance, int kind, Dialog dialog, Activity_oyun_ekran target) {
        this.kind = kind;
        this.target = target;
        this.chance = chance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0: {
            {
                    Activity_oyun_ekran self = target;
                    int chance = this.chance;
                    Dialog dialog = this.dialog;

                    self.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime) >= 900L) {
                            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                            // A roll at or below chance blocks the strike; e.g. with chance 30, a
                            // roll of 30 blocks it and a roll of 31 costs population.
                            if (GameUtils.randomInRange(1, 100) <= chance) {
                                self.showPopup(self.getResources().getString(R.string.fuze_engelle1), R.drawable.resim_uygun);
                            } else {
                                int loss = GameUtils.randomInRange(5124, 24200);
                                // The loss is taken through the SIL mode of adjustPreferenceValue,
                                // and the screen is refreshed before the popup shows the amount
                                // formatted as negative.
                                self.adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(loss));
                                self.updatePlayerScreen();
                                self.showPopup(self.getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(String.valueOf(loss)), R.drawable.savas_roket_tank);
                            }
                            // This runs after either outcome, so the dialog closes whether or not
                            // the strike was blocked; an exception earlier in the block leaves it
                            // open.
                            dialog.dismiss();
                        }

                    } catch (Exception e2) {
                        GameUtils.logError(e2.getMessage());
                    }
                    return;
                }
        }
        default: {
            {
                    Activity_oyun_ekran self2 = target;
                    // In this branch the chance field holds the attack type: 4 picks the aircraft
                    // message and any other value picks the missile message.
                    int attackType = chance;
                    Dialog dialog2 = this.dialog;

                    self2.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime) >= 700L) {
                            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                            try {
                                // The roll works the other way here: a roll of 60 or below means
                                // loss, so population is lost about 60% of the time, with a
                                // smaller loss range than kind 0.
                                if (GameUtils.randomInRange(1, 100) <= 60) {
                                    int loss = GameUtils.randomInRange(1124, 15200);
                                    self2.adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(loss));
                                    self2.updatePlayerScreen();
                                    self2.showPopup(self2.getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(String.valueOf(loss)), R.drawable.resim_hata);
                                } else {
                                    self2.showPopup(attackType == 4 ? self2.getResources().getString(R.string.kurulus2495725871_atak_bb_ucak) : self2.getResources().getString(R.string.kurulus2495725871_atak_bb_fuze), R.drawable.resim_uygun);
                                }
                                dialog2.dismiss();

                            } catch (Exception e3) {
                                GameUtils.logError(e3.getMessage());
                            }
                        }

                    } catch (Exception e4) {
                        GameUtils.logError(e4.getMessage());
                    }
                    return;
                }
        }
        }
    }
}
