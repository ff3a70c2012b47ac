/*
 * Debounces the upgrade button on Activity_hapis with a 500 ms static timestamp. It then calls
 * handleUpgrade with the first entry of the activity's prices and the image buttons and texts
 * captured at construction, for the activity to update.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_hapis;

// Upgrade button handler on the Activity_hapis screen.
public final class HapisClickListener implements View.OnClickListener {

    public final Activity_hapis activity;
    public final ImageButton[] imageButtons;
    public final TextView[] textViews;
    public final TextView textView;

    public HapisClickListener(Activity_hapis activity,
            ImageButton[] imageButtons,
            TextView[] textViews,
            TextView textView) {
        this.activity = activity;
        this.imageButtons = imageButtons;
        this.textViews = textViews;
        this.textView = textView;
    }

    @Override public final void onClick(View view) {
        Activity_hapis b_prison = activity;
        
        try {
            boolean miliseconds = (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime < 500);
            // An accepted tap reads prices[0], so prices must have at least one entry. The fixed
            // arguments "AA", 3 and "ADAM" are passed as they stand.
            if (!miliseconds) {
                Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                
                //Degiskenleri ata
                String cost = b_prison.prices[0];
                
                //Islemi yap
                b_prison.handleUpgrade("AA", cost, 3, "ADAM", imageButtons, textViews, textView);
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
