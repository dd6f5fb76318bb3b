/*
 * Checks the 我的积分 screen: the balance, the history list and its all, income and outcome filters,
 * the intro page, the 兑换 button, and what signed-out taps do. Tests add records to the customer's
 * integralList before opening the screen through the 我的 tab, so the rows shown come from those
 * records. Each row's value, label, date and colour, and each filter's colour, are read back as
 * short strings and compared whole, which checks order as well as content.
 */
package com.mineren.nbjz.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.LoginActivity;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.activity.MyScoreActivity;
import com.mineren.nbjz.activity.WebContentActivity;
import com.mineren.nbjz.fragment.GoodsFragment;

import org.junit.Test;

/** 我的积分: balance, history with its filters, the intro page and 兑换. */
public class MyScoreTest extends PointsTest {

    /**
     * ARGB colours that rows and filters are compared against: green for points gained, red for
     * points spent, yellow for the chosen filter and black for the others.
     */
    private static final int GREEN = 0xFF43A047;
    private static final int RED = 0xFFE8380D;
    private static final int YELLOW = 0xFFFFA000;
    private static final int BLACK = 0xFF000000;

    private MainActivity main;

    /**
     * Keeps main so exchangeShowsTheGoodsTab can see which tab the main screen shows after the
     * score screen closes.
     */
    private MyScoreActivity open() {
        main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        click(main, R.id.rl_my_score);
        return (MyScoreActivity) startNext(main);
    }

    /**
     * numType sets the sign (1 gain, 2 spend, in these tests) and pointType sets the label. The
     * date's day is the pointType, so record(u, 2, 100, 3) gives a -100 row labelled 购物消费 whose
     * day is 03.
     */
    private static void record(JsonObject u, int numType, int value, int pointType) {
        JsonObject s = new JsonObject();
        s.addProperty("numType", numType);
        s.addProperty("pointValue", value);
        s.addProperty("pointType", pointType);
        s.addProperty("dataTime", "2024-11-0" + pointType + " 08:00");
        list(u, "integralList").add(s);
    }

    /** Every row as "value label date colour". */
    private static String rows(MyScoreActivity screen) {
        View list = screen.findViewById(R.id.rcv);
        StringBuilder out = new StringBuilder();
        int count = ((RecyclerView) list).getAdapter().getItemCount();
        // Starts at 1 because adapter position 0 holds no history row: four records fill positions
        // 1 to 4.
        for (int i = 1; i < count; i++) {
            View row = row(list, i);
            TextView score = row.findViewById(R.id.tv_score);
            out.append(score.getText()).append(' ').append(((TextView) row.findViewById(R.id.tv_way)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_date)).getText())
                    .append(score.getCurrentTextColor() == GREEN ? " green" : score.getCurrentTextColor() == RED ? " red" : " ?")
                    .append('|');
        }
        return out.toString();
    }

    private static String filterColours(MyScoreActivity screen) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.tv_all, R.id.tv_income, R.id.tv_outcome}) {
            int c = ((TextView) screen.findViewById(id)).getCurrentTextColor();
            // One letter per filter, in the order all, income, outcome: Y for the chosen one and B
            // for the others.
            out.append(c == YELLOW ? "Y" : c == BLACK ? "B" : "?");
        }
        return out.toString();
    }

    @Test
    public void scoreWithFiltersLabelsAndColours() {
        JsonObject u = customer("13966100011", 120);
        // Four records in this order, one spend among three gains; pointType 7 shows 系统赠送.
        record(u, 1, 10, 1);
        record(u, 2, 100, 3);
        record(u, 1, 200, 2);
        record(u, 1, 5, 7);
        MyScoreActivity screen = open();
        // The balance is the customer's 120 points, not the sum of the records, which would be 10
        // − 100 + 200 + 5 = 115.
        assertEquals("120分", ((TextView) screen.findViewById(R.id.tv_score)).getText().toString());
        // The all filter keeps the order in which records were added.
        assertEquals("+10 日常签到 2024-11-01 08:00 green|-100 购物消费 2024-11-03 08:00 red|"
                + "+200 工程回馈 2024-11-02 08:00 green|+5 系统赠送 2024-11-07 08:00 green|", rows(screen));

        click(screen, R.id.tv_income);
        assertEquals("BYB", filterColours(screen));
        assertEquals("+10 日常签到 2024-11-01 08:00 green|+200 工程回馈 2024-11-02 08:00 green|"
                + "+5 系统赠送 2024-11-07 08:00 green|", rows(screen));
        click(screen, R.id.tv_outcome);
        assertEquals("BBY", filterColours(screen));
        assertEquals("-100 购物消费 2024-11-03 08:00 red|", rows(screen));
        click(screen, R.id.tv_all);
        assertEquals("YBB", filterColours(screen));
        // split drops the trailing empty piece, so the four pieces mean all four rows are back.
        assertEquals(4, rows(screen).split("\\|").length);
    }

    @Test
    public void introPageShowsTheServersUrl() {
        login(DEMO_PHONE);
        MyScoreActivity screen = open();
        click(screen, R.id.tv_score_intro);
        Activity page = startNext(screen);
        assertTrue(page instanceof WebContentActivity);
        assertEquals("积分说明", ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        // The intro page loads a URL built from the server's address rather than given HTML.
        assertEquals("http://203.0.113.8:8080/service/page/integral",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void exchangeShowsTheGoodsTab() {
        login(DEMO_PHONE);
        MyScoreActivity screen = open();
        click(screen, R.id.tv_exchange);
        assertTrue(screen.isFinishing());
        // Of tags tab0 to tab3, only the goods fragment is not hidden; a failure message names the
        // fragment's class.
        for (int i = 0; i < 4; i++) {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertEquals(tab.getClass().getSimpleName(), tab instanceof GoodsFragment, !tab.isHidden());
        }
        // The goods tab label takes the chosen-tab colour.
        assertEquals(0xFFF5A623, ((TextView) main.findViewById(R.id.tv_tab_goods)).getCurrentTextColor());
    }

    /** Signed out, both 积分订单 and 我的积分 lead to the login screen instead. */
    @Test
    public void signedOutOpensLogin() {
        main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        // getNextStartedActivity also takes the started intent off the queue, so each check right
        // after its click sees only that click's start.
        for (int id : new int[]{R.id.rl_score_order, R.id.rl_my_score}) {
            click(main, id);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The main screen stays open behind the login screen.
        assertFalse(main.isFinishing());
    }
}
