// Stand-in for the StartApp ad SDK, which no registry here serves: ads are not rebuilt, so init
// only lets the app start.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
