/*
 * Shows msg as a short toast; it must be called on a thread that has a Looper.
 */
package com.mineren.nbjz.util;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
