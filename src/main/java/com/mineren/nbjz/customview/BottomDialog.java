package com.mineren.nbjz.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.util.DensityUtil;

import java.util.List;

/**
 * A dialog at the bottom of the screen with one row per label. Each row is a LinearLayout whose
 * first child is the label's TextView; a tap hands that row to the listener, which dismisses the
 * dialog itself.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, List<String> items, View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dip2px(context, 15);
        for (String item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, padding, 0, padding);
            TextView textView = new TextView(context);
            textView.setText(item);
            textView.setTextSize(16);
            textView.setTextColor(0xFF333333);
            row.addView(textView);
            row.setOnClickListener(listener);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
