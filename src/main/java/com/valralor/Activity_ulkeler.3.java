package com.valralor;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import app.listeners.GameUtils;
import app.listeners.MessageDialog;
import app.listeners.MissileLaunchClickListener;
import app.listeners.RecruitClickListener2;
import app.listeners.ReportDialog;

import com.bumptech.glide.Glide;

import ui.BaseActivity;
import java.util.Objects;

import imageloading.ImageOptions;

/**
 * This screen is for the country at countryIndex. Its actions read '#'-separated records from one
 * private preferences file and write changes back through savePreference.
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener
{
    public TextView headerText;
    public TextView detailText;
    public ImageButton backButton;
    public ImageButton extraButton;
    public ImageButton actionButton1;
    public ImageButton ballisticButton;
    public int countryIndex;

    public String currencySymbol = "$";

    public int countryStat3 = 50 ;
    public int countryStat4 = 50 ;
    public int countryStat5 = 50 ;
    public int countryStat6 = 10 ;



    /**
     * This shows or hides all four buttons together. Hidden buttons are also disabled and dimmed
     * to 0.4, so they stay inert if something else makes them visible. A null button throws
     * partway through, leaving the earlier ones already changed.
     */
    public static void setActionButtonsEnabled(Button b1, Button b2, Button b3, Button b4, boolean enabled) {
        try {
            if(enabled){
                b1.setVisibility(View.VISIBLE); b1.setEnabled(true); b1.setAlpha(1.0f);
                b2.setVisibility(View.VISIBLE); b2.setEnabled(true); b2.setAlpha(1.0f);
                b3.setVisibility(View.VISIBLE); b3.setEnabled(true); b3.setAlpha(1.0f);
                b4.setVisibility(View.VISIBLE); b4.setEnabled(true); b4.setAlpha(1.0f);
            } else {
                b1.setVisibility(View.GONE);    b1.setEnabled(false); b1.setAlpha(0.4f);
                b2.setVisibility(View.GONE);    b2.setEnabled(false); b2.setAlpha(0.4f);
                b3.setVisibility(View.GONE);    b3.setEnabled(false); b3.setAlpha(0.4f);
                b4.setVisibility(View.GONE);    b4.setEnabled(false); b4.setAlpha(0.4f);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    public static void setButtonState(Button b, boolean enabled, int visibility) {
        try
        {
            b.setEnabled(enabled); b.setVisibility(visibility);
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }


    public final void launchSatellite (final boolean ready, final int tipi, final Dialog d, Button b1, Button b2, long fiyat, int geriSayim) {
        try {
            // Both buttons are disabled before any work so a second tap cannot run the launch
            // twice. No path re-enables them, including the exception path; the dialog is expected
            // to close instead.
            b1.setEnabled(false); b2.setEnabled(false);

            if(ready)
            {
                String apsaj = (tipi == 1 ? getResources().getString(R.string.te_uydu_ekran1) : getResources().getString(R.string.te_uydu_ekran2));

                SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
                String oyuncu_para      = pref.getString("oyuncu_toplam_para", "0");
                String oyuncu_uydu      = pref.getString("oyuncu_uydu", "0#0#0#0#0");
                // A missing record falls back to "HATA", which is then split and rewritten like a
                // real record.
                String oyun_ulke        = pref.getString("oyunULKE" + countryIndex, "HATA");

                // Advance the country's status field; unknown values become DURUM2
                String ulkeDUR      = GameUtils.splitHash(oyun_ulke,17);
                String yeniulkeDUR  = "DURUM1";
                // DURUM1 moves to DURUM2 when the roll is 55 or below and otherwise stays DURUM1.
                // DURUM2 moves to DURUM3 only on a roll above 63. DURUM3 never changes here.
                switch (ulkeDUR)
                {
                    case "DURUM1":
                        if (GameUtils.randomInRange(1, 100) <= 55) { yeniulkeDUR = "DURUM2"; }
                        break;

                    case "DURUM2":
                        if (GameUtils.randomInRange(1, 100) > 63)  { yeniulkeDUR = "DURUM3"; } else  { yeniulkeDUR = "DURUM2"; }
                        break;

                    case "DURUM3":
                        yeniulkeDUR = "DURUM3";
                        break;

                    default:
                        yeniulkeDUR = "DURUM2";
                        break;
                }

                // Every parse runs before the first savePreference, so a non-numeric stored
                // balance throws into the outer catch and nothing is written. The balance changes
                // by fiyat exactly as passed in.
                long        yeniOyunPara        = (Long.parseLong(oyuncu_para) + fiyat);
                // Field 3 of the satellite record receives the countdown. The failure branch below
                // writes a random 5 to 15 into the same field instead.
                String      yeniOyuncuUYDU      = GameUtils.replaceSplitItem(3,oyuncu_uydu,"#", String.valueOf(geriSayim));
                String      yeniOyunULKE        = GameUtils.replaceSplitItem(17,oyun_ulke,"#", String.valueOf(yeniulkeDUR));

                //Veri Tabanini Guncelle
                savePreference("oyuncu_toplam_para",String.valueOf(yeniOyunPara));
                savePreference("oyuncu_uydu",yeniOyuncuUYDU);
                savePreference("oyunULKE" + countryIndex,yeniOyunULKE);

                // The dialog is dismissed only after all three saves, and the report has its own
                // try, so a display failure never undoes the saved state.
                d.dismiss();

                try
                {
                    SpannableString s1 = GameUtils.makeColoredSpan(apsaj + "\n","#317f43",0.8F);
                    SpannableString s2 = GameUtils.makeColoredSpan(getResources().getString(R.string.para),"#000000",0.8F);
                    SpannableString s3 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(fiyat)) + " " +this.currencySymbol,"#317f43",0.8F);

                    new ReportDialog(this, getResources()).showScrollableMessage(false,false,getResources().getString(R.string.tesis_kk2),new SpannableString[]{s1,s2,s3},R.drawable.tesis_uydu_res);
                }
                catch (Exception e) { GameUtils.logError(e.getMessage()); }
            }
            else
            {
                SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
                String oyuncu_uydu      = pref.getString("oyuncu_uydu", "0#0#0#0#0");
                // A failed launch only resets the countdown; money and country status are left
                // untouched.
                String yeniOyuncuUYDU   = GameUtils.replaceSplitItem(3,oyuncu_uydu,"#", String.valueOf(GameUtils.randomInRange (5,15)));

                savePreference("oyuncu_uydu",yeniOyuncuUYDU);

                d.dismiss();

                try
                {
                    SpannableString s1 = GameUtils.makeColoredSpan(getResources().getString(R.string.te_uydu_ekran3),"#a02128",0.8F);
                    new ReportDialog(this, getResources()).showScrollableMessage(false,true,getResources().getString(R.string.tesis_kk2),new SpannableString[]{s1},R.drawable.tesis_uydu_res);
                }
                catch (Exception e) { GameUtils.logError(e.getMessage()); }
            }

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    public final void deployAgent ()
    {
        try {
            MessageDialog m = new MessageDialog(this);

            SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
            String oyuncu_ajanlar      = pref.getString("oyuncu_ajanlar", "0");
            String oyun_ulke        = pref.getString("oyunULKE" + countryIndex, "");
            String ulke_ajanlar     = GameUtils.splitHash(oyun_ulke,18);

            if( Integer.parseInt(oyuncu_ajanlar) > 0 )
            {
                // The agent is spent before the success roll, so a failed attempt still costs one.
                // The deduction is also saved before field 18 is parsed, so a parse failure there
                // loses the agent too.
                savePreference("oyuncu_ajanlar", String.valueOf((Long.parseLong(oyuncu_ajanlar)-1)));

                // Succeeds on rolls of 41 and up; only success adds one to the country's agent
                // field 18.
                if( GameUtils.randomInRange(1, 100) > 40 )
                {
                    String yeniOUlkeData   = GameUtils.replaceSplitItem(18,oyun_ulke,"#", String.valueOf(Long.parseLong(ulke_ajanlar) + 1));

                    savePreference("oyunULKE" + countryIndex,yeniOUlkeData);
                    // The view is refreshed after the save so it reads the new agent count.
                    refreshCountryView();

                    m.showMessageToast(getResources().getString(R.string.ajan_basarili),true);

                } else { m.showMessageToast(getResources().getString(R.string.ajan_hata),false); }

            } else { m.showMessageToast(getResources().getString(R.string.aktif_ajan_yok),false); }

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    public final void showManpowerDialog ()
    {
        try {
            Dialog popUp = new Dialog(this, R.style.Tema_Tam_Ekran);
            popUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popUp.setContentView(R.layout.custom_adamlar_ekran);
            popUp.setCancelable(true);
            Objects.requireNonNull(popUp.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView headerView = (TextView) popUp.findViewById(R.id.xml_adamlar_gbb1);
            TextView valuesView = (TextView) popUp.findViewById(R.id.xml_adamlar_gbb2);
            Button actionButton = (Button) popUp.findViewById(R.id.xml_adamlar_gbb4);

            // This nested try means bad stored data only leaves the text unfilled; the dialog
            // still gets its listener and is shown.
            try {
                SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
                String dunya_tarih  = pref.getString("dunya_tarih", "1");
                String oyuncu_adamlar_yetenek  = pref.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
                String sys_izin_adamlar = pref.getString("sys_izin_adamlar", "0");

                try {
                    // This is the number of days left in a 30-step cycle. For example, if
                    // modThirty returns 12, the header shows 18.
                    int kalanGun  = 30 - GameUtils.modThirty(dunya_tarih);
                    headerView.setText(getResources().getString(R.string.adamlar_screen).replace("11111", String.valueOf(kalanGun)));
                } catch (Exception e) { GameUtils.logError(e.getMessage()); }

                try
                {
                    String oyun_ulke        = pref.getString("oyunULKE" + countryIndex,"");
                    String ulke_tesisler    = GameUtils.splitHash(oyun_ulke,3);
                    String ulke_adam        = GameUtils.splitHash(oyun_ulke,22);

                    // Multiplying before dividing keeps the integer result close. For example, 250
                    // facilities give 250*17/100 = 42, while 5 give 0.
                    long  maden_gelir     = (Long.parseLong(ulke_tesisler) * 17) / 100;
                    // The per-man yield is multiplied by the man count from field 22, then the
                    // skill bonus from oyuncu_adamlar_yetenek is added once.
                    long toplam_maden_gelir = maden_gelir * Integer.parseInt(ulke_adam) + GameUtils.scoreByMultipliersA(oyuncu_adamlar_yetenek);

                    SpannableString s1 = GameUtils.makeColoredSpan(getResources().getString(R.string.adamlar_custom_secilen),"#000000",1F);
                    SpannableString s2 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_para),"#000000",1F);
                    SpannableString s3 = GameUtils.makeColoredSpan(GameUtils.formatThousands(ulke_adam) +"x\n","#633517",1F);
                    SpannableString s4 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(toplam_maden_gelir)) + " " +this.currencySymbol,"#004d33",1F);
                    SpannableString s5 = GameUtils.makeColoredSpan("0 " +this.currencySymbol,"#a02128",1F);

                    // With no men, the computed income is replaced by the fixed "0" span s5 and
                    // sending is blocked.
                    if(Integer.parseInt(ulke_adam) > 0)
                    {
                        // A positive sys_izin_adamlar is a wait still running. It is shown on the
                        // button as a day count, and the button stays disabled until it reaches 0
                        // or below.
                        if(Integer.parseInt(sys_izin_adamlar)<=0) { actionButton.setEnabled(true); actionButton.setAlpha(1.0f); ((Button) popUp.findViewById(R.id.xml_adamlar_gbb4)).setText(TextUtils.concat(getResources().getString(R.string.adamlar_screen_btn2))); }
                        else { actionButton.setEnabled(false); actionButton.setAlpha(0.4f); ((Button) popUp.findViewById(R.id.xml_adamlar_gbb4)).setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure) + sys_izin_adamlar + " " + getResources().getString(R.string.sadece_gun))); }
                        valuesView.setText(TextUtils.concat(s1,s3,s2,s4));
                    }
                    else
                    {
                        actionButton.setEnabled(false); actionButton.setAlpha(0.4f); ((Button) popUp.findViewById(R.id.xml_adamlar_gbb4)).setText(TextUtils.concat(getResources().getString(R.string.adam_gonder_yok)));
                        valuesView.setText(TextUtils.concat(s1,s3,s2,s5));
                    }

                } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // The recruit listener is attached even when the button was left disabled.
            actionButton.setOnClickListener(new RecruitClickListener2(this,popUp));

            popUp.show();

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }



    public final void showBallisticDialog ()
    {
        try {
            Dialog popUp = new Dialog(this, R.style.Tema_Tam_Ekran);
            popUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popUp.setContentView(R.layout.custom_harekat_balistik);
            popUp.setCancelable(true);
            Objects.requireNonNull(popUp.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Spinner spinnerDongu            = popUp.findViewById(R.id.xml_pop2_balistik_spin);
            SeekBar skaraDongu              = popUp.findViewById(R.id.xml_pop2_balistik_skbar);
            ImageView dongu_bayrak          = popUp.findViewById(R.id.xml_pop2_balistik_res);
            final TextView kgbik_grafik     = popUp.findViewById(R.id.xml_pop2_balistik_t2);
            final RadioButton dongu_e1      = popUp.findViewById(R.id.xml_pop2_balistik_e1);
            final RadioButton dongu_e2      = popUp.findViewById(R.id.xml_pop2_balistik_e2);
            final RadioButton dongu_e3      = popUp.findViewById(R.id.xml_pop2_balistik_e3);
            final Button dongu_b1           = popUp.findViewById(R.id.xml_pop2_balistik_btn);

            try {
                // The three guidance options show countryStat3 to countryStat5 as percentages,
                // each 50 unless changed elsewhere.
                dongu_e1.setText(TextUtils.concat(getResources().getString(R.string.fuze_gudum1) + " ( %" + countryStat3 + " )"));
                dongu_e2.setText(TextUtils.concat(getResources().getString(R.string.fuze_gudum2) + " ( %" + countryStat4 + " )"));
                dongu_e3.setText(TextUtils.concat(getResources().getString(R.string.fuze_gudum3) + " ( %" + countryStat5 + " )"));

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
            String oyuncu_fuzeler = pref.getString("oyuncu_fuzeler", "0#0#0#0");
            String fuze_kaynak1 = GameUtils.splitHash(oyuncu_fuzeler,0);
            String fuze_kaynak2 = GameUtils.splitHash(oyuncu_fuzeler,1);
            String fuze_kaynak3 = GameUtils.splitHash(oyuncu_fuzeler,2);
            String fuze_kaynak4 = GameUtils.splitHash(oyuncu_fuzeler,3);

            String f1_str = getResources().getString(R.string.fuze_isim_kaynak1) + " (" + fuze_kaynak1 + "x)";
            String f2_str = getResources().getString(R.string.fuze_isim_kaynak2) + " (" + fuze_kaynak2 + "x)";
            String f3_str = getResources().getString(R.string.fuze_isim_kaynak3) + " (" + fuze_kaynak3 + "x)";
            String f4_str = getResources().getString(R.string.fuze_isim_kaynak4) + " (" + fuze_kaynak4 + "x)";

            String[] items = new String[] {f1_str,f2_str,f3_str,f4_str};

            ArrayAdapter<String> adaptor5 = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,items);
            adaptor5.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerDongu.setAdapter(adaptor5);
            // The seek bar stays at 0 until onItemSelected sets a max for the selected missile.
            skaraDongu.setMax(0);

            spinnerDongu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                {
                    try {
                        // Spinner position i selects drawable fuze_logo(i+1) and field i of
                        // oyuncu_fuzeler, so the order of items must match the field order 0 to 3.
                        int spinData = i+1;
                        int resID = getResources().getIdentifier("fuze_logo"+spinData , "drawable", getPackageName());

                        Glide.with (popUp.getContext()).load(resID).apply(ImageOptions.defaultOptions()).
                                                                                error(R.drawable.resim_hata).into(dongu_bayrak);

                        // Stock is re-read on every selection rather than taken from the counts
                        // built for the item labels.
                        String oyuncu_fuzeler = getSharedPreferences("dat2854911639623",Activity.MODE_PRIVATE).getString("oyuncu_fuzeler", "0#0#0#0");
                        String KazanimDurumu  = GameUtils.splitHash(oyuncu_fuzeler,i);

                        if( Integer.parseInt( KazanimDurumu ) > 0 )
                        {
                            dongu_b1.setEnabled(true); dongu_b1.setAlpha(1.0f);

                            // Progress is reset before the max changes, so an earlier selection's
                            // value is never carried over.
                            skaraDongu.setProgress(0);
                            // The seek bar is capped at 100 even with more stock. For example, 250
                            // missiles give a max of 100.
                            skaraDongu.setMax( Math.min( 100 , Integer.parseInt(KazanimDurumu) ));
                            skaraDongu.setVisibility(View.VISIBLE);

                            kgbik_grafik.setGravity(Gravity.START);
                            kgbik_grafik.setTextColor(Color.parseColor("#004d33"));
                            // The label reads max first, then the chosen amount.
                            kgbik_grafik.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + skaraDongu.getMax() + " / " + skaraDongu.getProgress()));

                            dongu_e1.setEnabled(true); dongu_e2.setEnabled(true); dongu_e3.setEnabled(true);
                            dongu_e1.setAlpha(1.0f); dongu_e2.setAlpha(1.0f); dongu_e3.setAlpha(1.0f);
                        }
                        else
                        {
                            dongu_b1.setEnabled(false); dongu_b1.setAlpha(0.4f);

                            skaraDongu.setProgress(0);
                            skaraDongu.setMax(0);
                            skaraDongu.setVisibility(View.GONE);


                            kgbik_grafik.setGravity(Gravity.CENTER_HORIZONTAL);
                            kgbik_grafik.setTextColor(Color.parseColor("#a02128"));
                            kgbik_grafik.setText(TextUtils.concat(getResources().getString(R.string.fuze_yok)));

                            dongu_e1.setEnabled(false); dongu_e2.setEnabled(false); dongu_e3.setEnabled(false);
                            dongu_e1.setAlpha(0.4f); dongu_e2.setAlpha(0.4f); dongu_e3.setAlpha(0.4f);
                        }

                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) { }
            });

            skaraDongu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b)
                {
                    try { kgbik_grafik.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + skaraDongu.getMax() + " / " + skaraDongu.getProgress())); } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) { }
            });

            // The listener reads the spinner and seek bar at click time, so it sees whatever the
            // selection handler last set.
            dongu_b1.setOnClickListener(new MissileLaunchClickListener(this,spinnerDongu,skaraDongu,popUp,2));

            popUp.show();

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }
}
