/*
 * Shows up to three stored slot records from a shared preferences file, lets the player start a
 * new one and opens a detail screen for each. onCreate applies the stored language, binds the
 * views and fixed text, then calls refreshDisplay. refreshDisplay reads the "ortak1" to "ortak3"
 * records, totals field 8 of each active record into the balance line, draws each slot through
 * bindSlot and labels the build button from findFreeSlot. Taps reach onClick, which runs one 600
 * ms debounce shared by all buttons before going back, opening showBuildDialog, or starting
 * Activity_ortak2 with a slot number. Each step logs and swallows its own exceptions, so one
 * failure leaves the rest of the screen to draw.
 */
package com.valralor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MultiActionClickListener5;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

public class Activity_ortak1 extends BaseActivity implements View.OnClickListener
{
   public LinearLayout outputLayout1;
   public LinearLayout outputLayout2;
   public LinearLayout outputLayout3;
   public TextView headerText;
   public TextView slot1Text;
   public TextView slot2Text;
   public TextView slot3Text;
   public TextView balanceText;
   public Button buildButton;
   public ImageButton settingsButton1;
   public ImageButton settingsButton2;
   public ImageButton settingsButton3;
   public ImageButton backButton;
   /**
    * Overwritten from the "oyuncu_sembol" preference on every refreshDisplay call, which must run
    * before bindSlot so the slot lines use the stored symbol and not this initial "$".
    */
   public String currencySymbol = "$";
   /**
    * Static, so one timestamp is shared by every button and every instance of this activity; a tap
    * on any button blocks taps on all the others for 600 ms.
    */
   public static long lastClickTime = 0;
   public static final int DEFAULT_VALUE = 0;
   
   @Override
   public final void onCreate(Bundle state)
   {
      super.onCreate(state);
      // Window features must be requested before setContentView, so this and the fullscreen flag
      // come first.
      getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // The stored language code, "en" when none is saved, becomes the base context's locale
      // before the layout is inflated, so the string resources loaded below resolve in that
      // language.
      SharedPreferences data_temp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
      String deger_temp = data_temp.getString("oyun_ayar_dil", "en");
      Locale locale_temp = e_2.d(deger_temp);            
      Configuration config_temp = new Configuration();
      config_temp.locale = locale_temp;
      getBaseContext().getResources().updateConfiguration(config_temp, getBaseContext().getResources().getDisplayMetrics());
      setContentView(R.layout.activity_ortak1);
      // Any lookup that fails here leaves its field null; the later blocks then fail on that
      // field, log and move on instead of stopping onCreate.
      try
      {
         outputLayout1 = (LinearLayout)findViewById(R.id.xml_ortak8831_out1);
         outputLayout2 = (LinearLayout)findViewById(R.id.xml_ortak8831_out2);
         outputLayout3 = (LinearLayout)findViewById(R.id.xml_ortak8831_out3);
         headerText = (TextView)findViewById(R.id.xml_ortak8831_text_ust);
         balanceText = (TextView)findViewById(R.id.xml_ortak8831_text_orta);
         slot1Text = (TextView)findViewById(R.id.xml_ortak8831_text_az1);
         slot2Text = (TextView)findViewById(R.id.xml_ortak8831_text_az2);
         slot3Text = (TextView)findViewById(R.id.xml_ortak8831_text_az3);
         buildButton = (Button)findViewById(R.id.xml_ortak8831_btn_kur);
         backButton = (ImageButton)findViewById(R.id.xml_ortak8831_btn_geri);
         settingsButton1 = (ImageButton)findViewById(R.id.xml_ortak8831_btn_ayar1);
         settingsButton2 = (ImageButton)findViewById(R.id.xml_ortak8831_btn_ayar2);
         settingsButton3 = (ImageButton)findViewById(R.id.xml_ortak8831_btn_ayar3);
         buildButton.setOnClickListener(this);
         backButton.setOnClickListener(this);
         settingsButton1.setOnClickListener(this);
         settingsButton2.setOnClickListener(this);
         settingsButton3.setOnClickListener(this);
      }
      catch(Exception hata)
      {
         GameUtils.logError(hata.getMessage());
      }
      try
      {
         // Four bullet lines form the fixed header; the last one has no trailing newline, so the
         // text ends without an empty line.
         SpannableString metin = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.ortak_sayfa7599_info1) + "\n" , "#000000", 0.9F);
         SpannableString metin2 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.ortak_sayfa7599_info2) + "\n" , "#000000", 0.9F);
         SpannableString metin3 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.ortak_sayfa7599_info3) + "\n" , "#000000", 0.9F);
         SpannableString metin4 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.ortak_sayfa7599_info4), "#000000", 0.9F);
         headerText.setText(TextUtils.concat(metin, metin2, metin3, metin4));
      }
      catch(Exception hata)
      {
         GameUtils.logError(hata.getMessage());
      }
      try
      {            
         // The same drawable goes into all three settings buttons, with a fallback image if
         // loading fails.
         com.bumptech.glide.Glide.with(Activity_ortak1.this).load(R.drawable.ortak_frame_ayar).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(settingsButton1);
         com.bumptech.glide.Glide.with(Activity_ortak1.this).load(R.drawable.ortak_frame_ayar).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(settingsButton2);
         com.bumptech.glide.Glide.with(Activity_ortak1.this).load(R.drawable.ortak_frame_ayar).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(settingsButton3);
      }          
      catch(Exception hata)
      {
         GameUtils.logError(hata.getMessage());
      }
      // Called last, once the views are bound, so the slot data is drawn into views that already
      // exist.
      refreshDisplay();
   }        
   /**
    * Redraws everything that depends on stored data and can be called again after the records
    * change. A record that is missing from preferences falls back to a default whose field 0 is
    * "0", so that slot counts as empty.
    */
   public final void refreshDisplay()
   {
      try
      {
         SharedPreferences data = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
         currencySymbol = data.getString("oyuncu_sembol", "$");
         String ortak1 = data.getString("ortak1", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
         String ortak2 = data.getString("ortak2", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
         String ortak3 = data.getString("ortak3", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
         // Sum of field 8 over the active records only. For example, if slots 1 and 3 are active
         // with field 8 values "500" and "200", income is 700 and the list holds two entries.
         long income = 0;
         try
         {
            // The list is only used for its size, to tell whether any slot is active.
            ArrayList<String> spinlist = new ArrayList<>();
            String spind1 = GameUtils.splitHash(ortak1, 0);
            String spind2 = GameUtils.splitHash(ortak2, 0);
            String spind3 = GameUtils.splitHash(ortak3, 0);
            // Only status "1" counts as active; any other value, not just "0", is skipped here and
            // hidden by bindSlot.
            if(spind1.equals("1")) 
            { 
               spinlist.add("11111");  
               // A non-numeric field 8 throws here; the inner catch logs it and the balance line
               // keeps its old text, while the slot lines below still get drawn.
               income = (income + Long.parseLong(GameUtils.splitHash(ortak1, 8))); 
            }
            if(spind2.equals("1")) 
            { 
               spinlist.add("22222");   
               income = (income + Long.parseLong(GameUtils.splitHash(ortak2, 8))); 
            }
            if(spind3.equals("1")) 
            { 
               spinlist.add("33333"); 
               income = (income + Long.parseLong(GameUtils.splitHash(ortak3, 8))); 
            }
            // With no active slot, a centred message replaces the balance; otherwise a centred
            // heading is followed by a label and the formatted total with the currency symbol.
            if(spinlist.size() == 0)
            {
               SpannableString metin = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_yok).toUpperCase(), "#a6001a", 0.9F);
               metin.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, metin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               balanceText.setText(TextUtils.concat(metin));
            }
            else
            {
               SpannableString metin = GameUtils.makeColoredSpan("-- " + getResources().getString(R.string.ortak_sayfa7599_bakiye) + " --\n" , "#633517", 0.9F);
               SpannableString metin2 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_kep4), "#000000", 0.9F);
               SpannableString metin3 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(income)) + " " + currencySymbol , "#317f43", 0.9F);
               metin.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, metin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               balanceText.setText(TextUtils.concat(metin, metin2, metin3));
            }
         }
         catch(Exception hata)
         {
            GameUtils.logError(hata.getMessage());
         }
         // Each slot is drawn separately, so a malformed record hides or breaks only its own row.
         bindSlot(outputLayout1, slot1Text, ortak1);
         bindSlot(outputLayout2, slot2Text, ortak2);
         bindSlot(outputLayout3, slot3Text, ortak3);
         try
         {
            SpannableString metin4 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_yeni), "#000000", 0.9F);
            // findFreeSlot returns 0 both when all three slots are taken and when reading them
            // fails, and in both cases the button shows the "( 3 / 3 )" line.
            if(findFreeSlot() == 0)
            {
               SpannableString metin5 = GameUtils.makeColoredSpan("\n( 3 / 3 )" , "#a6001a", 0.9F);
               buildButton.setText(TextUtils.concat(metin4, metin5));
            }
            else
            {
               buildButton.setText(TextUtils.concat(metin4));
            }
         }
         catch(Exception hata)
         {
            GameUtils.logError(hata.getMessage());
         }
      }
      catch(Exception hata)
      {
         GameUtils.logError(hata.getMessage());
      }
   }
   /**
    * Maps the type codes "0" to "4" to their five labels; any other code, or a failed resource
    * lookup, gives "-". showBuildDialog lists the same five labels in the same order, so a spinner
    * position matches the code with the same number.
    */
   public final String getSlotLabel(String code)
   {
      try
      {
         switch(code) 
         {
            case "0":
               return getResources().getString(R.string.ortak_sayfa7599_spin1);
            case "1":
               return getResources().getString(R.string.ortak_sayfa7599_spin2);
            case "2":
               return getResources().getString(R.string.ortak_sayfa7599_spin3);
            case "3":
               return getResources().getString(R.string.ortak_sayfa7599_spin4);
            case "4":
               return getResources().getString(R.string.ortak_sayfa7599_spin5);
         }
      }
      catch(Exception hata)
      {
      }
      return "-";
   }
   // The slot record is '#'-separated; field 1 holds "type-flag" separated by '-'.
   public final void bindSlot(LinearLayout container, TextView label, String dataHash)
   {
      try
      {
         // Field 1 such as "2-1" gives type code "2", shown through getSlotLabel, and flag "1",
         // which picks the brown text over the red one.
         String status = GameUtils.splitHash(dataHash, 0);
         String combined = GameUtils.splitHash(dataHash, 1);
         String typeCode = GameUtils.splitDash(combined, 0);
         String premium = GameUtils.splitDash(combined, 1);
         String income = GameUtils.splitHash(dataHash, 3);
         String capacity = GameUtils.splitHash(dataHash, 4);
         String cost = GameUtils.splitHash(dataHash, 8);
         String name = GameUtils.splitHash(dataHash, 9);
         // Only status "1" shows the row; any other status disables it and sets it to GONE, so it
         // takes no space in the layout.
         if(status.equals("1"))
         {
            container.setEnabled(true); 
            container.setVisibility(View.VISIBLE);
            SpannableString metin2 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_uz1), "#000000", 0.9F);
            SpannableString metin3 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_kep1), "#000000", 0.9F);
            SpannableString metin4 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_kep2), "#000000", 0.9F);
            SpannableString metin5 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_kep3), "#000000", 0.9F);
            // The name is upper-cased, drawn larger and aligned to the opposite edge, set apart
            // from the label lines that follow.
            SpannableString name0 = GameUtils.makeColoredSpan(name.toUpperCase(), "#154889", 1.1F);
            SpannableString name1 = GameUtils.makeColoredSpan( " ( " + getSlotLabel(typeCode) + " )\n", "#000000", 0.8F);
            SpannableString metin0;
            if(premium.equals("1"))
            {
               metin0 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_uz3) + "\n" , "#633517", 0.9F);
            }
            else
            {
               metin0 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_uz2) + "\n" , "#a6001a", 0.9F);
            }
            SpannableString metin1 = GameUtils.makeColoredSpan(GameUtils.formatThousands(income) + "x\n" , "#317f43", 0.9F);
            SpannableString metin6 = GameUtils.makeColoredSpan(GameUtils.formatThousands(capacity) + " " + currencySymbol + "\n" , "#317f43", 0.9F);
            SpannableString metin7 = GameUtils.makeColoredSpan(GameUtils.formatThousands(cost) + " " + currencySymbol, "#317f43", 0.9F);
            name0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, name0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Display order: name, type label, then each caption followed by its value: the flag
            // text, field 3 with an "x" suffix, field 4 with the currency symbol and field 8 with
            // the currency symbol.
            label.setText(TextUtils.concat(name0, name1, metin2, metin0, metin3, metin1, metin4, metin6, metin5, metin7));
         }
         else
         {
            container.setEnabled(false); 
            container.setVisibility(View.GONE);
         }
      }
      catch(Exception hata)
      {
         GameUtils.logError(hata.getMessage());
      }
   }
   /**
    * Opened from onClick only when findFreeSlot reports a free slot. The build button inside the
    * dialog shows the cost of the chosen type and hands the final action to
    * MultiActionClickListener5.
    */
   public final void showBuildDialog()
   {
      try
      {
         // Indexed by spinner position, in step with the five labels added below; both must keep
         // the same length and order or the cost lookup goes out of range.
         int[] costs = {342614500, 516859970, 684967240, 712355660, 753163830};         
         ArrayList<String> options = new ArrayList<>();
         options.add(getSlotLabel("0"));
         options.add(getSlotLabel("1"));
         options.add(getSlotLabel("2"));
         options.add(getSlotLabel("3"));
         options.add(getSlotLabel("4"));
         // Cancelable, so back or an outside tap closes it without building anything.
         final Dialog popup = new Dialog(Activity_ortak1.this, R.style.Tema_Tam_Ekran);
         popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
         popup.setContentView(R.layout.custom_ortak_kur);
         popup.setCancelable(true);
         Objects.requireNonNull(popup.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         final EditText edittext = popup.findViewById(R.id.xml_ortak1643_edit);
         final Spinner spinner = popup.findViewById(R.id.xml_ortak1643_spin);
         final Button kur = popup.findViewById(R.id.xml_ortak1643_kur);
         edittext.setHint(getResources().getString(R.string.ortak_sayfa7599_isim));
         SharedPreferences data = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
         // Defaults to "$" when no symbol is stored, the same as in refreshDisplay.
         final String symbol = data.getString("oyuncu_sembol", "$");
         ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options);
         dataAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
         spinner.setAdapter(dataAdapter);
         // Android reports the spinner's first selection once it is laid out, so the button shows
         // the cost of position 0 without a tap; picking position 2, for example, shows "-" plus
         // costs[2] formatted with the symbol.
         spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
         {
           @Override
           public void onItemSelected(AdapterView<?> parent, View view, int selectedIndex, long id) 
           {
              try 
              {
                 // Reads the spinner's current position, which is the same value as selectedIndex
                 // here.
                 String result = String.valueOf(costs[spinner.getSelectedItemPosition()]);
                 SpannableString metin = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_kurulum) + "\n" , "#172035", 1.1F);
                 SpannableString metin6 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(result) + " " + symbol , "#a6001a", 0.8F);
                 kur.setText(TextUtils.concat(metin, metin6));
              }
              catch(Exception hata)
              {
                 GameUtils.logError(hata.getMessage());
              }
           }
           @Override 
           public void onNothingSelected(AdapterView<?> arg0) 
           {
           }
         });
         // The listener gets the same cost array, spinner, name field and dialog, so it sees the
         // same selection and cost the button text shows.
         kur.setOnClickListener(new MultiActionClickListener5(this, costs, spinner, edittext, popup, 0));
         popup.show();
      }
      catch(Exception hata)
      {
         GameUtils.logError(hata.getMessage());
      }
   }
   /**
    * The slot number goes to Activity_ortak2 as the string extra "istek", "1" to "3" from the
    * settings buttons.
    */
   public final void openSettingsActivity(String slotIndex)
   {
      try
      {
         Intent intent = new Intent(Activity_ortak1.this, Activity_ortak2.class);
         intent.putExtra("istek", slotIndex);
         // CLEAR_TOP reuses an existing Activity_ortak2 in the task instead of stacking a second
         // one, and the zero transition arguments turn off the switch animation.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(intent);
         overridePendingTransition(0, 0); 
      }
      catch(Exception hata)
      {
         GameUtils.logError(hata.getMessage());
      }
   }
   // Returns the first empty slot (1-3), or 0 when all slots are in use.
   public final int findFreeSlot()
   {
      try
      {
         SharedPreferences data = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
         String ortak1 = data.getString("ortak1", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
         String ortak2 = data.getString("ortak2", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
         String ortak3 = data.getString("ortak3", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
         String spind1 = GameUtils.splitHash(ortak1, 0);
         String spind2 = GameUtils.splitHash(ortak2, 0);
         String spind3 = GameUtils.splitHash(ortak3, 0);
         // The first record with status "0" wins, so slot 1 is returned before 2 and 3; a status
         // other than "0" or "1" counts as neither free nor shown.
         if(spind1.equals("0")) { return 1; }
         if(spind2.equals("0")) { return 2; }
         if(spind3.equals("0")) { return 3; }
      }
      catch(Exception hata)
      {
      }
      return 0;
   }
   /**
    * super is not called, so the back key never simply finishes this screen; it always launches
    * Activity_oyun_ekran by name through GameUtils.
    */
   @Override
   public final void onBackPressed()
   {
      try
      {
         GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
      }
      catch(Exception hata)
      {
         GameUtils.logError(hata.getMessage());
      }
   }
   /**
    * All five buttons use the same check: a tap within 600 ms of the last accepted tap returns at
    * once, without updating the timestamp. For example, a tap accepted at 10000 blocks one at
    * 10400, and one at 10650 goes through.
    */
   @Override
   public void onClick(View v)
   {
      if(v.getId() == R.id.xml_ortak8831_btn_geri) 
      { 
         try
         {
            long elapsedTime = SystemClock.elapsedRealtime();
            if(elapsedTime - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
         }
         catch(Exception hata)
         {
            GameUtils.logError(hata.getMessage());
         }
      }
      else if(v.getId() == R.id.xml_ortak8831_btn_kur) 
      {
         try
         {
            long elapsedTime = SystemClock.elapsedRealtime();
            if(elapsedTime - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try
            {
               // When no slot is free, a toast is shown instead of the dialog, so the dialog only
               // opens when a free slot exists.
               if(findFreeSlot() == 0) 
               { 
                  new GameHelper(Activity_ortak1.this).showMessageToast(getResources().getString(R.string.ortak_sayfa7599_hata), false);
               }
               else
               {
                  showBuildDialog();
               }
            }
            catch(Exception hata)
            {
               GameUtils.logError(hata.getMessage());
            }
         }
         catch(Exception hata)
         {
            GameUtils.logError(hata.getMessage());
         }
      }
      else if(v.getId() == R.id.xml_ortak8831_btn_ayar1) { try{ long elapsedTime = SystemClock.elapsedRealtime(); if(elapsedTime - lastClickTime < 600) return; lastClickTime = SystemClock.elapsedRealtime(); openSettingsActivity("1");} catch(Exception hata){ GameUtils.logError(hata.getMessage()); } }
      else if(v.getId() == R.id.xml_ortak8831_btn_ayar2) { try{ long elapsedTime = SystemClock.elapsedRealtime(); if(elapsedTime - lastClickTime < 600) return; lastClickTime = SystemClock.elapsedRealtime(); openSettingsActivity("2");} catch(Exception hata){ GameUtils.logError(hata.getMessage()); } }
      else if(v.getId() == R.id.xml_ortak8831_btn_ayar3) { try{ long elapsedTime = SystemClock.elapsedRealtime(); if(elapsedTime - lastClickTime < 600) return; lastClickTime = SystemClock.elapsedRealtime(); openSettingsActivity("3");} catch(Exception hata){ GameUtils.logError(hata.getMessage()); } }
   }   
}
