/*
 * Shows a two-page screen inside a ViewPager, with a ReplyFragment at index 0 and an IssueFragment
 * at index 1, under two tab labels. main() builds the title list and the fragment list in matching
 * order and hands both to TabVpAdapter. Tapping a tab layout calls setCurrentItem. Page changes
 * reach onPageSelected, which bolds and colours the label for the current index and dims the other
 * one. The lifecycle overrides only wrap the superclass calls in tracing hooks.
 */
package com.renmeza.youdu.main.comment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.main.comment.fragment.IssueFragment;
import com.renmeza.youdu.main.comment.fragment.ReplyFragment;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the pager's page-change listener, so label styling follows swipes as well as
 * tab taps.
 */
public class CommentActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.rightTv)
    TextView rightTv;

    ReplyFragment replyFragment;
    IssueFragment issueFragment;

    /**
     * finddatas and topTit are parallel lists: entry i of each describes the same page, so both
     * must be added to in the same order.
     */
    ArrayList<Fragment> finddatas;
    List<String> topTit;

    TabVpAdapter tabVpAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void main() {
        super.main();
        // The binding must happen before viewpage, leftTv or rightTv is touched below, or those
        // fields would still be null.
        ButterKnife.bind(this);
        topTit = new ArrayList<>();

        finddatas = new ArrayList<>();
        topTit.add("回复我的");
        topTit.add("我发出的");

        replyFragment = new ReplyFragment();
        issueFragment = new IssueFragment();

        // The order of these adds fixes the page indices that onClick and onPageSelected rely on:
        // the reply page is 0 and the issue page is 1.
        finddatas.add(replyFragment);

        finddatas.add(issueFragment);


        tabVpAdapter = new TabVpAdapter(getSupportFragmentManager(), topTit, finddatas);

        viewpage.setAdapter(tabVpAdapter);
        // Routes every page change to onPageSelected, so the labels stay in step when the user
        // swipes instead of tapping.
        viewpage.setOnPageChangeListener(this);
        viewpage.setCurrentItem(0);

    }

    /**
     * backLays closes the screen. leftLay and rightLay jump to page 0 or 1 and restyle the labels
     * at once, without waiting for the page-change callback.
     */
    @OnClick({R.id.backLays,R.id.leftLay,R.id.rightLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLays:
                finish();
                break;
            case R.id.leftLay:
                leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                leftTv.setTextColor(getResources().getColor(R.color.titelemaintop));
                viewpage.setCurrentItem(0);
                break;
            case R.id.rightLay:
                viewpage.setCurrentItem(1);
                rightTv.setTextColor(getResources().getColor(R.color.titelemaintop));
                rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;


        }
        NBSActionInstrumentation.onClickEventExit();
    }




    /**
     * Required by the listener interface; scrolling progress needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Position 0 bolds leftTv in titelemaintop and dims rightTv to mainbottomtext_no. Any other
     * position does the reverse, so exactly one label looks selected after each change.
     */
    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        if (position == 0) {
            leftTv.setTextColor(getResources().getColor(R.color.titelemaintop));
            leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rightTv.setTextColor(getResources().getColor(R.color.mainbottomtext_no));
        } else {

            leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rightTv.setTextColor(getResources().getColor(R.color.titelemaintop));
            leftTv.setTextColor(getResources().getColor(R.color.mainbottomtext_no));
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook follows it, so the traced span
        // covers the whole superclass creation.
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
