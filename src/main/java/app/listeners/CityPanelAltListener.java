package app.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;

/**
 * Forwards clicks to populateFilteredSpinner with mode 4. CityPanelListener does the same with
 * mode 3. There is no time-lock, so every click is forwarded.
 */
public final class CityPanelAltListener implements View.OnClickListener {

    /** The parent activity instance. */
    public final Activity_oyun_ekran activity;

    /** Button array. */
    public final ImageButton[] buttons;

    /** Selection spinner. */
    public final Spinner spinner;

    /** First display label. */
    public final TextView firstText;

    /** Second display label. */
    public final TextView secondText;

    /** Icon display element. */
    public final ImageView icon;

    /** Layout container element. */
    public final LinearLayout layout;

    /** Additional button passed on to the activity. */
    public final ImageButton button;

    /**
     * Constructor — stores all children references.
     *
     * @param activity  the parent activity
     * @param buttons   button array
     * @param spinner   selection spinner
     * @param firstText first display label
     * @param secondText second display label
     * @param icon      icon display element
     * @param layout    layout container element
     * @param button    additional button
     */
    public CityPanelAltListener(Activity_oyun_ekran activity, ImageButton[] buttons, Spinner spinner, TextView firstText, TextView secondText, ImageView icon, LinearLayout layout, ImageButton button) {
        // References are stored as given and the button array is not copied, so later changes to
        // it are seen by the activity on each click.
        this.activity = activity;
        this.buttons = buttons;
        this.spinner = spinner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.icon = icon;
        this.layout = layout;
        this.button = button;
    }

    /**
     * Delegates the click to populateFilteredSpinner with mode 4.
     */
    @Override
    public void onClick(View view) {
        // This call is not wrapped in try, so an exception from the activity propagates to the
        // click dispatch.
        activity.populateFilteredSpinner(4, buttons, spinner, firstText, secondText, icon, layout, button);
    }
}
