package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.listeners.DismissNavigateClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.GameActionClickListener;
import app.listeners.MultiActionListener;
import app.listeners.DialogDismissListener;
import listeners.GameUtils;
import app.listeners.DialogDismissClickListener;
import listeners.MessageDialog;
import app.listeners.OptionDialogClickListener;
import app.listeners.PremiumNavClickListener;
import app.listeners.PollClickListener;
import app.listeners.DialogActionClickListener3;
import app.listeners.DialogActionListener3;
import app.listeners.TravelDialogListener;
import app.listeners.ExchangeDialogListener;
import app.listeners.DialogActionListener4;
import app.listeners.NavigateMinesListener;
import app.listeners.NavigationListener;
import app.listeners.ReturnToAdamlarClickListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * This is the main game screen. Its methods roll daily random events, keep the '#'-separated
 * preference records up to date and open the news and economy dialogs.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

    public ImageButton backButton2, airButton, actionButton2;
    /**
     * pendingList holds drawable ids as Integer and eventList the matching texts. Both are filled
     * only through addEvent.
     */
    public ArrayList pendingList, eventList;
    public String currencySymbol = "$";
    /**
     * This is incremented only for political trouble, and for a secret mission that ends with its
     * last member lost.
     */
    public int eventCount = 0;

    /**
     * This advances the patent record in dat2854911639623 through two independent random rolls.
     * Each failure is logged and not rethrown.
     */
    public final void rollPatentReward() {
        String[] firstTable;
        long earnedDay;
        int patentType;
        String totalDays;
        String scienceIndex;
        try {
            patentType=GameUtils.randomInRange(1,100);
            // This is a 25% chance (76 to 100) per call to advance or complete the current patent.
            if (patentType>75){
                SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
                totalDays=ilerle.getString("patent_durum","0#0#0#0");
                String patent_adet=ilerle.getString("patent_adet","0#0#0#0#0#0#0#0#0#0");
                String patent_devam,patent_hedef;
                patent_devam=GameUtils.splitHash(totalDays,1);
                patent_hedef=GameUtils.splitHash(totalDays,2);
                // Field 1 of patent_durum is the progress and field 2 is the target index. A
                // progress of 0 means no patent is under way, so nothing happens.
                if (Integer.parseInt(patent_devam)>0){//patent işlemi devam ediyorsa
                    // Progress may pass 100, for example 98 plus 7 gives 105. Completion is only
                    // noticed on a later successful roll.
                    if(Integer.parseInt(patent_devam)>=100){//patent dosyası amaca ulaşmışsa
                        try{
                            earnedDay=GameUtils.randomInRange(1,4);
                            long prepare_new_adet=earnedDay;
                            // patent_hedef indexes both the ten fields of patent_adet and the
                            // science name table. The reward is 1 to 4 copies added to that
                            // target's count.
                            prepare_new_adet=prepare_new_adet+Long.parseLong(GameUtils.splitHash(patent_adet,Integer.parseInt(patent_hedef)));
                            // Clearing progress and target returns the record to the idle state
                            // that the check above skips.
                            totalDays=GameUtils.replaceSplitItem(1,totalDays,"#","0");
                            totalDays=GameUtils.replaceSplitItem(2,totalDays,"#","0");
                            patent_adet=GameUtils.replaceSplitItem(Integer.parseInt(patent_hedef),patent_adet,"#",String.valueOf(prepare_new_adet));

                            // Both preferences are written before the event text is built. An
                            // exception while building the text keeps the reward but adds no news
                            // entry.
                            UpdatePreference("patent_durum", totalDays);
                            UpdatePreference("patent_adet", patent_adet);

                            MessageDialog md1000=new MessageDialog(this);
                            firstTable=md1000.getScienceNames();
                            String earnedText=getResources().getString(R.string.bilim_dd_p6)+firstTable[Integer.parseInt(patent_hedef)]+" ("+earnedDay+"x)";
                            addEvent(earnedText, R.drawable.science_banner);
                        }
                        catch (Exception s){GameUtils.logError(s.getMessage());}
                    }
                    else{//patent çalışması devam işlemi ediyor
                        try{
                            earnedDay=GameUtils.randomInRange(1,7);
                            long prepare_new_devam;
                            prepare_new_devam=earnedDay;
                            prepare_new_devam=prepare_new_devam+Long.parseLong(patent_devam);
                            totalDays=GameUtils.replaceSplitItem(1,totalDays,"#",String.valueOf(prepare_new_devam));
                            UpdatePreference("patent_durum", totalDays);
                        }
                        catch (Exception s){GameUtils.logError(s.getMessage());}
                    }
                }
            }
            // This is an independent 4% roll (193 to 200 of 200). It can fire in the same call as
            // the progress roll above.
            patentType=GameUtils.randomInRange(1,200);
            if (patentType>192){//patent günlerine gün ekle..
                try{
                    SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
                    totalDays=ilerle.getString("patent_durum","0#0#0#0");
                    // Field 0 of patent_durum takes the 1 to 4 extra days. Fields 1 and 2 are left
                    // untouched.
                    scienceIndex=GameUtils.splitHash(totalDays,0);
                    earnedDay=GameUtils.randomInRange(1,4);
                    long prepare_patent_gun=earnedDay;
                    prepare_patent_gun=prepare_patent_gun+Long.parseLong(scienceIndex);
                    totalDays=GameUtils.replaceSplitItem(0,totalDays,"#",String.valueOf(prepare_patent_gun));
                    UpdatePreference("patent_durum", totalDays);

                    patentType=GameUtils.randomInRange(1,100);
                    String earnedText;
                    // Either message has its "11111" placeholder replaced by the number of days
                    // added.
                    if (patentType>50)earnedText=getResources().getString(R.string.bilim74815_uz1).replace("11111",String.valueOf(earnedDay));
                    else earnedText=getResources().getString(R.string.bilim74815_uz2).replace("11111",String.valueOf(earnedDay));
                    addEvent(earnedText, R.drawable.science_onay);
                }
                catch (Exception s){GameUtils.logError(s.getMessage());}
            }
        }
        catch (Exception s){GameUtils.logError(s.getMessage());}
    }

    public final void showNewsFrequencyDialog() {
        try {
            Dialog dunya_ayar_dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dunya_ayar_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dunya_ayar_dialog.setContentView(R.layout.custom_dunya_ayar);
            dunya_ayar_dialog.setCancelable(true);
            // A missing window throws here, and the outer catch then skips showing the dialog.
            Objects.requireNonNull(dunya_ayar_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RadioGroup frequencyGroup = (RadioGroup) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_cerceve);
            RadioButton freq7 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b1);// 7 gün
            RadioButton freq15 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b2);// 15 gün
            RadioButton freq30 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b3);// 30 gün
            RadioButton freq60 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b4);// 60 gün
            RadioButton freq90 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b5);// 90 gün
            View btnSave = (Button) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_kaydet);
            freq7.setText(TextUtils.concat(" 7 " + getResources().getString(R.string.sadece_gun)));
            freq15.setText(TextUtils.concat(" 15 " + getResources().getString(R.string.sadece_gun)));
            freq30.setText(TextUtils.concat(" 30 " + getResources().getString(R.string.sadece_gun)));
            freq60.setText(TextUtils.concat(" 60 " + getResources().getString(R.string.sadece_gun)));
            freq90.setText(TextUtils.concat(" 90 " + getResources().getString(R.string.sadece_gun)));
            try {
                SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
                String gazeteSikligi = ilerle.getString("haberler_gazete", "0");
                int index = -1;
                switch (gazeteSikligi) {
                    case "0":
                        index = 0;
                        break;
                    case "1":
                        index = 1;
                        break;
                    case "2":
                        index = 2;
                        break;
                    case "3":
                        index = 3;
                        break;
                    case "4":
                        index = 4;
                        break;
                }
                // Stored values "0" to "4" map to 7, 15, 30, 60 and 90 days. Any other value
                // leaves index at -1 and no button checked.
                switch (index) {
                    case 0:
                        freq7.setChecked(true);
                        break;
                    case 1:
                        freq15.setChecked(true);
                        break;
                    case 2:
                        freq30.setChecked(true);
                        break;
                    case 3:
                        freq60.setChecked(true);
                        break;
                    case 4:
                        freq90.setChecked(true);
                        break;
                }
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
            // Mode 3 tells the shared listener this is the news frequency save. Reading the
            // checked button is left to that listener.
            btnSave.setOnClickListener(new MultiActionListener(Activity_oyun_ekran.this, frequencyGroup, dunya_ayar_dialog, 3));
            dunya_ayar_dialog.show();
        } catch (Exception s) {
            GameUtils.logError(s.getMessage());
        }
    }

    public final void showWorldNewsDialog() {
        try {
            // akisi_yavasla is called before the dialog is built. It runs even if building the
            // dialog fails later.
            akisi_yavasla();
            Dialog dunya_haber_dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dunya_haber_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dunya_haber_dialog.setContentView(R.layout.custom_dunya_haberler);
            dunya_haber_dialog.setCancelable(true);
            Objects.requireNonNull(dunya_haber_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView newsDetailText = (TextView) dunya_haber_dialog.findViewById(R.id.xml_world_haber_text);
            View latestEventText = (TextView) dunya_haber_dialog.findViewById(R.id.xml_world_haber_son);
            View btnClose = (ImageButton) dunya_haber_dialog.findViewById(R.id.xml_world_haber_btn1);
            View btnMaximize = (ImageButton) dunya_haber_dialog.findViewById(R.id.xml_world_haber_btn2);
            ListView newsListView = (ListView) dunya_haber_dialog.findViewById(R.id.xml_world_haber_liste);
            try {
                SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
                String newspaperDurationLabel = ilerle.getString("haberler_gazete", "0");
                // haberler_gazete indexes DURATION_DAYS. A non-numeric or out-of-range value
                // throws and leaves the header text unset, while the dialog still opens.
                newsDetailText.setText(TextUtils.concat(GameUtils.makeCenteredSpan(getResources().getString(R.string.deta75492661_gazete_ku1) + "\n", "#633517", 0.8f), GameUtils.makeColoredSpan(getResources().getString(R.string.deta75492661_gazete_ku2), "#000000", 0.8f), GameUtils.makeColoredSpan(GameUtils.DURATION_DAYS[Integer.parseInt(newspaperDurationLabel)] + " " + getResources().getString(R.string.sadece_gun), "#a02128", 0.8f)));
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
            try {
                if (pendingList.size() > 0) {
                    ArrayList<Map<String, String>> listItems = new ArrayList<Map<String, String>>();
                    // Index i pairs pendingList's icon with eventList's text. addEvent keeps the
                    // two lists the same length.
                    for (int i = 0; i < pendingList.size(); i++) {
                        Map<String, String> water = new HashMap<String, String>();
                        // The icon id is stored as text. If the target view is an ImageView,
                        // SimpleAdapter parses it back into a resource id.
                        water.put("hp_res", Integer.toString((int) pendingList.get(i)));
                        water.put("hp_ad", (String) eventList.get(i));
                        listItems.add(water);
                    }
                    // The list is reversed so that the newest events appear first.
                    Collections.reverse(listItems);
                    String[] ListAdapterItem_string = new String[]{
                            "hp_res",
                            "hp_ad"
                    };
                    int[] ListAdapterItemXMLID_string = new int[]{
                            R.id.xml_gazete_hbr_solo_res,
                            R.id.xml_gazete_hbr_solo_detay
                    };
                    SimpleAdapter listAdapter = new SimpleAdapter(getBaseContext(), listItems, R.layout.gazete_solo, ListAdapterItem_string, ListAdapterItemXMLID_string);
                    newsListView.setAdapter(listAdapter);
                    latestEventText.setVisibility(View.GONE);
                } else {
                    // With no events, only the placeholder text is shown and no adapter is set.
                    latestEventText.setVisibility(View.VISIBLE);
                }
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
            btnClose.setOnClickListener(new DialogDismissClickListener(Activity_oyun_ekran.this, dunya_haber_dialog, 0));
            btnMaximize.setOnClickListener(new DialogDismissListener(dunya_haber_dialog, 1));
            dunya_haber_dialog.show();
        } catch (Exception s) {
            GameUtils.logError(s.getMessage());
        }
    }

    /**
     * This is the daily update of po_merkez: a countdown, the promise timer, monthly growth and a
     * random trouble event.
     */
    public final void updatePoliticalState() {
        try {
            SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
            String dunyaTarih=ilerle.getString("dunya_tarih","1");
            String poMerkez=ilerle.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            // po_merkez: '#'-separated fields; 6 holds the promise state ("YOK" / "DEVAM"), 7 its remaining days
            String seed1=GameUtils.splitHash(poMerkez,0);
            String seed2=GameUtils.splitHash(poMerkez,1);
            String seed3=GameUtils.splitHash(poMerkez,2);
            String cash=GameUtils.splitHash(poMerkez,3);
            String population=GameUtils.splitHash(poMerkez,4);
            String infrastructure=GameUtils.splitHash(poMerkez,5);
            String pendingPromise=GameUtils.splitHash(poMerkez,6);
            String remainingDays=GameUtils.splitHash(poMerkez,7);
            String promiseBonusValue=GameUtils.splitHash(poMerkez,8);
            String incomeRate=GameUtils.splitHash(poMerkez,9);

            // Field 16 is decremented on every call, whatever the promise state or the day.
            poMerkez=GameUtils.replaceSplitItem(16,poMerkez,"#",GameUtils.decreaseByOne(GameUtils.splitHash(poMerkez,16)));

            // The promise ends only when the decremented text is exactly "0". It then flips field
            // 6 back to "YOK" and adds 20 to 50 to field 8. For example, a bonus of 10 becomes 30
            // to 60.
            if (pendingPromise.equals("DEVAM")){
                String newRemainingDays=GameUtils.decreaseByOne(remainingDays);
                poMerkez=GameUtils.replaceSplitItem(7,poMerkez,"#",newRemainingDays);
                if (newRemainingDays.equals("0")){
                    int newBonusValue=Integer.parseInt(promiseBonusValue)+GameUtils.randomInRange(20,50);
                    poMerkez=GameUtils.replaceSplitItem(6,poMerkez,"#","YOK");
                    poMerkez=GameUtils.replaceSplitItem(8,poMerkez,"#",String.valueOf(newBonusValue));
                    addEvent(getResources().getString(R.string.po81944_vez6), R.drawable.po_res2);
                }
            }

            // There is a 16% chance per call to raise field 9 by 1 to 3, never past 100.
            if (GameUtils.randomInRange(1,100)>84){//günlük yüzde artan sorun
                poMerkez=GameUtils.replaceSplitItem(9,poMerkez,"#",String.valueOf(Math.min(100, Integer.parseInt(incomeRate)+GameUtils.randomInRange(1,3))));
            }

            // Growth runs only on days where modThirty gives 0. Field 0 feeds field 3, field 1
            // feeds field 4 and field 2 feeds field 5. A zero or negative source field adds
            // nothing.
            if (GameUtils.modThirty(dunyaTarih)==0){
                int moneyIncrease=0,healthIncrease=0,populationIncrease=0;
                if (Integer.parseInt(seed1)>0){
                    // Each source is capped before the random part is added. A field 0 of 25 gives
                    // 17 plus 2 to 6, so 19 to 23 is added to field 3.
                    moneyIncrease=Math.min(17, Integer.parseInt(seed1))+ GameUtils.randomInRange(2,6);
                }
                if (Integer.parseInt(seed2)>0){
                    healthIncrease=Math.min(13, Integer.parseInt(seed2))+ GameUtils.randomInRange(2,5);
                }
                if (Integer.parseInt(seed3)>0){
                    populationIncrease=Math.min(10, Integer.parseInt(seed3))+ GameUtils.randomInRange(1,3);
                }
                long newCash=Long.parseLong(cash)+moneyIncrease;
                long newPopulation=Long.parseLong(population)+healthIncrease;
                long newInfrastructure=Long.parseLong(infrastructure)+populationIncrease;
                poMerkez=GameUtils.replaceSplitItem(3,poMerkez,"#",String.valueOf(newCash));
                poMerkez=GameUtils.replaceSplitItem(4,poMerkez,"#",String.valueOf(newPopulation));
                poMerkez=GameUtils.replaceSplitItem(5,poMerkez,"#",String.valueOf(newInfrastructure));
                if (moneyIncrease>0 || healthIncrease>0 || populationIncrease>0){
                    addEvent(getResources().getString(R.string.po81944_vez3), R.drawable.po_insan);
                }
            }

            // po_merkez is written once here, with every change above. The event roll below
            // touches only oyuncu_mutluluk, so it needs no second write.
            UpdatePreference("po_merkez", poMerkez);

            // This uses incomeRate as read at the start of the call, not the value just raised
            // above. A rate of 45 or less never passes the second test, and a rate above 70 always
            // does. The first test alone gives a 10% chance.
            if (GameUtils.randomInRange(1,100)>90 && Integer.parseInt(incomeRate)>GameUtils.randomInRange(45,70)){//sorun oluyor
                String earnedText;
                // There is a 74% chance of losing 2 to 5 happiness. Otherwise only a message is
                // shown. Both texts include the current percentage.
                if (GameUtils.randomInRange(1,100)>26){
                    int happinessLoss=GameUtils.randomInRange(2,5);
                    adjustPreferenceValue("SIL", "oyuncu_mutluluk", String.valueOf(happinessLoss));
                    earnedText=getResources().getString(R.string.po81944_vez2)+"(%"+incomeRate+")";
                    earnedText=earnedText+"\n"+getResources().getString(R.string.mahkum_isyan_d3)+"-"+happinessLoss;
                }
                else{
                    earnedText=getResources().getString(R.string.po81944_vez1)+"(%"+incomeRate+")";
                    earnedText=earnedText+"\n"+getResources().getString(R.string.po81944_vez4);
                }
                addEvent(earnedText, R.drawable.po_kelepce);
                eventCount++;
            }
        } catch (Exception s) {
            GameUtils.logError(s.getMessage());
        }
    }

    /**
     * The same icon and text order is kept in both lists, because showWorldNewsDialog reads them
     * by the same index.
     */
    public final void addEvent(String eventDetailText,int eventIconResId) {
        try{
            pendingList.add(eventIconResId);
            eventList.add(eventDetailText);
        }
        catch (Exception s){GameUtils.logError(s.getMessage());}
    }
    public final void showEconomyDialog(){
        try{
            // akisi_yavasla is called first here too, before any view lookup.
            akisi_yavasla();
            Dialog ekonomi_dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            ekonomi_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ekonomi_dialog.setContentView(R.layout.yenisayfa_ekonomi);
            ekonomi_dialog.setCancelable(true);
            Objects.requireNonNull(ekonomi_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View btnIncome=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi1);
            View btnInvest=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi2);
            View btnPatent=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi3);

            View btnTrade=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi4);
            View btnPrint=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi5);
            View btnStocks=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi6);
            View btnPositions=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi7);

            View btnStockExchange=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi8);
            View btnHoldings=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi9);

            View btnCyberProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_p422);
            View btnSatProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_s713);
            View btnTimeProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_insaat);
            View btnRobotProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_v28);
            View btnSpaceProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_ortak);
            View btnAlienProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_kara);

            // A PREMIUM level changes only the look of the six project buttons. Their listeners
            // are attached the same way either way.
            try{if(GameUtils.seviye[0].equals("PREMIUM")){
                btnCyberProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnSatProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnTimeProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnRobotProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnSpaceProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnAlienProject.setBackgroundResource(R.drawable.casusluk_selector);
            }}catch (Exception s){GameUtils.logError(s.getMessage());}

            // Each listener gets this dialog and an int code. Several listener classes are reused
            // with different codes.
            btnIncome.setOnClickListener(new DialogActionListener3(Activity_oyun_ekran.this, ekonomi_dialog,0));
            btnInvest.setOnClickListener(new OptionDialogClickListener(Activity_oyun_ekran.this,ekonomi_dialog,1));
            btnPatent.setOnClickListener(new DialogActionListener4(Activity_oyun_ekran.this,ekonomi_dialog,0));

            btnTrade.setOnClickListener(new NavigationListener(Activity_oyun_ekran.this, ekonomi_dialog,0));
            btnPrint.setOnClickListener(new PollClickListener(Activity_oyun_ekran.this,ekonomi_dialog,1));
            btnStocks.setOnClickListener(new NavigateMinesListener(Activity_oyun_ekran.this, ekonomi_dialog));
            btnPositions.setOnClickListener(new ReturnToAdamlarClickListener(Activity_oyun_ekran.this, ekonomi_dialog));

            btnStockExchange.setOnClickListener(new DismissNavigateClickListener(Activity_oyun_ekran.this, ekonomi_dialog,0));
            btnHoldings.setOnClickListener(new DialogActionClickListener(Activity_oyun_ekran.this,ekonomi_dialog,0));

            btnCyberProject.setOnClickListener(new ExchangeDialogListener(Activity_oyun_ekran.this, ekonomi_dialog, 1));
            btnSatProject.setOnClickListener(new GameActionClickListener(Activity_oyun_ekran.this,ekonomi_dialog,0));
            btnTimeProject.setOnClickListener(new DialogActionClickListener3(Activity_oyun_ekran.this, ekonomi_dialog, 0));
            btnRobotProject.setOnClickListener(new DialogClickListener(Activity_oyun_ekran.this,ekonomi_dialog,0));
            btnSpaceProject.setOnClickListener(new PremiumNavClickListener(Activity_oyun_ekran.this,ekonomi_dialog,0));
            btnAlienProject.setOnClickListener(new TravelDialogListener(Activity_oyun_ekran.this, ekonomi_dialog,0));
            ekonomi_dialog.show();
        }
        catch (Exception s){GameUtils.logError(s.getMessage());}
    }

    /**
     * This runs two independent random rolls for secret missions. Each has its own catch, so a
     * failure in one does not stop the other.
     */
    public final void checkSecretMissions() {
        //gizli görev şansı
        try {
            String taban,secondTable,heroData,modifierStats;
            int eventChance,secondaryChance;
            SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
            try {
                eventChance=GameUtils.randomInRange(1,100);
                // This gives a 7% chance per call (94 to 100).
                if (eventChance>93){
                    secondTable=ilerle.getString("gizli_arg1","0#0#0#0#0");
                    heroData=ilerle.getString("gizli_arg2","0#0");
                    modifierStats=ilerle.getString("gizli_arg4","0#0#0");
                    String mutluluk1,mutluluk2,mutluluk3;
                    taban = GameUtils.splitHash(secondTable,0);
                    // The bonus rolls only when gizli_arg1 field 0 is exactly "1".
                    if(taban.equals("1")){
                        mutluluk1 = GameUtils.splitHash(modifierStats, 0);
                        mutluluk2 = GameUtils.splitHash(modifierStats, 1);
                        mutluluk3 = GameUtils.splitHash(modifierStats, 2);
                        if (mutluluk1.equals("1") || mutluluk2.equals("1") || mutluluk3.equals("1")){
                            eventChance=GameUtils.randomInRange(1,4);
                            // The gain is 1 to 4 plus the raw sum of the three fields. With fields
                            // 1, 0, 1 and a roll of 3, gizli_arg2 field 0 grows by 5. Values other
                            // than 0 or 1 still count in the sum once one field is "1".
                            eventChance=eventChance+Integer.parseInt(mutluluk1)+Integer.parseInt(mutluluk2)+Integer.parseInt(mutluluk3);
                            long newTotal=Long.parseLong(GameUtils.splitHash(heroData,0))+eventChance;
                            heroData=GameUtils.replaceSplitItem(0,heroData,"#",String.valueOf(newTotal));
                            UpdatePreference("gizli_arg2", heroData);
                            String earnedText=getResources().getString(R.string.gizli_tes);
                            earnedText=earnedText+"\n"+getResources().getString(R.string.deta75492661_tan5).replace("11111",String.valueOf(eventChance));
                            addEvent(earnedText, R.drawable.gizli_logo);
                        }
                    }
                }
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
            try {
                eventChance=GameUtils.randomInRange(1,100);
                // This gives a 9% chance per call (92 to 100).
                if (eventChance>91){
                    modifierStats=ilerle.getString("gizli_gorev_isyan","0#0#0#0");
                    String missionState = GameUtils.splitHash(modifierStats, 0);
                    String missionProgress = GameUtils.splitHash(modifierStats, 1);
                    taban = GameUtils.splitHash(modifierStats, 3);
                    // Fields 0, 1 and 3 of gizli_gorev_isyan must be a positive state, a progress
                    // under 100 and a positive member count. Field 2 is read nowhere here.
                    if (Integer.parseInt(missionState)>0 && Integer.parseInt(missionProgress)<100 && Integer.parseInt(taban)>0) {
                        secondTable=ilerle.getString("gizli_arg1","0#0#0#0#0");
                        long newIntikam = Long.parseLong(GameUtils.splitHash(secondTable, 2)) + GameUtils.randomInRange(30000,100000);
                        // The 30000 to 100000 bonus is stored before the outcome roll. A failed
                        // run that returns silently below still keeps it.
                        UpdatePreference("gizli_arg1", GameUtils.replaceSplitItem(2,secondTable,"#",String.valueOf(newIntikam)));
                        String earnedText;
                        eventChance = GameUtils.randomInRange(1, 100);
                        if (eventChance > 27) {//görev başarılı
                            // Progress grows by 2 to 6 and is capped at 100. A progress of 100
                            // then fails the entry check above, so the mission stops rolling.
                            secondaryChance = Math.min(100, Integer.parseInt(missionProgress) + GameUtils.randomInRange(2, 6));
                            UpdatePreference("gizli_gorev_isyan",GameUtils.replaceSplitItem(1,modifierStats,"#",String.valueOf(secondaryChance)));
                            earnedText = getResources().getString(R.string.gizli_tes) + "\n" + getResources().getString(R.string.tes459_gazete2) + "\n%" + missionProgress + " --> %" + secondaryChance;
                        } else {
                            eventChance = GameUtils.randomInRange(1, 100);
                            // About a third of failures end here with no event and no member loss.
                            if (eventChance <= 33) {
                                return;
                            }
                            //görevde insan telef oldu
                            String newCasualties = GameUtils.decreaseByOne(taban);
                            // When the last member is lost, the whole record resets to four zeros.
                            // The method returns early so the shared addEvent below does not add a
                            // second entry.
                            if (newCasualties.equals("0")) {//görev patladı
                                UpdatePreference("gizli_gorev_isyan", "0#0#0#0");
                                earnedText = getResources().getString(R.string.gizli_tes) + "\n" + getResources().getString(R.string.tes459_gazete1) + "\n" + getResources().getString(R.string.tes459_gazete3);
                                addEvent(earnedText, R.drawable.gizli_logo);
                                eventCount++;
                                return;
                            }
                            UpdatePreference("gizli_gorev_isyan", GameUtils.replaceSplitItem(3,modifierStats,"#",newCasualties));
                            earnedText = getResources().getString(R.string.gizli_tes) + "\n" + getResources().getString(R.string.tes459_gazete1) + "\n" + getResources().getString(R.string.mevcut_gorev_eleman) + newCasualties;
                        }
                        addEvent(earnedText, R.drawable.gizli_logo);
                    }
                }
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
        }
        catch (Exception s){GameUtils.logError(s.getMessage());}
    }

}
