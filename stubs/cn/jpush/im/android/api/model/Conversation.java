// Stand-in for the JMessage SDK's Conversation (a sign-in/IM service, not rebuilt): one user's
// single chat with another user, kept in memory by ImStore; its messages are in the order sent.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    final String owner;
    final String targetId;
    final String targetAppKey;
    private final long created = System.currentTimeMillis();
    private final List<Message> messages = new ArrayList<>();
    int unread;
    long order;

    Conversation(String owner, String targetId, String targetAppKey, long order) {
        this.owner = owner;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.order = order;
    }

    /** The logged-in user's conversation with the user (the existing one if any); null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return ImStore.createConversation(userName, appKey);
    }

    public String getTargetId() {
        return targetId;
    }

    /** The other user, as a UserInfo seen by this conversation's owner. */
    public Object getTargetInfo() {
        return new UserInfo(owner, targetId);
    }

    /** The other user's nickname, or their user name when they have none. */
    public String getTitle() {
        String nickname = ImStore.nickname(targetId);
        return TextUtils.isEmpty(nickname) ? targetId : nickname;
    }

    public String getLatestText() {
        synchronized (ImStore.class) {
            return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getContent().getText();
        }
    }

    /** The time of the latest message, or of the creation when there is none. */
    public long getLastMsgDate() {
        synchronized (ImStore.class) {
            return messages.isEmpty() ? created : messages.get(messages.size() - 1).getCreateTime();
        }
    }

    public boolean resetUnreadCount() {
        ImStore.read(this);
        return true;
    }

    /** A text message from the owner in this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendTextMessage(String text) {
        return new Message(this, owner, text);
    }

    public List<Message> getAllMessage() {
        synchronized (ImStore.class) {
            return new ArrayList<>(messages);
        }
    }

    void add(Message message, long order) {
        messages.add(message);
        this.order = order;
    }
}
