/*
 * Exercises the points-order screen reached from the My tab. Each test seeds a fresh customer's
 * orders with PointsTest.order, then opens the screen through MainActivity. It reads each state
 * tab's RecyclerView from the fragment that the pager attached. Order states "0" to "3" map to the
 * four tabs in order, and only the first tab shows the pay row. The paying and cancelling tests
 * check both the StubServer record and lists looked up again after the action.
 */
package com.mineren.nbjz.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.activity.PayActivity;
import com.mineren.nbjz.activity.ScoreOrderActivity;

import org.junit.Test;

/** 积分订单: the four state tabs, paying and cancelling an unpaid order. */
public class ScoreOrderTest extends PointsTest {

    /**
     * Record of the customer the current test created; the orders added to it are what the screen
     * loads.
     */
    private JsonObject user;

    /** My tab → 积分订单, as the customer of that phone, with the orders the test gave them. */
    private ScoreOrderActivity open() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        click(main, R.id.rl_score_order);
        return (ScoreOrderActivity) startNext(main);
    }

    /** The order list of the tab at that position (FragmentPagerAdapter's tag for its page). */
    private static View page(ScoreOrderActivity screen, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // this finds the tab's fragment without going through the adapter. The page must already
        // exist, or getView is called on null.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_score + ":" + tab);
        return page.getView().findViewById(R.id.rcv);
    }

    private static void tab(ScoreOrderActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tab_score)).getTabAt(index).select();
        // Selecting the tab switches the pager, and idle lets that settle before the caller looks
        // up the page.
        idle();
    }

    @Test
    public void ordersByStateWithPayButtonsOnlyWhenUnpaid() {
        // Starts with 0 points since nothing is paid, and adds one order per state, so each tab
        // should hold exactly its own order.
        user = customer("13966100001", 0);
        order(user, "JF-A", "保温杯 500ml x1", 100, "0");
        order(user, "JF-B", "滤芯一支 x1", 200, "1");
        order(user, "JF-C", "上门清洗服务一次 x1", 500, "2");
        order(user, "JF-D", "滤芯一支 x2", 400, "3");
        ScoreOrderActivity screen = open();
        TabLayout tabs = screen.findViewById(R.id.tab_score);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append('|');
        }
        assertEquals("待支付|待发货|已发货|已完成|", titles.toString());

        String[] ids = {"JF-A", "JF-B", "JF-C", "JF-D"};
        for (int i = 0; i < ids.length; i++) {
            tab(screen, i);
            View list = page(screen, i);
            // Subtracting one drops the refresh header at position 0, so each tab holds one order,
            // which row(list, 1) then reads.
            assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount() - 1);
            View row = row(list, 1);
            assertEquals("订单编号：" + ids[i], ((TextView) row.findViewById(R.id.tv_orderid)).getText().toString());
            // The unpaid actions row, ll_unpay, shows only on tab 0, the state "0" tab.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ll_unpay).getVisibility());
        }
    }

    /** 去支付 on the second row pays that row's order; once paid it moves to 待发货. */
    @Test
    public void payingOne() {
        user = customer("13966100002", 1000);
        order(user, "JF-E", "保温杯 500ml x1", 100, "0");
        order(user, "JF-F", "滤芯一支 x1", 200, "0");
        ScoreOrderActivity screen = open();
        // Rows come newest first, after the header at 0, so row 2 is JF-E, the first order added.
        // That is why the pay screen asks for 100 points.
        click(row(page(screen, 0), 2).findViewById(R.id.tv_pay));
        PayActivity pay = (PayActivity) startNext(screen);
        assertEquals("需支付：100积分", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        // The test picks the ll_pay_union option before pressing pay. Paying takes 100 from 1000
        // points, leaving 900.
        click(pay, R.id.ll_pay_union);
        click(pay, R.id.btn_pay);
        assertEquals(900, user.get("customerPoint").getAsInt());
        // The pages are looked up again after paying so the reloaded lists are read: JF-F stays
        // unpaid and JF-E appears under the second tab.
        String unpaid = texts(page(screen, 0));
        assertTrue(unpaid, unpaid.contains("JF-F") && !unpaid.contains("JF-E"));
        assertTrue(texts(page(screen, 1)).contains("JF-E"));
    }

    /** 取消订单 cancels on the server and reloads; an order paid meanwhile is refused. */
    @Test
    public void cancellingOne() {
        user = customer("13966100003", 0);
        JsonObject first = order(user, "JF-G", "保温杯 500ml x1", 100, "0");
        JsonObject second = order(user, "JF-H", "滤芯一支 x1", 200, "0");
        ScoreOrderActivity screen = open();
        // Marks JF-H paid on the server after the list has loaded. Row 1 still offers cancel, but
        // the server refuses it and the state stays "1".
        second.addProperty("order_state", "1");
        click(row(page(screen, 0), 1).findViewById(R.id.tv_cancel));
        assertEquals("订单不是待支付状态", lastToast());
        assertEquals("1", second.get("order_state").getAsString());

        // Row 2 is JF-G. Cancelling it sets its server state to "-1", and the reloaded unpaid tab
        // then shows neither order, since JF-H is now in state "1".
        click(row(page(screen, 0), 2).findViewById(R.id.tv_cancel));
        assertEquals("-1", first.get("order_state").getAsString());
        assertFalse(texts(page(screen, 0)).contains("JF-"));
    }
}
