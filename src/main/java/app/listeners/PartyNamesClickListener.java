/*
 * Confirms the five party names typed into a dialog. After a 300 ms guard on
 * Activity_oyun_ayarlar.lastClickTime, it counts the non-empty fields. Only when all five have
 * text does it copy them into partyName1 to partyName5 on the activity and close the dialog.
 * Otherwise it shows an error toast and leaves the dialog open for correction.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.valralor.Activity_oyun_ayarlar;
import com.valralor.R;

public final class PartyNamesClickListener implements View.OnClickListener {
    public final Activity_oyun_ayarlar activity;
    public final EditText satir1, satir2, satir3, satir4, satir5;
    public final Dialog dialog;

    public PartyNamesClickListener(Activity_oyun_ayarlar ac, EditText s1, EditText s2, EditText s3, EditText s4, EditText s5, Dialog d) {
        this.activity = ac; this.satir1 = s1; this.satir2 = s2; this.satir3 = s3; this.satir4 = s4; this.satir5 = s5; this.dialog = d;
    }

    @Override public void onClick(View v) {
        Activity_oyun_ayarlar activity = this.activity;
        EditText d1_ =  this.satir1;
        EditText d2_ =  this.satir2;
        EditText d3_ =  this.satir3;
        EditText d4_ =  this.satir4;
        EditText d5_ =  this.satir5;
        Dialog kon1 =  this.dialog;
        try {
            if (SystemClock.elapsedRealtime() - Activity_oyun_ayarlar.lastClickTime < 300L)
                return;
            Activity_oyun_ayarlar.lastClickTime = SystemClock.elapsedRealtime();

            // All five names must be filled in
            int sayi = 0;
            // Only length is tested, so a field holding just spaces counts as filled and is stored
            // as is.
            if (d1_.getText().toString().length() > 0) sayi++;
            if (d2_.getText().toString().length() > 0) sayi++;
            if (d3_.getText().toString().length() > 0) sayi++;
            if (d4_.getText().toString().length() > 0) sayi++;
            if (d5_.getText().toString().length() > 0) sayi++;
            // E.g. four filled fields give sayi 4, so nothing is copied, not even the four valid
            // names.
            if (sayi == 5) {
                activity.partyName1 = d1_.getText().toString();
                activity.partyName2 = d2_.getText().toString();
                activity.partyName3 = d3_.getText().toString();
                activity.partyName4 = d4_.getText().toString();
                activity.partyName5 = d5_.getText().toString();
                kon1.dismiss();
            }
            else {
                // A new GameHelper is built for each failed attempt to show the toast.
                GameHelper g1 = new GameHelper(activity);
                g1.showErrorToast(R.drawable.resim_hata,  activity.getResources().getString(R.string.meclis_pp_sec), false);
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
