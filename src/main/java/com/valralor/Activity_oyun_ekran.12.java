package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import app.listeners.DialogClickListener;
import app.listeners.GameActionClickListener;
import app.listeners.GameHelper;
import app.listeners.GameUtils;
import app.listeners.DialogDismissClickListener;
import app.listeners.PremiumNavClickListener;
import app.listeners.DialogActionClickListener3;
import app.listeners.EventClickListener;
import app.listeners.DialogActionClickListener4;
import app.listeners.DialogActionListener3;
import app.listeners.TravelDialogListener;

import ui.BaseActivity;

import v3.AdBanner;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity whose turn steps read and write the prefs file "dat2854911639623". Each method catches
 * and logs its own exceptions, so any saves made before a failure are kept.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

    public AdBanner adBanner;
    public TextView infoText;
    public Button headButton;
    public Button backButton;
    public ImageButton btnMap;
    public ImageButton btnMenu;
    public ImageButton btnTech;
    public ImageButton btnBuyuk;
    public ImageButton btnKucuk;
    public String currencySymbol = "$";

    // Number of the country selected in the filtered spinner
    public int pageIndex = 1;
    // 1 when the filtered country list is empty, else 0
    public int clickCount = 0;

    public final void populateFilteredSpinner(int selectedIndex, ImageButton[] buttons, Spinner liste, TextView tana,
                                         TextView tcount, ImageView imgtarget, LinearLayout linear1,ImageButton ara) {
        try {
            // 1. Preference Handling
            saveSetting("dunya_favori", String.valueOf(selectedIndex));

            // 2. Resource Setup
            String[] keys = {"BUTUN", "DURUM1", "DURUM2", "DURUM3", "FAVORI", "NATO", "SCO", "OZEL"};
            // selectedIndex must be 0 to 7. The setting is saved before this lookup, so an
            // out-of-range index is still stored and the resulting exception is only logged.
            String key = keys[selectedIndex];

            // 3. UI Setup & Metadata
            setButtonSelection(selectedIndex, buttons);

            ArrayList<String> names = new ArrayList<String>();
            ArrayList<Integer> ids = new ArrayList<Integer>();


            // 4. Special Team Logic (OZEL)
            new Activity_kurulus_ekran();
            String foundationPref = Activity_kurulus_ekran.getFoundationPref(this,999);
            String foundationValue = Activity_kurulus_ekran.getFoundationPref(this,1);
            String ozelName = "";

            if (foundationPref.equals("OZEL")) {
                ozelName = (names.size() > 0)
                        ? GameUtils.splitHash(foundationValue, 9) + " (" + names.size() + ")"
                        : GameUtils.splitHash(foundationValue, 9);
            } else {
                ozelName = getResources().getString(R.string.hareket8617655_yok1);
            }

            // 5. Batch Data Loading
            SharedPreferences datPrefs = getSharedPreferences("dat2854911639623", 0);

            // Country slots are numbered 1 to 100 in the prefs keys, which leaves id 0 free for
            // the empty-list placeholder.
            for (int i = 1; i <= 100; i++) {
                String gunluk = datPrefs.getString("oyunULKE" + i, "");

                // Pre-fetch all needed values in one go
                String durum = GameUtils.splitHash(gunluk, 17);
                String dev = GameUtils.splitHash(gunluk, 0);
                String grb = GameUtils.splitHash(gunluk, 1);
                String sta = GameUtils.splitHash(gunluk, 10);
                String gru = GameUtils.splitHash(gunluk, 13);
                String fav = GameUtils.splitHash(gunluk, 21);

                // The share is capped for display only, so a stored 150 shows as "(%100)". A
                // non-numeric field 13 throws here and ends the method before the header or the
                // adapter is set.
                String display = dev + " (%" + Math.min(100, Integer.parseInt(gru)) + ")";

                // Filter logic - simplified conditions
                boolean adddeğil = false;
                // BUTUN takes every country, and FAVORI takes those with field 21 set to "1". Any
                // other key is matched against field 1 first. Failing that, a DURUM key needs
                // field 17 to equal it and field 10 to be YAPAYZEKA.
                if (key.equals("BUTUN")) {
                    adddeğil = true;
                } else if (key.equals("FAVORI")) {
                    adddeğil = fav.equals("1");
                } else if (key.equals(grb)) {
                    adddeğil = true;
                } else if (key.equals(durum) && sta.equals("YAPAYZEKA")) {
                    adddeğil = true;
                }

                if (adddeğil) {
                    names.add(display);
                    ids.add(i);
                }
            }

            // 6. Header Spans
            String results=" ("+names.size()+")";
            SpannableString tum = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_sadece0) + results, "#633517", 0.9f);
            SpannableString y1 = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_sadece1) + results, "#004d33", 0.9f);
            SpannableString y2 = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_sadece2) + results, "#e06000", 0.9f);
            SpannableString y3 = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_sadece3) + results, "#a6001a", 0.9f);
            SpannableString fa = GameUtils.makeColoredSpan(getResources().getString(R.string.hareket8617655_fa1) + results, "#154889", 0.9f);
            SpannableString nato = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_uzun1) + results, "#154889", 0.9f);
            SpannableString sco = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_uzun2) + results, "#154889", 0.9f);
            SpannableString ozel = GameUtils.makeColoredSpan(ozelName, "#154889", 0.9f);
            SpannableString note1 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.merkez5711_info1)+"\n", "#000000", 0.9f);
            SpannableString note2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.merkez5711_info2)+"\n", "#000000", 0.9f);
            SpannableString note3 = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_info3), "#000000", 0.9f);

            // Pre-combine spans based on selection
            CharSequence labelcombined;
            // key always comes from the array above, so the default branch is never taken.
            switch (key) {
                case "SCO":
                    labelcombined = TextUtils.concat(note1,note2,note3,sco);
                    break;
                case "NATO":
                    labelcombined = TextUtils.concat(note1,note2,note3,nato);
                    break;
                case "OZEL":
                    labelcombined = TextUtils.concat(note1,note2,note3,ozel);
                    break;
                case "BUTUN":
                    labelcombined = TextUtils.concat(note1,note2,note3,tum);
                    break;
                case "DURUM1":
                    labelcombined = TextUtils.concat(note1,note2,note3, y1);
                    break;
                case "DURUM2":
                    labelcombined = TextUtils.concat(note1,note2,note3, y2);
                    break;
                case "DURUM3":
                    labelcombined = TextUtils.concat(note1,note2,note3, y3);
                    break;
                case "FAVORI":
                    labelcombined = TextUtils.concat(note1,note2,note3, fa);
                    break;
                default:
                    labelcombined = null;
            }
            tana.setText(labelcombined);
            // 7. Adapter & Setup
            if (names.size() <= 0) {
                names.add(getResources().getString(R.string.yok_metin).toUpperCase());
                ids.add(0);
                clickCount = 1;
            } else {
                clickCount = 0;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_oyun_ekran.this, android.R.layout.simple_spinner_dropdown_item, names);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            liste.setAdapter(adapter);

            // Final reference for listener
            final ArrayList<Integer> finalIds = ids;

            liste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // clickCount is read from the activity when a selection arrives, not captured
                    // here. A later call to this method therefore decides which branch an earlier
                    // listener takes.
                    if (Activity_oyun_ekran.this.clickCount == 1) {
                        // Prompt/No selection logic
                        Activity_oyun_ekran.bindCountryCard(Activity_oyun_ekran.this,0, tcount, imgtarget);
                        liste.setEnabled(false);
                        ara.setEnabled(false);
                        ara.setAlpha(0.4f);
                    } else {
                        // Normal selection logic
                        Activity_oyun_ekran.this.pageIndex = finalIds.get(liste.getSelectedItemPosition());
                        Activity_oyun_ekran.bindCountryCard(Activity_oyun_ekran.this,1,tcount, imgtarget);
                        liste.setEnabled(true);
                        ara.setEnabled(true);
                        ara.setAlpha(1f);
                    }

                    // The fade runs on every selection, including the placeholder.
                    Animation fadein = AnimationUtils.loadAnimation(Activity_oyun_ekran.this
                                    .getApplicationContext(),
                            R.anim.harekat_fade);
                    linear1.startAnimation(fadein);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // No action needed
                }
            });
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void processLoanPayment() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String kredidurum = preferences.getString("oyuncu_kredi_durum", "HAZIR");
            // A loan pays out one call after its day counter reaches zero. With oyuncu_kredi_gun
            // at 1, the first call lowers it to 0, and the second deducts the debt and resets the
            // loan to HAZIR.
            if (kredidurum.equals("ODEME")) {
                int kalanGun = Integer.parseInt(preferences.getString("oyuncu_kredi_gun", "0"));

                if (kalanGun > 0) {
                    try {
                        kalanGun--;
                        saveSetting("oyuncu_kredi_gun",String.valueOf(kalanGun));
                    } catch (Exception error) {
                        GameUtils.logError(error.getMessage());
                    }
                } else {
                    try {
                        // Kredi ödeme işlemleri
                        String gelenPara = preferences.getString("oyuncu_toplam_para", "0");
                        String krediPara = preferences.getString("oyuncu_kredi_toplam", "0");

                        // The deduction has no floor, so money can go negative. For example, 5000
                        // minus a 7000 total leaves -2000.
                        long yeniPara = Long.parseLong(gelenPara) - Long.parseLong(krediPara);
                        saveSetting("oyuncu_toplam_para",String.valueOf(yeniPara));
                        saveSetting("oyuncu_kredi_durum","HAZIR");
                        saveSetting("oyuncu_kredi_para","0");
                        saveSetting("oyuncu_kredi_faiz","0");
                        saveSetting("oyuncu_kredi_gun","0");

                        saveSetting("oyuncu_kredi_toplam","0");
                        // krediPara was read before the resets above, so the message still shows
                        // the amount paid.
                        String message = getResources().getString(R.string.kredi6258791205_box2) + "\n" +
                                GameUtils.formatNegativeThousands(krediPara) + " " + currencySymbol;
                        addEvent(message, R.drawable.banka_bina_red);
                    } catch (Exception error) {
                        GameUtils.logError(error.getMessage());
                    }
                }
            }
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void claimPatrolReward() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String kara = preferences.getString("sys_izin_devriye", "0");// gün sayısı
            String devriye_data = preferences.getString("asker_devriye", "0#0#0#0");// devriye gidenler listesi
            String karaasker = GameUtils.splitHash(devriye_data, 0);// sayı
            String havaasker = GameUtils.splitHash(devriye_data, 1);// sayı
            String denizasker = GameUtils.splitHash(devriye_data, 2);// sayı
            String destek = GameUtils.splitHash(devriye_data, 3);

            int kalangun = Integer.parseInt(kara);

            // The day count is only read here and never lowered. The reward waits until another
            // step brings it to zero and the flag in field 3 is "1".
            if (kalangun <= 0) {
                if (destek.equals("1")) {

                    String birimler = preferences.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");// var olan askerler
                    String batirimi = GameUtils.splitDash(birimler, 0);
                    String bhbirimi = GameUtils.splitDash(birimler, 5);
                    String bdbirimi = GameUtils.splitDash(birimler, 8);
                    // Patrol fields 0, 1 and 2 go back into unit slots 0, 5 and 8 of the
                    // dash-separated list. All other slots are kept as they are.
                    long yenibkarabirim = Long.parseLong(batirimi) + Long.parseLong(karaasker);
                    long yenihkarabirim = Long.parseLong(bhbirimi) + Long.parseLong(havaasker);
                    long yenidkarabirim = Long.parseLong(bdbirimi) + Long.parseLong(denizasker);

                    String basildi = GameUtils.replaceSplitItem(0, birimler, "-", String.valueOf(yenibkarabirim));
                    basildi = GameUtils.replaceSplitItem(5, basildi, "-", String.valueOf(yenihkarabirim));
                    String yenibirimler = GameUtils.replaceSplitItem(8, basildi, "-", String.valueOf(yenidkarabirim));// yenibirimler pref tipinde

                    long toplampuan = Long.parseLong(karaasker) + Long.parseLong(havaasker) + Long.parseLong(denizasker);
                    // The tier depends on the total units returned. More than 1,000,000 gives 9,
                    // more than 500,000 gives 7, and so on down to 1 for 1,000 or fewer. For
                    // example, 30,000 units give 4.
                    int malpuan = toplampuan > 1000000 ? 9 : toplampuan > 500000 ? 7 : toplampuan > 100000 ? 6 : toplampuan > 50000 ? 5 : toplampuan > 20000 ? 4 : toplampuan > 5000 ? 3 : toplampuan > 1000 ? 2 : 1;
                    int kredi = GameUtils.randomInRange(15, 65) * malpuan;
                    int yplus = Math.min(90, kredi);
                    // The cap keeps the product within int range, since the most it can reach is
                    // 90 × 298432 = 26,858,880. With tier 2 and a first roll of 40, kredi is 80,
                    // and a second roll of 100,000 pays 8,000,000.
                    int toplamkredi = yplus * GameUtils.randomInRange(51817, 298432);

                    // Resetting the patrol record clears the flag in field 3. A later call with
                    // the day count still at zero then pays nothing more.
                    saveSetting("asker_devriye","0#0#0#0");
                    saveSetting("oyuncu_tum_birimler",yenibirimler);
                    adjustPreferenceValue("EKLE","oyuncu_toplam_para", String.valueOf(toplamkredi));

                    String metin = getResources().getString(R.string.devriye_haz_msg1) + "\n" +
                            getResources().getString(R.string.devriye_haz_msg2) + GameUtils.formatThousands(String.valueOf(kredi)) + "\n" +
                            getResources().getString(R.string.devriye_haz_msg3) + GameUtils.formatSignedThousands(String.valueOf(toplamkredi)) + " " + currencySymbol;
                    addEvent(metin, R.drawable.devriye_resim2);
                }
            }
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void adjustPreferenceValue(String islem, String prefsid, String value) {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String baslangic = preferences.getString(prefsid, "0");

            long mevcut = Long.parseLong(baslangic);
            long son;
            // Only EKLE adds and only SIL subtracts; any other operation leaves the value as it
            // is. A missing preference counts as 0, and a non-numeric value is logged without
            // saving.
            switch (islem) {

                case "EKLE":
                    son = mevcut + Long.parseLong(value);
                    saveSetting(prefsid,String.valueOf(son));
                    break;

                case "SIL":
                    son = mevcut - Long.parseLong(value);
                    saveSetting(prefsid,String.valueOf(son));
                    break;
            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final String getStringByName(String stringKey) {
        try {
            // An unknown name yields id 0, getString then throws, and "-" is returned.
            // Upper-casing uses the device's default locale.
            int resId = getResources().getIdentifier(stringKey, "string", getPackageName());
            return getResources().getString(resId).toUpperCase();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return "-";
        }
    }

    public final void addMonthlyIncome() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String dunyaparalkt = preferences.getString("oyuncu_toplam_para", "0");
            String dunyannfkt = preferences.getString("oyuncu_toplam_nufus", "0");
            String mutluluk = preferences.getString("oyuncu_mutluluk", "100");
            String mutluluk1 = preferences.getString("teknik_mevcut_mutluluk", "0");
            GameHelper helper = new GameHelper(this);
            String alanname = helper.getFormattedStat(1,77);// nüfusa eklenecek
            String alanpara = helper.getFormattedStat(1,88);// paraya eklenecek

            long toplam = Long.parseLong(dunyaparalkt) + Long.parseLong(alanpara);
            long toplamnufus = Long.parseLong(dunyannfkt) + Long.parseLong(alanname);

            String yenidunyapara = String.valueOf(toplam);
            String yenidunyanufus = String.valueOf(toplamnufus);

            saveSetting("oyuncu_toplam_para",yenidunyapara);
            saveSetting("oyuncu_toplam_nufus",yenidunyanufus);

            // Mood is capped at 100 but has no lower bound. Money and population are already saved
            // at this point, so a non-numeric mood leaves them updated and mood unchanged.
            int yenimutluluk = Integer.parseInt(mutluluk) + Integer.parseInt(mutluluk1);
            saveSetting("oyuncu_mutluluk",String.valueOf(Math.min(100, yenimutluluk)));

        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void updateMoodAndTax() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String gelenmutluluk = preferences.getString("oyuncu_mutluluk", "0");
            String vergiayar = preferences.getString("oyuncu_vergi", "0#0#0");
            String vergi1 = GameUtils.splitHash(vergiayar, 0);
            String vergi2 = GameUtils.splitHash(vergiayar, 1);
            String vergi3 = GameUtils.splitHash(vergiayar, 2);

            long mutlulukayar = Long.parseLong(gelenmutluluk);
            long vkacas = Long.parseLong(vergi1);
            long vkonak = Long.parseLong(vergi2);
            long vcalisan = Long.parseLong(vergi3);


            // Example: mood 95 with taxes "3#5#2" becomes mood 97 with taxes "2#5#2". Each call
            // counts the first field down by one until it stops at 0, carries the second over
            // unchanged, and adds the third to mood.
            long mutluluktoplam = mutlulukayar + vcalisan;
            if (mutluluktoplam >= 100) {
                mutluluktoplam = 100;
            }

            String vergiilan = "";
            if (vkacas > 0) {
                vergiilan = String.valueOf(vkacas - 1);
            } else {
                vergiilan = "0";
            }

            String vkacaso = String.valueOf(vergiilan);
            String vkonako = String.valueOf(vkonak);
            String vcalisano = String.valueOf(vcalisan);

            String yenitoplam = vkacaso + "#" + vkonako + "#" + vcalisano;//YENİ VERGİ

            String yenimutlulukayar = String.valueOf(mutluluktoplam);


            saveSetting("oyuncu_mutluluk",yenimutlulukayar);
            saveSetting("oyuncu_vergi",yenitoplam);

        } catch (Exception error) {
            GameUtils.logError("HAREKET_HATASI>"+error);
        }
    }

    public final void showStateDialog() {
        try {
            stopAutoContinue();
            Dialog dd = new Dialog(this, R.style.Tema_Tam_Ekran);
            dd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dd.setContentView(R.layout.yenisayfa_devlet);
            dd.setCancelable(true);
            Window pencere = dd.getWindow();
            // A null window throws here and the outer catch logs it, so the dialog is not shown.
            Objects.requireNonNull(pencere).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final Button anamenu = dd.findViewById(R.id.cus_devlet53661_btn_yonetim);
            final Button meclis = dd.findViewById(R.id.cus_devlet53661_btn_meclis);
            final Button sefer = dd.findViewById(R.id.cus_devlet53661_btn_sefer);
            final Button bilim = dd.findViewById(R.id.cus_devlet53661_btn_bilim);
            final Button tesis = dd.findViewById(R.id.cus_devlet53661_btn_tesis);
            final Button spor = dd.findViewById(R.id.cus_devlet53661_btn_olimpiyat);
            final Button yardim1 = dd.findViewById(R.id.cus_devlet53661_btn_multeci);
            final Button yardim2 = dd.findViewById(R.id.cus_devlet53661_btn_yardim);
            final Button medya1 = dd.findViewById(R.id.cus_devlet53661_btn_medya);
            // Restyling has its own try, so a failure there still lets the listeners be set and
            // the dialog shown.
            try {
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    spor.setBackgroundResource(R.drawable.casusluk_selector);
                    yardim1.setBackgroundResource(R.drawable.casusluk_selector);
                    yardim2.setBackgroundResource(R.drawable.casusluk_selector);
                    medya1.setBackgroundResource(R.drawable.casusluk_selector);
                }
            } catch (Exception error) {
                GameUtils.logError(error.getMessage());
            }

            anamenu.setOnClickListener(new EventClickListener(this,dd,0));
            meclis.setOnClickListener(new DialogDismissClickListener(this,dd,1));
            sefer.setOnClickListener(new DialogActionClickListener4(this,dd,0));
            bilim.setOnClickListener(new DialogActionListener3(this,dd,1));
            spor.setOnClickListener(new GameActionClickListener(this,dd,1));
            tesis.setOnClickListener(new DialogActionClickListener3(this,dd,1));
            yardim1.setOnClickListener(new DialogClickListener(this,dd,1));
            yardim2.setOnClickListener(new PremiumNavClickListener(this,dd,1));
            medya1.setOnClickListener( new TravelDialogListener(this,dd,1));

            dd.show();
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void processFactoryOutput() {
        try {
            // SharedPreferences setup
            SharedPreferences prefs = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

            // Fetch factory data
            String fabrikaDetaylari = prefs.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // The stored value holds three fields: remaining days, the factory slot index into
            // fabrika_detaylar, and the amount to add. The default "0#0#0" means idle.
            String fabrikaDurumu = prefs.getString("sys_day_envanter", "0#0#0");

            // Parse factory status
            String kalanZaman = GameUtils.splitHash(fabrikaDurumu, 0); // Kalan üretim süresi
            String fabrikaIndex = GameUtils.splitHash(fabrikaDurumu, 1); // Üretim yapan fabrika index
            String uretimMiktari = GameUtils.splitHash(fabrikaDurumu, 2); // Üretim miktarı

            String mevcutStokStr = GameUtils.splitHash(fabrikaDetaylari, Integer.parseInt(fabrikaIndex)); // Mevcut stok

            // Üretim süresi sıfır veya küçükse işlem yapma
            if (Long.parseLong(kalanZaman) <= 0) return;

            long yeniZaman = Long.parseLong(kalanZaman) - 1; // Kalan zamanı güncelle

            // With "2#3#50", the first call stores "1#3#50". The second call adds 50 to slot 3 of
            // fabrika_detaylar and resets the job to "0#0#0".
            if (yeniZaman == 0) {
                // Üretim tamamlandı, fabrika stokunu güncelle
                int uretimArtis = Integer.parseInt(uretimMiktari);

                // Görev tamamlama istatistiği güncelle
                GameHelper ay = new GameHelper(this);
                // The task counter is raised before the stock is saved. If a later step throws,
                // the counter keeps the increase.
                ay.addToStoredCounter("gorev_zep_urun", uretimArtis);

                long mevcutStok = Long.parseLong(mevcutStokStr) + uretimArtis;// Var olana ekle

                // Yeni fabrika detaylarını güncelle
                String yeniFabrikaDetaylari = GameUtils.replaceSplitItem(
                        Integer.parseInt(fabrikaIndex), fabrikaDetaylari, "#", String.valueOf(mevcutStok));

                // Preferences güncelle
                saveSetting("fabrika_detaylar",yeniFabrikaDetaylari);
                saveSetting("sys_day_envanter","0#0#0");

                // Mesaj göster
                String message = this.getResources().getString(R.string.uret_msg);
                addEvent(message, R.drawable.state_zap4);
            } else {
                // Üretim devam ediyor, kalan zamanı güncelle
                fabrikaDurumu = GameUtils.replaceSplitItem(0, fabrikaDurumu, "#", String.valueOf(yeniZaman));
                saveSetting("sys_day_envanter",fabrikaDurumu);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
