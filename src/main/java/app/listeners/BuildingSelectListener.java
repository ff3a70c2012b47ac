/*
 * On each click, sets Activity_kurulus_ekran.med_ust_kimlik to 4 and marks the fourth of eight
 * image buttons as selected. Each instance always picks choice 4; the other seven buttons are set
 * back to the plain selector drawable.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class BuildingSelectListener implements View.OnClickListener {
    public final Activity_kurulus_ekran activity;
    /**
     * The buttons are stored in constructor order A to H. Only buttonD ever receives
     * casusluk_selector_secili.
     */
    public final ImageButton buttonA, buttonB, buttonC, buttonD, buttonE, buttonF, buttonG, buttonH;
    public BuildingSelectListener(Activity_kurulus_ekran a, ImageButton Abutton, ImageButton Bbutton, ImageButton Cbutton, ImageButton Dbutton, ImageButton Ebutton, ImageButton Fbutton, ImageButton Gbutton, ImageButton Hbutton) {
        activity = a;
        buttonA = Abutton;
        buttonB = Bbutton;
        buttonC = Cbutton;
        buttonD = Dbutton;
        buttonE = Ebutton;
        buttonF = Fbutton;
        buttonG = Gbutton;
        buttonH = Hbutton;
    }
    @Override
    public final void onClick(View v) {
        activity.getClass();
        try {
            // The field changes before any background is set. If a button is null, the
            // NullPointerException is caught after med_ust_kimlik has already become 4.
            activity.med_ust_kimlik = 4;
            buttonA.setBackgroundResource(R.drawable.casusluk_selector);
            buttonB.setBackgroundResource(R.drawable.casusluk_selector);
            buttonC.setBackgroundResource(R.drawable.casusluk_selector);
            buttonD.setBackgroundResource(R.drawable.casusluk_selector_secili);
            buttonE.setBackgroundResource(R.drawable.casusluk_selector);
            buttonF.setBackgroundResource(R.drawable.casusluk_selector);
            buttonG.setBackgroundResource(R.drawable.casusluk_selector);
            buttonH.setBackgroundResource(R.drawable.casusluk_selector);
        } catch(Exception e) { GameUtils.logError(e.getMessage()); }
    }
}
