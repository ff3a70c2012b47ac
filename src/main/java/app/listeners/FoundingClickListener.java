/*
 * Charges a fixed cost on the Activity_kurulus_ekran screen and rolls for success against a
 * percentage. The new money and a sys_kalan_basvur value of 7 to 15 are saved before the roll, so
 * both apply whether the roll wins or not.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class FoundingClickListener implements View.OnClickListener {
   public final Activity_kurulus_ekran activity; public final long cost; public final String chancePercent; public final Dialog dialog;
   public FoundingClickListener(Activity_kurulus_ekran a, long c, String p, Dialog d){this.activity=a;this.cost=c;this.chancePercent=p;this.dialog=d;}
   /**
    * The 400 ms gate uses fn_cift_tiklama. The stored money is read as a string and must parse as
    * a long; if it doesn't, the error is only logged and nothing is written.
    */
   @Override public void onClick(View v){Activity_kurulus_ekran a=this.activity;long c=this.cost;String p=this.chancePercent;Dialog d=this.dialog;try{if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 400)
      {Activity_kurulus_ekran.fn_cift_tiklama=SystemClock.elapsedRealtime();try{long left=Long.parseLong(a.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0"))-c;
      // left must stay above zero. With 1000 stored and a cost of 1000, left is 0, so the balance
      // message shows and the dialog stays open.
      if (left>0L){a.fn_kaydet("sys_kalan_basvur", Integer.toString(GameUtils.randomInRange(7, 15)));a.fn_kaydet("oyuncu_toplam_para", Long.toString(left));int per=GameUtils.randomInRange(1, 100);
      // chancePercent is parsed as an int. With "40", rolls 1 to 40 store SCO under
      // oyuncu_kurulus. Either way fn_yenile runs and the dialog closes.
      if (per<=Integer.parseInt(p)){a.fn_kaydet("oyuncu_kurulus", "SCO");a.fn_tost(a.getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun);}
      else {a.fn_tost(a.getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata);}a.fn_yenile();d.dismiss();}else {new GameHelper(a).showMessageToast(a.getResources().getString(R.string.yetersiz_bakiye), false);}}catch(Exception ex){GameUtils.logError(ex.getMessage());}}}catch(Exception ex){GameUtils.logError(ex.getMessage());}}
}
