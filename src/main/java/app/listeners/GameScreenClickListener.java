/*
 * Holds the controls of one Activity_oyun_ekran panel so that a click calls
 * populateFilteredSpinner with mode 1 and all of them. Field names differ from the constructor's:
 * label1 and label2 take the hint and accident-chance texts, image the accident list, layout the
 * actions block and button the confirm button.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;

public final class GameScreenClickListener implements View.OnClickListener {
    public GameScreenClickListener(Activity_oyun_ekran screen, ImageButton[] progressButtons, Spinner quantitySpinner, TextView progressHintText, TextView accidentChanceText, ImageView accidentList, LinearLayout progressActionsBlock, ImageButton confirmProgressButton) {
        this.screen = screen;
        this.buttons = progressButtons;
        this.spinner = quantitySpinner;
        this.label1 = progressHintText;
        this.label2 = accidentChanceText;
        this.image = accidentList;
        this.layout = progressActionsBlock;
        this.button = confirmProgressButton;
    }

    public final Activity_oyun_ekran screen;
    public final ImageButton[] buttons;
    public final Spinner spinner;
    public final TextView label1;
    public final TextView label2;
    public final ImageView image;
    public final LinearLayout layout;
    public final ImageButton button;

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, and no debounce or try is applied, so any exception from
        // populateFilteredSpinner reaches the caller.
        this.screen.populateFilteredSpinner(1, this.buttons, this.spinner, this.label1, this.label2, this.image, this.layout, this.button);
    }
}
