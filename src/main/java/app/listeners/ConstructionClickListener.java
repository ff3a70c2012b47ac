package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;

import com.valralor.Activity_insaat;

public final class ConstructionClickListener implements View.OnClickListener {
   public final Activity_insaat activity; public final Spinner spinner; public final int count; public final Dialog dialog;
   public ConstructionClickListener(Activity_insaat a, Spinner s, int c, Dialog d){this.activity=a;this.spinner=s;this.count=c;this.dialog=d;}
   /**
    * Taps closer than 400 ms to Activity_insaat.lastClickTime are ignored, and it is updated before building.
    * The dialog stays open if startBuild throws.
    */
   @Override public void onClick(View v){Activity_insaat a=this.activity;Spinner s=this.spinner;int c=this.count;Dialog d=this.dialog;try{if (SystemClock.elapsedRealtime() - Activity_insaat.lastClickTime >= 400)
      {Activity_insaat.lastClickTime=SystemClock.elapsedRealtime();try{a.startBuild(s, c, 6);d.dismiss();}catch(Exception ex){GameUtils.logError(ex.getMessage());}}}catch(Exception ex){GameUtils.logError(ex.getMessage());}}
}
