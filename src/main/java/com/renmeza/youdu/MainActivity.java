package com.renmeza.youdu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.Immesspagefragment.MessageFragment;
import com.renmeza.youdu.main.fragmentHome.ExperienceFragment;

/**
 * The home screen: a tab bar over the home page (ExperienceFragment) and the message page
 * (MessageFragment, made on the first tap and login-gated). The message tab shows the unread IM
 * count that the "count" broadcast carries, and the current one on resume and on each message.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView homeTab;
    private TextView messageTab;
    private TextView messageCount;
    private ExperienceFragment homeFragment;
    private MessageFragment messageFragment;
    private final BroadcastReceiver countReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showCount(intent.getIntExtra("count_num", 0));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void main() {
        super.main();
        homeTab = findViewById(R.id.home_tab);
        messageTab = findViewById(R.id.message_tab);
        messageCount = findViewById(R.id.message_count);
        homeTab.setOnClickListener(this);
        messageTab.setOnClickListener(this);
        registerReceiver(countReceiver, new IntentFilter("count"));
        JMessageClient.registerEventReceiver(this);
        homeFragment = new ExperienceFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, homeFragment).commit();
        select(homeTab);
    }

    @Override
    public void onClick(View view) {
        if (view == messageTab && TextUtils.isEmpty(AppConfig.getAurhorization())) {
            startActivity(new Intent(this, CodeLoginActivity.class));
            return;
        }
        select(view);
    }

    private void select(View tab) {
        homeTab.setSelected(tab == homeTab);
        messageTab.setSelected(tab == messageTab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tab == messageTab) {
            if (messageFragment == null) {
                messageFragment = new MessageFragment();
                transaction.add(R.id.main_content, messageFragment);
            } else {
                transaction.show(messageFragment);
            }
            transaction.hide(homeFragment);
        } else {
            if (messageFragment != null) {
                transaction.hide(messageFragment);
            }
            transaction.show(homeFragment);
        }
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCount(JMessageClient.getAllUnReadMsgCount());
    }

    /** A message reached the signed-in user: the tab's count goes up. */
    public void onEvent(MessageEvent event) {
        showCount(JMessageClient.getAllUnReadMsgCount());
    }

    private void showCount(int count) {
        messageCount.setText(String.valueOf(count));
        messageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(countReceiver);
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
