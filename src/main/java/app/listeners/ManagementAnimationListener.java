/*
 * Settles a paid management action when its animation ends. It charges the fee against the stored
 * balance, then by a random pick raises the level, lowers it, or leaves it alone. It shows a
 * toast, refreshes the player screen and closes the dialog. The cancel, repeat and start callbacks
 * are empty, so all of this runs from onAnimationEnd.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ManagementAnimationListener implements Animator.AnimatorListener {
    private final Activity_oyun_ekran activity;

    private final int value;
    private final int fee;
    private final Dialog dialog;


    public ManagementAnimationListener(int value, int fee, Dialog dialog, Activity_oyun_ekran activity) {
        this.activity = activity;
        this.value = value;
        this.fee = fee;
        this.dialog = dialog;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        Activity_oyun_ekran activity3 = this.activity;
        int value = this.value;
        int fee = this.fee;

        Dialog dialog = this.dialog;

        try{
            // Integer division truncates, so a value of 100 gives 33 points and a value of 2 gives
            // 0.
            int points=value/3;
            String infa;
            GameHelper m = new GameHelper(activity3);

            SharedPreferences p = activity3.getSharedPreferences("dat2854911639623", 0);
            String level = p.getString("yonetim_seviye", "100");
            String moneyText = p.getString("oyuncu_toplam_para", "0");
            // The balance must stay strictly above zero after the fee. A balance equal to the fee
            // takes the else branch, and there the fee is not deducted.
            long money = Long.parseLong(moneyText) - fee;

            if (money > 0L) {
                activity3.saveSetting("oyuncu_toplam_para", String.valueOf(money));

                int pick = GameUtils.randomInRange(1, 100);
                if(pick > 28)
                {

                    infa = activity3.getResources().getString(R.string.yonetim371642_infa5) + GameUtils.formatSignedThousands(String.valueOf(points));


                    // The toast text was built with the raw points before this line, so it shows
                    // the full gain. The stored level is capped at 100: a level of "80" plus 30
                    // points stores 100, and the toast still shows 30.
                    points = Math.min(100, Integer.parseInt(level) + points);
                    activity3.saveSetting("yonetim_seviye", String.valueOf(points));


                    pick = GameUtils.randomInRange(1, 100);
                    // This pick and the one in the else branch only choose which of two message
                    // strings leads the toast.
                    if(pick > 55)
                        infa = activity3.getResources().getString(R.string.yonetim371642_soru_z1) + "\n" + infa;
                    else
                        infa = activity3.getResources().getString(R.string.yonetim371642_soru_z2) + "\n" + infa;


                }

                else
                {
                    pick = GameUtils.randomInRange(1, 100);
                    if(pick > 58)
                        infa = activity3.getResources().getString(R.string.yonetim371642_soru_z1);
                    else
                        infa = activity3.getResources().getString(R.string.yonetim371642_soru_z2);
                }


                m.showMessageToast(infa, true);
            }

            else{

                int pick = GameUtils.randomInRange(1, 100);
                // In the unpaid branch, picks above 61 also pass the points to
                // adjustPreferenceValue with "SIL" and add them to the insufficient-balance
                // message. Other picks show only that message.
                if(pick > 61)
                {
                    activity3.adjustPreferenceValue("SIL", "yonetim_seviye", String.valueOf(points));

                    infa = activity3.getResources().getString(R.string.yonetim371642_infa5) + GameUtils.formatNegativeThousands(String.valueOf(points));

                    infa = activity3.getResources().getString(R.string.yetersiz_bakiye) + "\n" + infa;
                }
                else
                {
                    infa = activity3.getResources().getString(R.string.yetersiz_bakiye);
                }

                m.showMessageToast(infa, false);
            }


            // This runs after both branches, so the screen refreshes and the dialog closes whether
            // or not the fee was paid. An exception earlier skips both.
            activity3.updatePlayerScreen();
            dialog.dismiss();
        }catch(Exception ex){GameUtils.logError(ex.getMessage());  }

    }
    public void onAnimationRepeat(Animator animator) {
    }
    public void onAnimationStart(Animator animator) {
    }
}
