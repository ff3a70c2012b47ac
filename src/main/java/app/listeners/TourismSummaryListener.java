/*
 * Recomputes a tourism ad summary on each click. It asks the activity to derive a string from the
 * five checkboxes, then passes that string and the summary view to showAdEffect.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valralor.Activity_turizm;

public final class TourismSummaryListener implements View.OnClickListener {
    public final Activity_turizm activity;
    public final TextView summaryView;
    public final CheckBox firstCheck;
    public final CheckBox secondCheck;
    public final CheckBox thirdCheck;
    public final CheckBox fourthCheck;
    public final CheckBox fifthCheck;

    public TourismSummaryListener(Activity_turizm activity, TextView summaryView, CheckBox firstCheck, CheckBox secondCheck, CheckBox thirdCheck, CheckBox fourthCheck, CheckBox fifthCheck) {
        this.activity = activity;
        this.summaryView = summaryView;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.thirdCheck = thirdCheck;
        this.fourthCheck = fourthCheck;
        this.fifthCheck = fifthCheck;
    }
    @Override
    public final void onClick(View view) {
        Activity_turizm act = activity;
        TextView text_tur = summaryView;
        CheckBox check1 = firstCheck;
        CheckBox check2 = secondCheck;
        CheckBox check3 = thirdCheck;
        CheckBox check4 = fourthCheck;
        CheckBox check5 = fifthCheck;
        // There is no debounce and no try here, so repeated taps each recompute, and any exception
        // from the activity reaches the click dispatcher.
        String adet = act.computeAdSelection(check1, check2, check3, check4, check5);
        act.showAdEffect(text_tur, adet);
    }
}
