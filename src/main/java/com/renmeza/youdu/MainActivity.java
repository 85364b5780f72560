package com.renmeza.youdu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.main.fragmentHome.ExperienceFragment;

/**
 * The home screen: a tab bar over the home page (ExperienceFragment) and the message page. The
 * message tab shows the unread IM count that the "count" broadcast carries.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView homeTab;
    private TextView messageTab;
    private TextView messageCount;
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
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, new ExperienceFragment()).commit();
        select(homeTab);
    }

    @Override
    public void onClick(View view) {
        select(view);
    }

    private void select(View tab) {
        homeTab.setSelected(tab == homeTab);
        messageTab.setSelected(tab == messageTab);
    }

    private void showCount(int count) {
        messageCount.setText(String.valueOf(count));
        messageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(countReceiver);
        super.onDestroy();
    }
}
