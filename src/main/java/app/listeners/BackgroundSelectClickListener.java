/*
 * Click handler that marks the seventh of eight image buttons as selected. It records 7 in the
 * activity's med_ust_kimlik and resets every button's background, giving the seventh the selected
 * drawable, so whichever button was highlighted before loses its highlight. Any exception is only
 * logged.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class BackgroundSelectClickListener implements View.OnClickListener {
    /**
     * Activity whose med_ust_kimlik receives the selection on each click.
     */
    public final Activity_kurulus_ekran activity;
    /**
     * The eight buttons in the order the click resets them. button7 is the one this listener
     * highlights.
     */
    public final ImageButton button1;
    public final ImageButton button2;
    public final ImageButton button3;
    public final ImageButton button4;
    public final ImageButton button5;
    public final ImageButton button6;
    public final ImageButton button7;
    public final ImageButton button8;

    public BackgroundSelectClickListener(Activity_kurulus_ekran activity,
                                         ImageButton button1,
                                         ImageButton button2,
                                         ImageButton button3,
                                         ImageButton button4,
                                         ImageButton button5,
                                         ImageButton button6,
                                         ImageButton button7,
                                         ImageButton button8) {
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

    public final void onClick(View v) {
        try {
            // Written before the backgrounds change, so the stored choice is set even if a later
            // setBackgroundResource call throws.
            this.activity.med_ust_kimlik = 7;
            // Only the seventh button shows the selected background
            this.button1.setBackgroundResource(R.drawable.casusluk_selector);
            this.button2.setBackgroundResource(R.drawable.casusluk_selector);
            this.button3.setBackgroundResource(R.drawable.casusluk_selector);
            this.button4.setBackgroundResource(R.drawable.casusluk_selector);
            this.button5.setBackgroundResource(R.drawable.casusluk_selector);
            this.button6.setBackgroundResource(R.drawable.casusluk_selector);
            this.button7.setBackgroundResource(R.drawable.casusluk_selector_secili);
            this.button8.setBackgroundResource(R.drawable.casusluk_selector);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
