/*
 * Lists ten public institutions with a per-institution value and the total daily tax, and opens a
 * confirmation dialog for one institution with a seek bar and two buttons. Both views read the
 * '#'-separated "kamu_kurum_durumlar" string, one slot per institution, from the shared
 * preferences file. The dialog's seek bar range is that slot's value, and the money and state
 * update is handed to MoneyWithdrawClickListener along with the dialog, the price list and the raw
 * state string. Index i means the same institution in the name list, the price list and the state
 * string.
 */
package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.ActionClickListener8;
import app.listeners.AdapterItemClickListener;
import app.listeners.DialogDismissClickListener2;
import app.listeners.GameUtils;
import app.listeners.MoneyWithdrawClickListener;
import app.listeners.SeekBarProgressListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

// Oyun: Kamu kurumları ekranı; hisse listesi, alım gücü ve fiyat bilgisi buradadır.
public class Activity_kamu_kurumlar extends BaseActivity
{
    public static final int ZERO_INDEX = 0;
    public static long lastClickTime = 0;
    /**
     * When set, loadInstitutions restores the list's saved state from it after attaching the
     * adapter.
     */
    public Parcelable fmFilesState;
    public TextView detailText;
    public ListView institutionList;
    public ImageButton backButton;


    @Override
	public final void onCreate(final Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The saved language is applied before setContentView so the inflated layout and later
		// getString calls use it.
		SharedPreferences dosya_dil_dt = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		String dil_degisken = dosya_dil_dt.getString("oyun_ayar_dil", "en");
		Locale locale = e_2.d(dil_degisken);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                .getResources().getDisplayMetrics());
		setContentView(R.layout.activity_kamu_kurumlar);

		backButton = (ImageButton)findViewById(R.id.xml_kamukk_geri);
		detailText = (TextView)findViewById(R.id.xml_kamukk_textdetay);
		institutionList = (ListView)findViewById(R.id.xml_kamukk_liste);
		backButton.setOnClickListener(new ActionClickListener8(1, this));
		
		// Called after the views are found, because it writes to detailText and institutionList.
		loadInstitutions();
	}
	
  /**
   * pstn must be 0 to 9 to match the ten prices and the ten state slots.
   */
  public final void showConfirmDialog(final String kurum_ad, final int pstn)
    {
		try
		{
			// Prices in institution order, kept as strings because they go to
			// formatSignedThousands and to the listeners unchanged.
			String[] priceList = {"300000", "250000", "230000", "170000", "225000", 
									"190000", "250000", "200000", "150000", "100000"};

			Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_kamu_onay);						
			dialog.setCancelable(true);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));

			final TextView text1 = dialog.findViewById(R.id.xml_kamuu_ag7561_text1);
            final TextView text2 = dialog.findViewById(R.id.xml_kamuu_ag7561_text2);
			final SeekBar seek1 = dialog.findViewById(R.id.xml_kamuu_ag7561_seek);
			Button btn1 = dialog.findViewById(R.id.xml_kamuu_ag7561_btn1);
            Button btn2 = dialog.findViewById(R.id.xml_kamuu_ag7561_btn2);
            
            SpannableString s1;
            SpannableString s2;
            SpannableString s3;
            SpannableString s4;
            SpannableString s5;
            
            SharedPreferences dosya_ktp88 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE); 
			String paratoplam_ = dosya_ktp88.getString("oyuncu_toplam_para", "0");
			String simge_005 = dosya_ktp88.getString("oyuncu_sembol", "$");
			String visi_denk7 = dosya_ktp88.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
			// A non-numeric slot makes parseInt throw here, before any text is set, and the outer
			// catch only logs it, so no dialog is shown.
			int visibilitystat1 = Integer.parseInt(GameUtils.splitHash(visi_denk7, pstn));

			// Span building and enabling have their own try, so if this part fails the dialog
			// still opens, with text1 unset and the button and seek bar left in their layout
			// state.
			try
            {
				s1 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.kurum59179233_hepsi), "#a02128", 0.9f);
				s2 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.kamu_hisse1), "#000000", 0.9f);
				s3 = GameUtils.makeColoredSpan(kurum_ad + "\n", "#00477e", 0.9f);
				s4 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.kamu_hisse2), "#000000", 0.9f);
				s5 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(priceList[pstn]) + " " + simge_005, "#004d33", 0.9f);

				// A slot at 0 or below leaves nothing to choose: the confirm button and seek bar
				// are disabled, and the price is replaced by kurum59179233_hepsi. Otherwise the
				// seek bar runs from 0 to the slot value; for example, slot "25" gives a max of
				// 25.
				if (visibilitystat1 <= 0)
					{btn1.setEnabled(false); btn1.setAlpha(0.40f);
						     seek1.setMax(0); seek1.setEnabled(false); seek1.setAlpha(0.40f);

							text1.setText(TextUtils.concat(s2, s3, s4, s1));
					}
				else
					{btn1.setEnabled(true); btn1.setAlpha(1.0f);
						     seek1.setMax(visibilitystat1); seek1.setEnabled(true);
							   seek1.setAlpha(1.0f);
						   
						   text1.setText(TextUtils.concat(s2, s3, s4, s5));
					}
            }
			catch(Exception e) { GameUtils.logError(e.getMessage());}


			String s_yuz = this.getResources().getString(R.string.savas_secilen);
			String s_para = this.getResources().getString(R.string.maden_para);
			// The starting text shows 0 percent and 0 money, matching a seek bar at 0 before
			// SeekBarProgressListener updates text2.
			String dion = "" + s_yuz + "%0\n" + s_para + "0 " + simge_005;
			text2.setText(TextUtils.concat(dion));


			seek1.setOnSeekBarChangeListener(new SeekBarProgressListener(priceList, pstn, s_yuz,
                    s_para, simge_005, text2));

			// Receives the balance and state string read when the dialog opened, not values read
			// again at click time.
			btn1.setOnClickListener(new MoneyWithdrawClickListener(this, seek1, priceList,
                    pstn, paratoplam_, visibilitystat1, visi_denk7, dialog, simge_005));
			
			btn2.setOnClickListener(new DialogDismissClickListener2(dialog, 1));

			dialog.show();
		}
		catch (Exception e) {GameUtils.logError(e.getMessage());}
	}
	
	/**
	 * Builds the header and the ten rows from a single preferences read. The header shows
	 * GameUtils.sumPriceShares of the state string as daily tax, and each row shows the name plus
	 * that institution's slot after a percent sign.
	 */
	public final void loadInstitutions()
	{
		try
		{
			String[] samplesm00161 = new String[10];
			samplesm00161[0] = this.getResources().getString(R.string.kamu_ad01);
			samplesm00161[1] = this.getResources().getString(R.string.kamu_ad02);
			samplesm00161[2] = this.getResources().getString(R.string.kamu_ad03);
			samplesm00161[3] = this.getResources().getString(R.string.kamu_ad04);
			samplesm00161[4] = this.getResources().getString(R.string.kamu_ad05);
			samplesm00161[5] = this.getResources().getString(R.string.kamu_ad06);
			samplesm00161[6] = this.getResources().getString(R.string.kamu_ad07);
			samplesm00161[7] = this.getResources().getString(R.string.kamu_ad08);
			samplesm00161[8] = this.getResources().getString(R.string.kamu_ad09);
			samplesm00161[9] = this.getResources().getString(R.string.kamu_ad10);

			SharedPreferences dosya_ktp885 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			String simge_00057 = dosya_ktp885.getString("oyuncu_sembol", "$");
			String visi_denk71 = dosya_ktp885.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
			long gunlukvergi_toplam = GameUtils.sumPriceShares(visi_denk71);
			SpannableString stt01 = GameUtils.makeColoredSpan(this
                    .getResources().getString(R.string.vergi_gunluk), "#000000",
					0.9f);
			String taxgunluk = GameUtils.formatSignedThousands(String.valueOf(gunlukvergi_toplam)) +
					" " + simge_00057 + "";
			SpannableString stt002 = GameUtils.makeColoredSpan(taxgunluk, "#004d33",
					0.9f);
			CharSequence tststt02781 = TextUtils.concat(stt01, stt002);
			detailText.setText(tststt02781);

			ArrayList<HashMap<String, String>> list = new ArrayList<>();
			// Runs exactly ten times, matching the ten names, the ten prices and the ten-field
			// default string.
			for(int i = 0; i <= 9; i++)
			{
			    HashMap<String, String> item = new HashMap<>();
			    item.put("xml_isim", samplesm00161[i]);
				String sMyValue = GameUtils.splitHash(visi_denk71, i);
			    item.put("xml_detay", this.getResources().getString(R.string.kamu_adet) + "%" + sMyValue);
			    list.add(item);
			}

			String[] anahtar = {"xml_isim", "xml_detay"};
			int[] id = {R.id.xml_kamu_solo_isim, R.id.xml_kamu_solo_detay};

			SimpleAdapter nwxi= new SimpleAdapter(getBaseContext(), list, R.layout.kamu_solo,
                    anahtar, id);
			institutionList.setAdapter(nwxi);
			
			// The listener gets the same name array, so a row's position and its name index line
			// up.
			institutionList.setOnItemClickListener(new AdapterItemClickListener(this,
                    samplesm00161));

            if (fmFilesState != null)
            {
                institutionList.onRestoreInstanceState(fmFilesState);
            }
		}
		catch(Exception e) { GameUtils.logError(e.getMessage());}
	}
	
	/**
	 * Opens the game screen through GameUtils.launchActivity without calling super, so the default
	 * back handling is not run.
	 */
	@Override
	public final void onBackPressed()
	{
		try
		{
			GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
		}
		catch (Exception e) { GameUtils.logError(e.getMessage()); }
	}
}
