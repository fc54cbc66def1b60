// Stand-in for the Xiaomi ad SDK's banner: a solid placeholder view in the banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMessage);
    }

    private final MMAdConfig config;
    private View banner;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        banner = new View(config.activity);
        banner.setBackgroundColor(Color.rgb(255, 160, 0));
        config.bannerContainer.addView(banner,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.viewHeight));
        // Never reports a click, a dismissal or a render failure, all of which the real banner can
        // report.
        listener.onAdShow();
    }

    public void destroy() {
        config.bannerContainer.removeView(banner);
    }
}
