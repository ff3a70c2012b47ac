/*
 * Holds widget references from Activity_oyun_ekran and, on every click, passes them unchanged to
 * populateFilteredSpinner with the constant 2. There is no debounce and no try/catch, so each
 * click runs the call and anything it throws reaches the click dispatcher.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;

public final class GameScreenRefreshListener implements View.OnClickListener {
    // Oyun ekranındaki UI nesnelerini taşıyoruz
    public final Activity_oyun_ekran activity;
    /**
     * The array reference itself is stored, and that same array is handed over on each click.
     */
    public final ImageButton[] buttons;
    public final Spinner spinner;
    public final TextView tvName, tvDetail;
    public final ImageView mainImage1;
    public final LinearLayout btnLayout;
    public final ImageButton btnSpecialAction;

    public GameScreenRefreshListener(Activity_oyun_ekran activity, ImageButton[] buttons, Spinner spinner, TextView tvName, TextView tvDetail, ImageView mainImage1, LinearLayout btnLayout, ImageButton btnSpecialAction) {
        this.activity = activity;
        this.buttons = buttons;
        this.spinner = spinner;
        this.tvName = tvName;
        this.tvDetail = tvDetail;
        this.mainImage1 = mainImage1;
        this.btnLayout = btnLayout;
        this.btnSpecialAction = btnSpecialAction;
    }

    @Override
    public final void onClick(View v) {
        activity.populateFilteredSpinner(2, buttons, spinner, tvName, tvDetail, mainImage1, btnLayout, btnSpecialAction);
    }
}
