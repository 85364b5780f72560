/*
 * Robolectric tests that drive the settings area through the shared AppDriver. Each test logs in
 * its own phone number and usually reaches the settings screen through the settings helper: the
 * own profile first, then its gear. Tests tap views found by id or text and check both the screens
 * that open and the server's Store. Picture picks go through pickFrom or pickerPause, which keep
 * taps on picker-opening views more than 800 ms apart. Identity approval by the operator has to
 * come before the qualification form will open, so identityApproved chains settings, a proof
 * submission and its approval. Toasts, web addresses and drawables are read back through
 * Robolectric shadows.
 */
package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renmeza.youdu.drafts.DraftsActivity;
import com.renmeza.youdu.login.JMessageUtil;
import com.renmeza.youdu.main.AccountSecurity.AccountSecurityActivity;
import com.renmeza.youdu.main.AccountSecurity.ChangePhoneActivity;
import com.renmeza.youdu.main.AptitudeActivity;
import com.renmeza.youdu.main.AuthenticationActivity;
import com.renmeza.youdu.main.Editdata.EditPersionDataActivity;
import com.renmeza.youdu.main.IdentityActivity;
import com.renmeza.youdu.main.Privacy.PrivacySettingActivity;
import com.renmeza.youdu.main.SettingActivity;
import com.renmeza.youdu.main.WebActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.commentsetting.CommentSettingActivity;
import com.renmeza.youdu.main.maillist.MailListActivity;
import com.renmeza.youdu.main.maillist.MobileContactActivity;
import com.renmeza.youdu.main.zanheshoucang.WonPraiseAndCollectionActivity;
import com.renmeza.youdu.mine.MineActivity;
import com.renmeza.youdu.publish.AlreadyListActivity;
import com.renmeza.youdu.publish.MySellListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;
import server.Store;


/**
 * Each test builds its own AppDriver and uses its own phone number, so a user made in one test
 * doesn't change what another test sees.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Logs in, starts the app and opens the settings from the own profile's gear. */
    static Store.User settings(AppDriver app, String phone) {
        // login also leaves the user's token in AppConfig, which later server calls read back
        // through getAurhorization.
        Store.User user = AppDriver.login(phone);
        app.start();
        // send_my_iv on the home screen opens the own profile, which is also a
        // PeopleMainPageOtherActivity; its gear then opens the settings.
        assertTrue(app.tap("send_my_iv") instanceof PeopleMainPageOtherActivity);
        assertTrue(app.tap("setting_iv") instanceof SettingActivity);
        return user;
    }

    /**
     * Taps a view that opens the picture picker and answers it with n images. The picker ignores an
     * opening within 800 ms of the last, so this waits as a person would between picks.
     */
    static void pickFrom(AppDriver app, String id, int n) {
        // Waiting first keeps this tap out of the 800 ms window left by a pick made just before,
        // such as the front and back ID photos chosen one after the other.
        pickerPause();
        app.tap(id);
        app.pick(n, false);
    }

    static void pickerPause() {
        try {
            // 850 ms clears the 800 ms window with a 50 ms margin.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again for callers to
            // see.
            Thread.currentThread().interrupt();
        }
    }

    static String url(AppDriver app) {
        // Reads the address last loaded into the page's webview from its Robolectric shadow.
        return shadowOf((WebView) app.find("webview")).getLastLoadedUrl();
    }

    /** The grid and the rows of the settings open their screens. */
    @Test
    public void settingsOpenTheirScreens() {
        AppDriver app = new AppDriver();
        settings(app, "13610100001");
        // Each pair holds the text or id to tap and the exact screen class it must open; after
        // each one, back must return to the settings.
        Object[][] targets = {{"赞过与收藏", WonPraiseAndCollectionActivity.class}, {"草稿箱", DraftsActivity.class},
                {"编辑资料", EditPersionDataActivity.class}, {"认证", AuthenticationActivity.class}, {"已购", AlreadyListActivity.class},
                {"卖出", MySellListActivity.class}, {"settingLay", PrivacySettingActivity.class}, {"anquanLay", AccountSecurityActivity.class}};
        for (Object[] target : targets) {
            assertEquals(target[1], app.tap((String) target[0]).getClass());
            assertTrue(app.back() instanceof SettingActivity);
        }

        // Without the camera permission, the scan entry stays on the settings and asks for CAMERA.
        // The intent app.outside() holds at this point is kept so the check at the end can show
        // that nothing new went out.
        app.tap("扫一扫");
        assertTrue(app.top() instanceof SettingActivity);
        Intent asked = app.outside();
        assertEquals(Manifest.permission.CAMERA, shadowOf(app.top()).getLastRequestedPermission().requestedPermissions[0]);
        app.allow();
        // Once the permission is granted, the same entry opens the scanner.
        assertEquals(ScanActivity.class, app.tap("扫一扫").getClass());
        app.back();

        // The user has no approved identity, so publishing a trade stops at a toast and sends no
        // new intent: app.outside() still returns the very object saved above.
        app.tap("发布交易");
        assertEquals("请先进行身份验证", ShadowToast.getTextOfLatestToast());
        assertSame(asked, app.outside());
    }

    /** Each page opens WebActivity with its title and address. */
    @Test
    public void webPagesOpenTheirAddresses() {
        AppDriver app = new AppDriver();
        Store.User user = settings(app, "13610100002");
        // Each row holds the entry to tap, the page title and the end of the address; only the
        // ending is compared.
        String[][] pages = {{"aboutMeLay", "关于我们", "2022052307343516532912754782065723.html"},
                {"yinsiLay", "隐私协议", "2022040210374416488670648244749391.html"},
                {"yonghuLay", "用户协议", "2022040216551716488897174768592706.html"},
                {"客服", "客服咨询", "example/customerService.html"}};
        for (String[] page : pages) {
            assertTrue(app.tap(page[0]) instanceof WebActivity);
            assertEquals(page[1], app.text("titletv"));
            assertTrue(url(app).endsWith(page[2]));
            // backLay closes the web page and brings back the settings for the next entry.
            app.tap("backLay");
        }

        // The verification pages: the example, and the two links of the agreement.
        AppDriver.call(AppConfig.getAurhorization(), "app/api/appuser/insertApUserProve", "userName", "王五",
                "idImgFront", "f.png", "idImgBack", "b.png", "personalAuthenticationStatus", "2");
        AppDriver.server().operator.approveIdentity(user.id);
        app.tap("认证");
        assertTrue(app.tap("zzrz_rl") instanceof AptitudeActivity);
        app.tap("cksl_tv");
        assertEquals("认证示例", app.text("titletv"));
        // Unlike the other pages, the example address is compared in full.
        assertEquals("http://web.sample-host.example/example/index.html", url(app));
        app.back();
        app.tap("《认证说明》");
        assertEquals("认证说明", app.text("titletv"));
        assertTrue(url(app).endsWith("example/descriptioncs.html"));
        app.back();
        app.tap("《入驻协议》");
        assertEquals("入驻协议", app.text("titletv"));
        assertTrue(url(app).endsWith("qualifiedResident.html"));
    }

    /** The account screen shows the phone and email the server holds, and the installed version. */
    @Test
    public void accountScreenShowsPhoneEmailAndVersion() {
        AppDriver app = new AppDriver();
        AppDriver.login("13610100003");
        // The email is set on the server before the app starts, so the account screen can only
        // show it by loading it from there.
        AppDriver.call(AppConfig.getAurhorization(), "app/api/appuser/editAppUser", "email", "old@example.com");
        app.start();
        app.tap("send_my_iv");
        app.tap("setting_iv");
        app.tap("anquanLay");
        assertEquals("账号与安全", app.text("titletv"));
        assertEquals("13610100003", app.text("phone_tv"));
        assertEquals("old@example.com", app.text("emailtv"));
        // The version text comes from the installed app, not from the server's version record that
        // the update check uses.
        assertEquals("v1.3.4", app.text("bbh_tv"));
    }

    /** Log out asks first; yes clears the session and the IM login and closes every screen. */
    @Test
    public void logOutClearsTheSessionAndTheImLogin() {
        AppDriver app = new AppDriver();
        settings(app, "13610100004");
        // Logs the same number into the IM client and settles, so its callback has run before
        // getMyInfo is checked.
        JMessageUtil.register("13610100004", app.top());
        app.settle();
        assertNotNull(JMessageClient.getMyInfo());
        app.tap("anquanLay");

        app.tap("quiteLoginTv");
        assertEquals("是否确定退出登录?", app.text("title_tv"));
        // Declining closes the dialog and leaves the token in place.
        app.tap("noTv");
        assertNull(app.dialog());
        assertFalse(AppConfig.getAurhorization().isEmpty());

        app.tap("quiteLoginTv");
        app.tap("yesTv");
        // After confirming, no screen is left open, the stored token and user id are empty
        // strings, and the IM client has no logged-in user.
        assertNull(app.top());
        assertEquals("", AppConfig.getAurhorization());
        assertEquals("", AppConfig.getUserid());
        assertNull(JMessageClient.getMyInfo());
    }

    /** Deleting the account removes the user; the old token then answers 700. */
    @Test
    public void deleteAccountRemovesTheUser() {
        AppDriver app = new AppDriver();
        Store.User user = settings(app, "13610100005");
        // The token is captured before deleting, since deleting empties AppConfig's token; the old
        // value is sent to the server afterwards.
        String token = AppConfig.getAurhorization();
        app.tap("anquanLay");
        app.tap("zhuceLay");
        assertEquals("是否确定注销此账号?", app.text("title_tv"));
        app.tap("yesTv");

        assertNull(app.top());
        assertEquals("", AppConfig.getAurhorization());
        assertFalse(AppDriver.server().store.users.containsKey(user.id));
        // The server answers the deleted user's token with code 700 in the JSON body.
        assertEquals(700, AppDriver.call(token, "app/api/appuser/appUserById").get("code").getAsInt());
    }

    /** A new email is stored and shown; an empty one is refused. */
    @Test
    public void changeEmail() {
        AppDriver app = new AppDriver();
        Store.User user = settings(app, "13610100006");
        app.tap("anquanLay");
        app.tap("emailLay");
        // Submitting with the box empty shows a toast and stays on the form.
        app.tap("okLay");
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());

        app.type("emailEt", "me@example.com");
        // A filled address returns to the account screen, which shows it. The Store's user object
        // from login carries it too, so the server changed that same object.
        assertTrue(app.tap("okLay") instanceof AccountSecurityActivity);
        assertEquals("修改邮箱成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("me@example.com", app.text("emailtv"));
        assertEquals("me@example.com", user.email);
    }

    /** The new number gets an SMS code and the button counts down; a short number is refused. */
    @Test
    public void changePhoneSendsACodeToTheNewNumber() {
        AppDriver app = new AppDriver();
        settings(app, "13610100007");
        app.tap("anquanLay");
        assertTrue(app.tap("changePhoneLay") instanceof ChangePhoneActivity);
        // Seven digits, fewer than an 11-digit mobile number, are refused before any code is sent.
        app.type("inputPhoneEt", "1383333");
        app.tap("nextTv");
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        app.type("inputPhoneEt", "13610109007");
        app.tap("nextTv");
        // The code is stored under the new number, and the button's text becomes a countdown that
        // starts at 60s.
        assertNotNull(AppDriver.server().store.codes.get("13610109007"));
        assertEquals("60s", app.text("nextTv"));
    }

    /** A newer version on the server shows the update dialog with its notes. */
    @Test
    public void updateCheckShowsTheNewerVersion() {
        AppDriver app = new AppDriver();
        settings(app, "13610100008");
        app.tap("anquanLay");
        // versionNumber is held as text; adding one, e.g. turning "12" into 13, makes the server's
        // version newer than the one it held, so the check offers an update.
        int next = Integer.parseInt(AppDriver.server().store.version.versionNumber) + 1;
        AppDriver.server().operator.raiseVersion(next, "1.4.0：修复了已知问题", "", false);

        app.tap("banbenLay");
        assertNotNull(app.dialog());
        assertNotNull(app.find("发现新版本"));
        assertNotNull(app.find("1.4.0：修复了已知问题"));
    }

    /** Identity verification checks its fields, uploads both photos and is stored for review. */
    @Test
    public void identityVerificationUploadsBothPhotos() {
        AppDriver app = new AppDriver();
        Store.User user = settings(app, "13610100009");
        app.tap("认证");
        // A fresh user starts unverified, and the qualification entry refuses with a toast until
        // the identity is verified.
        assertEquals("未认证", app.text("sf_state_tv"));
        app.tap("zzrz_rl");
        assertEquals("请先进行身份认证", ShadowToast.getTextOfLatestToast());

        assertTrue(app.tap("sfrz_rl") instanceof IdentityActivity);
        // Each submit shows the toast for the first missing input, in the order name, front photo,
        // back photo, and each step fills one more.
        app.tap("submit_tv");
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        app.type("name_et", "张三");
        app.tap("submit_tv");
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        pickFrom(app, "sfz_z_iv", 1);
        app.tap("submit_tv");
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        pickFrom(app, "sfz_f_iv", 1);
        app.tap("submit_tv");

        Store.Prove prove = AppDriver.server().store.proves.get(user.id);
        // The wait lets the uploads and the submission finish before the screen's state is read.
        app.until(() -> app.top() instanceof AuthenticationActivity);
        assertEquals("认证中", app.text("sf_state_tv"));
        assertEquals("2", prove.personalAuthenticationStatus);
        assertEquals("张三", prove.userName);
        for (String url : new String[]{prove.idImgFront, prove.idImgBack}) {
            // Each stored photo address starts with the server's files() prefix; cutting that
            // prefix off leaves the key under which the uploaded bytes sit in store.files.
            assertTrue(AppDriver.server().store.files.containsKey(url.substring(AppDriver.server().files().length())));
        }
        // Reopened after submitting, the identity form shows the name that was sent, and the name
        // box can no longer take focus.
        assertTrue(app.tap("sfrz_rl") instanceof IdentityActivity);
        assertEquals("张三", app.text("name_et"));
        assertFalse(app.find("name_et").isFocusable());
    }

    /** Settings of a user whose identity the operator approved, then its 认证 screen. */
    private static Store.User identityApproved(AppDriver app, String phone) {
        Store.User user = settings(app, phone);
        // Submits the proof with status "2", the value the identity test sees after a real submit,
        // and then has the operator approve it.
        AppDriver.call(AppConfig.getAurhorization(), "app/api/appuser/insertApUserProve", "userName", "李四",
                "idImgFront", "f.png", "idImgBack", "b.png", "personalAuthenticationStatus", "2");
        AppDriver.server().operator.approveIdentity(user.id);
        // Opens the 认证 screen, whose states the callers check next.
        app.tap("认证");
        return user;
    }

    /** Backing out of the license picker without a choice leaves the qualification form open and empty. */
    @Test
    public void licensePickerLeftWithoutAChoice() {
        AppDriver app = new AppDriver();
        identityApproved(app, "13610100015");
        assertTrue(app.tap("zzrz_rl") instanceof AptitudeActivity);
        pickerPause();
        app.tap("yyzz_iv");
        // A cancelled picker result with no data has to land back on the form.
        assertTrue(app.answer(Activity.RESULT_CANCELED, null) instanceof AptitudeActivity);
        // The form shows no picked license afterwards.
        assertNull(app.find("deleteshowImg"));
    }

    /**
     * Once the identity is approved, the qualification is checked, uploaded and stored; its approval unlocks trade
     * publishing, and its 修改 submits it for approval again.
     */
    @Test
    public void qualificationAfterIdentityApproval() {
        AppDriver app = new AppDriver();
        Store.User user = identityApproved(app, "13610100010");
        assertEquals("已认证", app.text("sf_state_tv"));
        assertTrue(app.tap("zzrz_rl") instanceof AptitudeActivity);

        // Each row holds a field id, its value and the toast that names it when it is empty. The
        // order must match the form's own checks, since each submit reports the first empty field
        // and the loop then fills only that one.
        String[][] fields = {{"rzhy_et", "医疗", "请填写认证行业"}, {"rzjb_et", "主治医师", "请填写岗位认证级别"},
                {"rzgs_et", "人民医院", "请填写目前就职单位/公司"}, {"ksmc_et", "骨科", "请填写目前就职科室名称"}};
        for (String[] field : fields) {
            app.tap("submit_tv");
            assertEquals(field[2], ShadowToast.getTextOfLatestToast());
            app.type(field[0], field[1]);
        }
        app.tap("submit_tv");
        assertEquals("请上传资质照片", ShadowToast.getTextOfLatestToast());
        // yyzz_iv takes the license picture and itemImg1 takes two qualification pictures, which
        // the server stores as one comma-separated list.
        pickFrom(app, "yyzz_iv", 1);
        pickFrom(app, "itemImg1", 2);
        app.tap("submit_tv");
        // The submit refuses until the agreement box is ticked.
        assertEquals("请先阅读并勾选《认证说明 》《入驻协议》", ShadowToast.getTextOfLatestToast());
        app.tap("cbCheck");
        app.tap("submit_tv");

        Store.Prove prove = AppDriver.server().store.proves.get(user.id);
        app.until(() -> app.top() instanceof AuthenticationActivity);
        assertEquals("认证中", app.text("zz_state_tv"));
        assertEquals("2", prove.qualificaStatus);
        assertEquals("主治医师", prove.position);
        assertEquals("骨科", prove.deptName);
        assertEquals(2, prove.qualificaImg.split(",").length);
        assertTrue(prove.businessLicenseImg.startsWith(AppDriver.server().files()));

        // After approval, 修改 (xg_tv) reopens the form for editing; the box has to be ticked again
        // before the new submission.
        AppDriver.server().operator.approveQualification(user.id);
        app.back();
        app.tap("认证");
        app.tap("zzrz_rl");
        app.tap("xg_tv");
        app.type("rzgs_et", "中心医院");
        app.tap("cbCheck");
        app.tap("submit_tv");
        // Waits on the Prove object fetched earlier, so it ends only once the server has changed
        // that object's companyName. The status then goes back to "2".
        app.until(() -> "中心医院".equals(prove.companyName));
        assertEquals("2", prove.qualificaStatus);
        AppDriver.server().operator.approveQualification(user.id);
        app.until(() -> app.top() instanceof AuthenticationActivity);
        // Three backs unwind to the screen holding send_my_iv; reopening the profile then shows
        // the approved position.
        app.back();
        app.back();
        app.back();
        app.tap("send_my_iv");
        assertEquals("主治医师", app.text("rzbz_tv"));
        app.tap("setting_iv");
        // With the qualification approved, 发布交易 leaves the app instead of giving the verification
        // toast; the pause keeps this tap clear of the picker's 800 ms window.
        pickerPause();
        app.tap("发布交易");
        assertNotNull(app.outside());
    }

    /** The audience is one choice, kept only while the screen is open. */
    @Test
    public void privacySettingKeepsOneChoice() {
        AppDriver app = new AppDriver();
        settings(app, "13610100011");
        app.tap("settingLay");
        assertEquals("隐私设置", app.text("titletv"));
        // 全部人 is checked when the screen opens, and a tap moves the single check to the chosen
        // row.
        assertTrue(checked(app, "全部人"));
        app.tap("我的粉丝");
        assertTrue(checked(app, "我的粉丝"));
        assertFalse(checked(app, "全部人"));
        assertFalse(checked(app, "互相关注可见"));

        // Leaving and coming back shows 全部人 again, so the choice isn't kept once the screen
        // closes.
        app.back();
        app.tap("settingLay");
        assertTrue(checked(app, "全部人"));
    }

    private static boolean checked(AppDriver app, String choice) {
        // Finds the row through its label's text and then takes the row's selectCbimg mark; the
        // mark counts as checked when its drawable was made from check_yes_img.
        ImageView mark = ((View) app.find(choice).getParent()).findViewById(R.id.selectCbimg);
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.check_yes_img;
    }

    /** The comment setting returns the chosen index with result 200. */
    @Test
    public void commentSettingReturnsTheChoice() {
        AppDriver app = new AppDriver();
        AppDriver.login("13610100012");
        // Started directly, with the returned activity kept so its result can be read after it
        // finishes.
        Activity screen = app.start(new Intent(RuntimeEnvironment.getApplication(), CommentSettingActivity.class));
        assertEquals("评论设置", app.text("titletv"));
        assertNull(app.find("showImgstest"));
        app.tap("我关注的");
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultCode());
        // 我关注的 gives index 1, sent back under the extra shownum; the default of -1 would show that
        // the extra is missing.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("shownum", -1));
    }

    /** The contacts entry opens the phone-contacts screen, which lists its names; back returns. */
    @Test
    public void mailListOpensThePhoneContacts() {
        AppDriver app = new AppDriver();
        AppDriver.login("13610100013");
        app.start(new Intent(RuntimeEnvironment.getApplication(), MailListActivity.class));
        assertTrue(app.tap("goLay") instanceof MobileContactActivity);
        assertNotNull(app.find("sidebar"));
        // 奥利给 is a contact name that the phone-contacts screen has to list.
        assertNotNull(app.find("奥利给"));
        // The search icon doesn't leave the contacts screen.
        app.tap("searchImg");
        assertTrue(app.top() instanceof MobileContactActivity);
        assertTrue(app.tap("backLay") instanceof MailListActivity);
    }

    /** The older mine page: its grid lists six entries that do nothing; back closes it. */
    @Test
    public void olderMinePageShowsItsGrid() {
        AppDriver app = new AppDriver();
        AppDriver.login("13610100014");
        app.start(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        for (String name : new String[]{"赞过与收藏", "草稿箱", "编辑资料", "认证", "钱包", "联系客服"}) {
            assertNotNull(app.find(name));
        }
        // 钱包 does nothing, so MineActivity stays on top; backImg then closes it and leaves no
        // screen open.
        assertTrue(app.tap("钱包") instanceof MineActivity);
        assertNull(app.tap("backImg"));
    }
}
