/*
 * Live caption for a seek bar. On every progress change it multiplies the numeric string
 * names[index] by the progress and writes a two-line text to target showing the percentage and the
 * formatted product.
 */
package app.listeners;

import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final String[] names;
    public final int index;
    public final String prefix;
    public final String unit;
    public final String suffix;
    public final TextView target;

    public SeekBarProgressListener(String[] names,
                                   int index,
                                   String prefix,
                                   String unit,
                                   String suffix,
                                   TextView target) {
        this.names = names;
        this.index = index;
        this.prefix = prefix;
        this.unit = unit;
        this.suffix = suffix;
        this.target = target;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Example: names[index] "250" at progress 40 gives 10000, shown after unit and before
            // suffix. A non-numeric entry or an index out of range throws, is logged, and leaves
            // the previous text in place.
            long amount = Long.parseLong(this.names[this.index]) * seekBar.getProgress();
            // The first line is prefix, "%" and the raw progress; the second line is unit, amount
            // and suffix.
            String message = this.prefix +
                    "%" +
                    seekBar.getProgress() +
                    "\n" +
                    this.unit +
                    GameUtils.formatSignedThousands(String.valueOf(amount)) + " " +
                    this.suffix;
            this.target.setText(TextUtils.concat(message));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
