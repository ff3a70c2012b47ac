/*
 * Forwards a click to the activity's populateFilteredSpinner with the fixed filter value 6 and the
 * views captured at construction. The listener keeps no state of its own and does no time check.
 * Repeated clicks therefore each repopulate the same spinner, texts, image, layout and button.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;

public final class FilterClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    /**
     * The same array reference is handed over on each click, so later clicks see any changes made
     * to its items.
     */
    public final ImageButton[] buttons;
    public final Spinner spinner;
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView image;
    public final LinearLayout layout;
    public final ImageButton button;

    public FilterClickListener(Activity_oyun_ekran activity,
                               ImageButton[] buttons,
                               Spinner spinner,
                               TextView firstText,
                               TextView secondText,
                               ImageView image,
                               LinearLayout layout,
                               ImageButton button) {
        this.activity = activity;
        this.buttons = buttons;
        this.spinner = spinner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.image = image;
        this.layout = layout;
        this.button = button;
    }

    public final void onClick(View v) {
        this.activity.populateFilteredSpinner(6, this.buttons, this.spinner, this.firstText, this.secondText, this.image, this.layout, this.button);
    }
}
