/*
 * Runs a timed campaign screen: the player ticks up to three options, picks a duration, pays a
 * cost, and later checks and finishes the campaign for money. All state lives in one
 * SharedPreferences file, mainly the '#'-separated string under "kampanya_durum" and the balance
 * under "oyuncu_toplam_para". Each button handler writes there through savePreference and then
 * calls refreshButtons, which reads the string back to decide which buttons show, whether they are
 * enabled and what the middle text says. updateSummary draws either the running campaign summary
 * or a cost preview from calculateCost.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.CampaignCheckedListener;
import app.listeners.CampaignCheckedListener2;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.ToggleListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

// Oyun: Kampanya ekranı; kullanıcı kampanya oluşturur, denetler ve tamamlar.
public class Activity_kampanya extends BaseActivity implements View.OnClickListener
{
    public static final int ZERO_INDEX = 0;
    /**
     * Static, so it is shared by every instance and by all four buttons: a tap within 600 ms
     * (back) or 900 ms (the others) of the last accepted tap on any of them is ignored.
     */
    public static long lastClickTime = 0;
    // Kampanya kriterlerine göre sabit tutar dizisi burada tutulur.
    public final int[] amounts = {116853, 136839, 167315};
    // Kampanya süresi/seçenek çarpanları burada tutulur.
    public final int[] multipliers = {10, 20, 30, 50, 60};
    public LinearLayout outputLayout;
    public TextView infoText;
    public TextView middleText;
    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public CheckBox checkBox3;
    public Spinner spinner;
    public ImageButton backButton;
    public Button createButton;
    public Button checkButton;
    public Button finishButton;
    /**
     * Replaced by the player's saved symbol on every refreshButtons call; "$" only shows before
     * the first call.
     */
    public String currencySymbol = "$";


    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The language is applied before setContentView, so the inflated layout and all later
        // getString calls use the saved language, or "en" when none is stored.
        SharedPreferences dosya_dil_dt = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        String  dil_degisken = dosya_dil_dt.getString("oyun_ayar_dil", "en");
        Locale locale = e_2.d(dil_degisken);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                .getResources().getDisplayMetrics());
        setContentView(R.layout.activity_kampanya);

        // Each setup step has its own try, so a failure in one is logged and the later steps still
        // run.
        try
        {
            outputLayout = (LinearLayout) findViewById(R.id.xml_kamp9524_out);
            infoText = (TextView) findViewById(R.id.xml_kamp9524_info);
            middleText = (TextView) findViewById(R.id.xml_kamp9524_orta);
            checkBox1 = (CheckBox) findViewById(R.id.xml_kamp9524_ch1);
            checkBox2 = (CheckBox) findViewById(R.id.xml_kamp9524_ch2);
            checkBox3 = (CheckBox) findViewById(R.id.xml_kamp9524_ch3);
            spinner = (Spinner) findViewById(R.id.xml_kamp9524_spin);
            backButton = (ImageButton) findViewById(R.id.xml_kamp9524_btn_geri);
            createButton = (Button) findViewById(R.id.xml_kamp9524_btn_olustur);
            checkButton = (Button) findViewById(R.id.xml_kamp9524_btn_denetle);
            finishButton = (Button) findViewById(R.id.xml_kamp9524_btn_bitir);

            backButton.setOnClickListener(this);
            createButton.setOnClickListener(this);
            checkButton.setOnClickListener(this);
            finishButton.setOnClickListener(this);
        }
        catch (Exception e) {GameUtils.logError(e.getMessage());}

        try
        {
            String uyari_1 = "\u2022 " + this.getResources().getString(R.string.kampanya_pen_aaa2) + "\n";
            String uyari_2 = "\u2022 " + this.getResources().getString(R.string.kampanya_pen_aaa3) + "\n";
            String uyari_3 = "\u2022 " + this.getResources().getString(R.string.kampanya_pen_aaa4);
            // Three bullet lines; the last has no trailing newline.
            infoText.setText(TextUtils.concat(uyari_1, uyari_2, uyari_3));
        }
        catch (Exception e) { GameUtils.logError(e.getMessage()); }

        try
        {
            // Five labels, one per entry of multipliers: the spinner position is used directly as
            // an index into that array, so both must keep the same length and order.
            ArrayList arrayList_veri = new ArrayList();
            arrayList_veri.add(this.getResources().getString(R.string.kampanya_pen_gun1));
            arrayList_veri.add(this.getResources().getString(R.string.kampanya_pen_gun2));
            arrayList_veri.add(this.getResources().getString(R.string.kampanya_pen_gun3));
            arrayList_veri.add(this.getResources().getString(R.string.kampanya_pen_gun4));
            arrayList_veri.add(this.getResources().getString(R.string.kampanya_pen_gun5));
            ArrayAdapter veri_adp = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_dropdown_item, arrayList_veri);
            veri_adp.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinner.setAdapter(veri_adp);
        }
        catch (Exception e) { GameUtils.logError(e.getMessage()); }

        try
        {
            checkBox1.setOnCheckedChangeListener(new CampaignCheckedListener(this));
            checkBox2.setOnCheckedChangeListener(new CampaignCheckedListener2(this));
            checkBox3.setOnCheckedChangeListener(new ToggleListener(this));

            // Any spinner change redraws the middle text as a cost preview; the "aa" arguments
            // only serve as a mode other than "TOPLA".
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public final void onItemSelected(AdapterView<?> adapterView, View
                        view, int i, long l)
                {
                    try {updateSummary("aa", "aa", "aa", "aa");}
                    catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
                @Override
                public final void onNothingSelected(AdapterView<?> adapterView)
                {
                    try {updateSummary("aa", "aa", "aa", "aa");}
                    catch (Exception e) {GameUtils.logError(e.getMessage());}
                }
            });
        }
        catch (Exception e) { GameUtils.logError(e.getMessage()); }

        // Runs last, after the views and listeners exist, to load the saved state and set which
        // buttons show.
        refreshButtons();
    }

    /**
     * Returns "1" for a ticked box and "0" otherwise, including when the box is null and isChecked
     * throws.
     */
    public static String checkedFlag(final CheckBox checkBox)
    {
        String checked_numeric = "0";
        try {
            if (checkBox.isChecked()) {checked_numeric = "1";}
        }
        catch (Exception ignored) {}
        return checked_numeric;
    }

    /**
     * Maps a level string to a coloured star span: "0" gives "-", "1" to "4" give that many stars,
     * and any other value such as "5" reaches the default of five stars. A null string makes the
     * switch throw, and the catch turns that into "-".
     */
    public static SpannableString ratingStars(final String verim)
    {
        try
        {
            // The value stays -1 for strings not listed, which sends them to the default branch
            // below.
            int case_degis = -1;
            switch (verim)
            {
                case "0": case_degis = 4; break;
                case "1": case_degis = 3; break;
                case "2": case_degis = 2; break;
                case "3": case_degis = 1; break;
                case "4": case_degis = 0; break;
            }
            switch (case_degis)
            {
                case 0: return GameUtils.makeColoredSpan("\u2605\u2605\u2605\u2605", "#004d33", 0.9F);
                case 1: return GameUtils.makeColoredSpan("\u2605\u2605\u2605", "#ee9600", 0.9F);
                case 2: return GameUtils.makeColoredSpan("\u2605\u2605", "#e06000", 0.9F);
                case 3: return GameUtils.makeColoredSpan("\u2605", "#a6001a", 0.9F);
                case 4: return GameUtils.makeColoredSpan("-", "#a6001a", 0.9F);
                default: return GameUtils.makeColoredSpan("\u2605\u2605\u2605\u2605\u2605", "#004d33", 0.9F);
            }
        }
        catch (Exception e) {return GameUtils.makeColoredSpan("-", "#a6001a", 0.9F);}
    }

    /**
     * With mode "TOPLA" it shows the running campaign: money (paratoplam_kag), days (kotnum) and
     * star rating (verim). Any other mode ignores the other arguments and shows only the cost from
     * calculateCost as a negative amount.
     */
    public final void updateSummary(final String mode, final String paratoplam_kag,
                               final String kotnum, final String verim)
    {
        try
        {
            if (mode.equals("TOPLA"))
            {
                SpannableString s11 = GameUtils.makeColoredSpan(this
                        .getResources().getString(R.string.kampanya_pen_mevcut), "#000000", 0.9F);
                SpannableString s12 = GameUtils.makeColoredSpan(this
                        .getResources().getString(R.string.kampanya_pen_kalan), "#000000",
                        0.9F);
                SpannableString s13 = GameUtils.makeColoredSpan(this
                        .getResources().getString(R.string.kampanya_pen_verim), "#000000",
                        0.9F);
                SpannableString s15 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(paratoplam_kag)
                        + " " + currencySymbol + "\n", "#004d33", 0.9F);

                String s_8 = kotnum + " " + this.getResources().getString(R.string.sadece_gun) + "\n";
                SpannableString s16 = GameUtils.makeColoredSpan(s_8, "#a02128", 0.9F);

                SpannableString s17 = ratingStars(verim);

                middleText.setText(TextUtils.concat(s11, s15, s12, s16, s13, s17));
            }
            else
            {
                SpannableString s21 = GameUtils.makeColoredSpan(this.getResources()
                        .getString(R.string.kampanya_pen_ucret), "#000000", 0.9F);

                // calculateCost returns 0 when no box is ticked or no spinner entry is selected,
                // so the preview then shows zero.
                SpannableString s22 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String
                                .valueOf(calculateCost())) + " " + currencySymbol,
                        "#a02128", 0.9F);
                middleText.setText(TextUtils.concat(s21, s22));
            }
        }
        catch (Exception e) { GameUtils.logError(e.getMessage());}
    }

    /**
     * Reloads the symbol and state string, then sets the three buttons. Slot 5 decides enabling:
     * "0" enables all three, and any other value dims them to 0.4, disables them and appends that
     * value as a day count. Slot 0 decides the layout: "1" hides the option panel and the create
     * button, then shows check and finish with a TOPLA summary from slots 4, 1 and 2. Any other
     * value does the reverse and shows a cost preview.
     */
    public final void refreshButtons()
    {
        try
        {
            SharedPreferences dosya_ktp = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            currencySymbol = dosya_ktp.getString("oyuncu_sembol", "$");
            // The default of eight zero fields is the idle state: slots 0 and 5 are "0", so the
            // create button is shown and enabled.
            String kampanya_dizim = dosya_ktp.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

            String durum = GameUtils.splitHash(kampanya_dizim, 0);
            String coin_4 = GameUtils.splitHash(kampanya_dizim, 1);
            String verim_5 = GameUtils.splitHash(kampanya_dizim, 2);
            String paratoplam_7 = GameUtils.splitHash(kampanya_dizim, 4);
            String detay_8 = GameUtils.splitHash(kampanya_dizim, 5);

            SpannableString s1 = GameUtils.makeColoredSpan(this.getResources()
                    .getString(R.string.kampanya_pen_baslat), "#000000", 0.9F);
            SpannableString s2 = GameUtils.makeColoredSpan(this.getResources()
                    .getString(R.string.kampanya_pen_denetle), "#000000", 0.9F);
            SpannableString s3 = GameUtils.makeColoredSpan(this.getResources()
                    .getString(R.string.kampanya_pen_bitir), "#000000", 0.9F);
            String sayi_a = "\n( " + detay_8 + " " + this.getResources()
                    .getString(R.string.sadece_gun) + " )";
            SpannableString s_sayi_a = GameUtils.makeColoredSpan(sayi_a, "#a6001a", 0.9F);

            if (detay_8.equals("0"))
            {
                createButton.setText(TextUtils.concat(s1));
                checkButton.setText(TextUtils.concat(s2));
                finishButton.setText(TextUtils.concat(s3));
                createButton.setAlpha(1.0F);
                checkButton.setAlpha(1.0F);
                finishButton.setAlpha(1.0F);
                createButton.setEnabled(true);
                checkButton.setEnabled(true);
                finishButton.setEnabled(true);
            }
            else
            {
                createButton.setText(TextUtils.concat(s1, s_sayi_a));
                checkButton.setText(TextUtils.concat(s2, s_sayi_a));
                finishButton.setText(TextUtils.concat(s3, s_sayi_a));
                createButton.setAlpha(0.4F);
                checkButton.setAlpha(0.4F);
                finishButton.setAlpha(0.4F);
                createButton.setEnabled(false);
                checkButton.setEnabled(false);
                finishButton.setEnabled(false);
            }

            if (durum.equals("1"))
            {
                outputLayout.setEnabled(false);
                outputLayout.setVisibility(View.GONE);
                createButton.setVisibility(View.GONE);
                checkButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.VISIBLE);
                updateSummary("TOPLA", paratoplam_7, coin_4, verim_5);
            }
            else
            {
                outputLayout.setEnabled(true);
                outputLayout.setVisibility(View.VISIBLE);
                createButton.setVisibility(View.VISIBLE);
                checkButton.setVisibility(View.GONE);
                finishButton.setVisibility(View.GONE);
                updateSummary("aa", "aa", "aa", "aa");
            }
        }
        catch (Exception e) {GameUtils.logError(e.getMessage());}
    }

    /**
     * Writes one string with apply(), which updates the in-memory preferences at once, so a
     * refreshButtons call right after sees the new value before the disk write finishes.
     */
    public final void savePreference(final String key, final String value)
    {
        try
        {
            SharedPreferences dosya_ktp33 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            SharedPreferences.Editor et = dosya_ktp33.edit();
            et.putString(key, value);
            et.apply();
        }
        catch (Exception e) {GameUtils.logError(e.getMessage());}
    }

    /**
     * Days times the summed cost of the ticked options. For example, boxes 1 and 3 with spinner
     * position 1 give 20 * (116853 + 167315) = 5,683,360. The int sum peaks at 421007 and sure is
     * widened to long before the product, so the all-options, 60-day case of 25,260,420 fits. A
     * missing view or no selection (position -1 is out of bounds) returns 0.
     */
    public final long calculateCost()
    {
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;
        int sure = 0;
        try
        {
            String s_b0 = checkedFlag(checkBox1);
            String s_b1 = checkedFlag(checkBox2);
            String s_b2 = checkedFlag(checkBox3);
            sure = multipliers[spinner.getSelectedItemPosition()];
            if (s_b0.equals("1")) {c1 = amounts[0];}
            if (s_b1.equals("1")) {c2 = amounts[1];}
            if (s_b2.equals("1")) {c3 = amounts[2];}
        }
        catch (Exception ignored) {return 0L;}
        return (long) sure * (c1 + c2 + c3);
    }


    /**
     * Opens the game screen through GameUtils.launchActivity instead of calling super, so the
     * default back handling is not run here.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        }
        catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    @Override
    public void onClick(View view)
    {
        // Button ids are compared one by one; a view matching none of them does nothing.
        if (view.getId() == R.id.xml_kamp9524_btn_geri)
        {
            try
            {
                if (SystemClock.elapsedRealtime() -lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
            catch (Exception e) {GameUtils.logError(e.getMessage());}
        }
        else if (view.getId() == R.id.xml_kamp9524_btn_olustur)
        {
            try
            {
                if (SystemClock.elapsedRealtime() -lastClickTime < 900){return;}
                lastClickTime = SystemClock.elapsedRealtime();
                boolean is_success = false;
                try
                {
                    GameHelper msg = new GameHelper(this);
                    String message = "";
                    String s_b00 = checkedFlag(checkBox1);
                    String s_b11 = checkedFlag(checkBox2);
                    String s_b22 = checkedFlag(checkBox3);

                    // At least one option must be ticked; otherwise the kampanya_pen_msg1 text is
                    // shown and nothing is saved.
                    if (s_b00.equals("1") || s_b11.equals("1") || s_b22.equals("1"))
                    {
                        SharedPreferences dosya_ktp223 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

                        // A stored balance that is not a number makes parseLong throw; the inner
                        // catch logs it and no toast is shown.
                        long toplam_para = Long.parseLong(dosya_ktp223.getString("oyuncu_toplam_para", "0"));
                        long paratoplam_nw = toplam_para -calculateCost();
                        // The result must be strictly above zero, so a balance exactly equal to
                        // the cost is refused with yetersiz_bakiye.
                        if (paratoplam_nw > 0)
                        {
                            int secilen_gun = multipliers[spinner.getSelectedItemPosition()];
                            String kotnum = String.valueOf(GameUtils.randomInRange(3, 6));
                            String verim = String.valueOf(GameUtils.randomInRange(3, 6));
                            long totalProfit = 0L;
                            if (s_b00.equals("1")) {totalProfit +=GameUtils.randomInRange(90_000, 230_000);}
                            if (s_b11.equals("1")) {totalProfit+= GameUtils.randomInRange(90_000, 230_000);}
                            if (s_b22.equals("1")) {totalProfit +=GameUtils.randomInRange(90_000, 230_000);}
                            // Together with the leading "1#", this produces slot 1 = days, slot 2
                            // = kotnum, slot 3 = totalProfit, slot 4 = "0" as the money counter
                            // and slot 5 = verim. refreshButtons then shows slot 2 as stars, and
                            // because slot 5 is not "0" it disables the buttons with that number
                            // as days.
                            String detay = secilen_gun + "#" + kotnum + "#" + totalProfit + "#0" + "#" + verim + "#0#0";

                            // The state is saved before the balance, and both before
                            // refreshButtons, which reads them back.
                            savePreference("kampanya_durum", "1#" + detay);
                            savePreference("oyuncu_toplam_para", String.valueOf(paratoplam_nw));
                            refreshButtons();
                            message = this.getResources().getString(R.string.kampanya_pen_msg2);
                            is_success = true;
                        }
                        else {message = this.getResources().getString(R.string.yetersiz_bakiye);}
                    }
                    else {message = this.getResources().getString(R.string.kampanya_pen_msg1);}
                    msg.showMessageToast(message, is_success);
                }
                catch (Exception e) {GameUtils.logError(e.getMessage());}
            }
            catch (Exception e) {GameUtils.logError(e.getMessage());}
        }
        else if (view.getId() == R.id.xml_kamp9524_btn_denetle)
        {
            try
            {
                if (SystemClock.elapsedRealtime() -lastClickTime < 900) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    SharedPreferences dosya_ktp24 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String s_durum = dosya_ktp24.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

                    // Reads slot 2 (star level) and slot 4 (money counter) of the running
                    // campaign; either one being non-numeric makes the parse below throw, and
                    // nothing is saved.
                    String verim_s5 = GameUtils.splitHash(s_durum, 2);
                    String paratoplam_s7 = GameUtils.splitHash(s_durum, 4);
                    // Slot 4 grows by randomInRange(1_000_000, 2_000_000) and slot 2 by
                    // randomInRange(3, 6), while slot 5 is overwritten. For example, slot 2 "4"
                    // and slot 4 "0" with draws of 3 and 1500000 become "7" and "1500000".
                    int random_gelir = GameUtils.randomInRange(1_000_000, 2_000_000);
                    long paratoplam_upg = random_gelir +Long.parseLong(paratoplam_s7);
                    int verim_upg = Integer.parseInt(verim_s5) + GameUtils.randomInRange(3, 6);
                    // The new slot 5 is at least 5 and so never "0", so refreshButtons disables
                    // the three buttons again with this value as days.
                    int detay_upg = GameUtils.randomInRange(5, 9);

                    // The replaceSplitItem calls are nested, each working on the previous result,
                    // so slots 2, 4 and 5 are replaced in turn on a single string.
                    String s_nw = GameUtils.replaceSplitItem(5, GameUtils.replaceSplitItem(4, GameUtils
                                    .replaceSplitItem(2, s_durum, "#", String.valueOf(verim_upg)),
                            "#", String.valueOf(paratoplam_upg)), "#", String.valueOf(detay_upg));

                    savePreference("kampanya_durum", s_nw);
                    refreshButtons();
                    GameHelper msg = new GameHelper(this);
                    msg.showMessageToast(this.getResources()
                            .getString(R.string.kampanya486145_h1) + "\n" + GameUtils.formatSignedThousands
                            (String.valueOf(random_gelir)) + " " + currencySymbol, true);
                }
                catch (Exception e) { GameUtils.logError(e.getMessage());}
            }
            catch (Exception e) {GameUtils.logError(e.getMessage());}
        }
        else if (view.getId() == R.id.xml_kamp9524_btn_bitir)
        {
            try
            {
                if (SystemClock.elapsedRealtime() -lastClickTime < 900) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    SharedPreferences dosya_ktp25 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String toplam_paraim = dosya_ktp25.getString("oyuncu_toplam_para", "0");
                    String s_durum = dosya_ktp25.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

                    // Pays slot 4 into the balance; for example, a balance of 500000 and slot 4 of
                    // 1500000 give 2000000.
                    String paratoplam_s7 = GameUtils.splitHash(s_durum, 4);
                    long paratoplam_update = Long.parseLong(toplam_paraim) + Long.parseLong(paratoplam_s7);
                    // Reset string: slot 0 "0" brings back the creation layout, while slot 5 gets
                    // randomInRange(23, 30), which keeps the buttons disabled with that day count.
                    String s_nw = "0#0#0#0#0" + "#" + GameUtils.randomInRange(23, 30)  + "#0#0";
                    savePreference("kampanya_durum", s_nw);
                    savePreference("oyuncu_toplam_para", String.valueOf(paratoplam_update));
                    refreshButtons();
                    GameHelper msg = new GameHelper(this);
                    msg.showMessageToast(this.getResources()
                            .getString(R.string.kampanya486145_h2) + "\n" + GameUtils
                            .formatSignedThousands(paratoplam_s7) + " " + currencySymbol, true);
                }
                catch (Exception e) {GameUtils.logError(e.getMessage());}
            }
            catch (Exception e) {GameUtils.logError(e.getMessage());}
        }
    }
}
