/*
 * Wraps one rewarded-video ad slot behind the game's shared Ad_Interface. init_ad builds the
 * MMAdRewardVideo loader once. Each show_ad moves to the UI thread, loads a fresh ad with a fixed
 * config and, once it loads, attaches an interaction listener and shows it at once. Every outcome
 * reaches the script side through AppActivity.callJs_video_end, and true comes only from the
 * reward callback.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class Ad_RewardVideo implements Ad_Interface {
    /**
     * Single shared instance, created on the first get_interface call and reused afterwards.
     */
    static Ad_RewardVideo _interface;
    public static final String TAG = "qrj";
    /**
     * One-shot callbacks: each do_ method runs the stored Runnable and then clears it, so a second
     * trigger without a new set_ call does nothing.
     */
    Runnable _fail_event = null;
    Runnable _close_event = null;
    MMAdRewardVideo mAdRewardVideo;
    /**
     * Returned by get_state; nothing in this class assigns it after the initial 0.
     */
    int state = 0;
    public static Ad_RewardVideo get_interface() {
        if (_interface == null) {
            _interface = new Ad_RewardVideo();
        }
        return _interface;
    }

    public void init_ad(AppActivity app) {
        init_videoAd(app);
    }

    /**
     * Needs init_ad to have run first, because showVideoAd uses the loader that init_videoAd
     * creates; an id of null makes the call a no-op.
     */
    public void show_ad(AppActivity app) {
        if (get_ad_id() == null) {
            return;
        }
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVideoAd(app);
            }
        });
    }
    @Override
    public void close_ad(AppActivity app) {
    }

    public void set_fail_event(Runnable run) {
        _fail_event = run;
    }

    private void do_fail_event() {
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
        return Mapplication.VIDEO_ID;
    }

    private void init_videoAd(Activity activity) {
        // The loader is bound to the activity passed at init, and onCreate is called right after
        // construction, before any load.
        mAdRewardVideo = new MMAdRewardVideo(activity, get_ad_id());
        mAdRewardVideo.onCreate();
    }
    private void showVideoAd(Activity activity) {
        //设置激励视频参数
        MMAdConfig mMAdConfig = new MMAdConfig();
        // A new config is built for every show: reward count 5, the reward name and a fixed user
        // id go to the SDK, and the activity set here is the one the video plays from.
        mMAdConfig.supportDeeplink = true;
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.imageWidth = 1080;
        mMAdConfig.rewardCount = 5;
        mMAdConfig.rewardName = "金币";
        mMAdConfig.userId = "test1234";
        mMAdConfig.setRewardVideoActivity(activity);

        mAdRewardVideo.load(mMAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(final MMRewardVideoAd ad) {
                // A new listener is attached to each loaded ad, so the rewarded flag starts false
                // on every show.
                ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    boolean rewarded = false;
                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {
                        // Sets both interstitial wrappers' skip_ad_time to now plus 45000 ms; a
                        // video shown at t=100000 gives 145000 for each.
                        Ad_Native_interst.get_interface().skip_ad_time = System.currentTimeMillis()+45000;
                        Ad_Interst.get_interface().skip_ad_time = System.currentTimeMillis()+45000;
                    }
                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        // A skip reports no reward.
                        AppActivity.callJs_video_end(false);
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad, MMAdReward mmAdReward) {
                        // The flag is set before reporting, so the later onAdClosed sees it and
                        // stays silent.
                        rewarded = true;
                        AppActivity.callJs_video_end(true);
                    }

                    // A close after the reward reports nothing, so the game keeps the true.
                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {
                        if (!rewarded) {
                            AppActivity.callJs_video_end(false);
                        }
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                        // A playback error reports false and shows a toast to the player.
                        AppActivity.callJs_video_end(false);
                        AppActivity.show_toast("暂无广告,请稍后再试.");
                    }


                });
                ad.showAd(activity);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mimoAdError) {
                // A load failure ends the request the same way as a playback error: the error is
                // logged, false goes to the script side and a toast is shown.
                Log.e(TAG, "=========== 激励视频错误");
                Log.e(TAG, mimoAdError.errorMessage);
                AppActivity.callJs_video_end(false);
                AppActivity.show_toast("暂无广告,请稍后再试");

            }
        });
    }


}
