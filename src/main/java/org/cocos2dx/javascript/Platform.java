/*
 * Static entry points that start the game-center, ad-mediation and Umeng analytics SDKs and drive
 * login and exit. Mapplication.onCreate calls init_game_core and then init_um, and both read
 * Mapplication.getInstance(), so they only work after it has stored the instance. onInit and
 * onExit take an Activity and go through the lazily built singleton. SDK results come back through
 * listeners that only log or finish the app.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.lnm.hzjh.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class Platform {

    public static void init_game_core() {
        Platform.getInstance().initAdInApp(Mapplication.getInstance());
    }

    public static void init_um() {
        // Umeng is pre-initialised, told the privacy policy was accepted, then fully initialised
        // with the same key and the same fixed channel string in both calls.
        UMConfigure.preInit(Mapplication.getInstance(), Mapplication.UM_ID, "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(),
                Mapplication.UM_ID,
                "vivo",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        // Page durations are collected automatically rather than through manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//页面时长
    }

    public static void init_game_ad() {

    }

    public static void onInit(Activity activity) {
        // Records the user's agreement with the game center SDK before asking it to log in.
        MiCommplatform.getInstance().onUserAgreed(activity);

        Platform.getInstance().login(activity);
    }

    public static void onExit(Activity activity) {
        Platform.getInstance().close_yindao(activity);
    }

    public static void moreGame(Activity activity) {
    }

    private static Platform instance;

    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    /**
     * Both SDKs are started with the Application rather than an Activity. Their init listeners
     * only log, so nothing waits for or reacts to the result.
     */
    public void initAdInApp(Application application) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Mapplication.GAME_ID);
        appInfo.setAppKey(Mapplication.GAME_KEY);
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {
            }
            @Override
            public void finishInitProcess(List<String> list, int result) {
                Log.i("qrj", "Init success");
            }
        });

        MiMoNewSdk.init(application, Mapplication.GAME_ID, application.getString(R.string.app_name),
                new MIMOAdSdkConfig.Builder()
                        .setDebug(Mapplication.IS_DEBUG)
                        .setStaging(false) //true:预览环境;false:线上环境
                        .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("qrj", "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("qrj", "mediation config init failed");
                    }
                });
    }

    public void login(Activity activity) {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo account) {
                // Result codes: 0 logs success, -18006 and -12 are ignored, -102 and any other
                // code log a failure; no branch retries or tells the game.
                switch (code) {
                    case 0:
                        Log.e("qrj", "========================登录成功");
                        break;
                    case -18006:
                        break;
                    case -12:
                        break;
                    case -102:
                        Log.e("qrj", "========================登录失败");
                        break;
                    default:
                        Log.e("qrj", "========================登录失败");
                        break;
                }
            }
        });
    }

    public void close_yindao(final Activity activity) {
        // Runs the game center exit flow. Only code 10001 finishes the activity and ends the
        // process with System.exit(0); any other code leaves the game running.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {

            @Override
            public void onExit(int code) {
                // 10001: user confirmed exit
                if (code == 10001) {
                    activity.finish();
                    System.exit(0);
                }
            }
        });
        Log.v("qrj", "**************** 退出 引导");
    }
}
