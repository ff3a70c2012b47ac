/*
 * Shows the investment screen. refreshInvestScreen reads a '#'-separated sector status from the
 * shared preferences file. It either shows a running investment (name, multiplier, days left) with
 * the list hidden, or calls populateInvestList to show pending income and fifteen rows of name,
 * level and cost. getInvestName, costs and the fifteen-step loop share the sector indexes 0 to 14.
 * showInvestConfirm opens a dialog offering 1, 10 or 20 units, each button enabled only when the
 * player can pay and the level stays at 50 or below. saveSetting writes one string into the same
 * preferences file.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.CashTransferClickListener;
import app.listeners.DomesticSaveClickListener;
import app.listeners.GameUtils;
import app.listeners.ItemClickListener;
import app.listeners.MultiBackListener;
import app.listeners.SaveAndDismissListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * There is no onClick here: back goes through MultiBackListener and list rows through
 * ItemClickListener, both given this activity.
 */
public class Activity_yerli extends BaseActivity {

    public static final int initialMode = 0;

    public static long lastClickTime;

	// View değişkenlerini tanimlayin !
	public ImageButton backButton;
	public TextView centerText;
	public TextView subtitleText;
	public ListView investList;

    /**
     * Unit cost of each sector as a decimal string, indexed like getInvestName and the fields of
     * yat_sektor_mevcut. Row i shows costs[i], so fewer than fifteen entries make the loop throw
     * and no adapter is set.
     */
    public final String[] costs = {"7581561", "7128563", "6659226", "6128171", "5515135", "4782279", "4372624", "3579546", "3138497", "3884394", "2866569", "2448869", "1824926", "1539884", "1139853"};
	
	/**
	 * When this is non-null, populateInvestList passes it to ListView.onRestoreInstanceState after
	 * setting the new adapter, so the rebuilt list returns to that saved state.
	 */
	public Parcelable state;

	/**
	 * refreshInvestScreen replaces this with oyuncu_sembol. populateInvestList and
	 * showInvestConfirm read the field, so they show "$" until a refresh has run.
	 */
	public String currencySymbol = "$";

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Status Bar Kaldır
		final Window window = getWindow();
        // This has to come before setContentView. The flags give a full-screen window.
        window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Uygulama Dil Bilgisine Göre Ayarlama Yapin !
		final SharedPreferences demo2 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
		// The locale is set from the stored language code before inflation, so every later
		// getString uses it.
		Locale myLocale = e_2.d(demo2.getString("oyun_ayar_dil", "en"));
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		// Layout Baglama Yapin !
		setContentView(R.layout.activity_yerli);

		try {

			// View değișkenleri XML de ki yerlerine baglama yapin !
			backButton = (ImageButton) findViewById(R.id.yerli5861_btn_geri);
			centerText = (TextView) findViewById(R.id.yerli5861_text_orta);
			subtitleText = (TextView) findViewById(R.id.yerli5861_text_sec);
			investList = (ListView) findViewById(R.id.yerli5861_liste);

			// ClickListener Baglama Yapin !
			backButton.setOnClickListener(new MultiBackListener(this,2));
		} catch (final Exception e) {
            GameUtils.logError(e.getMessage());
		}

		// Aktivite açilinca Calisacak !
		refreshInvestScreen();

	}

	/**
	 * position selects the level field and is passed on to the listeners. unitCost must parse as a
	 * long, while dailyIncome and name are only displayed. Any parse failure is logged by the
	 * outer catch and no dialog appears.
	 */
	public final void showInvestConfirm(final int position, final int dailyIncome, final String unitCost, final String name) {

		try {

			// Custom Alert Tanimla ve AÇ !
			final Dialog dialog = new Dialog(Activity_yerli.this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			dialog.setContentView(R.layout.custom_invest_onay);
			dialog.setCancelable(true);  
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

			final TextView alerttekno1 = (TextView)dialog.findViewById(R.id.xml_invest_7hhh655_text);
			final Button alerttektnoilk = (Button)dialog.findViewById(R.id.xml_invest_7hhh655_btn1);
			final Button alerttektnoikin = (Button)dialog.findViewById(R.id.xml_invest_7hhh655_btn2);
			final Button alerttektnouc = (Button)dialog.findViewById(R.id.xml_invest_7hhh655_btn3);

			// Oyuncunun Toplam Para Bilgisini Ayarlar Oku !
			final SharedPreferences demo2 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			// This reads the total money, not the daily money used on the tax screen.
			final String oyuncutotal = demo2.getString("oyuncu_toplam_para", "0");							
			final String levels = demo2.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // This is the current level of the chosen sector, the position-th field of the
            // fifteen-field levels record.
            final String myeditsonuc = GameUtils.splitHash(levels, position);

			// View değișkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !
			final long oyunsonuc1 = Long.parseLong(oyuncutotal) - Long.parseLong(unitCost);
			// Each result is the balance left after buying 1, 10 or 20 units, and the matching
			// listener receives that balance, not the cost. For example, a total of 10,000,000 and
			// a unit cost of 7,581,561 leave 2,418,439 for x1, while x10 goes negative and is
			// disabled.
			final long oyunsonuc2 = Long.parseLong(oyuncutotal) - (Long.parseLong(unitCost) * 10);
			final long oyunsonuc3 = Long.parseLong(oyuncutotal) - (Long.parseLong(unitCost) * 20);

			// These are the levels after each purchase, checked against the cap of 50 below.
			final int mevcutsonuc1 = Integer.parseInt(myeditsonuc) + 1;
			final int mevcutsonuc2 = Integer.parseInt(myeditsonuc) + 10;
			final int mevcutsonuc3 = Integer.parseInt(myeditsonuc) + 20;

			// x1 Yatirim Satin Alma
			if (oyunsonuc1 >= 0) {

				// Tiklama Aç
				alerttektnoilk.setEnabled(true);
				alerttektnoilk.setAlpha(1);

			} else {

				// Tiklama Kapat
				alerttektnoilk.setEnabled(false);
				// Disabled buttons are dimmed to 0.4 alpha, and the enabled branch resets alpha to
				// 1.
				alerttektnoilk.setAlpha(0.4f);

			}

			// x10 Yatirim Satin Alma
			if (oyunsonuc2 >= 0) {

				// Tiklama Aç
				alerttektnoikin.setEnabled(true);
				alerttektnoikin.setAlpha(1);

			} else {

				// Tiklama Kapat
				alerttektnoikin.setEnabled(false);
				alerttektnoikin.setAlpha(0.4f);

			}

			// x20 Yatirim Satin Alma
			if (oyunsonuc3 >= 0) {

				// Tiklama Aç
				alerttektnouc.setEnabled(true);
				alerttektnouc.setAlpha(1);

			} else {

				// Tiklama Kapat
				alerttektnouc.setEnabled(false);
				alerttektnouc.setAlpha(0.4f);

			}

			// Yatirim Satin Alindiginda Maks 50 Olucak !
			if (mevcutsonuc1 > 50) {

				// Tiklama Kapat
				alerttektnoilk.setEnabled(false);
				alerttektnoilk.setAlpha(0.4f);

			}

			// The cap checks run after the money checks and can only disable, so a button stays
			// clickable only when both pass. For example, level 45 allows x1 (46) but blocks x10
			// (55) and x20 (65).
			if (mevcutsonuc2 > 50) {

				// Tiklama Kapat
				alerttektnoikin.setEnabled(false);
				alerttektnoikin.setAlpha(0.4f);

			}

			if (mevcutsonuc3 > 50) {

				// Tiklama Kapat
				alerttektnouc.setEnabled(false);
				alerttektnouc.setAlpha(0.4f);

			}

			// A failure while labelling the buttons is logged here, so the header, listeners and
			// show below still run.
			try {

				final SpannableString say1_spans = GameUtils.makeCenteredSpan("x1" + "\n", "#000000", 0.8f);
				final SpannableString say2_spans = GameUtils.makeCenteredSpan("x10" + "\n", "#000000", 0.8f);
				final SpannableString say3_spans = GameUtils.makeCenteredSpan("x20" + "\n", "#000000", 0.8f);
				// Costs for 1, 10 and 20 units go through formatNegativeThousands and are drawn
				// red.
				final SpannableString say4_spans = GameUtils.makeCenteredSpan(GameUtils.formatNegativeThousands(String.valueOf(Long.parseLong(unitCost))) + " " + currencySymbol, "#a02128", 0.7f);
				final SpannableString say5_spans = GameUtils.makeCenteredSpan(GameUtils.formatNegativeThousands(String.valueOf(Long.parseLong(unitCost) * 10)) + " " + currencySymbol, "#a02128", 0.7f);
				final SpannableString say6_spans = GameUtils.makeCenteredSpan(GameUtils.formatNegativeThousands(String.valueOf(Long.parseLong(unitCost) * 20)) + " " + currencySymbol, "#a02128", 0.7f);

				alerttektnoilk.setText(TextUtils.concat(say1_spans, say4_spans)); 							
				alerttektnoikin.setText(TextUtils.concat(say2_spans, say5_spans)); 							
				alerttektnouc.setText(TextUtils.concat(say3_spans, say6_spans)); 	

			} catch (final Exception e5) {
                GameUtils.logError(e5.getMessage());
			}

			// The header shows the sector name, the daily income label and amount, then the
			// confirmation question.
			final SpannableString ffg_spans1 = GameUtils.makeCenteredSpan(name + "\n", "#e06000", 0.9f);
			final SpannableString ffg_spans2 = GameUtils.makeCenteredSpan(getResources().getString(R.string.ista_gunluk_gelir), "#000000", 0.9f);
			final SpannableString ffg_spans3 = GameUtils.makeCenteredSpan(GameUtils.formatSignedThousands(String.valueOf(dailyIncome)) + " " + currencySymbol, "#317f43", 0.9f);
			final SpannableString ffg_spans4 = GameUtils.makeCenteredSpan("\n\n" + getResources().getString(R.string.invest_onay), "#633517", 1.1f);
			
			alerttekno1.setText(TextUtils.concat(ffg_spans1, ffg_spans2, ffg_spans3, ffg_spans4)); 

			// Three listener classes take the same arguments: the activity, the balance after the
			// purchase, the sector position and the dialog.
			alerttektnoilk.setOnClickListener(new CashTransferClickListener(Activity_yerli.this, oyunsonuc1, position, dialog));
			alerttektnoikin.setOnClickListener(new SaveAndDismissListener(Activity_yerli.this, oyunsonuc2, position, dialog));
			alerttektnouc.setOnClickListener(new DomesticSaveClickListener(Activity_yerli.this, oyunsonuc3, position, dialog));

			// Acilan Dialog'u göster !
			dialog.show();   

		} catch (final Exception e) {
            GameUtils.logError(e.getMessage());
		}

	}
	
	/**
	 * The status record, default "0#0#0#0", is read by position as status, days left, sector index
	 * and multiplier. Only the status "1" selects the progress view; any other value shows the
	 * list.
	 */
	public final void refreshInvestScreen() {

		try {

			final SharedPreferences demo2 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
			currencySymbol = demo2.getString("oyuncu_sembol", "$");
			final String sectorStatus = demo2.getString("yat_sektor_durum", "0#0#0#0");
			
            final String status = GameUtils.splitHash(sectorStatus, 0);
            final String daysLeft = GameUtils.splitHash(sectorStatus, 1);
            final String sectorIndex = GameUtils.splitHash(sectorStatus, 2);
            final String multiplier = GameUtils.splitHash(sectorStatus, 3);
			
			// Yatirim Tamamlanmamis Ise Görsel Modu Aktif Ediyoruz !
			if (status.equals("1")) {
/*** EĞER GÖRSEL MODS ise.. ***/							
				// View değișkenlerini Gizle !
				subtitleText.setVisibility(View.GONE);
				investList.setVisibility(View.GONE);

				final SpannableString ab1 = GameUtils.makeColoredSpan(getResources().getString(R.string.yat_ekran_ab2) + "...", "#00477e", 0.9f);
				// sectorIndex must parse as an int. Any value outside 0 to 14 shows "-" through
				// getInvestName.
				final SpannableString ab2 = GameUtils.makeColoredSpan("\n" + getInvestName(Integer.parseInt(sectorIndex)) + " " + "(" + multiplier + "x" + ")", "#633517", 0.9f);
				final SpannableString ab3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.yonetim371642_kalan2), "#000000", 0.9f);
				final SpannableString ab4 = GameUtils.makeColoredSpan(daysLeft + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
				
				// View değișkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !			
				centerText.setText(TextUtils.concat(ab1, ab2, ab3, ab4)); 
				// Gravity is set in both paths (START in populateInvestList) because the same
				// centerText serves both views.
				centerText.setGravity(Gravity.CENTER_HORIZONTAL);
			} else {
/*** EĞER GÖRSEL MODS Degil ise.. NORMAL MOD AKTIF EDIYORUZ... ***/	
				// View değișkenlerini Göster !
				subtitleText.setVisibility(View.VISIBLE);
				investList.setVisibility(View.VISIBLE);
				
				// View Listesini Güncelle !
				populateInvestList();				
			}

		} catch (final Exception e) {
            GameUtils.logError(e.getMessage());
		}

	}
	
	/**
	 * Indexes 0 to 14 map to yatirim1 to yatirim15. Any other number, or a failed resource lookup,
	 * gives "-".
	 */
	public final String getInvestName(final int number) {
		
		String result;
		switch (number) {
		case 0: {

			try {
				
				result = getResources().getString(R.string.yatirim1);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 1: {

			try {
				
				result = getResources().getString(R.string.yatirim2);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 2: {

			try {
				
				result = getResources().getString(R.string.yatirim3);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 3: {

			try {
				
				result = getResources().getString(R.string.yatirim4);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 4: {

			try {
				
				result = getResources().getString(R.string.yatirim5);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 5: {

			try {
				
				result = getResources().getString(R.string.yatirim6);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 6: {

			try {
				
				result = getResources().getString(R.string.yatirim7);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 7: {

			try {
				
				result = getResources().getString(R.string.yatirim8);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 8: {

			try {
				
				result = getResources().getString(R.string.yatirim9);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 9: {

			try {
				
				result = getResources().getString(R.string.yatirim10);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 10: {

			try {
				
				result = getResources().getString(R.string.yatirim11);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 11: {

			try {
				
				result = getResources().getString(R.string.yatirim12);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 12: {

			try {
				
				result = getResources().getString(R.string.yatirim13);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 13: {

			try {
				
				result = getResources().getString(R.string.yatirim14);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}
		case 14: {

			try {
				
				result = getResources().getString(R.string.yatirim15);
				
			} catch (final Exception e) {
				result = "-";
			}
			
			break;	
		}		
		default: {
			
			result = "-";
			
			break;
		}
		}
		
		return result;
		
	}
	
	/**
	 * The header shows the pending income from yat_sektor_para. The rows come from the levels
	 * record, getInvestName and costs. Any failure is logged and the previous adapter stays in
	 * place.
	 */
	public final void populateInvestList() {
				
		try {

			final SharedPreferences demo2 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);

			final String xml1 = demo2.getString("yat_sektor_para", "0");
			final String xml2 = demo2.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

			// View değișkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !
			final SpannableString ab1 = GameUtils.makeColoredSpan(getResources().getString(R.string.yat_ekran_ab3), "#000000", 1f);
			final SpannableString ab2 = GameUtils.makeColoredSpan(getResources().getString(R.string.yatirim_gelir), "#000000", 1f);
			final SpannableString ab3 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_hazir) + "\n", "#317f43", 1f);
			final SpannableString ab4 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(xml1) + " " + currencySymbol, "#317f43", 1f);

			// View değişkenlerini XML de ki yerlerine baglama yaparken farkli renkte yazdir !
			centerText.setText(TextUtils.concat(ab1, ab3, ab2, ab4));
			centerText.setGravity(Gravity.START);
			
			// View değișkenlerine baglama yaparken farkli renkte yazdir !			
			final String t2 = getResources().getString(R.string.invest_seviye);
			final String t3 = getResources().getString(R.string.maliyet);

			// Sadece Isim | Seviye ve Maliyet Yazdiran liste yapisi olusturuyoruz !
			final List<HashMap<String, String>> eklentiishasheliste211 = new ArrayList<>();

			// 15 Yatirim Için Döngü Baslatiyoruz !
			int sayac2 = 0;

			// There is one row per sector, i from 0 to 14. The level text is the invest_seviye
			// label plus the stored field, and the cost is the maliyet label plus costs[i] with
			// thousand separators and the currency symbol.
			while (sayac2 < 15) {

                final String myeditsonuc = GameUtils.splitHash(xml2, sayac2);

				// Yeni row
				final HashMap<String, String> listbosnesne = new HashMap<>();

				// Yeni row gönderilen degerlerle doldurma yapiliyor
				listbosnesne.put("xml_isim", getInvestName(sayac2));
				listbosnesne.put("xml_seviye", t2 + myeditsonuc);
				listbosnesne.put("xml_nakit", t3 + GameUtils.formatThousands(costs[sayac2]) + " " + currencySymbol);

				// Yeni row listeye ekleniyor
				eklentiishasheliste211.add(listbosnesne);

				sayac2 = sayac2 + 1;

			}

			// Adapter olusturuyoruz baglanacak yerleri ise açiklayin..
			final int[] viewIds = {R.id.xml_inv3333_solo_isim, R.id.xml_inv3333_solo_seviye, R.id.xml_inv3333_solo_nakit};
			// keys[i] fills viewIds[i] in each invest_solo row, so the two arrays must stay in the
			// same order.
			final String[] keys = {"xml_isim", "xml_seviye", "xml_nakit"};
			final SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), eklentiishasheliste211, R.layout.invest_solo, keys, viewIds);

			// Adapter Bagla ve ClickListener Calistir !
			investList.setAdapter(adapter);
			// List positions 0 to 14 are the same sector indexes used by costs, getInvestName and
			// the levels record.
			investList.setOnItemClickListener(new ItemClickListener(Activity_yerli.this));

			// Listenin Son Güncel Durumunu Yükleyin !
			if (null != state) { investList.onRestoreInstanceState(state); }

		} catch (final Exception e4) {
			
			GameUtils.logError(e4.getMessage());
			
		}

	}
	
	/**
	 * Stores the value type under the key filter in the preferences file these screens read.
	 * apply() updates the in-memory values at once and writes to disk asynchronously, so a read
	 * right after sees the new value.
	 */
	public final void saveSetting(final String filter, final String type) {
		
		try { 
			
			final SharedPreferences prf = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
			final SharedPreferences.Editor editprf = prf.edit();
			editprf.putString(filter,type);
			editprf.apply();
			
		} catch (final Exception e) {

            GameUtils.logError(e.getMessage());
			
		}
		
	}
	
	@Override
	public final void onBackPressed() {

        // Back always launches Activity_oyun_ekran instead of the default handling.
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");

	}


	
}
