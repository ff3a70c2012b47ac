package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import app.listeners.AgentRefundClickListener;
import app.listeners.EnemyEncounterClick;
import app.listeners.EventClickListener;
import app.listeners.GameUtils;
import app.listeners.ReportDialog;
import app.listeners.WarEventClickListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Turn-event handlers that read and rewrite '#'-separated country records stored under "oyunULKE"
 * + n (n from 1 to 100). Results are reported through addEvent and dialogs. Every handler catches
 * its own exceptions and only logs them.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

    public TextView statusText;
    public ImageButton backButton2;
    /**
     * Appended after money amounts in event and dialog text.
     */
    public String currencySymbol = "$";
    /**
     * Incremented after some addEvent calls only, not all of them.
     */
    public int eventCount = 0;

    public final void randomEstablishmentIssue(String establishmentName, int index) {
        try {
            // Only rolls above 92 reach the issue logic.
            int event = GameUtils.randomInRange(1, 100);
            if (event > 92) {
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
                String data = prefs.getString("kurulus_sorun" + index, "0#0#0");
                String state = GameUtils.splitHash(data, 0);
                // Stored as "1#<0..3>#name". A '#' inside establishmentName would add extra fields
                // to the record.
                String newData = "1#" +
                        GameUtils.randomInRange(0, 3) +
                        "#" +
                        establishmentName;

                // A pending issue (state "1") is cleared with no event on rolls of 24 or less.
                // Otherwise it is rewritten with a new second field and the current name.
                if (state.equals("1")) {
                    if (GameUtils.randomInRange(1, 100) <= 24) {
                        saveSetting("kurulus_sorun" + index, "0#0#0");
                        return;
                    } else saveSetting("kurulus_sorun" + index, newData);
                } else {
                    // With no pending issue, only rolls above 74 store one, so most rolls that
                    // passed line 40 still end here.
                    if (GameUtils.randomInRange(1, 100) <= 74) return;
                    saveSetting("kurulus_sorun" + index, newData);
                }

                String text = getResources().getString(R.string.kurulus2495725871_masa_gorev_yenile);
                // "11111" is the placeholder in the string resource that the name replaces. The
                // same placeholder is used throughout this class.
                String train = text.replace("11111", establishmentName);
                addEvent(train, R.drawable.vektor_talep);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void triggerCountryCapture() {
        try {
            int event = GameUtils.randomInRange(1, 100);
            if (event > 73) {
                // A random slot from 1 to 100 is chosen. Only YAPAYZEKA countries with field 18
                // above 0 are changed.
                int rastgarlan = GameUtils.randomInRange(1, 100);
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
                String data = prefs.getString("oyunULKE" + rastgarlan, "");
                String countryName = GameUtils.splitHash(data, 0);
                String xmlName = GameUtils.splitHash(data, 6);
                String allianceState = GameUtils.splitHash(data, 10);
                String strUlkeTecrube = GameUtils.splitHash(data, 18);

                // ---------- YAPAYZEKA ----------
                if (allianceState.equals("YAPAYZEKA") && Integer.parseInt(strUlkeTecrube) > 0) {
                    String warData = GameUtils.splitHash(data, 30);
                    String totalWarHistory = GameUtils.splitDash(warData, 7);
                    // Item 7 of the '-'-separated field 30 is a running count, parsed as long and
                    // raised by one.
                    long warNumber = Long.parseLong(totalWarHistory);
                    warNumber += 1;
                    String editWarData = GameUtils.replaceSplitItem(7, warData, "-", String.valueOf(warNumber));
                    // The counter in field 18 is clamped at 0, so a value of 1 becomes 0. Fields
                    // 18 and 30 are replaced separately, so rewriting one leaves the other intact.
                    data = GameUtils.replaceSplitItem(18, data, "#", String.valueOf(Math.max(0, Integer.parseInt(strUlkeTecrube) - 1)));
                    data = GameUtils.replaceSplitItem(30, data, "#", editWarData);
                    saveSetting("oyunULKE" + rastgarlan, data);
                    String resName = "border_hd_" + xmlName;
                    // getIdentifier returns 0 when no drawable has this name.
                    int resNameInt = getResources().getIdentifier(resName, "drawable", getPackageName());
                    String text = getResources().getString(R.string.casus_yakalama_msg);
                    String train = text.replace("11111", countryName);
                    addEvent(train, resNameInt);
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void resolveParliamentVote() {
        int meclisVot = 0;
        String meclisSayi = "";
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String meclisDemokrasi = prefs.getString("meclis_kontrol_sistem", "0#0#0");
            String meclisYapayzeka = prefs.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            meclisSayi = GameUtils.splitHash(meclisDemokrasi, 1);
            String meclisYapayzekaSayi0 = GameUtils.splitHash(meclisYapayzeka, 0);
            String meclisYapayzekaSayi1 = GameUtils.splitHash(meclisYapayzeka, 1);
            String meclisYapayzekaSayi2 = GameUtils.splitHash(meclisYapayzeka, 2);
            String meclisYapayzekaSayi3 = GameUtils.splitHash(meclisYapayzeka, 3);

            // Each check counts only when the player's count is strictly greater, so a tie with
            // any of the four values loses the vote. A parse failure on any field logs and returns
            // before any setting is changed.
            if (Integer.parseInt(meclisSayi) > Integer.parseInt(meclisYapayzekaSayi0)) meclisVot += 1;
            if (Integer.parseInt(meclisSayi) > Integer.parseInt(meclisYapayzekaSayi1)) meclisVot += 1;
            if (Integer.parseInt(meclisSayi) > Integer.parseInt(meclisYapayzekaSayi2)) meclisVot += 1;
            if (Integer.parseInt(meclisSayi) > Integer.parseInt(meclisYapayzekaSayi3)) meclisVot += 1;

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }
        if (meclisVot == 4) {
            try {
                int meclisServet = 0;
                int meclisEkim = GameUtils.randomInRange(1, 100);
                // Rolls above 85 grant the larger range. Both ranges fit in int.
                if (meclisEkim > 85) {
                    meclisServet = GameUtils.randomInRange(110000000, 140000000);
                } else meclisServet = GameUtils.randomInRange(42000000, 90000000);
                // Money is granted before the system record is reset, so a failure while granting
                // leaves the vote record unchanged.
                adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(meclisServet));
                saveSetting("meclis_kontrol_sistem", "1#0#0");
                try {
                    int denGonderLowFaz = GameUtils.randomInRange(10, 15);
                    int denGonderLowCav = GameUtils.randomInRange(7, 37);
                    int denGonderLowInf = GameUtils.randomInRange(9, 56);
                    int denGonderLowSup = GameUtils.randomInRange(11, 70);
                    String denemeMecfynkse = denGonderLowFaz +
                            "#" +
                            denGonderLowCav +
                            "#" +
                            denGonderLowInf +
                            "#" +
                            denGonderLowSup;
                    // The new record keeps the same four '#' fields that lines 111-114 read, so
                    // the next vote can parse it.
                    saveSetting("meclis_kontrol_yapayzeka", denemeMecfynkse);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    // line01
                    String areaHea01 = getResources().getString(R.string.meclis579812_kazan1);
                    String areaHea02 = areaHea01 + "\n";
                    SpannableString areaHea03 = GameUtils.makeCenteredSpan(
                            areaHea02,
                            "#004d33",
                            0.9f
                    );
                    // line02
                    String areaHea04 = getResources().getString(R.string.meclis579812_kazan2);
                    // meclisSayi was read before the reset at line 133, so the report shows the
                    // count that won the vote, not the reset value.
                    String areaHea05 = areaHea04 + meclisSayi + "\n";
                    SpannableString areaHea06 = GameUtils.makeColoredSpan(
                            "• " + areaHea05,
                            "#000000",
                            0.9f
                    );
                    // line03
                    String areaHea07 = getResources().getString(R.string.guven_para);
                    String servetStr = GameUtils.formatSignedThousands(String.valueOf(meclisServet));
                    String areaHea08 = areaHea07 + servetStr + " " + currencySymbol;
                    SpannableString areaHea09 = GameUtils.makeColoredSpan(
                            "• " + areaHea08,
                            "#000000",
                            0.9f
                    );
                    areaHea06.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea06.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaHea09.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea09.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    String baslik = getResources().getString(R.string.meclis);
                    String baslikUpper = baslik.toUpperCase();
                    // stopAutoContinue is called before every dialog in this class. Keep that
                    // order when adding new dialogs.
                    stopAutoContinue();
                    ReportDialog ozetOk = new ReportDialog(this, getResources());
                    ozetOk.showScrollableMessage(
                            false,
                            false,
                            baslikUpper,
                            new SpannableString[]{areaHea03, areaHea06, areaHea09},
                            R.drawable.meclis_kutu
                    );
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception a) {
                GameUtils.logError(a.getMessage());
            }
        } else {
            try {
                saveSetting("meclis_kontrol_sistem", "0#0#0");
                // On a lost vote the system record is reset to "0#0#0" and meclis_kritik is set to
                // 8.
                saveSetting("meclis_kritik", "8");
                // line01
                String areaHea01 = getResources().getString(R.string.meclis579812_kaybet1);
                String areaHea02 = areaHea01 + "\n";
                SpannableString areaHea03 = GameUtils.makeColoredSpan(
                        areaHea02,
                        "#a6001a",
                        0.9f
                );
                // line02
                String areaHea04 = getResources().getString(R.string.meclis579812_kaybet2);
                String areaHea05 = areaHea04;
                SpannableString areaHea06 = GameUtils.makeColoredSpan(
                        "• " + areaHea05 + "\n",
                        "#000000",
                        0.9f
                );
                // line03
                String areaHea07 = getResources().getString(R.string.meclis579812_kaybet3);
                String areaHea08 = areaHea07;
                SpannableString areaHea09 = GameUtils.makeColoredSpan(
                        "• " + areaHea08 + "\n",
                        "#000000",
                        0.9f
                );
                // line04
                String areaHea10 = getResources().getString(R.string.adamlar_sure);
                // The "8" shown here must match the value saved to meclis_kritik at line 198;
                // change both together.
                String areaHea11 = areaHea10 + "8 " + getResources().getString(R.string.sadece_gun);
                SpannableString areaHea12 = GameUtils.makeColoredSpan(
                        "• " + areaHea11,
                        "#000000",
                        0.9f
                );

                areaHea03.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, areaHea03.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                areaHea06.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea06.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                areaHea09.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea09.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                areaHea12.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea12.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String baslik = getResources().getString(R.string.meclis);
                String baslikUpper = baslik.toUpperCase();
                stopAutoContinue();
                ReportDialog ozetOk = new ReportDialog(this, getResources());
                ozetOk.showScrollableMessage(
                        false,
                        false,
                        baslikUpper,
                        new SpannableString[]{areaHea03, areaHea06, areaHea09, areaHea12},
                        R.drawable.meclis_kutu
                );
                String msg = getResources().getString(R.string.meclis579812_kaybet1) +
                        "\n" +
                        getResources().getString(R.string.meclis579812_kaybet2);
                int img = R.drawable.meclis_kutu;
                addEvent(msg, img);
                // Only the lost-vote branch counts an event. The won branch shows its dialog
                // without calling addEvent.
                eventCount++;
            } catch (Exception a) {
                GameUtils.logError(a.getMessage());
            }

        }
    }

    public final void resolveAiAttack() {
        try {
            ArrayList<Integer> saldiriIndex = new ArrayList<>();
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String bom1 = prefs.getString("korumalar_id", "0");
            for (int i = 1; i <= 100; i++) {
                String data = prefs.getString("oyunULKE" + i, "");
                String r10 = GameUtils.splitHash(data, 10);
                String r13 = GameUtils.splitHash(data, 13);
                String r17 = GameUtils.splitHash(data, 17);
                // A country qualifies when it is YAPAYZEKA, field 13 is not "100", and field 17 is
                // "DURUM3". Slots whose record is missing are read with the empty default.
                if (r10.equals("YAPAYZEKA") && !r13.equals("100") && r17.equals("DURUM3")) {
                    saldiriIndex.add(i);
                }
            }
            if (saldiriIndex.size() > 0) {
                int rasGele = 0;
                // This warning depends only on korumalar_id being "0" and is rolled independently
                // of whether an attack happens below.
                if (bom1.equals("0")) {
                    rasGele = GameUtils.randomInRange(1, 100);
                    if (rasGele > 40) {
                        String keyMks = getResources().getString(R.string.ekstra_dikkat);
                        String keyMks01 = keyMks + " !!!";
                        String keyMks02 = getResources().getString(R.string.koruma_yok_msg);
                        int img = R.drawable.vektor_dikkat;
                        addEvent(keyMks01 + "\n" + keyMks02, img);
                        eventCount++;
                    }
                }
                rasGele = GameUtils.randomInRange(1, 100);
                if (rasGele > 73) {
                    // The random value is a 1-based position, so 1 is subtracted to index the
                    // list.
                    int gBELSMF = GameUtils.randomInRange(1, saldiriIndex.size());
                    int gBELSMFD = saldiriIndex.get(gBELSMF - 1);
                    /*Saldırı-Saldıran-Saldırılan*/
                    try {
                        SharedPreferences prefsBattle = getSharedPreferences("dat2854911639623", 0);
                        String userCountry = prefsBattle.getString("oyuncu_ulke", "");
                        String solMy = prefsBattle.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        String ydHeaa = prefsBattle.getString("oyunULKE" + gBELSMFD, "");
                        String ydHeab1s = GameUtils.splitHash(ydHeaa, 0);
                        String ydHeab3s = GameUtils.splitHash(ydHeaa, 1);
                        String ydPn = GameUtils.splitHash(ydHeaa, 6);
                        String ydRniak = GameUtils.splitHash(ydHeaa, 8);
                        String ydRniakDir = GameUtils.splitHash(ydHeaa, 13);
                        /*Saldırı*/
                        int b02 = GameUtils.randomInRange(9, 11);
                        int b03 = GameUtils.randomInRange(12, 14);
                        // Index 0 holds the player's units after the battle and index 1 the
                        // enemy's. They are saved to oyuncu_tum_birimler and field 8 respectively.
                        String[] dhav = GameUtils.resolveBattle(b02, b03, solMy, ydRniak);
                        String rniaddc = dhav[0];
                        String enemyDir = dhav[1];
                        int rnka = GameUtils.randomInRange(1, 100);
                        if (rnka > 64) {
                            // Rolls above 64 move the country to DURUM2. Otherwise it stays DURUM3
                            // and still matches the filter at line 270 on the next scan.
                            ydHeaa = GameUtils.replaceSplitItem(17, ydHeaa, "#", "DURUM2");
                        } else {
                            ydHeaa = GameUtils.replaceSplitItem(17, ydHeaa, "#", "DURUM3");
                        }
                        ydHeaa = GameUtils.replaceSplitItem(8, ydHeaa, "#", enemyDir);
                        ydHeaa = GameUtils.replaceSplitItem(13, ydHeaa, "#", ydRniakDir);
                        ydHeaa = GameUtils.replaceSplitItem(19, ydHeaa, "#", "1");
                        ydHeaa = GameUtils.replaceSplitItem(20, ydHeaa, "#", "0");
                        String gendYrTRke = GameUtils.replaceSplitItem(1, ydHeaa, "#", "YOK");
                        // Only when field 1 was "OZEL" is it rewritten to "YOK" before saving. Any
                        // other field 1 value is saved unchanged.
                        if (ydHeab3s.equals("OZEL")) {
                            saveSetting("oyunULKE" + gBELSMFD, gendYrTRke);
                        } else saveSetting("oyunULKE" + gBELSMFD, ydHeaa);
                        saveSetting("oyuncu_tum_birimler", rniaddc);
                        // The sound has its own try block, so a missing or failing sound only logs
                        // and the report is still shown.
                        try {
                            int rsdInt = GameUtils.randomInRange(1, 3);
                            String rsdNorm = "ses_kara" + rsdInt;
                            int soundrID = getResources().getIdentifier(rsdNorm, "raw", getPackageName());
                            playSoundEffect(soundrID);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        String balangicYaziLine1101 = getResources().getString(R.string.savas_msg3);
                        String baslangicYazi = "\n\n" + balangicYaziLine1101 + "\n";
                        SpannableString baslangic01 = GameUtils.makeColoredSpan(
                                baslangicYazi,
                                "#633517",
                                0.9f
                        );
                        String playAi = userCountry +
                                " : ";
                        SpannableString oyuncuOk01 = GameUtils.makeColoredSpan(
                                playAi,
                                "#373538",
                                0.9f
                        );

                        // solMy still holds the player's units from before the battle, so the
                        // difference is the player's loss. It is printed after a "(-" prefix.
                        long gBY = GameUtils.scoreWithTableD(solMy);
                        long nBY = GameUtils.scoreWithTableD(rniaddc);
                        long oyunYapOykN = gBY - nBY;
                        String oyunYapOykNc = "(-" + GameUtils.formatThousands(String.valueOf(oyunYapOykN)) + ")\n";
                        SpannableString oyuncuOk02 = GameUtils.makeColoredSpan(
                                oyunYapOykNc,
                                "#a02128",
                                0.9f
                        );

                        String dusmankb01 = ydHeab1s +
                                " : ";
                        SpannableString dusmanOk01 = GameUtils.makeColoredSpan(
                                dusmankb01,
                                "#373538",
                                0.9f
                        );

                        // Enemy's loss = (enemy's current score) - (enemy's new score)
                        long ydRniakDirC05 = GameUtils.scoreWithTableD(ydRniak);
                        long enemyDirC06 = GameUtils.scoreWithTableD(enemyDir);
                        long enemyKb = ydRniakDirC05 - enemyDirC06;

                        String enemyKbTR01 = GameUtils.formatThousands(String.valueOf(enemyKb));
                        String enemyKbTR02 = "(-" + enemyKbTR01 + ")\n";

                        SpannableString enemyKbTR = GameUtils.makeColoredSpan(
                                enemyKbTR02,
                                "#a02128",
                                0.9f
                        );

                        String AISldInstext01 = getResources().getString(R.string.asker59711275_pen2);
                        String AISldInstext02 = AISldInstext01.replace("11111", ydHeab1s);

                        SpannableString negatifNokta2 = GameUtils.makeCenteredSpan(
                                "★★★★★\n",
                                "#a02128",
                                0.9f
                        );

                        SpannableString negatifNokta3 = GameUtils.makeCenteredSpan(
                                AISldInstext02,
                                "#a02128",
                                0.9f
                        );

                        String img = "border_hd_" + ydPn;
                        int imgInt = getResources().getIdentifier(img, "drawable", getPackageName());
                        addEvent(AISldInstext02, imgInt);
                        showPopup(imgInt, negatifNokta2, negatifNokta3, baslangic01, oyuncuOk01, oyuncuOk02, dusmanOk01, enemyKbTR);

                    } catch (Exception ff) {
                        GameUtils.logError(ff.getMessage());
                    }
                    /*Saldırı-Saldıran-Saldırılan*/
                } else {
                    // Rare warning about the AI countries preparing an attack
                    if (GameUtils.randomInRange(1, 100) <= 96) return;
                    stopAutoContinue();
                    ReportDialog uyariDialog = new ReportDialog(this, getResources());
                    int uyariSecim = GameUtils.randomInRange(1, 100);
                    if (uyariSecim > 63) {
                        SpannableString dikkatSatir = GameUtils.makeColoredSpan(
                                getResources().getString(R.string.ekstra_dikkat) + " !!!\n",
                                "#a02128",
                                0.9f
                        );
                        SpannableString saldiriSayisi = GameUtils.makeColoredSpan(
                                getResources().getString(R.string.yapayzeka6427914_aa3)
                                        .replace("11111", String.valueOf(saldiriIndex.size())),
                                "#000000",
                                0.9f
                        );
                        uyariDialog.showScrollableMessage(
                                false,
                                false,
                                getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase(),
                                new SpannableString[]{dikkatSatir, saldiriSayisi},
                                R.drawable.savas_tank
                        );
                        // Returning here keeps the second warning dialog from also opening.
                        return;
                    }
                    SpannableString analizSatir = GameUtils.makeColoredSpan(
                            "\" " + getResources().getString(R.string.yapayzeka6427914_aa2) + " \"",
                            "#000000",
                            0.9f
                    );
                    uyariDialog.showScrollableMessage(
                            false,
                            false,
                            getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase(),
                            new SpannableString[]{analizSatir},
                            R.drawable.analiz_foto
                    );
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    public final void updateCountryState(
            int yesY,
            String key1,
            String key2,
            String kO,
            String key4,
            String ALKIU) {
        try {
            String yeDA = GameUtils.updateStatus(key1, key2, kO);
            // Field 17 of the updated record is overwritten with ALKIU before saving.
            String yeDA01 = GameUtils.replaceSplitItem(17, yeDA, "#", ALKIU);
            saveSetting("oyunULKE" + yesY, yeDA01);
            // The player's membership is reset only when kO is NATO or SCO and equals key4. "OZEL"
            // never triggers it.
            if ((kO.equals("NATO") || kO.equals("SCO")) && kO.equals(key4)) {
                String kurlu = "YOK";
                saveSetting("oyuncu_kurulus", kurlu);
                // After the reset, sys_kalan_basvur is set to a value from 30 to 40.
                int sysKalanBasvur = GameUtils.randomInRange(30, 40);
                String string21 = String.valueOf(sysKalanBasvur);
                saveSetting("sys_kalan_basvur", string21);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void growPowerPlants() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String santralAdet = prefs.getString("oyuncu_santral_adet", "0");
            String santralMiktar = prefs.getString("oyuncu_santral_miktar", "0");
            long santralAdetInt = Long.parseLong(santralAdet);
            // Zero or negative counts leave the stored amount unchanged. Non-numeric values throw
            // and are only logged.
            if (santralAdetInt > 0) {
                long santralMiktarInt = Long.parseLong(santralMiktar);
                // Growth per call is adet + adet*17/87 with integer division. For adet 10, 170/87
                // = 1, so 11 is added. For adet 5, 85/87 = 0, so 5 is added.
                long santralAdetArt = (santralAdetInt * 17);
                santralAdetArt /= 87;
                santralMiktarInt += santralAdetArt;
                santralMiktarInt += santralAdetInt;
                String santralM01 = String.valueOf(santralMiktarInt);
                saveSetting("oyuncu_santral_miktar", santralM01);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    public final void showRandomEventDialog() {
        try {
            int equalIs = GameUtils.randomInRange(1, 100);
            // Only rolls above 95 open the event.
            if (equalIs <= 95) return;
            int rastgeleOyunOlay = GameUtils.randomInRange(1, 8);
            int forigen = GameUtils.randomInRange(1, 100);
            /*Yapayzeka Informations*/
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String playKurus = prefs.getString("oyuncu_kurulus", "YOK");
            String playUle1 = prefs.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String jsonUlke = prefs.getString("oyunULKE" + forigen, "");
            String ulkeAdi = GameUtils.splitHash(jsonUlke, 0);
            String yapBirl = GameUtils.splitHash(jsonUlke, 1);
            String yaPbspl = GameUtils.splitHash(jsonUlke, 8);
            String yolp10 = GameUtils.splitHash(jsonUlke, 10);
            String yolp17 = GameUtils.splitHash(jsonUlke, 17);
            // The event is skipped unless the chosen country is YAPAYZEKA and not in DURUM3, the
            // same state resolveAiAttack targets.
            if (yolp10.equals("YAPAYZEKA") == false || yolp17.equals("DURUM3") == true) return;
            // The event is skipped when the player shares the country's membership, unless both
            // are "YOK".
            if (playKurus.equals(yapBirl) && yapBirl.equals("YOK") == false) return;
            // This stays an empty span for any field 1 value other than NATO, SCO or OZEL, so
            // nothing is appended to the country name.
            SpannableString warName = GameUtils.makeColoredSpan(
                    "",
                    "#633517",
                    0.7f
            );
            switch (yapBirl) {
                case "NATO":
                    String NATOlab01 = getResources().getString(R.string.birlik_uzun1);
                    String NATOlab02 = " (" + NATOlab01 + ")";
                    warName = GameUtils.makeColoredSpan(
                            NATOlab02,
                            "#00477e",
                            0.7f
                    );
                    break;
                case "SCO":
                    String SCOlab01 = getResources().getString(R.string.birlik_uzun2);
                    String SCOlab02 = " (" + SCOlab01 + ")";
                    warName = GameUtils.makeColoredSpan(
                            SCOlab02,
                            "#00477e",
                            0.7f
                    );
                    break;
                case "OZEL":
                    // For OZEL the label comes from field 9 of kurulus_detay3, not from the
                    // country record.
                    String npnk = " (" + GameUtils.splitHash(playUle1, 9) + ")";
                    warName = GameUtils.makeColoredSpan(
                            npnk,
                            "#00477e",
                            0.7f
                    );
                    break;
            }

            String rlBaron01 = getResources().getString(R.string.rastgele_olay_aaa1);
            String rlBaron02 = rlBaron01.replace("11111", String.valueOf(rastgeleOyunOlay));
            SpannableString rlBaron = GameUtils.makeColoredSpan(
                    rlBaron02,
                    "#000000",
                    1.0f
            );
            String tyDYYuoo01 = getResources().getString(R.string.ulkesec);
            SpannableString tyDYYuoo = GameUtils.makeColoredSpan(
                    "\n" + tyDYYuoo01,
                    "#000000",
                    1.0f
            );
            SpannableString dropName = GameUtils.makeColoredSpan(
                    ulkeAdi,
                    "#a02128",
                    1.0f
            );
            CharSequence cs = TextUtils.concat(
                    rlBaron,
                    tyDYYuoo,
                    dropName,
                    warName
            );
            stopAutoContinue();
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_rastgele_olay1);
            // Back presses cannot close this dialog. Each button listener receives the dialog
            // reference.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // If the dialog has no window this throws, the outer catch logs it, and no dialog is
            // shown.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView baslikOyunOlay = dialog.findViewById(R.id.xml_olay5pfsxgfa_text1);
            Button rastgeleOlayBtn1 = dialog.findViewById(R.id.xml_olay5pfshez44_btn1);
            Button rastgeleOlayBtn2 = dialog.findViewById(R.id.xml_olay5pfshez44_btn2);
            Button rastgeleOlayBtn3 = dialog.findViewById(R.id.xml_olay5pfshez44_btn3);
            Button rastgeleOlayBtn4 = dialog.findViewById(R.id.xml_olay5pfshez44_btn4);
            baslikOyunOlay.setText(cs);
            int spitara = GameUtils.randomInRange(1, 100);
            int randomAktivite;
            long tazminat;
            String tazminat01;
            String tazminat02;

            if (spitara > 96) {
                randomAktivite = GameUtils.randomInRange(500000, 700000);
                // The cast makes the product long. For event 3 and activity 200000 the amount is
                // 600000; the largest is 8 * 700000 = 5600000.
                tazminat = (long) rastgeleOyunOlay * randomAktivite;
            } else {
                randomAktivite = GameUtils.randomInRange(100000, 315000);
                tazminat = (long) rastgeleOyunOlay * randomAktivite;
            }
            tazminat01 = GameUtils.formatSignedThousands(String.valueOf(tazminat));
            tazminat02 = getResources().getString(R.string.rastgele_olay_bbb2) + "\n" + tazminat01 + " " + currencySymbol;
            rastgeleOlayBtn2.setText(TextUtils.concat(tazminat02));
            rastgeleOlayBtn1.setOnClickListener(new EnemyEncounterClick(this, rastgeleOyunOlay, forigen, jsonUlke, yaPbspl, yapBirl, playKurus, ulkeAdi, dialog));
            rastgeleOlayBtn2.setOnClickListener(new WarEventClickListener(this, tazminat, forigen, jsonUlke, yaPbspl, yapBirl, playKurus, ulkeAdi, dialog));
            rastgeleOlayBtn3.setOnClickListener(new AgentRefundClickListener(rastgeleOyunOlay, dialog, this, ulkeAdi));
            rastgeleOlayBtn4.setOnClickListener(new EventClickListener(this, dialog, 1));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
