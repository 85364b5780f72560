// Part of the backend stand-in: the in-memory state behind every endpoint, and the derived values
// (counts, viewer flags, visibility) that the replies carry.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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

    /** A note (笔记, type "1") or a dynamic (动态, type "2"); a trade note has a deal. */
    public static class Note {
        public long id;
        public long userId;
        public String type = "1";
        public String noteType = "1";
        public String title = "";
        public String content = "";
        public String noteImg = "";
        public String videoImg = "";
        public String audio = "";
        public String address = "";
        public String topicIds = "";
        public String itelUserId = "";
        public String issueStatus = "1";
        public String dynamicVisible = "0";
        public String auditStatus = "2";
        public String activityId = "";
        public int width;
        public int height;
        public int shareNum;
        public String issueTime = now();
        public boolean deleted;
        /** The deal of a trade note, else null. */
        public Deal deal;
    }

    public static class Deal {
        public long id;
        public String money = "";
        public String validityTime = "";
        public String purchaseInstructions = "";
        public String contactsPhone = "";
        public String contactsAddress = "";
        public String labelName = "";
    }

    /** A like of a note (type "1"/"2", the note's type) or of a comment (type "3"). */
    public static class Like {
        public long userId;
        public String type;
        public long relateId;
        public String time = now();
    }

    public static class Collect {
        public long userId;
        public long noteId;
        public String time = now();
    }

    public static class Comment {
        public long id;
        public long noteId;
        public long userId;
        /** 0 for a comment on the note, else the top-level comment it hangs under. */
        public long answerId;
        public long answerUserId;
        public String content = "";
        public String createTime = now();
    }

    public static class Topic {
        public long id;
        public String title;
    }

    /** A campaign (seeded). */
    public static class Activity {
        public long id;
        public String title = "";
        public String activityImg = "";
        public int shareCount;
    }

    /** A user's progress in a campaign. */
    public static class Partake {
        public long userId;
        public long activityId;
        public String shareStatus = "1";
        public String noteStatus = "1";
    }

    public static class Search {
        public long userId;
        public String content;
        public String time = now();
    }

    public static class Address {
        public long id;
        public long userId;
        public String receiver = "";
        public String phone = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String address = "";
    }

    public static class Order {
        public long id;
        public String orderNumber;
        public long buyerId;
        public long sellerId;
        public long dealId;
        public long noteId;
        public String title = "";
        public String goodsImg = "";
        public String videoImg = "";
        public String noteType = "1";
        public String purchaseInstructions = "";
        public String label = "";
        public String payPrice = "";
        public String payWay = "";
        public String status = "1";
        public String refundStatus = "0";
        public String refundReason = "";
        public String refuseReason = "";
        public String reviewsState = "1";
        public String scoreNumber = "";
        public String createTime = now();
        public boolean hiddenForBuyer;
        public boolean hiddenForSeller;
    }

    /** A user's identity and qualification verification: statuses "1" none, "2" pending, "3" approved. */
    public static class Prove {
        public String userName = "";
        public String idImgFront = "";
        public String idImgBack = "";
        public String personalAuthenticationStatus = "1";
        public String deptName = "";
        public String businessLicenseImg = "";
        public String industry = "";
        public String position = "";
        public String companyName = "";
        public String qualificaImg = "";
        public String qualificaStatus = "1";
    }

    /** A user's message notification switches, "1" on, "2" off. */
    public static class Authority {
        public long id;
        public String notificationAuthorityStatus = "1";
        public String commentNoticeAuthorityStatus = "1";
        public String praiseCollectAuthorityStatus = "1";
        public String itelAuthorityStatus = "1";
    }

    public static class Notice {
        public long id;
        public long userId;
        public String title = "";
        public String content = "";
        public String createTime = now();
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
    /** Written by OSS PutObject and read by file GETs outside the store's lock, so it takes concurrent uploads itself. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Map<Long, Note> notes = new LinkedHashMap<>();
    public final List<Like> likes = new ArrayList<>();
    public final List<Collect> collects = new ArrayList<>();
    /** Who follows whom: follower id to the ids they follow. */
    public final Map<Long, List<Long>> follows = new HashMap<>();
    public final Map<Long, Comment> comments = new LinkedHashMap<>();
    public final Map<Long, Topic> topics = new LinkedHashMap<>();
    public final Map<Long, Activity> activities = new LinkedHashMap<>();
    public final List<Partake> partakes = new ArrayList<>();
    public final List<Search> searches = new ArrayList<>();
    public final Map<Long, Address> addresses = new LinkedHashMap<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    public final Map<Long, Prove> proves = new HashMap<>();
    public final Map<Long, Authority> authorities = new HashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Version version = new Version();
    /** How often each search text was searched, across all users (kept when a user clears their history). */
    public final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    /** Per user, the keys of inbox items (comments, likes, collects, mentions, notices) already shown to them. */
    public final Map<Long, Set<String>> seen = new HashMap<>();

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public long nextId() {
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

    public boolean follows(long userId, long focusId) {
        List<Long> list = follows.get(userId);
        return list != null && list.contains(focusId);
    }

    int fansCount(long userId) {
        int count = 0;
        for (List<Long> list : follows.values()) {
            if (list.contains(userId)) {
                count++;
            }
        }
        return count;
    }

    int focusCount(long userId) {
        List<Long> list = follows.get(userId);
        return list == null ? 0 : list.size();
    }

    /** Whether a viewer (null for a guest) may see a note, by its state, its visibility and the follows between them. */
    public boolean visible(Note note, User viewer) {
        if (note.deleted || !note.issueStatus.equals("1") || !users.containsKey(note.userId)) {
            return false;
        }
        if (viewer != null && viewer.id == note.userId) {
            return true;
        }
        if (!note.auditStatus.equals("2")) {
            return false;
        }
        switch (note.dynamicVisible) {
            case "1":
                return viewer != null && follows(viewer.id, note.userId);
            case "2":
                return viewer != null && follows(viewer.id, note.userId) && follows(note.userId, viewer.id);
            case "3":
                return false;
            default:
                return true;
        }
    }

    boolean liked(User viewer, String type, long relateId) {
        if (viewer != null) {
            for (Like like : likes) {
                if (like.userId == viewer.id && like.relateId == relateId && like.type.equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    int likeCount(String type, long relateId) {
        int count = 0;
        for (Like like : likes) {
            if (like.relateId == relateId && like.type.equals(type)) {
                count++;
            }
        }
        return count;
    }

    boolean collected(User viewer, long noteId) {
        if (viewer != null) {
            for (Collect collect : collects) {
                if (collect.userId == viewer.id && collect.noteId == noteId) {
                    return true;
                }
            }
        }
        return false;
    }

    int collectCount(long noteId) {
        int count = 0;
        for (Collect collect : collects) {
            if (collect.noteId == noteId) {
                count++;
            }
        }
        return count;
    }

    int commentCount(long noteId) {
        int count = 0;
        for (Comment comment : comments.values()) {
            if (comment.noteId == noteId) {
                count++;
            }
        }
        return count;
    }

    /** Likes and collections received on a user's notes. */
    int received(long userId) {
        int count = 0;
        for (Note note : notes.values()) {
            if (note.userId == userId && !note.deleted) {
                count += likeCount(note.type, note.id) + collectCount(note.id);
            }
        }
        return count;
    }

    /** The titles of a CSV of topic ids, in the same order. */
    String topicNames(String topicIds) {
        List<String> names = new ArrayList<>();
        for (String id : csv(topicIds)) {
            Topic topic = topics.get(Long.parseLong(id));
            names.add(topic == null ? "" : topic.title);
        }
        return String.join(",", names);
    }

    /** The nicknames of a CSV of user ids, in the same order. */
    String nickNames(String userIds) {
        List<String> names = new ArrayList<>();
        for (String id : csv(userIds)) {
            User user = users.get(Long.parseLong(id));
            names.add(user == null ? "" : user.nickName);
        }
        return String.join(",", names);
    }

    /** The non-empty items of a comma-separated list. */
    static List<String> csv(String text) {
        List<String> items = new ArrayList<>();
        for (String item : text.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** A note as every list and detail reply carries it, with the viewer's flags. */
    Map<String, Object> noteCard(Note note, User viewer) {
        User author = users.get(note.userId);
        Map<String, Object> card = Json.map("noteId", "" + note.id, "userId", "" + note.userId,
                "nickName", author == null ? "" : author.nickName, "avatar", author == null ? "" : author.avatar,
                "type", note.type, "noteType", note.noteType, "title", note.title, "content", note.content,
                "noteImg", note.noteImg, "videoImg", note.videoImg, "audio", note.audio,
                "width", note.width, "height", note.height, "address", note.address, "issueTime", note.issueTime,
                "topicIds", String.join(",", csv(note.topicIds)), "topicName", topicNames(note.topicIds),
                "itelUserId", String.join(",", csv(note.itelUserId)), "itelUserName", nickNames(note.itelUserId),
                "likedNum", likeCount(note.type, note.id), "collectNum", collectCount(note.id),
                "commentNum", commentCount(note.id), "shareNum", note.shareNum,
                "isLiked", liked(viewer, note.type, note.id) ? "1" : "0",
                "isCollect", collected(viewer, note.id) ? "1" : "0",
                "isFocus", viewer != null && follows(viewer.id, note.userId) ? "1" : "0",
                "dynamicVisible", note.dynamicVisible, "issueStatus", note.issueStatus, "auditStatus", note.auditStatus,
                "isNoTransaction", note.deal == null ? "0" : "1",
                "userHairClothDealId", note.deal == null ? "" : "" + note.deal.id, "activityId", note.activityId);
        if (note.deal != null) {
            card.put("money", note.deal.money);
            card.put("validityTime", note.deal.validityTime);
            card.put("purchaseInstructions", note.deal.purchaseInstructions);
            card.put("contactsPhone", note.deal.contactsPhone);
            card.put("contactsAddress", note.deal.contactsAddress);
            card.put("labelName", note.deal.labelName);
        }
        return card;
    }

    /** A user as the profile replies carry it (UserBean.data); isFocus says whether the viewer follows them. */
    Map<String, Object> userInfo(User user, User viewer) {
        return Json.map("userId", "" + user.id, "userName", user.phone, "phonenumber", user.phone,
                "nickName", user.nickName, "avatar", user.avatar, "backgroundImg", user.backgroundImg,
                "sex", user.sex, "birthday", user.birthday, "region", user.region, "remark", user.remark,
                "email", user.email, "position", user.position,
                "totalNum", received(user.id), "focusCount", focusCount(user.id), "fansCount", fansCount(user.id),
                "isFocus", viewer != null && follows(viewer.id, user.id) ? "1" : "0");
    }

    /** An id param as a long, or -1 when it is not a number. */
    static long id(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The note named by an id param that is not deleted, or null. */
    Note note(String noteId) {
        Note note = notes.get(id(noteId));
        return note == null || note.deleted ? null : note;
    }

    /** All notes, newest first (by issue time, then id). */
    List<Note> notesNewest() {
        List<Note> list = new ArrayList<>(notes.values());
        list.sort(Comparator.comparing((Note n) -> n.issueTime).thenComparingLong(n -> n.id).reversed());
        return list;
    }

    /** The few note fields that the small previews (user cards, topic strips, inbox rows) carry. */
    Map<String, Object> noteBrief(Note note) {
        return Json.map("noteId", "" + note.id, "title", note.title, "issueTime", note.issueTime, "noteImg", note.noteImg,
                "noteType", note.noteType, "videoImg", note.videoImg, "type", note.type,
                "isNoTransaction", note.deal == null ? "0" : "1");
    }

    /** A user as the chat-capable rows carry them (userName is the phone, the IM account). */
    Map<String, Object> userBrief(User user) {
        return Json.map("userId", "" + user.id, "userName", user.phone, "nickName", user.nickName, "avatar", user.avatar);
    }

    /** The plain (non-trade) notes of a user that a viewer may see, newest first. */
    List<Note> notesOf(long userId, User viewer) {
        List<Note> list = new ArrayList<>();
        for (Note note : notesNewest()) {
            if (note.userId == userId && note.deal == null && visible(note, viewer)) {
                list.add(note);
            }
        }
        return list;
    }

    /** A user card (E2, E3, G6): counts and up to 3 latest notes the viewer may see; isFocus is the caller's meaning. */
    Map<String, Object> userCard(User user, User viewer, boolean isFocus) {
        List<Note> own = notesOf(user.id, viewer);
        List<Object> latest = new ArrayList<>();
        for (Note note : own.subList(0, Math.min(3, own.size()))) {
            latest.add(noteBrief(note));
        }
        Map<String, Object> card = userBrief(user);
        card.put("fansCount", fansCount(user.id));
        card.put("noteCount", own.size());
        card.put("isFocus", isFocus ? "1" : "0");
        card.put("appUserNoteList", latest);
        return card;
    }

    Prove prove(long userId) {
        return proves.computeIfAbsent(userId, k -> new Prove());
    }

    Authority authority(long userId) {
        return authorities.computeIfAbsent(userId, k -> {
            Authority authority = new Authority();
            authority.id = nextId();
            return authority;
        });
    }

    /** Posts a system notification the server generates on its own events, unless the user turned them off. */
    void notify(long userId, String title, String content) {
        if (users.containsKey(userId) && authority(userId).notificationAuthorityStatus.equals("1")) {
            addNotice(userId, title, content);
        }
    }

    Notice addNotice(long userId, String title, String content) {
        Notice notice = new Notice();
        notice.id = nextId();
        notice.userId = userId;
        notice.title = title;
        notice.content = content;
        notices.add(notice);
        return notice;
    }

    boolean seen(long userId, String key) {
        return seen.getOrDefault(userId, new HashSet<>()).contains(key);
    }

    void markSeen(long userId, String key) {
        seen.computeIfAbsent(userId, k -> new HashSet<>()).add(key);
    }

    /** Removes a user and everything that would show them in others' lists; orders stay, with the party anonymised. */
    void removeUser(long userId) {
        tokens.values().removeIf(id -> id == userId);
        users.remove(userId);
        follows.remove(userId);
        for (List<Long> list : follows.values()) {
            list.remove(userId);
        }
        likes.removeIf(like -> like.userId == userId);
        collects.removeIf(collect -> collect.userId == userId);
        List<Long> gone = new ArrayList<>();
        for (Comment comment : comments.values()) {
            if (comment.userId == userId) {
                gone.add(comment.id);
            }
        }
        comments.values().removeIf(c -> gone.contains(c.id) || gone.contains(c.answerId));
        likes.removeIf(like -> like.type.equals("3") && !comments.containsKey(like.relateId));
        for (Note note : notes.values()) {
            if (note.userId == userId) {
                note.deleted = true;
            }
        }
        partakes.removeIf(p -> p.userId == userId);
        searches.removeIf(s -> s.userId == userId);
        addresses.values().removeIf(a -> a.userId == userId);
        proves.remove(userId);
        authorities.remove(userId);
        notices.removeIf(n -> n.userId == userId);
        seen.remove(userId);
    }
}
