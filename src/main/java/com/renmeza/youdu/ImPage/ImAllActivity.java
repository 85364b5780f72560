/*
 * Runs a one-to-one JMessage chat screen: main finds or creates the single conversation, sets up
 * the title bar, the optional order card, the adapter and the send button, registers for JMessage
 * events and then calls refresh. refresh is the one path that reloads the shared messages list
 * from mConv, scrolls to the end, clears this chat's unread count and broadcasts the total unread
 * count. send, the send callback and onEvent each end in a call to it. ChatAdapter reads the same
 * messages list and mTargetId to place each message on the left or right. mConv must be set before
 * refresh or send run, and main finishes early when no conversation can be made.
 */
package com.renmeza.youdu.ImPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.DropDownListView;
import com.renmeza.youdu.commom.Event;
import com.renmeza.youdu.commom.EventType;
import com.renmeza.youdu.commom.XhsEmoticonsKeyBoard;
import com.renmeza.youdu.commom.glide.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The 1:1 chat with the user of the extra targetId (their IM user name) under targetAppKey: the
 * conversation's messages, received ones on the left and sent ones on the right, and the input bar
 * that sends typed text. Opening the chat marks its messages read. Opened from the order lists it
 * shows the order (extras type, img, title, price, ordernumber) above the messages. The title
 * bar's 设置 opens ChatDetailActivity for this chat.
 */
public class ImAllActivity extends BaseActivity {

    @BindView(R.id.lv_chat)
    DropDownListView lvChat;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;

    /**
     * IM user name of the other side; getView compares it with each message's sender and onEvent
     * with each incoming message's target.
     */
    private String mTargetId;
    private String mTargetAppKey;
    /**
     * Shown in the title bar, and used as the name of received messages whose sender has no
     * nickname.
     */
    private String mTitle;
    private Conversation mConv;
    /**
     * Backing list of ChatAdapter. refresh replaces its contents but never the list itself, so the
     * adapter keeps seeing the current messages.
     */
    private final List<Message> messages = new ArrayList<>();
    private ChatAdapter chatAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_all;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        mTargetId = getIntent().getStringExtra("targetId");
        mTargetAppKey = getIntent().getStringExtra("targetAppKey");
        // The openers usually create the conversation themselves; when none exists yet it is made
        // here and announced like they do.
        mConv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
        if (mConv == null) {
            mConv = Conversation.createSingleConversation(mTargetId, mTargetAppKey);
            if (mConv == null) {
                // Not signed in to the IM service.
                ToastUtils.show("聊天服务未登录，请重新登录");
                finish();
                return;
            }
            EventBus.getDefault().post(new Event.Builder()
                    .setType(EventType.createConversation)
                    .setConversation(mConv)
                    .build());
        }
        // A non-empty conv_title extra wins; a missing or empty one falls back to the
        // conversation's own title.
        mTitle = getIntent().getStringExtra("conv_title");
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = mConv.getTitle();
        }
        TextView titletv = findViewById(R.id.titletv);
        titletv.setText(mTitle);
        findViewById(R.id.backLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.settingTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ImAllActivity.this, ChatDetailActivity.class)
                        .putExtra("targetId", mTargetId)
                        .putExtra("targetAppKey", mTargetAppKey));
            }
        });

        // The order card is added before setAdapter, the order older Android versions need for
        // header views.
        showOrderCard();
        chatAdapter = new ChatAdapter();
        lvChat.setAdapter(chatAdapter);
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Registered only once the adapter exists, because an event leads to refresh, which
        // notifies chatAdapter.
        JMessageClient.registerEventReceiver(this);
        // First load, which also clears this chat's unread count as soon as the screen opens.
        refresh();
    }

    /** The order card goes above the messages when an order list opened the chat. */
    private void showOrderCard() {
        // The type extra only decides whether the card shows; its value is not read otherwise.
        if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            return;
        }
        View card = getLayoutInflater().inflate(R.layout.im_order_card, lvChat, false);
        ImageView orderImg = card.findViewById(R.id.orderImg);
        TextView orderTitleTv = card.findViewById(R.id.orderTitleTv);
        TextView orderPriceTv = card.findViewById(R.id.orderPriceTv);
        TextView orderNumberTv = card.findViewById(R.id.orderNumberTv);
        String img = getIntent().getStringExtra("img");
        if (!TextUtils.isEmpty(img)) {
            ImgLoader.display(this, img, orderImg);
        }
        orderTitleTv.setText(getIntent().getStringExtra("title"));
        orderPriceTv.setText("¥" + getIntent().getStringExtra("price"));
        orderNumberTv.setText("订单号：" + getIntent().getStringExtra("ordernumber"));
        // As a non-selectable header the card takes list position 0 and counts in
        // lvChat.getCount(), which the scrolling in refresh relies on.
        lvChat.addHeaderView(card, null, false);
    }

    private void send() {
        String text = ekBar.getEtChat().getText().toString();
        // Input made only of whitespace is refused, but the text that passes is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.show("请输入内容");
            return;
        }
        Message message = mConv.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // A response code of 0 means the send went through; any other code shows a toast.
                if (responseCode != 0) {
                    // 803008: the receiver has blacklisted this user.
                    ToastUtils.show(responseCode == 803008 ? "消息已被对方拒收" : "发送失败");
                }
                // The callback can arrive after the screen has closed, and refresh is skipped then
                // so that destroyed views are not touched.
                if (!isDestroyed()) {
                    refresh();
                }
            }
        });
        JMessageClient.sendMessage(message);
        // The field is cleared right after the message is handed to the client, before the send
        // result comes back.
        ekBar.getEtChat().setText("");
        // This refresh shows the new message at once, while it is still being sent; the callback
        // refreshes again once the result is known.
        refresh();
    }

    /** Reloads the messages, shows the newest, and marks the chat read (the tab count follows). */
    private void refresh() {
        messages.clear();
        messages.addAll(mConv.getAllMessage());
        chatAdapter.notifyDataSetChanged();
        // getCount includes the order card header, so with a card and 3 messages the count is 4
        // and position 3, the newest message, is selected.
        lvChat.setSelection(lvChat.getCount() - 1);
        // The unread count is reset before the total is read, so count_num already leaves out this
        // chat's messages.
        mConv.resetUnreadCount();
        Intent count = new Intent("count");
        count.putExtra("count_num", JMessageClient.getAllUnReadMsgCount());
        sendBroadcast(count);
    }

    /** A message reached the signed-in user; this chat reloads when it is from its user. */
    public void onEvent(MessageEvent event) {
        // The event is read on whatever thread delivers it; the list and adapter work moves to the
        // main thread.
        final Message message = event.getMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Messages of other conversations are ignored. The check also stops a refresh
                // after the screen is destroyed, since the event can arrive late.
                if (!isDestroyed() && message != null && TextUtils.equals(message.getTargetID(), mTargetId)) {
                    refresh();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches this screen after it is gone.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * One row layout holds both the left and the right bubble, and getView shows one of them per
     * message in list order.
     */
    private class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Rows are recycled, so both layouts get their visibility set again every time instead
            // of keeping the old row's state.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.im_chat_item, parent, false);
            }
            View leftLay = view.findViewById(R.id.leftLay);
            View rightLay = view.findViewById(R.id.rightLay);
            TextView leftNameTv = view.findViewById(R.id.leftNameTv);
            TextView leftTextTv = view.findViewById(R.id.leftTextTv);
            TextView rightTextTv = view.findViewById(R.id.rightTextTv);
            Message message = getItem(position);
            String text = message.getContent().getText();
            // A message counts as received when its sender's user name equals mTargetId; every
            // other message, including the signed-in user's own, goes to the right.
            boolean received = TextUtils.equals(message.getFromUser().getUserName(), mTargetId);
            leftLay.setVisibility(received ? View.VISIBLE : View.GONE);
            rightLay.setVisibility(received ? View.GONE : View.VISIBLE);
            if (received) {
                String nickname = message.getFromUser().getNickname();
                leftNameTv.setText(TextUtils.isEmpty(nickname) ? mTitle : nickname);
                leftTextTv.setText(text);
            } else {
                rightTextTv.setText(text);
            }
            return view;
        }
    }
}
