package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.listeners.CountryRadioListener;
import app.listeners.DialogButtonClickListener;
import app.listeners.DialogDismissClickListener3;
import listeners.GameUtils;
import app.listeners.GuideNavigateClickListener;
import app.listeners.MultiActionClickListener5;
import app.listeners.TradeClickListener;
import app.listeners.TravelClickListener;
import app.listeners.ViewActionListener;

import ui.BaseActivity;

/**
 * Screen for one country. countryIndex picks the preferences record "oyunULKE"+countryIndex, a
 * '#'-separated string whose fields are read by position with GameUtils.splitHash (0 name, 1
 * alliance, 17 combat status, 19 trade level, 26 request flag).
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener {

    /**
     * paraBirimi is appended after every amount shown. countryIndex must be set before any dialog
     * opens, or the wrong record is read.
     */
    public String paraBirimi="$";public int countryIndex;public String acquireTag="AL";public Button collectButton1,collectButton2,collectButton3;
    public int baseValue=50,countryStat2=50;
    public MediaPlayer mediaPlayer;
    /**
     * Indexed by the war-type spinner position in addStatsToWarType, so it needs one entry per
     * spinner item, in the same order.
     */
    public final String[] codeTable={"5235","6694","4171","4298","2349","6279","4761","3229","5341","9128"};

    /**
     * Opens the acquire dialog with three fixed price options and three matching random values.
     */
    public final void acquireCountryDialog(){
        try {

            // The spinner labels below are built in this order, so spinner position i shows
            // countryStats[i].
            final String[] countryStats={ "50000000","65000000","80000000"};
            // Drawn once each time the dialog opens. The same values stay in use until it is
            // reopened.
            final String[] placeholderArray={
                    String.valueOf(GameUtils.randomInRange(10,14)),
                    String.valueOf(GameUtils.randomInRange(20,25)),
                    String.valueOf(GameUtils.randomInRange(30,35))
            };

            final Dialog dialog1=new Dialog(Activity_ulkeler.this,R.style.Tema_Tam_Ekran);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog1.setContentView(R.layout.custom_konsolos_kredi);
            dialog1.setCancelable(true); dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final RadioGroup radioGroup=dialog1.findViewById(R.id.cus_konsolos7244_radio_grup);
            final Spinner spinner=dialog1.findViewById(R.id.cus_konsolos7244_spin);
            Button sendButton=dialog1.findViewById(R.id.cus_konsolos7244_btn_onay);

            // If building the labels fails, the dialog still opens, with an empty spinner.
            try {

                String[] spinnerLabels={
                        GameUtils.formatThousands(countryStats[0]) +" "+paraBirimi,
                        GameUtils.formatThousands(countryStats[1]) +" "+paraBirimi,
                        GameUtils.formatThousands(countryStats[2]) +" "+paraBirimi
                };

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, spinnerLabels);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner.setAdapter(adapter);

            }catch (Exception ex){GameUtils.logError(ex.getMessage());}

            radioGroup.setOnCheckedChangeListener(new CountryRadioListener(this));

            sendButton.setOnClickListener(new DialogButtonClickListener(this,countryStats,spinner,
                    placeholderArray,dialog1,1));

            dialog1.show();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Shows the country's alliance and whether the player may send from it.
     */
    public final void allianceActionDialog(){
        try {
            Dialog dialog1=new Dialog(Activity_ulkeler.this,R.style.Tema_Tam_Ekran);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog1.setContentView(R.layout.custom_kurulus_ortak);dialog1.setCancelable(true);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title6=dialog1.findViewById(R.id.custom_kuru_ortak_detay);
            Button sendButton=dialog1.findViewById(R.id.custom_kuru_ortak_gonder);

            try {
                String longName;
                String shortName;
                final SharedPreferences preferences=getSharedPreferences("dat2854911639623",MODE_PRIVATE);
                // The default has enough '#' fields for indices 8 and 9, read for the "OZEL"
                // alliance's short and long name.
                String allianceDetail=preferences.getString("kurulus_detay3","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                final String playerAlliance=preferences.getString("oyuncu_kurulus","YOK");
                // This defaults to "", while upgradeTradeBooster uses "HATA". Either way the later
                // field checks fail, and the default branch or a catch applies.
                final String cityData=preferences.getString("oyunULKE"+countryIndex,"");
                String cityAlliance= GameUtils.splitHash(cityData,1);
                String combatStatus= GameUtils.splitHash(cityData,17);
                String requestFlag= GameUtils.splitHash(cityData,26);

                String remainingOperations=preferences.getString("sys_kalan_opera2","0");
                switch(cityAlliance) {
                    case "NATO":
                        shortName=getResources().getString(R.string.birlik_isim1);
                        longName=getResources().getString(R.string.birlik_uzun1);
                        showAllianceStatus(cityAlliance,playerAlliance,combatStatus,requestFlag,remainingOperations,
                                sendButton,title6,shortName,longName);
                        break;
                    case "SCO":
                        shortName=getResources().getString(R.string.birlik_isim2);
                        longName=getResources().getString(R.string.birlik_uzun2);
                        showAllianceStatus(cityAlliance,playerAlliance,combatStatus,requestFlag,remainingOperations,
                                sendButton,title6,shortName,longName);
                        break;
                    case "OZEL":
                        shortName=GameUtils.splitHash(allianceDetail,8);
                        longName=GameUtils.splitHash(allianceDetail,9);
                        showAllianceStatus(cityAlliance,playerAlliance,combatStatus,requestFlag,remainingOperations,
                                sendButton,title6,shortName,longName);
                        break;
                    // An unrecognised alliance code hides the send button, so its listener below
                    // can never fire.
                    default:
                        sendButton.setEnabled(false);sendButton.setVisibility(View.GONE);
                        title6.setText(TextUtils.concat(
                                GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_ortak736_yok)+"\n",
                                        "#a6001a",
                                        0.9F),
                                GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_b2),
                                        "#a6001a",0.9F)
                        ));
                        break;
                }
            }catch(Exception ex){GameUtils.logError(ex.getMessage());}

            sendButton.setOnClickListener(new GuideNavigateClickListener(this,dialog1,1));
            dialog1.show();
        }
        catch (Exception e) {GameUtils.logError(e.getMessage());}

    }

    // Shows the alliance name and sets the send button state; only members of the player's alliance can send.
    public final void showAllianceStatus(String cityAlliance,String playerAlliance,String combatStatus,String requestFlag,
            String remainingOperations,Button sendButton,TextView title6,String shortName,String longName){
        try {
            final SpannableString messageSpannable=GameUtils.makeColoredSpan("\n"
                    +getResources().getString(R.string.kurulus2495725871_ortak736_uygun),"#004d33",0.9F);
            final SpannableString nameSpannable=GameUtils.makeColoredSpan("("+shortName+") "+longName,"#00477e",0.9F);
            if(cityAlliance.equals(playerAlliance)){
                title6.setText(TextUtils.concat(nameSpannable,messageSpannable));

                // Only combat status "DURUM1" allows sending. Any other status disables the button
                // and shows the war message.
                if(combatStatus.equals("DURUM1")){
                    // Flag "1" blocks sending before the remaining count is even checked.
                    if(requestFlag.equals("1")){
                        sendButton.setEnabled(false);sendButton.setAlpha(0.4F);
                        sendButton.setVisibility(View.VISIBLE);sendButton.setText(TextUtils.concat(
                                getResources().getString(R.string.kurulus2495725871_ortak736_msg1)));
                    }
                    else if(Integer.parseInt(remainingOperations)<=0){
                        sendButton.setEnabled(true);sendButton.setAlpha(1F);
                        sendButton.setVisibility(View.VISIBLE);sendButton.setText(TextUtils.concat(
                                getResources().getString(R.string.kurulus2495725871_ortak736_gonder)));
                    }
                    else{
                        sendButton.setEnabled(false);sendButton.setAlpha(0.4F);
                        // A positive count is shown on the disabled button between the
                        // adamlar_sure and sadece_gun texts.
                        sendButton.setVisibility(View.VISIBLE);sendButton.setText(TextUtils.concat(
                                getResources().getString(R.string.adamlar_sure)+remainingOperations+" "+
                                        getResources().getString(R.string.sadece_gun)));
                    }
                }else{
                    sendButton.setEnabled(false);sendButton.setAlpha(0.4F);
                    sendButton.setVisibility(View.VISIBLE);sendButton.setText(TextUtils.concat(
                            getResources().getString(R.string.kurulus2495725871_ortak736_savas)));
                }
            }
            else{
                // Countries outside the player's alliance show only the name, with no button.
                sendButton.setEnabled(false);sendButton.setVisibility(View.GONE);
                title6.setText(TextUtils.concat(nameSpannable));
            }
        }catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    /**
     * Updates the war action button and cost label from the type spinner and count seek bar.
     */
    public final void addStatsToWarType(final Spinner spinner,SeekBar seekBar,Button btnAction,TextView warCost){

        try {
            // This runs before the table lookup, so the button state is correct even if the lookup
            // below throws.
            if(seekBar.getProgress()>0){
                btnAction.setEnabled(true);btnAction.setAlpha(1F);}
            else{btnAction.setEnabled(false);btnAction.setAlpha(0.4F);}

            int spinnerValue=spinner.getSelectedItemPosition();
            // Example: position 0 with progress 3 gives 5235*3 = 15705. If nothing is selected the
            // position is -1, the index throws, and the cost label keeps its old text. The parse
            // to long keeps large products from overflowing int.
            long result=Long.parseLong(codeTable[spinnerValue])*seekBar.getProgress();

            final SpannableString yellowSpannable1=GameUtils.makeColoredSpan(getResources().getString(R.string.savas_secilen),
                    "#000000",1.0F);

            final SpannableString yellowSpannable2=GameUtils.makeColoredSpan(
                    GameUtils.formatThousands(String.valueOf(seekBar.getProgress()))+"x\n",
                    "#154889",1.0F);

            final SpannableString orangeSpannable1=GameUtils.makeColoredSpan(getResources().getString(R.string.maliyet),
                    "#000000",1.0F);

            final SpannableString orangeSpannable2=GameUtils.makeColoredSpan(
                    GameUtils.formatNegativeThousands(String.valueOf(result))+" "+paraBirimi,
                    "#a02128",1.0F);

            warCost.setText(TextUtils.concat(yellowSpannable1,yellowSpannable2,orangeSpannable1,orangeSpannable2));
        }catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    /**
     * Opens the trade-level upgrade dialog for the current country.
     */
    public final void upgradeTradeBooster() {
        try {
            Dialog dialog1 = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog1.setContentView(R.layout.custom_ticaret_yukselt);
            dialog1.setCancelable(true); dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title1= dialog1.findViewById(R.id.cus_tica275591_text_ust);
            TextView title2= dialog1.findViewById(R.id.cus_tica275591_text_orta);
            TextView title3= dialog1.findViewById(R.id.cus_tica275591_text_puan);
            ImageButton btnQuit=dialog1.findViewById(R.id.cus_tica275591_btn_kapat);
            Button btnAction=dialog1.findViewById(R.id.cus_tica275591_btn_seviye);

            final SharedPreferences preferences=getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            String cityData=preferences.getString("oyunULKE"+countryIndex,"HATA");
            String cityName= GameUtils.splitHash(cityData,0);
            String combatStatus= GameUtils.splitHash(cityData,17);
            String tradeStatus= GameUtils.splitHash(cityData,19);
            // Cost grows linearly with the current level, e.g. level 3 costs 150,000,000. If field
            // 19 is not an integer, parseInt throws, the outer catch runs, and the dialog is never
            // shown.
            long requirement=Integer.parseInt(tradeStatus)*50000000L;

            try {

                final SpannableString redBold=GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_trade1),
                        "#154889",0.9F);

                final SpannableString blackNormal1=GameUtils.makeColoredSpan("\n"+"("+cityName+")",
                        "#000000",0.9F);

                final SpannableString blackNormal2=GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_trade2),
                        "#000000",0.9F);
                final SpannableString blackNormal3=GameUtils.makeColoredSpan("\n"+getResources().getString(R.string.ulke661285239_trade3),
                        "#000000",0.9F);
                final SpannableString blueBold=GameUtils.makeColoredSpan("\n"+getResources().getString(R.string.ulke661285239_taz2),
                        "#000000",0.9F);

                final SpannableString rating=GameUtils.makeColoredSpan(starRatingText(tradeStatus),
                        "#154889",0.9F);

                title1.setText(TextUtils.concat(redBold,blackNormal1));
                title2.setText(TextUtils.concat(blackNormal2,blackNormal3,blueBold,rating));
            }catch(Exception ex){GameUtils.logError(ex.getMessage());}

            try{

                // Upgrading needs combat status "DURUM1" and a level below 5, so 5 is the highest
                // level reachable here.
                if(combatStatus.equals("DURUM1")){
                    if(Integer.parseInt(tradeStatus)<5){btnAction.setEnabled(true);btnAction.setAlpha(1F);}
                    else{btnAction.setEnabled(false);btnAction.setAlpha(0.4F);}
                }else{btnAction.setEnabled(false);btnAction.setAlpha(0.4F);}

            }catch(Exception ex){GameUtils.logError(ex.getMessage());}

            try{

                final SpannableString yellow0=GameUtils.makeColoredSpan(getResources().getString(R.string.ticaret_yukselt),
                        "#000000",0.9F);
                final SpannableString red0=GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(String.valueOf(requirement))
                                +" "+paraBirimi,"#a02128",0.8F);
                btnAction.setText(TextUtils.concat(yellow0,red0));

                final SpannableString yellow1=GameUtils.makeColoredSpan(getResources().getString(R.string.ticaret_talep),
                        "#a6001a",1.0F);
                // The tier table is fixed text and does not depend on the country's data.
                final SpannableString black0=GameUtils.makeColoredSpan("\n"+"\u2605 "+"%1"+" - "+"%2",
                        "#000000",0.8F);
                final SpannableString black1=GameUtils.makeColoredSpan("\n"+"\u2605\u2605 "+"%3"+" - "+"%5",
                        "#000000",0.8F);
                final SpannableString black2=GameUtils.makeColoredSpan("\n"+"\u2605\u2605\u2605 "+"%6"+" - "+"%9",
                        "#000000",0.8F);
                final SpannableString black3=GameUtils.makeColoredSpan("\n"+"\u2605\u2605\u2605\u2605 "+"%10"+" - "+"%13",
                        "#000000",0.8F);
                final SpannableString black4=GameUtils.makeColoredSpan("\n"+"\u2605\u2605\u2605\u2605\u2605 "+"%14"+" - "+"%16",
                        "#000000",0.8F);

                title3.setText(TextUtils.concat(yellow1,black0,black1,black2,black3,black4));
            }catch (Exception ex){GameUtils.logError(ex.getMessage());}

            // The listener gets the cost and level as read when the dialog opened. Data changed
            // later is not seen.
            btnAction.setOnClickListener(new TradeClickListener(this,requirement,tradeStatus,dialog1));
            btnQuit.setOnClickListener(new DialogDismissClickListener3(2,dialog1));
            dialog1.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Opens the operation dialog. Its three buttons unlock at increasing preparation counts.
     */
    public final void calculateStatsAndAdaptToAttack(){
        try {
            final Dialog dialog=new Dialog(Activity_ulkeler.this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog.setContentView(R.layout.custom_operasyon_g2);
            dialog.setCancelable(true); dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title=dialog.findViewById(R.id.xml_custom765suikast0);
            ImageButton buttonQuit=dialog.findViewById(R.id.xml_custom765suikast_nep1);
            ImageButton buttonUpgrade=dialog.findViewById(R.id.xml_custom765suikast_nep2);
            ImageButton buttonAttack=dialog.findViewById(R.id.xml_custom765suikast_nep3);

            try {
                final SharedPreferences preferences=getSharedPreferences("dat2854911639623",MODE_PRIVATE);
                // Field 0 is the ready flag and field 1 the count shown. Field 1 of gizli_arg2
                // drives the button thresholds.
                String kalanOperasyon=preferences.getString("gizli_arg1","0#0#0#0#0");
                String hazirlanma=preferences.getString("gizli_arg2","0#0");

                String suikastHazir=GameUtils.splitHash(kalanOperasyon,0);
                String suikastSayisi=GameUtils.splitHash(kalanOperasyon,1);
                String modernHazirlanma=GameUtils.splitHash(hazirlanma,1);

                final SpannableString orangeSpannable1=GameUtils.makeColoredSpan(getResources().getString(R.string.gizli_label1),
                        "#000000",1.0F);
                final SpannableString redSpannable1=GameUtils.makeColoredSpan(suikastSayisi+"\n",
                        "#a02128",1.0F);
                final SpannableString blackSpannable1=GameUtils.makeColoredSpan(getResources().getString(R.string.gizli_egitim1),
                        "#000000",1.0F);
                final SpannableString redSpannable2=GameUtils.makeColoredSpan(modernHazirlanma+"x",
                        "#a02128",1.0F);
                final SpannableString redSpannable3=GameUtils.makeCenteredSpan(getResources().getString(R.string.gizli_yok),
                        "#a02128",1.0F);
                final SpannableString counterSpannable=GameUtils.makeCenteredSpan("\n\n"+
                                getResources().getString(R.string.operasyon_su3),"#000000",
                        0.7F);
                // Unless the flag is exactly "1", all three buttons stay disabled, whatever the
                // count.
                if(suikastHazir.equals("1")){

                    // The thresholds mean at least 3, 10 and 20. Example: a count of 12 enables
                    // the first two buttons but not the third.
                    if(Integer.parseInt(modernHazirlanma)>2){
                        buttonQuit.setEnabled(true);buttonQuit.setAlpha(1F);
                    }
                    else{buttonQuit.setEnabled(false);buttonQuit.setAlpha(0.4F);}

                    if(Integer.parseInt(modernHazirlanma)>9){
                        buttonUpgrade.setEnabled(true);buttonUpgrade.setAlpha(1F);
                    }
                    else{buttonUpgrade.setEnabled(false);buttonUpgrade.setAlpha(0.4F);}

                    if(Integer.parseInt(modernHazirlanma)>19){
                        buttonAttack.setEnabled(true);buttonAttack.setAlpha(1F);
                    }
                    else{buttonAttack.setEnabled(false);buttonAttack.setAlpha(0.4F);}

                    title.setText(TextUtils.concat(orangeSpannable1,redSpannable1,blackSpannable1,redSpannable2,counterSpannable));
                }
                else{
                    buttonQuit.setEnabled(false);buttonQuit.setAlpha(0.4F);
                    buttonUpgrade.setEnabled(false);buttonUpgrade.setAlpha(0.4F);
                    buttonAttack.setEnabled(false);buttonAttack.setAlpha(0.4F);

                    title.setText(TextUtils.concat(redSpannable3,counterSpannable));
                }
            }catch (Exception ex){GameUtils.logError(ex.getMessage());}

            // Listeners are attached even when the buttons are disabled. Each one gets all three
            // buttons so it can change their state.
            buttonQuit.setOnClickListener(new TravelClickListener(this,dialog,buttonQuit,buttonUpgrade,buttonAttack));
            buttonUpgrade.setOnClickListener(new ViewActionListener(this,dialog,buttonQuit,buttonUpgrade,buttonAttack,1));
            buttonAttack.setOnClickListener(new MultiActionClickListener5(this,dialog,buttonQuit,buttonUpgrade,buttonAttack));
            dialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Plays a sound resource if the sound-effect setting is on.
     */
    public final void applySoundEffect(int iSound){

        try {

            final SharedPreferences preferences=getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            // The setting counts as on when absent, since the default is "1".
            if(preferences.getString("oyun_ses_efekt","1").equals("1")){
                // A player that is still playing is stopped and released before a new one replaces
                // it.
                if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer=null;
                }

                // MediaPlayer.create returns null when the resource cannot be prepared. The
                // exception from start() is then absorbed by the catch below.
                mediaPlayer=MediaPlayer.create(this,iSound);
                mediaPlayer.start();
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Back does not run the default handling. It opens Activity_oyun_ekran through GameUtils.
     */
    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
    }
}
