// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry here serves. There
// is no sign-in service behind it: showUser answers later on the main thread with this install's
// stand-in account on the platform, whose token is made once and kept in SharedPreferences.
package cn.sharesdk.framework;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final String mUserName;
    private PlatformActionListener mListener;

    protected Platform(String name, String userName) {
        mName = name;
        mUserName = userName;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    HashMap<String, Object> res = new HashMap<>();
                    res.put("nickname", mUserName);
                    mListener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    public PlatformDb getDb() {
        // The callers pass no Context, so the application's own is used.
        SharedPreferences preferences = ActivityThread.currentApplication()
                .getSharedPreferences("sharesdk_stand_in", Context.MODE_PRIVATE);
        String token = preferences.getString(mName + "_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(mName + "_token", token).apply();
        }
        return new PlatformDb(token, mUserName);
    }
}
