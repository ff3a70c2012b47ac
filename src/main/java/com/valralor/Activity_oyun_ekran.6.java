package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import app.listeners.GameUtils;
import app.listeners.MessageDialog;
import app.listeners.SportOption1CheckListener;
import app.listeners.SportOption2CheckListener;
import app.listeners.SportOption3CheckListener;
import app.listeners.SportOption4CheckListener;
import app.listeners.SportOption5CheckListener;
import app.listeners.SportOption6CheckListener;
import app.listeners.SportOption7CheckListener;
import app.listeners.SportOption8CheckListener;
import app.listeners.SportOption9CheckListener;
import app.listeners.SportOption10CheckListener;
import app.listeners.SportsSubmitListener;
import app.listeners.SportsClickListener;
import compat.LocaleResolver;

import ui.BaseActivity;

/**
 * Each method here reads game state from the same private preference file, stored as '#'-separated
 * strings, and reports results through addEvent.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener{

	public ImageButton btn_menu;
	public ImageButton btn_geri2;
	public String para_birimi="$";			
	public long zaman=0;              
	public int saat_say=0;
	

	/**
	 * Runs the 180-day sports cycle. Day 3 opens the team dialog, day 175 sends the start mail,
	 * days 175 to 179 award medals, and day 0 resets the records.
	 */
	public final void processSportsEvents() {
		try {	
			// Both counters restart from zero on every call.
			zaman=0; saat_say=0;
			// Dünya ülke adları
			String ulke_ad[]={
					getResources().getString(R.string.spor_kaynak_ulke1), 
					getResources().getString(R.string.spor_kaynak_ulke2), 
					getResources().getString(R.string.spor_kaynak_ulke3), 
					getResources().getString(R.string.spor_kaynak_ulke4), 
					getResources().getString(R.string.spor_kaynak_ulke5), 
					getResources().getString(R.string.spor_kaynak_ulke6), 
					getResources().getString(R.string.spor_kaynak_ulke7)
					};	
			// Temel veriler
			SharedPreferences shared_a = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			String dunya_tarih = shared_a.getString("dunya_tarih", "1");		
			String spor_durum = shared_a.getString("spor_durum", "0#0#0");
			try{
			 String spor_durum_h=GameUtils.splitHash(spor_durum,0);
			 String spor_durum_h1=GameUtils.splitHash(spor_durum,1); // olimpiyat ev sahibi ülke
			 
			// her 180 günde olimpiyat başlangıç tarihi gelip gelmediğini kontrol et
			int tarih_geldi_mi=5000; 			
			try{
			 // The day number modulo 180 picks the step of the cycle. For example, day 363 gives 3
			 // (team screen) and day 540 gives 0 (cleanup). If dunya_tarih is not a number, the
			 // 5000 default stays and none of the branches below run.
			 tarih_geldi_mi=Integer.parseInt(dunya_tarih)%180;
			}catch (Exception e){}
				
		    // 3. GÜN OLİMPİYAT KATILACAK TAKIMLAR EKRANI
		    if(tarih_geldi_mi==3){
				stopAutoContinue();
				
				final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_spor_ekran);
				// Back presses cannot close the dialog. Closing is left to the two button
				// listeners, which are handed the dialog.
				dialog.setCancelable(false); 
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				// Customize dialog
				final TextView xml_custom_spr_a1 = (TextView)dialog.findViewById(R.id.xml_custom_spr_a1);	
				final CheckBox xml_custom_spr_ep1 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep1); 
				final CheckBox xml_custom_spr_ep2 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep2); 
				final CheckBox xml_custom_spr_ep3 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep3); 
				final CheckBox xml_custom_spr_ep4 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep4); 
				final CheckBox xml_custom_spr_ep5 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep5); 
				final CheckBox xml_custom_spr_ep6 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep6); 
				final CheckBox xml_custom_spr_ep7 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep7); 
				final CheckBox xml_custom_spr_ep8 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep8); 
				final CheckBox xml_custom_spr_ep9 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep9); 
				final CheckBox xml_custom_spr_ep10 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep10); 
				final ImageButton xml_custom_spr_btn_kapat = (ImageButton) dialog.findViewById(R.id.xml_custom_spr_btn_kapat);
				final Button xml_custom_spr_btn_uygula = (Button) dialog.findViewById(R.id.xml_custom_spr_btn_uygula);	
				
				// uygunluk sayıları için random
				final int [] b_mevcut={
						GameUtils.randomInRange(2,7), 
						GameUtils.randomInRange(2,6),
						GameUtils.randomInRange(2,3),
						GameUtils.randomInRange(2,4),
						GameUtils.randomInRange(2,6),
						GameUtils.randomInRange(2,5),
						GameUtils.randomInRange(2,4),
						GameUtils.randomInRange(2,5),
						GameUtils.randomInRange(2,8),
						GameUtils.randomInRange(2,4)
						};
						
				// Index i of b_mevcut belongs to checkbox ep(i+1) and label b(i+1). The same array
				// is passed to the cost update and to all ten check listeners, so they all see one
				// set of numbers.
				updateSelectedCostButton(xml_custom_spr_ep1,xml_custom_spr_ep2,xml_custom_spr_ep3,xml_custom_spr_ep4,xml_custom_spr_ep5,xml_custom_spr_ep6,xml_custom_spr_ep7,xml_custom_spr_ep8,xml_custom_spr_ep9,xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut);	
				String gg_adet=getResources().getString(R.string.spor_gg_adet);
				xml_custom_spr_ep1.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b01),    " (",String.valueOf(b_mevcut[0]),    " ",gg_adet,")"));
				xml_custom_spr_ep2.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b02),   " (",String.valueOf(b_mevcut[1]),   " ",gg_adet,")"));
				xml_custom_spr_ep3.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b03),    " (",String.valueOf(b_mevcut[2]),    " ",gg_adet,")"));
				xml_custom_spr_ep4.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b04),   " (",String.valueOf(b_mevcut[3]),   " ",gg_adet,")"));
				xml_custom_spr_ep5.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b05),   " (",String.valueOf(b_mevcut[4]),   " ",gg_adet,")"));
				xml_custom_spr_ep6.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b06),   " (",String.valueOf(b_mevcut[5]),   " ",gg_adet,")"));
				xml_custom_spr_ep7.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b07),    " (",String.valueOf(b_mevcut[6]),    " ",gg_adet,")"));
				xml_custom_spr_ep8.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b08),    " (",String.valueOf(b_mevcut[7]),    " ",gg_adet,")"));
				xml_custom_spr_ep9.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b09),   " (",String.valueOf(b_mevcut[8]),   " ",gg_adet,")"));
				xml_custom_spr_ep10.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b10),   " (",String.valueOf(b_mevcut[9]),   " ",gg_adet,")"));			

				
				// rastgele oyuncu
				final int oyuncu_ulke = GameUtils.randomInRange(1,7)-1;
				SharedPreferences shared_a2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
				// The date is read again so the submit listener gets a final copy. It uses the
				// same key as dunya_tarih above.
				final String dunya_tarih3 = shared_a2.getString("dunya_tarih", "1");
				
				// oyuncu isim ve tarih
				try{	
					String donen_tarih_ = GameUtils.yearAfterDays(dunya_tarih3, LocaleResolver.forConfiguration(getResources().getConfiguration()).primary());
					xml_custom_spr_a1.setText(TextUtils.concat(ulke_ad[oyuncu_ulke]," ",donen_tarih_));


				}catch (Exception e){
					// If the year cannot be derived, "0000" is shown after the country name
					// instead.
					xml_custom_spr_a1.setText(TextUtils.concat(ulke_ad[oyuncu_ulke]," ","0000"));
				}
				// Seçilen seçenekler için listener ekle
				try{
				xml_custom_spr_ep1.setOnCheckedChangeListener(new SportOption1CheckListener(this, xml_custom_spr_ep1,xml_custom_spr_ep2,xml_custom_spr_ep3,xml_custom_spr_ep4,xml_custom_spr_ep5,xml_custom_spr_ep6,xml_custom_spr_ep7,xml_custom_spr_ep8,xml_custom_spr_ep9,xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep2.setOnCheckedChangeListener(new SportOption2CheckListener(this, xml_custom_spr_ep1,xml_custom_spr_ep2,xml_custom_spr_ep3,xml_custom_spr_ep4,xml_custom_spr_ep5,xml_custom_spr_ep6,xml_custom_spr_ep7,xml_custom_spr_ep8,xml_custom_spr_ep9,xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep3.setOnCheckedChangeListener(new SportOption3CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep4.setOnCheckedChangeListener(new SportOption4CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep5.setOnCheckedChangeListener(new SportOption5CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep6.setOnCheckedChangeListener(new SportOption6CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep7.setOnCheckedChangeListener(new SportOption7CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep8.setOnCheckedChangeListener(new SportOption8CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep9.setOnCheckedChangeListener(new SportOption9CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep10.setOnCheckedChangeListener(new SportOption10CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				}catch (Exception e){
					// If any listener constructor throws, the header falls back to "0000" and the
					// boxes after the failing one get no listener.
					xml_custom_spr_a1.setText(TextUtils.concat(ulke_ad[oyuncu_ulke]," ","0000"));
				}
				
				// Dialog dinleyicisini tanımla
				xml_custom_spr_btn_uygula.setOnClickListener(new SportsSubmitListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, oyuncu_ulke, dialog, dunya_tarih3, xml_custom_spr_a1, ulke_ad));
				
				// Kapat butonunu tanımla
				xml_custom_spr_btn_kapat.setOnClickListener(new SportsClickListener(this, oyuncu_ulke,dialog));
				
				// dialog göster
				dialog.show();
		    }
		    
		    // 175. GÜN OLİMPİYAT HABER MAİLİ
		    if(tarih_geldi_mi==175){	
			try{ 
	            String c_donen_tarih = GameUtils.yearAfterDays(dunya_tarih, LocaleResolver.forConfiguration(getResources().getConfiguration()).primary());
				// spor_durum_h1 is used as an index into ulke_ad. A non-numeric or out-of-range
				// value throws, is logged, and the start mail is dropped.
				addEvent("\u2739 "+ulke_ad[Integer.parseInt(spor_durum_h1)]+" "+c_donen_tarih+" \u2739\n"+getResources().getString(R.string.olimpiyat41781_basla),R.drawable.spor_resim_a4);
				
			  }catch (Exception e){GameUtils.logError(e.getMessage());} 
		    }
			
			// SÜREKLİ KONTROLLER
			// OLİMPİYATLAR
			if(spor_durum_h.equals("1")){ 	
				// Medal rounds "1" to "5" run on days 175 to 179, and only while field 0 of
				// spor_durum is "1". On day 175 the start mail above is added first.
				if(tarih_geldi_mi==175){ awardOlympicMedals("1"); }
				if(tarih_geldi_mi==176){ awardOlympicMedals("2"); }
				if(tarih_geldi_mi==177){ awardOlympicMedals("3"); }
				if(tarih_geldi_mi==178){ awardOlympicMedals("4"); }
				if(tarih_geldi_mi==179){ awardOlympicMedals("5"); }						
			}
			
			// TEMİZLİK
			if(tarih_geldi_mi==0){
				try{
					// Day 0 resets the season. Field 0 becomes "0", so the medal branch stays off
					// until it is set to "1" again. The closing mail below still names the host
					// held in spor_durum_h1, which was read before this write.
					saveSetting("spor_durum", "0#0#bbbbb");	
					saveSetting("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
					// This runs only after both sports records have been reset.
					advanceSportTraining();
 					
					// haber maili
					
					try{
					  	String c_donen_tarih = GameUtils.yearAfterDays(dunya_tarih, LocaleResolver.forConfiguration(getResources().getConfiguration()).primary());
						addEvent("\u2739 "+ulke_ad[Integer.parseInt(spor_durum_h1)]+" "+c_donen_tarih+" \u2739\n"+getResources().getString(R.string.olimpiyat41781_bitti),R.drawable.spor_resim_a4);
						
				 
					}catch (Exception e){GameUtils.logError(e.getMessage());} 
				    		
						
				}catch (Exception e){GameUtils.logError(e.getMessage());}
			}	
	    
		}catch (Exception e){GameUtils.logError(e.getMessage());}    
			
		}catch (Exception e){GameUtils.logError(e.getMessage());}  
	}

	/**
	 * Advances three timed tasks (tech, sector investment, spy) by one step each. Each task has
	 * its own try, so a bad record in one does not stop the others.
	 */
	public final void processPendingTasks() {
		try {
			SharedPreferences shared_a = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);			
			 
	    	// Teknik harekat sonlandırma ve bildirim kontrolü
	    	try{
				String teknik_stok=shared_a.getString("teknik_stok","0#0#0#0#0");
				String teknik_op = GameUtils.splitHash(teknik_stok, 0); 	
				String teknik_tarih = GameUtils.splitHash(teknik_stok, 1); 	
				String teknik_alan = GameUtils.splitHash(teknik_stok, 2); 
				String teknik_alan_gun = GameUtils.splitHash(teknik_stok, 3); 
				// Field 0 equal to "1" means the task is running. Field 1 holds the days left and
				// is counted down once per call.
				if(teknik_op.equals("1")){ 
				    String teknik_tarih_yeni = GameUtils.decrementClamped(teknik_tarih);
						if(teknik_tarih_yeni.equals("0")){
						   // 0 ise bildirim yap, temizlik yap ve etkiyi uygula
						   try{
							    // bildirim zeppeline
							    MessageDialog sonlav_bild = new MessageDialog(Activity_oyun_ekran.this);
						    	sonlav_bild.addToStoredCounter("gorev_zep_tekno", 1);
						  	   
							   // harekat sonlandı, tekno etkisini uygula
							   String t_sev=shared_a.getString("teknik_seviye"+teknik_alan,"0#0#0#0#0#0#0#0#0#0");
							   // This marks entry number teknik_alan_gun as "1" in the list stored
							   // under "teknik_seviye" plus teknik_alan. A non-numeric index
							   // throws and skips the cleanup below, so the task record stays as
							   // it was.
							   String t_sev2 = GameUtils.replaceSplitItem(Integer.parseInt(teknik_alan_gun), t_sev, "#", "1");
							   saveSetting("teknik_seviye"+teknik_alan, t_sev2);
						   
							   // temizlik
							   saveSetting("teknik_stok", "0#0#0#0#0");
							   // Totals are refreshed after the new level is stored and the stock
							   // record is reset.
							   updateTechTotals();
							   
							   // haber maili
							   addEvent(getResources().getString(R.string.tekno_kaynak_tamam),R.drawable.resim_uygun);
							 
							
						    }catch (Exception e){GameUtils.logError(e.getMessage());}
						}else{
							// sürüyor
							String teknik_stok3 = GameUtils.replaceSplitItem(1,teknik_stok,"#",teknik_tarih_yeni);
							// Only the days field changes; the other fields are kept as stored.
							saveSetting("teknik_stok", teknik_stok3);
						}
					}	
				}catch (Exception e){GameUtils.logError(e.getMessage());}	
			
		    // Yatırım sektör zamanı harekat sonlandırma ve bildirim kontrolü
	    	try{
				String kont_yat_sektor_durum=shared_a.getString("yat_sektor_durum","0#0#0#0");
				String yat_s_op = GameUtils.splitHash(kont_yat_sektor_durum, 0); 	
				String yat_s_tarih = GameUtils.splitHash(kont_yat_sektor_durum, 1); 	
				String yat_s_alan = GameUtils.splitHash(kont_yat_sektor_durum, 2); 	
				String yat_s_alan_sayi = GameUtils.splitHash(kont_yat_sektor_durum, 3); 
				if(yat_s_op.equals("1")){ 
				    String yat_s_tarih_yeni = GameUtils.decrementClamped(yat_s_tarih);
						if(yat_s_tarih_yeni.equals("0")){
							// 0 ise bildirim yap, temizlik yap ve etkiyi uygula
							try{
							    // bildirim zeppeline
									MessageDialog sonlav_bild = new MessageDialog(Activity_oyun_ekran.this);
					        	    // The counter grows by the number invested, not by one as for
					        	    // the tech task.
					        	    sonlav_bild.addToStoredCounter("gorev_zep_yatirim", Integer.parseInt(yat_s_alan_sayi));
					        	    
					        	// harekat sonlandı, yat sektö etkisini uygula
								   String yat_sek_m=shared_a.getString("yat_sektor_mevcut","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
								   String yat_sek_m_ek1 = GameUtils.splitHash(yat_sek_m, Integer.parseInt(yat_s_alan)); 
								   // güçlendirme
								   int yat_sek_m_ek2 = Integer.parseInt(yat_s_alan_sayi)+Integer.parseInt(yat_sek_m_ek1);
								   // yeniden yaz
								   String yat_s7 = GameUtils.replaceSplitItem(Integer.parseInt(yat_s_alan), yat_sek_m, "#", String.valueOf(yat_sek_m_ek2));
								   saveSetting("yat_sektor_mevcut", yat_s7);
								   // temizlik
								   saveSetting("yat_sektor_durum", "0#0#0#0");
								   
								   try{
								  		    long yat_sek_para=0;
								  		    // The total is rebuilt from the stored list, not from
								  		    // yat_s7, so it relies on the write just above being
								  		    // visible in this preference file.
								  		    String _mevcut=getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString("yat_sektor_mevcut","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
								  		    for(int f=0;f<=14;f++){
								  		      String ev_mevcut=GameUtils.splitHash(_mevcut, f);
								  		      // This sums count times UNIT_PRICES[f] over all 15
								  		      // entries. For example, counts 2 and 3 at prices 100
								  		      // and 50 give 350. The cast to long comes before the
								  		      // multiply, so the product is computed in long.
								  		      yat_sek_para=yat_sek_para+(long)Integer.parseInt(ev_mevcut)*GameUtils.UNIT_PRICES[f];
								  		    }
								            saveSetting("yat_sektor_para", String.valueOf(yat_sek_para));	
											
										  }catch (Exception e){GameUtils.logError(e.getMessage());}
								   
								   // haber maili
								   addEvent(getResources().getString(R.string.yat_ekran_gazete),R.drawable.resim_uygun);
								 
								
							    }catch (Exception e){GameUtils.logError(e.getMessage());}
						}else{
							// sürüyor
							String yat_sektor_durum_ = GameUtils.replaceSplitItem(1,kont_yat_sektor_durum,"#",yat_s_tarih_yeni);
							saveSetting("yat_sektor_durum", yat_sektor_durum_);
						}
					}
	    	}catch (Exception e){GameUtils.logError(e.getMessage());}
	    	
	    	
	    	// CASUSLUK HAREKATI
			try{
				String oyuncu_casus_durum=shared_a.getString("oyuncu_casus_durum","0#0#0");
				String casus_op = GameUtils.splitHash(oyuncu_casus_durum, 0); 	
				String casus_ulke_id = GameUtils.splitHash(oyuncu_casus_durum, 1); 	
				String casus_ajan_say = GameUtils.splitHash(oyuncu_casus_durum, 2); 	

				if(casus_op.equals("1")){ 
				    // Field 1 is the countdown here. It is decremented each call and written back
				    // until it reaches "0".
				    String casus_tarih_yeni = GameUtils.decrementClamped(casus_ulke_id);
						if(casus_tarih_yeni.equals("0")){
							// 0 ise bildirim yap, temizlik yap ve etkiyi uygula
							try{
							   // oyuncu casus durum ondaki ajanları ekle
							   String o_ajanlar=shared_a.getString("oyuncu_ajanlar","0");	
							   // Agents from field 2 return to the player's pool when the
							   // operation ends.
							   int o_ajanlar_guncel=Integer.parseInt(o_ajanlar)+Integer.parseInt(casus_ajan_say);
							   saveSetting("oyuncu_ajanlar", String.valueOf(o_ajanlar_guncel));

							   // temizlik
							   saveSetting("oyuncu_casus_durum", "0#0#0");
							   
							   // haber maili
							   addEvent(getResources().getString(R.string.casus691_gazete),R.drawable.resim_uygun);
							 
							
							    }catch (Exception e){GameUtils.logError(e.getMessage());}
						}else{
							// sürüyor
							String oyuncu_casus_durum_ = GameUtils.replaceSplitItem(1,oyuncu_casus_durum,"#",casus_tarih_yeni);
							saveSetting("oyuncu_casus_durum", oyuncu_casus_durum_);
						}
					}

				}catch (Exception e){GameUtils.logError(e.getMessage());}	
			
	    	
			}catch (Exception e){GameUtils.logError(e.getMessage());}
	}

	public final void updateStockMarket() {
		try {
			String dunya_tarih;
			int borsa_geldi_mi;
			// Borsa fiyat güncelleme
			SharedPreferences shared_a4 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			dunya_tarih = shared_a4.getString("dunya_tarih", "1");			
			// her 15 günde bir fiyat üret
			borsa_geldi_mi=5000; 
			try{
			  // Prices change only on days divisible by 15, for example day 45. An unparsable date
			  // keeps 5000, which is not a multiple of 15, so nothing changes.
			  borsa_geldi_mi=Integer.parseInt(dunya_tarih)%15;
			}catch (Exception e){}
			if(borsa_geldi_mi==0){
			try{			
				int rastgele_borsa_silah = GameUtils.randomInRange(1,100);
				// Each of the five slots is rolled on its own. A roll above 38 gets a fresh event;
				// anything else clears the slot to a seven-field zero record.
				if(rastgele_borsa_silah>38){
				  saveSetting("borsa1", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa1", "0#0#0#0#0#0#0");	
				}
				int rastgele_borsa_silah1 = GameUtils.randomInRange(1,100);
				if(rastgele_borsa_silah1>38){
				  saveSetting("borsa2", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa2", "0#0#0#0#0#0#0");	
				}
				int rastgele_borsa_silah2 = GameUtils.randomInRange(1,100);
				if(rastgele_borsa_silah2>38){
				  saveSetting("borsa3", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa3", "0#0#0#0#0#0#0");	
				}
				int rastgele_borsa_silah3 = GameUtils.randomInRange(1,100);
				if(rastgele_borsa_silah3>38){
				  saveSetting("borsa4", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa4", "0#0#0#0#0#0#0");	
				}
				int rastgele_borsa_silah4 = GameUtils.randomInRange(1,100);
				if(rastgele_borsa_silah4>38){
				  saveSetting("borsa5", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa5", "0#0#0#0#0#0#0");	
				}
				// gazete
				addEvent(getResources().getString(R.string.kara_gazete),R.drawable.borsa_gemi);
				
			}catch (Exception e){GameUtils.logError(e.getMessage());} 
			} 
		}catch (Exception e){GameUtils.logError(e.getMessage());}	
	}

	// işaretli ise "1", değilse "0"
	public static String checkedFlag(CheckBox box) {
		// A null box or any failure while reading it yields "0".
		try {
			if(box.isChecked()){ return "1"; }
		}catch (Exception e){}
		return "0";
	}

}
