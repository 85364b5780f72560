/*
 * Shows search results for the query passed in the launching intent's "title" extra as four
 * swipeable tabs. On start it puts the query in the top bar and sends it through
 * HttpUtil.insertSearch. Only a 200 reply reveals all_linear, builds the four result fragments
 * with the query and attaches them to vpmain. A header tap and a page swipe both go through
 * selectTop, which clears every header with hideTV and then highlights one, so the header and the
 * page stay in step. Tapping the query text returns it to the caller with result code 1, and the
 * lifecycle overrides wrap their super calls with NBS instrumentation.
 */
package com.renmeza.youdu.main.search;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class SearchInformationActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.top1Tv)
    TextView top1Tv;
    @BindView(R.id.top2Tv)
    TextView top2Tv;
    @BindView(R.id.top3Tv)
    TextView top3Tv;
    @BindView(R.id.top4Tv)
    TextView top4Tv;
    @BindView(R.id.x_one_iv)
    ImageView x_one_iv;
    @BindView(R.id.x_two_iv)
    ImageView x_two_iv;
    @BindView(R.id.x_three_iv)
    ImageView x_three_iv;
    @BindView(R.id.x_four_iv)
    ImageView x_four_iv;
    @BindView(R.id.vpmain)
    ViewPager vpmain;
    @BindView(R.id.all_linear)
    LinearLayout all_linear;
    @BindView(R.id.main_top_search_Edit)
    TextView main_top_search_Edit;
    /**
     * These four fragments are created only after a 200 reply from insertSearch and stay null
     * until then.
     */
    BJFragment bjFragment;
    JYFragment jyFragment;
    HTFragment htFragment;
    FSFragment fsFragment;
    /**
     * Pages and titles are filled in the same order and handed to TabVpAdapter together, pairing
     * by index: 0 is 笔记 with BJFragment, 1 is 交易 with JYFragment, 2 is 话题 with HTFragment and 3 is
     * 用户 with FSFragment.
     */
    ArrayList<Fragment> finddatas = new ArrayList<>();
    List<String> topTit = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_information;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before the setText below, because main_top_search_Edit stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this);
        main_top_search_Edit.setText(getIntent().getStringExtra("title"));
        // The tabs are not built here; they appear only once the insertSearch callback reports
        // success.
        insertSearch();
    }

    private void insertSearch(){
        // Each use reads the "title" extra from the intent again rather than from a stored copy,
        // so every reader sees the same query.
        HttpUtil.insertSearch(this,getIntent().getStringExtra("title"),new HttpCallback(){
            @Override
            public void onSuccess(int code, String msg, String info) {
                // Any code other than 200 leaves the pager without an adapter and leaves
                // all_linear as the layout set it; msg and info are not used.
                if (code==200){
                    all_linear.setVisibility(View.VISIBLE);
                    topTit.add("笔记");
                    topTit.add("交易");
                    topTit.add("话题");
                    topTit.add("用户");
                    bjFragment = new BJFragment(getIntent().getStringExtra("title"));
                    jyFragment = new JYFragment(getIntent().getStringExtra("title"));
                    htFragment = new HTFragment(getIntent().getStringExtra("title"));
                    fsFragment = new FSFragment(getIntent().getStringExtra("title"));
                    finddatas.add(bjFragment);
                    finddatas.add(jyFragment);
                    finddatas.add(htFragment);
                    finddatas.add(fsFragment);
                    // Titles and fragments reach the adapter as two parallel lists. Adding a tab
                    // needs an entry in both lists at the same index, plus a case in selectTop and
                    // in onClick.
                    TabVpAdapter tabVpAdapter = new TabVpAdapter(getSupportFragmentManager(), topTit, finddatas);
                    vpmain.setAdapter(tabVpAdapter);
                    // Registering the activity as the listener lets swipes reach onPageSelected,
                    // which updates the header.
                    vpmain.addOnPageChangeListener(SearchInformationActivity.this);
                    vpmain.setCurrentItem(0);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The NBS enter/exit pair brackets the real work. selectTop makes the header match the
        // page the user swiped to.
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        selectTop(i);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.top1Tv,R.id.top2Tv,R.id.top3Tv,R.id.top4Tv,R.id.backLays,R.id.main_top_search_Edit})
    public void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each header tap updates the highlight at once and then moves the pager. When the page
        // really changes, onPageSelected runs the same selectTop again, which does no harm because
        // selectTop only sets styles. For example, tapping top2Tv highlights it and shows page 2.
        switch (view.getId()){
            case R.id.top1Tv:
                selectTop(0);
                vpmain.setCurrentItem(0);
                break;
            case R.id.top2Tv:
                selectTop(2);
                vpmain.setCurrentItem(2);
                break;
            case R.id.top3Tv:
                selectTop(3);
                vpmain.setCurrentItem(3);
                break;
            case R.id.top4Tv:
                selectTop(1);
                vpmain.setCurrentItem(1);
                break;
            // Closes the activity without setting a result.
            case R.id.backLays:
                finish();
                break;
            case R.id.main_top_search_Edit:
                // Hands the current query back in the "title" extra with resultCode 1 before
                // closing, so a caller that started this activity for a result receives it.
                Intent intentSearchInformation = new Intent();
                intentSearchInformation.putExtra("title",getIntent().getStringExtra("title"));
                setResult(1, intentSearchInformation);//回传一个resultCode
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Resets all four headers to the black3 color and normal weight, and hides each indicator as
     * INVISIBLE so it still takes its space. This gives selectTop a clean state to start from.
     */
    private void hideTV() {
        top1Tv.setTextColor(getResources().getColor(R.color.black3));
        top1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        x_one_iv.setVisibility(View.INVISIBLE);
        top2Tv.setTextColor(getResources().getColor(R.color.black3));
        top2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        x_two_iv.setVisibility(View.INVISIBLE);
        top3Tv.setTextColor(getResources().getColor(R.color.black3));
        top3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        x_three_iv.setVisibility(View.INVISIBLE);
        top4Tv.setTextColor(getResources().getColor(R.color.black3));
        top4Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        x_four_iv.setVisibility(View.INVISIBLE);
    }
    // Page index 1 belongs to top4Tv, indices 2 and 3 to top2Tv and top3Tv
    private void selectTop(int position){
        // Clearing first means only one header is highlighted at a time; a position outside 0 to 3
        // leaves all four plain.
        hideTV();
        switch (position){
            case 0:
                top1Tv.setTextColor(getResources().getColor(R.color.titelemaintop));
                top1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                x_one_iv.setVisibility(View.VISIBLE);
                break;
            case 1:
                top4Tv.setTextColor(getResources().getColor(R.color.titelemaintop));
                top4Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                x_four_iv.setVisibility(View.VISIBLE);
                break;
            case 2:
                top2Tv.setTextColor(getResources().getColor(R.color.titelemaintop));
                top2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                x_two_iv.setVisibility(View.VISIBLE);
                break;
            case 3:
                top3Tv.setTextColor(getResources().getColor(R.color.titelemaintop));
                top3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                x_three_iv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the creation work done there falls inside the
        // traced span; the end marker follows super.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // This only records the key code. The return value comes unchanged from super, so key
        // handling is not altered.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
        // Start and stop are reported to the NBS state monitor before super runs; onStop has no
        // matching end marker.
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
