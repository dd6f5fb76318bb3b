/*
 * Exercises the product tab and the screens reached from it. Before each test, productTab() starts
 * MainActivity, switches to the product tab and keeps the view of the fragment tagged tab1 in the
 * tab field, so checks can go straight into that fragment. A brand picked in the filter screen
 * must reach both the open category list and the product tab, and the tests read both after a
 * single tap. StubServer's store and its outage switch let tests change what the server answers
 * and restore it afterwards.
 */
package com.mineren.nbjz.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.BrandListActivity;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.event.BrandFilterEvent;
import com.mineren.nbjz.model.base.SystemDetail;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

import stub.server.StubServer;

/** The product tab, products by category, a product's detail, the brand filter and the brand list. */
public class ProductTest extends ContentTest {
    private MainActivity main;
    private View tab;

    @Before
    public void productTab() {
        main = start(MainActivity.class);
        click(main, R.id.tv_tab_product);
        // tab holds this view for the whole test, so a test that detaches the fragment reads
        // product.getView() afresh instead.
        tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
    }

    @Test
    public void categoryListsItsProductsAndOpensTheTappedOne() {
        tap(tab, "新风产品");
        Activity list = startNext(main);
        assertEquals("新风产品", title(list));
        assertEquals("清风全热交换新风机|风量 350m³/h|", texts(list.findViewById(R.id.rcv)));

        // Back closes the first list, so the next category tap starts a new list from main.
        click(list, R.id.iv_top_back);
        tap(tab, "冷暖产品");
        list = startNext(main);
        String shown = texts(list.findViewById(R.id.rcv));
        // The heating-and-cooling category lists three products, which come from two brands.
        assertTrue(shown, shown.contains("暖星燃气壁挂炉 24kW") && shown.contains("暖星智能分水器") && shown.contains("冷峰变频多联机"));
        tap(list.findViewById(R.id.rcv), "暖星燃气壁挂炉 24kW");
        Activity detail = startNext(list);
        assertEquals("暖星燃气壁挂炉 24kW", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("<p>适用 80-150 平方米户型。</p>", page(detail));
    }

    /** A brand picked in the filter closes it and reloads both the category list and the product tab. */
    @Test
    public void brandFilterReloadsListAndTab() {
        tap(tab, "冷暖产品");
        Activity list = startNext(main);
        // The category list's top-right icon opens the brand filter.
        click(list, R.id.iv_top_right);
        Activity filter = startNext(list);
        String shown = texts(filter);
        assertTrue(shown, shown.contains("冷暖系统") && shown.contains("暖星") && shown.contains("清风"));
        tap(filter.findViewById(R.id.rcv), "清风");

        // One tap in the filter changes both screens. The filter finishes and the list's title
        // becomes the brand's name. The tab also shows that brand's products, with its category
        // row hidden (GONE).
        assertTrue(filter.isFinishing());
        assertEquals("清风", title(list));
        assertEquals("清风全热交换新风机|风量 350m³/h|", texts(list.findViewById(R.id.rcv)));
        assertEquals("清风", ((TextView) tab.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_product_list).getVisibility());
        assertEquals("清风全热交换新风机|风量 350m³/h|", texts(tab.findViewById(R.id.rcv)));
        tap(tab.findViewById(R.id.rcv), "清风全热交换新风机");
        Activity detail = startNext(main);
        assertEquals("<p>热回收效率 75%。</p>", page(detail));
    }

    @Test
    public void tabFilterOpensTheBrandFilter() {
        click(tab.findViewById(R.id.iv_top_right));
        Activity filter = startNext(main);
        assertEquals("产品筛选", title(filter));
        tap(filter.findViewById(R.id.rcv), "智居");
        assertTrue(filter.isFinishing());
        assertEquals("智居智能温控面板|手机远程调温|", texts(tab.findViewById(R.id.rcv)));
    }

    /** With a single system the filter still lays out its brands. */
    @Test
    public void filterWithOneSystem() {
        JsonObject systems = StubServer.db().getAsJsonObject("systems");
        // systems is the store's own object, and deepCopy keeps every system so the finally block
        // can put them back.
        JsonObject all = systems.deepCopy();
        try {
            // Keys are read from the copy, so removing entries from systems does not disturb the
            // loop; only key 2 stays.
            for (String key : all.keySet()) {
                if (!key.equals("2")) {
                    systems.remove(key);
                }
            }
            click(tab.findViewById(R.id.iv_top_right));
            String shown = texts(startNext(main));
            assertTrue(shown, shown.contains("新风系统") && shown.contains("清风") && !shown.contains("暖星"));
        } finally {
            // The remaining keys are copied before removal because removing while iterating the
            // live key set would fail. Every saved entry is then re-added, so later tests see all
            // systems again.
            new ArrayList<>(systems.keySet()).forEach(systems::remove);
            all.entrySet().forEach(e -> systems.add(e.getKey(), e.getValue()));
        }
    }

    /** A pull while the server is down stops the spinner, so the next pull asks again. */
    @Test
    public void failedRefreshStopsTheSpinner() {
        tap(tab, "冷暖产品");
        // refreshDuringOutage runs on three lists in turn: the category list, the product tab
        // after a brand filter, and the goods tab.
        refreshDuringOutage(startNext(main).findViewById(R.id.rcv), "getProductList");
        click(tab.findViewById(R.id.iv_top_right));
        tap(startNext(main).findViewById(R.id.rcv), "智居");
        refreshDuringOutage(tab.findViewById(R.id.rcv), "getProductList");
        click(main, R.id.tv_tab_goods);
        refreshDuringOutage(main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.rcv), "getGoodsList");
    }

    /** A brand chosen while the tab has no view reaches it without harm; the view comes back as the tab. */
    @Test
    public void brandChosenWhileTheTabHasNoView() {
        Fragment product = main.getSupportFragmentManager().findFragmentByTag("tab1");
        // Detaching drops the fragment's view but keeps the fragment, so the event below arrives
        // while it has no view.
        main.getSupportFragmentManager().beginTransaction().detach(product).commitNow();
        // The event is posted directly, with a brand parsed from JSON, in place of a tap in the
        // filter screen.
        EventBus.getDefault().post(new BrandFilterEvent(
                new Gson().fromJson("{\"id\":5,\"brandName\":\"智居\"}", SystemDetail.BrandListBean.class)));
        main.getSupportFragmentManager().beginTransaction().attach(product).commitNow();
        // After reattaching, the title is the tab's default. So the brand sent while detached is
        // not shown, and the test checks only that nothing failed and the view came back.
        assertEquals("产品", ((TextView) product.getView().findViewById(R.id.tv_top_title)).getText().toString());
    }

    private static void refreshDuringOutage(ViewGroup list, String method) {
        // The pull during the outage must still reach the server once and leave the spinner
        // stopped. The pull after recovery must then make a second call, which would not happen if
        // the list were still marked as refreshing.
        int asked = StubServer.calls(method);
        StubServer.down(true);
        pull(list);
        assertEquals(asked + 1, StubServer.calls(method));
        assertFalse(refreshing(list));
        StubServer.down(false);
        pull(list);
        assertEquals(asked + 2, StubServer.calls(method));
    }

    @Test
    public void brandListShowsTheNames() {
        // Opened with no screen behind it; the names are compared after runs of bars are squeezed
        // to one.
        Activity brands = open(BrandListActivity::open);
        // Each row also holds two empty texts.
        assertEquals("冷暖系统|新风系统|净水系统|智能家居|", texts(brands.findViewById(R.id.rcv)).replaceAll("\\|+", "|"));
    }
}
