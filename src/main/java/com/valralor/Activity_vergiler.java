/*
 * Shows the tax screen. refreshTaxScreen reads the player's daily money, currency symbol and a
 * '#'-separated tax record from the shared preferences file. It writes a summary and prices five
 * options from taxRates, and shows the option buttons only while the record's days-left field is
 * zero or below. onClick debounces every button through one static timestamp, then either returns
 * to Activity_oyun_ekran or calls showTaxDialog with a happiness change string and a rate index.
 * The dialog recomputes the amount for that rate and passes it, the string and the dialog itself
 * to SetTaxClickListener on its apply button.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.MultiClickListener2;
import app.listeners.SetTaxClickListener;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click listener, so one onClick switch on the view id serves the back
 * button and all five option buttons.
 */
public class Activity_vergiler extends BaseActivity implements View.OnClickListener {

    // Yer tutucu anahtar baytlari !
    public static final byte[] digitCodes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	/**
	 * This is static, so the 640 ms debounce window is shared by every button and by every
	 * instance of this activity. It holds the SystemClock.elapsedRealtime value of the last
	 * accepted click and starts at 0.
	 */
	public static long lastClickTime;

	// View değișkenlerini tanimlayin !
	public TextView summaryText;
    public ImageButton backButton;
	public Button option1Button;
	public Button option2Button;
	public Button option3Button;
	public Button option4Button;
	public Button option5Button;
	
	/**
	 * These are the percentages for the five options. Index 0 to 4 matches option1Button to
	 * option5Button and the secimid passed to showTaxDialog, so reordering them changes both the
	 * button prices and the dialog amount.
	 */
	public final int[] taxRates = {27, 39, 45, 57, 91};

	/**
	 * This stays "$" until refreshTaxScreen replaces it with the stored oyuncu_sembol.
	 * showTaxDialog reads this field, not the preferences, so it depends on a refresh having run
	 * first, which onCreate does.
	 */
	public String currencySymbol = "$";

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		// Status Bar Kaldır
		final Window window = getWindow();
        // requestFeature has to run before setContentView or the platform throws. The flags hide
        // the status bar for a full-screen layout.
        window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Uygulama Dil Bilgisine Göre Ayarlama Yapin !
		final SharedPreferences demo2 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
		// The stored language code, default "en", goes through e_2.d, and the result becomes the
		// base resources' locale before the layout is inflated, so strings read afterwards use
		// that language.
		Locale myLocale = e_2.d(demo2.getString("oyun_ayar_dil", "en")) ;
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		// Layout Baglama Yapin !
		setContentView(R.layout.activity_vergiler);

		// If a view is missing, the setOnClickListener calls throw and the error is only logged.
		// refreshTaxScreen then hits the null views inside its own try, so the screen stays
		// unfilled instead of crashing.
		try {
			// View değișkenleri XML de ki yerlerine baglama yapin !
			summaryText = (TextView) findViewById(R.id.xml_vergiler_textmetin_ust);
            backButton = (ImageButton) findViewById(R.id.xml_vergiler_btnGERI);
			option1Button = (Button) findViewById(R.id.xml_vergiler_btn_sec1);
			option2Button = (Button) findViewById(R.id.xml_vergiler_btn_sec2);
			option3Button = (Button) findViewById(R.id.xml_vergiler_btn_sec3);
			option4Button = (Button) findViewById(R.id.xml_vergiler_btn_sec4);
			option5Button = (Button) findViewById(R.id.xml_vergiler_btn_sec5);

			// ClickListener Baglama Yapin !
            backButton.setOnClickListener(this);
            option1Button.setOnClickListener(this);
			option2Button.setOnClickListener(this);
			option3Button.setOnClickListener(this);
			option4Button.setOnClickListener(this);
			option5Button.setOnClickListener(this);

		} catch (final Exception e) {
            GameUtils.logError(e.getMessage());
		}

		// Aktivite açilinca Calisacak !
		refreshTaxScreen();

	}
	
	public final void showTaxDialog(final String cezaisim, final int secimid) {

		// Any failure here is logged and the dialog is never shown, for example a non-numeric
		// oyuncu_gunluk_para or a secimid outside 0 to 4.
		try {

			// Custom Alert Tanimla ve AÇ !
			final Dialog dialog = new Dialog(Activity_vergiler.this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			dialog.setContentView(R.layout.custom_teknoloji_ekran);
			dialog.setCancelable(true);  
			// requireNonNull turns a missing dialog window into an exception caught below. The
			// transparent drawable replaces the window's default background.
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

			final TextView alerttekno1 = (TextView)dialog.findViewById(R.id.cos73684tekno_te1);
			final TextView alerttekno2 = (TextView)dialog.findViewById(R.id.cos73684tekno_te2);
			final Button alertvazgec = (Button)dialog.findViewById(R.id.cos73684tekno_uygula);
            final ImageButton alertclose = (ImageButton)dialog.findViewById(R.id.cos73684tekno_kapat);

			// View değișkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !
			alerttekno1.setText(TextUtils.concat(GameUtils.makeColoredSpan(getResources().getString(R.string.vergiler).toUpperCase(), "#FDF4E3", 1f)));

			// Oyuncunun Günlük Para Bilgisini Ayarlar Oku !
			final SharedPreferences demo2 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			final String oyuncutotal = demo2.getString("oyuncu_gunluk_para", "0");

			// View değișkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !
			final long fiyatsonuc = GameUtils.percentOf(taxRates[secimid], Long.parseLong(oyuncutotal));
			
			// The amount is recomputed from taxRates[secimid] and the current daily money rather
			// than taken from the button text, so it reflects the preferences at the moment the
			// dialog opens. For example, secimid 2 uses rate 45.
			final SpannableString konser_ab1_spans = GameUtils.makeColoredSpan(getResources().getString(R.string.vergi_gelir), "#000000", 0.9f);
			final SpannableString konser_ab2_spans = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.vergi_gunluk_mutluluk), "#000000", 0.9f);
			final SpannableString konser_ab3_spans = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(fiyatsonuc)) + " " + currencySymbol, "#004d33", 0.9f);
			// cezaisim must parse as an int, and Integer.parseInt accepts the leading plus in
			// "+1". Zero or below is drawn red and positive values green, so the "0" of the second
			// option is red.
			final SpannableString konser_ab4_spans = GameUtils.makeColoredSpan(cezaisim, Integer.parseInt(cezaisim) <= 0 ? "#a02128" : "#004d33", 0.9f);
			final SpannableString konser_ab5_spans = GameUtils.makeCenteredSpan("\n\n" + getResources().getString(R.string.vergi_soru), "#000000", 1.1f);
			
			// The spans are joined as income label, amount, happiness label, happiness change,
			// then the centered question, which is not their numeric order.
			alerttekno2.setText(TextUtils.concat(konser_ab1_spans, konser_ab3_spans, konser_ab2_spans, konser_ab4_spans, konser_ab5_spans)); 

			// View değișkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !
			alertvazgec.setText(TextUtils.concat(getResources().getString(R.string.uygula)));

			// Uygula Butonuna basinca ki yapilacaklar kisimi
            alertvazgec.setOnClickListener(new SetTaxClickListener(Activity_vergiler.this, fiyatsonuc, cezaisim, dialog));
			
			// X Butonuna basinca ki yapilacaklar kisimi
            alertclose.setOnClickListener(new MultiClickListener2(2, dialog));
			
			// Acilan Dialog'u göster !
			dialog.show();   

		} catch (final Exception e) {
            GameUtils.logError(e.getMessage());
		}

	}
	
	/**
	 * The tax record, default "0#0#0", is read by position as days left, income and happiness. If
	 * the days field is not numeric, the inner try logs it and leaves the summary and button
	 * visibility untouched, but the option prices below are still computed.
	 */
	public final void refreshTaxScreen() {

		try {

			final SharedPreferences demo2 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			currencySymbol = demo2.getString("oyuncu_sembol", "$");
			final String oyuncutotal = demo2.getString("oyuncu_gunluk_para", "0");			
			final String taxInfo = demo2.getString("oyuncu_vergi", "0#0#0");
			
            final String daysLeft = GameUtils.splitHash(taxInfo, 0);
            final String taxIncome = GameUtils.splitHash(taxInfo, 1);
            final String happiness = GameUtils.splitHash(taxInfo, 2);
			
			try {
				
				// View değişkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !			
				final SpannableString ab1 = GameUtils.makeColoredSpan(getResources().getString(R.string.vergi_gelir), "#000000", 0.9f);
				final SpannableString ab2 = GameUtils.makeColoredSpan(getResources().getString(R.string.vergi_gunluk_mutluluk), "#000000", 0.9f);
				final SpannableString ab3 = GameUtils.makeColoredSpan(getResources().getString(R.string.vergi_izin), "#000000", 0.9f);
                // Income and happiness go through formatSignedThousands, while the days field is
                // shown exactly as stored.
                final SpannableString ab4 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(taxIncome) + " " + currencySymbol + "\n", "#00477e", 0.9f);
                final SpannableString ab5 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(happiness) + "\n", "#00477e", 0.9f);
                // Only one of ab6 and ab7 ends the summary: the remaining days while a tax period
                // runs, or the ready text once it has run out.
                final SpannableString ab6 = GameUtils.makeColoredSpan(daysLeft + " " + getResources().getString(R.string.sadece_gun), "#a02128", 0.9f);
                final SpannableString ab7 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_hazir) + "...", "#004d33", 0.9f);

				// Kalan Gün Yoksa Seçim Butonlarini Göster !
				if (Integer.parseInt(daysLeft) <= 0) {
					
					// Basla Butonlari Göster !
					option1Button.setVisibility(View.VISIBLE);
					option2Button.setVisibility(View.VISIBLE);
                    option3Button.setVisibility(View.VISIBLE);
                    option4Button.setVisibility(View.VISIBLE);
                    option5Button.setVisibility(View.VISIBLE);
					
					// View değişkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !	
					summaryText.setText(TextUtils.concat(ab1, ab4, ab2, ab5, ab3, ab7)); 

				} else {
					
					// Basla Butonlari Gizle !
					option1Button.setVisibility(View.INVISIBLE);
					// INVISIBLE keeps the buttons' space in the layout, unlike GONE, so the
					// summary does not move when they reappear.
					option2Button.setVisibility(View.INVISIBLE);
                    option3Button.setVisibility(View.INVISIBLE);
                    option4Button.setVisibility(View.INVISIBLE);
                    option5Button.setVisibility(View.INVISIBLE);
					
					// View değişkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !	
					summaryText.setText(TextUtils.concat(ab1, ab4, ab2, ab5, ab3, ab6)); 

				}
				
			} catch (final Exception e5) {
                GameUtils.logError(e5.getMessage());
			}

			// Vergi Seçeneklerinin Tutarlarini Hesaplar !
			final long fiyat1 = GameUtils.percentOf(taxRates[0], Long.parseLong(oyuncutotal));
			final long fiyat2 = GameUtils.percentOf(taxRates[1], Long.parseLong(oyuncutotal));
			final long fiyat3 = GameUtils.percentOf(taxRates[2], Long.parseLong(oyuncutotal));
			final long fiyat4 = GameUtils.percentOf(taxRates[3], Long.parseLong(oyuncutotal));
			final long fiyat5 = GameUtils.percentOf(taxRates[4], Long.parseLong(oyuncutotal));
			
			// View değișkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !			
			final SpannableString say1_spans = GameUtils.makeColoredSpan(getResources().getString(R.string.vergiler_isim1) + " ( " + GameUtils.formatSignedThousands(String.valueOf(fiyat1)) + " " + currencySymbol + " )", "#000000", 0.9f);
			final SpannableString say2_spans = GameUtils.makeColoredSpan(getResources().getString(R.string.vergiler_isim2) + " ( " + GameUtils.formatSignedThousands(String.valueOf(fiyat2)) + " " + currencySymbol + " )", "#000000", 0.9f);
			final SpannableString say3_spans = GameUtils.makeColoredSpan(getResources().getString(R.string.vergiler_isim3) + " ( " + GameUtils.formatSignedThousands(String.valueOf(fiyat3)) + " " + currencySymbol + " )", "#000000", 0.9f);
			final SpannableString say4_spans = GameUtils.makeColoredSpan(getResources().getString(R.string.vergiler_isim4) + " ( " + GameUtils.formatSignedThousands(String.valueOf(fiyat4)) + " " + currencySymbol + " )", "#000000", 0.9f);
			final SpannableString say5_spans = GameUtils.makeColoredSpan(getResources().getString(R.string.vergiler_isim5) + " ( " + GameUtils.formatSignedThousands(String.valueOf(fiyat5)) + " " + currencySymbol + " )", "#000000", 0.9f);
			
			option1Button.setText(TextUtils.concat(say1_spans)); 
			option2Button.setText(TextUtils.concat(say2_spans)); 
			option3Button.setText(TextUtils.concat(say3_spans)); 
			option4Button.setText(TextUtils.concat(say4_spans)); 
			option5Button.setText(TextUtils.concat(say5_spans)); 
						
		} catch (final Exception e) {
            GameUtils.logError(e.getMessage());
		}

	}
	
	@Override
	public final void onBackPressed() {


        // super.onBackPressed is not called, so back leaves through GameUtils.launchActivity to
        // Activity_oyun_ekran instead of the default handling.
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
		
	}
	
	@Override
	public void onClick(final View v) {

		// Çift Tiklamayi Önlemek Amaciyla Gerekli Temel Kodlari Ekle !
        final int viewId = v.getId();

        // Every branch repeats the same debounce: a click less than 640 ms after the last accepted
        // one returns without updating lastClickTime. For example, after an accept at 1000 ms, a
        // click at 1500 is dropped (500 < 640) and one at 1700 passes (700).
        if (viewId == R.id.xml_vergiler_btnGERI) {

            try {

                // Geçmiş Okey Ise Devam Et Degilse Geri Dön
                long mLastClickTime = SystemClock.elapsedRealtime();
                if (mLastClickTime - lastClickTime < 640) {
                    return;
                }

                // The stamp is taken before navigating, so a second tap during the transition
                // falls inside the window and is ignored.
                lastClickTime = SystemClock.elapsedRealtime();

                onBackPressed();

            } catch (final Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } else if (viewId == R.id.xml_vergiler_btn_sec1) {

            try {

                // Geçmiş Okey Ise Devam Et Degilse Geri Dön
                long mLastClickTime = SystemClock.elapsedRealtime();
                if (mLastClickTime - lastClickTime < 640) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                // The string is the happiness change shown in the dialog, and the int indexes
                // taxRates. Option 1 pairs "+1" with 27 %, and later options step down to "-3"
                // with 91 %.
                showTaxDialog("+1", 0);

            } catch (final Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } else if (viewId == R.id.xml_vergiler_btn_sec2) {

            try {

                // Geçmiş Okey Ise Devam Et Degilse Geri Dön
                long mLastClickTime = SystemClock.elapsedRealtime();
                if (mLastClickTime - lastClickTime < 640) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                showTaxDialog("0", 1);

            } catch (final Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } else if (viewId == R.id.xml_vergiler_btn_sec3) {

            try {

                // Geçmiş Okey Ise Devam Et Degilse Geri Dön
                long mLastClickTime = SystemClock.elapsedRealtime();
                if (mLastClickTime - lastClickTime < 640) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                showTaxDialog("-1", 2);

            } catch (final Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } else if (viewId == R.id.xml_vergiler_btn_sec4) {

            try {

                // Geçmiş Okey Ise Devam Et Degilse Geri Dön
                long mLastClickTime = SystemClock.elapsedRealtime();
                if (mLastClickTime - lastClickTime < 640) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                showTaxDialog("-2", 3);

            } catch (final Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } else if (viewId == R.id.xml_vergiler_btn_sec5) {

            try {

                // Geçmiş Okey Ise Devam Et Degilse Geri Dön
                long mLastClickTime = SystemClock.elapsedRealtime();
                if (mLastClickTime - lastClickTime < 640) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                showTaxDialog("-3", 4);

            } catch (final Exception e) {
                GameUtils.logError(e.getMessage());
            }

        }

	}
	
}
