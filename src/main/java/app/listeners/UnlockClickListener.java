/*
 * Completes an unlock on Activity_ulkeler. Behind a 740 ms gate, it stores the given money as the
 * new balance, sets DURUM1 to 17, refreshes the country view, shows a success toast and closes the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class UnlockClickListener implements View.OnClickListener {
   /**
    * money is written as the balance itself, not subtracted, so it must already be the amount left
    * after any cost.
    */
   public final Activity_ulkeler activity; public final long money; public final GameHelper messenger; public final Dialog dialog;
   public UnlockClickListener(Activity_ulkeler a, long m, GameHelper messenger, Dialog d){this.activity=a;this.money=m;this.messenger=messenger;this.dialog=d;}
   @Override public void onClick(View v){Activity_ulkeler a=this.activity;long m=this.money;GameHelper messenger=this.messenger;Dialog d=this.dialog;try{if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 740)
      {Activity_ulkeler.lastActionTime=SystemClock.elapsedRealtime();a.savePreference("oyuncu_toplam_para", Long.toString(m));a.setting("DURUM1", 17);a.refreshCountryView();
      // The toast comes before the dismiss. An exception at any earlier step leaves the dialog
      // open.
      messenger.showMessageToast(a.getResources().getString(R.string.dost57135517_a1), true);d.dismiss();}}catch(Exception ex){GameUtils.logError(ex.getMessage());}}
}
