/*
 * Click handler with two jobs chosen by mode. One saves a country-screen checkbox and redraws the
 * view. The other opens a store page through the Android market URI scheme, using the context held
 * by a MessageDialogFactory.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valralor.Activity_ulkeler;

/**
 * mode 0 expects an Activity_ulkeler target; every other mode expects a MessageDialogFactory.
 */
public final class PremiumGoListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public PremiumGoListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0:
        {
            Activity_ulkeler activity = (Activity_ulkeler) target;
            // The checkbox state is stored as the string "1" or "0" under setting index 21, and
            // the view is refreshed only after the save.
            activity.setting(activity.actionCheckBox.isChecked() ? "1" : "0", 21);
            activity.refreshCountryView();
            break;
        }
        default:
        {
            MessageDialogFactory dialog = (MessageDialogFactory) target;

            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=com.globalwarsimulationlite"));
                // If no app can handle the market URI, startActivity throws
                // ActivityNotFoundException, which is caught and logged.
                dialog.context.startActivity(i);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            break;
        }
        }
    }
}
