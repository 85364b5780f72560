// Stand-in for the JMessage IM SDK (a sign-in/IM service, not rebuilt): a local, in-memory IM in
// this process. Users register and log in by user name; answers come back on the main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JMessageClient {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static String myUserName;

    public static void init(Context context) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        boolean known;
        synchronized (JMessageClient.class) {
            known = passwords.containsKey(userName);
            if (!known) {
                passwords.put(userName, password);
            }
        }
        answer(callback, known ? 1 : 0, known ? "user exist" : "Success");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        boolean ok;
        synchronized (JMessageClient.class) {
            ok = password != null && password.equals(passwords.get(userName));
            if (ok) {
                myUserName = userName;
            }
        }
        answer(callback, ok ? 0 : 1, ok ? "Success" : "invalid user name or password");
    }

    public static synchronized void logout() {
        myUserName = null;
    }

    public static synchronized int getAllUnReadMsgCount() {
        return 0;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    private static void answer(final BasicCallback callback, final int code, final String message) {
        if (callback != null) {
            main(() -> callback.gotResult(code, message));
        }
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
