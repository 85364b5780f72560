// Stand-in for the JMessage IM SDK (a sign-in/IM service, not rebuilt): a local, in-memory IM in
// this process (state in model.ImStore). Users register and log in by user name; a login lasts
// until logout, also over an app restart. Single conversations, text messages, unread counts,
// no-disturb and blacklists are kept per user; answers and events come on the main thread.
// Two local extras: sendTextFrom delivers a text as if another user sent it, and clickNotification
// clicks the notification of a message, as the user would in the notification bar.
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.List;

public class JMessageClient {

    public static void init(Context context) {
        ImStore.init(context);
    }

    public static void register(String userName, String password, BasicCallback callback) {
        boolean created = ImStore.register(userName, password);
        ImStore.answer(callback, created ? 0 : 1, created ? "Success" : "user exist");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        boolean ok = ImStore.login(userName, password);
        ImStore.answer(callback, ok ? 0 : 1, ok ? "Success" : "invalid user name or password");
    }

    public static void logout() {
        ImStore.logout();
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return ImStore.myInfo();
    }

    /** Only the nickname field is stored. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code = ImStore.updateNickname(info);
        ImStore.answer(callback, code, ImStore.describe(code));
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        int code = ImStore.updateAvatar(avatar);
        ImStore.answer(callback, code, code == 1 ? "avatar file not found" : ImStore.describe(code));
    }

    public static int getAllUnReadMsgCount() {
        return ImStore.allUnread();
    }

    /** The receiver's public onEvent(MessageEvent) / onEvent(NotificationClickEvent) methods get the events. */
    public static void registerEventReceiver(Object receiver) {
        ImStore.addReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImStore.removeReceiver(receiver);
    }

    /** The logged-in user's conversations, the most recently active first (empty when logged out). */
    public static List<Conversation> getConversationList() {
        return ImStore.conversations();
    }

    /** The logged-in user's conversation with the user, or null when there is none yet. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return ImStore.conversation(userName, appKey);
    }

    /** Sends a message of Conversation.createSendTextMessage; its send-complete callback gets the answer. */
    public static void sendMessage(Message message) {
        ImStore.send(message);
    }

    public static void addUsersToBlacklist(List<String> userNames, BasicCallback callback) {
        int code = ImStore.blacklist(userNames, true);
        ImStore.answer(callback, code, ImStore.describe(code));
    }

    public static void delUsersFromBlacklist(List<String> userNames, BasicCallback callback) {
        int code = ImStore.blacklist(userNames, false);
        ImStore.answer(callback, code, ImStore.describe(code));
    }

    /**
     * Local only: delivers a text from fromUser to toUser as if fromUser had sent it (both users'
     * conversations get it; the receiver's unread count goes up and, when the receiver is logged
     * in, a MessageEvent goes out). False when toUser blacklisted fromUser.
     */
    public static boolean sendTextFrom(String fromUser, String toUser, String text) {
        return ImStore.sendText(fromUser, toUser, text);
    }

    /**
     * Local only: the logged-in user clicks the notification of the latest message from fromUser
     * (a NotificationClickEvent goes out). False when there is none: no message, already read, or
     * fromUser is on no-disturb.
     */
    public static boolean clickNotification(String fromUser) {
        return ImStore.clickNotification(fromUser);
    }
}
