/*
 * Hosts the publish screen: a radio group switches between two tabs, and the first tab shows a
 * notes fragment inside the sharTv container. main binds the views, takes the fragment manager,
 * wires the radio listener and opens tab 0. chatFragment and onCheckedChanged share
 * fragmentManager, publishNotesFragment and fragment_position. onKeyUp reads fragment_position to
 * pass a back press to the notes fragment. The lifecycle overrides wrap each super call with NBS
 * instrumentation hooks.
 */
package com.renmeza.youdu.publish;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.publish.fragment.PublishNotesFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class PublishActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.sharTv)
    LinearLayout showLay;
    /**
     * Stays null until main runs, so chatFragment must not be called before main.
     */
    FragmentManager fragmentManager;
    @BindView(R.id.pyq_pic_iv)
    RadioButton rbTab1;
    @BindView(R.id.pyq_tv)
    RadioButton rbTab5;
    @BindView(R.id.mAppBarLayout)
    RadioGroup mainRg;
    /**
     * Created on the first selection of tab 0 and then kept, so later selections show this
     * instance instead of adding a second copy.
     */
    PublishNotesFragment publishNotesFragment;
    @BindView(R.id.mProgressbar)
    TextView mainTabOneTv;
    @BindView(R.id.mTvContent)
    TextView mainTabTwoTv;

    @BindView(R.id.mTextureView)
    TextView mainTabThreeTv;
    @BindView(R.id.mCameraView)
    TextView mainTabFourTv;
    /**
     * Index of the last checked tab: 0 for rbTab1, 1 for rbTab5. onKeyUp reads it to decide
     * whether the back key goes to the notes fragment.
     */
    private int fragment_position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }


    @Override
    protected void main() {
        super.main();
        // Binding has to come first, because the next lines use the bound mainRg and, through
        // chatFragment, rbTab1.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        mainRg.setOnCheckedChangeListener(this);
        // Opens the first tab without a radio check event, so the notes fragment is added at
        // startup.
        chatFragment(0);
    }

    /**
     * Returns the "title" intent extra, or an empty string when the extra is absent, so callers
     * never receive null.
     */
    public String getTitles() {
        return getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
    }

    /**
     * Same null-to-empty rule as getTitles, applied to the "id" extra.
     */
    public String getId() {
        return getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id");
    }


    /**
     * Hides the current fragment, greys both buttons, then highlights and shows the chosen tab,
     * all in one transaction. Tab 1 has no fragment, so selecting it leaves the container empty.
     * Values other than 0 or 1 only hide and grey.
     */
    private void chatFragment(int QuiteChat) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragemet(transaction);
        ChangeColor();
        switch (QuiteChat) {
            case 0:
                rbTab1.setTextColor(getResources().getColor(R.color.mainbottomtext));
                if (publishNotesFragment == null) {
                    publishNotesFragment = new PublishNotesFragment();
                    transaction.add(R.id.sharTv, publishNotesFragment);
                } else {
                    transaction.show(publishNotesFragment);
                }
                break;
            case 1:
                rbTab5.setTextColor(getResources().getColor(R.color.mainbottomtext));
                break;
            default:
                break;
        }
        // One commit applies the hide and the add or show together.
        transaction.commit();
    }

    /**
     * 改变状态切换字体颜色
     */
    private void ChangeColor() {
        rbTab1.setTextColor(getResources().getColor(R.color.mainbottomtext_no));
        rbTab5.setTextColor(getResources().getColor(R.color.mainbottomtext_no));

    }

    private void hideFragemet(FragmentTransaction transaction) {
        // The guard covers the first call from main, which runs before the fragment exists.
        if (publishNotesFragment != null) {
            transaction.hide(publishNotesFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // chatFragment never reads fragment_position, so the two cases can set it before or after
        // the call without any difference.
        switch (id) {
            case R.id.pyq_pic_iv:
                chatFragment(0);
                fragment_position = 0;
                break;
            case R.id.pyq_tv:
                fragment_position = 1;
                chatFragment(1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every back-key release returns false and never reaches super. Only on tab 0 is the notes
        // fragment's backSubmit called first. All other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (fragment_position == 0) {
                    publishNotesFragment.backSubmit();
                }
                return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the create phase is included in the trace.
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
        // The state monitor is told about the start before super runs, and the end hook runs after
        // it.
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
