package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import app.listeners.FilterClickListener;
import app.listeners.InfoClickListener;
import app.listeners.ToggleOrMapClickListener;
import app.listeners.CountryPurchaseListener;
import app.listeners.ResetCountryClickListener;
import app.listeners.GameUtils;
import app.listeners.ParliamentVoteClickListener;
import app.listeners.DismissClickListener3;
import app.listeners.DialogDismissClickListener2;
import app.listeners.ToolbarClickListener;
import app.listeners.GameScreenClickListener;
import app.listeners.GameScreenRefreshListener;
import app.listeners.ActionClickListener8;
import app.listeners.CityPanelListener;
import app.listeners.CityPanelAltListener;
import app.listeners.NavigationListener;
import app.listeners.BoardRefreshClickListener;

import com.bumptech.glide.n_2;

import e.g_2;

import v2.a_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import p2.d_2;

/**
 * Main game screen. Most toolbar buttons send their clicks to this activity's own onClick, and the
 * activity also builds the unit and puppet-state dialogs.
 */
public class Activity_oyun_ekran extends g_2 implements View.OnClickListener {

	/**
	 * Appended after the price shown in the puppet offer dialog.
	 */
	public String currencySymbol = "$";

	public Button xmlBirimAl;
	public Button xmlEkonomi;
	public Button xmlArastirma;
	public Button xmlHukumet;
	public Button xmlGuvenlik;
	public Button xmlVersiyonPre;
	public Button xmlUlkeler;
	public Button xmlAjanMerkez;

	public ImageButton xmlMagaza;
	public ImageButton xmlVideo;
	public ImageButton xmlDevlet1;
	public ImageButton xmlDevlet2;
	public ImageButton xmlRaporlar;
	public ImageButton xmlPuanlar;
	public ImageButton xmlGorevler;
	public ImageButton xmlAyarlar;
	public ImageButton xmlHbr;
	public ImageButton xmlWorld;
	public ImageButton xmlIzinler;
	public ImageButton xmlBitir;

	public ImageButton xmlOtomatik;
	public ArrayList primaryItems;
	public ArrayList secondaryItems;

	public Handler handler;

	// ---------------------------------------------------------------------------
	// Birim (UNIT) dialog
	// ---------------------------------------------------------------------------

	public final void showUnitPopup() {
		// Opens the unit dialog. Any failure here is only logged, so the dialog simply does not
		// appear. Auto-continue is stopped first so the game does not advance while the dialog is
		// open.
		try {
			// otomatik devami durdur
			stopAutoContinue();

			// POPUP PENCERE OLUSTUR
			Dialog xmlDialog1 = new Dialog(this, R.style.Tema_Tam_Ekran);

			// BASLIK 0 Yap (Sifir)
			xmlDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// DISARI TIKLAYINCA KAPAT AYARI
			xmlDialog1.setCancelable(true);

			// XML AYARLAR
			xmlDialog1.setContentView(R.layout.popup_harekat_main);

			// SAYDAMLASTIR
			Objects.requireNonNull(xmlDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// * XML ELEMANLARI
			ImageButton xmlBirimBilgi = xmlDialog1.findViewById(R.id.birim417522567_btn_bilgi);
			ImageButton xmlBirimGit = xmlDialog1.findViewById(R.id.birim417522567_btn_git);
			ImageButton xmlBirimKapat = xmlDialog1.findViewById(R.id.birim417522567_btn_kapat);
			ImageButton xmlBirimBolge1 = xmlDialog1.findViewById(R.id.birim417522567_btn_sadece0);
			ImageButton xmlBirimBolge2 = xmlDialog1.findViewById(R.id.birim417522567_btn_sadece1);
			ImageButton xmlBirimBolge3 = xmlDialog1.findViewById(R.id.birim417522567_btn_sadece2);
			ImageButton xmlBirimBolge4 = xmlDialog1.findViewById(R.id.birim417522567_btn_sadece3);
			ImageButton xmlBirimOzel1 = xmlDialog1.findViewById(R.id.birim417522567_btn_kutu1);
			ImageButton xmlBirimOzel2 = xmlDialog1.findViewById(R.id.birim417522567_btn_kutu2);
			ImageButton xmlBirimOzel3 = xmlDialog1.findViewById(R.id.birim417522567_btn_kutu3);
			ImageButton xmlBirimOzel4 = xmlDialog1.findViewById(R.id.birim417522567_btn_kutu4);
			TextView xmlBirimCinsi = xmlDialog1.findViewById(R.id.birim417522567_label);
			TextView xmlBirimTuru = xmlDialog1.findViewById(R.id.birim417522567_alt);
			ImageView xmlBirimBayrak = xmlDialog1.findViewById(R.id.birim417522567_foto);
			Spinner xmlBirimSpinner = xmlDialog1.findViewById(R.id.birim417522567_spin);
			LinearLayout xmlBirimBilgiPanel = xmlDialog1.findViewById(R.id.birim417522567_son_out);
			// Order is the four region buttons, then the four special buttons. Every region
			// listener below receives this same array, so keep the order when adding or moving
			// buttons.
			ImageButton[] xmlBirimButonlar = {xmlBirimBolge1, xmlBirimBolge2, xmlBirimBolge3, xmlBirimBolge4,
					xmlBirimOzel1, xmlBirimOzel2, xmlBirimOzel3, xmlBirimOzel4};

			// * SPINNER DOLDUR
			try {
				// The stored favourite must parse as an int, with "0" when it is absent. A
				// non-numeric value skips filling the spinner, but the dialog is still shown
				// because this catch is local.
				int secDevlet = Integer.parseInt(getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString("dunya_favori", "0"));
				populateFilteredSpinner(secDevlet, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
						xmlBirimBilgiPanel, xmlBirimGit);
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			// * HARITALARA RESIM YUKLE
			try {
				// * BOLGE HARITALARINA RESIM YUKLE
				((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.harita_beyaz1).z(d_2.b())
						.e(R.drawable.resim_hata)).v(xmlBirimBolge1);

				((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.harita_beyaz2).z(d_2.b())
						.e(R.drawable.resim_hata)).v(xmlBirimBolge2);

				((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.harita_beyaz3).z(d_2.b())
						.e(R.drawable.resim_hata)).v(xmlBirimBolge3);

				((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.harita_beyaz4).z(d_2.b())
						.e(R.drawable.resim_hata)).v(xmlBirimBolge4);

				// * BAYRAK, ALT BAYRAK VB RESIM YUKLE
				((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.favori).z(d_2.b())
						.e(R.drawable.resim_hata)).v(xmlBirimOzel1);

				((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.rees_birlik_nato).z(d_2.b())
						.e(R.drawable.resim_hata)).v(xmlBirimOzel2);

				((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.rees_birlik_sangay).z(d_2.b())
						.e(R.drawable.resim_hata)).v(xmlBirimOzel3);

				new Activity_kurulus_ekran();
				a_2 ozel4Istek;
				// The fourth special button uses a custom image only when setting 999 is "OZEL".
				// In that case field 10 of setting 1 names the drawable suffix; otherwise the
				// fixed atlas image is used.
				if (Activity_kurulus_ekran.getFoundationPref(this, 999).equals("OZEL")) {
					String alt = Activity_kurulus_ekran.getFoundationPref(this, 1);
					// getIdentifier returns 0 when no drawable of that name exists.
					int altGorsel = getResources().getIdentifier("rees_birlik_edit" + GameUtils.splitHash(alt, 10), "drawable", getPackageName());
					ozel4Istek = com.bumptech.glide.b_2.c(this).c(this).l(altGorsel).z(d_2.b())
							.e(R.drawable.resim_hata);
				} else {
					ozel4Istek = com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.atlas_alt).z(d_2.b())
							.e(R.drawable.resim_hata);
				}
				((n_2) ozel4Istek).v(xmlBirimOzel4);

			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			// * BIRIM BILGI EKRANI
			xmlBirimBilgi.setOnClickListener(new ActionClickListener8(2, this));

			// * HAREKAT VER
			xmlBirimGit.setOnClickListener(new NavigationListener(this, xmlDialog1, 1));

			// * POPUP PENCEREYI KAPAT
			xmlBirimKapat.setOnClickListener(new DialogDismissClickListener2(xmlDialog1, 2));

			// * SECILEN BOLGEYE HAREKAT ET (BOLGE0)
			xmlBirimBolge1.setOnClickListener(new ParliamentVoteClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit, 1));

			// * SECILEN BOLGEYE HAREKAT ET (BOLGE1)
			xmlBirimBolge2.setOnClickListener(new GameScreenClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (BOLGE2)
			xmlBirimBolge3.setOnClickListener(new GameScreenRefreshListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (BOLGE3)
			xmlBirimBolge4.setOnClickListener(new CityPanelListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (OZEL1)
			xmlBirimOzel1.setOnClickListener(new CityPanelAltListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (OZEL2)
			xmlBirimOzel2.setOnClickListener(new BoardRefreshClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (OZEL3)
			xmlBirimOzel3.setOnClickListener(new FilterClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (OZEL4)
			xmlBirimOzel4.setOnClickListener(new ToolbarClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// POPUP CUSTOM PACENEYI GOSTER
			xmlDialog1.show();
		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

	// ---------------------------------------------------------------------------
	// Puppet (kukla devlet) talebi
	// ---------------------------------------------------------------------------

	public final void showPuppetDialog() {
		// Shows a puppet-state offer on a random roll. It returns without any UI when the roll
		// fails, when no state qualifies, or when an exception occurs.
		try {
			// * Kukla diyalogu gosterme ihtimali (Yuzde:18)
			int g1 = GameUtils.randomInRange(1, 100);
			// Only rolls of 83 through 100 continue. With inclusive bounds, that is 18 of 100
			// outcomes; raising 82 lowers the chance.
			if (g1 <= 82)
				return;

			// Holds slot numbers (1 to 100) of the qualifying states, not list indexes.
			ArrayList<Integer> ebbzKolon = new ArrayList<>();
			int ebbzUretimKisi = 0;

			SharedPreferences kkMemory566 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);

			// * Kukla devlet var mi kontrol et
			for (int x = 1; x <= 100; x++) {

				String ulke4753 = kkMemory566.getString("oyunULKE" + x, ""); // ulke bilgisi
				String ulke4753tur = GameUtils.splitHash(ulke4753, 10); // turu
				String ulke4753oran = GameUtils.splitHash(ulke4753, 13); // yuzdesi
				String ulke4753iliski = GameUtils.splitHash(ulke4753, 24); // iliski temeli

				String ulke4753iliskit = GameUtils.splitDash(ulke4753iliski, 0); // 1 veya 0 iliski var mi yok mu
				String ulke4753siniri = GameUtils.splitDash(ulke4753iliski, 3); // Siniri kac yuzde elinde MAX 100?

				// A slot qualifies only if it is AI-controlled, its share field is not the exact
				// string "100", its relation flag is "1", and its border share is below 100.
				if (ulke4753tur.equals("YAPAYZEKA")) {
					if (!ulke4753oran.equals("100")) {
						if (ulke4753iliskit.equals("1")) // yapay zeka ile ilgili bir seyler var mi
							if (Integer.parseInt(ulke4753siniri) < 100) {
								ebbzKolon.add(x); // kolona yapay zeka eklenir
							}
					}
				}
			}

			if (ebbzKolon.size() <= 0)
				return;

			// Picks a 1-based position and converts it to a 0-based index. For example, 3
			// candidates and a roll of 2 give index 1, the second slot found. The variable then
			// holds a slot number, not a position.
			ebbzUretimKisi = GameUtils.randomInRange(1, ebbzKolon.size());

			ebbzUretimKisi = ebbzKolon.get((ebbzUretimKisi - 1)); // rastgele secilen bir yapay zeka trn bilgisi (ulke4753 bilgisi)

			// * DIYALOG ALIN !
			try {
				// otomatik devami durdur
				stopAutoContinue();

				// * Cerceve olustur
				Dialog xmlDialogKukla = new Dialog(this, R.style.Tema_Tam_Ekran);

				// * Yeni cerceveye layout ata
				xmlDialogKukla.requestWindowFeature(Window.FEATURE_NO_TITLE); // baslik yapma (0)
				xmlDialogKukla.setContentView(R.layout.custom_kukla_devlet2);
				xmlDialogKukla.setCancelable(false); // custom pencerenin disina tiklaninca kapatma

				// ** Saydamlastir
				Objects.requireNonNull(xmlDialogKukla.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				// * XML ELEMANLARI
				ImageView xmlBayrakA = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_pp_devlet);
				ImageView xmlBayrakB = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_pp_talep);
				TextView xmlDevlet = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_ust);
				TextView xmlTalep = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_detay);
				Button xmlKabul = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_kabul);
				Button xmlRed = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_red);
				Button xmlKapat = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_son);

				// * SABITLER
				String keyhashKa = "oyunULKE" + ebbzUretimKisi;
				String ebbzFrs = getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString(keyhashKa, ""); // ulke bilgisi
				String ebbzKa = GameUtils.splitHash(ebbzFrs, 0); // ismi
				String ebbzBayrakBgA = GameUtils.splitHash(ebbzFrs, 6); // bag bayrak gorsel
				String ebbzAciklama = GameUtils.splitHash(ebbzFrs, 24); // iliski temeli

				String ebbzTurSec = GameUtils.splitDash(ebbzAciklama, 2); // Kukla Turu
				String ebbzGuc = GameUtils.splitDash(ebbzAciklama, 3); // Siniri kac yuzde elinde MAX 100?

				// The offer is a random percent from 2 to 7 and a random price from 1,900,000 to
				// 11,400,000. Both are shown and passed to the accept listener.
				int ebbzGucOrj = GameUtils.randomInRange(2, 7);
				int ebbzGucOrj2 = GameUtils.randomInRange(1900000, 11400000);

				// * BAYRAK ATAMA A ve B
				try {
					int nameGet = getResources().getIdentifier("border_hd_" + ebbzBayrakBgA, "drawable", getPackageName());
					((n_2) com.bumptech.glide.b_2.c(this).c(this).l(nameGet).z(d_2.b())
							.e(R.drawable.resim_hata)).v(xmlBayrakA);
					// The second image is named from the puppet type, so each type value needs a
					// matching puppet_res drawable.
					int nameGet2 = getResources().getIdentifier("puppet_res" + ebbzTurSec, "drawable", getPackageName());
					((n_2) com.bumptech.glide.b_2.c(this).c(this).l(nameGet2).z(d_2.b())
							.e(R.drawable.resim_hata)).v(xmlBayrakB);
				} catch (Exception batt) {
					GameUtils.logError(batt.getMessage());
				}

				try {
					// * ACIKLAMALAR
					String[] puppetTaleps = {getResources().getString(R.string.kukla_soru0), getResources().getString(R.string.kukla_soru1)};

					String[] puppetTurleri = {getResources().getString(R.string.kukla_hd_na1), getResources().getString(R.string.kukla_hd_na2)};

					// The header reads "name (%border share)" followed by the type label on the
					// next span.
					SpannableString bHYD0 = GameUtils.makeColoredSpan(ebbzKa + " (%" + ebbzGuc + ")\n", "#FFBEBFC0", 1.0f);
					// The type value indexes two-element arrays, so it must be "0" or "1". Any
					// other value throws, and this catch leaves both texts unset while the dialog
					// still opens.
					SpannableString bHYD1 = GameUtils.makeColoredSpan(puppetTurleri[Integer.parseInt(ebbzTurSec)], "#ee9600", 0.9f);

					SpannableString bHYD2 = GameUtils.makeColoredSpan(puppetTaleps[Integer.parseInt(ebbzTurSec)], "#000000", 1.0f);

					SpannableString bHYD3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.kukla_yuzde), "#000000", 1.0f);
					SpannableString bHYD4 = GameUtils.makeColoredSpan("%" + ebbzGucOrj, "#317f43", 1.0f);

					SpannableString bHYD5 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.kukla_istenen), "#000000", 1.0f);
					// The price is formatted with thousands grouping and followed by the currency
					// symbol.
					SpannableString bHYD6 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(ebbzGucOrj2)) + " " + (currencySymbol), "#a02128", 1.0f);

					xmlDevlet.setText(TextUtils.concat(bHYD0, bHYD1));
					xmlTalep.setText(TextUtils.concat(bHYD2, bHYD3, bHYD4, bHYD5, bHYD6));

				} catch (Exception ex) {
					GameUtils.logError(ex.getMessage());
				}

				// * KABUL ET
				xmlKabul.setOnClickListener(new CountryPurchaseListener(this, ebbzUretimKisi, ebbzGucOrj2, ebbzGucOrj, xmlDialogKukla));

				// * RED ET
				xmlRed.setOnClickListener(new DismissClickListener3(xmlDialogKukla, 1));

				// * KAPAT
				xmlKapat.setOnClickListener(new ResetCountryClickListener(this, ebbzUretimKisi, xmlDialogKukla));

				// * POPUP PENCEREYI GOSTER
				xmlDialogKukla.show();

			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

	// ---------------------------------------------------------------------------
	// onCreate
	// ---------------------------------------------------------------------------
	public TextView xmlText1;
	public TextView xmlText2;
	public TextView xmlText3;
	public TextView xmlText4;
	public TextView xmlText5;
	public TextView xmlTextDerece1;
	public TextView xmlTextDerece2;
	public ImageView xmlBayrak;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The saved language, "en" by default, is applied before the layout is inflated so that
		// strings load in that language.
		SharedPreferences preferences = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
		String dil = preferences.getString("oyun_ayar_dil", "en");
		Locale locale = androidx.activity.e_2.d(dil);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.activity_oyun_ekran);

		try {
			primaryItems = new ArrayList();
			secondaryItems = new ArrayList();

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}

		// * XML ELEMANLAR
		try {
			xmlText1 = findViewById(R.id.xml_oyunekran_text1);
			xmlText2 = findViewById(R.id.xml_oyunekran_text2);
			xmlText3 = findViewById(R.id.xml_oyunekran_text3);
			xmlText4 = findViewById(R.id.xml_oyunekran_text4);
			xmlText5 = findViewById(R.id.xml_oyunekran_text5);

			xmlTextDerece1 = findViewById(R.id.xml_oyunekran_text_derece1);
			xmlTextDerece2 = findViewById(R.id.xml_oyunekran_text_derece2); // derece text

			xmlBayrak = findViewById(R.id.xml_oyunekran_bayrak); // bayrak resmi

			xmlBirimAl = findViewById(R.id.xml_oyunekranBIRIMAL); // BIRIM AL
			xmlEkonomi = findViewById(R.id.xml_oyunekranEKONOMI); // EKONOMI
			xmlArastirma = findViewById(R.id.xml_oyunekranARASTIRMA); // ARASTIRMA
			xmlHukumet = findViewById(R.id.xml_oyunekranHUKUMET); // HUKUMET
			xmlGuvenlik = findViewById(R.id.xml_oyunekranGUVENLIK); // GUVENLIK
			xmlVersiyonPre = findViewById(R.id.xml_oyunekranVERSIYONPRE);  // PREMIUME GEC
			xmlUlkeler = findViewById(R.id.xml_oyunekranULKELER); // ULKELER
			xmlAjanMerkez = findViewById(R.id.xml_oyunekranAJANMERKEZ); // AJAN MERKEZI

			xmlMagaza = findViewById(R.id.xml_oyunekranMAGAZA); // MAGAZA
			xmlVideo = findViewById(R.id.xml_oyunekranVIDEO);
			xmlDevlet1 = findViewById(R.id.xml_oyunekranDEVLET1);
			xmlDevlet2 = findViewById(R.id.xml_oyunekranDEVLET2);
			xmlRaporlar = findViewById(R.id.xml_oyunekranRAPORLAR); // RAPOR
			xmlPuanlar = findViewById(R.id.xml_oyunekranPUANLAR); // PUANLAR
			xmlGorevler = findViewById(R.id.xml_oyunekranGOREVLER); // GOREVLER
			xmlAyarlar = findViewById(R.id.xml_oyunekranAYARLAR);// AYARLAR

			xmlHbr = findViewById(R.id.xml_oyunekranHBR);
			xmlWorld = findViewById(R.id.xml_oyunekranWORLD);
			xmlIzinler = findViewById(R.id.xml_oyunekranIZINLER); // IZINLER
			xmlBitir = findViewById(R.id.xml_oyunekranBITIR); // BITIR
			xmlOtomatik = findViewById(R.id.xml_oyunekranOTOMATIK);

			// * BUTON HARAKET
			xmlBirimAl.setOnClickListener(this);
			xmlEkonomi.setOnClickListener(this);
			xmlArastirma.setOnClickListener(this);
			xmlHukumet.setOnClickListener(this);
			xmlGuvenlik.setOnClickListener(this);
			xmlVersiyonPre.setOnClickListener(this);
			xmlUlkeler.setOnClickListener(this);
			xmlAjanMerkez.setOnClickListener(this);
			xmlMagaza.setOnClickListener(this);
			xmlVideo.setOnClickListener(this);
			xmlDevlet1.setOnClickListener(this);
			xmlDevlet2.setOnClickListener(this);

			xmlRaporlar.setOnClickListener(this);
			xmlPuanlar.setOnClickListener(this);
			xmlGorevler.setOnClickListener(this);
			xmlAyarlar.setOnClickListener(this);

			xmlHbr.setOnClickListener(this);
			xmlWorld.setOnClickListener(this);
			xmlIzinler.setOnClickListener(this);

			xmlBitir.setOnClickListener(new InfoClickListener(this, 0));
			xmlOtomatik.setOnClickListener(new ToggleOrMapClickListener(this, 0));

			// * RESIM YUKLE
			try {
				((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.bm_logo).z(d_2.b())
						.e(R.drawable.resim_hata)).v(xmlDevlet2);
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			// * PREMIUM KONTROL
			try {
				// On the premium tier the upgrade button is hidden and disabled, and the two state
				// buttons get the selector background.
				if (GameUtils.TIERS[0].equals("PREMIUM")) {
					xmlVersiyonPre.setEnabled(false);
					xmlVersiyonPre.setAlpha(0.4f);
					xmlVersiyonPre.setVisibility(View.GONE);
					xmlDevlet1.setBackgroundResource(R.drawable.casusluk_selector);
					xmlDevlet2.setBackgroundResource(R.drawable.casusluk_selector);
				} else {
					xmlVersiyonPre.setEnabled(true);
					xmlVersiyonPre.setAlpha(1.0f);
					xmlVersiyonPre.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}

		// * HANDLER
		try {
			// A no-argument Handler binds to the looper of the current thread, which is the main
			// thread in onCreate. Auto-continue starts stopped.
			handler = new Handler();
			stopAutoContinue();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}

		// ----------------------------------------------------- DIGER EKRANLARDAN BUNDLE

		try {
			// Extras come from other screens. getString returns null for a missing key, so either
			// value passed on may be null.
			BaseBundle extras = getIntent().getExtras();
			if (extras != null) {

				String bundle2 = extras.getString("oyunBUND1");
				String bundle3 = extras.getString("oyunBUND2");

				showHelpDialog(bundle2, bundle3);
			}

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}

		// -----------------------------------------------------
		refreshScreen();

		try {
			// Both ads share one catch, so an exception in the first skips loading the second.
			loadInterstitialAd();
			loadInterstitialAd2();
		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

}
