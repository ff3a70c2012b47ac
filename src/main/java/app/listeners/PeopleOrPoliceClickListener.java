/*
 * Handles one of two taps by mode. Mode 0 calls purchaseSkill on Activity_adamlar, and any other
 * mode applies option 2 with BINA on Activity_polis.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_adamlar;
import com.valralor.Activity_polis;
import ui.BaseActivity;

public final class PeopleOrPoliceClickListener implements View.OnClickListener {
   /**
    * Field types depend on mode. In mode 0, data is the Dialog, items the names and extra a String
    * key. Otherwise data is an ImageButton[], items a TextView[] and extra a TextView.
    */
   public final int mode; public final BaseActivity target; public final Object data; public final Object[] items; public final Object extra;
   /**
    * The default mode passes homeLimitsArray[2]. Its 450 ms gate uses
    * Activity_polis.lastClickTime, shared with PoliceCarClickListener, so a tap on either blocks
    * the other.
    */
   public PeopleOrPoliceClickListener(BaseActivity target, Object data, Object[] items, Object extra, int mode){this.mode=mode;this.target=target;this.data=data;this.items=items;this.extra=extra;}
   /**
    * Mode 0 needs at least four names, since n[3] is read, and uses a 570 ms gate on
    * Activity_adamlar.lastTick.
    */
   @Override public void onClick(View v){switch(this.mode){case 0:{Activity_adamlar a=(Activity_adamlar)this.target;Dialog d=(Dialog)this.data;String[] n=(String[])this.items;String k=(String)this.extra;try{if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= 570)
      {Activity_adamlar.lastTick=SystemClock.elapsedRealtime();a.purchaseSkill(d, 3, n[3], k);}}catch(Exception ex){GameUtils.logError(ex.getMessage());}return;}default:{Activity_polis a=(Activity_polis)this.target;ImageButton[] b=(ImageButton[])this.data;TextView[] l=(TextView[])this.items;TextView la=(TextView)this.extra;try{if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime >= 450){Activity_polis.lastClickTime=SystemClock.elapsedRealtime();a.applyOptionState("AA", a.homeLimitsArray[2], 2, "BINA", b, l, la);}}catch(Exception ex){GameUtils.logError(ex.getMessage());}return;}}}
}
