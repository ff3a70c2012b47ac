/*
 * Opens the host's weapon-load dialog for the bound image button and title, with the fixed
 * arguments 11 and "65000000".
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.valralor.Activity_gizli;

public final class HiddenButtonClickListener implements View.OnClickListener {
    public final Activity_gizli activity;
    public final ImageButton targetBtn;
    public final String titleText;

    public HiddenButtonClickListener(final Activity_gizli payload, final ImageButton button, final String label) {
        activity = payload;
        targetBtn = button;
        titleText = label;
    }

    @Override
    public void onClick(View v) {
        // No elapsed-time check guards this call, so every tap reaches showWeaponLoadDialog.
        activity.showWeaponLoadDialog(targetBtn, 11, "65000000", titleText);
    }
}
