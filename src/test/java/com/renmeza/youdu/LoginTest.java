/*
 * Tests SMS-code login against the test server. requestCode starts the app, moves from the
 * password form to CodeLoginActivity, asks for a code and reads the one the server stored for that
 * phone. Each test then finishes the login, either by ticking the box or through the agreement
 * sheet, or checks that bad input is refused. The last test wipes the server's tokens after a
 * login, so the next request carries a token the server no longer knows.
 */
package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.login.LoginOrRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** Opens the SMS login from the password form and asks the server for a code. */
    static String requestCode(AppDriver app, String phone) {
        // requestCode starts the driver itself, so callers must pass one that has not been started
        // yet.
        app.start();
        assertTrue(app.tap("otherLogin") instanceof CodeLoginActivity);
        app.type("phoneEt", phone);
        app.tap("getCode");
        // This is null when the server made no code for the phone, as happens for the seven-digit
        // number below.
        return AppDriver.server().store.codes.get(phone);
    }

    /** The code the server made logs in; the session is the server's. */
    @Test
    public void smsCodeLogsIn() {
        AppDriver app = new AppDriver();
        String code = requestCode(app, "13811110001");
        assertNotNull(code);
        // Once a code has been requested, the button text becomes the countdown.
        assertEquals("60s", app.text("getCode"));
        app.tap("cbCheck");
        app.type("CodeEt", code);
        Activity back = app.tap("loginGoTv");

        assertTrue(back instanceof LoginOrRegisterActivity);
        Store.User user = AppDriver.server().store.userByPhone("13811110001");
        assertEquals("" + user.id, AppConfig.getUserid());
        // The server's tokens map goes from token to user id, so this proves the stored
        // authorization was issued for this user.
        assertEquals(Long.valueOf(user.id), AppDriver.server().store.tokens.get(AppConfig.getAurhorization()));
        assertEquals("13811110001", AppConfig.getPhone());
    }

    /** Code login through the agreement sheet that a code typed before the box is ticked brings up. */
    @Test
    public void agreeingInTheSheetLogsIn() {
        AppDriver app = new AppDriver();
        String code = requestCode(app, "13811110004");
        app.type("CodeEt", code);
        // Because the code was typed before the box was ticked, the sheet comes up, and its button
        // both agrees and logs in.
        Activity back = app.tap("同意并登录");

        assertTrue(back instanceof LoginOrRegisterActivity);
        assertFalse(AppConfig.getAurhorization().isEmpty());
        assertEquals("13811110004", AppConfig.getPhone());
    }

    @Test
    public void shortPhoneAndWrongCodeAreRefused() {
        AppDriver app = new AppDriver();
        // A seven-digit number is refused on the client, so the server stores no code for it.
        assertEquals(null, requestCode(app, "1381111"));
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        app.type("phoneEt", "13811110002");
        app.tap("getCode");
        String code = AppDriver.server().store.codes.get("13811110002");
        app.tap("cbCheck");
        // The wrong code is the real one plus one, modulo 10000, padded to four digits. For
        // example, 0420 becomes 0421 and 9999 wraps to 0000, so it never matches a four-digit
        // code.
        app.type("CodeEt", String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        app.tap("loginGoTv");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof CodeLoginActivity);
        assertEquals("", AppConfig.getAurhorization());
    }

    /** A token the server no longer knows answers 700, and the app forgets its session. */
    @Test
    public void expiredTokenClearsTheSession() {
        AppDriver app = new AppDriver();
        String code = requestCode(app, "13811110003");
        app.tap("cbCheck");
        app.type("CodeEt", code);
        Activity screen = app.tap("loginGoTv");
        assertFalse(AppConfig.getAurhorization().isEmpty());

        // After this, the token the app holds is unknown to the server.
        AppDriver.server().store.tokens.clear();
        // A one-element array lets the anonymous callback record that it was called, since the
        // local has to be effectively final.
        boolean[] answered = {false};
        HttpUtil.AppUserById(screen, AppConfig.getAurhorization(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                answered[0] = true;
            }
        });
        // settle lets the request and its reply run before the assertions.
        app.settle();
        assertFalse(answered[0]);
        assertEquals("", AppConfig.getAurhorization());
        assertEquals("", AppConfig.getUserid());
    }
}
