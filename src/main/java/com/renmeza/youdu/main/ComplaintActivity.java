/*
 * Drives a report screen where the user picks one of nine report categories from a three-column
 * grid, attaches up to three images in a horizontal strip, and types a description with a live
 * character count. The image list `datas` always ends with an "addimgshow" entry for the add-image
 * tile while fewer than three images are held. Tapping that tile opens the picker with request
 * code 10, and `onActivityResult` turns the picked media into paths for `uplodePics`, which
 * rebuilds the list. Submitting only runs the local checks in `submitBJ`, then shows a toast and
 * closes the screen. `main` binds the views before `initData` uses them, and the lifecycle
 * overrides wrap their `super` calls with NBS instrumentation.
 */
package com.renmeza.youdu.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.mine.adapter.CompalinAdapter;
import com.renmeza.youdu.mine.bean.MineCenterBean;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.ImgComplaintAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 *@打开投诉界面
 */
public class ComplaintActivity extends BaseActivity {

    /**
     * Trace handle kept for the NBS instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;

    ImgComplaintAdapter imgWenAdapter;
    @BindView(R.id.mineRecyview)
    RecyclerView mineRecyview;
    List<MineCenterBean> centerData;
    /**
     * Nine category labels, shown in this order in the three-column grid, so three rows.
     */
    String[] centertt={"广告营销","冒充他人","虚假内容","违法违规","不友善内容","涉未成年","人身攻击","色情低俗","其他"};
    CompalinAdapter compalinAdapter;
    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    /**
     * Holds image paths, followed by the "addimgshow" tile entry whenever fewer than three images
     * are present.
     */
    List<String> datas;
    /**
     * Stays empty until a category is tapped; `submitBJ` uses the empty value to mean no category
     * is chosen.
     */
    String lable="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void main() {
        super.main();
        // Views must be bound before `initData` runs, because it sets layout managers and
        // listeners on them.
        ButterKnife.bind(this);

        initData();
    }

    @OnClick({R.id.backLay, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.submit_tv:
                // The screen closes only when every check passes; on failure `submitBJ` has
                // already shown the reason.
                if(submitBJ()){
                    ToastUtils.show("举报成功!");
                    finish();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: category, then image,
     * then text.
     */
    public boolean submitBJ(){
        boolean res=true;

        if(TextUtils.isEmpty(lable)){
            ToastUtils.show("请选择举报类型");
            res=false;

        }else if(datas.size()==1){
            ToastUtils.show("请上传图片证据");
            res=false;

        }else if(TextUtils.isEmpty(contentEt.getText().toString().trim())){
            ToastUtils.show("请输入举报内容");
            res=false;

        }

        return  res;
    }

    /**
     *@设置界面适配其他信息
     */
    private void initData() {
        centerData = new ArrayList<>();
        for (int i = 0; i < centertt.length; i++) {
            MineCenterBean mineCenterBean=new MineCenterBean();
            mineCenterBean.setName(centertt[i]);
            // A flag of 0 marks an item as not selected; every category starts unselected.
            mineCenterBean.setImgShow(0);
            centerData.add(mineCenterBean);
        }
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        mineRecyview.setLayoutManager(gridLayoutManager);
        compalinAdapter = new CompalinAdapter(R.layout.activity_complain_item, centerData);
        mineRecyview.setAdapter(compalinAdapter);
        compalinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override

            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps at most one category
                // selected.
                for (int i=0;i<compalinAdapter.getData().size();i++){
                    compalinAdapter.getData().get(i).setImgShow(0);
                }
                lable=compalinAdapter.getData().get(position).getName();
                compalinAdapter.getData().get(position).setImgShow(1);
                compalinAdapter.notifyDataSetChanged();
            }
        });



        //图片
        datas = new ArrayList<>();
        // The list starts with just the add tile, so the strip first shows only the add button.
        datas.add(0, "addimgshow");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false);
        imgRcyView.setLayoutManager(linearLayoutManager);
        imgWenAdapter = new ImgComplaintAdapter(R.layout.img_wen_itemimg, datas);
        imgRcyView.setAdapter(imgWenAdapter);
        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.itemImg1:
                        if ("addimgshow".equals(datas.get(position))) {
                            // The tile sits right after the images, so its position equals the
                            // image count and `3 - position` is the number of slots left; with one
                            // image the tile is at index 1 and two more may be picked. Request
                            // code 10 is the one `onActivityResult` handles.
                            PicturSelectImg.getInstance()
                                    .phoneHeadImgFragments(ComplaintActivity.this, 3 - position, 10);

                        } else {
                            // The add tile is always last, so `position` indexes this filtered
                            // list the same way it indexes `datas`.
                            List<String> imgs = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if (!"addimgshow".equals(datas.get(i))) {
                                    Log.e("zhl", datas.get(i));
                                    imgs.add(datas.get(i));
                                }
                            }
                            Intent intent = new Intent(ComplaintActivity.this,
                                    BigImgActivity.class);
                            intent.putStringArrayListExtra("imgData", (ArrayList<String>) imgs);
                            intent.putExtra("clickPosition", position);
                            startActivity(intent);
                        }



                    break;
                    case R.id.deleteshowImg:
                        // Three entries are either two images plus the tile, where removing one
                        // image leaves the tile in place, or three images with no tile, where the
                        // tile is added back after the removal.
                        if (datas.size() == 3) {
                            if (datas.get(2).equals("addimgshow")) {
                                datas.remove(position);
                            } else {
                                datas.remove(position);
                                datas.add("addimgshow");
                            }
                        } else {

                            // With fewer than three entries the tile is already present, so only
                            // the image is removed.
                            datas.remove(position);
                        }
                        imgWenAdapter.notifyDataSetChanged();


                        break;
                }
            }

        });



        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // The counter shows the current length over 200, for example "15/200" for 15
                    // characters.
                    contentNUmTv.setText(s.length() + "/200");

                } else {
                    contentNUmTv.setText("0/200");

                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker request started with code 10 in `initData` is handled here.
        if (requestCode == 10) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            List<String> picture = new ArrayList<>();
            if (mSelectList.size() > 0) {
                for (int i = 0; i < mSelectList.size(); i++) {

                    LocalMedia localMedia = mSelectList.get(i);
                    String path = "";
                    // A cropped image that was not compressed uses its crop path, any compressed
                    // image uses its compressed path, and otherwise the original path is used.
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        // 裁剪过
                        path = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut()
                            && localMedia.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = localMedia.getCompressPath();
                    } else {
                        // 原图
                        path = localMedia.getPath();
                    }
                    picture.add(path);
                }
            }

            // Runs even when nothing was picked, so the list is still rebuilt and the tile
            // restored.
            uplodePics(picture);
        }
    }

    /**
     * Removes the add tile so new paths are appended after the existing images, skips empty paths,
     * then appends the tile again if fewer than three entries remain.
     */
    public void uplodePics(final List<String> picture) {
        //找到动态的#addimgshow然后相应地删除
        for (int i=0;i<datas.size();i++){
            if(datas.get(i).equals("addimgshow")){
                datas.remove(i);
            }
        }
        for (int i=0;i<picture.size();i++){
            if(!TextUtils.isEmpty(picture.get(i))){
                datas.add(picture.get(i));
            }
        }
        // Adding the tile only below three entries is what caps the strip at three images.
        if(datas.size()<3){
            datas.add("addimgshow");
        }

        // Posts the refresh to the UI thread, since this public method does not check which thread
        // called it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                imgWenAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before `super.onCreate`, so the base activity's setup is timed too.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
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
        // Recording the stop before `super.onStop` mirrors the start hook in `onStart`.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
