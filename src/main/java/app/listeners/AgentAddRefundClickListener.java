/*
 * Handles the click that closes an agent dialog, with a chance of a payout. After a 900 ms
 * debounce it rolls a payment and a chance, and on a high roll passes the payment to
 * adjustPreferenceValue. It then shows a popup built from the ajan_iade text, refreshes the player
 * screen and dismisses the dialog. All work goes through the Activity_oyun_ekran given to the
 * constructor, and failures are logged, not rethrown.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class AgentAddRefundClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String kod;
    public final Activity_oyun_ekran activity_oyun_ekran;
    public final int ajansiSil;

    @Override
    public final void onClick(final View p1) {
        final Activity_oyun_ekran activity_oyun_ekran = this.activity_oyun_ekran;
        final int ajansiSil = this.ajansiSil;
        final String kod = this.kod;
        final Dialog dialog = this.dialog;


        activity_oyun_ekran.getClass();
        try {
            // Activity_oyun_ekran.lastActionTime is static, and other listeners on that activity
            // also check it, each with its own window. It only moves forward when a click is
            // accepted, so a click 500 ms after the last accepted one is ignored here.
            if (!(SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 900L)) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // This is an int product of ajansiSil and a roll between 100000 and 230000.
                    // For ajansiSil 3 and a roll of 150000 the payment is 450000.
                    final int odemeYap = ajansiSil * GameUtils.randomInRange(100000, 230000);

                    final int randomInRange = GameUtils.randomInRange(1, 100);
                    String string;
                    if (randomInRange > 73) {
                        activity_oyun_ekran.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(odemeYap));
                        string = activity_oyun_ekran.getResources().getString(R.string.ajan_iade).replace("11111", kod) + "\n\n" + activity_oyun_ekran.getResources().getString(R.string.guven_para) + GameUtils.formatSignedThousands(String.valueOf(odemeYap)) + " " + activity_oyun_ekran.currencySymbol;
                    } else {
                        string = activity_oyun_ekran.getResources().getString(R.string.ajan_iade).replace("11111", kod); // R.string.ajan_iade
                    }
                    activity_oyun_ekran.showPopup(string,  R.drawable.savas_ajanekle);
                    activity_oyun_ekran.updatePlayerScreen();
                    // The dialog is dismissed last, so if building or showing the message throws,
                    // the dialog stays open.
                    dialog.dismiss();
                } catch (final Exception ex2) {
                    GameUtils.logError(ex2.getMessage());
                }
            }
        } catch (final Exception ex3) {
            final Exception ex = ex3;
            GameUtils.logError(ex.getMessage());
        }
    }

    public AgentAddRefundClickListener(int ajansiSil, final Dialog dialog, final Activity_oyun_ekran activity_oyun_ekran, final String kod) {
        this.activity_oyun_ekran = activity_oyun_ekran;
        this.ajansiSil = ajansiSil;
        this.kod = kod;
        this.dialog = dialog;
    }
}
