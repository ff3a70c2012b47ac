/*
 * A click handler that forwards a fixed set of board views to the owning game-screen activity, so
 * that the activity can rebuild a filtered spinner and its related text, image and layout. The
 * views are captured once in the constructor and reused on every click.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;

/**
 * Holds only references and no state of its own. Each click therefore acts on the same views that
 * were handed to the constructor, even if the activity has replaced them since.
 */
public final class BoardRefreshClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final ImageButton[] buttons;
    public final Spinner spinner;
    public final TextView titleText;
    public final TextView infoText;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final ImageButton button;

    public BoardRefreshClickListener(Activity_oyun_ekran owner,
                                      ImageButton[] oyuncuButonlari,
                                      Spinner spinner,
                                      TextView titleText,
                                      TextView infoText,
                                      ImageView imageView,
                                      LinearLayout layout,
                                      ImageButton button) {
        this.activity = owner;
        this.buttons = oyuncuButonlari;
        this.spinner = spinner;
        this.titleText = titleText;
        this.infoText = infoText;
        this.imageView = imageView;
        this.layout = layout;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        Activity_oyun_ekran activity_oyun_ekran = this.activity;
        ImageButton[] buttons = this.buttons;
        Spinner spinner = this.spinner;
        TextView titleText = this.titleText;
        TextView infoText = this.infoText;
        ImageView imageView = this.imageView;
        LinearLayout layout = this.layout;
        ImageButton button = this.button;
        // The literal 5 is passed through unchanged as the first argument. Unlike the other
        // listeners in this package, there is no double-tap guard and no try/catch here, so any
        // exception from populateFilteredSpinner reaches the click dispatch.
        activity_oyun_ekran.populateFilteredSpinner(5, buttons, spinner,
                titleText, infoText, imageView,
                layout, button);
    }
}
