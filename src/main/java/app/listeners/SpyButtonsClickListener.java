/*
 * Marks the third of eight Activity_kurulus_ekran buttons as chosen: it sets med_ust_kimlik to 3,
 * gives that button the selected background and resets the other seven. Because all eight buttons
 * are passed in and each one is set, the previous choice is cleared whichever button it was.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class SpyButtonsClickListener implements View.OnClickListener {
    public SpyButtonsClickListener(Activity_kurulus_ekran activity, ImageButton buttonNoteHot, ImageButton buttonConMax, ImageButton buttonNormal, ImageButton buttonIstKul, ImageButton buttonTicaret, ImageButton buttonUretim, ImageButton buttonTahrik, ImageButton buttonSurekli) {
        this.activity = activity;
        this.button1 = buttonNoteHot;
        this.button2 = buttonConMax;
        this.button3 = buttonNormal;
        this.button4 = buttonIstKul;
        this.button5 = buttonTicaret;
        this.button6 = buttonUretim;
        this.button7 = buttonTahrik;
        this.button8 = buttonSurekli;
    }

    public final Activity_kurulus_ekran activity;
    public final ImageButton button1;
    public final ImageButton button2;
    public final ImageButton button3;
    public final ImageButton button4;
    public final ImageButton button5;
    public final ImageButton button6;
    public final ImageButton button7;
    public final ImageButton button8;

    @Override
    public final void onClick(View view) {
        Activity_kurulus_ekran activity = this.activity;
        ImageButton first = this.button1;
        ImageButton second = this.button2;
        ImageButton third = this.button3;
        ImageButton fourth = this.button4;
        ImageButton fifth = this.button5;
        ImageButton sixth = this.button6;
        ImageButton seventh = this.button7;
        ImageButton eighth = this.button8;

        try {
            // The field is set before the backgrounds change, so the activity holds 3 even if a
            // later background call throws and is logged.
            activity.med_ust_kimlik = 3;
            first.setBackgroundResource(R.drawable.casusluk_selector);
            second.setBackgroundResource(R.drawable.casusluk_selector);
            // Only button3, the constructor's buttonNormal argument, gets
            // casusluk_selector_secili. The order of the eight arguments therefore decides which
            // button appears selected.
            third.setBackgroundResource(R.drawable.casusluk_selector_secili);
            fourth.setBackgroundResource(R.drawable.casusluk_selector);
            fifth.setBackgroundResource(R.drawable.casusluk_selector);
            sixth.setBackgroundResource(R.drawable.casusluk_selector);
            seventh.setBackgroundResource(R.drawable.casusluk_selector);
            eighth.setBackgroundResource(R.drawable.casusluk_selector);
        } catch (Exception unexpected) {
            GameUtils.logError(unexpected.getMessage());
        }
    }
}
