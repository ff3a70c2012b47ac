/*
 * Sets med_ust_kimlik on Activity_kurulus_ekran to 1, shows button1 in its selected style and
 * gives the seven other buttons the plain style. The buttons are copied into locals of type View,
 * since only setBackgroundResource is used on them. There is no tap throttle, so repeated clicks
 * just repeat the same writes.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

/**
 * Marks the first button as selected and resets the other buttons.
 */

public final class SelectionClickListener implements View.OnClickListener {

    public final Activity_kurulus_ekran activity;
    public final ImageButton button1;
    public final ImageButton button2;
    public final ImageButton button3;
    public final ImageButton button4;
    public final ImageButton button5;
    public final ImageButton button6;
    public final ImageButton button7;
    public final ImageButton button8;

    /**
     * All eight buttons must be non-null. A null button makes its setBackgroundResource call
     * throw, and the catch below logs it after the earlier buttons have already been restyled.
     */
    public SelectionClickListener(Activity_kurulus_ekran activity, ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4, ImageButton button5, ImageButton button6, ImageButton button7, ImageButton button8) {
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
    public void onClick(android.view.View v) {
        Activity_kurulus_ekran host = this.activity;
        View first = this.button1;
        View second = this.button2;
        View third = this.button3;
        View fourth = this.button4;
        View fifth = this.button5;
        View sixth = this.button6;
        View seventh = this.button7;
        View eighth = this.button8;

        try {
            // The field is written before any drawable changes, so if a later call throws, the
            // value is already 1 even though the button styles may be only partly updated.
            host.med_ust_kimlik = 1;
            first.setBackgroundResource(R.drawable.casusluk_selector_secili);
            second.setBackgroundResource(R.drawable.casusluk_selector);
            third.setBackgroundResource(R.drawable.casusluk_selector);
            fourth.setBackgroundResource(R.drawable.casusluk_selector);
            fifth.setBackgroundResource(R.drawable.casusluk_selector);
            sixth.setBackgroundResource(R.drawable.casusluk_selector);
            seventh.setBackgroundResource(R.drawable.casusluk_selector);
            eighth.setBackgroundResource(R.drawable.casusluk_selector);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
