/*
 * Submits a joint production offer from a dialog on Activity_ulkeler. After a 750 ms guard, it
 * reads an item index and a quantity choice from the two spinners, derives a duration and a cost,
 * and checks the balance stored under oyuncu_toplam_para. With enough balance, a random roll
 * decides acceptance: on success the record is saved to beraber_uret and the cost deducted, while
 * on refusal nothing is stored. Either way the dialog closes with a toast; an insufficient balance
 * shows a message and keeps it open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;

import com.valralor.Activity_fabrika;
import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class TradeOfferClickListener2 implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final Spinner spinnerFirst;
    public final Spinner spinnerSecond;
    public final String partnerCount;
    public final Dialog dialog;

    public TradeOfferClickListener2(Activity_ulkeler ac, Spinner sp1, Spinner sp2, String pp, Dialog d) {
        this.activity = ac; this.spinnerFirst = sp1; this.spinnerSecond = sp2; this.partnerCount = pp; this.dialog = d;
    }

    @Override public void onClick(View v) {
        Activity_ulkeler activity = this.activity;
        Spinner cusSpinner2_ = this.spinnerFirst;
        Spinner cusSpinner_2 = this.spinnerSecond;
        String partyParti = this.partnerCount;
        Dialog ulk1 = this.dialog;
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 750L)
                return;

            Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();

            try {
                // Only three quantities exist, so the second spinner position must be 0 to 2; a
                // higher one throws and is logged by the inner catch.
                String[] partyTotalTime = { "50", "100", "500" };

                String partyQPReward = String.valueOf(cusSpinner2_.getSelectedItemPosition());
                String partyPause = partyTotalTime[cusSpinner_2.getSelectedItemPosition()];
                String partyPascal;
                long partyX;
                if (activity.soldierTag.equals("ASKER")) {
                    // The ASKER path reads ARMY_COUNTS offset by 5, so position 0 maps to entry 5.
                    partyPascal = GameUtils.ARMY_COUNTS[cusSpinner2_.getSelectedItemPosition() + 5];
                    // This uses integer division: position 1 on both spinners gives quantity 100
                    // and partyX = 100 / 26 + 4 * 1 = 3 + 4 = 7.
                    partyX = (long) ((Long.parseLong(partyPause) / 26) + (4 * Long.parseLong(partyQPReward)));
                }
                else {
                    partyPascal = GameUtils.FACTORY_COSTS[cusSpinner2_.getSelectedItemPosition()];
                    partyX = Activity_fabrika.computeDuration(Long.parseLong(partyPause), Long.parseLong(partyPascal));
                }

                long partyXX = Long.parseLong(partyPascal) * Integer.parseInt(partyPause);
                // partyParti must parse as an int; partyE is derived by GameUtils.percentOf from
                // 100 minus it and from the unit value times the quantity.
                long partyE = GameUtils.percentOf(100 - Integer.parseInt(partyParti), partyXX);

                // '#'-separated production record
                String partySave = "1" + "#" + activity.countryIndex + "#" + "9999" + "#" + partyX + "#" + activity.soldierTag + "#"
                         + partyQPReward + "#"+ partyPause + "#" + partyE + "#" + "10" + "#" + "15";

                SharedPreferences partyCorrectAnswers = activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                // The balance is read from the preferences file at click time; a missing key
                // counts as 0.
                long partyWrongAnswers = Long.parseLong(partyCorrectAnswers.getString("oyuncu_toplam_para", "0")) - partyE;
                // The test is strictly greater, so a balance exactly equal to partyE is treated as
                // insufficient.
                if (partyWrongAnswers > 0) {
                    final String partyTimes = activity.getCountryValue(activity.countryIndex);
                    final String partyResult = activity.getResources().getString(R.string.beraber825966_sayfa_kabul).replace("11111", partyTimes);
                    final String partyLocationBonus = activity.getResources().getString(R.string.beraber825966_sayfa_red).replace("11111", partyTimes);

                    int partyPercent = GameUtils.randomInRange(1, 100);
                    // Only rolls above 20 accept. Both outcomes close the dialog, but only this
                    // branch saves the record and charges partyE.
                    if (partyPercent > 20) {
                        activity.savePreference("beraber_uret", partySave);
                        activity.savePreference("oyuncu_toplam_para", String.valueOf(partyWrongAnswers));

                        ulk1.dismiss();

                        activity.showCustomToast(partyResult,  R.drawable.resim_uygun);
                    }
                    else {
                        ulk1.dismiss();

                        activity.showCustomToast(partyLocationBonus,  R.drawable.resim_hata);
                    }
                }
                else {
                    GameHelper gn = new GameHelper(activity);
                    gn.showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
                }
            }  catch (Exception e)  { GameUtils.logError(e.getMessage()); }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
