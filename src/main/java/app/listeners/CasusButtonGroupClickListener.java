/*
 * A selection handler for one of eight spy-option buttons on the setup screen. On a click it
 * records option 6 in the activity's med_ust_kimlik field and repaints all eight buttons. Only the
 * sixth button gets the selected drawable, and the other seven are reset to the normal one. The
 * activity and all eight buttons are supplied at construction and never change.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

/**
 * The eight slot buttons are expected in display order, because the highlight below is tied to the
 * sixth constructor argument.
 */
public final class CasusButtonGroupClickListener implements View.OnClickListener {
    public final Activity_kurulus_ekran activity;
    public final ImageButton slotButton1;
    public final ImageButton slotButton2;
    public final ImageButton slotButton3;
    public final ImageButton slotButton4;
    public final ImageButton slotButton5;
    public final ImageButton slotButton6;
    public final ImageButton slotButton7;
    public final ImageButton slotButton8;

    public CasusButtonGroupClickListener(Activity_kurulus_ekran activity,
                                           ImageButton slotButton1,
                                           ImageButton slotButton2,
                                           ImageButton slotButton3,
                                           ImageButton slotButton4,
                                           ImageButton slotButton5,
                                           ImageButton slotButton6,
                                           ImageButton slotButton7,
                                           ImageButton slotButton8) {
        this.activity = activity;
        this.slotButton1 = slotButton1;
        this.slotButton2 = slotButton2;
        this.slotButton3 = slotButton3;
        this.slotButton4 = slotButton4;
        this.slotButton5 = slotButton5;
        this.slotButton6 = slotButton6;
        this.slotButton7 = slotButton7;
        this.slotButton8 = slotButton8;
    }

    @Override
    public final void onClick(View view) {
        Activity_kurulus_ekran activity_kurulus_ekran = this.activity;
        // The buttons are read into View locals because setBackgroundResource is a View method. No
        // ImageButton-specific call is needed.
        View buttonKontrasepsiyon = this.slotButton1;
        View buttonKurtaj = this.slotButton2;
        View buttonVektomi = this.slotButton3;
        View buttonFalsouz = this.slotButton4;
        View buttonTakva = this.slotButton5;
        View buttonSuikast = this.slotButton6;
        View buttonBombalama = this.slotButton7;
        View buttonTedirat = this.slotButton8;
        try {
            // select the sixth option and highlight only its button
            activity_kurulus_ekran.med_ust_kimlik = 6;
            // Every button is reset on each click, not just the one that was previously selected.
            // This way the listener needs no memory of the last choice, and exactly one button
            // ends up highlighted whatever state the row was in.
            buttonKontrasepsiyon.setBackgroundResource(R.drawable.casusluk_selector);
            buttonKurtaj.setBackgroundResource(R.drawable.casusluk_selector);
            buttonVektomi.setBackgroundResource(R.drawable.casusluk_selector);
            buttonFalsouz.setBackgroundResource(R.drawable.casusluk_selector);
            buttonTakva.setBackgroundResource(R.drawable.casusluk_selector);
            buttonSuikast.setBackgroundResource(R.drawable.casusluk_selector_secili);
            buttonBombalama.setBackgroundResource(R.drawable.casusluk_selector);
            buttonTedirat.setBackgroundResource(R.drawable.casusluk_selector);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
