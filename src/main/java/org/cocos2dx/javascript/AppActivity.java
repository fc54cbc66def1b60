/*
 * onCreate stores the activity in the static app field, creates and initialises every ad
 * singleton, and finally calls Platform.onInit. The public static methods forward the script's
 * requests to those singletons, and every one of them reads app, so none may run before onCreate.
 * Results reach the script only as a video_end string evaluated on the GL thread. Toasts are
 * posted to the UI thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game screen. The game's script reaches Java only through the public static methods here,
 * and Java reaches the script only through callJs_video_end.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Holds the most recently created instance, and every static entry point goes through it, so a
     * newer activity replaces the one that earlier calls reached.
     */
    static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        Ad_banner.get_interface().init_ad(this);
        Ad_RewardVideo.get_interface().init_ad(this);
        Ad_Interst.get_interface().init_ad(this);
        Ad_Native_interst.get_interface().init_ad(this);
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen by itself; whether the game
        // ends is decided inside Platform.onExit.
        Platform.onExit(this);
    }

    public static void show_banner() {
        Ad_banner.get_interface().show_ad(app);
    }

    public static void close_banner() {
        Ad_banner.get_interface().close_ad(app);
    }

    public static void show_video() {
        Ad_RewardVideo.get_interface().show_ad(app);
    }

    public static void show_interst() {
        Ad_Interst.get_interface().show_ad(app);
    }

    public static void show_native_interst() {
        Ad_Native_interst.get_interface().show_ad(app);
    }

    /**
     * Hands the game video_end(true) or video_end(false) on the engine's GL thread.
     */
    public static void callJs_video_end(final boolean result) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("video_end(" + result + ")");
            }
        });
    }

    public static void show_toast(final String text) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast is created inside the runnable because Toast must be made and shown on
                // the UI thread.
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
