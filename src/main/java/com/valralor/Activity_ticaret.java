/*
 * Shows the trade screen. It builds one list row for each of the 100 stored country records and
 * lets the player send trade requests to countries, either one at a time through a dialog or to
 * all eligible countries at once for a fixed fee. Each country is one preference string keyed
 * "oyunULKE" plus an index from 1 to 100, and its fields are read with GameUtils.splitHash by
 * position. sendAllRequests writes back to those records and to the player's money, then calls
 * loadCountryList again so that the list shows the new request flags. A single onClick handles the
 * three buttons and shares one static debounce timestamp across them.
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
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.TradeItemClickListener;
import app.listeners.TradeOfferClickListener;
import app.listeners.DismissDialogListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class Activity_ticaret extends BaseActivity implements View.OnClickListener{

    public ListView xml_ticaretyap_liste;
    public ImageButton xml_ticaretyap_geri,xml_ticaretyap_fabrika;
    public Button xml_ticaretyap_tum;
    /**
     * Scroll state for the list. When it is set, loadCountryList reapplies it after replacing the
     * adapter, so that a reload does not jump back to the top.
     */
    public Parcelable listeState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, as in the other full-screen screens; the language is
        // applied before inflation for the same reason.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences preferences = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
        Locale locale = e_2.d(preferences.getString("oyun_ayar_dil", "en"));
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ticaret);
        try{
            xml_ticaretyap_liste=(ListView)findViewById(R.id.xml_ticaretyap_liste);
            xml_ticaretyap_geri=findViewById(R.id.xml_ticaretyap_geri);
            xml_ticaretyap_fabrika =findViewById(R.id.xml_ticaretyap_fabrika);
            xml_ticaretyap_tum = findViewById(R.id.xml_ticaretyap_tum);
            // All three buttons route to this activity's onClick, which tells them apart by view
            // id.
            xml_ticaretyap_geri.setOnClickListener(this);
            xml_ticaretyap_fabrika.setOnClickListener(this);
            xml_ticaretyap_tum.setOnClickListener(this);
        }catch (Exception exception){GameUtils.logError(exception.getMessage());}
        // Called once here and again after a bulk request, so each call rebuilds the whole list
        // from preferences.
        loadCountryList();
    }

    /**
     * Reads every country record and maps fields 0, 6, 17, 19 and 20 to the row's name, flag
     * image, diplomacy face, star text and request text, then binds the rows through a
     * SimpleAdapter.
     */
    public final void loadCountryList() {
        try {
            ArrayList<HashMap<String, String>> listem = new ArrayList<>();
            SimpleAdapter adapter;

            SharedPreferences preferences = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            final String varlik2 = preferences.getString("oyuncu_sembol","$");

            try{
                CharSequence metin1= GameUtils.makeColoredSpan(getResources().getString(R.string.ticaret_request_text),"#000000",0.9f);
                // The label on the bulk button shows the same fixed fee of 100000000 that
                // sendAllRequests deducts, formatted as a negative amount with the player's
                // currency symbol.
                CharSequence metin2= GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands("100000000")+ " " +varlik2,"#a02128",0.9f);
                xml_ticaretyap_tum.setText(TextUtils.concat(metin1,metin2));
            }catch (Exception exception){GameUtils.logError(exception.getMessage());}

            // The bound of 100 is fixed, so a missing record is still listed, built from the
            // default "HATA" string.
            for (int i=1;i<=100;i++){

                /**Verileri çekiyoruz**/
                String ulkeadi = preferences.getString("oyunULKE" + i, "HATA");

                String ulkeID = GameUtils.splitHash(ulkeadi,0);
                String regionsID = GameUtils.splitHash(ulkeadi,6);
                String diplomasi = GameUtils.splitHash(ulkeadi,17);
                String admiror = GameUtils.splitHash(ulkeadi,19);
                String request = GameUtils.splitHash(ulkeadi,20);

                String bayrakadi = "border_hd_" + regionsID;
                // getIdentifier returns 0 when no drawable has this name, and that 0 is still
                // stored as the image value.
                int resim1 = getResources().getIdentifier(bayrakadi,"drawable",getPackageName());

                HashMap<String, String> listemiz = new HashMap<>();
                // SimpleAdapter takes image values as strings and binds a numeric string as a
                // resource id, which is why the id is turned into text here.
                listemiz.put("list_image1", Integer.toString(resim1));

                // The unhappy face is the default; only "DURUM1" and "DURUM2" replace it, and a
                // null field throws in the switch and is caught, leaving the default.
                int resim2 = R.drawable.vektor_yuz_kotu;
                try {
                    switch (diplomasi) {
                        case "DURUM1":
                            resim2 = R.drawable.vektor_yuz_iyi;
                            break;
                        case "DURUM2":
                            resim2 = R.drawable.vektor_yuz_orta;
                            break;
                        default:
                            break;
                    }
                } catch (Exception ignored) {
                    // okunamayan durum: varsayılan ikon kalır
                }

                listemiz.put("list_image2", Integer.toString(resim2));
                listemiz.put("list_text1", ulkeID);
                listemiz.put("list_text2", formatStars(admiror));
                // Field 20 set to "1" marks a pending request, which is the flag that
                // sendAllRequests writes, so rows that were just requested switch to the pending
                // text after a reload.
                listemiz.put("list_text3", "1".equals(request) ? getResources().getString(R.string.ticaret_istek1)+"..." : getResources().getString(R.string.ticaret_istek2));
                listem.add(listemiz);
            }

            String[] from = {"list_image1","list_image2", "list_text1","list_text2","list_text3"};
            int[] to = {R.id.xml_ticaret_tek_resim1, R.id.xml_ticaret_tek_resim2, R.id.xml_ticaret_tek_ulke, R.id.xml_ticaret_tek_durum, R.id.xml_ticaret_tek_istek};

            adapter = new SimpleAdapter(getBaseContext(),listem, R.layout.ticaret_liste_solo,from,to);
            xml_ticaretyap_liste.setAdapter(adapter);
            xml_ticaretyap_liste.setOnItemClickListener(new TradeItemClickListener(this));

            if (listeState != null) {
                xml_ticaretyap_liste.onRestoreInstanceState(listeState);
            }
        }catch (Exception exception){
            try{
                GameUtils.logError(exception.getMessage());
            }catch (Exception exception1){
                GameUtils.logError(exception1.getMessage());
            }
        }
    }

    /**
     * Turns a rating field from "1" to "5" into that many stars after a fixed label. Any other
     * value, or null (the switch throws and is caught), gets the label followed by the "none"
     * text.
     */
    public final String formatStars(String admiror) {
        try {
            switch (admiror) {
                case "1": return getResources().getString(R.string.ulke661285239_taz2) + "★";
                case "2": return getResources().getString(R.string.ulke661285239_taz2) + "★★";
                case "3": return getResources().getString(R.string.ulke661285239_taz2) + "★★★";
                case "4": return getResources().getString(R.string.ulke661285239_taz2) + "★★★★";
                case "5": return getResources().getString(R.string.ulke661285239_taz2) + "★★★★★";
                default: return getResources().getString(R.string.ulke661285239_taz2) + getResources().getString(R.string.yok_metin);
            }
        }catch (Exception exception){
            return getResources().getString(R.string.ulke661285239_taz2) + getResources().getString(R.string.yok_metin);
        }
    }

    // Yapay zekaya istek göndermeyi sağlayan diyalog ekranı;
    public final void showRequestDialog(int ID) {

        try{
            // ID is the same 1-based index used in the "oyunULKE" keys. The dialog shows the
            // country's field 0 and enables the request button only when field 17 is "DURUM1".
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_istek_oyuncu);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView xml_istek_oyuncu1 = dialog.findViewById(R.id.xml_istek_oyuncu1);
            Button xml_istek_oyuncu2 = dialog.findViewById(R.id.xml_istek_oyuncu2);
            Button xml_istek_oyuncu3 = dialog.findViewById(R.id.xml_istek_oyuncu3);

            SharedPreferences preferences = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            String ulkeadi = preferences.getString("oyunULKE" + ID, "HATA");
            String BAYRAKADI = GameUtils.splitHash(ulkeadi,0);
            String AI9 = GameUtils.splitHash(ulkeadi,17);

            // "DURUM2" and "DURUM3" disable the button and dim it to 40% opacity with different
            // explanation texts; any other value leaves the button as the layout defines it.
            switch (AI9) {
                case "DURUM1":
                    /*request here*/
                    xml_istek_oyuncu2.setEnabled(true);
                    xml_istek_oyuncu2.setAlpha(1f);
                    xml_istek_oyuncu2.setText(getResources().getString(R.string.istek));
                    break;
                case "DURUM2":
                    /*disable*/
                    xml_istek_oyuncu2.setEnabled(false);
                    xml_istek_oyuncu2.setAlpha(0.4f);
                    xml_istek_oyuncu2.setText(getResources().getString(R.string.istek_orta));
                    break;
                case "DURUM3":
                    /*disable*/
                    xml_istek_oyuncu2.setEnabled(false);
                    xml_istek_oyuncu2.setAlpha(0.4f);
                    xml_istek_oyuncu2.setText(getResources().getString(R.string.istek_savas_bilgi));
                    break;
            }

            CharSequence metin1= GameUtils.makeColoredSpan(getResources().getString(R.string.ekstra_detay1),"#000000",1f);
            CharSequence metin2= GameUtils.makeColoredSpan(BAYRAKADI,"#a02128",1f);
            xml_istek_oyuncu1.setText(TextUtils.concat(metin1,metin2));

            // The listener receives the full record string, the index, the dialog and the name, so
            // it can build its request and close the dialog itself.
            xml_istek_oyuncu2.setOnClickListener(new TradeOfferClickListener(this,ulkeadi,ID,dialog,BAYRAKADI));
            xml_istek_oyuncu3.setOnClickListener(new DismissDialogListener(dialog,0));
            dialog.show();
        }catch (Exception exception){GameUtils.logError(exception.getMessage());}
    }

    // Yapay zekaya paralı istek gönderimi;
    public final void sendAllRequests() {
        GameHelper helper;

         try{
             helper = new GameHelper(this);
             SharedPreferences preferences = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
             // The balance is stored as a string; a non-numeric value makes parseLong throw, which
             // is caught and logged before anything is written.
             long para = Long.parseLong(preferences.getString("oyuncu_toplam_para", "0"));

             /*eğer yeterli bakiye yoksa operasyonu durdur...*/
             if(para-100000000<=0){
                 helper.showMessageToast(getResources().getString(R.string.yetersiz_bakiye),false);
                 return;
             }

             // The balance must be strictly greater than the fee, so a balance of exactly
             // 100000000 is refused. A balance of 150000000 goes on with 50000000 left.
             para=para-100000000;

            ArrayList<String> listem = new ArrayList<>();
            // A country qualifies only when field 10 is "YAPAYZEKA" and field 17 is "DURUM1". Its
            // field 20 is then set to "1" and saved under the same key.
            for (int i=1;i<=100;i++){

                String ulkeadi = preferences.getString("oyunULKE" + i, "");
                String isai = GameUtils.splitHash(ulkeadi,10);
                String durum = GameUtils.splitHash(ulkeadi,17);

                if(isai.equals("YAPAYZEKA")){
                    if(durum.equals("DURUM1")){
                        String mesajflag = GameUtils.replaceSplitItem(20,ulkeadi,"#","1");
                        try{
                            SharedPreferences preferences2 = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences2.edit();
                            editor.putString("oyunULKE" + i, mesajflag);
                            editor.apply();
                        }catch (Exception exception){GameUtils.logError(exception.getMessage());}
                        listem.add("TAMAM");
                    }
                }
            }

            try{
                preferences = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The reduced balance is saved even when no country qualified, while the toast
                // below only appears when at least one did.
                editor.putString("oyuncu_toplam_para", String.valueOf(para));
                editor.apply();
            }catch (Exception exception){GameUtils.logError(exception.getMessage());}

            if(listem.size()>0){
                // The placeholder "11111" in the message is replaced by the count, e.g. three
                // qualifying countries show "3".
                helper.showMessageToast( getResources().getString(R.string.ticaret_request_info).replace("11111", String.valueOf(listem.size())), true);
            }
            loadCountryList();
            // The bulk button is disabled and dimmed after a successful run and stays that way
            // until this screen is created again.
            xml_ticaretyap_tum.setEnabled(false);
            xml_ticaretyap_tum.setAlpha(0.4f);
       }catch (Exception exception){
           GameUtils.logError(exception.getMessage());
       }
    }



    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
    }

    /**
     * Shared by all three buttons and static, so the 500 ms window also applies across buttons and
     * across instances of this screen.
     */
    public static long lastClickTime=0;
    public static final int INITIAL_STATE=0;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xml_ticaretyap_geri:
                try{
                    // A tap less than 500 ms after the previous accepted tap is ignored. For
                    // example, taps at 1000 ms and 1300 ms run only the first.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    onBackPressed();
                }catch (Exception exception){GameUtils.logError(exception.getMessage());}
                break;

            case R.id.xml_ticaretyap_fabrika:
                try{
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    GameUtils.launchActivity(this,getPackageName(),"Activity_fabrika");
                }catch (Exception exception){GameUtils.logError(exception.getMessage());}
                break;

            case R.id.xml_ticaretyap_tum:
                try{
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    sendAllRequests();
                }catch (Exception exception){GameUtils.logError(exception.getMessage());}
                break;
        }
    }
}
