// Stand-in for the Xiaomi game center SDK, a sign-in service: no server, the login answers at once.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private boolean userAgreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    /** 0 with an account once the user agreed, -102 (login failed) before. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (userAgreed) {
            // Answers inside the call and shows no login screen, unlike the real game center.
            listener.finishLoginProcess(0, new MiAccountInfo());
        } else {
            listener.finishLoginProcess(-102, null);
        }
    }

    /** Asks whether to leave: 10001 on confirm, 10002 on cancel. */
    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setPositiveButton("Leave", (dialog, which) -> listener.onExit(10001))
                .setNegativeButton("Stay", (dialog, which) -> listener.onExit(10002))
                .show();
    }
}
