/*
 * Shared fixtures for the points-area tests. customer logs a phone in and sets its points on that
 * phone's StubServer user record. address and order then append JSON entries to arrays on that
 * same record, and list creates each array on first use, so the app's later requests see the
 * entries. Call customer first so the record exists before address or order edit it. row scrolls a
 * list to an adapter position and returns the bound row view.
 */
package com.mineren.nbjz.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mineren.nbjz.AppTest;

import stub.server.StubServer;

/** Customers, addresses and orders of this area's tests, set straight into the server stand-in. */
abstract class PointsTest extends AppTest {

    /** Logs in a new customer (a phone no other test uses) and gives them that many points. */
    JsonObject customer(String phone, int points) {
        login(phone);
        JsonObject u = StubServer.user(phone);
        u.addProperty("customerPoint", points);
        return u;
    }

    /**
     * Appends one address with fixed contact and region fields. The street line embeds id, so each
     * id gives a distinct line, and isDefault is stored exactly as given.
     */
    static void address(JsonObject u, String id, String name, int isDefault) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("contactName", name);
        a.addProperty("contactPhone", "13700000000");
        a.addProperty("province", "浙江省");
        a.addProperty("city", "宁波市");
        a.addProperty("district", "海曙区");
        a.addProperty("address", "示例路" + id + "号");
        a.addProperty("isDefault", isDefault);
        list(u, "addresses").add(a);
    }

    /**
     * Appends an order and returns the live JsonObject, so a test can change its order_state after
     * the screen has loaded. total_price is the points value followed by the unit text, so 100
     * gives "100积分".
     */
    static JsonObject order(JsonObject u, String id, String goods, int points, String state) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("goods_name", goods);
        o.addProperty("total_price", points + "积分");
        o.addProperty("pay_way", "积分");
        o.addProperty("consignee", "王五 13700000000");
        o.addProperty("address", "浙江省宁波市海曙区示例路1号");
        o.addProperty("points", points);
        o.addProperty("order_state", state);
        list(u, "orders").add(o);
        return o;
    }

    /**
     * Creates the array under key on first use, so a user with no addresses or orders yet still
     * gets a list to add to.
     */
    static JsonArray list(JsonObject u, String key) {
        if (!u.has(key)) {
            u.add(key, new JsonArray());
        }
        return u.getAsJsonArray(key);
    }

    /** The row at that adapter position (0 is the list's refresh header). */
    static View row(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        // Lets the scroll lay out before the lookup. findViewHolderForAdapterPosition returns null
        // for a position with no bound view, which is turned into an assertion failure.
        idle();
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row at " + position);
        }
        return holder.itemView;
    }
}
