package com.mineren.nbjz;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.mineren.nbjz.util.PreferencesUtils;

/**
 * Starts the push service and keeps its registration id under REG_ID, which LoginActivity sends
 * to the server at login.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.init(this);
        PreferencesUtils.setPreferences(this, "REG_ID", JPushInterface.getRegistrationID(this));
    }
}
