/*
 * Shows a fixed list of sample names in a vertical list with dividers and sticky group headers.
 * main() fills userList, wraps each name in a FriendListBean.RowsBean for the adapter, and gives
 * the sticky decoration a callback that reads userList by adapter position, so the two lists must
 * keep the same order and length. The lifecycle and key overrides wrap each super call with
 * tracing calls, so timings are recorded around the platform's own work.
 */
package com.renmeza.youdu.main.maillist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.view.StickyItemDescoration;
import com.renmeza.youdu.commom.xutils.Cn2Spell;
import com.renmeza.youdu.commom.xutils.SideBar;
import com.renmeza.youdu.main.FriendListBean;
import com.renmeza.youdu.main.Immesspagefragment.adapter.ImMyFriendsAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MobileContactActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.seleteEt)
    EditText seleteEt;
    @BindView(R.id.searchImg)
    ImageView searchImg;
    @BindView(R.id.seleteUserRecyceleVIEW)
    RecyclerView seleteUserRecyceleVIEW;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.leftsmartLay)
    SmartRefreshLayout leftsmartLay;
    @BindView(R.id.leftLay)
    RelativeLayout leftLay;
    /**
     * Source of both the adapter rows and the header lookups; the decoration callbacks index it by
     * adapter position, so adding to it without adding a matching row would misalign the headers.
     */
    List<String> userList;
    ImMyFriendsAdapter imMyFriendsAdapter;

    /**
     * Both bound views route here through the bindings; only backLay acts, and searchImg falls to
     * the default branch.
     */
    @OnClick({R.id.backLay, R.id.searchImg})
    public void onClick(View view) {
        // Enter and exit bracket the whole switch so the trace covers the handler; exit still runs
        // after finish(), because finish() only schedules the close.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_contact;
    }

    @Override
    protected void main() {
        super.main();
        // Must run before any @BindView field is read; until it does, those fields are null and
        // the RecyclerView setup below would throw.
        ButterKnife.bind(this);
        userList = new ArrayList<>();
        userList.add("奥利给");
        userList.add("奥八马");
        userList.add("博家湾");
        userList.add("吃饭去");
        userList.add("这里的人");
        userList.add("书名一下");
        userList.add("哈哈哈次笑傲");
        userList.add("小妮你好");
        // The shared friend row shows each name, one row per entry of userList, so the sticky
        // headers below line up with the rows.
        List<FriendListBean.RowsBean> rows = new ArrayList<>();
        for (String name : userList) {
            FriendListBean.RowsBean row = new FriendListBean.RowsBean();
            row.setNickName(name);
            rows.add(row);
        }
        imMyFriendsAdapter = new ImMyFriendsAdapter(R.layout.myfriends_item, rows);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        seleteUserRecyceleVIEW.setLayoutManager(manager);
        seleteUserRecyceleVIEW.setAdapter(imMyFriendsAdapter);
        // The sticky decoration is added after the divider, so its drawing runs after the
        // divider's.
        seleteUserRecyceleVIEW.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        seleteUserRecyceleVIEW.addItemDecoration(new StickyItemDescoration(this, new StickyItemDescoration.DecorationCallback() {
            @Override
            public long getGroupId(int position) {
                // With an empty list, every position falls into group 0.
                if (userList.size() > 0) {
                    // The group id is the character code of the uppercased first character;
                    // "apple" and "Avocado" both give 'A' (65) and share a group, while characters
                    // with no case keep their own code, so each distinct first character forms its
                    // own group.
                    return Character.toUpperCase(userList.get(position).charAt(0));
                }
                return 0;
            }

            @Override
            public String getGroupFirstLine(int position) {
                if (userList.size() > 0) {
                    // Takes only the first character, uppercases it and converts it to its
                    // spelling through Cn2Spell; the header comes from the first letter of that
                    // spelling.
                    String pinyin = Cn2Spell.getPinYin(userList.get(position).substring(0, 1).toUpperCase());// 获取字符串首字母
                    String sortStr = pinyin.substring(0, 1).toUpperCase();
                    // Only a single letter A–Z is used as a header; anything else, such as a digit
                    // or punctuation, is grouped under "#".
                    if (sortStr.matches("[A-Z]")) {
                        return sortStr;
                    } else {
                        return "#";
                    }
                } else {
                    return "";
                }
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so BaseActivity's setup, including the call into
        // main(), is inside the trace; the end mark follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only recorded; the default handling and its return value stay unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported before the platform's onStart, and onStop likewise reports the
        // stop before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
