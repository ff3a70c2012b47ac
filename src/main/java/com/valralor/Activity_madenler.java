/*
 * Shows a screen of ten mines with their found and processed amounts, plus on and off buttons for
 * mine searching, a two-device upgrade dialog and a per-mine dialog with a seek bar. All state
 * lives in one SharedPreferences file. Writes go through savePreference, and madenleri_yenile
 * re-reads that file and rebuilds the header and list after each toggle. Clicks on the four screen
 * buttons share a single static timestamp, so a click on any of them blocks the others for 500 ms.
 * cihaz_topla either draws the two device texts ("SPAN") or buys a level for device index hesapla,
 * then redraws by calling itself with "SPAN".
 */
package com.valralor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.DialogActionClickListener2;
import app.listeners.DismissClickListener;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MineSelectItemClickListener;
import app.listeners.MultiActionClickListener4;
import app.listeners.MultiViewClickListener;
import app.listeners.ResourceClickListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

public class Activity_madenler extends BaseActivity implements View.OnClickListener {
	public ImageButton btngeri, btnarama0, btnarama1;
	public Button btncihaz;
	public TextView xml_maden_orta11,xml_maden_orta22;
	public ListView xml_maden_analiste;
	/**
	 * Reloaded from preferences on every refresh and appended to every money figure in both
	 * dialogs.
	 */
	public String oyuncu_sembol = "$";
/**
 * Static, so it is shared by all four buttons and survives the activity being recreated. It starts
 * at 0, and elapsedRealtime counts from boot, so the first click normally passes.
 */
public static long sonTiklamaZamani;
public static final int SURE = 0;
	/**
	 * When non-null, it is reapplied to the list after each adapter rebuild so the scroll position
	 * is kept.
	 */
	public Parcelable savedRecyclerLayoutState;
	
	
	@SuppressLint("InflateParams")
	@Override
	public final void onCreate(Bundle b) {
		super.onCreate(b);
		// requestFeature must come before setContentView, or the window refuses it with an
		// exception.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		// Every method here reads and writes this same preferences file, with "en" as the language
		// default.
		SharedPreferences kayit_oku = getSharedPreferences("dat2854911639623", 0);
        Locale degis_dil = e_2.d(kayit_oku.getString("oyun_ayar_dil", "en"));
        // The Locale is applied to the base resources before setContentView, so the inflated
        // layout and every later getString call resolve in the chosen language.
        Configuration config = new Configuration();
        config.locale = degis_dil;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.activity_madenler);
		btngeri = (ImageButton) findViewById(R.id.xml_maden_btngeri);
		btncihaz = (Button) findViewById(R.id.xml_maden_btncihaz);
		btnarama0 = (ImageButton) findViewById(R.id.xml_maden_arama0);
		btnarama1 = (ImageButton) findViewById(R.id.xml_maden_arama1);
		xml_maden_orta11 = (TextView) findViewById(R.id.xml_maden_orta11);	
		xml_maden_orta22 = (TextView) findViewById(R.id.xml_maden_orta22);
		xml_maden_analiste = (ListView) findViewById(R.id.xml_maden_analiste);
		// All four buttons share this activity as listener, and onClick tells them apart by view
		// id.
		btngeri.setOnClickListener(this);
		btncihaz.setOnClickListener(this);
		btnarama1.setOnClickListener(this);
		btnarama0.setOnClickListener(this);
		// First fill of the header texts and the mine list. The toggle buttons call it again after
		// saving.
		madenleri_yenile();
	}
	


@SuppressLint({ "InflateParams", "DefaultLocale" })
	public final void madenleri_yenile() {
// The header and the list sit in separate try blocks, so a failure drawing the header still lets
// the list be built.
try{
	SharedPreferences kayit_oku1 = getSharedPreferences("dat2854911639623", 0);
oyuncu_sembol = kayit_oku1.getString("oyuncu_sembol", "$");
String maden_id = kayit_oku1.getString("maden_id", "1");
String maden_arama = kayit_oku1.getString("maden_arama", "KAPALI");
// Only the exact value "ACIK" counts as searching. Any other value, including the default
// "KAPALI", takes the else branch.
if (maden_arama.equals("ACIK")){
	// The button for the current state is dimmed and unclickable, so a click can only switch the
	// state, never repeat it.
	btnarama1.setAlpha(0.4f);  
    btnarama1.setClickable(false);
    btnarama0.setAlpha(1f);  
    btnarama0.setClickable(true);  	
	
	SpannableString kod031 = new SpannableString(getResources().getString(R.string.maden_arama_devam));
	SpannableString kod032 = new SpannableString("...");
	xml_maden_orta11.setText(TextUtils.concat(kod031,kod032));
	xml_maden_orta11.setTextColor(Color.parseColor("#457725"));
}else{
	btnarama1.setAlpha(1f);  
    btnarama1.setClickable(true);  
    btnarama0.setAlpha(0.4f);  
    btnarama0.setClickable(false);
	
	SpannableString kod031 = new SpannableString(getResources().getString(R.string.maden_arama_durdu));
	xml_maden_orta11.setText(TextUtils.concat(kod031));
	xml_maden_orta11.setTextColor(Color.parseColor("#a6001a"));
	}
	
	SpannableString kod033 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_uygula), "#000000", 0.9f);
	// madenlerin_ismi returns "" for a bad id, so the header then shows only its label.
	SpannableString kod034 = GameUtils.makeColoredSpan(madenlerin_ismi(maden_id), "#7b5141", 0.9f);
	xml_maden_orta22.setText(TextUtils.concat(kod033,kod034));
	
}catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
	
	
try{
	ArrayList<HashMap<String, String>> analiste_madenleri = new ArrayList<HashMap<String, String>>();
	
	// The image, name, found and processed arrays are parallel and indexed 0 to 9. Index 0 reads
	// keys maden_kaynak1 and maden_miktar1, and index 9 reads maden_kaynak10.
	int images[];
	images = new int[] { 
	R.drawable.maden_res1,
	R.drawable.maden_res2,
	R.drawable.maden_res3,
	R.drawable.maden_res4,
	R.drawable.maden_res5,
	R.drawable.maden_res6,
	R.drawable.maden_res7,
	R.drawable.maden_res8,
	R.drawable.maden_res9,
	R.drawable.maden_res10
		};
    
	String arama_kaynak = getResources().getString(R.string.maden_kaynak);
	String arama_islenen = getResources().getString(R.string.maden_islenen);
	
	String madenler[];
	madenler = new String[] { 
			getResources().getString(R.string.maden_ad01),
			getResources().getString(R.string.maden_ad02),
			getResources().getString(R.string.maden_ad03),
			getResources().getString(R.string.maden_ad04),
			getResources().getString(R.string.maden_ad05),
			getResources().getString(R.string.maden_ad06),
			getResources().getString(R.string.maden_ad07),
			getResources().getString(R.string.maden_ad08),
			getResources().getString(R.string.maden_ad09),
			getResources().getString(R.string.maden_ad10)
			};
	
    SharedPreferences kayit_oku3 = getSharedPreferences("dat2854911639623", 0);

String m_kaynak[];
m_kaynak = new String[] {
	kayit_oku3.getString("maden_kaynak1", "0"),
	kayit_oku3.getString("maden_kaynak2", "0"),
	kayit_oku3.getString("maden_kaynak3", "0"),
	kayit_oku3.getString("maden_kaynak4", "0"),
	kayit_oku3.getString("maden_kaynak5", "0"),
	kayit_oku3.getString("maden_kaynak6", "0"),
	kayit_oku3.getString("maden_kaynak7", "0"),
	kayit_oku3.getString("maden_kaynak8", "0"),
	kayit_oku3.getString("maden_kaynak9", "0"),
	kayit_oku3.getString("maden_kaynak10", "0")
		};

String m_miktar[];
m_miktar = new String[] { 
	kayit_oku3.getString("maden_miktar1", "0"),
	kayit_oku3.getString("maden_miktar2", "0"),
	kayit_oku3.getString("maden_miktar3", "0"),
	kayit_oku3.getString("maden_miktar4", "0"),
	kayit_oku3.getString("maden_miktar5", "0"),
	kayit_oku3.getString("maden_miktar6", "0"),
	kayit_oku3.getString("maden_miktar7", "0"),
	kayit_oku3.getString("maden_miktar8", "0"),
	kayit_oku3.getString("maden_miktar9", "0"),
	kayit_oku3.getString("maden_miktar10", "0")
		};
	
	// The loop is fixed at 10, so every array above must keep exactly ten entries.
	for(int i=0;i<10;i++){
		HashMap<String,String> yeni_degerler = new HashMap<String,String>();
        // The drawable id is stored as text. SimpleAdapter binds a string to an ImageView by
        // parsing it as a resource id.
        yeni_degerler.put("xma_logo", Integer.toString(images[i]));
        yeni_degerler.put("xma_ad", madenler[i]);
        // The found amount is shown raw, while the processed amount goes through formatThousands.
        yeni_degerler.put("xma_detay1", arama_kaynak + m_kaynak[i]);
        yeni_degerler.put("xma_detay2", arama_islenen + GameUtils.formatThousands(m_miktar[i]));
        analiste_madenleri.add(yeni_degerler);    
    }
	
	// Keys and view ids pair by position: xma_logo goes to the image, xma_ad to the name, and the
	// two detail keys to the two detail views.
	String[] parametreler = new String[] { "xma_logo","xma_ad","xma_detay1","xma_detay2" };
	int[] idler = new int[] { R.id.xml_maden_solo_res,R.id.xml_maden_solo_ad,R.id.xml_maden_solo_detay1,R.id.xml_maden_solo_detay2 };
	// A fresh adapter is built on each refresh, so the rows always reflect the values just read
	// from preferences.
	SimpleAdapter kaydir_analiste = new SimpleAdapter(this.getBaseContext(), analiste_madenleri, R.layout.madenler_solo, parametreler, idler);
	xml_maden_analiste.setAdapter(kaydir_analiste);
        xml_maden_analiste.setOnItemClickListener(new MineSelectItemClickListener(this));
        if (savedRecyclerLayoutState != null) {
            xml_maden_analiste.onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
}
	
	@Override
	public void onClick(View v) {
		// Her düğmede 500 ms içindeki tekrar tıklamalar yok sayılır
		if (v.getId() == R.id.xml_maden_btngeri){
			try{
// Example: an accepted click at 10,000 ms stores that time. A click at 10,300 is 300 ms later and
// is ignored, while one at 10,600 passes. Ignored clicks do not move the stamp, so they never
// extend the window.
long suankiZaman = SystemClock.elapsedRealtime();
if ((suankiZaman - sonTiklamaZamani) < 500){
    return;
}
else{
	sonTiklamaZamani = SystemClock.elapsedRealtime();
	// Goes through the overridden onBackPressed below, which opens the game screen.
	onBackPressed();
}
}catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
}
		if (v.getId() == R.id.xml_maden_btncihaz){
			try{
				long suankiZaman = SystemClock.elapsedRealtime();
if ((suankiZaman - sonTiklamaZamani) < 500){
    return;
}
else{
	sonTiklamaZamani = SystemClock.elapsedRealtime();
	cihaz_dialog_goster();
}
}catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
}
		if (v.getId() == R.id.xml_maden_arama1){
			try{
				long suankiZaman = SystemClock.elapsedRealtime();
if ((suankiZaman - sonTiklamaZamani) < 500){
    return;
}
else{
	sonTiklamaZamani = SystemClock.elapsedRealtime();
	// apply() updates the in-memory preferences at once, so the refresh right after already reads
	// "ACIK".
	savePreference("maden_arama", "ACIK");
	madenleri_yenile();
}
}catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
}
		if (v.getId() == R.id.xml_maden_arama0){
			try{
				long suankiZaman = SystemClock.elapsedRealtime();
if ((suankiZaman - sonTiklamaZamani) < 500){
    return;
}
else{
	sonTiklamaZamani = SystemClock.elapsedRealtime();
	savePreference("maden_arama", "KAPALI");
	madenleri_yenile();
}
}catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
}
}
	
	/**
	 * Builds a cancelable, transparent full-screen dialog with one button and one text per
	 * upgradable device.
	 */
	public final void cihaz_dialog_goster() {
		try{
	Dialog t_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
    t_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    t_dialog.setContentView(R.layout.custom_maden_cihaz);
    t_dialog.setCancelable(true);
    Objects.requireNonNull(t_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	final TextView xml_maden_cihaz_242_text1, xml_maden_cihaz_242_text2;
	final ImageButton xml_maden_cihaz_242_buton1, xml_maden_cihaz_242_buton2;
	xml_maden_cihaz_242_text1 = (TextView) t_dialog.findViewById(R.id.xml_maden_cihaz_242_text1);
	xml_maden_cihaz_242_text2 = (TextView) t_dialog.findViewById(R.id.xml_maden_cihaz_242_text2);
	xml_maden_cihaz_242_buton1 = (ImageButton) t_dialog.findViewById(R.id.xml_maden_cihaz_242_buton1);
	xml_maden_cihaz_242_buton2 = (ImageButton) t_dialog.findViewById(R.id.xml_maden_cihaz_242_buton2);
	
	// Image loading has its own try, so a Glide failure only logs and the dialog is still shown.
	try{
		com.bumptech.glide.Glide.with(this)
                .load(R.drawable.maden_cihaz_p1)
                .apply(ImageOptions.defaultOptions())
                .error(R.drawable.resim_hata)
                .into(xml_maden_cihaz_242_buton1);
		com.bumptech.glide.Glide.with(this)
                .load(R.drawable.maden_cihaz_p2)
                .apply(ImageOptions.defaultOptions())
                .error(R.drawable.resim_hata)
                .into(xml_maden_cihaz_242_buton2);
}catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
	
    // Fills both texts in "SPAN" mode before the buttons are wired. The buttons' listeners get the
    // same two views plus the numbers 1 and 2.
    cihaz_topla("SPAN", xml_maden_cihaz_242_text1, xml_maden_cihaz_242_text2, 0);
    xml_maden_cihaz_242_buton1.setOnClickListener(new MultiActionClickListener4(this, xml_maden_cihaz_242_text1, xml_maden_cihaz_242_text2, 1));
                xml_maden_cihaz_242_buton2.setOnClickListener(new MultiViewClickListener(this, xml_maden_cihaz_242_text1, xml_maden_cihaz_242_text2, 2));
    t_dialog.show(); 
}catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
	}

@SuppressLint({ "SetTextI18n", "DefaultLocale" })
	public final void maden_sec(final String secilen){
		try{
    final Dialog t_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
    t_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    t_dialog.setContentView(R.layout.custom_maden_onay);
    t_dialog.setCancelable(true);
    Objects.requireNonNull(t_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

// Per-unit prices indexed by secilen minus 1, so mine "3" uses 4100.
final String maden_fiyat[] = {  "6300", "7800", "4100", "4500", "2100", "3800", "2900", "3400", "5500", "8400" };

SharedPreferences kayit_alalim = getSharedPreferences("dat2854911639623", 0);
// Balance and stored amount are read once when the dialog opens and handed to the sell listener as
// they stand then.
final String toplam_para = kayit_alalim.getString("oyuncu_toplam_para", "0");
// For secilen "3" the key is "maden_miktar3", with "0" when missing.
final String secilen_pin = kayit_alalim.getString("maden_miktar"+secilen, "0");
	
	final TextView mat0_text;
	mat0_text = t_dialog.findViewById(R.id.xml_alert_matext1);
	final TextView mat1_text;
	mat1_text = t_dialog.findViewById(R.id.xml_alert_matext2);
	final TextView mat2_text;
	mat2_text = t_dialog.findViewById(R.id.xml_alert_matext3);
	
	final SeekBar maseek;
	maseek = (SeekBar) t_dialog.findViewById(R.id.xml_alert_maseek);
	final Button btn1, btn2, btn3;
	btn1 = (Button) t_dialog.findViewById(R.id.xml_alert_mabtn1);
	btn2 = (Button) t_dialog.findViewById(R.id.xml_alert_mabtn2);
	btn3 = (Button) t_dialog.findViewById(R.id.xml_alert_mabtn3);
	
	// A non-numeric stored amount throws here, and the dialog is then never shown. With zero or
	// less, the sell controls are hidden (GONE) rather than only disabled.
	if (Integer.parseInt(secilen_pin) > 0){btn1.setEnabled(true);
			btn1.setAlpha(1f);btn1.setVisibility(View.VISIBLE);maseek.setVisibility(View.VISIBLE);mat1_text.setVisibility(View.VISIBLE);mat2_text.setVisibility(View.VISIBLE);}
	else{btn1.setEnabled(false);
			btn1.setAlpha(0.4f);
		btn1.setVisibility(View.GONE);maseek.setVisibility(View.GONE);mat1_text.setVisibility(View.GONE);mat2_text.setVisibility(View.GONE);}
	int limit_deger = 100000;
// The bar maximum is the stored amount capped at 100,000. A stored 250,000 gives 100,000, and a
// stored 40 gives 40.
maseek.setMax(Math.min(limit_deger, Integer.parseInt(secilen_pin)));

String secilen_text1 = getResources().getString(R.string.savas_secilen);
String secilen_text2 = getResources().getString(R.string.maden_para);
	
	mat0_text.setText(madenlerin_ismi(secilen));
	// Shows the stored amount against 0 selected, with a 0 total, until the bar moves.
	mat1_text.setText(TextUtils.concat(secilen_text1 + secilen_pin + " / " + 0));
	mat2_text.setText(TextUtils.concat(secilen_text2 + 0 + " " + oyuncu_sembol));
    maseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
	            @Override
	            public void onStopTrackingTouch(SeekBar arg0) {}
	            @Override
	            public void onStartTrackingTouch(SeekBar arg0) {}
	            @SuppressLint("SetTextI18n")
                @Override
	            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                try{
                    // getProgress gives the same value as arg1 here.
                    int selectedProgress = maseek.getProgress();
                    // Seçimi maden seç ekranından al
                    int index = Integer.parseInt(secilen) - 1; // 0 tabanlı indeks

                    // Fiyatı hesapla
                    long pricePerItem = Long.parseLong(maden_fiyat[index]);
                    String totalCost = String.valueOf(pricePerItem * selectedProgress);
                    String toplam_cost_metin1 = GameUtils.formatSignedThousands(totalCost);
                    String dogru_alan2 = toplam_cost_metin1 + " " + oyuncu_sembol;
                    // Rewrites both lines on each move, showing the selected count against the
                    // stored amount and the signed, formatted total.
                    mat1_text.setText(TextUtils.concat(secilen_text1 + secilen_pin + " / " + selectedProgress));
                    // Toplam maliyeti göster
                    mat2_text.setText(TextUtils.concat(secilen_text2+ dogru_alan2));
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            }
	        });
    // The sell listener receives the bar, the mine, the price table, the balance and amount
    // snapshots, and the dialog.
    btn1.setOnClickListener(new ResourceClickListener(this, maseek, secilen, maden_fiyat, toplam_para, secilen_pin, t_dialog));
    btn2.setOnClickListener(new DialogActionClickListener2(this, secilen, t_dialog, 0));
                // The third button only receives the dialog, with 0 as its first argument.
                btn3.setOnClickListener(new DismissClickListener(0, t_dialog));
    t_dialog.show();
}catch(Exception ex){
GameUtils.logError(ex.getMessage());
}
}
	
	@SuppressLint({ "SetTextI18n", "DefaultLocale" })
	public final void cihaz_topla(final String eylem, final TextView bilgi_text1, final TextView bilgi_text2, int hesapla){
		
		try{
	// Cost of one level for device 0 and device 1.
	int cihaz_para[] = new int[] {  5667833,  9529661 };
		SharedPreferences kayit_alalim = getSharedPreferences("dat2854911639623", 0);
		String para = (kayit_alalim.getString("oyuncu_toplam_para", "0"));
	// Levels are stored as one '#'-separated string, default "0#0#0". Fields 0 and 1 are the two
	// devices shown.
	String esya = (kayit_alalim.getString("maden_cihaz", "0#0#0"));
	String seviye_cs242_1 = GameUtils.splitHash(esya, 0);
	String seviye_cs242_2 = GameUtils.splitHash(esya, 1);
	// Level of the device being bought. Only the purchase branch uses it.
	String seviye = GameUtils.splitHash(esya, hesapla);
	
	if (eylem.equals("SPAN")){
		SpannableString resim_sec_cs242_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_cihaz_ad1), "#00477e", 1f);
		SpannableString resim_sec_cs242_2 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_cihaz_ad2), "#00477e", 1f);
		
		// The same middle span is placed in both texts, between the device name and its level.
		SpannableString resim_sec_cs235 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.maden_cihaz_e1), "#000000", 0.9f);
SpannableString resim_sec_cs236_1 = GameUtils.makeColoredSpan(seviye_cs242_1+"x\n", "#004d33", 0.9f);
SpannableString resim_sec_cs236_2 = GameUtils.makeColoredSpan(seviye_cs242_2+"x\n", "#004d33", 0.9f);
// Each device price is formatted with formatNegativeThousands and ends with the currency symbol.
SpannableString resim_sec_cs237_1 = GameUtils.makeRightSpan(GameUtils.formatNegativeThousands(String.valueOf(cihaz_para[0])) + " " + oyuncu_sembol, "#a02128", 0.9f);
SpannableString resim_sec_cs237_2 = GameUtils.makeRightSpan(GameUtils.formatNegativeThousands(String.valueOf(cihaz_para[1])) + " " + oyuncu_sembol, "#a02128", 0.9f);

		bilgi_text1.setText(TextUtils.concat(resim_sec_cs242_1,resim_sec_cs235,resim_sec_cs236_1,resim_sec_cs237_1));
		bilgi_text2.setText(TextUtils.concat(resim_sec_cs242_2,resim_sec_cs235,resim_sec_cs236_2,resim_sec_cs237_2));
	
	}else{
		final GameHelper mesaj = new GameHelper(this);
		String secilen_dizge2 = "0";
		
			// Example: balance 6,000,000 minus device 0's 5,667,833 leaves 332,167, so the level
			// goes up by one and 332167 becomes the new balance. A balance of exactly 5,667,833
			// leaves 0 and is refused, because the test is strictly greater than zero.
			long sonuc = Long.parseLong(para)-cihaz_para[hesapla];
			if (sonuc > 0){
				secilen_dizge2 = Long.toString(Long.parseLong(seviye) + 1);
				// Only field hesapla of the '#' string is replaced. The other device's level is
				// kept.
				String dogru_alan = GameUtils.replaceSplitItem(hesapla, esya, "#", secilen_dizge2);
				savePreference("maden_cihaz", dogru_alan);
				savePreference("oyuncu_toplam_para", Long.toString(sonuc));
				// Redraws both texts from preferences, which apply() has already updated in
				// memory, then fades the text of the device that was bought: device 0 uses text1,
				// any other index uses text2.
				cihaz_topla("SPAN", bilgi_text1, bilgi_text2, 0);
				Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
				if(hesapla == 0){bilgi_text1.startAnimation(animation1);}else{bilgi_text2.startAnimation(animation1);}
				String cikti_metin1 = getResources().getString(R.string.maden_cihaz_onay);
				// The toast shows the old level and the new level, for example "2 > 3".
				String onay = "\n" + GameUtils.formatThousands(seviye) + " > " + GameUtils.formatThousands(secilen_dizge2);
				mesaj.showMessageToast(cikti_metin1 + onay, true);
    			}
			else{
				String cikti_metin2 = getResources().getString(R.string.yetersiz_bakiye);
				mesaj.showMessageToast(cikti_metin2, false);}
		}
		
	}catch(Exception ex){
	GameUtils.logError(ex.getMessage());
}
}
	
	/**
	 * Maps a 1-based mine number in text form to its localized name: "1" gives maden_ad01 and "10"
	 * gives maden_ad10. A non-number, null, or out-of-range input lands in the catch and returns
	 * "".
	 */
	public final String madenlerin_ismi(String isim){
		try{
	   	String secilenler[];
    	secilenler = new String[] {  
    			getResources().getString(R.string.maden_ad01),
    			getResources().getString(R.string.maden_ad02),
    			getResources().getString(R.string.maden_ad03),
    			getResources().getString(R.string.maden_ad04),
    			getResources().getString(R.string.maden_ad05),
    			getResources().getString(R.string.maden_ad06),
    			getResources().getString(R.string.maden_ad07),
    			getResources().getString(R.string.maden_ad08),
    			getResources().getString(R.string.maden_ad09),
    			getResources().getString(R.string.maden_ad10)
    			};
    	
	return secilenler[Integer.parseInt(String.valueOf(isim))-1];  
}catch(Exception ex){return"";	}
}
	
	/**
	 * Every key is stored as a string. apply() writes to disk in the background but is visible to
	 * reads at once, and errors are only logged.
	 */
	public final void savePreference(String key, String value) {
		try{
			SharedPreferences kayit_ekle = getSharedPreferences("dat2854911639623", 0);
			SharedPreferences.Editor ed_kayit_ekle = kayit_ekle.edit();
			ed_kayit_ekle.putString(key, value);
			ed_kayit_ekle.apply();
			}catch(Exception ex){
				GameUtils.logError(ex.getMessage());
			}
		}
	
	@Override
	public final void onBackPressed(){
try{
	GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
	}catch(Exception ex){
		GameUtils.logError(ex.getMessage());
	}
}

}
