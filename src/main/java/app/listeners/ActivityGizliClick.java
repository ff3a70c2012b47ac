/*
 * Forwards a tap to Activity_gizli.showWeaponLoadDialog with the stored button and text.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_gizli;

public final class ActivityGizliClick implements View.OnClickListener {
    public final Activity_gizli activity;
    public final ImageButton button;
    public final String text;

    public ActivityGizliClick(Activity_gizli activity, ImageButton button, String text) {
        this.activity = activity;
        this.button = button;
        this.text = text;
    }

    @Override
    public final void onClick(final View view) {
        // The 10 and "59400000" are fixed, so instances differ only in button and text.
        activity.showWeaponLoadDialog(button, 10, "59400000", text);
    }
}
