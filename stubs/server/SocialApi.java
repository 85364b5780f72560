// Part of the backend stand-in: likes and collections, comments and replies, follows, and the friend
// list (mutual follows). The three toggles answer their new state in msg, "1" or "0".
package server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class SocialApi {
    private static final String API = "app/api/";

    static void register(Server server) {
        Store store = server.store;

        // C1-C3: likes. A note like is stored under the note's own type; a comment like is type "3" (listed as "5").
        server.route(API + "userLiked/cancelOrLiked", call -> {
            Store.User me = call.me();
            String type;
            long relateId;
            if (call.param("type").equals("3")) {
                Store.Comment comment = store.comments.get(Store.id(call.param("relateId")));
                if (comment == null || note(store, comment, me) == null) {
                    throw new Server.Reply(500, "评论不存在");
                }
                type = "3";
                relateId = comment.id;
            } else {
                Store.Note note = NoteApi.seen(store, call.param("relateId"), me);
                type = note.type;
                relateId = note.id;
            }
            boolean on = !store.liked(me, type, relateId);
            if (on) {
                Store.Like like = new Store.Like();
                like.userId = me.id;
                like.type = type;
                like.relateId = relateId;
                store.likes.add(like);
            } else {
                store.likes.removeIf(l -> l.userId == me.id && l.type.equals(type) && l.relateId == relateId);
            }
            return Json.map("code", 200, "msg", on ? "1" : "0",
                    "data", Json.map("isLiked", on ? "1" : "0", "likedNum", store.likeCount(type, relateId)));
        });
        server.route(API + "userLiked/likedList", call -> {
            Store.User me = call.me();
            List<Store.Like> list = new ArrayList<>();
            for (Store.Like like : newest(store.likes)) {
                if (like.userId == me.id && target(store, like, me) != null && kind(like, call.param("type"))) {
                    list.add(like);
                }
            }
            return Json.rows(call, list, like -> likedRow(store, like, me, false));
        });
        server.route(API + "userLiked/bePraisedList", call -> {
            Store.User me = call.me();
            List<Store.Like> list = new ArrayList<>();
            for (Store.Like like : praises(store, me)) {
                store.markSeen(me.id, key(like));
                if (kind(like, call.param("type"))) {
                    list.add(like);
                }
            }
            return Json.rows(call, list, like -> likedRow(store, like, me, true));
        });

        // C4-C6: collections of notes (collectId is the noteId).
        server.route(API + "userCollect/cancelOrCollect", call -> {
            Store.User me = call.me();
            Store.Note note = NoteApi.seen(store, call.param("collectId"), me);
            boolean on = !store.collected(me, note.id);
            if (on) {
                Store.Collect collect = new Store.Collect();
                collect.userId = me.id;
                collect.noteId = note.id;
                store.collects.add(collect);
            } else {
                store.collects.removeIf(c -> c.userId == me.id && c.noteId == note.id);
            }
            return Json.map("code", 200, "msg", on ? "1" : "0",
                    "data", Json.map("isCollect", on ? "1" : "0", "collectNum", store.collectCount(note.id)));
        });
        server.route(API + "userCollect/collectList", call -> {
            Store.User me = call.me();
            List<Store.Collect> list = new ArrayList<>();
            for (Store.Collect collect : newest(store.collects)) {
                Store.Note note = store.note("" + collect.noteId);
                if (collect.userId == me.id && note != null && store.visible(note, me) && kind(note, call.param("type"))) {
                    list.add(collect);
                }
            }
            return Json.rows(call, list, collect -> collectRow(store, collect, false));
        });
        server.route(API + "userCollect/beCollectList", call -> {
            Store.User me = call.me();
            List<Store.Collect> list = new ArrayList<>();
            for (Store.Collect collect : collected(store, me)) {
                store.markSeen(me.id, key(collect));
                if (kind(store.notes.get(collect.noteId), call.param("type"))) {
                    list.add(collect);
                }
            }
            return Json.rows(call, list, collect -> collectRow(store, collect, true));
        });

        // D1-D6: comments. A reply hangs under its top-level comment (answerId); answerUserId is the addressee.
        server.route(API + "userComment/insertAppUserComment", call -> {
            Store.User me = call.me();
            Store.Note note = NoteApi.seen(store, call.param("noteId"), me);
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new Server.Reply(400, "评论内容不能为空");
            }
            Store.Comment comment = new Store.Comment();
            comment.id = store.nextId();
            comment.noteId = note.id;
            comment.userId = me.id;
            comment.content = content;
            comment.answerUserId = note.userId;
            long answerId = Store.id(call.param("answerId"));
            if (answerId > 0) {
                Store.Comment parent = store.comments.get(answerId);
                if (parent == null || parent.noteId != note.id) {
                    throw new Server.Reply(500, "评论不存在");
                }
                comment.answerId = parent.answerId == 0 ? parent.id : parent.answerId;
                long to = Store.id(call.param("answerUserId"));
                comment.answerUserId = store.users.containsKey(to) ? to : parent.userId;
            }
            store.comments.put(comment.id, comment);
            return Json.map("code", 200, "msg", "评论成功", "data", Json.map("commentId", "" + comment.id));
        });
        server.route(API + "userComment/selectAppUserCommentList", call -> {
            Store.User viewer = call.user();
            Store.Note note = NoteApi.seen(store, call.param("noteId"), viewer);
            List<Store.Comment> top = new ArrayList<>();
            for (Store.Comment comment : store.comments.values()) {
                if (comment.noteId == note.id && comment.answerId == 0) {
                    top.add(comment);
                }
            }
            Collections.reverse(top);
            return Json.map("code", 200, "msg", "ok", "total", store.commentCount(note.id),
                    "rows", Json.pageOf(call, top, comment -> commentRow(store, comment, viewer, 3)));
        });
        server.route(API + "userComment/selectAppUserAnswerList", call -> {
            Store.User viewer = call.user();
            Store.Comment comment = store.comments.get(Store.id(call.param("commentId")));
            if (comment == null || note(store, comment, viewer) == null) {
                throw new Server.Reply(500, "评论不存在");
            }
            return Json.map("code", 200, "msg", "ok", "total", 1, "rows",
                    List.of(commentRow(store, comment, viewer, Integer.MAX_VALUE)));
        });
        server.route(API + "userComment/deleteComment", call -> {
            Store.User me = call.me();
            Store.Comment comment = store.comments.get(Store.id(call.param("commentId")));
            if (comment == null) {
                throw new Server.Reply(500, "评论不存在");
            }
            Store.Note note = store.notes.get(comment.noteId);
            if (comment.userId != me.id && (note == null || note.userId != me.id)) {
                throw new Server.Reply(403, "只能删除自己的评论");
            }
            store.comments.values().removeIf(c -> c.id == comment.id || c.answerId == comment.id);
            store.likes.removeIf(like -> like.type.equals("3") && !store.comments.containsKey(like.relateId));
            return Json.ok("删除成功");
        });
        server.route(API + "userComment/answerCommentList", call -> {
            Store.User me = call.me();
            List<Store.Comment> list = inbox(store, me);
            for (Store.Comment comment : list) {
                store.markSeen(me.id, "comment:" + comment.id);
            }
            return Json.rows(call, list, comment -> inboxRow(store, comment, me));
        });
        server.route(API + "userComment/sendCommentList", call -> {
            Store.User me = call.me();
            List<Store.Comment> list = new ArrayList<>();
            for (Store.Comment comment : newest(store.comments.values())) {
                if (comment.userId == me.id && store.note("" + comment.noteId) != null) {
                    list.add(comment);
                }
            }
            return Json.rows(call, list, comment -> inboxRow(store, comment, me));
        });

        // E1-E3, F1: follows. In focusOrFansList isFocus means mutual; elsewhere it means "the caller follows them".
        server.route(API + "userFocus/cancelOrFocus", call -> {
            Store.User me = call.me();
            Store.User target = UserApi.find(store, call.param("focusId"));
            if (target == null) {
                throw new Server.Reply(500, "用户不存在");
            }
            if (target.id == me.id) {
                throw new Server.Reply(400, "不能关注自己");
            }
            List<Long> list = store.follows.computeIfAbsent(me.id, k -> new ArrayList<>());
            boolean on = !list.remove(target.id);
            if (on) {
                list.add(target.id);
            }
            return Json.map("code", 200, "msg", on ? "1" : "0");
        });
        server.route(API + "userFocus/focusOrFansList", call -> {
            Store.User me = call.me();
            List<Store.User> list = new ArrayList<>();
            if (call.param("type").equals("2")) {
                for (Store.User user : newest(store.users.values())) {
                    if (store.follows(user.id, me.id)) {
                        list.add(user);
                    }
                }
            } else {
                for (Long id : newest(store.follows.getOrDefault(me.id, new ArrayList<>()))) {
                    list.add(store.users.get(id));
                }
            }
            return Json.rows(call, list, user -> store.userCard(user, me, store.follows(me.id, user.id) && store.follows(user.id, me.id)));
        });
        server.route(API + "userFocus/notFocusList", call -> {
            Store.User viewer = call.user();
            String name = call.param("userName");
            List<Store.User> list = new ArrayList<>();
            for (Store.User user : newest(store.users.values())) {
                if ((viewer == null || user.id != viewer.id && !store.follows(viewer.id, user.id)) && user.nickName.contains(name)) {
                    list.add(user);
                }
            }
            list.sort((a, b) -> store.fansCount(b.id) - store.fansCount(a.id));
            return Json.rows(call, list, user -> store.userCard(user, viewer, false));
        });
        server.route(API + "userFocus/friendList", call -> {
            Store.User me = call.me();
            List<Store.User> list = new ArrayList<>();
            for (Store.User user : store.users.values()) {
                if (store.follows(me.id, user.id) && store.follows(user.id, me.id)) {
                    list.add(user);
                }
            }
            return Json.rows(call, list, store::userBrief);
        });
    }

    private static <T> List<T> newest(Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    /** The note a comment is on, when it still exists and the viewer may see it. */
    private static Store.Note note(Store store, Store.Comment comment, Store.User viewer) {
        Store.Note note = store.notes.get(comment.noteId);
        return note != null && store.visible(note, viewer) ? note : null;
    }

    /** The note a like points at (for a comment like, the comment's note), or null when gone or hidden. */
    private static Store.Note target(Store store, Store.Like like, Store.User viewer) {
        if (like.type.equals("3")) {
            Store.Comment comment = store.comments.get(like.relateId);
            return comment == null ? null : note(store, comment, viewer);
        }
        Store.Note note = store.notes.get(like.relateId);
        return note != null && store.visible(note, viewer) ? note : null;
    }

    /** The list filter: "0" or "" all, "1"/"2" likes of notes of that type, "5" (or "3") comment likes. */
    private static boolean kind(Store.Like like, String type) {
        String shown = like.type.equals("3") ? "5" : like.type;
        return type.isEmpty() || type.equals("0") || shown.equals(type.equals("3") ? "5" : type);
    }

    private static boolean kind(Store.Note note, String type) {
        return !type.equals("1") && !type.equals("2") || note.type.equals(type);
    }

    /** Likes by others on a user's notes and comments, newest first (C3, K3). */
    static List<Store.Like> praises(Store store, Store.User user) {
        List<Store.Like> list = new ArrayList<>();
        for (Store.Like like : newest(store.likes)) {
            Store.Note note = target(store, like, user);
            if (note != null && like.userId != user.id
                    && (like.type.equals("3") ? store.comments.get(like.relateId).userId : note.userId) == user.id) {
                list.add(like);
            }
        }
        return list;
    }

    /** Collections by others of a user's notes, newest first (C6, K3). */
    static List<Store.Collect> collected(Store store, Store.User user) {
        List<Store.Collect> list = new ArrayList<>();
        for (Store.Collect collect : newest(store.collects)) {
            Store.Note note = store.note("" + collect.noteId);
            if (note != null && note.userId == user.id && collect.userId != user.id && store.users.containsKey(collect.userId)) {
                list.add(collect);
            }
        }
        return list;
    }

    /** Comments by others addressed to a user, on notes that still exist, newest first (D5, K3). */
    static List<Store.Comment> inbox(Store store, Store.User user) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment comment : newest(store.comments.values())) {
            if (comment.answerUserId == user.id && comment.userId != user.id && store.note("" + comment.noteId) != null) {
                list.add(comment);
            }
        }
        return list;
    }

    static String key(Store.Like like) {
        return "like:" + like.userId + ":" + like.type + ":" + like.relateId;
    }

    static String key(Store.Collect collect) {
        return "collect:" + collect.userId + ":" + collect.noteId;
    }

    /** A liked-list row; the person is the liker when received, else the owner of what was liked. */
    private static Map<String, Object> likedRow(Store store, Store.Like like, Store.User me, boolean received) {
        boolean onComment = like.type.equals("3");
        Store.Comment comment = onComment ? store.comments.get(like.relateId) : null;
        Store.Note note = onComment ? store.notes.get(comment.noteId) : store.notes.get(like.relateId);
        Store.User person = store.users.get(received ? like.userId : onComment ? comment.userId : note.userId);
        return Json.map("noteId", "" + note.id, "likedUserId", "" + person.id, "userNickName", person.nickName,
                "userAvatar", person.avatar, "likedTime", like.time, "type", onComment ? "5" : note.type,
                "title", onComment ? comment.content : note.title, "noteType", note.noteType, "videoImg", note.videoImg,
                "likedImg", note.noteImg, "isNoTransaction", note.deal == null ? "0" : "1");
    }

    /** A collection row; the person is the collector when received, else the note's author. */
    private static Map<String, Object> collectRow(Store store, Store.Collect collect, boolean received) {
        Store.Note note = store.notes.get(collect.noteId);
        Store.User person = store.users.get(received ? collect.userId : note.userId);
        return Json.map("collectId", "" + note.id, "collectUserId", "" + person.id, "userNickName", person.nickName,
                "userAvatar", person.avatar, "collectTime", collect.time, "title", note.title, "type", note.type,
                "noteType", note.noteType, "videoImg", note.videoImg, "collectImg", note.noteImg,
                "isNoTransaction", note.deal == null ? "0" : "1");
    }

    /** A comment with up to `replies` of its replies inline (oldest first) and the count of all of them. */
    private static Map<String, Object> commentRow(Store store, Store.Comment comment, Store.User viewer, int replies) {
        List<Object> rows = new ArrayList<>();
        int total = 0;
        if (comment.answerId == 0) {
            for (Store.Comment reply : store.comments.values()) {
                if (reply.answerId == comment.id) {
                    if (total++ < replies) {
                        rows.add(commentRow(store, reply, viewer, 0));
                    }
                }
            }
        }
        Store.User author = store.users.get(comment.userId);
        Store.User addressee = store.users.get(comment.answerUserId);
        return Json.map("nickName", author.nickName, "avatar", author.avatar, "appUserCommentModel", Json.map(
                "commentId", "" + comment.id, "noteId", "" + comment.noteId, "userId", "" + comment.userId,
                "nickName", author.nickName, "avatar", author.avatar, "content", comment.content,
                "answerId", "" + comment.answerId, "answerUserId", "" + comment.answerUserId,
                "answerNickName", addressee == null ? "" : addressee.nickName, "createTime", comment.createTime,
                "likeCount", store.likeCount("3", comment.id), "isLiked", store.liked(viewer, "3", comment.id) ? "1" : "0",
                "appAnswerModelList", Json.map("total", total, "rows", rows)));
    }

    /** An inbox or outbox row: the comment's author, the comment, and the note it is on. */
    private static Map<String, Object> inboxRow(Store store, Store.Comment comment, Store.User me) {
        Store.User author = store.users.get(comment.userId);
        Store.Note note = store.notes.get(comment.noteId);
        return Json.map("userId", "" + author.id, "nickName", author.nickName, "avatar", author.avatar,
                "createTime", comment.createTime, "appUserCommentModel", Json.map("commentId", "" + comment.id,
                        "userId", "" + comment.userId, "content", comment.content, "answerId", "" + comment.answerId,
                        "noteId", "" + comment.noteId, "isLiked", store.liked(me, "3", comment.id) ? "1" : "0",
                        "likeCount", store.likeCount("3", comment.id)),
                "appUserNote", store.noteBrief(note));
    }
}
