package com.renmeza.youdu;

import android.content.Intent;
import android.text.TextUtils;

import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.login.LoginOrRegisterActivity;

/**
 * Opens the home screen when a session is stored, else the login screen, and closes itself.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void main() {
        super.main();
        boolean loggedIn = !TextUtils.isEmpty(AppConfig.getAurhorization());
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginOrRegisterActivity.class));
        finish();
    }
}
