/*
 * Callback whose kind picks how the payload is added to the target. Kind 0 stores a memory-info
 * bundle inside a device bundle, and any other kind writes a list as a joined experiment id string
 * into a JSON object.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnrichmentCallback implements Enricher {
    public final int kind;
    public final Object payload;

    @Override
    public final void accept(Object target) {
        int currentKind = this.kind;
        Object value = this.payload;
        switch (currentKind) {
            case 0:
                // Adds the memory info under the "device" bundle.
                Bundle bundle = (Bundle) target;
                Bundle deviceBundle = BundleUtils.childBundle(bundle, "device");
                deviceBundle.putBundle("android_mem_info", (Bundle) value);
                // The device child is stored back under device so the memory info lands in the
                // target even if childBundle returned a new bundle.
                bundle.putBundle("device", deviceBundle);
                break;
            default:
                // Adds the experiment ids as a comma-separated list.
                JSONObject json = (JSONObject) target;
                try {
                    // For a list of 7 and 9 the value is the string 7,9; a JSONException is logged
                    // and not rethrown.
                    json.put("eid", TextUtils.join(",", (List) value));
                } catch (JSONException e) {
                    n3.AdLogger.error("Failed putting experiment ids.");
                }
                break;
        }
    }

    public EnrichmentCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
