/*
 * Runs the air-strike screen of the game: it loads one target country and the player's three
 * strike unit types from SharedPreferences, lets the player pick how many of each to send with
 * three seek bars, and then either fails the mission or resolves the attack. All reads and writes
 * go through the same preference file, so each step sees the counts saved by the step before it.
 * Seek bar changes feed updateStrengthText. The start button runs a random success check, then
 * launchAttack, which uses rollCasualties for the player's losses and applyLosses for the
 * target's. It saves both sides, shows a report dialog and calls refreshCountry to redraw the
 * screen from the new data. planeId is chosen from the launching intent and is reused for the
 * country key, the report dialog and the way back.
 */
package com.valralor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import app.listeners.GameHelper;
import app.listeners.GameUtils;
import app.listeners.MessageDialogFactory;

import com.bumptech.glide.Glide;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import imaging.ImageOptions;

/**
 * Holds the views, the one active MediaPlayer and planeId, the index of the country record under
 * attack. All handlers on this screen share these fields.
 */
public class Activity_ucak extends BaseActivity implements OnClickListener {
	public ImageView countryImage;
	public TextView infoText,countryName,lastReportText,unitCountText1,unitCountText2,unitCountText3;
	public SeekBar unitSeekBar1,unitSeekBar2,unitSeekBar3;
	public ImageButton backButton; public Button startButton;
	/**
	 * planeId defaults to 1 and is replaced by the "ucak_id" intent extra. It is appended to
	 * "oyunULKE" to form the preference key of the target record.
	 */
	public MediaPlayer mediaPlayer; public int planeId=1;
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The saved language code, defaulting to "en", is passed to e_2.d, and the returned Locale
		// is applied to the resources. This must happen before setContentView, or the layout would
		// be inflated with strings in the previous language.
		SharedPreferences settingsObj; settingsObj = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE); Locale locale= e_2.d(settingsObj.getString("oyun_ayar_dil","en")); Configuration config = new Configuration(); config.locale = locale; getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.activity_ucak);
		// Each setup stage has its own try block, so a failure in one stage is logged and the
		// later stages still run. If a view lookup fails, its field stays null, and later uses of
		// it throw inside their own catch blocks.
		try{
			countryImage=(ImageView)findViewById(R.id.xml_ucak_ULKEREESIM); infoText=(TextView)findViewById(R.id.xml_ucak_text_info); countryName=(TextView)findViewById(R.id.xml_ucak_ULKEAD); lastReportText =(TextView)findViewById(R.id.xml_ucak_SONBILGI); unitCountText1 =(TextView)findViewById(R.id.xml_ucak_ADET1);
			unitCountText2=(TextView)findViewById(R.id.xml_ucak_ADET2); unitCountText3=(TextView)findViewById(R.id.xml_ucak_ADET3); unitSeekBar1=(SeekBar)findViewById(R.id.xml_ucak_SEEKBAR1); unitSeekBar2 =(SeekBar)findViewById(R.id.xml_ucak_SEEKBAR2); unitSeekBar3 =(SeekBar)findViewById(R.id.xml_ucak_SEEKBAR3); backButton=(ImageButton)findViewById(R.id.xml_ucak_BTNGERI); startButton=(Button)findViewById(R.id.xml_ucak_BTNBASLAT); backButton.setOnClickListener(this); startButton.setOnClickListener(this);
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} try{
			String text1="• " + getResources().getString(R.string.ucak715525_info1) + "\n";
			String text2="• " + getResources().getString(R.string.ucak715525_info2);
			infoText.setText(TextUtils.concat(text1, text2));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} try{
			// Every listener reads all three bars, not only the one that moved, so the strength
			// line always reflects the current combined selection. It is refreshed both while
			// dragging and when the touch ends.
			unitSeekBar1.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){ @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {updateStrengthText(unitSeekBar1.getProgress(), unitSeekBar2.getProgress(), unitSeekBar3.getProgress());} @Override public void onStartTrackingTouch(SeekBar seekBar) {} @Override public void onStopTrackingTouch(SeekBar seekBar) {updateStrengthText(unitSeekBar1.getProgress(), unitSeekBar2.getProgress(), unitSeekBar3.getProgress());} });
			unitSeekBar2.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){ @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {updateStrengthText(unitSeekBar1.getProgress(), unitSeekBar2.getProgress(), unitSeekBar3.getProgress());} @Override public void onStartTrackingTouch(SeekBar seekBar) {} @Override public void onStopTrackingTouch(SeekBar seekBar) {updateStrengthText(unitSeekBar1.getProgress(), unitSeekBar2.getProgress(), unitSeekBar3.getProgress());} });
			unitSeekBar3.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){ @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {updateStrengthText(unitSeekBar1.getProgress(), unitSeekBar2.getProgress(), unitSeekBar3.getProgress());} @Override public void onStartTrackingTouch(SeekBar seekBar) {} @Override public void onStopTrackingTouch(SeekBar seekBar) {updateStrengthText(unitSeekBar1.getProgress(), unitSeekBar2.getProgress(), unitSeekBar3.getProgress());} });
		}catch(Exception ex){GameUtils.logError(ex.getMessage());} try{
			// Without extras, no country is loaded: the name view shows the error string and the
			// start button is disabled and dimmed, so no attack can start. With extras but no
			// "ucak_id", planeId stays 1.
			Bundle extras=getIntent().getExtras(); if(extras!=null){ try{ planeId=extras.getInt("ucak_id", 1); refreshCountry();}catch(Exception ex){GameUtils.logError(ex.getMessage());} }
			else{countryName.setText(getResources().getString(R.string.hata_msg)); startButton.setEnabled(false); startButton.setAlpha(0.4f);}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}
	/**
	 * Rebuilds the target header and the seek bars from stored data. It runs once at creation and
	 * again after every attack, so its values always reflect what launchAttack just saved.
	 */
	public final void refreshCountry(){
		try{
			SharedPreferences settingsObj=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			// The player's units are a dash-separated list. The default has fifteen zero fields,
			// and positions 8, 9 and 10 hold the three strike unit types used on this screen.
			String playerUnits = settingsObj.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
			// The target record is a hash-separated list. Field 0 is the display title, field 6
			// picks the border drawable, field 8 is the unit list that applyLosses later rewrites,
			// and field 18 decides whether the target's power is shown.
			String countryData=settingsObj.getString("oyunULKE" + planeId,"");
			String countryTitle=GameUtils.splitHash(countryData,0);
			String ozelSayi=GameUtils.splitHash(countryData,6);
			String attackPower=GameUtils.splitHash(countryData,8);
			String toplamBirlik=GameUtils.splitHash(countryData,18);
			try{
				// The drawable is looked up by name at run time. If no resource matches,
				// getIdentifier returns 0 and Glide falls back to the resim_hata error image.
				int borderId; borderId=getResources().getIdentifier("border_hd_" + ozelSayi, "drawable", getPackageName()); Glide.with(this).load(borderId).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(countryImage);
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			try{
				long newPower= GameUtils.scoreWithDefenseTable(attackPower);
				SpannableString spannablePart1= GameUtils.makeColoredSpan(countryTitle + "\n", "#154889",1.1f);
				SpannableString spannablePart2= GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_hedef_guc), "#000000",0.9f);
				SpannableString mod= GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(newPower)), "#7b5141", 0.9f);
				SpannableString mod2= GameUtils.makeColoredSpan("?????", "#a02128", 0.9f);
				// A positive field 18 shows the power computed from field 8. Zero or less shows
				// the masked placeholder span instead. A non-numeric field throws, and the whole
				// header is skipped.
				if(Long.parseLong(toplamBirlik)>0) countryName.setText(TextUtils.concat(spannablePart1, spannablePart2, mod));
				else countryName.setText(TextUtils.concat(spannablePart1, spannablePart2, mod2));
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			int adet1=Integer.parseInt(GameUtils.splitDash(playerUnits, 8));
			int adet2=Integer.parseInt(GameUtils.splitDash(playerUnits, 9));
			int adet3=Integer.parseInt(GameUtils.splitDash(playerUnits, 10));
			// Each bar's maximum is the owned count capped at 5000. For example, owning 7200 gives
			// a max of 5000, and owning 300 gives 300.
			unitSeekBar1.setMax(Math.min(5000, adet1));
			unitSeekBar2.setMax(Math.min(5000, adet2));
			unitSeekBar3.setMax(Math.min(5000, adet3));
			// The starting selection is random within the owned count rather than zero. Calling
			// updateStrengthText afterwards keeps the labels in line with these preset positions.
			unitSeekBar1.setProgress(GameUtils.randomInRange(0,adet1));
			unitSeekBar2.setProgress(GameUtils.randomInRange(0,adet2));
			unitSeekBar3.setProgress(GameUtils.randomInRange(0,adet3));
			updateStrengthText(unitSeekBar1.getProgress(), unitSeekBar2.getProgress(), unitSeekBar3.getProgress());
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}
	/**
	 * Shows a long toast with a custom layout, made of an image and a centred message, placed 20
	 * px above the bottom edge. launchAttack uses it to report changes to the player's
	 * organisation.
	 */
	public final void showToast(String msg, int img) {
		try {
			LayoutInflater inflater = getLayoutInflater(); View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
			ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
			TextView text=(TextView) layout.findViewById(R.id.toast4321solo2);
			Glide.with(this).load(img).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image);
			text.setGravity(Gravity.CENTER_HORIZONTAL); text.setText(msg);
			Toast toast=new Toast(this); toast.setView(layout);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		} catch (Exception ex) {GameUtils.logError(ex.getMessage());}
	}
	@Override
	protected void onDestroy() {
		// Releases the sound player so its native resources are freed when the screen closes.
		// Nulling the field keeps playSound from touching a released player.
		if(mediaPlayer != null){mediaPlayer.release(); mediaPlayer=null;}
		super.onDestroy();
	}

	@Override
	public final void onBackPressed() {
		try{
			// Goes back to Activity_ulkeler and passes planeId as "ulkeID".
			// FLAG_ACTIVITY_CLEAR_TOP reuses an existing Activity_ulkeler in the task if there is
			// one and finishes the screens above it. The transition animation is switched off.
			Intent geri; geri=new Intent(Activity_ucak.this, Activity_ulkeler.class); geri.putExtra("ulkeID", planeId); geri.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(geri); overridePendingTransition (0, 0); }catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}
	/**
	 * The click debounce timestamp is static, so it is shared by every instance of this screen. A
	 * click less than 700 ms after any accepted back or start click is ignored.
	 */
	public static long lastClickTime = 0;
	@Override
	public void onClick(View v) {
		int id=v.getId();
		if(id == R.id.xml_ucak_BTNGERI) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 700) return; lastClickTime = SystemClock.elapsedRealtime();
				onBackPressed();
			} catch (Exception e) {GameUtils.logError(e.getMessage());}
		} else
		if(id == R.id.xml_ucak_BTNBASLAT) { try{
			// The debounce is checked and stamped before validation. A rejected empty selection
			// therefore still blocks a second tap for 700 ms.
			if(SystemClock.elapsedRealtime()-lastClickTime<700)return; lastClickTime=SystemClock.elapsedRealtime();
			int value1=unitSeekBar1.getProgress(),value2=unitSeekBar2.getProgress(),value3=unitSeekBar3.getProgress();
			// At least one bar must be above zero. Otherwise a message toast appears and the
			// controls stay active, so the player can correct the choice.
			if(value1<=0 && value2<=0 && value3<=0){new GameHelper(this).showMessageToast(getResources().getString(R.string.savas_birim_sec), false); return;}
			// The button and bars are disabled before the outcome is decided. Both success and
			// failure therefore lock the screen against a second launch.
			startButton.setEnabled(false); startButton.setVisibility(View.GONE); unitSeekBar1.setEnabled(false); unitSeekBar2.setEnabled(false); unitSeekBar3.setEnabled(false);
			unitSeekBar1.setAlpha(0.4f); unitSeekBar2.setAlpha(0.4f); unitSeekBar3.setAlpha(0.4f);
			// The chance roll decides the mission. A roll above 23 resolves the attack, and a roll
			// from 1 to 23 fails it without changing either side's units.
			int chance=GameUtils.randomInRange(1,100); if(chance>23) launchAttack(value1,value2,value3);
			else{
				try{
					// On failure, only the "sys_izin_ucak" value is stored, as a random number
					// from the 6 to 10 range, and a one-line failure report is shown.
					saveString("sys_izin_ucak",String.valueOf(GameUtils.randomInRange(6,10)));
					SpannableString title1= GameUtils.makeColoredSpan(getResources().getString(R.string.ucak_basarisiz), "#a02128",0.9f);
					new MessageDialogFactory(this, getResources()).showMessage(getResources().getString(R.string.siber64118_rapor), new SpannableString[]{title1}, R.drawable.savas_ucak, planeId);
				}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			}
		}catch(Exception e) {GameUtils.logError(e.getMessage());}}
	}
	/**
	 * Updates the three count labels and the combined strike power. The power is each count
	 * multiplied by the GameUtils.DEFENSE_COUNTS entry at that unit's position, 8, 9 or 10, and
	 * then summed.
	 */
	public final void updateStrengthText(int ozelSeviye, int stratejikSeviye, int nukleerSeviye){
		try{
			unitCountText1.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter4), " (", GameUtils.formatThousands(String.valueOf(ozelSeviye)), "x)"));
			unitCountText2.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter5), " (", GameUtils.formatThousands(String.valueOf(stratejikSeviye)), "x)"));
			unitCountText3.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter6), " (", GameUtils.formatThousands(String.valueOf(nukleerSeviye)), "x)"));
			long calculatedPower=0;
			// Casting each table value to long before multiplying keeps large counts times large
			// table values from overflowing int arithmetic.
			calculatedPower+=(long)GameUtils.DEFENSE_COUNTS[8]*ozelSeviye+(long)GameUtils.DEFENSE_COUNTS[9]*stratejikSeviye+(long)GameUtils.DEFENSE_COUNTS[10]*nukleerSeviye;
			SpannableString spannablePart1= GameUtils.makeColoredSpan(getResources().getString(R.string.ucak715525_guc), "#000000",0.9f);
			SpannableString mod= GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(calculatedPower)), "#a02128", 0.9f);
			lastReportText.setText(TextUtils.concat(spannablePart1, mod));
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}
	/**
	 * apply() updates the in-memory preferences at once and writes to disk in the background.
	 * Reads right after a save in this class therefore see the new value.
	 */
	public final void saveString(String key,String value){
		try {
			SharedPreferences settingsObj=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE); Editor settingsObjEditor=settingsObj.edit(); settingsObjEditor.putString(key, value); settingsObjEditor.apply();
		} catch (Exception e) {GameUtils.logError("globalKAYDET>" + e);}
	}
	public final void playSound(int mp3File){
		try {
			SharedPreferences settingsObj;
			settingsObj=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			String sfxEnabled =settingsObj.getString("oyun_ses_efekt", "1");
			if(sfxEnabled.equals("1")){
				// Stops a sound that is still playing and frees the previous player so only one plays at a time.
				// Nothing plays when oyun_ses_efekt is not "1".
				if(mediaPlayer != null){if(mediaPlayer.isPlaying()){mediaPlayer.stop();} mediaPlayer.reset(); mediaPlayer.release(); mediaPlayer=null;}
				// MediaPlayer.create returns null when the resource cannot be prepared. The start
				// call would then throw, the exception is caught and logged, and no sound plays.
				mediaPlayer = MediaPlayer.create(Activity_ucak.this, mp3File); mediaPlayer.start();
			}
		} catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
	}
	/**
	 * Resolves a successful strike. It must run in this order: the player's losses are saved, the
	 * target's record is rewritten, any organisation change is applied, and then the report is
	 * built from the values computed above.
	 */
	public final void launchAttack(int tekInt,int saldInt,int nukInt){
		try{
			// Adds 1 to the stored "gorev_zep_hava" counter through GameHelper for every resolved
			// strike. Failed missions in onClick do not reach this line.
			new GameHelper(this).addToStoredCounter("gorev_zep_hava", 1);
			// Casualties are rolled separately for each unit type, so one type can lose everything
			// while another loses nothing.
			long dogrudancaldiran1= rollCasualties(String.valueOf(tekInt));
			long dogrudancaldiran2= rollCasualties(String.valueOf(saldInt));
			long dogrudancaldiran3= rollCasualties(String.valueOf(nukInt));
			int saldiranKuvvetler=(tekInt+saldInt+nukInt);
			SharedPreferences settingsObj=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			String playerOrg=settingsObj.getString("oyuncu_kurulus","YOK");
			String oyuncuSiliMevcutBirim=settingsObj.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
			String oyuncuSilMevcutTekBirim=GameUtils.splitDash(oyuncuSiliMevcutBirim,8);
			String oyuncuSilMevcutSaldBirim=GameUtils.splitDash(oyuncuSiliMevcutBirim,9);
			String oyuncuSilMevcutNukleerBirim=GameUtils.splitDash(oyuncuSiliMevcutBirim,10);
			// Losses are subtracted from the stored counts, not from the bar values. Each loss is
			// at most the number sent, and the bars never exceed the owned count, so the result
			// does not go below zero.
			long sonTekBirim=Long.parseLong(oyuncuSilMevcutTekBirim)-dogrudancaldiran1,sonSaldBirim=Long.parseLong(oyuncuSilMevcutSaldBirim)-dogrudancaldiran2,sonNuklelBirim=Long.parseLong(oyuncuSilMevcutNukleerBirim)-dogrudancaldiran3;
			String oyuncuSonMevcutBirim=oyuncuSiliMevcutBirim;
			oyuncuSonMevcutBirim=GameUtils.replaceSplitItem(8,oyuncuSonMevcutBirim,"-",String.valueOf(sonTekBirim));
			oyuncuSonMevcutBirim=GameUtils.replaceSplitItem(9,oyuncuSonMevcutBirim,"-",String.valueOf(sonSaldBirim));
			oyuncuSonMevcutBirim=GameUtils.replaceSplitItem(10,oyuncuSonMevcutBirim,"-",String.valueOf(sonNuklelBirim));
			// The three updated fields are written back into the same fifteen-field string, and
			// the other positions are left as they were.
			saveString("oyuncu_tum_birimler", oyuncuSonMevcutBirim);
			// After a strike, "sys_izin_ucak" is set from the 8 to 14 range, which is higher than
			// the 6 to 10 range stored on failure.
			saveString("sys_izin_ucak",String.valueOf(GameUtils.randomInRange(8,14)));
			try {
				String countryData = settingsObj.getString("oyunULKE" + planeId, "");
				String playerCountryOrg = GameUtils.splitHash(countryData, 1);
				// applyLosses receives the target's field 8 and the total number of units sent. It
				// also sets savedUnits, which the report below reads. If this block throws first,
				// the report shows the value left over from an earlier call.
				saveString("oyunULKE" + planeId, GameUtils.updateStatus(countryData, applyLosses(GameUtils.splitHash(countryData, 8), saldiranKuvvetler), playerCountryOrg));
				// When the target belongs to the player's own NATO or SCO organisation, the
				// player's membership is reset to "YOK" and "sys_kalan_basvur" is set from the 30
				// to 40 range. A target marked "OZEL" only triggers a toast.
				if(playerCountryOrg.equals("NATO") || playerCountryOrg.equals("SCO")){
					if(playerCountryOrg.equals(playerOrg)){
						saveString("oyuncu_kurulus", "YOK");
						saveString("sys_kalan_basvur", String.valueOf(GameUtils.randomInRange(30, 40)));
						if(playerCountryOrg.equals("NATO")) showToast(getResources().getString(R.string.kurulus2495725871_fa_kov),R.drawable.rees_birlik_nato);
						else showToast(getResources().getString(R.string.kurulus2495725871_fa_kov),R.drawable.rees_birlik_sangay);
					}
				}
				else if(playerCountryOrg.equals("OZEL")) showToast(getResources().getString(R.string.kurulus2495725871_fa_terk),R.drawable.atlas_alt);
			} catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
			// One of three raw sounds named ses_ucak1 to ses_ucak3 is picked at random, and it
			// plays only if the sound-effect setting allows it.
			try{playSound(getResources().getIdentifier("ses_ucak"+ GameUtils.randomInRange(1, 3),"raw",getPackageName()));}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			// The total of the three rolled losses. The report shows it first, before the per-type
			// breakdown.
			long casuaties=dogrudancaldiran1+dogrudancaldiran2+dogrudancaldiran3;
			try{
				SpannableString title1= GameUtils.makeColoredSpan(getResources().getString(R.string.hava_tamam) + "\n\n", "#317f43",1f);
				SpannableString title2= GameUtils.makeColoredSpan(getResources().getString(R.string.birim_sil) + " : ", "#7b5141",0.8f);
				SpannableString title3= GameUtils.makeColoredSpan(getResources().getString(R.string.yapayzeka_sil) + " : ", "#7b5141",0.8f);
				SpannableString title4= GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter4) + " : ", "#000000",0.8f);
				SpannableString title5= GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter5) + " : ", "#000000",0.8f);
				SpannableString title6= GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter6) + " : ", "#000000",0.8f);
				SpannableString value1= GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(dogrudancaldiran1))+"x\n", "#a02128",0.8f);
				SpannableString value2= GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(dogrudancaldiran2))+"x\n", "#a02128",0.8f);
				SpannableString value3= GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(dogrudancaldiran3))+"x\n\n", "#a02128",0.8f);
				SpannableString value4= GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(casuaties))+"x\n", "#a02128",0.8f);
				SpannableString value5= GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(savedUnits))+"x", "#a02128",0.8f);
				// The span order in the array sets the report layout: the heading, the total
				// player losses, the three per-type losses, and then the target's losses from
				// savedUnits.
				new MessageDialogFactory(this, getResources()).showMessage(getResources().getString(R.string.siber64118_rapor), new SpannableString[]{title1,title2,value4,title4,value1,title5,value2,title6,value3,title3,value5}, R.drawable.savas_ucak, planeId);
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			try{
				// refreshCountry rereads the stored data that was just saved, so the header and
				// bars show the post-attack counts. It also sets new random bar positions, even
				// though the controls stay disabled.
				refreshCountry();
				Animation hareket= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
				countryName.startAnimation(hareket);
			}catch (Exception ex){GameUtils.logError(ex.getMessage());}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}
	// Random number of the sent units that are lost in the attack
	public static long rollCasualties(String tekInt){
		// The roll depends on the size of the sent count. Fewer than 10 units lose everything
		// after a roll above 20 and half otherwise, so 8 units lose 8 or 4, and 0 units always
		// lose 0. Counts from 10 to 99 use the percentage cases below. Counts of 100 or more lose
		// a small percentage, for example 1000 at 10% loses 100.
		try{
			if(Long.parseLong(tekInt)<10){if(GameUtils.randomInRange(1,100)>20)return Long.parseLong(tekInt);else return Long.parseLong(tekInt)/2;}
			else if(Long.parseLong(tekInt)<100){
				// For 10 to 99 units, a roll above 60 picks one of four percentage bands. For
				// example, case 2 with 50 units (not below 50) uses the 40 to 58% band, so 40%
				// gives 20 units, and case 3 below 20 units loses none.
				if(GameUtils.randomInRange(1,100)>60){
					switch (GameUtils.randomInRange(1,4)){
						case 1:	return Long.parseLong(tekInt)*GameUtils.randomInRange(16,35)/100;
						case 2:	if(Long.parseLong(tekInt) < 50) return Long.parseLong(tekInt) * GameUtils.randomInRange(56, 72) / 100; else return Long.parseLong(tekInt) * GameUtils.randomInRange(40, 58) / 100;
						case 3:	if(Long.parseLong(tekInt) < 20) return 0; else return Long.parseLong(tekInt)*GameUtils.randomInRange(32, 45) / 100;
						case 4:return Long.parseLong(tekInt)*GameUtils.randomInRange(36, 55) / 100;
					}
				}else if(Long.parseLong(tekInt)<25){if(GameUtils.randomInRange(1,100)>70) return Long.parseLong(tekInt);else return Long.parseLong(tekInt) * GameUtils.randomInRange(4, 12) / 100;}
				else{
					// From 25 to 99 units, losses are mostly small percentages. For example, 50
					// units at 10% lose 5. Case 4 loses everything unless its extra roll is above
					// 75.
					switch (GameUtils.randomInRange(1,4)){
						case 1: return Long.parseLong(tekInt)*GameUtils.randomInRange(4,12)/100;
						case 2: return Long.parseLong(tekInt)*GameUtils.randomInRange(7,10)/100;
						case 3: return Long.parseLong(tekInt)*GameUtils.randomInRange(8,15)/100;
						case 4: if(GameUtils.randomInRange(1,100)>75) return Long.parseLong(tekInt)*GameUtils.randomInRange(5,13)/100; else return Long.parseLong(tekInt);
					}
				}
			}else{
				switch (GameUtils.randomInRange(1,5)){
					case 1:return Long.parseLong(tekInt)*GameUtils.randomInRange(2,10)/100;
					case 2:	return Long.parseLong(tekInt)*GameUtils.randomInRange(3,14)/100;
					case 3:return Long.parseLong(tekInt)*GameUtils.randomInRange(4,11)/100;
					case 4:return Long.parseLong(tekInt)*GameUtils.randomInRange(5,11)/100;
					case 5:return Long.parseLong(tekInt)*GameUtils.randomInRange(6,16)/100;
				}
			}
		}catch (Exception ex){return Long.parseLong(tekInt);}return Long.parseLong(tekInt);
	}
	/**
	 * Holds the total removed by the latest applyLosses call. Only launchAttack reads it, when it
	 * builds the report.
	 */
	public long savedUnits=0;
	// Randomly reduces each of the target's unit counts; the removed amounts are summed in savedUnits
	public final String applyLosses(String mevcutBirim, int saldiranKuvvetler){
		try {
			savedUnits=0;
			int kayipYuzde;
			// Larger strikes give a higher loss factor. For example, 1500 units sent falls in the
			// over-1000 band, which uses the 2 to 6 range.
			if(saldiranKuvvetler>4000)kayipYuzde=GameUtils.randomInRange(3,7);
			else if(saldiranKuvvetler>2000)kayipYuzde=GameUtils.randomInRange(3,6);
			else if(saldiranKuvvetler>1000)kayipYuzde=GameUtils.randomInRange(2,6);
			else if(saldiranKuvvetler>500)kayipYuzde=GameUtils.randomInRange(2,5);
			else if(saldiranKuvvetler>100)kayipYuzde=GameUtils.randomInRange(2,4);
			else if(saldiranKuvvetler>50)kayipYuzde=GameUtils.randomInRange(1,3);
			else if(saldiranKuvvetler>10)kayipYuzde=GameUtils.randomInRange(1,2);
			else kayipYuzde=GameUtils.randomInRange(1,1);
			String[] eskiDizi=mevcutBirim.split("-");
			ArrayList yeniListe = new ArrayList();
			// Each field loses count times factor divided by 145, with integer division. For
			// example, 2900 with a factor of 4 gives 80, leaving 2820. Only a roll above 67
			// applies the cut to that field, so most fields usually stay unchanged.
			for(int i=0; i<eskiDizi.length; ++i){long ayriklm=Long.parseLong (eskiDizi[i])*kayipYuzde/145;long dogrudancaldirilmis=Long.parseLong(eskiDizi[i])-ayriklm;
				if(GameUtils.randomInRange(1,100)>67){
					savedUnits+=ayriklm;
					yeniListe.add(String.valueOf(dogrudancaldirilmis));
				}else{yeniListe.add(eskiDizi[i]);}
			}
			// ArrayList.toString gives "[a, b, c]". Removing the brackets and turning ", " into
			// "-" rebuilds the dash-separated form that was split above.
			String geriDonen=yeniListe.toString().replace("[", "").replace("]", "").replace(", ", "-");
			return geriDonen;
		}catch (Exception ex) {return "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0";}
	}
}
