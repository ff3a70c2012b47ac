/*
 * Shows a voting screen where the user picks one of five options and one of four levels. A tap on
 * send writes a vote record and a waiting-day count into a private SharedPreferences file, then
 * redraws the screen. onCreate applies the stored language, binds the views, fills the fixed info
 * text and calls gorunurluk_ayarla. gorunurluk_ayarla rebuilds the screen from the stored record,
 * the waiting count and the 100 country entries, using getStringByName and getDetailText to turn
 * stored codes into display text. Back returns to the game screen through
 * GameUtils.launchActivity.
 */
package com.valralor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as the click listener of both buttons, so onClick dispatches on the clicked
 * view's id.
 */
public class Activity_bm extends BaseActivity implements View.OnClickListener {

    /**
     * Bound in onCreate by resource id. spSpinner1's position becomes the stored option (1 to 5),
     * spSpinner2's position picks the level value, and tv_tx1, tv_tx2 and tv_tx3 hold the header,
     * the fixed info and the vote summary.
     */
    public Spinner spSpinner1, spSpinner2; public TextView tv_tx1, tv_tx2, tv_tx3; public Button btn_send; public LinearLayout ll_out;

    public ImageButton ib_geri;

    // time of the last accepted click, used to ignore double taps
    public static long mLastClickTime = 0;

    //====================================================
    //onCreate...
    //====================================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView or Android throws, so the no-title and
        // fullscreen setup comes first.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Passes the stored oyun_ayar_dil value, defaulting to "en", to e_2.d and uses the
        // returned Locale for the configuration below.
        Locale myLocale = e_2.d(getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        // Updating the base context's resources before setContentView means the inflated layout
        // and every getString call below resolve in the chosen language.
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        this.setContentView(R.layout.activity_bm);

        //idler...
        try{

            // If any lookup or cast here throws, the remaining fields stay null; later uses of
            // them sit inside their own try blocks and are only logged.
            spSpinner1 = (Spinner) this.findViewById(R.id.sayfa_un_4217554_spin1);
            spSpinner2 = (Spinner) this.findViewById(R.id.sayfa_un_4217554_spin2);
            ll_out = (LinearLayout) this.findViewById(R.id.sayfa_un_4217554_out);
            tv_tx1 = (TextView) this.findViewById(R.id.sayfa_un_4217554_text_ust);
            tv_tx2 = (TextView) this.findViewById(R.id.sayfa_un_4217554_text_info);
            tv_tx3 = (TextView) this.findViewById(R.id.sayfa_un_4217554_text_orta);
            ib_geri = (ImageButton) this.findViewById(R.id.sayfa_un_4217554_btn_geri);
            btn_send = (Button) this.findViewById(R.id.sayfa_un_4217554_gonder);
            ib_geri.setOnClickListener(this);
            btn_send.setOnClickListener(this);

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        //Temel Bilgiler====================================================
        try{

            // Create a string with the first paragraph
            SpannableString text1 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.bm610881_info1), "#000000", 0.9f);
            // Each later bullet starts with a newline, so the concatenation gives one line per
            // bullet, all with the same colour and 0.9f arguments.
            SpannableString text2 = GameUtils.makeColoredSpan("\n\u2022 " + getResources().getString(R.string.bm610881_info2), "#000000", 0.9f);
            SpannableString text4 = GameUtils.makeColoredSpan("\n\u2022 " + getResources().getString(R.string.bm610881_ulke_poz2), "#000000", 0.9f);
            SpannableString text5 = GameUtils.makeColoredSpan("\n\u2022 " + getResources().getString(R.string.bm610881_ulke_poz3), "#000000", 0.9f);

            // Concatenate the spans
            CharSequence concatenated = TextUtils.concat(text1, text2, text4, text5);

            // Set the text to the info TextView
            tv_tx2.setText(concatenated);

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        // Draws the state-dependent parts once at startup; onClick calls it again after saving a
        // vote.
        gorunurluk_ayarla();

    }

    // Updates the screen from the stored vote state
    public final void gorunurluk_ayarla(){

        // The outer try only guards reading and splitting the record. Each section below has its
        // own try, so one failure still leaves the other sections drawn.
        try{

            //parametreler...
            SharedPreferences paylas = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // Holds the number of days before another vote is allowed; the default "0" means no
            // wait is pending.
            String OYLAMA_KONTROL = paylas.getString("sys_izin_oylama", "0");
            // The '#'-joined record written by onClick; the default starting with "YOK" stands for
            // no vote made yet.
            String BM = paylas.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            // Worked trace: after onClick writes OYLAMA#3#2#20#0#0#5#5, DURUM is OYLAMA, OYUNCU 3,
            // Z 2, GUN 20, YO 0 and HEDEF 0.
            String DURUM = GameUtils.splitHash(BM, 0);
            String OYUNCU = GameUtils.splitHash(BM, 1);
            String Z = GameUtils.splitHash(BM, 2);
            String GUN = GameUtils.splitHash(BM, 3);
            String YO = GameUtils.splitHash(BM, 4);
            String HEDEF = GameUtils.splitHash(BM, 5);

            //aciklayicilar
            try {
                // YOK shows the input area and hides the summary; OYLAMA and DEVAM do the reverse
                // and lock the inputs; any other state changes nothing here. The button state set
                // in this switch is overwritten by the sys_izin_oylama block below.
                switch (DURUM){
                    case "YOK": tv_tx3.setVisibility(View.GONE); ll_out.setVisibility(View.VISIBLE); spSpinner1.setEnabled(true); spSpinner2.setEnabled(true); btn_send.setEnabled(true);  btn_send.setAlpha(1f); break;
                    case "OYLAMA": {
                        tv_tx3.setVisibility(View.VISIBLE); ll_out.setVisibility(View.GONE); spSpinner1.setEnabled(false); spSpinner2.setEnabled(false); btn_send.setEnabled(false);  btn_send.setAlpha(0.4f);

                        // The "11111" placeholder in the string resource is replaced by OYUNCU;
                        // only this first paragraph gets the centring span below.
                        Spannable s11 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_kup2).replace("11111", OYUNCU) + "...\n\n", "#a02128", 0.9f);
                        Spannable s22 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_kup3), "#000000", 0.9f);
                        Spannable s33 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_kup4), "#000000", 0.9f);
                        Spannable s44 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_kup5), "#000000", 0.9f);
                        Spannable s55 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_kup6), "#000000", 0.9f);
                        // Z picks resource bm610881_z1 to bm610881_z5, the same labels spSpinner1
                        // lists; getStringByName returns "-" if no resource matches.
                        Spannable s66 = GameUtils.makeColoredSpan(getStringByName("bm610881_z"+Z) + "\n", "#7b5141", 0.9f);
                        Spannable s77 = GameUtils.makeColoredSpan(GUN + " " + getResources().getString(R.string.sadece_gun) + "\n", "#7b5141", 0.9f);
                        // TEKLIF takes getDetailText's non-HEDEF path: YO "0" gives the player's
                        // country from oyuncu_ulke, any other value gives field 0 of oyunULKE<YO>.
                        Spannable s88 = GameUtils.makeColoredSpan(getDetailText("TEKLIF",YO) + "\n", "#7b5141", 0.9f);
                        // Option 4 with target "0" names the player's own country. Otherwise
                        // target "0" shows the bm610881_butun_devlet text, and any other target
                        // shows field 0 of that country's entry.
                        Spannable s99 = GameUtils.makeColoredSpan(Z.equals("4") && HEDEF.equals("0") ? getDetailText("OYUNCU_ULKE_AD",HEDEF) : getDetailText("HEDEF",HEDEF), "#7b5141", 0.9f);
                        CharSequence cs22;

                        // Set paragraph alignment to center
                        s11.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The order pairs each label with its value: kup3 with the option, kup4
                        // with the days, kup5 with the YO country and kup6 with the target.
                        cs22 = TextUtils.concat(s11, s22, s66, s33, s77, s44, s88, s55, s99);
                        tv_tx3.setText(cs22);
                        break;
                    }
                    // Same summary as OYLAMA but under an uppercased kup1 heading, without the
                    // kup5/YO line, and with the player's own country in a different colour from
                    // other targets.
                    case "DEVAM":

                        try {
                            tv_tx3.setVisibility(View.VISIBLE);
                            ll_out.setVisibility(View.GONE);
                            spSpinner1.setEnabled(false);
                            spSpinner2.setEnabled(false);
                            btn_send.setEnabled(false);
                            btn_send.setAlpha(0.4f);
                            Spannable s11 = GameUtils.makeColoredSpan("••• "+getResources().getString(R.string.bm610881_kup1).toUpperCase()+" •••\n\n", "#154889", 1f);
                            Spannable s22 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_kup3), "#000000", 0.9f);
                            Spannable s33 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_kup4), "#000000", 0.9f);
                            Spannable s55 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_kup6), "#000000", 0.9f);
                            Spannable s66 = GameUtils.makeColoredSpan(getStringByName("bm610881_z"+Z) + "\n", "#7b5141", 0.9f);
                            Spannable s77 = GameUtils.makeColoredSpan(GUN + " " + getResources().getString(R.string.sadece_gun) + "\n", "#7b5141", 0.9f);
                            Spannable s99 = Z.equals("4") && HEDEF.equals("0") ? GameUtils.makeColoredSpan(getDetailText("OYUNCU_ULKE_AD", HEDEF), "#004d33", 0.9f) : GameUtils.makeColoredSpan(getDetailText("HEDEF", HEDEF), "#7b5141", 0.9f);
                            CharSequence cs22;

                            // Set paragraph alignment to center
                            s11.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            cs22 = TextUtils.concat(s11, s22, s66, s33, s77, s55, s99);
                            tv_tx3.setText(cs22);
                        }catch(Exception ff){
                            GameUtils.logError(ff.getMessage());
                        }
                        break;
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }


            //buton üzeri...
            try {
                // Runs after the switch, so a pending wait decides the button in every state. For
                // example, "31" disables it and shows the adamlar_sure text, 31 and the day word,
                // while "0" or less re-enables it with the bm610881_alan3 label. A non-numeric
                // value throws here and leaves the button as the switch set it.
                if(Integer.parseInt(OYLAMA_KONTROL) > 0) {
                    btn_send.setEnabled(false);
                    btn_send.setAlpha(.4f);
                    btn_send.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), OYLAMA_KONTROL, " ", getResources().getString(R.string.sadece_gun)));
                }else{
                    btn_send.setEnabled(true);
                    btn_send.setAlpha(1f);
                    btn_send.setText(TextUtils.concat(getResources().getString(R.string.bm610881_alan3)));
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // count AI countries that are not at 100
            try {
                // Scans oyunULKE1 to oyunULKE100 and counts entries whose field 10 is YAPAYZEKA
                // and whose field 13 is not exactly "100". OYUNCU and DURUM are reused as scratch,
                // so their record values are lost after this loop.
                int bu = 0;
                for(int i =1; i<=100; i++) {
                    String ulkeVerisi = paylas.getString("oyunULKE" + i, "");
                    OYUNCU = GameUtils.splitHash(ulkeVerisi, 10);
                    DURUM = GameUtils.splitHash(ulkeVerisi, 13);
                    if(OYUNCU.equals("YAPAYZEKA") && !DURUM.equals("100")) bu++;
                }

                //Üst...
                Spannable s11 = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_ust).toUpperCase() +"\n", "#603E31", 1f);
                Spannable s22 = GameUtils.makeColoredSpan(getResources().getString(R.string.ulkeler_sayi), "#000000", 0.9f);
                Spannable s33 = GameUtils.makeColoredSpan(String.valueOf(bu), "#a02128", 0.9f);
                // Header is the uppercased title line, then the ulkeler_sayi label, then the
                // count.
                tv_tx1.setText(TextUtils.concat(s11, s22, s33));
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            try{

                //Spinner Bilgilendirmeleri...
                List<String> categories1 = new ArrayList<>();
                // Five entries, so positions 0 to 4 become the stored option 1 to 5 in onClick and
                // match the bm610881_z1 to z5 labels in the summary.
                categories1.add(getResources().getString(R.string.bm610881_z1).toUpperCase());
                categories1.add(getResources().getString(R.string.bm610881_z2).toUpperCase());
                categories1.add(getResources().getString(R.string.bm610881_z3).toUpperCase());
                categories1.add(getResources().getString(R.string.bm610881_z4).toUpperCase());
                categories1.add(getResources().getString(R.string.bm610881_z5).toUpperCase());
                ArrayAdapter<String> veriAdaptoru1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories1);
                veriAdaptoru1.setDropDownViewResource(R.layout.aps_spinner_gri);
                spSpinner1.setAdapter(veriAdaptoru1);

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            try{

                //Spinner Bilgilendirmeleri...
                List<String> categories1 = new ArrayList<>();
                // Four entries whose positions 0 to 3 index lvl2 in onClick; an extra entry here
                // without a matching lvl2 value would make that lookup throw.
                categories1.add(getResources().getString(R.string.kampanya_pen_gun1).toUpperCase());
                categories1.add(getResources().getString(R.string.kampanya_pen_gun2).toUpperCase());
                categories1.add(getResources().getString(R.string.kampanya_pen_gun3).toUpperCase());
                categories1.add(getResources().getString(R.string.kampanya_pen_gun4).toUpperCase());
                ArrayAdapter<String> veriAdaptoru1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories1);
                veriAdaptoru1.setDropDownViewResource(R.layout.aps_spinner_gri);
                spSpinner2.setAdapter(veriAdaptoru1);

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

    }

    //====================================================
    //comboBox value...
    //====================================================
    public final String getStringByName(String stringName) {

        //value...
        String V = "-";
        try{

            //çok dillislik...
            int stringId = getResources().getIdentifier(stringName, "string", getPackageName());
            // getIdentifier returns 0 when no string has that name, and getString(0) then throws
            // Resources.NotFoundException, which is logged so V stays "-". Found text is
            // uppercased to match the spinner labels.
            V = getResources().getString(stringId).toUpperCase();

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        return V;
    }

    //====================================================
    //Ülke details...
    //====================================================
    public final String getDetailText(String DETAY, String ID){

        //details Bilgileri...
        String V = "-";
        // Any exception is swallowed without logging and V stays "-"; data is "" when the country
        // key is missing.
        try{

            //parametreler...
            SharedPreferences paylas = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

            //ülke Bilgileri...
            String data = paylas.getString("oyunULKE"+ID, "");

            // HEDEF with ID "0" gives the bm610881_butun_devlet text, and any other DETAY with "0"
            // gives the player's country from oyuncu_ulke. A non-zero ID gives field 0 of the
            // oyunULKE<ID> entry in both paths.
            if(DETAY.equals("HEDEF")) {

                if (ID.equals("0")) V = getResources().getString(R.string.bm610881_butun_devlet);
                else V = GameUtils.splitHash(data, 0);

            }else {

                if (ID.equals("0")) {
                    V = paylas.getString("oyuncu_ulke", "");
                }else{
                    V = GameUtils.splitHash(data, 0);
                }

            }

        }catch (Exception e){}

        return V;
    }

    //====================================================
    //tuşlar...
    //====================================================
    @Override
    public void onClick(View v) {

        try {

            switch (v.getId()) {
                // Both buttons share the static mLastClickTime, so a tap on either one within 500
                // ms of the last accepted tap on either is dropped.
                case R.id.sayfa_un_4217554_btn_geri: if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return; mLastClickTime = SystemClock.elapsedRealtime(); onBackPressed(); break;
                case R.id.sayfa_un_4217554_gonder: if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return; mLastClickTime = SystemClock.elapsedRealtime();

                    //paylaşımlı alan...
                    try {

                        //Pozisyon...
                        String[] lvl2 = {"10", "20", "30", "50"};
                        // A random value from GameUtils.randomInRange(1, 5), stored in the record
                        // and also added into the waiting length.
                        String BM_OYUNCU = String.valueOf(GameUtils.randomInRange(1, 5));
                        String BM_Z = String.valueOf(spSpinner1.getSelectedItemPosition() + 1);
                        // getSelectedItemPosition returns -1 when nothing is selected, which
                        // throws here. The outer catch then logs it and nothing is saved.
                        String BM_YO = lvl2[spSpinner2.getSelectedItemPosition()];
                        // days until the next vote is allowed
                        int BM_BEKLE = Integer.parseInt(BM_YO) + Integer.parseInt(BM_OYUNCU) + GameUtils.randomInRange(6, 13);
                        String BM_YURUME =  "5";
                        String BM_YORGUNLUK =  "5";
                        // Layout is OYLAMA, OYUNCU, option, level, two zero fields, then the two
                        // constant 5 fields; gorunurluk_ayarla reads index 3 as GUN, 4 as YO and 5
                        // as HEDEF.
                        String BM_DB = "OYLAMA#"+BM_OYUNCU+"#"+BM_Z+"#"+BM_YO+"#0#0#"+BM_YURUME+"#"+BM_YORGUNLUK;

                        //Paylaşımlı Alan...
                        try {
                            SharedPreferences sp = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                            SharedPreferences.Editor ed = sp.edit();
                            ed.putString("bm_durum", BM_DB);
                            // apply writes to disk in the background but updates the in-memory
                            // preferences at once, so the gorunurluk_ayarla call below already
                            // sees the new values.
                            ed.apply();
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }

                        //izin oylama
                        try {
                            SharedPreferences sp = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                            SharedPreferences.Editor ed = sp.edit();
                            // Once this is above zero, gorunurluk_ayarla keeps the send button
                            // disabled and shows the count in days.
                            ed.putString("sys_izin_oylama", String.valueOf(BM_BEKLE));
                            ed.apply();
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }

                        //view güncelleme...
                        gorunurluk_ayarla();

                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }

                    break;

            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

    }

    //====================================================
    //geri...
    //====================================================
    @Override
    public final void onBackPressed() {
        try
        {
            // Does not call super.onBackPressed, so back only starts Activity_oyun_ekran through
            // GameUtils.launchActivity.
            GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        }
        catch (Exception ed)
        {
            GameUtils.logError(ed.getMessage());
        }
    }

}
