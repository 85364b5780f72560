// Not part of the JMessage SDK: the in-memory state behind the JMessage stand-in (JMessageClient,
// Conversation, Message, UserInfo). It keeps the users, the logged-in user and, per user, that
// user's conversations, no-disturb and blacklist choices and unread notifications, so that after
// logging in as another user that user's side of every chat is there. One lock (this class) guards
// it all; callbacks and events reach the app on the main thread.
package cn.jpush.im.android.api.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImStore {
    public static final int NOT_LOGGED_IN = 871300;
    public static final int IN_BLACKLIST = 803008;
    private static final String PREFS = "jmessage";

    /** What one user sees: conversations by target user name, and that user's own choices. */
    private static final class Space {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Set<String> noDisturb = new HashSet<>();
        final Set<String> blacklist = new HashSet<>();
        /** The notification of each sender's latest message, until clicked or read. */
        final Map<String, Message> notifications = new LinkedHashMap<>();
    }

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String> nicknames = new HashMap<>();
    private static final Map<String, String> avatars = new HashMap<>();
    private static final Map<String, Space> spaces = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static String me;
    /** The app key the app uses for its users (one app per process); given to received messages. */
    private static String appKey = "";
    private static long sequence;
    private static SharedPreferences prefs;

    private ImStore() {
    }

    /** Like the SDK, a login survives a restart of the app until logout. */
    public static synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString("userName", null);
        if (me == null && stored != null) {
            me = stored;
            space(stored);
        }
    }

    public static synchronized boolean register(String userName, String password) {
        if (TextUtils.isEmpty(userName) || passwords.containsKey(userName)) {
            return false;
        }
        passwords.put(userName, password);
        space(userName);
        return true;
    }

    public static synchronized boolean login(String userName, String password) {
        if (password == null || !password.equals(passwords.get(userName))) {
            return false;
        }
        me = userName;
        if (prefs != null) {
            prefs.edit().putString("userName", userName).apply();
        }
        return true;
    }

    public static synchronized void logout() {
        me = null;
        if (prefs != null) {
            prefs.edit().remove("userName").apply();
        }
    }

    public static synchronized void addReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void removeReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static synchronized UserInfo myInfo() {
        return me == null ? null : new UserInfo(me, me);
    }

    public static synchronized int allUnread() {
        int count = 0;
        if (me != null) {
            for (Conversation conversation : space(me).conversations.values()) {
                count += conversation.unread;
            }
        }
        return count;
    }

    /** The logged-in user's conversations, the most recently active first. */
    public static synchronized List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>();
        if (me != null) {
            list.addAll(space(me).conversations.values());
            Collections.sort(list, (a, b) -> Long.compare(b.order, a.order));
        }
        return list;
    }

    /** One app per process: the app key is kept on the conversation but does not tell users apart. */
    public static synchronized Conversation conversation(String userName, String key) {
        if (me == null || TextUtils.isEmpty(userName)) {
            return null;
        }
        rememberAppKey(key);
        return space(me).conversations.get(userName);
    }

    static synchronized Conversation createConversation(String userName, String key) {
        if (me == null || TextUtils.isEmpty(userName)) {
            return null;
        }
        rememberAppKey(key);
        return conversationOf(me, userName, key);
    }

    public static synchronized int updateNickname(UserInfo info) {
        if (me == null || info == null || !me.equals(info.getUserName())) {
            return NOT_LOGGED_IN;
        }
        nicknames.put(me, info.getNickname());
        return 0;
    }

    public static synchronized int updateAvatar(File file) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (file == null || !file.isFile()) {
            return 1;
        }
        avatars.put(me, file.getAbsolutePath());
        return 0;
    }

    public static synchronized int blacklist(List<String> userNames, boolean add) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (userNames != null) {
            for (String userName : userNames) {
                if (add) {
                    space(me).blacklist.add(userName);
                } else {
                    space(me).blacklist.remove(userName);
                }
            }
        }
        return 0;
    }

    /** Sends a message the logged-in user made in one of their conversations and answers its callback. */
    public static synchronized void send(Message message) {
        int code = me == null || !me.equals(message.conversation.owner) ? NOT_LOGGED_IN : deliver(message);
        answer(message.onSendComplete, code, describe(code));
    }

    /** Delivers a text from one user to another as if the sender had typed it. */
    public static synchronized boolean sendText(String fromUser, String toUser, String text) {
        if (TextUtils.isEmpty(fromUser) || TextUtils.isEmpty(toUser)) {
            return false;
        }
        Conversation conversation = conversationOf(fromUser, toUser, appKey);
        return deliver(new Message(conversation, fromUser, text)) == 0;
    }

    /** Clicks the logged-in user's notification of the latest message from the user. */
    public static synchronized boolean clickNotification(String fromUser) {
        if (me == null) {
            return false;
        }
        Message message = space(me).notifications.remove(fromUser);
        if (message == null) {
            return false;
        }
        post(new NotificationClickEvent(message));
        return true;
    }

    /** Stores the message on the sender's side and, unless the receiver blacklisted the sender, on the receiver's. */
    private static int deliver(Message message) {
        Conversation sent = message.conversation;
        String from = sent.owner;
        String to = sent.targetId;
        sent.add(message, ++sequence);
        if (from.equals(to)) {
            return 0;
        }
        Space receiver = space(to);
        if (receiver.blacklist.contains(from)) {
            return IN_BLACKLIST;
        }
        Conversation received = conversationOf(to, from, sent.targetAppKey);
        Message copy = new Message(received, from, message.getContent().getText());
        received.add(copy, ++sequence);
        received.unread++;
        if (!receiver.noDisturb.contains(from)) {
            receiver.notifications.put(from, copy);
        }
        if (to.equals(me)) {
            post(new MessageEvent(copy));
        }
        return 0;
    }

    static synchronized void read(Conversation conversation) {
        conversation.unread = 0;
        space(conversation.owner).notifications.remove(conversation.targetId);
    }

    static synchronized String nickname(String userName) {
        String nickname = nicknames.get(userName);
        return nickname == null ? "" : nickname;
    }

    static synchronized boolean noDisturb(String owner, String userName) {
        return space(owner).noDisturb.contains(userName);
    }

    static synchronized void setNoDisturb(String owner, String userName, boolean on) {
        if (on) {
            space(owner).noDisturb.add(userName);
        } else {
            space(owner).noDisturb.remove(userName);
        }
    }

    static synchronized boolean blacklisted(String owner, String userName) {
        return space(owner).blacklist.contains(userName);
    }

    private static Conversation conversationOf(String owner, String userName, String key) {
        Space space = space(owner);
        Conversation conversation = space.conversations.get(userName);
        if (conversation == null) {
            space(userName);
            conversation = new Conversation(owner, userName, key == null ? appKey : key, ++sequence);
            space.conversations.put(userName, conversation);
        }
        return conversation;
    }

    private static Space space(String userName) {
        Space space = spaces.get(userName);
        if (space == null) {
            space = new Space();
            spaces.put(userName, space);
        }
        return space;
    }

    private static void rememberAppKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            appKey = key;
        }
    }

    /** Answers an SDK call on the main thread. */
    public static void answer(final BasicCallback callback, final int code, final String message) {
        if (callback != null) {
            main(() -> callback.gotResult(code, message));
        }
    }

    public static String describe(int code) {
        switch (code) {
            case 0:
                return "Success";
            case NOT_LOGGED_IN:
                return "user not logged in";
            case IN_BLACKLIST:
                return "the sender is in the receiver's blacklist";
            default:
                return "failed";
        }
    }

    /** Gives the event to each receiver's public onEvent method that takes it, on the main thread. */
    private static void post(final Object event) {
        final List<Object> targets = new ArrayList<>(receivers);
        main(() -> {
            for (Object receiver : targets) {
                for (Method method : receiver.getClass().getMethods()) {
                    if (method.getName().equals("onEvent") && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(receiver, event);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            // As the SDK's event bus does, a failing receiver is logged and skipped.
                            Log.e("JMessage", "onEvent of " + receiver.getClass().getName() + " failed",
                                    e instanceof InvocationTargetException ? e.getCause() : e);
                        }
                    }
                }
            }
        });
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
