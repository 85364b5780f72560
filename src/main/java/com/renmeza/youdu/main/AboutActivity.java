/*
 * Shows the two texts passed in the launching intent; the back row closes the screen.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;

/**
 * One system notification: the extras title and content (from SystemMessageActivity).
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        // A missing extra gives null, which TextView shows as empty text.
        title_tv.setText(getIntent().getStringExtra("title"));
        content_tv.setText(getIntent().getStringExtra("content"));
    }

    /**
     * Only backLay is bound here, so the clicked view is not inspected.
     */
    @OnClick(R.id.backLay)
    public void onViewClicked(View view) {
        finish();
    }
}
