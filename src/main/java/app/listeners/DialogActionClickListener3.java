/*
 * Routes dialog taps by mode. Modes 0 to 2 act on Activity_oyun_ekran behind its shared
 * lastActionTime gate, and any other mode resets a record on Activity_fabrika with no gate. Mode 0
 * opens Activity_insaat only for the PREMIUM tier and otherwise shows the premium dialog with the
 * current dialog left open. Mode 1 opens Activity_tesisler, and mode 2 may lower oyuncu_mutluluk.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_fabrika;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;
import ui.BaseActivity;

public final class DialogActionClickListener3 implements View.OnClickListener {
   /**
    * target must be the activity type its mode casts to. The cast sits outside each try block, so
    * a mismatch throws from onClick instead of being logged.
    */
   public final int mode; public final BaseActivity target; public final Dialog dialog;
   public DialogActionClickListener3(BaseActivity a, Dialog d, int mode){this.mode=mode;this.target=a;this.dialog=d;}
   /**
    * Mode 2 waits 900 ms rather than 640. Rolls of 86 to 100 (15 in 100) pass 1 to 3 to
    * adjustPreferenceValue with SIL on oyuncu_mutluluk and show it as, say, "-2". Its catch also
    * dismisses the dialog. The default mode writes 0#0#0 to sys_day_envanter before
    * refreshFactoryState.
    */
   @Override public void onClick(View v){switch(this.mode){case 0:{Activity_oyun_ekran a=(Activity_oyun_ekran)this.target;Dialog d=this.dialog;try{if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640)
   {Activity_oyun_ekran.lastActionTime=SystemClock.elapsedRealtime();boolean isP;isP=GameUtils.TIERS[0].equals("PREMIUM");try{if (isP){d.dismiss();GameUtils.launchActivity(a, a.getPackageName(), "Activity_insaat");}else{new MessageDialogFactory(a, a.getResources()).showPremiumDialog();}}catch(Exception ex){GameUtils.logError(ex.getMessage());}}}catch(Exception ex){GameUtils.logError(ex.getMessage());}return;}case 1:{Activity_oyun_ekran a=(Activity_oyun_ekran)this.target;Dialog d=this.dialog;try{if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640)
   {Activity_oyun_ekran.lastActionTime=SystemClock.elapsedRealtime(); d.dismiss();GameUtils.launchActivity(a, a.getPackageName(), "Activity_tesisler");}}catch(Exception ex){GameUtils.logError(ex.getMessage());}return;}case 2:{Activity_oyun_ekran a=(Activity_oyun_ekran)this.target;Dialog d=this.dialog;try{if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 900)
   {Activity_oyun_ekran.lastActionTime=SystemClock.elapsedRealtime();int roll=GameUtils.randomInRange(1, 100);if (roll>85){int loss=GameUtils.randomInRange(1, 3);a.adjustPreferenceValue("SIL", "oyuncu_mutluluk", Integer.toString(loss));a.updatePlayerScreen();String header= a.getResources().getString(R.string.med_gelen_msg);String detail=a.getResources().getString(R.string.mutluluk)+"-"+loss;a.showPopup(header+"\n"+detail, R.drawable.med_bina);}d.dismiss();}}catch(Exception ex){d.dismiss();GameUtils.logError(ex.getMessage());}return;}default:{Activity_fabrika a=(Activity_fabrika)this.target;Dialog d=this.dialog;try{a.savePreference("sys_day_envanter", "0#0#0"); a.refreshFactoryState();d.dismiss();}catch(Exception ex){GameUtils.logError(ex.getMessage());}return;}}}
}
