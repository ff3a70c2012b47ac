/*
 * Forwards a tap to Activity_polis.applyOptionState with the stored buttons, labels and single
 * label, after a time gate shared with other listeners.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_polis;

public final class PoliceCarClickListener implements View.OnClickListener {
   public final Activity_polis activity; public final ImageButton[] buttons; public final TextView[] labels; public final TextView label;
   public PoliceCarClickListener(Activity_polis a, ImageButton[] b, TextView[] l, TextView la){this.activity=a;this.buttons=b;this.labels=l;this.label=la;}
   /**
    * A 450 ms gate on Activity_polis.N, which PeopleOrPoliceClickListener's default mode also
    * uses. This applies car option 14 at manPerArray[4].
    */
   @Override public void onClick(View v){Activity_polis a=this.activity;ImageButton[] b=this.buttons;TextView[] l=this.labels;TextView la=this.label;try{if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime >= 450){
   // The timestamp checked and updated is Activity_polis.lastClickTime. It is set before
   // applyOptionState, so a call that throws still starts a new 450 ms window.
   Activity_polis.lastClickTime=SystemClock.elapsedRealtime();a.applyOptionState("AA", a.manPerArray[4], 14, "ARABA", b, l, la);}}catch(Exception ex){GameUtils.logError(ex.getMessage());}}
}
