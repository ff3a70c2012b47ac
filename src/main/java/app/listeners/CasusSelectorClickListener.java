/*
 * Marks the eighth of eight image buttons as the chosen one on Activity_kurulus_ekran. It sets the
 * activity's med_ust_kimlik to 8, resets buttons 1 to 7 to the casusluk_selector background and
 * gives button 8 the casusluk_selector_secili background. The clicked view is not read, so the
 * result is the same whichever view holds this listener.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class CasusSelectorClickListener implements View.OnClickListener {
	public final Activity_kurulus_ekran activity;
	public final ImageButton button1;
	public final ImageButton button2;
	public final ImageButton button3;
	public final ImageButton button4;
	public final ImageButton button5;
	public final ImageButton button6;
	public final ImageButton button7;
	public final ImageButton button8;

	public CasusSelectorClickListener(Activity_kurulus_ekran activity, ImageButton button1, ImageButton button2,
							   ImageButton button3, ImageButton button4, ImageButton button5, ImageButton button6,
							   ImageButton button7, ImageButton button8) {
		this.activity = activity;
		this.button1 = button1;
		this.button2 = button2;
		this.button3 = button3;
		this.button4 = button4;
		this.button5 = button5;
		this.button6 = button6;
		this.button7 = button7;
		this.button8 = button8;
	}

	@Override
    public final void onClick(View view) {
		Activity_kurulus_ekran activity = this.activity;
        View button1 = this.button1;
        View button2 = this.button2;
        View button3 = this.button3;
        View button4 = this.button4;
        View button5 = this.button5;
        View button6 = this.button6;
        View button7 = this.button7;
        View button8 = this.button8;
		try {
			// This is set before the backgrounds, so the value is kept even if a background call
			// below throws. A null button throws at its own call, leaving the buttons before it
			// already reset and the rest unchanged.
			activity.med_ust_kimlik = 8;

			int selectorResource = R.drawable.casusluk_selector;
			int selectedDrawable = R.drawable.casusluk_selector_secili;
			button1.setBackgroundResource(selectorResource);
			button2.setBackgroundResource(selectorResource);
			button3.setBackgroundResource(selectorResource);
			button4.setBackgroundResource(selectorResource);
			button5.setBackgroundResource(selectorResource);
			button6.setBackgroundResource(selectorResource);
			button7.setBackgroundResource(selectorResource);
			button8.setBackgroundResource(selectedDrawable);
		} catch (Exception hata) {
			GameUtils.logError(hata.getMessage());
		}
	}
}
