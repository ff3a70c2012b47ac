/*
 * Builds a full-screen sports screen from one shared-preferences file and lets the player spend
 * stored money to raise stored progress values. onCreate applies the saved language, binds the
 * view fields and fills three areas: a header with a country and a year, a cycle-status line
 * worked out from a day counter modulo 180, and a list of owned bonuses drawn by showOwnedBonuses.
 * Each of the four buttons opens a dialog or leaves the screen. The training and support dialogs
 * both read the same '#'-joined "spor_egitim" string: training uses positions 0 to 2 and support
 * uses positions 3 to 7. payForTraining writes an updated value and the reduced balance back to
 * that file, then rebuilds whichever dialog it was called for. onCreate must run before anything
 * else here, because every other method writes into the view fields it assigns.
 */
package com.valralor;

import androidx.core.os.ConfigurationCompat;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.DialogActionClickListener2;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.DismissClickListener2;
import app.listeners.TimedActionClickListener;
import app.listeners.ButtonActionListener;
import app.listeners.MultiActionClickListener6;
import app.listeners.ActionClickListener7;
import app.listeners.ActivityButtonClickListener;
import app.listeners.DialogDismissListener3;
import app.listeners.PurchaseDialogListener;
import app.listeners.TimedDialogClickListener;

import ui.BaseActivity;

import java.util.Locale;

import imaging.ImageOptions;

public class Activity_spor extends BaseActivity implements View.OnClickListener{
		
		/**
		 * Passed as the mode argument to every getSharedPreferences call, where 0 is the private
		 * mode. It is also passed as the last argument to PurchaseDialogListener.
		 */
		public static final int BASE_VALUE=0;

		/**
		 * These view fields are assigned only in onCreate and stay null until then. If the lookup
		 * block there fails, later use of any field throws, and the surrounding try blocks catch
		 * it.
		 */
		public Button xml_spor_abc_btn_egitim;
		public Button xml_spor_abc_btn_bina;
		public TextView xml_spor_abc_ad;
		public TextView xml_spor_abc_orta;
		public TextView xml_spor_abc_alt;
		public ImageButton xml_spor_abc_btngeri;
		public ImageButton xml_spor_abc_btnmedals;

		/**
		 * This field is static, so all instances share one timestamp. All four button cases in
		 * onClick read and set it, so a click on one button also blocks the other buttons for that
		 * button's time window.
		 */
		public static long lastClickTime;

		/**
		 * Opens a dialog that shows three medal images and the three stored medal values next to
		 * their labels. Because show() is the last step, any exception before it means no dialog
		 * appears and only a log entry is written.
		 */
		public final void showMedalsDialog() {

			try {

				// The title and the upper-cased subtitle get different colours and sizes. They are
				// joined at 90 with a blank line between them.
				SpannableString spannableTitle = GameUtils.makeColoredSpan(getResources().getString(R.string.spor_madalya_ust2),
						"#0b0b0d", 0.9f);
				SpannableString spannableSubTitle = GameUtils.makeColoredSpan(getResources().getString(R.string.spor_madalya_ust1).toUpperCase(),
						"#ce3500", 1.1f);

				final String ma1_kaynak=getResources().getString(R.string.spor_kaynak_ma1);
				final String ma2_kaynak=getResources().getString(R.string.spor_kaynak_ma2);
				final String ma3_kaynak=getResources().getString(R.string.spor_kaynak_ma3);

				// The full-screen theme plus the transparent window background at 80 means only
				// the layout's own drawing shows around the content.
				final Dialog dialogc_0 = new Dialog(Activity_spor.this, R.style.Tema_Tam_Ekran);
				dialogc_0.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogc_0.setContentView(R.layout.custom_spor_madalya);
				dialogc_0.setCancelable(true);
				Window window = dialogc_0.getWindow();
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				final TextView c_0_xml_custom_madal_info = (TextView) dialogc_0.findViewById(R.id.xml_custom_madal_info);
				final ImageView c_0_xml_custom_madal_a1 = (ImageView) dialogc_0.findViewById(R.id.xml_custom_madal_a1);
				final ImageView c_0_xml_custom_madal_a2 = (ImageView) dialogc_0.findViewById(R.id.xml_custom_madal_a2);
				final ImageView c_0_xml_custom_madal_a3 =  (ImageView) dialogc_0.findViewById(R.id.xml_custom_madal_a3);
				final TextView c_0_xml_custom_madal_b1 = (TextView) dialogc_0.findViewById(R.id.xml_custom_madal_b1);
				final TextView c_0_xml_custom_madal_b2 = (TextView) dialogc_0.findViewById(R.id.xml_custom_madal_b2);
				final TextView c_0_xml_custom_madal_b3 = (TextView) dialogc_0.findViewById(R.id.xml_custom_madal_b3);

				c_0_xml_custom_madal_info.setText(TextUtils.concat(spannableTitle,"\n\n",spannableSubTitle));
				// Each image is loaded through Glide with shared default options. If a load fails,
				// the shared error drawable is shown instead.
				com.bumptech.glide.Glide.with(this).load(R.drawable.spor_madalya1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(c_0_xml_custom_madal_a1);
				com.bumptech.glide.Glide.with(this).load(R.drawable.spor_madalya2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(c_0_xml_custom_madal_a2);
				com.bumptech.glide.Glide.with(this).load(R.drawable.spor_madalya3).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(c_0_xml_custom_madal_a3);

				SharedPreferences preferences0 = getSharedPreferences("dat2854911639623",0);
				// When nothing has been stored yet, the default "0#0#0" gives a value of 0 at each
				// of the three positions.
				String spor_madalya1 = preferences0.getString("spor_madalya","0#0#0");

				String spor_ma1 = GameUtils.splitHash(spor_madalya1,0);
				String spor_ma2 = GameUtils.splitHash(spor_madalya1,1);
				String spor_ma3 = GameUtils.splitHash(spor_madalya1,2);

				// The stored value is appended to the label as raw text without any number
				// parsing, so whatever string sits at that position is shown unchanged.
				c_0_xml_custom_madal_b1.setText(TextUtils.concat(ma1_kaynak,(spor_ma1)));
				c_0_xml_custom_madal_b2.setText(TextUtils.concat(ma2_kaynak,(spor_ma2)));
				c_0_xml_custom_madal_b3.setText(TextUtils.concat(ma3_kaynak,(spor_ma3)));

				dialogc_0.show();

			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}
		}
			
		/**
		 * Sets up the window, the locale and the views, then fills the header, the status line and
		 * the bonus list. Each stage has its own try block, so a failure in one stage leaves the
		 * other stages' text in place.
		 */
		@Override
		public final void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			// requestFeature has to run before setContentView at 127. The window rejects feature
			// requests once content has been set.
			this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// SharedPreferences
			final SharedPreferences preferences = getSharedPreferences("dat2854911639623", BASE_VALUE);
			// The saved language code defaults to "en". The Locale returned by e_2.d is put on a
			// fresh Configuration and applied to the base context's resources before the layout is
			// inflated. That order lets both the layout and the later getString calls resolve in
			// the chosen locale.
			String oyun_dil = preferences.getString("oyun_ayar_dil", "en");
			Locale myLocale = e_2.d(oyun_dil);
			Configuration config = new Configuration();
			config.locale = myLocale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

			setContentView(R.layout.activity_spor);
			// If any lookup or cast here fails, the remaining fields stay null. The later blocks
			// then throw, and their own catches log the error.
			try{
				xml_spor_abc_ad = (TextView)this.findViewById(R.id.xml_spor_abc_ad);
				xml_spor_abc_orta = (TextView)this.findViewById(R.id.xml_spor_abc_orta);
				xml_spor_abc_alt = (TextView)this.findViewById(R.id.xml_spor_abc_alt);
				xml_spor_abc_btngeri = (ImageButton)this.findViewById(R.id.xml_spor_abc_btngeri);
				xml_spor_abc_btnmedals = (ImageButton)this.findViewById(R.id.xml_spor_abc_btnmedals);
				xml_spor_abc_btn_egitim = (Button)this.findViewById(R.id.xml_spor_abc_btn_egitim);
				xml_spor_abc_btn_bina = (Button)this.findViewById(R.id.xml_spor_abc_btn_bina);

				xml_spor_abc_btngeri.setOnClickListener(this);
				xml_spor_abc_btnmedals.setOnClickListener(this);
				xml_spor_abc_btn_egitim.setOnClickListener(this);
				xml_spor_abc_btn_bina.setOnClickListener(this);

				// A scrolling movement method lets the bonus list scroll inside the TextView's
				// bounds when it grows past the visible height.
				xml_spor_abc_alt.setMovementMethod(new ScrollingMovementMethod());
			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}

			try {
				// These seven names are indexed by the country position of "spor_durum" at 164.
				// For example, a stored "0#3#0" selects the fourth name. An index outside 0 to 6
				// throws, the catch at 184 takes it, and the header is left unset.
				String[] dizi_ulkeler = {getResources().getString(R.string.spor_kaynak_ulke1),getResources().getString(R.string.spor_kaynak_ulke2),
						getResources().getString(R.string.spor_kaynak_ulke3),getResources().getString(R.string.spor_kaynak_ulke4),
						getResources().getString(R.string.spor_kaynak_ulke5),getResources().getString(R.string.spor_kaynak_ulke6),
						getResources().getString(R.string.spor_kaynak_ulke7)};

				SharedPreferences preferences0 = getSharedPreferences("dat2854911639623", BASE_VALUE);

				// The defaults are day "1", ten zero bonus flags and three zero status fields, so
				// a fresh install shows day-1 values and no bonuses.
				String dunya_tarih=preferences0.getString("dunya_tarih", "1");
				String spor_oyuncu=preferences0.getString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
				String spor_durum=preferences0.getString("spor_durum", "0#0#0");

				// Only positions 0 and 1 of "spor_durum" are read here. Position 0 acts as an
				// on/off flag and position 1 is the country index.
				String spor_tartisma = GameUtils.splitHash(spor_durum, 0);
				String spor_ulke = GameUtils.splitHash(spor_durum, 1);

				try {
					// The year text comes from GameUtils.yearAfterDays, which is given the stored
					// day count and the first locale of the current configuration.
					String yil = GameUtils.yearAfterDays(dunya_tarih, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
					SpannableString spannableString01 = GameUtils.makeColoredSpan(dizi_ulkeler[Integer.parseInt(spor_ulke)] + " " + yil + "\n", "#a6001a", 1.1f);
					SpannableString spannablePopString;

					// Only the exact string "1" counts as on. It enables the training button at
					// full opacity and shows the bonus list. Any other value disables the button,
					// dims it to 0.4 alpha, and hides and clears the list.
					if (spor_tartisma.equals("1")) {
						spannablePopString = GameUtils.makeColoredSpan(getResources().getString(R.string.spor_pop1), "#004d33", 0.8f);
						xml_spor_abc_btn_egitim.setEnabled(true);
						xml_spor_abc_btn_egitim.setAlpha(((float) 1));
						
						xml_spor_abc_alt.setVisibility(View.VISIBLE);
						// The whole ten-field "spor_oyuncu" string is passed, not a single index.
						showOwnedBonuses(spor_oyuncu);
					} else {
						spannablePopString = GameUtils.makeColoredSpan(getResources().getString(R.string.spor_pop2), "#a6001a", 0.8f);
						xml_spor_abc_btn_egitim.setEnabled(false);
						xml_spor_abc_btn_egitim.setAlpha(((float)0.4));
						
						xml_spor_abc_alt.setVisibility(View.GONE);
						xml_spor_abc_alt.setText("");
					}
					xml_spor_abc_ad.setText(TextUtils.concat(spannableString01,spannablePopString));

				}catch (Exception e){
					GameUtils.logError(e.getMessage());
				}

				try {

					// The value 5000 is only the fallback if the day string does not parse. It
					// matches none of the branches below, so the else branch handles it.
					int surekbekleme = 5000;

					try {
						// Taking the day modulo 180 places the day inside a repeating 180-day
						// cycle. Remainder 0 shows the end message, 175 to 179 are five active
						// days shown as 5/1 to 5/5, and every other remainder shows a countdown.
						surekbekleme = (Integer.parseInt(dunya_tarih)) % 180;
					}catch (Exception e){}

					if (surekbekleme == 0) {

						SpannableString spannableString = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_bitti),
								"#633517",0.8f);

						xml_spor_abc_orta.setText(TextUtils.concat(spannableString));

					} else if (surekbekleme == 3) {

						// Works out the days left until remainder 175. For example, day "3" gives
						// 3 % 180 = 3, and 175 - 3 = 172.
						try {surekbekleme = (Integer.parseInt(dunya_tarih)) % 180;}catch (Exception e){surekbekleme = 5000;}

						surekbekleme=175-surekbekleme;

						// The resource string holds the literal placeholder "11111", which is
						// replaced by the remaining day count.
						String sekilc = getResources().getString(R.string.olimpiyat41781_bekleme).replace("11111",String.valueOf(surekbekleme));
						SpannableString spannableString = GameUtils.makeColoredSpan(sekilc, "#00477e", 0.8f);

						xml_spor_abc_orta.setText(TextUtils.concat(spannableString));

					} else if (surekbekleme == 175) {

						// Remainder 175 is the first active day and uses the start text.
						// Remainders 176 to 179 use the continue text with day counters 2 to 5.
						SpannableString spannableString = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_basla)
								+ "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 1", "#004d33",0.9f);

						xml_spor_abc_orta.setText(TextUtils.concat(spannableString));

					} else if (surekbekleme == 176) {

						SpannableString spannableString = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_devam)
								+ "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 2", "#004d33",0.9f);

						xml_spor_abc_orta.setText(TextUtils.concat(spannableString));

					} else if (surekbekleme == 177) {

						SpannableString spannableString = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_devam)
								+ "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 3", "#004d33",0.9f);

						xml_spor_abc_orta.setText(TextUtils.concat(spannableString));

					} else if (surekbekleme == 178) {

						SpannableString spannableString = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_devam)
								+ "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 4", "#004d33",0.9f);

						xml_spor_abc_orta.setText(TextUtils.concat(spannableString));

					} else if (surekbekleme == 179) {

						SpannableString spannableString = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_devam)
								+ "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 5", "#004d33",0.9f);

						xml_spor_abc_orta.setText(TextUtils.concat(spannableString));

					} else{

						// Same countdown as at 205. For example, day "365" gives 365 % 180 = 5,
						// and 175 - 5 = 170 days are shown.
						try {surekbekleme = (Integer.parseInt(dunya_tarih)) % 180;}catch (Exception e){surekbekleme = 5000;}

						surekbekleme=175-surekbekleme;

						String sekilc=getResources().getString(R.string.olimpiyat41781_bekleme).replace("11111",String.valueOf(surekbekleme));
						SpannableString spannableString = GameUtils.makeColoredSpan(sekilc, "#00477e", 0.8f);

						xml_spor_abc_orta.setText(TextUtils.concat(spannableString));
					}

				}catch (Exception e){
					GameUtils.logError(e.getMessage());
				}

			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}

		}

		/**
		 * Rebuilds the bonus list from a ten-field '#'-joined string. Each field equal to exactly
		 * "1" adds one arrow line with the matching label. For example, "1#0#1#0#0#0#0#0#0#0"
		 * produces the heading followed by the first and third labels. The all-zero default shows
		 * only the heading.
		 */
		public final void showOwnedBonuses(String playerIndex) {

			try {
				
				// Clearing first keeps repeated calls from stacking a second copy of the list
				// below the first.
				xml_spor_abc_alt.setText("");
				
				SpannableString spannable_01 = GameUtils.makeColoredSpan(getResources().getString(R.string.spor_dal), "#154889",1.1f);

				// The order of these ten labels matches field positions 0 to 9 of the input
				// string, so reordering either side changes which label each flag shows.
				String[] dizi_kaynak_bonus = {getResources().getString(R.string.spor_kaynak_b01), getResources().getString(R.string.spor_kaynak_b02), getResources().getString(R.string.spor_kaynak_b03),
						getResources().getString(R.string.spor_kaynak_b04), getResources().getString(R.string.spor_kaynak_b05), getResources().getString(R.string.spor_kaynak_b06),
						getResources().getString(R.string.spor_kaynak_b07), getResources().getString(R.string.spor_kaynak_b08), getResources().getString(R.string.spor_kaynak_b09),
						getResources().getString(R.string.spor_kaynak_b10)};

				SpannableString spannable_02 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[0],"#004d33", 0.9f);
				SpannableString spannable_03 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[1],"#004d33", 0.9f);
				SpannableString spannable_04 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[2],"#004d33", 0.9f);
				SpannableString spannable_05 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[3],"#004d33", 0.9f);
				SpannableString spannable_06 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[4],"#004d33", 0.9f);
				SpannableString spannable_07 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[5],"#004d33", 0.9f);
				SpannableString spannable_08 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[6],"#004d33", 0.9f);
				SpannableString spannable_09 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[7],"#004d33", 0.9f);
				SpannableString spannable_10 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[8],"#004d33", 0.9f);
				SpannableString spannable_11 = GameUtils.makeColoredSpan(dizi_kaynak_bonus[9],"#004d33", 0.9f);
				

				// The heading is set before the checks because each check below appends to
				// whatever text the view already holds.
				xml_spor_abc_alt.setText(TextUtils.concat(spannable_01));

				String spor_tartisman01_tartisman_bottom = "";
				
				if(GameUtils.splitHash(playerIndex, 0).equals("1")){
					// Each append reads the view's current text back and adds a newline and an
					// arrow. As a result, checks run in position order and the list shows in that
					// same order.
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_02;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}

				if(GameUtils.splitHash(playerIndex, 1).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_03;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}
				
				if(GameUtils.splitHash(playerIndex, 2).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_04;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}
				
				if(GameUtils.splitHash(playerIndex, 3).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_05;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}
				
				if(GameUtils.splitHash(playerIndex, 4).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_06;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}
				
				if(GameUtils.splitHash(playerIndex, 5).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_07;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}
				
				if(GameUtils.splitHash(playerIndex, 6).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_08;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}
				
				if(GameUtils.splitHash(playerIndex, 7).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_09;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}
				
				if(GameUtils.splitHash(playerIndex, 8).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_10;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}
				
				if(GameUtils.splitHash(playerIndex, 9).equals("1")){
					spor_tartisman01_tartisman_bottom = xml_spor_abc_alt.getText()+"\n➡ "+spannable_11;
					xml_spor_abc_alt.setText(TextUtils.concat(spor_tartisman01_tartisman_bottom));
				}

				

			}catch (Exception e){
				// On any failure, for example a view that was never bound, the list shows "-"
				// instead of partial text.
				GameUtils.logError(e.getMessage());
				xml_spor_abc_alt.setText("-");
			}
		}

		// activity_spor.xml -> xml_spor_abc_btngeri
		// GERİ TUŞU FONKSİYONU  //////////////////////////////////////////////////////////
		@Override
		public final void onBackPressed() {
			// This does not call the superclass method. It always asks GameUtils.launchActivity to
			// open "Activity_oyun_ekran" in this package, both for the system back action and for
			// the on-screen back button.
			GameUtils.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
		}

		@Override
		public void onClick(View v) {
	        // All four button ids are routed through this one listener, which the activity
	        // registered for each of them in onCreate.
	        switch (v.getId()) { 
	         case R.id.xml_spor_abc_btngeri:

				 try{
					 // A back click within 500 ms of any earlier click on these buttons is
					 // ignored. Otherwise the time is recorded before the screen is left.
					 if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
					 lastClickTime = SystemClock.elapsedRealtime();
					 onBackPressed();
				 }catch (Exception e){GameUtils.logError(e.getMessage());}

				 break;
	         case R.id.xml_spor_abc_btnmedals:

				 try{
					 // The medals button uses the same 500 ms window before opening its dialog.
					 if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
					 lastClickTime = SystemClock.elapsedRealtime();
				 	showMedalsDialog();
				}catch (Exception e){GameUtils.logError(e.getMessage());}

				break;
	         case R.id.xml_spor_abc_btn_egitim:

				 try{

					 // The training button uses a 600 ms window before opening its dialog.
					 if (SystemClock.elapsedRealtime() - lastClickTime < 600){return;}
					 lastClickTime = SystemClock.elapsedRealtime();
					showTrainingDialog();

				 }catch (Exception e){GameUtils.logError(e.getMessage());}

			 break;
			 case R.id.xml_spor_abc_btn_bina:

				try{

					// The support button returns early only when less than 1 ms has passed since
					// the shared timestamp.
					if (SystemClock.elapsedRealtime() - lastClickTime < 1){return;}
					lastClickTime = SystemClock.elapsedRealtime();
					showSupportDialog();

				}catch (Exception e){GameUtils.logError(e.getMessage());}

			 break;
	        }

		}

	/**
	 * Opens the training dialog for the three values at positions 0 to 2 of "spor_egitim". It
	 * shows each value as a percentage, a price and a progress bar, and attaches one listener per
	 * item.
	 */
	public final void showTrainingDialog() {

		try {

			// These three strings are shown as the prices at 497 to 499. The same array is handed
			// to each item listener, so position 0 belongs to button a1, position 1 to a2 and
			// position 2 to a3.
			final String[] spor_ortak_kaynak_01010101 = {"2429568","3834559","4589493"};

			final Dialog dialogc_0 = new Dialog(Activity_spor.this, R.style.Tema_Tam_Ekran);
			dialogc_0.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogc_0.setContentView(R.layout.custom_spor_egitim);
			dialogc_0.setCancelable(true);
			Window window = dialogc_0.getWindow();
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			final ImageButton type0_xml_spor_egitim6384417_btn_geri = (ImageButton) dialogc_0.findViewById(R.id.spor_egitim6384417_btn_geri);
			final ImageButton type0_xml_spor_egitim6384417_btn_a1 = (ImageButton) dialogc_0.findViewById(R.id.spor_egitim6384417_btn_a1);
			final ImageButton type0_xml_spor_egitim6384417_btn_a2 = (ImageButton) dialogc_0.findViewById(R.id.spor_egitim6384417_btn_a2);
			final ImageButton type0_xml_spor_egitim6384417_btn_a3 = (ImageButton) dialogc_0.findViewById(R.id.spor_egitim6384417_btn_a3);

			final TextView type0_xml_spor_egitim6384417_text_baslik = (TextView) dialogc_0.findViewById(R.id.spor_egitim6384417_text_baslik);
			final TextView type0_xml_spor_egitim6384417_text_info = (TextView) dialogc_0.findViewById(R.id.spor_egitim6384417_text_info);
			final TextView type0_xml_spor_egitim6384417_text_detay1 = (TextView) dialogc_0.findViewById(R.id.spor_egitim6384417_text_detay1);
			final TextView type0_xml_spor_egitim6384417_text_detay2 = (TextView) dialogc_0.findViewById(R.id.spor_egitim6384417_text_detay2);
			final TextView type0_xml_spor_egitim6384417_text_detay3 = (TextView) dialogc_0.findViewById(R.id.spor_egitim6384417_text_detay3);
			final TextView type0_xml_spor_egitim6384417_text_yuzde1 = (TextView) dialogc_0.findViewById(R.id.spor_egitim6384417_text_yuzde1);
			final TextView type0_xml_spor_egitim6384417_text_yuzde2 = (TextView) dialogc_0.findViewById(R.id.spor_egitim6384417_text_yuzde2);
			final TextView type0_xml_spor_egitim6384417_text_yuzde3 = (TextView) dialogc_0.findViewById(R.id.spor_egitim6384417_text_yuzde3);

			final ProgressBar type0_xml_spor_egitim6384417_progress1 = (ProgressBar) dialogc_0.findViewById(R.id.spor_egitim6384417_progress1);
			final ProgressBar type0_xml_spor_egitim6384417_progress2 = (ProgressBar) dialogc_0.findViewById(R.id.spor_egitim6384417_progress2);
			final ProgressBar type0_xml_spor_egitim6384417_progress3 = (ProgressBar) dialogc_0.findViewById(R.id.spor_egitim6384417_progress3);

			SharedPreferences preferences = getSharedPreferences("dat2854911639623",BASE_VALUE);

			// The money symbol defaults to "TL" and is appended after each formatted price.
			String oyuncu_sembol = preferences.getString("oyuncu_sembol","TL");
			// The support dialog also reads this key, at positions 3 to 7. Both dialogs therefore
			// share one stored string.
			String spor_egitim = preferences.getString("spor_egitim","0#0#0#0#0#0#0#0#0#0");

			String a1 = GameUtils.splitHash(spor_egitim,0);
			String a2 = GameUtils.splitHash(spor_egitim,1);
			String a3 = GameUtils.splitHash(spor_egitim,2);

			try {

			// A value of 100 or more disables the button and dims it. payForTraining caps stored
			// values at 100, so 100 is the finished state. A non-numeric value throws and leaves
			// the remaining buttons at their layout defaults.
			if((Integer.parseInt(a1))>=100){
				type0_xml_spor_egitim6384417_btn_a1.setEnabled(false);type0_xml_spor_egitim6384417_btn_a1.setAlpha(((float)0.4));
			}else{
				type0_xml_spor_egitim6384417_btn_a1.setEnabled(true);type0_xml_spor_egitim6384417_btn_a1.setAlpha(((float)1));}

			if((Integer.parseInt(a2))>=100){
				type0_xml_spor_egitim6384417_btn_a2.setEnabled(false);type0_xml_spor_egitim6384417_btn_a2.setAlpha(((float)0.4));
			}else{
				type0_xml_spor_egitim6384417_btn_a2.setEnabled(true);type0_xml_spor_egitim6384417_btn_a2.setAlpha(((float)1));}

			if((Integer.parseInt(a3))>=100){
				type0_xml_spor_egitim6384417_btn_a3.setEnabled(false);type0_xml_spor_egitim6384417_btn_a3.setAlpha(((float)0.4));
			}else{
				type0_xml_spor_egitim6384417_btn_a3.setEnabled(true);type0_xml_spor_egitim6384417_btn_a3.setAlpha(((float)1));}

			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}

			try {

				SpannableString spannableTitle = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_egitim_info1), "#a6001a", 1.0f);
				SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_egitim_info2) + "\n","#000000", 0.8f);
				SpannableString spannableString2 = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_egitim_info3), "#000000", 0.8f);

				// The title is centred and the body spans keep normal alignment. Each span covers
				// its whole string, so the alignment holds after concatenation.
				spannableTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				type0_xml_spor_egitim6384417_text_baslik.setText(TextUtils.concat(spannableTitle));
				type0_xml_spor_egitim6384417_text_info.setText(TextUtils.concat(spannableString1,spannableString2));


			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}

			try {

				// Each label is followed by its value in the form "(%40)" for a stored "40".
				type0_xml_spor_egitim6384417_text_detay1.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b1)," (%"+a1+")"));
				type0_xml_spor_egitim6384417_text_detay2.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b2)," (%"+a2+")"));
				type0_xml_spor_egitim6384417_text_detay3.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b3)," (%"+a3+")"));

				// Each price string passes through GameUtils.formatNegativeThousands, then a space
				// and the money symbol are added.
				type0_xml_spor_egitim6384417_text_yuzde1.setText(TextUtils.concat(GameUtils.formatNegativeThousands(spor_ortak_kaynak_01010101[0])+" "+oyuncu_sembol));
				type0_xml_spor_egitim6384417_text_yuzde2.setText(TextUtils.concat(GameUtils.formatNegativeThousands(spor_ortak_kaynak_01010101[1])+" "+oyuncu_sembol));
				type0_xml_spor_egitim6384417_text_yuzde3.setText(TextUtils.concat(GameUtils.formatNegativeThousands(spor_ortak_kaynak_01010101[2])+" "+oyuncu_sembol));

				// The raw stored value is used directly as the bar progress, so "40" fills to 40.
				type0_xml_spor_egitim6384417_progress1.setProgress(Integer.parseInt(a1));
				type0_xml_spor_egitim6384417_progress2.setProgress(Integer.parseInt(a2));
				type0_xml_spor_egitim6384417_progress3.setProgress(Integer.parseInt(a3));

			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}

			// The back button gets a dismiss listener for this dialog. Each item button gets the
			// activity, the price array and this dialog, so the listener can act on the item and
			// close or refresh the dialog.
			type0_xml_spor_egitim6384417_btn_geri.setOnClickListener(new DialogDismissListener3(dialogc_0,3));

			type0_xml_spor_egitim6384417_btn_a1.setOnClickListener(new DialogActionClickListener2(this, spor_ortak_kaynak_01010101, dialogc_0, 1));

			type0_xml_spor_egitim6384417_btn_a2.setOnClickListener(new PurchaseDialogListener(this, spor_ortak_kaynak_01010101, dialogc_0, BASE_VALUE));

			type0_xml_spor_egitim6384417_btn_a3.setOnClickListener(new TimedDialogClickListener(this, spor_ortak_kaynak_01010101, dialogc_0));

			dialogc_0.show();

		}catch (Exception e){
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Opens the support dialog for five values at positions 3 to 7 of "spor_egitim". Each value is
	 * shown out of 10 with its price and a progress bar.
	 */
	public final void showSupportDialog() {

		try {

			// These five strings are the prices shown at 632 to 636 and are passed to every item
			// listener. Position 0 belongs to button onay1, and so on through onay5.
			final String[] spor_ortak_kaynak_010101 = {"18248190","36275890","72711890","85451330","94855670"};

			final Dialog dialog = new Dialog(Activity_spor.this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_spor_destek);
			dialog.setCancelable(true);
			Window window = dialog.getWindow();
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			final ImageButton spor_destek7126586_btn_kapat = (ImageButton) dialog.findViewById(R.id.spor_destek7126586_btn_kapat);
			final ImageButton spor_destek7126586_btn_onay1 = (ImageButton) dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
			final ImageButton spor_destek7126586_btn_onay2 = (ImageButton) dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
			final ImageButton spor_destek7126586_btn_onay3 = (ImageButton) dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
			final ImageButton spor_destek7126586_btn_onay4 = (ImageButton) dialog.findViewById(R.id.spor_destek7126586_btn_onay4);
			final ImageButton spor_destek7126586_btn_onay5 = (ImageButton) dialog.findViewById(R.id.spor_destek7126586_btn_onay5);

			final TextView spor_destek7126586_text_ust = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_ust);
			final TextView spor_destek7126586_text_info = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_info);
			final TextView spor_destek7126586_text_ad1 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_ad1);
			final TextView spor_destek7126586_text_ad2 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_ad2);
			final TextView spor_destek7126586_text_ad3 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_ad3);
			final TextView spor_destek7126586_text_ad4 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_ad4);
			final TextView spor_destek7126586_text_ad5 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_ad5);
			final TextView spor_destek7126586_text_fiyat1 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
			final TextView spor_destek7126586_text_fiyat2 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
			final TextView spor_destek7126586_text_fiyat3 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
			final TextView spor_destek7126586_text_fiyat4 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
			final TextView spor_destek7126586_text_fiyat5 = (TextView) dialog.findViewById(R.id.spor_destek7126586_text_fiyat5);

			final ProgressBar spor_destek7126586_progress1 = (ProgressBar) dialog.findViewById(R.id.spor_destek7126586_progress1);
			final ProgressBar spor_destek7126586_progress2 = (ProgressBar) dialog.findViewById(R.id.spor_destek7126586_progress2);
			final ProgressBar spor_destek7126586_progress3 = (ProgressBar) dialog.findViewById(R.id.spor_destek7126586_progress3);
			final ProgressBar spor_destek7126586_progress4 = (ProgressBar) dialog.findViewById(R.id.spor_destek7126586_progress4);
			final ProgressBar spor_destek7126586_progress5 = (ProgressBar) dialog.findViewById(R.id.spor_destek7126586_progress5);

			SharedPreferences preferences = getSharedPreferences("dat2854911639623",BASE_VALUE);

			String oyuncu_sembol = preferences.getString("oyuncu_sembol","TL");
			String spor_egitim = preferences.getString("spor_egitim","0#0#0#0#0#0#0#0#0#0");

			// Positions 3 to 7 are read here, so the training dialog's positions 0 to 2 are left
			// untouched.
			String a1 = GameUtils.splitHash(spor_egitim,3);
			String a2 = GameUtils.splitHash(spor_egitim,4);
			String a3 = GameUtils.splitHash(spor_egitim,5);
			String a4 = GameUtils.splitHash(spor_egitim,6);
			String a5 = GameUtils.splitHash(spor_egitim,7);

			try {

				// The limit here is 10, not 100. A value of 10 or more disables the item and dims
				// its button.
				if((Integer.parseInt(a1))>=10){
					spor_destek7126586_btn_onay1.setEnabled(false);spor_destek7126586_btn_onay1.setAlpha(((float)0.4));
				}else{
					spor_destek7126586_btn_onay1.setEnabled(true);spor_destek7126586_btn_onay1.setAlpha(((float)1));}

				if((Integer.parseInt(a2))>=10){
					spor_destek7126586_btn_onay2.setEnabled(false);spor_destek7126586_btn_onay2.setAlpha(((float)0.4));
				}else{
					spor_destek7126586_btn_onay2.setEnabled(true);spor_destek7126586_btn_onay2.setAlpha(((float)1));}

				if((Integer.parseInt(a3))>=10){
					spor_destek7126586_btn_onay3.setEnabled(false);spor_destek7126586_btn_onay3.setAlpha(((float)0.4));
				}else{
					spor_destek7126586_btn_onay3.setEnabled(true);spor_destek7126586_btn_onay3.setAlpha(((float)1));}

				if((Integer.parseInt(a4))>=10){
					spor_destek7126586_btn_onay4.setEnabled(false);spor_destek7126586_btn_onay4.setAlpha(((float)0.4));
				}else{
					spor_destek7126586_btn_onay4.setEnabled(true);spor_destek7126586_btn_onay4.setAlpha(((float)1));}

				if((Integer.parseInt(a5))>=10){
					spor_destek7126586_btn_onay5.setEnabled(false);spor_destek7126586_btn_onay5.setAlpha(((float)0.4));
				}else{
					spor_destek7126586_btn_onay5.setEnabled(true);spor_destek7126586_btn_onay5.setAlpha(((float)1));}


			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}

			try {

				SpannableString spannableTitle = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_destek_info1), "#a6001a", 1.0f);
				SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.olimpiyat41781_destek_info2),"#000000", 0.8f);


				spannableTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


				spor_destek7126586_text_ust.setText(TextUtils.concat(spannableTitle));
				spor_destek7126586_text_info.setText(TextUtils.concat(spannableString1));


			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}

			try {

				// Each label shows the limit first and the stored value second. For example, a
				// stored "4" appears as "(10 / 4)".
				spor_destek7126586_text_ad1.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa1)," (10 / "+a1+")"));
				spor_destek7126586_text_ad2.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa2)," (10 / "+a2+")"));
				spor_destek7126586_text_ad3.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa3)," (10 / "+a3+")"));
				spor_destek7126586_text_ad4.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa4)," (10 / "+a4+")"));
				spor_destek7126586_text_ad5.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa5)," (10 / "+a5+")"));

				spor_destek7126586_text_fiyat1.setText(TextUtils.concat(GameUtils.formatNegativeThousands(spor_ortak_kaynak_010101[0])+" "+oyuncu_sembol));
				spor_destek7126586_text_fiyat2.setText(TextUtils.concat(GameUtils.formatNegativeThousands(spor_ortak_kaynak_010101[1])+" "+oyuncu_sembol));
				spor_destek7126586_text_fiyat3.setText(TextUtils.concat(GameUtils.formatNegativeThousands(spor_ortak_kaynak_010101[2])+" "+oyuncu_sembol));
				spor_destek7126586_text_fiyat4.setText(TextUtils.concat(GameUtils.formatNegativeThousands(spor_ortak_kaynak_010101[3])+" "+oyuncu_sembol));
				spor_destek7126586_text_fiyat5.setText(TextUtils.concat(GameUtils.formatNegativeThousands(spor_ortak_kaynak_010101[4])+" "+oyuncu_sembol));

				// The stored value is multiplied by 10 so that ten steps fill the bar. For
				// example, "4" gives a progress of 40.
				spor_destek7126586_progress1.setProgress(Integer.parseInt(a1)*10);
				spor_destek7126586_progress2.setProgress(Integer.parseInt(a2)*10);
				spor_destek7126586_progress3.setProgress(Integer.parseInt(a3)*10);
				spor_destek7126586_progress4.setProgress(Integer.parseInt(a4)*10);
				spor_destek7126586_progress5.setProgress(Integer.parseInt(a5)*10);

			}catch (Exception e){
				GameUtils.logError(e.getMessage());
			}

			// The close button gets a dismiss listener for this dialog. The five item buttons get
			// the activity, the price array and this dialog, plus the numbers passed below.
			spor_destek7126586_btn_kapat.setOnClickListener(new DismissClickListener2(2, dialog));

            spor_destek7126586_btn_onay1.setOnClickListener(new TimedActionClickListener(this, spor_ortak_kaynak_010101, dialog, 1));

            spor_destek7126586_btn_onay2.setOnClickListener(new ButtonActionListener(this, spor_ortak_kaynak_010101, dialog, 1));

            spor_destek7126586_btn_onay3.setOnClickListener(new MultiActionClickListener6(this, spor_ortak_kaynak_010101, dialog, 2));

            spor_destek7126586_btn_onay4.setOnClickListener(new ActionClickListener7(this, spor_ortak_kaynak_010101, dialog, 2));

			spor_destek7126586_btn_onay5.setOnClickListener(new ActivityButtonClickListener(this, spor_ortak_kaynak_010101, dialog, 2));




			dialog.show();

		}catch (Exception e){
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Charges costString against the stored balance and raises the "spor_egitim" value at
	 * trainingIndex by improvementValue. It then closes confirmDialog and reopens the training
	 * dialog when dialogType is 1, or the support dialog otherwise.
	 */
	public final void payForTraining(int trainingIndex, int improvementValue, String costString, Dialog confirmDialog, int dialogType) {

		try {
			SharedPreferences preferences0 = getSharedPreferences("dat2854911639623", BASE_VALUE);

			String oyuncu_toplam_para = preferences0.getString("oyuncu_toplam_para", "0");
			String spor_egitim = preferences0.getString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
			// The old value is read before any write, so the increase builds on the value
			// currently stored at that position.
			String eskideger = GameUtils.splitHash(spor_egitim, trainingIndex);

			// Both strings are parsed as long. A non-numeric balance or cost throws here, before
			// any write, so nothing is saved and only a log entry is written.
			long yenideger2 = (Long.parseLong(oyuncu_toplam_para)) - (Long.parseLong(costString));

			// The new balance must stay strictly above zero. For example, a balance of "5000000"
			// and a cost of "2429568" leave 2570432 and the purchase goes ahead, while spending
			// the exact balance leaves 0 and is refused.
			if (yenideger2 > 0) {

				// The raised value is capped at 100, then written back into the '#'-joined string
				// at the same position. For example, an old "95" with improvement 10 is stored as
				// "100".
				String spor_egitim_son = GameUtils.replaceSplitItem(trainingIndex, spor_egitim, "#", String.valueOf((Math.min(100, ((Integer.parseInt(eskideger)) + improvementValue)))));

				try {

					// apply() updates the in-memory preferences at once and saves to disk later.
					// That is why the dialog reopened at 709 or 711 already reads the new values.
					SharedPreferences.Editor editor = getSharedPreferences("dat2854911639623", BASE_VALUE).edit();
					editor.putString("spor_egitim", spor_egitim_son);
					editor.apply();

				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}

				oyuncu_toplam_para = String.valueOf(yenideger2);

				try {

					SharedPreferences.Editor editor = getSharedPreferences("dat2854911639623", BASE_VALUE).edit();
					editor.putString("oyuncu_toplam_para", oyuncu_toplam_para);
					editor.apply();

				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}

				// The old dialog is dismissed and a fresh instance is built, so its enable states,
				// labels and bars reflect the saved values.
				confirmDialog.dismiss();
				if (dialogType == 1) {
					showTrainingDialog();
				} else {
					showSupportDialog();
				}



			} else {

				// When the balance is too low, only a message is shown through GameHelper.
				// confirmDialog stays open and nothing is written.
				GameHelper messageDialog = new GameHelper(this);
				messageDialog.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);


			}
		}catch (Exception e){
			GameUtils.logError(e.getMessage());
		}
	}
}
