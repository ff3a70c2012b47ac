package com.valralor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import app.listeners.GameActionClickListener;
import listeners.GameUtils;
import app.listeners.MessageDialogFactory;
import app.listeners.AttackClickListener;
import app.listeners.PopulationLossClickListener;
import app.listeners.DialogActionClickListener3;
import app.listeners.DialogActionListener3;
import app.listeners.DialogActionListener4;
import interstitial.AdInterstitial;
import banner.AdBanner;
import ui.BaseActivity;
import java.util.Objects;

/**
 * Random turn events for the main game screen. All state lives in one SharedPreferences file as
 * '#'-separated records, some with '-'-separated sub-fields. Every method catches Exception and
 * logs it, so a malformed record skips that event instead of crashing the screen.
 */
public class Activity_oyun_ekran extends ui.BaseActivity implements View.OnClickListener {
    public AdBanner adBanner;
    public AdInterstitial adInterstitial;
    public TextView infoText;
    public TextView detailText;
    public Button actionButton;
    public Button confirmButton;
    public Button cancelButton;
    public ImageButton adButton;
    public ImageButton optionsButton;
    public String currencySymbol = "$";
    /**
     * Counts only the events that change game state or block an attempt. Informational messages
     * leave it unchanged.
     */
    public int eventCount = 0;


    public final void checkAssassinationEvent() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String durulke = shprf.getString("dunya_tarih", "1");
            String[] korm_set = new String[] {"0","35","56","85"};
            // One random country slot is picked. The event proceeds only if field 10 is YAPAYZEKA,
            // field 13 is not "100" and field 17 is DURUM3.
            int rnd_per = GameUtils.randomInRange(1, 100);
            String olay_ustate = shprf.getString("oyunULKE" + rnd_per, "");
            String korum_index = shprf.getString("korumalar_id", "0");
            String korum_miktar = shprf.getString("korumalar_detay", "0#0#0");

            String olay_isim = GameUtils.splitHash(olay_ustate, 0);
            String olay_uretilen = GameUtils.splitHash(olay_ustate, 10);
            String olay_durum = GameUtils.splitHash(olay_ustate, 13);
            String ulke_durum = GameUtils.splitHash(olay_ustate, 17);
            String ulke_seviye = GameUtils.splitHash(olay_ustate, 6);
            // korumalar_id indexes korm_set, so only 0 to 3 are valid. Any other index or a
            // non-numeric value throws, and the outer catch then skips the whole event.
            int korm_yuzde = Integer.parseInt(korm_set[Integer.parseInt(korum_index)]);

            if (olay_uretilen.equals("YAPAYZEKA")) {
                if (!olay_durum.equals("100")) {
                    if (ulke_durum.equals("DURUM3")) {
                        // the chosen protection level decides how often the attempt is stopped
                        if(korm_yuzde >= GameUtils.randomInRange(1, 100)) {
                            String mes_gelen = getResources().getString(R.string.mudur_engelle);
                            String mes_kimden = getResources().getString(R.string.yapan);
                            String mes_kimden2 = getResources().getString(R.string.yapan_yok);
                            String mes_sonuc = getResources().getString(R.string.mudur_rapor);
                            int v1 = GameUtils.randomInRange(1, 100);
                            int foto_id = getResources().getIdentifier("border_hd_" + ulke_seviye, "drawable", getPackageName());
                            // About four in five reports name the country; the rest leave the
                            // perpetrator unnamed.
                            if(v1 >= 20) { addEvent(mes_gelen + "\n" + mes_kimden + olay_isim + "\n\n" + mes_sonuc, foto_id); }
                            else { addEvent(mes_gelen + "\n" + mes_kimden + mes_kimden2 + "\n\n" + mes_sonuc, foto_id); }
                            eventCount += 1;
                        } else {
                            int v1 = GameUtils.randomInRange(1, 100);
                            // When protection fails, roughly a third of rolls escalate; the rest
                            // end the turn with no message at all.
                            if (v1 > 68) {
                                String korum_tmp1 = GameUtils.splitHash(korum_miktar, 0);
                                String korum_tmp2 = GameUtils.splitHash(korum_miktar, 1);
                                String korum_tmp3 = GameUtils.splitHash(korum_miktar, 2);
                                long c1 = Long.parseLong(korum_tmp1);
                                long c2 = Long.parseLong(korum_tmp2);
                                long c3 = Long.parseLong(korum_tmp3);
                                // Protection strength is the raw sum plus a bonus per tier. For
                                // example, with c1=100, c2=200 and c3=300, and percentOf giving
                                // the share named by its first argument, the result is 600 + 12 +
                                // 32 + 66 = 710.
                                long korumalar_gucu = (c1 + c2 + c3) + GameUtils.percentOf(12, c1) + GameUtils.percentOf(16, c2) + GameUtils.percentOf(22, c3);
                                long dunya_etki = GameUtils.percentOf(87, Long.parseLong(durulke));
                                // The comparison is strict, so a tie with dunya_etki ends the
                                // game.
                                if(korumalar_gucu > dunya_etki) {
                                    addEvent(getResources().getString(R.string.korumalar_iyi) + "\n" + getResources().getString(R.string.yapan) + olay_isim +  "\n\n" + getResources().getString(R.string.mudur_rapor), R.drawable.koruma_logo1);
                                    eventCount += 1;
                                } else {
                                    // Ending path: eventCount is not incremented here, and the
                                    // extras tell the end screen the cause and the country name.
                                    // overridePendingTransition(0, 0) turns off the switch
                                    // animation.
                                    Intent game_bitti = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                                    game_bitti.putExtra("son_durum1", "oyun_son_suikast");
                                    game_bitti.putExtra("son_durum2", olay_isim);
                                    game_bitti.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(game_bitti);
                                    overridePendingTransition(0, 0);
                                }
                            }
                        }
                    }
                }
            }
        } catch(Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void triggerAdministrationEvent() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String yonetim = shprf.getString("yonetim_seviye", "100");
            int yonetim_seviyesi = Integer.parseInt(yonetim);
            // Levels above 50 go to processManagementTurn. Levels from 34 to 50 fall through,
            // because the random threshold cannot exceed 33 if it stays within 27..33.
            if (yonetim_seviyesi > 50) {
                processManagementTurn();
            } else if(yonetim_seviyesi <= GameUtils.randomInRange(27, 33)) {
                int v1 = GameUtils.randomInRange(1, 100);
                if (v1 > 35) {
                    int v2 = GameUtils.randomInRange(1, 100);
                    if (v2 > 42) {
                        int yonetim_para = GameUtils.randomInRange(1000000, 7000000);
                        adjustPreferenceValue("SIL", "oyuncu_toplam_para", String.valueOf(yonetim_para));
                        addEvent(getResources().getString(R.string.yonetim371642_soru_isyan2) + "\n" + getResources().getString(R.string.fuze55_text2) + GameUtils.formatNegativeThousands(String.valueOf(yonetim_para)) +" "+ currencySymbol, R.drawable.vektor_dikkat);
                        // Only the losses add to eventCount. The purely informational messages
                        // below do not.
                        eventCount += 1;
                    } else {
                        int yonetim_nufus = GameUtils.randomInRange(1000, 7000);
                        adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(yonetim_nufus));
                        addEvent(getResources().getString(R.string.yonetim371642_soru_beyin2) + "\n" + getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(String.valueOf(yonetim_nufus)), R.drawable.vektor_dikkat);
                        eventCount += 1;
                    }
                } else {
                    int v2 = GameUtils.randomInRange(1, 100);
                    if (v2 > 85) {
                        int v3 = GameUtils.randomInRange(1, 100);
                        if (v3 > 45) {
                            addEvent(getResources().getString(R.string.yonetim371642_soru_isyan1), R.drawable.vektor_bilgi);
                        } else {
                            addEvent(getResources().getString(R.string.yonetim371642_soru_beyin1), R.drawable.vektor_bilgi);
                        }
                    }
                }
            }
            // The question dialog runs after every branch; only an exception earlier in the method
            // skips it.
            showRandomQuestionDialog();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void showMissileEvent() {
        try {
            int rnd_text = GameUtils.randomInRange(1, 100);
            if (rnd_text > 20) {
                int rnd_per = GameUtils.randomInRange(1, 100);
                SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
                String balistik_füze = shprf.getString("oyuncu_barinak", "0");
                String olay_ustate = shprf.getString("oyunULKE" + rnd_per, "");
                String olay_isim = GameUtils.splitHash(olay_ustate, 0);
                String olay_uretilen = GameUtils.splitHash(olay_ustate, 10);
                String olay_durum = GameUtils.splitHash(olay_ustate, 13);
                String ulke_durum = GameUtils.splitHash(olay_ustate, 17);
                if (olay_uretilen.equals("YAPAYZEKA")) {
                    if (!olay_durum.equals("100")) {
                        if (ulke_durum.equals("DURUM3")) {
                            try {
                                stopAutoContinue();
                                final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_rastgele_olay3);
                                // The dialog is non-cancelable, so the back key cannot close it.
                                // Only the button listeners, which receive the dialog, can.
                                dialog.setCancelable(false);
                                // A missing window throws here, and the inner catch then drops the
                                // dialog.
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                TextView text1 = dialog.findViewById(R.id.xml_olaylar654888_text1);

                                Button btn1 = dialog.findViewById(R.id.xml_olaylar654888_btn1);
                                Button btn2 = dialog.findViewById(R.id.xml_olaylar654888_btn2);
                                Button btn3 = dialog.findViewById(R.id.xml_olaylar654888_btn3);

                                // The same percentages appear in the button labels and go to the
                                // listeners, so what is shown matches what is applied.
                                int füze_per1 = GameUtils.randomInRange(20, 70);
                                int füze_per2 = GameUtils.randomInRange(20, 70);

                                btn1.setText(TextUtils.concat(getResources().getString(R.string.hava_fuze_k5) + " (%" + füze_per1 + ")"));
                                btn2.setText(TextUtils.concat(getResources().getString(R.string.hava_fuze_k4) + " (%" + füze_per2 + ")"));
                                // The third option is enabled only when oyuncu_barinak beats a
                                // fresh 10..70 roll, so higher values make it available more
                                // often.
                                if (Long.parseLong(balistik_füze) > GameUtils.randomInRange(10, 70)) {
                                    btn3.setEnabled(true);
                                    btn3.setAlpha(1.0f);
                                } else {
                                    btn3.setEnabled(false);
                                    btn3.setAlpha(0.4f);
                                }
                                // This inner catch lets the dialog still appear if the text cannot
                                // be built. "11111" in the string is replaced by a 2..8 roll.
                                try {
                                    text1.setText(TextUtils.concat(GameUtils.makeColoredSpan(getResources().getString(R.string.hava_fuze_k1).replace("11111", String.valueOf(GameUtils.randomInRange(2, 8))), "#000000", 0.9f), GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f), GameUtils.makeColoredSpan(olay_isim, "#a6001a", 0.9f)));
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }

                                btn1.setOnClickListener(new app.listeners.AttackClickListener(füze_per1, 0, dialog, this));
                                btn2.setOnClickListener(new app.listeners.PopulationLossClickListener(this, füze_per2,dialog));
                                btn3.setOnClickListener(new app.listeners.DialogActionListener4(this, dialog,1));

                                dialog.show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void showMediaEvent() {
        try {
            int rnd_text = GameUtils.randomInRange(1, 100);
            if (rnd_text > 85) {
                int rnd_per = GameUtils.randomInRange(1, 100);
                SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
                String oyuncu_medya_durum = shprf.getString("oyuncu_medya_durum", "0#0#0#0#0");
                String olay_ustate = shprf.getString("oyunULKE" + rnd_per, "");
                String olay_isim = GameUtils.splitHash(olay_ustate, 0);
                String olay_uretilen = GameUtils.splitHash(olay_ustate, 10);
                String ulke_durum = GameUtils.splitHash(olay_ustate, 17);
                String medya_bolum1 = GameUtils.splitHash(oyuncu_medya_durum, 0);
                String medya_bolum2 = GameUtils.splitHash(oyuncu_medya_durum, 1);
                String medya_bolum3 = GameUtils.splitHash(oyuncu_medya_durum, 2);
                if (olay_uretilen.equals("YAPAYZEKA")) {
                    // Unlike the missile event, this one also fires for DURUM2 and does not check
                    // field 13.
                    if (ulke_durum.equals("DURUM2") || ulke_durum.equals("DURUM3")) {
                        String[] haber_kaynak_isim = {getResources().getString(R.string.med_isim1), getResources().getString(R.string.med_isim2), getResources().getString(R.string.med_isim3), getResources().getString(R.string.med_isim4)};
                        String[] haber_kaynak_seviye = {getResources().getString(R.string.med_gelen_se1), getResources().getString(R.string.med_gelen_se2), getResources().getString(R.string.med_gelen_se3)};
                        // These ranges must match the array sizes (4 names, 3 levels) or the
                        // lookup throws.
                        int bul_medya_isim = GameUtils.randomInRange(0, 3);
                        int bul_medya_seviyesi = GameUtils.randomInRange(0, 2);
                        String medya_isim = haber_kaynak_isim[bul_medya_isim];
                        String medya_seviye = haber_kaynak_seviye[bul_medya_seviyesi];
                        stopAutoContinue();
                        final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_rastgele_olay4);
                        dialog.setCancelable(false);
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        TextView text1 = dialog.findViewById(R.id.cus_med_detay1);
                        TextView text2 = dialog.findViewById(R.id.cus_med_detay2);

                        Button btn1 = dialog.findViewById(R.id.cus_med_bas1);
                        Button btn2 = dialog.findViewById(R.id.cus_med_bas2);
                        Button btn3 = dialog.findViewById(R.id.cus_med_bas3);

                        // the first option is only available when the media values give a positive total
                        if (GameUtils.weightedThree(medya_bolum1, medya_bolum2, medya_bolum3) > 0) {
                            btn1.setEnabled(true);
                            btn1.setAlpha(1.0f);
                        } else {
                            btn1.setEnabled(false);
                            btn1.setAlpha(0.4f);
                        }
                        SpannableString olayISIM = GameUtils.makeColoredSpan(olay_isim, "#a02128", 1.0f);
                        SpannableString olayMIS = GameUtils.makeColoredSpan(" "+getResources().getString(R.string.med_gelen_detay) + "\n", "#000000", 1.0f);
                        SpannableString olayODL = GameUtils.makeColoredSpan(getResources().getString(R.string.med_gelen_ulke), "#000000", 1.0f);
                        SpannableString olayKAY = GameUtils.makeColoredSpan(medya_isim, "#154889", 1.0f);
                        SpannableString olayEMR = GameUtils.makeColoredSpan(getResources().getString(R.string.med_gelen_seviye), "#000000", 1.0f);
                        SpannableString olayKSN = GameUtils.makeColoredSpan(medya_seviye, "#a02128", 1.0f);

                        text1.setText(TextUtils.concat(olayISIM, olayMIS, olayODL, olayKAY));
                        text2.setText(TextUtils.concat(olayEMR, olayKSN));


                        btn1.setOnClickListener(new app.listeners.DialogActionListener3(this, dialog, 2));
                        btn2.setOnClickListener(new app.listeners.GameActionClickListener(this, dialog, 2));
                        btn3.setOnClickListener(new app.listeners.DialogActionClickListener3(this, dialog, 2));

                        dialog.show();
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void updateAdButton() {
        try {
            // Ads and the premium prompt appear only in the LITE variant. The interstitial is
            // shown only when one has been created.
            if (GameUtils.versionInfo[0].equals("LITE")) {
                int r = GameUtils.randomInRange(1, 100);
                if (r > 81) {
                    if (adInterstitial != null) {
                        stopAutoContinue();
                        adInterstitial.show(this);
                    }
                } else if (GameUtils.randomInRange(1, 100) > 95) {
                    try {
                        new app.listeners.MessageDialogFactory(this, getResources()).showPremiumDialog();
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        // A separate try, so the ad button state is still refreshed if the ad logic above fails.
        // The button is visible exactly when adBanner exists.
        try {
            if(adBanner!=null){
                adButton.setEnabled(true); adButton.setVisibility(View.VISIBLE);
            }
            else { adButton.setEnabled(false); adButton.setVisibility(View.GONE); }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }
    public final void decreaseArmySupport() {
        try {
            int r = GameUtils.randomInRange(1, 100);
            if (r > 94) {
                int r2 = GameUtils.randomInRange(1, 100);
                int dec = r2 > 90
                        ? GameUtils.randomInRange(2, 5)
                        : GameUtils.randomInRange(1, 3);
                SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
                int current = Integer.parseInt(shprf.getString("ordu_oyuncu_destek", "100"));
                // Support never drops below 10. For example, 12 minus 5 is stored as 10.
                saveSetting("ordu_oyuncu_destek", String.valueOf(Math.max(10, current - dec)));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void processArmyDeployment() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String data = shprf.getString("ordu_seferberlik", "0#0#0#0");
            String aktif = GameUtils.splitHash(data, 0);
            String gunSay = GameUtils.splitHash(data, 1);
            String para = GameUtils.splitHash(data, 2);
            String mutluluk = GameUtils.splitHash(data, 3);
            if (aktif.equals("1")) {
                // Day counter: on the turn the count reaches "0", the record is cleared without
                // paying. For example, with days "3", money and happiness are applied for 2 turns,
                // then the record resets.
                String gunYeni = GameUtils.decrementClamped(gunSay);
                if (gunYeni.equals("0")) {
                    saveSetting("ordu_seferberlik", "0#0#0#0");
                    // sys_izin_sefer is reseeded to 35..45 only when a deployment ends.
                    saveSetting("sys_izin_sefer", String.valueOf(GameUtils.randomInRange(35, 45)));
                    addEvent(getResources().getString(R.string.sefer_gazete), R.drawable.savas_ekran_para);
                } else {
                    String yeniData = GameUtils.replaceSplitItem(1,data,"#",gunYeni);
                    saveSetting("ordu_seferberlik", yeniData);
                    adjustPreferenceValue("EKLE", "oyuncu_toplam_para", para);
                    adjustPreferenceValue("SIL", "oyuncu_mutluluk", mutluluk);
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void appendFreeCode(String code) {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String kodlar = shprf.getString("bedava_kod", "0");
            // No check for duplicates. Starting from the default, the first code gives "0" + code
            // + "-".
            saveSetting("bedava_kod", kodlar + code + "-");
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    public final void processJointVenture(String ORTAK_INDEX) {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String ortakBand = shprf.getString("ortak" + ORTAK_INDEX, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String aktif = GameUtils.splitHash(ortakBand, 0);
            String ortakOran = GameUtils.splitHash(ortakBand, 1);
            String ortakGucu = GameUtils.splitHash(ortakBand, 2);
            String ortakKar = GameUtils.splitHash(ortakBand, 3);
            String bilgi1 = GameUtils.splitDash(ortakOran, 1);
            String bilgi2 = GameUtils.splitDash(ortakOran, 2);
            String kazanç = GameUtils.splitHash(ortakBand, 5);
            String kazanç2 = GameUtils.splitHash(ortakBand, 8);
            String topluluk = GameUtils.splitHash(ortakBand, 9);
            String icr = GameUtils.splitDash(ortakGucu, 0);
            String ics = GameUtils.splitDash(ortakGucu, 1);
            String agr = GameUtils.splitDash(ortakGucu, 2);
            String pet = GameUtils.splitDash(ortakGucu, 3);
            if (aktif.equals("1")) {
                int r = GameUtils.randomInRange(1, 100);
                if (r > 86) {
                    // Each sector draw is capped (8, 9, 9 and 15), so ikt is at most 41 whatever
                    // the stored strengths are.
                    int ikt = Math.min(8, GameUtils.randomInRange(0, Integer.parseInt(icr)))
                            + Math.min(9, GameUtils.randomInRange(0, Integer.parseInt(ics)))
                            + Math.min(9, GameUtils.randomInRange(0, Integer.parseInt(agr)))
                            + Math.min(15, GameUtils.randomInRange(0, Integer.parseInt(pet)));

                    // The profit added to field 3 is 1..30, plus up to bilgi2, plus up to ikt.
                    int toplamKazanc = GameUtils.randomInRange(1, 30)
                            + GameUtils.randomInRange(0, Integer.parseInt(bilgi2))
                            + GameUtils.randomInRange(0, ikt);

                    String gulyeniBand = GameUtils.replaceSplitItem(3,ortakBand,"#",String.valueOf(Integer.parseInt(ortakKar) + toplamKazanc));
                    // Each replacement builds on the previous one through ortakBand, and the
                    // result is written once at the end. Nothing is saved while the partnership is
                    // inactive.
                    ortakBand = gulyeniBand;

                    addEvent(getResources().getString(R.string.ortak71156135_msg).replace("11111", topluluk.toUpperCase()).replace("22222", String.valueOf(toplamKazanc)), R.drawable.ortak_band);
                }
                int r2 = GameUtils.randomInRange(1, 100);
                if (r2 > 93) {
                    String yeniOrtakBand = GameUtils.replaceSplitItem(4, ortakBand, "#",String.valueOf(GameUtils.randomInRange(13400, 68750)));
                    ortakBand = yeniOrtakBand;
                }
                // Field 8 is read from the stored record before any replacement in this call, and
                // field 5 is parsed as an int. Field 5 values beyond int range throw, and nothing
                // is saved.
                long toplamPara2 = Long.parseLong(kazanç2) + Integer.parseInt(kazanç)
                        + GameUtils.randomInRange(5144, 17578);
                int r3 = GameUtils.randomInRange(1, 100);
                if (r3 > 77) {
                    String yeniOrtakBand = GameUtils.replaceSplitItem(8, ortakBand, "#", String.valueOf(toplamPara2));
                    ortakBand = yeniOrtakBand;
                }
                // The threshold check uses toplamPara2 even on turns when r3 did not write it into
                // field 8. Setting dash-item 1 of field 1 to "1" makes this announcement happen
                // once per partner.
                if (bilgi1.equals("0") && toplamPara2 > 200000000L) {
                    String yeniOrtakOran = GameUtils.replaceSplitItem(1, ortakOran, "-", "1");
                    // The nested '-' list is rebuilt first and then put back as '#' field 1, so
                    // both separators stay intact.
                    String yeniOrtakBand = GameUtils.replaceSplitItem(1, ortakBand, "#", yeniOrtakOran);
                    ortakBand = yeniOrtakBand;
                    addEvent(topluluk.toUpperCase() + ", " + getResources().getString(R.string.ortak_sayfa7599_gazete), R.drawable.adam_aba);
                }
                saveSetting("ortak" + ORTAK_INDEX, ortakBand);
            }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    public final void processCountryCredits() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            // Slots 1 to 100 match the random slot range used by the single-country events. One
            // bad slot throws and stops the loop for the slots after it.
            for (int i = 1; i <= 100; i++) {
                String ulkeBand = shprf.getString("oyunULKE" + i, "");
                String olay_isim = GameUtils.splitHash(ulkeBand, 0);
                String olay_uretilen = GameUtils.splitHash(ulkeBand, 10);
                String olay_durum = GameUtils.splitHash(ulkeBand, 13);
                String kreditDurum = GameUtils.splitHash(ulkeBand, 25);
                if (olay_uretilen.equals("YAPAYZEKA")) {
                    if (!olay_durum.equals("100")) {
                        String aktif = GameUtils.splitDash(kreditDurum, 0);
                        String islem = GameUtils.splitDash(kreditDurum, 1);
                        String miktar = GameUtils.splitDash(kreditDurum, 2);
                        String gun = GameUtils.splitDash(kreditDurum, 3);
                        if (aktif.equals("1")) {
                            String gunYeni = GameUtils.decrementClamped(gun);
                            if (gunYeni.equals("0")) {
                                // The credit field is cleared and saved before the money changes,
                                // so a failure afterwards cannot repeat the payment on the next
                                // call.
                                String yeniUlkeBand = GameUtils.replaceSplitItem(25, ulkeBand,"#", "0-0-0-0");
                                ulkeBand = yeniUlkeBand;
                                saveSetting("oyunULKE" + i, ulkeBand);
                                // "AL" credits take the amount from the player. Any other
                                // operation adds it.
                                if(islem.equals("AL")){
                                    adjustPreferenceValue("SIL", "oyuncu_toplam_para", miktar);
                                    addEvent("( " + olay_isim + " ) " +getResources().getString(R.string.kredi6258791205_box2) + "\n" + GameUtils.formatNegativeThousands(miktar) +" "+ currencySymbol, R.drawable.banka_bina_red);
                                }else{
                                    adjustPreferenceValue("EKLE", "oyuncu_toplam_para", miktar);
                                    addEvent( "( " + olay_isim + " ) " + getResources().getString(R.string.kredi6258791205_box1) + "\n" + GameUtils.formatSignedThousands(miktar) +" "+ currencySymbol, R.drawable.savas_ekran_para);
                                }
                            } else {
                                String yeniKredi = GameUtils.replaceSplitItem(3, kreditDurum, "-", gunYeni);
                                String yeniUlkeBand = GameUtils.replaceSplitItem(25, ulkeBand,"#", yeniKredi);
                                ulkeBand = yeniUlkeBand;
                                saveSetting("oyunULKE" + i, ulkeBand);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    public final void processJointProduction() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String data = shprf.getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            String aktif = GameUtils.splitHash(data, 0);
            String gunSay = GameUtils.splitHash(data, 3);
            String urun_nedir = GameUtils.splitHash(data, 4);
            String urun_nereye = GameUtils.splitHash(data, 5);
            String urun_sayi = GameUtils.splitHash(data, 6);
            String sonV = GameUtils.splitHash(data, 9);
            // Field 9 counts down on every call, whether or not a production is active.
            String sonrakiV = GameUtils.decrementClamped(sonV);
            String yeniData = GameUtils.replaceSplitItem(9,data,"#",sonrakiV);
            data = yeniData;
            if (aktif.equals("1")) {
                String gunYeni = GameUtils.decrementClamped(gunSay);
                if (gunYeni.equals("0")) {
                    addToUnitsOrFactory(urun_nedir, urun_nereye, urun_sayi);
                    addEvent(getResources().getString(R.string.beraber825966_sayfa_bitti), R.drawable.resim_uygun);
                    int vh = GameUtils.randomInRange(10, 20);
                    int vh2 = GameUtils.randomInRange(9, 16);
                    // On completion the whole record is replaced. Fields 8 and 9 are reseeded, and
                    // every other field goes back to 0.
                    String yeniData2 = "0#0#0#0#0#0#0#0#" + vh + "#" + vh2;
                    data = yeniData2;
                } else {
                    yeniData = GameUtils.replaceSplitItem(3,data,"#",gunYeni);
                    data = yeniData;
                }
            }
            // This step can replace the field 8 value that was just reseeded above. It sets the
            // value outright rather than subtracting.
            int r2 = GameUtils.randomInRange(1, 100);
            if (r2 > 67) {
                int probr = GameUtils.randomInRange(1, 100);
                int eksilt = probr > 95 ? GameUtils.randomInRange(24, 30) : GameUtils.randomInRange(9, 18);
                String yeniData2 = GameUtils.replaceSplitItem(8, data, "#", String.valueOf(eksilt));
                data = yeniData2;
            }
            // A single save at the end keeps the field 9 countdown, the day count and the field 8
            // change consistent.
            saveSetting("beraber_uret", data);
        } catch (Exception e) { GameUtils.logError(e.getMessage());
        }
    }
}
