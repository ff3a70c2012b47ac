/*
 * Submits a sport setup from a dialog with ten checkboxes. After a debounce it checks that the
 * stored money minus the activity's elapsedTime stays positive and that hourCounter is positive.
 * It then saves the new balance, a spor_durum record holding the selected index and a spor_oyuncu
 * record of the ten checkbox flags, and advances training. Next it closes the dialog, writes the
 * unit name and a computed date into a text view, and shows and logs a message built from a
 * template. Failing either check only shows a warning popup.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;
import androidx.core.os.ConfigurationCompat;

public final class SportsSubmitListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final CheckBox option1;
    public final CheckBox option2;
    public final CheckBox option3;
    public final CheckBox option4;
    public final CheckBox option5;
    public final CheckBox option6;
    public final CheckBox option7;
    public final CheckBox option8;
    public final CheckBox option9;
    public final CheckBox option10;
    public final int selectedIndex;
    public final Dialog dialog;
    public final String messageTemplate;
    public final TextView resultView;
    public final String[] unitNames;

    public SportsSubmitListener(Activity_oyun_ekran activity, CheckBox option1, CheckBox option2, CheckBox option3, CheckBox option4, CheckBox option5, CheckBox option6, CheckBox option7, CheckBox option8, CheckBox option9, CheckBox option10, int selectedIndex, Dialog dialog, String messageTemplate, TextView resultView, String[] unitNames) {
        this.activity = activity;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
        this.option10 = option10;
        this.selectedIndex = selectedIndex;
        this.dialog = dialog;
        this.messageTemplate = messageTemplate;
        this.resultView = resultView;
        this.unitNames = unitNames;
    }
    @Override public final void onClick(View view) {
        Activity_oyun_ekran act = activity;
        CheckBox check1 = option1;
        CheckBox check2 = option2;
        CheckBox check3 = option3;
        CheckBox check4 = option4;
        CheckBox check5 = option5;
        CheckBox check6 = option6;
        CheckBox check7 = option7;
        CheckBox check8 = option8;
        CheckBox check9 = option9;
        CheckBox check10 = option10;
        int unit_index = selectedIndex;
        Dialog popup = dialog;
        String tarih_text = messageTemplate;
        TextView text_spor = resultView;
        String[] command_array = unitNames;
        try {
            // 530 ms debounce on the shared Activity_oyun_ekran.lastActionTime stamp.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 530L)
                return;
            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
            SharedPreferences prefs = act.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // The cost is the activity's elapsedTime field. The remainder must be strictly above
            // zero, so money equal to the cost is refused.
            long kalan_parayi_hesapla_ve_ata = Long.parseLong(prefs.getString("oyuncu_toplam_para", "0")) - act.elapsedTime;
            if (kalan_parayi_hesapla_ve_ata > 0) {
                // Checked only after the money test, so a player short on both sees only the
                // insufficient-balance popup.
                if (act.hourCounter > 0) {
                    String attack_AWACS = Activity_oyun_ekran.checkedFlag(check1);
                    String attack_ucak = Activity_oyun_ekran.checkedFlag(check2);
                    String attack_uyduyok = Activity_oyun_ekran.checkedFlag(check3);
                    String attack_jet = Activity_oyun_ekran.checkedFlag(check4);
                    String attack_FA = Activity_oyun_ekran.checkedFlag(check5);
                    String attack_sis = Activity_oyun_ekran.checkedFlag(check6);
                    String attack_bomba = Activity_oyun_ekran.checkedFlag(check7);
                    String attack_lazer = Activity_oyun_ekran.checkedFlag(check8);
                    String attack_biyolojik = Activity_oyun_ekran.checkedFlag(check9);
                    String attack_manyetik = Activity_oyun_ekran.checkedFlag(check10);
                    int selected_index = unit_index;
                    String spor_durum = "1#" + selected_index + "#asdadasdasdasd";
                    // Flags are joined by '#' in option1 to option10 order, each produced by
                    // Activity_oyun_ekran.checkedFlag, so field n holds the flag of option n+1.
                    String spor_oyuncu = attack_AWACS + "#" + attack_ucak + "#" + attack_uyduyok + "#" + attack_jet + "#" + attack_FA + "#" + attack_sis + "#" + attack_bomba + "#" + attack_lazer + "#" + attack_biyolojik + "#" + attack_manyetik;
                    // All three settings are saved and training is advanced before the display
                    // step, so a failure there does not undo the charge.
                    act.saveSetting("oyuncu_toplam_para", String.valueOf(kalan_parayi_hesapla_ve_ata));
                    act.saveSetting("spor_durum", spor_durum);
                    act.saveSetting("spor_oyuncu", spor_oyuncu);
                    act.advanceSportTraining();
                    popup.dismiss();
                    String last_text;
                    try {
                        // The date comes from GameUtils.yearAfterDays applied to the template and
                        // the first locale of the current configuration.
                        String last_date = GameUtils.yearAfterDays(tarih_text, ConfigurationCompat.getLocales(act.getResources().getConfiguration()).get(0));
                        // The view shows the unit name followed by the computed date.
                        text_spor.setText(TextUtils.concat(command_array[selected_index], " ", last_date));
                        // The placeholders "11111" and "22222" in the message string become the
                        // unit name plus date and the hourCounter value. For example, with index 2
                        // the name is unitNames[2].
                        last_text = act.getResources().getString(R.string.olimpiyat41781_msg).replace("11111", command_array[selected_index] + " " + last_date).replace("22222", String.valueOf(act.hourCounter));
                        act.showPopup(last_text, R.drawable.spor_resim_a4);
                        act.addEvent(last_text, R.drawable.spor_resim_a4);
                        act.updatePlayerScreen();
                    } catch (Exception e) {
                        // On any failure in the display step the view falls back to the unit name
                        // and "0000". The popup, event entry and screen update are then skipped.
                        text_spor.setText(TextUtils.concat(command_array[selected_index], " ", "0000"));
                    }
                } else
                    act.showPopup(act.getResources().getString(R.string.spor_ch_msg), R.drawable.vektor_dikkat);
            } else
                act.showPopup(act.getResources().getString(R.string.yetersiz_bakiye), R.drawable.vektor_dikkat);
        } catch (Exception e) {
            // A non-numeric stored balance throws before any save, leaving stored state unchanged.
            GameUtils.logError(e.getMessage());
        }
    }
}
