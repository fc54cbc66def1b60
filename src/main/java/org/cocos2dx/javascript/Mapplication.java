/*
 * Application entry point that runs SDK setup once per process and holds the identifiers the other
 * classes read. onCreate stores the instance before init_sdk, because Platform reads it back
 * through getInstance and would otherwise get null.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {

    private static Mapplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        init_sdk();
    }

    public static Mapplication getInstance() {
        return instance;
    }

    public void init_sdk() {
        Platform.init_game_core();
        Platform.init_um();
    }

    /**
     * GAME_ID and GAME_KEY go to the game center init, and GAME_ID also goes to the ad SDK.
     * BANNER_ID and VIDEO_ID are the slots the wrappers load, and UM_ID is the analytics key.
     */
    public static final String GAME_ID = "YOUR_MI_GAME_ID";
    public static final String GAME_KEY = "YOUR_MI_GAME_KEY";
    public static final String BANNER_ID = "YOUR_BANNER_AD_ID";
    public static final String VIDEO_ID = "YOUR_VIDEO_AD_ID";
    public static final String INTERST_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String KAIPING_ID = "YOUR_SPLASH_AD_ID";
    public static final String NATIVED_ICON = "";
    public static final String NATIVED_INSTERST = "YOUR_NATIVE_INTERSTITIAL_AD_ID";
    public static final String NATIVED_BANNER_ID = "";
    public static final String APP_ID = "";
    public static final String UM_ID = "YOUR_UMENG_APP_KEY";
    public static final boolean IS_DEBUG = false;
}
