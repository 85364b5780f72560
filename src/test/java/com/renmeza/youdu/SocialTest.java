/*
 * Robolectric tests of follows, profiles and likes, run through AppDriver against the server's
 * Store. Each test registers or logs in its own phone numbers and sets up relations either through
 * server calls (MessageTest.follow, note, comment) or by editing the Store directly. It then
 * starts the app and walks from the own profile (send_my_iv) to the lists and to other profiles.
 * row, tapIn and MessageTest.texts find list rows by the texts they show, while background and
 * listTotal read back the follow button's picture and the server's counts. The static store is
 * shared by every test, so the one direct edit to the follow lists is undone afterwards.
 */
package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.SettingActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followtop.FollowOrFansListActivity;
import com.renmeza.youdu.main.fragmentHome.followtop.MoreRecommendActivity;
import com.renmeza.youdu.main.zanheshoucang.WonPraiseAndCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * This is the same Store the server answers from, so edits made here show up in the app's next
     * requests.
     */
    private static final Store store = AppDriver.server().store;

    /** The row of a shown list that holds the text. */
    static View row(AppDriver app, String list, String text) {
        // Walks only the list's direct children and matches a row by any text in its subtree; the
        // first match wins, and no match throws.
        ViewGroup group = (ViewGroup) app.find(list);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (MessageTest.texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError(list + " shows no " + text);
    }

    /** Taps the view of that id in the row of the list that holds the text. */
    static Activity tapIn(AppDriver app, String list, String text, int id) {
        // The id is looked up inside the matching row, so the same control in other rows isn't
        // hit; settle then lets the click's screens and requests finish and returns the top
        // screen.
        row(app, list, text).findViewById(id).performClick();
        return app.settle();
    }

    /** The picture resource a view shows as its background. */
    static int background(AppDriver app, String id) {
        // The tests compare this with R.mipmap ids: wgz_pic before following and ygz_pic after.
        return shadowOf(app.find(id).getBackground()).getCreatedFromResId();
    }

    /** How many users the token's user follows (type "1") or has as fans ("2"), as the server lists them. */
    static String listTotal(String token, String type) {
        // Concatenating with "" turns the JSON total into text, e.g. a total of 1 gives "1".
        return "" + AppDriver.call(token, "app/api/userFocus/focusOrFansList", "type", type, "pageNum", "1", "pageSize", "10").get("total");
    }

    /** From my fans list to a fan's profile, follow them and unfollow them again; the counts follow. */
    @Test
    public void followThenUnfollowFromTheirProfile() {
        AppDriver app = new AppDriver();
        String fanToken = AppDriver.register("13900007101");
        Store.User fan = store.userByPhone("13900007101");
        Store.User me = AppDriver.login("13900007102");
        // The fan follows me before the app starts, so my profile loads with 0 follows and 1 fan.
        MessageTest.follow(fanToken, me);
        app.start();
        assertTrue(app.tap("send_my_iv") instanceof PeopleMainPageOtherActivity);
        assertEquals("0", app.text("guanzhuTv"));
        assertEquals("1", app.text("fensiTv"));
        assertTrue(app.tap("fanseLay") instanceof FollowOrFansListActivity);

        assertTrue(app.tap(fan.nickName) instanceof PeopleMainPageOtherActivity);
        assertEquals(fan.nickName, app.text("nickmeTv"));
        // On the fan's profile, fensiTv counts the fan's own followers, of whom there are none
        // yet.
        assertEquals("0", app.text("fensiTv"));
        assertEquals(R.mipmap.wgz_pic, background(app, "guanzhuImgTv"));
        app.tap("guanzhuImgTv");
        assertEquals(R.mipmap.ygz_pic, background(app, "guanzhuImgTv"));
        assertTrue(store.follows(me.id, fan.id));
        // The fan's fans list, as the server reports it, now holds me.
        assertEquals("1", listTotal(fanToken, "2"));
        app.back();
        app.back();
        // Two backs reach my profile again, and its follow count shows the change, so the profile
        // reloads its counts when it comes back.
        assertEquals("1", app.text("guanzhuTv"));

        app.tap("fanseLay");
        app.tap(fan.nickName);
        assertEquals("1", app.text("fensiTv"));
        assertEquals(R.mipmap.ygz_pic, background(app, "guanzhuImgTv"));
        // The second visit starts in the followed state; tapping again unfollows, and both the
        // picture and the server's count go back.
        app.tap("guanzhuImgTv");
        assertEquals(R.mipmap.wgz_pic, background(app, "guanzhuImgTv"));
        assertFalse(store.follows(me.id, fan.id));
        assertEquals("0", listTotal(fanToken, "2"));
        app.back();
        app.back();
        assertEquals("0", app.text("guanzhuTv"));
    }

    /** 关注 ▸ 更多 lists the users I don't follow; one followed there is left out when the list comes again. */
    @Test
    public void recommendedUsersLeaveOutTheFollowed() {
        AppDriver app = new AppDriver();
        AppDriver.register("13900007201");
        AppDriver.register("13900007202");
        Store.User first = store.userByPhone("13900007201");
        Store.User second = store.userByPhone("13900007202");
        Store.User me = AppDriver.login("13900007203");
        List<Long> others = new ArrayList<>();
        // Makes me follow every user in the Store except first and second, so the recommendation
        // list can only hold those two; the edit is made under the store's lock.
        synchronized (store) {
            for (Long id : store.users.keySet()) {
                if (id != me.id && id != first.id && id != second.id) {
                    others.add(id);
                }
            }
            // put replaces any follow list that me already had.
            store.follows.put(me.id, others);
        }
        try {
            app.start();
            app.tap("top1Lay");
            assertTrue(app.tap("moreTv") instanceof MoreRecommendActivity);
            List<String> shown = MessageTest.texts(app.find("moreRecyView"));
            assertTrue(shown.contains(first.nickName) && shown.contains(second.nickName));
            // Exactly two rows, one for each user not followed.
            assertEquals(2, ((ViewGroup) app.find("moreRecyView")).getChildCount());

            tapIn(app, "moreRecyView", first.nickName, R.id.gunazhuTv);
            // The tapped row's button turns to 已关注 without the list being reopened.
            assertEquals("已关注", ((TextView) row(app, "moreRecyView", first.nickName).findViewById(R.id.gunazhuTv)).getText().toString());
            assertTrue(store.follows(me.id, first.id));

            app.back();
            // Reopening the list asks the server again, and it now leaves first out.
            app.tap("moreTv");
            shown = MessageTest.texts(app.find("moreRecyView"));
            assertFalse(shown.contains(first.nickName));
            assertTrue(shown.contains(second.nickName));
        } finally {
            synchronized (store) {
                // Removing my follow list keeps the direct edit from reaching later tests that
                // share this store.
                store.follows.remove(me.id);
            }
        }
    }

    /**
     * My follows (one-way 已关注, mutual 互相关注; unfollowing asks first and drops the row) and my fans
     * (关注 back turns the row to 互相关注); the profile's counters follow.
     */
    @Test
    public void myFollowingAndMyFollowers() {
        AppDriver app = new AppDriver();
        String oneWayToken = AppDriver.register("13900007301");
        String mutualToken = AppDriver.register("13900007302");
        String fanToken = AppDriver.register("13900007303");
        Store.User oneWay = store.userByPhone("13900007301");
        Store.User mutual = store.userByPhone("13900007302");
        Store.User fan = store.userByPhone("13900007303");
        Store.User me = AppDriver.login("13900007304");
        String myToken = AppConfig.getAurhorization();
        MessageTest.follow(myToken, oneWay);
        MessageTest.follow(myToken, mutual);
        MessageTest.follow(mutualToken, me);
        MessageTest.follow(fanToken, me);
        app.start();
        app.tap("send_my_iv");
        assertEquals("2", app.text("guanzhuTv"));
        assertEquals("2", app.text("fensiTv"));

        app.tap("guanzhuLay");
        assertEquals("我的关注", app.text("titleTv"));
        assertTrue(MessageTest.texts(row(app, "moreRecyView", oneWay.nickName)).contains("已关注"));
        assertTrue(MessageTest.texts(row(app, "moreRecyView", mutual.nickName)).contains("互相关注"));
        // Unfollowing asks first: 取消 keeps the follow, while 确定 drops it and removes the row at
        // once.
        tapIn(app, "moreRecyView", oneWay.nickName, R.id.gunazhuTv);
        assertEquals("是否确定取消关注?", app.text("title_tv"));
        app.tap("取消");
        assertTrue(store.follows(me.id, oneWay.id));
        tapIn(app, "moreRecyView", oneWay.nickName, R.id.gunazhuTv);
        app.tap("确定");
        assertFalse(store.follows(me.id, oneWay.id));
        assertFalse(MessageTest.texts(app.find("moreRecyView")).contains(oneWay.nickName));
        assertTrue(MessageTest.texts(app.find("moreRecyView")).contains(mutual.nickName));
        app.back();
        // Back on the profile, the follow count drops to 1.
        assertEquals("1", app.text("guanzhuTv"));

        app.tap("fanseLay");
        assertEquals("我的粉丝", app.text("titleTv"));
        assertTrue(MessageTest.texts(row(app, "moreRecyView", mutual.nickName)).contains("互相关注"));
        assertTrue(MessageTest.texts(row(app, "moreRecyView", fan.nickName)).contains("关注"));
        tapIn(app, "moreRecyView", fan.nickName, R.id.gunazhuTv);
        assertTrue(MessageTest.texts(row(app, "moreRecyView", fan.nickName)).contains("互相关注"));
        assertTrue(store.follows(me.id, fan.id));
        app.back();
        // Following the fan back brings my follows to 2, mutual and fan.
        assertEquals("2", app.text("guanzhuTv"));
    }

    /** A certified user's profile shows their position, their notes under 笔记 and their listings under 交易; no owner controls. */
    @Test
    public void otherProfileShowsNotesAndTradeTabs() {
        AppDriver app = new AppDriver();
        String sellerToken = AppDriver.register("13900007401");
        Store.User seller = store.userByPhone("13900007401");
        // The position is set directly on the Store's user, so the profile has to get it from the
        // server.
        seller.position = "花艺师";
        MessageTest.note(sellerToken, "插花笔记", "");
        // A listing priced at 99, which shows later as ￥99.00 under 交易.
        AppDriver.call(sellerToken, "deal/api/deals/insertUserHairclothDealDetail", "type", "1", "noteType", "1",
                "title", "手作花束", "content", "手作花束", "noteImg", AppDriver.server().files() + "x.png", "money", "99",
                "labelName", "鲜花");
        Store.User me = AppDriver.login("13900007402");
        // The seller follows me, which puts them in my fans list, the path used below to reach
        // their profile.
        MessageTest.follow(sellerToken, me);
        app.start();
        app.tap("send_my_iv");
        app.tap("fanseLay");
        app.tap(seller.nickName);

        assertEquals(seller.nickName, app.text("nickmeTv"));
        assertEquals("花艺师", app.text("rzbz_tv"));
        // Another user's profile lacks the background and settings controls, shows the message
        // button and has a tab bar that takes up space.
        assertNull(app.find("imgBigBg"));
        assertNull(app.find("setting_iv"));
        assertNotNull(app.find("ImMessageImg"));
        assertTrue(app.find("tab_layout_find").getHeight() > 0);
        assertEquals("插花笔记", app.text("showTv"));
        // Tapping their fans counter leaves the profile on top instead of opening a list.
        assertTrue(app.tap("fanseLay") instanceof PeopleMainPageOtherActivity);

        app.tap("交易");
        assertEquals("手作花束", app.text("title_tv"));
        assertEquals("￥99.00", app.text("money_tv"));
        app.tap("笔记");
        assertTrue(app.tap("插花笔记") instanceof NoteshomepageActivity);
    }

    /** My own profile has one 笔记 tab, no follow button, and the background change uploads the picture and stores it. */
    @Test
    public void ownProfileBackgroundChangeIsUploadedAndStored() throws InterruptedException {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13900007501");
        String pending = MessageTest.note(AppConfig.getAurhorization(), "审核中的笔记", "");
        // auditStatus "1" is set directly on the Store's note; tapping such a note keeps the
        // profile open and shows the audit toast.
        store.notes.get(Long.parseLong(pending)).auditStatus = "1";
        app.start();
        app.tap("send_my_iv");
        assertNull(app.find("guanzhuImgTv"));
        // A height of 0 means the tab bar takes no room on my own profile, which has only 笔记.
        assertEquals(0, app.find("tab_layout_find").getHeight());
        assertNotNull(app.find("setting_iv"));
        assertTrue(app.tap("审核中的笔记") instanceof PeopleMainPageOtherActivity);
        assertEquals("笔记审核中,请稍后", ShadowToast.getTextOfLatestToast());

        app.tap("更换背景");
        app.pick(1, false);
        // Waits until the server holds a new background address.
        app.until(() -> !me.backgroundImg.isEmpty());
        // The expected folder is OssManager.prefix, then background/, then today's date as
        // yyyy-MM-dd, so the check assumes the upload and the test fall on the same day.
        String folder = OssManager.prefix + "background/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/";
        assertTrue(me.backgroundImg, me.backgroundImg.startsWith(folder) && me.backgroundImg.endsWith(".png"));
        byte[] stored = store.files.get(me.backgroundImg.substring(AppDriver.server().files().length()));
        // In the PNG signature the byte at index 1 is the letter P, so the stored bytes begin as a
        // PNG file does.
        assertEquals('P', stored[1]);

        String before = me.backgroundImg;
        Thread.sleep(800); // the picker opens at most once in 800 ms
        app.tap("更换背景");
        // The picked item's path has no file behind it, so the upload fails and the background
        // address has to stay as it was.
        LocalMedia gone = new LocalMedia();
        gone.setPath("/no/such/picture.png");
        app.answer(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(gone))));
        // The audit toast was the first one, so a count of 2 means the failure toast has been
        // shown.
        app.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("修改背景图片失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, me.backgroundImg);
    }

    /** 获赞与收藏 (own profile) lists others' likes and collections of my note; 赞过与收藏 (settings) what I liked and collected. */
    @Test
    public void likesAndCollectionsListShowWhatWasLikedAndCollected() {
        AppDriver app = new AppDriver();
        String otherToken = AppDriver.register("13900007601");
        Store.User other = store.userByPhone("13900007601");
        String theirs = MessageTest.note(otherToken, "别人的笔记", "");
        Store.User me = AppDriver.login("13900007602");
        String myToken = AppConfig.getAurhorization();
        String mine = MessageTest.note(myToken, "我的笔记", "");
        AppDriver.call(otherToken, "app/api/userLiked/cancelOrLiked", "type", "1", "relateId", mine);
        AppDriver.call(otherToken, "app/api/userCollect/cancelOrCollect", "type", "1", "collectId", mine);
        AppDriver.call(myToken, "app/api/userLiked/cancelOrLiked", "type", "1", "relateId", theirs);
        AppDriver.call(myToken, "app/api/userCollect/cancelOrCollect", "type", "1", "collectId", theirs);
        long comment = MessageTest.comment(otherToken, theirs, "好看");
        AppDriver.call(myToken, "app/api/userLiked/cancelOrLiked", "type", "3", "relateId", "" + comment);
        app.start();
        app.tap("send_my_iv");
        // 2 counts the one like and the one collection that my note received.
        assertEquals("2", app.text("zanNumTv"));

        assertTrue(app.tap("zanLlay") instanceof WonPraiseAndCollectionActivity);
        assertEquals("获赞与收藏", app.text("titletv"));
        assertEquals("获赞", app.text("leftTv"));
        // The first two texts of the list are who acted and then what they acted on, shown as 笔记:
        // plus the note's title.
        assertEquals(List.of(other.nickName, "笔记:我的笔记"), MessageTest.texts(app.find("rezanRecyview")).subList(0, 2));
        app.tap("rightLay");
        assertEquals(List.of(other.nickName, "笔记:我的笔记"), MessageTest.texts(app.find("coloeRecyview")).subList(0, 2));
        // The head picture in a row opens that user's profile.
        assertTrue(tapIn(app, "coloeRecyview", other.nickName, R.id.headImg) instanceof PeopleMainPageOtherActivity);
        assertEquals(other.nickName, app.text("nickmeTv"));
        app.back();
        app.back();

        assertTrue(app.tap("setting_iv") instanceof SettingActivity);
        app.tap("赞过与收藏");
        assertEquals("赞过", app.text("leftTv"));
        // The first row of 赞过 is the liked comment, shown as 评论: plus its text next to the
        // commenter's name; the liked note appears further down.
        assertEquals(List.of(other.nickName, "评论:好看"), MessageTest.texts(app.find("rezanRecyview")).subList(0, 2));
        assertTrue(MessageTest.texts(app.find("rezanRecyview")).contains("笔记:别人的笔记"));
        app.tap("rightLay");
        // A collected note's row opens that note.
        row(app, "coloeRecyview", "笔记:别人的笔记").performClick();
        assertTrue(app.settle() instanceof NoteshomepageActivity);
    }

    /** The unused PeopleMainPageActivity shares the profile layout, where guanzhuImgTv is an ImageView: it opens too. */
    @Test
    public void oldOwnProfileScreenOpens() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login("13900007701");
        app.start();
        // The app is started first so that app.top() can serve as the intent's Context.
        Activity profile = app.start(new android.content.Intent(app.top(), PeopleMainPageActivity.class));
        assertTrue(profile instanceof PeopleMainPageActivity);
        assertEquals(me.nickName, app.text("nickmeTv"));
    }
}
