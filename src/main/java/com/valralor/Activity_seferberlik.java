/*
 * Lets the player set up a mobilisation (the player-facing label is "seferberlik") or see its
 * status, with all state read from one SharedPreferences file. onCreate applies the stored
 * language, builds the layout and wires the seek bar and the two buttons, then calls updateStatus.
 * updateStatus uses the stored cooldown and the stored mobilisation record to pick one of three
 * views: a cooldown message, an in-progress summary, or the seek bar with its save button.
 * showDate renders the seek bar's value as a number of days.
 */
package com.valralor;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.NavigationClickListener;
import app.listeners.MultiClickListener2;

import ui.BaseActivity;

import java.util.Locale;

public class Activity_seferberlik extends BaseActivity {

    public static long lastClickTime;
    /**
     * Starting value passed to showDate, so the label reads "0" days before the seek bar is first
     * moved.
     */
    public static final int INITIAL_STATE=0;

    public TextView  xml_seferr7954_textorta,xml_seferr7954_yuzde;
    public SeekBar xml_seferr7954_seek;
    public ImageButton xml_seferr7954_btngeri;
    public Button xml_seferr7954_btnkaydet;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts requestFeature before content is added, so this must stay ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        SharedPreferences preferences = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
        // The language code comes from the "oyun_ayar_dil" preference and falls back to "en" when
        // it is unset.
        Locale locale = e_2.d(preferences.getString("oyun_ayar_dil", "en"));
        Configuration config = new Configuration();
        config.locale = locale;
        // The locale is applied before setContentView so that the strings in the inflated layout
        // and the later getString calls use the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_seferberlik);


        // A failed lookup is only logged; any view left null then throws inside the next try
        // block, which is also caught and logged.
        try{
            xml_seferr7954_textorta=findViewById(R.id.xml_seferr7954_textorta);
            xml_seferr7954_yuzde=findViewById(R.id.xml_seferr7954_yuzde);
            xml_seferr7954_seek=findViewById(R.id.xml_seferr7954_seek);
            xml_seferr7954_btngeri=findViewById(R.id.xml_seferr7954_btngeri);
            xml_seferr7954_btnkaydet=findViewById(R.id.xml_seferr7954_btnkaydet);
        }catch (Exception exception){GameUtils.logError(exception.getMessage());}

        try{
            /*
                yüzde kontrolü
            */
            showDate(xml_seferr7954_yuzde,INITIAL_STATE);
            // Each change of the seek bar rewrites the days label, so the label always shows the
            // value that the save button will act on.
            xml_seferr7954_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The raw progress is shown as days with no scaling, e.g. progress 12 shows
                    // "12" followed by the day word.
                    showDate(xml_seferr7954_yuzde,progress);
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            /*
                geri dön butonu
            */
            xml_seferr7954_btngeri.setOnClickListener(new NavigationClickListener(this, 1));

            /*
                kaydet butonu
            */
            xml_seferr7954_btnkaydet.setOnClickListener(new MultiClickListener2(1,this));

        }catch (Exception exception){GameUtils.logError(exception.getMessage());}

        // Runs after the listeners are attached so that it only has to decide which controls are
        // visible and what the centre text says.
        updateStatus();
    }

    /*
        Değerleri Başlat
    */
    public final void updateStatus(){
        // A non-numeric cooldown value makes parseInt throw; the exception is logged and every
        // view keeps its layout visibility.
        try{
            SharedPreferences preferences = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            String varlik3 = preferences.getString("oyuncu_sembol","$");
            String delay= preferences.getString("sys_izin_sefer", "0");
            String sefer= preferences.getString("ordu_seferberlik", "0#0#0#0");
            String varmi = GameUtils.splitHash(sefer,0);
            String kalangun = GameUtils.splitHash(sefer,1);
            String workforce = GameUtils.splitHash(sefer,2);
            String ozgurluk = GameUtils.splitHash(sefer,3);

            // The cooldown check comes first, so a positive "sys_izin_sefer" hides the setup
            // controls even when a mobilisation record also says one is running.
            if(Integer.parseInt(delay)>0){

                xml_seferr7954_seek.setVisibility(View.GONE);
                xml_seferr7954_btnkaydet.setVisibility(View.GONE);
                xml_seferr7954_yuzde.setVisibility(View.GONE);
                xml_seferr7954_textorta.setVisibility(View.VISIBLE);
                CharSequence metin0= GameUtils.makeCenteredSpan(getResources().getString(R.string.adamlar_sure),"#000000",1f);
                CharSequence metin1= GameUtils.makeCenteredSpan(delay+ " " +getResources().getString(R.string.sadece_gun),"#a02128",1f);
                xml_seferr7954_textorta.setText(TextUtils.concat(metin0,metin1));

            }else if(varmi.equals("1")){

                // Mobilisation in progress (field 0 is "1"): the setup controls are hidden and a
                // summary built from fields 1 to 3 of the record is shown instead.
                xml_seferr7954_seek.setVisibility(View.GONE);
                xml_seferr7954_btnkaydet.setVisibility(View.GONE);
                xml_seferr7954_yuzde.setVisibility(View.GONE);
                xml_seferr7954_textorta.setVisibility(View.VISIBLE);
                CharSequence metin1= GameUtils.makeCenteredSpan(getResources().getString(R.string.sefer_devam)+"...\n","#633517",0.9f);
                CharSequence metin2= GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_kalan2),"#000000",0.9f);
                CharSequence metin3= GameUtils.makeColoredSpan(getResources().getString(R.string.sefer_tamam),"#000000",0.9f);
                CharSequence metin4= GameUtils.makeColoredSpan(getResources().getString(R.string.mutluluk),"#000000",0.9f);
                CharSequence metin5= GameUtils.makeColoredSpan(kalangun+" "+getResources().getString(R.string.sadece_gun)+"\n","#154889",0.9f);
                CharSequence metin6= GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(workforce)+" "+varlik3+"\n","#317f43",0.9f);
                CharSequence metin7= GameUtils.makeColoredSpan("-"+ozgurluk,"#a02128",0.9f);
                // The pieces are ordered as title, remaining-days label and value, completion
                // label and workforce with the currency symbol, then happiness label and loss. For
                // example, a record "1#5#2000#3" shows 5 days, the formatted 2000, and "-3".
                xml_seferr7954_textorta.setText(TextUtils.concat(metin1,metin2,metin5,metin3,metin6,metin4,metin7));

            }else{
                // No cooldown and no mobilisation in progress, which includes the default record
                // "0#0#0#0", so the seek bar, its label and the save button are shown.
                xml_seferr7954_seek.setVisibility(View.VISIBLE);
                xml_seferr7954_btnkaydet.setVisibility(View.VISIBLE);
                xml_seferr7954_yuzde.setVisibility(View.VISIBLE);
                xml_seferr7954_textorta.setVisibility(View.GONE);
            }
        }catch(Exception exception){GameUtils.logError(exception.getMessage());}
    }

    /**
     * The parameter has the same name as the field, but the method writes to whichever TextView is
     * passed in.
     */
    public final void showDate(TextView xml_seferr7954_yuzde,int date){
        try{
            CharSequence metin1=GameUtils.makeColoredSpan(getResources().getString(R.string.seferberlik_tarih),"#000000",0.9f);
            CharSequence metin2=GameUtils.makeColoredSpan(date+" "+ getResources().getString(R.string.sadece_gun),"#a02128",0.9f);
            xml_seferr7954_yuzde.setText(TextUtils.concat(metin1,metin2));
        }catch (Exception exception){GameUtils.logError(exception.getMessage());}
    }

    /**
     * super is not called, so Back does not just close this screen; it opens the main game screen
     * by class name.
     */
    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
    }

}
