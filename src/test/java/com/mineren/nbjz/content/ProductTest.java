package com.mineren.nbjz.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.BrandListActivity;
import com.mineren.nbjz.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

/** The product tab, products by category, a product's detail, the brand filter and the brand list. */
public class ProductTest extends ContentTest {
    private MainActivity main;
    private View tab;

    @Before
    public void productTab() {
        main = start(MainActivity.class);
        click(main, R.id.tv_tab_product);
        tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
    }

    @Test
    public void categoryListsItsProductsAndOpensTheTappedOne() {
        tap(tab, "新风产品");
        Activity list = startNext(main);
        assertEquals("新风产品", title(list));
        assertEquals("清风全热交换新风机|风量 350m³/h|", texts(list.findViewById(R.id.rcv)));

        click(list, R.id.iv_top_back);
        tap(tab, "冷暖产品");
        list = startNext(main);
        String shown = texts(list.findViewById(R.id.rcv));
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
        click(list, R.id.iv_top_right);
        Activity filter = startNext(list);
        String shown = texts(filter);
        assertTrue(shown, shown.contains("冷暖系统") && shown.contains("暖星") && shown.contains("清风"));
        tap(filter.findViewById(R.id.rcv), "清风");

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

    @Test
    public void brandListShowsTheNames() {
        Activity brands = open(BrandListActivity::open);
        // Each row also holds two empty texts.
        assertEquals("冷暖系统|新风系统|净水系统|智能家居|", texts(brands.findViewById(R.id.rcv)).replaceAll("\\|+", "|"));
    }
}
