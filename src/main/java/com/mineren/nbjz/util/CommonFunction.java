package com.mineren.nbjz.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Random;
import java.util.UUID;

public class CommonFunction {

    /**
     * True once a login has stored IS_LOGIN_B.
     */
    public static boolean isLogin(Context context) {
        return PreferencesUtils.getBooleanPreferences(context, "IS_LOGIN_B");
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Hides the soft keyboard of the view that has the focus, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A sequence number for a JPush tag request.
     */
    public static int random() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }
}
