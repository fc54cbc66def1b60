// Stand-in for the Xiaomi ad SDK's rewarded video loader.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String adId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = MMAdError.notInitialized();
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
        } else {
            // Succeeds inside load; the real SDK answers after a network fetch.
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }
}
