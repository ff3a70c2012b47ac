/*
 * Forwards a click to the host's populateFilteredSpinner, passing the fixed first argument 7 and
 * the button array, spinner, two text views, image, layout and button given at construction.
 * Unlike most listeners here, it has no tap throttle and no try block, so any exception from the
 * host method propagates out of onClick.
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
 * Populates the filtered spinner using filter 7.
 */

public final class ToolbarClickListener implements View.OnClickListener {

    public final Activity_oyun_ekran activity;
    /**
     * The array reference is stored as given, so later changes the creator makes to its elements
     * are seen by the next click.
     */
    public final ImageButton[] buttons;
    public final Spinner spinner;
    public final TextView textView1;
    public final TextView textView2;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final ImageButton button;

    public ToolbarClickListener(Activity_oyun_ekran activity, ImageButton[] buttons, Spinner spinner, TextView textView1, TextView textView2, ImageView imageView, LinearLayout layout, ImageButton button) {
        this.activity = activity;
        this.buttons = buttons;
        this.spinner = spinner;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.layout = layout;
        this.button = button;
    }

    @Override
    public void onClick(android.view.View v) {
        Activity_oyun_ekran host = this.activity;
        ImageButton[] imageList = this.buttons;
        Spinner spinner = this.spinner;
        TextView text1 = this.textView1;
        TextView text2 = this.textView2;
        ImageView image = this.imageView;
        LinearLayout population = this.layout;
        ImageButton options = this.button;
        host.populateFilteredSpinner(7, imageList, spinner, text1, text2, image, population, options);
    }
}
