/*
 * Tests the message tab and the pages behind it. The helpers create data on the server through
 * AppDriver.call (notes with mentions, comments and follows). The user helper also signs the same
 * phone in to JMessageClient. Messages from another user are injected with
 * JMessageClient.sendTextFrom, and notifications are opened with clickNotification. Each test then
 * starts the app, walks the message pages, and checks the screen, the server store or the IM
 * client. The texts helper flattens a view tree into its visible strings, so a whole list can be
 * asserted at once.
 */
package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.JsonObject;
import com.renmeza.youdu.ImPage.ChatDetailActivity;
import com.renmeza.youdu.ImPage.ImAllActivity;
import com.renmeza.youdu.ImPage.ImHistoryActivity;
import com.renmeza.youdu.ImPage.ImSettingActivity;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.login.JMessageUtil;
import com.renmeza.youdu.main.AboutActivity;
import com.renmeza.youdu.main.ComplaintActivity;
import com.renmeza.youdu.main.allmessagepage.SystemMessageActivity;
import com.renmeza.youdu.main.antmine.AntMineActivity;
import com.renmeza.youdu.main.comment.CommentActivity;
import com.renmeza.youdu.main.maillist.MessagePermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /** A user logged in the app's way, signed in to the IM as the login screen does (user name = phone). */
    static Store.User user(String phone) {
        Store.User user = AppDriver.login(phone);
        // The app's own IM login runs first, then the phone is registered as the IM user name.
        MyAppliaction.getInstance().loginJpushIM();
        JMessageUtil.register(phone, RuntimeEnvironment.getApplication());
        // Idling the main looper runs the callbacks posted by the IM calls before the user is
        // returned.
        ShadowLooper.idleMainLooper();
        return user;
    }

    /** A published picture note by the token's user, mentioning the users of mentioned (comma-separated ids); returns its id. */
    static String note(String token, String title, String mentioned) {
        // mentioned goes out as itelUserId; the callers pass an empty string for no mention, or a
        // single user id.
        return AppDriver.call(token, "app/api/appUserNote/insertNote", "type", "1", "noteType", "1", "title", title,
                "content", title, "issueStatus", "1", "itelUserId", mentioned).getAsJsonObject("data").get("noteId").getAsString();
    }

    static long comment(String token, String noteId, String content) {
        // The id is read as a long so it matches the keys of the store's comments map and the
        // answerId of replies.
        return AppDriver.call(token, "app/api/userComment/insertAppUserComment", "noteId", noteId, "content", content)
                .getAsJsonObject("data").get("commentId").getAsLong();
    }

    static void follow(String token, Store.User user) {
        // Each test calls this once per pair of users; the friend tests need it made in both
        // directions.
        AppDriver.call(token, "app/api/userFocus/cancelOrFocus", "focusId", "" + user.id);
    }

    /** The texts shown under a view, in screen order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown TextViews with text count, so empty labels never appear in the lists the
        // tests compare.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A group is searched only while it is shown, so the children of a hidden group are
        // skipped however their own visibility is set. Children are walked depth-first in child
        // order.
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A message from another user shows in the conversation list and in the tab's unread count. */
    @Test
    public void conversationListShowsLatestMessageAndUnreadCount() {
        AppDriver app = new AppDriver();
        String me = "13900008002";
        String other = "13900008001";
        user(me);
        // The message is sent before the app starts, so the tab badge has to count it on first
        // display.
        JMessageClient.sendTextFrom(other, me, "在吗");
        app.start();
        assertEquals("1", app.text("message_count"));

        app.tap("message_tab");
        assertEquals(other, app.text("nicknametv"));
        assertEquals("在吗", app.text("messageContentTv"));
        JMessageClient.sendTextFrom(other, me, "看看这个");
        app.settle();
        assertEquals("看看这个", app.text("messageContentTv"));
        // A second message while the list is on screen updates both the preview and the badge,
        // raising it to 2.
        assertEquals("2", app.text("message_count"));

        assertTrue(app.tap(other) instanceof ImAllActivity);
        assertTrue(texts(app.find("lv_chat")).containsAll(List.of("在吗", "看看这个")));
        assertTrue(app.back() instanceof MainActivity);
        // After the chat has been opened and left, the badge view is gone rather than showing
        // zero.
        assertNull(app.find("message_count"));
    }

    /** A notification opens the chat; two sent messages show in order and reach the other user. */
    @Test
    public void chatSendsMessagesInOrderToTheOtherUser() {
        AppDriver app = new AppDriver();
        String me = "13900008012";
        String other = "13900008011";
        // The other user is registered with a password so the client can later log in as them.
        JMessageClient.register(other, "123456", null);
        user(me);
        app.start();
        JMessageClient.sendTextFrom(other, me, "你好");
        assertTrue(JMessageClient.clickNotification(other));
        assertTrue(app.settle() instanceof ImAllActivity);
        assertEquals(other, app.text("titletv"));

        app.type("et_chat", "第一条");
        app.tap("btn_send");
        app.type("et_chat", "第二条");
        app.tap("btn_send");
        // The chat list begins with the other user's name row, then the received message and both
        // sent ones in order.
        assertEquals(List.of(other, "你好", "第一条", "第二条"), texts(app.find("lv_chat")));
        assertEquals("", app.text("et_chat"));

        // Logging in as the other user switches the client, so the conversation with me is read
        // from their side.
        JMessageClient.login(other, "123456", null);
        List<String> received = new ArrayList<>();
        for (Message message : JMessageClient.getSingleConversation(me, MyAppliaction.JG_key).getAllMessage()) {
            received.add(message.getContent().getText());
        }
        assertEquals(List.of("你好", "第一条", "第二条"), received);
        // Only the two messages sent by me count as unread for the other user; the message they
        // sent themselves does not.
        assertEquals(2, JMessageClient.getAllUnReadMsgCount());
    }

    /** A mutual follow shows under 好友 and opens the chat, which then joins the conversations. */
    @Test
    public void mutualFollowIsAFriendAndOpensTheChat() {
        AppDriver app = new AppDriver();
        String friend = "13900008021";
        String token = AppDriver.register(friend);
        Store.User me = user("13900008022");
        Store.User other = AppDriver.server().store.userByPhone(friend);
        follow(token, me);
        // Follows go both ways, which is what puts the user under 好友.
        follow(AppConfig.getAurhorization(), other);
        app.start();
        app.tap("message_tab");
        app.tap("好友");
        assertNull(app.find("null_conversation"));
        // The friend list shows the server nickname, while the conversation list below shows the
        // IM user name, which is the phone.
        assertTrue(app.tap(other.nickName) instanceof ImAllActivity);
        assertEquals(other.nickName, app.text("titletv"));

        app.back();
        app.tap("聊天");
        assertEquals(friend, app.text("nicknametv"));
    }

    /** Only mutual follows are friends; guests are sent to log in before the message page. */
    @Test
    public void oneWayFollowIsNoFriendAndGuestsMustLogIn() {
        AppDriver app = new AppDriver();
        app.start();
        app.type("phoneEt", "13900008030");
        app.type("pwdEt", "123456");
        app.tap("cbCheck");
        // A password login with no server-side account still lands on the home screen, but the
        // message tab sends this session to the code login.
        assertTrue(app.tap("loginGoTv") instanceof MainActivity);
        assertTrue(app.tap("message_tab") instanceof CodeLoginActivity);

        // A new driver starts the one-way follow case: only the logged-in user follows the other.
        AppDriver again = new AppDriver();
        String followed = "13900008031";
        AppDriver.register(followed);
        user("13900008032");
        follow(AppConfig.getAurhorization(), AppDriver.server().store.userByPhone(followed));
        again.start();
        again.tap("message_tab");
        again.tap("好友");
        assertTrue(again.find("null_conversation").isShown());
        assertNull(again.find("recyView"));
    }

    /**
     * The chat settings mute the other user (no notification) and blacklist them (their
     * messages stop); the complaint asks for a type, a picture and a text before it is sent.
     */
    @Test
    public void chatSettingsMuteBlacklistAndComplain() {
        AppDriver app = new AppDriver();
        String me = "13900008042";
        String other = "13900008041";
        user(me);
        JMessageClient.sendTextFrom(other, me, "你好");
        app.start();
        app.tap("message_tab");
        app.tap(other);
        assertTrue(app.tap("设置") instanceof ChatDetailActivity);
        // On ChatDetailActivity, pinglunTixing mutes the chat. A message still arrives
        // (sendTextFrom returns true), but it raises no notification to click.
        app.tap("pinglunTixing");
        assertEquals("成功加入免打扰", ShadowToast.getTextOfLatestToast());
        assertTrue(JMessageClient.sendTextFrom(other, me, "免打扰中"));
        assertFalse(JMessageClient.clickNotification(other));
        app.tap("messageTixing");
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        // Once the user is blacklisted, sendTextFrom reports that the message was not delivered.
        assertFalse(JMessageClient.sendTextFrom(other, me, "拉黑后"));

        assertTrue(app.tap("投诉") instanceof ComplaintActivity);
        // The complaint checks, in order, the type, then the picture, then the text; each submit
        // shows the first missing one.
        app.tap("submit_tv");
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        app.tap("广告营销");
        app.tap("submit_tv");
        assertEquals("请上传图片证据", ShadowToast.getTextOfLatestToast());
        app.tap("itemImg1");
        // This answers the picker that itemImg1 opened.
        app.pick(1, false);
        app.tap("submit_tv");
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        app.type("contentEt", "发广告");
        assertTrue(app.tap("submit_tv") instanceof ChatDetailActivity);
        assertEquals("举报成功!", ShadowToast.getTextOfLatestToast());

        assertTrue(app.back() instanceof ImAllActivity);
        // The chat keeps both messages from before the blacklist, each under a sender row; the
        // message sent after blacklisting is absent.
        assertEquals(List.of(other, "你好", other, "免打扰中"), texts(app.find("lv_chat")));
    }

    /** A system notification is counted on the message page and opens with its content. */
    @Test
    public void systemNotificationOpensItsContent() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13900008052");
        // The store's operator posts a system notice to this user before the app starts.
        AppDriver.server().operator.notify(me.id, "系统维护", "今晚十点系统维护一小时。");
        app.start();
        app.tap("message_tab");
        assertEquals("1", app.text("systemNumTv"));
        assertTrue(app.tap("系统通知") instanceof SystemMessageActivity);
        assertTrue(app.tap("系统维护") instanceof AboutActivity);
        assertEquals("系统维护", app.text("title_tv"));
        assertEquals("今晚十点系统维护一小时。", app.text("content_tv"));

        app.back();
        assertTrue(app.back() instanceof MainActivity);
        // Once the notice has been read, the system count view is gone.
        assertNull(app.find("systemNumTv"));
    }

    /** A comment on my note shows under 回复我的, is answered and liked; my own comment is deleted under 我发出的. */
    @Test
    public void commentsOnMyNoteAreAnsweredLikedAndMineDeleted() {
        AppDriver app = new AppDriver();
        String otherToken = AppDriver.register("13900008061");
        String otherNote = note(otherToken, "别人的笔记", "");
        Store.User me = AppDriver.login("13900008062");
        // received is the other user's comment on my note; mine is my comment on their note. Each
        // is used to look the comment up in the store later.
        long received = comment(otherToken, note(AppConfig.getAurhorization(), "我的笔记", ""), "写得真好");
        long mine = comment(AppConfig.getAurhorization(), otherNote, "我也去过");
        Store store = AppDriver.server().store;
        app.start();
        app.tap("message_tab");
        assertEquals("1", app.text("commentNumTv"));
        assertTrue(app.tap("评论") instanceof CommentActivity);
        assertTrue(texts(app.find("replyRecyview")).containsAll(List.of("用户8061", "写得真好", "我的笔记")));

        app.tap("回复");
        app.type("et_input_message", "谢谢");
        app.tap("tv_send");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // This takes the last value of the comments map as the newest reply, which relies on the
        // map's iteration order following insertion.
        Store.Comment answer = new ArrayList<>(store.comments.values()).get(store.comments.size() - 1);
        assertEquals("谢谢", answer.content);
        // The reply points both at the comment it answers and at that comment's author.
        assertEquals(received, answer.answerId);
        assertEquals(store.userByPhone("13900008061").id, answer.answerUserId);
        app.tap("dz_rl");
        // The like is stored with relateId set to the comment's id.
        assertTrue(store.likes.stream().anyMatch(like -> like.userId == me.id && like.relateId == received));

        app.tap("我发出的");
        app.tap("删除");
        app.tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting under 我发出的 removes the comment from the server store itself.
        assertFalse(store.comments.containsKey(mine));
    }

    /** A note that @-mentions me is counted and listed under @我的. */
    @Test
    public void noteMentioningMeShowsUnderAntMine() {
        AppDriver app = new AppDriver();
        String otherToken = AppDriver.register("13900008071");
        Store.User me = AppDriver.login("13900008072");
        // My id is the only mention, so the @我的 count should be 1.
        note(otherToken, "一起去爬山", "" + me.id);
        app.start();
        app.tap("message_tab");
        assertEquals("1", app.text("antNumTv"));
        assertTrue(app.tap("@我的") instanceof AntMineActivity);
        assertTrue(texts(app.find("mneRelcyView")).containsAll(List.of("用户8071", "一起去爬山")));
    }

    /** Each notification switch is changed on the server, one at a time. */
    @Test
    public void notificationSwitchIsStoredByTheServer() {
        AppDriver app = new AppDriver();
        AppDriver.login("13900008082");
        app.start();
        app.tap("message_tab");
        assertTrue(app.tap("通知设置") instanceof MessagePermissionsActivity);
        app.tap("pinglunTixing");
        app.tap("antMineTixing");
        JsonObject switches = AppDriver.call(AppConfig.getAurhorization(), "app/api/authority/userAuthority").getAsJsonObject("data");
        // After pinglunTixing and antMineTixing are each tapped once, the notification and itel
        // statuses read "2" while the comment-notice status stays "1".
        assertEquals("2", switches.get("notificationAuthorityStatus").getAsString());
        assertEquals("2", switches.get("itelAuthorityStatus").getAsString());
        assertEquals("1", switches.get("commentNoticeAuthorityStatus").getAsString());

        app.tap("pinglunTixing");
        switches = AppDriver.call(AppConfig.getAurhorization(), "app/api/authority/userAuthority").getAsJsonObject("data");
        // A second tap on pinglunTixing sets its status back to "1", so each tap changes only its
        // own switch.
        assertEquals("1", switches.get("notificationAuthorityStatus").getAsString());
    }

    /** The chat-settings prototype blocks after confirming and opens the history search with its sample rows. */
    @Test
    public void chatSettingsPrototypeOpensHistorySearch() {
        AppDriver app = new AppDriver();
        // The settings screen is started directly with an explicit intent, with no login or chat
        // before it.
        app.start(new Intent(RuntimeEnvironment.getApplication(), ImSettingActivity.class));
        assertEquals("聊天设置", app.text("titletv"));
        app.tap("加入黑名单");
        app.tap("确定");
        // Confirming the dialog is what turns the blacklist switch on.
        assertTrue(((Switch) app.find("heimingSw")).isChecked());

        assertTrue(app.tap("查找聊天记录") instanceof ImHistoryActivity);
        app.type("inputEt", "记录");
        RecyclerView found = (RecyclerView) app.find("horsrecyView");
        // The search for 记录 gives five sample rows; only the first two texts are compared below.
        assertEquals(5, found.getAdapter().getItemCount());
        assertEquals(List.of("测试的聊天记录0", "测试的聊天记录1"), texts(found).subList(0, 2));
        app.tap("清除");
        // After clearing, the list shows only the empty placeholder text.
        assertEquals(List.of("暂无相关聊天记录"), texts(app.find("horsrecyView")));
    }
}
