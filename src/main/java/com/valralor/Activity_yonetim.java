/*
 * Runs a management screen whose state lives in the app's private SharedPreferences as
 * '#'-separated strings (yonetim_durum, yonetim_bonus) plus the numeric yonetim_seviye.
 * refreshDisplay reads those values and, through updateControls, switches between a locked view, a
 * running view with a progress bar, and a selection view where the spinner and confirm button are
 * live. The confirm button writes a new yonetim_durum record and repaints. One info button opens a
 * summary dialog of all eight spinner entries, and the bank button opens a tier dialog;
 * attemptUpgrade charges oyuncu_toplam_para and may raise yonetim_seviye. Most steps catch their
 * own exceptions and only log them.
 */
package com.valralor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MessageDialogFactory;
import app.listeners.TimedActionClickListener;
import app.listeners.ButtonActionListener;
import app.listeners.MultiActionClickListener6;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * Handles the clicks of its four image buttons itself, so all click routing goes through onClick
 * by view id.
 */
public class Activity_yonetim extends BaseActivity implements View.OnClickListener {

	/**
	 * Currency symbol placed after prices in the bank dialog; reloaded from oyuncu_sembol on each
	 * refreshDisplay, so the dialog uses the value from the latest refresh.
	 */
	public String oyuncu_sembol = "$";
	public LinearLayout canvas;
	public ImageButton geri,un1,un2,onay;
	public Spinner spin;
	public ProgressBar cubuk;
	public TextView info,detay;
	/**
	 * Time of the last accepted click from SystemClock.elapsedRealtime; being static, the 500 ms
	 * gate in onClick is shared by every instance of this activity.
	 */
	public static long iTik5 = 0;
	public static final int screenFlag = 0;

	@SuppressLint({ "ResourceAsColor", "SetTextI18n" })
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; requesting them after content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The saved language code (default "en") is applied to the base context's resources before
		// the layout is inflated, so the layout and every later getString resolve in that
		// language.
		SharedPreferences sp= getSharedPreferences("dat2854911639623", MODE_PRIVATE);
		Locale locale = e_2.d(sp.getString("oyun_ayar_dil", "en"));
		Configuration configuration = new Configuration();
		configuration.locale = locale;
		getBaseContext().getResources().updateConfiguration(configuration,
				getBaseContext().getResources().getDisplayMetrics());

		setContentView(R.layout.activity_yonetim);

		// View lookups sit in their own try block, so a failure here is logged and the spinner
		// setup and first refresh below still run, logging their own failures if a view is null.
		try {

			canvas =(LinearLayout) findViewById(R.id.yone47351864_canvas);
			info = (TextView) findViewById(R.id.yone47351864_text_info);
			detay = (TextView) findViewById(R.id.yone47351864_text_detay);
			spin = (Spinner) findViewById(R.id.yone47351864_spin);
			cubuk=(ProgressBar) findViewById(R.id.yone47351864_cubuk);
			geri = (ImageButton) findViewById(R.id.yone47351864_btn_geri);
			un1 = (ImageButton) findViewById(R.id.yone47351864_btn_un1);
			un2 = (ImageButton) findViewById(R.id.yone47351864_btn_un2);
			onay = (ImageButton) findViewById(R.id.yone47351864_btn_onay);
			geri.setOnClickListener(this);
			un1.setOnClickListener(this);
			un2.setOnClickListener(this);
			onay.setOnClickListener(this);

		}catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}

		try {

			// Spinner positions 0 to 7 follow this order, and the same position indexes
			// yonetim_bonus in refreshDisplay and COST_TABLE and PROGRESS_VALUES in onClick, so
			// this list must keep eight entries in step with those arrays.
			String[] liste = { getResources().getString(R.string.yonetim371642_ken1),
					getResources().getString(R.string.yonetim371642_ken2),
					getResources().getString(R.string.yonetim371642_ken3),
					getResources().getString(R.string.yonetim371642_ken4),
					getResources().getString(R.string.yonetim371642_ken5),
					getResources().getString(R.string.yonetim371642_ken6),
					getResources().getString(R.string.yonetim371642_ken7),
					getResources().getString(R.string.yonetim371642_ken8)};
			ArrayAdapter<String> aa;
			aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, liste);
			aa.setDropDownViewResource(R.layout.aps_spinner_gri);
			spin.setAdapter(aa);
			spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(
						AdapterView<?> parent, View view, int position, long id) {
					// Repaints on each selection so the confirm button's enabled state follows the
					// yonetim_bonus field of the newly selected position.
					refreshDisplay();
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}

		try {

			// Paints the screen once from stored state right after setup.
			refreshDisplay();

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}

	}

	/**
	 * Sets visibility and enabled state of the main controls. With durum1 true the canvas, spinner
	 * and confirm button are hidden and disabled, the bar shows progress yuzde1 and is visible
	 * only when durum2 is true, and yuzde is not read. With durum1 false everything is shown, the
	 * bar is reset to 100 and hidden, and the confirm button is enabled only when yuzde parses
	 * below 5: "4" enables it at full alpha, "5" disables it at 0.4. A non-numeric value throws,
	 * is logged, and leaves the rest of that branch unapplied.
	 */
	public static void updateControls(LinearLayout canvas, Spinner spin,
								ImageButton onay, ProgressBar cubuk,
								String yuzde1, boolean durum1, boolean durum2, String yuzde) {
		try {

			if (durum1) {
				canvas.setVisibility(View.GONE);
				spin.setVisibility(View.GONE);
				spin.setEnabled(false);
				onay.setEnabled(false);
				onay.setAlpha(0.4f);
				onay.setVisibility(View.GONE);
				cubuk.setProgress(Integer.parseInt(yuzde1));
				if(durum2) {
					cubuk.setVisibility(View.VISIBLE);
				} else {
					cubuk.setVisibility(View.GONE);
				}
			} else {
				canvas.setVisibility(View.VISIBLE);
				spin.setVisibility(View.VISIBLE);
				spin.setEnabled(true);
				if(Integer.parseInt(yuzde)>=5) {
					onay.setEnabled(false);
					onay.setAlpha(0.4f);
				} else {
					onay.setEnabled(true);
					onay.setAlpha(1.0f);
				}
				onay.setVisibility(View.VISIBLE);
				cubuk.setProgress(100);
				cubuk.setVisibility(View.GONE);
			}

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

	/**
	 * Rebuilds both text views and the control state from stored preferences. The yonetim_durum
	 * fields read are 0, 1, 2, 5 and 6, matching what the confirm button writes; field 2 also
	 * picks which yonetim_bonus field becomes miktarA. Branch order: a level of 50 or below locks
	 * the screen; else a positive field 0 shows a locked view with that number; else field 1 equal
	 * to "1" shows the running view with the bar; otherwise the selection view is shown.
	 */
	@SuppressLint("ResourceAsColor")
	public final void refreshDisplay() {

		try {

			// With the defaults (level "100", ten zero fields, eight zero bonus fields) the trace
			// is 100 > 50, field 0 not positive, field 1 not "1", so the selection view shows and
			// bonus "0" < 5 enables the confirm button.
			SharedPreferences sp= getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			oyuncu_sembol=sp.getString("oyuncu_sembol", "$");
			String yonetim_seviye = sp.getString("yonetim_seviye", "100");
			String yonetim_durum = sp.getString("yonetim_durum", "0#0#0#0#0#0#0#0#0#0");
			String yonetim_bonus = sp.getString("yonetim_bonus", "0#0#0#0#0#0#0#0");

			// The info text and the detail/control section have separate try blocks so a failure
			// in one still lets the other update.
			try {

				Spannable txt_ya2;
				Spannable txt_ya3;
				Spannable txt_ya4;
				Spannable txt_ya5;
				String yazi2=getResources().getString(R.string.yonetim371642_infa2);
				String yazi3=getResources().getString(R.string.yonetim371642_infa3);
				String yazi4=getResources().getString(R.string.yonetim371642_infa4);
				String yazi5=getResources().getString(R.string.yonetim371642_infa5);
				txt_ya2 = GameUtils.makeColoredSpan("• "+yazi2+"\n", "#000000", 0.9f);
				txt_ya3 = GameUtils.makeColoredSpan("• "+yazi3+"\n", "#000000", 0.9f);
				txt_ya4 = GameUtils.makeColoredSpan("• "+yazi4+"\n", "#000000", 0.9f);
				txt_ya5 = GameUtils.makeColoredSpan("• "+yazi5, "#000000", 0.9f);
				// The level follows a percent sign, e.g. stored "100" becomes "%100".
				Spannable puan = GameUtils.makeColoredSpan("%" + yonetim_seviye, "#633517", 0.9f);
				info.setText(TextUtils.concat(txt_ya2,txt_ya3,txt_ya4,txt_ya5,puan));

			} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
			}

			try {

				// A non-numeric stored level throws here and is logged, leaving controls and
				// detail text as they were.
				if (Integer.parseInt(yonetim_seviye) > 50) {

					String durum_xObj = GameUtils.splitHash(yonetim_durum,0);
					String durum_xSonuc = GameUtils.splitHash(yonetim_durum,1);
					String durum_xKen = GameUtils.splitHash(yonetim_durum,2);
					String durum_xYuzde = GameUtils.splitHash(yonetim_durum,5);
					String durum_xSeviye = GameUtils.splitHash(yonetim_durum,6);
					// Field 2 selects the yonetim_bonus field; with the default record it is "0",
					// so the first bonus field is read.
					String miktarA = GameUtils.splitHash(yonetim_bonus,Integer.parseInt(durum_xKen));

					//ken aktif ise >
					if (Integer.parseInt(durum_xObj)>0) {

						//controls güncelle
						updateControls(canvas,spin,onay,cubuk,"55",true,false,"10");

						// The call above hides every control: "55" only sets the hidden bar's
						// progress and "10" is not read, because durum1 is true and durum2 false.
						Spannable z5,z6,z7;
						String yazi5= getResources().getString(R.string.yonetim371642_kalan1);
						String yazi6= getResources().getString(R.string.yonetim371642_kalan2);
						String yazi7= getResources().getString(R.string.sadece_gun);

						z5 = GameUtils.makeColoredSpan(yazi5+"\n", "#000000", 1.1f);
						z6 = GameUtils.makeColoredSpan(yazi6, "#000000", 1.1f);
						// Field 0 is printed as stored, followed by a space and the sadece_gun
						// text, all in red.
						z7 = GameUtils.makeColoredSpan(durum_xObj+" "+yazi7, "#a02128", 1.1f);
						detay.setText(TextUtils.concat(z5,z6,z7));

					} else {

						//fanatik durum
						if(durum_xSonuc.equals("1")) {

                            //controls güncelle
                            updateControls(canvas,spin,onay,cubuk,
                                    durum_xYuzde,true,true,miktarA);

                            // Here updateControls gets field 5 as the bar's progress with the bar
                            // visible, so right after a confirm the bar starts at the value
                            // randomInRange(1, 2) wrote there.
                            Spannable z6,z8,z9,z10,z11,z12;
							String yazi5= getResources().getString(R.string.yonetim371642_fan1);
							String yazi6= getResources().getString(R.string.turist72751_a2);
							String yazi7= getResources().getString(R.string.yonetim371642_fan2);
							String z = new GameHelper(Activity_yonetim.this).getManagementName(durum_xKen);
							z8 = GameUtils.makeColoredSpan(yazi5, "#000000", 1.1f);
							z9 = GameUtils.makeColoredSpan(z+"\n", "#154889", 1.1f);
							z10 = GameUtils.makeColoredSpan(yazi6, "#000000", 1.1f);
							z11 = GameUtils.makeColoredSpan("%"+durum_xSeviye+"\n", "#a02128", 1.1f);
							z12 = GameUtils.makeColoredSpan(yazi7, "#000000", 1.1f);
							z6 = GameUtils.makeColoredSpan("%"+durum_xYuzde, "#317f43", 1.1f);
							Spannable z14 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_bekle), "#a02128", 1.1f);

							// For field 5 below 100, e.g. 40, the text ends with "%" plus field 6,
							// the fan2 text and "%40" in green; at 100 or more those three parts
							// give way to the bekle text in red.
							if (Integer.parseInt(durum_xYuzde)<100) {
								detay.setText(TextUtils.concat(z8,z9,z10,z11,z12,z6));
							} else {
								detay.setText(TextUtils.concat(z8,z9,z10,z14));
							}

						} else {

							//controls güncelle
							String arn1=GameUtils.splitHash(yonetim_bonus,spin.getSelectedItemPosition());
							// The bonus field at the current spinner position decides the confirm
							// button, enabled below 5 and disabled from 5; durum_xYuzde is passed
							// but not read because durum1 is false.
							updateControls(canvas,spin,onay,cubuk,durum_xYuzde,false,false,arn1);

							Spannable z5;
							String yazi5= getResources().getString(R.string.yonetim371642_za1);
							z5 = GameUtils.makeColoredSpan(yazi5, "#000000", 1.1f);
							detay.setText(TextUtils.concat(z5));
						//if : fanatik durum
						}
					//if : ken aktif
					}
				} else {

					//controls güncelle
					updateControls(canvas,spin,onay,cubuk,"55",true,false,"10");

					//seviye yeterli değil
					Spannable z5, z6;
					// Levels of 50 or below hide every control, as in the positive-field-0 case,
					// and show the two hata texts in red.
					String yazi5 = getResources().getString(R.string.yonetim371642_hata1);
					String yazi6 = getResources().getString(R.string.yonetim371642_hata2);
					z5 = GameUtils.makeColoredSpan(yazi5 + "\n", "#a02128", 1.1f);
					z6 = GameUtils.makeColoredSpan(yazi6, "#a02128", 1.1f);
					detay.setText(TextUtils.concat(z5, z6));
				}

			} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
			}

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}

	}

	@Override
	public final void onBackPressed() {
		try {
			// Goes to Activity_oyun_ekran through GameUtils.launchActivity instead of the default
			// back handling; super is not called, so this method itself does not finish the
			// activity. The geri button also routes here.
			GameUtils.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		// Drops any click within 500 ms of the last accepted one: taps at 1000 ms and 1300 ms
		// leave the second ignored with iTik5 still 1000, and a tap at 1600 ms passes. The
		// timestamp is taken before the id check, so any button restarts the window.
		if ((SystemClock.elapsedRealtime()-iTik5)<500){
			return;
		}
		iTik5 = SystemClock.elapsedRealtime();

		//Geri
		if ((v.getId() == R.id.yone47351864_btn_geri)) {

			onBackPressed();

		//Bilgi
		} else if ((v.getId() == R.id.yone47351864_btn_un1)) {

			try {

				// Colours and relative sizes for the dialog: col3 for entry names, col2 at 0.70
				// for the level tag, col1 for descriptions and stats.
				final String NEW_LINE = "\n";
				final String col1 = "#000000";
				final String col2 = "#004d33";
				final String col3 = "#154889";
				final float px2 = 0.90f;
				final float px3 = 0.70f;

				SharedPreferences sp= getSharedPreferences("dat2854911639623", MODE_PRIVATE);
				String yonetim_bonus = sp.getString("yonetim_bonus", "0#0#0#0#0#0#0#0");

				SpannableString za3 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.yonetim371642_za3)
						+ NEW_LINE, col1, 0.80f);
				SpannableString za4 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.yonetim371642_za4)
						+ NEW_LINE + NEW_LINE, col1, 0.80f);

				// One GameHelper supplies the stats line for every entry; getFormattedStat is
				// called with 2 and the entry number 1 to 8.
				GameHelper md = new GameHelper(Activity_yonetim.this);

				// Ken 1
				SpannableString ken1 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_ken1), col3, px2);
				// Each level tag shows the yonetim_bonus field at the entry's index 0 to 7, the
				// same index the spinner position uses, so bonus "3#0#..." puts 3 after the
				// invest_seviye text for the first entry.
				SpannableString a1 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.invest_seviye) +
						GameUtils.splitHash(yonetim_bonus, 0) + " )", col2, px3);
				SpannableString dee1 = GameUtils.makeColoredSpan(NEW_LINE + getResources().getString(R.string.yonetim371642_de1) + NEW_LINE, col1, px2);
				SpannableString busi1 = GameUtils.makeColoredSpan(md.getFormattedStat(2, 1) + NEW_LINE + NEW_LINE , col1, px2);

				// Ken 2
				SpannableString ken2 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_ken2), col3, px2);
				SpannableString a2 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.invest_seviye) +
						GameUtils.splitHash(yonetim_bonus, 1) + " )", col2, px3);
				SpannableString dee2 = GameUtils.makeColoredSpan(NEW_LINE + getResources().getString(R.string.yonetim371642_de2) + NEW_LINE, col1, px2);
				SpannableString busi2 = GameUtils.makeColoredSpan(md.getFormattedStat(2, 2) + NEW_LINE + NEW_LINE , col1, px2);

				// Ken 3
				SpannableString ken3 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_ken3), col3, px2);
				SpannableString a3 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.invest_seviye) +
						GameUtils.splitHash(yonetim_bonus, 2) + " )", col2, px3);
				SpannableString dee3 = GameUtils.makeColoredSpan(NEW_LINE + getResources().getString(R.string.yonetim371642_de3) + NEW_LINE, col1, px2);
				SpannableString busi3 = GameUtils.makeColoredSpan(md.getFormattedStat(2, 3) + NEW_LINE + NEW_LINE , col1, px2);

				// Ken 4
				SpannableString ken4 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_ken4), col3, px2);
				SpannableString a4 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.invest_seviye) +
						GameUtils.splitHash(yonetim_bonus, 3) + " )", col2, px3);
				SpannableString dee4 = GameUtils.makeColoredSpan(NEW_LINE + getResources().getString(R.string.yonetim371642_de4) + NEW_LINE, col1, px2);
				SpannableString busi4 = GameUtils.makeColoredSpan(md.getFormattedStat(2, 4) + NEW_LINE + NEW_LINE , col1, px2);

				// Ken 5
				SpannableString ken5 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_ken5), col3, px2);
				SpannableString a5 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.invest_seviye) +
						GameUtils.splitHash(yonetim_bonus, 4) + " )", col2, px3);
				SpannableString dee5 = GameUtils.makeColoredSpan(NEW_LINE + getResources().getString(R.string.yonetim371642_de5) + NEW_LINE, col1, px2);
				SpannableString busi5 = GameUtils.makeColoredSpan(md.getFormattedStat(2, 5) + NEW_LINE + NEW_LINE , col1, px2);

				// Ken 6
				SpannableString ken6 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_ken6), col3, px2);
				SpannableString a6 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.invest_seviye) +
						GameUtils.splitHash(yonetim_bonus, 5) + " )", col2, px3);
				SpannableString dee6 = GameUtils.makeColoredSpan(NEW_LINE + getResources().getString(R.string.yonetim371642_de6) + NEW_LINE, col1, px2);
				SpannableString busi6 = GameUtils.makeColoredSpan(md.getFormattedStat(2, 6) + NEW_LINE + NEW_LINE , col1, px2);

				// Ken 7
				SpannableString ken7 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_ken7), col3, px2);
				SpannableString a7 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.invest_seviye) +
						GameUtils.splitHash(yonetim_bonus, 6) + " )", col2, px3);
				SpannableString dee7 = GameUtils.makeColoredSpan(NEW_LINE + getResources().getString(R.string.yonetim371642_de7) + NEW_LINE, col1, px2);
				SpannableString busi7 = GameUtils.makeColoredSpan(md.getFormattedStat(2, 7) + NEW_LINE + NEW_LINE , col1, px2);

				// Ken 8
				SpannableString ken8 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_ken8), col3, px2);
				SpannableString a8 = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.invest_seviye) +
						GameUtils.splitHash(yonetim_bonus, 7) + " )", col2, px3);
				SpannableString dee8 = GameUtils.makeColoredSpan(NEW_LINE + getResources().getString(R.string.yonetim371642_de8) + NEW_LINE, col1, px2);
				// The last stats span has no trailing blank lines because nothing follows it.
				SpannableString busi8 = GameUtils.makeColoredSpan(md.getFormattedStat(2, 8), col1, px2);

				// The array order is the display order: the two bullet lines, then for each of the
				// eight entries its name, level tag, description and stats, 34 spans in all.
				new MessageDialogFactory(this, Activity_yonetim.this.getResources())
						.showWhiteMessage(
						true, getResources().getString(R.string.yonetim371642_za2),
						new SpannableString[] { za3, za4,
								ken1, a1, dee1, busi1,
								ken2, a2, dee2, busi2,
								ken3, a3, dee3, busi3,
								ken4, a4, dee4, busi4,
								ken5, a5, dee5, busi5,
								ken6, a6, dee6, busi6,
								ken7, a7, dee7, busi7,
								ken8, a8, dee8, busi8 },
						R.drawable.vektor_guncelleme
				);

			} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
			}

	    //Bankaya git
		} else if ((v.getId() == R.id.yone47351864_btn_un2)) {

			showBankDialog();

		//Onay butonu
		} else if ((v.getId() == R.id.yone47351864_btn_onay)) {

			try {

				// Both tables are indexed by spinner position and need one entry per spinner item;
				// position 2 writes 30 to field 3 and 47 to field 4.
				final int[] COST_TABLE = { 37, 17, 30, 47, 20, 35, 50, 35 };
				final int[] PROGRESS_VALUES = { 60, 33, 47, 64, 51, 60, 75, 63 };
				final int currentSelection = spin.getSelectedItemPosition();

				SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
				String managerStatus = sp.getString("yonetim_durum", "0#0#0#0#0#0#0#0#0#0");

				int remainingMinutes = COST_TABLE[currentSelection];

				// Each replaceSplitItem call rewrites one '#'-field of the previous result, and
				// only fields 0 to 6 are written here. Field 0 set to "0" and field 1 set to "1"
				// are what route refreshDisplay into the running view.
				String duzenlenmis2 = GameUtils.replaceSplitItem(0, managerStatus, "#", "0");
				String duzenlenmis3 = GameUtils.replaceSplitItem(1, duzenlenmis2, "#", "1");
				String duzenlenmis4 = GameUtils.replaceSplitItem(2, duzenlenmis3, "#", String.valueOf(currentSelection));
				String duzenlenmis5 = GameUtils.replaceSplitItem(3, duzenlenmis4, "#", String.valueOf(remainingMinutes));
				String duzenlenmis6 = GameUtils.replaceSplitItem(4, duzenlenmis5, "#", String.valueOf(PROGRESS_VALUES[currentSelection]));
				// Field 5, from randomInRange(1, 2), becomes the bar's progress; field 6, from
				// randomInRange(45, 75), is the "%" figure shown in the running view.
				String duzenlenmis7 = GameUtils.replaceSplitItem(5, duzenlenmis6, "#", String.valueOf(GameUtils.randomInRange(1, 2)));
				String duzenlenmis8 = GameUtils.replaceSplitItem(6, duzenlenmis7, "#", String.valueOf(GameUtils.randomInRange(45, 75)));

				GameHelper md = new GameHelper(this);
				// refreshDisplay reads yonetim_durum from preferences, so it runs after this save
				// to pick up the new record.
				md.saveString("yonetim_durum", duzenlenmis8);
				md.showMessageToast(getResources().getString(R.string.yonetim371642_fan3), true);
				refreshDisplay();

			} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
			}

		}
	}

	/**
	 * Builds a full-screen dialog with three paid tiers; the layout's fourth and fifth buttons are
	 * hidden and disabled. At level 100 or more the tier buttons show only their names and are
	 * disabled at 0.4 alpha; below that each shows a level gain and a red price. The dialog and
	 * TIER_PRICES go to each tier's listener, so shown prices and the listeners' prices come from
	 * one array.
	 */
	public final void showBankDialog() {
		try {

			final String[] TIER_PRICES = { "20000000", "40000000", "60000000" };
			Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_kurulus_banka);
			dialog.setCancelable(true);
			// A null window throws here and the outer catch logs it, so the dialog is not shown.
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			TextView lblTitle = (TextView) dialog.findViewById(R.id.custom_kuru_banka45189_ust);
			Button btnTier1 = (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn1);
			Button btnTier2 = (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn2);
			Button btnTier3 = (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn3);
			Button btnUnused1 = (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn4);
			Button btnUnused2 = (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn5);

			btnUnused1.setEnabled(false);
			btnUnused1.setVisibility(View.GONE);
			btnUnused2.setEnabled(false);
			btnUnused2.setVisibility(View.GONE);

			try {
				lblTitle.setText(TextUtils.concat(
						GameUtils.makeColoredSpan(
								getResources().getString(R.string.yonetim371642_pen_info), "#000000", 0.90f)
				));

				String currentLevelValue = getSharedPreferences("dat2854911639623", MODE_PRIVATE)
						.getString("yonetim_seviye", "100");

				SpannableString tier1 = GameUtils.makeColoredSpan(
						getResources().getString(R.string.yonetim371642_pen_a1), "#000000", 0.90f);
				SpannableString tier2 = GameUtils.makeColoredSpan(
						getResources().getString(R.string.yonetim371642_pen_a2), "#000000", 0.90f);
				SpannableString tier3 = GameUtils.makeColoredSpan(
						getResources().getString(R.string.yonetim371642_pen_a3), "#000000", 0.90f);

				if (Integer.parseInt(currentLevelValue) >= 100) {
					btnTier1.setText(TextUtils.concat(tier1));
					btnTier2.setText(TextUtils.concat(tier2));
					btnTier3.setText(TextUtils.concat(tier3));
					btnTier1.setEnabled(false);
					btnTier1.setAlpha(0.4f);
					btnTier2.setEnabled(false);
					btnTier2.setAlpha(0.4f);
					btnTier3.setEnabled(false);
					btnTier3.setAlpha(0.4f);
				} else {

					// Tier 1 reads the pen_a1 text, " ( +4 )" and a line with "-", the
					// formatThousands form of 20000000 and oyuncu_sembol; tiers 2 and 3 follow
					// with +8 and +12.
					SpannableString tier1Suffix = GameUtils.makeColoredSpan(" ( +4 )\n", "#000000", 0.90f);
					SpannableString tier2Suffix = GameUtils.makeColoredSpan(" ( +8 )\n", "#000000", 0.90f);
					SpannableString tier3Suffix = GameUtils.makeColoredSpan(" ( +12 )\n", "#000000", 0.90f);

					SpannableString priceTag1 = GameUtils.makeColoredSpan(
							"-" + GameUtils.formatThousands(TIER_PRICES[0]) + " " + oyuncu_sembol, "#a6001a", 0.90f);
					SpannableString priceTag2 = GameUtils.makeColoredSpan(
							"-" + GameUtils.formatThousands(TIER_PRICES[1]) + " " + oyuncu_sembol, "#a6001a", 0.90f);
					SpannableString priceTag3 = GameUtils.makeColoredSpan(
							"-" + GameUtils.formatThousands(TIER_PRICES[2]) + " " + oyuncu_sembol, "#a6001a", 0.90f);

					btnTier1.setText(TextUtils.concat(tier1, tier1Suffix, priceTag1));
					btnTier2.setText(TextUtils.concat(tier2, tier2Suffix, priceTag2));
					btnTier3.setText(TextUtils.concat(tier3, tier3Suffix, priceTag3));
				}

			} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
			}

			// Listeners are attached even when the tiers were disabled above; disabled buttons
			// deliver no clicks.
			btnTier1.setOnClickListener(new TimedActionClickListener(this, dialog, TIER_PRICES, 2));
			btnTier2.setOnClickListener(new ButtonActionListener(this, dialog, TIER_PRICES, 2));
			btnTier3.setOnClickListener(new MultiActionClickListener6(this, dialog, TIER_PRICES, 3));

			dialog.show();

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

	/**
	 * Charges cost from oyuncu_toplam_para and rolls for a level gain. The charge goes through
	 * only when the balance left is above zero: 25000000 against 20000000 leaves 5000000 and
	 * proceeds, while exactly 20000000 leaves 0, shows yetersiz_bakiye and keeps the dialog open.
	 * Once charged, the money is spent whether or not randomInRange(1, 100) is at most threshold;
	 * success adds levelBonus capped at 100, e.g. 97 + 4 gives 100, then refreshes. Either roll
	 * outcome dismisses the dialog.
	 */
	public final void attemptUpgrade(Dialog dialog, String cost, int levelBonus, int threshold) {
		try {

			GameHelper messageDialog = new GameHelper(this);
			SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			String availableFunds = cost;
			String currentLevel = sp.getString("yonetim_seviye", "100");
			// Parsed as long so balances beyond int range work; a non-numeric balance or cost
			// throws and is logged with nothing saved.
			long currentMoney = Long.parseLong(sp.getString("oyuncu_toplam_para", "0"));

			long remainingMoney = currentMoney - Long.parseLong(availableFunds);

			if (remainingMoney > 0) {
				messageDialog.saveString("oyuncu_toplam_para", String.valueOf(remainingMoney));
				boolean isSuccessful = GameUtils.randomInRange(1, 100) <= threshold;

				if (isSuccessful) {
					int newLevel = Math.min(100, Integer.parseInt(currentLevel) + levelBonus);
					messageDialog.saveString("yonetim_seviye", String.valueOf(newLevel));
					messageDialog.showMessageToast(getResources().getString(
							R.string.yonetim371642_pen_h1) + "\n( +" + levelBonus + " )", true);
					refreshDisplay();

				} else {
					messageDialog.showMessageToast(getResources().getString(
							R.string.yonetim371642_pen_h2), false);
				}
				dialog.dismiss();

			} else {
				messageDialog.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
			}

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

}
