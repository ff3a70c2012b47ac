package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

/**
 * Selector for slot 5 of eight. The choice is kept in selectedMode and shown by background: after
 * a click, slot 5 has the selected drawable and the other seven have the default one.
 */
public final class CasusSelectorListener implements View.OnClickListener {

    /** The parent activity instance. */
    public final Activity_kurulus_ekran activity;

    /** Selectable slot 1. */
    public final ImageButton slot1;

    /** Selectable slot 2. */
    public final ImageButton slot2;

    /** Selectable slot 3. */
    public final ImageButton slot3;

    /** Selectable slot 4. */
    public final ImageButton slot4;

    /** Selectable slot 5. */
    public final ImageButton slot5;

    /** Selectable slot 6. */
    public final ImageButton slot6;

    /** Selectable slot 7. */
    public final ImageButton slot7;

    /** Selectable slot 8. */
    public final ImageButton slot8;

    /**
     * Constructor — stores all eight slot references.
     *
     * @param activity the parent activity
     * @param slot1    slot 1
     * @param slot2    slot 2
     * @param slot3    slot 3
     * @param slot4    slot 4
     * @param slot5    slot 5
     * @param slot6    slot 6
     * @param slot7    slot 7
     * @param slot8    slot 8
     */
    public CasusSelectorListener(Activity_kurulus_ekran activity, ImageButton slot1, ImageButton slot2, ImageButton slot3, ImageButton slot4, ImageButton slot5, ImageButton slot6, ImageButton slot7, ImageButton slot8) {
        this.activity = activity;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
    }

    /**
     * Resets all slot backgrounds to default and marks
     * slot 5 as selected.
     */
    @Override
    public void onClick(View view) {

        /* cache outer class reference for readability */
        final Activity_kurulus_ekran outerInstance = activity;

        // selectedMode is set before the backgrounds. If a background call throws, the mode is
        // already 5 while the highlight may be only partly updated.
        try {

            /* record that slot 5 was chosen */
            outerInstance.med_ust_kimlik = 5;

            /* reset the other slot backgrounds and highlight slot 5 */
            slot1.setBackgroundResource(R.drawable.casusluk_selector);
            slot2.setBackgroundResource(R.drawable.casusluk_selector);
            slot3.setBackgroundResource(R.drawable.casusluk_selector);
            slot4.setBackgroundResource(R.drawable.casusluk_selector);
            // Only this line and the selectedMode value tie the listener to slot 5.
            slot5.setBackgroundResource(R.drawable.casusluk_selector_secili);
            slot6.setBackgroundResource(R.drawable.casusluk_selector);
            slot7.setBackgroundResource(R.drawable.casusluk_selector);
            slot8.setBackgroundResource(R.drawable.casusluk_selector);

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
