package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** A note's detail screen and the comment sheet, reached from the home feed. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private static int users;

    private final AppDriver app = new AppDriver();
    private String authorPhone;
    private String author;
    private Store.User me;

    /** A new author with a published image note, made through the server; returns the note's id. */
    private String note(String title, String images) {
        authorPhone = phone();
        author = AppDriver.register(authorPhone);
        return AppDriver.call(author, "app/api/appUserNote/insertNote", "type", "1", "noteType", "1",
                "title", title, "content", title + "的正文", "noteImg", images, "width", "64", "height", "48",
                "topicIds", "" + AppDriver.server().store.topics.keySet().iterator().next(),
                "issueStatus", "1", "dynamicVisible", "0").getAsJsonObject("data").get("noteId").getAsString();
    }

    private static String phone() {
        return "1386666" + String.format("%04d", ++users);
    }

    /** Logs a new user in, starts the app and opens the note by its title in the home feed. */
    private void open(String title) {
        me = AppDriver.login(phone());
        app.start();
        assertTrue(app.tap(title) instanceof NoteshomepageActivity);
    }

    private static String comment(String token, String noteId, String answerId, String content) {
        return AppDriver.call(token, "app/api/userComment/insertAppUserComment", "noteId", noteId, "answerId", answerId,
                "content", content, "answerUserId", "").getAsJsonObject("data").get("commentId").getAsString();
    }

    /** Types into the comment input and sends. */
    private void send(String text) {
        app.type("et_input_message", text);
        app.tap("tv_send");
    }

    /** The comment row (rl_group) that shows a text. */
    private View row(String text) {
        View view = app.find(text);
        while (view != null && view.getId() != R.id.rl_group) {
            view = (View) view.getParent();
        }
        return view;
    }

    private boolean liked(String type, String id) {
        return AppDriver.server().store.likes.stream().anyMatch(l -> l.userId == me.id && l.type.equals(type) && l.relateId == Long.parseLong(id));
    }

    private boolean collected(String noteId) {
        return AppDriver.server().store.collects.stream().anyMatch(c -> c.userId == me.id && c.noteId == Long.parseLong(noteId));
    }

    private int background(String id) {
        return shadowOf(app.find(id).getBackground()).getCreatedFromResId();
    }

    private ViewPager banner() {
        return (ViewPager) ((ViewGroup) app.find("xbanner")).getChildAt(0);
    }

    /** The note made through the server shows its title, text, images and author. */
    @Test
    public void readsANote() {
        note("读笔记", "http://img.test/a.png,http://img.test/b.png");
        String writer = AppDriver.server().store.userByPhone(authorPhone).nickName;
        open("读笔记");
        assertEquals("读笔记", app.text("titleTv"));
        assertEquals("读笔记的正文", app.text("contentTv"));
        assertEquals(writer, app.text("nickmeTv"));
        assertEquals(2, banner().getAdapter().getCount());
        assertEquals("关注", app.text("guanzuTv"));
        assertEquals(View.VISIBLE, app.find("tsbj_iv").getVisibility());
        assertNotNull(app.find("还没有评论，快来抢沙发吧"));
    }

    /** One's own note offers neither report nor follow. */
    @Test
    public void ownNoteHasNoReportOrFollow() {
        note("自己的", "http://img.test/a.png");
        me = AppDriver.login(authorPhone);
        app.start();
        assertTrue(app.tap("自己的") instanceof NoteshomepageActivity);
        assertEquals("自己的", app.text("titleTv"));
        assertEquals(View.INVISIBLE, app.top().findViewById(R.id.tsbj_iv).getVisibility());
        assertNull(app.find("guanzuTv"));
    }

    /** A note deleted after the feed showed it answers 500: "该笔记已删除" and the screen closes. */
    @Test
    public void aDeletedNoteCloses() {
        String noteId = note("已删除", "http://img.test/a.png");
        me = AppDriver.login(phone());
        app.start();
        AppDriver.call(author, "app/api/appUserNote/toVoidNote", "noteId", noteId);
        assertTrue(app.tap("已删除") instanceof MainActivity);
        assertEquals("该笔记已删除", ShadowToast.getTextOfLatestToast());
    }

    /** Like then unlike: the count and the icon change, and the server holds the like. */
    @Test
    public void likesThenUnlikesANote() {
        String noteId = note("点赞", "http://img.test/a.png");
        open("点赞");
        app.tap("zanImG");
        assertEquals("1", app.text("zanTv"));
        assertEquals(R.mipmap.zan_o_img, background("zanImG"));
        assertTrue(liked("1", noteId));

        app.tap("zanImG");
        assertEquals("0", app.text("zanTv"));
        assertEquals(R.mipmap.xh_xq_pic, background("zanImG"));
        assertFalse(liked("1", noteId));
    }

    /** Collect then uncollect. */
    @Test
    public void collectsThenUncollectsANote() {
        String noteId = note("收藏", "http://img.test/a.png");
        open("收藏");
        app.tap("shoucangImg");
        assertEquals("1", app.text("shoucangTv"));
        assertEquals(R.mipmap.sc_xq_c_pic, background("shoucangImg"));
        assertTrue(collected(noteId));

        app.tap("shoucangImg");
        assertEquals("0", app.text("shoucangTv"));
        assertEquals(R.mipmap.sc_xq_pic, background("shoucangImg"));
        assertFalse(collected(noteId));
    }

    /**
     * Sharing to a friend stops at the missing WeChat; WeChat's answer that the message was
     * sent reaches WXEntryActivity, whose "number" broadcast makes the screen count the share.
     */
    @Test
    public void aShareIsCounted() {
        String noteId = note("分享", "http://img.test/a.png");
        open("分享");
        app.tap("shareImg");
        app.tap("wx");
        assertEquals("请先安装微信!", ShadowToast.getTextOfLatestToast());
        assertNull(app.dialog());

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        assertTrue(app.start(fromWeChat(resp)) instanceof NoteshomepageActivity);
        assertEquals("1", app.text("shareTv"));
        assertEquals(1, AppDriver.server().store.notes.get(Long.parseLong(noteId)).shareNum);
    }

    /** The intent WeChat sends to WXEntryActivity with its answer, signed as the served SDK checks it. */
    private static Intent fromWeChat(SendMessageToWX.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + MyAppliaction.APP_ID;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"));
    }

    /** Comment on the note, reply to the comment, then load the replies beyond the first three. */
    @Test
    public void commentsRepliesAndLoadsMoreReplies() {
        String noteId = note("评论", "http://img.test/a.png");
        open("评论");
        app.tap("inputET");
        send("第一条评论");
        assertNull(app.dialog());
        Store.Comment mine = AppDriver.server().store.comments.values().stream()
                .filter(c -> c.noteId == Long.parseLong(noteId)).findFirst().get();
        assertEquals(me.id, mine.userId);
        assertEquals("第一条评论", app.text("tv_content"));

        for (int i = 1; i <= 3; i++) {
            comment(author, noteId, "" + mine.id, "作者回复" + i);
        }
        app.tap("第一条评论");
        send("我的回复");
        assertNotNull(app.find("作者回复3"));
        assertNull(app.find("我的回复"));
        app.tap("展开全部4条回复");
        assertNotNull(app.find("我的回复"));
        assertNull(app.find("展开全部4条回复"));
    }

    /** Commenting in the home feed's comment sheet: the count in its title and on the feed row follow the comment. */
    @Test
    public void commentsInTheFeedSheet() {
        String noteId = note("卡片评论", "http://img.test/a.png");
        me = AppDriver.login(phone());
        AppDriver.call(AppConfig.getAurhorization(), "app/api/userFocus/cancelOrFocus", "focusId", "" + AppDriver.server().store.userByPhone(authorPhone).id);
        app.start();
        app.tap("top1Lay");
        app.tap("plLay");
        Dialog sheet = app.dialog();
        assertEquals("0条评论", app.text("title_tv"));
        app.tap("rl_comment");
        send("卡片上的评论");
        assertTrue(sheet.isShowing());
        assertEquals("1条评论", ((TextView) sheet.findViewById(R.id.title_tv)).getText().toString());
        app.back();
        assertEquals("1", app.text("plTv"));
        assertTrue(AppDriver.server().store.comments.values().stream().anyMatch(c -> c.noteId == Long.parseLong(noteId) && c.userId == me.id));
    }

    /** Like a comment and a reply: their counts and the server's likes. */
    @Test
    public void likesACommentAndAReply() {
        String noteId = note("赞评论", "http://img.test/a.png");
        String commentId = comment(author, noteId, "0", "值得一赞");
        String replyId = comment(author, noteId, commentId, "回复也赞");
        open("赞评论");
        row("值得一赞").findViewById(R.id.ll_like).performClick();
        app.settle();
        row("回复也赞").findViewById(R.id.ll_like).performClick();
        app.settle();
        assertEquals("1", ((TextView) row("值得一赞").findViewById(R.id.tv_like_count)).getText().toString());
        assertEquals("1", ((TextView) row("回复也赞").findViewById(R.id.tv_like_count)).getText().toString());
        assertTrue(liked("3", commentId));
        assertTrue(liked("3", replyId));
    }

    /** Delete one's own comment after confirming. */
    @Test
    public void deletesOwnComment() {
        String noteId = note("删评论", "http://img.test/a.png");
        me = AppDriver.login(phone());
        String commentId = comment(AppConfig.getAurhorization(), noteId, "0", "说错了");
        app.start();
        app.tap("删评论");
        assertNotNull(app.find("说错了"));
        app.tap("setting_img_iv");
        app.tap("删除");
        assertEquals("是否确定删除此条评论?", app.text("title_tv"));
        app.tap("yesTv");
        assertNull(app.find("说错了"));
        assertFalse(AppDriver.server().store.comments.containsKey(Long.parseLong(commentId)));
    }

    /** The report dialog, from the note and from someone else's comment, needs a text, then closes. */
    @Test
    public void reportDialogOpensAndCloses() {
        String noteId = note("举报", "http://img.test/a.png");
        comment(author, noteId, "0", "不妥的评论");
        open("举报");
        app.tap("tsbj_iv");
        app.tap("tv_confirm");
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        app.type("appeal_ed", "广告");
        app.tap("tv_confirm");
        assertNull(app.dialog());

        app.tap("setting_img_iv");
        app.tap("举报");
        assertNotNull(app.find("appeal_ed"));
        app.tap("tv_cancle");
        assertNull(app.dialog());
    }

    /** The second banner image opens full screen at the second of two. */
    @Test
    public void anImageOpensFullScreenAtTheTappedOne() {
        note("大图", "http://img.test/a.png,http://img.test/b.png");
        open("大图");
        banner().setCurrentItem(1);
        banner().getChildAt(1).performClick();
        assertTrue(app.settle() instanceof BigImgActivity);
        assertEquals("2/2", app.text("big_img_index_tv"));
        assertEquals(1, ((ViewPager) app.find("big_img_vp")).getCurrentItem());
    }
}
