/*
 * Places a production order on the Activity_fabrika screen. After a 500 ms gate on elapsedTicks,
 * it checks the typed quantity, charges price times quantity against the stored money, saves the
 * order in sys_day_envanter and refreshes the factory view. Failures show a toast and keep the
 * dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.valralor.Activity_fabrika;
import com.valralor.R;

public final class ProductionOrderClickListener implements View.OnClickListener {
   /**
    * price must parse as a long. productCode is stored in the order record.
    */
   public final Activity_fabrika activity; public final EditText input; public final String price; public final int productCode; public final Dialog dialog;
   public ProductionOrderClickListener(Activity_fabrika a, EditText et, String p, int c, Dialog d){this.activity=a;this.input=et;this.price=p;this.productCode=c;this.dialog=d;}
   @Override public void onClick(View v){Activity_fabrika a=this.activity;EditText et=this.input;String p=this.price;int c=this.productCode;Dialog d=this.dialog;
   try{if (SystemClock.elapsedRealtime() - Activity_fabrika.elapsedTicks >= 500)
      {Activity_fabrika.elapsedTicks=SystemClock.elapsedRealtime();GameHelper messenger= new GameHelper(a);String msg;
      // The quantity must parse as a long above 0. Empty or non-numeric input counts as 0 and
      // shows the entry prompt.
      if (parseQuantity(et.getText().toString())>0L){String cash=a.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_toplam_para", "0");
      // For example, price 250 and quantity 4 give a total of 1000. With 1500 stored,
      // remainingMoney is 500 and the order goes through, while exactly 1000 stored would be
      // refused.
      long total=Long.parseLong(p)*Long.parseLong(et.getText().toString());long remainingMoney=Long.parseLong(cash)-total;
      // The record is duration#productCode#quantity, with the duration from
      // computeDuration(quantity, price).
      if (remainingMoney>0L){String value=Activity_fabrika.computeDuration(Long.parseLong(et.getText().toString()),Long.parseLong(p))+"#"+c+"#"+et.getText().toString();
      // listState is captured from the list view before refreshFactoryState runs.
      a.savePreference("sys_day_envanter", value);a.savePreference("oyuncu_toplam_para", Long.toString(remainingMoney));a.listState=a.listView.onSaveInstanceState();a.refreshFactoryState();d.dismiss();return;}
      else {msg=a.getResources().getString(R.string.yetersiz_bakiye);}}else {msg=a.getResources().getString(R.string.uret_gir);}messenger.showMessageToast(msg, false);}}
      catch(Exception ex){GameUtils.logError(ex.getMessage());}}
   /**
    * Negative numbers parse and then fail the above-zero check. Null and out-of-range text throw
    * NumberFormatException and become 0.
    */
   private static long parseQuantity(String s){try{return Long.parseLong(s);}catch(NumberFormatException e){return 0L;}}
}
