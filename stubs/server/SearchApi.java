// Part of the backend stand-in: search history and popular searches, and the four result tabs
// (notes, notes under matching topics, trade notes, users).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchApi {
    private static final String API = "app/api/";

    static void register(Server server) {
        Store store = server.store;

        // G1-G5: history per user (distinct, newest first) and a global count per text. Guests get 200 and nothing is stored.
        server.route(API + "searchHistory/userSearchHistory", call -> {
            Store.User me = call.user();
            List<String> list = new ArrayList<>();
            for (int i = store.searches.size() - 1; i >= 0 && me != null && list.size() < 20; i--) {
                Store.Search search = store.searches.get(i);
                if (search.userId == me.id && !list.contains(search.content)) {
                    list.add(search.content);
                }
            }
            return Json.rows(call, list, SearchApi::row);
        });
        server.route(API + "searchHistory/searchNote", call -> {
            String text = call.param("searchParam");
            int count = 0;
            for (Store.Note note : store.notesNewest()) {
                if (matches(store, note, text, call.user())) {
                    count++;
                }
            }
            return Json.data(Json.map("searchParam", text, "noteNum", count));
        });
        server.route(API + "searchHistory/toVoidSearch", call -> {
            Store.User me = call.me();
            store.searches.removeIf(search -> search.userId == me.id);
            return Json.ok("ok");
        });
        server.route(API + "searchHistory/recommendSearch", call -> {
            List<String> list = new ArrayList<>(store.searchCounts.keySet());
            list.sort((a, b) -> store.searchCounts.get(b) - store.searchCounts.get(a));
            return Json.rows(call, list.subList(0, Math.min(10, list.size())), SearchApi::row);
        });
        server.route(API + "searchHistory/insertSearch", call -> {
            Store.User me = call.user();
            String text = call.param("searchContent").trim();
            if (me != null && !text.isEmpty()) {
                store.searches.removeIf(search -> search.userId == me.id && search.content.equals(text));
                Store.Search search = new Store.Search();
                search.userId = me.id;
                search.content = text;
                store.searches.add(search);
                store.searchCounts.merge(text, 1, Integer::sum);
            }
            return Json.ok("ok");
        });

        // G6-G9: result tabs. Notes match on title or content (as G2 counts them); users on nickname only, never on phone.
        server.route(API + "appuser/searchUser", call -> {
            Store.User viewer = call.user();
            String text = call.param("searchParam").trim();
            List<Store.User> list = new ArrayList<>();
            for (Store.User user : store.users.values()) {
                if (!text.isEmpty() && user.nickName.contains(text) && (viewer == null || user.id != viewer.id)) {
                    list.add(user);
                }
            }
            return Json.rows(call, list, user -> store.userCard(user, viewer, viewer != null && store.follows(viewer.id, user.id)));
        });
        server.route(API + "appUserNote/searchNoteList", call -> {
            String text = call.param("searchParam");
            return NoteApi.cards(store, call, call.user(), note -> matches(store, note, text, call.user()));
        });
        server.route(API + "appUserNote/searchTopicNoteList", call -> {
            String text = call.param("searchParam").trim();
            List<String> topicIds = new ArrayList<>();
            for (Store.Topic topic : store.topics.values()) {
                if (!text.isEmpty() && topic.title.contains(text)) {
                    topicIds.add("" + topic.id);
                }
            }
            return NoteApi.cards(store, call, call.user(), note -> note.deal == null
                    && Store.csv(note.topicIds).stream().anyMatch(topicIds::contains));
        });
        server.route("deal/api/deals/searchUserDealList", call -> {
            String text = call.param("searchParam").trim();
            return NoteApi.cards(store, call, call.user(), note -> note.deal != null && !text.isEmpty()
                    && (note.title.contains(text) || note.content.contains(text)));
        });
    }

    private static boolean matches(Store store, Store.Note note, String text, Store.User viewer) {
        text = text.trim();
        return !text.isEmpty() && note.deal == null && store.visible(note, viewer)
                && (note.title.contains(text) || note.content.contains(text));
    }

    private static Map<String, Object> row(String content) {
        return Json.map("searchContent", content);
    }
}
