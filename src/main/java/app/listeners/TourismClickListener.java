package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valralor.Activity_turizm;

/**
 * Passes the five checkboxes, in order m1 to m5, to computeAdSelection and shows the result on the
 * text view. It has no debounce.
 */
public final class TourismClickListener implements View.OnClickListener {
	public final Activity_turizm activity;
	public final TextView text;
	public final CheckBox m1, m2, m3, m4, m5;

	public TourismClickListener(Activity_turizm ac, TextView aa, CheckBox m1, CheckBox m2, CheckBox m3, CheckBox m4, CheckBox m5) {
		this.activity = ac; this.text = aa; this.m1 = m1; this.m2 = m2; this.m3 = m3; this.m4 = m4; this.m5 = m5;
	}

	@Override public void onClick(View v) {
		Activity_turizm activity = this.activity;
		TextView unicef_adder = this.text;
		CheckBox 	isik_32 = this.m1;
		CheckBox 	isik_6 = this.m2;
		CheckBox 	isik_5 = this.m3;
		CheckBox 	isik_7 = this.m4;
		CheckBox 	isik_8 = this.m5;

		activity.showAdEffect(unicef_adder, activity.computeAdSelection(isik_32, isik_6, isik_5, isik_7, isik_8));
	}
}
