package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeza.youdu.drafts.DraftsActivity;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.publish.DynamicRange.DynamicRangeActivity;
import com.renmeza.youdu.publish.PublishActivity;
import com.renmeza.youdu.publish.PublishDynamicMainFragment;
import com.renmeza.youdu.publish.TalkListActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishDynamicActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishDynamicVideoActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishNotesActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishNotesImgWenActivity;
import com.renmeza.youdu.publish.pageSelete.SeleteTopicActivity;
import com.renmeza.youdu.publish.pageSelete.SeleteUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /** PublishDynamicMainFragment has no screen in the app; this one hosts it as the app's own screens host fragments. */
    public static class DynamicHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PublishDynamicMainFragment()).commitNow();
        }
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Store.Topic topic(String title) {
        for (Store.Topic topic : AppDriver.server().store.topics.values()) {
            if (topic.title.equals(title)) {
                return topic;
            }
        }
        throw new AssertionError("no topic " + title);
    }

    /** The user's notes the server holds (drafts too), oldest first. */
    static List<Store.Note> notesOf(Store.User user) {
        List<Store.Note> list = new ArrayList<>();
        for (Store.Note note : AppDriver.server().store.notes.values()) {
            if (note.userId == user.id && !note.deleted) {
                list.add(note);
            }
        }
        return list;
    }

    static Store.Note only(Store.User user) {
        List<Store.Note> notes = notesOf(user);
        assertEquals(1, notes.size());
        return notes.get(0);
    }

    /** An image file on the stand-in, as an earlier upload left it. */
    static String image(String name) {
        try {
            return AppDriver.server().save("upload/" + name + ".png", AppDriver.png(64, 48, 0xFF3C78DC));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A note of the logged-in user made through the server, as the app sends it; returns its id. */
    static String note(String... params) {
        return AppDriver.call(AppConfig.getAurhorization(), "app/api/appUserNote/insertNote", params)
                .getAsJsonObject("data").get("noteId").getAsString();
    }

    static int strip(AppDriver app, String id) {
        return ((RecyclerView) app.find(id)).getAdapter().getItemCount();
    }

    /** Whether a guest sees the note in the public lists (the nearby list for any city). */
    static boolean inFeed(String title) {
        return AppDriver.call(null, "app/api/appUserNote/cityNoteList", "addressCity", "", "pageNum", "1", "pageSize", "50")
                .toString().contains(title);
    }

    /** The app's start, a topic's page (reached from the feeds), then its 发布: the note form with the rules shown once. */
    static void noteForm(AppDriver app) {
        app.start();
        Store.Topic topic = topic("旅行日记");
        app.start(intent(TalkListActivity.class).putExtra("title", topic.title).putExtra("id", "" + topic.id));
        assertTrue(app.tap("cytl_tv") instanceof PublishNotesActivity);
        assertTrue(app.text("appeal_ed").startsWith("1有违法法律法规"));
        app.tap("我知道了");
        assertNull(app.dialog());
    }

    /** The note form's 图片 choice, answered with n images. */
    static void pickImages(AppDriver app, int n) {
        SettingsTest.pickerPause();
        app.tap("choose_iv");
        app.tap("wx");
        app.pick(n, false);
    }

    /** 发布 on a topic page opens the note form; two picked images are uploaded and the note is published. */
    @Test
    public void noteWithTwoPickedImagesIsPublished() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000001");
        noteForm(app);
        pickImages(app, 2);
        assertEquals(3, strip(app, "imgRcyView"));
        app.type("inputTitle", "周末去爬山");
        app.type("contentEt", "山顶的风景");
        assertEquals("5/15", app.text("titlenumTv"));
        app.tap("fabuTv");
        app.until(() -> app.top() instanceof TalkListActivity);
        assertEquals("发布成功", toast());

        Store.Note note = only(me);
        assertEquals("周末去爬山", note.title);
        assertEquals("山顶的风景", note.content);
        assertEquals("1", note.issueStatus);
        assertEquals("1", note.noteType);
        String[] images = note.noteImg.split(",");
        assertEquals(2, images.length);
        for (String url : images) {
            assertTrue(AppDriver.server().store.files.containsKey(url.substring(AppDriver.server().files().length())));
        }
        assertEquals(64, note.width);
        assertEquals(48, note.height);
        assertTrue(inFeed("周末去爬山"));
    }

    /** The publisher's checks: without media, then without a title, 发布 shows its toast and sends nothing. */
    @Test
    public void noteWithoutMediaOrTitleIsRefused() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000002");
        noteForm(app);
        app.type("inputTitle", "只有标题");
        app.tap("fabuTv");
        assertEquals("请上传图片或者视频", toast());

        pickImages(app, 1);
        app.type("inputTitle", "  ");
        app.tap("fabuTv");
        assertEquals("为您的笔记填写诱人的标题吧~", toast());
        assertTrue(app.settle() instanceof PublishNotesActivity);
        assertTrue(notesOf(me).isEmpty());
    }

    /** The tabbed publisher, opened for a topic, keeps that topic and publishes an image note the topic page lists. */
    @Test
    public void tabbedPublisherPublishesUnderItsTopic() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000003");
        app.start();
        Store.Topic topic = topic("读书笔记");
        app.start(intent(PublishActivity.class).putExtra("title", topic.title).putExtra("id", "" + topic.id));
        assertEquals("读书笔记", app.text("TOP_END"));
        assertTrue(app.tap("hint") instanceof PublishActivity);

        app.tap("exo_shutter");
        assertEquals("请添加图片", toast());
        SettingsTest.pickFrom(app, "itemImg1", 2);
        app.until(() -> strip(app, "image_view_state_rotate") == 3);
        app.type("img_voide", "读完一本书");
        app.tap("exo_shutter");
        app.until(() -> app.top() instanceof MainActivity);
        assertEquals("发布成功", toast());

        Store.Note note = only(me);
        assertEquals("" + topic.id, note.topicIds);
        assertEquals(2, note.noteImg.split(",").length);
        app.start(intent(TalkListActivity.class).putExtra("title", topic.title).putExtra("id", "" + topic.id));
        assertNotNull(app.find("读完一本书"));
    }

    /** Closing a filled tabbed publisher offers 保存编辑 / 直接退出 / 取消; 保存编辑 saves a draft. */
    @Test
    public void closingAFilledTabbedPublisherOffersToSave() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000004");
        app.start();
        app.start(intent(PublishActivity.class));
        assertTrue(app.tap("async") instanceof MainActivity);

        app.start(intent(PublishActivity.class));
        app.type("img_voide", "写了一半");
        app.tap("async");
        app.tap("取消");
        assertTrue(app.top() instanceof PublishActivity);
        app.tap("async");
        app.tap("保存编辑");
        app.until(() -> app.top() instanceof MainActivity);
        Store.Note note = only(me);
        assertEquals("写了一半", note.title);
        assertEquals("2", note.issueStatus);
    }

    /** The dynamic publisher checks its form, then publishes two images for the range picked (粉丝可见). */
    @Test
    public void dynamicPublisherPublishesForItsRange() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000005");
        app.start();
        app.start(intent(DynamicHost.class));
        app.tap("cunTv");
        assertEquals("不需要保存", toast());
        app.tap("fabuTv");
        assertEquals("请添加图片", toast());
        SettingsTest.pickFrom(app, "itemImg1", 2);
        app.until(() -> strip(app, "imgRcyView") == 3);
        app.tap("fabuTv");
        assertEquals("分享您的动态~", toast());

        app.type("contentEt", "今天的动态");
        assertTrue(app.tap("qunaxianTv") instanceof DynamicRangeActivity);
        assertTrue(app.tap("粉丝可见") instanceof DynamicHost);
        assertEquals("粉丝可见", app.text("qunaxianTv"));
        app.tap("fabuTv");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("发布成功", toast());

        Store.Note note = only(me);
        assertEquals("2", note.type);
        assertEquals("今天的动态", note.content);
        assertEquals("1", note.dynamicVisible);
        assertEquals(2, note.noteImg.split(",").length);
    }

    /** Topics need one and take six at most; the friend picker lists mutual follows; both reach the note. */
    @Test
    public void topicsAndMentionsReachTheNote() {
        AppDriver app = new AppDriver();
        String friendToken = AppDriver.register("13620000016");
        Store.User friend = AppDriver.server().store.userByPhone("13620000016");
        Store.User me = AppDriver.login("13620000006");
        AppDriver.call(AppConfig.getAurhorization(), "app/api/userFocus/cancelOrFocus", "focusId", "" + friend.id);
        AppDriver.call(friendToken, "app/api/userFocus/cancelOrFocus", "focusId", "" + me.id);
        Store.Topic seventh = new Store.Topic();
        seventh.id = AppDriver.server().store.nextId();
        seventh.title = "摄影作品";
        AppDriver.server().store.topics.put(seventh.id, seventh);
        try {
            app.start();
            app.start(intent(PublishActivity.class));
            assertTrue(app.tap("hint") instanceof SeleteTopicActivity);
            app.tap("okLay");
            assertEquals("请选择话题", toast());
            String[] six = {"旅行日记", "美食探店", "穿搭分享", "家居好物", "读书笔记", "健身打卡"};
            for (String title : six) {
                app.tap(title);
            }
            app.tap("摄影作品");
            assertEquals("最多可以选择6个话题", toast());
            assertTrue(app.tap("okLay") instanceof PublishActivity);
            assertEquals(String.join(",", six), app.text("TOP_END"));

            assertTrue(app.tap("wrapper_states") instanceof SeleteUserActivity);
            app.tap(friend.nickName);
            app.tap("okLay");
            assertEquals(friend.nickName, app.text("wvPopwin"));

            SettingsTest.pickFrom(app, "itemImg1", 1);
            app.until(() -> strip(app, "image_view_state_rotate") == 2);
            app.type("img_voide", "六个话题");
            app.tap("exo_shutter");
            app.until(() -> app.top() instanceof MainActivity);
            Store.Note note = only(me);
            List<String> ids = new ArrayList<>();
            for (String title : six) {
                ids.add("" + topic(title).id);
            }
            assertEquals(String.join(",", ids), note.topicIds);
            assertEquals("" + friend.id, note.itelUserId);
        } finally {
            AppDriver.server().store.topics.remove(seventh.id);
        }
    }

    /** A topic picked before a pull to refresh stays picked, so a second tap unpicks it. */
    @Test
    public void pickedTopicStaysPickedAfterRefresh() {
        AppDriver app = new AppDriver();
        AppDriver.login("13620000017");
        app.start();
        app.start(intent(PublishActivity.class));
        assertTrue(app.tap("hint") instanceof SeleteTopicActivity);
        app.tap("旅行日记");
        app.swipe("topicRecyler", "down");
        app.tap("旅行日记");
        app.tap("美食探店");
        assertTrue(app.tap("okLay") instanceof PublishActivity);
        assertEquals("美食探店", app.text("TOP_END"));
    }

    /** 存草稿 asks first, then saves the form as a draft that Settings ▸ 草稿箱 lists (and reopens in the same form) and the feeds do not. */
    @Test
    public void draftIsSavedAndListedInDrafts() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000007");
        noteForm(app);
        app.tap("cunTv");
        assertNull(app.dialog());
        app.type("inputTitle", "还没写完");
        app.tap("cunTv");
        assertEquals("确认保存笔记至草稿箱吗?", app.text("title_tv"));
        app.tap("保存");
        app.until(() -> app.top() instanceof TalkListActivity);
        assertEquals("已存入草稿箱", toast());
        Store.Note note = only(me);
        assertEquals("2", note.issueStatus);
        assertFalse(inFeed("还没写完"));

        app.back();
        app.tap("send_my_iv");
        app.tap("setting_iv");
        assertTrue(app.tap("草稿箱") instanceof DraftsActivity);
        assertTrue(app.tap("还没写完") instanceof PublishNotesActivity);
        assertEquals("还没写完", app.text("inputTitle"));
    }

    /** Drafts deletes a draft after asking, and reopens another in its editor, which publishes it. */
    @Test
    public void draftsDeleteAndReopenToPublish() {
        AppDriver app = new AppDriver();
        Store.User me = SettingsTest.settings(app, "13620000008");
        note("title", "草稿一", "content", "图文草稿", "noteImg", image("d1") + "," + image("d2"), "issueStatus", "2");
        note("title", "草稿二", "content", "另一篇", "issueStatus", "2");
        app.tap("草稿箱");
        assertNotNull(app.find("草稿一"));

        app.tap("deleteImg");
        assertEquals("是否确定删除该笔记?", app.text("title_tv"));
        app.tap("确定");
        assertNull(app.find("草稿二"));
        assertEquals("草稿一", only(me).title);

        assertTrue(app.tap("草稿一") instanceof PublishNotesImgWenActivity);
        assertEquals("图文草稿", app.text("contentEt"));
        assertEquals(3, strip(app, "imgRcyView"));
        app.tap("fabuTv");
        app.until(() -> app.top() instanceof DraftsActivity);
        assertNotNull(app.find("zwsj_iv"));
        assertEquals("1", only(me).issueStatus);
        assertTrue(inFeed("草稿一"));
    }

    /** A dynamic draft reopens with its range; saving keeps it one draft, publishing publishes it. */
    @Test
    public void dynamicDraftReopensSavesAndPublishes() {
        AppDriver app = new AppDriver();
        Store.User me = SettingsTest.settings(app, "13620000009");
        note("type", "2", "content", "动态草稿", "noteImg", image("d3"), "dynamicVisible", "2", "issueStatus", "2");
        app.tap("草稿箱");
        assertTrue(app.tap("动态草稿") instanceof PublishDynamicActivity);
        assertEquals("互相关注可见", app.text("qunaxianTv"));
        app.type("contentEt", "改过的动态");
        app.tap("cunTv");
        assertTrue(app.top() instanceof DraftsActivity);
        Store.Note note = only(me);
        assertEquals("改过的动态", note.content);
        assertEquals("2", note.issueStatus);

        app.tap("改过的动态");
        app.tap("fabuTv");
        assertTrue(app.top() instanceof DraftsActivity);
        assertNotNull(app.find("zwsj_iv"));
        note = only(me);
        assertEquals("1", note.issueStatus);
        assertEquals("2", note.dynamicVisible);
    }

    /** A video dynamic draft saved without its video reopens from Drafts; 发布 asks for the video and leaves it a draft. */
    @Test
    public void videoDynamicDraftWithoutVideoIsNotPublished() {
        AppDriver app = new AppDriver();
        Store.User me = SettingsTest.settings(app, "13620000013");
        note("type", "2", "noteType", "2", "content", "没有视频的动态", "issueStatus", "2");
        app.tap("草稿箱");
        assertTrue(app.tap("没有视频的动态") instanceof PublishDynamicVideoActivity);
        app.tap("fabuTv");
        assertEquals("请添加视频", toast());
        assertTrue(app.top() instanceof PublishDynamicVideoActivity);
        assertEquals("2", only(me).issueStatus);
    }

    /** Opens an own note's page as the own profile's notes tab does (with "main"), then its "…" menu. */
    static void ownerMenu(AppDriver app, String noteId) {
        app.start();
        app.start(intent(NoteshomepageActivity.class).putExtra("noteId", noteId).putExtra("main", "true"));
        app.tap("rl_dian");
    }

    /** 编辑 in the owner's menu opens the editor without 存草稿; the change is saved into the note. */
    @Test
    public void ownNoteIsEditedFromItsMenu() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000010");
        String id = note("title", "原来的标题", "content", "正文", "noteImg", image("e1"), "issueStatus", "1");
        ownerMenu(app, id);
        assertTrue(app.tap("编辑") instanceof PublishNotesImgWenActivity);
        assertNull(app.find("cunTv"));
        assertEquals("原来的标题", app.text("inputTitle"));
        app.type("inputTitle", "新的标题");
        app.tap("fabuTv");
        app.until(() -> app.top() instanceof MainActivity);
        assertEquals("保存成功", toast());
        assertEquals("新的标题", only(me).title);
        assertEquals("正文", only(me).content);
    }

    /** Editing an own note on a Wi-Fi-only device (no mobile network at all): 编辑 then 发布 saves the change. */
    @Test
    public void ownNoteIsEditedOnAWifiOnlyDevice() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000014");
        String id = note("title", "平板上的笔记", "noteImg", image("w1"), "issueStatus", "1");
        ownerMenu(app, id);
        assertTrue(app.tap("编辑") instanceof PublishNotesImgWenActivity);
        app.type("inputTitle", "平板上改过");
        app.tap("fabuTv");
        app.until(() -> app.top() instanceof MainActivity);
        assertEquals("平板上改过", only(me).title);
    }

    /** 删除 in the owner's menu asks; 取消 keeps the note, 确定 deletes it and closes the page. */
    @Test
    public void ownNoteIsDeletedFromItsMenu() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000011");
        String id = note("title", "要删的笔记", "noteImg", image("x1"), "issueStatus", "1");
        ownerMenu(app, id);
        app.tap("删除");
        assertEquals("是否要删除该笔记？", app.text("title_tv"));
        app.tap("取消");
        assertEquals(1, notesOf(me).size());
        app.tap("rl_dian");
        app.tap("删除");
        assertTrue(app.tap("确定") instanceof MainActivity);
        assertTrue(notesOf(me).isEmpty());
        assertFalse(inFeed("要删的笔记"));
    }

    /** The owner's menu flips the note between 全部可见 and 仅自己可见; others see it only while it is open to all. */
    @Test
    public void ownNoteVisibilityFlips() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13620000012");
        String id = note("title", "可见的笔记", "noteImg", image("v1"), "issueStatus", "1");
        ownerMenu(app, id);
        assertEquals("全部可见", app.text("qx_tv"));
        app.tap("qx_linear");
        assertEquals("是否将笔记权限设置仅自己可见？", app.text("title_tv"));
        app.tap("确定");
        assertEquals("3", only(me).dynamicVisible);
        assertFalse(inFeed("可见的笔记"));

        app.tap("rl_dian");
        assertEquals("仅自己可见", app.text("qx_tv"));
        app.tap("qx_linear");
        assertEquals("是否将笔记权限设置全部可见？", app.text("title_tv"));
        app.tap("确定");
        assertEquals("0", only(me).dynamicVisible);
        assertTrue(inFeed("可见的笔记"));
    }
}
