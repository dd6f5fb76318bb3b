/*
 * Tests the after-sale flow end to end. The apply form sends its fields to StubServer, which keeps
 * them in the user's afterSales array. The form's checks name the first empty field. The list
 * screen is reached from the My tab or opened directly, with tabs splitting entries by state. Its
 * rows open a detail whose contacts menu dials through ProjectTest.dial. The list's 申请售后 button
 * dials the service line once the CALL_PHONE permission request is answered. customerWithProjects
 * gives each new customer the demo customer's projects before any form or list is opened.
 */
package com.mineren.nbjz.project;

import static com.mineren.nbjz.project.ProjectTest.dial;
import static com.mineren.nbjz.project.ProjectTest.page;
import static com.mineren.nbjz.project.ProjectTest.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mineren.nbjz.AppTest;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.AfterSaleActivity;
import com.mineren.nbjz.activity.ApplyAfterSaleActivity;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.network.ApiFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.StubServer;

/** Applying for after-sale, the after-sale list and detail, and 申请售后's call. */
public class AfterSaleTest extends AppTest {

    @Test
    public void applyingSendsTheRequestToTheServer() {
        String phone = "13977010001";
        customerWithProjects(phone);
        // Project "2" is one of the copied demo projects, and the stored projectId must match it.
        Activity form = applyForm("2");
        // Picks the second of the three types; the server entry below records it as type "2".
        chooseType(form, 1);
        ((EditText) form.findViewById(R.id.et_username)).setText("李四");
        ((EditText) form.findViewById(R.id.et_tel)).setText("13977010001");
        ((EditText) form.findViewById(R.id.et_content)).setText("地暖不热");
        // On success the form toasts and finishes. StubServer stores one entry, whose appStatus is
        // 1.
        click(form, R.id.tv_commit);

        assertEquals("反馈成功", lastToast());
        assertTrue(form.isFinishing());
        JsonArray sales = StubServer.user(phone).getAsJsonArray("afterSales");
        assertEquals(1, sales.size());
        JsonObject sale = sales.get(0).getAsJsonObject();
        assertEquals("2", sale.get("projectId").getAsString());
        assertEquals("2", sale.get("type").getAsString());
        assertEquals("李四", sale.get("name").getAsString());
        assertEquals("13977010001", sale.get("mobile").getAsString());
        assertEquals("地暖不热", sale.get("appDesc").getAsString());
        assertEquals(1, sale.get("appStatus").getAsInt());
    }

    /** Type, name, contact, description: the first empty one is named and nothing is sent. */
    @Test
    public void formNamesTheFirstEmptyFieldInOrder() {
        String phone = "13977010002";
        customerWithProjects(phone);
        Activity form = applyForm("2");
        // The fields are checked in a fixed order: type, name, contact, then description. Each
        // step fills one more field to reach the next message.
        click(form, R.id.tv_commit);
        assertEquals("请选择类型", lastToast());
        // Any type, here index 0, is enough to pass the type check.
        chooseType(form, 0);
        click(form, R.id.tv_commit);
        assertEquals("请输入您的姓名", lastToast());
        ((EditText) form.findViewById(R.id.et_username)).setText("李四");
        click(form, R.id.tv_commit);
        assertEquals("请输入联系方式", lastToast());
        ((EditText) form.findViewById(R.id.et_tel)).setText("13977010002");
        click(form, R.id.tv_commit);
        assertEquals("请输入您的建议", lastToast());
        // The form stays open and StubServer never gained an afterSales array, so none of the
        // failed checks sent anything.
        assertFalse(form.isFinishing());
        assertFalse(StubServer.user(phone).has("afterSales"));
    }

    @Test
    public void afterSaleListAndDetail() {
        // Uses the demo customer, whose data holds one finished after-sale entry and none in
        // progress.
        login(DEMO_PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        click(main, R.id.rl_aftersale);
        Activity list = startNext(main);
        TabLayout tabs = list.findViewById(R.id.tab_aftersale);
        assertEquals("处理中", tabs.getTabAt(0).getText());
        assertEquals("已完成", tabs.getTabAt(1).getText());
        // The in-progress tab is empty for the demo customer.
        assertEquals(0, rows(page(list, R.id.vp_aftersale, 0)).size());

        tabs.getTabAt(1).select();
        idle();
        List<View> done = rows(page(list, R.id.vp_aftersale, 1));
        assertEquals(1, done.size());
        // The expected text lists the row's project number, progress and description in display
        // order.
        assertEquals("工程编号：SH2024090001|当前进度：已完成|问题描述：净水机出水慢，已更换滤芯。|", texts(done.get(0)));

        click(done.get(0));
        Activity detail = startNext(list);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("当前进度：已完成") && shown.contains("净水机出水慢")
                && shown.contains("工程总监：陈工 13900000003") && shown.contains("销售代表：刘经理 13900000002")
                && shown.contains("完工时间：2024-08-20"));
        // The test holds no CALL_PHONE permission here, so the contacts menu opens the dialer with
        // ACTION_DIAL instead of calling.
        Intent call = dial(detail, "拨打：工程总监");
        assertEquals(Intent.ACTION_DIAL + " tel:13900000003", call.getAction() + " " + call.getDataString());
    }

    /** The list's refresh header comes first: each row opens its own request. */
    @Test
    public void eachRowOpensItsOwnRequest() {
        String phone = "13977010003";
        // The login info supplies the user id and token that the API call needs.
        LoginInfo info = customerWithProjects(phone);
        // Posts two applications straight through the API, blocking until each is answered, so the
        // list loads both, each with its own note.
        for (String note : new String[]{"第一条", "第二条"}) {
            ApiFactory.getXynSingleton().setAfterSales("1", info.getUserId(), info.getToken(), "2", "1", "李四", phone, note)
                    .toBlocking().first();
        }
        Activity list = open(AfterSaleActivity::open);
        List<View> open = rows(page(list, R.id.vp_aftersale, 0));
        assertEquals(2, open.size());
        // A freshly posted application shows 未处理 as its progress.
        assertTrue(texts(open.get(1)).contains("当前进度：未处理"));
        // This list is oldest first. Row i opens the detail of the i-th application posted, so the
        // first row must show the first note.
        for (int i = 0; i < 2; i++) {
            click(open.get(i));
            assertTrue(texts(startNext(list)).contains(i == 0 ? "第一条" : "第二条"));
        }
    }

    /** 申请售后 dials the after-sale line, asking for CALL_PHONE first when it is not granted. */
    @Test
    public void applyDialsOrAsksForThePhonePermission() {
        login(DEMO_PHONE);
        Activity screen = open(AfterSaleActivity::open);
        // The same one-element array is both the expected request and the permissions passed back
        // with each result.
        String[] phone = {Manifest.permission.CALL_PHONE};

        // Without CALL_PHONE, the first tap requests it with MY_PERMISSIONS_CALL_PHONE and starts
        // no call.
        click(screen, R.id.tv_apply);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(phone, asked.requestedPermissions);
        assertEquals(AfterSaleActivity.MY_PERMISSIONS_CALL_PHONE, asked.requestCode);
        assertNull(dialled(screen));

        // The test delivers the permission result itself. A denial only shows a toast and starts
        // nothing.
        screen.onRequestPermissionsResult(asked.requestCode, phone, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未开启通话权限，会影响部分功能的使用", lastToast());
        assertNull(dialled(screen));

        // The permission is granted to the application as well as reported in the result, so the
        // later tap can dial without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(phone);
        screen.onRequestPermissionsResult(asked.requestCode, phone, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:0000-00000000", dialled(screen));

        // Once the permission is held, a tap calls at once.
        click(screen, R.id.tv_apply);
        assertEquals("tel:0000-00000000", dialled(screen));
    }

    // ---- helpers of this class ----

    /** The number of the call that the screen started since the last look, or null. */
    private static String dialled(Activity screen) {
        // Drains every intent started since the last look and keeps the number of the last
        // ACTION_CALL. An earlier call therefore never leaks into the next check.
        String number = null;
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CALL.equals(next.getAction())) {
                number = next.getDataString();
            }
        }
        return number;
    }

    /** A new customer who holds copies of the demo customer's projects (only the demo has any). */
    private LoginInfo customerWithProjects(String phone) {
        LoginInfo info = login(phone);
        // Only the demo user has projects. deepCopy lets the new customer use the same project ids
        // without the two records sharing JSON objects.
        StubServer.user(phone).add("projects", StubServer.user(DEMO_PHONE).getAsJsonArray("projects").deepCopy());
        return info;
    }

    private static Activity applyForm(String projectId) {
        return open(host -> ApplyAfterSaleActivity.open(host, projectId));
    }

    private static void chooseType(Activity form, int which) {
        click(form, R.id.tv_type);
        // The type picker is the latest AlertDialog, and its list must hold exactly three types.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, types.getAdapter().getCount());
        // Selects by position with no row view. The chosen entry's text must then appear in
        // tv_type.
        types.performItemClick(null, which, which);
        idle();
        assertEquals(types.getAdapter().getItem(which), ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
    }
}
