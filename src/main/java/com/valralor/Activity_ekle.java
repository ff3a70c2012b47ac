/*
 * Runs a screen where the player browses fifteen unit types, buys them in batches chosen with a
 * spinner, and upgrades unit levels, tactics and commanders. Everything is paid from a money
 * balance stored as a string in one SharedPreferences file. The field stat_id selects the unit.
 * yenile reads the stored balance, counts and level lists and redraws the main views, and every
 * successful purchase calls it so the screen matches storage. The three update methods each have
 * two modes: "SPAN" only renders a dialog's texts and buttons, while any other type makes a
 * purchase, saves it through savePreference, calls yenile and renders again in "SPAN" mode. Unit
 * counts are kept as '-'-separated lists and levels as '#'-separated lists, indexed by stat_id or
 * by a dialog slot.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler;
import app.listeners.EkleSavunmaClickListener;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MultiActionClickListener2;
import app.listeners.MultiActionClickListener3;
import app.listeners.MultiActionClickListener4;
import app.listeners.MultiActionListener;
import app.listeners.MultiTargetClickListener;
import app.listeners.MultiViewClickListener;
import app.listeners.MessageDialogFactory;

import com.bumptech.glide.RequestBuilder;

import imaging.ImageOptions;

import ui.BaseActivity;

import java.util.Locale;

/**
 * Serves as the one OnClickListener for the eight main-screen buttons and tells them apart by view
 * id in onClick; the dialog buttons get separate listener objects instead.
 */
public class Activity_ekle extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the 500 ms click guard in onClick is shared by every instance of this activity in
     * the process.
     */
    public static long lastClickTime = 0;
    public static final int unusedIndex = 0;

    public TextView text_sira,asker96157747244_text_isim,asker96157747244_text_secilen,ken79328244_text_orta;

    public ImageView foto;
    public Spinner spin;
    public ImageButton btn_geri,btn_left,btn_right,btn_seviye,btn_taktik,btn_komutan,btn_asker;
    public Button btn_baslat;

    /**
     * Batch sizes offered by the spinner. The selected position indexes this array, so its ten
     * entries must stay in step with the ten labels built in onCreate. A purchase adds
     * sayi[position] units, and that batch size times the unit's GameUtils.ARMY_COUNTS entry gives
     * the price.
     */
    public final int[] sayi={10,30,50,100,500,1000,5000,10000,40000,100000};
    /**
     * Base upgrade price for each unit type, indexed by stat_id from 0 to 14. updateSoldierButtons
     * multiplies the entry by the current level (at least 1) and adds a fixed amount.
     */
    public final String[] asker_birim_para={
            "11872515",
            "15125597",
            "19695563",
            "23257372",
            "25311364",
            "27677317",
            "29933332",
            "32454267",
            "36738934",
            "42116176",
            "46544746",
            "53721888",
            "58697738",
            "65267793",
            "73249548"
    };
    /**
     * kabile_sembol is the currency symbol added to prices; it starts as "$" and every yenile
     * reloads it from oyuncu_sembol. stat_id is the selected unit type, kept between 0 and 14 only
     * because yenile disables the arrow buttons at the ends.
     */
    public String kabile_sembol="$";public int stat_id=0;
    /**
     * Four tactic prices, shown on the tactic dialog's buttons in slot order.
     */
    public final String[] taktik_fiyatlar={"128547","98154","86157","75146"};
    /**
     * Four commander prices, shown under each commander's name in slot order.
     */
    public final String[] komutan_fiyatlar={"14372459", "21815329", "29266199", "36713069"};

    /**
     * Sets up a full-screen window in the stored language, binds the views and listeners, fills
     * the batch spinner and starts the opening fade.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws; this removes
        // the title bar and makes the window full screen.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //dil
        String dil_dizesi;
        // The stored language code, "en" by default, is applied to the base context's resources
        // before the layout is inflated. Every string resource read afterwards, including those in
        // yenile and the dialogs, therefore comes in that language.
        SharedPreferences alayarlar = this.getSharedPreferences("dat2854911639623", 0);
        dil_dizesi=alayarlar.getString("oyun_ayar_dil", "en");
        // The Locale returned by e_2.d for the stored code goes into a fresh Configuration, which
        // replaces the resource configuration below.
        Locale lokal = e_2.d(dil_dizesi);
        android.content.res.Configuration conf = new android.content.res.Configuration();
        conf.locale = lokal;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics()); setContentView(R.layout.activity_ekle);

        // Each setup block has its own try, so a failure in view lookup, spinner setup or
        // animation is logged and the later blocks still run.
        try{

            text_sira=findViewById(R.id.asker6125873522_text_sira);
            asker96157747244_text_isim=findViewById(R.id.asker6125873522_text_isim);
            asker96157747244_text_secilen=findViewById(R.id.asker6125873522_text_secilen);
            ken79328244_text_orta=findViewById(R.id.ken79328244_text_orta);
            foto=findViewById(R.id.asker6125873522_foto);
            spin =findViewById(R.id.asker6125873522_spin);
            btn_geri =findViewById(R.id.asker6125873522_btn_geri);
            btn_left =findViewById(R.id.asker6125873522_btn_left);
            btn_right =findViewById(R.id.asker6125873522_btn_right);
            btn_baslat =findViewById(R.id.asker6125873522_btn_baslat);
            btn_seviye=findViewById(R.id.ken79328244_btn_seviye);
            btn_taktik=findViewById(R.id.ken79328244_btn_taktik);
            btn_komutan=findViewById(R.id.ken79328244_btn_komutan);
            btn_asker=findViewById(R.id.ken79328244_btn_asker);

            // All main buttons share this activity as their listener; onClick tells them apart by
            // id.
            btn_geri.setOnClickListener(this);
            btn_left.setOnClickListener(this);
            btn_right.setOnClickListener(this);
            btn_baslat.setOnClickListener(this);
            btn_seviye.setOnClickListener(this);
            btn_taktik.setOnClickListener(this);
            btn_komutan.setOnClickListener(this);
            btn_asker.setOnClickListener(this);
        }
        catch (Exception e){ GameUtils.logError(e.getMessage()); }

        //spinner
        try{
            // Builds the ten display labels from sayi with thousands formatting, so each label
            // keeps the same index as its batch size in sayi.
            String[] sayi_k = {
                    GameUtils.formatThousands(String.valueOf(sayi[0])),
                    GameUtils.formatThousands(String.valueOf(sayi[1])),
                    GameUtils.formatThousands(String.valueOf(sayi[2])),
                    GameUtils.formatThousands(String.valueOf(sayi[3])),
                    GameUtils.formatThousands(String.valueOf(sayi[4])),
                    GameUtils.formatThousands(String.valueOf(sayi[5])),
                    GameUtils.formatThousands(String.valueOf(sayi[6])),
                    GameUtils.formatThousands(String.valueOf(sayi[7])),
                    GameUtils.formatThousands(String.valueOf(sayi[8])),
                    GameUtils.formatThousands(String.valueOf(sayi[9]))
            };
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item, sayi_k);
            // Dropdown rows use their own layout, while the closed spinner uses the platform item
            // layout passed to the constructor.
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            spin.setAdapter(adapter);
            // onCreate never calls yenile directly. The spinner reports its first selection once
            // it is laid out, and that callback fills the screen for the first time. Each later
            // change of batch size refreshes the screen too, because the price and the start
            // button label depend on the selection.
            spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> arg0,View arg1, int position, long id) {
                    yenile();
                }
                public void onNothingSelected(AdapterView<?> arg0) {
                    //
                }
            });
        }catch (Exception e){ GameUtils.logError(e.getMessage());}

        try{
            // Fades in the unit picture and description on first show, the same effect used when
            // switching units or buying.
            final Animation geci= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            foto.startAnimation(geci);
            asker96157747244_text_isim.startAnimation(geci);
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }

    }

    /**
     * Dispatches on view id to back navigation, unit switching, a batch purchase, one of three
     * upgrade dialogs, or the army report. Clicks that arrive less than 500 ms after the last
     * accepted one are dropped, so a double tap cannot buy twice.
     */
    @Override
    public void onClick(View v) {
        //TIKLAMAYI GEC
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
        // The time is recorded only for accepted clicks, so a burst of taps is measured from the
        // first one that got through.
        lastClickTime = SystemClock.elapsedRealtime();

        // The on-screen back button goes through onBackPressed and shares its navigation.
        if (v.getId() == R.id.asker6125873522_btn_geri) {
            onBackPressed();
        }
        else if (v.getId() == R.id.asker6125873522_btn_left) {
            try{
                final Animation geci= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                foto.startAnimation(geci);
                asker96157747244_text_isim.startAnimation(geci);
                // stat_id changes here without a bounds check; yenile disables the left button at
                // 0, and that is what keeps the index valid for the arrays read there.
                stat_id--;
                yenile();
            }catch (Exception e){ GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.asker6125873522_btn_right) {
            try{
                final Animation geci= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                foto.startAnimation(geci);
                asker96157747244_text_isim.startAnimation(geci);
                // Mirror of the left case; yenile disables this button once stat_id reaches 14.
                stat_id++;
                yenile();
            }catch (Exception e){ GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.asker6125873522_btn_baslat){
            try{
                // Buys sp units of the selected type. The price is the unit's ARMY_COUNTS entry
                // times sp, reduced by twice the unit's price level in percent. For example, an
                // entry of 200, spinner position 1 (30 units) and price level 5 give sayi_spin
                // 6000, a reduction of 10*6000/100 = 600, and a cost of 5400.
                GameHelper egalert=new GameHelper(this);
                //spinner index
                long sayi_spin=Long.parseLong(GameUtils.ARMY_COUNTS[stat_id]) * sayi[spin.getSelectedItemPosition()];
                boolean message_status =false;String message="";
                // sp is the batch size itself; sayi_spin above is its price before the discount.
                long sp=(sayi[spin.getSelectedItemPosition()]);
                if(sp>0){
                    // The balance and counts are read again from storage on every purchase rather
                    // than taken from the screen.
                    SharedPreferences alayarlar = this.getSharedPreferences("dat2854911639623", 0);
                    String ayd=alayarlar.getString("oyuncu_toplam_para","0");
                    String aybst=alayarlar.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                    String a_e=GameUtils.splitDash(aybst,stat_id);

                    // The level is doubled and multiplied by sayi_spin before dividing by 100, so
                    // the discount is truncated only once at the end. yenile computes the same
                    // product for the price it shows. At price level 10, the highest the level
                    // dialog offers, the discount is 20%.
                    long paraicin= sayi_spin - ((long) (Long.parseLong(GameUtils.splitHash((alayarlar.getString("ordu_seviye_fiyat","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0")),stat_id))*2) * sayi_spin) / (long) 100;
                    long a= Long.parseLong(ayd) - paraicin;
                    // The purchase goes through only if the balance stays strictly positive;
                    // spending exactly the whole balance is refused with the insufficient-funds
                    // message.
                    if(a>0){
                        // The new count is the stored count for this unit plus sp. The '-' list is
                        // rewritten at index stat_id and saved before the new balance.
                        long adet_ekleme= Long.parseLong(a_e)+sp;
                        savePreference("oyuncu_tum_birimler",GameUtils.replaceSplitItem(stat_id,aybst,"-",String.valueOf(adet_ekleme)));
                        savePreference("oyuncu_toplam_para",String.valueOf(a));
                        // savePreference updates the in-memory preferences at once, so yenile
                        // already sees the new count and balance.
                        yenile();
                        try{
                            final Animation geci= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                            foto.startAnimation(geci);
                            asker96157747244_text_isim.startAnimation(geci);
                        }catch (Exception e){ GameUtils.logError(e.getMessage()); }
                        // Adds the number of units bought to a stored counter through GameHelper.
                        egalert.addToStoredCounter("gorev_zep_asker", (int) sp);//gorev++
                        message_status = true;
                        // Unit types 0 to 4 use one confirmation string and types 5 to 14 another,
                        // the same split yenile uses for names and button labels. Both messages
                        // show old count > new count.
                        if(stat_id==0|| stat_id==1|| stat_id==2|| stat_id==3|| stat_id==4){
                            message = getResources().getString(R.string.asker749155152_d1) + "\n" + GameUtils.formatThousands(a_e) + " > " + GameUtils.formatThousands(String.valueOf(adet_ekleme));
                        }else{
                            message = getResources().getString(R.string.asker749155152_d2) + "\n" + GameUtils.formatThousands(a_e) + " > " + GameUtils.formatThousands(String.valueOf(adet_ekleme));
                        }
                    }else{
                        message_status =false;message = getResources().getString(R.string.yetersiz_bakiye);
                    }
                }else{
                    // A batch size that is not positive is answered with a prompt to choose a
                    // unit, and nothing is saved.
                    message_status =false;message = getResources().getString(R.string.savas_birim_sec);
                } egalert.showMessageToast(message, message_status);
            }catch (Exception e){ GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.ken79328244_btn_seviye){
            try{
                // Level-upgrade dialog for the current unit, with two slots: power level (index 0)
                // and price level (index 1). The transparent window background lets the layout's
                // own background show.
                final Dialog ayarlamadialog = new Dialog(Activity_ekle.this, R.style.Tema_Tam_Ekran);
                ayarlamadialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ayarlamadialog.setContentView(R.layout.custom_modernizasyon);
                ayarlamadialog.setCancelable(true);
                //opaklık
                ayarlamadialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView cus_asker96157747244_faz1,cus_asker96157747244_faz2;
                TextView cus_asker96157747244_detay1,cus_asker96157747244_detay2;
                Button cus_asker96157747244_btn1,cus_asker96157747244_btn2;

                cus_asker96157747244_faz1=ayarlamadialog.findViewById(R.id.cus_asker96157747244_faz1);
                cus_asker96157747244_faz2=ayarlamadialog.findViewById(R.id.cus_asker96157747244_faz2);
                cus_asker96157747244_detay1=ayarlamadialog.findViewById(R.id.cus_asker96157747244_detay1);
                cus_asker96157747244_detay2=ayarlamadialog.findViewById(R.id.cus_asker96157747244_detay2);

                cus_asker96157747244_btn1=ayarlamadialog.findViewById(R.id.cus_asker96157747244_btn1);
                cus_asker96157747244_btn2=ayarlamadialog.findViewById(R.id.cus_asker96157747244_btn2);

                // The order matters: updateSoldierButtons writes headings to text indexes 0 and 1,
                // level details to 2 and 3, and prices to buttons 0 and 1.
                Button[] asker96157747244_btn_birimler={cus_asker96157747244_btn1,cus_asker96157747244_btn2};
                TextView[] asker96157747244_text_birimler={cus_asker96157747244_faz1,cus_asker96157747244_faz2,cus_asker96157747244_detay1,cus_asker96157747244_detay2};

                // SPAN mode only renders, so the 0 and "aaa" arguments are not read here.
                updateSoldierButtons("SPAN",asker96157747244_btn_birimler,asker96157747244_text_birimler,0,"aaa");

                // Each slot button gets its own listener object, built with this activity, the
                // same two arrays and 0.
                cus_asker96157747244_btn1.setOnClickListener(new MultiActionClickListener2(this, asker96157747244_btn_birimler, asker96157747244_text_birimler, 0));

                cus_asker96157747244_btn2.setOnClickListener(new MultiActionClickListener3(this, asker96157747244_btn_birimler, asker96157747244_text_birimler, 0));

                ayarlamadialog.show();
            }catch (Exception ex){GameUtils.logError(ex.getMessage());}
        }
        else if (v.getId() == R.id.ken79328244_btn_taktik){
            try{
                // Tactic dialog with four slots backed by the four-entry ordu_taktik list; texts
                // and buttons are paired by index.
                final Dialog ayarlamadialog = new Dialog(Activity_ekle.this, R.style.Tema_Tam_Ekran);
                ayarlamadialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ayarlamadialog.setContentView(R.layout.custom_taktik);
                ayarlamadialog.setCancelable(true);
                //opaklık
                ayarlamadialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView xml_cus_taktik_e1,xml_cus_taktik_e2,xml_cus_taktik_e3,xml_cus_taktik_e4;
                Button xml_cus_taktik_b1,xml_cus_taktik_b2,xml_cus_taktik_b3,xml_cus_taktik_b4;

                xml_cus_taktik_e1=ayarlamadialog.findViewById(R.id.xml_cus_taktik_e1);
                xml_cus_taktik_e2=ayarlamadialog.findViewById(R.id.xml_cus_taktik_e2);
                xml_cus_taktik_e3=ayarlamadialog.findViewById(R.id.xml_cus_taktik_e3);
                xml_cus_taktik_e4=ayarlamadialog.findViewById(R.id.xml_cus_taktik_e4);

                //BUTONLAR
                xml_cus_taktik_b1=ayarlamadialog.findViewById(R.id.xml_cus_taktik_b1);
                xml_cus_taktik_b2=ayarlamadialog.findViewById(R.id.xml_cus_taktik_b2);
                xml_cus_taktik_b3=ayarlamadialog.findViewById(R.id.xml_cus_taktik_b3);
                xml_cus_taktik_b4=ayarlamadialog.findViewById(R.id.xml_cus_taktik_b4);

                Button[] asker59711275_btn_taktikler={xml_cus_taktik_b1,xml_cus_taktik_b2,xml_cus_taktik_b3,xml_cus_taktik_b4};
                TextView[] asker59711275_text_taktikler={xml_cus_taktik_e1,xml_cus_taktik_e2,xml_cus_taktik_e3,xml_cus_taktik_e4};

                // Render only; secilen and the price argument are read only in purchase mode.
                updateTacticButtons("SPAN",asker59711275_btn_taktikler,asker59711275_text_taktikler,0,"0");

                xml_cus_taktik_b1.setOnClickListener(new EkleSavunmaClickListener(this, asker59711275_btn_taktikler, asker59711275_text_taktikler, 0));

                xml_cus_taktik_b2.setOnClickListener(new ActionClickListener3(this, asker59711275_btn_taktikler, asker59711275_text_taktikler, 0));

                xml_cus_taktik_b3.setOnClickListener(new MultiActionClickListener4(this, asker59711275_btn_taktikler, asker59711275_text_taktikler, 0));

                xml_cus_taktik_b4.setOnClickListener(new MultiViewClickListener(this, asker59711275_btn_taktikler, asker59711275_text_taktikler, 0));

                ayarlamadialog.show();
            }
            catch (Exception ex){GameUtils.logError(ex.getMessage());}
        }

        else if (v.getId() == R.id.ken79328244_btn_komutan){
            try{
                // Commander dialog with four rank slots, plus a fifth text that shows the combined
                // effect.
                final Dialog ayarlamadialog = new Dialog(Activity_ekle.this, R.style.Tema_Tam_Ekran);
                ayarlamadialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ayarlamadialog.setContentView(R.layout.custom_komutan);
                ayarlamadialog.setCancelable(true);
                //opaklık
                ayarlamadialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ImageView xml_cus_kom_res1,xml_cus_kom_res2,xml_cus_kom_res3,xml_cus_kom_res4;
                TextView xml_cus_kom_text1,xml_cus_kom_text2,xml_cus_kom_text3,xml_cus_kom_text4,xml_cus_kom_etki;
                ImageButton xml_cus_kom_btn1,xml_cus_kom_btn2,xml_cus_kom_btn3,xml_cus_kom_btn4;

                xml_cus_kom_res1=ayarlamadialog.findViewById(R.id.xml_cus_kom_res1);
                xml_cus_kom_res2=ayarlamadialog.findViewById(R.id.xml_cus_kom_res2);
                xml_cus_kom_res3=ayarlamadialog.findViewById(R.id.xml_cus_kom_res3);
                xml_cus_kom_res4=ayarlamadialog.findViewById(R.id.xml_cus_kom_res4);
                xml_cus_kom_text1=ayarlamadialog.findViewById(R.id.xml_cus_kom_text1);
                xml_cus_kom_text2=ayarlamadialog.findViewById(R.id.xml_cus_kom_text2);
                xml_cus_kom_text3=ayarlamadialog.findViewById(R.id.xml_cus_kom_text3);
                xml_cus_kom_text4=ayarlamadialog.findViewById(R.id.xml_cus_kom_text4);
                xml_cus_kom_etki=ayarlamadialog.findViewById(R.id.xml_cus_kom_etki);

                xml_cus_kom_btn1=ayarlamadialog.findViewById(R.id.xml_cus_kom_btn1);
                xml_cus_kom_btn2=ayarlamadialog.findViewById(R.id.xml_cus_kom_btn2);
                xml_cus_kom_btn3=ayarlamadialog.findViewById(R.id.xml_cus_kom_btn3);
                xml_cus_kom_btn4=ayarlamadialog.findViewById(R.id.xml_cus_kom_btn4);

                //GLIDE
                try{
                    // Rank pictures load through Glide with the shared options and fall back to
                    // resim_hata on error. This inner try keeps an image failure from stopping the
                    // rest of the dialog setup.
                    final RequestBuilder restorez=com.bumptech.glide.Glide.with(this).load(R.drawable.rutbe_e1).apply(ImageOptions.defaultOptions());
                    restorez.error(R.drawable.resim_hata).into(xml_cus_kom_res1);
                    final RequestBuilder restorezo=com.bumptech.glide.Glide.with(this).load(R.drawable.rutbe_e2).apply(ImageOptions.defaultOptions());
                    restorezo.error(R.drawable.resim_hata).into(xml_cus_kom_res2);
                    final RequestBuilder restorezoz=com.bumptech.glide.Glide.with(this).load(R.drawable.rutbe_e3).apply(ImageOptions.defaultOptions());
                    restorezoz.error(R.drawable.resim_hata).into(xml_cus_kom_res3);
                    final RequestBuilder restorezozo=com.bumptech.glide.Glide.with(this).load(R.drawable.rutbe_e4).apply(ImageOptions.defaultOptions());
                    restorezozo.error(R.drawable.resim_hata).into(xml_cus_kom_res4);
                }catch (Exception ex){GameUtils.logError(ex.getMessage());}

                ImageButton[] asker59711275_btn_komutanlar={xml_cus_kom_btn1,xml_cus_kom_btn2,xml_cus_kom_btn3,xml_cus_kom_btn4};
                // Five texts but four buttons: updateCommanderButtons writes the slot texts to
                // indexes 0 to 3 and the combined effect to index 4.
                TextView[] asker59711275_text_komutanlar={xml_cus_kom_text1,xml_cus_kom_text2,xml_cus_kom_text3,xml_cus_kom_text4,xml_cus_kom_etki};

                updateCommanderButtons("SPAN",asker59711275_btn_komutanlar,asker59711275_text_komutanlar,0,"0");

                xml_cus_kom_btn1.setOnClickListener(new MultiActionListener(this, asker59711275_btn_komutanlar, asker59711275_text_komutanlar, 0));

                xml_cus_kom_btn2.setOnClickListener(new ClickHandler(this, asker59711275_btn_komutanlar, asker59711275_text_komutanlar, 0));

                xml_cus_kom_btn3.setOnClickListener(new MultiTargetClickListener(this, asker59711275_btn_komutanlar, asker59711275_text_komutanlar, 0));

                xml_cus_kom_btn4.setOnClickListener(new ActionClickListener2(this, asker59711275_btn_komutanlar, asker59711275_text_komutanlar, 0));

                ayarlamadialog.show();
            }
            catch (Exception ex){GameUtils.logError(ex.getMessage());}
        }

        else if (v.getId() == R.id.ken79328244_btn_asker){

            //Asker Raporu
            showArmyReport();
            //Asker Raporu End
        }
    }
    /**
     * Redraws the main screen for stat_id and the spinner selection from stored data: the arrow
     * states and position counter ("15 / " plus the 1-based position), the unit name with its
     * power and owned count, the picture, the affordable maximum, the start button with its price,
     * and the total power. Each part has its own try, so a bad stored value leaves only that part
     * with its previous content. A failure in the outer lines, such as stat_id outside the arrays
     * or no spinner selection, skips the whole redraw.
     */
    public void yenile(){
        try{
            // ybas is the undiscounted price of the selected batch, the same product as sayi_spin
            // in onClick.
            long ybas= Long.parseLong(GameUtils.ARMY_COUNTS[stat_id]) *sayi[spin.getSelectedItemPosition()];
            SharedPreferences alayarlar=this.getSharedPreferences("dat2854911639623", 0);
            kabile_sembol=alayarlar.getString("oyuncu_sembol","$");
            String ayd=alayarlar.getString("oyuncu_toplam_para","0");
            String aybpg=alayarlar.getString("ordu_seviye_guc","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String aybst=alayarlar.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String a_e=GameUtils.splitDash(aybst,stat_id);
            String a_ad_ilk=alayarlar.getString("isim_asker","HATA");
            // a_ard_sezon is this unit's power level. The price computed next is ybas minus
            // ybas*priceLevel*2/100; for example, ybas 6000 at price level 5 gives 6000 - 600 =
            // 5400, the same amount onClick charges.
            String a_ard_sezon=GameUtils.splitHash(alayarlar.getString("ordu_seviye_guc","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0"),stat_id);
            //paradan fiyat kür
            long fiyatkur=(ybas- (((ybas* (long) (Long.parseLong(GameUtils.splitHash(alayarlar.getString("ordu_seviye_fiyat","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0"),stat_id))))*2)/(long) 100));

            try{
                // The arrows are dimmed and disabled at the ends of the range 0 to 14, and that is
                // the only bound on the stat_id changes made in onClick.
                if(stat_id<=0){
                    btn_left.setEnabled(false);
                    btn_left.setAlpha(0.4f);

                }else{
                    btn_left.setEnabled(true);
                    btn_left.setAlpha(1.0f);
                }
                if(stat_id>=14){
                    btn_right.setEnabled(false);
                    btn_right.setAlpha(0.4f);

                }else{
                    btn_right.setEnabled(true);
                    btn_right.setAlpha(1.0f);
                }
                //sıra
                text_sira.setText(TextUtils.concat("15 / "+(stat_id + 1)));
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }

            //mevcut asker
            try {
                // Display names indexed by stat_id: the first five come from parts of the
                // '-'-separated isim_asker preference, and the other ten come from inventory
                // string resources.
                String[] fera={
                        GameUtils.splitDash(a_ad_ilk,0),
                        GameUtils.splitDash(a_ad_ilk,1),
                        GameUtils.splitDash(a_ad_ilk,2),
                        GameUtils.splitDash(a_ad_ilk,3),
                        GameUtils.splitDash(a_ad_ilk,4),
                        getResources().getString(R.string.savas_envanter1),
                        getResources().getString(R.string.savas_envanter2),
                        getResources().getString(R.string.savas_envanter3),
                        getResources().getString(R.string.savas_envanter4),
                        getResources().getString(R.string.savas_envanter5),
                        getResources().getString(R.string.savas_envanter6),
                        getResources().getString(R.string.savas_envanter7),
                        getResources().getString(R.string.savas_envanter8),
                        getResources().getString(R.string.savas_envanter9),
                        getResources().getString(R.string.savas_envanter10)
                };
                // The power shown is the unit's TIER_VALUES entry plus 17 per power level; for
                // example, a tier value of 100 at level 3 gives 151.
                long kopmlym= GameUtils.TIER_VALUES[stat_id];
                SpannableString bst1=GameUtils.makeColoredSpan(" ( " + GameUtils.formatSignedThousands(String.valueOf((kopmlym + (17*Long.parseLong(a_ard_sezon))))) + " )\n","#a02128",0.9f);
                SpannableString ili1=GameUtils.makeColoredSpan(getResources().getString(R.string.birimadi),"#000000",0.9f);
                SpannableString ili2=GameUtils.makeColoredSpan(getResources().getString(R.string.birimsayi),"#000000",0.9f);
                SpannableString ili3=GameUtils.makeColoredSpan(fera[stat_id],"#633517",0.9f);
                SpannableString ilf=GameUtils.makeColoredSpan(GameUtils.formatThousands(a_e)+"x","#004d33",0.9f);
                // The text reads: unit-name label, name, power in brackets, count label, then the
                // owned count followed by x.
                CharSequence fn=TextUtils.concat(ili1,ili3,bst1,ili2,ilf);
                asker96157747244_text_isim.setText(fn);
            }catch (Exception e){GameUtils.logError(e.getMessage());}

            try{
                // Picture names run from envanter_level1 to envanter_level15 for stat_id 0 to 14;
                // getIdentifier returns 0 when no drawable has that name.
                final int resourceResId = this.getResources().getIdentifier("envanter_level" + (stat_id + 1), "drawable", this.getPackageName());
                final RequestBuilder restore= com.bumptech.glide.Glide.with(this).load(resourceResId).apply(ImageOptions.defaultOptions());
                restore.error(R.drawable.resim_hata).into(foto);
            }catch (Exception e){GameUtils.logError(e.getMessage());}

            // The max label divides the balance by the unit's ARMY_COUNTS entry, subtracts 2 and
            // clamps at 0. For example, a balance of 10,000 and an entry of 200 give 50 - 2 = 48.
            // The label takes no account of batch size or discount, and an entry of 0 throws an
            // ArithmeticException, which is logged.
            try {
                //MAX
                long gt=Long.parseLong(ayd)/Long.parseLong(GameUtils.ARMY_COUNTS[stat_id])-2;if(gt<0){ gt=0; }
                String max_sayi=GameUtils.formatThousands(String.valueOf(gt));
                asker96157747244_text_secilen.setText(TextUtils.concat("( max : "+ max_sayi + " )"));
            }catch (Exception e){GameUtils.logError(e.getMessage());	}

            //buton
            try {
                // The start button shows one of two labels by unit group, split at types 0 to 4 as
                // in onClick, followed by the discounted batch price.
                SpannableString bst1=GameUtils.makeColoredSpan(getResources().getString(R.string.asker749155152_baslat1) + "\n","#000000",0.9f);
                SpannableString bst2=GameUtils.makeColoredSpan(getResources().getString(R.string.asker749155152_baslat2) + "\n","#000000",0.9f);

                SpannableString ili1=GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(fiyatkur)) + " " + kabile_sembol,"#a02128",0.9f);
                CharSequence fn;
                if(stat_id==0|| stat_id==1|| stat_id==2|| stat_id==3|| stat_id==4){
                    fn=TextUtils.concat(bst1,ili1);
                }else{
                    fn=TextUtils.concat(bst2,ili1);
                }
                btn_baslat.setText(fn);
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}

            try{
                // Total power covers every unit, not just the selected one: a score of all stored
                // counts plus a score of all power levels. showArmyReport shows the same sum.
                long hzm=GameUtils.scoreWithDefenseTable(aybst)+GameUtils.scoreWithTableL(aybpg);//Hedef güc

                SpannableString bt400=GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_hedef_guc),"#000000",0.9f);
                SpannableString ilf=GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(hzm)),"#a02128",0.9f);
                CharSequence fn=TextUtils.concat(bt400,ilf);
                ken79328244_text_orta.setText(fn);
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}
        }catch (Exception e){ GameUtils.logError(e.getMessage());}
    }

    /**
     * Handles the level dialog for the unit at stat_id. With "SPAN" it renders the texts and
     * buttons from the stored power level (ordu_seviye_guc) and price level (ordu_seviye_fiyat).
     * With any other type it buys one level: secilen 0 selects the power price, and any other
     * value the price-level price. anahtar names the preference list that gets incremented, so
     * callers must pass the key that matches secilen.
     */
    public void updateSoldierButtons(String type,Button[] asker96157747244_btn_birimler,TextView[] asker96157747244_text_birimler,int secilen,String anahtar){
        try{
            SharedPreferences alayarlar=this.getSharedPreferences("dat2854911639623", 0);
            String yd=alayarlar.getString("ordu_seviye_guc","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String yd2=alayarlar.getString("ordu_seviye_fiyat","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String a_r_sezon= GameUtils.splitHash(yd,stat_id);
            String a_r_sezon2= GameUtils.splitHash(yd2,stat_id);
            // Power-upgrade price: the unit's base price times its power level, with levels 0 and
            // 1 both counted as 1, plus a fixed amount. The next line prices the price-level
            // upgrade the same way, using the price level and a different fixed amount.
            long fiyat=Long.parseLong(asker_birim_para[stat_id])*(Math.max(1, Integer.parseInt(a_r_sezon)))+8237582;
            long fiyat2= Long.parseLong(asker_birim_para[stat_id])*(Math.max(1, Integer.parseInt(a_r_sezon2)))+15601286;
            if(type.equals("SPAN")){
                CharSequence fn;
                CharSequence fn2;
                // If this block fails, the method returns, because fn and fn2 would not be
                // definitely assigned for the lines that use them.
                try{
                    // Bonus power shown for the current power level: this unit's
                    // GameUtils.TIER_VALUES entry per level, as scoreWithTableL counts it.
                    long gme=Long.parseLong(a_r_sezon)                *GameUtils.TIER_VALUES[stat_id];
                    // itim is the discount percent the price level gives, two per level, the same
                    // factor onClick and yenile apply; for example, level 3 shows %6.
                    long itim=Long.parseLong(a_r_sezon2)                *2;
                    SpannableString bstx=GameUtils.makeColoredSpan(getResources().getString(R.string.invest_seviye),"#000000",1.0f);
                    SpannableString ilix=GameUtils.makeColoredSpan(getResources().getString(R.string.asker749155152_gelen1),"#000000",1.0f);
                    SpannableString ilix2=GameUtils.makeColoredSpan(getResources().getString(R.string.asker749155152_gelen2),"#000000",1.0f);

                    // The level counters show the caps, 20 for power and 10 for price, matching
                    // the checks below that disable the buttons.
                    SpannableString ilfx=GameUtils.makeColoredSpan("20 / " +a_r_sezon + "\n","#004d33",1.0f);SpannableString ilfb=GameUtils.makeColoredSpan("10 / " +a_r_sezon2 + "\n","#004d33",1.0f);

                    SpannableString ilfxb=GameUtils.makeColoredSpan( GameUtils.formatSignedThousands(String.valueOf(gme)),"#004d33",1.0f);
                    SpannableString ilfbb=GameUtils.makeColoredSpan("%"+itim ,"#004d33",1.0f);
                    SpannableString bstxb=GameUtils.makeColoredSpan(getResources().getString(R.string.asker59711275_yok),"#a02128",1.0f);
                    // At level 0 the detail line shows the "none" string instead of a bonus.
                    if(Integer.parseInt(a_r_sezon)>0)
                    {fn=TextUtils.concat(bstx,ilfx,ilix,ilfxb);}else{fn=TextUtils.concat(bstx,bstxb);}
                    if(Integer.parseInt(a_r_sezon2)>0)
                    {fn2=TextUtils.concat(bstx,ilfb,ilix2,ilfbb);}else{fn2=TextUtils.concat(bstx,bstxb);}
                }catch (Exception e){ GameUtils.logError(e.getMessage()); return;}
                try{
                    SpannableString bst1=GameUtils.makeColoredSpan(getResources().getString(R.string.asker749155152_a1) + "\n","#00477e",1.0f);
                    SpannableString bst2=GameUtils.makeColoredSpan(getResources().getString(R.string.asker749155152_a2) + "\n","#00477e",1.0f);
                    SpannableString bst3=GameUtils.makeColoredSpan("( "+getResources().getString(R.string.asker749155152_info1)+" )","#5c5c5b",0.8f);
                    SpannableString bst4=GameUtils.makeColoredSpan("( "+getResources().getString(R.string.asker749155152_info2)+" )","#5c5c5b",0.8f);
                    CharSequence fn1=TextUtils.concat(bst1,bst3);asker96157747244_text_birimler[0].setText(fn1);
                    CharSequence fn3=TextUtils.concat(bst2,bst4);asker96157747244_text_birimler[1].setText(fn3);
                }catch (Exception e){ GameUtils.logError(e.getMessage());}

                asker96157747244_text_birimler[2].setText(fn);asker96157747244_text_birimler[3].setText(fn2);

                // bst55 heads both enabled buttons; once a cap is reached, the MAX span replaces
                // the whole label.
                SpannableString bst55=GameUtils.makeColoredSpan(getResources().getString(R.string.sadece_baslat) + "\n","#000000",1.0f);
                SpannableString ili1=GameUtils.makeColoredSpan("MAX","#000000",1.0f);
                SpannableString ilf=GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(fiyat)) + " " + kabile_sembol,"#a6001a",0.8f);

                SpannableString bst5=GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(fiyat2)) + " " + kabile_sembol,"#a6001a",0.8f);
                // The power button stays enabled with its price up to level 19 and shows MAX,
                // disabled, from level 20. The price-level button does the same at 10.
                if(Integer.parseInt(a_r_sezon)<=19){
                    asker96157747244_btn_birimler[0].setEnabled(true);
                    asker96157747244_btn_birimler[0].setAlpha(1.0f);
                    CharSequence fnb=TextUtils.concat(bst55,ilf);asker96157747244_btn_birimler[0].setText(fnb);
                }else{
                    asker96157747244_btn_birimler[0].setEnabled(false);
                    asker96157747244_btn_birimler[0].setAlpha(0.4f);
                    CharSequence fnb=TextUtils.concat(ili1);asker96157747244_btn_birimler[0].setText(fnb);
                }
                if(Integer.parseInt(a_r_sezon2)<=9){
                    asker96157747244_btn_birimler[1].setEnabled(true);
                    asker96157747244_btn_birimler[1].setAlpha(1.0f);
                    CharSequence fnb2=TextUtils.concat(bst55,bst5);asker96157747244_btn_birimler[1].setText(fnb2);
                }else{
                    asker96157747244_btn_birimler[1].setEnabled(false);
                    asker96157747244_btn_birimler[1].setAlpha(0.4f);
                    CharSequence fnb2=TextUtils.concat(ili1);asker96157747244_btn_birimler[1].setText(fnb2);
                }
            }else{
                // Purchase mode reads the balance and the list stored under anahtar.
                try{
                    SharedPreferences alayarlar2=this.getSharedPreferences("dat2854911639623", 0);
                    String ayd=alayarlar2.getString("oyuncu_toplam_para","0");
                    String a_y_topla=alayarlar2.getString(anahtar,"0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

                    // secilen 0: güç seviyesi, diğer: fiyat seviyesi
                    long secilen_fiyat= secilen!=0 ? fiyat2 : fiyat;
                    // The balance must stay strictly positive after paying, as in every purchase
                    // on this screen.
                    long puanl=((Long.parseLong(ayd))-secilen_fiyat);

                    if(puanl>0){
                        // Raises the stat_id entry of the list under anahtar by one, then saves
                        // the list and the new balance.
                        int a_r_yeni=Integer.parseInt(GameUtils.splitHash(a_y_topla,stat_id))+1;
                        String a_y_topla_birlestir=GameUtils.replaceSplitItem(stat_id,a_y_topla,"#",String.valueOf(a_r_yeni));
                        savePreference(anahtar,a_y_topla_birlestir);
                        savePreference("oyuncu_toplam_para",String.valueOf(puanl));
                        // yenile refreshes the main screen, whose price and power depend on these
                        // levels. The dialog is then redrawn in SPAN mode, where the secilen
                        // passed is not read, and the detail text that changed fades in.
                        yenile();
                        final Animation geci= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                        if(secilen==0){
                            updateSoldierButtons("SPAN", asker96157747244_btn_birimler, asker96157747244_text_birimler, 0, "aaa");
                            asker96157747244_text_birimler[2].startAnimation(geci);
                        }else{
                            updateSoldierButtons("SPAN", asker96157747244_btn_birimler, asker96157747244_text_birimler, 1, "aaa");
                            asker96157747244_text_birimler[3].startAnimation(geci);
                        }
                    }else{
                        // With too little money nothing is saved and a failure toast is shown.
                        GameHelper yterz=new GameHelper(this);
                        yterz.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
                    }
                }catch (Exception e){ GameUtils.logError(e.getMessage());}
            }
        }catch (Exception e){ GameUtils.logError(e.getMessage());}
    }

    /**
     * SPAN shows each of the four tactic levels from ordu_taktik with the fixed prices from
     * taktik_fiyatlar. Any other type buys one level of slot secilen, parsing anahtar as the
     * price. A null type is logged and the method returns without doing anything.
     */
    public void updateTacticButtons(String type,Button[] asker59711275_btn_taktikler,TextView[] asker59711275_text_taktikler,int secilen,String anahtar){
        boolean span;
        try{ span=type.equals("SPAN"); }catch (Exception e){ GameUtils.logError(e.getMessage()); return; }
        if(span) {
            try{
                SharedPreferences alayarlar=this.getSharedPreferences("dat2854911639623", 0);
                String ayd=alayarlar.getString("ordu_taktik","0#0#0#0");
                SpannableString bst1=GameUtils.makeColoredSpan(getResources().getString(R.string.asker59711275_ta1),"#00477e",1.0f);
                SpannableString bst2=GameUtils.makeColoredSpan(getResources().getString(R.string.asker59711275_ta2),"#00477e",1.0f);
                SpannableString bst3=GameUtils.makeColoredSpan(getResources().getString(R.string.asker59711275_ta3),"#00477e",1.0f);
                SpannableString bst4=GameUtils.makeColoredSpan(getResources().getString(R.string.asker59711275_ta4),"#00477e",1.0f);
                //-----------------------SEVİYEGÜCÜ
                SpannableString bstx=GameUtils.makeColoredSpan("\n"+getResources().getString(R.string.invest_seviye),"#000000",1.0f);
                // Levels are read from the fixed slots 0 to 3 of ordu_taktik, matching text
                // indexes 0 to 3.
                SpannableString iltif=GameUtils.makeColoredSpan(GameUtils.splitHash(ayd,0)+"x","#a02128",1.0f);
                SpannableString iltih=GameUtils.makeColoredSpan(GameUtils.splitHash(ayd,1)+"x","#a02128",1.0f);
                SpannableString etitif=GameUtils.makeColoredSpan(GameUtils.splitHash(ayd,2)+"x","#a02128",1.0f);
                SpannableString etitih=GameUtils.makeColoredSpan(GameUtils.splitHash(ayd,3)+"x","#a02128",1.0f);
                //-----------------------MALİYET
                SpannableString maliyet1=GameUtils.makeColoredSpan(getResources().getString(R.string.taktik_seviye_ekle)+"\n","#000000",0.8f);
                // Buttons 0 and 1 and buttons 2 and 3 each use a heading from the same add-level
                // string resource.
                SpannableString m1=GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(taktik_fiyatlar[0]) + " " + kabile_sembol,"#a02128",0.8f);

                SpannableString m2=GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(taktik_fiyatlar[1]) + " " + kabile_sembol,"#a02128",0.8f);
                SpannableString maliyet3=GameUtils.makeColoredSpan(getResources().getString(R.string.taktik_seviye_ekle)+"\n","#000000",0.8f);
                SpannableString m3=GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(taktik_fiyatlar[2]) + " " + kabile_sembol,"#a02128",0.8f);

                SpannableString m4=GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(taktik_fiyatlar[3]) + " " + kabile_sembol,"#a02128",0.8f);

                //BİRLEŞTİR
                CharSequence fn1=TextUtils.concat(bst1,bstx,iltif);
                asker59711275_text_taktikler[0].setText(fn1);
                CharSequence fn2=TextUtils.concat(bst2,bstx,iltih);
                asker59711275_text_taktikler[1].setText(fn2);
                CharSequence fn3=TextUtils.concat(bst3,bstx,etitif);
                asker59711275_text_taktikler[2].setText(fn3);
                CharSequence fn4=TextUtils.concat(bst4,bstx,etitih);
                asker59711275_text_taktikler[3].setText(fn4);
                asker59711275_btn_taktikler[0].setText(TextUtils.concat(maliyet1,m1));
                asker59711275_btn_taktikler[1].setText(TextUtils.concat(maliyet1,m2));
                asker59711275_btn_taktikler[2].setText(TextUtils.concat(maliyet3,m3));
                asker59711275_btn_taktikler[3].setText(TextUtils.concat(maliyet3,m4));

            }catch (Exception e){ GameUtils.logError(e.getMessage());}
        }else{
            try{
                SharedPreferences alayarlar=this.getSharedPreferences("dat2854911639623", 0);
                String ayd=alayarlar.getString("oyuncu_toplam_para","0");
                String a_y_topla=alayarlar.getString("ordu_taktik","0#0#0#0");
                // secilen picks the tactic slot, 0 to 3, both in the stored list and in the text
                // array animated below.
                String a_r_sezon=GameUtils.splitHash(a_y_topla,secilen);
                // anahtar carries the price as a decimal string; a value that is not numeric
                // throws, the exception is logged, and storage stays unchanged.
                long puanl=((Long.parseLong(ayd))-(Long.parseLong(anahtar)));
                if(puanl>0){
                    String a_y_topla_birlestir=GameUtils.replaceSplitItem(secilen,a_y_topla,"#",String.valueOf(Long.parseLong(a_r_sezon)+1));
                    savePreference("ordu_taktik",a_y_topla_birlestir);
                    savePreference("oyuncu_toplam_para",String.valueOf(puanl));
                    yenile();
                    updateTacticButtons("SPAN", asker59711275_btn_taktikler, asker59711275_text_taktikler, 0, "0");
                    final Animation geci= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                    asker59711275_text_taktikler[secilen].startAnimation(geci);
                }else{
                    GameHelper egalert=new GameHelper(this);
                    egalert.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
                }
            }catch (Exception e){ GameUtils.logError(e.getMessage());}
        }
    }
    /**
     * The same two-mode pattern for commanders, whose four levels are stored '#'-separated in
     * ordu_komutan. Purchase mode uses slot stat_id2 and takes the price from anahtar.
     */
    public void updateCommanderButtons(String type, ImageButton[] asker59711275_btn_komutanlar, TextView[] asker59711275_text_komutanlar, int stat_id2, String anahtar){
        boolean span;
        try{ span=type.equals("SPAN"); }catch (Exception e){ GameUtils.logError(e.getMessage()); return; }
        if(span) {
            try{
                SharedPreferences alayarlar=this.getSharedPreferences("dat2854911639623", 0);
                // The currency symbol is read here from preferences, not from kabile_sembol.
                String ay=alayarlar.getString("oyuncu_sembol","$");
                String agd=alayarlar.getString("ordu_komutan","0#0#0#0");

                String z1=GameUtils.splitHash(agd,0);
                String z2=GameUtils.splitHash(agd,1);
                String z3=GameUtils.splitHash(agd,2);
                String z4=GameUtils.splitHash(agd,3);

                // The caps are 40, 30, 20 and 10 for slots 0 to 3, and reaching a cap disables and
                // dims that button. This pass only disables buttons and never enables one.
                if(Integer.parseInt(z1)>=40){
                    asker59711275_btn_komutanlar[0].setEnabled(false);
                    asker59711275_btn_komutanlar[0].setAlpha(0.4f);
                }
                if(Integer.parseInt(z2)>=30){
                    asker59711275_btn_komutanlar[1].setEnabled(false);
                    asker59711275_btn_komutanlar[1].setAlpha(0.4f);
                }
                if(Integer.parseInt(z3)>=20){
                    asker59711275_btn_komutanlar[2].setEnabled(false);
                    asker59711275_btn_komutanlar[2].setAlpha(0.4f);
                }
                if(Integer.parseInt(z4)>=10){
                    asker59711275_btn_komutanlar[3].setEnabled(false);
                    asker59711275_btn_komutanlar[3].setAlpha(0.4f);
                }
                SpannableString b1=GameUtils.makeColoredSpan(getResources().getString(R.string.komutan_ad1)+" (40/"+z1+")","#000000",1.0f);
                SpannableString b2=GameUtils.makeColoredSpan(getResources().getString(R.string.komutan_ad2)+" (30/"+z2+")","#000000",1.0f);
                SpannableString b3=GameUtils.makeColoredSpan(getResources().getString(R.string.komutan_ad3)+" (20/"+z3+")","#000000",1.0f);
                SpannableString b4=GameUtils.makeColoredSpan(getResources().getString(R.string.komutan_ad4)+" (10/"+z4+")","#000000",1.0f);
                SpannableString bm1=GameUtils.makeColoredSpan("\n"+  GameUtils.formatNegativeThousands(komutan_fiyatlar[0]) + " " + ay,"#a02128",0.8f);
                SpannableString bm2=GameUtils.makeColoredSpan("\n"+  GameUtils.formatNegativeThousands(komutan_fiyatlar[1]) + " " + ay,"#a02128",0.8f);
                SpannableString bm3=GameUtils.makeColoredSpan("\n"+  GameUtils.formatNegativeThousands(komutan_fiyatlar[2]) + " " + ay,"#a02128",0.8f);
                SpannableString bm4=GameUtils.makeColoredSpan("\n"+  GameUtils.formatNegativeThousands(komutan_fiyatlar[3]) + " " + ay,"#a02128",0.8f);

                CharSequence fn1=TextUtils.concat(b1,bm1);
                CharSequence fn2=TextUtils.concat(b2,bm2);
                CharSequence fn3=TextUtils.concat(b3,bm3);
                CharSequence fn4=TextUtils.concat(b4,bm4);
                asker59711275_text_komutanlar[0].setText(fn1);
                asker59711275_text_komutanlar[1].setText(fn2);
                asker59711275_text_komutanlar[2].setText(fn3);
                asker59711275_text_komutanlar[3].setText(fn4);
                // The combined effect comes from all four levels through
                // GameUtils.computeWeightedDouble. It is printed with Locale.US, so the decimal
                // separator is a point in any app language.
                double z0=GameUtils.computeWeightedDouble(agd);

                SpannableString b0=GameUtils.makeColoredSpan(getResources().getString(R.string.komutan_etki),"#000000",1.0f);
                SpannableString bt0=GameUtils.makeColoredSpan("%"+String.format(Locale.US, "%.2f",z0),"#317f43",1.0f);
                CharSequence fn0=TextUtils.concat(b0,bt0);
                asker59711275_text_komutanlar[4].setText(fn0);

            }catch (Exception e){ GameUtils.logError(e.getMessage());}
        }else{
            try{
                SharedPreferences alayarlar=this.getSharedPreferences("dat2854911639623", 0);
                String ayd=alayarlar.getString("oyuncu_toplam_para","0");
                String agd=alayarlar.getString("ordu_komutan","0#0#0#0");

                // z_adi is the current level of the chosen slot.
                String z_adi=GameUtils.splitHash(agd,stat_id2);

                // The same strictly-positive balance rule applies, with the price parsed from
                // anahtar.
                long puanl=((Long.parseLong(ayd))-(Long.parseLong(anahtar)));
                if(puanl>0){
                    // Raises the slot's level by one. Only the disabled button in SPAN mode holds
                    // the cap; this branch does not check it.
                    String a_y_topla_birlestir=GameUtils.replaceSplitItem(stat_id2,agd,"#",String.valueOf(Long.parseLong(z_adi)+1));
                    savePreference("ordu_komutan",a_y_topla_birlestir);
                    savePreference("oyuncu_toplam_para",String.valueOf(puanl));
                    yenile();
                    updateCommanderButtons("SPAN", asker59711275_btn_komutanlar, asker59711275_text_komutanlar, 0, "0");
                    final Animation geci= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                    // Fades in both the bought slot and the combined-effect line, since both
                    // change.
                    asker59711275_text_komutanlar[stat_id2].startAnimation(geci);asker59711275_text_komutanlar[4].startAnimation(geci);
                }else{
                    GameHelper egalert=new GameHelper(this);
                    egalert.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
                }
            }catch (Exception e){ GameUtils.logError(e.getMessage());}
        }
    }
    /**
     * Stores one string under key in the screen's preferences file using apply, which updates the
     * in-memory copy at once and writes to disk in the background. Callers depend on that
     * immediate update when they call yenile right after saving.
     */
    public void savePreference(String key, String value) {
        try {
            SharedPreferences preferences = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Opens a report dialog listing each of the fifteen unit types with its owned count, followed
     * by the total power. The count list needs at least fifteen '-'-separated parts and the name
     * list at least five; otherwise an index exception is logged and no dialog appears.
     */
    public void showArmyReport() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat2854911639623", 0);
            String birimler = preferences.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String birim_ad = preferences.getString("isim_asker", "HATA");
            String guc = preferences.getString("ordu_seviye_guc", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String[] dizi = birimler.split("-");
            String[] birimAdlari = birim_ad.split("-");
            SpannableString b1 = GameUtils.makeColoredSpan("• " + birimAdlari[0], "#000000", 0.9f);
            SpannableString b2 = GameUtils.makeColoredSpan("• " + birimAdlari[1], "#000000", 0.9f);
            SpannableString b3 = GameUtils.makeColoredSpan("• " + birimAdlari[2], "#000000", 0.9f);
            SpannableString b4 = GameUtils.makeColoredSpan("• " + birimAdlari[3], "#000000", 0.9f);
            SpannableString b5 = GameUtils.makeColoredSpan("• " + birimAdlari[4], "#000000", 0.9f);
            SpannableString t1 = GameUtils.makeColoredSpan( "• " + getResources().getString(R.string.savas_envanter1), "#000000", 0.9f);
            SpannableString t2 = GameUtils.makeColoredSpan( "• " + getResources().getString(R.string.savas_envanter2), "#000000", 0.9f);
            SpannableString t3 = GameUtils.makeColoredSpan( "• " + getResources().getString(R.string.savas_envanter3), "#000000", 0.9f);
            SpannableString t4 = GameUtils.makeColoredSpan( "• " + getResources().getString(R.string.savas_envanter4), "#000000", 0.9f);
            SpannableString t5 = GameUtils.makeColoredSpan( "• " + getResources().getString(R.string.savas_envanter5), "#000000", 0.9f);
            SpannableString t6 = GameUtils.makeColoredSpan( "• " + getResources().getString(R.string.savas_envanter6), "#000000", 0.9f);
            SpannableString t7 = GameUtils.makeColoredSpan( "• " + getResources().getString(R.string.savas_envanter7), "#000000", 0.9f);
            SpannableString t8 = GameUtils.makeColoredSpan( "• " + getResources().getString(R.string.savas_envanter8), "#000000", 0.9f);
            SpannableString t9 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.savas_envanter9), "#000000", 0.9f);
            SpannableString t10 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.savas_envanter10), "#000000", 0.9f);
            SpannableString i1 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[0]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i2 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[1]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i3 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[2]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i4 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[3]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i5 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[4]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i6 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[5]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i7 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[6]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i8 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[7]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i9 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[8]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i10 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[9]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i11 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[10]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i12 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[11]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i13 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[12]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i14 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[13]) + "x)\n" , "#317f43", 0.9f);
            SpannableString i15 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(dizi[14]) + "x)\n\n" , "#317f43", 0.9f);
            // The same total that yenile shows on the main screen's power line.
            long hedefGuc = GameUtils.scoreWithDefenseTable(birimler) + GameUtils.scoreWithTableL(guc);
            SpannableString sp4 = GameUtils.makeColoredSpan(getResources().getString(R.string.toplam_guc), "#000000", 1.1f);
            SpannableString sp5 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(hedefGuc)), "#a02128", 1.1f);
            // Spans are passed in display order, each name followed by its count, and the
            // fifteenth count ends with a blank line before the total.
            new MessageDialogFactory(this, getResources()).showWhiteMessage(true, getResources().getString(R.string.rapor_askeri), new SpannableString[]{b1, i1, b2, i2, b3, i3, b4, i4, b5, i5, t1, i6, t2, i7, t3, i8, t4, i9, t5, i10, t6, i11, t7, i12, t8, i13, t9, i14, t10, i15, sp4, sp5}, R.drawable.vektor_bilgi);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Back, whether from the system or from the on-screen button, opens the activity named
     * Activity_oyun_ekran through GameUtils.launchActivity; super.onBackPressed is not called, so
     * the default back handling does not run.
     */
    @Override
    public void onBackPressed() {
        try{
            GameUtils.launchActivity(this, this.getPackageName(), "Activity_oyun_ekran");
        }catch (Exception ex){GameUtils.logError(ex.getMessage());}

    }
}
