/*
 * Runs a game screen whose state lives in '#'-separated strings in one SharedPreferences file:
 * "siber_oyuncu" holds ten counters (field 0 a building level, fields 1–9 bought items), and
 * "siber_gelen1" to "siber_gelen3" each hold a seven-field record for one of three panels.
 * onCreate binds the views and calls ekranYaz, which redraws the whole screen from those records.
 * Each path that changes state writes through savePref and then calls ekranYaz again. Purchases go
 * through butonYenile from the dialogs opened by eleman, cihaz and tekno. Panel actions run in two
 * stages, veriOkuYenileUstUrl then veriOkuYenileAltUrl, and the second stage sometimes calls
 * resimIndirici to add to "devlet_belgeler".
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import app.listeners.MultiActionClickListener2;
import app.listeners.MultiActionClickListener3;
import app.listeners.MultiActionListener;
import app.listeners.GameUtils;
import app.listeners.ClickHandler;
import app.listeners.MultiTargetClickListener;
import app.listeners.GameHelper;
import app.listeners.ActionClickListener2;
import app.listeners.EkleSavunmaClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ActivityLaunchClickListener;

import com.bumptech.glide.Glide;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

/**
 * Registers itself as the click listener for all eleven screen buttons and dispatches on the view
 * id in onClick.
 */
public class Activity_savunma extends BaseActivity implements View.OnClickListener
{      
	public TextView yzbTxt001,dzbTxt002;
	/**
	 * Panel 11 shows record siber_gelen1, 12 shows siber_gelen2 and 13 shows siber_gelen3; txtaYaz
	 * shows each one only while field 0 of its record is "1".
	 */
	public LinearLayout oturOutus11,oturOutus12,oturOutus13;
 	/**
 	 * btn005–btn007 start the first stage and btn008–btn010 the second stage for panels 1–3;
 	 * txtaYaz makes exactly one button of each pair visible, depending on field 1 of the record.
 	 */
 	public ImageButton btn001,btn002,btn003,btn004,btn005,btn006,btn007,btn008,btn009,btn010;
 	public TextView topluTxt021,topluTxt022,topluTxt023;
 	public Button btn015;
 	/**
 	 * Static, so one timestamp is shared by every button and every instance of this screen; a
 	 * click on any button within the window after another click is dropped.
 	 */
 	public static long lastClickTime=0;
	/**
	 * Reloaded in ekranYaz; txtaYaz and butonYenile append it to amounts, so ekranYaz must run
	 * before them (onCreate does this).
	 */
	public String sembol="$";
	public static final int zero=0;
	
	/**
	 * Picks one of three counters at random, adds a random amount to it in "devlet_belgeler", and
	 * announces the gain in a custom toast with a matching image.
	 */
	public final void resimIndirici() {try {	String[] deger=new String[3];
	deger[0]=getResources().getString(R.string.siber_zep_belge_ee1);
	deger[1]=getResources().getString(R.string.siber_zep_belge_ee2);
	deger[2]=getResources().getString(R.string.siber_zep_belge_ee3);
	int[] resim=new int[3];
	resim[0]=R.drawable.belgeler_p1;
	resim[1]=R.drawable.belgeler_p2;
	resim[2]=R.drawable.belgeler_p3;
    SpannableString a_1=GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_a1), "#633517",1.1F);
	SpannableString a_2=GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_a2), "#000000",0.9F);	
	SpannableString a_3;
	int rData=0;
	// genelSayi selects the string, the drawable and the field of "devlet_belgeler", so all three
	// arrays must stay in the same order.
	int genelSayi=GameUtils.randomInRange(0,2);
	// The amount range depends on the pick: 1–5 for index 0, 1–3 for index 1 and 1–2 for index 2,
	// each drawn in its own colour.
	switch(genelSayi){case 0:rData=GameUtils.randomInRange(1,5);a_3=GameUtils.makeColoredSpan(deger[genelSayi]+" ("+rData+"x)", "#317f43",0.9F);break;
	case 1:rData=GameUtils.randomInRange(1,3);a_3=GameUtils.makeColoredSpan(deger[genelSayi]+" ("+rData+"x)", "#154889",0.9F);break;
	case 2:rData=GameUtils.randomInRange(1,2);a_3=GameUtils.makeColoredSpan(deger[genelSayi]+" ("+rData+"x)", "#a6001a",0.9F);	break;
	default:a_3=GameUtils.makeColoredSpan(deger[genelSayi]+" (0x)", "#317f43",0.9F);break;}
	String getUyg=getSharedPreferences("dat2854911639623", 0).getString("devlet_belgeler","0#0#0");
	// Adds rData to field genelSayi of the stored record; for example "1#4#0" with genelSayi 1 and
	// rData 2 becomes "1#6#0". A value that does not parse throws, and the catch at the end then
	// skips the toast as well.
	String yeniUyg=GameUtils.replaceSplitItem(genelSayi, getUyg, "#",String.valueOf(Integer.parseInt(GameUtils.splitHash(getUyg, genelSayi))+rData));
	savePref("devlet_belgeler", yeniUyg);
	LayoutInflater ly=getLayoutInflater();
	View ll=ly.inflate(R.layout.toast_siber,(ViewGroup) findViewById(R.id.atx_siber5532_out));
	ImageView img=(ImageView) ll.findViewById(R.id.atx_siber5532_logo);
	TextView tTxt=(TextView) ll.findViewById(R.id.atx_siber5532_text);
	// Glide loads the image into the toast view as it arrives; if loading fails it shows
	// resim_hata instead.
	Glide.with(Activity_savunma.this).load(resim[genelSayi]).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(img);				    
	tTxt.setText(TextUtils.concat(a_1,"\n",a_2,a_3));
	Toast toast=new Toast(Activity_savunma.this);
	toast.setView(ll);    	
	toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 20);
	toast.setDuration(Toast.LENGTH_LONG) ;
	toast.show();} catch (Exception e){GameUtils.logError(e.getMessage());}}	

	@Override
	public final void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	// Reads the stored language code, "en" when none is saved, and applies the locale that e_2.d
	// returns to the base resources.
	Locale updatedLocale=e_2.d(getSharedPreferences("dat2854911639623",0).getString("oyun_ayar_dil", "en"));
	Configuration configuration=new Configuration();configuration.locale=updatedLocale;
	// Runs before setContentView, so the layout and every later getString resolve in the chosen
	// language.
	getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
	setContentView(R.layout.activity_savunma);
	try {		
	yzbTxt001=(TextView) findViewById(R.id.xml_siber6355_text_aa1);
	topluTxt021=(TextView) findViewById(R.id.xml_siber6355_text_aa2);		
	topluTxt022=(TextView) findViewById(R.id.xml_siber6355_text_detay1);
	topluTxt023=(TextView) findViewById(R.id.xml_siber6355_text_detay2);
	dzbTxt002=(TextView) findViewById(R.id.xml_siber6355_text_detay3);	
	oturOutus11=(LinearLayout) findViewById(R.id.xml_siber6355_out1);
	oturOutus12=(LinearLayout) findViewById(R.id.xml_siber6355_out2);
	oturOutus13=(LinearLayout) findViewById(R.id.xml_siber6355_out3);
	btn001=(ImageButton) findViewById(R.id.xml_siber6355_btn_geri);
	btn002=(ImageButton) findViewById(R.id.xml_siber6355_btn_eleman);
	btn003=(ImageButton) findViewById(R.id.xml_siber6355_btn_cihaz);
	btn004=(ImageButton) findViewById(R.id.xml_siber6355_btn_tekno);
	btn015=(Button) findViewById(R.id.xml_siber6355_btn_kur);
	btn005=(ImageButton) findViewById(R.id.xml_siber6355_btn_analiz1);
	btn006=(ImageButton) findViewById(R.id.xml_siber6355_btn_analiz2);
	btn007=(ImageButton) findViewById(R.id.xml_siber6355_btn_analiz3);
	btn008=(ImageButton) findViewById(R.id.xml_siber6355_btn_son1);
	btn009=(ImageButton) findViewById(R.id.xml_siber6355_btn_son2);
	btn010=(ImageButton) findViewById(R.id.xml_siber6355_btn_son3);	
	btn001.setOnClickListener(this);
	btn002.setOnClickListener(this);
	btn003.setOnClickListener(this);
	btn004.setOnClickListener(this);
	btn015.setOnClickListener(this);
	btn005.setOnClickListener(this);
	btn006.setOnClickListener(this);
	btn007.setOnClickListener(this);
	btn008.setOnClickListener(this);
	btn009.setOnClickListener(this);
	btn010.setOnClickListener(this);
	/*AÇIKLAMA*********************************************************************************/
	try{
    String info1="\u2022 "+getResources().getString(R.string.siber_zep_info1)+"\n";
    String info2="\u2022 "+getResources().getString(R.string.siber_zep_info2);
	yzbTxt001.setText(TextUtils.concat(info1,info2));} catch (Exception e){GameUtils.logError(e.getMessage());}									   	
	} catch (Exception e){GameUtils.logError(e.getMessage());}
	// Called outside both try blocks, so the screen is drawn even if binding failed partway;
	// ekranYaz has its own catch.
	ekranYaz();
	}
		
	/**
	 * First stage for panel oRnG: needs fields 1 and 2 of siber_oyuncu to sum above 4, then needs
	 * fields 3–5 to beat a random roll. On success it sets field 1 of the panel record to "1", and
	 * txtaYaz then swaps in the second-stage button.
	 */
	public final void veriOkuYenileUstUrl(String oRnG){try {
	String getAy=getSharedPreferences("dat2854911639623", 0).getString("siber_oyuncu","1#0#0#0#0#0#0#0#0#0");
	String eskiVeri=getSharedPreferences("dat2854911639623", 0).getString("siber_gelen"+oRnG,"0#0#0#0#0#0#0");
	int usterLvl1=Integer.parseInt(GameUtils.splitHash(getAy, 1))+Integer.parseInt(GameUtils.splitHash(getAy, 2));
	GameHelper helper=new GameHelper(Activity_savunma.this);
	if(usterLvl1>4){try {
	// Example: fields 3–5 of 2, 2 and 1 sum to 5, which wins against a roll of 3 or 4 and loses
	// against 5 through 8.
	int altLvl1=Integer.parseInt(GameUtils.splitHash(getAy, 3))+Integer.parseInt(GameUtils.splitHash(getAy, 4))+Integer.parseInt(GameUtils.splitHash(getAy, 5));
	int hackiPuan1=GameUtils.randomInRange(3, 8);
	if(altLvl1>hackiPuan1){//******************** BAŞARILI  
	// Only field 1 changes; the other six fields of the panel record are kept as stored.
	String yeniVariable=GameUtils.replaceSplitItem(1, eskiVeri, "#", "1");
	savePref("siber_gelen"+oRnG, yeniVariable);
	// Redrawn before the toast so the button swap is already visible when the message appears.
	ekranYaz();
	String getMsg=getResources().getString(R.string.siber_zep_analiz_h3);
	helper.showMessageToast(getMsg, true);
	} else {//**************************************** BAŞARISIZ
	String baslik=getResources().getString(R.string.siber_zep_analiz_h1).toUpperCase();
	String altBaslik=getResources().getString(R.string.siber_zep_analiz_h2)+"!!!";
	helper.showMessageToast(baslik+"\n"+altBaslik, false);}} catch (Exception e){GameUtils.logError(e.getMessage());}
	} else {//******************************************* ÜST ALAN DOLU DEĞİL
	helper.showMessageToast(getResources().getString(R.string.siber_zep_insan_yok), false);}		
	} catch (Exception e){GameUtils.logError(e.getMessage());}}

	/**
	 * Redraws the screen from preferences: the three panels, the building button and the total
	 * computed by computePayadene. It is called after every successful state change.
	 */
	public final void ekranYaz(){try {SharedPreferences sPref=getSharedPreferences("dat2854911639623", 0);
	sembol=sPref.getString("oyuncu_sembol", "$");
	String getAy=sPref.getString("siber_oyuncu","1#0#0#0#0#0#0#0#0#0");
	String getS1=sPref.getString("siber_gelen1","0#0#0#0#0#0#0");
	String getS2=sPref.getString("siber_gelen2","0#0#0#0#0#0#0");
	String getS3=sPref.getString("siber_gelen3","0#0#0#0#0#0#0");	
	// Each panel gets its own layout, its button pair, its text view and its record, in the fixed
	// order 1, 2, 3.
	txtaYaz(oturOutus11,btn005,btn008,topluTxt022,getS1);
	txtaYaz(oturOutus12,btn006,btn009,topluTxt023,getS2);
	txtaYaz(oturOutus13,btn007,btn010,dzbTxt002,getS3);	
	try {	int bLevel=Integer.parseInt(GameUtils.splitHash(getAy, 0));
	SpannableString m=GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_bina)+"10 / "+bLevel, "#172035",1.1F);
	// The price shown here must match xpara in the building branch of onClick, which is the amount
	// actually charged.
	SpannableString m2=GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands("50000000")+" "+sembol, "#a02128",0.8F);	
	// The label reads "10 / level". From level 10 up the button is disabled, dimmed and shows no
	// price, which is the only thing that stops further building upgrades.
	if(bLevel>9){btn015.setEnabled(false); btn015.setAlpha(0.4F);btn015.setText(TextUtils.concat(m));}
	else {btn015.setEnabled(true); btn015.setAlpha(1.0F);btn015.setText(TextUtils.concat(m,m2));}	
	SpannableString underlinedTerni=GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_power), "#000000",1.0F);
	// Shows the weighted sum from computePayadene with thousands formatting; a parse error there
	// gives 0.
	SpannableString underlinedTerni2=GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(computePayadene())), "#a02128",1.0F);
	topluTxt021.setText(TextUtils.concat(underlinedTerni,underlinedTerni2));} catch (Exception e){GameUtils.logError(e.getMessage());}} catch (Exception e){GameUtils.logError(e.getMessage());}}	

	/**
	 * Renders one panel from its seven-field record: field 0 decides whether the panel is shown,
	 * and field 1 decides which button is visible and whether details or a waiting message appear.
	 */
	public final void txtaYaz(LinearLayout usterPanel, ImageButton btn5,ImageButton btn8,TextView topluTxt,String verim){try {String uLvl=GameUtils.splitHash(verim, 0);
	String durum=GameUtils.splitHash(verim, 1); String yiyigenDeger1=GameUtils.splitHash(verim, 2);
	String çalanDeger1=GameUtils.splitHash(verim, 3); String ıyısternilite=GameUtils.splitHash(verim, 4); String parita=GameUtils.splitHash(verim, 5);
	CharSequence tempUnderLinedString;
	// Field 1 equal to "1" means the first stage has succeeded: the first-stage button is hidden
	// and the second-stage button is shown with the details.
	if(durum.equals("1")){btn5.setEnabled(false); btn5.setVisibility(View.GONE); btn8.setEnabled(true); btn8.setVisibility(View.VISIBLE);			
	SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_aa1), "#000000",0.9F);
	SpannableString spannableString2 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_aa2), "#000000",0.9F);
	SpannableString spannableString3 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_aa3), "#000000",0.9F);
	SpannableString spannableString4 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_aa4), "#000000",0.9F);
	// The details resolve field 2 through the "ulke" lookup and field 3 through the six-entry
	// label table, show field 4 with " Gbps", and format field 5 as money.
	tempUnderLinedString=TextUtils.concat(spannableString1, GameUtils.makeColoredSpan(getDetailLabel("ulke",yiyigenDeger1)+"\n", "#633517",0.9F),spannableString2, GameUtils.makeColoredSpan(getDetailLabel("tip",çalanDeger1)+"\n", "#154889",0.9F),
	spannableString3, GameUtils.makeColoredSpan(ıyısternilite+" Gbps"+"\n", "#a6001a",0.9F),spannableString4, GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(parita)+" "+sembol, "#a6001a",0.9F));				
	} else {btn5.setEnabled(true); btn5.setVisibility(View.VISIBLE); btn8.setEnabled(false); btn8.setVisibility(View.GONE);			
	SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_analiz_h4)+"...", "#a6001a",0.9F);
	tempUnderLinedString=TextUtils.concat(spannableString1);}
	// Any value other than "1" in field 0, including the all-zero default, hides and disables the
	// panel.
	topluTxt.setText(tempUnderLinedString);	if(uLvl.equals("1")){usterPanel.setEnabled(true); usterPanel.setVisibility(View.VISIBLE);}
	else{usterPanel.setEnabled(false); usterPanel.setVisibility(View.GONE);}} catch (Exception e){GameUtils.logError(e.getMessage());}}

	/**
	 * For "ulke" it returns field 0 of the preference "oyunULKE"+valueX, or "0" if that preference
	 * is missing. Otherwise it treats valueX as an index 0–5 into six label strings. A non-number
	 * or an index outside 0–5 returns "".
	 */
	public final String getDetailLabel(String paramOnlyAdd,String valueX){try {if(paramOnlyAdd.equals("ulke")) {SharedPreferences mpr2=getSharedPreferences("dat2854911639623", 0);
	return GameUtils.splitHash(mpr2.getString("oyunULKE"+valueX,"0"),0);
	} else {String[] arrData=new String[6];
	arrData[0]=getResources().getString(R.string.siber_h1);
	arrData[1]=getResources().getString(R.string.siber_h2);
	arrData[2]=getResources().getString(R.string.siber_h3);
	arrData[3]=getResources().getString(R.string.siber_h4);
	arrData[4]=getResources().getString(R.string.siber_h5);
	arrData[5]=getResources().getString(R.string.siber_h6);			
	return arrData[Integer.parseInt(valueX)];}} catch (Exception e){return "";}}

	/**
	 * With oRnG "SPAN" it only writes the label for counter sx (the current count and the price)
	 * onto btn13. With any other value it buys one unit: it charges para10, increments field sx of
	 * siber_oyuncu, redraws, and relabels the button.
	 */
	public final void butonYenile(String oRnG, int sx, Button btn13,String para10){try {String keyVal, birimVal;
    switch(sx){case 1:keyVal=getResources().getString(R.string.siber_zep_eleman2);birimVal=getResources().getString(R.string.sadece_insan);break;
	case 2:keyVal=getResources().getString(R.string.siber_zep_eleman3);birimVal=getResources().getString(R.string.sadece_insan);break;	
	case 3:keyVal=getResources().getString(R.string.siber_zep_cihaz2);birimVal=getResources().getString(R.string.sadece_adet);break;	
	case 4:keyVal=getResources().getString(R.string.siber_zep_cihaz3);birimVal=getResources().getString(R.string.sadece_adet);break;	
	case 5:keyVal=getResources().getString(R.string.siber_zep_cihaz4);birimVal=getResources().getString(R.string.sadece_adet);break;
	case 6:keyVal=getResources().getString(R.string.siber_zep_tekno2);birimVal=getResources().getString(R.string.sadece_seviye);break;
	case 7:keyVal=getResources().getString(R.string.siber_zep_tekno3);birimVal=getResources().getString(R.string.sadece_seviye);break;
	case 8:keyVal=getResources().getString(R.string.siber_zep_tekno4);birimVal=getResources().getString(R.string.sadece_seviye);break;
	case 9:keyVal=getResources().getString(R.string.siber_zep_tekno5);birimVal=getResources().getString(R.string.sadece_seviye);break;
	// Any sx outside 1–9 still renders, but with the error string as both name and unit.
	default:keyVal=getResources().getString(R.string.hata_msg);birimVal=getResources().getString(R.string.hata_msg);break;}		
	SharedPreferences sPref=getSharedPreferences("dat2854911639623", 0);
	String getPara=sPref.getString("oyuncu_toplam_para","0"); 
	String getudkList=sPref.getString("siber_oyuncu","1#0#0#0#0#0#0#0#0#0");
	// sx is also the field index in siber_oyuncu, so the dialogs pass 1–2, 3–5 and 6–9 for the
	// matching counters.
	String getVal0=GameUtils.splitHash(getudkList, sx);
	if(oRnG.equals("SPAN")){SpannableString tempUnderLinedString1=GameUtils.makeColoredSpan(keyVal+" ( "+getVal0+" "+birimVal+" )", "#000000", 0.9f);
	SpannableString tempUnderLinedString2=GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(para10)+" "+sembol, "#a02128", 0.9f);
	btn13.setText(TextUtils.concat(tempUnderLinedString1, tempUnderLinedString2));	} else {	
	long oldPr=Long.parseLong(getPara);
	long sForUpgrade=Long.parseLong(para10);
	long fark=oldPr-sForUpgrade;
	// The balance must stay strictly positive: with 5,000,000 money and a price of 5,000,000 the
	// difference is 0 and the purchase is refused.
	if(fark>0){
	// Example: "1#3#0#…" with sx 1 becomes "1#4#0#…", and the balance drops by para10.
	String yeniVariable=GameUtils.replaceSplitItem(sx,getudkList,"#",String.valueOf(Integer.parseInt(getVal0)+1));
	savePref("siber_oyuncu",yeniVariable);
	savePref("oyuncu_toplam_para",String.valueOf(fark));
	ekranYaz();
	Animation animasyon1=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
	btn13.startAnimation(animasyon1);	
	// Calls itself in "SPAN" mode so the button label shows the new count; "SPAN" never recurses
	// further.
	butonYenile("SPAN",sx,btn13,para10);	
	} else {new GameHelper(Activity_savunma.this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);}}	
	} catch (Exception e){GameUtils.logError(e.getMessage());}}

	/**
	 * Returns a weighted sum of the ten siber_oyuncu fields. Each weight grows with the field
	 * index, from 100 for the building level through 7 and 16 for fields 1–2 up to 189 for field
	 * 9. Any parse failure returns 0.
	 */
	public final long computePayadene(){try {SharedPreferences sPref=getSharedPreferences("dat2854911639623", 0);
	String getAy=sPref.getString("siber_oyuncu","1#0#0#0#0#0#0#0#0#0");
	int bLevel=Integer.parseInt(GameUtils.splitHash(getAy, 0));
	int elema1=Integer.parseInt(GameUtils.splitHash(getAy, 1));
	int elema2=Integer.parseInt(GameUtils.splitHash(getAy, 2));
	int cihaz1=Integer.parseInt(GameUtils.splitHash(getAy, 3));
	int cihaz2=Integer.parseInt(GameUtils.splitHash(getAy, 4));
	int cihaz3=Integer.parseInt(GameUtils.splitHash(getAy, 5));
	int tekno1=Integer.parseInt(GameUtils.splitHash(getAy, 6));
	int tekno2=Integer.parseInt(GameUtils.splitHash(getAy, 7));
	int tekno3=Integer.parseInt(GameUtils.splitHash(getAy, 8));
	int tekno4=Integer.parseInt(GameUtils.splitHash(getAy, 9));
	// Example: "2#3#1#0#0#0#0#0#0#0" gives 2*100 + 3*7 + 1*16 = 237, and the default record gives
	// 100. The sum is computed in int and then widened to long.
	return bLevel*100+elema1*7+elema2*16+cihaz1*23+cihaz2*47+cihaz3*72+tekno1*134+tekno2*156+tekno3*177+tekno4*189;	
	} catch (Exception e){return 0;}} 

	/**
	 * Opens Activity_oyun_ekran through GameUtils instead of calling super, so this method does
	 * not finish the current screen itself.
	 */
	@Override
	public final void onBackPressed(){try {GameUtils.launchActivity(Activity_savunma.this, getPackageName(), "Activity_oyun_ekran");
	}catch(Exception e){GameUtils.logError(e.getMessage());}}
	
	@Override
	public void onClick(View arg0) {if (arg0.getId() == R.id.xml_siber6355_btn_geri){
	// Drops a click that comes within 500 ms of the previous one on any button, then records the
	// time before acting.
	try {if(SystemClock.elapsedRealtime()-lastClickTime<500){return ;} lastClickTime=SystemClock.elapsedRealtime(); onBackPressed();
	} catch (Exception e){GameUtils.logError(e.getMessage());}}	
	else if (arg0.getId() == R.id.xml_siber6355_btn_eleman){// Personel	
	try {if(SystemClock.elapsedRealtime()-lastClickTime<500){return ;} lastClickTime=SystemClock.elapsedRealtime(); eleman();
	} catch (Exception e){GameUtils.logError(e.getMessage());}}
	else if (arg0.getId() == R.id.xml_siber6355_btn_cihaz){// CİHAZ
	try {if(SystemClock.elapsedRealtime()-lastClickTime<500){return ;} lastClickTime=SystemClock.elapsedRealtime(); cihaz();
	} catch (Exception e){GameUtils.logError(e.getMessage());}}	
	else if (arg0.getId() == R.id.xml_siber6355_btn_tekno){// Teknoloji
	try {if(SystemClock.elapsedRealtime()-lastClickTime<500){return ;} lastClickTime=SystemClock.elapsedRealtime(); tekno();
	} catch (Exception e){GameUtils.logError(e.getMessage());}}
	else if (arg0.getId() == R.id.xml_siber6355_btn_kur){// Binayı kur veya yükselt
	try {if(SystemClock.elapsedRealtime()-lastClickTime<500){return ;} lastClickTime=SystemClock.elapsedRealtime(); // Binayı kur veya yükselt	
	try{SharedPreferences sPref=getSharedPreferences("dat2854911639623", 0);
	String getPara=sPref.getString("oyuncu_toplam_para","0"); 
	String getuList=sPref.getString("siber_oyuncu","1#0#0#0#0#0#0#0#0#0");
	// Must match the price shown in ekranYaz; the same rule of a strictly positive remaining
	// balance as in butonYenile applies.
	int xpara=50000000;
	int usterDGSVal=Integer.parseInt(GameUtils.splitHash(getuList, 0))+1;
	long oldPr=Long.parseLong(getPara);
	long fark=oldPr-xpara;	
	if(fark>0){
	// Increments field 0 (the building level) and leaves fields 1–9 unchanged; this branch does
	// not check the level, it relies on ekranYaz disabling the button from level 10.
	String yeniVariable=GameUtils.replaceSplitItem(0,getuList,"#",String.valueOf(usterDGSVal));
	savePref("siber_oyuncu",yeniVariable);
	savePref("oyuncu_toplam_para",String.valueOf(fark));
	ekranYaz();			
	new GameHelper(Activity_savunma.this).showMessageToast(getResources().getString(R.string.siber_zep_analiz_h7), true);
	} else {new GameHelper(Activity_savunma.this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);}}
	catch(Exception e){GameUtils.logError(e.getMessage());}
	} catch (Exception e){GameUtils.logError(e.getMessage());}}
	else if (arg0.getId() == R.id.xml_siber6355_btn_analiz1){// Analize başla 1
	try {if(SystemClock.elapsedRealtime()-lastClickTime<500){return ;} lastClickTime=SystemClock.elapsedRealtime();			 
	veriOkuYenileUstUrl("1");
	} catch (Exception e){GameUtils.logError(e.getMessage());}}
	else if (arg0.getId() == R.id.xml_siber6355_btn_analiz2){// Analize başla 2
	try {if(SystemClock.elapsedRealtime()-lastClickTime<500){return ;} lastClickTime=SystemClock.elapsedRealtime();					 
	veriOkuYenileUstUrl("2");
	} catch (Exception e){GameUtils.logError(e.getMessage());}}
	else if (arg0.getId() == R.id.xml_siber6355_btn_analiz3){// Analize başla 3
	try {if(SystemClock.elapsedRealtime()-lastClickTime<500){return ;} lastClickTime=SystemClock.elapsedRealtime();					 
	veriOkuYenileUstUrl("3");
	} catch (Exception e){GameUtils.logError(e.getMessage());}}	
	else if (arg0.getId() == R.id.xml_siber6355_btn_son1){
	// The three second-stage buttons use a shorter 200 ms window but the same shared timestamp.
	try {if(SystemClock.elapsedRealtime()-lastClickTime<200){return ;} lastClickTime=SystemClock.elapsedRealtime();							 
	veriOkuYenileAltUrl("1");
	} catch (Exception e){GameUtils.logError(e.getMessage());}}
	else if (arg0.getId() == R.id.xml_siber6355_btn_son2){
	try {if(SystemClock.elapsedRealtime()-lastClickTime<200){return ;} lastClickTime=SystemClock.elapsedRealtime();					 
	veriOkuYenileAltUrl("2");
	} catch (Exception e){GameUtils.logError(e.getMessage());}}
	else if (arg0.getId() == R.id.xml_siber6355_btn_son3){
	try {if(SystemClock.elapsedRealtime()-lastClickTime<200){return ;} lastClickTime=SystemClock.elapsedRealtime();					 
	veriOkuYenileAltUrl("3");
	} catch (Exception e){GameUtils.logError(e.getMessage());}}}		   	

	/**
	 * Opens a dialog with two buttons that are labelled from counters 1 and 2 and priced from prc.
	 */
	public final void eleman() {try {
	String[] prc=new String[2];	
	prc[0]="3618547";//eleman1
	prc[1]="5598154";//eleman2
	Dialog dialog=new Dialog(Activity_savunma.this, R.style.Tema_Tam_Ekran);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(R.layout.custom_siber45_eleman);
	dialog.setCancelable(true);	            
	// getWindow can return null; requireNonNull then throws, the catch logs it, and the dialog is
	// never shown.
	Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));    
	Button btn1=(Button) dialog.findViewById(R.id.xml_cuz64_per1);
	Button btn2=(Button) dialog.findViewById(R.id.xml_cuz64_per2);
	// The labels are drawn before the listeners are attached and before show, so the dialog opens
	// with current counts.
	butonYenile("SPAN",1,btn1,prc[0]);	
	butonYenile("SPAN",2,btn2,prc[1]);	
	// Each listener receives this activity, its button, the whole price array and an integer.
	btn1.setOnClickListener(new MultiActionListener(this,btn1,prc,4));
	btn2.setOnClickListener(new ClickHandler(this,btn2,prc,3));
	dialog.show();} catch (Exception e) {GameUtils.logError(e.getMessage());}}	

	/**
	 * Same pattern as eleman for counters 3–5, with three prices.
	 */
	public final void cihaz() {try {
	String[] prc=new String[3];	
	prc[0]="12546412";//cihaz1
	prc[1]="25868472";//cihaz2
	prc[2]="37821196";//cihaz3
	Dialog dialog=new Dialog(Activity_savunma.this, R.style.Tema_Tam_Ekran);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(R.layout.custom_siber45_cihaz);
	dialog.setCancelable(true);	            
	Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));    
	Button btn1=(Button) dialog.findViewById(R.id.xml_cuz951_cihaz1);
	Button btn2=(Button) dialog.findViewById(R.id.xml_cuz951_cihaz2);
	Button btn3=(Button) dialog.findViewById(R.id.xml_cuz951_cihaz3);	
	butonYenile("SPAN",3,btn1,prc[0]);	
	butonYenile("SPAN",4,btn2,prc[1]);	
	butonYenile("SPAN",5,btn3,prc[2]);		
	btn1.setOnClickListener(new ActivityLaunchClickListener(this,btn1,prc,3));
	btn2.setOnClickListener(new MultiActionClickListener2(this,btn2,prc,4));
	btn3.setOnClickListener(new MultiActionClickListener3(this,btn3,prc,5));	
	dialog.show();} catch (Exception e) {GameUtils.logError(e.getMessage());}}

	/**
	 * Same pattern as eleman for counters 6–9, with four prices.
	 */
	public final void tekno() {try {
	String[] prc=new String[4];	
	prc[0]="62643900";//tekno1
	prc[1]="74986400";//tekno2
	prc[2]="85397450";//tekno3
	prc[3]="92648273";//tekno4
	Dialog dialog=new Dialog(Activity_savunma.this, R.style.Tema_Tam_Ekran);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(R.layout.custom_siber45_tekno);
	dialog.setCancelable(true);	            
	Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));    
	Button btn1=(Button) dialog.findViewById(R.id.xml_cez584_tekno1);
	Button btn2=(Button) dialog.findViewById(R.id.xml_cez584_tekno2);
	Button btn3=(Button) dialog.findViewById(R.id.xml_cez584_tekno3);
	Button btn4=(Button) dialog.findViewById(R.id.xml_cez584_tekno4);
	butonYenile("SPAN",6,btn1,prc[0]);	
	butonYenile("SPAN",7,btn2,prc[1]);	
	butonYenile("SPAN",8,btn3,prc[2]);
	butonYenile("SPAN",9,btn4,prc[3]);		
	btn1.setOnClickListener(new MultiTargetClickListener(this,btn1,prc,2));
	btn2.setOnClickListener(new ActionClickListener2(this,btn2,prc,2));
	btn3.setOnClickListener(new EkleSavunmaClickListener(this,btn3,prc,1));	
	btn4.setOnClickListener(new ActionClickListener3(this,btn4,prc,1));	
	dialog.show();} catch (Exception e) {GameUtils.logError(e.getMessage());}}	

	/**
	 * Second stage for panel oRnG: fields 1 and 2 of siber_oyuncu must sum above a roll between 4
	 * and 10. It then replaces field 4 of the panel record with a smaller amount, and clears the
	 * record once that amount reaches 0.
	 */
	public final void veriOkuYenileAltUrl(String oRnG){try {
	String getAy=getSharedPreferences("dat2854911639623", 0).getString("siber_oyuncu","1#0#0#0#0#0#0#0#0#0");
  	String arama=getSharedPreferences("dat2854911639623", 0).getString("siber_gelen"+oRnG,"0#0#0#0#0#0#0");
	// Field 4 is the value shown in the panel with " Gbps", the amount this stage reduces.
	String etkin=GameUtils.splitHash(arama,4);
  	int usterLvl=Integer.parseInt(GameUtils.splitHash(getAy, 1))+Integer.parseInt(GameUtils.splitHash(getAy, 2));
  	int sansSayi=GameUtils.randomInRange(4, 10);
  	GameHelper helper=new GameHelper(Activity_savunma.this);
	if(usterLvl>sansSayi){try {
	int itemp2=GameUtils.randomInRange(1, 100);	
	// About one roll in five (above 80 on 1–100) draws fark from 10–40, otherwise from 60–80.
	int fark=itemp2>80?GameUtils.randomInRange(10, 40):GameUtils.randomInRange(60, 80);
	// Example: if field 4 is 1000 and fark is 70, katsayi1 is GameUtils.percentOf(70, 1000), and
	// that result becomes the new field 4.
	long katsayi1=GameUtils.percentOf(fark, Long.parseLong(etkin));
	String yeniVariable=GameUtils.replaceSplitItem(4, arama, "#",String.valueOf(katsayi1));
	// A result of 0 resets the whole record to zeros, which makes field 0 "0", so ekranYaz then
	// hides the panel.
	if(katsayi1==0){savePref("siber_gelen"+oRnG, "0#0#0#0#0#0#0");helper.showMessageToast(getResources().getString(R.string.siber_zep_analiz_h5), true);}else{savePref("siber_gelen"+oRnG, yeniVariable);	
	int chnc1=GameUtils.randomInRange(1, 100);
	// If the value is still positive, a roll above 82 on 1–100 (about 18 in 100) awards counters
	// through resimIndirici; other rolls show a plain message.
	if (chnc1>82){resimIndirici();} else {String getMsg=getResources().getString(R.string.siber_zep_analiz_h6);
	helper.showMessageToast(getMsg, true);}}
	// Runs after either outcome so the panel shows the new value or disappears.
	ekranYaz();} catch (Exception e){GameUtils.logError(e.getMessage());}}
	else {helper.showMessageToast(getResources().getString(R.string.siber_zep_insan_yok), false);}} catch (Exception e){GameUtils.logError(e.getMessage());}}	

    /**
     * Every write in this screen goes through here, to the same preference file that all the reads
     * use.
     */
    public final void savePref(String sX1,String sX2){try { 
	SharedPreferences sharedPreferences_data=getSharedPreferences("dat2854911639623", 0);
	SharedPreferences.Editor editor=sharedPreferences_data.edit();
	editor.putString(sX1, sX2);
	// apply updates the in-memory preferences at once and writes to disk later, so the ekranYaz
	// call that follows a save already reads the new value.
	editor.apply();} catch (Exception e){GameUtils.logError(e.getMessage());}}	
}
