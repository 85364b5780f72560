/*
 * Shows two pages in a ViewPager, the likes list and the collection list, under two custom header
 * tabs. main reads the "type" and "title" extras and binds views. It then sets the first tab's
 * label, gives both fragments one Bundle carrying the type, and fills the pager. Tapping a tab
 * switches the page and restyles both headers; tapping the tab already chosen also shows that
 * tab's spinner. Swiping only restyles the labels through onPageSelected. The lifecycle overrides
 * wrap each super call in NBS tracing calls.
 */
package com.renmeza.youdu.main.zanheshoucang;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.renmeza.youdu.main.zanheshoucang.fragment.CollectionFragment;
import com.renmeza.youdu.main.zanheshoucang.fragment.WonPraiseFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 获赞和收藏
 */
public class WonPraiseAndCollectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.leftImg)
    ImageView leftImg;
    @BindView(R.id.leftLay)
    LinearLayout leftLay;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.rightLay)
    LinearLayout rightLay;
    @BindView(R.id.spinnerLeft)
    Spinner spinnerLeft;
    @BindView(R.id.spinnerright)
    Spinner spinnerright;
    /**
     * Tab titles in page order: index 0 is the likes tab and index 1 is 收藏, matching the order of
     * finddatas.
     */
    List<String> topTit;
    TabVpAdapter tabVpAdapter;
    ArrayList<Fragment> finddatas;


    /**
     * Holds the "type" extra; "2" selects the 获赞 label and any other value selects 赞过.
     */
    String typeIntent = "";
    WonPraiseFragment wonPraiseFragment;
    CollectionFragment collectionFragment;

    @Override
    protected void main() {
        super.main();
        // Precondition: the launching intent carries a "type" extra, because equals is called on
        // this value below.
        typeIntent = getIntent().getStringExtra("type");
        // Views are bound before any bound field such as titletv is used; moving this call lower
        // leaves those fields null.
        ButterKnife.bind(this);
        titletv.setText(getIntent().getStringExtra("title"));
        topTit = new ArrayList<>();
        finddatas = new ArrayList<>();
        // Only the first tab's label depends on the type; the second is always 收藏.
        if (typeIntent.equals("2")) {//2获赞
            topTit.add("获赞");
            leftTv.setText("获赞");
        } else {
            topTit.add("赞过");
           leftTv. setText("赞过");
        }
        topTit.add("收藏");
        wonPraiseFragment = new WonPraiseFragment();
        collectionFragment = new CollectionFragment();
        // One Bundle instance goes to both fragments, so both read the same "typeIntent" argument.
        Bundle bundle = new Bundle();
        bundle.putString("typeIntent", typeIntent);
        wonPraiseFragment.setArguments(bundle);
        collectionFragment.setArguments(bundle);

        finddatas.add(wonPraiseFragment);
        finddatas.add(collectionFragment);
        // Titles and fragments are passed as parallel lists, so their order decides which page
        // index each fragment gets.
        tabVpAdapter = new TabVpAdapter(getSupportFragmentManager(), topTit, finddatas);
        viewpage.setAdapter(tabVpAdapter);
        viewpage.setOnPageChangeListener(this);
        // Page 0 is shown first, which agrees with whereShow starting at 0.
        viewpage.setCurrentItem(0);
    }

    //上次点击的标签，0左侧，1右侧
    int whereShow = 0;

    @OnClick({R.id.backLays, R.id.leftLay, R.id.rightLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.leftLay:
                // hidetop runs first so that the selected styling set after it wins; calling it
                // later would reset the tapped tab too.
                hidetop();
                leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                leftTv.setTextColor(getResources().getColor(R.color.titelemaintop));
                leftImg.setImageResource(R.mipmap.top_3jiao_img);
                viewpage.setCurrentItem(0);
                // The spinner opens only if whereShow already names this tab. Starting at 0,
                // tapping rightLay shows page 1 with both spinners hidden and sets whereShow to 1.
                // A second tap on rightLay then shows spinnerright.
                if (whereShow == 0) {
                    spinnerLeft.setVisibility(View.VISIBLE);
                }
                whereShow = 0;
                break;
            case R.id.rightLay:
                hidetop();
                rightTv.setTextColor(getResources().getColor(R.color.titelemaintop));
                rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rightImg.setImageResource(R.mipmap.top_3jiao_img);
                viewpage.setCurrentItem(1);
                if (whereShow == 1) {
                    spinnerright.setVisibility(View.VISIBLE);
                }

                whereShow = 1;
                break;
            // Closes the screen without touching tab state.
            case R.id.backLays:
                finish();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 隐藏
     */
    private void hidetop() {
        // Resets both headers to the unselected colour and down arrow, and hides both spinners
        // with GONE.
        leftTv.setTextColor(getResources().getColor(R.color.mainbottomtext_no));
        rightTv.setTextColor(getResources().getColor(R.color.mainbottomtext_no));
        leftImg.setImageResource(R.mipmap.bottom_3jiao_img);
        rightImg.setImageResource(R.mipmap.bottom_3jiao_img);
        spinnerLeft.setVisibility(View.GONE);
        spinnerright.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_won_praise_and_collection;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // Swipes and tab taps both reach this method. Only label colour and weight change here, so
        // the arrows, the spinners and whereShow keep the values from the last tap.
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

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so it covers all of the base
        // class's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart(){
        // Start and stop are reported under this class's name; the start report comes before
        // super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
