/*
 * Shows a screen listing three comment-setting choices and returns the tapped one to the activity
 * that started it. main binds views with ButterKnife and builds the option list. It then attaches
 * a vertical RecyclerView to CommentSettingAdapter over that same list, so flag changes on the
 * beans appear after a notify. A tap clears every flag, sets the tapped one and finishes with the
 * row index as the result. The lifecycle overrides only wrap the superclass calls in tracing
 * instrumentation.
 */
package com.renmeza.youdu.main.commentsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class CommentSettingActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.recyViewView)
    RecyclerView recyViewView;
    @BindView(R.id.titletv)
    TextView titletv;
    /**
     * The adapter receives this same list instance, so the bean flags set in the click handler are
     * exactly what its convert method reads.
     */
    List<CommSetBean> datas;
    CommentSettingAdapter commentSettingAdapter;

    /**
     * Tapping the back row closes the screen without setting any result.
     */
    @OnClick({R.id.backLay})
    public void onClick() {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_setting;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before titletv or recyViewView is used, because both stay null until
        // then.
        ButterKnife.bind(this);
        titletv.setText("评论设置");
        datas = new ArrayList<>();
        // All three options start unmarked, so no row shows the mark until one is tapped.
        datas.add(new CommSetBean("所有人", false));
        datas.add(new CommSetBean("我关注的", false));
        datas.add(new CommSetBean("我的粉丝", false));
        LinearLayoutManager linearLayoutManagerType = new LinearLayoutManager(CommentSettingActivity.this, LinearLayoutManager.VERTICAL, false);
        recyViewView.setLayoutManager(linearLayoutManagerType);
        commentSettingAdapter = new CommentSettingAdapter(R.layout.comment_item, datas);
        recyViewView.setAdapter(commentSettingAdapter);
        commentSettingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mark only the chosen option and return its index to the caller
                for (int i=0;i<datas.size() ;i++){
                    datas.get(i).setShowimg(false);
                }
                datas.get(position).setShowimg(true);
                commentSettingAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // The result carries the row index under "shownum" with result code 200. For
                // example, tapping the third row returns 2.
                intent.putExtra("shownum",position);
                setResult(200,intent);
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the superclass's creation
        // work falls between the two calls.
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
