/*
 * Builds a NetworkSnapshot of the device's telephony and active-network state on each call.
 * Operator and phone type always come from TelephonyManager. Network type, detailed state and the
 * metered flag are read from ConnectivityManager only when ACCESS_NETWORK_STATE is granted.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.concurrent.Callable;

import services.ServiceRegistry;

public final class NetworkInfoCollector implements Callable {
    public final ContextTaskProvider owner;

    public NetworkInfoCollector(ContextTaskProvider taskProvider) {
        this.owner = taskProvider;
    }

    @Override
    public final Object call() {
        TelephonyManager provider = (TelephonyManager) owner.context.getSystemService("phone");
        String operator = provider.getNetworkOperator();
        int phoneType = provider.getPhoneType();
        int networkType;
        // Sentinels: -1 means no active network and -2 means the permission is missing.
        // detailedState stays -1 in both cases.
        int detailedState = -1;
        boolean isMobileConnection;
        if (ServiceRegistry.INSTANCE.deviceUtils.hasPermission(owner.context, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager connectivityProvider =
                    (ConnectivityManager) owner.context.getSystemService("connectivity");
            NetworkInfo mobileInfo = connectivityProvider.getActiveNetworkInfo();
            if (mobileInfo != null) {
                networkType = mobileInfo.getType();
                detailedState = mobileInfo.getDetailedState().ordinal();
            } else {
                networkType = -1;
            }
            // Queried even when there is no active network.
            isMobileConnection = connectivityProvider.isActiveNetworkMetered();
        } else {
            networkType = -2;
            isMobileConnection = false;
            detailedState = -1;
        }
        return new NetworkSnapshot(operator, networkType,
                ServiceRegistry.INSTANCE.networkHelper.networkClassOf(owner.context),
                phoneType, isMobileConnection,
                detailedState);
    }
}
