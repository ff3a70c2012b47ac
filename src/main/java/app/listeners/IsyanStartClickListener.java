/*
 * Starts a secret uprising mission against the selected country once a series of checks has
 * passed. A tap is ignored if it comes within 640 ms of the last accepted one. Names in a fixed
 * list of countries are turned away with a message. The cost is built from three checkboxes and
 * compared with the player's stored money. If the money is enough and the seek bar picks at least
 * one agent, the listener writes three preferences through the activity, shows a success toast and
 * closes the dialog. Otherwise it shows a toast saying money or agents are short.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class IsyanStartClickListener implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final String country;
    public final CheckBox firstCheck;
    public final CheckBox secondCheck;
    public final CheckBox thirdCheck;
    public final SharedPreferences prefs;
    public final SeekBar seekBar;
    /**
     * Despite its name, this holds a count that is parsed as a long and has the seek bar value
     * subtracted from it.
     */
    public final String priceText;
    public final String missionArg;
    public final Dialog dialog;

    public IsyanStartClickListener(Activity_ulkeler activity,
                                    String country,
                                    CheckBox firstCheck,
                                    CheckBox secondCheck,
                                    CheckBox thirdCheck,
                                    SharedPreferences prefs,
                                    SeekBar seekBar,
                                    String priceText,
                                    String missionArg,
                                    Dialog dialog) {
        this.activity = activity;
        this.country = country;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.thirdCheck = thirdCheck;
        this.prefs = prefs;
        this.seekBar = seekBar;
        this.priceText = priceText;
        this.missionArg = missionArg;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity_ulkeler activity_ulkeler = this.activity;
        String countryName = this.country;
        CompoundButton firstButton = this.firstCheck;
        CompoundButton secondButton = this.secondCheck;
        CompoundButton thirdButton = this.thirdCheck;
        SharedPreferences sharedPreferences = this.prefs;
        // The SeekBar is read through its ProgressBar supertype, because only getProgress is
        // needed.
        ProgressBar seekBar = this.seekBar;
        String price = this.priceText;
        String arg = this.missionArg;
        Dialog dialogBio = this.dialog;
        try {
            // ignore taps that follow too quickly after the previous one
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640) {
                return;
            }
            // The timestamp is updated before any validation, so a tap that is later rejected for
            // cost or agents still starts a new 640 ms window.
            Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
            try {
                GameHelper yardimciMetotlar = new GameHelper(activity_ulkeler);
                // A country name matched against this list stops the listener before any cost is
                // worked out or any preference is written.
                if (GameUtils.containsString(countryName, new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA", "FRANCE", "GERMANY", "ITALY", "SPAIN", "PORTUGAL"})) {
                    yardimciMetotlar.showMessageToast(activity_ulkeler.getResources().getString(R.string.gorev_isyan1) + countryName + "\n" + activity_ulkeler.getResources().getString(R.string.gizli_ulke_yok), false);
                    return;
                }
                // The first box replaces the base cost rather than adding to it. With all three
                // boxes checked the cost is 90,000,000 + 60,000,000 + 70,000,000 = 220,000,000.
                // With only the second and third it is 50,000,000 + 60,000,000 + 70,000,000 =
                // 180,000,000.
                int cost = 50000000;
                if (firstButton.isChecked()) {
                    cost = 90000000;
                }
                if (secondButton.isChecked()) {
                    cost += 60000000;
                }
                if (thirdButton.isChecked()) {
                    cost += 70000000;
                }
                // A missing balance defaults to "0". A non-numeric stored value throws in
                // Long.parseLong and is logged by the inner catch, and nothing is saved.
                long remainingMoney = Long.parseLong(sharedPreferences.getString("oyuncu_toplam_para", "0")) - cost;
                // The test is strict, so a balance exactly equal to the cost is refused as
                // insufficient.
                if (remainingMoney > 0) {
                    if (seekBar.getProgress() > 0) {
                        // For example, with 40 available and the seek bar at 15, the value 25 is
                        // stored as the second field of gizli_arg2.
                        long remainingStaff = Long.parseLong(price) - seekBar.getProgress();
                        activity_ulkeler.savePreference("oyuncu_toplam_para", String.valueOf(remainingMoney));
                        // The record is written as country index, 0, the literal 9007 and the
                        // chosen agent count, all joined with '#'. The money deduction and both
                        // mission records are saved together, only after both checks have passed.
                        activity_ulkeler.savePreference("gizli_gorev_isyan", activity_ulkeler.countryIndex + "#0#" + 9007 + "#" + seekBar.getProgress());
                        activity_ulkeler.savePreference("gizli_arg2", arg + "#" + remainingStaff);
                        yardimciMetotlar.showMessageToast(activity_ulkeler.getResources().getString(R.string.isyan_gorev_start), true);
                        dialogBio.dismiss();
                        return;
                    }
                    yardimciMetotlar.showMessageToast(activity_ulkeler.getResources().getString(R.string.yetersiz_eleman), false);
                } else {
                    yardimciMetotlar.showMessageToast(activity_ulkeler.getResources().getString(R.string.yetersiz_bakiye), false);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }


    }
}
