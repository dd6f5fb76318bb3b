package com.mineren.nbjz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mineren.nbjz.model.MyObjectResult;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stub.server.StubServer;

/**
 * Runs the app under Robolectric against the server stand-in, with requests answered at once on
 * the main thread, and a new EventBus for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The server stand-in's demo customer, who has projects, points and messages. */
    protected static final String DEMO_PHONE = "13800138000";

    /** Screens started by the test; destroyed after it. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    protected Context context;

    @Before
    public void setUpApp() throws Exception {
        StubServer.start();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // A subscriber's exception reaches the test instead of only the log.
        bus.set(null, EventBus.builder().throwSubscriberException(true).build());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDownApp() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
        StubServer.down(false);
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /** Logs in as the login screen does: SMS code from the server's log, then the session values. */
    protected LoginInfo login(String phone) {
        String uuid = "test-" + phone;
        ApiFactory.getXynSingleton().getSmsVerifyCode("1", phone, uuid).toBlocking().first();
        MyObjectResult<LoginInfo> result = ApiFactory.getXynSingleton()
                .login("1", phone, StubServer.smsCode(phone), uuid).toBlocking().first();
        LoginInfo info = result.getData();
        PreferencesUtils.setPreferences(context, "UserId", info.getUserId());
        PreferencesUtils.setPreferences(context, "LOCAL_TOKEN", info.getToken());
        PreferencesUtils.setPreferences(context, "USER_AVATAR", info.getCustomerImig());
        PreferencesUtils.setPreferences(context, "NICK_NAME", info.getCustomerName());
        PreferencesUtils.setIntPreferences(context, "SCORE", info.getCustomerPoint());
        PreferencesUtils.setBooleanPreferences(context, "IS_LOGIN_B", true);
        return info;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** The screen that a static open(context, …) starts, called from another screen. */
    protected static Activity open(Consumer<Activity> open) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        open.accept(host);
        return startNext(host);
    }

    /** The screen that the app opened last, started as Android would start it. */
    protected static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen was opened");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as a user makes it; ButterKnife's debounce needs the main looper to run after it. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Waits, at most ten seconds, for work of other threads (Alipay, image loads) to show. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(100);
        }
        idle();
    }

    /** Every text shown in the view and its children, one after the other. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A user's pull from the top of the list, which asks it to refresh. */
    protected static void pull(View list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 1000, 0));
        idle();
    }

    /** Whether the refresh spinner in the list's header shows. */
    protected static boolean refreshing(ViewGroup list) {
        return ((ViewGroup) list.getChildAt(0)).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
