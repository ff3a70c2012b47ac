package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.valralor.Activity_kamu_kurumlar;

/**
 * Item click listener for the ListView.
 * Shows a confirmation dialog for the selected item.
 */
public final class AdapterItemClickListener implements AdapterView.OnItemClickListener {

    /** The parent activity instance. */
    public final Activity_kamu_kurumlar activity;

    /** Array of item name strings. */
    public final String[] items;

    /**
     * Constructor — stores the required references.
     *
     * @param activity the parent activity
     * @param items    array of item name strings
     */
    public AdapterItemClickListener(Activity_kamu_kurumlar activity, String[] items) {
        // items is indexed by list position, so it needs an entry for every row. A shorter array
        // throws ArrayIndexOutOfBoundsException, which is only logged.
        this.activity = activity;
        this.items = items;
    }

    /**
     * Handles the item click with elapsed-time throttle (500 ms).
     * Shows the confirmation dialog for the selected item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        /* cache outer class reference for readability */
        final Activity_kamu_kurumlar outerInstance = activity;

        // One time-lock covers the whole list, so tapping two different rows within 500 ms opens
        // only the first dialog.
        try {

            /* only act if at least 500 ms have elapsed since last click */
            if (SystemClock.elapsedRealtime() - Activity_kamu_kurumlar.lastClickTime >= 500) {

                /* record the current click time for throttle tracking */
                Activity_kamu_kurumlar.lastClickTime = SystemClock.elapsedRealtime();

                /* show the confirmation dialog for the selected item */
                outerInstance.showConfirmDialog(items[position], position);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
