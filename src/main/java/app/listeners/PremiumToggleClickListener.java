/*
 * Turns on dunya_otomatik for the PREMIUM tier. It saves 1, rebuilds the label and button
 * backgrounds, calls dunya_oto_butonlarini_guncelle and then stopAutoContinue. Other tiers get the
 * premium dialog, and nothing is saved.
 */
package app.listeners;

import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class PremiumToggleClickListener implements View.OnClickListener {
   /**
    * premiumText and normalText are shown joined in that order. button1 gets the green selector
    * and button2 the casusluk selector.
    */
   public final Activity_oyun_ekran activity; public final TextView label; public final SpannableString premiumText; public final SpannableString normalText; public final ImageButton button1; public final ImageButton button2;
   /**
    * TIERS[0] is read on each tap, so a tier change takes effect on the next tap without
    * rebuilding the listener.
    */
   public PremiumToggleClickListener(Activity_oyun_ekran a, TextView l, SpannableString or, SpannableString not, ImageButton i1, ImageButton i2){this.activity=a;this.label=l;this.premiumText=or;this.normalText=not;this.button1=i1;this.button2=i2;}
   /**
    * A 340 ms gate on Activity_oyun_ekran.lastActionTime. This timestamp is shared with other listeners, so a
    * tap here also blocks them for their own window.
    */
   @Override public void onClick(View v){Activity_oyun_ekran a=this.activity;TextView l=this.label;SpannableString or=this.premiumText;SpannableString not=this.normalText;View i1=this.button1;View i2=this.button2;try{if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 340)
   {Activity_oyun_ekran.lastActionTime=SystemClock.elapsedRealtime();if (GameUtils.TIERS[0].equals("PREMIUM")){a.saveSetting("dunya_otomatik", "1");l.setText(TextUtils.concat(or, not));i1.setBackgroundResource(R.drawable.item_green_selector);i2.setBackgroundResource(R.drawable.casusluk_selector);a.dunya_oto_butonlarini_guncelle();a.stopAutoContinue();}else{try{new MessageDialogFactory(a, a.getResources()).showPremiumDialog();}catch(Exception ex){GameUtils.logError(ex.getMessage());}}}}catch(Exception ex){GameUtils.logError(ex.getMessage());}}
}
