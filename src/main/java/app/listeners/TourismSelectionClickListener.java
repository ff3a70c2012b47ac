/*
 * On every click, recomputes the ad selection from the five check boxes and passes the result with
 * the label to Activity_turizm.showAdEffect. There is no debounce. Only references are kept, so
 * the boxes' current check states are used each time.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valralor.Activity_turizm;

public final class TourismSelectionClickListener implements View.OnClickListener {
    public final Activity_turizm activity;
    public final TextView label;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final CheckBox fifthCheckBox;

    public TourismSelectionClickListener(Activity_turizm activity, TextView memberLabel, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, CheckBox fifthCheckBox) {
        this.activity = activity;
        this.label = memberLabel;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
    }

    @Override
    public final void onClick(View v) {
        activity.showAdEffect(label, activity.computeAdSelection(firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, fifthCheckBox));
    }
}
