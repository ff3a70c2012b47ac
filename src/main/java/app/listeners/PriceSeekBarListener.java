/*
 * Forwards every seek bar movement on the market screen to Activity_piyasa.updateQuantityView. It
 * passes along the views, item key, item code and index captured at construction.
 */
package app.listeners;

import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valralor.Activity_piyasa;

public final class PriceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_piyasa activity;
    public final TextView statusView;
    public final Button minusButton;
    public final Button plusButton;
    public final SeekBar seekBar;
    public final String itemKey;
    public final String itemCode;
    public final int index;

    public PriceSeekBarListener(Activity_piyasa activity, TextView statusView, Button minusButton, Button plusButton, SeekBar seekBar, String itemKey, String itemCode, int index) {
        this.activity = activity;
        this.statusView = statusView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.seekBar = seekBar;
        this.itemKey = itemKey;
        this.itemCode = itemCode;
        this.index = index;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and programmatic changes alike, because fromUser is ignored. The
        // stored seekBar is passed, not the callback's argument.
        this.activity.updateQuantityView(this.statusView, this.minusButton, this.plusButton, this.seekBar, this.itemKey, this.itemCode, this.index);
    }

    /**
     * Touch start and stop need no action, since all the work happens on each progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
