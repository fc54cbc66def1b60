// Stand-in for the Xiaomi ad SDK, an ad service: no server; ads load only after init.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static boolean initialized;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        initialized = true;
        // Never fails or waits, unlike the real init.
        listener.onSuccess();
    }
}
