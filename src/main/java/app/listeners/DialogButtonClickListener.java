/*
 * Handles the confirm button of one of two dialogs, chosen by kind. The three Object and View
 * fields are cast differently per kind. Kind 0 packs three checkbox states into one preference and
 * refreshes the screen. Other kinds roll a random chance for a credit request in the country
 * selected on Activity_ulkeler, then either lend, take a repayment or refuse, and store the
 * outcome in that country's preference record. Each branch is debounced by a static timestamp on
 * its activity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.valralor.Activity_gizli;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

// Dialog confirm button handler. Kind 0 saves the three Activity_gizli
// checkbox choices; any other kind handles the Activity_ulkeler credit
// request chosen in the spinner.
public final class DialogButtonClickListener implements View.OnClickListener {

    public final BaseActivity owner;
    /**
     * For kind 0 this holds the first CheckBox; for other kinds it holds the String[] of amounts
     * indexed by spinner position.
     */
    public final Object extra1;
    /**
     * For kind 0 this holds the second CheckBox; for other kinds it holds the Spinner whose
     * selected position indexes both arrays.
     */
    public final View view;
    /**
     * For kind 0 this holds the third CheckBox; for other kinds it holds the String[] of country
     * ids, parallel to the amounts array.
     */
    public final Object extra2;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonClickListener(BaseActivity owner,
            Object extra1,
            View view,
            Object extra2,
            Dialog dialog,
            int kind) {
        this.kind = kind; this.owner = owner; this.extra1 = extra1; this.view = view; this.extra2 = extra2; this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
        case 0: {
        Activity_gizli a_tesis2_text = (Activity_gizli) owner;
        CheckBox chk1 = (CheckBox) extra1;
        CheckBox chk2 = (CheckBox) this.view;
        CheckBox chk3 = (CheckBox) extra2;
        Dialog dialog = this.dialog;
        
        try {
            // 500 ms debounce through the static Activity_gizli.son_11.
            boolean miliseconds2_lastEditTime = (SystemClock.elapsedRealtime() - Activity_gizli.son_11 < 500);

            if (!miliseconds2_lastEditTime) {
                Activity_gizli.son_11 = SystemClock.elapsedRealtime();
                
                //Yekun deger
                int value1 = chk1.isChecked() ? 1 : 0;
                int value2 = chk2.isChecked() ? 1 : 0;
                int value3 = chk3.isChecked() ? 1 : 0;
                
                // For example, checked, unchecked, checked is saved as "1#0#1".
                String CHOOSED = value1 + "#" + value2 + "#" + value3;

                //Kaydet
                a_tesis2_text.savePref("gizli_arg4", CHOOSED);

                //Ekrani guncelle
                a_tesis2_text.ekran_yenile();

                //Mesaj
                GameHelper mesaj = new GameHelper(a_tesis2_text);
                mesaj.showMessageToast(a_tesis2_text.getResources().getString(R.string.deta75492661_tan3), true);
                // The dialog closes only after the choice is saved and the screen refreshed, and
                // only when the tap passes the debounce.
                dialog.dismiss();
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        break;
        }
        default: {
        Activity_ulkeler a_rate_poker = (Activity_ulkeler) owner;
        String[] costArr = (String[]) extra1;
        Spinner cmb_yesil = (Spinner) this.view;
        String[] countryArr = (String[]) extra2;
        Dialog dialog = this.dialog;

        try {
            // This timestamp is shared with InfoClickListener and SupportDismissClickListener, so
            // a tap on any of them within 500 ms blocks this one.
            boolean miliseconds1 = (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 500);

            if (!miliseconds1) {
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();

                try {
                    //Degerleri al
                    SharedPreferences prefs = a_rate_poker.getSharedPreferences("dat2854911639623", 0);
                    // Money is kept as a decimal string with default "0"; a non-numeric value
                    // makes a later Long.parseLong throw, and the inner catch logs it.
                    String toplam_para = prefs.getString("oyuncu_toplam_para", "0");
                    // The country record is keyed by the activity's countryIndex and defaults to
                    // an empty string.
                    String oyun_ulke = prefs.getString("oyunULKE"+a_rate_poker.countryIndex,"");

                    //Ulke
                    String COUNTRY_CODE = GameUtils.splitHash(oyun_ulke,0);

                    //Mesaj 1
                    String msg1 = a_rate_poker.getResources().getString(R.string.kredi4271135_onay1).replace("11111", COUNTRY_CODE);

                    //Mesaj 2
                    String msg2 = a_rate_poker.getResources().getString(R.string.kredi4271135_onay2).replace("11111", COUNTRY_CODE);

                    // The request succeeds with a random roll above 60
                    int rasgele = GameUtils.randomInRange(1, 100);
                    if (rasgele > 60) {
                        //Degerleri al
                        String miktar = costArr[cmb_yesil.getSelectedItemPosition()];

                        //Faiz ekle
                        long faiz_long = Long.parseLong(miktar) * 20 / 100;
                        long faiz_random = GameUtils.randomInRange(1000_000, 10000_000);

                        //Islemi yap
                        long kredi_choice = Long.parseLong(miktar) + faiz_long + faiz_random;
                        String countryId = countryArr[cmb_yesil.getSelectedItemPosition()];

                        //Kayit yap
                        String satir_yer = "1-"+a_rate_poker.acquireTag+"-"+kredi_choice+"-"+countryId;
                        String degis2 = GameUtils.replaceSplitItem(25, oyun_ulke, "#", satir_yer);
                        
                        //Al ise
                        if (a_rate_poker.acquireTag.equals("AL")) {
                        //Guncelle
                            a_rate_poker.savePreference("oyuncu_toplam_para", String.valueOf(Long.parseLong(toplam_para) + Long.parseLong(miktar)));
                            a_rate_poker.savePreference("oyunULKE"+a_rate_poker.countryIndex, degis2);
                            a_rate_poker.savePreference("sys_izin_konsolos", String.valueOf(GameUtils.randomInRange(22, 27)));
                            dialog.dismiss();

                            //Goster
                            StringBuilder buf = new StringBuilder();
                            buf.append(msg1).append("\n");
                            buf.append(a_rate_poker.getResources().getString(R.string.kredi6258791205_box1)).append("\n");
                            buf.append(GameUtils.formatSignedThousands(miktar));
                            a_rate_poker.showReport(buf.toString() + " " + a_rate_poker.currencySymbol, R.drawable.resim_uygun);

                            return;
                        }

                        //Kredi odeyince
                        long bakiye = Long.parseLong(toplam_para) - kredi_choice;

                        //Deger 0 dan kucuk ise
                        if (bakiye <= 0) {
                            GameHelper mesaj = new GameHelper(a_rate_poker);
                            mesaj.showMessageToast(a_rate_poker.getResources().getString(R.string.yetersiz_bakiye), false);
                            return;
                        }

                        //Kredi isleme
                        a_rate_poker.savePreference("oyuncu_toplam_para", String.valueOf(bakiye));
                        a_rate_poker.savePreference("oyunULKE"+a_rate_poker.countryIndex, degis2);
                        a_rate_poker.savePreference("sys_izin_konsolos", String.valueOf(GameUtils.randomInRange(19, 26)));
                        dialog.dismiss();

                        //Goster
                        StringBuilder buf = new StringBuilder();
                        buf.append(msg1).append("\n");
                        // The message shows the paid total through formatNegativeThousands,
                        // followed by the currency symbol.
                        buf.append(GameUtils.formatNegativeThousands(String.valueOf(kredi_choice)));
                        a_rate_poker.showReport(buf.toString() + " " + a_rate_poker.currencySymbol, R.drawable.resim_uygun);
                    }
                    else {
                        // A refused request still writes a new random sys_izin_konsolos value,
                        // here 7 to 12, and closes the dialog.
                        a_rate_poker.savePreference("sys_izin_konsolos", String.valueOf(GameUtils.randomInRange(7, 12)));
                        dialog.dismiss();

                        //Goster
                        a_rate_poker.showReport(msg2, R.drawable.banka_bina_green);
                    }
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        break;
        }
        }
    }
}
