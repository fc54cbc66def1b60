// Stand-in for the Xiaomi ad SDK's error.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final String errorMessage;

    public MMAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The error of a load before MiMoNewSdk.init, or null once it ran. */
    public static MMAdError notInitialized() {
        return com.xiaomi.ad.mediation.mimonew.MiMoNewSdk.initialized ? null
                : new MMAdError("ad sdk not initialized");
    }
}
