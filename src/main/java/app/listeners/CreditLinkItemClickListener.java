/*
 * Opens a web page in a browser when certain rows of the Activity_hakkinda list are tapped.
 * Positions 0, 4 and 5 each have their own fixed address, sent through an ACTION_VIEW intent, and
 * other positions do nothing. Failures, such as no app handling the intent, are logged instead of
 * crashing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.valralor.Activity_hakkinda;

public final class CreditLinkItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity_hakkinda activity;

    public CreditLinkItemClickListener(Activity_hakkinda activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        Activity_hakkinda activity = this.activity;
        try {
            Intent intent;
            Uri uri;
            // These are separate if checks, but a position matches at most one of them, so one tap
            // starts at most one intent.
            if (position == 0) {
                uri = Uri.parse("https://developer-home.example");
                intent = new Intent("android.intent.action.VIEW", uri);
                activity.startActivity(intent);
            }


            if (position == 4) {
                uri = Uri.parse("https://www.freesfx.co.uk");
                intent = new Intent("android.intent.action.VIEW", uri);
                activity.startActivity(intent);
            }

            if (position == 5) {
                uri = Uri.parse("https://www.3dflagsplus.com");
                intent = new Intent("android.intent.action.VIEW", uri);
                activity.startActivity(intent);
            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
