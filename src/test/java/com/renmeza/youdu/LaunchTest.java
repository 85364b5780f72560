/*
 * Drives the launcher through its first screens. With no stored authorization, it stops on the
 * password login form. With a stored token, it goes straight to MainActivity. The password form
 * leaves the screen only after the phone, the password and the agreement box are all set.
 */
package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renmeza.youdu.login.LoginOrRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherLeadsThroughSplashToLoginOrHome() {
        AppDriver app = new AppDriver();
        Activity top = app.start();
        assertTrue(top instanceof LoginOrRegisterActivity);
        assertTrue(app.find("phoneEt").isShown() && app.find("pwdEt").isShown() && app.find("loginGoTv").isShown());

        AppDriver again = new AppDriver();
        // The second driver starts after a token is stored, and that token alone is what sends the
        // launcher past the login to the home screen.
        AppConfig.setAurhorization("stored-token");
        assertTrue(again.start() instanceof MainActivity);
    }

    /** The password form opens the home screen once both fields are filled and the agreement is ticked. */
    @Test
    public void passwordLoginNeedsBothFieldsAndTheAgreement() {
        AppDriver app = new AppDriver();
        app.start();
        // Tapping login with both fields empty shows no home screen; the form stays on top.
        app.tap("loginGoTv");
        assertTrue(app.top() instanceof LoginOrRegisterActivity);

        app.type("phoneEt", "13800000000");
        app.type("pwdEt", "secret");
        app.tap("loginGoTv");
        // With both fields filled but the box unticked, the agreement toast appears and the form
        // stays open.
        assertEquals("请先同意协议！", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof LoginOrRegisterActivity);

        app.tap("cbCheck");
        assertTrue(app.tap("loginGoTv") instanceof MainActivity);
    }
}
