/*
 * Runs a loan screen in a game: the player picks one of nine fixed loan offers from a spinner,
 * takes it, and later repays the total in one step. All state is kept as strings in one private
 * SharedPreferences file, and every action re-reads it rather than caching values in fields. The
 * status key "oyuncu_kredi_durum" drives the flow: "HAZIR" allows a new loan, and "ODEME" means a
 * loan is open and only repayment is shown. After each write, krediUi_kontrol redraws the controls
 * from the stored values. Two info buttons open scrollable dialogs, one listing computer-run
 * countries' loan records and one listing the player's own loan history.
 */
package com.valralor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.annotation.Nullable;

import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MessageDialogFactory;

import ui.BaseActivity;

import androidx.core.os.ConfigurationCompat;

import java.util.ArrayList;
import java.util.Locale;

public class Activity_krediler extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    /**
     * These three arrays are read in parallel: index i of each describes one offer (principal,
     * interest percent, term in days). They must keep the same length and order, because the
     * spinner position is used directly as the index into all three.
     */
    public final String[] liste_para = {"10000000","50000000","100000000","120000000","150000000","170000000","200000000","250000000","300000000"};
    public final String[] liste_faiz = {"30","47","59","67","89","124","219","273","290"};
    public final String[] liste_ayvade = {"48","60","72","90","150","210","250","310","370"};

    public TextView kredi_para,kredi_bilgi,kredi_DETAY;
    public Button eski_kredi,kredi_al,kredi_odeme;
    public Spinner kredi_liste;
    public ImageButton kredi_GERI,KREDI_DEVLET;

    /**
     * Currency symbol appended to every amount shown; it is replaced in onCreate by the stored
     * value, falling back to "$".
     */
    public String oyuncu_sembol = "$";

    /**
     * Static, so one timestamp is shared by every button here and by any other instance of this
     * screen. Any click within 600 ms of the last accepted click is ignored. It starts at 0, and
     * elapsedRealtime counts from boot, so the first click passes.
     */
    public static long sonTiklamaZamani = 0;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The stored language code (default "en") is turned into a Locale and applied to the base
        // resources before setContentView. That order is needed so the inflated layout and later
        // getString calls use the chosen language.
        SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        String oyun_ayar_dil = ayarlar.getString("oyun_ayar_dil", "en");
        Locale locale = e_2.d(oyun_ayar_dil);
        Configuration configuration = new Configuration();
        configuration.locale = locale ;
        getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_krediler);
        // View lookup and listener wiring share one try; if any lookup fails, the error is only
        // logged. The later steps then find null fields and log their own errors.
        try {
            kredi_para = (TextView) findViewById(R.id.xml_activity_kredilerPARA);
            kredi_bilgi = (TextView) findViewById(R.id.xml_activity_kredilerBILGI);
            kredi_DETAY = (TextView) findViewById(R.id.xml_85khkk55dr);
            kredi_liste = (Spinner) findViewById(R.id.xml_activity_kredilerLISTE);
            kredi_GERI = (ImageButton) findViewById(R.id.xml_activity_kredilerGERI);
            KREDI_DEVLET = (ImageButton) findViewById(R.id.xml_activity_kredilerDEVLET);
            eski_kredi = (Button) findViewById(R.id.xml_activity_kredilerESKI);
            kredi_al = (Button) findViewById(R.id.xml_activity_kredilerAL);
            kredi_odeme = (Button) findViewById(R.id.xml_activity_kredilerODEME);
            kredi_GERI.setOnClickListener(this);
            KREDI_DEVLET.setOnClickListener(this);
            eski_kredi.setOnClickListener(this);
            kredi_al.setOnClickListener(this);
            kredi_odeme.setOnClickListener(this);
            kredi_liste.setOnItemSelectedListener(this);
        } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
        try {
            SharedPreferences ayar = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            oyuncu_sembol = ayar.getString("oyuncu_sembol","$");
            // Spinner labels are built in the same order as liste_para, so a spinner position maps
            // straight back to an array index. Only the display text is formatted; the raw digit
            // strings stay in liste_para for arithmetic.
            String[] modifiedArray = new String[liste_para.length];
            for (int i = 0; i < liste_para.length; i++) {modifiedArray[i] = GameUtils.formatThousands(liste_para[i]) + " " + oyuncu_sembol;}
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,modifiedArray);
            // The closed spinner uses the platform dropdown item layout, while the open list uses
            // the app's own row layout.
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            kredi_liste.setAdapter(adapter);
        } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
        // Runs once at creation so the screen starts in the mode matching the stored loan status.
        krediUi_kontrol();
    }

    /**
     * Reads the cash, status, remaining days and total owed, fills the cash summary, then shows
     * one of two control sets. Each part has its own try, so a failure in the summary does not
     * stop the buttons from switching.
     */
    public final void krediUi_kontrol() {
       try {
           SharedPreferences ayar = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
           String oyuncu_toplam_para = ayar.getString("oyuncu_toplam_para", "0");
           String oyuncu_kredi_durum = ayar.getString("oyuncu_kredi_durum", "HAZIR");
           String oyuncu_kredi_gun = ayar.getString("oyuncu_kredi_gun", "0");
           String oyuncu_kredi_toplam = ayar.getString("oyuncu_kredi_toplam", "0");
           try {
               SpannableString bos,bos1,bos2,bos3,bos4;
               float oran = 0.8f;
               bos = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.kredi6258791205_info1) + "\n", "#000000", oran);
               bos1 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.kredi6258791205_info2) + "\n", "#000000", oran);
               bos2 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.kredi6258791205_info3) + "\n", "#000000", oran);
               bos3 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.para), "#000000", oran);
               bos4 = GameUtils.makeColoredSpan(GameUtils.formatThousands(oyuncu_toplam_para)+ " " +oyuncu_sembol, "#004d33", oran);
               kredi_para.setText(TextUtils.concat(bos,bos1,bos2,bos3,bos4));
           } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
           try {
               // Only the exact value "HAZIR" (also the default when the key is missing) shows the
               // loan-taking controls. Any other stored status, not just "ODEME", shows the
               // repayment button instead.
               if (oyuncu_kredi_durum.equals("HAZIR"))
               {
                   kredi_al.setEnabled(true);kredi_al.setVisibility(View.VISIBLE);
                   kredi_odeme.setEnabled(false);kredi_odeme.setVisibility(View.GONE);
                   kredi_liste.setEnabled(true);kredi_liste.setVisibility(View.VISIBLE);
                   kredi_DETAY.setEnabled(true);kredi_DETAY.setVisibility(View.VISIBLE);
                   kredi_bilgi.setEnabled(true);kredi_bilgi.setVisibility(View.VISIBLE);
               } else {
                   // In repayment mode the offer list, details and take button are hidden and
                   // disabled. The repayment button's own text shows the remaining days and the
                   // total owed, so the player sees what tapping it will cost.
                   kredi_al.setEnabled(false);kredi_al.setVisibility(View.GONE);
                   kredi_odeme.setEnabled(true);kredi_odeme.setVisibility(View.VISIBLE);
                   kredi_liste.setEnabled(false);kredi_liste.setVisibility(View.GONE);
                   kredi_DETAY.setEnabled(false);kredi_DETAY.setVisibility(View.GONE);
                   kredi_bilgi.setEnabled(false);kredi_bilgi.setVisibility(View.GONE);
                   SpannableString bos,bos2,bos3;
                   bos = GameUtils.makeColoredSpan(getResources().getString(R.string.kredi6258791205_e2) + "\n", "#000000", 1.1f);
                   bos2 = GameUtils.makeColoredSpan(getResources().getString(R.string.adamlar_sure) + oyuncu_kredi_gun + " " + getResources().getString(R.string.sadece_gun) + "\n", "#633517", 0.9f);
                   bos3 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(oyuncu_kredi_toplam) + " " +oyuncu_sembol, "#a6001a", 0.9f);
                   kredi_odeme.setText(TextUtils.concat(bos,bos2,bos3));
               }
           } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
       } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
    }

    /**
     * Grants the offer at index secim unless a loan is already open. If the spinner has no
     * selection, index -1 throws, and the error is caught and logged with nothing written. A
     * stored money value that is not a valid long also throws before any write, so a loan is
     * either fully recorded or not at all.
     */
    public final void kredi_AL(int secim){
        try {
            SharedPreferences ayar = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String oyun_tarih = ayar.getString("dunya_tarih","1");
            String oyuncu_toplam_para = ayar.getString("oyuncu_toplam_para", "0");
            String oyuncu_kredi_durum = ayar.getString("oyuncu_kredi_durum","HATA");
            String oyuncu_kredi_liste = ayar.getString("oyuncu_kredi_liste","");

            // Only the exact status "ODEME" blocks a new loan. A missing key defaults to "HATA"
            // here, which is allowed through.
            if (oyuncu_kredi_durum.equals("ODEME")) {new GameHelper(Activity_krediler.this).showMessageToast(getResources().getString(R.string.hata_msg), false);}
            else {
                String para = liste_para[secim];
                String faiz = liste_faiz[secim];
                String ayvade = liste_ayvade[secim];
                // Worked example for index 0: principal 10,000,000 at 30 percent gives 10,000,000
                // * 30 / 100 = 3,000,000 interest and 13,000,000 owed over 48 days. The multiply
                // happens before the integer division, so no fraction is lost for these round
                // amounts. The largest offer, 300,000,000 * 290, is about 8.7e10, which fits
                // comfortably in a long.
                long para_fark = Long.parseLong(para);
                long faiz_fark = Long.parseLong(para) * Integer.parseInt(faiz) / 100;
                long odeme_fark = para_fark + faiz_fark;
                // The whole principal is added to cash at once; interest is charged only at
                // repayment, through the stored total.
                long nakit_fark = Long.parseLong(oyuncu_toplam_para) + para_fark;

                String gun_tarihi = "00.00.0000";
                // If the date formatting throws, the history entry falls back to the placeholder
                // date rather than failing the loan.
                try {gun_tarihi = GameUtils.formatDateOffset(false,oyun_tarih,ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0),getResources().getString(R.string.sadece_gun),false);} catch (Exception ex){}
                // Each history entry is prefixed with a newline, so the stored log starts with a
                // blank line even for the first loan.
                oyuncu_kredi_liste = oyuncu_kredi_liste + "\n" + "(" + gun_tarihi + ") "+ GameUtils.formatSignedThousands(para) + " "+oyuncu_sembol;
                SharedPreferences.Editor editor = getSharedPreferences("dat2854911639623", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para",String.valueOf(nakit_fark));
                // Setting "ODEME" here is what makes the next call to krediUi_kontrol switch to
                // repayment mode and makes later calls here refuse a second loan.
                editor.putString("oyuncu_kredi_durum","ODEME");
                editor.putString("oyuncu_kredi_para",para);
                editor.putString("oyuncu_kredi_faiz",faiz);
                editor.putString("oyuncu_kredi_gun",ayvade);
                editor.putString("oyuncu_kredi_toplam",String.valueOf(odeme_fark));
                editor.putString("oyuncu_kredi_liste",oyuncu_kredi_liste);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once. That lets krediUi_kontrol, which re-reads the same file right after, see
                // the new values.
                editor.apply();
                // KONTROL
                krediUi_kontrol();
                // RAPOR
                new GameHelper(Activity_krediler.this).showMessageToast(getResources().getString(R.string.kredi6258791205_box1) + "\n" + GameUtils.formatSignedThousands(para)+" "+oyuncu_sembol, true);
            }
        } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
    }

    /**
     * Repays the whole stored total in one step when a loan is open. It clears every loan key back
     * to "0" and the status back to "HAZIR", which makes a new loan possible again.
     */
    public final void kredi_odeme(){
        try {
            SharedPreferences ayar = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String oyuncu_toplam_para = ayar.getString("oyuncu_toplam_para", "0");
            String oyuncu_kredi_durum = ayar.getString("oyuncu_kredi_durum","HAZIR");
            String oyuncu_kredi_toplam = ayar.getString("oyuncu_kredi_toplam","0");
            // ODEME
            if(oyuncu_kredi_durum.equals("ODEME")) {
                // Cash must be strictly greater than the total owed. Example: cash 13,000,000
                // against a 13,000,000 debt gives 0 and is refused with the low-balance message,
                // while 13,000,001 is accepted and leaves 1.
                long para_fark = Long.parseLong(oyuncu_toplam_para) - Long.parseLong(oyuncu_kredi_toplam);
                // KONTROL ET
                if (para_fark > 0)
                {
                    // The loan history key is left untouched, so past loans stay listed after
                    // repayment.
                    SharedPreferences.Editor editor = getSharedPreferences("dat2854911639623", MODE_PRIVATE).edit();
                    editor.putString("oyuncu_toplam_para",String.valueOf(para_fark));
                    editor.putString("oyuncu_kredi_durum","HAZIR");
                    editor.putString("oyuncu_kredi_para","0");
                    editor.putString("oyuncu_kredi_faiz","0");
                    editor.putString("oyuncu_kredi_gun","0");
                    editor.putString("oyuncu_kredi_toplam","0");
                    editor.apply();
                    // KONTROL
                    krediUi_kontrol();
                    // RAPOR
                    new GameHelper(Activity_krediler.this).showMessageToast(getResources().getString(R.string.kredi6258791205_box2) + "\n" + GameUtils.formatNegativeThousands(oyuncu_kredi_toplam)+" "+oyuncu_sembol, true);
                }else{new GameHelper(Activity_krediler.this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);}
            } else {new GameHelper(Activity_krediler.this).showMessageToast("GERİ ÖDEME GEÇERSİZ", false);}
        } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
    }

    /**
     * The default back behaviour is replaced by opening the main game screen through GameUtils,
     * without calling super.
     */
    @Override public final void onBackPressed() {
        try { GameUtils.launchActivity(Activity_krediler.this, getPackageName(), "Activity_oyun_ekran"); } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    @Override public void onClick(View v)
    {
        if (v.getId() == R.id.xml_activity_kredilerGERI)
        {
            try
            {
                // The same 600 ms debounce is repeated in every branch; accepted clicks update the
                // shared static timestamp.
                long suankizaman = SystemClock.elapsedRealtime();
                if (suankizaman - sonTiklamaZamani < 600)
                {
                    return;
                }
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                onBackPressed();
            }
            catch (Exception ex)
            {
                GameUtils.logError(ex.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_activity_kredilerDEVLET)
        {
            try
            {
                long suankizaman = SystemClock.elapsedRealtime();
                if (suankizaman - sonTiklamaZamani < 600)
                {
                    return;
                }
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                try {
                    ArrayList<String> krd_al = new ArrayList<String>();
                    ArrayList<String> krd_ver = new ArrayList<String>();
                    SharedPreferences ayar = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    // Scans the fixed keys "oyunULKE1" through "oyunULKE100". Each value is
                    // '#'-separated, and field 25 is split again on '-' into four parts. Missing
                    // keys read as empty strings and simply fail the checks below.
                    for (int i = 1; i <= 100; i++) {
                        String data = ayar.getString("oyunULKE" + i,"");
                        String oyunULKE_isim = GameUtils.splitHash(data, 0);
                        String oyunULKE_ogmt = GameUtils.splitHash(data, 10);
                        String oyunULKE_olds = GameUtils.splitHash(data, 13);
                        String oyunULKE_kstb = GameUtils.splitHash(data, 25);

                        String kr_var = GameUtils.splitDash(oyunULKE_kstb, 0);
                        String kr_durum = GameUtils.splitDash(oyunULKE_kstb, 1);
                        String kr_miktar = GameUtils.splitDash(oyunULKE_kstb, 2);
                        String kr_gun = GameUtils.splitDash(oyunULKE_kstb, 3);

                        // An entry is listed only when field 10 is "YAPAYZEKA", field 13 is not
                        // "100", and the first dash part is "1". Entries whose second part is "AL"
                        // go to the red list with a minus sign, and all others go to the green
                        // list with a plus sign.
                        if (oyunULKE_ogmt.equals("YAPAYZEKA")) {
                            if(!oyunULKE_olds.equals("100")){
                                if (kr_var.equals("1")) {
                                    if (kr_durum.equals("AL")) { krd_al.add(oyunULKE_isim + " ( " + kr_gun + " " + getResources().getString(R.string.sadece_gun) + " )      -" + GameUtils.formatThousands(kr_miktar) + " " + oyuncu_sembol); }
                                    else { krd_ver.add(oyunULKE_isim + " ( " + kr_gun + " " + getResources().getString(R.string.sadece_gun) + " )      +" + GameUtils.formatThousands(kr_miktar) + " " + oyuncu_sembol); }
                                }
                            }
                        }
                    }
                    // The lists are joined by stripping the brackets from toString and turning ",
                    // " into newlines. Any ", " inside an entry's own text is therefore split onto
                    // a new line too.
                    String bos_1 = krd_al.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                    String bos_2 = krd_ver.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                    SpannableString bos1,bos2,bos3;
                    bos1 = GameUtils.makeColoredSpan(bos_1 + "\n\n", "#a6001a", 0.7f);
                    bos2 = GameUtils.makeColoredSpan(bos_2, "#004d33", 0.7f);
                    bos3 = GameUtils.makeColoredSpan(getResources().getString(R.string.kredi6258791205_pu_yok), "#a6001a", 0.7f);
                    MessageDialogFactory bilgilendirme = new MessageDialogFactory(Activity_krediler.this,getResources());
                    // When both lists are empty, a single red "none" message is shown instead of
                    // two empty blocks.
                    if((krd_al.size()>0)||(krd_ver.size()>0)) { bilgilendirme.showScrollableMessage(true, false, getResources().getString(R.string.kredi6258791205_pu_ust), new SpannableString[]{bos1,bos2}, R.drawable.vektor_info); }
                    else{ bilgilendirme.showScrollableMessage(true, false, getResources().getString(R.string.kredi6258791205_pu_ust), new SpannableString[]{bos3}, R.drawable.vektor_info); }
                } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
            }
            catch (Exception ex)
            {
                GameUtils.logError(ex.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_activity_kredilerESKI)
        {
            try
            {
                long suankizaman = SystemClock.elapsedRealtime();
                if (suankizaman - sonTiklamaZamani < 600)
                {
                    return;
                }
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    // The history written by kredi_AL is shown as stored. An empty log, meaning no
                    // loan was ever taken, shows the red fallback text under the same title.
                    String oyuncu_kredi_liste = ayarlar.getString("oyuncu_kredi_liste", "");

                    SpannableString bos,bos1;
                    bos = GameUtils.makeColoredSpan(oyuncu_kredi_liste, "#154889", 0.9f);
                    bos1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kredi6258791205_pu_yok), "#a6001a", 0.7f);
                    MessageDialogFactory bilgilendirme = new MessageDialogFactory(Activity_krediler.this,getResources());
                    if(oyuncu_kredi_liste.length() > 0) { bilgilendirme.showScrollableMessage(true, false, getResources().getString(R.string.kredi_liste).toUpperCase(), new SpannableString[]{bos}, R.drawable.banka_bina_green); }
                    else{ bilgilendirme.showScrollableMessage(true, false, getResources().getString(R.string.kredi_liste).toUpperCase(), new SpannableString[]{bos1}, R.drawable.banka_bina_green); }
                } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
            }
            catch (Exception ex)
            {
                GameUtils.logError(ex.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_activity_kredilerAL)
        {
            try
            {
                long suankizaman = SystemClock.elapsedRealtime();
                if (suankizaman - sonTiklamaZamani < 600)
                {
                    return;
                }
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                // The current spinner position is passed straight to kredi_AL, which relies on it
                // lining up with the three offer arrays.
                kredi_AL(kredi_liste.getSelectedItemPosition());
            }
            catch (Exception ex)
            {
                GameUtils.logError(ex.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_activity_kredilerODEME)
        {
            try
            {
                long suankizaman = SystemClock.elapsedRealtime();
                if (suankizaman - sonTiklamaZamani < 600)
                {
                    return;
                }
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                kredi_odeme();
            }
            catch (Exception ex)
            {
                GameUtils.logError(ex.getMessage());
            }
        }
    }

    /**
     * Rebuilds the offer detail text whenever the selection changes, including the initial
     * selection after the adapter is set. That is how kredi_bilgi gets filled before any user
     * interaction.
     */
    @Override public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            String bos = parent.getItemAtPosition(position).toString();
            String s_para = liste_para[position];
            String s_faiz = liste_faiz[position];
            String s_gun = liste_ayvade[position];
            // Uses the same interest formula as kredi_AL, so the total shown here matches what is
            // stored when the loan is taken. Example for the last offer: 300,000,000 + 300,000,000
            // * 290 / 100 = 1,170,000,000.
            long fark = Long.parseLong(s_para) * Integer.parseInt(s_faiz) / 100;
            long fark2 = Long.parseLong(s_para) + fark;
            SpannableString bos1, bos2, bos3, bos4, bos5, bos6, bos7, bos8;
            float oran = 0.9f;
            bos1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kredi_istenen), "#000000", oran);
            bos2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kredi_faiz), "#000000", oran);
            bos3 = GameUtils.makeColoredSpan(getResources().getString(R.string.kredi_tarih), "#000000", oran);
            bos4 = GameUtils.makeColoredSpan(getResources().getString(R.string.total), "#000000", oran);
            String renk = "#00477e";
            bos5 = GameUtils.makeColoredSpan(bos + "\n", renk, oran);
            bos6 = GameUtils.makeColoredSpan("%" + s_faiz + "\n", renk, oran);
            bos7 = GameUtils.makeColoredSpan(s_gun + " " + getResources().getString(R.string.sadece_gun) + "\n", renk, oran);
            // Only the final total is shown in red; the requested amount reuses the spinner's own
            // formatted label instead of reformatting liste_para.
            bos8 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(fark2)) + " " +oyuncu_sembol, "#a6001a", oran);
            kredi_bilgi.setText(TextUtils.concat(bos1, bos5, bos2, bos6, bos3, bos7, bos4, bos8));
            // The fade replays on every selection change to draw attention to the updated figures.
            Animation animation_01 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            kredi_bilgi.startAnimation(animation_01);
        }
        catch (Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Required by the listener interface. Nothing is cleared, so the last shown offer details stay
     * visible.
     */
    @Override public final void onNothingSelected(AdapterView<?> parent)
    {
    }
}
