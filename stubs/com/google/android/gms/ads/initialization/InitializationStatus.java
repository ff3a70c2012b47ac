// Stand-in for Google Mobile Ads' InitializationStatus, the state the ad set-up ends in.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
