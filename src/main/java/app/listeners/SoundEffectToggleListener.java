/*
 * Stores the sound-effect switch on every change, "1" when checked and "0" when not, under
 * "oyun_ses_efekt" through Activity_ayarlar.savePreference with false as its third argument.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valralor.Activity_ayarlar;

public final class SoundEffectToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity_ayarlar activity;

    public SoundEffectToggleListener(Activity_ayarlar activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.savePreference("oyun_ses_efekt", isChecked ? "1" : "0", false);
    }
}
