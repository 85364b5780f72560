package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renmeza.youdu.main.AccountSecurity.ChangeNickNameActivity;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.Editdata.EditPersionDataActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Editing the own profile: each change is stored by the server and shown on the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static Store.User editProfile(AppDriver app, String phone) {
        Store.User user = SettingsTest.settings(app, phone);
        assertTrue(app.tap("编辑资料") instanceof EditPersionDataActivity);
        return user;
    }

    /** Back from the editor and the settings to the own profile, which reloads the user. */
    private static void backToProfile(AppDriver app) {
        app.back();
        assertTrue(app.back() instanceof PeopleMainPageOtherActivity);
    }

    /** Back to the home screen, then the own profile opened afresh. */
    private static void reopenProfile(AppDriver app) {
        backToProfile(app);
        app.back();
        assertTrue(app.tap("send_my_iv") instanceof PeopleMainPageOtherActivity);
    }

    /** The own profile, turned with the device, is rebuilt with its notes tab instead of crashing. */
    @Test
    public void profileSurvivesRotation() {
        AppDriver app = new AppDriver();
        AppDriver.login("13610200006");
        app.start();
        assertTrue(app.tap("send_my_iv") instanceof PeopleMainPageOtherActivity);
        app.top().recreate();
        assertTrue(app.settle() instanceof PeopleMainPageOtherActivity);
        assertNotNull(app.find("笔记"));
    }

    /** The picked avatar is uploaded and stored as the user's avatar. */
    @Test
    public void changeAvatar() {
        AppDriver app = new AppDriver();
        Store.User user = editProfile(app, "13610200001");
        SettingsTest.pickFrom(app, "headImg", 1);

        app.until(() -> !user.avatar.isEmpty());
        assertEquals("修改头像成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(user.avatar, AppConfig.getAvatar());
        String key = user.avatar.substring(AppDriver.server().files().length());
        assertTrue(key.startsWith("avatar/"));
        assertNotNull(AppDriver.server().store.files.get(key));
    }

    /** A picked file that cannot be uploaded leaves the avatar as it was and says so. */
    @Test
    public void avatarUploadFailureIsReported() {
        AppDriver app = new AppDriver();
        Store.User user = editProfile(app, "13610200005");
        SettingsTest.pickerPause();
        app.tap("headImg");
        LocalMedia gone = new LocalMedia();
        gone.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "removed.png").getPath());
        gone.setCompressed(true);
        gone.setCompressPath(gone.getPath());
        app.answer(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(gone))));

        app.until(() -> "修改头像失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", user.avatar);
    }

    /** A new background is stored; the avatar still opens the avatar full screen, not the background. */
    @Test
    public void changeBackgroundKeepsTheAvatarView() {
        AppDriver app = new AppDriver();
        Store.User user = AppDriver.login("13610200006");
        user.avatar = AppDriver.server().files() + "face.png";
        app.start();
        assertTrue(app.tap("send_my_iv") instanceof PeopleMainPageOtherActivity);
        SettingsTest.pickFrom(app, "imgBigBg", 1);

        app.until(() -> !user.backgroundImg.isEmpty());
        app.settle();
        assertTrue(app.tap("mineImg") instanceof BigImgActivity);
        assertEquals(List.of(user.avatar), app.top().getIntent().getStringArrayListExtra("imgData"));
    }

    /** An empty nickname is refused; a new one is stored and shown. */
    @Test
    public void changeNickname() {
        AppDriver app = new AppDriver();
        Store.User user = editProfile(app, "13610200002");
        assertTrue(app.tap("naickNameLay") instanceof ChangeNickNameActivity);
        assertEquals("用户0002", app.text("inputNickMe"));
        assertEquals("6/10", app.text("inputnumTv"));
        app.tap("closeImg");
        assertEquals("0/10", app.text("inputnumTv"));
        app.tap("okLay");
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());

        app.type("inputNickMe", "小明");
        assertTrue(app.tap("okLay") instanceof EditPersionDataActivity);
        assertEquals("小明", app.text("nickNameTv"));
        assertEquals("小明", user.nickName);
        backToProfile(app);
        assertEquals("小明", app.text("nickmeTv"));
    }

    /** The signature is stored and shown; a medical title in it brings the notice. */
    @Test
    public void changeSignature() {
        AppDriver app = new AppDriver();
        Store.User user = editProfile(app, "13610200003");
        app.tap("briefLay");
        app.type("inputSignEt", "我是医生");
        assertNotNull(app.dialog());
        app.tap("我知道了");
        app.type("inputSignEt", "热爱生活");
        assertEquals("4/100", app.text("showNumTv"));
        app.tap("okLay");

        assertEquals("热爱生活", app.text("briefTv"));
        assertEquals("热爱生活", user.remark);
        backToProfile(app);
        assertEquals("热爱生活", app.text("remark_tv"));
    }

    /** Sex from its dialog, birthday from the date picker (with its star sign), region from the city picker. */
    @Test
    public void changeSexBirthdayAndRegion() {
        AppDriver app = new AppDriver();
        Store.User user = editProfile(app, "13610200004");
        app.tap("sexLay");
        app.tap("女");
        assertEquals("女", app.text("sexTv"));

        app.tap("birderLay");
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        picker.updateDate(1990, 7, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("1990-08-01", app.text("birterTv"));
        assertEquals("狮子座", app.text("xingzuoTv"));

        app.tap("adressLay");
        app.tap("浙江省");
        app.tap("宁波市");
        app.tap("确定");
        assertEquals("浙江省宁波市", app.text("adressTv"));

        assertEquals("1", user.sex);
        assertEquals("1990-08-01", user.birthday);
        assertEquals("浙江省宁波市", user.region);
        reopenProfile(app);
        assertEquals("浙江省宁波市", app.text("adressTv"));
        assertEquals(R.mipmap.sex_women, shadowOf(app.find("sexImg").getBackground()).getCreatedFromResId());
    }

    /** A birthday from 23 August on is a Virgo. */
    @Test
    public void birthdayOnTheCuspShowsItsStarSign() {
        AppDriver app = new AppDriver();
        editProfile(app, "13610200005");
        app.tap("birderLay");
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        picker.updateDate(1990, 7, 23);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("处女座", app.text("xingzuoTv"));
    }
}
