package com.valralor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import app.listeners.AddMoneyClickListener;
import app.listeners.DelayedDismissClickListener;
import app.listeners.GameHelper;
import game.GameUtils;

import d3.e_2;
import d3.j_2;

import e.g_2;

import java.util.ArrayList;
import java.util.Objects;

import p2.d_2;

/**
 * Main game screen. Game state lives in the "dat2854911639623" preferences as "#"-separated
 * strings, and each turn is driven through runAllTurnTasks.
 */
public class Activity_oyun_ekran extends g_2 implements View.OnClickListener {
    public static long lastActionTime;
    public static final int REQUEST_CODE;
    public v3.a_2 adBanner;
    public TextView titleText;
    public TextView moneyText;
    public TextView dateText;
    public ImageView countryImage;
    public Button menuButton;
    public Button continueButton;
    public Button saveButton;
    public ImageButton adButton;
    public ImageButton settingsButton;
    public ImageButton mapButton;
    public ImageButton newsButton;
    public ImageButton armyButton;
    public ImageButton autoPlayButton;
    public ArrayList eventTexts;
    public ArrayList eventImages;
    public Handler uiHandler;
    public Runnable autoRunnable;
    public String currencySymbol = "$";
    public int autoCounter = 0;
    public int stepCounter = 0;

    /**
     * Only works while "dunya_meclis" is "1". It handles the yearly vote, occasional AI gains in
     * parliamentary control, and the countdown that ends the game.
     */
    public final void updateParliamentControl() {
        try {
            SharedPreferences zPrefs = getSharedPreferences("dat2854911639623", 0);
            boolean zMeclisAktifMi = zPrefs.getString("dunya_meclis", "0").equals("1");
            if (zMeclisAktifMi) {
                String zDunyaTarihi = zPrefs.getString("dunya_tarih", "1");
                String zKontrolSistem = zPrefs.getString("meclis_kontrol_sistem", "0#0#0");
                // Starts at 5000 so that an unparsable date never gives 0 and never triggers the
                // vote.
                int zYilGunu = 5000;
                // The vote happens only on day numbers divisible by 365, for example days 365 and
                // 730.
                try { zYilGunu = Integer.parseInt(zDunyaTarihi) % 365; } catch(Exception zE) {}
                // --- MECLIS OYLAMASI ---
                if (zYilGunu == 0) {
                    resolveParliamentVote();
                }
                // --- YAPAY ZEKA KONTROL OYUNDA BAZEN OLUSUYOR ---
                if (GameUtils.randomInRange(1,100) > 89) {
                    String zAiControl = zPrefs.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
                    String zKontrolDonusum0 = GameUtils.splitHash(zAiControl, 0);
                    String zKontrolDonusum1 = GameUtils.splitHash(zAiControl, 1);
                    String zKontrolDonusum2 = GameUtils.splitHash(zAiControl, 2);
                    String zKontrolDonusum3 = GameUtils.splitHash(zAiControl, 3);
                    int zYeni0 = GameUtils.randomBonus(62, GameUtils.randomInRange(2,10), zKontrolDonusum0);
                    int zYeni1 = GameUtils.randomBonus(60, GameUtils.randomInRange(3,7), zKontrolDonusum1);
                    int zYeni2 = GameUtils.randomBonus(57, GameUtils.randomInRange(3,9), zKontrolDonusum2);
                    int zYeni3 = GameUtils.randomBonus(55, GameUtils.randomInRange(3,6), zKontrolDonusum3);
                    // Non-numeric fields throw here. The outer catch then skips the rest of this
                    // method, including the countdown below.
                    int zEskiToplam = Integer.parseInt(zKontrolDonusum0) + Integer.parseInt(zKontrolDonusum1) + Integer.parseInt(zKontrolDonusum2) + Integer.parseInt(zKontrolDonusum3);
                    int zYeniToplam = zYeni0 + zYeni1 + zYeni2 + zYeni3;
                    // The new values are stored only if their sum grows. For example, old
                    // 10+10+10+10=40 and new 12+9+11+10=42 saves "12#9#11#10". If the sum does not
                    // grow, the stored values stay as they are.
                    if (zYeniToplam > zEskiToplam) {
                        String zYapayzekaKontrol = String.valueOf(zYeni0) + "#" + String.valueOf(zYeni1) + "#" + String.valueOf(zYeni2) + "#" + String.valueOf(zYeni3);
                        saveSetting("meclis_kontrol_yapayzeka", zYapayzekaKontrol);
                        addEvent(GameUtils.randomInRange(1, 100) > 63 ? getResources().getString(R.string.deta75492661_z1) : getResources().getString(R.string.deta75492661_z2), R.drawable.meclis_kutu);
                    }
                }
                // Counts down field 2 of "meclis_kontrol_sistem" by one each turn and leaves the
                // other fields untouched.
                try { saveSetting("meclis_kontrol_sistem", GameUtils.replaceSplitItem(2, zKontrolSistem, "#", GameUtils.decrementClamped(GameUtils.splitHash(zKontrolSistem,2)))); } catch(Exception zEx1) { GameUtils.logError(zEx1.getMessage()); }
                try {
                    // Uses the value read before the save above. Only field 2 changed there, so
                    // field 0 is still current.
                    String zUlkeMeclisSonuc = GameUtils.splitHash(zKontrolSistem, 0);
                    if (zUlkeMeclisSonuc.equals("0")) {
                        String zMeclisKritikVeri = zPrefs.getString("meclis_kritik", "0");
                        String zMeclisKritikDonusum = GameUtils.decrementClamped(zMeclisKritikVeri);
                        // When the countdown would reach "0", the game ends and the zero is not
                        // written back. Otherwise the decremented value is stored.
                        if (zMeclisKritikDonusum.equals("0")) {
                            // --- ULKE KAYBETTI ---
                            try {
                             Intent zAcilacakEkran1 = new Intent(Activity_oyun_ekran.this,Activity_oyun_son.class);
                             zAcilacakEkran1.putExtra("son_durum1","oyun_son_asker");
                             zAcilacakEkran1.putExtra("son_durum2","YOK");
                             // Clears the activities above the end screen if it is already in the
                             // stack.
                             zAcilacakEkran1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                             startActivity(zAcilacakEkran1);
                             // Switches to the end screen with no animation.
                             overridePendingTransition(0, 0);
                            } catch(Exception zEx) { GameUtils.logError(zEx.getMessage()); }
                        } else { saveSetting("meclis_kritik", zMeclisKritikDonusum); } }
                } catch(Exception zEx1) { GameUtils.logError(zEx1.getMessage()); }
            }
        } catch(Exception eKayit1){
         GameUtils.logError(eKayit1.getMessage());
        }
    }

    /**
     * A roll above 72 lets a random country slot from 1 to 100 buy weapons. This happens only when
     * the country is AI-run (field 10 is "YAPAYZEKA").
     */
    public final void trySellWeaponsToAi() {
        try {
            if (GameUtils.randomInRange(1, 100) > 72) {
                String[] zListe = new String[] { getResources().getString(R.string.savas_envanter1), getResources().getString(R.string.savas_envanter2), getResources().getString(R.string.savas_envanter3), getResources().getString(R.string.savas_envanter4), getResources().getString(R.string.savas_envanter5), getResources().getString(R.string.savas_envanter6), getResources().getString(R.string.savas_envanter7), getResources().getString(R.string.savas_envanter8) };
                int zRastgeleUlke = GameUtils.randomInRange(1, 100);
                int zEnvanter = GameUtils.randomInRange(5, 12);
                // Weapon fields 5..12 in the "-"-separated list map to text indexes 0..7. For
                // example, field 9 maps to index 4, which is savas_envanter5.
                int zEnvanterSirasi = zEnvanter - 5;
                SharedPreferences zKayit1 = getSharedPreferences("dat2854911639623", 0);
                String zRandomUlke = zKayit1.getString("oyunULKE" + zRastgeleUlke, "");
                String zHarita = GameUtils.splitHash(zRandomUlke, 6);
                String zUlkeAdi = GameUtils.splitHash(zRandomUlke, 0);
                String zUlkeSilah = GameUtils.splitHash(zRandomUlke, 8);
                String zUlkeYonetim = GameUtils.splitHash(zRandomUlke, 10);
                String zDurum = GameUtils.splitDash(zUlkeSilah, zEnvanter);
                if (zUlkeYonetim.equals("YAPAYZEKA")) {
                    int zAlimMiktari;
                    // About 30% of purchases are large (6..75 units). The rest are 2..35 units.
                    if (GameUtils.randomInRange(1, 100) > 70) { zAlimMiktari = GameUtils.randomInRange(6, 75); }
                     else { zAlimMiktari = GameUtils.randomInRange(2, 35); }
                    long zSonrakiMiktar = Long.parseLong(zDurum) + zAlimMiktari;
                    String zUlkeSilahYeni = GameUtils.replaceSplitItem(zEnvanter, zUlkeSilah, "-", zSonrakiMiktar + "");
                    // Writes the updated weapon list back into field 8 of the country record, then
                    // saves the whole record.
                    String zRandomUlkeYeni = GameUtils.replaceSplitItem(8, zRandomUlke, "#", zUlkeSilahYeni);
                    saveSetting("oyunULKE" + zRastgeleUlke, zRandomUlkeYeni);
                    int zResimID333 = getResources().getIdentifier("border_hd_" + zHarita, "drawable", getPackageName());
                    // The message text has placeholders: 11111 is the country name, 22222 the
                    // amount, and 33333 the weapon name.
                    addEvent(getResources().getString(R.string.asker_ticaret_msg).replace("11111", zUlkeAdi).replace("22222", zAlimMiktari + "").replace("33333", zListe[zEnvanterSirasi]), zResimID333);
                }
            }
        } catch(Exception eKays) { GameUtils.logError("Yapayzeka Silah Alma Hatası > " + eKays.getMessage()); }
    }

    /**
     * The ad button stays hidden while the ad loads. adBanner holds the ad on success and is null
     * on failure.
     */
    public final void loadInterstitialAd2() {
        try{
        adButton.setEnabled(false);
        adButton.setVisibility(View.GONE);
        e_2.a_2 adBuilder1 = new e_2.a_2();
        e_2 adRequest1 = new e_2(adBuilder1);
        v3.a_2.b(this, "ca-app-pub-0000000000000000/0000000000", adRequest1, new o3.b_2() {
                @Override
                public final void g(Object loadedAd) {
                    v3.a_2 interstitialAd = (v3.a_2) loadedAd;
                    adBanner = interstitialAd;
                    // --- TAM EKRAN REKLAM ---
                    interstitialAd.c(new FullScreenAdCallback(this));
                }
                @Override
                public final void e(j_2 loadAdError) {
                    adBanner = null;
                }
                });

        } catch(Exception eKayit1){
          GameUtils.logError(eKayit1.getMessage());
        }
    }

    /**
     * A roll above 93 offers a deal from a random AI country. The country must have "DURUM1" in
     * field 17 and a positive count in field 22.
     */
    public final void showRecruitDialog() {
        try {
            if (GameUtils.randomInRange(1,100) > 93) {
                int zRastgeleUlke = GameUtils.randomInRange(1, 100);
                SharedPreferences zKayit1 = getSharedPreferences("dat2854911639623", 0);
                String zRandomUlke = zKayit1.getString("oyunULKE" + zRastgeleUlke, "");
                String zUlkeAdi = GameUtils.splitHash(zRandomUlke, 0);
                String zUlkeHarita = GameUtils.splitHash(zRandomUlke, 6);
                String zUlkeYonetim = GameUtils.splitHash(zRandomUlke, 10);
                String zUlkeNATO = GameUtils.splitHash(zRandomUlke, 17);
                String zUlkeDuran = GameUtils.splitHash(zRandomUlke, 22);
                    if (zUlkeYonetim.equals("YAPAYZEKA") && zUlkeNATO.equals("DURUM1") && Long.parseLong(zUlkeDuran) > 0L) {
                        int zUlkeGelir = GameUtils.randomInRange(1458 * 1000, 5781 * 1000);
                        long zUlkeAsker = Long.parseLong(zUlkeDuran);
                        // The value is a per-unit price of 1071..1453 times the count, capped at
                        // 500000. For example, 300 × 1200 = 360000 stays as it is, while 500 ×
                        // 1200 = 600000 becomes 500000. The long count keeps the product from
                        // overflowing int.
                        long zUlkeDurum = GameUtils.randomInRange(1071, 1453) * zUlkeAsker;
                        if (zUlkeDurum > 500000) { zUlkeDurum = 500000; }
                        // Auto-play stops so turns do not advance behind the dialog.
                        stopAutoContinue();
                        final Dialog zDialog1 = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                        zDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        zDialog1.setContentView(R.layout.custom_gelen_adamlar);
                        // The dialog cannot be cancelled, so one of the two buttons must close it.
                        zDialog1.setCancelable(false);
                        Objects.requireNonNull(zDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        final ImageView xml_cus2147666gelenadam1 = zDialog1.findViewById(R.id.xml_cus2147666gelenadam1);
                        final TextView xml_cus2147666gelenadam2 = zDialog1.findViewById(R.id.xml_cus2147666gelenadam2);
                        final TextView xml_cus2147666gelenadam3 = zDialog1.findViewById(R.id.xml_cus2147666gelenadam3);
                        // Accepting pays income plus value. For example, 2,000,000 + 360,000 =
                        // 2,360,000.
                        long zToplamDeger = zUlkeGelir + zUlkeDurum;
                        final ImageButton xml_cus2147666gelenadamb1 = zDialog1.findViewById(R.id.xml_cus2147666gelenadamb1);
                        final ImageButton xml_cus2147666gelenadamb2 = zDialog1.findViewById(R.id.xml_cus2147666gelenadamb2);
                        try{
                             int resimID987654 = getResources().getIdentifier("border_hd_"+zUlkeHarita, "drawable", getPackageName());
                             com.bumptech.glide.b_2.c(this).c(this).l(resimID987654).z(d_2.b()).e(R.drawable.resim_hata).v(xml_cus2147666gelenadam1);
                            } catch(Exception eKayit2){GameUtils.logError(eKayit2.getMessage());}
                        try {
                            SpannableString s1 = GameUtils.makeCenteredSpan(zUlkeAdi + ' ', "#a02128", 0.9f);
                            SpannableString s2 = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.adamlar_custom_secilen), "#000000", 0.9f);
                            SpannableString s3 = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.invest_eks), "#000000", 0.9f);
                            SpannableString s4 = GameUtils.makeCenteredSpan(GameUtils.formatThousands(zUlkeDuran) + "x", "#154889", 0.9f);
                            SpannableString s5 = GameUtils.makeCenteredSpan(GameUtils.formatSignedThousands(zUlkeDurum+"") + ' ' + currencySymbol, "#317f43", 0.9f);
                            // One of the "yatirim1".."yatirim15" texts is picked at random
                            int zEkMesajSayac = GameUtils.randomInRange(1, 15);
                            int zStringID2 = getResources().getIdentifier("yatirim" + zEkMesajSayac, "string", getPackageName());
                            SpannableString s6 = GameUtils.makeCenteredSpan(getResources().getString(R.string.adamlar_onay)+"\n\n", "#000000", 0.9f);
                            SpannableString s7 = GameUtils.makeColoredSpan(getResources().getString(R.string.alan_bilgi), "#000000", 0.9f);
                            SpannableString s8 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_para), "#000000", 0.9f);
                            SpannableString s9 = GameUtils.makeColoredSpan(getResources().getString(zStringID2)+"\n", "#7b5141", 0.9f);
                            SpannableString s10 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(zUlkeGelir+"") + ' ' + currencySymbol, "#317f43", 0.9f);
                            // The first text shows the name, the offer line, the count, the extra
                            // line and then the value. The order of s3 and s4 is intentional.
                            xml_cus2147666gelenadam2.setText(TextUtils.concat(s1, s2, s4, s3, s5));
                            xml_cus2147666gelenadam3.setText(TextUtils.concat(s1, s6, s7, s9, s8, s10));
                        } catch(Exception eKayit2){GameUtils.logError(eKayit2.getMessage());}
                        xml_cus2147666gelenadamb1.setOnClickListener(new AddMoneyClickListener(Activity_oyun_ekran.this, zToplamDeger, zDialog1));
                        xml_cus2147666gelenadamb2.setOnClickListener(new DelayedDismissClickListener(1, zDialog1));
                        zDialog1.show();
                    }
            }
        } catch(Exception eGelenAdam) { GameUtils.logError(eGelenAdam.getMessage()); }
    }

    /**
     * Restores the auto-play icon and drops every pending callback before releasing the handler.
     * When the handler is already null, only the icon and counter reset again.
     */
    public final void stopAutoContinue() {
        try {
            com.bumptech.glide.b_2.c(Activity_oyun_ekran.this).c(Activity_oyun_ekran.this).l(R.drawable.vektor_oto_devam).e(R.drawable.resim_hata).v(autoPlayButton);
            if (uiHandler != null) {
                uiHandler.removeCallbacks(autoRunnable);
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler = null;
            }
            autoCounter = 0;
        } catch(Exception eGecici) { GameUtils.logError(eGecici.getMessage()); }
    }

    /**
     * Runs one game turn. The order matters: end-of-game and victory checks come before income and
     * events, and refreshScreen comes last so the screen shows this turn's results. An exception
     * in any step from checkGameOverConditions to finishTurnChecks skips everything after it,
     * including refreshScreen.
     */
    public final void runAllTurnTasks() {
        try {
            checkGameOverConditions();
            checkVictory();
            checkModeWinCondition();
            addMonthlyIncome();
            updateMoodAndTax();
            processLoanPayment();
            triggerAdministrationEvent();
            processCountryCredits();
            payAiProfits();
            updateCountries();
            clearSystemFlags();
            triggerRandomEvents();
            claimPatrolReward();
            processQueuedOrders();
            collectTourismIncome();
            checkSecretMissions();
            processRandomOffers();
            showRecruitDialog();
            checkMineEvents();
            processParliamentPolitics();
            updateParliamentControl();
            showIncomingTrade();
            processJointProduction();
            processEspionageAnalysis();
            updateWorldEconomy();
            processDiplomacyTurn();
            updateResearchProgress();
            processTradeRoutes();
            updateCountryRelations();
            processWorldNews();
            finishTurnChecks();

            try {
                // --- YAPAY ZEKA TUM SALDIRILAR ENGELLME ---
                String     zBMDurum          = getSharedPreferences("dat2854911639623", 0).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String     zBMSonuc1         = GameUtils.splitHash(zBMDurum, 0);
                String     zBMSonuc2         = GameUtils.splitHash(zBMDurum, 2);
                if (zBMSonuc1.equals("DEVAM") && zBMSonuc2.equals("1")) {
                    GameUtils.logError("Yapayzeka Tüm Saldırılar Engelleme Yapıldı.");
                } else {
                    refreshCyberTargets();
                    resolveAiAttack();
                    showMissileEvent();
                    checkChaosEvent();
                    checkAssassinationEvent();
                }
                // --- YAPAY ZEKA SILAH SATIN ALMA ENGELLEME ---
                if (zBMSonuc1.equals("DEVAM") && zBMSonuc2.equals("2")) {
                    GameUtils.logError("Yapayzeka Silah Satınalma Engeli.");
                } else {
                    trySellWeaponsToAi();
                }
                // --- YAPAY ZEKA AJAN FALIYETLERI ENGELLEME ---
                if (zBMSonuc1.equals("DEVAM") && zBMSonuc2.equals("3")) {
                    GameUtils.logError("Yapayzeka Ajan Faaliyetleri Engelleme.");
                } else {
                    triggerCountryCapture();
                    showRandomEventDialog();
                }
            } catch(Exception eOyun) { GameUtils.logError(eOyun.getMessage()); }

            try {
                // The extra daily steps run only when the first tier entry is "PREMIUM".
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    // A failure in any premium step skips the remaining premium steps of this turn
                    try {
                        processDailyEvents();
                        try {
                            // --- PREMIUM FIYAT BILGI UYARISI ---
                            if (GameUtils.modThirty(getSharedPreferences("dat2854911639623", 0).getString("dunya_tarih", "1")) == 0) {
                                new GameHelper(this).refreshMarketRates();
                                addEvent(getResources().getString(R.string.pp_kur_bilgi), R.drawable.resim_uygun);
                            }
                        } catch(Exception eKayit1){ GameUtils.logError(eKayit1.getMessage()); }
                        processPendingTasks();
                        tickProductionAndEvents();
                        processSportsEvents(); advanceSportTraining();
                        processAgentOperations();
                        updatePoliticalState();
                        updateStockMarket();
                        processJointVenture("1"); processJointVenture("2"); processJointVenture("3");
                        processCouncilDecision();
                        updateCampaign();
                        checkRevolt();
                        refreshFactionStatus();
                        // Construction failures are caught here, so they do not end the premium
                        // steps.
                        try {
                            processConstructionState(1);
                            processConstructionState(2);
                            processConstructionState(3);
                            processConstructionState(4);
                            sendConstructionCrew(0, 2, 3, 4);
                            sendConstructionCrew(1, 5, 6, 7);
                        } catch(Exception eX2) { GameUtils.logError(eX2.getMessage()); }
                    } catch(Exception eGunluk) { GameUtils.logError(eGunluk.getMessage()); }
                }
            } catch(Exception eKayit00){GameUtils.logError(eKayit00.getMessage());}

            checkExtraWarnings();
            refreshScreen();
            updateAdButton();
        } catch(Exception eKayit1){ GameUtils.logError(eKayit1.getMessage()); }
    }

}
