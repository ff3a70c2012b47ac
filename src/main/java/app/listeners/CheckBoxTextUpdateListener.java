/*
 * Performs the same work as CheckBoxTextListener. On each tap it asks
 * Activity_gizli.buildCostSummary for a summary built from the three check boxes and the label,
 * then puts the result into the output TextView. Nothing is debounced or caught, so a failure
 * while building the summary propagates out of onClick.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valralor.Activity_gizli;

public final class CheckBoxTextUpdateListener implements View.OnClickListener {
    public final Activity_gizli activity;
    public final TextView output;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;
    public final String label;

    public CheckBoxTextUpdateListener(Activity_gizli activity, TextView output, CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, String label) {
        this.activity = activity;
        this.output = output;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        Activity_gizli activity = this.activity;
        TextView output = this.output;
        CheckBox firstBox = this.firstBox;
        CheckBox secondBox = this.secondBox;
        CheckBox thirdBox = this.thirdBox;
        String label = this.label;
        // The summary is recomputed from the boxes at tap time rather than stored, so it always
        // matches their present checked states.
        output.setText(TextUtils.concat(activity.buildCostSummary(firstBox, secondBox, thirdBox, label)));
    }
}
