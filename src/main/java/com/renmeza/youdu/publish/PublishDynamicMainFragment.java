/*
 * Hosts the dynamic-publish screen: a ViewPager with an image-text tab and a video tab, linked to
 * an XTabLayout, plus a rules dialog and an exit flow. onInitData builds the two child fragments
 * in tab order, and the tab listener records which tab is current in fragment_position. backSubmit
 * uses that index to ask the matching child whether to prompt. It then either shows the
 * save-or-exit dialog or finishes the activity. The dialog calls back into the same child to save
 * a draft.
 */
package com.renmeza.youdu.publish;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.renmeza.youdu.publish.fragment.PublishDynamicFragment;
import com.renmeza.youdu.publish.fragment.PublishDynamicVideoFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态
 */

public class PublishDynamicMainFragment extends BaseFragment {


    @BindView(R.id.vpmain)
    XTabLayout xTabLay;
    @BindView(R.id.cp_overlay)
    TextView cunTv;
    TabVpAdapter tabVpAdapter;
    List<String> topTit;
    ArrayList<Fragment> finddatas;
    @BindView(R.id.video_item)
    ViewPager viewpage;
    PublishDynamicFragment publishDynamicFragment;
    PublishDynamicVideoFragment pulishNotesVideoFragment;
    private int fragment_position = 0;

    /**
     * Both parameters are ignored, and the fragment gets an empty argument bundle.
     */
    public static PublishDynamicMainFragment newInstance(String param1, String param2) {
        PublishDynamicMainFragment fragment = new PublishDynamicMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_noteshomepage;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitData() {
        // The two lists are filled in matching order, so index 0 is the image-text fragment and
        // index 1 is the video fragment. backSubmit relies on this when it maps fragment_position
        // to a child.
        topTit = new ArrayList<>();
        finddatas = new ArrayList<>();
        topTit.add("图文");
        topTit.add("视频");
        publishDynamicFragment = new PublishDynamicFragment();
        pulishNotesVideoFragment = new PublishDynamicVideoFragment();
        finddatas.add(publishDynamicFragment);
        finddatas.add(pulishNotesVideoFragment);
        tabVpAdapter = new TabVpAdapter(getChildFragmentManager(), topTit, finddatas);
        viewpage.setAdapter(tabVpAdapter);
        // This links the tabs to the pager's pages and titles. The listener set next also keeps
        // fragment_position in step with the selection.
        xTabLay.setupWithViewPager(viewpage);
        xTabLay.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewpage.setCurrentItem(tab.getPosition());
                // Only this listener updates fragment_position. It starts at 0, which matches the
                // page the pager shows first.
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


    /**
     * Shows a full-screen dialog that slides up from the bottom with five numbered publishing
     * rules. The back key closes it, but a touch outside does not.
     */
    public void showDialog() {
        Dialog warninDialog = new Dialog(getContext(), R.style.easy_dialog_style1);
        warninDialog.setContentView(R.layout.fabu_voice_show);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        TextView showTv = warninDialog.findViewById(R.id.app_bar_layout);
        showTv.setText("1有违法法律法规、公序良俗的内容;\n" +
                "2含有网址链接、联系方式、二维码;\n" +
                "3冒用他人身份或搬运他人图片、文字视频等作品;\n" +
                "4含有不符合事实的夸张表达或误导性信息;\n" +
                "5含有刻意博取眼球的标题、封面等信息.");
        ImageView tsbj_iv = warninDialog.findViewById(R.id.tsbj_iv);
        // The only in-dialog control, and it just closes the dialog.
        tsbj_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                warninDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        warninDialog.show();

    }

    /**
     * async closes the host activity, and cp_overlay opens the rules dialog.
     */
    @OnClick({R.id.async, R.id.cp_overlay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.async:
                getActivity().finish();
                break;
            case R.id.cp_overlay:
                showDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Example: on the video tab (position 1), if the video fragment's backSubmit returns true, the
     * dialog opens with type "2". If it returns false, or the fragment is null, the activity
     * finishes. Any position other than 0 is treated as the video tab.
     */
    public void backSubmit() {
        if (fragment_position == 0) {
            if (publishDynamicFragment != null) {
                if (publishDynamicFragment.backSubmit()) {
                    ShowDialog(getContext(), "1");
                } else {
                    getActivity().finish();
                }
            } else {
                getActivity().finish();
            }

        } else {
            if (pulishNotesVideoFragment != null) {
                if (pulishNotesVideoFragment.backSubmit()) {
                    ShowDialog(getContext(), "2");
                } else {
                    getActivity().finish();
                }
            } else {
                getActivity().finish();
            }

        }
    }

    /**
     * 退出前询问是否保存草稿
     */
    public void ShowDialog(Context context, String type) {
        // Both fragments share this dialog. type selects which child saves the draft.
        Dialog warninDialog = new Dialog(context, R.style.dialog2);
        warninDialog.setContentView(R.layout.all_bg_img);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        TextView tiosa = warninDialog.findViewById(R.id.tiosa);
        // The title asks whether to exit, and the two buttons offer saving a draft or exiting
        // directly.
        tiosa.setText("是否确定退出?");
        TextView wrapper_reset_rotate = warninDialog.findViewById(R.id.wrapper_reset_rotate);
        wrapper_reset_rotate.setText("保存草稿");
        TextView new_msg_disturb = warninDialog.findViewById(R.id.new_msg_disturb);
        new_msg_disturb.setText("直接退出");
        wrapper_reset_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The dialog closes before the save starts. The save button does not finish the
                // activity itself.
                warninDialog.dismiss();
                // "1" selects the image-text fragment, and any other value selects the video
                // fragment.
                if (type.equals("1")) {
                    publishDynamicFragment.subSubmit();
                } else {
                    pulishNotesVideoFragment.subSubmit();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        new_msg_disturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                warninDialog.dismiss();
                // Exits without saving.
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        warninDialog.show();
    }
}
