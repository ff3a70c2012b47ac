/*
 * Shows a screen with five production slots and sends the player to a detail screen for one of
 * five products. The slots are read as '#'-separated records from a private SharedPreferences
 * file. onCreate applies the saved language, wires every button to onClick and loads the product
 * images. It then scans slots 1 to 5 and either locks the product buttons behind an in-progress
 * message or shows them with a ready message. The inventory button opens a dialog that formats
 * each slot through makeMessages, and each product button passes a name and a code to openDetail.
 */
package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.DialogDismissClickListener2;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

public class Activity_sanayi_uygula1 extends BaseActivity implements View.OnClickListener {

    public LinearLayout xml_sanayi_pah_out1,xml_sanayi_pah_out2;
    public TextView xml_sanayi_pah_sec, xml_sanayi_pah_text_detay;
    public ImageButton xml_sanayi_pah_btn_geri,xml_sanayi_pah_uret_tank,xml_sanayi_pah_uret_ucak,xml_sanayi_pah_uret_gemi,xml_sanayi_pah_uret_iha,xml_sanayi_pah_uret_mermi;
    public Button xml_sanayi_pah_btn_envanter;
    /**
     * Starting value of last_click_time, and both animation ids in openDetail, where 0 means no
     * transition animation.
     */
    public static final int  DEFAULT_VALUE=0;
    /**
     * Static, so one timestamp is shared by every button on this screen and by every instance of
     * this activity in the process; a tap on any button throttles taps on all the others.
     */
    public static long last_click_time=DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle instance){
        super.onCreate(instance);
        // Window features must be requested before setContentView; requesting them after content
        // is added throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences dil=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been saved.
        String dil_adi=dil.getString("oyun_ayar_dil", "en");
        Locale locale=e_2.d(dil_adi);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Runs before setContentView so the layout and later getString calls resolve in the chosen
        // locale.
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_sanayi_uygula1);
        xml_sanayi_pah_out1=findViewById(R.id.xml_sanayi_pah_out1);
        xml_sanayi_pah_out2=findViewById(R.id.xml_sanayi_pah_out2);
        xml_sanayi_pah_sec=findViewById(R.id.xml_sanayi_pah_sec);
        xml_sanayi_pah_text_detay=findViewById(R.id.xml_sanayi_pah_text_detay);
        xml_sanayi_pah_btn_geri=findViewById(R.id.xml_sanayi_pah_btn_geri);
        xml_sanayi_pah_btn_envanter=findViewById(R.id.xml_sanayi_pah_btn_envanter);
        xml_sanayi_pah_uret_tank=findViewById(R.id.xml_sanayi_pah_uret_tank);
        xml_sanayi_pah_uret_ucak=findViewById(R.id.xml_sanayi_pah_uret_ucak);
        xml_sanayi_pah_uret_gemi=findViewById(R.id.xml_sanayi_pah_uret_gemi);
        xml_sanayi_pah_uret_iha=findViewById(R.id.xml_sanayi_pah_uret_iha);
        xml_sanayi_pah_uret_mermi=findViewById(R.id.xml_sanayi_pah_uret_mermi);

        xml_sanayi_pah_btn_geri.setOnClickListener(this);
        xml_sanayi_pah_btn_envanter.setOnClickListener(this);
        xml_sanayi_pah_uret_tank.setOnClickListener(this);
        xml_sanayi_pah_uret_ucak.setOnClickListener(this);
        xml_sanayi_pah_uret_gemi.setOnClickListener(this);
        xml_sanayi_pah_uret_iha.setOnClickListener(this);
        xml_sanayi_pah_uret_mermi.setOnClickListener(this);

        try {
            // Each product button gets its own image; if a load fails, the error drawable is shown
            // in that button instead.
            com.bumptech.glide.Glide.with(this).load(R.drawable.sanayi_foto_ee1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_sanayi_pah_uret_tank);
            com.bumptech.glide.Glide.with(this).load(R.drawable.sanayi_foto_ee2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_sanayi_pah_uret_ucak);
            com.bumptech.glide.Glide.with(this).load(R.drawable.sanayi_foto_ee3).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_sanayi_pah_uret_gemi);
            com.bumptech.glide.Glide.with(this).load(R.drawable.sanayi_foto_ee4).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_sanayi_pah_uret_iha);
            com.bumptech.glide.Glide.with(this).load(R.drawable.sanayi_foto_ee5).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_sanayi_pah_uret_mermi);
        }catch (Exception e){
            try {
                GameUtils.logError(e.getMessage());
            }catch (Exception ex){
                // Reached only if logging the first failure threw as well; the return then ends
                // onCreate before the slot scan, leaving the buttons in their layout state.
                GameUtils.logError(ex.getMessage());
                return;
            }
        }

        try {
            String duyuru1,duyuru_nes1,adet1,ne1;
            SharedPreferences data= getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // Scans slots 1 to 5 in order. Each slot without "DEVAM" rewrites the ready message
            // and unlocks the buttons. The first slot with "DEVAM" locks them and returns. So the
            // screen ends up locked if any slot is in progress and unlocked only if none is; for
            // example, if slot 3 is in progress, slots 1 and 2 unlock and slot 3 then locks for
            // good.
            for(int i=1; i<=5; i++){
                // When the key is absent, the record of ten '#'-joined zeros is used, whose status
                // is not "DEVAM", so an unwritten slot counts as ready.
                String msj= data.getString("sanayi_stok"+i, "0#0#0#0#0#0#0#0#0#0");
                // Fields 0, 1, 4 and 7 are the status, the value shown before the day label, the
                // count and the item name; showInventory and makeMessages read the same positions.
                duyuru1= GameUtils.splitHash(msj, 0);
                duyuru_nes1= GameUtils.splitHash(msj, 1);
                adet1= GameUtils.splitHash(msj, 4);
                ne1= GameUtils.splitHash(msj, 7);
                // A slot still in production locks the production buttons
                if (duyuru1.equals("DEVAM")) {
                    try {
                        // Four spans in different colours are joined into one text. For a status
                        // "DEVAM" record with field 1 "2", count "5" and name "N", the text reads
                        // the in-progress message, then "(2 " plus the day label, then "N", then
                        // the count label and "5x".
                        SpannableString styledText1 = GameUtils.makeColoredSpan(getResources().getString(R.string.san_orta_msg1) + "... ", "#00477e",1f);
                        SpannableString styledText2 = GameUtils.makeColoredSpan("(" + duyuru_nes1 + " " + getResources().getString(R.string.sadece_gun) + ")\n", "#a6001a",1f);
                        SpannableString styledText3 = GameUtils.makeColoredSpan(ne1 + "\n", "#006E51",1f);
                        SpannableString styledText4 = GameUtils.makeColoredSpan(getResources().getString(R.string.san_de_adet) + adet1 + "x", "#633517",1f);
                        xml_sanayi_pah_text_detay.setText(TextUtils.concat(styledText1, styledText2, styledText3, styledText4));
                        xml_sanayi_pah_text_detay.setGravity(Gravity.CENTER_HORIZONTAL);
                        // Disables, hides and dims the five product buttons, and hides the
                        // selection label and both outer layouts, so no new production can be
                        // started from this screen.
                        setProductionState(0.4f, View.GONE, false);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    // Stops the scan so that a later ready slot cannot unlock the buttons again.
                    return;
                }

                try{
                    SpannableString styledText1 = GameUtils.makeColoredSpan(getResources().getString(R.string.san_orta_msg2)+"...","#004d33",1.1f);
                    xml_sanayi_pah_text_detay.setText(TextUtils.concat(styledText1));
                    // Restores full opacity, visibility and clicks; this matters only when no slot
                    // is in progress.
                    setProductionState(1.0f, View.VISIBLE, true);
                }catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void showInventory(){
        try {
            // Full-screen themed dialog, cancelable by back press or an outside touch.
            final Dialog popup=new Dialog(Activity_sanayi_uygula1.this, R.style.Tema_Tam_Ekran);
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popup.setContentView(R.layout.custom_san_envanter);
            popup.setCancelable(true);
            // Throws if the dialog has no window; the outer catch then logs it, and the dialog is
            // never shown.
            Objects.requireNonNull(popup.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ImageButton xml_custom_99_btn_kapat=popup.findViewById(R.id.xml_custom_99_btn_kapat);
            TextView xml_custom_99_text1=popup.findViewById(R.id.xml_custom_99_text1);
            TextView xml_custom_99_text2=popup.findViewById(R.id.xml_custom_99_text2);

            SpannableString styledText1 = GameUtils.makeColoredSpan(getResources().getString(R.string.sanayi_envanter).toUpperCase(),"#034F84",1.1f);
            SpannableString styledText2 = GameUtils.makeColoredSpan("\n"+getResources().getString(R.string.san_van_detay),"#ce3500",0.9f);
            xml_custom_99_text1.setText(TextUtils.concat(styledText1,styledText2));

            SharedPreferences data= getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // Uses the same five keys and default record as the scan in onCreate.
            String msj1= data.getString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            String msj2= data.getString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            String msj3= data.getString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            String msj4= data.getString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            String msj5= data.getString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");
            ArrayList<CharSequence> listText = new ArrayList<>();
            listText.add(makeMessages("1",msj1));
            listText.add(makeMessages("2",msj2));
            listText.add(makeMessages("3",msj3));
            listText.add(makeMessages("4",msj4));
            listText.add(makeMessages("5",msj5));
            // Always five lines in slot order, separated by newlines, with no trailing newline.
            xml_custom_99_text2.setText(TextUtils.concat(listText.get(0),"\n",listText.get(1),"\n",listText.get(2),"\n",listText.get(3),"\n",listText.get(4)));

            // The close button dismisses this dialog through the shared listener.
            xml_custom_99_btn_kapat.setOnClickListener(new DialogDismissClickListener2(popup,3));
            popup.show();

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Turns one slot record into a coloured one-line summary prefixed with the slot label. "TAMAM"
     * with a positive count gives, for slot "2", count "3" and name "N", the green line "2) N
     * (3x)". "TAMAM" with a count of 0 or less, and any unknown status, both give the empty-slot
     * line. "DEVAM" gives the in-progress line.
     */
    public final SpannableString makeMessages(String slot, String kaynak){
        SpannableString duyuru=null;
        try{
            String duyuru1= GameUtils.splitHash(kaynak, 0);
            String adet1=GameUtils.splitHash(kaynak, 4);
            String ne1=GameUtils.splitHash(kaynak, 7);
            if(duyuru1.equals("TAMAM")) {
                // parseInt throws on a non-numeric count, which falls to the catch below.
                if(Integer.parseInt(adet1)>0){
                    duyuru=GameUtils.makeColoredSpan(slot+") " + ne1 + " (" + adet1 + "x)", "#457725",1f);
                }else{
                    duyuru=GameUtils.makeColoredSpan(slot+") " + getResources().getString(R.string.san_slot_yok),"#000000",1f);
                }
            }else if(duyuru1.equals("DEVAM")) {
                duyuru=GameUtils.makeColoredSpan(slot+") " + getResources().getString(R.string.san_orta_msg1)+"...", "#154889",1f);
            }else {
                duyuru=GameUtils.makeColoredSpan(slot+") " + getResources().getString(R.string.san_slot_yok),"#000000",1f);
            }
        }catch (Exception e){
            // Any failure becomes a red "-" line, so one bad record does not stop the dialog from
            // being built.
            duyuru=GameUtils.makeColoredSpan("-","#a6001a",1f);
        }
        return duyuru;
    }

    /**
     * Starts the detail screen with the product name under "sanDETAY" and its code under "sanNO";
     * onClick supplies matching pairs from "TANK"/"0" to "MERMI"/"4".
     */
    public final void openDetail(String detay,String no){
        try {
            Intent nesne = new Intent(Activity_sanayi_uygula1.this, Activity_sanayi_uygula2.class);
            nesne.putExtra("sanDETAY", detay);
            nesne.putExtra("sanNO", no);
            // setFlags replaces all intent flags with CLEAR_TOP, which reuses an existing detail
            // screen in the task and clears the activities above it.
            nesne.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(nesne);
            // Both ids are 0, so the switch happens without an enter or exit animation.
            overridePendingTransition(DEFAULT_VALUE, DEFAULT_VALUE);
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Applies one state to the five product buttons: enabled flag, visibility and alpha. The
     * visibility also goes to the selection label and both outer layouts; alpha is applied to the
     * buttons only.
     */
    public final void setProductionState(float alpha, int visibility, boolean enabled) {
        try {
            xml_sanayi_pah_uret_tank.setEnabled(enabled);
            xml_sanayi_pah_uret_ucak.setEnabled(enabled);
            xml_sanayi_pah_uret_gemi.setEnabled(enabled);
            xml_sanayi_pah_uret_iha.setEnabled(enabled);
            xml_sanayi_pah_uret_mermi.setEnabled(enabled);
            xml_sanayi_pah_uret_tank.setVisibility(visibility);
            xml_sanayi_pah_uret_ucak.setVisibility(visibility);
            xml_sanayi_pah_uret_gemi.setVisibility(visibility);
            xml_sanayi_pah_uret_iha.setVisibility(visibility);
            xml_sanayi_pah_uret_mermi.setVisibility(visibility);
            xml_sanayi_pah_sec.setVisibility(visibility);
            xml_sanayi_pah_out1.setVisibility(visibility);
            xml_sanayi_pah_out2.setVisibility(visibility);
            xml_sanayi_pah_uret_tank.setAlpha(alpha);
            xml_sanayi_pah_uret_ucak.setAlpha(alpha);
            xml_sanayi_pah_uret_gemi.setAlpha(alpha);
            xml_sanayi_pah_uret_iha.setAlpha(alpha);
            xml_sanayi_pah_uret_mermi.setAlpha(alpha);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    @Override
    public final void onBackPressed() {
        // Does not call super, so back never just finishes this screen; it always launches the
        // named game screen through GameUtils.
        GameUtils.launchActivity(this, getPackageName(),"Activity_oyun_ekran");
    }

    @Override
    public void onClick(View view) {
        // Every branch applies the same 500 ms throttle before acting, so the back button, the
        // inventory button and the five product buttons all share one cooldown.
        if(view.getId() == R.id.xml_sanayi_pah_btn_geri){
            try{
                // A click at 10,000 ms is accepted and stored. A click at 10,300 ms is ignored
                // (300 < 500), and one at 10,600 ms is accepted. Since the stored value starts at
                // 0, the first click passes once the device has been up for half a second.
                if (SystemClock.elapsedRealtime() - last_click_time < 500){
                    return;
                }
                // Stored only for accepted clicks, so ignored taps do not extend the cooldown.
                last_click_time = SystemClock.elapsedRealtime();
                onBackPressed();
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else  if(view.getId() == R.id.xml_sanayi_pah_btn_envanter){
            try{
                if (SystemClock.elapsedRealtime() - last_click_time < 500){
                    return;
                }
                last_click_time = SystemClock.elapsedRealtime();
                showInventory();
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else  if(view.getId() == R.id.xml_sanayi_pah_uret_tank){
            try{
                if (SystemClock.elapsedRealtime() - last_click_time < 500){
                    return;
                }
                last_click_time = SystemClock.elapsedRealtime();
                // Product codes 0 to 4 follow the button order tank, ucak, gemi, iha and mermi.
                openDetail("TANK","0");
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else  if(view.getId() == R.id.xml_sanayi_pah_uret_ucak){
            try{
                if (SystemClock.elapsedRealtime() - last_click_time < 500){
                    return;
                }
                last_click_time = SystemClock.elapsedRealtime();
                openDetail("UCAK","1");
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else  if(view.getId() == R.id.xml_sanayi_pah_uret_gemi){
            try{
                if (SystemClock.elapsedRealtime() - last_click_time < 500){
                    return;
                }
                last_click_time = SystemClock.elapsedRealtime();
                openDetail("GEMI","2");
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else  if(view.getId() == R.id.xml_sanayi_pah_uret_iha){
            try{
                if (SystemClock.elapsedRealtime() - last_click_time < 500){
                    return;
                }
                last_click_time = SystemClock.elapsedRealtime();
                openDetail("IHA","3");
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else  if(view.getId() == R.id.xml_sanayi_pah_uret_mermi){
            try{
                if (SystemClock.elapsedRealtime() - last_click_time < 500){
                    return;
                }
                last_click_time = SystemClock.elapsedRealtime();
                openDetail("MERMI","4");
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }
    }
}
