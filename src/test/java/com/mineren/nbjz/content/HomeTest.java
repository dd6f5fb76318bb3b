/*
 * Drives the launch screen through Robolectric. Before each test, launch() starts MainActivity
 * afresh. Each test then clicks a tab or row, takes the activity that click started with
 * startNext, and checks that activity's title, its shown texts or the content handed to its web
 * view. Because the expected texts are the app's fixed content, each assertion checks both that
 * the right screen was reached and that it shows the right data. Nothing is shared between tests
 * beyond the main field, which launch() resets.
 */
package com.mineren.nbjz.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.FourMainSystemDetailActivity;
import com.mineren.nbjz.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The launch, its tabs, and what the home tab leads to. */
public class HomeTest extends ContentTest {
    private MainActivity main;

    @Before
    public void launch() {
        main = start(MainActivity.class);
    }

    @Test
    public void launchShowsFourTabsEachWithItsOwnContent() {
        String shown = texts(main);
        // The texts helper joins shown texts with a bar, so this checks that the four tab labels
        // appear together and in this order.
        assertTrue(shown, shown.contains("首页|产品|积分商城|我的|"));
        // Each tab check pairs a text of the newly chosen tab with the absence of a text from the
        // tab before it. A tab drawn on top of the old one, rather than replacing it, therefore
        // fails.
        assertTrue(shown, shown.contains("地暖入冬前的保养要点") && !shown.contains("冷暖产品"));
        click(main, R.id.tv_tab_product);
        shown = texts(main);
        assertTrue(shown, shown.contains("冷暖产品") && !shown.contains("地暖入冬前的保养要点"));
        click(main, R.id.tv_tab_goods);
        shown = texts(main);
        assertTrue(shown, shown.contains("保温杯 500ml") && !shown.contains("冷暖产品"));
        click(main, R.id.tv_tab_my);
        shown = texts(main);
        assertTrue(shown, shown.contains("点击登录") && !shown.contains("保温杯 500ml"));
        click(main, R.id.tv_tab_home);
        shown = texts(main);
        assertTrue(shown, shown.contains("地暖入冬前的保养要点") && !shown.contains("点击登录"));
    }

    /** Each banner opens the system its title names (1 冷暖, 2 新风, 3 净水, 4 智能家居). */
    @Test
    public void bannerOpensTheSystemItShows() {
        BGABanner banner = main.findViewById(R.id.banner);
        // There are three banner items but four systems: the types skip 3, so item i maps to
        // types[i] and not to i + 1.
        assertEquals(3, banner.getItemCount());
        String[] types = {"1", "2", "4"};
        for (int i = 0; i < types.length; i++) {
            // The banner is moved to item i and the looper idled before the click, so the click
            // lands on the page now shown.
            banner.setCurrentItem(i);
            idle();
            click(banner.getItemView(i));
            // Each click starts one detail screen, whose TYPE extra and title are checked against
            // the same index i.
            Activity detail = startNext(main);
            assertEquals(types[i], detail.getIntent().getStringExtra(FourMainSystemDetailActivity.TYPE));
            assertEquals(new String[]{"冷暖系统", "新风系统", "智能家居"}[i], title(detail));
        }
    }

    @Test
    public void newsRowsListAndItem() {
        ViewGroup news = main.findViewById(R.id.ll_infomation);
        // The home tab lists exactly two news rows.
        assertEquals(2, news.getChildCount());
        tap(news, "新风系统如何选型");
        Activity item = startNext(main);
        assertTrue(texts(item), texts(item).contains("新风系统如何选型"));
        // page returns the HTML the web view was given, so a phrase from the article body proves
        // the tapped item's content was loaded.
        assertTrue(page(item).contains("1.5 立方米新风量"));

        // startNext(main) is used again here, so it picks the list opened by the "more" link, not
        // the item opened earlier.
        click(main, R.id.tv_info_more);
        Activity list = startNext(main);
        String shown = texts(list);
        assertTrue(shown, shown.contains("资讯列表") && shown.contains("家用净水器滤芯更换周期"));
        // tap climbs from the matched text to its clickable row inside the list's recycler view.
        // The item is then taken from the list activity, not from main.
        tap(list.findViewById(R.id.rcv), "地暖入冬前的保养要点");
        item = startNext(list);
        assertTrue(texts(item), texts(item).contains("地暖入冬前的保养要点"));
        assertTrue(page(item).contains("分水器压力"));
    }

    @Test
    public void companyIntroShowsTheProfile() {
        click(main, R.id.ll_company_intro);
        Activity intro = startNext(main);
        assertEquals("公司简介", title(intro));
        assertTrue(page(intro), page(intro).contains("宁波示例家居科技有限公司"));
    }

    @Test
    public void constructionCasesOpenTheTappedCase() {
        click(main, R.id.ll_construction_case);
        Activity cases = startNext(main);
        View list = cases.findViewById(R.id.rcv);
        assertTrue(texts(list), texts(list).contains("鄞州区某别墅 净水改造"));
        tap(list, "海曙区某小区 120㎡ 地暖");
        Activity page = startNext(cases);
        assertEquals("海曙区某小区 120㎡ 地暖", title(page));
        // The case body is compared whole, so any extra markup around the stored HTML fails.
        assertEquals("<p>全屋地暖加新风，工期 15 天。</p>", page(page));
    }

    @Test
    public void fourSystemsDetailAndBrandPage() {
        click(main, R.id.ll_four_main_system);
        Activity systems = startNext(main);
        click(systems, R.id.ll_ln);
        Activity detail = startNext(systems);
        assertEquals("冷暖系统", title(detail));
        assertTrue(page(detail).contains("冬暖夏凉"));
        // The cooling-and-heating system shows its brand strip, holding exactly two brand names in
        // order; tapping the second one opens that brand's own page.
        View brands = detail.findViewById(R.id.ll_brand);
        assertEquals(View.VISIBLE, brands.getVisibility());
        assertEquals("暖星|冷峰|", texts(brands));
        tap(brands, "冷峰");
        Activity brand = startNext(detail);
        assertEquals("冷峰", title(brand));
        assertEquals("<p>冷峰：高效变频中央空调。</p>", page(brand));
    }
}
