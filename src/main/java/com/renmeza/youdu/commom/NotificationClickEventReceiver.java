/*
 * Opens the chat screen when a JMessage notification is clicked. The constructor registers the
 * object with JMessageClient, which then delivers NotificationClickEvent instances to onEvent.
 * onEvent reads the message's target ID and app key, then launches ImAllActivity with them, but
 * only when AppConfig holds a non-empty authorization value.
 */
package com.renmeza.youdu.commom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.ImPage.ImAllActivity;

public class NotificationClickEventReceiver {
    private Context mContext;

    public NotificationClickEventReceiver(Context context) {
        this.mContext = context;
        // Registration is what makes JMessageClient call onEvent, so the receiver is only active
        // once constructed.
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * 通知栏点击监听
     */
    public void onEvent(NotificationClickEvent event) {
        if (event == null) {
            return;
        }
        Message msg = event.getMessage();
        if (msg == null) {
            return;
        }

        String targetId = msg.getTargetID();
        String appKey = msg.getFromAppKey();
        // With no authorization value the click is dropped and no screen opens.
        if (!TextUtils.isEmpty(AppConfig.getAurhorization())) {
            Intent intent = new Intent(mContext, ImAllActivity.class);
            Conversation conv = JMessageClient.getSingleConversation(targetId, appKey);
            intent.putExtra("targetId", targetId);
            intent.putExtra("targetAppKey", appKey);
            // conv is null when no local single conversation exists; then no title extra is sent
            // and no unread count is reset.
            if (conv != null) {
                intent.putExtra("conv_title", conv.getTitle());
                conv.resetUnreadCount();
            }
            intent.setAction(Intent.ACTION_MAIN);
            intent.putExtra("fromGroup", false);
            // NEW_TASK lets startActivity work from a non-Activity context; CLEAR_TOP closes
            // activities above an existing ImAllActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);//开启
        }

    }
}
