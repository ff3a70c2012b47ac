// Stand-in for Google Mobile Ads' LoadAdError (the ad service is not rebuilt; loads never fail).
package com.google.android.gms.ads;

public class LoadAdError {
}
