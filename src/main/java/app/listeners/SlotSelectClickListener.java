/*
 * Marks the second of eight image buttons as selected on Activity_kurulus_ekran. Each click sets
 * the activity's med_ust_kimlik to 2, gives button2 the casusluk_selector_secili background and
 * gives the other seven casusluk_selector. Afterwards exactly one button shows the selected
 * background. The clicked view is never consulted, so the result is the same whichever view the
 * listener is attached to.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class SlotSelectClickListener implements View.OnClickListener {
    public final Activity_kurulus_ekran activity;
    public final ImageButton button1;
    public final ImageButton button2;
    public final ImageButton button3;
    public final ImageButton button4;
    public final ImageButton button5;
    public final ImageButton button6;
    public final ImageButton button7;
    public final ImageButton button8;

    public SlotSelectClickListener(Activity_kurulus_ekran activity, ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4, ImageButton button5, ImageButton button6, ImageButton button7, ImageButton button8) {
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
    public void onClick(View view) {
        Activity_kurulus_ekran activity = this.activity;
        View gelenAct = button1;
        View gelenAct2 = button2;
        View gelenAct3 = button3;
        View gelenAct4 = button4;
        View gelenAct5 = button5;
        View gelenAct6 = button6;
        View gelenAct7 = button7;
        View gelenAct8 = button8;
        try{
            // The field is set before any background changes. If a later setBackgroundResource
            // call throws, the activity already holds 2 while some buttons keep their previous
            // look; the catch only logs.
            activity.med_ust_kimlik = 2;
            gelenAct.setBackgroundResource(R.drawable.casusluk_selector);
            gelenAct2.setBackgroundResource(R.drawable.casusluk_selector_secili);
            gelenAct3.setBackgroundResource(R.drawable.casusluk_selector);
            gelenAct4.setBackgroundResource(R.drawable.casusluk_selector);
            gelenAct5.setBackgroundResource(R.drawable.casusluk_selector);
            gelenAct6.setBackgroundResource(R.drawable.casusluk_selector);
            gelenAct7.setBackgroundResource(R.drawable.casusluk_selector);
            gelenAct8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
}
