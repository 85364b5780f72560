// Stand-in for the JMessage SDK's Message (a sign-in/IM service, not rebuilt): a text message as it
// sits in one user's conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.api.BasicCallback;

public class Message {
    final Conversation conversation;
    private final String fromUser;
    private final TextContent content;
    private final long createTime = System.currentTimeMillis();
    BasicCallback onSendComplete;

    Message(Conversation conversation, String fromUser, String text) {
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = new TextContent(text);
    }

    /** The other user of the conversation this message is in. */
    public String getTargetID() {
        return conversation.targetId;
    }

    public String getFromAppKey() {
        return conversation.targetAppKey;
    }

    public UserInfo getFromUser() {
        return new UserInfo(conversation.owner, fromUser);
    }

    public TextContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Called on the main thread once JMessageClient.sendMessage is done: 0 when delivered. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }
}
