// Part of the backend stand-in: notes and dynamics (publish, edit, delete, detail, the feeds and per-user
// lists, drafts, the video pager, @-mentions), topics, and campaigns with each user's progress in them.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class NoteApi {
    private static final String API = "app/api/";

    static void register(Server server) {
        Store store = server.store;

        // B1-B6: writes on notes. Campaign entries (activityId) move the user's note step from "1" to "2".
        server.route(API + "appUserNote/insertNote", call -> {
            Store.User me = call.me();
            Store.Note note = new Store.Note();
            note.id = store.nextId();
            note.userId = me.id;
            fill(store, note, call);
            if (note.title.isEmpty() && note.content.isEmpty() && note.noteImg.isEmpty()) {
                throw new Server.Reply(400, "内容不能为空");
            }
            Store.Activity activity = store.activities.get(Store.id(call.param("activityId")));
            note.activityId = activity == null ? "" : "" + activity.id;
            store.notes.put(note.id, note);
            enterCampaign(store, note);
            return Json.map("code", 200, "msg", note.issueStatus.equals("2") ? "已存入草稿箱" : "发布成功",
                    "data", Json.map("noteId", "" + note.id));
        });
        server.route(API + "appUserNote/editNote", call -> {
            Store.Note note = own(store, call);
            boolean draft = note.issueStatus.equals("2");
            fill(store, note, call);
            if (draft && note.issueStatus.equals("1")) {
                note.issueTime = Store.now();
                enterCampaign(store, note);
                return Json.ok("发布成功");
            }
            return Json.ok(note.issueStatus.equals("2") ? "已存入草稿箱" : "保存成功");
        });
        server.route(API + "appUserNote/toVoidNote", call -> {
            own(store, call).deleted = true;
            return Json.ok("删除成功");
        });
        server.route(API + "appUserNote/modifyPermission", call -> {
            Store.Note note = own(store, call);
            note.dynamicVisible = note.dynamicVisible.equals("3") ? "0" : "3";
            return Json.map("code", 200, "msg", "修改成功", "data", Json.map("dynamicVisible", note.dynamicVisible));
        });
        server.route(API + "appUserNote/eidtNoteShare", call -> {
            Store.Note note = seen(store, call.param("noteId"), call.me());
            note.shareNum++;
            return Json.data(note.shareNum);
        });
        server.route(API + "appUserNote/noteDetail", call -> {
            Store.User viewer = call.user();
            Store.Note note = seen(store, call.param("noteId"), viewer);
            Map<String, Object> detail = store.noteCard(note, viewer);
            detail.put("appNoteItelUserModel", Json.map("userId", detail.get("itelUserId"), "userName", detail.get("itelUserName")));
            return Json.data(detail);
        });

        // B7-B13: note lists. Plain lists leave trade notes to the trade tab and search (J2, G9); the video pager keeps them.
        // The 关注 tab's feed: notes of the users the viewer follows (none for a guest).
        server.route(API + "appUserNote/recommendNoteList", call -> {
            Store.User viewer = call.user();
            String title = call.param("title");
            return cards(store, call, viewer, note -> note.deal == null && note.title.contains(title)
                    && viewer != null && store.follows(viewer.id, note.userId));
        });
        server.route(API + "appUserNote/noteList", call -> {
            Store.User viewer = call.user();
            return Json.rows(call, store.notesOf(Store.id(call.param("userId")), viewer), note -> store.noteCard(note, viewer));
        });
        server.route(API + "appUserNote/userNoteList", call -> {
            Store.User me = call.me();
            return Json.rows(call, store.notesOf(me.id, me), note -> store.noteCard(note, me));
        });
        server.route(API + "appUserNote/selectAppUserNoteList", call -> {
            Store.User me = call.me();
            String status = call.has("issueStatus") && !call.param("issueStatus").isEmpty() ? call.param("issueStatus") : "2";
            List<Store.Note> list = new ArrayList<>();
            for (Store.Note note : store.notesNewest()) {
                if (note.userId == me.id && !note.deleted && note.deal == null && note.issueStatus.equals(status)) {
                    list.add(note);
                }
            }
            return Json.rows(call, list, note -> store.noteCard(note, me));
        });
        server.route(API + "appUserNote/videoList", call -> {
            Store.User viewer = call.user();
            if (!call.param("noteId").isEmpty()) {
                Store.Note note = store.note(call.param("noteId"));
                List<Store.Note> one = new ArrayList<>();
                if (note != null && store.visible(note, viewer)) {
                    one.add(note);
                }
                return Json.rows(call, one, n -> store.noteCard(n, viewer));
            }
            long userId = call.param("userId").isEmpty() ? -1 : Store.id(call.param("userId"));
            String city = call.param("addressCity");
            return cards(store, call, viewer, note -> note.noteType.equals("2")
                    && (userId < 0 || note.userId == userId) && note.address.contains(city));
        });
        server.route(API + "appUserNote/cityNoteList", call -> {
            String city = call.param("addressCity");
            return cards(store, call, call.user(), note -> note.deal == null && note.address.contains(city));
        });
        server.route(API + "appUserNote/itelNoteList", call -> {
            Store.User me = call.me();
            List<Store.Note> list = mentions(store, me);
            for (Store.Note note : list) {
                store.markSeen(me.id, "itel:" + note.id);
            }
            return Json.rows(call, list, note -> {
                Store.User author = store.users.get(note.userId);
                return Json.map("userId", "" + author.id, "nickName", author.nickName, "avatar", author.avatar,
                        "appUserNote", store.noteBrief(note));
            });
        });

        // H1-H3: topics are seeded reference data; the topic browser is sent without a token, so it shows public notes only.
        server.route(API + "appUserNote/topicList", call -> {
            String title = call.param("topicTitle");
            List<Store.Topic> list = new ArrayList<>();
            for (Store.Topic topic : store.topics.values()) {
                if (topic.title.contains(title)) {
                    list.add(topic);
                }
            }
            return Json.rows(call, list, topic -> {
                List<Store.Note> notes = topicNotes(store, topic.id, null);
                List<Object> briefs = new ArrayList<>();
                for (Store.Note note : notes.subList(0, Math.min(9, notes.size()))) {
                    briefs.add(store.noteBrief(note));
                }
                return Json.map("topicId", "" + topic.id, "topicTitle", topic.title,
                        "userNoteList", Json.map("total", notes.size(), "rows", briefs));
            });
        });
        server.route(API + "appUserNote/topicNoteList", call -> {
            Store.User viewer = call.user();
            return Json.rows(call, topicNotes(store, Store.id(call.param("topicId")), viewer), note -> store.noteCard(note, viewer));
        });
        server.route(API + "appUserNote/selectApTopicList", call -> Json.rows(call, new ArrayList<>(store.topics.values()),
                topic -> Json.map("topicId", "" + topic.id, "topicTitle", topic.title)));

        // I1-I3: campaigns. Share "2"->"3" and note "2"->"3"->"4" happen outside the app (Operator).
        server.route(API + "activityInfo/selectActivityInfo", call -> {
            List<Store.Activity> list = new ArrayList<>(store.activities.values());
            Collections.reverse(list);
            List<Object> rows = new ArrayList<>();
            for (Store.Activity activity : list) {
                rows.add(Json.map("activityId", "" + activity.id, "activityImg", activity.activityImg, "title", activity.title));
            }
            return Json.map("code", 200, "msg", "ok", "total", "" + rows.size(), "rows", rows);
        });
        server.route(API + "partakeInfo/selectPartakeInfo", call -> {
            Store.Partake partake = partake(store, call.me().id, activity(store, call).id);
            return Json.data(Json.map("activityId", "" + partake.activityId,
                    "shareStatus", partake.shareStatus, "noteStatus", partake.noteStatus));
        });
        server.route(API + "partakeInfo/editShareCount", call -> {
            Store.User me = call.me();
            Store.Activity activity = activity(store, call);
            activity.shareCount++;
            Store.Partake partake = partake(store, me.id, activity.id);
            if (partake.shareStatus.equals("1")) {
                partake.shareStatus = "2";
            }
            return Json.ok("ok");
        });
    }

    /** Sets the note fields a publish or edit call sends, normalising values and CSVs. */
    static void fill(Store store, Store.Note note, Server.Call call) {
        if (call.has("type")) {
            note.type = call.param("type").equals("2") ? "2" : "1";
        }
        if (call.has("noteType")) {
            // "0" is a note draft saved before any media was chosen (Drafts reopens it in PublishNotesActivity).
            note.noteType = call.param("noteType").matches("[02]") ? call.param("noteType") : "1";
        }
        if (call.has("title")) {
            note.title = call.param("title");
        }
        if (call.has("content")) {
            note.content = call.param("content");
        }
        if (call.has("noteImg")) {
            note.noteImg = String.join(",", Store.csv(call.param("noteImg")));
        }
        if (call.has("videoImg")) {
            note.videoImg = call.param("videoImg").trim();
        }
        if (call.has("audio")) {
            note.audio = call.param("audio").trim();
        }
        if (call.has("address")) {
            note.address = call.param("address");
        }
        if (call.has("topicIds")) {
            note.topicIds = known(call.param("topicIds"), id -> store.topics.containsKey(id));
        }
        if (call.has("itelUserId")) {
            note.itelUserId = known(call.param("itelUserId"), id -> store.users.containsKey(id));
        }
        if (call.has("issueStatus")) {
            note.issueStatus = call.param("issueStatus").equals("2") ? "2" : "1";
        }
        if (call.has("dynamicVisible")) {
            String visible = call.param("dynamicVisible");
            note.dynamicVisible = visible.matches("[0-3]") ? visible : "0";
        }
        if (call.has("width")) {
            note.width = size(call.param("width"));
        }
        if (call.has("height")) {
            note.height = size(call.param("height"));
        }
    }

    /** The distinct ids of a CSV that name existing records, in order. */
    private static String known(String csv, Predicate<Long> exists) {
        List<String> ids = new ArrayList<>();
        for (String item : Store.csv(csv)) {
            long id = Store.id(item);
            if (id >= 0 && exists.test(id) && !ids.contains("" + id)) {
                ids.add("" + id);
            }
        }
        return String.join(",", ids);
    }

    private static int size(String text) {
        long value = Store.id(text);
        return value < 0 || value > Integer.MAX_VALUE ? 0 : (int) value;
    }

    /** The caller's own note named by noteId: 500 when missing, 403 when someone else's. */
    static Store.Note own(Store store, Server.Call call) {
        Store.User me = call.me();
        Store.Note note = store.note(call.param("noteId"));
        if (note == null) {
            throw new Server.Reply(500, "该笔记已删除");
        }
        if (note.userId != me.id) {
            throw new Server.Reply(403, "只能操作自己的笔记");
        }
        return note;
    }

    /** A note the viewer may see, else 500 as the app reads "deleted". */
    static Store.Note seen(Store store, String noteId, Store.User viewer) {
        Store.Note note = store.note(noteId);
        if (note == null || !store.visible(note, viewer)) {
            throw new Server.Reply(500, "该笔记已删除");
        }
        return note;
    }

    /** A page of the notes the viewer may see that pass a test, newest first, as note cards. */
    static Map<String, Object> cards(Store store, Server.Call call, Store.User viewer, Predicate<Store.Note> test) {
        List<Store.Note> list = new ArrayList<>();
        for (Store.Note note : store.notesNewest()) {
            if (store.visible(note, viewer) && test.test(note)) {
                list.add(note);
            }
        }
        return Json.rows(call, list, note -> store.noteCard(note, viewer));
    }

    static List<Store.Note> topicNotes(Store store, long topicId, Store.User viewer) {
        List<Store.Note> list = new ArrayList<>();
        for (Store.Note note : store.notesNewest()) {
            if (note.deal == null && store.visible(note, viewer) && Store.csv(note.topicIds).contains("" + topicId)) {
                list.add(note);
            }
        }
        return list;
    }

    /** Published notes by others that @-mention a user and that the user may see, newest first (B13, K3). */
    static List<Store.Note> mentions(Store store, Store.User user) {
        List<Store.Note> list = new ArrayList<>();
        for (Store.Note note : store.notesNewest()) {
            if (note.userId != user.id && store.visible(note, user) && Store.csv(note.itelUserId).contains("" + user.id)) {
                list.add(note);
            }
        }
        return list;
    }

    private static Store.Activity activity(Store store, Server.Call call) {
        Store.Activity activity = store.activities.get(Store.id(call.param("activityId")));
        if (activity == null) {
            throw new Server.Reply(500, "活动不存在");
        }
        return activity;
    }

    static Store.Partake partake(Store store, long userId, long activityId) {
        for (Store.Partake partake : store.partakes) {
            if (partake.userId == userId && partake.activityId == activityId) {
                return partake;
            }
        }
        Store.Partake partake = new Store.Partake();
        partake.userId = userId;
        partake.activityId = activityId;
        store.partakes.add(partake);
        return partake;
    }

    private static void enterCampaign(Store store, Store.Note note) {
        if (!note.activityId.isEmpty() && note.issueStatus.equals("1")) {
            Store.Partake partake = partake(store, note.userId, Long.parseLong(note.activityId));
            if (partake.noteStatus.equals("1")) {
                partake.noteStatus = "2";
            }
        }
    }
}
