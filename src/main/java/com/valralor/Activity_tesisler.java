/*
 * Runs the facilities screen of the game: the security button and five numbered buttons open
 * full-screen dialogs for radar, missiles, shelters, a power plant, a satellite and an atmosphere
 * project. All game state sits as strings in one private SharedPreferences file, several of them
 * '#'-joined counters picked apart with GameUtils.splitHash and rewritten with replaceSplitItem.
 * Each n_xxx method builds its dialog, draws it through the matching n_xxx_guncelle with "SPAN"
 * and hands its views to listener objects. The buying branches share one path: read balance and
 * counter, subtract the price, and only if more than zero remains save both through saveData,
 * redraw with "SPAN", animate and toast. The satellite and atmosphere dialogs open only when
 * GameUtils.TIERS[0] equals "PREMIUM".
 */
package com.valralor;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.SwitchClickListener;
import app.listeners.FacilityClickListener;
import app.listeners.FacilityClickListener2;
import app.listeners.FacilityClickListener3;
import app.listeners.ActivityClickListener;
import app.listeners.FacilityCheckListener;
import app.listeners.ViewActionListener;
import app.listeners.FacilityClickListener4;
import app.listeners.GameUtils;
import app.listeners.FacilityClick;
import app.listeners.FacilityClickListener5;
import app.listeners.GameHelper;
import app.listeners.SwitchingClickListener;
import app.listeners.FacilityActionClickListener;
import app.listeners.MenuTesisClickListener;
import app.listeners.TesislerClickListener;
import app.listeners.MessageDialogFactory;
import app.listeners.FacilityClickListener6;
import app.listeners.ActionClickListener4;
import app.listeners.MultiActionClickListener5;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

/**
 * Every screen button, back included, gets this activity as its click listener, so onClick
 * dispatches on view id. The dialog listeners are also given this activity along with the views
 * they act on.
 */
public class Activity_tesisler extends BaseActivity implements View.OnClickListener {

	/**
	 * Zero, used both as array and record index 0 and, through string concatenation, to write the
	 * digit 0 into saved records; NONE+"" gives "0".
	 */
	public static final int NONE=0;
	/**
	 * Static, so one timestamp is shared by all buttons and all instances: each onClick branch
	 * ignores a tap under 400 ms after the last accepted one. Taps at 1000 ms and 1300 ms give 300
	 * < 400, so the second is dropped.
	 */
	public static long lastClickTime;//son tıklananın zamanını izliyoruz

	public ImageButton btnBack, btnSecurity;
	public Button bek1,bek2,bek3,bek4,bek5;

	// para sembolu
	public String currencySymbol = "$";

	//--uydu
	public final String [] textUydu = { "300000000", "50000000" , "80000000" };

	//---atmosfer
	public int atmosferPara1=300000000;
	/**
	 * Improvement price for the atmosphere dialog, charged by the "222" branch of
	 * n_atmosphere_guncelle. onCreate and each successful improvement roll it again, and "SPAN"
	 * runs after the roll, so the price on the button is the one the next purchase charges.
	 * atmosferPara1 is the fixed install price.
	 */
	public int atmosferPara2=500000000;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws,
		// so this comes first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		String dilsec = sharedprefs.getString("oyun_ayar_dil", "en");
		// The language code stored under "oyun_ayar_dil" defaults to "en" when nothing is saved.
		Locale locale = e_2.d(dilsec);
		Configuration config = new Configuration();
		config.locale = locale;
		// The configuration is updated before setContentView so the inflated layout and all later
		// getString calls use the chosen locale.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.activity_tesisler);

		// If a lookup or cast fails, the exception is only logged, and the later blocks that use
		// these fields fail and log inside their own try.
		try{
		this.btnBack = (ImageButton) findViewById(R.id.xml_tesis_btngeri);
		this.btnSecurity = (ImageButton) findViewById(R.id.xml_tesis_btnguvenlik);
		this.bek1 = (Button) findViewById(R.id.xml_tesis_bek1);
		this.bek2 = (Button) findViewById(R.id.xml_tesis_bek2);
		this.bek3 = (Button) findViewById(R.id.xml_tesis_bek3);
		this.bek4 = (Button) findViewById(R.id.xml_tesis_bek4);
		this.bek5 = (Button) findViewById(R.id.xml_tesis_bek5);
		
		this.btnBack.setOnClickListener(this);
		this.btnSecurity.setOnClickListener(this);
		this.bek1.setOnClickListener(this);
		this.bek2.setOnClickListener(this);
		this.bek3.setOnClickListener(this);
		this.bek4.setOnClickListener(this);
		this.bek5.setOnClickListener(this);
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}

		try{
		// Index 0 of TIERS equal to "PREMIUM" unlocks the satellite and atmosphere buttons. A
		// null entry throws here, and the catch leaves the default backgrounds.
		if(GameUtils.TIERS[NONE].equals("PREMIUM")){
		// Only the background changes here; onClick checks the tier again on every tap, so the
		// look of the button does not by itself unlock anything.
		this.bek4.setBackgroundResource(R.drawable.casusluk_selector);
		this.bek5.setBackgroundResource(R.drawable.casusluk_selector); 
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}

		try {
			// yeni degerler
			this.atmosferPara1=300000000;
			// The first improvement price is rolled here, before any atmosphere dialog can show
			// it.
			this.atmosferPara2= GameUtils.randomInRange(15000000,30000000);

			// sembol
			SharedPreferences preferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			// Read once per activity, so every dialog opened later shows amounts with this symbol;
			// a change made elsewhere shows up only after the activity is created again.
			this.currencySymbol = preferences.getString("oyuncu_sembol", "$");

		SpannableString tesis1 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_kk1),"#000000",1.0f);
		SpannableString tesis4 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_kk4),"#000000",1.0f);
		SpannableString tesis3 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_kk3),"#000000",1.0f);
		SpannableString tesis2 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_kk2),"#000000",1.0f);
		SpannableString tesis5 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_kk5),"#000000",1.0f); 
		
		this.bek1.setText(TextUtils.concat(tesis1));
		// The pairing follows these calls, not the suffixes: bek2 shows tesis_kk4 and bek4 shows
		// tesis_kk2.
		this.bek2.setText(TextUtils.concat(tesis4));
		this.bek3.setText(TextUtils.concat(tesis3));
		this.bek4.setText(TextUtils.concat(tesis2));
		this.bek5.setText(TextUtils.concat(tesis5));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	/* ************************************** ALT MENU ************************************************************************** */
	
	//------------------ACTIVITY GEC --------------------------------------------------
	@Override
	public final void onBackPressed() {
		// super is not called, so the default finish does not run here; navigation goes through
		// GameUtils.launchActivity with the target class name.
		GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
	}
	
	/**
	 * The two premium buttons check the tier before opening; the other four open their dialogs
	 * directly. Every branch is wrapped so that an exception from a dialog is logged instead of
	 * reaching the framework.
	 */
	@Override
	public void onClick(View v) {

		//----geri
		if (v.getId() == R.id.xml_tesis_btngeri) {
			try{
			// An early return also leaves lastClickTime unchanged, so the 400 ms window always
			// counts from the last accepted tap.
			if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {return;}
			lastClickTime = SystemClock.elapsedRealtime();
			onBackPressed();
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		}

		//----guvenlik
		else if (v.getId() == R.id.xml_tesis_btnguvenlik) {
			try{
			if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {return;}
			lastClickTime = SystemClock.elapsedRealtime();
			// The security button opens the radar dialog, not a facility of its own.
			n_radar();
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		}

		//----saldiri
		else if (v.getId() == R.id.xml_tesis_bek1) {
			try{
			if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {return;}
			lastClickTime = SystemClock.elapsedRealtime();
			n_fuze();
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		}

		//----koruma
		else if (v.getId() == R.id.xml_tesis_bek2) {
			try{
			if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {return;}
			lastClickTime = SystemClock.elapsedRealtime();
			n_shield();
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		}

		//----santral
		else if (v.getId() == R.id.xml_tesis_bek3) {
			try{
			if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {return;}
			lastClickTime = SystemClock.elapsedRealtime();
			n_power_plant();
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		}

		//----uydu
		else if (v.getId() == R.id.xml_tesis_bek4) {
			try{
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {return;}
            lastClickTime = SystemClock.elapsedRealtime();
			// Read on each tap, so a tier change takes effect without restarting the screen; a
			// null entry throws and is caught below without opening anything.
			if (GameUtils.TIERS[NONE].equals("PREMIUM")){
			n_satellite();
			}
			else{
			try{
			// Users who are not premium get the dialog from MessageDialogFactory instead of the
			// satellite screen.
			MessageDialogFactory mf=new MessageDialogFactory(this,getResources());
			mf.showPremiumDialog();
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			}
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		}

		//----atmosfer
		else if (v.getId() == R.id.xml_tesis_bek5) {
			try{
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {return;}
            lastClickTime = SystemClock.elapsedRealtime();
			if (GameUtils.TIERS[NONE].equals("PREMIUM")){
			n_atmosphere();
			}
			else{
			try{
			// Same gate as the satellite button, with the atmosphere dialog behind it.
			MessageDialogFactory mf=new MessageDialogFactory(this,getResources());
			mf.showPremiumDialog();
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			}
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		}
		else {	
		// Clicks from any other view do nothing.
		return;
		}
	}
	
	/* ****************************** RADAR *********************************** */

	public final void n_radar(){
		// Builds the radar dialog with three upgrade rows. The level costs are fixed in para_dizi:
		// index 0 costs 1,172,255, index 1 costs 3,524,475 and index 2 costs 5,195,863. The dialog
		// can be cancelled with back or an outside tap.
		try{
		// MALİYETLER
		final int[] para_dizi = {1172255, 3524475, 5195863};
			
		final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_tesis_radar);
		dialog.setCancelable(true);
		// requireNonNull turns a missing window into an exception that the outer catch logs, so
		// the dialog is never shown without its transparent background.
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// METINLER
		final TextView tes22_radar_orta = (TextView)dialog.findViewById(R.id.tes22_radar_orta);
		final TextView a1= (TextView)dialog.findViewById(R.id.tes22_radar_a1);
		final TextView a2= (TextView)dialog.findViewById(R.id.tes22_radar_a2);
		final TextView a3= (TextView)dialog.findViewById(R.id.tes22_radar_a3);
		final ImageView t1= dialog.findViewById(R.id.tes22_radar_res1);
		final ImageView t2= dialog.findViewById(R.id.tes22_radar_res2);
		final ImageView t3= dialog.findViewById(R.id.tes22_radar_res3);
		ImageButton bbtn1= dialog.findViewById(R.id.tes22_radar_btn1);
		ImageButton bbtn2= dialog.findViewById(R.id.tes22_radar_btn2);
		ImageButton bbtn3= dialog.findViewById(R.id.tes22_radar_btn3);
		// resimler
		try{
		// Image loading sits in its own try so a Glide failure still lets the texts and buttons
		// below be set up.
		com.bumptech.glide.Glide.with(this).load(R.drawable.tees_guv_res1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(t1);
		com.bumptech.glide.Glide.with(this).load(R.drawable.tees_guv_res2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(t2);
		com.bumptech.glide.Glide.with(this).load(R.drawable.tees_guv_res3).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(t3);
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623",Context.MODE_PRIVATE);
		// The record defaults to six zero fields; this dialog reads and upgrades only indices 0, 1
		// and 2.
		final String path_radar_id = sharedprefs.getString("oyuncu_tesis_koruma", "0#0#0#0#0#0");

		// SEVIYELER
		final String gx1 = GameUtils.splitHash(path_radar_id, NONE);
		final String gx2 = GameUtils.splitHash(path_radar_id, 1);
		final String gx3 = GameUtils.splitHash(path_radar_id, 2);

		// RADAR ISIMLENDIR
		n_radar_guncelle("SPAN",NONE,tes22_radar_orta,a1,gx1,para_dizi[NONE],getResources().getString(R.string.tesis_bab_gx1));
		// Each of the three calls rewrites tes22_radar_orta with the same total, so only its row
		// text differs; the order only decides which call writes the shared text last.
		n_radar_guncelle("SPAN",1,tes22_radar_orta,a2,gx2,para_dizi[1],getResources().getString(R.string.tesis_bab_gx2));
		n_radar_guncelle("SPAN",2,tes22_radar_orta,a3,gx3,para_dizi[2],getResources().getString(R.string.tesis_bab_gx3));

		// TIKLANMA
		bbtn1.setOnClickListener(new FacilityClick(this,tes22_radar_orta,a1,gx1,para_dizi));
		// Each listener gets the shared text, its own row text, the level string read when the
		// dialog opened, and the whole cost array rather than one price.
		bbtn2.setOnClickListener(new FacilityClickListener5(this,tes22_radar_orta,a2,gx2,para_dizi,0));
		bbtn3.setOnClickListener(new FacilityActionClickListener(this,tes22_radar_orta,a3,gx3,para_dizi,0));
		dialog.show();	
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	// RADAR AYARLARI
	public final void n_radar_guncelle(String islem, int adimi, TextView s22_A, TextView s22_B, String secilecek9, int parab, String ttitlr){
	// With "SPAN", fills s22_A with the total security score and s22_B with the title, current
	// level and cost of row adimi. Any other operation string buys one level at index adimi for
	// parab and then redraws through "SPAN".
	try{
	switch(islem) {
	case "SPAN": try{ // aciklama
		// aciklama
		SpannableString aciklama111 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_bab_durum),"#000000",0.9f);
		//---guvenlik
		String guvenlik = "0";
		try{
		final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		final String path_radar_id = sharedprefs.getString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
		// The score weighs the three levels by 2, 5 and 8. Levels 3, 1 and 2 give 3*2 + 1*5 + 2*8
		// = 27.
		guvenlik = ""+((Long.parseLong(GameUtils.splitHash(path_radar_id, NONE))*2)+(Long.parseLong(GameUtils.splitHash(path_radar_id, 1))*5)+(Long.parseLong(GameUtils.splitHash(path_radar_id, 2))*8));
		}catch(Exception ex){
		// okunamazsa 0 kalir
		}
		// If the record cannot be parsed, the empty catch above leaves guvenlik at "0" and the
		// score shows as zero instead of failing the whole row.
		SpannableString aciklama41 = GameUtils.makeColoredSpan(""+GameUtils.formatThousands(guvenlik),"#633517",0.9f);
		
		SpannableString aciklama32 = GameUtils.makeColoredSpan(ttitlr,"#000000",0.9f);
		SpannableString aciklama21 = GameUtils.makeColoredSpan(getResources().getString(R.string.maliyet),"#000000",0.9f);
		// secilecek9 is the level shown as text; after a purchase the caller passes the new level
		// here.
		SpannableString aciklama31 = GameUtils.makeColoredSpan(""+GameUtils.formatThousands(secilecek9)+"x\n","#154889",0.9f);
		SpannableString aciklama211 = GameUtils.makeColoredSpan(""+GameUtils.formatNegativeThousands(""+parab)+" "+this.currencySymbol,"#a02128",0.9f);

		s22_A.setText(TextUtils.concat(aciklama111, aciklama41));
		s22_B.setText(TextUtils.concat(aciklama32, aciklama31, aciklama21, aciklama211));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;

	// The default case buys, so any operation code other than "SPAN" spends money.
	default: try{ // satin al
		GameHelper dt_90=new GameHelper(this);

		final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		final String paras = sharedprefs.getString("oyuncu_toplam_para", "0");
		final String path_radar_id = sharedprefs.getString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
		final String path_radar_id2 = GameUtils.splitHash(path_radar_id, adimi);

		// The purchase needs more than zero left over. With a balance of 2,000,000 and a cost of
		// 1,172,255, 827,745 remains and the level rises; a balance equal to the cost leaves 0 and
		// is refused. A balance that is not a number throws and is logged with nothing saved.
		long parabedeli= Long.parseLong(paras)-parab;

		if(parabedeli>0){
		long yenileri=Long.parseLong(path_radar_id2)+1;

		// Only field adimi of the '#' record is replaced, so the other levels keep their stored
		// values.
		String vlkki2=GameUtils.replaceSplitItem(adimi,path_radar_id,"#",""+yenileri);
		this.saveData("oyuncu_tesis_koruma", vlkki2);
		this.saveData("oyuncu_toplam_para", ""+parabedeli);
		
		// The redraw reads the preferences again. apply() updates the in-memory values at once, so
		// it already sees the new level and balance.
		n_radar_guncelle("SPAN",adimi,s22_A,s22_B,""+yenileri,parab,ttitlr);

		// EFEKT
		Animation efekt = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		s22_B.startAnimation(efekt);
		// aciklama
		String msg=getResources().getString(R.string.tesis11776_nu1)+"\n"+path_radar_id2+" > "+yenileri;

		dt_90.showMessageToast(msg, true);
		}
		else{
		dt_90.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);			
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;}
	}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	//--------FUZE
	public final void n_fuze(){
		// Builds the missile dialog with four rows, indices 0 to 3 of the "oyuncu_fuzeler" record.
		// Prices come from GameUtils.FUZE_COSTS by the same index.
		try{
		final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_tesis_balistik);
		dialog.setCancelable(true);
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final ImageView imageA=(ImageView)dialog.findViewById(R.id.xml_fuze591264_res1);
		final ImageView imageB=(ImageView)dialog.findViewById(R.id.xml_fuze591264_res2);
		final ImageView imageC=(ImageView)dialog.findViewById(R.id.xml_fuze591264_res3);
		final ImageView imageD=(ImageView)dialog.findViewById(R.id.xml_fuze591264_res4);

		final TextView sj51=(TextView)dialog.findViewById(R.id.xml_fuze591264_text1);
		final TextView sj52=(TextView)dialog.findViewById(R.id.xml_fuze591264_text2);
		final TextView sj53=(TextView)dialog.findViewById(R.id.xml_fuze591264_text3);
		final TextView sj54=(TextView)dialog.findViewById(R.id.xml_fuze591264_text4);

		ImageButton qbtn1=(ImageButton)dialog.findViewById(R.id.xml_fuze591264_bbtn1);
		ImageButton qbtn2=(ImageButton)dialog.findViewById(R.id.xml_fuze591264_bbtn2);
		ImageButton qbtn3=(ImageButton)dialog.findViewById(R.id.xml_fuze591264_bbtn3);
		ImageButton qbtn4=(ImageButton)dialog.findViewById(R.id.xml_fuze591264_bbtn4);

		// gorseller
		try{
		com.bumptech.glide.Glide.with(this).load(R.drawable.fuze_logo1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageA);
		com.bumptech.glide.Glide.with(this).load(R.drawable.fuze_logo2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageB);
		com.bumptech.glide.Glide.with(this).load(R.drawable.fuze_logo3).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageC);
		com.bumptech.glide.Glide.with(this).load(R.drawable.fuze_logo4).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageD);
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}

		// aciklamalar
		this.n_fuze_guncelle("SPAN",sj51,NONE,getResources().getString(R.string.fuze_isim_kaynak1));
		// Each row's text is built from its index, so the text view, the index and the name
		// resource must stay paired.
		this.n_fuze_guncelle("SPAN",sj52,1,getResources().getString(R.string.fuze_isim_kaynak2));
		this.n_fuze_guncelle("SPAN",sj53,2,getResources().getString(R.string.fuze_isim_kaynak3));
		this.n_fuze_guncelle("SPAN",sj54,3,getResources().getString(R.string.fuze_isim_kaynak4));

		// tetikleme
		qbtn1.setOnClickListener(new SwitchingClickListener(this,sj51,1));
		// Every missile listener gets the constant 1 as its last argument next to its row text;
		// the index of the row is not passed.
		qbtn2.setOnClickListener(new MenuTesisClickListener(this,sj52,1));
		qbtn3.setOnClickListener(new ActivityClickListener(this,sj53,1));
		qbtn4.setOnClickListener(new ActionClickListener4(this,sj54,1));

		dialog.show();
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	// FUZE AYARLARI
	public final void n_fuze_guncelle(String islem, TextView s11A, int adimi, String tumisim){
	// With "SPAN", writes name, owned count and price of missile adimi into s11A. Any other
	// operation buys one missile of that index and then redraws.
	try{
	switch(islem) {
	case "SPAN": try{
		// VERILER
		final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		final String path_fuze_id1 = sharedprefs.getString("oyuncu_fuzeler", "0#0#0#0");
		final String path_fuze_id2 = GameUtils.splitHash(path_fuze_id1, adimi);

		SpannableString aciklama111 = GameUtils.makeColoredSpan(tumisim+"\n","#000000",0.9f);
		SpannableString aciklama22 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis11776_fuze3),"#000000",0.9f);
		SpannableString aciklama21 = GameUtils.makeColoredSpan(getResources().getString(R.string.maliyet),"#000000",0.9f);
		SpannableString aciklama31 = GameUtils.makeColoredSpan(""+path_fuze_id2+"x\n","#004d33",0.9f);
		// The price is kept as a string in FUZE_COSTS and formatted here; the buying branch parses
		// the same entry, so display and charge come from one source.
		SpannableString aciklama111s = GameUtils.makeColoredSpan(""+GameUtils.formatNegativeThousands(GameUtils.FUZE_COSTS[adimi])+" "+this.currencySymbol,"#a02128",0.9f);

		s11A.setText(TextUtils.concat(aciklama111, aciklama22, aciklama31, aciklama21, aciklama111s));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;

		// Reached for every code except "SPAN".
		default: try{ // satin al
			// SINIF CAG
			GameHelper dt_90=new GameHelper(this);
			// VERILER
			final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			final String paras = sharedprefs.getString("oyuncu_toplam_para", "0");
			final String path_fuze_id1 = sharedprefs.getString("oyuncu_fuzeler", "0#0#0#0");
			final String path_fuze_id2 = GameUtils.splitHash(path_fuze_id1, adimi);
			// HESAPLAR
			long fuze_dizi0=Long.parseLong(path_fuze_id2)+1;
			long fuze_fiyat=Long.parseLong(GameUtils.FUZE_COSTS[adimi]);
			// For example, a balance of 10,000,000 and a price of 4,000,000 leave 6,000,000 > 0
			// and the count at adimi goes up by one; a leftover of zero or less gives the
			// insufficient balance toast and saves nothing.
			long parabedeli1= Long.parseLong(paras)-fuze_fiyat;
		
			// YETERLI PARA VAR
			if(parabedeli1>0){
			String vlkki2=GameUtils.replaceSplitItem(adimi,path_fuze_id1,"#",""+fuze_dizi0);
			// The counter is saved before the balance; both go through saveData, which writes one
			// key per call.
			this.saveData("oyuncu_fuzeler", vlkki2);
			this.saveData("oyuncu_toplam_para", ""+parabedeli1);
			// aciklamalari guncelle
			this.n_fuze_guncelle("SPAN",s11A,adimi,tumisim);
			// GORSEL EFEKT
			Animation efekt = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
			// The fade runs on the same text view that the "SPAN" call just rewrote.
			s11A.startAnimation(efekt);
			// aciklama
			dt_90.showMessageToast(getResources().getString(R.string.tesis11776_fuze2)+"\n"+tumisim, true);
			}
			else{
			dt_90.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);				
			}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;}
	}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	/* ****************************** KOPRUMA *********************************** */

//----------------------------KORUMA------------------------------------ tesis_yer_koruma
	public final void n_shield(){
		// Builds the shelter dialog: a text, a checkbox choosing the bigger purchase, and a buy
		// button. The price on the button comes from n_shield_buton_guncelle and must follow the
		// checkbox, so the checkbox gets its own listener.
		try{
		final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_tesis_koruma);
		dialog.setCancelable(true);
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// METINLER
		final TextView a51=(TextView)dialog.findViewById(R.id.tesis_koruma5216912874_text);
		// Read on each purchase, so the state at click time decides both price and shelter count.
		final CheckBox a52=(CheckBox)dialog.findViewById(R.id.tesis_koruma5216912874_ch);
		final Button a53=(Button)dialog.findViewById(R.id.tesis_koruma5216912874_btn);

		// ACIKLAMALAR
		this.n_shield_guncelle("SPAN",a51,a52);

		// BUTON
		n_shield_buton_guncelle(a53,a52);
		// CHEK
		a52.setOnCheckedChangeListener(new FacilityCheckListener(this,a53,a52));
		// BUTON
		a53.setOnClickListener(new SwitchClickListener(this,a51,a52,2));
		// Both texts are filled before show, so the dialog never opens with empty labels.
		dialog.show();
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	// KORUMA AYARLARI
	public final void n_shield_guncelle(String islem, TextView shld22A, CheckBox cc){
	// With "SPAN", shows the shelter count and population against how many of them the shelters
	// can hold. Any other code buys shelters, with the option taken from cc.
	try{
	switch(islem) {
		case "SPAN": try{	
			//VERILER
			final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			final String paras1 = sharedprefs.getString("oyuncu_barinak", "0");
			final String paras3 = sharedprefs.getString("oyuncu_toplam_nufus", "0");
			// Capacity is 1551 per shelter, capped at the population. With 2 shelters and 5,000
			// people, min(5000, 3102) gives 3,102, shown as 5,000 / 3,102.
			final long jsk2859 = Math.min(Long.parseLong(paras3), Long.parseLong(paras1)*1551);

			// BARINAK
			SpannableString aciklama111 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_yer_koruma2),"#000000",0.9f);
			SpannableString aciklama22 = GameUtils.makeColoredSpan(""+GameUtils.formatThousands(paras1)+"x\n","#00477e",0.9f);

			// NUFUSU
			SpannableString aciklama222 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_yer_koruma3),"#000000",0.9f);

			// aciklama33
			SpannableString aciklama33 = GameUtils.makeColoredSpan(""+GameUtils.formatThousands(paras3)+" / "+GameUtils.formatThousands(""+jsk2859),"#004d33",0.9f);

			shld22A.setText(TextUtils.concat(aciklama111,aciklama22,aciklama222,aciklama33));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;	
			
		// The buying branch; cc must not be null here, since isChecked is called on it at once.
		default: try{ // buton degeri
		SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		GameHelper dt_90=new GameHelper(this);

		final String paras = sharedprefs.getString("oyuncu_toplam_para", "0");
		final String paras2 = sharedprefs.getString("oyuncu_barinak", "0");
		final int barinak_rkm2;
		final int uzunlukk;

		// Checked costs 1,800,000 for the count randomInRange gives for 2 and 3; unchecked costs
		// 1,000,000 for one shelter. These amounts must match paralar3 in n_shield_buton_guncelle,
		// or the button shows a different price than the one charged.
		if (cc.isChecked()){
		uzunlukk= 1800000;
		barinak_rkm2= GameUtils.randomInRange(2,3); 
		}
		else{
		uzunlukk= 1000000;
		barinak_rkm2= 1;
		}

		// With a balance of 1,800,000 and the box checked the leftover is 0, so the purchase is
		// refused even though the balance equals the price.
		long parabedeli= Long.parseLong(paras)-uzunlukk;
		// YETER
		if(parabedeli>0){			
		long paras95=Long.parseLong(paras2)+barinak_rkm2;
		// The shelter count is saved as a plain number, with no '#' record.
		this.saveData("oyuncu_barinak", paras95+"");

		long paras5=parabedeli;
		this.saveData("oyuncu_toplam_para", paras5+"");

		// ACIKLAMALARI GUNCELLE
		this.n_shield_guncelle("SPAN",shld22A,cc);

		// EFEKT
		Animation efekt = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		// Only the description text fades; the button text is left as it was.
		shld22A.startAnimation(efekt);

		// aciklama
		String msg=getResources().getString(R.string.tesis11776_depo)+"\n"+paras2+" > "+paras95;
	
		dt_90.showMessageToast(msg, true);
		}
		else{ // eksi
		dt_90.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);				
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;}
	}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	/**
	 * Sets the buy button text to the price for the current checkbox state: index 0 of paralar3
	 * when checked, index 1 when not. The values must match the shelter buying branch.
	 */
	public final void n_shield_buton_guncelle(Button shld21A, CheckBox cc){
		try{
		final int paralar3[] = {1800000,1000000};
		boolean chkk= cc.isChecked();
		int uzunlukk= chkk ? paralar3[0] : paralar3[1];
		SpannableString aciklama111 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_yer_koruma5),"#000000",0.9f);
		SpannableString aciklama111s = GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(""+uzunlukk)+" "+this.currencySymbol,"#a02128",0.9f);
		shld21A.setText(TextUtils.concat(aciklama111, aciklama111s));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	/* ****************************** SANTRAL *********************************** */

//---------------------------- SANTRAL ------------------------------------
	public final void n_power_plant(){
		// Builds the power plant dialog with two text areas and three buttons: reactor purchase,
		// ore conversion and energy sale. The conversion and sale buttons are passed into every
		// call, so any redraw can enable or disable them.
		try{
		// SANTRAL
		final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_tesis_santral);
		dialog.setCancelable(true);
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		//AYARLAR
		final TextView tmor=dialog.findViewById(R.id.xml_tesis_sant_orta);
		final TextView tmbt=dialog.findViewById(R.id.xml_tesis_sant_alt);
		final Button bbtn1=dialog.findViewById(R.id.xml_tesis_sant_btn_reaktor);
		final Button bbtn2=dialog.findViewById(R.id.xml_tesis_sant_btn_maden);
		final Button bbtn3=dialog.findViewById(R.id.xml_tesis_sant_btn_sat);

		// The first "SPAN" call also sets the enabled state of the conversion and sale buttons
		// before the dialog shows.
		n_power_plant_guncelle("SPAN",tmor,tmbt,bbtn2,bbtn3);
		// TETIKLEMELER
		bbtn1.setOnClickListener(new TesislerClickListener(this,tmor,tmbt,bbtn2,bbtn3));
		bbtn2.setOnClickListener(new FacilityClickListener6(this,tmor,tmbt,bbtn2,bbtn3));
		bbtn3.setOnClickListener(new FacilityClickListener2(this,tmor,tmbt,bbtn2,bbtn3));
		dialog.show();
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	// AYARLARI
	public final void n_power_plant_guncelle(String islem, TextView p_santral_orta, TextView p_santral_alt, Button p_santral_btnmaden, Button p_santral_btnsat){

	// Codes: "111" buys a reactor, "222" turns stored ore into energy, "333" sells all stored
	// energy, and "SPAN" redraws. An unknown code matches no case and does nothing.
	try{
	switch(islem) {
	case "333": try{ // satis BASLA -----SAT
		SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

		final String paras = sharedprefs.getString("oyuncu_toplam_para", "0");
		final String paras5 = sharedprefs.getString("oyuncu_santral_miktar", "0");

		// Selling needs a stored amount above zero; otherwise nothing happens and no toast is
		// shown.
		if(Long.parseLong(paras5)>0){
		long plant_sell_base = 1257L;
		// Each unit sells for 1257, so 5 units add 6,285 to the balance. The same multiplier is
		// used for the preview in "SPAN".
		long NN9=Long.parseLong(paras5)*plant_sell_base;
		long yenx=Long.parseLong(paras)+NN9;

		// The whole stock is sold at once, so the stored amount goes back to "0".
		this.saveData("oyuncu_santral_miktar", NONE+"");
		this.saveData("oyuncu_toplam_para", yenx+"");							

		n_power_plant_guncelle("SPAN",p_santral_orta,p_santral_alt,p_santral_btnmaden,p_santral_btnsat);
		// EFEKT
		Animation efekt25 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		p_santral_orta.startAnimation(efekt25);
		// One Animation object is started on both views.
		p_santral_alt.startAnimation(efekt25);

		GameHelper dt_90=new GameHelper(this);

		dt_90.showMessageToast(getResources().getString(R.string.tesis_sand_sat)+"\n"+GameUtils.formatSignedThousands(""+NN9)+" "+this.currencySymbol, true);
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;
	
	case "111": try{ // satin alma -----REAKTOR
		GameHelper dt_90=new GameHelper(this);

		final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		final String paras = sharedprefs.getString("oyuncu_toplam_para", "0");
		final String path_santral_id = sharedprefs.getString("oyuncu_santral_adet", "0");
		// NORMAL
		int fiyatti= GameUtils.randomInRange(20000000,40000000);
		long parabedeli= Long.parseLong(paras)-fiyatti;

		if(parabedeli>0){						
		long path_santral_id2=Long.parseLong(path_santral_id)+1;	

		this.saveData("oyuncu_santral_adet", path_santral_id2+"");
		this.saveData("oyuncu_toplam_para", parabedeli+"");		

		n_power_plant_guncelle("SPAN",p_santral_orta,p_santral_alt,p_santral_btnmaden,p_santral_btnsat);

		// EFEKT
		Animation efekt35 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		p_santral_orta.startAnimation(efekt35);
		p_santral_alt.startAnimation(efekt35);

		// aciklama
		String msg=getResources().getString(R.string.sand_reaktor_msg)+"\n"+getResources().getString(R.string.maliyet)+GameUtils.formatNegativeThousands(""+fiyatti)+" "+this.currencySymbol;
		dt_90.showMessageToast(msg, true);
		}
		else{
		dt_90.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);			
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;

	// There is no cost check here: every call zeroes the ore and adds to the stored energy. "SPAN"
	// disables this button when the ore is 0.
	case "222": try{ // maden donustur -----MADEN
		SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

		final String path_ironaxis1 = sharedprefs.getString("maden_miktar10", "0"); 
		final String path_santral_id = sharedprefs.getString("oyuncu_santral_adet", "0");
		final String path_santral_saldo = sharedprefs.getString("oyuncu_santral_miktar", "0");
	
		// NORMAL
		long path_ironaxis2= Long.parseLong(path_ironaxis1)*73/100;
		
		// Each reactor gives 4 and the ore counts at 73 percent, with integer division rounding
		// down. Ore 200 gives 200*73/100 = 146; with 3 reactors the gain is 3*4 + 146 = 158.
		final long toplam=Long.parseLong(path_santral_id)*4+path_ironaxis2;

		long toplama=Long.parseLong(path_santral_saldo)+toplam;

		// The ore is saved as "0" before the energy total, so a failure between the two calls
		// cannot count the same ore twice.
		this.saveData("maden_miktar10", NONE+"");
		this.saveData("oyuncu_santral_miktar", toplama+"");						
		
		n_power_plant_guncelle("SPAN",p_santral_orta,p_santral_alt,p_santral_btnmaden,p_santral_btnsat);

		// EFEKT
		Animation efekt35 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		p_santral_orta.startAnimation(efekt35);
		p_santral_alt.startAnimation(efekt35);

		GameHelper dt_90=new GameHelper(this);

		dt_90.showMessageToast(getResources().getString(R.string.sant_msg)+"\n"+GameUtils.formatSignedThousands(""+toplam)+" "+ getResources().getString(R.string.tesis_sant5), true);
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;
	
	case "SPAN": try{ // aciklamalar
		SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

		final String path_santral_id = sharedprefs.getString("oyuncu_santral_adet", "0");
		final String path_santral_saldo = sharedprefs.getString("oyuncu_santral_miktar", "0");
		final String path_ironaxis1 = sharedprefs.getString("maden_miktar10", "0");

		// Preview of the energy output: reactors plus reactors*17/87, rounded down by long
		// division. 10 reactors give 170/87 = 1, so 11 is shown.
		long yahhut=Long.parseLong(path_santral_id)*17;
		long yahhut3=yahhut/87;

		long yahhut2=Long.parseLong(path_santral_id)+yahhut3;

		// Preview of the sale value, using the 1257 per unit that "333" pays; 5 units show 6,285.
		long yahhut11=Long.parseLong(path_santral_saldo)*1257;

		// The two text areas are drawn in separate try blocks, so a failure in the upper text
		// still lets the lower text and the button states update.
		try {
		SpannableString aciklama40 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_sant3),"#000000",0.9f);
		SpannableString aciklama222 = GameUtils.makeColoredSpan(""+GameUtils.formatThousands(path_santral_id)+"x\n","#00477e",0.9f);

		SpannableString aciklama40A = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_sant2),"#000000",0.9f);
		SpannableString aciklama222A = GameUtils.makeColoredSpan(""+GameUtils.formatThousands(path_ironaxis1)+"x\n","#633517",0.9f);

		SpannableString aciklama222S = GameUtils.makeRightSpan(""+GameUtils.formatThousands(path_santral_saldo)+" "+ getResources().getString(R.string.tesis_sant5),"#a02128",1.3f);

		p_santral_orta.setText(TextUtils.concat(aciklama40,aciklama222,aciklama40A,aciklama222A,aciklama222S));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}

		try {
		SpannableString aciklama41  = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_nuk2),"#000000",0.9f);
		SpannableString aciklama41A = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_nuk1),"#000000",0.9f);
		SpannableString aciklama41B = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis_nuk3),"#000000",0.9f);

		SpannableString aciklama41B1 = GameUtils.makeColoredSpan("20M \u2053 40M\n","#a02128",0.9f);
		SpannableString aciklama41BA = GameUtils.makeColoredSpan(""+GameUtils.formatSignedThousands(""+yahhut2)+" "+ getResources().getString(R.string.tesis_sant5)+"\n","#004d33",0.9f);
		SpannableString aciklama41BB = GameUtils.makeColoredSpan(""+GameUtils.formatSignedThousands(""+yahhut11)+" "+this.currencySymbol,"#004d33",0.9f);
		p_santral_alt.setText(TextUtils.concat(aciklama41,aciklama41B1,aciklama41A,aciklama41BA,aciklama41B,aciklama41BB));

		//----maden
		if (Long.parseLong(path_ironaxis1)>NONE){
		p_santral_btnmaden.setEnabled(true);
		p_santral_btnmaden.setAlpha(1f);   	
		}
		else{
		p_santral_btnmaden.setEnabled(false);
		p_santral_btnmaden.setAlpha(0.4f);	
		}

		//satmayi ac
		if (Long.parseLong(path_santral_saldo)>NONE){
		p_santral_btnsat.setEnabled(true);
		p_santral_btnsat.setAlpha(1f);   	
		}
		else{
		p_santral_btnsat.setEnabled(false);
		p_santral_btnsat.setAlpha(0.4f);	
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}

		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;}
	}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	/* ****************************** UYDU *********************************** */

//----------------------------UYDU------------------------------------
	public final void n_satellite(){
		// Builds the satellite dialog: a fixed info text, a detail text with counts, and three
		// buttons. Prices come from textUydu, where index 0 costs 300,000,000, index 1 costs
		// 50,000,000 and index 2 costs 80,000,000.
		try{
		final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_tesis_uydu1);
		dialog.setCancelable(true);
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final TextView pagkmn=(TextView)dialog.findViewById(R.id.tes_11_uydu_info);
		final TextView pagkmn1=(TextView)dialog.findViewById(R.id.tes_11_uydu_detay);
		Button xbtn0=(Button)dialog.findViewById(R.id.tes_11_uydu_bee1);
		Button xbtn1=(Button)dialog.findViewById(R.id.tes_11_uydu_bee2);
		Button xbtn2=(Button)dialog.findViewById(R.id.tes_11_uydu_bee3);

		SpannableString diahstd11 = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis11776_uydu_a1)+"\n","#000000",0.9f);
		SpannableString diahstd11S = GameUtils.makeColoredSpan(getResources().getString(R.string.tesis11776_uydu_a2),"#000000",0.9f);
		pagkmn.setText(TextUtils.concat(diahstd11,diahstd11S));

		// "SPAN" sets which buttons are enabled before the dialog shows, so the later satellites
		// cannot be bought first.
		n_satellite_guncelle("SPAN",pagkmn1,xbtn0,xbtn1,xbtn2);

		// The first two listeners are given the record indices 0 and 1; the third gets no index.
		xbtn0.setOnClickListener(new ViewActionListener(this,pagkmn1,xbtn0,xbtn1,xbtn2,NONE));
		xbtn1.setOnClickListener(new MultiActionClickListener5(this,pagkmn1,xbtn0,xbtn1,xbtn2,1));
		xbtn2.setOnClickListener(new FacilityClickListener4(this,pagkmn1,xbtn0,xbtn1,xbtn2));

		dialog.show();
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	// AYARLARI
	public final void n_satellite_guncelle(String islem, TextView asasA, Button asasAA, Button asasAA2, Button asasAA3){

	// Codes "111", "222" and "333" buy satellite 1, 2 and 3, and "SPAN" redraws; the last two
	// share n_satellite_satin_al with index 1 or 2.
	try{
	switch(islem) {
	case "333": try { // uydu 3 al
		String msg = getResources().getString(R.string.tesis11776_uydu_buz2)+"\n"+getResources().getString(R.string.te_uydu_isim3);
		n_satellite_satin_al(2,asasA,asasAA,asasAA2,asasAA3,msg);
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;

	case "222": try { // uydu 2 al
		String msg = getResources().getString(R.string.tesis11776_uydu_buz2)+"\n"+getResources().getString(R.string.te_uydu_isim2);
		n_satellite_satin_al(1,asasA,asasAA,asasAA2,asasAA3,msg);
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;

	case "111": try { // uydu 1 al
		GameHelper dt_90=new GameHelper(this);

		// DEGER
		SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		String ytt1kj2 = sharedprefs.getString("oyuncu_toplam_para", "0");

		// SATIN AL
		long kj6= Long.parseLong(ytt1kj2)-Long.parseLong(textUydu[NONE]);

		if(kj6>0){
		saveData("oyuncu_toplam_para", kj6+"");
		// Writes the whole five-field record as 1#0#0#0#0, setting field 0 to 1 and fields 1 to 4
		// to 0, rather than replacing one field.
		saveData("oyuncu_uydu", 1+"#"+NONE+"#"+NONE+"#"+NONE+"#"+NONE);
		n_satellite_guncelle("SPAN",asasA,asasAA,asasAA2,asasAA3);

		// EFEKT
		Animation asasD = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		asasA.startAnimation(asasD);

		// aciklama
		String msg = getResources().getString(R.string.tesis11776_uydu_buz1)+"";

		dt_90.showMessageToast(msg, true);
		}
		else{
		dt_90.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);			
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;

	case "SPAN": try { // aciklamalar
		// VERILER
		final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

		final String uznallk111 = sharedprefs.getString("oyuncu_uydu", "0#0#0#0#0");

		// Field 0 says whether satellite 1 is owned; fields 1 and 2 are the counts of satellites 2
		// and 3 shown in the detail text.
		final String uzny0=GameUtils.splitHash(uznallk111, NONE);
		final String uzny1=GameUtils.splitHash(uznallk111, 1);
		final String uzny2=GameUtils.splitHash(uznallk111, 2);

		// aciklamalar
		try {
		SpannableString diahs751= GameUtils.makeColoredSpan(getResources().getString(R.string.te_uydu_isim2)+" : ","#000000",0.9f);
		SpannableString diahs751S= GameUtils.makeColoredSpan(uzny1+"x\n","#a02128",0.9f);

		SpannableString diahs751B= GameUtils.makeColoredSpan(getResources().getString(R.string.te_uydu_isim3)+" : ","#000000",0.9f);
		SpannableString diahs751BS= GameUtils.makeColoredSpan(uzny2+"x","#a02128",0.9f);

		asasA.setText(TextUtils.concat(diahs751,diahs751S,diahs751B,diahs751BS));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}

		try {
		SpannableString diahs751A1= GameUtils.makeColoredSpan(getResources().getString(R.string.te_uydu_isim1),"#000000",0.9f);
		SpannableString diahs751A2= GameUtils.makeColoredSpan(getResources().getString(R.string.te_uydu_isim2),"#000000",0.9f);
		SpannableString diahs751A3= GameUtils.makeColoredSpan(getResources().getString(R.string.te_uydu_isim3),"#000000",0.9f);

		SpannableString diahs751A11= GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(textUydu[NONE])+" "+this.currencySymbol,"#a02128",0.9f);
		SpannableString diahs751A22= GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(textUydu[1])+" "+this.currencySymbol,"#a02128",0.9f);
		SpannableString diahs751A33= GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(textUydu[2])+" "+this.currencySymbol,"#a02128",0.9f);

		// Only an exact "1" in field 0 counts as owned. Then the first button is dimmed without a
		// price and the other two are enabled; in every other case it is the other way round, so
		// satellites 2 and 3 can only be bought after satellite 1.
		if (uzny0.equals("1")){
		asasAA.setText(TextUtils.concat(diahs751A1));
		asasAA.setEnabled(false);
		asasAA.setAlpha(.4f);		

		asasAA2.setEnabled(true);
		asasAA2.setAlpha(1f);		

		asasAA3.setEnabled(true);
		asasAA3.setAlpha(1f);		
		}
		else{
		asasAA.setText(TextUtils.concat(diahs751A1,diahs751A11));
		asasAA.setEnabled(true);
		asasAA.setAlpha(1f);		

		asasAA2.setEnabled(false);
		asasAA2.setAlpha(.4f);		

		asasAA3.setEnabled(false);
		asasAA3.setAlpha(.4f);		
		}

		// The second and third buttons always show their prices, whether enabled or not.
		asasAA2.setText(TextUtils.concat(diahs751A2,diahs751A22));
		asasAA3.setText(TextUtils.concat(diahs751A3,diahs751A33));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}

		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;}
	}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	public final void n_satellite_satin_al(int c_uz, TextView si_o,Button si_o2,Button si_o3,Button si_o4, String mesaj){
		// Buys one satellite of index c_uz, 1 or 2, which picks both the price in textUydu and the
		// field of the "oyuncu_uydu" record. For c_uz 1 and a balance of 60,000,000, 10,000,000
		// remains and field 1 goes up by one.
		try{
		// SINIF CAG
		GameHelper dt_90=new GameHelper(this);

		// DEGER
		SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		String ytt1kj2 = sharedprefs.getString("oyuncu_toplam_para", "0");
		String uznallk11 = sharedprefs.getString("oyuncu_uydu", "0#0#0#0#0");

		String uznallk = GameUtils.splitHash(uznallk11, c_uz);

		// An index outside textUydu throws and is logged, so nothing is saved.
		long kj6= Long.parseLong(ytt1kj2)-Long.parseLong(textUydu[c_uz]);

		if(kj6>0){
		// YENİ
		long vlkghjhpys=Long.parseLong(uznallk)+1;

		// Only field c_uz is replaced, so the owned flag in field 0 stays as it is.
		saveData("oyuncu_uydu", GameUtils.replaceSplitItem(c_uz,uznallk11,"#",""+vlkghjhpys));
		saveData("oyuncu_toplam_para", kj6+"");
		n_satellite_guncelle("SPAN",si_o,si_o2,si_o3,si_o4);

		// EFEKT
		Animation ffbbg = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		si_o.startAnimation(ffbbg);

		// aciklama
		String msg=mesaj;

		dt_90.showMessageToast(msg, true);
		}
		else{
		dt_90.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);			
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

 	/* ****************************** ATMOSFER *********************************** */

//----------------------------ATMOSFER------------------------------------ atmosfer
	public final void n_atmosphere(){
		// Builds the atmosphere dialog: a detail text, an install button and an improve button.
		// Install costs atmosferPara1 and improving costs the current atmosferPara2.
		try{
		final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_tesis_atmosfer1);
		dialog.setCancelable(true);
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final TextView atmosOran1=(TextView)dialog.findViewById(R.id.tes_custom_atmos_detay);
		final Button atmosBTN1=(Button)dialog.findViewById(R.id.tes_custom_atmos_btn1);
		final Button atmosBTN2=(Button)dialog.findViewById(R.id.tes_custom_atmos_btn2);

		// The first redraw sets button states and prices from the saved record and the price
		// rolled in onCreate.
		n_atmosphere_guncelle("SPAN",atmosOran1,atmosBTN1,atmosBTN2);

		atmosBTN1.setOnClickListener(new FacilityClickListener(this,atmosOran1,atmosBTN1,atmosBTN2));
		atmosBTN2.setOnClickListener(new FacilityClickListener3(this,atmosOran1,atmosBTN1,atmosBTN2));

		dialog.show();
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

		// AYARLARI
		public final void n_atmosphere_guncelle(String islem, TextView atmosOran2, Button atmosBTN3, Button atmosBTN4){
		// Codes: "111" installs, "222" improves the level in field 1 of "oyuncu_atmosfer", and
		// "SPAN" redraws the text and button states.
		try{
		switch(islem) {
		case "222": try { // atmosfer iyilestir
		GameHelper dt_90=new GameHelper(this);

		final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		final String ytt1kj2 = sharedprefs.getString("oyuncu_toplam_para", "0");
		final String uznallk11 = sharedprefs.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
		final String uznallk = GameUtils.splitHash(uznallk11, 1);

		// The price is the value currently held in the field, the same one "SPAN" showed on the
		// button.
		long kj6= Long.parseLong(ytt1kj2)-this.atmosferPara2;
		
		if(kj6>0){
		// The level rises by randomInRange(1,6) and is capped at 600. From 598 with a roll of 5,
		// min(600, 603) saves 600.
		long vlkghjhpys=Math.min(600L, Long.parseLong(uznallk)+GameUtils.randomInRange(1,6));

		saveData("oyuncu_atmosfer", GameUtils.replaceSplitItem(1,uznallk11,"#",""+vlkghjhpys));
		saveData("oyuncu_toplam_para", kj6+"");

		// yeni deger al
		this.atmosferPara1=300000000;
		// The next price is rolled only after a successful purchase, and the "SPAN" call below
		// shows it; a refused purchase keeps the old price.
		this.atmosferPara2= GameUtils.randomInRange(15000000,30000000);

		n_atmosphere_guncelle("SPAN",atmosOran2,atmosBTN3,atmosBTN4);

		Animation ffb = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		atmosOran2.startAnimation(ffb);

		// aciklama
		String msg=getResources().getString(R.string.tesis11776_atmosfer_a2)+"\n"+uznallk+" > "+vlkghjhpys+"";

		dt_90.showMessageToast(msg, true);
		}
		else{
		dt_90.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);			
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;

		case "111": try { // atmosfer kur
		// SINIF CAG
		GameHelper dt_90=new GameHelper(this);

		// DEGER
		SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		String ytt1kj2 = sharedprefs.getString("oyuncu_toplam_para", "0");

		// SATIN AL
		long kj6= Long.parseLong(ytt1kj2)-this.atmosferPara1;

		if(kj6>0){
		// Writes all seven fields, setting the installed flag and the level to 1 and the rest to
		// 0.
		saveData("oyuncu_atmosfer", 1+"#"+1+"#"+NONE+"#"+NONE+"#"+NONE+"#"+NONE+"#"+NONE);
		saveData("oyuncu_toplam_para", kj6+"");

		n_atmosphere_guncelle("SPAN",atmosOran2,atmosBTN3,atmosBTN4);

		Animation ffb = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
		atmosOran2.startAnimation(ffb);

		// aciklama
		String msg=getResources().getString(R.string.tesis11776_atmosfer_a1);

		dt_90.showMessageToast(msg, true);
		}
		else{
		dt_90.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);			
		}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;

		case "SPAN": try { // aciklamalar
		// VERILER
		final SharedPreferences sharedprefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		final String uznallk11 = sharedprefs.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");

		final String uzny0=GameUtils.splitHash(uznallk11, NONE);
		final String uzny1=GameUtils.splitHash(uznallk11, 1);
		// The level is capped at 600 for display, so a stored value above 600 still shows as 600.
		// It is parsed as int here but as long in the comparison below.
		final int uzny11= Math.min(600,Integer.parseInt(uzny1));

		SpannableString oran11= GameUtils.makeColoredSpan(getResources().getString(R.string.tes_mos_k1),"#000000",1.0f);
		SpannableString oran44= GameUtils.makeColoredSpan(getResources().getString(R.string.tes_mos_k4),"#000000",1.0f);
		SpannableString oran22 = GameUtils.makeColoredSpan(getResources().getString(R.string.tes_mos_k2)+"...\n","#317f43",1.0f);
		SpannableString oran22S = GameUtils.makeColoredSpan("[ 600 / "+uzny11+" ]","#154889",1.0f);

		SpannableString oran33O= GameUtils.makeColoredSpan(getResources().getString(R.string.atmos_tamam)+"\n","#633517",1.0f);
		SpannableString oran33S = GameUtils.makeColoredSpan(getResources().getString(R.string.tes_mos_k3),"#a02128",1.0f);

		SpannableString oran55A= GameUtils.makeColoredSpan(getResources().getString(R.string.tes_mos_aa1),"#000000",1.0f);
		SpannableString oran55B= GameUtils.makeColoredSpan(getResources().getString(R.string.tes_mos_aa2),"#000000",1.0f);

		SpannableString oran55A3= GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(""+atmosferPara1)+" "+this.currencySymbol,"#a02128",1.0f);
		SpannableString oran55B3= GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(""+atmosferPara2)+" "+this.currencySymbol,"#a02128",1.0f);

		// Three states: not installed (install enabled, improve dimmed); installed below 600
		// (improve enabled with its price); installed at 600 or more (both dimmed and the
		// completed text shown).
		if (uzny0.equals("1")){
		atmosBTN3.setEnabled(false);
		atmosBTN3.setAlpha(0.4f);		
		atmosBTN3.setText(TextUtils.concat(oran55A));

		// 599 keeps improving possible; at 600 the button is disabled and its price hidden.
		if (Long.parseLong(uzny1)<600){
			atmosBTN4.setEnabled(true);
			atmosBTN4.setAlpha(1f);					
			atmosBTN4.setText(TextUtils.concat(oran55B,oran55B3));

			atmosOran2.setText(TextUtils.concat(oran11,oran22,oran44,oran22S));
		}
		else{		
			atmosBTN4.setEnabled(false);
			atmosBTN4.setAlpha(0.4f);					
			atmosBTN4.setText(TextUtils.concat(oran55B));
			
			atmosOran2.setText(TextUtils.concat(oran11,oran33O,oran44,oran22S));
		}
		}
		else{ // atmosfer yok
		atmosBTN3.setEnabled(true);
		atmosBTN3.setAlpha(1f);
		// Only in this state does the install button show its price.
		atmosBTN3.setText(TextUtils.concat(oran55A,oran55A3));
		atmosBTN4.setEnabled(false);
		atmosBTN4.setAlpha(.4f);
		atmosBTN4.setText(TextUtils.concat(oran55B,oran55B3));
		atmosOran2.setText(TextUtils.concat(oran11,oran33S));
		}

		}catch(Exception ex){GameUtils.logError(ex.getMessage());} break;}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
		}

//------------------------------------VERITABANLARINA KAYDETME---------------------------------------------------------	
	public final void saveData(String kolon,String veri){
		// Writes one key per call into the shared preferences file. apply() updates the in-memory
		// values at once and writes to disk in the background, so the "SPAN" redraws that follow
		// each save read the new values. Errors are only logged, and the caller continues as if
		// the value was saved.
		try{
		// SHAREDPREFERENCE
		SharedPreferences localPrefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		// DEĞİŞKENE AT	
		SharedPreferences.Editor editLocal=localPrefs.edit();
		// KAYDETME
		editLocal.putString(kolon, veri); 
		editLocal.apply();
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}
	
}
