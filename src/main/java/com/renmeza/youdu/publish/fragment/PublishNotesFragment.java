/*
 * Hosts a two-tab publishing screen inside PublishActivity. onInitData builds an image-text page
 * and a video page, gives them and their tab captions to a TabVpAdapter on the ViewPager, and
 * links the XTabLayout to the pager. The selected tab index is kept in fragment_position.
 * backSubmit reads it to decide which child page to ask whether the screen may close. Depending on
 * that page's answer, it finishes the activity or opens a bottom sheet offering to save, quit or
 * cancel. A second button shows a fixed list of content rules. onAttach copies a title and an id
 * from the host activity for getTitles and getIds.
 */
package com.renmeza.youdu.publish.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.renmeza.youdu.publish.PublishActivity;
import com.renmeza.youdu.publish.fragment.notespages.PublishNotesImgWenFragment;
import com.renmeza.youdu.publish.fragment.notespages.PulishNotesVideoFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class PublishNotesFragment extends BaseFragment {
    @BindView(R.id.async)
    LinearLayout backLay;
    @BindView(R.id.vpmain)
    XTabLayout xTabLay;
    @BindView(R.id.cp_overlay)
    TextView cunTv;
    @BindView(R.id.video_item)
    ViewPager viewpage;
    /**
     * Pages for the ViewPager in tab order: index 0 is the image-text page and index 1 the video
     * page; filled in onInitData.
     */
    ArrayList<Fragment> finddatas;
    PulishNotesVideoFragment pulishNotesVideoFragment;

    /**
     * Shows the five content rules as the dialog title. The only button closes the dialog, and
     * touches outside it are ignored, so the user has to tap that button.
     */
    public void showDialog() {
        AlertDialogBase alertDialog = new AlertDialogBase(getContext(), R.layout.fabu_voice_show);
        alertDialog.setTitle("1有违法法律法规、公序良俗的内容;\n" +
                "2含有网址链接、联系方式、二维码;\n" +
                "3冒用他人身份或搬运他人图片、文字视频等作品;\n" +
                "4含有不符合事实的夸张表达或误导性信息;\n" +
                "5含有刻意博取眼球的标题、封面等信息.");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Tab captions, matched by index with finddatas: the caption at index i labels the page at
     * index i.
     */
    List<String> topTit;
    TabVpAdapter tabVpAdapter;
    /**
     * Starts empty so the getters have a value before onAttach overwrites it from the host
     * activity.
     */
    String titles = "";
    String ids = "";
    /**
     * Index of the selected tab, changed only by the tab listener; it starts at 0 to match the
     * first page.
     */
    private int fragment_position = 0;
    PublishNotesImgWenFragment publishNotesImgWenFragment;

    /**
     * Returns a fragment whose arguments Bundle is empty.
     */
    public static PublishNotesFragment newInstance(String param1, String param2) {
        PublishNotesFragment fragment = new PublishNotesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_noteshomepage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    protected void onInitData() {
        // Uses viewpage and xTabLay directly, so the views must already be bound when this runs.
        topTit = new ArrayList<>();
        finddatas = new ArrayList<>();
        topTit.add("图文");
        topTit.add("视频");

        publishNotesImgWenFragment = new PublishNotesImgWenFragment();
        pulishNotesVideoFragment = new PulishNotesVideoFragment();
        finddatas.add(publishNotesImgWenFragment);
        finddatas.add(pulishNotesVideoFragment);

        tabVpAdapter = new TabVpAdapter(getChildFragmentManager(), topTit, finddatas);
        viewpage.setAdapter(tabVpAdapter);

        xTabLay.setupWithViewPager(viewpage);

        // Selecting a tab moves the pager to the same position and records the index that
        // backSubmit uses; unselecting and reselecting need no action.
        xTabLay.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewpage.setCurrentItem(tab.getPosition());
                fragment_position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * The back area runs the leave check and the other view opens the rules dialog;
     * instrumentation enter and exit calls bracket both cases.
     */
    @OnClick({R.id.async, R.id.cp_overlay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.async:
                backSubmit();
                break;
            case R.id.cp_overlay:
                //弹窗
                showDialog();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Asks the page of the current tab for a state code. "3" opens the save/quit sheet tagged with
     * that page, "1" finishes the activity, and any other code leaves the screen open. If the page
     * field is null, the activity finishes at once. Any position other than 0 is treated as the
     * video tab. Example: fragment_position 1 with the video page returning "3" calls
     * ShowDialog(context, "2").
     */
    public void backSubmit() {
        if (fragment_position == 0) {
            if (publishNotesImgWenFragment != null) {
                if (publishNotesImgWenFragment.backSubmit().equals("3")) {
                    ShowDialog(getContext(), "1");
                } else if (publishNotesImgWenFragment.backSubmit().equals("1")) {

                    getActivity().finish();
                }
            } else {
                getActivity().finish();
            }

        } else {
            if (pulishNotesVideoFragment != null) {
                if (pulishNotesVideoFragment.backSubmit().equals("3")) {
                    ShowDialog(getContext(), "2");
                } else if (pulishNotesVideoFragment.backSubmit().equals("1")) {
                    getActivity().finish();
                }
            } else {
                getActivity().finish();
            }

        }


    }


    /**
     * 底部展示对话框
     */
    public void ShowDialog(Context context, String fragNumbers) {
        View viewss = LayoutInflater.from(context).inflate(R.layout.fabu_top_input, null);
        TextView shipinTv = viewss.findViewById(R.id.tab_layout_message);
        TextView tuwenTv = viewss.findViewById(R.id.tag_accessibility_actions);
        TextView wuxiaow = viewss.findViewById(R.id.tag_accessibility_clickable_spans);
        // The layout's three text views are relabelled as save edits, exit directly and cancel.
        shipinTv.setText("保存编辑");
        tuwenTv.setText("直接退出");
        wuxiaow.setText("取消");


        // The dialog is cancelable, so the back key can close it without any of the three actions
        // running.
        final Dialog dialog = new Dialog(context, R.style.mydialog);
        //填充对话框的布局
        dialog.setContentView(viewss);
        dialog.setCancelable(true);

        Window windows = dialog.getWindow();
        windows.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = windows.getAttributes();
//手机屏宽度
        int screenWidth = ScreenUtil.getScreenWidth(context);
        params.width = screenWidth;
        params.gravity = Gravity.BOTTOM;
        windows.setAttributes(params);
        dialog.show();

        //点击事件监听

        shipinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();


                // Only "1" selects the image-text page; any other tag, such as "2", saves through
                // the video page. The dialog is dismissed before subSubmit runs.
                if (fragNumbers.equals("1")) {
                    publishNotesImgWenFragment.subSubmit();
                } else {
                    pulishNotesVideoFragment.subSubmit();
                }

                NBSActionInstrumentation.onClickEventExit();
            }
        });


        tuwenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                // Leaves the activity without saving.
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cancel only closes the sheet, and the editing page stays as it was.
        wuxiaow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public String getTitles() {
        // Never returns null: a null value taken from the host activity becomes an empty string.
        if (titles == null) {
            return "";
        } else {
            return titles;
        }
    }

    public String getIds() {
        // Same null-to-empty rule as getTitles.
        if (ids == null) {
            return "";
        } else {
            return ids;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be PublishActivity; any other host makes it throw
        // ClassCastException. Both values are read again on each attach.
        PublishActivity  publishActivity = (PublishActivity) context;
        titles = publishActivity.getTitles();
        ids = publishActivity.getId();
    }
}
