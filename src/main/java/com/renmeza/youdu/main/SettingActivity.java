/*
 * Builds a settings screen with two three-column tile grids and six tappable rows, each of which
 * opens another screen. initData pairs each label array with its icon array by index into
 * MineCenterBean lists. Each grid's click listener switches on the tile position, so the array
 * order must match the case numbers. The third tile of the second grid opens a picture chooser.
 * onActivityResult treats request code 1 as a picture-selector result and forwards the chosen file
 * paths to TradeNotesActivity. The lifecycle overrides wrap each superclass call with tracing
 * hooks.
 */
package com.renmeza.youdu.main;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.ScanActivity;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.drafts.DraftsActivity;
import com.renmeza.youdu.main.AccountSecurity.AccountSecurityActivity;
import com.renmeza.youdu.main.Editdata.EditPersionDataActivity;
import com.renmeza.youdu.main.Privacy.PrivacySettingActivity;
import com.renmeza.youdu.main.zanheshoucang.WonPraiseAndCollectionActivity;
import com.renmeza.youdu.mine.adapter.mineCenterAdapter;
import com.renmeza.youdu.mine.bean.MineCenterBean;
import com.renmeza.youdu.publish.AlreadyListActivity;
import com.renmeza.youdu.publish.MySellListActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.TradeNotesActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.mineRecyview) RecyclerView mineRecyview;
    @BindView(R.id.recyview) RecyclerView recyview;
    /**
     * Tiles for the upper grid (mineRecyview), built from centertt and imgUrlda in initData.
     */
    List<MineCenterBean> centerData;
    /**
     * Tiles for the lower grid (recyview), built from centertts and imgUrldas.
     */
    List<MineCenterBean> centerDatas;
    mineCenterAdapter mineCenterAdapter;
    mineCenterAdapter mineCenterAdapters;
    /**
     * Six labels; label i is shown with icon imgUrlda[i], and its index is the position handled by
     * the first click switch.
     */
    String[] centertt = {"赞过与收藏", "草稿箱", "编辑资料", "认证", "客服", "扫一扫"};
    Integer[] imgUrlda = {R.mipmap.main_one, R.mipmap.main_two,
            R.mipmap.main_three, R.mipmap.rz_logo_pic, R.mipmap.kf_pic, R.mipmap.sys_pic};
    /**
     * Three labels paired by index with imgUrldas; indices 0 to 2 match the cases of the second
     * click switch.
     */
    String[] centertts = {"已购", "卖出", "发布交易"};
    Integer[] imgUrldas = {R.mipmap.yg_pic, R.mipmap.mc_pic, R.mipmap.fbjy_pic};

    /**
     * Binds views before initData, because initData sets layout managers and adapters on
     * mineRecyview and recyview; reversing the order would leave those fields null.
     */
    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        centerData = new ArrayList <>();
        centerDatas = new ArrayList <>();
        // The loop is bounded by centertt.length, so imgUrlda must be at least as long or indexing
        // it throws.
        for (int i = 0; i < centertt.length; i++) {
            MineCenterBean mineCenterBean = new MineCenterBean();
            mineCenterBean.setName(centertt[i]);
            mineCenterBean.setImgShow(imgUrlda[i]);
            centerData.add(mineCenterBean);
        }
        for (int i = 0; i < centertts.length; i++) {
            MineCenterBean mineCenterBean = new MineCenterBean();
            mineCenterBean.setName(centertts[i]);
            mineCenterBean.setImgShow(imgUrldas[i]);
            centerDatas.add(mineCenterBean);
        }
        // With three columns, the six tiles fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(SettingActivity.this, 3);
        mineRecyview.setLayoutManager(layoutManager);
        mineCenterAdapter = new mineCenterAdapter(R.layout.mine_center_item, centerData);
        mineRecyview.setAdapter(mineCenterAdapter);
        mineCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the index into centerData, so case 3 is the fourth label, "认证".
                switch (position) {
                    case 0://赞过与收藏
                        startActivity(new Intent(SettingActivity.this, WonPraiseAndCollectionActivity.class)
                                .putExtra("type", "1").putExtra("title", "赞过与收藏"));
                        break;
                    case 1://草稿箱
                        startActivity(new Intent(SettingActivity.this, DraftsActivity.class));
                        break;
                    case 2://编辑资料
                        startActivity(new Intent(SettingActivity.this, EditPersionDataActivity.class));
                        break;
                    case 3://认证
                        startActivity(new Intent(SettingActivity.this, AuthenticationActivity.class));
                        break;
                    case 4://客服
                        startActivity(new Intent(SettingActivity.this, WebActivity.class)
                                .putExtra("type", "8"));
                        break;
                    case 5://扫一扫
                        // Both camera and storage access are required before the scanner opens.
                        String[] permissionEd = new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };
                        // If either permission is missing, both are requested with request code 0
                        // and the tap ends without opening ScanActivity; the user has to tap again
                        // after granting.
                        if (!EasyPermissions.hasPermissions(SettingActivity.this, permissionEd)) {
                            ActivityCompat.requestPermissions(SettingActivity.this, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 0);
                            return;
                        }
                        startActivity(new Intent(SettingActivity.this, ScanActivity.class));
                        break;
                }
            }
        });
        // The second grid also uses three columns, so its three tiles form one row.
        GridLayoutManager layoutManagers = new GridLayoutManager(SettingActivity.this, 3);
        recyview.setLayoutManager(layoutManagers);
        mineCenterAdapters = new mineCenterAdapter(R.layout.mine_center_item, centerDatas);
        recyview.setAdapter(mineCenterAdapters);
        mineCenterAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0://已购
                        startActivity(new Intent(SettingActivity.this, AlreadyListActivity.class));
                        break;
                    case 1://卖出
                        startActivity(new Intent(SettingActivity.this, MySellListActivity.class));
                        break;
                    case 2://发布交易
                        // Reads the "position" extra from the Intent that started this screen; a
                        // null or empty value shows a toast asking for identity verification
                        // instead of opening the chooser.
                        if (TextUtils.isEmpty(getIntent().getStringExtra("position"))) {
                            ToastUtils.show("请先进行身份验证");
                        } else {
                            // getInstance is called first and its return value is not used;
                            // choosePicture is then called statically with this activity.
                            PicturSelectImg.getInstance();
                            PicturSelectImg.choosePicture(SettingActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; other codes, including 1234 from the account security
        // row, fall through with no action.
        switch (requestCode) {
            case 1:
                // Reads the list of picked media from the result Intent.
                List <LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List <String> pushList = new ArrayList <>();
                // type starts as "0" and is overwritten by the compressed and original branches,
                // so the last such item decides. For [compressed, original] it ends as "2". For
                // [original, cut-only] it also ends as "2", because the cut-only branch leaves
                // type unchanged.
                String type = "0";
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // Cut but not compressed: the cropped file path is used.
                        if (selectList.get(i).isCut() && !selectList.get(i).isCompressed()) {
                            // 裁剪过
                            String path = selectList.get(i).getCutPath();
                            pushList.add(path);
                        } else if (selectList.get(i).isCompressed() || (selectList.get(i).isCut() && selectList.get(i).isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            String path = selectList.get(i).getCompressPath();
                            // Any compressed item, whether cut or not, contributes its compressed
                            // path.
                            pushList.add(path);
                            Log.e("zhl", "压缩:" + path);
                            type = "1";
                        } else {
                            // 原图
                            String path = selectList.get(i).getPath();
                            // Neither cut nor compressed: the item's own path is used.
                            pushList.add(path);
                            Log.e("zhl", "原图:" + path);
                            type = "2";
                        }
                        if (pushList.get(i).contains("content://")) {
                            Cursor actualimagecursor = managedQuery(Uri.parse(pushList.get(i)), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                            if (actualimagecursor != null && actualimagecursor.moveToFirst()) {
                                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                String img_path = actualimagecursor.getString(actual_image_column_index);
                                Log.e("zhl", "上传视频路径" + img_path);
                                pushList.set(i, img_path);
                            }
                        }
                    }
                    // Starts only when at least one item was picked; the ArrayList is passed as a
                    // Serializable extra together with the final type.
                    startActivity(new Intent(SettingActivity.this, TradeNotesActivity.class)
                            .putExtra("path", (Serializable) pushList).putExtra("type", type));
                }
                break;
        }
    }

    /**
     * Receives clicks from the six rows that SettingActivity_ViewBinding wires to this method.
     */
    @OnClick({R.id.backLay, R.id.aboutMeLay, R.id.anquanLay, R.id.yinsiLay, R.id.settingLay, R.id.yonghuLay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.aboutMeLay:
                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.yonghuLay:
                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                        .putExtra("type", "3"));
                break;
            case R.id.yinsiLay:
                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                        .putExtra("type", "2"));
                break;
            case R.id.settingLay:
                startActivity(new Intent(SettingActivity.this, PrivacySettingActivity.class));
                break;
            case R.id.anquanLay:
                // Started for a result with code 1234, which onActivityResult above does not act
                // on.
                startActivityForResult(new Intent(SettingActivity.this, AccountSecurityActivity.class), 1234);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    /**
     * Tracing starts before super.onCreate so the setup done there is covered, and ends after it
     * returns.
     */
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

    /**
     * Empty override; a change in pointer capture has no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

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
        // Reports the start before the superclass runs and marks the end of the start step
        // afterwards.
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
