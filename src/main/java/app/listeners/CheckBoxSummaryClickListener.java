/*
 * Rewrites a text view with a cost summary each time the view is clicked. The three check boxes
 * and the label are passed in order to Activity_gizli.buildCostSummary, and its result replaces
 * the output text. There is no debounce and no try block, so errors from the builder propagate out
 * of onClick.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valralor.Activity_gizli;

public final class CheckBoxSummaryClickListener implements View.OnClickListener {
    private final Activity_gizli activity;

    private final CheckBox checkBox0;
    private final CheckBox checkBox1;
    private final CheckBox checkBox2;

    private final String label;

    private final TextView output;


    public CheckBoxSummaryClickListener(Activity_gizli activity, TextView output, CheckBox checkBox , CheckBox secondCheckBox , CheckBox thirdCheckBox , String label) {
        this.activity = activity;
        this.output = output;
        this.checkBox0 = checkBox;
        this.checkBox1 = secondCheckBox;
        this.checkBox2 = thirdCheckBox;
        this.label = label;
    }

    public void onClick(View v) {
        TextView textView = this.output;
        Activity_gizli activity = this.activity;
        CheckBox summaryButton = this.checkBox0;
        CheckBox secondCheckBox = this.checkBox1;
        CheckBox thirdCheckBox = this.checkBox2;
        String label = this.label;
        // TextUtils.concat with a single element returns that element as a CharSequence, so any
        // styling in the summary is kept.
        textView.setText(TextUtils.concat(new CharSequence[]{activity.buildCostSummary(summaryButton, secondCheckBox, thirdCheckBox, label)}));
    }
}
