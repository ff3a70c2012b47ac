/*
 * Renders a tourism screen from one private SharedPreferences file and opens the dialogs that
 * change that data. final_hersey reads two stored records: the five-field "turizm_bilgiler" record
 * and the ten-field "turizm_binalar" record. From them it fills the header, the two stat texts,
 * the enabled state of the fiyat and reklam buttons, and the ten-row investment list. onCreate
 * calls it once, and charge_investsonuc calls it again after saving, so the screen follows the
 * stored records. Button taps pass a shared 600 ms debounce before going back or opening the
 * dunya, fiyat or reklam dialog, and olustur_dialog_invest builds a purchase dialog for one row.
 * Each dialog wires listener objects that receive this activity plus the dialog or its views.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.CheckboxClickListener;
import app.listeners.DebouncedItemClickListener;
import app.listeners.DialogClickListener;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MultiActionClickListener7;
import app.listeners.OptionDialogClickListener;
import app.listeners.PremiumNavClickListener;
import app.listeners.ResourceClickListener;
import app.listeners.TourismClickListener;
import app.listeners.TourismPurchaseListener;
import app.listeners.TourismSaveAltListener;
import app.listeners.TourismSaveListener;
import app.listeners.TourismSaveListener2;
import app.listeners.TourismSelectionClickListener;
import app.listeners.TourismSummaryListener;
import app.listeners.TravelDialogListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class Activity_turizm extends BaseActivity implements View.OnClickListener {

    /**
     * Appended after every amount shown on screen and in the dialogs. final_hersey replaces the
     * "$" default with the stored "oyuncu_sembol" value before any amount is drawn.
     */
    public String oyuncu_sembol = "$";
    /**
     * Time of the last accepted button tap, in elapsedRealtime milliseconds. It is static, so all
     * four buttons, and every instance of this activity, share one debounce window.
     */
    public static long tik_zaman;
    public static final int varsayilan = 0;
    /**
     * When non-null, final_hersey restores the list's saved state from it after installing a new
     * adapter. When null, that step is skipped.
     */
    public Parcelable listState;

    public TextView xml_turizm432_textust, xml_turizm432_textorta, xml_turizm432_fuh_kapasite;
    public ListView xml_turist_invest5554;
    public ImageButton xml_turizm432_btngeri;
    public Button xml_turizm432_btnfiyat, xml_turizm432_btnreklam, xml_turizm432_btndunya;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // both window calls come before the layout is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every read in this class uses this same preferences file, so the screen and all dialogs
        // work from the same stored records.
        SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        String dil = prefs.getString("oyun_ayar_dil", "en");
        Locale locale = e_2.d(dil);
        Configuration config = new Configuration();
        config.locale = locale;
        // The locale is applied to the resources before setContentView, so text inflated from the
        // layout and text read later through getString use the stored language. That language is
        // "en" when nothing is stored.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_turizm);

        // If a view lookup or cast fails, the error is only logged and final_hersey still runs.
        // The try blocks in final_hersey then catch any null access to the missing fields.
        try {

            xml_turizm432_textust = (TextView) findViewById(R.id.xml_turizm432_textust);
            xml_turizm432_textorta = (TextView) findViewById(R.id.xml_turizm432_textorta);
            xml_turizm432_fuh_kapasite = (TextView) findViewById(R.id.xml_turizm432_fuh_kapasite);
            xml_turist_invest5554 = (ListView) findViewById(R.id.xml_turist_invest5554);

            xml_turizm432_btngeri = (ImageButton) findViewById(R.id.xml_turizm432_btngeri);
            xml_turizm432_btnfiyat = (Button) findViewById(R.id.xml_turizm432_btnfiyat);
            xml_turizm432_btnreklam = (Button) findViewById(R.id.xml_turizm432_btnreklam);
            xml_turizm432_btndunya = (Button) findViewById(R.id.xml_turizm432_btndunya);

            xml_turizm432_btngeri.setOnClickListener(this);
            xml_turizm432_btnfiyat.setOnClickListener(this);
            xml_turizm432_btnreklam.setOnClickListener(this);
            xml_turizm432_btndunya.setOnClickListener(this);

        } catch (Exception e) {
            String hataM = e.getMessage();
            GameUtils.logError(hataM);
        }

        // Runs after the views are bound, because every section of final_hersey writes into those
        // fields.
        final_hersey();
    }

    /**
     * Each section sits in its own try block. A malformed field, such as a non-numeric b3,
     * therefore stops only that section, while the header, buttons and list still render.
     * Preferences are read fresh on every call, which is why the method can be re-run after a save
     * to redraw the whole screen.
     */
    public final void final_hersey(){

        // This value is kept only if dunya_tarih fails to parse. A successful parse replaces it
        // with dunya_tarih % 15.
        int differanc = 5000;

        try {

            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);

            oyuncu_sembol = prefs.getString("oyuncu_sembol", "$");

            String dunya_tarih = prefs.getString("dunya_tarih", "1");

            // Ten "#"-separated level values, one per investment row. The default gives every row
            // level 0.
            String fuh_binalar = prefs.getString("turizm_binalar", "0#0#0#0#0#0#0#0#0#0");

            // Five "#"-separated fields, read below as b1..b5. b1 indexes BONUS_RATES, b2 adds
            // 5000 per step, and b3 multiplies the per-unit value. b4 and b5 are counts shown with
            // the sadece_gun label on the reklam and fiyat buttons.
            String fuh_bilgiler = prefs.getString("turizm_bilgiler", "0#0#0#0#0");

            String b1 =  GameUtils.splitHash(fuh_bilgiler,(0));
            String b2 =  GameUtils.splitHash(fuh_bilgiler,(1));
            String b3 =  GameUtils.splitHash(fuh_bilgiler,(2));
            String b4 =  GameUtils.splitHash(fuh_bilgiler,(3));
            String b5 =  GameUtils.splitHash(fuh_bilgiler,(4));

            // Example: dunya_tarih "37" gives 37 % 15 = 7, so differanc2 shows 8. "30" gives 0 and
            // shows 15, so for non-negative values the shown number runs from 15 down to 1.
            try {differanc = Integer.parseInt(dunya_tarih) % 15;} catch (Exception ignored) {}
            int differanc2 = 15 - differanc;

            try {

                SpannableString ozellik1 = GameUtils.makeColoredSpan(getResources().getString(R.string.turizm_ad).toUpperCase() + "\n", "#633517", 0.9f);
                SpannableString ozellik2 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_orta_ad4), "#000000", 0.7f);
                SpannableString ozellik3 = GameUtils.makeColoredSpan(differanc2 + " " +getResources().getString(R.string.sadece_gun), "#a02128", 0.7f);

                xml_turizm432_textust.setText(TextUtils.concat(ozellik1,ozellik2,ozellik3));

            } catch (Exception e) {
                String hataM = e.getMessage();
                GameUtils.logError(hataM);
            }

            try {

                // While b4 is above 0, the reklam button is disabled and shows b4 with the
                // sadece_gun label. At 0 it becomes clickable with its normal turizm_btn2 label.
                if(Integer.parseInt(b4) > 0) {
                    xml_turizm432_btnreklam.setEnabled(false);
                    xml_turizm432_btnreklam.setAlpha(0.4f);
                    xml_turizm432_btnreklam.setText(TextUtils.concat(b4," ",getResources().getString(R.string.sadece_gun)));
                }else {
                    xml_turizm432_btnreklam.setEnabled(true);
                    xml_turizm432_btnreklam.setAlpha(1.0f);
                    xml_turizm432_btnreklam.setText(TextUtils.concat(getResources().getString(R.string.turizm_btn2)));
                }

                // The fiyat button needs b3 above 0. With b3 at 0 it is disabled and shows
                // turist72751_yok. With b3 above 0 it is still blocked while b5 is above 0, and
                // shows b5 instead.
                if(Integer.parseInt(b3) > 0){
                    if(Integer.parseInt(b5) > 0) {
                        xml_turizm432_btnfiyat.setEnabled(false);
                        xml_turizm432_btnfiyat.setAlpha(0.4f);
                        xml_turizm432_btnfiyat.setText(TextUtils.concat(b5," ",getResources().getString(R.string.sadece_gun)));
                    }else {
                        xml_turizm432_btnfiyat.setEnabled(true);
                        xml_turizm432_btnfiyat.setAlpha(1.0f);
                        xml_turizm432_btnfiyat.setText(TextUtils.concat(getResources().getString(R.string.turizm_fiyat)));
                    }
                }else {
                    xml_turizm432_btnfiyat.setEnabled(false);
                    xml_turizm432_btnfiyat.setAlpha(0.4f);
                    xml_turizm432_btnfiyat.setText(TextUtils.concat(getResources().getString(R.string.turist72751_yok)));
                }

            } catch (Exception e) {
                String hataM = e.getMessage();
                GameUtils.logError(hataM);
            }

            try {

                // Example: with BONUS_RATES[b1] = R and b2 = 2, bina_etki = R + 10000. An
                // out-of-range b1 throws here, which leaves both stat texts unchanged.
                final int bina_etki = (GameUtils.BONUS_RATES[Integer.parseInt(b1)]) + (Integer.parseInt(b2) * 5000);
                // bina_etki is widened to long before the multiply, so a large b3 does not wrap at
                // int range. Example: b3 = 4 and bina_etki = 12000 give a shown total of 48,000.
                final long bina_sayi_etki = Long.parseLong(b3) * bina_etki;


                SpannableString ozellik1 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_binalar), "#000000", 0.9f);
                // The multiplier on this line is the value scoreByMultipliersB derives from the
                // whole turizm_binalar record. computeAdSelection adds that same value to its
                // second and third totals.
                SpannableString ozellik2 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.turist72751_bina) + GameUtils.formatSignedThousands(String.valueOf(GameUtils.scoreByMultipliersB(fuh_binalar))) + "x )", "#a02128", 0.9f);

                xml_turizm432_fuh_kapasite.setText(TextUtils.concat(ozellik1,ozellik2));

                ozellik1 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_orta_ad1), "#000000", 0.9f);
                ozellik2 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_orta_ad2), "#000000", 0.9f);
                SpannableString ozellik3 = GameUtils.makeColoredSpan(b3 + "x\n", "#633517", 0.9f);
                SpannableString ozellik4 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(bina_sayi_etki)) + " " + oyuncu_sembol , "#004d33", 0.9f);

                // The spans are joined out of declaration order: first label, then the b3 count
                // and a newline, then the second label, then the total with the symbol.
                xml_turizm432_textorta.setText(TextUtils.concat(ozellik1,ozellik3,ozellik2,ozellik4));

            } catch (Exception e) {
                String hataM = e.getMessage();
                GameUtils.logError(hataM);
            }

            try {

                String invest_seviye = getResources().getString(R.string.invest_seviye);
                String[] invest_isim = new String[]{getResources().getString(R.string.turist_invest_isim01), getResources().getString(R.string.turist_invest_isim02),getResources().getString(R.string.turist_invest_isim03), getResources().getString(R.string.turist_invest_isim04), getResources().getString(R.string.turist_invest_isim05),
                            getResources().getString(R.string.turist_invest_isim06), getResources().getString(R.string.turist_invest_isim07), getResources().getString(R.string.turist_invest_isim08),getResources().getString(R.string.turist_invest_isim09), getResources().getString(R.string.turist_invest_isim10)};
                List<Map<String, String>> MyItemList = new ArrayList<Map<String, String>>();

                // The bound of 10 matches the ten names in invest_isim and the ten fields of
                // turizm_binalar. Row i shows name i and level field i.
                for (int i = 0; i < 10; i++) {
                    Map<String, String> addNumbers = new HashMap<String, String>();
                    addNumbers.put("bkn1", invest_isim[i]);
                    // The invest_seviye label is followed directly by the raw stored field, with
                    // no separator or formatting.
                    addNumbers.put("bkn2", invest_seviye+GameUtils.splitHash(fuh_binalar,i));
                    MyItemList.add(addNumbers);
                }

                final String[] SepetAdapterStrAd = new String[]{"bkn1", "bkn2"};
                final int[] SepetAdapterTengsimg = new int[]{R.id.form_tt_bina_h7641,R.id.form_tt_bina_h7642};
                // bkn1 and bkn2 map by position onto the two TextView ids, so the two arrays must
                // keep the same length and order.
                final SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), MyItemList, R.layout.turizm_binalar_solo, SepetAdapterStrAd, SepetAdapterTengsimg);
                xml_turist_invest5554.setAdapter(adapter);
                // A new adapter and listener are set on each call, so re-running final_hersey
                // replaces the previous ones rather than adding to them.
                xml_turist_invest5554.setOnItemClickListener(new DebouncedItemClickListener(this));
                if (listState != null) xml_turist_invest5554.onRestoreInstanceState(listState);

            } catch (Exception e) {
                String hataM = e.getMessage();
                GameUtils.logError(hataM);
            }

        } catch (Exception e) {
            String hataM = e.getMessage();
            GameUtils.logError(hataM);
        }

    }

    /**
     * Back opens Activity_oyun_ekran through GameUtils.launchActivity. super is not called, so the
     * framework's default back handling does not run from here.
     */
    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * All four cases follow the same pattern: ignore a tap within 600 ms of the last accepted tap,
     * record the new time, then act. A rejected tap leaves tik_zaman unchanged, so the window is
     * always measured from the last accepted tap.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.xml_turizm432_btngeri:

                try {

                    // Example: a tap accepted at 10,000 ms, then a tap at 10,400 ms, is ignored
                    // (400 < 600); a tap at 10,650 ms passes.
                    if ((SystemClock.elapsedRealtime() - tik_zaman) < 600) {
                        return;
                    }

                    // The time is recorded before acting, so a second tap that arrives while the
                    // next screen or dialog is opening is rejected.
                    tik_zaman = SystemClock.elapsedRealtime();

                    onBackPressed();

                } catch (Exception e) {
                    String hataM = e.getMessage();
                    GameUtils.logError(hataM);
                }

                break;

            case R.id.xml_turizm432_btnfiyat:

                try {

                    if ((SystemClock.elapsedRealtime() - tik_zaman) < 600) {
                        return;
                    }

                    tik_zaman = SystemClock.elapsedRealtime();

                    olustur_dialog_fiyat();

                } catch (Exception e) {
                    String hataM = e.getMessage();
                    GameUtils.logError(hataM);
                }

                break;

            case R.id.xml_turizm432_btndunya:

                try {

                    if ((SystemClock.elapsedRealtime() - tik_zaman) < 600) {
                        return;
                    }

                    tik_zaman = SystemClock.elapsedRealtime();

                    olustur_dialog_dunya();

                } catch (Exception e) {
                    String hataM = e.getMessage();
                    GameUtils.logError(hataM);
                }

                break;

            case R.id.xml_turizm432_btnreklam:

                try {

                    if ((SystemClock.elapsedRealtime() - tik_zaman) < 600) {
                        return;
                    }

                    tik_zaman = SystemClock.elapsedRealtime();

                    olustur_dialog_reklam();

                } catch (Exception e) {
                    String hataM = e.getMessage();
                    GameUtils.logError(hataM);
                }

                break;

        }
    }

    /**
     * Shows the dialog for field 1 (rutbe) of turizm_bilgiler. It displays the current bonus and
     * the cost of the next step, plus a confirm button wired to MultiActionClickListener7 with
     * code 0.
     */
    public final void olustur_dialog_dunya() {

        try {

            final Dialog diyalog = new Dialog(this, R.style.Tema_Tam_Ekran);
            diyalog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            diyalog.setContentView(R.layout.custom_turist_dunya);
            diyalog.setCancelable(true);
            Objects.requireNonNull(diyalog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView textinfo = (TextView) diyalog.findViewById(R.id.xml_customreklam5645_text_info);
            final Button btnonay = (Button) diyalog.findViewById(R.id.xml_customreklam5645_btn_onay);

            try {

                SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                String fuh_bilgiler = prefs.getString("turizm_bilgiler", "0#0#0#0#0");
                String rutbe = GameUtils.splitHash(fuh_bilgiler,(1));

                // Each rutbe step is worth 5000. Example: rutbe 3 gives a 15,000 bonus. The fixed
                // 5000 text replaces the "11111" placeholder in turist_dunya1.
                final int bona = ((Integer.parseInt(rutbe)*5000));
                final String bona2 = GameUtils.formatThousands("5000") + " " + oyuncu_sembol;
                final String bona3 = GameUtils.formatThousands(String.valueOf(bona)) + " " + oyuncu_sembol;

                SpannableString ozellik1 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_dunya1).replace("11111", (bona2)), "#000000", 0.9f);
                SpannableString ozellik2 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.invest_seviye),"#000000", 0.9f);
                SpannableString ozellik3 = GameUtils.makeColoredSpan(rutbe + "x ( +" + bona3 + " )", "#004d33", 0.9f);

                textinfo.setText(TextUtils.concat(ozellik1,ozellik2,ozellik3));

                // The cost grows linearly with rutbe. Example: rutbe 3 gives (3 + 1) × 27,500,000
                // = 110,000,000. Long.parseLong makes the multiply long, so it cannot overflow
                // int.
                long maliyet = (Long.parseLong(rutbe)+1) * 27500000;

                SpannableString ozellik5 = GameUtils.makeColoredSpan("MAX [ 10 / 10 ]", "#000000", 0.9f);
                SpannableString ozellik6 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_dunya_btn2), "#000000", 0.9f);
                SpannableString ozellik7 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(String.valueOf(maliyet)) + " " + oyuncu_sembol, "#a02128", 0.9f);

                // At rutbe 10 or more, the button is disabled and shows the fixed max label
                // instead of a cost.
                if(Integer.parseInt(rutbe) >= 10) {
                    btnonay.setEnabled(false);
                    btnonay.setAlpha(0.4f);
                    btnonay.setText(TextUtils.concat(ozellik5));
                }else {
                    btnonay.setEnabled(true);
                    btnonay.setAlpha(1.0f);
                    btnonay.setText(TextUtils.concat(ozellik6,ozellik7));
                }

            } catch (Exception e) {
                String hataM = e.getMessage();
                GameUtils.logError(hataM);
            }

            // The listener is attached even if the inner block failed or the button was disabled,
            // so the dialog still opens. Android does not deliver clicks to a disabled button.
            btnonay.setOnClickListener(new MultiActionClickListener7(this, diyalog, 0));

            diyalog.show();

        } catch (Exception e) {
            String hataM = e.getMessage();
            GameUtils.logError(hataM);
        }

    }

    /**
     * Shows four fiyat tiers. The tier matching the current b1 ("0" to "3") is disabled; a b1
     * outside those values leaves all four enabled. Each tier's value is its BONUS_RATES entry
     * plus 5000 per b2 step.
     */
    public final void olustur_dialog_fiyat() {

        try {

            final Dialog diyalog = new Dialog(this, R.style.Tema_Tam_Ekran);
            diyalog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            diyalog.setContentView(R.layout.custom_turist_fiyat);
            diyalog.setCancelable(true);
            Objects.requireNonNull(diyalog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton imageButton1 = (ImageButton) diyalog.findViewById(R.id.xml_custom_6872144_res1);
            ImageButton imageButton2 = (ImageButton) diyalog.findViewById(R.id.xml_custom_6872144_res2);
            ImageButton imageButton3 = (ImageButton) diyalog.findViewById(R.id.xml_custom_6872144_res3);
            ImageButton imageButton4 = (ImageButton) diyalog.findViewById(R.id.xml_custom_6872144_res4);
            TextView textdetay1 = (TextView) diyalog.findViewById(R.id.xml_custom_6872144_detay1);
            TextView textdetay2 = (TextView) diyalog.findViewById(R.id.xml_custom_6872144_detay2);
            TextView textdetay3 = (TextView) diyalog.findViewById(R.id.xml_custom_6872144_detay3);
            TextView textdetay4 = (TextView) diyalog.findViewById(R.id.xml_custom_6872144_detay4);

            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String fuh_bilgiler = prefs.getString("turizm_bilgiler", "0#0#0#0#0");

            final String b1 =  GameUtils.splitHash(fuh_bilgiler,(0));
            final String b2 =  GameUtils.splitHash(fuh_bilgiler,(1));

            try {
                switch (b1) {
                    case "0":
                        imageButton1.setEnabled(false);
                        imageButton1.setAlpha(0.4f);
                        break;
                    case "1":
                        imageButton2.setEnabled(false);
                        imageButton2.setAlpha(0.4f);
                        break;
                    case "2":
                        imageButton3.setEnabled(false);
                        imageButton3.setAlpha(0.4f);
                        break;
                    case "3":
                        imageButton4.setEnabled(false);
                        imageButton4.setAlpha(0.4f);
                        break;
                }
            } catch (Exception e) {
                String hataM = e.getMessage();
                GameUtils.logError(hataM);
            }

            try {

                // Example: with b2 = 2, every tier gets +10,000 on top of its own BONUS_RATES
                // entry.
                final int def1 = GameUtils.BONUS_RATES[0] + (Integer.parseInt(b2) * 5000);
                final int def2 = GameUtils.BONUS_RATES[1] + (Integer.parseInt(b2) * 5000);
                final int def3 = GameUtils.BONUS_RATES[2] + (Integer.parseInt(b2) * 5000);
                final int def4 = GameUtils.BONUS_RATES[3] + (Integer.parseInt(b2) * 5000);

                SpannableString ozellik1 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist72751_a1), "#000000", 1f);
                SpannableString ozellik2 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist72751_a2), "#000000", 1f);
                SpannableString ozellik3 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(def1)) + " " + oyuncu_sembol + "\n", "#004d33", 1f);
                SpannableString ozellik4 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(def2)) + " " + oyuncu_sembol + "\n", "#004d33", 1f);
                SpannableString ozellik5 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(def3)) + " " + oyuncu_sembol + "\n", "#004d33", 1f);
                SpannableString ozellik6 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(def4)) + " " + oyuncu_sembol + "\n", "#004d33", 1f);

                // Fixed percentage labels, paired in order with tiers 1 to 4. They are display
                // text only and are not used in any computation here.
                SpannableString ozellik7 = GameUtils.makeColoredSpan("%80", "#a02128", 1f);
                SpannableString ozellik8 = GameUtils.makeColoredSpan("%60", "#a02128", 1f);
                SpannableString ozellik9 = GameUtils.makeColoredSpan("%40", "#a02128", 1f);
                SpannableString ozellik10 = GameUtils.makeColoredSpan("%20", "#a02128", 1f);

                textdetay1.setText(TextUtils.concat(ozellik1,ozellik3,ozellik2,ozellik7));
                textdetay2.setText(TextUtils.concat(ozellik1,ozellik4,ozellik2,ozellik8));
                textdetay3.setText(TextUtils.concat(ozellik1,ozellik5,ozellik2,ozellik9));
                textdetay4.setText(TextUtils.concat(ozellik1,ozellik6,ozellik2,ozellik10));

            } catch (Exception e) {
                String hataM = e.getMessage();
                GameUtils.logError(hataM);
            }

            // Each tier has its own listener class, and all four receive this activity, the dialog
            // and code 2.
            imageButton1.setOnClickListener(new DialogClickListener(this, diyalog, 2));
            imageButton2.setOnClickListener(new PremiumNavClickListener(this, diyalog, 2));
            imageButton3.setOnClickListener(new TravelDialogListener(this, diyalog, 2));
            imageButton4.setOnClickListener(new OptionDialogClickListener(this, diyalog, 2));

            diyalog.show();

        } catch (Exception e) {
            String hataM = e.getMessage();
            GameUtils.logError(hataM);
        }

    }

    /**
     * Builds the reklam dialog from five option checkboxes, a summary text and an apply button.
     * The summary is drawn once from the checkboxes' initial state. After that, each checkbox
     * listener receives the summary view and all five boxes.
     */
    public final void olustur_dialog_reklam() {

        try {

            final Dialog diyalog = new Dialog(this, R.style.Tema_Tam_Ekran);
            diyalog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            diyalog.setContentView(R.layout.custom_turist_reklam);
            diyalog.setCancelable(true);
            Objects.requireNonNull(diyalog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView textinfo = (TextView) diyalog.findViewById(R.id.xml_customreklam5645_text);
            Button btnuygula = (Button) diyalog.findViewById(R.id.xml_customreklam5645_uygula);

            CheckBox checkBox1 = (CheckBox) diyalog.findViewById(R.id.xml_customreklam5645_ch1);
            CheckBox checkBox2 = (CheckBox) diyalog.findViewById(R.id.xml_customreklam5645_ch2);
            CheckBox checkBox3 = (CheckBox) diyalog.findViewById(R.id.xml_customreklam5645_ch3);
            CheckBox checkBox4 = (CheckBox) diyalog.findViewById(R.id.xml_customreklam5645_ch4);
            CheckBox checkBox5 = (CheckBox) diyalog.findViewById(R.id.xml_customreklam5645_ch5);

            // Computed before any listener is attached, from whatever checked state the layout
            // inflates with.
            String gelenreklamSecenek = computeAdSelection(checkBox1,checkBox2,checkBox3,checkBox4,checkBox5);
            showAdEffect(textinfo, gelenreklamSecenek);

            checkBox1.setOnClickListener(new CheckboxClickListener(this,textinfo,checkBox1,checkBox2,checkBox3,checkBox4,checkBox5));
            checkBox2.setOnClickListener(new ResourceClickListener(this,textinfo,checkBox1,checkBox2,checkBox3,checkBox4,checkBox5));
            checkBox3.setOnClickListener(new TourismSummaryListener(this,textinfo,checkBox1,checkBox2,checkBox3,checkBox4,checkBox5));
            checkBox4.setOnClickListener(new TourismClickListener(this,textinfo,checkBox1,checkBox2,checkBox3,checkBox4,checkBox5));
            checkBox5.setOnClickListener(new TourismSelectionClickListener(this,textinfo,checkBox1,checkBox2,checkBox3,checkBox4,checkBox5));

            // The apply listener gets the five boxes and the dialog, not the summary string.
            btnuygula.setOnClickListener(new TourismPurchaseListener(this, checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,diyalog));

            diyalog.show();

        } catch (Exception e) {
            String hataM = e.getMessage();
            GameUtils.logError(hataM);
        }

    }

    /**
     * index selects one of ten rows and is used both in invest_maliyet and in turizm_binalar. It
     * must be in 0..9; otherwise the array access throws, the error is logged and no dialog is
     * shown.
     */
    public final void olustur_dialog_invest(int index) {

        // Price per level for each row, in row order. Buying 1, 10 or 20 levels subtracts 1×, 10×
        // or 20× this entry from the stored oyuncu_toplam_para.
        String[] invest_maliyet = new String[]{"712515", "819654", "952913", "962393", "266961","173732", "378359", "635666", "841764", "429758"};

        try {

            final Dialog diyalog = new Dialog(this, R.style.Tema_Tam_Ekran);
            diyalog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            diyalog.setContentView(R.layout.custom_invest_onay);
            diyalog.setCancelable(true);
            Objects.requireNonNull(diyalog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView textinfo = (TextView) diyalog.findViewById(R.id.xml_invest_7hhh655_text);
            final TextView textinfo2 = (TextView) diyalog.findViewById(R.id.xml_invest_7hhh655_info);
            final Button btnonay1 = (Button) diyalog.findViewById(R.id.xml_invest_7hhh655_btn1);
            final Button btnonay2 = (Button) diyalog.findViewById(R.id.xml_invest_7hhh655_btn2);
            final Button btnonay3 = (Button) diyalog.findViewById(R.id.xml_invest_7hhh655_btn3);

            textinfo2.setVisibility(View.GONE);
            textinfo2.setText("");

            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);

            String oyuncu_toplam_para = prefs.getString("oyuncu_toplam_para", "0");
            String fuh_binalar = prefs.getString("turizm_binalar", "0#0#0#0#0#0#0#0#0#0");

            String invest_level = GameUtils.splitHash(fuh_binalar,(index));

            // Multiplying by 10L and 20L makes the products long. Example for index 0 with a
            // stored total of 8,000,000: 7,287,485 and 874,850 stay positive, while 8,000,000 −
            // 14,250,300 = −6,250,300 disables the third button.
            final long yeniparam1 = Long.parseLong(oyuncu_toplam_para)-Integer.parseInt(invest_maliyet[index]);
            final long yeniparam2 = Long.parseLong(oyuncu_toplam_para)-(Integer.parseInt(invest_maliyet[index])*10L);
            final long yeniparam3 = Long.parseLong(oyuncu_toplam_para)-(Integer.parseInt(invest_maliyet[index])*20L);

            final int yeniseviye1 = Integer.parseInt(invest_level)+1;
            final int yeniseviye2 = Integer.parseInt(invest_level)+10;
            final int yeniseviye3 = Integer.parseInt(invest_level)+20;

            // A button is enabled only when the amount left after paying is strictly above 0. A
            // total exactly equal to the cost leaves it disabled.
            if (yeniparam1 > 0) {
                btnonay1.setEnabled(true);
                btnonay1.setAlpha(1.0f);
            } else {
                btnonay1.setEnabled(false);
                btnonay1.setAlpha(0.4f);
            }

            if (yeniparam2 > 0) {
                btnonay2.setEnabled(true);
                btnonay2.setAlpha(1.0f);
            } else {
                btnonay2.setEnabled(false);
                btnonay2.setAlpha(0.4f);
            }

            if (yeniparam3 > 0) {
                btnonay3.setEnabled(true);
                btnonay3.setAlpha(1.0f);
            } else {
                btnonay3.setEnabled(false);
                btnonay3.setAlpha(0.4f);
            }

            // These checks run after the money checks, so the level cap of 50 overrides them.
            // Example: from level 35, +1 (36) and +10 (45) stay allowed, but +20 (55) is disabled.
            if (yeniseviye1 > 50) {
                btnonay1.setEnabled(false);
                btnonay1.setAlpha(0.4f);
            }
            if (yeniseviye2 > 50) {
                btnonay2.setEnabled(false);
                btnonay2.setAlpha(0.4f);
            }
            if (yeniseviye3 > 50) {
                btnonay3.setEnabled(false);
                btnonay3.setAlpha(0.4f);
            }

            SpannableString ozellik1 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_bina_onay) + "\n", "#000000", 0.9f);
            SpannableString ozellik2 = GameUtils.makeColoredSpan(getResources().getString(R.string.maliyet), "#000000", 0.9f);
            SpannableString ozellik3 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(invest_maliyet[index]) + " " + oyuncu_sembol, "#a02128", 0.9f);

            textinfo.setText(TextUtils.concat(ozellik1,ozellik2,ozellik3));

            GameHelper messageDialog = new GameHelper(this);

            // Each listener gets the new level and new total computed when the dialog opened,
            // along with the turizm_binalar string read at that moment and the row index.
            btnonay1.setOnClickListener(new TourismSaveListener(this, fuh_binalar, index, yeniseviye1, yeniparam1, messageDialog, diyalog));
            btnonay2.setOnClickListener(new TourismSaveListener2(this, fuh_binalar, index, yeniseviye2, yeniparam2, messageDialog, diyalog));
            btnonay3.setOnClickListener(new TourismSaveAltListener(this, fuh_binalar, index, yeniseviye3, yeniparam3, messageDialog, diyalog));

            diyalog.show();

        } catch (Exception e) {
            String hataM = e.getMessage();
            GameUtils.logError(hataM);
        }

    }

    /**
     * Resolves one fiyat attempt. In both outcomes, field 4 of turizm_bilgiler gets a new value
     * from randomInRange(3, 7). Field 0 becomes yenismoog1 only when a roll from randomInRange(1,
     * 100) is at most success_chance. Example: with success_chance 60, a roll of 42 saves both
     * changes, while a roll of 75 saves only field 4.
     */
    public final void charge_investsonuc(Dialog dialog, final String yenismoog1, final int success_chance) {

        try {

            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String fuh_bilgiler = prefs.getString("turizm_bilgiler", "0#0#0#0#0");

            // Converted to text once, so the same value goes into both candidate records.
            final String rand_son = String.valueOf(GameUtils.randomInRange(3, 7));

            final String guncellenmis_bilgiler = GameUtils.replaceSplitItem((4), fuh_bilgiler, "#", rand_son);
            // Built from guncellenmis_bilgiler rather than the stored string, so the success
            // record carries both the new field 0 and the new field 4.
            final String deneme_bilgiler = GameUtils.replaceSplitItem((0), guncellenmis_bilgiler, "#", yenismoog1);

            GameHelper messageDialog = new GameHelper(this);

            if (GameUtils.randomInRange(1,  100) <= success_chance) {
                messageDialog.saveString("turizm_bilgiler", deneme_bilgiler);
                messageDialog.showErrorToast(R.drawable.resim_uygun, getResources().getString(R.string.turist72751_z1), false);
            } else {
                messageDialog.saveString("turizm_bilgiler", guncellenmis_bilgiler);
                messageDialog.showErrorToast(R.drawable.resim_hata, getResources().getString(R.string.turist72751_z2), false);
            }

            // Runs after the save, so the redraw reads the record just written. Field 4 is b5,
            // which final_hersey uses to block the fiyat button. The dialog is dismissed only
            // after the redraw.
            final_hersey();
            dialog.dismiss();

        } catch (Exception e) {
            String hataM = e.getMessage();
            GameUtils.logError(hataM);
        }
    }

    // Returns "cost#minMultiplier#maxMultiplier" for the checked ad options
    public final String computeAdSelection(CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5) {
        // Each checked box adds fixed amounts to the cost, second and third totals. The building
        // multiplier is added to the second and third totals only when at least one box is
        // checked, so an empty selection yields "0#0#0".
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            // Uses the same scoreByMultipliersB value that final_hersey shows on the capacity
            // line.
            long yuzde = GameUtils.scoreByMultipliersB(prefs.getString("turizm_binalar", "0#0#0#0#0#0#0#0#0#0"));

            long totalCost = 0L;
            long totalDay = 0L;
            long totalPercent = 0L;

            if (cb1.isChecked()) {
                totalCost += 367478L;
                totalDay += 5L;
                totalPercent += 18L;
            }
            if (cb2.isChecked()) {
                totalCost += 535172L;
                totalDay += 7L;
                totalPercent += 19L;
            }
            if (cb3.isChecked()) {
                totalCost += 731656L;
                totalDay += 12L;
                totalPercent += 21L;
            }
            if (cb4.isChecked()) {
                totalCost += 663995L;
                totalDay += 8L;
                totalPercent += 36L;
            }
            if (cb5.isChecked()) {
                totalCost += 954566L;
                totalDay += 11L;
                totalPercent += 32L;
            }

            // Example: boxes 1 and 4 checked with yuzde 3 give cost 367,478 + 663,995 = 1,031,473,
            // second total 13 + 3 = 16 and third total 54 + 3 = 57. The result is "1031473#16#57".
            if (totalCost > 0L) {
                totalDay += yuzde;
                totalPercent += yuzde;
            }

            return totalCost + "#" + totalDay + "#" + totalPercent;

        } catch (Exception e) {
            // Any failure returns only "0", one field instead of three, and showAdEffect then
            // receives that string.
            return "0";
        }
    }

    /**
     * Renders the string from computeAdSelection. Field 0 is shown as a negative cost with the
     * symbol, and fields 1 and 2 as a range "Ax ~ Bx". setText runs last, so if any earlier step
     * throws, the error is logged and the previous text stays.
     */
    public final void showAdEffect(TextView view, String data) {
        try {
            String maliyet = GameUtils.splitHash(data, 0);
            String yuzde = GameUtils.splitHash(data, 1);
            String yuzde2 = GameUtils.splitHash(data, 2);

            SpannableString ozellik1 = GameUtils.makeColoredSpan(getResources().getString(R.string.maliyet), "#000000", 0.8f);
            SpannableString ozellik2 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(maliyet) + " " + oyuncu_sembol + "\n", "#a02128", 0.8f);
            SpannableString ozellik3 = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_etki), "#000000", 0.8f);
            SpannableString ozellik4 = GameUtils.makeColoredSpan(GameUtils.formatThousands(yuzde) + "x ~ " + GameUtils.formatThousands(yuzde2) + "x", "#154889", 0.8f);

            view.setText(TextUtils.concat(ozellik1,ozellik2,ozellik3,ozellik4));
        } catch (Exception e) {
            String hataM = e.getMessage();
            GameUtils.logError(hataM);
        }
    }

}
