/*
 * Runs the game screen under Robolectric with the stub SDKs and checks start-up, the exit dialog
 * and each ad path through log lines, views and toasts. Every test clears the four static ad
 * singletons before building a new activity, since they would otherwise carry loaders and timers
 * such as skip_ad_time over from an earlier test. Calls into the script are read back from the
 * bridge stub's log, and ad events from the qrj tag. The stub SDKs answer inside each call, so
 * results can be asserted right after it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    AppActivity activity;

    @Before
    public void startGameScreen() {
        // The singletons outlive the activity; clearing them makes the next onCreate build new
        // ones bound to this test's activity.
        Ad_banner._interface = null;
        Ad_RewardVideo._interface = null;
        Ad_Interst._interface = null;
        Ad_Native_interst._interface = null;
        // setupActivity drives create, start and resume, so all of onCreate's ad and platform
        // setup has run before each test body.
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    static List<String> logs(String tag) {
        // Keeps only the message text, in the order it was logged. The list is empty when nothing
        // was logged under the tag.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList();
    }

    LinearLayout bannerContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the banner's LinearLayout being the first child of the content frame; the cast
        // fails if anything else is there.
        return (LinearLayout) content.getChildAt(0);
    }

    static String lastScriptLine() {
        List<String> lines = logs(Cocos2dxJavascriptJavaBridge.TAG);
        // Gives the last line the script bridge received, or null when no line was sent.
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    @Test
    public void appStartSetsUpGameCenterAdsAndUmeng() {
        // Shows that Mapplication is the application Robolectric started, so its start-up code ran
        // before the test.
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertTrue(logs("qrj").contains("Init success"));
        assertTrue(logs("qrj").contains("mediation config init success"));
        assertTrue(UMConfigure.isInit);
    }

    @Test
    public void gameScreenSetsUpAdsAndLogsIn() {
        LinearLayout container = bannerContainer();
        assertTrue(container.isAttachedToWindow());
        assertSame(activity, AppActivity.app);
        assertNotNull(Ad_RewardVideo.get_interface().mAdRewardVideo);
        assertTrue(logs("qrj").contains("========================登录成功"));
    }

    @Test
    public void exitConfirmFinishesTheGame() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming runs the exit listener, and the work it triggers is only carried out when the
        // main looper runs below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SecurityManager old = System.getSecurityManager();
        // Turns any System.exit into a SecurityException so the test JVM keeps running while the
        // exit path is exercised.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                if (perm.getName().startsWith("exitVM")) {
                    throw new SecurityException(perm.getName());
                }
            }
        });
        try {
            // The exit was queued on the main looper, so running that looper is where the
            // exception surfaces.
            assertThrows(SecurityException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        } finally {
            // Restored in finally so a failed assertion cannot leave exits blocked for the tests
            // that follow.
            System.setSecurityManager(old);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitCancelKeepsTheGameRunning() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever cancelling posted, so isFinishing reflects the whole cancel path.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bannerShowsInTheVisibleContainerAndCloseHidesIt() {
        // Moves _ad_time 30000 ms earlier. Without this the show falls inside the 30 s window and
        // fails, as the next test shows.
        Ad_banner.get_interface()._ad_time -= 30000;
        AppActivity.show_banner();
        LinearLayout container = bannerContainer();
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        AppActivity.close_banner();
        assertEquals(View.INVISIBLE, container.getVisibility());
    }

    @Test
    public void bannerWithin30sRunsTheFailCallbackAndLoadsNothing() {
        // An array lets the lambda record the call, because locals captured by a lambda must be
        // effectively final.
        boolean[] failed = {false};
        Ad_banner.get_interface().set_fail_event(() -> failed[0] = true);
        AppActivity.show_banner();
        assertTrue(failed[0]);
        assertEquals(0, bannerContainer().getChildCount());
    }

    @Test
    public void videoRewardEndsWithTrueAndHoldsInterstitialsOff() {
        // The stub plays the whole video inside show, so video_end(true) and the skip window are
        // in place when the call returns.
        AppActivity.show_video();
        assertEquals("video_end(true)", lastScriptLine());
        assertNull(ShadowToast.getTextOfLatestToast());
        long now = System.currentTimeMillis();
        // The 44000 ms bound leaves room for the time that passed between setting the window and
        // reading now.
        assertTrue(Ad_Interst.get_interface().skip_ad_time > now + 44000);
        AppActivity.show_interst();
        AppActivity.show_native_interst();
        // Neither slot reached onAdShown, so both honoured the skip window.
        assertFalse(logs("qrj").stream().anyMatch(l -> l.startsWith("interst onAdShown")));
    }

    @Test
    public void videoLoadErrorEndsWithFalseAndAToast() {
        // Clears the stub's init flag so the next load reports an error.
        MiMoNewSdk.initialized = false;
        AppActivity.show_video();
        assertEquals("video_end(false)", lastScriptLine());
        assertEquals("暂无广告,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialLoadsAndShows() {
        AppActivity.show_interst();
        // The id in the log line shows which slot's get_ad_id the shared flow used.
        assertTrue(logs("qrj").contains("interst onAdShown " + Mapplication.INTERST_ID));
    }

    @Test
    public void nativeInterstitialLoadsAndShows() {
        AppActivity.show_native_interst();
        assertTrue(logs("qrj").contains("interst onAdShown " + Mapplication.NATIVED_INSTERST));
    }
}
