/*
 * Runs one attempt on Activity_kurulus_ekran, at most once per 500 ms on its static
 * fn_cift_tiklama. The attempt requires a count of at least 3 and builds a success chance from
 * three check boxes. On success it updates the game record and stores a random 20 to 26 in
 * "sys_kalan_tatbikat". On failure it stores 8 to 14 there instead.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class TrainingExerciseClickListener implements View.OnClickListener {
    public final Activity_kurulus_ekran activity;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final Dialog dialog;

    public TrainingExerciseClickListener(Activity_kurulus_ekran activity, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, Dialog dialog) {
        this.activity = activity;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity_kurulus_ekran kurulus = activity;
        try {
            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500L) {
                Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                try {
                    // The count comes from countMembers with code 2 over fn_cek_oyun's value for
                    // 999. A non-numeric result is caught by the inner try, and the click does
                    // nothing more.
                    int kalanTatbikat = Integer.parseInt(Activity_kurulus_ekran.countMembers(2, kurulus, Activity_kurulus_ekran.fn_cek_oyun(kurulus, 999)));
                    // Below 3, only the yetersiz toast is shown; nothing is saved and the dialog
                    // stays open.
                    if (kalanTatbikat >= 3) {
                        int fuzeDurum = 3;
                        if (firstCheckBox.isChecked()) {
                            fuzeDurum += GameUtils.randomInRange(2, 7);
                        }
                        if (secondCheckBox.isChecked()) {
                            fuzeDurum += GameUtils.randomInRange(2, 6);
                        }
                        if (thirdCheckBox.isChecked()) {
                            fuzeDurum += GameUtils.randomInRange(2, 8);
                        }
                        // The roll must beat 75 minus the bonus. For example, all three boxes
                        // checked with draws of 5, 4 and 6 give 18, so rolls of 58 or more
                        // succeed. With no boxes checked the bar is 72.
                        if (GameUtils.randomInRange(1, 100) > 75 - fuzeDurum) {
                            // Rewrites the record from fn_cek_oyun(kurulus, 1) with field 6 set to
                            // "1" and field 7 set to a random 5 to 12, then saves it under the key
                            // given by fn_cek_oyun(kurulus, 0).
                            kurulus.fn_kaydet(Activity_kurulus_ekran.fn_cek_oyun(kurulus, 0), GameUtils.replaceSplitItem(7, GameUtils.replaceSplitItem(6, Activity_kurulus_ekran.fn_cek_oyun(kurulus, 1), "#", "1"), "#", String.valueOf(GameUtils.randomInRange(5, 12))));
                            kurulus.fn_kaydet("sys_kalan_tatbikat", String.valueOf(GameUtils.randomInRange(20, 26)));
                            dialog.dismiss();
                            // The placeholder "11111" in the message is replaced with the count
                            // read above.
                            kurulus.fn_tost(kurulus.getResources().getString(R.string.kurulus2495725871_tatbikat_onay1).replace("11111", String.valueOf(kalanTatbikat)), R.drawable.resim_uygun);
                        } else {
                            kurulus.fn_kaydet("sys_kalan_tatbikat", String.valueOf(GameUtils.randomInRange(8, 14)));
                            dialog.dismiss();
                            kurulus.fn_tost(kurulus.getResources().getString(R.string.kurulus2495725871_tatbikat_red), R.drawable.resim_hata);
                        }
                    } else {
                        kurulus.fn_tost(kurulus.getResources().getString(R.string.kurulus2495725871_tatbikat_yetersiz), R.drawable.resim_hata);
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
