/*
 * Runs a screen where the player configures a production order for one of five categories named by
 * the sanDETAY extra. onCreate applies the stored language, binds the views and calls the matching
 * setup method, which fills the title, the description lines and up to five part spinners. Any
 * spinner change runs the static computeResults. It turns the selected positions into prices from
 * the per-category arrays and writes per-unit cost, two yields from computeYield and production
 * days into public fields, then calls showResult to render totals scaled by the seekbar count.
 * purchaseFacility reads those same fields, so it depends on computeResults having run for the
 * current selections; it deducts the cost from the stored balance and saves a #-joined record,
 * while showSlotDialog reads five saved records back to label its buttons.
 */
package com.valralor;

import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.BackPressClickListener;
import app.listeners.ActionClickListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogActionListener2;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.SwitchClickListener2;
import app.listeners.DismissDialogClickListener2;
import app.listeners.ProgressSeekBarListener;
import app.listeners.ExchangeDialogListener;
import app.listeners.StockDialogListener;
import app.listeners.ModeDialogClickListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Views and computed order figures are public fields, which the static computeResults reads and
 * writes through the activity reference it is given rather than through this.
 */
public class Activity_sanayi_uygula2 extends BaseActivity {

    public static long lastClickTime;
    public static final int baseIndex = 0;

    /**
     * Five part rows: the first three are always shown, while setPanelVisibility shows or hides
     * the fourth and fifth depending on whether the category uses five parts or three.
     */
    public LinearLayout aps_san_uygula2_linear1, aps_san_uygula2_linear2, aps_san_uygula2_linear3, aps_san_uygula2_linear4, aps_san_uygula2_linear5;
    /**
     * The seekbar's progress is the unit count. computeResults multiplies it into the production
     * days, showResult into every total, and purchaseFacility into the charged cost and the stored
     * record.
     */
    public SeekBar aps_san_uygula2_seekbar;
    /**
     * Spinner n picks a part, and its selected position indexes the price array of the same column
     * for the current category. Each spinner's item count must therefore equal that array's
     * length.
     */
    public Spinner aps_san_uygula2_spin1, aps_san_uygula2_spin2, aps_san_uygula2_spin3, aps_san_uygula2_spin4, aps_san_uygula2_spin5;
    /**
     * de1 to de5 hold category description lines, and the three-part categories set only de1 to
     * de3. ustbolum holds the category title and sonuc the result text built by showResult.
     */
    public TextView aps_san_uygula2_ustbolum, aps_san_uygula2_de1, aps_san_uygula2_de2, aps_san_uygula2_de3, aps_san_uygula2_de4, aps_san_uygula2_de5, aps_san_uygula2_sonuc;
    public ImageButton aps_san_uygula2_btn_geri;
    public Button aps_san_uygula2_btn_slot, aps_san_uygula2_btn_onay;

    //DEGISKENLER
    public String sanayi_detay, sanayi_numara, para_sembol; //TEMEL

    //TANK
    public final String[] tank_spin_110 = {"1700000", "3500000", "4000000"};
    /**
     * Price tables for TANK, one array per spinner column, from tank_spin_110 for spinner 1
     * through tank_spin_114 for spinner 5. Values are digit strings parsed with Long.parseLong,
     * and each array's order must follow the order of the labels setupTank puts in the matching
     * spinner.
     */
    public final String[] tank_spin_111 = {"100000", "150000", "200000", "300000"};
    public final String[] tank_spin_112 = {"1000000", "1300000"};
    public final String[] tank_spin_113 = {"1700000", "2000000", "3000000"};
    public final String[] tank_spin_114 = {"2000000", "3000000", "1500000"};
    //UCAK
    public final String[] tank_spin_120 = {"1700000", "3500000", "4000000"};
    /**
     * Price tables for UCAK follow the same column rule with tank_spin_120 to tank_spin_124;
     * setupJet fills the spinners with matching item counts of 3, 3, 2, 3 and 2.
     */
    public final String[] tank_spin_121 = {"1700000", "3500000", "4000000"};
    public final String[] tank_spin_122 = {"1700000", "3500000"};
    public final String[] tank_spin_123 = {"1700000", "3500000", "4000000"};
    public final String[] tank_spin_124 = {"1700000", "3500000"};
    //GEMI
    public final String[] tank_spin_130 = {"1700000", "3500000", "4000000", "7000000", "9000000"};
    /**
     * GEMI uses only three columns, so spinners 4 and 5 get a single placeholder item and no price
     * array; tank_spin_130 has five entries to match the five ship types setupShip lists.
     */
    public final String[] tank_spin_131 = {"1700000", "3500000", "4500000"};
    public final String[] tank_spin_132 = {"1700000", "3500000", "4500000"};
    //IHA
    public final String[] tank_spin_140 = {"1700000", "3500000", "4500000"};
    /**
     * IHA has three columns with three prices each, matching the three items per spinner in
     * setupDrone.
     */
    public final String[] tank_spin_141 = {"1700000", "3500000", "4500000"};
    public final String[] tank_spin_142 = {"1700000", "3500000", "4500000"};
    //MERMI
    public final String[] tank_spin_151 = {"1700000", "3500000", "4500000"};
    /**
     * MERMI tables start at 151 rather than 150: computeResults reads tank_spin_151, 152 and 153
     * for spinners 1 to 3. tank_spin_153 has four entries for the four range options.
     */
    public final String[] tank_spin_152 = {"1700000", "3500000", "4500000"};
    public final String[] tank_spin_153 = {"1700000", "3500000", "4500000", "7500000"};
    //TANK
    public long tank_yil_k = 0;
    /**
     * tank_yil_k and tank_yil_b are the per-unit computeYield results with the lower and the
     * higher divisor, so for the same positive prices tank_yil_k is never below tank_yil_b.
     * tank_stok_maliyet is the per-unit sum of the selected prices, and all of these plus
     * yillik_gun are reset to 0 at the start of each computeResults call.
     */
    public long tank_yil_b = 0;
    public long tank_stok_maliyet = 0;
    //GUN BAZI
    public long yillik_gun = 0;

    //SLOT
    public int tamir_id_sila = 0;

    /**
     * Order matters here. The window feature and the locale configuration are applied before
     * setContentView, because Android rejects requestWindowFeature once content is set and the
     * layout's strings are resolved when it is inflated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //AYARLAR
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The same private preferences file is opened throughout this class for the language,
        // currency symbol, balance and slot records; the language code defaults to en.
        SharedPreferences dizialt = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        String languageToLoad = dizialt.getString("oyun_ayar_dil", "en");
        // The Locale returned for the stored language code is put into a fresh Configuration and
        // applied to the base context's resources, so getString calls from here on use that
        // language.
        Locale locale = e_2.d(languageToLoad);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_sanayi_uygula2); //LAYOUT KAYDET
        //TANIMLA
        try {
            //LINEAR
            aps_san_uygula2_linear1 = findViewById(R.id.xml_sanayi_two_out1);
            aps_san_uygula2_linear2 = findViewById(R.id.xml_sanayi_two_out2);
            aps_san_uygula2_linear3 = findViewById(R.id.xml_sanayi_two_out3);
            aps_san_uygula2_linear4 = findViewById(R.id.xml_sanayi_two_out4);
            aps_san_uygula2_linear5 = findViewById(R.id.xml_sanayi_two_out5);
            //SPINNER
            aps_san_uygula2_seekbar = findViewById(R.id.xml_sanayi_two_seek);
            aps_san_uygula2_spin1 = findViewById(R.id.xml_sanayi_two_spin1);
            aps_san_uygula2_spin2 = findViewById(R.id.xml_sanayi_two_spin2);
            aps_san_uygula2_spin3 = findViewById(R.id.xml_sanayi_two_spin3);
            aps_san_uygula2_spin4 = findViewById(R.id.xml_sanayi_two_spin4);
            aps_san_uygula2_spin5 = findViewById(R.id.xml_sanayi_two_spin5);
            //DETAY
            aps_san_uygula2_ustbolum = findViewById(R.id.xml_sanayi_two_ustbolum);
            aps_san_uygula2_de1 = findViewById(R.id.xml_sanayi_two_de1);
            aps_san_uygula2_de2 = findViewById(R.id.xml_sanayi_two_de2);
            aps_san_uygula2_de3 = findViewById(R.id.xml_sanayi_two_de3);
            aps_san_uygula2_de4 = findViewById(R.id.xml_sanayi_two_de4);
            aps_san_uygula2_de5 = findViewById(R.id.xml_sanayi_two_de5);
            aps_san_uygula2_sonuc = findViewById(R.id.xml_sanayi_two_sonuc);
            //BUTON
            aps_san_uygula2_btn_geri = findViewById(R.id.xml_sanayi_two_btn_geri);
            aps_san_uygula2_btn_slot = findViewById(R.id.xml_sanayi_two_btn_slot);
            aps_san_uygula2_btn_onay = findViewById(R.id.xml_sanayi_two_btn_onay);
            // Inner try: if the resource is not a BitmapDrawable the cast throws, and only the
            // icon is skipped while the rest of the view setup continues.
            try{
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.san_cihaz_sec, null);
                Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
                // The icon is copied at 72 by 72 pixels with filtering and placed in the
                // right-hand compound slot of the slot button, sized by its intrinsic bounds.
                int newWidth = 72;
                int newHeight = 72;
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
                Drawable newDrawable = new BitmapDrawable(getResources(), scaledBitmap);
                aps_san_uygula2_btn_slot.setCompoundDrawablesWithIntrinsicBounds(null, null, newDrawable, null);
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
            //XML BILEGEN
            aps_san_uygula2_seekbar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
            aps_san_uygula2_btn_geri.setOnClickListener(new BackPressClickListener(this,1));
            aps_san_uygula2_btn_slot.setOnClickListener(new SwitchClickListener2(2,this));
            aps_san_uygula2_btn_onay.setOnClickListener(new ActionClickListener(this,1));
            //HAZIR
            SharedPreferences txtKayitlar = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            para_sembol = txtKayitlar.getString("oyuncu_sembol","$");
        }
        catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
        //MERKEZI DEGISKENLER
        Bundle bundle_cekici = getIntent().getExtras();
        if(bundle_cekici != null){
            // sanDETAY picks the category, and sanNO is stored unchanged as the fourth field of
            // the saved record; either is null if its key is absent.
            sanayi_detay = bundle_cekici.getString("sanDETAY");
            sanayi_numara = bundle_cekici.getString("sanNO");
            //EKRAN HAZIRLA
            try{
                // The category string is first mapped to a number and then dispatched. An unknown
                // string gives -1, which matches no case. A null string makes the first switch
                // throw; the catch below logs it, and the spinners are left empty.
                int ekran_id;
                switch (sanayi_detay) {
                    case "TANK":
                        ekran_id = 0;
                        break;
                    case "UCAK":
                        ekran_id = 1;
                        break;
                    case "GEMI":
                        ekran_id = 2;
                        break;
                    case "IHA":
                        ekran_id = 3;
                        break;
                    case "MERMI":
                        ekran_id = 4;
                        break;
                    default:
                        ekran_id = -1;
                }
                switch (ekran_id) {
                    case 0:
                        setupTank();
                        break;
                    case 1:
                        setupJet();
                        break;
                    case 2:
                        setupShip();
                        break;
                    case 3:
                        setupDrone();
                        break;
                    case 4:
                        setupMissile();
                        break;
                }
            }
            catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
            //YARDIMCI BILEGENLER
            aps_san_uygula2_spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    computeResults(Activity_sanayi_uygula2.this, sanayi_detay);
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            aps_san_uygula2_spin2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    computeResults(Activity_sanayi_uygula2.this, sanayi_detay);
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            aps_san_uygula2_spin3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    computeResults(Activity_sanayi_uygula2.this, sanayi_detay);
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            aps_san_uygula2_spin4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    computeResults(Activity_sanayi_uygula2.this, sanayi_detay);
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            aps_san_uygula2_spin5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    computeResults(Activity_sanayi_uygula2.this, sanayi_detay);
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // The unit count starts at 10; computeResults, showResult and purchaseFacility read it
            // back through getProgress.
            aps_san_uygula2_seekbar.setProgress(10);
        }
    }

    /**
     * Static, working only through the given activity. It zeroes the four result fields, then for
     * the category string reads the seekbar and the selected spinner positions, looks each
     * position up in that category's price arrays, fills the cost, the two yields and the day
     * count, and calls showResult. A failure such as position -1 from a spinner with no selection,
     * or a null category, is logged; fields not yet reached stay 0 and the previous result text
     * remains.
     */
    public static void computeResults(Activity_sanayi_uygula2 activity, String sanayi_detay) {
        try{
            // Zeroing first means a branch that throws part way, or a category matching no case,
            // never leaves figures from an earlier selection in the fields.
            activity.tank_yil_k = 0;
            activity.tank_yil_b = 0;
            activity.tank_stok_maliyet = 0;
            activity.yillik_gun = 0;

            switch (sanayi_detay){
                case "TANK":
                    try {
                        // Worked example with the first item in every spinner: prices 1700000,
                        // 100000, 1000000, 1700000 and 2000000 sum to a cost of 6500000.
                        // computeYield gives 8+0+5+8+10 = 31 with 200000 and 5+0+3+5+6 = 19 with
                        // 300000, and 10 units give 30 days.
                        final int[] yillik_kar = {200000,300000}; //KAR ARALIGI
                        final int adet_kac = activity.aps_san_uygula2_seekbar.getProgress();
                        // Spinner positions index the arrays directly. An empty selection (-1) or
                        // an array shorter than the spinner's list throws
                        // ArrayIndexOutOfBoundsException into the catch below.
                        final String s5_degisken = activity.tank_spin_110[activity.aps_san_uygula2_spin1.getSelectedItemPosition()];
                        final String s6_degisken = activity.tank_spin_111[activity.aps_san_uygula2_spin2.getSelectedItemPosition()];
                        final String s7_degisken = activity.tank_spin_112[activity.aps_san_uygula2_spin3.getSelectedItemPosition()];
                        final String s8_degisken = activity.tank_spin_113[activity.aps_san_uygula2_spin4.getSelectedItemPosition()];
                        final String s9_degisken = activity.tank_spin_114[activity.aps_san_uygula2_spin5.getSelectedItemPosition()];
                        //HESAPLA
                        activity.tank_stok_maliyet = Long.parseLong(s5_degisken) +  Long.parseLong(s6_degisken) + Long.parseLong(s7_degisken) + Long.parseLong(s8_degisken) + Long.parseLong(s9_degisken);
                        activity.tank_yil_k = computeYield(yillik_kar[0], s5_degisken, s6_degisken, s7_degisken, s8_degisken, s9_degisken);
                        activity.tank_yil_b = computeYield(yillik_kar[1], s5_degisken, s6_degisken, s7_degisken, s8_degisken, s9_degisken);
                        // Days are three per unit for TANK, UCAK and GEMI and two per unit for IHA
                        // and MERMI.
                        activity.yillik_gun = adet_kac * 3L;
                        //HESAPLAMA BITTI SONUC GRAFIK
                        activity.showResult();
                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "UCAK":
                    try {
                        // UCAK uses the same five-column flow as TANK with divisors 300000 and
                        // 400000. For example, the first item of 1700000 in every column gives a
                        // cost of 8500000 and yields of 5×5 = 25 and 4×5 = 20.
                        final int[] yillik_kar = {300000,400000}; //KAR ARALIGI
                        final int adet_kac = activity.aps_san_uygula2_seekbar.getProgress();
                        final String s5_degisken = activity.tank_spin_120[activity.aps_san_uygula2_spin1.getSelectedItemPosition()];
                        final String s6_degisken = activity.tank_spin_121[activity.aps_san_uygula2_spin2.getSelectedItemPosition()];
                        final String s7_degisken = activity.tank_spin_122[activity.aps_san_uygula2_spin3.getSelectedItemPosition()];
                        final String s8_degisken = activity.tank_spin_123[activity.aps_san_uygula2_spin4.getSelectedItemPosition()];
                        final String s9_degisken = activity.tank_spin_124[activity.aps_san_uygula2_spin5.getSelectedItemPosition()];
                        //HESAPLA
                        activity.tank_stok_maliyet = Long.parseLong(s5_degisken) +  Long.parseLong(s6_degisken) + Long.parseLong(s7_degisken) + Long.parseLong(s8_degisken) + Long.parseLong(s9_degisken);
                        activity.tank_yil_k = computeYield(yillik_kar[0], s5_degisken, s6_degisken, s7_degisken, s8_degisken, s9_degisken);
                        activity.tank_yil_b = computeYield(yillik_kar[1], s5_degisken, s6_degisken, s7_degisken, s8_degisken, s9_degisken);
                        activity.yillik_gun = adet_kac * 3L;
                        //HESAPLAMA BITTI SONUC GRAFIK
                        activity.showResult();
                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "GEMI":
                    try {
                        // Three-column categories pass "0" for the two missing parts, so the sum
                        // and computeYield keep their five-part shape and zero adds nothing. With
                        // the first item of 1700000 in each column: cost 5100000, yields 4+4+4 =
                        // 12 at 400000 and 3+3+3 = 9 at 500000.
                        final int[] yillik_kar = {400000,500000}; //KAR ARALIGI
                        final int adet_kac = activity.aps_san_uygula2_seekbar.getProgress();
                        final String s5_degisken = activity.tank_spin_130[activity.aps_san_uygula2_spin1.getSelectedItemPosition()];
                        final String s6_degisken = activity.tank_spin_131[activity.aps_san_uygula2_spin2.getSelectedItemPosition()];
                        final String s7_degisken = activity.tank_spin_132[activity.aps_san_uygula2_spin3.getSelectedItemPosition()];
                        //HESAPLA
                        activity.tank_stok_maliyet = Long.parseLong(s5_degisken) +  Long.parseLong(s6_degisken) + Long.parseLong(s7_degisken) + Long.parseLong("0") + Long.parseLong("0");
                        activity.tank_yil_k = computeYield(yillik_kar[0], s5_degisken, s6_degisken, s7_degisken, "0", "0");
                        activity.tank_yil_b = computeYield(yillik_kar[1], s5_degisken, s6_degisken, s7_degisken, "0", "0");
                        activity.yillik_gun = adet_kac * 3L; //gemi 3 gün üretiliyor
                        //HESAPLAMA BITTI SONUC GRAFIK
                        activity.showResult();
                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "IHA":
                    try {
                        // IHA shares GEMI's divisors and prices for its first items but counts two
                        // days per unit, so 10 units give 20 days instead of 30.
                        final int[] yillik_kar = {400000,500000}; //KAR ARALIGI
                        final int adet_kac = activity.aps_san_uygula2_seekbar.getProgress();
                        final String s5_degisken = activity.tank_spin_140[activity.aps_san_uygula2_spin1.getSelectedItemPosition()];
                        final String s6_degisken = activity.tank_spin_141[activity.aps_san_uygula2_spin2.getSelectedItemPosition()];
                        final String s7_degisken = activity.tank_spin_142[activity.aps_san_uygula2_spin3.getSelectedItemPosition()];
                        //HESAPLA
                        activity.tank_stok_maliyet = Long.parseLong(s5_degisken) +  Long.parseLong(s6_degisken) + Long.parseLong(s7_degisken) + Long.parseLong("0") + Long.parseLong("0");
                        activity.tank_yil_k = computeYield(yillik_kar[0], s5_degisken, s6_degisken, s7_degisken, "0", "0");
                        activity.tank_yil_b = computeYield(yillik_kar[1], s5_degisken, s6_degisken, s7_degisken, "0", "0");
                        activity.yillik_gun = adet_kac * 2L; //iha 2 gün üretiliyor
                        //HESAPLAMA BITTI SONUC GRAFIK
                        activity.showResult();
                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "MERMI":
                    try {
                        // MERMI has the largest divisors, 700000 and 800000. The first item of
                        // 1700000 in each column gives 2+2+2 = 6 for both yields, since truncation
                        // can make the two equal.
                        final int[] yillik_kar = {700000,800000}; //KAR ARALIGI
                        final int adet_kac = activity.aps_san_uygula2_seekbar.getProgress();
                        final String s5_degisken = activity.tank_spin_151[activity.aps_san_uygula2_spin1.getSelectedItemPosition()];
                        final String s6_degisken = activity.tank_spin_152[activity.aps_san_uygula2_spin2.getSelectedItemPosition()];
                        final String s7_degisken = activity.tank_spin_153[activity.aps_san_uygula2_spin3.getSelectedItemPosition()];
                        //HESAPLA
                        activity.tank_stok_maliyet = Long.parseLong(s5_degisken) +  Long.parseLong(s6_degisken) + Long.parseLong(s7_degisken) + Long.parseLong("0") + Long.parseLong("0");
                        activity.tank_yil_k = computeYield(yillik_kar[0], s5_degisken, s6_degisken, s7_degisken, "0", "0");
                        activity.tank_yil_b = computeYield(yillik_kar[1], s5_degisken, s6_degisken, s7_degisken, "0", "0");
                        activity.yillik_gun = adet_kac * 2L; //mermi 2 gün üretiliyor
                        //HESAPLAMA BITTI SONUC GRAFIK
                        activity.showResult();
                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
            }
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    //HER PARCA FIYATI AYRI AYRI BOLUNUP TOPLANIR, HATADA 0
    public static long computeYield(int bolen, String parca1, String parca2, String parca3, String parca4, String parca5) {
        // Each part price is divided by the divisor on its own with long integer division, so
        // remainders are dropped per part. For example, 1700000 and 100000 over 200000 give 8 + 0
        // = 8, where dividing their sum would give 9.
        long deger1;
        long deger2;
        long deger3;
        long deger4;
        long deger5;
        // Any part that is not a plain long, including null or empty text, makes the whole result
        // 0 rather than a partial sum. A divisor of 0 also throws ArithmeticException here and
        // likewise returns 0.
        try {
            long fiyat1 = Long.parseLong(parca1);
            long fiyat2 = Long.parseLong(parca2);
            long fiyat3 = Long.parseLong(parca3);
            long fiyat4 = Long.parseLong(parca4);
            long fiyat5 = Long.parseLong(parca5);
            long bolen_l = bolen;
            deger1 = fiyat1 / bolen_l;
            deger2 = fiyat2 / bolen_l;
            deger3 = fiyat3 / bolen_l;
            deger4 = fiyat4 / bolen_l;
            deger5 = fiyat5 / bolen_l;
        } catch (Exception e) {
            return 0L;
        }
        return deger1 + deger2 + deger3 + deger4 + deger5;
    }

    //************************* OZEL METOTLAR *************************

    //***TANK

    public final void setupTank() {
        // Five-part category: rows 4 and 5 stay visible and all five description lines are filled.
        // The spinner lists below must keep the lengths and order of tank_spin_110 to
        // tank_spin_114, that is 3, 4, 2, 3 and 3 items.
        try {
            setPanelVisibility(View.VISIBLE, View.VISIBLE, this.getResources().getString(R.string.sanayi_isim1));
            //detaylar
            aps_san_uygula2_de1.setText(this.getResources().getString(R.string.sanayi_tank_info1));
            aps_san_uygula2_de2.setText(this.getResources().getString(R.string.sanayi_tank_info2));
            aps_san_uygula2_de3.setText(this.getResources().getString(R.string.sanayi_tank_info3));
            aps_san_uygula2_de4.setText(this.getResources().getString(R.string.sanayi_tank_info4));
            aps_san_uygula2_de5.setText(this.getResources().getString(R.string.sanayi_tank_info5));
            //spinlist
            setupSpinners(
                    new String[]{this.getResources().getString(R.string.sanayi_tank_tip1), this.getResources().getString(R.string.sanayi_tank_tip2), this.getResources().getString(R.string.sanayi_tank_tip3)},
                    new String[]{this.getResources().getString(R.string.sanayi_tank_guc1), this.getResources().getString(R.string.sanayi_tank_guc2), this.getResources().getString(R.string.sanayi_tank_guc3), this.getResources().getString(R.string.sanayi_tank_guc4)},
                    new String[]{this.getResources().getString(R.string.sanayi_tank_palet1), this.getResources().getString(R.string.sanayi_tank_palet2)},
                    new String[]{this.getResources().getString(R.string.sanayi_tank_namlu1), this.getResources().getString(R.string.sanayi_tank_namlu2), this.getResources().getString(R.string.sanayi_tank_namlu3)},
                    new String[]{this.getResources().getString(R.string.sanayi_tank_ekstra1), this.getResources().getString(R.string.sanayi_tank_ekstra2), this.getResources().getString(R.string.sanayi_tank_ekstra3)});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //***JET

    public final void setupJet() {
        try {
            // Same five-row layout as TANK with the UCAK texts. The lists have 3, 3, 2, 3 and 2
            // items to match tank_spin_120 to tank_spin_124.
            setPanelVisibility(View.VISIBLE, View.VISIBLE, this.getResources().getString(R.string.sanayi_isim2));
            aps_san_uygula2_de1.setText(this.getResources().getString(R.string.san_u1));
            aps_san_uygula2_de2.setText(this.getResources().getString(R.string.san_u2));
            aps_san_uygula2_de3.setText(this.getResources().getString(R.string.san_u3));
            aps_san_uygula2_de4.setText(this.getResources().getString(R.string.san_u4));
            aps_san_uygula2_de5.setText(this.getResources().getString(R.string.san_u5));
            setupSpinners(
                    new String[]{this.getResources().getString(R.string.sanayi_ucak_tip1), this.getResources().getString(R.string.sanayi_ucak_tip2), this.getResources().getString(R.string.sanayi_ucak_tip3)},
                    new String[]{this.getResources().getString(R.string.sanayi_ucak_nes1), this.getResources().getString(R.string.sanayi_ucak_nes2), this.getResources().getString(R.string.sanayi_ucak_nes3)},
                    new String[]{this.getResources().getString(R.string.sanayi_ucak_motor1), this.getResources().getString(R.string.sanayi_ucak_motor2)},
                    new String[]{this.getResources().getString(R.string.sanayi_ucak_spe1), this.getResources().getString(R.string.sanayi_ucak_spe2), this.getResources().getString(R.string.sanayi_ucak_spe3)},
                    new String[]{this.getResources().getString(R.string.sanayi_ucak_silah1), this.getResources().getString(R.string.sanayi_ucak_silah2)});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //***GEMI

    public final void setupShip() {
        try {
            // Three-part category: rows 4 and 5 are hidden and only de1 to de3 get text. Spinners
            // 4 and 5 still receive an adapter with a single YOK item; computeResults never reads
            // them for GEMI.
            setPanelVisibility(View.GONE, View.GONE, this.getResources().getString(R.string.sanayi_isim3));
            aps_san_uygula2_de1.setText(this.getResources().getString(R.string.san_ge1));
            aps_san_uygula2_de2.setText(this.getResources().getString(R.string.san_ge2));
            aps_san_uygula2_de3.setText(this.getResources().getString(R.string.san_ge3));
            setupSpinners(
                    new String[]{this.getResources().getString(R.string.sanayi_gemi_tip1), this.getResources().getString(R.string.sanayi_gemi_tip2), this.getResources().getString(R.string.sanayi_gemi_tip3), this.getResources().getString(R.string.sanayi_gemi_tip4), this.getResources().getString(R.string.sanayi_gemi_tip5)},
                    new String[]{this.getResources().getString(R.string.sanayi_gemi_savu1), this.getResources().getString(R.string.sanayi_gemi_savu2), this.getResources().getString(R.string.sanayi_gemi_savu3)},
                    new String[]{this.getResources().getString(R.string.sanayi_gemi_silah1), this.getResources().getString(R.string.sanayi_gemi_silah2), this.getResources().getString(R.string.sanayi_gemi_silah3)},
                    new String[]{"YOK"},
                    new String[]{"YOK"});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //***IHA
    public final void setupDrone() {
        try {
            // Same three-part pattern as GEMI, with three items in each used spinner to match
            // tank_spin_140 to tank_spin_142.
            setPanelVisibility(View.GONE, View.GONE, this.getResources().getString(R.string.sanayi_isim4));
            aps_san_uygula2_de1.setText(this.getResources().getString(R.string.san_he1));
            aps_san_uygula2_de2.setText(this.getResources().getString(R.string.san_he2));
            aps_san_uygula2_de3.setText(this.getResources().getString(R.string.san_he3));
            //spinner
            setupSpinners(
                    new String[]{this.getResources().getString(R.string.sanayi_ihe_tip1), this.getResources().getString(R.string.sanayi_ihe_tip2), this.getResources().getString(R.string.sanayi_ihe_tip3)},
                    new String[]{this.getResources().getString(R.string.sanayi_ihe_kanat1), this.getResources().getString(R.string.sanayi_ihe_kanat2), this.getResources().getString(R.string.sanayi_ihe_kanat3)},
                    new String[]{this.getResources().getString(R.string.sanayi_ihe_za1), this.getResources().getString(R.string.sanayi_ihe_za2), this.getResources().getString(R.string.sanayi_ihe_za3)},
                    new String[]{"YOK"},
                    new String[]{"YOK"});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //***MERMI
    public final void setupMissile() {
        try {
            // Same three-part pattern; the third list has four range entries, matching the four
            // prices in tank_spin_153.
            setPanelVisibility(View.GONE, View.GONE, this.getResources().getString(R.string.sanayi_isim5));
            aps_san_uygula2_de1.setText(this.getResources().getString(R.string.san_mer1));
            aps_san_uygula2_de2.setText(this.getResources().getString(R.string.san_mer2));
            aps_san_uygula2_de3.setText(this.getResources().getString(R.string.san_mer3));
            setupSpinners(
                    new String[]{this.getResources().getString(R.string.sanayi_mer_tip1), this.getResources().getString(R.string.sanayi_mer_tip2), this.getResources().getString(R.string.sanayi_mer_tip3)},
                    new String[]{this.getResources().getString(R.string.sanayi_mer_gud1), this.getResources().getString(R.string.sanayi_mer_gud2), this.getResources().getString(R.string.sanayi_mer_gud3)},
                    new String[]{this.getResources().getString(R.string.sanayi_mer_uzak1), this.getResources().getString(R.string.sanayi_mer_uzak2), this.getResources().getString(R.string.sanayi_mer_uzak3), this.getResources().getString(R.string.sanayi_mer_uzak4)},
                    new String[]{"YOK"},
                    new String[]{"YOK"});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //================= KAYDET =================

    public final void purchaseFacility() {
        // Charges unit count times per-unit cost against the stored balance. When money remains,
        // it writes the new balance and a ten-field record for the slot, then hands off to
        // Activity_sanayi_uygula1. It relies on computeResults having filled the fields for the
        // current selections.
        try {
            //MASRAFLARI SEC
            SharedPreferences sharedPreferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // The balance is stored as text. A missing value counts as 0, and non-numeric text
            // makes parseLong throw, in which case nothing is written.
            String toplam_yeni = sharedPreferences.getString("oyuncu_toplam_para", "0");
            //MATEMATIK ISLEMLERI YAP
            long masraf_yeni = aps_san_uygula2_seekbar.getProgress() * tank_stok_maliyet;
            // The purchase goes through only if the result is above zero; landing exactly on 0
            // counts as insufficient, the same as going negative.
            long bakiye_yeni = Long.parseLong(toplam_yeni) - masraf_yeni;
            //HESAPLA
            if(bakiye_yeni > 0){
                //HESAPLA
                List<String> liste = new ArrayList<>();
                // Record field order: status, days, unit cost, sanNO, unit count, lower-divisor
                // yield, higher-divisor yield, spinner 1 text, then two fixed fillers.
                // setSlotLabel reads fields 0, 4 and 7 of this layout.
                liste.add("DEVAM");
                liste.add(String.valueOf(yillik_gun));
                liste.add(String.valueOf(tank_stok_maliyet));
                liste.add(sanayi_numara);
                liste.add(String.valueOf(aps_san_uygula2_seekbar.getProgress()));
                liste.add(String.valueOf(tank_yil_k));
                liste.add(String.valueOf(tank_yil_b));
                liste.add(aps_san_uygula2_spin1.getSelectedItem().toString());
                liste.add("degiskenler");
                liste.add("bos");
                //METINE CEVIR
                String ben_txtson = liste.toString();
                String delimiter = "#";
                String ben = ben_txtson.replace("[", "").replace("]", "").replace(", ", delimiter);
                //YAZ
                SharedPreferences settings = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(bakiye_yeni)); //TOPLAM
                // The key suffix comes from tamir_id_sila, which starts at 0, while the slot
                // dialog reads keys sanayi_stok1 to sanayi_stok5.
                editor.putString("sanayi_stok" + tamir_id_sila, ben); //SECILEN SLOT
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so the next screen reads the new balance and record.
                editor.apply();
                GameUtils.launchActivity(this,getPackageName(),"Activity_sanayi_uygula1");
                //KAYIT BITTI
            }else if (bakiye_yeni <= 0){
                // Nothing is stored on this path; only the insufficient-balance message is shown.
                new GameHelper(this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //================= ARAYUZ ARALIK =================

    public final void setPanelVisibility(int out4Visibility, int out5Visibility, String ustbolum) {
        // Rows 1 to 3 are forced visible on each call, so switching category cannot leave them
        // hidden. Rows 4 and 5 take the passed values (VISIBLE or GONE from the setup methods),
        // and the title is set as given.
        try {
            aps_san_uygula2_linear1.setVisibility(View.VISIBLE);
            aps_san_uygula2_linear2.setVisibility(View.VISIBLE);
            aps_san_uygula2_linear3.setVisibility(View.VISIBLE);
            aps_san_uygula2_linear4.setVisibility(out4Visibility);
            aps_san_uygula2_linear5.setVisibility(out5Visibility);
            aps_san_uygula2_ustbolum.setText(TextUtils.concat(ustbolum));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //================= SPINNER ARALIK =================

    public final void setupSpinners(String[] items1, String[] items2, String[] items3, String[] items4, String[] items5) {
        // Each array becomes a new adapter, replacing any earlier one, with the platform item
        // layout for the closed spinner and aps_spinner_gri for the open list. Array order defines
        // the positions computeResults uses as price indexes.
        try {
            ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items1);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items2);
            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items3);
            ArrayAdapter<String> adapter4 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items4);
            ArrayAdapter<String> adapter5 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items5);
            adapter1.setDropDownViewResource(R.layout.aps_spinner_gri);
            adapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
            adapter3.setDropDownViewResource(R.layout.aps_spinner_gri);
            adapter4.setDropDownViewResource(R.layout.aps_spinner_gri);
            adapter5.setDropDownViewResource(R.layout.aps_spinner_gri);
            aps_san_uygula2_spin1.setAdapter(adapter1);
            aps_san_uygula2_spin2.setAdapter(adapter2);
            aps_san_uygula2_spin3.setAdapter(adapter3);
            aps_san_uygula2_spin4.setAdapter(adapter4);
            aps_san_uygula2_spin5.setAdapter(adapter5);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //================= SLOT ARALIK =================

    public final void showSlotDialog() {
        // Builds a full-screen, cancelable dialog with a transparent window background and a
        // two-part coloured title. Each of its five buttons is labelled from one stored slot
        // record by setSlotLabel before the dialog is shown.
        try {
            // DIALOG TANIMLA
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_san_sec);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // requireNonNull turns a missing window into an immediate exception, caught below, so
            // the dialog is never shown.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageButton dialogKapatButton = dialog.findViewById(R.id.xml_custom_44_slot_kapat);
            TextView dialogBaslikTextView = dialog.findViewById(R.id.xml_custom_44_slot_ust);
            Button dialogButton1 = dialog.findViewById(R.id.xml_custom_44_slot_btn1);
            Button dialogButton2 = dialog.findViewById(R.id.xml_custom_44_slot_btn2);
            Button dialogButton3 = dialog.findViewById(R.id.xml_custom_44_slot_btn3);
            Button dialogButton4 = dialog.findViewById(R.id.xml_custom_44_slot_btn4);
            Button dialogButton5 = dialog.findViewById(R.id.xml_custom_44_slot_btn5);
            // BASLIK OZELLIKLERI
            CharSequence baslik1 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.san_slot_aa1) + "\n", "#633517", 0.9f);
            CharSequence baslik2 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.san_slot_aa2), "#a02128", 0.8f);
            dialogBaslikTextView.setText(TextUtils.concat(baslik1, baslik2));
            // YAZILARI OKU
            SharedPreferences txtKayitlar = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // Unsaved slots fall back to ten zero fields, the same count as a saved record, so
            // reading index 7 still finds a field. With 0 in field 0 they get the empty-slot
            // label.
            String slot1 = txtKayitlar.getString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            String slot2 = txtKayitlar.getString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            String slot3 = txtKayitlar.getString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            String slot4 = txtKayitlar.getString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            String slot5 = txtKayitlar.getString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");
            setSlotLabel(dialogButton1, slot1);
            setSlotLabel(dialogButton2, slot2);
            setSlotLabel(dialogButton3, slot3);
            setSlotLabel(dialogButton4, slot4);
            setSlotLabel(dialogButton5, slot5);
            // The close button gets a dismiss listener, and each slot button gets its own listener
            // class; each is given the dialog, and every slot listener also gets this activity.
            dialogKapatButton.setOnClickListener(new DismissDialogClickListener2(dialog, 3));
            dialogButton1.setOnClickListener(new ExchangeDialogListener(this, dialog, 2));
            dialogButton2.setOnClickListener(new StockDialogListener(this, dialog, 2));
            dialogButton3.setOnClickListener(new ModeDialogClickListener(this, dialog, 2));
            dialogButton4.setOnClickListener(new DialogActionListener(this, dialog, 1));
            dialogButton5.setOnClickListener(new DialogActionListener2(this, dialog, 2));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows name and count only when field 0 is TAMAM and field 4 parses to a positive int; for
     * example, fields TAMAM, 3 and X give "X (3x)". Any other status, or a count of zero or below,
     * sets the empty-slot text. A parse failure is logged, and the button keeps its previous text.
     * A record exactly as purchaseFacility writes it starts with DEVAM and so shows the empty
     * label.
     */
    public final void setSlotLabel(Button button, String slotData) {
        try {
            String isTamir = GameUtils.splitHash(slotData, 0);
            String adet = GameUtils.splitHash(slotData, 4);
            String isim = GameUtils.splitHash(slotData, 7);
            if (isTamir.equals("TAMAM")) {
                if (Integer.parseInt(adet) > 0) {
                    button.setText(TextUtils.concat(isim + " (" + adet + "x)"));
                } else {
                    button.setText(this.getResources().getString(R.string.san_slot_yok));
                }
            } else {
                button.setText(this.getResources().getString(R.string.san_slot_yok));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //================= GRAFIK ARALIK =================

    public final void showResult(){
        // Multiplies each per-unit figure by the current unit count. With the TANK example at 10
        // units this gives 310 and 190 for the two yields and 65000000 for the cost, shown with
        // 10x and 30 days.
        try{
            long TOPLAM_k = aps_san_uygula2_seekbar.getProgress() * tank_yil_k;
            long TOPLAM_b = aps_san_uygula2_seekbar.getProgress() * tank_yil_b;
            long TOPLAM_m = aps_san_uygula2_seekbar.getProgress() * tank_stok_maliyet;
            //SPANNABLE OLUSTUR

            SpannableString spannableString1 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.san_bac1), "#000000", 0.9f);
            SpannableString spannableString2 = GameUtils.makeColoredSpan("\n" + this.getResources().getString(R.string.san_bac2), "#000000", 0.9f);
            SpannableString spannableString3 = GameUtils.makeColoredSpan("\n" + this.getResources().getString(R.string.san_bac3), "#000000", 0.9f);
            SpannableString spannableString5 = GameUtils.makeColoredSpan("\n" + this.getResources().getString(R.string.san_bac5), "#000000", 0.9f);

            String formatted1 = GameUtils.formatSignedThousands(String.valueOf(TOPLAM_k));
            SpannableString spannableString1Value = GameUtils.makeColoredSpan(formatted1, "#317f43", 0.9f);

            String formatted2 = GameUtils.formatSignedThousands(String.valueOf(TOPLAM_b));
            SpannableString spannableString2Value = GameUtils.makeColoredSpan(formatted2, "#EA4335", 0.9f);

            // The unit count is shown as the raw progress with an x suffix, and the days with the
            // localized day word. The cost goes on its own line, followed by the currency symbol.
            String formatted3 = aps_san_uygula2_seekbar.getProgress() + "x";
            SpannableString spannableString3Value = GameUtils.makeColoredSpan(formatted3, "#00477e", 0.9f);

            String formatted4 = yillik_gun + " " + this.getResources().getString(R.string.sadece_gun);
            SpannableString detayStokTFunc = GameUtils.makeColoredSpan(formatted4, "#633517", 0.9f);

            String formatted5 = "\n" + GameUtils.formatNegativeThousands(String.valueOf(TOPLAM_m)) + " " + para_sembol;
            SpannableString detayStokKFunc = GameUtils.makeRightSpan(formatted5, "#a02128", 0.9f);

            // Concatenation keeps each span's styling, and this order fixes the visible line
            // layout: label, value, label, value, and so on, ending with the cost line.
            CharSequence originalSequence = TextUtils.concat(
                    spannableString1,
                    spannableString1Value,
                    spannableString2,
                    spannableString2Value,
                    spannableString3,
                    spannableString3Value,
                    spannableString5,
                    detayStokTFunc,
                    detayStokKFunc);

            // Set the result to the TextView
            aps_san_uygula2_sonuc.setText(originalSequence);
        }catch(Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //================== GERI TUS ARALIK =========================

    @Override
    public final void onBackPressed() {
        // Does not call super, so the default back handling does not run. Instead it calls
        // GameUtils.launchActivity with Activity_sanayi_uygula1, the same target used after a
        // successful purchase.
        GameUtils.launchActivity(this,getPackageName(),"Activity_sanayi_uygula1");
    }

}
