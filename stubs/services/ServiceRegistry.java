// Stand-in for the ad SDK's service registry that app/core/NetworkInfoCollector.java reads: a
// permission check and the phone's network type.
package services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final DeviceUtils deviceUtils = new DeviceUtils();
    public final NetworkHelper networkHelper = new NetworkHelper();

    public static final class DeviceUtils {
        public boolean hasPermission(Context context, String permission) {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static final class NetworkHelper {
        public int networkClassOf(Context context) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
        }
    }
}
