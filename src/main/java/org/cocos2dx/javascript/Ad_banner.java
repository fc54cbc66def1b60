/*
 * Shows a banner ad at the bottom of the game screen and limits how often a new one is requested.
 * init_ad adds the container and stamps the time. show_ad refuses any request within 30 s of the
 * last accepted one, or of init, and runs the one-shot fail callback instead; otherwise it reloads
 * on the UI thread. close_ad only hides the container, and a later successful load makes it
 * visible again.
 */
package org.cocos2dx.javascript;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

/**
 * Banner wrapper. init_ad creates one container at the bottom of the screen. The first show
 * builds the MMAdBanner; each show loads a new banner into that container.
 */
public class Ad_banner implements Ad_Interface {

    private static final String TAG = "qrj";
    /**
     * mAdBanner is the loader, built once; mBannerAd is the banner currently in the container,
     * destroyed before each reload.
     */
    MMAdBanner mAdBanner;
    MMBannerAd mBannerAd;
    /**
     * Created once by init_layout; LoadBannerAd assumes it exists, while close_banner tolerates
     * null.
     */
    private LinearLayout adMiniLayout;
    static Ad_banner _interface;
    Runnable _fail_event;
    Runnable _close_event;
    /**
     * Time in ms of the last accepted show, or of init_ad; the 30 s gate in show_ad measures from
     * here.
     */
    long _ad_time = 0;
    int state = 0;
    public static Ad_banner get_interface() {
        if (_interface == null) {
            _interface = new Ad_banner();
        }
        return _interface;
    }

    public void init_ad(final AppActivity activity) {
        if (get_ad_id() == null) {
            return;
        }
        init_layout(activity);
        _ad_time = System.currentTimeMillis();
    }

    public void show_ad(final AppActivity activity) {
        if (get_ad_id() == null) {
            return;
        }
        // Init at t=0 and a show at t=20000 gives 20000 < 30000, so the fail callback runs
        // instead. A show at t=31000 passes and moves the gate, so the next accepted show is at
        // t=61000 or later.
        if (System.currentTimeMillis() < _ad_time + 30000) {
            do_fail_event();
            return;
        }
        // The stamp is taken when the request is accepted, before the load result is known, so a
        // failed load still blocks new requests for 30 s.
        _ad_time = System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadBannerAd(activity);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
        if (get_ad_id() == null) {
            return;
        }
        // Hiding runs on the UI thread because it changes a view.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }

    public void set_fail_event(Runnable run) {
        _fail_event = run;
    }

    public void do_fail_event() {
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    public void set_close_event(Runnable run) {
        _close_event = run;
    }

    public void do_close_event() {
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    public int get_state() {
        return state;
    }

    public String get_ad_id() {
        return Mapplication.BANNER_ID;
    }

    /**
     * Width is the shorter screen side so the banner fits either orientation; a 1080x2340 display
     * gives 1080 px. Height wraps the content, the view is pinned bottom-centre, and
     * addContentView adds it alongside the activity's existing content.
     */
    public void init_layout(AppActivity activity) {
        adMiniLayout = new LinearLayout(activity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                Math.min(screenWidth, screenHeight),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM|Gravity.CENTER;

        activity.addContentView(adMiniLayout, lp);
    }


    public void LoadBannerAd(final AppActivity activity) {
        if (mAdBanner == null) {
            mAdBanner = new MMAdBanner(activity, get_ad_id());
            mAdBanner.onCreate();
        }
        // Destroys and clears the previous banner before the new one fills the container. This
        // needs init_layout to have run.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        adMiniLayout.removeAllViews();
        //设置banner类型广告加载参数
        MMAdConfig mMAdConfig = new MMAdConfig();
        // Creative images are requested at 640x320 and the banner view at 600x90; the SDK renders
        // into the container set below.
        mMAdConfig.supportDeeplink = true;
        mMAdConfig.imageWidth = 640;
        mMAdConfig.imageHeight = 320;
        mMAdConfig.viewWidth = 600;
        mMAdConfig.viewHeight = 90;
        mMAdConfig.setBannerContainer(adMiniLayout);
        mMAdConfig.setBannerActivity(activity);
        mAdBanner.load(mMAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first banner in the list is used; a null or empty list leaves the
                // container empty and its visibility unchanged.
                if (ads != null && ads.size() > 0) {

                    mBannerAd = ads.get(0);
                    showBannerAd(mBannerAd);
                    adMiniLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mimoAdError) {
                // A load error is only logged: neither the fail nor the close callback runs, and
                // the container stays empty.
                Log.e(TAG, "onBannerAdLoadError "+mimoAdError.errorMessage);
            }
        });
    }

    private void showBannerAd(MMBannerAd mimoBannerAd) {
        // These callbacks only log; none of them changes state or calls back into the game.
        mimoBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "bannner onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "bannner Click");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "bannner Dismissed");
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) {
                Log.e(TAG, "bannner err "+errorCode+errorMessage);
            }
        });
        Log.e(TAG, "showBannerAd()");
    }

    private void close_banner() {
        // INVISIBLE keeps the container's layout space; the null check covers a close before
        // init_ad.
        if (adMiniLayout != null) {
            adMiniLayout.setVisibility(View.INVISIBLE);
        }
    }
}
