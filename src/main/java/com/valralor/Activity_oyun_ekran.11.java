package com.valralor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.listeners.DismissClickListener2;
import app.GameUtils;
import app.MessageDialog;
import app.listeners.ProgressAnimationClickListener3;
import app.ReportDialog;
import ui.BaseActivity;

/**
 * Game screen. The event methods below read and rewrite country records stored under
 * "oyunULKE1".."oyunULKE100" in one preferences file, with '#'-separated fields and '-'-separated
 * slots inside some fields.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

    // OYUN EKRAN DEĞİŞKENLERİ
    public Button btnStart;
    public Button btnMap;
    public Button backButton2;
    public Button adButton;
    public ImageButton agentCenterButton;
    public ImageButton iconButton;
    public ImageButton menuImageButton;

    // VERİLER
    public String para_birimi = "$";
    /**
     * Counts events added by the chaos burst; checkChaosEvent is the only method here that
     * increments it.
     */
    public int say_normal_olay = 0;

    // -------- OLAYLAR ---------

    // BM Oylaması
    public final void showDecisionDialog(String S_bmNo, String S_bmSure, String S_bmOneri, String S_bmHdrm){
        try {
            // Auto-continue is halted before the dialog is built.
            this.stopAutoContinue();
            Dialog hbmDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            hbmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            hbmDialog.setContentView(R.layout.custom_bm_ekran);
            // Back and outside touches do not close the dialog; only the two button listeners do.
            hbmDialog.setCancelable(false);

            // The transparent window background lets the layout draw its own frame.
            hbmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LinearLayout bmOut = hbmDialog.findViewById(R.id.cus_un634175_ch_out);
            Button baslat = hbmDialog.findViewById(R.id.cus_un634175_btn_baslat);
            Button kapat3 = hbmDialog.findViewById(R.id.cus_un634175_btn_kapat);
            TextView bmSoru = hbmDialog.findViewById(R.id.cus_un634175_soru);
            TextView bmOver1 = hbmDialog.findViewById(R.id.cus_un634175_ad1);
            TextView bmOver2 = hbmDialog.findViewById(R.id.cus_un634175_ad2);
            ProgressBar bmCubuk1 = hbmDialog.findViewById(R.id.cus_un634175_cubuk1);
            ProgressBar bmCubuk2 = hbmDialog.findViewById(R.id.cus_un634175_cubuk2);
            ProgressBar bmCubuk3 = hbmDialog.findViewById(R.id.cus_un634175_cubuk_tam);

            SpannableString bm_bekle = GameUtils.makeColoredSpan("\n\n" +this.getResources().getString(R.string.bm610881_karar_bekle) + "...", "#154889", 0.9f);
            SpannableString bmBegin = GameUtils.makeColoredSpan(this.getResources().getString(R.string.bm610881_kup3), "#000000",0.9f);
            SpannableString bmValue = GameUtils.makeColoredSpan(this.getResources().getString(R.string.bm610881_kup4), "#000000",0.9f);
            SpannableString bmEnd = GameUtils.makeColoredSpan(this.getResources().getString(R.string.bm610881_kup5), "#000000",0.9f);
            SpannableString bmHdrmValue = GameUtils.makeColoredSpan(this.getResources().getString(R.string.bm610881_kup6), "#000000",0.9f);
            // The headline resource is found by name, so S_bmNo "4" reads bm610881_z4; a number
            // with no matching string fails the whole dialog into the catch.
            SpannableString bm_haber = GameUtils.makeColoredSpan(getStringByName("bm610881_z" + S_bmNo) + "\n","#7b5141",0.9f);
            SpannableString bm_time = GameUtils.makeColoredSpan(S_bmSure + " " + this.getResources().getString(R.string.sadece_gun) + "\n", "#7b5141",0.9f);
            SpannableString bm_oneri = GameUtils.makeColoredSpan(getCountryValue("TEKLIF",S_bmOneri) + "\n", "#7b5141",0.9f);
            // Vote "4" with target "0" shows the player's own country name instead of a HEDEF
            // lookup.
            SpannableString bm_hdrm = S_bmNo.equals("4") && S_bmHdrm.equals("0") ?
                    GameUtils.makeColoredSpan(getCountryValue("OYUNCU_ULKE_AD","0"),"#7b5141",0.9f) :
                    GameUtils.makeColoredSpan(getCountryValue("HEDEF", S_bmHdrm),"#7b5141",0.9f);

            // Only the four label spans get ALIGN_NORMAL; the value spans keep what
            // makeColoredSpan gave them.
            bmBegin.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, bmBegin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bmValue.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, bmValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bmEnd.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, bmEnd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bmHdrmValue.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, bmHdrmValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The text alternates label and value: headline, duration in days, proposer, target.
            bmSoru.setText(TextUtils.concat(bmBegin,bm_haber, bmValue, bm_time, bmEnd, bm_oneri, bmHdrmValue, bm_hdrm));

            // The listener receives every span and view so it can rebuild the text while
            // animating. bm_bekle is never shown here and is used only there.
            baslat.setOnClickListener(new ProgressAnimationClickListener3(this,bmOut,baslat,bmSoru,bmBegin,bm_haber,bmValue,bm_time,bmEnd,bm_oneri,bmHdrmValue,bm_hdrm,bm_bekle,bmOver1,bmOver2,bmCubuk1,bmCubuk2,bmCubuk3,S_bmNo,kapat3,hbmDialog));
            kapat3.setOnClickListener(new DismissClickListener2(1,hbmDialog));
            hbmDialog.show();

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void checkChaosEvent(){
        try{

            // KAOS OLASILIĞI
            SharedPreferences kaos_dat = getSharedPreferences("dat2854911639623", 0);
            String kaos = kaos_dat.getString("dunya_kaos","0");

            // Nothing happens unless dunya_kaos is exactly "1". Each call has a 15 in 200 chance
            // to add 1..3 to dunya_hiddet, and reaching 100 sets off the burst below.
            if(kaos.equals("1")){

                // Her tur hiddet dolsun.
                if(GameUtils.randomInRange(1,200)<=15) // 200 de 15 hiddet şansı
                    adjustPreferenceValue("EKLE","dunya_hiddet",String.valueOf(GameUtils.randomInRange(1,3)));

                // Hiddet tam ise sıfırla!
                if(Integer.parseInt(kaos_dat.getString("dunya_hiddet","0")) >= 100){

                    // Yapay zeka ülkeleri de etkilenebilir
                    for (int _iz = 1; _iz <= 100; _iz++){
                        SharedPreferences gcont = getSharedPreferences("dat2854911639623", 0);
                        String cs_ulke_list = gcont.getString("oyunULKE"+ _iz, "");

                        String hedef_durum = GameUtils.splitHash(cs_ulke_list,13);

                        // Draws of 20..100 pass, so each eligible country is hit about four times
                        // in five. Only YAPAYZEKA records whose field 13 is not "100" qualify.
                        if(GameUtils.randomInRange(1,100)>=20 && GameUtils.splitHash(cs_ulke_list,10).equals("YAPAYZEKA") && !hedef_durum.equals("100")){
                            // Hedef Ülke DURUM etkilenebilir
                            int rDrm = GameUtils.randomInRange(1,3);
                            // Field 17 of the '#'-separated record is replaced with DURUM1, DURUM2
                            // or DURUM3.
                            String cs_ulke_update = GameUtils.replaceSplitItem(17, cs_ulke_list,"#","DURUM"+rDrm);
                            saveSetting("oyunULKE"+ _iz, cs_ulke_update);
                        }
                    }

                    // The reset runs only after the country loop; if any record fails to parse,
                    // the outer catch skips it and dunya_hiddet stays at 100 or more, so the whole
                    // burst is tried again on the next call.
                    saveSetting("dunya_hiddet","0");

                    String kaos_haber = "";
                    try{
                        kaos_haber += this.getResources().getString(R.string.kaos71683_buz2) + "\n";
                        kaos_haber += this.getResources().getString(R.string.kaos71683_buz3);
                        addEvent(kaos_haber, R.drawable.yumruk);
                        say_normal_olay+=1;

                        SpannableString bm_haber = GameUtils.makeColoredSpan(this.getResources().getString(R.string.kaos71683_buz2) + "\n","#a02128",0.9f);
                        SpannableString bm_haber2 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.kaos71683_buz3),"#a02128",0.9f);
                        this.stopAutoContinue();
                        ReportDialog report1 = new ReportDialog(this, getResources());
                        report1.showScrollableMessage(false,false,this.getResources().getString(R.string.kaos71683_buz1),new SpannableString[]{bm_haber, bm_haber2},R.drawable.yumruk);

                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Runs with a 36 in 100 chance per call. Then each country has a 22 in 100 chance to gain
     * 2..14 in one of the first ten dash slots of field 29. For example, "0-5-0" with slot 1 and
     * +7 becomes "0-12-0".
     */
    public final void mutateAiCountries(){
        try{
            // İSYAN BÖLGELERİ ARTTIR
            if(GameUtils.randomInRange(1,100)> 64){
                SharedPreferences Gcont = getSharedPreferences("dat2854911639623", 0);
                for (int _c = 1; _c <=100 ; _c = _c + 1)
                {
                    if(GameUtils.randomInRange(1,100)> 78){

                        String cs_ulke_list = Gcont.getString("oyunULKE"+ _c, "");
                        String cs_ulke_isyan = GameUtils.splitHash(cs_ulke_list,29);
                        String hedef_durum = GameUtils.splitHash(cs_ulke_list,13);

                        // YAPAYZEKA ID sine sahipse, BELİRLENEN ÜLKE ID dekini kopyala değiştir, üzerine güncelle.
                        if(GameUtils.splitHash(cs_ulke_list,10).equals("YAPAYZEKA") && !hedef_durum.equals("100")){
                            int isytk = GameUtils.randomInRange(2,14);
                            // Subtracting one turns 1..10 into the zero-based slot index 0..9.
                            int isyzo = GameUtils.randomInRange(1,10) - 1;
                            String _islot_once = GameUtils.splitDash(cs_ulke_isyan,isyzo);
                            // A non-numeric slot throws here, and because the try surrounds the
                            // whole loop, the countries after it are skipped for this call.
                            long _isTot = Long.parseLong(_islot_once) + isytk;
                            cs_ulke_isyan = GameUtils.replaceSplitItem(isyzo,cs_ulke_isyan,"-",String.valueOf(_isTot));
                            String ndgr_cs_ulke_list = GameUtils.replaceSplitItem(29,cs_ulke_list,"#",cs_ulke_isyan);
                            saveSetting("oyunULKE"+ _c, ndgr_cs_ulke_list);
                        }
                    }
                }
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final String getCountryRecord(String no){
        String res;
        try{
            // Returns field 0 of the given record. "YOK" comes back only when an exception is
            // thrown.
            res = GameUtils.splitHash(getSharedPreferences("dat2854911639623", 0).getString("oyunULKE"+ no, ""),0);
        }catch (Exception e){
            res = "YOK";
        }
        return res;
    }

    /**
     * The two checks are independent; when both hold, both end-screen intents are started, money
     * first. A non-numeric money value throws and skips the happiness check.
     */
    public final void checkGameOverConditions(){
        try{
            SharedPreferences toplamParaTurLimi = getSharedPreferences("dat2854911639623", 0);
            String s_toplamPara = toplamParaTurLimi.getString("oyuncu_toplam_para","0");
            String s_toplamMutluluk = toplamParaTurLimi.getString("oyuncu_mutluluk","0");
            // The money limit is strictly below -20,000,000, so exactly -20,000,000 does not end
            // the game.
            if(Long.parseLong(s_toplamPara)<-20000000){ // Yönetim Sıkıntısı...
                try{
                    Intent i = new Intent(this,Activity_oyun_son .class);
                    i.putExtra("son_durum1","oyun_son_para");
                    i.putExtra("son_durum2","YOK");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(0, 0);

                }catch(Exception e){GameUtils.logError(e.getMessage());}
            }
            // Devrim Sıkıntısı...
            if(Integer.parseInt(s_toplamMutluluk)<0){
                try{
                    Intent i = new Intent(this,Activity_oyun_son .class);
                    i.putExtra("son_durum1","oyun_son_mutluluk");
                    i.putExtra("son_durum2","YOK");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(0, 0);

                }catch(Exception e){GameUtils.logError(e.getMessage());}
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void triggerMedicalEvent(){
        try{

            // About one call in five picks a random country 1..100. An eligible AI record gets
            // +1..6 in one of the first three dash slots of field 16.
            if(GameUtils.randomInRange(1,100)>80){

                int healthRival = GameUtils.randomInRange(1, 100);
                SharedPreferences healthRivals = getSharedPreferences("dat2854911639623", 0);
                String healthCountryArray = healthRivals.getString("oyunULKE"+ healthRival , "");
                String healthCountryId = GameUtils.splitHash(healthCountryArray,0);
                String healthCountryIdType = GameUtils.splitHash(healthCountryArray,10);
                String healthCountryProcess = GameUtils.splitHash(healthCountryArray,13);
                String healthCountryNeeds = GameUtils.splitHash(healthCountryArray, 16);

                // Yalnızca yapay zeka ülkeleri
                if(healthCountryIdType.equals("YAPAYZEKA") && !healthCountryProcess.equals("100")){

                    // İlk üç alandan biri artırılır
                    int item_sep = GameUtils.randomInRange(1,3)-1;
                    String cs_ulke_itemType = GameUtils.splitDash(healthCountryNeeds,item_sep);
                    long cs_ulke_itemType_value = Long.parseLong(cs_ulke_itemType) + GameUtils.randomInRange(1,6);
                    String update = GameUtils.replaceSplitItem(item_sep, healthCountryNeeds, "-", String.valueOf(cs_ulke_itemType_value));
                    healthCountryArray = GameUtils.replaceSplitItem(16,healthCountryArray,"#",update);
                    saveSetting("oyunULKE"+ healthRival,healthCountryArray);
                    // Draws of 40..100 pass, so the news item appears for only part of the
                    // updates. "11111" in med_msg is replaced with the country's field 0.
                    if(GameUtils.randomInRange(1,100)>39){
                        String selectName = this.getResources().getString(R.string.med_msg).replace("11111",healthCountryId);
                        addEvent(selectName, R.drawable.med_bina);
                    }
                }
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * to_who is a country number used in the record key. A news item is always added, even when
     * neither branch changes any value.
     */
    public final void triggerCountryEvent(String to_who){
        try{

            String baski_haber="";
            if(GameUtils.randomInRange(1,100)> 45){

                SharedPreferences Gcont = getSharedPreferences("dat2854911639623", 0);
                String baski_ulke_list = Gcont.getString("oyunULKE"+ to_who, "");
                String baski_ulke_id = GameUtils.splitHash(baski_ulke_list,0);
                long baski_ulke_guvenlik = Long.parseLong(GameUtils.splitHash(baski_ulke_list,2));

                // The loss is the percentOf result for 1 or 2 and the stored field 2, and it is
                // subtracted and written back.
                long baski_ulke_guvenlik_zarar = GameUtils.percentOf(GameUtils.randomInRange(1,2),baski_ulke_guvenlik);

                baski_ulke_guvenlik = baski_ulke_guvenlik - baski_ulke_guvenlik_zarar;
                baski_ulke_list = GameUtils.replaceSplitItem(2,baski_ulke_list,"#",String.valueOf(baski_ulke_guvenlik));
                saveSetting("oyunULKE"+ to_who,baski_ulke_list);

                baski_haber += this.getResources().getString(R.string.tesis11776_atmosfer_a3) + "\n";
                baski_haber += this.getResources().getString(R.string.hedef_devlet)+ baski_ulke_id + "\n";
                baski_haber += this.getResources().getString(R.string.fuze55_text2) + GameUtils.formatNegativeThousands(String.valueOf(baski_ulke_guvenlik_zarar)) + " " + para_birimi;

            }else{
                // This is reached only when the first draw fails, so the money bonus of
                // 200,000..2,000,000 fires on roughly 45% times 38% of calls.
                if(GameUtils.randomInRange(1,100)> 62){
                    int ekstra_para = GameUtils.randomInRange(200000,2000000);
                    adjustPreferenceValue("EKLE","oyuncu_toplam_para",String.valueOf(ekstra_para));
                    baski_haber += this.getResources().getString(R.string.tesis11776_atmosfer_a3) +"\n";
                    baski_haber += this.getResources().getString(R.string.guven_para)+ GameUtils.formatSignedThousands(String.valueOf(ekstra_para)) + " " + para_birimi;
                }else{
                    baski_haber += this.getResources().getString(R.string.tesis11776_atmosfer_a4);
                }
            }

            addEvent(baski_haber,R.drawable.atmosfer_cihaz_res);

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void checkVictory(){
        try{

            SharedPreferences durumLimitini = getSharedPreferences("dat2854911639623", 0);
            // 69 Fethetti ise, Kazandın.
            int dunya_hakimiyet_var_mi=0;
            // Missing records default to "HATA" and never count. Win needs 69 or more of the 100
            // records marked FETIH in field 10.
            for (int z=1;z<=100;z++)
            {
                String cs_ulke_list = durumLimitini.getString("oyunULKE"+ z, "HATA");
                String cs_ulke_idtype = GameUtils.splitHash(cs_ulke_list,10);

                if(cs_ulke_idtype.equals("FETIH")){dunya_hakimiyet_var_mi++;}
            }

            if(dunya_hakimiyet_var_mi>=69){
                try{
                    Intent i = new Intent(this,Activity_oyun_son .class);
                    i.putExtra("son_durum1","kazan");
                    i.putExtra("son_durum2","YOK");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(0, 0);

                }catch(Exception e){GameUtils.logError(e.getMessage());}
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Each block has its own try, so a failure in one does not stop the later ones. Both flags are
     * read once, before any block changes preferences.
     */
    public final void triggerRandomEvents(){

        try{
            SharedPreferences Gcont = getSharedPreferences("dat2854911639623", 0);
            String rastgele_olay = Gcont.getString("dunya_rastgele_olay", "0");
            String isyan_olay = Gcont.getString("dunya_isyanlar", "0");

            // ekran_top_bolge_isyan
            try{
                // This fires with a 3 in 120 chance, taking 10,000..200,000 from the player's
                // money.
                if (isyan_olay.equals("1") && GameUtils.randomInRange(1,120) <= 3 ){
                    int isyan_zarar = GameUtils.randomInRange(10000,200000);
                    adjustPreferenceValue("SIL","oyuncu_toplam_para",String.valueOf(isyan_zarar));
                    String isyan_haber="";
                    isyan_haber += this.getResources().getString(R.string.isyan_metin) + "\n";
                    isyan_haber += this.getResources().getString(R.string.zarar)+ GameUtils.formatNegativeThousands(String.valueOf(isyan_zarar)) + " " + para_birimi;
                    addEvent(isyan_haber,R.drawable.guz_isyan);
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // ekran_top_bolge_yardim
            try{
                if (rastgele_olay.equals("1") && GameUtils.randomInRange(1,125) <= 3 ){
                    int yardim_kazanc = GameUtils.randomInRange(90000,250000);
                    adjustPreferenceValue("EKLE","oyuncu_toplam_para",String.valueOf(yardim_kazanc));
                    String yardim_haber="";
                    yardim_haber += this.getResources().getString(R.string.yardim) + "\n";
                    yardim_haber += this.getResources().getString(R.string.para)+ GameUtils.formatSignedThousands(String.valueOf(yardim_kazanc)) + " " + para_birimi;
                    addEvent(yardim_haber,R.drawable.savas_ekran_para);
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // ekran_top_bolge_hastalik
            try{
                // This fires with a 4 in 130 chance, taking 1,124..9,999 from the population; the
                // message has no currency sign.
                if (rastgele_olay.equals("1") && GameUtils.randomInRange(1,130) <= 4 ){

                    int hastalik_zarar = GameUtils.randomInRange(1124,9999);
                    adjustPreferenceValue("SIL","oyuncu_toplam_nufus",String.valueOf(hastalik_zarar));
                    String hastalik_haber="";
                    hastalik_haber += this.getResources().getString(R.string.hastalik) + "\n";
                    hastalik_haber += this.getResources().getString(R.string.kayip)+ GameUtils.formatNegativeThousands(String.valueOf(hastalik_zarar));
                    addEvent(hastalik_haber,R.drawable.guz_hasta);

                }

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Yapay Zeka Birbirine Yardım Etsin mi..
            try{

                if(GameUtils.randomInRange(1,120) <= 4 ){

                    String anlasma_haber="";
                    // The first country comes from 1..50 and the second from 51..100, so a country
                    // is never paired with itself. The volume is shown only and stored nowhere.
                    int ydm_rand1 = GameUtils.randomInRange(1,50);
                    int ydm_rand2 = GameUtils.randomInRange(51,100);
                    int ydm_nhv = GameUtils.randomInRange(100000,988666);

                    SharedPreferences anlasmaGcont = getSharedPreferences("dat2854911639623", 0);
                    String anlasma_ulke_list1 = anlasmaGcont.getString("oyunULKE"+ ydm_rand1, "HATA");
                    String anlasma_ulke_list2 = anlasmaGcont.getString("oyunULKE"+ ydm_rand2, "HATA");

                    String anlsm_ulke_adi1 = GameUtils.splitHash(anlasma_ulke_list1,0);
                    String anlsm_ulke_adi2 = GameUtils.splitHash(anlasma_ulke_list2,0);
                    String anlsm_ulke_itm1 = GameUtils.splitHash(anlasma_ulke_list1,10);
                    String anlsm_ulke_itm2 = GameUtils.splitHash(anlasma_ulke_list2,10);

                    // İki ülke de YAPAYZEKA ise anlaşma haberi
                    if(anlsm_ulke_itm1.equals("YAPAYZEKA") && anlsm_ulke_itm2.equals("YAPAYZEKA")){
                        anlasma_haber += this.getResources().getString(R.string.anlasma)  + "\n";
                        anlasma_haber += anlsm_ulke_adi1 + " - " +anlsm_ulke_adi2 + "\n";
                        anlasma_haber += this.getResources().getString(R.string.hacim)  + GameUtils.formatThousands(String.valueOf(ydm_nhv)) + " " + para_birimi;
                        addEvent(anlasma_haber,R.drawable.savas_ekran_hand);
                    }
                }

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Yapay Zeka Birbirine Saldırısı Olsun mu..
            try{
                if(GameUtils.randomInRange(1,100) > 12){
                    SharedPreferences taktk_logs = getSharedPreferences("dat2854911639623", 0);
                    // The default has eight '#' fields, so fields 0 and 2 exist even when bm_durum
                    // was never saved.
                    String tactical_operation_logs = taktk_logs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                    // BM durumu DEVAM ve 2. alanı 1 ise saldırı haberi engellenir
                    if(GameUtils.splitHash(tactical_operation_logs,0).equals("DEVAM") && GameUtils.splitHash(tactical_operation_logs,2).equals("1")){
                        GameUtils.logError("Yapayzeka Saldırı Popup Engellendi.");
                    } else {

                        SharedPreferences outOfControl = getSharedPreferences("dat2854911639623", 0);
                        String saldiri_haber="";
                        int ydm_rand1 = GameUtils.randomInRange(1,50);
                        int ydm_rand2 = GameUtils.randomInRange(51,100);
                        int ydm_nhv = GameUtils.randomInRange(200000,957666);
                        int ydm_sekil = GameUtils.randomInRange(1,2);

                        String yapayzeka_ulke_list1 = outOfControl.getString("oyunULKE"+ ydm_rand1, "");
                        String yapayzeka_ulke_list2 = outOfControl.getString("oyunULKE"+ ydm_rand2, "");
                        String saldiri_ulke_adi1 = GameUtils.splitHash(yapayzeka_ulke_list1,0);
                        String saldiri_ulke_adi2 = GameUtils.splitHash(yapayzeka_ulke_list2,0);
                        String saldiri_ulke_adi1_durum = GameUtils.splitHash(yapayzeka_ulke_list1,1);
                        String saldiri_ulke_adi2_durum = GameUtils.splitHash(yapayzeka_ulke_list2,1);
                        String saldiri_ulke_itm1 = GameUtils.splitHash(yapayzeka_ulke_list1,10);
                        String saldiri_ulke_itm2 = GameUtils.splitHash(yapayzeka_ulke_list2,10);

                        // YAPAYZEKA ID sine sahipse, ve sektorleri farklı ise etkilesmeye girsin.
                        if(saldiri_ulke_itm1.equals("YAPAYZEKA") && saldiri_ulke_itm2.equals("YAPAYZEKA") && !saldiri_ulke_adi1_durum.equals(saldiri_ulke_adi2_durum)){

                            String _e1 = this.getResources().getString(R.string.yapayzeka_eylem1);
                            String _e2 = this.getResources().getString(R.string.yapayzeka_eylem2);
                            String _e3 = this.getResources().getString(R.string.zarar);

                            // ydm_sekil is 1 or 2; it picks the cyber or bomb wording and icon.
                            switch (ydm_sekil){
                                case 1:
                                    saldiri_haber += _e1+"\n";
                                    saldiri_haber +=  saldiri_ulke_adi1+ " >>> " +saldiri_ulke_adi2 + "\n";
                                    saldiri_haber +=  _e3+ GameUtils.formatNegativeThousands(String.valueOf(ydm_nhv)) + " " + para_birimi;
                                    addEvent(saldiri_haber,R.drawable.savas_siber);
                                    break;
                                case 2:
                                    saldiri_haber += _e2+"\n";
                                    saldiri_haber +=  saldiri_ulke_adi1+ " >>> " +saldiri_ulke_adi2 + "\n";
                                    saldiri_haber +=  _e3+ GameUtils.formatNegativeThousands(String.valueOf(ydm_nhv)) + " " + para_birimi;
                                    addEvent(saldiri_haber,R.drawable.savas_bom);
                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                }

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Gizli Çok Nadir Bazı Olaylar
            try{
                // This fires with a 3 in 160 chance and adds 500,000..2,000,000 to the player's
                // money.
                if (GameUtils.randomInRange(1,160) <= 3 ) {
                    int hediye_para = GameUtils.randomInRange(500000,2000000);
                    adjustPreferenceValue("EKLE","oyuncu_toplam_para",String.valueOf(hediye_para));
                    String hediye_haber="";
                    hediye_haber += this.getResources().getString(R.string.ekstra_para) + "\n";
                    hediye_haber += this.getResources().getString(R.string.guven_para)+ GameUtils.formatSignedThousands(String.valueOf(hediye_para)) + " " + para_birimi;
                    addEvent(hediye_haber,R.drawable.savas_ekran_para);

                }

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Gizli Çok Nadir Bazı Olaylar
            try{
                if (GameUtils.randomInRange(1,120) <= 4 ){
                    int rand_turCount = GameUtils.randomInRange(1,100);
                    SharedPreferences tatGcont = getSharedPreferences("dat2854911639623", 0);
                    String tat_secili_ulke = tatGcont.getString("oyunULKE"+ rand_turCount, "");
                    String tat_ulke_adi1 = GameUtils.splitHash(tat_secili_ulke,0);
                    String tat_ulke_chkyg = GameUtils.splitHash(tat_secili_ulke,6);
                    String yapayzeka_ulke_id = GameUtils.splitHash(tat_secili_ulke,10);
                    if (yapayzeka_ulke_id.equals("YAPAYZEKA"))
                    {
                        // Tatbikat Haberleri
                        int resourceId = this.getResources().getIdentifier("border_hd_" + tat_ulke_chkyg, "drawable", getPackageName());
                        String tatbikat_haber = "";
                        tatbikat_haber += tat_ulke_adi1 + "; " + this.getResources().getString(R.string.tatbikat);
                        addEvent(tatbikat_haber,resourceId);
                    }
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Yapay Zeka Düşman Kontrolsuz Büyüsün..Yapay Zeka Düşmanı Artsın...
            try{
                // The strict < 14 gives 13 chances in 180. It adds 1..5 to one of
                // ulke_dusman1..ulke_dusman3.
                if (GameUtils.randomInRange(1,180) < 14 ){
                    int ydm_rand1 = GameUtils.randomInRange(1,3);
                    int ydm_rand2 = GameUtils.randomInRange(1,5);

                    adjustPreferenceValue("EKLE","ulke_dusman"+ydm_rand1,String.valueOf(ydm_rand2));
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

    }

    public final void checkModeWinCondition(){
        try{

            // SÜRE UYARI BAŞLANGIÇ
            adjustPreferenceValue("EKLE","dunya_tarih","1");
            SharedPreferences dat01 = getSharedPreferences("dat2854911639623", 0);
            // O Tarihe Kadar Dayan.
            String dunya_tarih = dat01.getString("dunya_tarih", "0");
            String oyun_mod_durum = dat01.getString("oyun_mod_durum", "0");
            // An oyun_mod_durum of "0" means no deadline. Otherwise reaching that day number wins,
            // with the same intent extras as checkVictory.
            if (!oyun_mod_durum.equals("0")) {
                if(Integer.parseInt(dunya_tarih) >= Integer.parseInt(oyun_mod_durum))
                {
                    try{
                        Intent i = new Intent(this,Activity_oyun_son .class);
                        i.putExtra("son_durum1","kazan");
                        i.putExtra("son_durum2","YOK");
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        overridePendingTransition(0, 0);

                    }catch(Exception e){GameUtils.logError(e.getMessage());}
                }
            }
            // SÜRE UYARI BİTİŞ

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void showPopup(String e3,int drw){

        try{
            MessageDialog dleg = new MessageDialog(this);
            // Any failure while showing the toast is logged and ignored.
            dleg.showErrorToast(drw,e3,false);
        }catch (Exception e){GameUtils.logError(e.getMessage());}

    }


}
