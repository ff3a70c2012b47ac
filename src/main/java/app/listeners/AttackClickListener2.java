/*
 * Handles a tap on an attack option in a dialog, once the shared time gate passes. It rolls 1 to
 * 100 and either shows a success popup, or passes a random amount from 1124 to 35200 to
 * adjustPreferenceValue with SIL on oyuncu_toplam_nufus, refreshes the player screen and shows
 * that amount through formatNegativeThousands.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class AttackClickListener2 implements View.OnClickListener {
   /**
    * type only selects which success string is shown. The dialog is dismissed after either
    * outcome, but stays open if anything before the dismiss throws.
    */
   public final Activity_oyun_ekran activity; public final int type; public final Dialog dialog;
   public AttackClickListener2(Activity_oyun_ekran a, int t, Dialog d){this.activity=a;this.type=t;this.dialog=d;}
   /**
    * A 700 ms gate on the shared Activity_oyun_ekran.lastActionTime. Rolls above 30 (70%) succeed, and type 4
    * picks one success string while every other type picks the other.
    */
   @Override public void onClick(View v){Activity_oyun_ekran a=this.activity;int t=this.type;Dialog d=this.dialog;try{if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 700)
      {Activity_oyun_ekran.lastActionTime=SystemClock.elapsedRealtime();try{if (GameUtils.randomInRange(1, 100)>30){String h=t==4
      ?a.getResources().getString(R.string.kurulus2495725871_atak_bb_ucak):a.getResources().getString(R.string.kurulus2495725871_atak_bb_fuze);a.showPopup(h, R.drawable.resim_uygun);}
      else {int m=GameUtils.randomInRange(1124, 35200);a.adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", Integer.toString(m));a.updatePlayerScreen();a.showPopup(a.getResources().getString(R.string.kaybet_nufus)+GameUtils.formatNegativeThousands(Integer.toString(m)), R.drawable.resim_hata);}d.dismiss();}catch(Exception ex){GameUtils.logError(ex.getMessage());}}}catch(Exception ex){GameUtils.logError(ex.getMessage());}}
}
