/*
 * Shows the guard screen: the chosen guard tier, its image, rate and cost, a strength report, and
 * buttons that open the tier-choice and upgrade dialogs. Every read and write goes through the
 * same private SharedPreferences file, using these keys: balance oyuncu_toplam_para, chosen tier
 * korumalar_id, three hash-separated support counts korumalar_detay, currency oyuncu_sembol, and
 * dunya_tarih. onCreate applies the saved language, binds the views, calls
 * korumalar_durum_guncelle to fill them and then attaches click listeners. The dialogs build their
 * labels from sembol, which korumalar_durum_guncelle loads. koruma_sec and ayar_kaydet only write
 * preferences and never redraw the screen.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.BackPressClickListener;
import app.listeners.ActionClickListener;
import app.listeners.SupportOrNatoClickListener;
import app.listeners.MixedClickListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogActionListener2;
import app.listeners.GameUtils;
import app.listeners.KorumalarDetailClick;
import app.listeners.ProtectionsClickListener;
import app.listeners.GameHelper;
import app.listeners.ProtectionClickListener;
import app.listeners.SwitchClickListener2;
import app.listeners.StockDialogListener;
import app.listeners.ModeDialogClickListener;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

public class Activity_korumalar extends BaseActivity {

	public ImageView xml_korumalar_img_resim;
	public TextView xml_korumalar_text1,xml_korumalar_text2;
	public ImageButton xml_korumalar_btngeri;
	public Button xml_korumalar_btnadamlar,xml_korumalar_btndestek1,xml_korumalar_btndestek2,xml_korumalar_btndestek3;
	/**
	 * Tier id meaning no guard chosen; korumalar_durum_guncelle enables the three support buttons
	 * only for ids greater than this.
	 */
	public final static int defaultMode = 0;
	public static long lastUpdate = 0;
	/**
	 * Rate labels indexed by tier id 0 to 3; both the choice dialog and the status text index it
	 * directly, so an id above 3 throws there.
	 */
	public final String[] koruma_oran_dizi = new String[]{"%0","%35","%56","%85"};
	/**
	 * Starts as "$" and is replaced from oyuncu_sembol on each refresh, so dialogs opened after
	 * onCreate show the saved symbol.
	 */
	public String sembol="$";

	/**
	 * Looks up a drawable by resource name and loads it with Glide into the main image. A name
	 * with no drawable gives id 0 from getIdentifier, and the load then ends on the resim_hata
	 * error image; other exceptions are only logged.
	 */
	public final void gorsel_yukle(String gorsel_koruma_yol){
		try{
			int resimyol = this.getResources().getIdentifier(gorsel_koruma_yol, "drawable", this.getPackageName());
	   		com.bumptech.glide.Glide.with(this).load(resimyol).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_korumalar_img_resim);
		}catch (Exception e){
			GameUtils.logError(e.getMessage());
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		SharedPreferences p_dilal = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
		String dildegeri = p_dilal.getString("oyun_ayar_dil", "en");
		Locale myLocale = e_2.d(dildegeri);
		// The locale from the helper goes into a fresh Configuration, so only the language is set
		// here.
		Configuration config=new Configuration();
		config.locale=myLocale;
		getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.activity_korumalar);

		// Lookup failures are only logged, so the fields can stay null for the calls that follow.
		try{
			xml_korumalar_img_resim = findViewById(R.id.xml_korumalar_img_resim);
			xml_korumalar_text1 = findViewById(R.id.xml_korumalar_text1);
			xml_korumalar_text2 = findViewById(R.id.xml_korumalar_text2);
			xml_korumalar_btngeri = findViewById(R.id.xml_korumalar_btngeri);
			xml_korumalar_btnadamlar = findViewById(R.id.xml_korumalar_btnadamlar);
			xml_korumalar_btndestek1 = findViewById(R.id.xml_korumalar_btndestek1);
			xml_korumalar_btndestek2 = findViewById(R.id.xml_korumalar_btndestek2);
			xml_korumalar_btndestek3 = findViewById(R.id.xml_korumalar_btndestek3);
		}
		catch (Exception s){
			GameUtils.logError(s.getMessage());}

		// Runs after the views are bound because it writes into them, and before any dialog can
		// open, so sembol is loaded in time.
		korumalar_durum_guncelle();



		// Each control gets its own listener class built with this activity and a small integer
		// argument; what each one does lives in that class.
		xml_korumalar_btngeri.setOnClickListener
		(
				new BackPressClickListener(this, 0)
		);

		xml_korumalar_btnadamlar.setOnClickListener
				(
						new SwitchClickListener2(1, this)
				);


		xml_korumalar_btndestek1.setOnClickListener
				(
						new ActionClickListener(this, 0)
				);

		xml_korumalar_btndestek2.setOnClickListener
				(
						new SupportOrNatoClickListener(this, 0)
				);

		xml_korumalar_btndestek3.setOnClickListener
				(
						new MixedClickListener(0, this)
				);



	}

	/**
	 * Builds the upgrade dialog for support slot no (0 to 2 in korumalar_detay) at unit price
	 * ucret, given as a decimal string. For 1, 10 and 20 units it subtracts the cost from the
	 * balance, and a button is usable only when the result is not negative. Example: balance 5000
	 * and price 300 leave 4700, 2000 and -1000, so x20 is greyed out. Bad numbers abort before
	 * show() and are only logged.
	 */
	public final void yukseltme_penceresi_ac(final int no,String ucret,String isim){

		try{
			final Dialog xml_alert_koruma_yukseltse = new Dialog(this, R.style.Tema_Tam_Ekran);
			xml_alert_koruma_yukseltse.requestWindowFeature(Window.FEATURE_NO_TITLE);
			xml_alert_koruma_yukseltse.setContentView(R.layout.custom_korumalar2);
			xml_alert_koruma_yukseltse.setCancelable(true);
			Objects.requireNonNull(xml_alert_koruma_yukseltse.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final TextView xml_alert_koruma_textbilgi = xml_alert_koruma_yukseltse.findViewById(R.id.xml_alert_koruma_textbilgi);
			final TextView xml_alert_koruma_ekstra = xml_alert_koruma_yukseltse.findViewById(R.id.xml_alert_koruma_ekstra);
			final Button xml_alert_koruma_xx1 = xml_alert_koruma_yukseltse.findViewById(R.id.xml_alert_koruma_xx1);
			final Button xml_alert_koruma_xx10 = xml_alert_koruma_yukseltse.findViewById(R.id.xml_alert_koruma_xx10);
			final Button xml_alert_koruma_xx20 = xml_alert_koruma_yukseltse.findViewById(R.id.xml_alert_koruma_xx20);
			SharedPreferences paraal = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			String para = paraal.getString("oyuncu_toplam_para", "0");
			// The stored detail string is passed unchanged to all three listeners, with the
			// current count of slot no taken from it.
			String korumalar_gelir = paraal.getString("korumalar_detay", "0#0#0");
			final String korumalar_gelirnew = korumalar_gelir;
			int kacinci_korum = Integer.parseInt(GameUtils.splitHash(korumalar_gelir,no));
			long para_gelir = Long.parseLong(para);
			long korumalar_gel = Long.parseLong(ucret);
			long korumalar_gel_x10 =  Long.parseLong(ucret) * 10;
			long korumalar_gel_x20 = Long.parseLong(ucret) * 20;
			long hesaplonan_para1 = para_gelir - korumalar_gel;
			long hesaplonan_para10 = para_gelir - korumalar_gel_x10;
			long hesaplonan_para20 = para_gelir - korumalar_gel_x20;
			// Alpha 0.4 plus disabled is the unaffordable look; the support buttons use the same
			// pair.
			if (hesaplonan_para1 >= 0) {xml_alert_koruma_xx1.setAlpha(1.0f);xml_alert_koruma_xx1.setEnabled(true);}
			else{xml_alert_koruma_xx1.setAlpha(0.4f);xml_alert_koruma_xx1.setEnabled(false);}
			if (hesaplonan_para10 >= 0) {xml_alert_koruma_xx10.setAlpha(1.0f);xml_alert_koruma_xx10.setEnabled(true);}
			else{xml_alert_koruma_xx10.setAlpha(0.4f);xml_alert_koruma_xx10.setEnabled(false);}
			if (hesaplonan_para20 >= 0) {xml_alert_koruma_xx20.setAlpha(1.0f);xml_alert_koruma_xx20.setEnabled(true);}
			else{xml_alert_koruma_xx20.setAlpha(0.4f);xml_alert_koruma_xx20.setEnabled(false);}
			// Label errors are caught here so the buttons keep their listeners and the dialog
			// still opens.
			try {
				SpannableString x1 = GameUtils.makeColoredSpan("x1", "#000000",1.0f);
				SpannableString x10 = GameUtils.makeColoredSpan("x10", "#000000",1.0f);
				SpannableString x20 = GameUtils.makeColoredSpan("x20", "#000000",1.0f);
				// Each price line starts with a newline so the amount sits under the multiplier,
				// in red and at 0.8 of the text size.
				SpannableString s1 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(String.valueOf(korumalar_gel)) + " " + sembol, "#a02128",0.8f);
				SpannableString s10 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(String.valueOf(korumalar_gel_x10)) + " " + sembol, "#a02128",0.8f);
				SpannableString s20 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(String.valueOf(korumalar_gel_x20)) + " " + sembol, "#a02128",0.8f);
				xml_alert_koruma_xx1.setText(TextUtils.concat(x1,s1));
				xml_alert_koruma_xx10.setText(TextUtils.concat(x10,s10));
				xml_alert_koruma_xx20.setText(TextUtils.concat(x20,s20));
			} catch (Exception s) {GameUtils.logError(s.getMessage());}
			// These remaining balances go to the listener of the matching button.
			final long kaliacak1 = hesaplonan_para1;
			final long kaliacak10 = hesaplonan_para10;
			final long kaliacak20 = hesaplonan_para20;

			try{
				// The name heading ends in two newlines to leave a blank line before the level
				// text.
				SpannableString s_1 = GameUtils.makeCenteredSpan(isim+"\n\n", "#154889",0.9f);
				SpannableString s_2 = GameUtils.makeCenteredSpan(getResources().getString(R.string.koruma_seviye), "#7b5141",1.0f);
				xml_alert_koruma_textbilgi.setText(TextUtils.concat(s_1,s_2));
				SpannableString s_3 = GameUtils.makeColoredSpan(getResources().getString(R.string.koruma_bilgi_foter), "#000000",0.9f);
				xml_alert_koruma_ekstra.setText(TextUtils.concat(s_3));
			}catch (Exception s){ GameUtils.logError(s.getMessage()); }

			// The three buttons use separate listener classes. Each gets the same count, detail
			// string, slot and dialog, plus its own remaining balance.
			xml_alert_koruma_xx1.setOnClickListener
					(
					new KorumalarDetailClick(this, kacinci_korum, korumalar_gelirnew, no, kaliacak1, xml_alert_koruma_yukseltse)
					);

			xml_alert_koruma_xx10.setOnClickListener
					(
					new ProtectionsClickListener(this, kacinci_korum, korumalar_gelirnew, no, kaliacak10, xml_alert_koruma_yukseltse)
					);


			xml_alert_koruma_xx20.setOnClickListener
					(
							new ProtectionClickListener(this, kacinci_korum, korumalar_gelirnew, no, kaliacak20, xml_alert_koruma_yukseltse)
					);


			xml_alert_koruma_yukseltse.show();
		}catch (Exception e){
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Builds the tier-choice dialog for tiers 0 to 3. Each entry shows the tier name with its rate
	 * from koruma_oran_dizi, a shared cost caption, and the cost from GameUtils.mapTierCost with
	 * the currency symbol.
	 */
	public final void koruma_sec_ac(){

		try{
			final Dialog custom_korumalar1 = new Dialog(Activity_korumalar.this, R.style.Tema_Tam_Ekran);
			custom_korumalar1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			custom_korumalar1.setContentView(R.layout.custom_korumalar1);
			custom_korumalar1.setCancelable(true);
			Objects.requireNonNull(custom_korumalar1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final ImageButton xml_alert_korumalar_btn0 = custom_korumalar1.findViewById(R.id.xml_alert_korumalar_btn0);
			final ImageButton xml_alert_korumalar_btn1 = custom_korumalar1.findViewById(R.id.xml_alert_korumalar_btn1);
			final ImageButton xml_alert_korumalar_btn2 = custom_korumalar1.findViewById(R.id.xml_alert_korumalar_btn2);
			final ImageButton xml_alert_korumalar_btn3 = custom_korumalar1.findViewById(R.id.xml_alert_korumalar_btn3);
			final TextView xml_alert_korumalar_text0 = custom_korumalar1.findViewById(R.id.xml_alert_korumalar_text0);
			final TextView xml_alert_korumalar_text1 = custom_korumalar1.findViewById(R.id.xml_alert_korumalar_text1);
			final TextView xml_alert_korumalar_text2 = custom_korumalar1.findViewById(R.id.xml_alert_korumalar_text2);
			final TextView xml_alert_korumalar_text3 = custom_korumalar1.findViewById(R.id.xml_alert_korumalar_text3);

			try {
				SpannableString s0_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.korumalar_isim0) + " (" + koruma_oran_dizi[0] + ")", "#7b5141",0.9f);
				SpannableString s1_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.korumalar_isim1) + " (" + koruma_oran_dizi[1] + ")", "#7b5141",0.9f);
				SpannableString s2_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.korumalar_isim2) + " (" + koruma_oran_dizi[2] + ")", "#7b5141",0.9f);
				SpannableString s3_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.korumalar_isim3) + " (" + koruma_oran_dizi[3] + ")", "#7b5141",0.9f);
				// Costs are fetched by tier id as a string, matching how korumalar_durum_guncelle
				// passes the stored korumalar_id.
				String korumalar_gelir = String.valueOf(GameUtils.mapTierCost("0"));
				String korumalar_gelir2 = String.valueOf(GameUtils.mapTierCost("1"));
				String korumalar_gelir3 = String.valueOf(GameUtils.mapTierCost("2"));
				String korumalar_gelir4 = String.valueOf(GameUtils.mapTierCost("3"));
				SpannableString s0_2 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(korumalar_gelir) + " " + sembol, "#a02128",0.9f);
				SpannableString s1_2 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(korumalar_gelir2) + " " + sembol, "#a02128",0.9f);
				SpannableString s2_2 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(korumalar_gelir3) + " " + sembol, "#a02128",0.9f);
				SpannableString s3_2 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(korumalar_gelir4) + " " + sembol, "#a02128",0.9f);
				// One caption span is reused in all four concatenations, and its leading newline
				// puts the cost on a second line.
				SpannableString s = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.korumalar_gider), "#000000",0.9f);
				xml_alert_korumalar_text0.setText(TextUtils.concat(s0_1,s,s0_2));
				xml_alert_korumalar_text1.setText(TextUtils.concat(s1_1,s,s1_2));
				xml_alert_korumalar_text2.setText(TextUtils.concat(s2_1,s,s2_2));
				xml_alert_korumalar_text3.setText(TextUtils.concat(s3_1,s,s3_2));
			} catch (Exception el) {GameUtils.logError(el.getMessage());}

			// Each tier button gets its own listener class with this activity, the dialog and an
			// integer argument.
			xml_alert_korumalar_btn0.setOnClickListener
			(
				new StockDialogListener(this, custom_korumalar1, 1)
			);

			xml_alert_korumalar_btn1.setOnClickListener
			(
					new ModeDialogClickListener(this, custom_korumalar1,1)
			);	

			xml_alert_korumalar_btn2.setOnClickListener
			(
					new DialogActionListener(this, custom_korumalar1,0)
			);

			xml_alert_korumalar_btn3.setOnClickListener
			(
					new DialogActionListener2(this, custom_korumalar1,0)
			);


			custom_korumalar1.show();
		}catch(Exception e){GameUtils.logError(e.getMessage());}
	}


	/**
	 * Stores one string in the shared preferences file. apply() updates the in-memory values at
	 * once and writes to disk in the background; failures are only logged.
	 */
	public final void ayar_kaydet(String ayr_isim,String ayr_deger){
		try {
			SharedPreferences korumalar_isle = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			SharedPreferences.Editor edit = korumalar_isle.edit();
			edit.putString(ayr_isim, ayr_deger); edit.apply();
		}catch (Exception e){GameUtils.logError(e.getMessage());}
	}

	/**
	 * Saves the tier id under korumalar_id and shows a confirmation toast. It does not redraw the
	 * screen, so korumalar_durum_guncelle must run to show the new tier.
	 */
	public final void koruma_sec(String id){
		try {
			ayar_kaydet("korumalar_id",id);
			GameHelper messageDialog = new GameHelper(this);
			messageDialog.showMessageToast(getResources().getString(R.string.korumalar_toast), true);
		}catch (Exception e){GameUtils.logError(e.getMessage());}
	}

	/**
	 * Redraws the screen from preferences. Guard strength is the sum of the three support counts
	 * plus GameUtils.percentOf bonuses of 12, 16 and 22 on each count. The opposing value is
	 * GameUtils.percentOf(87, dunya_tarih). The report is green only when guard strength is
	 * strictly greater, so a tie shows the red line. Malformed stored numbers abort the redraw and
	 * are only logged.
	 */
	public final void korumalar_durum_guncelle(){

		try{
			SharedPreferences para_gelir_al = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			sembol = para_gelir_al.getString("oyuncu_sembol", "$");
			// dunya_tarih defaults to "1" when missing.
			String turrr = para_gelir_al.getString("dunya_tarih", "1");
			String korumalr = para_gelir_al.getString("korumalar_id", "0");
			// Missing details default to "0#0#0", so every count is zero for a new save.
			String korumagelir = para_gelir_al.getString("korumalar_detay", "0#0#0");
			String korumalaraditem = GameUtils.splitHash(korumagelir,0);
			String korumalaradit = GameUtils.splitHash(korumagelir,1);
			String korumalardhit = GameUtils.splitHash(korumagelir,2);
			long korumalaradit_int = Long.parseLong(korumalaraditem);
			long korumalaradit2_int = Long.parseLong(korumalaradit);
			long korumalaradit3_int = Long.parseLong(korumalardhit);
			// Guard strength: the three support counts plus a weighted bonus for each
			long korumalar_gucu = korumalaradit_int+korumalaradit2_int+korumalaradit3_int;
			korumalar_gucu += GameUtils.percentOf(12, korumalaradit_int);
			korumalar_gucu += GameUtils.percentOf(16, korumalaradit2_int);
			korumalar_gucu += GameUtils.percentOf(22, korumalaradit3_int);
			// This value and the guard strength appear in both report lines as "value / strength".
			long oyuncu_gucu = GameUtils.percentOf(87, Long.parseLong(turrr));
			String korumalar_guc = getResources().getString(R.string.korumalar_guc);
			SpannableString s_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.koruma_rapor) + "\n", "#154889",0.9f);
			SpannableString s_2 = GameUtils.makeColoredSpan("\u25CF " + getResources().getString(R.string.koruma_durum1) + "\n\u25CF " + korumalar_guc + oyuncu_gucu + " / " + korumalar_gucu, "#317f43",0.8f);
			SpannableString s_3 = GameUtils.makeColoredSpan("\u25CF " + getResources().getString(R.string.koruma_durum0) + "\n\u25CF " + korumalar_guc + oyuncu_gucu + " / " + korumalar_gucu, "#a02128",0.8f);
			// With no tier chosen, only the heading and "~" are shown, without strength figures.
			if (korumalr.equals("0"))
				xml_korumalar_text2.setText(TextUtils.concat(s_1,"~"));
			else
					xml_korumalar_text2.setText(korumalar_gucu > oyuncu_gucu ? TextUtils.concat(s_1,s_2) : TextUtils.concat(s_1,s_3));

			// Any failure in this block falls back to the tier 0 image and the choose-a-guard
			// prompt. Causes include an id with no matching string resource, an id past the rate
			// array, or a non-numeric id.
			try {
				gorsel_yukle("korumalar_ikon" + korumalr);
				// The three support buttons stay enabled only while a guard above defaultMode is chosen.
				if (Integer.parseInt(korumalr) > defaultMode){
					xml_korumalar_btndestek1.setEnabled(true);
					xml_korumalar_btndestek2.setEnabled(true);
					xml_korumalar_btndestek3.setEnabled(true);
					xml_korumalar_btndestek1.setAlpha(1.0f);
					xml_korumalar_btndestek2.setAlpha(1.0f);
					xml_korumalar_btndestek3.setAlpha(1.0f);

				}
				else{
					xml_korumalar_btndestek1.setEnabled(false);
					xml_korumalar_btndestek2.setEnabled(false);
					xml_korumalar_btndestek3.setEnabled(false);
					xml_korumalar_btndestek1.setAlpha(0.4f);
					xml_korumalar_btndestek2.setAlpha(0.4f);
					xml_korumalar_btndestek3.setAlpha(0.4f);
				}
				// Each support button shows its raw stored count in parentheses.
				xml_korumalar_btndestek1.setText(TextUtils.concat(getResources().getString(R.string.korumalar_destek1) + " (" + korumalaraditem + ")"));
				xml_korumalar_btndestek2.setText(TextUtils.concat(getResources().getString(R.string.korumalar_destek2) + " (" + korumalaradit + ")"));
				xml_korumalar_btndestek3.setText(TextUtils.concat(getResources().getString(R.string.korumalar_destek3) + " (" + korumalardhit + ")"));
				int sayisal = Integer.parseInt(korumalr);
				String korumalar_isim_array = "korumalar_isim" + sayisal;
				// getIdentifier returns 0 for an unknown name, and getString(0) then throws, which
				// sends control to the fallback below.
				int id2 = getResources().getIdentifier(korumalar_isim_array, "string",getPackageName());
				String korumalar_isim = getResources().getString(id2);
				String ucret = String.valueOf(GameUtils.mapTierCost(korumalr));

				// t_1 is only used for tier "0"; the other spans describe the chosen tier.
				SpannableString t_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.korumalar_isim0), "#a02128",1.1f);
				SpannableString t_2 = GameUtils.makeColoredSpan(korumalar_isim + "\n", "#154889",1.1f);
				SpannableString t_3 = GameUtils.makeColoredSpan(getResources().getString(R.string.korumalar_duzey)+koruma_oran_dizi[sayisal]+"\n", "#004d33",0.9f);
				// The cost comes from mapTierCost for the stored id and uses the same thousands
				// formatting as the dialogs.
				SpannableString t_4 = GameUtils.makeColoredSpan(getResources().getString(R.string.korumalar_gider)+GameUtils.formatNegativeThousands(ucret) + " " + sembol, "#a02128",0.9f);

				// This is the same tier-0 check as above, so the image and both texts stay
				// consistent.
				if (korumalr.equals("0"))
					xml_korumalar_text1.setText(TextUtils.concat(t_1));
				else
					xml_korumalar_text1.setText(TextUtils.concat(t_2,t_3,t_4));
			}catch (Exception s){
				gorsel_yukle("korumalar_ikon"+"0");
				xml_korumalar_text1.setText(getResources().getString(R.string.korumalar_sec));
			}

		}catch (Exception e){GameUtils.logError(e.getMessage());}

	}

	@Override
	public final void onBackPressed(){
		try{
			GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
		}catch(Exception e){
			GameUtils.logError(e.getMessage());
		}

	}

}
