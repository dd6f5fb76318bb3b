/*
 * Walks the official-activity flow against StubServer's JSON store. The first test goes from the
 * main screen to the list, switches tabs, opens a detail and signs up, then checks which screens
 * closed and what the store kept. The second test opens the form directly and checks its
 * validation. Helpers read the same store the app writes to through the server, so a count taken
 * before an action can be compared after it. Each test logs in with its own phone number, which
 * lets its sign-up be picked out of the shared signUps list.
 */
package com.mineren.nbjz.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.ActivitySignUpActivity;
import com.mineren.nbjz.activity.MainActivity;

import org.junit.Test;

import stub.server.StubServer;

/** Official activities: the running and ended tabs, a detail, and the sign-up form. */
public class OfficialActivityTest extends ContentTest {

    /**
     * Finds the tab's fragment by the TYPE argument it carries, not by its position, and returns
     * its shown texts; "0" is the running tab and "2" the ended tab here. It throws if no fragment
     * has that type.
     */
    private static String shownOnTab(Activity official, String type) {
        for (Fragment page : ((AppCompatActivity) official).getSupportFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("TYPE"))) {
                return texts(page.getView());
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    /**
     * Reads an activity record by id from the server's store; calling it again after a sign-up
     * reads the updated acNownum.
     */
    private static JsonObject activity(String id) {
        for (JsonElement a : StubServer.db().getAsJsonArray("activities")) {
            if (id.equals(a.getAsJsonObject().get("id").getAsString())) {
                return a.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Fills the three fields and presses sign-up in one step. An empty string leaves a field
     * blank, so every validation case can be driven through this one call.
     */
    private static void fill(Activity form, String name, String tel, String number) {
        ((EditText) form.findViewById(R.id.et_username)).setText(name);
        ((EditText) form.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) form.findViewById(R.id.et_number)).setText(number);
        click(form, R.id.tv_sign_up);
    }

    @Test
    public void signUpFromTheListClosesFormDetailAndList() {
        String phone = "13970000001";
        login(phone);
        // The head count is read before signing up, so the check afterwards can expect it to grow
        // by exactly the number entered, 2.
        int before = activity("1").get("acNownum").getAsInt();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_official_activity);
        Activity official = startNext(main);
        String running = shownOnTab(official, "0");
        assertTrue(running, running.contains("冬季地暖节") && running.contains("新风体验日") && !running.contains("春季净水讲座"));
        tap(official.findViewById(R.id.tab_activity), "已结束活动");
        assertTrue(shownOnTab(official, "2").contains("春季净水讲座"));
        // The running tab is made current again before its pager is searched for the activity to
        // open.
        tap(official.findViewById(R.id.tab_activity), "进行中活动");

        tap(official.findViewById(R.id.vp_activity), "冬季地暖节");
        Activity detail = startNext(official);
        assertTrue(page(detail).contains("到店体验地暖展厅"));
        click(detail, R.id.tv_sign_up);
        Activity form = startNext(detail);
        fill(form, "赵六", phone, "2");

        assertEquals("报名成功", lastToast());
        // A successful sign-up finishes the form, the detail and the list together.
        assertTrue(form.isFinishing() && detail.isFinishing() && official.isFinishing());
        assertEquals(before + 2, activity("1").get("acNownum").getAsInt());
        // kept becomes true only if one stored sign-up matches this phone, activity 1, the entered
        // name and a count of 2 all at once. If none does, the whole list is printed in the
        // failure message.
        boolean kept = false;
        for (JsonElement s : StubServer.db().getAsJsonArray("signUps")) {
            JsonObject o = s.getAsJsonObject();
            kept |= o.get("telephone").getAsString().equals(phone) && o.get("acId").getAsString().equals("1")
                    && o.get("name").getAsString().equals("赵六") && o.get("num").getAsInt() == 2;
        }
        assertTrue(StubServer.db().getAsJsonArray("signUps").toString(), kept);
    }

    /** Name, then phone, then head count must be filled; a count above the places left is refused. */
    @Test
    public void signUpChecksFieldsInOrderAndRefusesPastTheMaximum() {
        String phone = "13970000002";
        login(phone);
        // The form is opened straight for activity 2, with no list or detail behind it.
        Activity form = open(host -> ActivitySignUpActivity.open(host, "2"));
        // The sign-up count is taken before the refused attempts, so they can be shown to add
        // none.
        int signUps = StubServer.db().getAsJsonArray("signUps").size();

        fill(form, "", "", "");
        assertEquals("请输入您的姓名", lastToast());
        // The name is checked first: with the phone and count filled but no name, the name message
        // still shows.
        fill(form, "", phone, "1");
        assertEquals("请输入您的姓名", lastToast());
        fill(form, "钱七", "", "1");
        assertEquals("请输入您的手机号码", lastToast());
        fill(form, "钱七", phone, "");
        assertEquals("请输入参加人数", lastToast());
        assertEquals(signUps, StubServer.db().getAsJsonArray("signUps").size());

        JsonObject a = activity("2");
        int now = a.get("acNownum").getAsInt();
        int left = a.get("acMaxnum").getAsInt() - now;
        // left is the number of places still open, and asking for one more is refused. For
        // example, with a maximum of 30 and 28 taken, left is 2, 3 is entered, and the message
        // ends 剩余2个.
        fill(form, "钱七", phone, "" + (left + 1));
        assertEquals("名额不足，剩余" + left + "个", lastToast());
        // A refused count keeps the form open and changes neither the activity's count nor the
        // sign-up list.
        assertFalse(form.isFinishing());
        assertEquals(now, activity("2").get("acNownum").getAsInt());
        assertEquals(signUps, StubServer.db().getAsJsonArray("signUps").size());
    }
}
