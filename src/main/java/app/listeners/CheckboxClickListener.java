/*
 * Passes a tap to the Activity_turizm screen. computeAdSelection reduces the five checkboxes to a
 * code, and showAdEffect shows that code's effect in the result view.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valralor.Activity_turizm;

public final class CheckboxClickListener implements View.OnClickListener {
   public final Activity_turizm activity; public final TextView result;
   public final CheckBox checkBox1; public final CheckBox checkBox2;public final CheckBox checkBox3; public final CheckBox checkBox4; public final CheckBox checkBox5;
   public CheckboxClickListener(Activity_turizm a, TextView r, CheckBox t1, CheckBox t2,CheckBox t3, CheckBox t4, CheckBox t5){this.activity=a;this.result=r;this.checkBox1=t1;this.checkBox2=t2;this.checkBox3=t3;this.checkBox4=t4;this.checkBox5=t5;}
   @Override public void onClick(View v){Activity_turizm a=this.activity;TextView r=this.result;CheckBox t1=this.checkBox1; CheckBox t2=this.checkBox2;CheckBox t3=this.checkBox3;CheckBox t4=this.checkBox4; CheckBox t5=this.checkBox5;
   // No time gate applies, so each tap recomputes from the boxes' states at that moment.
   String code=a.computeAdSelection(t1,t2,t3,t4,t5);a.showAdEffect(r, code);}
}
