/*
 * Runs a prison-management screen whose whole state lives in one '#'-separated string,
 * "hapis_durum", in a private SharedPreferences file, next to the player's money in
 * "oyuncu_toplam_para". onCreate applies the saved language, binds the views and routes every
 * button to onClick, then updateUI redraws the main panel from the stored fields. Two full-screen
 * dialogs render their upgrade rows through handleUpgrade ("SPAN1" for four rows, "SPAN2" for five
 * through bindUpgradeButton). The "AA" path of handleUpgrade deducts money, increments one field,
 * saves both values with savePref, then redraws the open dialog. The balance-scale button converts
 * part of the prisoner count into money, and a static click timestamp throttles all buttons
 * together.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.HapisClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.InfoClickListener2;
import app.listeners.HapisClickListener2;
import app.listeners.HapisAltClickListener;
import app.listeners.GameUtils;
import app.listeners.HapisAttackClick;
import app.listeners.PrisonButtonClickListener;
import app.listeners.GameHelper;
import app.listeners.PrisonClickListener;
import app.listeners.HapisClickListener3;
import app.listeners.MessageDialogFactory;
import app.listeners.HapisClickListener4;
import app.listeners.DelayedDismissClickListener;
import app.listeners.HapisUpdateClickListener;
import app.listeners.ThrottledInfoClickListener;
import app.listeners.PolisActionListener;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

public class Activity_hapis extends BaseActivity implements View.OnClickListener {

    /**
     * Public constant with the value 0; nothing in this class reads it.
     */
    public static final int ZERO = 0;
    /**
     * Four image buttons handled in onClick: back, top-right (opens "Activity_polis"), the
     * balance-scale action and the income dialog. updateUI disables and hides the scale and income
     * buttons whenever field 12 of the state is not "0".
     */
    public ImageButton xml_prison711375_btn_geri,xml_prison711375_btn_sag_ust,xml_prison711375_btn_terazi,xml_prison711375_btn_ucret;
    /**
     * Four text buttons: az1 and az2 open the two upgrade dialogs, while az3 and az4 are disabled
     * in onCreate and their click branches only log a marker.
     */
    public Button xml_prison711375_btn_az1,xml_prison711375_btn_az2,xml_prison711375_btn_az3,xml_prison711375_btn_az4;
    /**
     * text_ust holds the static bullet list from onCreate; updateUI fully rewrites text_orta on
     * each call.
     */
    public TextView xml_prison711375_text_ust,xml_prison711375_text_orta;
    /**
     * Costs shown in the four "SPAN1" rows, kept as decimal strings and passed to
     * GameUtils.formatNegativeThousands. The index matches buttons[] and texts[] in that branch,
     * so prices[2] is shown beside the third row.
     */
    public final String[] prices = {"6422822", "5215124", "7261859", "2927399"}; // SPAN1 prices
    /**
     * Costs shown in the five "SPAN2" rows, passed one per row to bindUpgradeButton in the same
     * order as the buttons.
     */
    public final String[] upgradePrices = {"23492410", "36633710", "49524260", "87437310", "97299610"}; // SPAN2 prices
    /**
     * Currency symbol appended to amounts; updateUI overwrites it from "oyuncu_sembol", so dialogs
     * opened after onCreate show the stored symbol rather than this initial value.
     */
    public String oyna_sembol = "$";//semboller

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView below; Android throws if a window
        // feature is requested after content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reads the saved language code, falling back to "en" when none is stored; this file name
        // is the same one every other method here reads and writes.
        SharedPreferences DATA = getSharedPreferences("dat2854911639623", 0); final String secilendil = DATA.getString("oyun_ayar_dil", "en");
        // Applies the locale from e_2.d to the base resources before the layout is inflated and
        // strings are fetched. Moving this below setContentView would leave the layout text in the
        // previous language.
        final Locale locale = e_2.d(secilendil); Configuration configuration = new Configuration(); configuration.locale = locale; getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
        // The layout must be set before the findViewById calls in the next block, or each lookup
        // returns null.
        setContentView(R.layout.activity_hapis);
        //------------------------------------------------------------------------------------------------
        try{
            // Each setup block has its own try, so a failure binding one view only logs and later
            // blocks still run; if binding fails, later null views throw inside their own try
            // blocks.
            xml_prison711375_text_ust = (TextView)findViewById(R.id.xml_prison711375_text_ust); xml_prison711375_text_orta = (TextView)findViewById(R.id.xml_prison711375_text_orta);
            xml_prison711375_btn_geri = (ImageButton) findViewById(R.id.xml_prison711375_btn_geri); xml_prison711375_btn_sag_ust = (ImageButton) findViewById(R.id.xml_prison711375_btn_sag_ust);
            xml_prison711375_btn_terazi = (ImageButton) findViewById(R.id.xml_prison711375_btn_terazi); xml_prison711375_btn_ucret = (ImageButton) findViewById(R.id.xml_prison711375_btn_ucret);
            xml_prison711375_btn_az1 = (Button) findViewById(R.id.xml_prison711375_btn_az1); xml_prison711375_btn_az2 = (Button) findViewById(R.id.xml_prison711375_btn_az2);
            xml_prison711375_btn_az3 = (Button) findViewById(R.id.xml_prison711375_btn_az3); xml_prison711375_btn_az4 = (Button) findViewById(R.id.xml_prison711375_btn_az4);
            xml_prison711375_btn_geri.setOnClickListener(this); xml_prison711375_btn_sag_ust.setOnClickListener(this); xml_prison711375_btn_terazi.setOnClickListener(this); xml_prison711375_btn_ucret.setOnClickListener(this);
            // All eight buttons share this activity as listener; onClick tells them apart by view
            // id.
            xml_prison711375_btn_az1.setOnClickListener(this); xml_prison711375_btn_az2.setOnClickListener(this); xml_prison711375_btn_az3.setOnClickListener(this); xml_prison711375_btn_az4.setOnClickListener(this);
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }
        //------------------------------------------------------------------------------------------------
        try{
            // Builds four bullet lines with newlines between them but none after the last, so the
            // concatenated text has no trailing blank line.
            SpannableString start33 = GameUtils.makeColoredSpan("\u2022 "+getResources().getString(R.string.hapis613386_info1)+"\n","#000000",0.9f);//start1
            SpannableString start34 = GameUtils.makeColoredSpan("\u2022 "+getResources().getString(R.string.hapis613386_info2)+"\n","#000000",0.9f);//start2
            SpannableString start35 = GameUtils.makeColoredSpan("\u2022 "+getResources().getString(R.string.hapis613386_info3)+"\n","#000000",0.9f);//start3
            SpannableString start36 = GameUtils.makeColoredSpan("\u2022 "+getResources().getString(R.string.hapis613386_info4),"#000000",0.9f);//start4
            xml_prison711375_text_ust.setText(TextUtils.concat(start33,start34,start35,start36));
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }
        //------------------------------------------------------------------------------------------------
        try{
            // These two buttons start disabled and dimmed to 0.4 alpha, and nothing in this class
            // enables them again.
            xml_prison711375_btn_az3.setEnabled(false); xml_prison711375_btn_az4.setEnabled(false);
            xml_prison711375_btn_az3.setAlpha(0.4f); xml_prison711375_btn_az4.setAlpha(0.4f);
            SpannableString pass3 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_pe3)+"\n","#000000",0.9f);//pass1
            SpannableString pass4 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_pe4)+"\n","#000000",0.9f);//pass2
            // The same span object is concatenated into both buttons' text below; TextUtils.concat
            // copies it into new text each time.
            SpannableString gelecek = GameUtils.makeColoredSpan(getResources().getString(R.string.gelecek_info),"#a02128",0.7f);//gelecek
            xml_prison711375_btn_az3.setText(TextUtils.concat(pass3,gelecek)); xml_prison711375_btn_az4.setText(TextUtils.concat(pass4,gelecek));
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }
        //------------------------------------------------------------------------------------------------

        updateUI();
    }

    /**
     * Rereads the state every call instead of caching it, so it reflects whatever savePref last
     * stored; onCreate and the balance-scale action both call it.
     */
    public final void updateUI(){
        try{
        SharedPreferences DATA = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
        // Refreshes the shared symbol field that handleUpgrade and bindUpgradeButton use when
        // formatting prices.
        oyna_sembol = DATA.getString("oyuncu_sembol", "$");//semboller
        // The default holds 15 fields, all "0" except field 2, which is "100"; a fresh install
        // therefore shows 0 / 0 and %100.
        final String prison_durum = DATA.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");//0#1#2#3#4#5#6#7#8#9#10#11#12#13#14
        // Fields 0, 1 and 2 feed the "[ a / b ]" count and the percentage shown below; splitHash
        // takes the item at the given zero-based index.
        final String prison_mevcut = GameUtils.splitHash(prison_durum, 0);final String prison_mevcut_toplam = GameUtils.splitHash(prison_durum, 1); final String saglik = GameUtils.splitHash(prison_durum, 2);
        // Field 12 chooses the layout branch below, and field 13 is the amount shown in the
        // alternate branch.
        final String adam_aldi = GameUtils.splitHash(prison_durum, 12);final String guvenlik = GameUtils.splitHash(prison_durum, 13);

        // Only the exact string "0" counts as the normal state; any other value, including an
        // empty field, goes to the else branch.
        if(adam_aldi.equals("0")){
            // Enabling, full alpha and VISIBLE are all set here because the else branch changes
            // all three, and updateUI can run again after either branch.
            xml_prison711375_btn_az1.setEnabled(true); xml_prison711375_btn_az2.setEnabled(true); xml_prison711375_btn_ucret.setEnabled(true); xml_prison711375_btn_terazi.setEnabled(true);
            xml_prison711375_btn_az1.setAlpha(1f); xml_prison711375_btn_az2.setAlpha(1f); xml_prison711375_btn_ucret.setAlpha(1f); xml_prison711375_btn_terazi.setAlpha(1f);
            xml_prison711375_btn_az1.setVisibility(View.VISIBLE); xml_prison711375_btn_az2.setVisibility(View.VISIBLE); xml_prison711375_btn_ucret.setVisibility(View.VISIBLE); xml_prison711375_btn_terazi.setVisibility(View.VISIBLE);
            SpannableString baslik = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_ekran1),"#000000",0.9f);//baslik1
            SpannableString baslik2 = GameUtils.makeColoredSpan("\n"+getResources().getString(R.string.hapis613386_ekran2),"#000000",0.9f);//baslik2
            // GameUtils.formatThousands gets the raw field strings, so digit grouping is applied
            // there; e.g. fields 0 and 1 of "3" and "10" display as "[ 3 / 10 ]".
            SpannableString mevcuttop = GameUtils.makeColoredSpan("[ "+GameUtils.formatThousands(prison_mevcut)+" / "+GameUtils.formatThousands(prison_mevcut_toplam)+" ]","#154889",0.9f);//mevcut
            // The percent sign goes before the value, so a stored 100 displays as "%100".
            SpannableString durum = GameUtils.makeColoredSpan("%"+saglik,"#7b5141",0.9f);//durum
            xml_prison711375_text_orta.setText(TextUtils.concat(baslik,mevcuttop,baslik2,durum));
        }else{
            xml_prison711375_btn_az1.setEnabled(false); xml_prison711375_btn_az2.setEnabled(false); xml_prison711375_btn_ucret.setEnabled(false); xml_prison711375_btn_terazi.setEnabled(false);
            xml_prison711375_btn_az1.setAlpha(0.4f); xml_prison711375_btn_az2.setAlpha(0.4f); xml_prison711375_btn_ucret.setAlpha(0.4f); xml_prison711375_btn_terazi.setAlpha(0.4f);
            // GONE removes the four controls from layout entirely, unlike the 0.4 alpha, which
            // only dims them.
            xml_prison711375_btn_az1.setVisibility(View.GONE); xml_prison711375_btn_az2.setVisibility(View.GONE); xml_prison711375_btn_ucret.setVisibility(View.GONE); xml_prison711375_btn_terazi.setVisibility(View.GONE);
            // The header string is uppercased with the current default locale and followed by a
            // literal "...".
            SpannableString q2 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_ekran3).toUpperCase()+"...","#a6001a",1f);//q1
            SpannableString q3 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_aa4),"#000000",0.8f);//q2
            SpannableString q4 = GameUtils.makeColoredSpan(GameUtils.formatThousands(guvenlik)+" "+oyna_sembol,"#a6001a",0.8f);//q3
            // Each part gets its own ALIGN_CENTER span covering its full length, so each paragraph
            // it starts is centered.
            q2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0, q2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            q3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0, q3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            q4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0, q4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The double newline puts the header in its own paragraph, separate from q3 and q4,
            // which share one line.
            xml_prison711375_text_orta.setText(TextUtils.concat(q2,"\n\n",q3,q4));
            // The background is changed only here; the "0" branch above does not change it.
            xml_prison711375_text_orta.setBackgroundResource(R.drawable.arkaplan_renk_selector5);
        }
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
    }//updateUI

    /**
     * Reads field index from the state and shows it in a scrollable message dialog as "[ prefix /
     * value ]" under key. Nothing in this class calls it; it is public for callers holding this
     * activity.
     */
    public final void openInfoDialog(int index, String key, String prefix) {
        try {
            SharedPreferences DATA = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            final String prison_durum = DATA.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");//0#1#2#3#4#5#6#7#8#9#10#11#12#13#14
            // If the stored string has fewer items than index, the outcome depends on
            // GameUtils.splitHash, and any exception it throws is caught and logged below.
            final String deger = GameUtils.splitHash(prison_durum, index);//deger1
            SpannableString dialogadisi = GameUtils.makeColoredSpan(key,"#154889",0.9f);//bilgi1
            SpannableString dialogdeger = GameUtils.makeColoredSpan("\n[ "+prefix+" / "+deger+" ]","#000000",0.9f);//bilgi2
            new MessageDialogFactory(Activity_hapis.this, getResources())
                    .showScrollableMessage(true, true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(),//baslik
                            new SpannableString[]{ dialogadisi,dialogdeger },//text
                            R.drawable.vektor_bilgi);//logo
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }
    }//openinfo

    /**
     * Dispatches on secim: "AA" buys one level of field index at price isimm, while "SPAN1" and
     * "SPAN2" only redraw the rows in buttons and texts. In the two redraw modes, isimm, index and
     * hapishane_guc are not read; the dialogs pass "0", 0 and a tag. An unknown secim falls
     * through the switch and does nothing.
     */
    public final void handleUpgrade(String secim,String isimm, int index, String hapishane_guc,ImageButton[] buttons, TextView[] texts, TextView textViewToAnimate) {
        try {
            SharedPreferences DATA;
            final String cokgizlivarmı; final String guc_guncel_oncesi;
            String guc_guncel_ayrintili;
            switch (secim){
                case "AA":
                    DATA = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String prison_durum4 = DATA.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");//0#1#2#3#4#5#6#7#8#9#10#11#12#13#14
                    cokgizlivarmı = prison_durum4;
                    final String oyuncu_toplam_para = DATA.getString("oyuncu_toplam_para", "0");//para
                    // Both strings must parse as longs, or the outer catch logs and nothing is
                    // saved. Example: balance "10000000" and price "6422822" leave 3577178.
                    long pricaaa = Long.parseLong(oyuncu_toplam_para) - Long.parseLong(isimm);
                    String reaaa = GameUtils.splitHash(cokgizlivarmı, index);
                    // The test is strictly greater than zero, so a purchase that would leave
                    // exactly 0 is refused; e.g. balance 500 and price 500 gives 0 and shows the
                    // insufficient-balance toast.
                    if(pricaaa>0){
                        // Increments only the chosen field and keeps the rest of the string, e.g.
                        // index 5 turns "...#3#..." into "...#4#...". No maximum is checked here;
                        // caps only take effect when the redraw below disables buttons.
                        String commcc = GameUtils.replaceSplitItem(index, cokgizlivarmı, "#", String.valueOf(Integer.parseInt(reaaa) + 1)); //index secilen index
                        // The state is saved before the money; these are two separate apply calls,
                        // not one atomic edit.
                        savePref("hapis_durum",commcc);
                        savePref("oyuncu_toplam_para",String.valueOf(pricaaa));
                        // Picks which dialog to redraw: "ADAM" redraws the four "SPAN1" rows, and
                        // any other tag redraws the five "SPAN2" rows. The recursive call rereads
                        // preferences, and apply updates the in-memory values at once, so the new
                        // count shows right away.
                        if(hapishane_guc.equals("ADAM")){
                            handleUpgrade("SPAN1","0",0,"ADAM",buttons, texts, textViewToAnimate);
                        }else{
                            handleUpgrade("SPAN2","0",0,"TEKNO",buttons, texts, textViewToAnimate);
                        }
                        // The fade animation plays only after a successful purchase, on the view
                        // chosen by the caller.
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                        textViewToAnimate.startAnimation(animation);
                    }else{ new GameHelper(Activity_hapis.this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye),false); }
                    break;
                case "SPAN1":
                    DATA = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String prison_durum0 = DATA.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");//0#1#2#3#4#5#6#7#8#9#10#11#12#13#14
                    // "SPAN1" reads fields 3 to 6, one per row, in button order.
                    guc_guncel_oncesi = GameUtils.splitHash(prison_durum0, 3);//GCO1
                    guc_guncel_ayrintili = GameUtils.splitHash(prison_durum0, 4);//GC2
                    final String lik1_sayi = GameUtils.splitHash(prison_durum0, 5);
                    final String lik2_sayi = GameUtils.splitHash(prison_durum0, 6);
                    try{
                        // Caps are 10, 50, 20 and 15 for the four rows; a row at or above its cap
                        // is disabled and dimmed. This branch never re-enables a button, so a row
                        // stays disabled for the rest of that dialog.
                        if(Integer.parseInt(guc_guncel_oncesi)>=10){ buttons[0].setEnabled(false); buttons[0].setAlpha(0.4f); }//limitlimit
                        if(Integer.parseInt(guc_guncel_ayrintili)>=50){ buttons[1].setEnabled(false); buttons[1].setAlpha(0.4f);  }//limitlimit
                        if(Integer.parseInt(lik1_sayi)>=20){ buttons[2].setEnabled(false); buttons[2].setAlpha(0.4f);  }//limitlimit
                        if(Integer.parseInt(lik2_sayi)>=15){ buttons[3].setEnabled(false); buttons[3].setAlpha(0.4f);  }//limitlimit
                        // Row labels are uppercased resource names followed by the count, e.g. a
                        // count of 3 gives "NAME (3x)".
                        SpannableString gucr1 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_e1).toUpperCase()+" ("+GameUtils.formatThousands(guc_guncel_oncesi)+"x)","#000000",0.9f); //isim1
                        SpannableString gucr2 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_e2).toUpperCase()+" ("+GameUtils.formatThousands(guc_guncel_ayrintili)+"x)","#000000",0.9f); //isim2
                        SpannableString gucr3 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_e3).toUpperCase()+" ("+GameUtils.formatThousands(lik1_sayi)+"x)","#000000",0.9f); //isim3
                        SpannableString gucr4 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_e4).toUpperCase()+" ("+GameUtils.formatThousands(lik2_sayi)+"x)","#000000",0.9f); //isim4
                        // Prices come from the prices array, not from the stored state, so they do
                        // not change as levels rise; makeRightSpan sets the alignment of the price
                        // line.
                        SpannableString gucr1a = GameUtils.makeRightSpan("\n"+GameUtils.formatNegativeThousands(prices[0])+" "+oyna_sembol,"#a02128",0.9f); //fiyat1
                        SpannableString gucr2a = GameUtils.makeRightSpan("\n"+GameUtils.formatNegativeThousands(prices[1])+" "+oyna_sembol,"#a02128",0.9f); //fiyat2
                        SpannableString gucr3a = GameUtils.makeRightSpan("\n"+GameUtils.formatNegativeThousands(prices[2])+" "+oyna_sembol,"#a02128",0.9f); //fiyat3
                        SpannableString gucr4a = GameUtils.makeRightSpan("\n"+GameUtils.formatNegativeThousands(prices[3])+" "+oyna_sembol,"#a02128",0.9f); //fiyat4
                        texts[0].setText(TextUtils.concat(gucr1,gucr1a));
                        texts[1].setText(TextUtils.concat(gucr2,gucr2a));
                        texts[2].setText(TextUtils.concat(gucr3,gucr3a));
                        texts[3].setText(TextUtils.concat(gucr4,gucr4a));
                        // Weighted sum of the four counts with weights 13, 48, 67 and 35, held in
                        // a long. Example: counts 1, 2, 0 and 3 give 13 + 96 + 0 + 105 = 214.
                        long toplam = 0;
                        toplam += Long.parseLong(guc_guncel_oncesi) * 13;
                        toplam += Long.parseLong(guc_guncel_ayrintili) * 48;
                        toplam += Long.parseLong(lik1_sayi) * 67;
                        toplam += Long.parseLong(lik2_sayi) * 35;
                        SpannableString gucr5 = GameUtils.makeColoredSpan(getResources().getString(R.string.korumalar_guc),"#000000",0.9f); //isim5
                        // The fifth text shows the fixed number before the slash and the computed
                        // sum after it, e.g. "4395 / 214".
                        SpannableString gucr5a = GameUtils.makeColoredSpan("4395 / "+toplam,"#a02128",0.9f); //fiyat5
                        texts[4].setText(TextUtils.concat(gucr5,gucr5a));
                    }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
                    break;
                case "SPAN2":
                    DATA = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String prison_durum2 = DATA.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");//0#1#2#3#4#5#6#7#8#9#10#11#12#13#14
                    // "SPAN2" reads fields 7 to 11, one per row, in button order.
                    guc_guncel_oncesi = GameUtils.splitHash(prison_durum2, 7);//GC1
                    guc_guncel_ayrintili = GameUtils.splitHash(prison_durum2, 8);//GC2
                    String lik3_sayi2 = GameUtils.splitHash(prison_durum2, 9);//G3
                    String lik4_sayi2 = GameUtils.splitHash(prison_durum2, 10);//G4
                    String lik5_sayi2 = GameUtils.splitHash(prison_durum2, 11);//G5
                    try{
                        // Caps per row are 20, 15, 10, 30 and 5, paired with upgradePrices in the
                        // same order; bindUpgradeButton enables or disables each row on its own.
                        bindUpgradeButton(buttons[0], texts[0], upgradePrices[0], guc_guncel_oncesi, 20, getResources().getString(R.string.hapis613386_n1));
                        bindUpgradeButton(buttons[1], texts[1], upgradePrices[1], guc_guncel_ayrintili, 15, getResources().getString(R.string.hapis613386_n2));
                        bindUpgradeButton(buttons[2], texts[2], upgradePrices[2], lik3_sayi2, 10, getResources().getString(R.string.hapis613386_n3));
                        bindUpgradeButton(buttons[3], texts[3], upgradePrices[3], lik4_sayi2, 30, getResources().getString(R.string.hapis613386_n4));
                        bindUpgradeButton(buttons[4], texts[4], upgradePrices[4], lik5_sayi2, 5, getResources().getString(R.string.hapis613386_n5));
                    }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
                    break;
            }//switch
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
    }//upgrade

    /**
     * Draws one "SPAN2" row: at or above maxLevel the button is disabled and only the name is
     * shown; below it the button is re-enabled and shows "name (level x)" plus the formatted
     * price.
     */
    public final void bindUpgradeButton(ImageButton button, TextView textView, String price, String level, int maxLevel, String nameplaceholder) {
        try {
            // The price span is built before the cap check even though the capped path drops it; a
            // bad price string therefore throws here before the row is touched.
            SpannableString nameee = GameUtils.makeColoredSpan(nameplaceholder,"#000000",0.9f); SpannableString priceee = GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(price)+" "+oyna_sembol,"#a02128",0.9f);
            // The comparison is >=, so level 5 with maxLevel 5 already counts as capped. A
            // non-numeric level throws NumberFormatException, which is logged, and the row stays
            // unchanged.
            if (Integer.parseInt(level) >= maxLevel) { button.setEnabled(false); button.setAlpha(0.4f); textView.setText(TextUtils.concat(nameee)); return; }
            button.setEnabled(true); button.setAlpha(1f); SpannableString a1 = GameUtils.makeColoredSpan(nameplaceholder+" ("+GameUtils.formatThousands(level)+"x)","#000000",0.9f);
            textView.setText(TextUtils.concat(a1,priceee));
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
    }//upgradeBtn

    /**
     * Writes one string key to the shared preferences file. apply updates the in-memory value at
     * once and writes to disk in the background, so a read right after sees the new value.
     */
    public final void savePref(String key, String value) {
        try {
            SharedPreferences DATA = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            SharedPreferences.Editor editor = DATA.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }//catch
    }//savePref

    /**
     * Builds the four-row upgrade dialog; its fifth text view shows the weighted total from the
     * "SPAN1" branch.
     */
    public final void showAdamDialog() {
        try {
            TextView adamcik1,adamcik2,adamcik3,adamcik4,adamcik5;ImageButton adamcikbtn1,adamcikbtn2,adamcikbtn3,adamcikbtn4;
            final Dialog dialog = new Dialog(Activity_hapis.this,R.style.Tema_Tam_Ekran); dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // setBackgroundDrawable would fail on a null window, so requireNonNull turns that case
            // into a NullPointerException that the catch below logs.
            dialog.setContentView(R.layout.custom_hapis_adam); dialog.setCancelable(true); Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            adamcik1 = (TextView) dialog.findViewById(R.id.cus_ha5725_text_orta1); adamcik2 = (TextView) dialog.findViewById(R.id.cus_ha5725_text_orta2);
            adamcik3 = (TextView) dialog.findViewById(R.id.cus_ha5725_text_orta3); adamcik4 = (TextView) dialog.findViewById(R.id.cus_ha5725_text_orta4);
            adamcik5 = (TextView) dialog.findViewById(R.id.cus_ha5725_text_guc);
            adamcikbtn1 = (ImageButton) dialog.findViewById(R.id.cus_ha5725_btn_ekle1);
            adamcikbtn2 = (ImageButton) dialog.findViewById(R.id.cus_ha5725_btn_ekle2);
            adamcikbtn3 = (ImageButton) dialog.findViewById(R.id.cus_ha5725_btn_ekle3);
            adamcikbtn4 = (ImageButton) dialog.findViewById(R.id.cus_ha5725_btn_ekle4);
            // Order matters: handleUpgrade indexes these arrays by position, so buttons[i] must
            // line up with texts[i], and texts[4] must be the total view.
            ImageButton[] buttons = {adamcikbtn1, adamcikbtn2, adamcikbtn3, adamcikbtn4};  TextView[] texts = {adamcik1, adamcik2, adamcik3, adamcik4, adamcik5};
            // Draws the initial rows before the listeners are attached, so the dialog never shows
            // stale layout text.
            handleUpgrade("SPAN1","0",0,"ADAM",buttons,texts,adamcik1);
            // Each row's listener gets the same shared arrays plus its own text view, which the
            // "AA" path animates after a purchase.
            adamcikbtn1.setOnClickListener(new HapisClickListener(Activity_hapis.this, buttons, texts, adamcik1));
            adamcikbtn2.setOnClickListener(new HapisClickListener2(Activity_hapis.this, buttons, texts, adamcik2));
            adamcikbtn3.setOnClickListener(new HapisAltClickListener(Activity_hapis.this, buttons, texts, adamcik3));
            adamcikbtn4.setOnClickListener(new HapisAttackClick(Activity_hapis.this, buttons, texts, adamcik4));
            // The dialog is cancelable, and nothing here keeps a reference to it once it is shown.
            dialog.show();
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
    }//AdamDialog

    public final void showPolicyDialog() {
        try {
            TextView politic1,politic2,politic3,politic4,politic5;
            ImageButton politicbtn1,politicbtn2,politicbtn3,politicbtn4,politicbtn5,politicinfo1,politicinfo2,politicinfo3,politicinfo4,politicinfo5;
            final Dialog dialog = new Dialog(Activity_hapis.this,R.style.Tema_Tam_Ekran); dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_hapis_politika); dialog.setCancelable(true); Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //------------------------------------------------------------------------------------
            politic1 = (TextView) dialog.findViewById(R.id.cus_hapis596187511_orta1); politic2 = (TextView) dialog.findViewById(R.id.cus_hapis596187511_orta2);
            politic3 = (TextView) dialog.findViewById(R.id.cus_hapis596187511_orta3); politic4 = (TextView) dialog.findViewById(R.id.cus_hapis596187511_orta4);
            politic5 = (TextView) dialog.findViewById(R.id.cus_hapis596187511_orta5);
            //------------------------------------------------------------------------------------
            politicbtn1 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_ekle1);
            politicbtn2 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_ekle2);
            politicbtn3 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_ekle3);
            politicbtn4 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_ekle4);
            politicbtn5 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_ekle5);
            //------------------------------------------------------------------------------------
            politicinfo1 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_info1);
            politicinfo2 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_info2);
            politicinfo3 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_info3);
            politicinfo4 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_info4);
            politicinfo5 = (ImageButton) dialog.findViewById(R.id.cus_hapis596187511_btn_info5);
            //------------------------------------------------------------------------------------
            ImageButton[] buttons = {politicbtn1, politicbtn2, politicbtn3,politicbtn4,politicbtn5};
            TextView[] texts = {politic1,politic2,politic3,politic4,politic5};
            // Initial draw of the five "SPAN2" rows through bindUpgradeButton, before any listener
            // can change them.
            handleUpgrade("SPAN2","0",0,"TEKNO",buttons,texts,politic1);
            politicbtn1.setOnClickListener(new PrisonButtonClickListener(Activity_hapis.this, buttons, texts, politic1));
            politicbtn2.setOnClickListener(new PrisonClickListener(Activity_hapis.this, buttons, texts, politic2));
            politicbtn3.setOnClickListener(new HapisClickListener3(Activity_hapis.this, buttons, texts, politic3));
            politicbtn4.setOnClickListener(new HapisClickListener4(Activity_hapis.this, buttons, texts, politic4));
            politicbtn5.setOnClickListener(new HapisUpdateClickListener(Activity_hapis.this, buttons, texts, politic5));
            //------------------------------------------------------------------------------------
            politicinfo1.setOnClickListener(new ThrottledInfoClickListener(0, Activity_hapis.this));
            politicinfo2.setOnClickListener(new MultiActionClickListener(0, Activity_hapis.this));
            politicinfo3.setOnClickListener(new PolisActionListener(2, Activity_hapis.this));
            politicinfo4.setOnClickListener(new DelayedDismissClickListener(2, Activity_hapis.this));
            politicinfo5.setOnClickListener(new InfoClickListener2(Activity_hapis.this, 0));
            //------------------------------------------------------------------------------------
            dialog.show();
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
    }//politics

    /**
     * Shows the per-prisoner income estimate with the same formula the balance-scale action uses,
     * without changing any state.
     */
    public final void showIncomeDialog() {
        try {
            SharedPreferences DATA = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            final String dunya_tarihi = DATA.getString("dunya_tarih", "1");
            // This local shadows the field but reads the same key and default, so both give the
            // same symbol.
            final String oyna_sembol = DATA.getString("oyuncu_sembol", "$");//semboller
            final String prison_durum = DATA.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");//0#1#2#3#4#5#6#7#8#9#10#11#12#13#14
            final String saglik = GameUtils.splitHash(prison_durum, 2);
            // Multiplying before dividing keeps precision under integer division. Example:
            // dunya_tarih 10 and field 2 of 100 give 620/100 = 6, plus 100*124 = 12400, total
            // 12406.
            long hesaplama = (Long.parseLong(dunya_tarihi)*62/100)+(Long.parseLong(saglik)*124);
            SpannableString sals = GameUtils.makeColoredSpan("\u2022 "+getResources().getString(R.string.hapis613386_info3)+"\n","#000000",0.7f);//bilgi1
            SpannableString salss = GameUtils.makeColoredSpan("\u2022 "+getResources().getString(R.string.hapis613386_tah2)+"\n\n","#000000",0.7f);//bilgi2
            SpannableString salsss = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_tah3),"#000000",0.9f);//bilgi3
            // formatSignedThousands gets the result as a string; any parse failure above is caught
            // before the dialog opens.
            SpannableString salssss = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(hesaplama))+" "+oyna_sembol,"#317f43",0.9f);//bilgi4
            new MessageDialogFactory(Activity_hapis.this, getResources())
                    .showScrollableMessage(true, false, getResources().getString(R.string.hapis613386_tah1).toUpperCase(),//baslik
                            new SpannableString[]{sals,salss,salsss,salssss},//text
                            R.drawable.vektor_bilgi);//logo
        }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
    }//gelir

    /**
     * Does not call super, so the default back handling does not run; leaving the screen depends
     * on GameUtils.launchActivity starting the named activity.
     */
    @Override
    public final void onBackPressed() {
        try{ GameUtils.launchActivity(Activity_hapis.this,getPackageName(),"Activity_oyun_ekran"); }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
    }//onBackPressed

    @Override
    public void onClick(View v) {
        // Every branch uses the same 400 ms debounce on the static lastClickTime, so a tap on any
        // button blocks taps on all others. Example: a tap at 1000 ms sets the stamp, and a second
        // tap at 1300 ms returns at once.
        if(v.getId() == R.id.xml_prison711375_btn_geri){
            // elapsedRealtime keeps increasing even if the wall clock changes, so the interval
            // check cannot be fooled by a time change.
            try{ if(SystemClock.elapsedRealtime() - lastClickTime < 400) return; lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch   
        }else if(v.getId() == R.id.xml_prison711375_btn_sag_ust){
            try{ if(SystemClock.elapsedRealtime() - lastClickTime < 400) return; lastClickTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(Activity_hapis.this,getPackageName(),"Activity_polis");
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch  
        }else if(v.getId() == R.id.xml_prison711375_btn_terazi){
            try{ if(SystemClock.elapsedRealtime() - lastClickTime < 400) return; lastClickTime = SystemClock.elapsedRealtime();
                // Converts some of the count in field 1 into money, raising field 2 by a random
                // amount.
                try{
                    final GameHelper messagedialog = new GameHelper(Activity_hapis.this);
                    SharedPreferences DATA = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    final String dunya_tarihi = DATA.getString("dunya_tarih", "1");
                    // These locals shadow the field oyna_sembol; the symbol defaults to "$" as in
                    // updateUI.
                    final String oyna_sembol = DATA.getString("oyuncu_sembol", "$");//semboller
                    final String oyuncu_toplam_para = DATA.getString("oyuncu_toplam_para", "0");//para
                    final String prison_durum = DATA.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");//0#1#2#3#4#5#6#7#8#9#10#11#12#13#14
                    // This action reads field 1 as the count it spends, the same field shown
                    // second in updateUI's "[ a / b ]".
                    final String prison_mevcut = GameUtils.splitHash(prison_durum, 1); final String saglik = GameUtils.splitHash(prison_durum, 2);
                    // With a count of 0 or less, nothing changes and the negative toast is shown.
                    if(Long.parseLong(prison_mevcut)>0){
                        int dusenyuzde = GameUtils.randomInRange(2,5);
                        // The percentage rises by a random amount and is capped at 100 with
                        // Math.min, e.g. 98 plus 4 gives 100.
                        final String sagliksonuc = String.valueOf(Math.min(100,Integer.parseInt(saglik)+dusenyuzde));

                        int guvene = GameUtils.randomInRange(55,70);
                        // at least one prisoner per action
                        long ayul = Math.max(1L, GameUtils.percentOf(guvene,Long.parseLong(prison_mevcut)));
                        final String kontrolsonuc = String.valueOf(Long.parseLong(prison_mevcut)-ayul);

                        // Same per-unit formula as showIncomeDialog, multiplied by ayul, and it
                        // uses the percentage from before this action's increase. Example:
                        // dunya_tarih 10, field 2 of 100 and ayul 6 give 12406 * 6 = 74436.
                        long hesaplama = ((Long.parseLong(dunya_tarihi)*62/100)+(Long.parseLong(saglik)*124))*ayul;
                        final String paraa = String.valueOf(Long.parseLong(oyuncu_toplam_para)+hesaplama);

                        // The two replacements are chained, so the saved string holds both the new
                        // count in field 1 and the new percentage in field 2.
                        String comm = GameUtils.replaceSplitItem(1,prison_durum,"#",kontrolsonuc);
                        String commburda = GameUtils.replaceSplitItem(2,comm,"#",sagliksonuc);
                        // Both values must be saved before updateUI, which reads them back from
                        // preferences.
                        savePref("hapis_durum", commburda);
                        savePref("oyuncu_toplam_para", paraa);
                        updateUI();
                        // The resource string holds the literal token "11111", which is replaced
                        // with the number of units processed.
                        final String ada1String = getResources().getString(R.string.hapis613386_ada1).replace("11111",String.valueOf(ayul));
                        String ada1 = ada1String + "\n"+GameUtils.formatSignedThousands((String.valueOf(hesaplama)))+" "+oyna_sembol;
                        messagedialog.showMessageToast(ada1,true);
                    }else{
                        String ada2 = getResources().getString(R.string.hapis613386_ada2);
                        messagedialog.showMessageToast(ada2,false);
                    }
                }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch  
        }else if(v.getId() == R.id.xml_prison711375_btn_ucret){
            // Opens the read-only income estimate.
            try{ if(SystemClock.elapsedRealtime() - lastClickTime < 400) return; lastClickTime = SystemClock.elapsedRealtime();
                showIncomeDialog();
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch  
        }else if(v.getId() == R.id.xml_prison711375_btn_az1){
            try{ if(SystemClock.elapsedRealtime() - lastClickTime < 400) return; lastClickTime = SystemClock.elapsedRealtime();
                showAdamDialog();
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch  
        }else if(v.getId() == R.id.xml_prison711375_btn_az2){
            try{ if(SystemClock.elapsedRealtime() - lastClickTime < 400) return; lastClickTime = SystemClock.elapsedRealtime();
                showPolicyDialog();
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch  
        }else if(v.getId() == R.id.xml_prison711375_btn_az3){
            try{ if(SystemClock.elapsedRealtime() - lastClickTime < 400) return; lastClickTime = SystemClock.elapsedRealtime();
                // This button is disabled in onCreate, so this branch only runs if something
                // enables it; it only logs a marker.
                GameUtils.logError("333");
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch  
        }else if(v.getId() == R.id.xml_prison711375_btn_az4){
            try{ if(SystemClock.elapsedRealtime() - lastClickTime < 400) return; lastClickTime = SystemClock.elapsedRealtime();
                GameUtils.logError("444");
            }catch (Exception e){ GameUtils.logError(e.getMessage()); }//catch  
        }
    }//onClick
    /**
     * Static, so the 400 ms debounce timestamp is shared by every instance of this activity and
     * survives recreation within the process.
     */
    public static long lastClickTime;

}
