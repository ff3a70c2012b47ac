/*
 * Resolves an invite to the country selected in a spinner on Activity_kurulus_ekran. It reads the
 * player's money and that country's stored record, builds a chance from the record plus the two
 * optional checkboxes, and charges their costs. It then either rolls for success or, for listed
 * country names, shows a refusal without charging anything. Clicks are throttled to 500 ms through
 * the static fn_cift_tiklama timestamp. Every failure is only logged.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

import java.util.ArrayList;
import java.util.List;

public final class CountryInviteClickListener implements View.OnClickListener {
    public final Activity_kurulus_ekran activity;
    /**
     * A raw list whose entries are Integer country ids, indexed by spinner position. It must line
     * up with the spinner's items, or the cast or index throws.
     */
    public final List countryCodes;
    public final Spinner countrySpinner;
    public final CheckBox firstOptionBox;
    /**
     * Index 0 is the cost of the first option and index 1 the cost of the second.
     */
    public final long[] costs;
    public final CheckBox secondOptionBox;
    public final Dialog dialog;

    public CountryInviteClickListener(Activity_kurulus_ekran activity, List countryCodes, Spinner countrySpinner,
                                      CheckBox firstOptionBox, long[] costs, CheckBox secondOptionBox, Dialog dialog) {
        this.activity = activity;
        this.countryCodes = countryCodes;
        this.countrySpinner = countrySpinner;
        this.firstOptionBox = firstOptionBox;
        this.costs = costs;
        this.secondOptionBox = secondOptionBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity_kurulus_ekran activity = this.activity;
        List countryCodes = this.countryCodes;
        Spinner countrySpinner = this.countrySpinner;
        CheckBox firstOptionBox = this.firstOptionBox;
        long[] costs = this.costs;
        CheckBox secondOptionBox = this.secondOptionBox;
        Dialog dialog = this.dialog;
        try {
            // The outer try guards only the throttle. Parsing and saving failures are caught by
            // the inner try, and both catches just log.
            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500L) {
                Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                try {
                    int selectedCountryId = (Integer) countryCodes.get(countrySpinner.getSelectedItemPosition());
                    SharedPreferences preferences = activity.getSharedPreferences("dat2854911639623", 0);
                    String moneyText = preferences.getString("oyuncu_toplam_para", "0");
                    // A missing record gives an empty string, so the parse below throws and the
                    // click ends with only a log entry.
                    String record = preferences.getString("oyunULKE" + selectedCountryId, "");
                    // Fields of the record are taken by index: 0 is shown as the country name, 6
                    // selects the flag drawable, and the first dash part of 30 gives the base
                    // chance.
                    String countryName = GameUtils.splitHash(record, 0);
                    String hdCode = GameUtils.splitHash(record, 6);
                    // The base chance is capped at 13 before the options are added. For example, a
                    // stored 20 becomes 13 and a stored 5 stays 5. A non-numeric field throws
                    // here.
                    int inviteChance = Math.min(13, Integer.parseInt(GameUtils.splitDash(GameUtils.splitHash(record, 30), 0)));
                    long totalCost = 0;
                    if (firstOptionBox.isChecked()) {
                        inviteChance += GameUtils.randomInRange(4, 11);
                        // This uses plain assignment, but totalCost is still 0 at this point, so
                        // the result equals adding.
                        totalCost = 0 + costs[0];
                    }
                    if (secondOptionBox.isChecked()) {
                        inviteChance += GameUtils.randomInRange(6, 16);
                        totalCost += costs[1];
                    }
                    // Example: a balance of 1300 with costs {500, 800} and both boxes checked
                    // leaves 0. That fails the check below, because the balance must stay strictly
                    // above zero.
                    long remainingMoney = Long.parseLong(moneyText) - totalCost;
                    if (remainingMoney > 0) {
                        int resultIcon;
                        String message;
                        // Names that containsString matches against this list skip the invite
                        // entirely. Nothing is saved or charged, and only the message differs.
                        if (!GameUtils.containsString(countryName, new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "FRANCE", "GERMANY", "ITALY", "SPAIN", "PORTUGAL", "KAZAKHSTAN", "KYRGYZSTAN", "PAKISTAN"})) {
                            // Both saves happen before the roll, so the money is spent whether or
                            // not the invite succeeds.
                            activity.fn_kaydet("sys_kalan_davet", String.valueOf(GameUtils.randomInRange(8, 14)));
                            activity.fn_kaydet("oyuncu_toplam_para", String.valueOf(remainingMoney));
                            // getIdentifier returns 0 when no border_hd_ drawable exists for
                            // hdCode, and that 0 is then used as the toast icon.
                            int flagId = activity.getResources().getIdentifier("border_hd_" + hdCode, "drawable", activity.getPackageName());
                            // The invite succeeds when the 1–100 roll is at most the chance. For
                            // example, a base of 13 plus 7 and 10 from both boxes gives a chance
                            // of 30.
                            if (GameUtils.randomInRange(1, 100) <= inviteChance) {
                                // Field 1 of the record is replaced with fn_cek_oyun(activity,
                                // 999), and the record is written back under the same key.
                                String updatedRecord = GameUtils.replaceSplitItem(1, record, "#", Activity_kurulus_ekran.fn_cek_oyun(activity, 999));
                                activity.fn_kaydet("oyunULKE" + selectedCountryId, updatedRecord);
                                dialog.dismiss();
                                message = activity.getResources().getString(R.string.kurulus2495725871_davet_h1).replace("11111", countryName);
                            } else {
                                dialog.dismiss();
                                message = activity.getResources().getString(R.string.kurulus2495725871_davet_h2).replace("11111", countryName);
                            }
                            resultIcon = flagId;
                        } else {
                            // Picks evenly between two refusal texts. Both append the same h5 line
                            // and show the error image.
                            if (GameUtils.randomInRange(1, 100) > 50) {
                                dialog.dismiss();
                                message = activity.getResources().getString(R.string.kurulus2495725871_davet_h3).replace("11111", countryName) + "\n" + activity.getResources().getString(R.string.kurulus2495725871_davet_h5);
                            } else {
                                dialog.dismiss();
                                message = activity.getResources().getString(R.string.kurulus2495725871_davet_h4).replace("11111", countryName) + "\n" + activity.getResources().getString(R.string.kurulus2495725871_davet_h5);
                            }
                            resultIcon = R.drawable.resim_hata;
                        }
                        activity.fn_tost(message, resultIcon);
                    } else {
                        // When the player cannot afford the invite, the dialog stays open and
                        // nothing is saved.
                        new GameHelper(activity).showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
