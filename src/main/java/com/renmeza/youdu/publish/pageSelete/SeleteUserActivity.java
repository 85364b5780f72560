/*
 * Lets the user pick friends from a list fetched with HttpUtil.friendList and hands the picks back
 * to the calling screen. main binds the views, starts the request and sets up two RecyclerViews
 * whose click handlers flip each row's checkis flag and keep the picked nick names in seteclName
 * and the picked ids in seteclId. When the response arrives, rows whose ids appear in the
 * "seletctid" extra are checked in advance. Tapping okLay returns both lists in a Bundle with
 * result code 200. The lifecycle overrides wrap each super call in NBS tracing hooks.
 */
package com.renmeza.youdu.publish.pageSelete;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.SideBar;
import com.renmeza.youdu.commom.xutils.listbean.RoveListOne;
import com.renmeza.youdu.main.FriendListBean;
import com.renmeza.youdu.publish.pageSelete.adapter.SelectMechanisAdapter;
import com.renmeza.youdu.publish.pageSelete.adapter.SelectUserAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class SeleteUserActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.okLay)
    LinearLayout okLay;
    @BindView(R.id.rightLay)
    LinearLayout rightLay;
    @BindView(R.id.leftLay)
    LinearLayout leftLay;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.showTitletv)
    TextView showTitletv;
    @BindView(R.id.seleteEt)
    EditText seleteEt;//查询框
    @BindView(R.id.searchImg)
    ImageView searchImg;
    @BindView(R.id.changeIimg)
    ImageView changeIimg;

    @BindView(R.id.seleteUserRecyceleVIEW)
    RecyclerView seleteUserRecyceleVIEW;
    @BindView(R.id.MechanRecyView)
    RecyclerView MechanRecyView;
    @BindView(R.id.sidebar)
    SideBar sidebar;

    @BindView(R.id.sidebarright)
    SideBar sidebarright;

    SelectUserAdapter userAdapter;
    SelectMechanisAdapter selectMechanisAdapter;
    /**
     * Picked user ids; for picks from the left list, entry i here and entry i of seteclName belong
     * to the same user, because both lists are appended together.
     */
    ArrayList<String> seteclId = new ArrayList<>();
    /**
     * Picked nick names; the right list's handler appends only to this list, so it can hold more
     * entries than seteclId.
     */
    ArrayList<String> seteclName;

    /**
     * Backing list of userAdapter; itelNoteList indexes it by the position of each row in the
     * server response, so the two must line up.
     */
    List<FriendListBean.RowsBean> userList;
    List<FriendListBean.RowsBean> rightList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selete_user;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        seteclName = new ArrayList<>();
        userList = new ArrayList<>();
        // Starts the friend request; the callback fills the adapter created below and marks the
        // rows chosen earlier.
        itelNoteList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        seleteUserRecyceleVIEW.setLayoutManager(linearLayoutManager);
        seleteUserRecyceleVIEW.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is given userList itself, so later addData calls and the flags set on
        // userList entries are what the list shows.
        userAdapter = new SelectUserAdapter(R.layout.select_user_item, userList);
        seleteUserRecyceleVIEW.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle example: tapping an unchecked row at position 2 sets its flag and appends
                // its nick name and id; tapping it again clears the flag and passes that row's
                // name and id, with the two selection lists, to RoveListOne.getDats.
                if (userList.get(position).isCheckis()) {
                    userList.get(position).setCheckis(false);
                    RoveListOne.getDats(seteclName, userList.get(position).getNickName());
                    RoveListOne.getDats(seteclId, userList.get(position).getUserId());

                } else {
                    userList.get(position).setCheckis(true);
                    seteclName.add(userList.get(position).getNickName());
                    seteclId.add(userList.get(position).getUserId());
                }
                // Rebinds only the tapped row so its check mark matches the new flag.
                userAdapter.notifyItemChanged(position);
            }
        });

        rightList = new ArrayList<>();
        LinearLayoutManager linearLayoutManagerMechan = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        MechanRecyView.setLayoutManager(linearLayoutManagerMechan);
        MechanRecyView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        selectMechanisAdapter = new SelectMechanisAdapter(R.layout.select_mechan_item, rightList);
        MechanRecyView.setAdapter(selectMechanisAdapter);
        selectMechanisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Same toggle for the right list, read from rightList by position.
                if (rightList.get(position).isCheckis()) {
                    rightList.get(position).setCheckis(false);
                    RoveListOne.getDats(seteclName, rightList.get(position).getNickName());
                    RoveListOne.getDats(seteclId, userList.get(position).getUserId());

                } else {

                    // The cap counts every entry in seteclName, picks from both lists included.
                    // With six names already picked, tapping a seventh unchecked row shows the
                    // toast and returns before the flag changes, so the row is not refreshed.
                    if (seteclName.size() >= 6) {
                        ToastUtils.show("最多可以@6个用户");
                        return;
                    }
                    rightList.get(position).setCheckis(true);
                    seteclName.add(rightList.get(position).getNickName());
                }
                selectMechanisAdapter.notifyItemChanged(position);
            }
        });
    }

    private void itelNoteList() {
        HttpUtil.friendList(this, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // Any code other than 200 leaves the list empty and marks no rows.
                if (code == 200) {
                    Gson gson = new Gson();
                    FriendListBean friendListBean = (FriendListBean) NBSGsonInstrumentation.fromJson(gson, info, FriendListBean.class);
                    // Appends the response rows after whatever the list already holds; index j in
                    // the loop below matches userList only while the list was empty before this
                    // call.
                    userAdapter.addData(friendListBean.getRows());
                    // re-check the users that were already selected by the caller
                    List<String> seletctid = (List<String>) getIntent().getSerializableExtra("seletctid");
                    // The caller must pass a "seletctid" list; if the extra is missing, seletctid
                    // is null and size() throws. Each chosen id is compared against every row, so
                    // an id listed twice adds the same name and id twice.
                    for (int i = 0; i < seletctid.size(); i++) {
                        for (int j = 0; j < friendListBean.getRows().size(); j++) {
                            if (friendListBean.getRows().get(j).getUserId().equals(seletctid.get(i))) {
                                userList.get(j).setCheckis(true);
                                seteclName.add(userList.get(j).getNickName());
                                seteclId.add(userList.get(j).getUserId());
                            }
                        }
                    }
                }

            }
        });

    }

    @OnClick({R.id.backLay, R.id.okLay, R.id.searchImg})
    public void onClick(View view) {
        // The enter and exit hooks bracket the whole switch; every case ends in break, so the exit
        // hook runs for each handled click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                // Leaves without setResult, so the caller gets the default cancelled result and no
                // selection data.
                finish();

                break;
            case R.id.searchImg://查询
                break;
            case R.id.okLay://完成

                Intent showintent = new Intent();
                Bundle showBundle = new Bundle();
                showBundle.putStringArrayList("selectname", seteclName);
                showBundle.putStringArrayList("selectid", seteclId);
                showintent.putExtra("showbundle", showBundle);
                // The result code is 200, not RESULT_OK, so the caller has to compare against 200
                // to read "showbundle".
                setResult(200, showintent);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the work BaseActivity does during creation falls
        // inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
