// Stand-in for the ad SDK's logger (shortened package n3) that app/core/EnrichmentCallback.java uses.
package n3;

import android.util.Log;

public final class AdLogger {
    public static void error(String message) {
        Log.e("Ads", message);
    }
}
