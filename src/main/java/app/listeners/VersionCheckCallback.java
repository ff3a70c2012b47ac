/*
 * Handles a Volley response by comparing the server's version number with the running one. Only
 * when the server's number is higher does it store that number in webUpdateVersion and turn
 * updateButton into a coloured, vibrating update notice.
 */
package app.listeners;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valralor.Activity_genel_menu;
import com.valralor.R;

import com.android.volley.Response;

public final class VersionCheckCallback implements Response.Listener {

    public final Activity_genel_menu activity;
    public final String currentVersion;

    public VersionCheckCallback(Activity_genel_menu activity, String currentVersion) {
        this.activity = activity;
        this.currentVersion = currentVersion;
    }

    @Override
    public final void onResponse(Object newVersion) {
        Activity_genel_menu activity = this.activity;
        String currentVersion = this.currentVersion;
        // This cast runs outside the try, so a response that is not a String throws
        // ClassCastException instead of being logged.
        String newVersionName = (String) newVersion;

        try {
            // Both values must parse as plain integers; text such as "1.2" throws
            // NumberFormatException, which is logged and leaves the button unchanged. Example:
            // "42" from the server against current "41" shows v.42, while equal numbers do
            // nothing.
            int newVersionNumber = Integer.parseInt(newVersionName);
            int currentVersionNumber = Integer.parseInt(currentVersion);

            if (newVersionNumber > currentVersionNumber) {
                activity.webUpdateVersion = Integer.parseInt(newVersionName);

                SpannableString message = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.menu_web_mesaj) + "\nv." + newVersionName, "#a6001a", 0.9f);
                activity.updateButton.setText(TextUtils.concat(message));

                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.animasyon_vibrate);
                activity.updateButton.startAnimation(animation);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
