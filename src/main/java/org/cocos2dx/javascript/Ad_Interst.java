/*
 * Loads a fresh full-screen interstitial on each show_ad call and shows it from the load callback,
 * so no loaded ad is ever kept between calls. The slot id comes only from get_ad_id. Subclasses
 * override just that method, and because init_ad, show_ad and the log lines all call it virtually,
 * the whole flow follows the override. init_ad must run before any show, since showInterstAd uses
 * mAdInterst directly. close_ad has an empty body.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Singleton wrapper for the full-screen interstitial. Every show loads a new ad and shows it once
 * loaded. Nothing loads while System.currentTimeMillis() < skip_ad_time, which a rewarded video
 * sets when it appears.
 */
public class Ad_Interst implements Ad_Interface {
    /**
     * Shared instance that get_interface creates on its first call. Ad_Native_interst declares its
     * own field of this name, so the two classes never hand out the same object.
     */
    static Ad_Interst _interface;
    public static final String TAG = "qrj";
    MMAdFullScreenInterstitial mAdInterst;
    /**
     * Epoch milliseconds before which show_ad returns without loading, and 0 means no wait.
     * Example: with the field set 1000 ms past now, a call 500 ms later is dropped and a call 1500
     * ms later loads. Each instance keeps its own value.
     */
    long skip_ad_time = 0;

    /**
     * Not synchronized; the first call comes from AppActivity.onCreate, and every later call
     * returns that same instance.
     */
    public static Ad_Interst get_interface() {
        if (_interface == null) {
            _interface = new Ad_Interst();
        }
        return _interface;
    }

    public void init_ad(AppActivity app) {
        // get_ad_id is resolved at run time, so in a subclass the loader is built with the
        // subclass's id.
        mAdInterst = new MMAdFullScreenInterstitial(app, get_ad_id());
        mAdInterst.onCreate();
    }

    public void show_ad(final AppActivity app) {
        // Both checks run on the caller's thread, before anything is posted. A slot without an id
        // or inside the skip window costs nothing.
        if (get_ad_id() == null || System.currentTimeMillis() < skip_ad_time) {
            return;
        }
        // Loading and showing both touch the activity, so the work is posted to the UI thread
        // whatever thread show_ad was called on.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstAd(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
    }

    public String get_ad_id() {
        return Mapplication.INTERST_ID;
    }

    private void showInterstAd(final AppActivity activity) {
        // Each show starts a new load with a default config. Nothing is cached, and nothing is
        // retried.
        mAdInterst.load(new MMAdConfig(), new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd ad) {
                        Log.e(TAG, "interst onAdShown " + get_ad_id());
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd ad) {
                        Log.e(TAG, "interst onAdClosed " + get_ad_id());
                    }
                });
                // The ad is shown straight from the load callback, so it appears as soon as the
                // load succeeds.
                ad.showAd(activity);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // A failed load is only logged, and neither the caller nor the game hears of it.
                Log.e(TAG, "onFullScreenInterstitialAdLoadError " + error.errorMessage);
            }
        });
    }
}
