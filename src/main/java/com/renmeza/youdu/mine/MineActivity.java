/*
 * Shows the user's own profile screen. main() binds the layout's views and fills a three-column
 * grid with six entries, built from two parallel arrays of labels and icon resource ids. Clicks on
 * ten bound views all arrive at onClick, where only the back image has an action, which closes the
 * screen. The lifecycle overrides wrap each superclass call with NBS calls: a begin or state call
 * before super and an end marker after it.
 */
package com.renmeza.youdu.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.mine.adapter.mineCenterAdapter;
import com.renmeza.youdu.mine.bean.MineCenterBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.mineImg_bg)
    RoundedImageView mineImgBg;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.imgBigBg)
    ImageView imgBigBg;
    @BindView(R.id.nickmeTv)
    TextView nickmeTv;
    @BindView(R.id.sexImg)
    ImageView sexImg;
    @BindView(R.id.zanNumTv)
    TextView zanNumTv;

    @BindView(R.id.zanLlay)
    LinearLayout zanLlay;
    @BindView(R.id.guanzhuTv)
    TextView guanzhuTv;
    @BindView(R.id.guanzhuLay)
    LinearLayout guanzhuLay;
    @BindView(R.id.fensiTv)
    TextView fensiTv;
    @BindView(R.id.fanseLay)
    LinearLayout fanseLay;
    @BindView(R.id.bottonLay)
    LinearLayout bottonLay;
    @BindView(R.id.mineImg)
    RoundedImageView mineImg;
    @BindView(R.id.mineRecyview)
    RecyclerView mineRecyview;
    mineCenterAdapter mineCenterAdapter;
    List<MineCenterBean> centerData;
    @BindView(R.id.aboutMeLay)
    RelativeLayout aboutMeLay;
    @BindView(R.id.anquanLay)
    RelativeLayout anquanLay;
    @BindView(R.id.yinsiLay)
    RelativeLayout yinsiLay;
    @BindView(R.id.settingLay)
    RelativeLayout settingLay;

    /**
     * Grid labels, shown as given; entry i pairs with imgUrlda[i], so both arrays must keep the
     * same length and order.
     */
    String[] centertt = {"赞过与收藏", "草稿箱", "编辑资料", "认证", "钱包", "联系客服"};
    /**
     * Icon resource ids, one per label in centertt; if this array were shorter, setCenterData
     * would throw ArrayIndexOutOfBoundsException.
     */
    Integer[] imgUrlda = {R.mipmap.mine_zan_img, R.mipmap.mine_draft_img, R.mipmap.mine_edit_img, R.mipmap.mine_authentication_iimg, R.mipmap.mine_wallet_img, R.mipmap.mine_customer_img};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine2;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before setCenterData, since that method calls into mineRecyview, which
        // stays null until ButterKnife.bind sets it.
        ButterKnife.bind(this);
        setCenterData();
    }

    /**
     * Builds one MineCenterBean per label, pairing centertt[i] with imgUrlda[i], then attaches the
     * list to the RecyclerView through a grid; with six entries and a span count of 3, the grid
     * shows two full rows.
     */
    private void setCenterData() {
        centerData = new ArrayList<>();
        for (int i = 0; i < centertt.length; i++) {
            MineCenterBean mineCenterBean = new MineCenterBean();
            mineCenterBean.setName(centertt[i]);
            mineCenterBean.setImgShow(imgUrlda[i]);
            centerData.add(mineCenterBean);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mineRecyview.setLayoutManager(gridLayoutManager);
        // The adapter gets the same list object kept in centerData, so changes to that list must
        // be followed by an adapter notify to appear on screen.
        mineCenterAdapter = new mineCenterAdapter(R.layout.mine_center_item, centerData);
        mineRecyview.setAdapter(mineCenterAdapter);
    }

    /**
     * All ten ids reach this method through the generated binding, and the NBS enter and exit
     * calls bracket the switch; any id other than backImg passes through without effect.
     */
    @OnClick({R.id.backImg, R.id.imgBigBg, R.id.mineImg, R.id.zanLlay, R.id.guanzhuLay, R.id.fanseLay, R.id.aboutMeLay, R.id.anquanLay, R.id.yinsiLay, R.id.settingLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
