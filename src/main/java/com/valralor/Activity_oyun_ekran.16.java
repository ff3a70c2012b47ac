package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import app.listeners.DialogDismissListener3;
import helpers.GameUtils;
import helpers.ReportDialog;
import java.util.Objects;
import ui.BaseActivity;

public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

    public ImageButton backButton2;
    public String currencySymbol = "$";

    /**
     * Stops auto-continue before the dialog opens. Any failure while building the dialog is only
     * logged, so nothing is shown.
     */
    public final void showPermissionsDialog() {
        try {
            stopAutoContinue();
            Dialog dialog2 = new Dialog(this, R.style.Tema_Tam_Ekran);
            // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or the
            // call throws.
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.toast_izinler_ekran);
            dialog2.setCancelable(true);
            Window window = dialog2.getWindow();
            // A null window throws here and falls through to the catch block, so the dialog is
            // never shown.
            Objects.requireNonNull(window);
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            ImageButton sinyallerResBtn = (ImageButton) dialog2.findViewById(R.id.tb_kaynak_resbtn);
            TextView sinyal1 = (TextView) dialog2.findViewById(R.id.tb_kaynak1);
            TextView sinyal2 = (TextView) dialog2.findViewById(R.id.tb_kaynak2);
            TextView sinyal3 = (TextView) dialog2.findViewById(R.id.tb_kaynak3);
            TextView sinyal4 = (TextView) dialog2.findViewById(R.id.tb_kaynak4);
            TextView sinyal5 = (TextView) dialog2.findViewById(R.id.tb_kaynak5);
            TextView sinyal6 = (TextView) dialog2.findViewById(R.id.tb_kaynak6);
            TextView sinyal7 = (TextView) dialog2.findViewById(R.id.tb_kaynak7);
            TextView sinyal8 = (TextView) dialog2.findViewById(R.id.tb_kaynak8);
            TextView sinyal9 = (TextView) dialog2.findViewById(R.id.tb_kaynak9);
            TextView sinyal10 = (TextView) dialog2.findViewById(R.id.tb_kaynak10);
            // Each tb_cevapN view is the value for the tb_kaynakN label with the same number, so
            // the two lists must stay in the same order.
            TextView sinyalC1 = (TextView) dialog2.findViewById(R.id.tb_cevap1);
            TextView sinyalC2 = (TextView) dialog2.findViewById(R.id.tb_cevap2);
            TextView sinyalC3 = (TextView) dialog2.findViewById(R.id.tb_cevap3);
            TextView sinyalC4 = (TextView) dialog2.findViewById(R.id.tb_cevap4);
            TextView sinyalC5 = (TextView) dialog2.findViewById(R.id.tb_cevap5);
            TextView sinyalC6 = (TextView) dialog2.findViewById(R.id.tb_cevap6);
            TextView sinyalC7 = (TextView) dialog2.findViewById(R.id.tb_cevap7);
            TextView sinyalC8 = (TextView) dialog2.findViewById(R.id.tb_cevap8);
            TextView sinyalC9 = (TextView) dialog2.findViewById(R.id.tb_cevap9);
            TextView sinyalC10 = (TextView) dialog2.findViewById(R.id.tb_cevap10);

            String gun = getResources().getString(R.string.sadece_gun) ;
            SharedPreferences sP = getSharedPreferences("dat2854911639623", 0);
            String oyuncuToplamKredi = sP.getString( "oyuncu_kredi_toplam", "0");
            String krediToplam = GameUtils.formatMoney(oyuncuToplamKredi) + " " + currencySymbol;
            // The credit row reads as days, the day word, then the formatted total in brackets
            // with the currency symbol appended.
            String kredi2 = sP.getString("oyuncu_kredi_gun", "0") + " " + gun + " ("+krediToplam+")";

            // Only field 0 of the '#'-separated tax record is shown here.
            String kaynakVergileri = GameUtils.getField(sP.getString("oyuncu_vergi", "0#0#0"), 0);

            String izinAdamlar = sP.getString("sys_izin_adamlar", "0");
            String izinKara = sP.getString("sys_izin_kara", "0");
            String izinUcak = sP.getString("sys_izin_ucak", "0");
            String izinBalistik = sP.getString("sys_izin_balistik", "0");
            String izinSiber = sP.getString("sys_izin_siber", "0");
            String izinSuikast = sP.getString("sys_izin_suikast", "0");
            String izinDostluk = sP.getString("sys_izin_dostluk", "0");
            String izinKonsolos = sP.getString("sys_izin_konsolos", "0");

            SpannableString label1 = GameUtils.labelSpan(getResources().getString(R.string.kredi) + " : ", "#000000", 0.9f);
            SpannableString label2 = GameUtils.labelSpan(getResources().getString(R.string.vergiler) + " : ", "#000000", 0.9f);
            SpannableString label3 = GameUtils.labelSpan(getResources().getString(R.string.adamlar_ust) + " : ", "#000000", 0.9f);
            SpannableString label4 = GameUtils.labelSpan(getResources().getString(R.string.isgal_et).toUpperCase(), "#000000", 0.9f);
            SpannableString label5 = GameUtils.labelSpan(getResources().getString(R.string.hava_harekat).toUpperCase(), "#000000", 0.9f);
            SpannableString label6 = GameUtils.labelSpan(getResources().getString(R.string.fuze_genel_ad).toUpperCase() + " : ", "#000000", 0.9f);
            SpannableString label7 = GameUtils.labelSpan(getResources().getString(R.string.ulkeler_siber).toUpperCase(), "#000000", 0.9f);
            SpannableString label8 = GameUtils.labelSpan(getResources().getString(R.string.operasyon_s23).toUpperCase(), "#000000", 0.9f);
            SpannableString label9 = GameUtils.labelSpan(getResources().getString(R.string.anlasma_metin1).toUpperCase() + " : ", "#000000", 0.9f);
            SpannableString label10 = GameUtils.labelSpan(getResources().getString(R.string.konsolos4733_ez1).toUpperCase(), "#000000", 0.9f);
            sinyal1.setText(TextUtils.concat(label1));
            sinyal2.setText(TextUtils.concat(label2));
            sinyal3.setText(TextUtils.concat(label3));
            sinyal4.setText(TextUtils.concat(label4));
            sinyal5.setText(TextUtils.concat(label5));
            sinyal6.setText(TextUtils.concat(label6));
            sinyal7.setText(TextUtils.concat(label7));
            sinyal8.setText(TextUtils.concat(label8));
            sinyal9.setText(TextUtils.concat(label9));
            sinyal10.setText(TextUtils.concat(label10));


            // Only the credit row passes true to formatProductionTime. Every other value is passed
            // as false.
            sinyalC1.setText(TextUtils.concat(formatProductionTime(kredi2, true)));
            sinyalC2.setText(TextUtils.concat(formatProductionTime(kaynakVergileri, false)));
            sinyalC3.setText(TextUtils.concat(formatProductionTime(izinAdamlar, false)));
            sinyalC4.setText(TextUtils.concat(formatProductionTime(izinKara, false)));
            sinyalC5.setText(TextUtils.concat(formatProductionTime(izinUcak, false)));
            sinyalC6.setText(TextUtils.concat(formatProductionTime(izinBalistik, false)));
            sinyalC7.setText(TextUtils.concat(formatProductionTime(izinSiber, false)));
            sinyalC8.setText(TextUtils.concat(formatProductionTime(izinSuikast, false)));
            sinyalC9.setText(TextUtils.concat(formatProductionTime(izinDostluk, false)));
            sinyalC10.setText(TextUtils.concat(formatProductionTime(izinKonsolos, false)));

            sinyallerResBtn.setOnClickListener(new DialogDismissListener3(dialog2, 1));
            dialog2.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds the four tech bonus totals from scratch on every call and overwrites the stored
     * values, so calling it twice does not double them.
     */
    public final void updateTechBonuses() {
        try {
            SharedPreferences sp = getSharedPreferences("dat2854911639623", 0);
            int totalDef = 0;
            int totalPara = 0;
            int totalNufus = 0;
            int totalMutluluk = 0;

            // Groups 1 to 9 each hold ten '#'-separated slots. Every slot equal to "1" adds that
            // group's bonus once. Group 2 adds nothing.
            for (int i = 1; i <= 9; i++) {
                String data = sp.getString("teknik_seviye" + i, "0#0#0#0#0#0#0#0#0#0");

                for (int j = 0; j <= 9; j++) {
                    if (GameUtils.getField(data, j).equals("1")) {
                        if (i == 1) totalDef += 735;

                        if (i == 3) {
                            totalNufus += 35;
                        }

                        // For example, three unlocked slots in group 4 add 39 population and
                        // 330000 money.
                        if (i == 4) {
                            totalNufus += 13;
                            totalPara += 110000;
                        }

                        if (i == 5) {
                            totalPara += 93000;
                        }

                        if (i == 6) {
                            totalPara += 23000;
                            totalNufus += 16;
                            totalMutluluk += 1;
                        }

                        if (i == 7) {
                            totalPara += 120000;
                        }

                        if (i == 8) {
                            totalPara += 130000;
                        }

                        if (i == 9) {
                            totalPara += 150000;
                        }
                    }
                }
            }

            // Saving starts only after the loop ends, so a parse failure inside the loop stores
            // none of the totals.
            saveSetting("teknik_mevcut_savunma", String.valueOf(totalDef));
            saveSetting("teknik_mevcut_para", String.valueOf(totalPara));
            saveSetting("teknik_mevcut_nufus", String.valueOf(totalNufus));
            saveSetting("teknik_mevcut_mutluluk", String.valueOf(totalMutluluk));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Passes every permission and remaining-count key to adjustPreferenceValue with "SIL". An
     * exception stops the loop, and later keys are left as they are.
     */
    public final void resetPermissions() {
        try {
            String[] keysToRemove = {"sys_izin_dusman", "sys_izin_ucak", "sys_izin_kara", "sys_izin_siber", "sys_izin_suikast",
                    "sys_izin_tatbikat", "sys_izin_adamlar", "sys_izin_balistik", "sys_izin_piyasa", "sys_izin_devriye",
                    "sys_izin_talep", "sys_izin_medya", "sys_izin_sefer", "sys_izin_oylama", "sys_izin_konsolos",
                    "sys_izin_dostluk", "sys_kalan_basvur", "sys_kalan_davet", "sys_kalan_masa", "sys_kalan_tatbikat",
                    "sys_kalan_opera1", "sys_kalan_opera2"};
            for (String key : keysToRemove) {
                adjustPreferenceValue("SIL", key, "1");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The caller's message is appended in red after the title and body text.
     */
    public final void showTechInfoDialog(String msg) {
        try {
            String info1 = getResources().getString(R.string.teknik_sayfa_e3);
            String info2 = getResources().getString(R.string.teknik_sayfa_e4);
            SpannableString n1 = GameUtils.titleSpan(info1 + " !!!\n\n", "#a02128", 1.1f);
            SpannableString n2 = GameUtils.textSpan(info2, "#000000", 0.9f);
            SpannableString n3 = GameUtils.textSpan(msg, "#a02128", 0.9f);
            stopAutoContinue();
            new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{n1, n2, n3}, R.drawable.tekno_foto_info);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Runs one campaign tick. The fields of kampanya_durum are, by index: 0 active flag, 1
     * remaining counter, 2 tier, 3 base credit, 4 accumulated amount, 5 next-hour value.
     */
    public final void updateCampaign() {
        try {
            SharedPreferences sP = getSharedPreferences("dat2854911639623", 0);
            String totalPara = sP.getString("oyuncu_toplam_para", "0");
            // Campaign state is a '#'-separated list of fields
            String kampanya = sP.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

            // Non-numeric values in fields 3 or 4, or in oyuncu_toplam_para, make Long.parseLong
            // throw. The error is logged and nothing is saved for this tick.
            String aktiflik = GameUtils.getField(kampanya, 0);
            String maxdepo = GameUtils.getField(kampanya, 1);
            String kura = GameUtils.getField(kampanya, 2);
            String kredi = GameUtils.getField(kampanya, 3);
            String depoAktar = GameUtils.getField(kampanya, 4);
            String siradakiSaatDegeri = GameUtils.getField(kampanya, 5);

            if (aktiflik.equals("1")) {
                // Fields 1 and 5 are both advanced on every active tick.
                String hesaplanan1 = GameUtils.advanceCounter(maxdepo);
                String hesaplana2 = GameUtils.advanceCounter(siradakiSaatDegeri);
                String statuString = GameUtils.setField(5, GameUtils.setField(1, kampanya, "#", hesaplanan1), "#", hesaplana2);
                long yeniPara;

                long artan;

                // A higher tier draws a larger percentage of the base credit. Tier 4 and any
                // unknown value use the 70 to 95 range.
                switch (kura) {
                    case "0":
                        artan = GameUtils.percentOf(GameUtils.randomInt(4, 8), Long.parseLong(kredi));
                        break;
                    case "1":
                        artan = GameUtils.percentOf(GameUtils.randomInt(10, 20), Long.parseLong(kredi));
                        break;
                    case "2":
                        artan = GameUtils.percentOf(GameUtils.randomInt(31, 44), Long.parseLong(kredi));
                        break;
                    case "3":
                        artan = GameUtils.percentOf(GameUtils.randomInt(52, 61), Long.parseLong(kredi));
                        break;
                    default:
                        artan = GameUtils.percentOf(GameUtils.randomInt(70, 95), Long.parseLong(kredi));
                        break;
                }

                // The amount grows each tick. For example, 500 accumulated plus 150 gives 650, and
                // paying that against 2000 money leaves a total of 2650.
                long depoToplami = Long.parseLong(depoAktar) + artan;
                statuString = GameUtils.setField(4, statuString, "#", String.valueOf(depoToplami));
                yeniPara = Long.parseLong(totalPara) + depoToplami;

                int yeniSaatDegeri = GameUtils.randomInt(23, 30);
                String kampanyaToplam = GameUtils.formatNumber(String.valueOf(depoToplami)) + " " + currencySymbol;


                // Only a draw above 80 can raise the tier, and it happens only when the campaign
                // continues.
                if (GameUtils.randomInt(1, 100) > 80) {
                    String schStatus = GameUtils.setField(2, statuString, "#", GameUtils.advanceCounter(kura));
                    String lastMsg;
                    // A counter that reaches "0" ends the campaign. The player is paid the
                    // accumulated amount, and the state is reset to inactive with a fresh
                    // next-hour value of 23 to 30. Any tier change from this draw is discarded.
                    if (hesaplanan1.equals("0")) {
                        saveSetting("oyuncu_toplam_para", String.valueOf(yeniPara));
                        saveSetting("kampanya_durum", "0#0#0#0#0#" + yeniSaatDegeri + "#0#0");
                        lastMsg = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + kampanyaToplam;
                    } else {
                        // schStatus is built on statuString, so it also keeps the advanced
                        // counters and the new accumulated amount.
                        saveSetting("kampanya_durum", schStatus);
                        int yuzde = GameUtils.randomInt(1, 100);
                        if (yuzde > 60) {
                            lastMsg = getResources().getString(R.string.kampanya_pen_msg3);
                        } else {
                            lastMsg = getResources().getString(R.string.kampanya_pen_msg4) + "..";
                        }
                    }
                    addEvent(lastMsg, R.drawable.kampanya_kutu);
                } else {
                    // Same payout and reset as the branch above, but the tier stays unchanged.
                    if (hesaplanan1.equals("0")) {
                        saveSetting("oyuncu_toplam_para", String.valueOf(yeniPara));
                        saveSetting("kampanya_durum", "0#0#0#0#0#" + yeniSaatDegeri + "#0#0");
                        String pen_msg = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + kampanyaToplam;
                        addEvent(pen_msg, R.drawable.kampanya_kutu);
                    } else {
                        saveSetting("kampanya_durum", statuString);
                    }
                }
            } else {
                // While inactive, only the next-hour value in field 5 advances. Every other field
                // is kept as it is.
                String schStatus = GameUtils.setField(5, kampanya, "#", GameUtils.advanceCounter(siradakiSaatDegeri));
                saveSetting("kampanya_durum", schStatus);
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }

    /**
     * The index is zero-based: 0 returns fabrika_detay1 and 19 returns fabrika_detay20. All twenty
     * strings are loaded on every call.
     */
    public final String getFactoryDetail(int index) {
        try {
            String[] factoryDetails = {
                getResources().getString(R.string.fabrika_detay1),
                getResources().getString(R.string.fabrika_detay2),
                getResources().getString(R.string.fabrika_detay3),
                getResources().getString(R.string.fabrika_detay4),
                getResources().getString(R.string.fabrika_detay5),
                getResources().getString(R.string.fabrika_detay6),
                getResources().getString(R.string.fabrika_detay7),
                getResources().getString(R.string.fabrika_detay8),
                getResources().getString(R.string.fabrika_detay9),
                getResources().getString(R.string.fabrika_detay10),
                getResources().getString(R.string.fabrika_detay11),
                getResources().getString(R.string.fabrika_detay12),
                getResources().getString(R.string.fabrika_detay13),
                getResources().getString(R.string.fabrika_detay14),
                getResources().getString(R.string.fabrika_detay15),
                getResources().getString(R.string.fabrika_detay16),
                getResources().getString(R.string.fabrika_detay17),
                getResources().getString(R.string.fabrika_detay18),
                getResources().getString(R.string.fabrika_detay19),
                getResources().getString(R.string.fabrika_detay20)
            };
            // An index outside 0 to 19 throws, and the caller gets "-" instead.
            return factoryDetails[index];
        } catch (Exception e) {
            return "-";
        }
    }

}
