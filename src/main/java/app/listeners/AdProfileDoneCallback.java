/*
 * Logs a fixed marker through GameUtils.logError once the ads SDK reports that its initialization
 * is complete; the status argument is not read.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdProfileDoneCallback implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        GameUtils.logError("AD_PROFIL_TAMAM");
    }
}
