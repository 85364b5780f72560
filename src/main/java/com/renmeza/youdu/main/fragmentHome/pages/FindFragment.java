/*
 * Shows a page with an optional banner image above a tab strip and a ViewPager of topic pages,
 * both filled from two HTTP requests. onInitData starts the banner request (videoList) and the
 * topic request (getNoteList), then watches the AppBarLayout's scroll offset through
 * AppBarStateChangeListener. The banner request stores its parsed result in
 * selectActivityInfoBean. The click handler reads that field later to open EventsActivity for the
 * first row. The topic request builds one FindPageFragment per row and hands the titles and pages
 * to TabVpAdapter, while tv serves as a notice that appears when that request fails and reruns
 * both requests when tapped.
 */
package com.renmeza.youdu.main.fragmentHome.pages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.bean.SelectActivityInfoBean;
import com.renmeza.youdu.commom.bean.SelectApTopicListBean;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.EventsActivity;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.FindPageFragment;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ViewPager.OnPageChangeListener so getNoteList can register this fragment on findVp
 * once the pager has an adapter.
 */
public class FindFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_layout_find)
    XTabLayout tabLayoutFind;
    @BindView(R.id.findVp)
    ViewPager findVp;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.top_image)
    RoundedImageView top_image;
    @BindView(R.id.top_img_linear)
    LinearLayout top_img_linear;
    @BindView(R.id.top_linear)
    LinearLayout top_linear;

    TabVpAdapter tabVpAdapter;
    FindPageFragment findPageFragment;
    /**
     * getNoteList appends one FindPageFragment per topic row in row order, so page i lines up with
     * tab title i in the adapter.
     */
    ArrayList<Fragment> finddatas = new ArrayList<>();
    /**
     * Null until a banner request succeeds with code 200; onClick checks it, its rows and their
     * size before opening EventsActivity.
     */
    SelectActivityInfoBean selectActivityInfoBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Turns raw offsets into three states and calls onStateChanged only when the state differs
     * from the last one, so a long scroll inside one band reports once. It starts in IDLE, so a
     * first offset in the middle band triggers no callback.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {


        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // The offset is 0 when fully expanded and grows negative as the bar scrolls up, hence
            // Math.abs; with a scroll range of 300, offset -300 gives COLLAPSED and -120 gives
            // IDLE.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The offset listener attached after the requests start only logs the expanded, collapsed and
     * in-between states.
     */
    @Override
    protected void onInitData() {
        videoList();
        getNoteList();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    Log.e("FindFragment", "展开状态");
                } else if (state == State.COLLAPSED) {
                    Log.e("FindFragment", "折叠状态");
                } else {
                    Log.e("FindFragment", "中间状态");
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }


    /**
     * A top_image tap opens EventsActivity with the first row's activityId only if a banner
     * response with at least one row is stored; otherwise it does nothing. A tv tap reruns both
     * requests.
     */
    @OnClick({R.id.top_image, R.id.tv})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.top_image:
                if (selectActivityInfoBean != null)
                    if (selectActivityInfoBean.getRows() != null)
                        if (selectActivityInfoBean.getRows().size() > 0) {
                            startActivity(new Intent(getActivity(),EventsActivity.class).putExtra("activityId",selectActivityInfoBean.getRows().get(0).getActivityId()));
                        }
                break;
            case R.id.tv:
                videoList();
                getNoteList();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sets the heights of top_image and top_linear before the request. Then a non-200 code,
     * onError or a total of "0" hides both banner containers; any other total shows them and loads
     * the first row's image into top_image if rows exist.
     */
    public void videoList() {
        ScreenUtil.setViewHeight(top_image, getContext(), ScreenUtil.dp2px(getContext(), 4));
        ScreenUtil.setViewHeight(top_linear, getContext(), ScreenUtil.dp2px(getContext(), 0));
        HttpUtil.selectActivityInfo(getActivity(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    // The field is replaced on every 200 response, even one whose total is "0", so
                    // later taps see the newest result.
                    selectActivityInfoBean = (SelectActivityInfoBean) NBSGsonInstrumentation.fromJson(gson, info, SelectActivityInfoBean.class);
                    // total is compared as the text "0", not as a number.
                    if (selectActivityInfoBean.getTotal().equals("0")) {
                        top_img_linear.setVisibility(View.GONE);
                        top_linear.setVisibility(View.GONE);
                    } else {
                        top_img_linear.setVisibility(View.VISIBLE);
                        top_linear.setVisibility(View.VISIBLE);
                        if (selectActivityInfoBean.getRows() != null) {
                            if (selectActivityInfoBean.getRows().size() > 0) {
                                ImgLoader.displayHeard(getActivity(), selectActivityInfoBean.getRows().get(0).getActivityImg(), top_image);
                            }
                        }
                    }
                } else {
                    top_img_linear.setVisibility(View.GONE);
                    top_linear.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                top_img_linear.setVisibility(View.GONE);
                top_linear.setVisibility(View.GONE);
            }
        });
    }


    /***
     * 获取笔记列表
     */
    private void getNoteList() {
        // Passes "1" and "2147483647" (Integer.MAX_VALUE as text) as the request's two string
        // arguments.
        HttpUtil.selectApTopicList(getActivity(), "1", "2147483647", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {

                    // On success the notice tv is hidden first. Then each row i adds title i to
                    // data1 and a page built from its topicId (passed as both arguments) to
                    // finddatas; rows A and B give tabs A and B backed by their own pages.
                    tv.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    SelectApTopicListBean selectApTopicListBean = (SelectApTopicListBean) NBSGsonInstrumentation.fromJson(gson, info, SelectApTopicListBean.class);
                    List<String> data1 = new ArrayList<>();
                    data1.clear();
                    for (int i = 0; i < selectApTopicListBean.getRows().size(); i++) {
                        data1.add(selectApTopicListBean.getRows().get(i).getTopicTitle());
                        findPageFragment = FindPageFragment.newInstance(selectApTopicListBean.getRows().get(i).getTopicId(), selectApTopicListBean.getRows().get(i).getTopicId());
                        finddatas.add(findPageFragment);

                    }
                    // The adapter must be set on findVp before setupWithViewPager, which builds
                    // the tabs from the pager's adapter.
                    tabVpAdapter = new TabVpAdapter(getChildFragmentManager(), data1, finddatas);
                    findVp.setAdapter(tabVpAdapter);
                    tabLayoutFind.setxTabDisplayNum(15);
                    tabLayoutFind.setupWithViewPager(findVp);
                    // Registers this fragment for page events; its handlers do no paging work.
                    findVp.setOnPageChangeListener(FindFragment.this);
                    // Tapping a tab moves the pager to the same index; unselect and reselect are
                    // ignored.
                    tabLayoutFind.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(XTabLayout.Tab tab) {
                            findVp.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(XTabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(XTabLayout.Tab tab) {

                        }
                    });
                } else {
                    // A non-200 code leaves any existing pager as it is and shows tv, which can be
                    // tapped to retry through onClick.
                    tv.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request shows the same retry notice as a non-200 code.
                tv.setVisibility(View.VISIBLE);
            }
        });
    }


}
