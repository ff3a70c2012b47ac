/*
 * Serves three taps chosen by mode. Mode 0 creates a new ortak entry on Activity_ortak1, mode 1
 * forwards to n_satellite_guncelle on Activity_tesisler, and other modes call performOperation on
 * Activity_ulkeler. Mode 0 checks for a free slot, the balance and a typed name, then writes the
 * entry and the reduced money. Each failed check shows a toast and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_ortak1;
import com.valralor.Activity_tesisler;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

public final class MultiActionClickListener5 implements View.OnClickListener {
   /**
    * Field roles depend on mode. In mode 0, data is the price array, view1 a Spinner, view2 an
    * EditText and callback the Dialog. In mode 1, data is a TextView and the other three are
    * Buttons. Otherwise data, view1 and view2 are ImageButtons and callback is the Dialog.
    * callback is typed KeyEvent.Callback because both Dialog and View implement it.
    */
   public final int mode; public final BaseActivity target; public final Object data; public final View view1; public final View view2; public final KeyEvent.Callback callback;
   public MultiActionClickListener5(BaseActivity target, Object data, View view1, TextView view2, KeyEvent.Callback callback, int mode){this.mode=mode;this.target=target;this.data=data;this.view1=view1;this.view2=view2;this.callback=callback;}
   /**
    * Fixes mode at 2, which takes the default branch.
    */
   public MultiActionClickListener5(Activity_ulkeler a, Dialog d, ImageButton i1, ImageButton i2, ImageButton i3){this.mode=2;this.target=a;this.callback=d;this.data=i1;this.view1=i2;this.view2=i3;}
   /**
    * A findFreeSlot result of 0 means no slot. Otherwise prices is indexed by the spinner
    * position, so it needs an entry for every item. Mode 0 has no time gate.
    */
   @Override public void onClick(View v){switch(this.mode){case 0:{Activity_ortak1 a=(Activity_ortak1)this.target;int[] prices=(int[])this.data;Spinner sp=(Spinner)this.view1;EditText et=(EditText)this.view2;Dialog dlg=(Dialog)this.callback;try{GameHelper mdlg=new GameHelper(a);int i=a.findFreeSlot();String msg;if (i==0){msg=a.getResources().getString(R.string.ortak_sayfa7599_hata);}else{String type=String.valueOf(prices[sp.getSelectedItemPosition()]);long left=Long.parseLong(a.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_toplam_para", "0"))-Integer.parseInt(type);
      // The name must be non-empty and left above zero. rnd and a said range chosen by spinner
      // position fill the entry.
      if (left>0L){if (et.getText().toString().length()>0){int rnd=GameUtils.randomInRange(13400, 68750);int top=sp.getSelectedItemPosition();int said;switch (top)
      {case 0:said=GameUtils.randomInRange(110000, 190000); break;case 1:said=GameUtils.randomInRange(170000, 250000); break;case 2:said=GameUtils.randomInRange(270000, 400000); break;case 3:said=GameUtils.randomInRange(380000, 500000); break;case 4:said=GameUtils.randomInRange(410000, 600000); break;default:said=GameUtils.randomInRange(90000, 120000); }
      // For example, position 2, rnd 20000, said 300000 and name X give
      // 1#2-0-0#0-0-0-0#0#20000#300000#0#100#0#X under a key such as ortak3.
      String value="1"+"#"+sp.getSelectedItemPosition()+"-0"+"-0"+"#"+"0-0-0-0"+"#0#"+rnd+"#"+said+"#0#100#0#"+et.getText();String key="ortak"+i;
      try{SharedPreferences.Editor editor=a.getSharedPreferences("dat2854911639623", 0).edit();editor.putString(key, value);editor.apply();}catch(Exception ex){GameUtils.logError(ex.getMessage());}
      // The entry and the money are separate writes. A failure in either is only logged, and the
      // other write still happens.
      String money=Long.toString(left);try{SharedPreferences.Editor editor=a.getSharedPreferences("dat2854911639623", 0).edit();editor.putString("oyuncu_toplam_para", money);editor.apply();}catch(Exception ex){GameUtils.logError(ex.getMessage());}
      a.refreshDisplay();dlg.dismiss();mdlg.showMessageToast(a.getResources().getString(R.string.ortak_sayfa7599_uygun), true);return;}else{msg=a.getResources().getString(R.string.ortak_sayfa7599_isim);}}else{msg=a.getResources().getString(R.string.yetersiz_bakiye);}}
      // Mode 1 uses a 700 ms gate on Activity_tesisler.lastClickTime. Every other mode uses a 540 ms gate on
      // Activity_ulkeler.lastActionTime and calls performOperation with code 20.
      mdlg.showMessageToast(msg, false);}catch(Exception ex){GameUtils.logError(ex.getMessage());}return;}case 1:{Activity_tesisler a=(Activity_tesisler)this.target;TextView text=(TextView)this.data;Button b1=(Button)this.view1;Button b2=(Button)this.view2;Button b3=(Button)this.callback;try{if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 700)
      {Activity_tesisler.lastClickTime=SystemClock.elapsedRealtime();a.n_satellite_guncelle("222", text, b1, b2, b3);}}catch(Exception ex){GameUtils.logError(ex.getMessage());}return;}default:{Activity_ulkeler a=(Activity_ulkeler)this.target;Dialog d=(Dialog)this.callback;ImageButton i1=(ImageButton)this.data;ImageButton i2=(ImageButton)this.view1;ImageButton i3=(ImageButton)this.view2;try{if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 540)
      {Activity_ulkeler.lastActionTime=SystemClock.elapsedRealtime();a.performOperation(20, d, i1, i2, i3);}}catch(Exception ex){GameUtils.logError(ex.getMessage());}return;}}}
}
