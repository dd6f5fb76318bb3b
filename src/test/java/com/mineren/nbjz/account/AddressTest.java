/*
 * Drives the address screens as a user would and checks both what they show and what StubServer
 * stored for the phone. The screens are the 我的 tab's address entry, the add and edit form with its
 * three-level area picker, the list's edit, delete and set-default buttons, and the order screen's
 * choice of address. Each test logs in with a phone of its own, so records of other tests never
 * show. Tests that need addresses seed them through the API before the list opens, so the list
 * loads them when it starts.
 */
package com.mineren.nbjz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.AddAddressActivity;
import com.mineren.nbjz.activity.AddressListActivity;
import com.mineren.nbjz.activity.EditOrderActivity;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.model.base.Good;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.network.ApiFactory;

import org.junit.Before;
import org.junit.Test;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

public class AddressTest extends AccountTest {

    /**
     * Set by login in the tests that seed addresses; seed reads its user id and token, so seed has
     * to follow login in the same test.
     */
    private LoginInfo user;

    /**
     * Replies come on the main looper, after the tap that asked for them, as on a device: the list
     * changes its rows after asking to delete or to set the default, and counts on that order.
     */
    @Before
    public void repliesOnTheMainLooper() {
        // The superclass's @Before runs first and makes main-thread work immediate; removing that
        // hook sends replies to the main looper, where they run only when click calls idle.
        RxAndroidPlugins.getInstance().reset();
        // AndroidSchedulers keeps the scheduler it built, so it is reset to build a new one
        // without the hook.
        AndroidSchedulers.reset();
    }

    @Test
    public void addAnAddressWithTheAreaPicker() {
        String phone = "13571000021";
        login(phone);
        MainActivity main = openMy();
        click(main, R.id.rl_my_address);
        // The list screen opened by the tap starts empty, because this phone has no addresses.
        Activity list = startNext(main);
        click(list, R.id.tv_top_right);
        Activity add = startNext(list);
        type(add, R.id.et_consignee, "王五");
        type(add, R.id.et_tel, "13600000000");
        type(add, R.id.et_address_name, "文三路1号");
        // The picker is one dialog whose list shows provinces, then that province's cities, then
        // that city's districts; the third pick closes it.
        click(add, R.id.tv_select_area);
        pick("江苏省");
        pick("苏州市");
        pick("姑苏区");
        assertFalse(dialog().isShowing());
        // The area field joins the three names with no separator.
        assertEquals("江苏省苏州市姑苏区", text(add, R.id.tv_select_area));
        click(add, R.id.tv_save);

        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());
        // Index 0 is the new address, since the phone had none before; the server keeps province,
        // city and district as separate fields, which the screens join.
        JsonObject saved = list(phone, "addresses").get(0).getAsJsonObject();
        assertEquals("王五|13600000000|江苏省|苏州市|姑苏区|文三路1号", String.join("|", str(saved, "contactName"), str(saved, "contactPhone"),
                str(saved, "province"), str(saved, "city"), str(saved, "district"), str(saved, "address")));
        // The list screen, still open under the form, now shows the new row with area and street
        // joined.
        assertTrue(shown(list).contains("江苏省苏州市姑苏区文三路1号"));
    }

    @Test
    public void theAddressFormChecksDetailConsigneePhoneThenArea() {
        String phone = "13571000022";
        login(phone);
        // The form is opened from a bare host screen instead of through the list; the order of the
        // prompts below is the order in which save checks the fields.
        Activity add = open(c -> AddAddressActivity.open(c, false, null));
        click(add, R.id.tv_save);
        assertEquals("请输入详细地址", lastToast());
        type(add, R.id.et_address_name, "文三路1号");
        click(add, R.id.tv_save);
        assertEquals("请输入收货人", lastToast());
        type(add, R.id.et_consignee, "王五");
        click(add, R.id.tv_save);
        assertEquals("请输入联系电话", lastToast());
        type(add, R.id.et_tel, "13600000000");
        click(add, R.id.tv_save);
        assertEquals("请选择所在地区", lastToast());
        // No address reached the server, because the form stopped at the missing area.
        assertEquals(0, list(phone, "addresses").size());
    }

    @Test
    public void editingTheDefaultAddressKeepsItDefaultAndDeletingRemovesOne() {
        String phone = "13571000023";
        user = login(phone);
        // The id seed returns is how address() finds this record on the server later.
        String first = seed("张三", "一号路", true);
        seed("李四", "二号路", false);
        Activity list = open(c -> AddressListActivity.open(c, AddressListActivity.MODE_NORMAL));

        // The edit button inside the row opens the form filled from that address.
        click(row(list, "张三").findViewById(R.id.tv_edit));
        Activity edit = startNext(list);
        assertEquals("张三", text(edit, R.id.et_consignee));
        // The form shows the stored area, joined, so an edit does not require picking it again.
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_select_area));
        type(edit, R.id.et_address_name, "三号路");
        click(edit, R.id.tv_save);
        assertEquals("修改成功", lastToast());
        JsonObject edited = address(phone, first);
        assertEquals("三号路", str(edited, "address"));
        // Saving a default address keeps its isDefault at 1.
        assertEquals(1, edited.get("isDefault").getAsInt());
        assertTrue(shown(list).contains("浙江省杭州市西湖区三号路"));

        // The test takes no further step after the delete tap; the server's list already has one
        // address left.
        click(row(list, "李四").findViewById(R.id.tv_delete));
        JsonArray left = list(phone, "addresses");
        assertEquals(1, left.size());
        // The address that is left is the edited one, matched by id.
        assertEquals(first, str(left.get(0).getAsJsonObject(), "id"));
        assertFalse(shown(list).contains("李四"));
        assertTrue(shown(list).contains("张三"));
    }

    @Test
    public void onlyOneAddressIsDefaultAndSettingAnotherMovesIt() {
        String phone = "13571000024";
        user = login(phone);
        String first = seed("张三", "一号路", true);
        String second = seed("李四", "二号路", false);
        Activity list = open(c -> AddressListActivity.open(c, AddressListActivity.MODE_NORMAL));
        // checked compares the set-default button's icon; only the address seeded as default shows
        // the checked one.
        assertTrue(checked(row(list, "张三")));
        assertFalse(checked(row(list, "李四")));

        // Setting the second address as default clears the flag on the first on the server, and
        // the list redraws both rows.
        click(row(list, "李四").findViewById(R.id.tv_set_default));
        assertEquals(0, address(phone, first).get("isDefault").getAsInt());
        assertEquals(1, address(phone, second).get("isDefault").getAsInt());
        assertFalse(checked(row(list, "张三")));
        assertTrue(checked(row(list, "李四")));
    }

    @Test
    public void anAddressPickedForAnOrderReplacesTheDefaultOne() {
        String phone = "13571000025";
        user = login(phone);
        seed("张三", "一号路", true);
        seed("李四", "二号路", false);
        // The first good in StubServer's list is used to build the order.
        Good good = ApiFactory.getXynSingleton().getGoodsList("1").toBlocking().first().getDatas().get(0);
        Activity order = open(c -> EditOrderActivity.open(c, good, "" + good.getGoodsPrice(), "0.00", "1", 1));
        // The order screen starts with the default address filled in.
        assertEquals("浙江省杭州市西湖区一号路", text(order, R.id.tv_address_detail));

        click(order, R.id.ll_address);
        Activity list = startNext(order);
        // Tapping a row's body, not one of its buttons, in the list opened from the order picks
        // that address: the list finishes and the order screen shows the picked consignee and
        // address.
        click(row(list, "李四"));
        assertTrue(list.isFinishing());
        assertEquals("李四", text(order, R.id.tv_address_user));
        assertEquals("浙江省杭州市西湖区二号路", text(order, R.id.tv_address_detail));
    }

    /** Adds an address in 浙江省杭州市西湖区 on the server, as another device would; returns its id. */
    private String seed(String name, String street, boolean isDefault) {
        // Sends a null id together with fixed phone and area values; the server replies with the
        // new address's id in its data.
        return ApiFactory.getXynSingleton().updateAddress("1", user.getUserId(), user.getToken(), null, name,
                "13600000000", "浙江省", "杭州市", "西湖区", street, isDefault ? "1" : "0").toBlocking().first().getData();
    }

    private static JsonObject address(String phone, String id) {
        // Reads the server's list again on each pass and returns the record whose id matches, or
        // fails the test.
        for (int i = 0; i < list(phone, "addresses").size(); i++) {
            JsonObject a = list(phone, "addresses").get(i).getAsJsonObject();
            if (id.equals(str(a, "id"))) {
                return a;
            }
        }
        throw new AssertionError("no address " + id);
    }

    /** Taps the entry of that name in the area picker's current list. */
    private static void pick(String name) {
        // With "" as the text, find returns the first ListView in the picker dialog.
        ListView areas = find(dialog().getWindow().getDecorView(), ListView.class, "");
        for (int i = 0; i < areas.getAdapter().getCount(); i++) {
            // The adapter's items are compared as strings with the name.
            if (name.equals(areas.getAdapter().getItem(i))) {
                // Calls the item listener as a tap would, with no row view; idle then runs any
                // work the pick posted.
                areas.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    private static String shown(Activity list) {
        // texts joins every visible text of the RecyclerView's rows with '|'.
        return texts(list.findViewById(R.id.rcv));
    }

    /** The row of the address list that shows that consignee. */
    private static View row(Activity list, String name) {
        RecyclerView rows = list.findViewById(R.id.rcv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The trailing '|' means the first visible text must equal the name exactly: name "A"
            // does not match a row that starts with "AB|".
            if (texts(rows.getChildAt(i)).startsWith(name + "|")) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name + " in " + texts(rows));
    }

    private boolean checked(View row) {
        // Two drawables loaded from the same resource share a ConstantState, so this tells whether
        // the button's left icon, index 0, is the checked one.
        return ((TextView) row.findViewById(R.id.tv_set_default)).getCompoundDrawables()[0].getConstantState()
                == context.getResources().getDrawable(R.mipmap.ic_cb_checked).getConstantState();
    }
}
