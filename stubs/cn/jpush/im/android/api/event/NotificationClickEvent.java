// Stand-in for the JMessage SDK's NotificationClickEvent (a sign-in/IM service, not rebuilt): the
// logged-in user clicked the notification of a message (JMessageClient.clickNotification here).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
