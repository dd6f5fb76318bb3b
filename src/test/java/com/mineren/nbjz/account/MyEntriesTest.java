/*
 * The tests open each entry through the 我的 tab, or directly with open, and check the toasts and
 * what StubServer recorded. Each test but one logs in first with a phone of its own. The feedback
 * checks run without a login. Messages use the demo customer, the one who has messages on the
 * server.
 */
package com.mineren.nbjz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.FeedBackActivity;
import com.mineren.nbjz.activity.LoginActivity;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.activity.ShareActivity;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.util.CommonFunction;

import org.junit.Test;

import stub.server.StubServer;

/** The entries of the 我的 tab: messages, recommending a friend, settings with feedback and logout. */
public class MyEntriesTest extends AccountTest {

    @Test
    public void messagesListTheCustomersMessages() {
        login(DEMO_PHONE);
        MainActivity main = openMy();
        click(main, R.id.rl_msg);
        String shown = texts(startNext(main));
        // texts joins the visible texts with '|', so a message's title, body and time show up as
        // neighbours in that order.
        assertTrue(shown, shown.contains("工程进度提醒|您的工程已进入水电施工阶段。|2024-11-02 09:30"));
        assertTrue(shown, shown.contains("积分到账"));
    }

    @Test
    public void recommendingAFriendShowsInMyRecommendations() {
        String phone = "13571000031";
        login(phone);
        MainActivity main = openMy();
        click(main, R.id.rl_share);
        Activity share = startNext(main);
        type(share, R.id.et_tel, "13571000032");
        click(share, R.id.tv_commit);
        assertEquals("推荐成功", lastToast());
        // The server records the friend's number under customerPhone in the recommender's
        // recommends list.
        assertEquals("13571000032", str(list(phone, "recommends").get(0).getAsJsonObject(), "customerPhone"));
        // The top-right button opens the list of this user's recommendations.
        click(share, R.id.tv_top_right);
        assertTrue(texts(startNext(share)).contains("13571000032"));
    }

    @Test
    public void recommendingNeedsAPhoneAndShowsTheServersRefusal() {
        String phone = "13571000033";
        login(phone);
        Activity share = open(ShareActivity::open);
        click(share, R.id.tv_commit);
        assertEquals("请输入好友手机号", lastToast());
        type(share, R.id.et_tel, phone);
        click(share, R.id.tv_commit);
        // Recommending one's own number reaches the server, which refuses it with this text, and
        // nothing is stored.
        assertEquals("不能推荐自己", lastToast());
        assertEquals(0, list(phone, "recommends").size());
    }

    @Test
    public void feedbackFromSettingsReachesTheServer() {
        login("13571000034");
        MainActivity main = openMy();
        click(main, R.id.rl_setting);
        Activity settings = startNext(main);
        click(settings, R.id.rl_feedback);
        Activity feedback = startNext(settings);
        type(feedback, R.id.et_username, "赵六");
        type(feedback, R.id.et_tel, "13571000034");
        type(feedback, R.id.et_content, "希望增加夜间施工提醒");
        click(feedback, R.id.tv_commit);
        assertEquals("反馈成功", lastToast());
        assertTrue(feedback.isFinishing());
        // Feedback is kept in one array for all users, so the newest entry is the last one.
        JsonArray all = StubServer.db().getAsJsonArray("feedback");
        assertEquals("希望增加夜间施工提醒", str(all.get(all.size() - 1).getAsJsonObject(), "content"));
    }

    @Test
    public void feedbackChecksNameThenPhoneThenContent() {
        Activity feedback = open(FeedBackActivity::open);
        // Counted beforehand, because the array is shared and may already hold entries.
        int before = StubServer.db().getAsJsonArray("feedback").size();
        click(feedback, R.id.tv_commit);
        assertEquals("请输入您的姓名", lastToast());
        type(feedback, R.id.et_username, "赵六");
        click(feedback, R.id.tv_commit);
        assertEquals("请输入联系方式", lastToast());
        type(feedback, R.id.et_tel, "13571000035");
        click(feedback, R.id.tv_commit);
        assertEquals("请输入您的建议", lastToast());
        assertEquals(before, StubServer.db().getAsJsonArray("feedback").size());
    }

    @Test
    public void logoutResetsTheMyTab() {
        LoginInfo info = login("13571000036");
        // Signs in through the API before the tab opens, so the tab loads a run of one day.
        ApiFactory.getXynSingleton().signIn("1", info.getUserId(), info.getToken()).toBlocking().first();
        MainActivity main = openMy();
        assertEquals("连签1天", text(main, R.id.tv_sign));
        click(main, R.id.rl_setting);
        Activity settings = startNext(main);
        click(settings, R.id.tv_loginout);

        assertTrue(settings.isFinishing());
        assertFalse(CommonFunction.isLogin(context));
        assertEquals("点击登录", text(main, R.id.tv_nickname));
        // After logout the tab shows zero points.
        assertEquals("我的积分：0", text(main, R.id.tv_point));
        TextView sign = main.findViewById(R.id.tv_sign);
        assertEquals("点击签到", sign.getText().toString());
        // The sign button becomes clickable again; tapped while logged out, it opens the login
        // screen.
        assertTrue(sign.isClickable());
        click(sign);
        assertEquals(LoginActivity.class.getName(), startNext(main).getClass().getName());
    }
}
