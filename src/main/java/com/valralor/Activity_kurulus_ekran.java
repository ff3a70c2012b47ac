/*
 * Runs the screen where the player manages membership in a group whose type is stored as "NATO",
 * "SCO", "OZEL" or "YOK", keeping all of its state as strings in one private SharedPreferences
 * file. onCreate binds the twelve screen buttons and calls fn_yenile, which reads the type and a
 * '#'-separated detail string through fn_cek_oyun and then shows or hides buttons, the info text
 * and the emblem to match. Each click passes a 500 ms debounce shared by all buttons and opens a
 * full-screen Dialog whose controls get listener objects from app.listeners. Public methods that
 * take the open Dialog, such as fn_banka_aktar, fn_invest, fn_masa_sonuc and fn_kurulus_sifirla,
 * rewrite the stored strings through fn_kaydet; fn_banka_aktar and fn_invest then call fn_yenile
 * so the screen shows the new values.
 */
package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener7;
import app.listeners.ActivityButtonClickListener;
import app.listeners.ActivityLaunchClickListener;
import app.listeners.BackgroundSelectClickListener;
import app.listeners.BuildingSelectListener;
import app.listeners.CasusButtonGroupClickListener;
import app.listeners.CasusSelectorClickListener;
import app.listeners.CasusSelectorListener;
import app.listeners.ClickDispatcherListener;
import app.listeners.ClickHandler;
import app.listeners.CountryInviteClickListener;
import app.listeners.DialogClickListener4;
import app.listeners.DismissClickListener3;
import app.listeners.DismissOrRunListener;
import app.listeners.EstablishmentClickListener;
import app.listeners.FoundingApplyListener;
import app.listeners.FoundingClickListener;
import app.listeners.GameUtils;
import app.listeners.InfoClickListener2;
import app.listeners.KingdomSetupListener;
import app.listeners.KurulusConfirmListener;
import app.listeners.GameHelper;
import app.listeners.MixedClickListener;
import app.listeners.ModeActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.MultiActionClickListener3;
import app.listeners.MultiActionClickListener6;
import app.listeners.MultiActionListener;
import app.listeners.MultiTargetClickListener;
import app.listeners.OrganisationSetupClickListener;
import app.listeners.MultiClickListener;
import app.listeners.MessageDialogFactory;
import app.listeners.SelectionClickListener;
import app.listeners.SetupClickListener;
import app.listeners.SlotSelectClickListener;
import app.listeners.SpyButtonsClickListener;
import app.listeners.SupportOrNatoClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.TrainingExerciseClickListener;
import app.listeners.ActivityActionClickListener;

import com.bumptech.glide.Glide;

import imaging.ImageOptions;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click listener for the main screen buttons, and onClick tells them apart
 * by view id. The class keeps almost no state of its own. Membership type, detail strings,
 * cooldown counters and the hundred "oyunULKE" rows are read fresh from SharedPreferences each
 * time a dialog is built, so a dialog shows the stored values as they were when it was opened.
 */
public class Activity_kurulus_ekran extends BaseActivity implements View.OnClickListener {
	//<editor-fold desc="--KODLARIN---">
		public static final int varsayilan_durum = 0;
		/**
		 * These view fields are null until onCreate has bound them. fn_yenile,
		 * fn_kurulus_butonlar, fn_ust_butonlar and fn_ust all write to them, so none of those
		 * methods should be called before setContentView and the findViewById calls have run.
		 */
		public TextView xml_oyun_info, xml_oyun_info_detay;
		public ImageView xml_oyun_bayrak;
		public ImageButton xml_oyun_btn_devlet;
		public ImageButton xml_oyun_btn_devralici;
		public ImageButton xml_oyun_btn_degistir;
		public ImageButton xml_oyun_btn_davet;
		public ImageButton xml_oyun_btn_basvur;
		public Button xml_oyun_btn_kur;
		public Button xml_oyun_btn_invest;
		public Button xml_oyun_btn_uret;
		public Button xml_oyun_btn_zirve;
		public Button xml_oyun_btn_tatbikat;
		public Button xml_oyun_btn_operasyon;
		public Button xml_oyun_btn_bitir;
		/**
		 * Holds the currency symbol added after each amount shown on the screen and in the
		 * dialogs. It starts as "$" and fn_yenile replaces it with the stored "oyuncu_sembol"
		 * value, so any label built before fn_yenile has run shows the default symbol.
		 */
		public String sembol_para = "$";
		/**
		 * Only cleaned up in onDestroy; it is released there when it is non-null.
		 */
		public MediaPlayer mediaplayer;
		public int med_ust_kimlik = 1;
	//<xml baglamler>
		@Override
		public final void onCreate(Bundle savedInstanceState) {
			// The steps below must run in this order. Window features, locale and full-screen
			// flags are applied before setContentView inflates the layout, so the inflated views
			// get the right window style and strings resolved in the chosen language.
			super.onCreate(savedInstanceState);	
			// requestFeature has to come before setContentView, because the platform rejects
			// window feature requests once content has been added.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);											  		  
			// Opens the same private preferences file that every other method in this class reads
			// and writes.
			SharedPreferences oyun_tercih = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);											
			// The stored language code, with "en" when nothing has been saved, goes to e_2.d, and
			// the Locale it returns becomes the configuration locale.
			Locale locale = e_2.d(oyun_tercih.getString("oyun_ayar_dil", "en"));
			Configuration config = new Configuration();
			config.locale = locale;
			// Updating the base context's resources before setContentView means the getString
			// calls and the layout text that follow resolve against the chosen locale, not the
			// device default.
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			setContentView(R.layout.activity_kurulus_ekran);
			// If any id is missing from the layout, findViewById gives null and the next call on
			// it throws. The catch only logs the error, so any buttons after the failing one are
			// left without a click listener.
			try{
				xml_oyun_info = (TextView) findViewById(R.id.kurulus5862458735_text_info);										  		  
				xml_oyun_info_detay = (TextView) findViewById(R.id.kurulus5862458735_text_detay);
				xml_oyun_bayrak = (ImageView) findViewById(R.id.kurulus5862458735_foto);
				xml_oyun_btn_devlet = (ImageButton) findViewById(R.id.kurulus5862458735_btn_geri);
				xml_oyun_btn_devralici = (ImageButton) findViewById(R.id.kurulus5862458735_btn_aktar);
				xml_oyun_btn_degistir = (ImageButton) findViewById(R.id.kurulus5862458735_btn_kendi);
				xml_oyun_btn_davet = (ImageButton) findViewById(R.id.kurulus5862458735_btn_davet);
				xml_oyun_btn_basvur = (ImageButton) findViewById(R.id.kurulus5862458735_btn_basvur);
				xml_oyun_btn_kur = (Button) findViewById(R.id.kurulus5862458735_btn_kur);
				xml_oyun_btn_invest = (Button) findViewById(R.id.kurulus5862458735_btn_invest);
				xml_oyun_btn_uret = (Button) findViewById(R.id.kurulus5862458735_btn_uret);
				xml_oyun_btn_zirve = (Button) findViewById(R.id.kurulus5862458735_btn_zirve);
				xml_oyun_btn_tatbikat = (Button) findViewById(R.id.kurulus5862458735_btn_tatbikat);
				xml_oyun_btn_operasyon = (Button) findViewById(R.id.kurulus5862458735_btn_operasyon);						  		  
				xml_oyun_btn_bitir = (Button) findViewById(R.id.kurulus5862458735_btn_bitir);						  		  
				// All twelve buttons route to this activity's onClick, which picks the action by
				// comparing view ids.
				xml_oyun_btn_devlet.setOnClickListener(this);						  		  
				xml_oyun_btn_devralici.setOnClickListener(this);
				xml_oyun_btn_degistir.setOnClickListener(this);
				xml_oyun_btn_davet.setOnClickListener(this);
				xml_oyun_btn_basvur.setOnClickListener(this);
				xml_oyun_btn_kur.setOnClickListener(this);
				xml_oyun_btn_invest.setOnClickListener(this);						  		  
				xml_oyun_btn_uret.setOnClickListener(this);
				xml_oyun_btn_zirve.setOnClickListener(this);
				xml_oyun_btn_tatbikat.setOnClickListener(this);
				xml_oyun_btn_operasyon.setOnClickListener(this);
				xml_oyun_btn_bitir.setOnClickListener(this);
			} catch(Exception e){
				GameUtils.logError(e.getMessage());
			}	
			// Fills the screen from stored state right after binding. It runs even if binding
			// failed; its own try block then absorbs the null views.
			fn_yenile();
			try{
				// One Animation instance is started on all three views so the emblem and both
				// texts fade together. A missing view only skips the remaining starts.
				Animation animasyon = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
				xml_oyun_bayrak.startAnimation(animasyon);
				xml_oyun_info.startAnimation(animasyon);
				xml_oyun_info_detay.startAnimation(animasyon);						  		  
			} catch(Exception e){
				GameUtils.logError(e.getMessage());					  		  
			}	
		}
		/**
		 * Rebuilds the main screen from stored state. It reloads the currency symbol first,
		 * because fn_ayarla_info uses sembol_para for the treasury line. It then reads the
		 * membership type (code 999) and the matching detail string (code 1) and branches on the
		 * type to set button visibility, info text, detail text, the label of the leave button and
		 * the emblem image. It is called from onCreate and again by fn_banka_aktar and fn_invest
		 * after they save, so a change shows without restarting the activity.
		 */
		public final void fn_yenile(){
			try{
				SharedPreferences oyun_tercih = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);											
				sembol_para = oyun_tercih.getString("oyuncu_sembol", "$");
				// With the type "YOK", fn_cek_oyun(…, 1) returns "HATA". The OZEL-only spans below
				// then split that string, but only the OZEL branch ever displays them.
				String dev_tur = fn_cek_oyun(Activity_kurulus_ekran.this,999);
				String dev_yapi = fn_cek_oyun(Activity_kurulus_ekran.this,1);
				// All seven spans are built before the switch even though each branch uses only
				// one or two. An exception while building any of them, such as a missing string
				// resource, skips the whole switch.
				SpannableString spannablesagadayali1 = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_isim1)+"\n", "#a6001a", 0.9f);
				SpannableString spannablesagadayali2 = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_isim2)+"\n", "#a6001a", 0.9f);
				// For an OZEL group the short name comes from field 8 and the long description
				// from field 9 of the detail string. With the default detail both are "0", so a
				// freshly reset OZEL slot shows "0" in the detail text.
				SpannableString spannablesagadayali3 = GameUtils.makeColoredSpan(GameUtils.splitHash(dev_yapi, 8)+"\n", "#a6001a", 0.9f);
				SpannableString spannablesagadayali4 = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
				SpannableString spannablesagadayali5 = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
				SpannableString spannablesagadayali6 = GameUtils.makeColoredSpan(GameUtils.splitHash(dev_yapi, 9), "#00477e", 0.9f);
				SpannableString spannablesagadayali7 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_yok), "#a6001a", 0.9f);
				//
				switch (dev_tur) {
					// A member sees the group action buttons, the group info and invite buttons
					// and the treasury line, while the join button is hidden. NATO and SCO share
					// the first leave-button label; OZEL gets a second one.
					case "NATO":
						fn_kurulus_butonlar(true);
						fn_ust_butonlar(true, true, false);
						fn_ayarla_info(dev_yapi, true);
						xml_oyun_info_detay.setText(TextUtils.concat(spannablesagadayali1, spannablesagadayali4));
						xml_oyun_btn_bitir.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat1)));
						fn_ust(R.drawable.rees_birlik_nato);
						break;
					case "SCO":
						fn_kurulus_butonlar(true);
						fn_ust_butonlar(true, true, false);
						fn_ayarla_info(dev_yapi, true);
						xml_oyun_info_detay.setText(TextUtils.concat(spannablesagadayali2, spannablesagadayali5));
						xml_oyun_btn_bitir.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat1)));
						fn_ust(R.drawable.rees_birlik_sangay);
						break;
					case "OZEL":
						fn_kurulus_butonlar(true);
						fn_ust_butonlar(true, true, false);
						fn_ayarla_info(dev_yapi, true);
						xml_oyun_info_detay.setText(TextUtils.concat(spannablesagadayali3, spannablesagadayali6));
						xml_oyun_btn_bitir.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat2)));
						// OZEL emblems are looked up by name: field 10 of the detail string "3"
						// gives "rees_birlik_edit3", one of the eight images offered in
						// fn_oyun_kur. getIdentifier returns 0 when no drawable has that name, and
						// fn_ust then receives 0.
						fn_ust(this.getResources().getIdentifier("rees_birlik_"+"edit"+GameUtils.splitHash(dev_yapi, 10), "drawable", this.getPackageName()));
						break;
					// With no membership only the create button and the apply button remain, and
					// the info panel lists the general points without an amount.
					case "YOK":
						fn_kurulus_butonlar(false);
						fn_ust_butonlar(false, false, true);
						fn_ayarla_info(dev_yapi, false);
						xml_oyun_info_detay.setText(TextUtils.concat(spannablesagadayali7));
						fn_ust(R.drawable.atlas_alt);
						break;
					default:
						break;
				}	
				//
			} catch(Exception e){
				try{
					GameUtils.logError(e.getMessage());
				} catch(Exception en){
					GameUtils.logError(en.getMessage());
				}
			}					
		}
			// Kurulus varken islem butonlarini acar, kurma butonunu gizler (ya da tersi)
			public final void fn_kurulus_butonlar(boolean kurulus_var){
				try{
					if(kurulus_var){
						xml_oyun_btn_kur.setEnabled(false); xml_oyun_btn_kur.setVisibility(View.GONE);
						xml_oyun_btn_invest.setEnabled(true); xml_oyun_btn_invest.setVisibility(View.VISIBLE);
						xml_oyun_btn_uret.setEnabled(true); xml_oyun_btn_uret.setVisibility(View.VISIBLE);
						xml_oyun_btn_zirve.setEnabled(true); xml_oyun_btn_zirve.setVisibility(View.VISIBLE);
						xml_oyun_btn_tatbikat.setEnabled(true); xml_oyun_btn_tatbikat.setVisibility(View.VISIBLE);
						xml_oyun_btn_operasyon.setEnabled(true); xml_oyun_btn_operasyon.setVisibility(View.VISIBLE);
						xml_oyun_btn_bitir.setEnabled(true); xml_oyun_btn_bitir.setVisibility(View.VISIBLE);
						xml_oyun_btn_devralici.setEnabled(true); xml_oyun_btn_devralici.setVisibility(View.VISIBLE);
					} else {
						xml_oyun_btn_kur.setEnabled(true); xml_oyun_btn_kur.setVisibility(View.VISIBLE);
						xml_oyun_btn_invest.setEnabled(false); xml_oyun_btn_invest.setVisibility(View.GONE);
						xml_oyun_btn_uret.setEnabled(false); xml_oyun_btn_uret.setVisibility(View.GONE);
						xml_oyun_btn_zirve.setEnabled(false); xml_oyun_btn_zirve.setVisibility(View.GONE);
						xml_oyun_btn_tatbikat.setEnabled(false); xml_oyun_btn_tatbikat.setVisibility(View.GONE);
						xml_oyun_btn_operasyon.setEnabled(false); xml_oyun_btn_operasyon.setVisibility(View.GONE);
						xml_oyun_btn_bitir.setEnabled(false); xml_oyun_btn_bitir.setVisibility(View.GONE);
						xml_oyun_btn_devralici.setEnabled(false); xml_oyun_btn_devralici.setVisibility(View.GONE);
					}
				} catch(Exception e){
					GameUtils.logError(e.getMessage());
				}
			}
			/**
			 * Each flag controls one top button on its own: the group-info button, the invite
			 * button and the apply button. fn_yenile passes (true, true, false) for any member
			 * type and (false, false, true) for "YOK", so apply is offered only to players with no
			 * group.
			 */
			public final void fn_ust_butonlar(boolean kendi, boolean davet, boolean basvur){
				try{
					if(kendi){
						xml_oyun_btn_degistir.setEnabled(true); xml_oyun_btn_degistir.setVisibility(View.VISIBLE);
					} else {
						xml_oyun_btn_degistir.setEnabled(false); xml_oyun_btn_degistir.setVisibility(View.GONE);
					}
					if(davet){
						xml_oyun_btn_davet.setEnabled(true); xml_oyun_btn_davet.setVisibility(View.VISIBLE);
					} else {
						xml_oyun_btn_davet.setEnabled(false); xml_oyun_btn_davet.setVisibility(View.GONE);
					}
					if(basvur){
						xml_oyun_btn_basvur.setEnabled(true); xml_oyun_btn_basvur.setVisibility(View.VISIBLE);
					} else {
						xml_oyun_btn_basvur.setEnabled(false); xml_oyun_btn_basvur.setVisibility(View.GONE);
					}
				} catch(Exception e){
					GameUtils.logError(e.getMessage());
				}
			}
			/**
			 * Loads a drawable resource id into the emblem view through Glide. If loading fails,
			 * the resim_hata drawable is shown in its place.
			 */
			public final void fn_ust(int resimkimlik){
				try{
					Glide.with(this).load(resimkimlik).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_oyun_bayrak);
				} catch(Exception e){
					GameUtils.logError(e.getMessage());
				}		
			}
			/**
			 * A single entry point that the rest of the class and outside callers use to read
			 * group state. For example, with "oyuncu_kurulus" = "SCO": code 999 gives "SCO", code
			 * 0 gives the key "kurulus_detay2", and code 1 or any other value gives the stored
			 * detail string. Callers pass the code 0 result as the key to fn_kaydet, which writes
			 * a changed detail string back into the right slot.
			 */
			public static String fn_cek_oyun(Context context,int durum){ // 999: kurulus turu, 0: kayit anahtari, diger: kurulus detayi
				try{
					SharedPreferences oyun_tercih = context.getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);											
					// A missing type reads as "YOK", which fn_yenile treats as having no group.
					String myDevletTur = oyun_tercih.getString("oyuncu_kurulus", "YOK");
					// Each detail string has twelve '#' fields when it is in this default shape.
					// Field 3 holds seven '-' entries and field 4 holds four, matching the seven
					// investment rows in fn_oyun_invest and the four production rows in
					// fn_oyun_uret. Field 5 holds fifteen entries.
					String myDevletYapi1 = oyun_tercih.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
					String myDevletYapi2 = oyun_tercih.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
					String myDevletYapi3 = oyun_tercih.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
					// All three slots are read before this test, even for code 999, which needs
					// none of them.
					if(durum==999){ // GENEL TUR
						return myDevletTur;
					} else {  // KENDIM
						switch (myDevletTur) {
							// The ternary lets a single switch serve both the key lookup (code 0)
							// and the value lookup (any code other than 0 or 999).
							case "NATO": return durum==0 ? "kurulus_detay1" : myDevletYapi1;
							case "SCO": return durum==0 ? "kurulus_detay2" : myDevletYapi2;
							case "OZEL": return durum==0 ? "kurulus_detay3" : myDevletYapi3;
							// "YOK" or any unknown type has no slot, so callers get "HATA".
							// Anything that then parses parts of that string as numbers throws
							// inside its own try block.
							default: return "HATA";	
						}	
					}
				} catch(Exception e){
					// Any failure, such as a null context, also gives "HATA", so callers cannot
					// tell a read failure from having no group.
					return "HATA";	
				}	
			}
			  /**
			   * Shows and enables the three exercise checkboxes and the start button together, or
			   * hides and disables all four. fn_oyun_tatbikat uses false while an exercise is
			   * running and true when the cooldown is zero.
			   */
			  public static void setTrainingViews(boolean enabled, CheckBox xml_oyun_btn_ogrenci, CheckBox xml_oyun_btn_kemik, CheckBox xml_oyun_btn_pvc, Button xml_oyun_btn_baslat) {
				  try {
					  if (enabled) {
						  xml_oyun_btn_ogrenci.setEnabled(true);
						  xml_oyun_btn_ogrenci.setVisibility(View.VISIBLE);
						  xml_oyun_btn_kemik.setEnabled(true);
						  xml_oyun_btn_kemik.setVisibility(View.VISIBLE);
						  xml_oyun_btn_pvc.setEnabled(true);
						  xml_oyun_btn_pvc.setVisibility(View.VISIBLE);
						  xml_oyun_btn_baslat.setEnabled(true);
						  xml_oyun_btn_baslat.setVisibility(View.VISIBLE);
					  } else {
						  xml_oyun_btn_ogrenci.setEnabled(false);
						  xml_oyun_btn_ogrenci.setVisibility(View.GONE);
						  xml_oyun_btn_kemik.setEnabled(false);
						  xml_oyun_btn_kemik.setVisibility(View.GONE);
						  xml_oyun_btn_pvc.setEnabled(false);
						  xml_oyun_btn_pvc.setVisibility(View.GONE);
						  xml_oyun_btn_baslat.setEnabled(false);
						  xml_oyun_btn_baslat.setVisibility(View.GONE);
					  }
				  } catch (Exception e) {  
					  GameUtils.logError(e.getMessage());
				  }
			  }
		  /**
		   * Counts the members of the group type myDevletTur and returns either a numbered list or
		   * the count, depending on i. For example, if the player is in "NATO" and rows 3 and 7
		   * are computer-controlled NATO members named X and Y, the list is "1) <player
		   * country>\n2) X\n3) Y" and the count is "3". With no members at all the list is an
		   * empty string and the count is "0".
		   */
		  public static String countMembers(int i, Context context, String myDevletTur) {
			  try {
				  int myDevletAdet = 0;
				  List<String> make_list = new ArrayList<String>();
				  SharedPreferences sharedPreferences = context.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

				  // The player's own country name is used only as the first list entry.
				  String myUlkeAd = sharedPreferences.getString("oyuncu_ulke", "");
				  String myOyuncuKurulus = sharedPreferences.getString("oyuncu_kurulus", "");

				  // The player is counted only when their stored type equals the requested one.
				  // When it does, the player is always number 1 and the count includes them, which
				  // the 25-member limit in fn_oyun_davet and the greater-than-one test in
				  // fn_oyun_zirve both rely on.
				  if (myOyuncuKurulus.equals(myDevletTur)) {  // MEVCUT OYUNCU ÜLKESİ KURULUŞA AİTSE DİKKATE AL
					  myDevletAdet++;
					  make_list.add(myDevletAdet + ") " + myUlkeAd);  // NUMARALI EKLE
				  }

				  // The other countries are stored in a fixed range of rows, "oyunULKE1" to
				  // "oyunULKE100". A missing row reads as "HATA", and its fields are whatever
				  // GameUtils.splitHash returns for that string.
				  for (int oyun_satir = 1; oyun_satir <= 100; oyun_satir++) {
					  String oyunULKE = sharedPreferences.getString("oyunULKE" + oyun_satir, "HATA");
					  String satir_baglanti = GameUtils.splitHash(oyunULKE, 0);
					  String oyuncu_kurulus = GameUtils.splitHash(oyunULKE, 1);
					  String oyuncu_id = GameUtils.splitHash(oyunULKE, 10);

					  // Only rows whose field 10 is "YAPAYZEKA" can be listed or counted. Field 0
					  // supplies the name and field 1 the group type.
					  if (oyuncu_id.equals("YAPAYZEKA")) {
						  String match = oyuncu_kurulus.equals(myDevletTur) ? "MATCH" : "UNMATCH";
						  if (match.equals("MATCH")) {
							  myDevletAdet++;
							  make_list.add(myDevletAdet + ") " + satir_baglanti);  // NUMARALI EKLE
						  }
					  }
				  }

				  // LISTENIN ICERIGINI STRING OLARAK BIRLESTIR
				  String members = make_list.toString()
						  .replace("[", "")
						  .replace("]", "")
						  .replace(", ", "\n");

				  // 1 ISE LISTE, DIGER DURUMDA UYE SAYISI
				  if (i == 1) { return members; } else { return String.valueOf(myDevletAdet); }

			  } catch (Exception e) {
				  // On failure callers get "HATA" for either mode. Integer.parseInt on that result
				  // throws, and the caller's own try block then catches it.
				  return "HATA";
			  }
		  }
		  /**
		   * Writes the general info bullets into the top info view. When durum is true a fourth
		   * bullet shows the treasury: field 1 of the detail string passed as fark, grouped by
		   * GameUtils.formatThousands and followed by sembol_para. For example, a field 1 value of
		   * "15000000" with "$" shows the formatted number and then " $".
		   */
		  public final void fn_ayarla_info(String fark,boolean durum){
			  try {
				  if (durum) {
					  SpannableString spannabLive1 = GameUtils.makeColoredSpan("• "+ getResources().getString(R.string.kurulus2495725871_info1)+"\n", "#000000", 0.9f);
					  SpannableString spannabLive2 = GameUtils.makeColoredSpan("• "+ getResources().getString(R.string.kurulus2495725871_info2)+"\n", "#000000", 0.9f);
					  SpannableString spannabLive3 = GameUtils.makeColoredSpan("• "+ getResources().getString(R.string.kurulus2495725871_info3)+"\n", "#000000", 0.9f);
					  SpannableString spannabLive4 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_poz_para), "#000000", 0.9f);
					  SpannableString spannabSafdam6 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitHash(fark, 1))+" "+sembol_para, "#004d33", 0.9f);							    
					  xml_oyun_info.setText(TextUtils.concat(spannabLive1,spannabLive2,spannabLive3, spannabLive4,spannabSafdam6));
				  } else {
					  SpannableString spannabLive1 = GameUtils.makeColoredSpan("• "+ getResources().getString(R.string.kurulus2495725871_info1)+"\n", "#000000", 0.9f);
					  SpannableString spannabLive2 = GameUtils.makeColoredSpan("• "+ getResources().getString(R.string.kurulus2495725871_info2)+"\n", "#000000", 0.9f);
					  SpannableString spannabLive3 = GameUtils.makeColoredSpan("• "+ getResources().getString(R.string.kurulus2495725871_info3), "#000000", 0.9f);							    														
					  xml_oyun_info.setText(TextUtils.concat(spannabLive1,spannabLive2,spannabLive3));							    
				  }
			  } catch(Exception e){
				  try{
					  GameUtils.logError(e.getMessage());
				  } catch(Exception en){
					  GameUtils.logError(en.getMessage());
				  }
			  }
		  }
	//</editor-fold>	
	//<editor-fold desc="--OYUNBUTONLAR--">
		public static long fn_cift_tiklama = 0;
		/**
		 * The same debounce pattern is repeated for every id. For example, an accepted press at
		 * elapsedRealtime 10000 sets the timestamp to 10000. A press at 10300 gives 300 < 500 and
		 * returns. A press at 10600 passes and sets the timestamp to 10600. Ignored presses leave
		 * the timestamp unchanged. Ids map as follows: geri goes back, aktar opens fn_banka, kendi
		 * fn_oyun_kendi, davet fn_oyun_davet, basvur fn_oyun_basvur, kur fn_oyun_kur, invest
		 * fn_oyun_invest, uret fn_oyun_uret, zirve fn_oyun_zirve, tatbikat fn_oyun_tatbikat,
		 * operasyon fn_oyun_operasyon and bitir fn_oyun_bitir.
		 */
		@Override
		public void onClick(View secilen) {
			// SystemClock.elapsedRealtime keeps counting across sleep and is not changed by
			// wall-clock adjustments, so the 500 ms gap holds even if the device time is changed.
			if(secilen.getId() ==R.id.kurulus5862458735_btn_geri){ try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime(); onBackPressed();} catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_aktar){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_banka();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_kendi){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_oyun_kendi();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_davet){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_oyun_davet();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_basvur){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime(); fn_oyun_basvur();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_kur){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_oyun_kur();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_invest){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime(); fn_oyun_invest();	}catch(Exception e){GameUtils.logError(e.getMessage());} }									
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_uret){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_oyun_uret();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_zirve){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_oyun_zirve();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_tatbikat){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_oyun_tatbikat();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_operasyon){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_oyun_operasyon();}catch(Exception e){GameUtils.logError(e.getMessage());}}
			else if(secilen.getId() ==R.id.kurulus5862458735_btn_bitir){try{if (SystemClock.elapsedRealtime() - fn_cift_tiklama < 500){return;} fn_cift_tiklama = SystemClock.elapsedRealtime();fn_oyun_bitir();}catch(Exception e){GameUtils.logError(e.getMessage());}}
		}
		//<editor-fold desc="-oyun_devralici">
		public final void fn_banka(){
			// Builds the transfer dialog with five fixed amounts. The text setup sits in its own
			// try block, so a text failure still leaves the dialog with working listeners and
			// shows it. The listeners are handed the whole amount array; fn_banka_aktar is the
			// method in this class that moves an amount from the player's balance into the group
			// treasury.
			try {
				// Index i of this array is the amount shown on button i+1. The listeners get the
				// same array, so the labels and the amounts they act on stay in step as long as
				// this one array is edited.
				final String[] xml_fiyat_dizi={"10000000","30000000","50000000","70000000","100000000"};		
				final Dialog myDialog;
				// Each dialog in this class follows the same setup: a full-screen theme, the title
				// feature removed before setContentView, cancel on back or outside touch, and a
				// transparent window background so the layout's own shape shows through.
				myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
				myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				myDialog.setContentView(R.layout.custom_kurulus_banka);
				myDialog.setCancelable(true);							
				// requireNonNull throws if the dialog has no window. The outer catch then logs it
				// and the dialog is not shown.
				Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
			    //													
				TextView xml_banka_ust = myDialog.findViewById(R.id.custom_kuru_banka45189_ust);
				Button xml_banka_1 = (Button) myDialog.findViewById(R.id.custom_kuru_banka45189_btn1);
				Button xml_banka_2 = (Button) myDialog.findViewById(R.id.custom_kuru_banka45189_btn2);
				Button xml_banka_3 = (Button) myDialog.findViewById(R.id.custom_kuru_banka45189_btn3);
				Button xml_banka_4 = (Button) myDialog.findViewById(R.id.custom_kuru_banka45189_btn4);
				Button xml_banka_5 = (Button) myDialog.findViewById(R.id.custom_kuru_banka45189_btn5);	
				//
				try{
					SpannableString spannableust_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_banka_u1)+"\n", "#000000", 0.9f);
					SpannableString spannableust_2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_banka_u2)+"\n", "#000000", 0.9f);
					SpannableString spannableust_3 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_banka_u3), "#000000", 0.9f);
					xml_banka_ust.setText(TextUtils.concat(spannableust_1,spannableust_2,spannableust_3));						    
					// The same prefix span goes into all five labels. TextUtils.concat builds a
					// new spanned sequence on each call, so sharing the prefix does not tie the
					// buttons' text together.
					SpannableString spannablecustom_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_banka_aktar1)+"\n", "#000000", 0.9f);
					SpannableString spannablecustom_2 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(xml_fiyat_dizi[0])+" "+sembol_para, "#a02128", 0.8f);
					SpannableString spannablecustom_3 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(xml_fiyat_dizi[1])+" "+sembol_para, "#a02128", 0.8f);
					SpannableString spannablecustom_4 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(xml_fiyat_dizi[2])+" "+sembol_para, "#a02128", 0.8f);
					SpannableString spannablecustom_5 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(xml_fiyat_dizi[3])+" "+sembol_para, "#a02128", 0.8f);
					SpannableString spannablecustom_6 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(xml_fiyat_dizi[4])+" "+sembol_para, "#a02128", 0.8f);
					xml_banka_1.setText(TextUtils.concat(spannablecustom_1,spannablecustom_2));														    
					xml_banka_2.setText(TextUtils.concat(spannablecustom_1,spannablecustom_3));														    
					xml_banka_3.setText(TextUtils.concat(spannablecustom_1,spannablecustom_4));														    
					xml_banka_4.setText(TextUtils.concat(spannablecustom_1,spannablecustom_5));														    
					xml_banka_5.setText(TextUtils.concat(spannablecustom_1,spannablecustom_6));														    
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}
				// Each button gets its own listener class but the same arguments: this activity,
				// the amount array, the dialog and the number 1.
				xml_banka_1.setOnClickListener(new ClickDispatcherListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
				xml_banka_2.setOnClickListener(new SwitchClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
				xml_banka_3.setOnClickListener(new ActivityActionClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
				xml_banka_4.setOnClickListener(new ModeActionClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
				xml_banka_5.setOnClickListener(new MultiClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));

				myDialog.show();
			} catch (Exception e){
				GameUtils.logError(e.getMessage());	
			}
		}
			/**
			 * Moves para from the player's balance into the group treasury. Example: balance
			 * "50000000" and para "10000000" give 40000000. The treasury in field 1, say
			 * "5000000", becomes "15000000" and is saved under the slot key from fn_cek_oyun code
			 * 0. The balance is then saved as "40000000", the screen is refreshed, mev_ana fades,
			 * the dialog closes and a success message with the formatted amount appears. If the
			 * transfer would leave the balance at zero or below, only the insufficient-funds
			 * message is shown and nothing is saved.
			 */
			public final void fn_banka_aktar(String para,Dialog myDialog,TextView mev_ana){
				try{
					GameHelper mmessage = new GameHelper(Activity_kurulus_ekran.this);
					String mesaj_nedir = "";
					boolean beklet = false;
					SharedPreferences oyun_tercih = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);												 
					// The balance is stored as a decimal string, with "0" when absent. A
					// non-numeric value makes parseLong throw, and the catch then leaves
					// everything unchanged.
					String oyuncu_para = oyun_tercih.getString("oyuncu_toplam_para", "0");								
					long son_para_sayi = Long.parseLong(oyuncu_para) - Long.parseLong(para);	
					////-----
					if(son_para_sayi>0){
						String dev_yapi = fn_cek_oyun(Activity_kurulus_ekran.this,0);									
						// beklet is true only on this success path and is passed to
						// GameHelper.showMessageToast together with the message.
						beklet=true;
						String eski_devlet_detay_yapi = fn_cek_oyun(Activity_kurulus_ekran.this,1);									
						// The updated treasury is built from the current stored detail string, so
						// anything written to the slot earlier is kept except field 1.
						long devlet_para = Long.parseLong(GameUtils.splitHash(eski_devlet_detay_yapi, 1)) + Long.parseLong(para);								
						String yeni_devlet_para = GameUtils.replaceSplitItem(1, eski_devlet_detay_yapi,"#",String.valueOf(devlet_para));					
						//-----
						fn_kaydet(dev_yapi, yeni_devlet_para);							
						fn_kaydet("oyuncu_toplam_para", String.valueOf(son_para_sayi));							
						//
						fn_yenile();										
						mev_ana.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade));								
						myDialog.dismiss();								
						String mpara = GameUtils.formatThousands(para)+" "+sembol_para;
						// The success text comes from a resource whose "11111" marker is replaced
						// by the formatted amount and currency symbol.
						mesaj_nedir = getResources().getString(R.string.kurulus2495725871_banka_aktar2).replace("11111", mpara);
					} else {
						mesaj_nedir = getResources().getString(R.string.yetersiz_bakiye);
					}
					mmessage.showMessageToast(mesaj_nedir, beklet);									
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}											
			}
		//</editor-fold>
		//<editor-fold desc="-oyun_kendi">
		private void fn_oyun_kendi(){
			// Shows a scrollable summary of the player's own group: a centred heading, the centred
			// member count and the left-aligned numbered member list from countMembers. The title
			// and image depend on the type. NATO and SCO use fixed string and drawable resources.
			// OZEL uses field 9 of the detail string as the title and field 10 to pick the
			// drawable. Any other type shows "-" with the error image.
			try{
				String dev_tur;
				int resim_ad;
				//
				String dev_yapi = fn_cek_oyun(Activity_kurulus_ekran.this,999);
				String dev_detay = fn_cek_oyun(Activity_kurulus_ekran.this,1);
				//
				switch (dev_yapi){
					case "NATO": dev_tur = getResources().getString(R.string.birlik_uzun1); resim_ad = R.drawable.rees_birlik_nato; break;
					case "SCO" : dev_tur = getResources().getString(R.string.birlik_uzun2); resim_ad = R.drawable.rees_birlik_sangay; break;
					// The OZEL image lookup matches fn_yenile: field 10 "5" gives the drawable
					// named rees_birlik_edit5.
					case "OZEL": resim_ad = this.getResources().getIdentifier("rees_birlik_"+"edit"+GameUtils.splitHash(dev_detay,10), "drawable", this.getPackageName()); dev_tur = GameUtils.splitHash(dev_detay,9); break;
					default: dev_tur = "-"; resim_ad = R.drawable.resim_hata; break;
				}
				//
				SpannableString spannd1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
				// countMembers is called twice, with 2 for the count and 1 for the text list. Each
				// call reads all hundred rows again.
				SpannableString spannable1 = GameUtils.makeColoredSpan(countMembers(2,Activity_kurulus_ekran.this,dev_yapi)+"\n", "#a6001a", 0.9f);
				SpannableString spannable2 = GameUtils.makeColoredSpan(countMembers(1,Activity_kurulus_ekran.this,dev_yapi), "#004d33", 0.9f);
				// SPAN_EXCLUSIVE_EXCLUSIVE over each whole piece centres the heading and count but
				// keeps the list left-aligned, because each AlignmentSpan covers only its own part
				// once the pieces are joined.
				spannd1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannd1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
				spannable1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
				spannable2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 	
				SpannableString[] dizi = new SpannableString[] { spannd1, spannable1, spannable2};	
				// The three spans are passed as an array in display order, together with the title
				// and the image id, to MessageDialogFactory.showScrollableMessage.
				MessageDialogFactory yer = new MessageDialogFactory(Activity_kurulus_ekran.this,getResources());
				yer.showScrollableMessage(true,false,dev_tur,dizi,resim_ad);
			} catch(Exception e){
				GameUtils.logError(e.getMessage());	
			}				
		}
		//</editor-fold>
		//<editor-fold desc="-oyun_davet">
		public final void fn_oyun_davet(){
			// Builds the invite dialog. A spinner lists eligible computer-controlled countries.
			// Two checkboxes show the costs from fiyat_dizi. The send button is enabled only when
			// candidates exist, the "sys_kalan_davet" cooldown is zero and the group has fewer
			// than 25 members. The send listener gets the row numbers, the spinner, both
			// checkboxes, the prices and the dialog, so the spinner position it reads lines up
			// with kimlik_list.
			try {
				// Two fixed prices: index 0 belongs to the first checkbox and index 1 to the
				// second. The same array goes to the send listener.
				final long[] fiyat_dizi = {33581668,46128544};	
				final Dialog myDialog;
				myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
				myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				myDialog.setContentView(R.layout.custom_kurulus_davet);
				myDialog.setCancelable(true);						
				Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
			  	//													
				TextView xml_oyun_ust = myDialog.findViewById(R.id.custom_davet71475184_text);
				CheckBox xml_oyun_ofsayt = (CheckBox) myDialog.findViewById(R.id.custom_davet71475184_ch1);
				CheckBox xml_oyun_kirmizi = (CheckBox) myDialog.findViewById(R.id.custom_davet71475184_ch2);
				Spinner xml_oyun_spin = (Spinner) myDialog.findViewById(R.id.custom_davet71475184_spin);
				Button xml_oyun_gonder = (Button) myDialog.findViewById(R.id.custom_davet71475184_gonder);
				//
				try {
					//
					SpannableString spannabustlive1 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_davet_info1)+"\n",  "#000000", 0.9f);
					SpannableString spannabustlive2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_davet_info2)+"\n",  "#000000", 0.9f);
					SpannableString spannabustlive3 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_davet_info3),  "#000000", 0.9f);
					// Three bulleted lines; only the last has no trailing newline, so the text
					// does not end with an empty line.
					xml_oyun_ust.setText(TextUtils.concat(spannabustlive1,spannabustlive2,spannabustlive3));										
					//
					SpannableString spannable1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_davet_ch1), "#633517", 0.9f);
					SpannableString spannable2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_davet_ch2), "#633517", 0.9f);
					//
					SpannableString spannable1fiyat = GameUtils.makeColoredSpan(" ( "+GameUtils.formatNegativeThousands(String.valueOf(fiyat_dizi[0]))+" "+sembol_para+" )", "#a02128", 0.7f);
					SpannableString spannable2fiyat = GameUtils.makeColoredSpan(" ( "+GameUtils.formatNegativeThousands(String.valueOf(fiyat_dizi[1]))+" "+sembol_para+" )", "#a02128", 0.7f);
					//
					xml_oyun_ofsayt.setText(TextUtils.concat(spannable1,spannable1fiyat));										
					xml_oyun_kirmizi.setText(TextUtils.concat(spannable2,spannable2fiyat));									
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}
				//
				try {
					// These are parallel lists: position n in lisans_list is the display name and
					// position n in kimlik_list is the "oyunULKE" row number of the same country.
					List<String> lisans_list = new ArrayList<String>();
					List<Integer> kimlik_list = new ArrayList<Integer>();
					try{
						SharedPreferences sharedPreferences = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623",android.content.Context.MODE_PRIVATE);	
						String dev_yapi = sharedPreferences.getString("oyuncu_kurulus", "YOK");			
						// The cooldown is stored as a string count of days, and "0" when absent.
						// Any value above zero blocks sending.
						String kalan_gun = sharedPreferences.getString("sys_kalan_davet", "0");			
						String satir_baglanti,satir_yapi_adi,satir_tut,satir_lisans;
						for (int oyun_satir = 1; oyun_satir <= 100 ; oyun_satir++) {
							String satir = "oyunULKE"+oyun_satir;
							String oyun_oku = sharedPreferences.getString(satir,"");
							satir_baglanti = GameUtils.splitHash(oyun_oku, 0);
							satir_yapi_adi = GameUtils.splitHash(oyun_oku, 1);	
							satir_tut = GameUtils.splitHash(oyun_oku, 10);
							satir_lisans = GameUtils.splitHash(oyun_oku, 17);
							//
							String myOzkur = GameUtils.splitHash(oyun_oku, 30);
							myOzkur = GameUtils.splitDash(myOzkur, 1);	
							
							String myOzdan = GameUtils.splitHash(oyun_oku, 30);
							myOzdan = GameUtils.splitDash(myOzdan, 2);					

							// A country is listed only when all of these hold: field 10 is
							// "YAPAYZEKA", its group type in field 1 differs from the player's,
							// field 17 is "DURUM1" and both field 30 flags are "1". Rows with
							// "MATCH" fall through the switch without a case.
							if (satir_tut.equals("YAPAYZEKA")) { // YAPAY ZEKA ISE
								String durum = satir_yapi_adi.equals(dev_yapi) ? "MATCH" : "UNMATCH";
								switch (durum) {
									case "UNMATCH":
										if (satir_lisans.equals("DURUM1") && myOzkur.equals("1") && myOzdan.equals("1")) {
											lisans_list.add(satir_baglanti);
											kimlik_list.add(oyun_satir);
										}
										break;
								}
							}
						}	
						//
						if (lisans_list.size() > 0) {
							ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, lisans_list);	
							spinnerArrayAdapter.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
							xml_oyun_spin.setAdapter(spinnerArrayAdapter);
							xml_oyun_spin.setEnabled(true); 
							//								
							if (Integer.parseInt(kalan_gun)>0){
								xml_oyun_spin.setEnabled(false); 
								//-----		
								xml_oyun_ofsayt.setEnabled(false); 
								xml_oyun_ofsayt.setAlpha(0.4f);
								xml_oyun_kirmizi.setEnabled(false); 
								xml_oyun_kirmizi.setAlpha(0.4f);
								xml_oyun_gonder.setEnabled(false); 
								xml_oyun_gonder.setAlpha(0.4f);
								xml_oyun_gonder.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure)+ kalan_gun +" "+ getResources().getString(R.string.sadece_gun)));

							} else {
								// The limit counts the player when the player's type matches, so
								// 24 countries plus the player reach 25 and block further invites.
								if(Integer.parseInt(countMembers(2,Activity_kurulus_ekran.this,dev_yapi))>=25) { 
									xml_oyun_spin.setEnabled(false); 
									//-----		
									xml_oyun_ofsayt.setEnabled(false); 
									xml_oyun_ofsayt.setAlpha(0.4f);
									xml_oyun_kirmizi.setEnabled(false); 
									xml_oyun_kirmizi.setAlpha(0.4f);
									//-----
									xml_oyun_gonder.setEnabled(false);
									xml_oyun_gonder.setAlpha(0.4f);
									xml_oyun_gonder.setText(TextUtils.concat("Max : 25 / 25"));
								} else {
									xml_oyun_ofsayt.setEnabled(true); 
									xml_oyun_ofsayt.setAlpha(1.0f);
									xml_oyun_kirmizi.setEnabled(true); 
									xml_oyun_kirmizi.setAlpha(1.0f);
									xml_oyun_gonder.setEnabled(true);
									xml_oyun_gonder.setAlpha(1.0f);
								}
							}
						} else {
							//LISTE YOK
							lisans_list.add(getResources().getString(R.string.yok_metin));
							// With no candidates the spinner shows a single "none" entry while
							// kimlik_list stays empty, and every control is disabled so the
							// listener is never triggered with a mismatched position.
							ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, lisans_list);					    		
							spinnerArrayAdapter.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
							xml_oyun_spin.setAdapter(spinnerArrayAdapter);					    		
							xml_oyun_spin.setEnabled(false);
							//-----		
							xml_oyun_ofsayt.setEnabled(false); 
							xml_oyun_ofsayt.setAlpha(0.4f);
							xml_oyun_kirmizi.setEnabled(false); 
							xml_oyun_kirmizi.setAlpha(0.4f);
							//-----		
							xml_oyun_gonder.setEnabled(false); 
							xml_oyun_gonder.setAlpha(0.4f);
						}	 
					} catch(Exception e){
						try{
							GameUtils.logError(e.getMessage());	
						} catch(Exception en){
							GameUtils.logError(en.getMessage());	
						}
					}	
					//
					xml_oyun_gonder.setOnClickListener(new CountryInviteClickListener(Activity_kurulus_ekran.this,kimlik_list,xml_oyun_spin,xml_oyun_ofsayt,fiyat_dizi,xml_oyun_kirmizi,myDialog));
					myDialog.show();
				} catch (Exception e) {  
					GameUtils.logError(e.getMessage());	
				}	
			} catch (Exception e) {  
				GameUtils.logError(e.getMessage());	
			}			
		}
		//</editor-fold>
		//<editor-fold desc="-oyun_basvur">
		public final void fn_oyun_basvur(){			
			// Builds the application dialog for the two fixed groups. Each price is that group's
			// field 0 times a fixed factor. Field 0 is also shown as a percentage on the button.
			// The "sys_kalan_basvur" cooldown disables both apply buttons and shows the remaining
			// days. Tapping a group picture opens a listener of its own, and each apply button's
			// listener gets its price, the field 0 string and the dialog.
			try {
				final Dialog myDialog;
				myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
				myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				myDialog.setContentView(R.layout.custom_kurulus_basvuru);
				myDialog.setCancelable(true);						
				Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
			  	//													
				final TextView xml_basvuru_text = myDialog.findViewById(R.id.custom_basvuru64956257_text);
				ImageButton xml_basvuru_foto1 = (ImageButton) myDialog.findViewById(R.id.custom_basvuru64956257_btn_foto1);				
				ImageButton xml_basvuru_foto2 = (ImageButton) myDialog.findViewById(R.id.custom_basvuru64956257_btn_foto2);
				Button xml_basvuru_btn1 = (Button) myDialog.findViewById(R.id.custom_basvuru64956257_btn_uygula1);
				Button xml_basvuru_btn2 = (Button) myDialog.findViewById(R.id.custom_basvuru64956257_btn_uygula2);
				try{
					SpannableString spannablebasvuru1 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_basvuru51_info1)+"\n", "#000000", 0.9f);							    				    
					SpannableString spannablebasvuru2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_basvuru51_info2), "#000000", 0.9f);							    				    
					xml_basvuru_text.setText(TextUtils.concat(spannablebasvuru1, spannablebasvuru2));							    					
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}
				//
				SharedPreferences sharedPreferences = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623",android.content.Context.MODE_PRIVATE);
				// Both slots are read with the same default as fn_cek_oyun, so a slot that was
				// never saved gives field 0 = "0" and a price of 0.
				String myUlke_devlet1 = sharedPreferences.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");			
				String myUlke_devlet2 = sharedPreferences.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");			
				String nato_katki = GameUtils.splitHash(myUlke_devlet1, 0);
				String sco_katki = GameUtils.splitHash(myUlke_devlet2, 0);
				// Example: NATO field 0 "5" gives 5 × 2276894 = 11384470. Multiplying as long
				// keeps large field values from overflowing an int, and a non-numeric field 0
				// makes parseLong throw, which skips showing the dialog.
				long fiyat_dizi_1 = Long.parseLong(nato_katki) * 2276894L;					    			    			    			    		    			
				long fiyat_dizi_2 = Long.parseLong(sco_katki) * 3846421L;					    			    			    			    		    			
				//
				try{
					Glide.with(this).load(R.drawable.rees_birlik_nato).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_basvuru_foto1);				    			    			
					Glide.with(this).load(R.drawable.rees_birlik_sangay).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_basvuru_foto2);				    			    			
					//
					SpannableString spannablebasvur1 = GameUtils.makeCenteredSpan(getResources().getString(R.string.birlik_uzun1)+"\n", "#00477e", 0.9f);
					SpannableString spannablebasvur2 = GameUtils.makeCenteredSpan(getResources().getString(R.string.birlik_uzun2)+"\n", "#00477e", 0.9f);
					//
					SpannableString spannablebasvur3 = GameUtils.makeCenteredSpan(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula)+" (%"+nato_katki+")"+"\n", "#000000", 0.9f);
					SpannableString spannablebasvur4 = GameUtils.makeCenteredSpan(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula)+" (%"+sco_katki+")"+"\n", "#000000", 0.9f);								    				    					    
					SpannableString spannablebasvur5 = GameUtils.makeRightSpan(GameUtils.formatNegativeThousands(String.valueOf(fiyat_dizi_1))+" "+sembol_para, "#a02128", 0.9f);							    				    
					SpannableString spannablebasvur6 = GameUtils.makeRightSpan(GameUtils.formatNegativeThousands(String.valueOf(fiyat_dizi_2))+" "+sembol_para, "#a02128", 0.9f);							    				    					    
					//
					xml_basvuru_btn1.setText(TextUtils.concat(spannablebasvur1,spannablebasvur3,spannablebasvur5));	    				    					    					    		
					xml_basvuru_btn2.setText(TextUtils.concat(spannablebasvur2,spannablebasvur4,spannablebasvur6));										
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}
				//
				try {
					 // While the cooldown is above zero, the apply buttons' price text is
					 // overwritten with the remaining days.
					 String kalan_gun = sharedPreferences.getString("sys_kalan_basvur", "0");			
					 if(Integer.parseInt(kalan_gun)>0){
						xml_basvuru_btn1.setEnabled(false);
						xml_basvuru_btn1.setAlpha(0.4f);
						xml_basvuru_btn1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure)+ kalan_gun +" "+ getResources().getString(R.string.sadece_gun)));
						xml_basvuru_btn2.setEnabled(false); 
						xml_basvuru_btn2.setAlpha(0.4f);
						xml_basvuru_btn2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure)+ kalan_gun +" "+ getResources().getString(R.string.sadece_gun)));							
					} else {
						xml_basvuru_btn1.setEnabled(true); 
						xml_basvuru_btn1.setAlpha(1.0f);
						xml_basvuru_btn2.setEnabled(true); 
						xml_basvuru_btn2.setAlpha(1.0f);
					} 
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}
				//
				xml_basvuru_foto1.setOnClickListener(new SupportOrNatoClickListener(Activity_kurulus_ekran.this,1));
				xml_basvuru_foto2.setOnClickListener(new MixedClickListener(1,Activity_kurulus_ekran.this));
				xml_basvuru_btn1.setOnClickListener(new FoundingApplyListener(Activity_kurulus_ekran.this,fiyat_dizi_1,nato_katki,myDialog));
				xml_basvuru_btn2.setOnClickListener(new FoundingClickListener(Activity_kurulus_ekran.this,fiyat_dizi_2,sco_katki,myDialog));									    				    					    							
				myDialog.show();
			} catch (Exception e) {  
				GameUtils.logError(e.getMessage());	
			}	
		}
		//</editor-fold>
		//<editor-fold desc="-oyun_kur">
		public final void fn_oyun_kur(){						
			// Builds the create-group dialog: two text fields, a save button labelled with a fixed
			// price, and eight emblem buttons. The first emblem starts with the selected
			// background and the rest with the plain one. Each emblem listener gets all eight
			// buttons, and the save listener gets both text fields and the dialog.
			try {
				final Dialog myDialog;
				myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
				myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				myDialog.setContentView(R.layout.custom_birlik_kur);
				myDialog.setCancelable(true);							
				Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
			    //													
				final EditText xml_birlik_edit_1 = (EditText) myDialog.findViewById(R.id.xml_birlik_kur_edit1);
				final EditText xml_birlik_edit_2 = (EditText) myDialog.findViewById(R.id.xml_birlik_kur_edit2);
				Button xml_birlik_buton_1 = (Button) myDialog.findViewById(R.id.xml_ppparti_btnkaydet);
				//
				ImageButton xml_objekaydet_foto1 = (ImageButton) myDialog.findViewById(R.id.xml_birlik_kur_resim1);
				ImageButton xml_objekaydet_foto2 = (ImageButton) myDialog.findViewById(R.id.xml_birlik_kur_resim2);
				ImageButton xml_objekaydet_foto3 = (ImageButton) myDialog.findViewById(R.id.xml_birlik_kur_resim3);
				ImageButton xml_objekaydet_foto4 = (ImageButton) myDialog.findViewById(R.id.xml_birlik_kur_resim4);
				ImageButton xml_objekaydet_foto5 = (ImageButton) myDialog.findViewById(R.id.xml_birlik_kur_resim5);
				ImageButton xml_objekaydet_foto6 = (ImageButton) myDialog.findViewById(R.id.xml_birlik_kur_resim6);
				ImageButton xml_objekaydet_foto7 = (ImageButton) myDialog.findViewById(R.id.xml_birlik_kur_resim7);
				ImageButton xml_objekaydet_foto8 = (ImageButton) myDialog.findViewById(R.id.xml_birlik_kur_resim8);				
				//
				String fiyat_yaz="";
				try{
					// The price is only shown in the label; the save listener does not receive it.
					fiyat_yaz = GameUtils.formatNegativeThousands(String.valueOf(200000000))+" ";																												 	
					Resources mevziler = getResources();											
					String devlet_kurulus_ad_yaz=mevziler.getString(R.string.kurulus2495725871_cez_kur)+"\n";
					SpannableString spannable = null;								     				 										 		
					spannable = GameUtils.makeColoredSpan(devlet_kurulus_ad_yaz, "#000000",0.9f);
					SpannableString spannable2 = null;
					spannable2 = GameUtils.makeColoredSpan(fiyat_yaz+sembol_para, "#a02128",0.8f);
					CharSequence cs = TextUtils.concat(spannable,spannable2);	 	
					xml_birlik_buton_1.setText(cs);
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}	
				/////////////////////////////////////////				 	
				try{							    	
					// Each emblem button loads the drawable numbered like the ones that fn_yenile
					// and fn_oyun_kendi later look up by name from field 10.
					Glide.with(this).load(R.drawable.rees_birlik_edit1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_objekaydet_foto1);
					Glide.with(this).load(R.drawable.rees_birlik_edit2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_objekaydet_foto2);
					Glide.with(this).load(R.drawable.rees_birlik_edit3).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_objekaydet_foto3);
					Glide.with(this).load(R.drawable.rees_birlik_edit4).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_objekaydet_foto4);
					Glide.with(this).load(R.drawable.rees_birlik_edit5).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_objekaydet_foto5);
					Glide.with(this).load(R.drawable.rees_birlik_edit6).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_objekaydet_foto6);
					Glide.with(this).load(R.drawable.rees_birlik_edit7).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_objekaydet_foto7);
					Glide.with(this).load(R.drawable.rees_birlik_edit8).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_objekaydet_foto8);
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}
				try{
					// Emblem 1 is marked as the starting choice by giving it the selected
					// background.
					xml_objekaydet_foto1.setBackgroundResource(R.drawable.casusluk_selector_secili);
					xml_objekaydet_foto2.setBackgroundResource(R.drawable.casusluk_selector);
					xml_objekaydet_foto3.setBackgroundResource(R.drawable.casusluk_selector);
					xml_objekaydet_foto4.setBackgroundResource(R.drawable.casusluk_selector);
					xml_objekaydet_foto5.setBackgroundResource(R.drawable.casusluk_selector);
					xml_objekaydet_foto6.setBackgroundResource(R.drawable.casusluk_selector);
					xml_objekaydet_foto7.setBackgroundResource(R.drawable.casusluk_selector);
					xml_objekaydet_foto8.setBackgroundResource(R.drawable.casusluk_selector);
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}
				//////////////////////////////////////////
				xml_objekaydet_foto1.setOnClickListener(new SelectionClickListener(Activity_kurulus_ekran.this,xml_objekaydet_foto1,xml_objekaydet_foto2,xml_objekaydet_foto3,xml_objekaydet_foto4,xml_objekaydet_foto5,xml_objekaydet_foto6,xml_objekaydet_foto7,xml_objekaydet_foto8));
				xml_objekaydet_foto2.setOnClickListener(new SlotSelectClickListener(Activity_kurulus_ekran.this,xml_objekaydet_foto1,xml_objekaydet_foto2,xml_objekaydet_foto3,xml_objekaydet_foto4,xml_objekaydet_foto5,xml_objekaydet_foto6,xml_objekaydet_foto7,xml_objekaydet_foto8));
				xml_objekaydet_foto3.setOnClickListener(new SpyButtonsClickListener(Activity_kurulus_ekran.this,xml_objekaydet_foto1,xml_objekaydet_foto2,xml_objekaydet_foto3,xml_objekaydet_foto4,xml_objekaydet_foto5,xml_objekaydet_foto6,xml_objekaydet_foto7,xml_objekaydet_foto8));
				xml_objekaydet_foto4.setOnClickListener(new BuildingSelectListener(Activity_kurulus_ekran.this,xml_objekaydet_foto1,xml_objekaydet_foto2,xml_objekaydet_foto3,xml_objekaydet_foto4,xml_objekaydet_foto5,xml_objekaydet_foto6,xml_objekaydet_foto7,xml_objekaydet_foto8));
				xml_objekaydet_foto5.setOnClickListener(new CasusSelectorListener(Activity_kurulus_ekran.this,xml_objekaydet_foto1,xml_objekaydet_foto2,xml_objekaydet_foto3,xml_objekaydet_foto4,xml_objekaydet_foto5,xml_objekaydet_foto6,xml_objekaydet_foto7,xml_objekaydet_foto8));
				xml_objekaydet_foto6.setOnClickListener(new CasusButtonGroupClickListener(Activity_kurulus_ekran.this,xml_objekaydet_foto1,xml_objekaydet_foto2,xml_objekaydet_foto3,xml_objekaydet_foto4,xml_objekaydet_foto5,xml_objekaydet_foto6,xml_objekaydet_foto7,xml_objekaydet_foto8));
				xml_objekaydet_foto7.setOnClickListener(new BackgroundSelectClickListener(Activity_kurulus_ekran.this,xml_objekaydet_foto1,xml_objekaydet_foto2,xml_objekaydet_foto3,xml_objekaydet_foto4,xml_objekaydet_foto5,xml_objekaydet_foto6,xml_objekaydet_foto7,xml_objekaydet_foto8));
				xml_objekaydet_foto8.setOnClickListener(new CasusSelectorClickListener(Activity_kurulus_ekran.this,xml_objekaydet_foto1,xml_objekaydet_foto2,xml_objekaydet_foto3,xml_objekaydet_foto4,xml_objekaydet_foto5,xml_objekaydet_foto6,xml_objekaydet_foto7,xml_objekaydet_foto8));
				xml_birlik_buton_1.setOnClickListener(new OrganisationSetupClickListener(Activity_kurulus_ekran.this,xml_birlik_edit_1,xml_birlik_edit_2,myDialog));   								
				myDialog.show();
			} catch (Exception e) {  
				GameUtils.logError(e.getMessage());	
			}					
		}
		//</editor-fold>
		//<editor-fold desc="-oyun_invest">
			public final void fn_oyun_invest(){		
				// Builds the investment dialog with seven rows. Each row shows a name with "(10 /
				// level)", a price from xml_fiyat_dizi and a progress bar. A row's button is
				// disabled once its level reaches 10. The levels come from the seven '-' entries
				// in field 3 of the group's detail string. Because the same views are reused by
				// fn_oyun_uret with four rows, both layouts use the same view ids.
				try {
					// Row n (1 to 7) uses price index n-1. The array also goes to every row's
					// listener, so labels and charged prices come from the same place.
					final String[] xml_fiyat_dizi={"11235626","21777536","39386443","41439346","58848253","68581162","82573817"};								
					final Dialog myDialog;
					myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
					myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					myDialog.setContentView(R.layout.custom_kurulus_invest);
					myDialog.setCancelable(true);						
					Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
				  	//													
					ImageButton xml_oyun_btn_kapat = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_kapat);
					ImageButton xml_oyun_btn_1 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay1);
					ImageButton xml_oyun_btn_2 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay2);
					ImageButton xml_oyun_btn_3 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay3);
					ImageButton xml_oyun_btn_4 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay4);
					ImageButton xml_oyun_btn_5 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay5);
					ImageButton xml_oyun_btn_6 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay6);
					ImageButton xml_oyun_btn_7 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay7);				
					//
					TextView xml_oyun_ust = myDialog.findViewById(R.id.spor_destek7126586_text_ust);
					TextView xml_oyun_orta = myDialog.findViewById(R.id.spor_destek7126586_text_info);
					//
					TextView xml_oyun_tx_1 = myDialog.findViewById(R.id.spor_destek7126586_text_ad1);
					TextView xml_oyun_tx_2 = myDialog.findViewById(R.id.spor_destek7126586_text_ad2);
					TextView xml_oyun_tx_3 = myDialog.findViewById(R.id.spor_destek7126586_text_ad3);
					TextView xml_oyun_tx_4 = myDialog.findViewById(R.id.spor_destek7126586_text_ad4);
					TextView xml_oyun_tx_5 = myDialog.findViewById(R.id.spor_destek7126586_text_ad5);
					TextView xml_oyun_tx_6 = myDialog.findViewById(R.id.spor_destek7126586_text_ad6);
					TextView xml_oyun_tx_7 = myDialog.findViewById(R.id.spor_destek7126586_text_ad7);
					//
					TextView xml_oyun_fiyat_1 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
					TextView xml_oyun_fiyat_2 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
					TextView xml_oyun_fiyat_3 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
					TextView xml_oyun_fiyat_4 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
					TextView xml_oyun_fiyat_5 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat5);
					TextView xml_oyun_fiyat_6 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat6);
					TextView xml_oyun_fiyat_7 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat7);
					//
					ProgressBar xml_oyun_durum_1 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress1);
					ProgressBar xml_oyun_durum_2 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress2);
					ProgressBar xml_oyun_durum_3 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress3);
					ProgressBar xml_oyun_durum_4 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress4);
					ProgressBar xml_oyun_durum_5 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress5);
					ProgressBar xml_oyun_durum_6 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress6);
					ProgressBar xml_oyun_durum_7 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress7);	
					//
					String xml_oyun_detay = fn_cek_oyun(Activity_kurulus_ekran.this,1);
					xml_oyun_detay = GameUtils.splitHash(xml_oyun_detay, 3); 
					//
					String eski_1_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 0);	
					String eski_2_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 1);	
					String eski_3_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 2);	
					String eski_4_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 3);	
					String eski_5_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 4);	
					String eski_6_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 5);	
					String eski_7_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 6);	  
					//
					try{	
						// Level 10 is the cap: a stored value of 10 or more disables the row, and
						// anything lower enables it.
						if(Integer.parseInt(eski_1_ozkur_deger)>=10){
							xml_oyun_btn_1.setEnabled(false); 
							xml_oyun_btn_1.setAlpha(0.4f);
						} else {
							xml_oyun_btn_1.setEnabled(true); 
							xml_oyun_btn_1.setAlpha(1.0f);
						}	

						if(Integer.parseInt(eski_2_ozkur_deger)>=10){
							xml_oyun_btn_2.setEnabled(false); 
							xml_oyun_btn_2.setAlpha(0.4f);
						} else {
							xml_oyun_btn_2.setEnabled(true); 
							xml_oyun_btn_2.setAlpha(1.0f);
						}	

						if(Integer.parseInt(eski_3_ozkur_deger)>=10){
							xml_oyun_btn_3.setEnabled(false); 
							xml_oyun_btn_3.setAlpha(0.4f);
						} else {
							xml_oyun_btn_3.setEnabled(true); 
							xml_oyun_btn_3.setAlpha(1.0f);
						}		

						if(Integer.parseInt(eski_4_ozkur_deger)>=10){
							xml_oyun_btn_4.setEnabled(false); 
							xml_oyun_btn_4.setAlpha(0.4f);
						} else {
							xml_oyun_btn_4.setEnabled(true); 
							xml_oyun_btn_4.setAlpha(1.0f);
						}	

						if(Integer.parseInt(eski_5_ozkur_deger)>=10){
							xml_oyun_btn_5.setEnabled(false); 
							xml_oyun_btn_5.setAlpha(0.4f);
						} else {
							xml_oyun_btn_5.setEnabled(true); 
							xml_oyun_btn_5.setAlpha(1.0f);
						}	

						if(Integer.parseInt(eski_6_ozkur_deger)>=10){
							xml_oyun_btn_6.setEnabled(false); 
							xml_oyun_btn_6.setAlpha(0.4f);
						} else {
							xml_oyun_btn_6.setEnabled(true); 
							xml_oyun_btn_6.setAlpha(1.0f);
						}	

						if(Integer.parseInt(eski_7_ozkur_deger)>=10){
							xml_oyun_btn_7.setEnabled(false); 
							xml_oyun_btn_7.setAlpha(0.4f);
						} else {
							xml_oyun_btn_7.setEnabled(true); 
							xml_oyun_btn_7.setAlpha(1.0f);
						}			
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}	
					try{
						SpannableString spannablebasaklive1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_invest_sec), "#00477e", 1.0f);
						SpannableString spannablebasaklive2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_invest_info1)+"\n", "#000000", 0.8f);
						SpannableString spannablebasaklive3 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_invest_info2), "#000000", 0.8f);
						spannablebasaklive1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannablebasaklive1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
						spannablebasaklive2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannablebasaklive2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
						spannablebasaklive3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannablebasaklive3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
						//
						xml_oyun_ust.setText(TextUtils.concat(spannablebasaklive1));									
						xml_oyun_orta.setText(TextUtils.concat(spannablebasaklive2,spannablebasaklive3));	
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
					//
					try{
						// The label puts the cap first: level 4 shows as "(10 / 4)".
						xml_oyun_tx_1.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b1)," (10 / "+eski_1_ozkur_deger+")"));	
						xml_oyun_tx_2.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b2)," (10 / "+eski_2_ozkur_deger+")"));	
						xml_oyun_tx_3.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b3)," (10 / "+eski_3_ozkur_deger+")"));	
						xml_oyun_tx_4.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b4)," (10 / "+eski_4_ozkur_deger+")"));	
						xml_oyun_tx_5.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b5)," (10 / "+eski_5_ozkur_deger+")"));	
						xml_oyun_tx_6.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b6)," (10 / "+eski_6_ozkur_deger+")"));	
						xml_oyun_tx_7.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b7)," (10 / "+eski_7_ozkur_deger+")"));	
						xml_oyun_fiyat_1.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[0])+" "+sembol_para));	
						xml_oyun_fiyat_2.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[1])+" "+sembol_para));	
						xml_oyun_fiyat_3.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[2])+" "+sembol_para));	
						xml_oyun_fiyat_4.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[3])+" "+sembol_para));	
						xml_oyun_fiyat_5.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[4])+" "+sembol_para));	
						xml_oyun_fiyat_6.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[5])+" "+sembol_para));	
						xml_oyun_fiyat_7.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[6])+" "+sembol_para));	
						//
						xml_oyun_durum_1.setProgress(Integer.parseInt(eski_1_ozkur_deger)*10);	
						xml_oyun_durum_2.setProgress(Integer.parseInt(eski_2_ozkur_deger)*10);	
						xml_oyun_durum_3.setProgress(Integer.parseInt(eski_3_ozkur_deger)*10);	
						xml_oyun_durum_4.setProgress(Integer.parseInt(eski_4_ozkur_deger)*10);	
						xml_oyun_durum_5.setProgress(Integer.parseInt(eski_5_ozkur_deger)*10);	
						xml_oyun_durum_6.setProgress(Integer.parseInt(eski_6_ozkur_deger)*10);	
						xml_oyun_durum_7.setProgress(Integer.parseInt(eski_7_ozkur_deger)*10);	
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
					try{
						// The close button's listener gets 0 and the dialog.
						xml_oyun_btn_kapat.setOnClickListener(new DismissOrRunListener(0, myDialog));			
						// Each row has its own listener class. All get the activity, the price
						// array and the dialog, with 1 or 2 as the last argument.
						xml_oyun_btn_1.setOnClickListener(new SetupClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
						xml_oyun_btn_2.setOnClickListener(new ActivityLaunchClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
						xml_oyun_btn_3.setOnClickListener(new MultiActionClickListener2(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,2));
						xml_oyun_btn_4.setOnClickListener(new MultiActionClickListener3(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,2));
						xml_oyun_btn_5.setOnClickListener(new MultiActionListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,2));
						xml_oyun_btn_6.setOnClickListener(new ClickHandler(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,2));
						xml_oyun_btn_7.setOnClickListener(new MultiTargetClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));					   	   	
						myDialog.show();
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
				} catch (Exception e) {  
					GameUtils.logError(e.getMessage());	
				}					
			}									
			/**
			 * Pays for one step of an investment or production row out of the group treasury. The
			 * price is subtracted from field 1, and entry oyun_detay_konum_2 of the '-' list in
			 * field oyun_detay_konum goes up by one. The result is saved, the screen refreshed,
			 * and the closed dialog reopened so it shows the new level. ic_secim 1 reopens the
			 * investment dialog and any other value the production dialog. If the treasury would
			 * not stay above zero, only the insufficient-funds message is shown.
			 */
			public final void fn_invest(int oyun_detay_konum,int oyun_detay_konum_2,String xml_fiyat_dizi,Dialog myDialog,int ic_secim){
				try {
					String dev_yapi = fn_cek_oyun(Activity_kurulus_ekran.this,0);	
					String dev_detay_e3 = fn_cek_oyun(Activity_kurulus_ekran.this,1);									
					//
					long sonpara = Long.parseLong(GameUtils.splitHash(dev_detay_e3, 1)) - Long.parseLong(xml_fiyat_dizi);
					if(sonpara>0){
						String yeni_detay = GameUtils.replaceSplitItem(1,dev_detay_e3,"#",String.valueOf(sonpara));							  			  							  
						// The sub-list is taken from the detail string as it was before the
						// treasury change, which is safe because that change touches only field 1.
						String e3 = GameUtils.splitHash(dev_detay_e3, oyun_detay_konum);													 										
						String oyun_detay_e3_sil = GameUtils.replaceSplitItem(oyun_detay_konum_2,e3 ,"-",String.valueOf(Integer.parseInt(GameUtils.splitDash(e3, oyun_detay_konum_2))+1));							
						// Example with konum 3 and konum_2 0: treasury 50000000 and field 3
						// "2-0-0-0-0-0-0" with price "11235626" become treasury "38764374" and
						// field 3 "3-0-0-0-0-0-0". The new field 3 is put into yeni_detay, so both
						// changes are in the saved string.
						dev_detay_e3 = GameUtils.replaceSplitItem(oyun_detay_konum,yeni_detay,"#",oyun_detay_e3_sil);						 							
						//-----								
						fn_kaydet(dev_yapi, dev_detay_e3);							
						fn_yenile();
						// The old dialog is dismissed before a fresh one is built, so only one
						// copy is on screen and the fresh copy rereads the saved levels and
						// treasury.
						myDialog.dismiss();
						//
						if(ic_secim==1){
							fn_oyun_invest();
						} else {
							fn_oyun_uret();
						}	
					} else {
						GameHelper mmessage = new GameHelper(Activity_kurulus_ekran.this);
						String mesaj_nedir = getResources().getString(R.string.yetersiz_bakiye);
						mmessage.showMessageToast(mesaj_nedir, false);									
					}
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}																	
			}
		//</editor-fold>
		//<editor-fold desc="-oyun_uret">
			public final void fn_oyun_uret(){		
				// Builds the production dialog. It works like fn_oyun_invest but has four rows
				// read from the four '-' entries in field 4 of the detail string, with a cap of 10
				// per row and its own price list.
				try {
					// Row n (1 to 4) uses price index n-1.
					final String[] xml_fiyat_dizi={"42252944","58374717","89741439","91884332"};								
					final Dialog myDialog;
					myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
					myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					myDialog.setContentView(R.layout.custom_kurulus_uret);
					myDialog.setCancelable(true);						
					Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
				  	//													
					ImageButton xml_oyun_btn_kapat = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_kapat);
					ImageButton xml_oyun_btn_1 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay1);
					ImageButton xml_oyun_btn_2 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay2);
					ImageButton xml_oyun_btn_3 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay3);
					ImageButton xml_oyun_btn_4 = (ImageButton) myDialog.findViewById(R.id.spor_destek7126586_btn_onay4);
					//
					TextView xml_oyun_ust = myDialog.findViewById(R.id.spor_destek7126586_text_ust);
					TextView xml_oyun_orta = myDialog.findViewById(R.id.spor_destek7126586_text_info);
					//
					TextView xml_oyun_tx_1 = myDialog.findViewById(R.id.spor_destek7126586_text_ad1);
					TextView xml_oyun_tx_2 = myDialog.findViewById(R.id.spor_destek7126586_text_ad2);
					TextView xml_oyun_tx_3 = myDialog.findViewById(R.id.spor_destek7126586_text_ad3);
					TextView xml_oyun_tx_4 = myDialog.findViewById(R.id.spor_destek7126586_text_ad4);
					//
					TextView xml_oyun_fiyat_1 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
					TextView xml_oyun_fiyat_2 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
					TextView xml_oyun_fiyat_3 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
					TextView xml_oyun_fiyat_4 = myDialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
					//
					ProgressBar xml_oyun_durum_1 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress1);
					ProgressBar xml_oyun_durum_2 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress2);
					ProgressBar xml_oyun_durum_3 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress3);
					ProgressBar xml_oyun_durum_4 = (ProgressBar) myDialog.findViewById(R.id.spor_destek7126586_progress4);
					//
					String xml_oyun_detay = fn_cek_oyun(Activity_kurulus_ekran.this,1);
					// Field 4 holds the four production levels, "0-0-0-0" in a freshly reset slot.
					xml_oyun_detay = GameUtils.splitHash(xml_oyun_detay, 4); 
					//
					String eski_1_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 0);	
					String eski_2_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 1);	
					String eski_3_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 2);	
					String eski_4_ozkur_deger = GameUtils.splitDash(xml_oyun_detay, 3);	
					//
					try{	
						if(Integer.parseInt(eski_1_ozkur_deger)>=10){
							xml_oyun_btn_1.setEnabled(false); 
							xml_oyun_btn_1.setAlpha(0.4f);
						} else {
							xml_oyun_btn_1.setEnabled(true); 
							xml_oyun_btn_1.setAlpha(1.0f);
						}	
						
						if(Integer.parseInt(eski_2_ozkur_deger)>=10){
							xml_oyun_btn_2.setEnabled(false); 
							xml_oyun_btn_2.setAlpha(0.4f);
						} else {
							xml_oyun_btn_2.setEnabled(true); 
							xml_oyun_btn_2.setAlpha(1.0f);
						}	
						
						if(Integer.parseInt(eski_3_ozkur_deger)>=10){
							xml_oyun_btn_3.setEnabled(false); 
							xml_oyun_btn_3.setAlpha(0.4f);
						} else {
							xml_oyun_btn_3.setEnabled(true); 
							xml_oyun_btn_3.setAlpha(1.0f);
						}		
						
						if(Integer.parseInt(eski_4_ozkur_deger)>=10){
							xml_oyun_btn_4.setEnabled(false); 
							xml_oyun_btn_4.setAlpha(0.4f);
						} else {
							xml_oyun_btn_4.setEnabled(true); 
							xml_oyun_btn_4.setAlpha(1.0f);
						}	
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}	
					try{
						SpannableString spannablebasaklive1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_uret_sec), "#00477e", 1.0f);
						SpannableString spannablebasaklive2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_uret_info1)+"\n", "#000000", 0.8f);
						SpannableString spannablebasaklive3 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_uret_info2)+"\n", "#000000", 0.8f);
						SpannableString spannablebasaklive4 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_uret_info3), "#000000", 0.8f);
						spannablebasaklive1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannablebasaklive1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
						spannablebasaklive2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannablebasaklive2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
						spannablebasaklive3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannablebasaklive3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
						spannablebasaklive4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannablebasaklive4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
						//
						xml_oyun_ust.setText(TextUtils.concat(spannablebasaklive1));									
						xml_oyun_orta.setText(TextUtils.concat(spannablebasaklive2,spannablebasaklive3,spannablebasaklive4));								    		
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
					//
					try{
						xml_oyun_tx_1.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n1)," (10 / "+eski_1_ozkur_deger+")"));	
						xml_oyun_tx_2.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n2)," (10 / "+eski_2_ozkur_deger+")"));	
						xml_oyun_tx_3.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n3)," (10 / "+eski_3_ozkur_deger+")"));	
						xml_oyun_tx_4.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n4)," (10 / "+eski_4_ozkur_deger+")"));	
						//
						xml_oyun_fiyat_1.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[0])+" "+sembol_para));	
						xml_oyun_fiyat_2.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[1])+" "+sembol_para));	
						xml_oyun_fiyat_3.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[2])+" "+sembol_para));	
						xml_oyun_fiyat_4.setText(TextUtils.concat(GameUtils.formatNegativeThousands(xml_fiyat_dizi[3])+" "+sembol_para));	
						//
						xml_oyun_durum_1.setProgress(Integer.parseInt(eski_1_ozkur_deger)*10);	
						xml_oyun_durum_2.setProgress(Integer.parseInt(eski_2_ozkur_deger)*10);	
						xml_oyun_durum_3.setProgress(Integer.parseInt(eski_3_ozkur_deger)*10);	
						xml_oyun_durum_4.setProgress(Integer.parseInt(eski_4_ozkur_deger)*10);	
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
					try{
						// The close button here uses DialogClickListener4 with 1, where the
						// investment dialog uses DismissOrRunListener with 0.
						xml_oyun_btn_kapat.setOnClickListener(new DialogClickListener4(1, myDialog));			
						xml_oyun_btn_1.setOnClickListener(new MultiActionClickListener6(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
						xml_oyun_btn_2.setOnClickListener(new ActionClickListener7(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
						xml_oyun_btn_3.setOnClickListener(new ActivityButtonClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog,1));
						// Unlike the other three rows, this listener gets no trailing number.
						xml_oyun_btn_4.setOnClickListener(new EstablishmentClickListener(Activity_kurulus_ekran.this,xml_fiyat_dizi,myDialog));
						myDialog.show();
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
				} catch (Exception e) {  
					GameUtils.logError(e.getMessage());	
				}					
			}									
		//</editor-fold>	
		//<editor-fold desc="-oyun_zirve">
		public final void fn_oyun_zirve(){						
			// Builds the summit dialog. The first spinner lists six mission texts. The second
			// receives member names, and the spinner bound to the "spin_arka" id receives their
			// row numbers in the same order. The start button's listener gets all three spinners
			// and the dialog; fn_masa_sonuc is the method that settles a chosen mission against
			// the stored "kurulus_sorun" slots.
			try {
				final Dialog myDialog;
				myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
				myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				myDialog.setContentView(R.layout.custom_kurulus_masa);
				myDialog.setCancelable(true);						
				Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
			  	//													
				TextView xml_oyun_ust = myDialog.findViewById(R.id.custom_kuru_masa5299614_text_info);
				// spin_2 and spin_3 are filled together by fn_spin_masa, so equal positions in
				// them refer to the same country.
				Spinner xml_oyun_spin_1 = (Spinner) myDialog.findViewById(R.id.custom_kuru_masa5299614_spin1);
				Spinner xml_oyun_spin_2 = (Spinner) myDialog.findViewById(R.id.custom_kuru_masa5299614_spin2);
				Spinner xml_oyun_spin_3 = (Spinner) myDialog.findViewById(R.id.custom_kuru_masa5299614_spin_arka);
				ImageButton xml_oyun_btn_liste = (ImageButton) myDialog.findViewById(R.id.custom_kuru_masa5299614_btn_liste);
				Button xml_oyun_baslat_1 = (Button) myDialog.findViewById(R.id.custom_kuru_masa5299614_btn_baslat);
				//
				try{
					SpannableString spannableehaberlive1 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_masa_info1)+"\n", "#000000", 0.9f);
					SpannableString spannableehaberlive2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_masa_info2)+"\n", "#000000", 0.9f);
					SpannableString spannableehaberlive3 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_masa_info3), "#000000", 0.9f);								 									    												    	
					xml_oyun_ust.setText(TextUtils.concat(spannableehaberlive1,spannableehaberlive2,spannableehaberlive3));	
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}
				try {								
					// 6 ADET GOREV
					List<String> Masa_list = new ArrayList<String>();
					// The missions are added in a fixed order; the spinner position, not the text,
					// is passed on to fn_spin_masa.
					Masa_list.add(getResources().getString(R.string.kurulus2495725871_masa_n1));
					Masa_list.add(getResources().getString(R.string.kurulus2495725871_masa_n2));
					Masa_list.add(getResources().getString(R.string.kurulus2495725871_masa_n3));
					Masa_list.add(getResources().getString(R.string.kurulus2495725871_masa_n4));
					Masa_list.add(getResources().getString(R.string.kurulus2495725871_masa_n5));
					Masa_list.add(getResources().getString(R.string.kurulus2495725871_masa_n6));												    			
					ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, Masa_list);					    														    		
					spinnerArrayAdapter.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
					xml_oyun_spin_1.setAdapter(spinnerArrayAdapter);	
					// This runs every time a mission is chosen. It also runs once when the spinner
					// first shows its initial selection, which is what fills the member spinner
					// when the dialog opens.
					xml_oyun_spin_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public final void onItemSelected(AdapterView<?> listeadaptoru, View listeview, int listekonum, long listekimlik) {
							try{
								SharedPreferences oyun_tercih = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);
								String kalan_gun = oyun_tercih.getString("sys_kalan_masa", "0");	
								// The "sys_kalan_masa" cooldown wins over everything else: the
								// member spinner shows "none" and the start button shows the
								// remaining days.
								if(Integer.parseInt(kalan_gun)>0){
									fn_spin_masa(Activity_kurulus_ekran.this,xml_oyun_baslat_1,xml_oyun_spin_2,999,xml_oyun_spin_3);	
									xml_oyun_baslat_1.setEnabled(false); 
									xml_oyun_baslat_1.setAlpha(0.4f);
									xml_oyun_baslat_1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure)+ kalan_gun +" "+ getResources().getString(R.string.sadece_gun)));
								} else {
									String dev_yapi = fn_cek_oyun(Activity_kurulus_ekran.this,999);
									String durum = countMembers(2,Activity_kurulus_ekran.this,dev_yapi);
									// The count includes the player, so more than one means at
									// least one other member. A group of just the player ("1")
									// gives 0 and the start button stays disabled.
									if (Integer.parseInt(durum)-1 > 0) {							    	 								 									
										fn_spin_masa(Activity_kurulus_ekran.this,xml_oyun_baslat_1,xml_oyun_spin_2,xml_oyun_spin_1.getSelectedItemPosition(),xml_oyun_spin_3);										
									} else {
										fn_spin_masa(Activity_kurulus_ekran.this,xml_oyun_baslat_1,xml_oyun_spin_2,999,xml_oyun_spin_3);	
									}
								}	
							} catch(Exception e){
								GameUtils.logError(e.getMessage());	
							}
						}
						@Override public final void onNothingSelected(AdapterView<?> adapter) {} 
					});					    
				} catch (Exception e) {  
					GameUtils.logError(e.getMessage());	
				}
				// The list button's listener gets this activity and 1.
				xml_oyun_btn_liste.setOnClickListener(new InfoClickListener2(Activity_kurulus_ekran.this,1));		
				xml_oyun_baslat_1.setOnClickListener(new KingdomSetupListener(Activity_kurulus_ekran.this,xml_oyun_spin_1,myDialog,xml_oyun_spin_3,xml_oyun_spin_2));   								
				myDialog.show();
			} catch (Exception e) {  
				GameUtils.logError(e.getMessage());	
			}					
		}
			/**
			 * Fills the member spinner (devlet_masa) and the row-number spinner (devlet_gorev) for
			 * the chosen mission position. 999 means nothing can be started: the button is
			 * disabled and a single "none" entry is shown. 0 enables the button and shows a single
			 * "all" entry. Any other position lists computer-controlled countries in the player's
			 * group with field 17 "DURUM1". devlet_gorev changes only in that last case.
			 */
			public static void fn_spin_masa(Activity_kurulus_ekran ekran,Button devlet_btn,Spinner devlet_masa,int devlet_type,Spinner devlet_gorev) {
				try {
					//
					List<String> uye_adlar = new ArrayList<String>();
					List<String> uye_kimlik = new ArrayList<String>();    
					// 999 is a marker chosen by the callers, not a spinner position; the six
					// missions use positions 0 to 5.
					if(devlet_type==999){
						devlet_btn.setEnabled(false);
						devlet_btn.setAlpha(0.4f);
						List<String> masa_list = new ArrayList<String>();
						masa_list.add(ekran.getResources().getString(R.string.yok_metin));
						ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(ekran, android.R.layout.simple_spinner_dropdown_item, masa_list);					    														    		
						spinnerArrayAdapter.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
						devlet_masa.setAdapter(spinnerArrayAdapter);
						devlet_masa.setEnabled(false);								 											    							
					} else {
						devlet_btn.setEnabled(true);
						devlet_btn.setAlpha(1.0f);
						// Position 0 offers the whole group as one target instead of listing
						// countries.
						if(devlet_type==0){
							List<String> masa_liste = new ArrayList<String>();
							masa_liste.add(ekran.getResources().getString(R.string.kurulus2495725871_masa_tum));
							ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(ekran, android.R.layout.simple_spinner_dropdown_item, masa_liste);					    														    		
							spinnerArrayAdapter.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
							devlet_masa.setAdapter(spinnerArrayAdapter);
							devlet_masa.setEnabled(true);
						} else {
							try{
								// The same range of a hundred "oyunULKE" rows used elsewhere in
								// this class. Missing rows read as "" and are skipped by the tests
								// below.
								int oyun_satir,oyun_satir_sonu = 100;
								String satir_baglanti,satir_yapi_adi,satir_tud;
								//
								String satir="";
																										
								SharedPreferences pt = ekran.getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);
								String fark = pt.getString("oyuncu_kurulus", "YOK"); 
								/// SATIR OKUMASI BASLASIN	 											 			 
								for (oyun_satir=1;oyun_satir<=oyun_satir_sonu;oyun_satir++){
									satir = "oyunULKE"+oyun_satir;
									String satir_oku = pt.getString(satir,"");
									satir_baglanti = GameUtils.splitHash(satir_oku, 0);
									satir_yapi_adi = GameUtils.splitHash(satir_oku, 1);									    												    					
									String oyuncu_id = GameUtils.splitHash(satir_oku, 10);
									satir_tud = GameUtils.splitHash(satir_oku, 17);							    					
									// A country is listed only when field 10 is "YAPAYZEKA", field
									// 17 is "DURUM1" and field 1 equals the player's group type.
									if (oyuncu_id.equals("YAPAYZEKA")) {
										if (satir_tud.equals("DURUM1") && satir_yapi_adi.equals(fark)) {		
											uye_adlar.add(satir_baglanti);
											uye_kimlik.add(String.valueOf(oyun_satir));
									    }
									}
								}
								/// SATIR OKUMASI BITSIN 
							} catch (Exception e) {
								GameUtils.logError(e.getMessage());
								// After a read failure the method returns and leaves both spinners
								// with the adapters they had before.
								return;
							}
							if (uye_adlar.isEmpty()) {
								// With nobody eligible the method calls itself with 999, so the
								// button is disabled and "none" is shown, the same as during a
								// cooldown.
								fn_spin_masa(ekran, devlet_btn, devlet_masa, 999, devlet_gorev);
								return;
							}
							try {
								ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(ekran, android.R.layout.simple_spinner_dropdown_item, uye_adlar);	
								spinnerArrayAdapter.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
								devlet_masa.setAdapter(spinnerArrayAdapter);
								devlet_masa.setEnabled(true);																
							} catch (Exception e) {
								GameUtils.logError(e.getMessage());
							}
							try {
								// The row numbers are stored as strings and placed in the same
								// order as the names, so position n in both spinners names the
								// same row.
								ArrayAdapter<String> gorev_type = new ArrayAdapter<String>(ekran, android.R.layout.simple_spinner_dropdown_item, uye_kimlik);
								gorev_type.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
								devlet_gorev.setAdapter(gorev_type);
							} catch (Exception en) {
								GameUtils.logError(en.getMessage());
							}							
						}	
					}
				} catch (Exception e){
						GameUtils.logError(e.getMessage());	
				}	
			} 
			/**
			 * Turns a mission code into its message, with the country name put where the resource
			 * text has "11111". Only "0" to "3" have texts; any other code, or a failure, gives
			 * "-".
			 */
			public final String fn_gorev_metni(String gorev, String ulke){
				try{
					switch (gorev) {
						case "0": return getResources().getString(R.string.kurulus2495725871_masa_gorev_k1).replace("11111", ulke);
						case "1": return getResources().getString(R.string.kurulus2495725871_masa_gorev_k2).replace("11111", ulke);
						case "2": return getResources().getString(R.string.kurulus2495725871_masa_gorev_k3).replace("11111", ulke);
						case "3": return getResources().getString(R.string.kurulus2495725871_masa_gorev_k4).replace("11111", ulke);
						default: return "-";
					}
				} catch(Exception e){
					return "-";
				}
			}
			/**
			 * Settles a summit mission against five problem slots "kurulus_sorun1" to
			 * "kurulus_sorun5", each in the form status#mission#country. Every slot with status
			 * "1" and the same mission and country is cleared to "0#0#0" and counted. A cooldown
			 * of 4 to 9 from GameUtils.randomInRange is set first, so it applies whether or not
			 * anything matched.
			 */
			public final void fn_masa_sonuc(Dialog myDialog, String gorev, String ulke){
				try{
					fn_kaydet("sys_kalan_masa", String.valueOf(GameUtils.randomInRange(4, 9)));
					SharedPreferences oyun_tercih = getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);
					int cozulen = 0;
					// All five slots are checked, so one call can settle more than one problem
					// with the same mission and country.
					for (int sorun_satir = 1; sorun_satir <= 5; sorun_satir++) {
						String sorun = oyun_tercih.getString("kurulus_sorun"+sorun_satir, "0#0#0");
						String sorun_durum = GameUtils.splitHash(sorun, 0);
						String sorun_gorev = GameUtils.splitHash(sorun, 1);
						String sorun_ulke = GameUtils.splitHash(sorun, 2);
						if (sorun_durum.equals("1") && sorun_gorev.equals(gorev) && sorun_ulke.equals(ulke)) {
							cozulen++;
							fn_kaydet("kurulus_sorun"+sorun_satir, "0#0#0");
						}
					}
					if (cozulen > 0) {
						String mesaj_nedir;
						// Draws above 33 give only the plain success text. Otherwise a money
						// reward is added and shown under the same text.
						if (GameUtils.randomInRange(1, 100) > 33) {
							mesaj_nedir = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1);
						} else {
							// The reward is one random base amount times the number of cleared
							// slots. For example, base 3000000 with two cleared slots gives
							// 6000000, added to the stored balance.
							int odul = GameUtils.randomInRange(2827518, 6455378) * cozulen;
							// The balance is read again from preferences here. The apply calls
							// earlier in this method do not touch this key, so this reads the
							// current balance.
							fn_kaydet("oyuncu_toplam_para", String.valueOf(Long.parseLong(getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0")) + odul));
							String odul_yaz = "+"+GameUtils.formatThousands(String.valueOf(odul))+" "+sembol_para;
							mesaj_nedir = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1)+"\n"+odul_yaz;
						}
						fn_tost(mesaj_nedir, R.drawable.resim_uygun);
					} else {
						// With no match the failure toast uses the error image, and the cooldown
						// set above still applies.
						fn_tost(getResources().getString(R.string.kurulus2495725871_masa_gorev_pa2), R.drawable.resim_hata);
					}
					myDialog.dismiss();
				} catch(Exception e){
					GameUtils.logError(e.getMessage());
				}
			}
		//</editor-fold>	
		//<editor-fold desc="-oyun_tatbikat">
			public final void fn_oyun_tatbikat(){						
				// Builds the exercise dialog. If field 6 of the detail string is "1", an exercise
				// is running: all three checkboxes and the start button are hidden and the
				// remaining days from field 7 are shown. Otherwise the "sys_kalan_tatbikat"
				// cooldown may disable them, and each checkbox is labelled with its level; a level
				// of zero disables that checkbox in any case. The start listener gets the three
				// checkboxes and the dialog.
				try {
					final Dialog myDialog;
					myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
					myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					myDialog.setContentView(R.layout.custom_kurulus_tatbikat);
					myDialog.setCancelable(true);						
					Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
				  	//													
					TextView xml_oyun_ust = myDialog.findViewById(R.id.custom_tatbikat7912461_text_info);
					TextView xml_oyun_orta = myDialog.findViewById(R.id.custom_tatbikat7912461_text_orta);
					//
					CheckBox xml_oyun_ogrenci = (CheckBox) myDialog.findViewById(R.id.custom_tatbikat7912461_check1);					
					CheckBox xml_oyun_kemik = (CheckBox) myDialog.findViewById(R.id.custom_tatbikat7912461_check2);					
					CheckBox xml_oyun_pvc = (CheckBox) myDialog.findViewById(R.id.custom_tatbikat7912461_check3);					
					//
					Button xml_oyun_baslat_1 = (Button) myDialog.findViewById(R.id.custom_tatbikat7912461_btn_baslat);
					//
					try{
						SpannableString spannableehaberlive1 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_tatbikat_info1)+"\n", "#000000", 0.9f);
						SpannableString spannableehaberlive2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_tatbikat_info2)+"\n", "#000000", 0.9f);
						SpannableString spannableehaberlive3 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_tatbikat_info3), "#000000", 0.9f);					
						xml_oyun_ust.setText(TextUtils.concat(spannableehaberlive1,spannableehaberlive2,spannableehaberlive3));	
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
					try {
						String dev_yapi = fn_cek_oyun(Activity_kurulus_ekran.this,1);
						// The three levels are entries 1, 2 and 3 of field 3, the same '-' list
						// shown in the investment dialog, so investing in those rows is what
						// unlocks each exercise option.
						String tatbikat_yapi = GameUtils.splitHash(dev_yapi, 3); 
						String ogrenci_seviye = GameUtils.splitDash(tatbikat_yapi, 1); 
						String kemik_seviye = GameUtils.splitDash(tatbikat_yapi, 2); 
						String pvc_seviye = GameUtils.splitDash(tatbikat_yapi, 3); 
						///////////////					
						String foto_gun_durum = GameUtils.splitHash(dev_yapi, 6); 
						String foto_kalan_gun = GameUtils.splitHash(dev_yapi, 7); 
						///////////////				    	
						if(foto_gun_durum.equals("1")){	
							setTrainingViews(false, xml_oyun_ogrenci, xml_oyun_kemik, xml_oyun_pvc, xml_oyun_baslat_1);

							xml_oyun_orta.setText(TextUtils.concat(GameUtils.makeCenteredSpan(getResources().getString(R.string.kurulus2495725871_tatbikat_onay2)+"...\n", "#00477e", 0.9f)
																	,GameUtils.makeCenteredSpan(getResources().getString(R.string.adamlar_sure), "#000000", 0.9f)
																	,GameUtils.makeCenteredSpan(foto_kalan_gun+" "+ getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f)
																	));								   	 
						} else {
							try {
								SharedPreferences sharedPreferences = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623",android.content.Context.MODE_PRIVATE);	
								String kalan_gun = sharedPreferences.getString("sys_kalan_tatbikat", "0");					
								// Unlike the running case, a cooldown dims the controls but leaves
								// them visible, and the start button text shows the remaining
								// days.
								if(Integer.parseInt(kalan_gun)>0){
									xml_oyun_ogrenci.setEnabled(false); 
									xml_oyun_ogrenci.setAlpha(0.4f);
									xml_oyun_kemik.setEnabled(false); 
									xml_oyun_kemik.setAlpha(0.4f);
									xml_oyun_pvc.setEnabled(false); 
									xml_oyun_pvc.setAlpha(0.4f);
									xml_oyun_baslat_1.setEnabled(false);
									xml_oyun_baslat_1.setAlpha(0.4f);
									xml_oyun_baslat_1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure)+ kalan_gun +" "+ getResources().getString(R.string.sadece_gun)));
								} else {
									setTrainingViews(true, xml_oyun_ogrenci, xml_oyun_kemik, xml_oyun_pvc, xml_oyun_baslat_1);
								}
							} catch(Exception e){
								GameUtils.logError(e.getMessage());	
							}
							try{	     		  	    		       
								//
								SpannableString spanable1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_tatbikat_h1), "#000000", 0.9f);
								SpannableString mevkimlik1 = GameUtils.makeColoredSpan(" ( "+getResources().getString(R.string.sadece_seviye)+" "+ogrenci_seviye+" )", "#004d33", 0.9f);
								//
								SpannableString spanable2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_tatbikat_h2), "#000000", 0.9f);
								SpannableString mevkimlik2 = GameUtils.makeColoredSpan(" ( "+getResources().getString(R.string.sadece_seviye)+" "+kemik_seviye+" )", "#004d33", 0.9f);
								//
								SpannableString spanable3 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_tatbikat_h3), "#000000", 0.9f);
								SpannableString mevkimlik3 = GameUtils.makeColoredSpan(" ( "+getResources().getString(R.string.sadece_seviye)+" "+pvc_seviye+" )", "#004d33", 0.9f);	
								//
								SpannableString mevkimlik4 = GameUtils.makeColoredSpan(" ("+getResources().getString(R.string.kurulus2495725871_tatbikat_yok)+" )", "#a6001a", 0.9f);								    
								//
								if(Integer.parseInt(ogrenci_seviye)>0) {
									xml_oyun_ogrenci.setText(TextUtils.concat(spanable1,mevkimlik1));																
								} else {																
									xml_oyun_ogrenci.setText(TextUtils.concat(spanable1,mevkimlik4));																
									xml_oyun_ogrenci.setEnabled(false);
									xml_oyun_ogrenci.setAlpha(0.4f);
								}	

								if(Integer.parseInt(kemik_seviye)>0) {
									xml_oyun_kemik.setText(TextUtils.concat(spanable2,mevkimlik2));																
								} else {																
									xml_oyun_kemik.setText(TextUtils.concat(spanable2,mevkimlik4));																
									xml_oyun_kemik.setEnabled(false);
									xml_oyun_kemik.setAlpha(0.4f);	
								}	

								if(Integer.parseInt(pvc_seviye)>0) {
									xml_oyun_pvc.setText(TextUtils.concat(spanable3,mevkimlik3));																
								} else {																
									xml_oyun_pvc.setText(TextUtils.concat(spanable3,mevkimlik4));																
									xml_oyun_pvc.setEnabled(false);
									xml_oyun_pvc.setAlpha(0.4f);
								}	
							} catch(Exception e){
								GameUtils.logError(e.getMessage());	
							}
						}
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
					//
					xml_oyun_baslat_1.setOnClickListener(new TrainingExerciseClickListener(Activity_kurulus_ekran.this,xml_oyun_ogrenci, xml_oyun_kemik, xml_oyun_pvc,myDialog));   								
					myDialog.show();
				} catch (Exception e) {  
					GameUtils.logError(e.getMessage());	
				}					
			}											
		//</editor-fold>	
		//<editor-fold desc="-oyun_operasyon">
			public final void fn_oyun_operasyon(){						
				// Builds the operation dialog. The target spinner lists computer-controlled
				// countries outside the player's group whose field 17 is "DURUM2" or "DURUM3". A
				// second block may then disable everything: while "sys_kalan_opera1" is above
				// zero, or when no country in the player's own group has field 17 "DURUM1" and
				// field 26 "1". The start listener gets the row numbers, the spinner, the first
				// radio button and the dialog.
				try {
					final Dialog myDialog;
					myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
					myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					myDialog.setContentView(R.layout.custom_kurulus_operasyon);
					myDialog.setCancelable(true);						
					Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
				  	//													
					TextView xml_oyun_ust = myDialog.findViewById(R.id.custom_operasyon4365961244_text_info);
					final Spinner xml_oyun_spin = (Spinner) myDialog.findViewById(R.id.custom_operasyon4365961244_spin);
					final RadioButton xml_oyun_radio1 = (RadioButton) myDialog.findViewById(R.id.custom_operasyon4365961244_radio1);
					final RadioButton xml_oyun_radio2= (RadioButton) myDialog.findViewById(R.id.custom_operasyon4365961244_radio2);
					ImageButton xml_oyun_ulke = (ImageButton) myDialog.findViewById(R.id.custom_operasyon4365961244_btn_ulkeler);
					final Button xml_oyun_baslat = (Button) myDialog.findViewById(R.id.custom_operasyon4365961244_btn_baslat);
					//
					try{
						// The price is only shown in the start button label; the listener does not
						// receive it.
						final long xml_fiyat = 50000000;
						//
						SpannableString spannableehaberlive1 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_opera_info1)+"\n", "#000000", 0.9f);
						SpannableString spannableehaberlive2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.kurulus2495725871_opera_info2), "#000000", 0.9f);															
						xml_oyun_ust.setText(TextUtils.concat(spannableehaberlive1,spannableehaberlive2));	
						//
						SpannableString spanable1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_opera_baslat)+"\n", "#000000", 0.9f);
						SpannableString fiyat = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(xml_fiyat))+" "+sembol_para, "#a02128", 0.9f);								    
						xml_oyun_baslat.setText(TextUtils.concat(spanable1,fiyat));	
					} catch(Exception e){
						GameUtils.logError(e.getMessage());	
					}
					// These are parallel lists: list_1 holds target names for the spinner and
					// list_2 the matching "oyunULKE" row numbers, which the start listener reads
					// by spinner position.
					final List<String> list_1 = new ArrayList<String>();
					final List<Integer> list_2 = new ArrayList<Integer>();
					try {								
						int oyun_satir,oyun_satir_sonu = 100;
						String satir_baglanti,satir_yapi_adi,satir_lisans;
						////
						String dev_yapi_adi_1;
						String satir="";
						////						   
						SharedPreferences sharedPreferences = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623",android.content.Context.MODE_PRIVATE);
						dev_yapi_adi_1 = sharedPreferences.getString("oyuncu_kurulus", "YOK");
						//														
						for (oyun_satir=1;oyun_satir<=oyun_satir_sonu;oyun_satir++){
						    satir = "oyunULKE"+oyun_satir;
						    String satir_oku = sharedPreferences.getString(satir,"");
						    satir_baglanti = GameUtils.splitHash(satir_oku, 0);
						    satir_yapi_adi = GameUtils.splitHash(satir_oku, 1);
							String oyuncu_id = GameUtils.splitHash(satir_oku, 10);							    					
						    satir_lisans = GameUtils.splitHash(satir_oku, 17);
							//
							if (oyuncu_id.equals("YAPAYZEKA")) {
								// Targets must be computer-controlled, in state "DURUM2" or
								// "DURUM3", and in a different group from the player.
								if (  (satir_lisans.equals("DURUM2") || satir_lisans.equals("DURUM3")) 
									   && (!satir_yapi_adi.equals(dev_yapi_adi_1))
									   ) {	
										  list_1.add(satir_baglanti);
										  list_2.add(oyun_satir);
								}	
							} 
						} 
						/////											 										
						if (list_1.size() > 0) {   
						ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, list_1);					    		
						spinnerArrayAdapter.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
						xml_oyun_spin.setAdapter(spinnerArrayAdapter);									    	
						xml_oyun_spin.setEnabled(true);
						xml_oyun_baslat.setEnabled(true); 
						xml_oyun_baslat.setAlpha(1.0f);
							
						} else {	
						/* HEDEF ULKE YOK */								
						List<String> make_list = new ArrayList<String>();
						// With no targets the spinner shows "none" and the radio buttons are
						// unchecked as well as disabled, so no earlier choice stays selected.
						make_list.add(getResources().getString(R.string.yok_metin));
						ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, make_list);					    		
						spinnerArrayAdapter.setDropDownViewResource(R.layout.aps_spinner_gri); // Sadece listede görünecek viewlar
						xml_oyun_spin.setAdapter(spinnerArrayAdapter);
						xml_oyun_spin.setEnabled(false); 
						xml_oyun_radio1.setEnabled(false); 
						xml_oyun_radio1.setAlpha(0.4f);
						xml_oyun_radio1.setChecked(false);
						xml_oyun_radio2.setEnabled(false); 
						xml_oyun_radio2.setAlpha(0.4f);
						xml_oyun_radio2.setChecked(false);
						xml_oyun_baslat.setEnabled(false); 
						xml_oyun_baslat.setAlpha(0.4f);
							
					   	}
					} catch (Exception e) {  
					GameUtils.logError(e.getMessage());	
				}	
				// This block runs after the target list is built and can only disable controls, so
				// a cooldown or a missing ready member overrides an enabled target list.
				try {
					final List<Integer> hazir_list = new ArrayList<Integer>();
					SharedPreferences sharedPreferences = Activity_kurulus_ekran.this.getSharedPreferences("dat2854911639623",android.content.Context.MODE_PRIVATE);
					String dev_yapi_adi_1 = sharedPreferences.getString("oyuncu_kurulus", "YOK");	
					//		
					String kalan_gun = sharedPreferences.getString("sys_kalan_opera1", "0");										
					// While the cooldown runs, the start button's price label is replaced by the
					// remaining days.
					if(Integer.parseInt(kalan_gun)>0){
						xml_oyun_spin.setEnabled(false); 
						xml_oyun_radio1.setEnabled(false); 
						xml_oyun_radio1.setAlpha(0.4f);
						xml_oyun_radio1.setChecked(false);
						xml_oyun_radio2.setEnabled(false); 
						xml_oyun_radio2.setAlpha(0.4f);
						xml_oyun_radio2.setChecked(false);
						xml_oyun_baslat.setEnabled(false); 
						xml_oyun_baslat.setAlpha(0.4f);
						xml_oyun_baslat.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure)+ kalan_gun +" "+ getResources().getString(R.string.sadece_gun)));
					} else {
						for (int oyun_satir=1;oyun_satir<=100;oyun_satir++){
							String satir = "oyunULKE"+oyun_satir;
							String satir_oku = sharedPreferences.getString(satir,"");
							String satir_yapi_adi = GameUtils.splitHash(satir_oku, 1);									    										
							String oyuncu_id = GameUtils.splitHash(satir_oku, 10);							    						
							String edat_gun = GameUtils.splitHash(satir_oku, 17);							    			
							///////						
							String saldiri_durum = GameUtils.splitHash(satir_oku, 26);
							////																		
							if  (oyuncu_id.equals("YAPAYZEKA")){
								// A member is ready when it is computer-controlled, in state
								// "DURUM1", has field 26 equal to "1" and belongs to the player's
								// group. Only whether any member is ready matters; hazir_list is
								// not passed on.
								if (edat_gun.equals("DURUM1") && saldiri_durum.equals("1") && (satir_yapi_adi.equals(dev_yapi_adi_1))) { 
									hazir_list.add(oyun_satir);
								}
							}
						}						
						// With no ready member the controls are disabled and the start button
						// shows the opera_az3 text.
						if (hazir_list.size() <= 0) {
							xml_oyun_spin.setEnabled(false); 
							xml_oyun_radio1.setEnabled(false); 
							xml_oyun_radio1.setAlpha(0.4f);
							xml_oyun_radio1.setChecked(false);
							xml_oyun_radio2.setEnabled(false); 
							xml_oyun_radio2.setAlpha(0.4f);
							xml_oyun_radio2.setChecked(false);
							xml_oyun_baslat.setEnabled(false); 
							xml_oyun_baslat.setAlpha(0.4f);
							xml_oyun_baslat.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_opera_az3)));
				       }
					}
				} catch (Exception e) {  
					GameUtils.logError(e.getMessage());	
				}	
				//
				xml_oyun_ulke.setOnClickListener(new MultiActionClickListener(1, Activity_kurulus_ekran.this));
				// Only radio1 is passed, so the listener can see which of the two choices is
				// checked from that one button.
				xml_oyun_baslat.setOnClickListener(new KurulusConfirmListener(Activity_kurulus_ekran.this,list_2,xml_oyun_spin,xml_oyun_radio1,myDialog));   								
				myDialog.show();
			} catch (Exception e) {  
				GameUtils.logError(e.getMessage());	
			}					
		}											
		//</editor-fold>
		//<editor-fold desc="-oyun_bitir">
		public final void fn_oyun_bitir(){						
			// Builds the leave-group confirmation dialog. The text depends on the type read once,
			// when the dialog opens. NATO and SCO get a short warning. OZEL gets a longer warning
			// and a cost of 50000000 added to the confirm button. Any other type shows "-" and
			// disables confirm. The confirm listener gets that same type string, the dialog and 1;
			// the cancel listener gets the dialog and 0.
			try {
				final Dialog myDialog;
				myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
				myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				myDialog.setContentView(R.layout.custom_oyun_kapat_onay);
				myDialog.setCancelable(true);						
				Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
				//													
				TextView custom_kapat_bilgi = (TextView) myDialog.findViewById(R.id.xml_ccxccBILGI);
				Button custom_kapat_btn1 = (Button) myDialog.findViewById(R.id.xml_ccxccKAPAT1);
				Button custom_kapat_btn2 = (Button) myDialog.findViewById(R.id.xml_ccxccKAPAT2);							
				// Read before the text setup so that both the labels and the confirm listener use
				// the same type, even if the stored value changes while the dialog is open.
				final String myDevletTur = fn_cek_oyun(Activity_kurulus_ekran.this,999);
				//						
				try{
					SpannableString spannable1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_yeniden_a1), "#a6001a", 0.9f);     				   		   									    										    				    								    									    									 												
					//					      
					SpannableString spannablelive1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_yeniden_a2)+"\n", "#a6001a", 0.9f);		
					SpannableString spannablelive2 = GameUtils.makeColoredSpan("- "+getResources().getString(R.string.kurulus2495725871_yeniden_a3)+"\n", "#000000", 0.7f);
					SpannableString spannablelive3 = GameUtils.makeColoredSpan("- "+getResources().getString(R.string.kurulus2495725871_yeniden_a4), "#000000", 0.7f);
					spannablelive2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannablelive2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);				   	
					spannablelive3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannablelive3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					//						    														 
					SpannableString montuguz1 = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_delete_onay2), "#000000", 0.9f);     				    					    								    								    						    
					SpannableString montuguz2 = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_delete_onay3), "#000000", 0.9f);     				   		   									    										    				    								    									    									 												
					//					
					SpannableString spannmaygeripara2 = GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands("50000000")+" "+sembol_para, "#a02128", 0.7f);								    
					//
					custom_kapat_btn1.setText(TextUtils.concat(montuguz1));	 	
					custom_kapat_btn2.setText(TextUtils.concat(montuguz2));
					//
					if(myDevletTur.equals("NATO") || myDevletTur.equals("SCO")){
						custom_kapat_bilgi.setText(TextUtils.concat(spannable1));											    						
						custom_kapat_btn1.setText(TextUtils.concat(montuguz1));	 	
					} else if(myDevletTur.equals("OZEL")){
						custom_kapat_bilgi.setText(TextUtils.concat(spannablelive1,spannablelive2,spannablelive3));	 	
						// Only OZEL shows a cost on the confirm button; the amount is fixed text
						// and not read from state.
						custom_kapat_btn1.setText(TextUtils.concat(montuguz1	, spannmaygeripara2));	 	
					} else {
						custom_kapat_bilgi.setText(TextUtils.concat("-"));		
						custom_kapat_btn1.setEnabled(false); 
						custom_kapat_btn1.setAlpha(0.4f);
					}                
				} catch(Exception e){
					GameUtils.logError(e.getMessage());	
				}	
				custom_kapat_btn1.setOnClickListener(new ActionClickListener2(Activity_kurulus_ekran.this,myDevletTur,myDialog,1));			 
				custom_kapat_btn2.setOnClickListener(new DismissClickListener3(myDialog, 0));
				myDialog.show();
			} catch (Exception e){
				GameUtils.logError(e.getMessage());	
			}	
		}
		/**
		 * Returns the player to the "YOK" state. Only the OZEL slot "kurulus_detay3" is reset to
		 * the default detail string; the NATO and SCO slots keep their values. All five problem
		 * slots are cleared. With ozel_uyeler true, each "oyunULKE" row whose field 1 is "OZEL"
		 * has field 1 set to "YOK" and field 26 set to "0-0-0". The screen is not refreshed here.
		 */
		public final void fn_kurulus_sifirla(boolean ozel_uyeler){
			try{
				// Type "YOK" makes fn_cek_oyun give "HATA" for any slot lookup until a new group
				// is set.
				fn_kaydet("oyuncu_kurulus", "YOK");
				fn_kaydet("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
				fn_kaydet("kurulus_sorun1", "0#0#0");
				fn_kaydet("kurulus_sorun2", "0#0#0");
				fn_kaydet("kurulus_sorun3", "0#0#0");
				fn_kaydet("kurulus_sorun4", "0#0#0");
				fn_kaydet("kurulus_sorun5", "0#0#0");
				// Without this step, computer-controlled countries would still be marked "OZEL"
				// after the player's own group is gone.
				if(ozel_uyeler){
					SharedPreferences oyun_tercih = getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);
					for (int oyun_satir=1;oyun_satir<=100;oyun_satir++){
						String satir_oku = oyun_tercih.getString("oyunULKE"+oyun_satir, "");
						if (GameUtils.splitHash(satir_oku, 1).equals("OZEL")) {
							// The replacements are nested: field 1 is changed first, and field 26
							// is then replaced in that result. Example: a row with field 1 "OZEL"
							// and field 26 "1" is saved with "YOK" and "0-0-0".
							String yeni_satir = GameUtils.replaceSplitItem(26, GameUtils.replaceSplitItem(1, satir_oku, "#", "YOK"), "#", "0-0-0");
							fn_kaydet("oyunULKE"+oyun_satir, yeni_satir);
						}
					}
				}
			} catch(Exception e){
				GameUtils.logError(e.getMessage());
			}
		}
		//</editor-fold>	 
	//</editor-fold>
	//<editor-fold desc="-OZELFONKSIYONLAR-">									
	public final void fn_tost(String mesaj,int resim_ad) {
		// Shows a short custom toast with an image and centred text near the bottom of the screen.
		// The image is loaded by Glide, with resim_hata shown if it fails. Used by fn_masa_sonuc,
		// with resim_uygun for success and resim_hata for failure.
		try {
			LayoutInflater tostmakinesi = this.getLayoutInflater();
			// The layout is inflated with the view found by the toast4321solo0 id as its parent.
			// If that id is not in the current layout, the parent is null and the view is inflated
			// on its own.
			View tostdosyasi = tostmakinesi.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
			ImageView menjresim = (ImageView) tostdosyasi.findViewById(R.id.toast4321solo1);
			TextView metnyazi = (TextView) tostdosyasi.findViewById(R.id.toast4321solo2);

			Glide.with(this).load(resim_ad).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(menjresim);
            							   		
            metnyazi.setGravity(Gravity.CENTER_HORIZONTAL);							               							   							
            metnyazi.setText(mesaj);	
			////////////
			Toast toastmesaji = new Toast(this);
			toastmesaji.setView(tostdosyasi);						
			// The toast sits 20 px above the bottom edge, centred horizontally.
			toastmesaji.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);	
			toastmesaji.setDuration(Toast.LENGTH_SHORT);
			toastmesaji.show();	
		} catch(Exception e){
			GameUtils.logError(e.getMessage());	
		}	
	}
		/**
		 * Writes one string into the shared preferences file. Despite the parameter names, the
		 * first argument is the key and the second the value, for example ("oyuncu_toplam_para",
		 * "40000000"). apply changes the in-memory value at once and writes to disk in the
		 * background, so a read right after the call sees the new value.
		 */
		public final void fn_kaydet(String myDevletTur,String myUlke){
			try{
				SharedPreferences.Editor duzen = getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE).edit();
				duzen.putString(myDevletTur, myUlke);
				duzen.apply();
			} catch(Exception e){
				GameUtils.logError(e.getMessage());	
			}	
		}			
     //</editor-fold>
	//<editor-fold desc="--GERESAYFA">	
		@Override
		protected void onDestroy() {
			// The player is released and the field cleared before super.onDestroy, so its
			// resources are freed when the activity is destroyed.
			if (mediaplayer != null) {
				mediaplayer.release();
				mediaplayer = null;
			}
			super.onDestroy();
		}

		/**
		 * Used both by the system back key and by the main back button in onClick. super is not
		 * called, so the default back handling is replaced by launching the game screen through
		 * GameUtils.launchActivity with this package name and "Activity_oyun_ekran".
		 */
		@Override
		public final void onBackPressed() {
			try {
				GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());								
			}
		}
		//</editor-fold>											
		
}
