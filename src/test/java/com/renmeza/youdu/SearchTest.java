package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.renmeza.youdu.main.search.BJFragment;
import com.renmeza.youdu.main.search.FSFragment;
import com.renmeza.youdu.main.search.HTFragment;
import com.renmeza.youdu.main.search.JYFragment;
import com.renmeza.youdu.main.search.MainSerchActivity;
import com.renmeza.youdu.main.search.MainTopSerchActivity;
import com.renmeza.youdu.main.search.SearchInformationActivity;
import com.renmeza.youdu.publish.TalkListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Searching notes, trades, topics and users from the home search bar; history and recommendations; topic search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static int users;

    private final AppDriver app = new AppDriver();

    private static String phone() {
        return "1389999" + String.format("%04d", ++users);
    }

    private static long topic(String title) {
        for (Store.Topic topic : AppDriver.server().store.topics.values()) {
            if (topic.title.equals(title)) {
                return topic.id;
            }
        }
        throw new AssertionError(title);
    }

    /** A published image note by the user of token, under the given topic ("" for none). */
    private static void note(String token, String title, String topicIds) {
        AppDriver.call(token, "app/api/appUserNote/insertNote", "type", "1", "noteType", "1", "title", title,
                "content", "正文", "noteImg", "http://img.test/a.png", "width", "64", "height", "48",
                "topicIds", topicIds, "issueStatus", "1", "dynamicVisible", "0");
    }

    /** Logs a new user in, starts the app and opens the search screen from the home search bar. */
    private Store.User openSearch() {
        Store.User me = AppDriver.login(phone());
        app.start();
        assertTrue(app.tap("main_top_search_Edit") instanceof MainSerchActivity);
        return me;
    }

    /** Presses the keyboard's search key in the search box. */
    private void search() {
        ((EditText) app.find("main_top_search_Edit")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    /** The view of one result tab's page, which must have been made. */
    private View page(Class<? extends Fragment> tab) {
        for (Fragment fragment : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + tab.getSimpleName());
    }

    /** The texts shown in one result tab's page. */
    private List<String> tab(Class<? extends Fragment> tab) {
        List<String> texts = new ArrayList<>();
        collect(page(tab), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private int current() {
        return ((ViewPager) app.find("vpmain")).getCurrentItem();
    }

    /** A word finds the matching note, trade, topic note and user, each on its own tab only. */
    @Test
    public void searchFindsEachKindOnItsTab() {
        String authorPhone = phone();
        String author = AppDriver.register(authorPhone);
        AppDriver.call(author, "app/api/appuser/editAppUser", "nickName", "探店达人");
        note(author, "探店三号", "");
        note(author, "周末小记", "" + topic("美食探店"));
        note(author, "无关的笔记", "");
        AppDriver.server().store.userByPhone(authorPhone).position = "主治医师";
        AppDriver.call(author, "deal/api/deals/insertUserHairclothDealDetail", "type", "1", "noteType", "1", "dealType", "1",
                "title", "探店套餐券", "content", "两人餐", "noteImg", "http://img.test/t.png", "money", "99",
                "issueStatus", "1", "dynamicVisible", "0");

        Store.User me = openSearch();
        app.type("main_top_search_Edit", "探店");
        assertEquals("探店", app.text("title_tv"));
        assertEquals("1篇", app.text("number_tv"));
        search();
        assertTrue(app.top() instanceof SearchInformationActivity);
        assertEquals("探店", app.text("main_top_search_Edit"));

        List<String> notes = tab(BJFragment.class);
        assertTrue(notes.toString(), notes.contains("探店三号"));
        assertFalse(notes.contains("周末小记") || notes.contains("探店套餐券") || notes.contains("无关的笔记"));

        app.tap("交易");
        assertEquals(1, current());
        List<String> trades = tab(JYFragment.class);
        assertTrue(trades.toString(), trades.contains("探店套餐券"));
        assertTrue(trades.contains("￥99.00"));
        assertFalse(trades.contains("探店三号"));

        app.tap("话题");
        assertEquals(2, current());
        List<String> topics = tab(HTFragment.class);
        assertTrue(topics.toString(), topics.contains("周末小记"));
        assertFalse(topics.contains("探店三号") || topics.contains("探店套餐券"));

        app.tap("用户");
        assertEquals(3, current());
        List<String> people = tab(FSFragment.class);
        assertTrue(people.toString(), people.contains("探店达人"));
        app.tap("关注");
        assertTrue(tab(FSFragment.class).contains("已关注"));
        assertTrue(AppDriver.server().store.follows(me.id, AppDriver.server().store.userByPhone(authorPhone).id));
    }

    /** Turning the device on the results page rebuilds it with its tabs, which still show the searched word's results. */
    @Test
    public void resultsPageSurvivesRotation() {
        note(AppDriver.register(phone()), "转屏探店", "");
        openSearch();
        app.type("main_top_search_Edit", "转屏探店");
        search();
        assertTrue(app.top() instanceof SearchInformationActivity);
        app.top().recreate();
        assertTrue(app.settle() instanceof SearchInformationActivity);
        assertNotNull(app.find("笔记"));
        assertTrue(tab(BJFragment.class).contains("转屏探店"));
    }

    /** A search goes into the history; a history label (shown cut to six characters) searches the whole text again,
     *  tapping the searched text on the results page brings it back to the box, and the bin clears the history. */
    @Test
    public void historySearchesAgainAndClears() {
        Store.User me = openSearch();
        assertNull(app.find("历史记录"));
        app.type("main_top_search_Edit", "一二三四五六七八");
        search();
        app.back();
        app.tap("close_tv");
        app.tap("main_top_search_Edit");
        assertTrue(app.top() instanceof MainSerchActivity);
        assertNotNull(app.find("历史记录"));

        assertTrue(app.tap("一二三四五六...") instanceof SearchInformationActivity);
        assertEquals("一二三四五六七八", app.text("main_top_search_Edit"));
        assertTrue(app.tap("main_top_search_Edit") instanceof MainSerchActivity);
        assertEquals("一二三四五六七八", app.text("main_top_search_Edit"));
        assertEquals("一二三四五六七八", app.text("title_tv"));

        app.tap("del_iv");
        assertEquals("", app.text("main_top_search_Edit"));
        app.tap("del_history");
        assertNull(app.find("历史记录"));
        assertNull(app.find("labels"));
        assertFalse(AppDriver.server().store.searches.stream().anyMatch(search -> search.userId == me.id));
    }

    /** Recommendations are the texts searched most by everyone; one opens its results, and the refresh icon reloads them. */
    @Test
    public void recommendationsFollowEveryonesSearches() {
        for (int i = 0; i < 2; i++) {
            AppDriver.call(AppDriver.register(phone()), "app/api/searchHistory/insertSearch", "searchContent", "热搜甲");
        }
        openSearch();
        assertNotNull(app.find("推荐搜索"));
        assertNull(app.find("热搜乙"));

        String other = AppDriver.register(phone());
        for (int i = 0; i < 3; i++) {
            AppDriver.call(other, "app/api/searchHistory/insertSearch", "searchContent", "热搜乙");
        }
        app.tap("flushed_iv");
        assertNotNull(app.find("热搜乙"));
        assertTrue(app.tap("热搜甲") instanceof SearchInformationActivity);
        assertEquals("热搜甲", app.text("main_top_search_Edit"));
    }

    /** The search key on an empty box is not stopped; the results page opens with every tab empty and nothing is recorded. */
    @Test
    public void emptySearchShowsEmptyTabs() {
        Store.User me = openSearch();
        search();
        assertTrue(app.top() instanceof SearchInformationActivity);
        assertEquals("", app.text("main_top_search_Edit"));
        assertNotNull(app.find("笔记"));
        assertTrue(tab(BJFragment.class).isEmpty());
        assertTrue(page(BJFragment.class).findViewById(R.id.zwsj_iv).isShown());
        assertFalse(AppDriver.server().store.searches.stream().anyMatch(search -> search.userId == me.id));
    }

    /** Topic search lists the matching topics with their notes' pictures; blank input is ignored; a topic opens its page. */
    @Test
    public void topicSearchListsMatchingTopics() {
        AppDriver.login(phone());
        note(AppDriver.register(phone()), "夜市小吃", "" + topic("美食探店"));
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainTopSerchActivity.class));
        assertNotNull(app.find("#旅行日记"));
        assertNotNull(app.find("#美食探店"));

        app.type("main_top_search_Edit", "探店");
        search();
        assertNull(app.find("#旅行日记"));
        assertNotNull(app.find("#美食探店"));
        assertNotNull(app.find("item_itemimg"));

        app.type("main_top_search_Edit", "  ");
        search();
        assertNull(app.find("#旅行日记"));

        assertTrue(app.tap("#美食探店") instanceof TalkListActivity);
        assertEquals("" + topic("美食探店"), app.top().getIntent().getStringExtra("id"));
        assertEquals("美食探店", app.top().getIntent().getStringExtra("title"));
    }
}
