package com.mineren.nbjz.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mineren.nbjz.AppTest;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.util.PreferencesUtils;


import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** What the account tests share: the 我的 tab, typing, finding views in screens and dialogs. */
abstract class AccountTest extends AppTest {

    /** The app as a user opens it, on the 我的 tab. */
    static MainActivity openMy() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view of that type under root whose texts contain the given text ("" for any). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && texts(root).contains(text)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    String pref(String key) {
        return PreferencesUtils.getPreferences(context, key);
    }

    static String str(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsString() : "";
    }

    static JsonArray list(String phone, String key) {
        JsonObject user = StubServer.user(phone);
        return user.has(key) ? user.getAsJsonArray(key) : new JsonArray();
    }
}
