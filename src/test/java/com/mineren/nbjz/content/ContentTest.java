package com.mineren.nbjz.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mineren.nbjz.AppTest;
import com.mineren.nbjz.R;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * What the content tests share: taps on shown texts, a host for open(...), a page's content. The
 * screen is tall enough to lay out every row of the stand-in's lists.
 */
@Config(qualifiers = "w360dp-h1200dp")
abstract class ContentTest extends AppTest {

    /** Taps a shown text as a finger does: the tap lands on its nearest clickable ancestor. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" not shown in " + texts(root));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString();
    }

    /** The HTML that the screen's web view was given, or the address it loaded. */
    static String page(Activity activity) {
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadedUrl();
    }
}
