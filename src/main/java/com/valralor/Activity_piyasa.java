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

import app.listeners.BackPressClickListener2;
import app.listeners.DialogDismissClickListener2;
import app.listeners.GameUtils;
import app.listeners.MarketPurchaseClickListener;
import app.listeners.PiyasaItemClickListener;
import app.listeners.PriceSeekBarListener;
import app.listeners.SellClickListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

// Oyun: Döviz piyasası ekranı; on kurun alış, satış fiyatı ve eldeki miktarı buradadır.
public class Activity_piyasa extends BaseActivity
{
    public static final byte[] digitCodes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static long lastTick = 0;
    public static long pre_time = 0;
    public Parcelable listState;
    public TextView headerText;
    public ListView itemList;
    public ImageButton backButton;


    @Override
	public final void onCreate(final Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		SharedPreferences dosya_dil = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
		Locale locale = e_2.d(dosya_dil.getString("oyun_ayar_dil", "en"));
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                .getResources().getDisplayMetrics());
		setContentView(R.layout.activity_piyasa);

		backButton = (ImageButton)findViewById(R.id.xml_piyasa_geri);
		headerText = (TextView)findViewById(R.id.xml_piyasa_text);
		itemList = (ListView)findViewById(R.id.xml_piyasa_liste);
		backButton.setOnClickListener(new BackPressClickListener2(this));

		loadMarketData();
	}

  /**
   * Opens the quantity dialog for row pstn (0 to 9), the '#' field of the three piyasa_kur_* keys.
   * One seek bar sets the amount for both the sell and the buy button.
   */
  public final void showQuantityDialog(final String kur_ad, final int pstn)
    {
		try
		{
			Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_piyasa_onay);
			dialog.setCancelable(true);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));

			final TextView text1 = dialog.findViewById(R.id.xml_piyasa7342_text1);
			final TextView text2 = dialog.findViewById(R.id.xml_piyasa7342_text2);
			final SeekBar seek1 = dialog.findViewById(R.id.xml_piyasa7342_seek);
			Button btn_sat = dialog.findViewById(R.id.xml_piyasa7342_sat);
			Button btn_al = dialog.findViewById(R.id.xml_piyasa7342_al);
			Button btn_kapat = dialog.findViewById(R.id.xml_piyasa7342_kapat);

			SharedPreferences dosya = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			String simge = dosya.getString("oyuncu_sembol", "$");
			long para = Long.parseLong(dosya.getString("oyuncu_toplam_para", "0"));
			long kur_al = Long.parseLong(GameUtils.splitHash(dosya.getString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0"), pstn));
			long bulunan = Long.parseLong(GameUtils.splitHash(dosya.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0"), pstn));

			text1.setText(TextUtils.concat(GameUtils.makeCenteredSpan(kur_ad, "#00477e", 1.1f)));

			// The bar reaches the larger of what the money buys and what is held, at most 100000.
			long alinabilir = kur_al > 0 ? para / kur_al : 0;
			seek1.setMax((int) Math.min(100000, Math.max(alinabilir, bulunan)));

			seek1.setOnSeekBarChangeListener(new PriceSeekBarListener(this, text2, btn_sat, btn_al, seek1, kur_ad, simge, pstn));
			updateQuantityView(text2, btn_sat, btn_al, seek1, kur_ad, simge, pstn);

			btn_sat.setOnClickListener(new SellClickListener(this, seek1, pstn, dialog));
			btn_al.setOnClickListener(new MarketPurchaseClickListener(this, seek1, pstn, dialog));
			btn_kapat.setOnClickListener(new DialogDismissClickListener2(dialog, 1));

			dialog.show();
		}
		catch (Exception e) {GameUtils.logError(e.getMessage());}
	}

	/**
	 * Shows the chosen amount against the amount held, and puts the price of that amount on the
	 * buy button and its proceeds on the sell button. While sys_izin_piyasa counts down after a
	 * purchase, the buy button is disabled and shows the days left.
	 */
	public final void updateQuantityView(TextView durum, Button btn_sat, Button btn_al, SeekBar seek1, String kur_ad, String simge, int pstn)
	{
		try
		{
			SharedPreferences dosya = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			long kur_al = Long.parseLong(GameUtils.splitHash(dosya.getString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0"), pstn));
			long kur_sat = Long.parseLong(GameUtils.splitHash(dosya.getString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0"), pstn));
			String bulunan = GameUtils.splitHash(dosya.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0"), pstn);
			String izin = dosya.getString("sys_izin_piyasa", "0");
			long adet = seek1.getProgress();

			durum.setText(TextUtils.concat(this.getResources().getString(R.string.savas_secilen) + adet + " / " + GameUtils.formatThousands(bulunan)));

			SpannableString s1 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.piyasa_sat) + "\n", "#000000", 0.9f);
			SpannableString s2 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(adet * kur_sat)) + " " + simge, "#004d33", 0.9f);
			btn_sat.setText(TextUtils.concat(s1, s2));

			if (Integer.parseInt(izin) <= 0)
			{
				SpannableString s3 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.piyasa_al) + "\n", "#000000", 0.9f);
				SpannableString s4 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(adet * kur_al)) + " " + simge, "#a02128", 0.9f);
				btn_al.setEnabled(true); btn_al.setAlpha(1.0f);
				btn_al.setText(TextUtils.concat(s3, s4));
			}
			else
			{
				btn_al.setEnabled(false); btn_al.setAlpha(0.40f);
				btn_al.setText(TextUtils.concat(izin + " " + this.getResources().getString(R.string.sadece_gun)));
			}
		}
		catch (Exception e) { GameUtils.logError(e.getMessage());}
	}

	public final void loadMarketData()
	{
		try
		{
			String[] kurlar = new String[10];
			kurlar[0] = this.getResources().getString(R.string.piyasa_ad01);
			kurlar[1] = this.getResources().getString(R.string.piyasa_ad02);
			kurlar[2] = this.getResources().getString(R.string.piyasa_ad03);
			kurlar[3] = this.getResources().getString(R.string.piyasa_ad04);
			kurlar[4] = this.getResources().getString(R.string.piyasa_ad05);
			kurlar[5] = this.getResources().getString(R.string.piyasa_ad06);
			kurlar[6] = this.getResources().getString(R.string.piyasa_ad07);
			kurlar[7] = this.getResources().getString(R.string.piyasa_ad08);
			kurlar[8] = this.getResources().getString(R.string.piyasa_ad09);
			kurlar[9] = this.getResources().getString(R.string.piyasa_ad10);

			SharedPreferences dosya = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			String simge = dosya.getString("oyuncu_sembol", "$");
			String para = dosya.getString("oyuncu_toplam_para", "0");
			String kur_al = dosya.getString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
			String kur_sat = dosya.getString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");
			String bulunan = dosya.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");

			SpannableString s1 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.piyasa_para), "#000000", 0.9f);
			SpannableString s2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(para) + " " + simge, "#004d33", 0.9f);
			headerText.setText(TextUtils.concat(s1, s2));

			ArrayList<HashMap<String, String>> list = new ArrayList<>();
			// Ten rows, one for each field of the three stored strings.
			for(int i = 0; i <= 9; i++)
			{
			    HashMap<String, String> item = new HashMap<>();
			    item.put("xml_ad", kurlar[i]);
			    item.put("xml_al", this.getResources().getString(R.string.piyasa_al) + GameUtils.formatThousands(GameUtils.splitHash(kur_al, i)) + " " + simge);
			    item.put("xml_sat", this.getResources().getString(R.string.piyasa_sat) + GameUtils.formatThousands(GameUtils.splitHash(kur_sat, i)) + " " + simge);
			    item.put("xml_bulunan", this.getResources().getString(R.string.piyasa_bulunan) + GameUtils.formatThousands(GameUtils.splitHash(bulunan, i)));
			    list.add(item);
			}

			String[] anahtar = {"xml_ad", "xml_al", "xml_sat", "xml_bulunan"};
			int[] id = {R.id.xml_piyasa_solo_ad, R.id.xml_piyasa_solo_al, R.id.xml_piyasa_solo_sat, R.id.xml_piyasa_solo_bulunan};

			SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), list, R.layout.piyasa_solo,
                    anahtar, id);
			itemList.setAdapter(adapter);

			itemList.setOnItemClickListener(new PiyasaItemClickListener(this, kurlar));

            if (listState != null)
            {
                itemList.onRestoreInstanceState(listState);
            }
		}
		catch(Exception e) { GameUtils.logError(e.getMessage());}
	}

	/**
	 * Goes to the main game screen instead of finishing this one, and super is not called.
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
