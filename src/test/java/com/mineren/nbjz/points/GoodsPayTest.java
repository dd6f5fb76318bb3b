/*
 * Follows a points-shop purchase from the goods tab through the order form to PayActivity, and
 * checks how each way of paying ends. orderForm sets up a customer with points and two addresses
 * and opens a good's form. It keeps the customer record and the form in fields, so checks can read
 * the saved order and whether the form closed. Points payment is checked against the balance. The
 * WeChat path is driven by building the intent WXPayEntryActivity receives. The Alipay path is run
 * both through the SDK call and by posting results to PayActivity's handler.
 */
package com.mineren.nbjz.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.EditOrderActivity;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.activity.PayActivity;
import com.mineren.nbjz.fragment.GoodsFragment;
import com.mineren.nbjz.model.base.Good;
import com.mineren.nbjz.util.WxConfig;
import com.mineren.nbjz.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Goods tab → order form → PayActivity, paid by points, WeChat or Alipay. */
public class GoodsPayTest extends PointsTest {

    /**
     * The record orderForm creates; the app writes its orders and point balance, so tests read
     * them here after each step.
     */
    private JsonObject user;
    /**
     * Set by orderForm and read by the tests to see whether paying closed the form.
     */
    private EditOrderActivity form;

    /** The goods tab of a customer with two addresses, 王五's the default if so; that row's good opens the form. */
    private EditOrderActivity orderForm(String phone, int points, int row, int isDefault) {
        user = customer(phone, points);
        // isDefault decides whether the first address is the default. The second is never the
        // default, so with 0 the form starts without an address.
        address(user, "81", "王五", isDefault);
        address(user, "82", "李四", 0);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_goods);
        // Row 1 is the first good and row 2 the second, as payScreen's and the points test's goods
        // show.
        click(row(goods(main), row).findViewById(R.id.ll_container));
        return form = (EditOrderActivity) startNext(main);
    }

    private static View goods(MainActivity main) {
        // The goods tab is found by the tag built from MainActivity.TAB_GOODS and asserted to be a
        // GoodsFragment before its list is read.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_GOODS);
        assertTrue(tab instanceof GoodsFragment);
        return tab.getView().findViewById(R.id.rcv);
    }

    /** The form of the first good (保温杯, 100 points), sent: its pay screen. */
    private PayActivity payScreen(String phone, int points) {
        click(orderForm(phone, points, 1, 1), R.id.tv_pay);
        return (PayActivity) startNext(form);
    }

    private JsonObject onlyOrder() {
        // Asserts exactly one order before returning it, so an order saved twice fails the test.
        assertEquals(1, list(user, "orders").size());
        return list(user, "orders").get(0).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsToOrderFormToPayByPoints() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_goods);
        String goods = texts(goods(main));
        // The goods list shows each good's title followed by its point price.
        assertTrue(goods, goods.contains("保温杯 500ml|100|") && goods.contains("滤芯一支|200|"));

        orderForm("13966100021", 500, 2, 1);
        // For one of a 200-point good, the count, unit price and total read x1, 200积分 and 200积分.
        assertEquals("滤芯一支|x1|200积分|200积分",
                text(form, R.id.tv_good_name) + "|" + text(form, R.id.tv_good_num) + "|"
                        + text(form, R.id.tv_good_price) + "|" + text(form, R.id.tv_pay_money));
        assertEquals("王五", text(form, R.id.tv_address_user));
        click(form, R.id.tv_pay);
        PayActivity pay = (PayActivity) startNext(form);
        assertEquals("需支付：200积分", text(pay, R.id.tv_price));
        // Sending the form saves the order before any payment, and goods_name joins the title with
        // the count.
        assertEquals("滤芯一支 x1", onlyOrder().get("goods_name").getAsString());

        // Without a choice the pay button takes the WeChat path, as payByWeChat shows. This row
        // makes it pay by points: 500 − 200 leaves 300.
        click(pay, R.id.ll_pay_union);
        click(pay, R.id.btn_pay);
        assertEquals("支付成功", lastToast());
        assertEquals(300, user.get("customerPoint").getAsInt());
        // A paid order's order_state is 1; an unpaid one stays at 0, as the next test shows.
        assertEquals("1", onlyOrder().get("order_state").getAsString());
        assertTrue(pay.isFinishing() && form.isFinishing());
    }

    @Test
    public void notEnoughPointsFails() {
        PayActivity pay = payScreen("13966100022", 60);
        click(pay, R.id.iv_pay_union);
        click(pay, R.id.btn_pay);
        // 60 points against a 100-point good is refused, the balance and the order are left as
        // they were, and both screens stay open.
        assertEquals("积分不足", lastToast());
        assertEquals(60, user.get("customerPoint").getAsInt());
        assertEquals("0", onlyOrder().get("order_state").getAsString());
        assertFalse(pay.isFinishing() || form.isFinishing());
    }

    /** Points × count and cash × count (in exact decimals), each shown only when set; both joined with "+". */
    @Test
    public void orderFormPriceText() {
        login("13966100023");
        MainActivity main = start(MainActivity.class);
        Good good = new Gson().fromJson("{\"id\":1,\"goodsTitle\":\"保温杯 500ml\",\"goodsPrice\":100}", Good.class);
        // Each case lists points, cash, count, the unit price text and the total text. Totals are
        // exact decimals: 9.90 × 2 shows ¥19.8 and 0.10 × 3 shows ¥0.3. Cash of 0.00 or an empty
        // string drops the cash part, and points of 0 drop the points part.
        String[][] cases = {
                {"100", "9.90", "2", "100积分+9.90人民币", "200积分+¥19.8"},
                {"0", "12.50", "3", "12.50人民币", "¥37.5"},
                {"100", "0.00", "3", "100积分", "300积分"},
                {"0", "0.10", "3", "0.10人民币", "¥0.3"},
                {"100", "", "1", "100积分", "100积分"},
        };
        for (String[] c : cases) {
            // The form is opened straight from main with these prices and counts, so no server
            // order is made.
            EditOrderActivity.open(main, good, c[0], c[1], "1", Integer.parseInt(c[2]));
            Activity a = startNext(main);
            assertEquals(c[3] + "|" + c[4] + "|x" + c[2],
                    text(a, R.id.tv_good_price) + "|" + text(a, R.id.tv_pay_money) + "|" + text(a, R.id.tv_good_num));
        }
    }

    /** No default address: sending is refused; an address picked from the list is the order's. */
    @Test
    public void noAddressChosenThenOneSelected() {
        orderForm("13966100024", 0, 1, 0);
        // With no default address, the empty-address row shows and sending saves no order.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_address_empty).getVisibility());
        click(form, R.id.tv_pay);
        assertEquals("请选择收货地址", lastToast());
        assertEquals(0, list(user, "orders").size());

        click(form, R.id.tv_add_address);
        Activity addresses = startNext(form);
        // Row 2 of the address list is the second address; picking it closes the list and fills
        // the form.
        click(row(addresses.findViewById(R.id.rcv), 2).findViewById(R.id.ll_container));
        assertTrue(addresses.isFinishing());
        assertEquals("李四", text(form, R.id.tv_address_user));
        click(form, R.id.tv_pay);
        // The send goes on to PayActivity, and the saved consignee joins the chosen name and
        // phone.
        assertEquals(PayActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("李四 13700000000", onlyOrder().get("consignee").getAsString());
    }

    /** WeChat's answer as WeChat delivers it: a PayResp bundle with the SDK's message checksum. */
    private void deliverWxResp(int errCode, String prepayId) {
        // The SDK's own toBundle writes the PayResp fields. The intent then carries the token,
        // content, SDK version, sender package and a checksum over content, version and sender, so
        // WXPayEntryActivity handles it as a reply from WeChat.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + WxConfig.APP_ID;
        String sender = "com.tencent.mm";
        Intent intent = new Intent(context, WXPayEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, sender)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, sender));
        // The entry screen finishes after handling the answer, whatever its code.
        assertTrue(start(WXPayEntryActivity.class, intent).isFinishing());
    }

    @Test
    public void payByWeChat() {
        PayActivity pay = payScreen("13966100025", 0);
        click(pay, R.id.btn_pay);
        // The prepay id stored with the order is sent back in both answers.
        String prepayId = onlyOrder().get("prepayId").getAsString();

        // errCode -2, WeChat's user-cancel code, shows failure and leaves the form open, so the
        // same order is paid by the later answer with code 0.
        deliverWxResp(-2, prepayId);
        assertEquals("支付失败", lastToast());
        assertFalse(form.isFinishing());
        deliverWxResp(0, prepayId);
        assertEquals("支付成功", lastToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void payByAlipayShowsTheSdksUnpaidAnswer() throws Exception {
        PayActivity pay = payScreen("13966100026", 0);
        // payV2 takes a call while the clock is near 0 for a repeated one (5000); move it on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(pay, R.id.ll_pay_ali);
        click(pay, R.id.btn_pay);
        // The Alipay call answers off the main thread, so the toast is waited for rather than read
        // after idling.
        waitFor(() -> lastToast() != null);
        assertEquals("系统繁忙，请稍后再试", lastToast());
        assertFalse(pay.isFinishing());
        assertEquals("0", onlyOrder().get("order_state").getAsString());
    }

    /**
     * payV2's answers as PayActivity reads them (only 9000 is paid; others show the memo), handed to
     * its handler as the SDK's pay thread does, since the SDK here never answers 9000 or 6001.
     */
    @Test
    public void alipayOutcomesByResultStatus() throws Exception {
        PayActivity pay = payScreen("13966100027", 0);
        // mHandler is private, so reflection fetches it to post results without the SDK.
        Field f = PayActivity.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        Handler handler = (Handler) f.get(pay);
        String[][] answers = {{"6001", "用户中途取消", "用户中途取消"}, {"4000", "订单支付失败", "订单支付失败"},
                {"9000", "处理成功", "支付成功: "}};
        for (String[] answer : answers) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", answer[0]);
            result.put("memo", answer[1]);
            // Each answer is sent as message what 1 with the result map as obj, the form in which
            // the handler takes pay results.
            handler.sendMessage(Message.obtain(handler, 1, result));
            idle();
            assertEquals(answer[2], lastToast());
            // Only 9000 finishes both screens. Because it comes last, the two earlier answers are
            // checked while the screens are still open.
            assertEquals(answer[0].equals("9000"), pay.isFinishing() && form.isFinishing());
        }
    }
}
