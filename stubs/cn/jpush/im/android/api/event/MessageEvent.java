// Stand-in for the JMessage SDK's MessageEvent (a sign-in/IM service, not rebuilt): a message that
// reached the logged-in user, given to the onEvent(MessageEvent) of the registered receivers.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
