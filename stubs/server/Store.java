// Part of the backend stand-in: the in-memory state behind every endpoint.
package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    public static class User {
        public final long id;
        public final String phone;
        public String nickName;
        public String avatar = "";
        public String backgroundImg = "";
        public String sex = "2";
        public String birthday = "";
        public String region = "";
        public String remark = "";
        public String email = "";
        public String position = "";
        public String pushId = "";

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
            this.nickName = "用户" + phone.substring(phone.length() - 4);
        }
    }

    /** The app version offered by the update check; an operator may raise it. */
    public static class Version {
        public String versionNumber = "20";
        public String updateContent = "1.3.4";
        public String connectLink = "";
        public String forceUpdate = "0";
    }

    private final AtomicLong ids = new AtomicLong(1000);
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    /** The SMS code last sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Version version = new Version();

    long nextId() {
        return ids.incrementAndGet();
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User addUser(String phone) {
        User user = new User(nextId(), phone);
        users.put(user.id, user);
        return user;
    }
}
