package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.EventsActivity;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
import com.renmeza.youdu.publish.TalkListActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishNotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** The home area: the 推荐, 关注 and 附近 tabs, the video pager, the campaign and the topic page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Publishes a note through the app's note-creating endpoint; returns its id. A video note plays noteImg. */
    static String note(String token, String title, boolean video, String topic, String address) {
        String media = AppDriver.server().files() + (video ? "clip.mp4" : "pic.png");
        JsonObject reply = AppDriver.call(token, "app/api/appUserNote/insertNote", "type", "1",
                "noteType", video ? "2" : "1", "title", title, "content", title + "的正文", "noteImg", media,
                "videoImg", video ? AppDriver.server().files() + "cover.png" : "", "address", address,
                "topicIds", topic == null ? "" : topicId(topic), "itelUserId", "", "issueStatus", "1",
                "width", "0", "height", "0");
        assertEquals(200, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data").get("noteId").getAsString();
    }

    /** The id of a seeded topic, by title. */
    static String topicId(String title) {
        JsonObject reply = AppDriver.call(null, "app/api/appUserNote/selectApTopicList", "pageNum", "1", "pageSize", "100");
        for (JsonElement row : reply.getAsJsonArray("rows")) {
            if (row.getAsJsonObject().get("topicTitle").getAsString().equals(title)) {
                return row.getAsJsonObject().get("topicId").getAsString();
            }
        }
        throw new AssertionError("no topic " + title);
    }

    static void follow(String token, Store.User whom) {
        AppDriver.call(token, "app/api/userFocus/cancelOrFocus", "focusId", "" + whom.id);
    }

    static boolean shows(AppDriver app, String idOrText) {
        return !app.findAll(idOrText).isEmpty();
    }

    /** Texts of the views with this id that are on the screen. */
    static List<String> texts(AppDriver app, String id) {
        List<String> texts = new ArrayList<>();
        for (View view : app.findAll(id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Taps as a finger would, then lets the screen finish its page slides and animations. */
    static Activity tap(AppDriver app, String idOrText) {
        app.tap(idOrText);
        return app.frames();
    }

    /** The 推荐 tab has one tab per topic, each listing the notes of its topic; a tap on a picture note opens it. */
    @Test
    public void recommendTabListsNotesByTopic() {
        AppDriver app = new AppDriver();
        String author = AppDriver.register("13922000001");
        String trip = note(author, "推荐·海边日出", false, "旅行日记", "");
        note(author, "推荐·街角面馆", false, "美食探店", "");
        AppDriver.login("13922000002");
        app.start();

        assertTrue(shows(app, "推荐·海边日出"));
        assertFalse(shows(app, "推荐·街角面馆"));
        tap(app, "美食探店");
        assertTrue(shows(app, "推荐·街角面馆"));
        assertFalse(shows(app, "推荐·海边日出"));

        tap(app, "旅行日记");
        Activity detail = tap(app, "推荐·海边日出");
        assertTrue(detail instanceof NoteshomepageActivity);
        assertEquals(trip, detail.getIntent().getStringExtra("noteId"));
    }

    /**
     * The 关注 tab shows the notes of followed users only, and suggests users one does not follow yet; its feed
     * is still there after a visit to 附近.
     */
    @Test
    public void followTabShowsOnlyFollowedUsersNotes() {
        AppDriver app = new AppDriver();
        String followed = AppDriver.register("13922000111");
        String stranger = AppDriver.register("13922000112");
        note(followed, "关注·春日野餐", false, "旅行日记", "");
        note(stranger, "关注·雨夜读书", false, "读书笔记", "");
        AppDriver.login("13922000113");
        follow(AppConfig.getAurhorization(), AppDriver.server().store.userByPhone("13922000111"));
        app.start();

        tap(app, "top1Lay");
        assertTrue(shows(app, "关注·春日野餐"));
        assertFalse(shows(app, "关注·雨夜读书"));
        List<String> suggested = texts(app, "nackNameTv");
        assertFalse(suggested.isEmpty());
        assertFalse(suggested.contains("用户0111"));

        tap(app, "top3Lay");
        tap(app, "top1Lay");
        assertTrue(shows(app, "关注·春日野餐"));
    }

    /**
     * Tapping 附近 again opens the city picker; the picked city titles the tab and lists that city's notes. A pull
     * reloads the list, whether it was empty (hidden) or had rows.
     */
    @Test
    public void nearbyTabListsTheNotesOfThePickedCity() {
        AppDriver app = new AppDriver();
        String author = AppDriver.register("13922000021");
        note(author, "附近·外滩夜景", false, null, "上海市黄浦区");
        note(author, "附近·胡同小院", false, null, "北京市东城区");
        AppDriver.login("13922000022");
        app.start();

        tap(app, "top3Lay");
        assertNull(app.dialog());
        tap(app, "top3Lay");
        assertNotNull(app.dialog());
        tap(app, "上海");
        assertNull(app.dialog());
        assertEquals("上海", app.text("top3Tv"));
        assertTrue(shows(app, "附近·外滩夜景"));
        assertFalse(shows(app, "附近·胡同小院"));

        tap(app, "top3Lay");
        tap(app, "洛阳");
        assertFalse(shows(app, "附近·外滩夜景"));
        assertTrue(shows(app, "zwsj_iv"));

        note(author, "附近·龙门石窟", false, null, "河南省洛阳市");
        app.swipe("smartLay", "down");
        assertTrue(shows(app, "附近·龙门石窟"));
        note(author, "附近·白马寺", false, null, "河南省洛阳市");
        app.swipe("smartLay", "down");
        assertTrue(shows(app, "附近·白马寺"));
    }

    /** A video note opens the video pager on that note; pulling past it appends the other videos. */
    @Test
    public void videoPagerOpensOnTheNoteAndAppendsMoreVideos() {
        AppDriver app = new AppDriver();
        String author = AppDriver.register("13922000031");
        note(author, "视频·山间溪流", true, "旅行日记", "");
        note(author, "视频·城市延时", true, "旅行日记", "");
        AppDriver.login("13922000032");
        app.start();

        Activity pager = tap(app, "视频·山间溪流");
        assertTrue(pager instanceof FollowVideoPageActivity);
        assertEquals(List.of("视频·山间溪流"), texts(app, "titleTv"));
        RecyclerView list = (RecyclerView) app.find("followvideoRecyView");
        assertEquals(1, list.getAdapter().getItemCount());

        app.swipe(list, "up");
        assertTrue(list.getAdapter().getItemCount() > 2);
        list.scrollToPosition(1);
        app.frames();
        assertEquals(List.of("视频·城市延时"), texts(app, "titleTv"));
    }

    /** The 推荐 banner opens the seeded campaign; sharing is the first step, a campaign note the second. */
    @Test
    public void bannerOpensTheCampaignAndSharingMovesItsFirstStep() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13922000041");
        String token = AppConfig.getAurhorization();
        note(token, "活动·普通笔记", false, "旅行日记", "");
        app.start();

        Activity events = tap(app, "top_image");
        assertTrue(events instanceof EventsActivity);
        String activityId = events.getIntent().getStringExtra("activityId");
        assertEquals("去分享", app.text("two_img_iv"));
        assertEquals("去发布", app.text("four_img_iv"));

        tap(app, "four_img_iv");
        assertEquals("请先领取推拿福利", ShadowToast.getTextOfLatestToast());
        tap(app, "two_img_iv");
        tap(app, "wx");
        assertEquals("点击领取", app.text("two_img_iv"));
        JsonObject step = AppDriver.call(token, "app/api/partakeInfo/selectPartakeInfo", "activityId", activityId).getAsJsonObject("data");
        assertEquals("2", step.get("shareStatus").getAsString());

        JsonObject reply = AppDriver.call(token, "app/api/appUserNote/insertNote", "type", "1", "noteType", "1",
                "title", "活动·晒好物", "content", "好物", "noteImg", AppDriver.server().files() + "pic.png",
                "address", "", "topicIds", "", "itelUserId", "", "issueStatus", "1", "audio", "",
                "dynamicVisible", "0", "width", "0", "height", "0", "activityId", activityId);
        assertEquals(200, reply.get("code").getAsInt());
        app.back();
        tap(app, "top_image");
        assertEquals("审核中", app.text("four_img_iv"));
    }

    /** A topic label of a feed note opens the topic page, which lists the notes of that topic. */
    @Test
    public void topicLabelOpensTheTopicPage() {
        AppDriver app = new AppDriver();
        String author = AppDriver.register("13922000051");
        note(author, "话题·晨跑", false, "健身打卡", "");
        note(author, "话题·咖啡拉花", false, "美食探店", "");
        note(author, "话题·烘焙面包", false, "美食探店", "");
        AppDriver.login("13922000052");
        follow(AppConfig.getAurhorization(), AppDriver.server().store.userByPhone("13922000051"));
        app.start();
        tap(app, "top1Lay");

        Activity topic = tap(app, "美食探店");
        assertTrue(topic instanceof TalkListActivity);
        assertEquals("美食探店", app.text("titletv"));
        assertTrue(shows(app, "话题·咖啡拉花"));
        assertTrue(shows(app, "话题·烘焙面包"));
        assertFalse(shows(app, "话题·晨跑"));
        Activity publish = tap(app, "cytl_tv");
        assertTrue(publish instanceof PublishNotesActivity);
        assertEquals("true", publish.getIntent().getStringExtra("sendActivity"));
    }

    /** A guest browses 推荐, but 关注 and a tap on a note send them to the login. */
    @Test
    public void guestIsSentToLoginByTheFollowTabAndByNotes() {
        AppDriver app = new AppDriver();
        String author = AppDriver.register("13922000061");
        note(author, "访客·古镇石桥", false, "旅行日记", "");
        note(author, "访客·山顶云海", false, "旅行日记", "");
        app.start();
        app.type("phoneEt", "13922000062");
        app.type("pwdEt", "123456");
        app.tap("cbCheck");
        app.tap("loginGoTv");

        assertTrue(tap(app, "top1Lay") instanceof CodeLoginActivity);
        app.back();
        assertTrue(shows(app, "访客·山顶云海"));
        assertTrue(tap(app, "访客·山顶云海") instanceof CodeLoginActivity);
    }

    /** The like on a grid card follows the server's answer: the first tap likes (count 1), the second takes it back. */
    @Test
    public void likeOnAGridCardTogglesWithTheServer() {
        AppDriver app = new AppDriver();
        String author = AppDriver.register("13922000071");
        note(author, "点赞·旧书摊", false, "读书笔记", "");
        String liked = note(author, "点赞·诗集", false, "读书笔记", "");
        AppDriver.login("13922000072");
        String token = AppConfig.getAurhorization();
        app.start();
        tap(app, "读书笔记");

        tap(app, "likeIimg");
        assertEquals("1", texts(app, "likeTv").get(0));
        JsonObject card = AppDriver.call(token, "app/api/appUserNote/topicNoteList", "topicId", topicId("读书笔记"),
                "type", "1", "pageNum", "1", "pageSize", "10").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(liked, card.get("noteId").getAsString());
        assertEquals("1", card.get("isLiked").getAsString());
        tap(app, "likeIimg");
        assertEquals("0", texts(app, "likeTv").get(0));
    }

    /** On the 关注 tab a like counts at once, and following a suggested user is stored by the server. */
    @Test
    public void followTabLikesAndFollowsUpdateInPlace() {
        AppDriver app = new AppDriver();
        String followed = AppDriver.register("13922000081");
        note(followed, "互动·第一篇", false, "家居好物", "");
        note(followed, "互动·第二篇", false, "家居好物", "");
        AppDriver.register("13922000083");
        Store.User me = AppDriver.login("13922000082");
        follow(AppConfig.getAurhorization(), AppDriver.server().store.userByPhone("13922000081"));
        app.start();
        tap(app, "top1Lay");

        tap(app, "fabulousLay");
        assertEquals("1", texts(app, "fabulousTv").get(0));
        tap(app, "followImg");
        assertEquals(2, AppDriver.server().store.follows.get(me.id).size());
    }

    /** On the video pager, following the author and liking the video update the row; a deleted note closes the pager. */
    @Test
    public void videoPagerFollowsLikesAndClosesOnADeletedNote() {
        AppDriver app = new AppDriver();
        String author = AppDriver.register("13922000091");
        String gone = note(author, "视频·旧视频", true, "穿搭分享", "");
        note(author, "视频·新视频", true, "穿搭分享", "");
        Store.User me = AppDriver.login("13922000092");
        app.start();
        tap(app, "穿搭分享");

        tap(app, "视频·新视频");
        tap(app, "guanzuTv");
        assertEquals("已关注", app.text("guanzuTv"));
        assertTrue(AppDriver.server().store.follows(me.id, AppDriver.server().store.userByPhone("13922000091").id));
        tap(app, "zan_rl");
        assertEquals("1", app.text("zanTv"));
        app.back();

        AppDriver.call(author, "app/api/appUserNote/toVoidNote", "noteId", gone);
        assertTrue(tap(app, "视频·旧视频") instanceof MainActivity);
        assertEquals("该笔记已删除", ShadowToast.getTextOfLatestToast());
    }
}
