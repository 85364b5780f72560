/*
 * Runs the image-and-text note editor inside PublishActivity. The user picks up to nine images,
 * one audio file, a topic, a region and mentioned users, and then either publishes the note or
 * saves it as a draft. Selected images are uploaded to OSS by upLoadPic, whose callbacks feed
 * uplodePics, which rebuilds the datas list shown by the horizontal adapter. The audio upload sets
 * isPicFlag while it runs, and both publishing and draft saving refuse to start while that flag is
 * set. Both paths end in insertNote, which calls subMit to post the note, and the screen closes
 * when the server answers with code 200.
 */
package com.renmeza.youdu.publish.fragment.notespages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.http.OkhttpImageUtils;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.publish.PublishActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.ImgWenAdapter;
import com.renmeza.youdu.publish.pageSelete.SeleteTopicActivity;
import com.renmeza.youdu.publish.pageSelete.SeleteUserActivity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishNotesImgWenFragment extends BaseFragment {



    @BindView(R.id.hint)
    RelativeLayout huatiLay;
    @BindView(R.id.iv_start)
    ImageView jiantou_iv;
    @BindView(R.id.add)
    RelativeLayout adressLay;
    @BindView(R.id.TOP_END)
    TextView TexShowwTv;
    @BindView(R.id.addMainShowLay)
    TextView adressTv;
    @BindView(R.id.wrapper_states)
    RelativeLayout yhLay;
    @BindView(R.id.wvPopwin)
    TextView yhTv;


    @BindView(R.id.cp_overlay)
    TextView cunTv;
    @BindView(R.id.exo_shutter)
    TextView fabuTv;






    /**
     * Province, city and district names joined with no separator, set by the region picker. Stays
     * empty until a region is picked, and is sent as-is to the server.
     */
    private String address = "";
    /**
     * Comma-joined topic ids. Comes either from the activity's preset topic in onInitData or from
     * the topic picker result.
     */
    private String topicIds = "";
    private String issueStatus = "";//1是发布，2是保存草稿


    /**
     * When false, the topic row ignores taps. onInitData clears it when the activity supplies a
     * preset topic, so that topic can't be replaced.
     */
    boolean isFlag = true;
    private String titles = "";
    private String ids = "";
    /**
     * Request codes for the topic and user pickers. Those pickers answer with result code 200, not
     * RESULT_OK, and onActivityResult matches on that. The image and audio pickers use the literal
     * codes 10 and 11 instead.
     */
    private static int TOPICREQUESTCODE = 17;
    private static int USERREQUESTCODE = 16;
    String itelUserIds = ""; //@的人的id

    /*-------------图文动态部分-----------*/
    @BindView(R.id.image_view_state_rotate)
    RecyclerView imgRcyView;
    ImgWenAdapter imgWenAdapter;
    /**
     * Image URLs in display order, plus the "addimgshow" placeholder as the last item whenever
     * there are fewer than nine images. A size of 1 therefore means no image has been added yet.
     */
    List<String> datas;
    @BindView(R.id.viewBorder)
    TextView voice_title;
    @BindView(R.id.video_quality_wrapper_area)
    RoundedImageView voiceImg;
    @BindView(R.id.default_activity_button)
    ImageView dele_voice_Img;
    @BindView(R.id.search_src_text)
    ImageView seleteUserImg;
    @BindView(R.id.titeeTv)
    TextView titlenumTv;
    @BindView(R.id.container)
    TextView contentNUmTv;
    @BindView(R.id.img_voide)
    EditText inputTitle;
    @BindView(R.id.conntImg)
    EditText contentEt;
    /**
     * Server URL of the uploaded audio file. Set only after a code-200 upload response, and reset
     * to empty by the delete-audio button.
     */
    private String voice_url = "";
    /**
     * Hold the mentioned users' names and ids as built from the last user picker result. The ids
     * end up in itelUserIds and the names in yhTv.
     */
    StringBuilder stringBuilders;
    StringBuilder stringBuilderIds;
    /**
     * Comma-joined URLs of the real images, rebuilt on each insertNote call so that an earlier
     * attempt does not leak into the next one.
     */
    String pic_url_v = "";
    /**
     * Pixel size of the first image, filled by the Glide callback in insertNote. Both stay 0 when
     * there are no images or when decoding fails.
     */
    int height = 0;
    int width = 0;
    /**
     * True from the start of an audio upload until its OkHttp callback fires, whether it succeeded
     * or failed. Publishing and draft saving check it and only show a toast while it is set.
     */
    boolean isPicFlag = false;
    public static PublishNotesImgWenFragment newInstance(String title, String subtitle) {

        PublishNotesImgWenFragment fragment = new PublishNotesImgWenFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_publish_notes_img_wen_tab;
    }

    @Override
    protected void onInitView(Bundle view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment may only be attached to PublishActivity; any other host
        // throws ClassCastException here. The preset topic title and id are read from it before
        // onInitData runs.
        PublishActivity ac = (PublishActivity) context;
        titles = ac.getTitles();
        ids = ac.getId();
    }


    /**
     * Hold the topic names and ids built from the last topic picker result. The names go to
     * TexShowwTv and the ids become topicIds.
     */
    StringBuilder stringBuilder;
    StringBuilder stringBuilderId;

    @Override
    protected void onInitData() {

        // A non-empty preset title means the activity chose the topic. The arrow is hidden, the
        // picker is locked through isFlag, and the preset id becomes topicIds, so the note is
        // posted under that topic.
        if (!TextUtils.isEmpty(titles)) {
            jiantou_iv.setVisibility(View.GONE);
            isFlag = false;
            TexShowwTv.setText(titles);
            topicIds = ids;
        }


        /*-------------------初始化图文部分-----------------*/

        datas = new ArrayList<>();
        if (datas.size() > 0) {
            datas.clear();
        }

        // "addimgshow" 是添加图片按钮的占位条目
        if (datas.size() == 0) {
            datas.add(0, "addimgshow");
        }
        // Images scroll horizontally. The adapter shares the datas list itself, so any change to
        // datas must be followed by notifyDataSetChanged to show up on screen.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        imgRcyView.setLayoutManager(mLayoutManager);
        imgWenAdapter = new ImgWenAdapter(R.layout.ic_spitview_horizontal, datas);
        imgRcyView.setAdapter(imgWenAdapter);
        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.deleteshowImg: {
                        // Example with nine real images: deleting one leaves eight, so a
                        // placeholder is appended again. Example with eight images plus the
                        // placeholder: the removal alone leaves seven images plus the placeholder.
                        if (datas.size() == 9) {  //最多9张，如果满了，最后一个条目就不是展示的添加图片的条目，因此从集合当中移除后应该额外添加一个~集合中的总数可以保持在9；
                            if (datas.get(8).equals("addimgshow")) {
                                datas.remove(position);
                            } else {
                                datas.remove(position);
                                datas.add("addimgshow");
                            }
                        } else {
                            datas.remove(position);
                        }
                        imgWenAdapter.notifyDataSetChanged();
                    }
                    break;
                    case R.id.itemImg1: {
                        if ("addimgshow".equals(datas.get(position))) {
                            // The placeholder is always last, so its position equals the number of
                            // images present. At position 3 the picker allows 9 - 3 = 6 more
                            // images, which keeps the total at nine or fewer. The result comes
                            // back to onActivityResult with request code 10.
                            PicturSelectImg.getInstance().phoneHeadImgFragments(PublishNotesImgWenFragment.this, 9 - position, 10);
                        } else {
                            // The viewer gets only the real images. Since the placeholder comes
                            // after them, the tapped position still indexes the same image in
                            // imgData.
                            List<String> imgData = new ArrayList<>();

                            for (int i = 0; i < datas.size(); i++) {
                                if (!"addimgshow".equals(datas.get(i))) {
                                    Log.e("zhl", datas.get(i));
                                    imgData.add(datas.get(i));
                                }
                            }
                            Intent intent = new Intent(getContext(), BigImgActivity.class);
                            intent.putStringArrayListExtra("imgData", (ArrayList<String>) imgData);
                            intent.putExtra("clickPosition", position);//点击的位置，因为itemview中可能有addimgshow的条目
                            startActivity(intent);
                        }
                    }
                    break;
                }
            }
        });

        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {

                    // The counter shows the current length against 15. The watcher only updates
                    // this text and never shortens the input.
                    titlenumTv.setText(editable.length() + "/15");
                } else {

                    titlenumTv.setText("0/15");
                }
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {

                    // Same counter as the title, measured against 800 characters.
                    contentNUmTv.setText(editable.length() + "/800");
                } else {

                    contentNUmTv.setText("0/800");
                }
            }
        });
    }


    @OnClick({R.id.hint, R.id.add, R.id.cp_overlay, R.id.exo_shutter, R.id.video_quality_wrapper_area, R.id.default_activity_button, R.id.wrapper_states})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.hint://选择话题
                // Taps are ignored when the topic was preset by the activity (isFlag is false).
                if (isFlag) {
                    Intent intent = new Intent(getContext(), SeleteTopicActivity.class);
                    startActivityForResult(intent, TOPICREQUESTCODE);
                }

                break;
            case R.id.add:

                showCity();
                break;

            case R.id.video_quality_wrapper_area:
                // Opens the audio picker. Its result comes back with request code 11 and starts
                // the upload in onActivityResult.
                PicturSelectImg.getInstance().audioUp(this, 11);
                break;

            case R.id.default_activity_button://删除语音文件
                // Puts the audio row back in its empty state and clears voice_url, so the next
                // post is sent without audio.
                voice_title.setText("上传音频文件");
                voiceImg.setBackgroundResource(R.mipmap.tuoyuan_pic);
                dele_voice_Img.setVisibility(View.GONE);
                voice_url = "";
                break;

            case R.id.wrapper_states:

                // Picking users needs a logged-in user. With no authorization token the login
                // screen opens instead.
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(getContext(), CodeLoginActivity.class));

                } else {
                    Intent intent = new Intent(getContext(), SeleteUserActivity.class);
                    startActivityForResult(intent, USERREQUESTCODE);
                }

                break;

            case R.id.cp_overlay://保存

                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(getContext(), CodeLoginActivity.class));

                } else {

                    // A completely blank form has nothing to save, so the tap does nothing. Blank
                    // means: only the placeholder, empty title and content, no topic, no address,
                    // no audio and no mentioned users. Any filled field brings up the confirm
                    // dialog.
                    if (datas.size() == 1 && TextUtils.isEmpty(inputTitle.getText().toString().trim()) && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(topicIds) && TextUtils.isEmpty(address) && TextUtils.isEmpty(voice_url) && TextUtils.isEmpty(yhTv.getText().toString().trim())) {

                    } else {
                        ShowDialog(getContext());
                    }
                }


                break;

            case R.id.exo_shutter://发布

                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(getContext(), CodeLoginActivity.class));

                } else {


                    // The check order matters. The audio upload must finish first, then submitBJ
                    // checks the inputs. The button is disabled before the network call so a
                    // second tap can't post the note twice. subMit enables it again whether the
                    // call succeeds or fails.
                    if (isPicFlag) {
                        ToastUtils.show("请稍后,图片正在上传中...");
                    } else if (submitBJ()) {
                        fabuTv.setEnabled(false);
                        issueStatus = "1";
                        insertNote();
                    }
                }

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void ShowDialog(Context context) {
        // The OK slot carries the cancel label and only closes the dialog. The cancel slot carries
        // the save label and starts the draft save.
        final AlertDialogBase alertDialo = new AlertDialogBase(context);
        alertDialo.setTitle("确认保存笔记至草稿箱吗?");
        alertDialo.setOK("取消");
        alertDialo.setCancle("保存");
        alertDialo.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialo.dismiss();

            }
        });
        alertDialo.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialo.dismiss();
                // Sets draft status (2) and disables the save button until subMit's callback
                // enables it again. setSubmit also enables it again when it decides not to submit.
                issueStatus = "2";
                cunTv.setEnabled(false);
                setSubmit();
            }
        });
        alertDialo.setCanceledOnTouchOutside(false);
        alertDialo.show();
    }

    /**
     * Joins every real image URL with commas and strips the trailing comma, so [a, b, addimgshow]
     * becomes "a,b". Width and height are reset to 0, so a note without images is sent as 0x0.
     * With images, subMit runs after Glide has decoded the first one, or with 0x0 if that fails.
     */
    private void insertNote() {
        pic_url_v = "";
        StringBuilder stringBuf = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {

            if (!datas.get(i).equals("addimgshow")) {
                stringBuf.append(datas.get(i) + ",");
            }
        }
        height = 0;
        width = 0;
        if (!TextUtils.isEmpty(stringBuf.toString())) {
            pic_url_v = stringBuf.toString().substring(0, stringBuf.toString().length() - 1);
            // 以第一张图片的尺寸作为笔记的宽高
            Glide.with(mContext).asBitmap()
                    .load(pic_url_v.split(",")[0])
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            height = resource.getHeight();
                            width = resource.getWidth();
                            subMit(pic_url_v);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            subMit(pic_url_v);
                        }
                    });
        } else {
            subMit(pic_url_v);
        }
    }

    /**
     * Checks login again because setSubmit and subSubmit can reach this method too. The button
     * states are restored on both success and error, but the activity closes only on code 200. Any
     * other code leaves the form as it is, so the user can try again.
     */
    public void subMit(String pic_url) {
        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
            startActivity(new Intent(getContext(), CodeLoginActivity.class));

        } else {
            HttpUtil.insertNoteBJ(getActivity(), "", "1", "1",
                    inputTitle.getText().toString().trim(),
                    contentEt.getText().toString().trim(), pic_url,
                    address, topicIds, itelUserIds, issueStatus, voice_url, width, height, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String info) {
                            fabuTv.setEnabled(true);
                            cunTv.setEnabled(true);
                            if (code == 200) {
                                ToastUtils.show(msg);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            fabuTv.setEnabled(true);
                            cunTv.setEnabled(true);
                        }
                    });
        }
    }

    public boolean submitBJ() {
        // A size of 1 means only the placeholder is there. The user is told to add an image first,
        // and the title is checked after that. The first failing rule shows its toast and returns
        // false; true means publishing may go ahead.
        if (datas.size() == 1) {
            ToastUtils.show("请添加图片");
            return false;
        } else if (TextUtils.isEmpty(inputTitle.getText().toString().trim())) {
            ToastUtils.show("为您的笔记填写诱人的标题吧~");
            return false;
        } else {
            return true;
        }
    }

    /*-------------------省市区选择器--------------------*/
    private void showCity() {
        // The picker opens on preset default values, shows the Hong Kong, Macau and Taiwan
        // entries, and lets only the province wheel cycle.
        CityPickerView mPicker = new CityPickerView();
        mPicker.init(getActivity());//上下文
        //选择器配置
        CityConfig cityConfig = new CityConfig.Builder()
                .titleTextSize(15)
                .title("地址选择")//标题
                .titleBackgroundColor("#FFFFFF")//标题一栏背景色
                .confirTextColor("#696969")//确定按钮文字颜色
                .cancelTextColor("#696969")//取消按钮文字颜色
                .province("河南省")//默认省份
                .city("郑州市")//默认城市
                .district("金水区")//默认区县
                .showBackground(false)//是否显示半透明背景
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .visibleItemsCount(7)//滚轮显示的item个数
                .setShowGAT(true)//显示港澳台数据
                .build();
        //更新配置
        mPicker.setConfig(cityConfig);
        //设置选择的三级单位的回调函数
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份province 城市city 地区district

                super.onSelected(province, city, district);

                // The label shows the parts joined with dashes, while address stores them with no
                // separator. For example, the label reads "A-B-C" and address holds "ABC", both
                // taken from the beans' toString.
                adressTv.setText(province + "-" + city + "-" + district);
                address = province.toString() + city.toString() + district.toString();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }


        });
        //显示
        mPicker.showCityPicker();
    }

    /*--------------------图文上传--------------------*/
    public void upLoadPic(List<String> string_path) {
        // Every file in one batch goes into a folder named after the current date under upload/
        // and gets a .png suffix. The loop index is passed as the request code.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//上传oss的文件路径文件夹需要
        final List<String> get_path = new ArrayList<>();
        get_path.clear();
        for (int i = 0; i < string_path.size(); i++) {
            OssManager.getInstance().upload(getActivity(), i, string_path.get(i), "upload/" + sdf.format(new Date()) + "/", ".png", new OssManager.OnUploadListener() {

                @Override
                public void onSuccess(int requestCode, String fileUrl) {
                    // URLs are appended in the order the callbacks arrive, not in selection order,
                    // so the images can appear in the order their uploads finished. The batch is
                    // handed over only when the count matches the number of selected files.
                    get_path.add(fileUrl);
                    if (get_path.size() == string_path.size()) {
                        uplodePics(get_path);
                    }
                }

                @Override
                public void onProgress(int requestCode, long currentSize, long totalSize) {

                }

                @Override
                public void onFailure(int requestCode) {
                    // A failed upload still appends an entry, here an empty one, so the count
                    // reaches string_path.size() and uplodePics runs exactly once. The empty
                    // entries are dropped there with a toast. An empty selection starts no upload,
                    // so uplodePics is never called.
                    get_path.add("");
                    if (get_path.size() == string_path.size()) {
                        uplodePics(get_path);
                    }
                }
            });
        }
    }

    public void uplodePics(List<String> paths) {
        // The OSS callbacks may arrive off the main thread, so the list is updated and the
        // adapter refreshed through runOnUiThread. Nothing is done once the screen has gone.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The placeholder is taken out first so that new images are appended after the
                // existing ones, and it is added back at the end.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).equals("addimgshow")) {
                        datas.remove(i);
                    }
                }

                /*--------------过滤掉图片上传失败的情况-----------------*/
                for (int i = 0; i < paths.size(); i++) {
                    if (!TextUtils.isEmpty(paths.get(i))) {
                        datas.add(paths.get(i));
                    } else {
                        ToastUtils.show("图片上传失败");
                    }
                }
                /*--------------过滤掉图片上传失败的情况-----------------*/
                if (datas.size() < 9) {
                    datas.add("addimgshow");
                }

                imgWenAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Image picker result. Each item's path is the cropped file, the compressed file, or
            // the original, and the whole batch then goes to upLoadPic. An empty selection makes
            // no upload.
            if (requestCode == 10) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> stringList = new ArrayList<>();

                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        String path = "";
                        // Compression takes priority. A cropped-only item uses the crop path,
                        // anything compressed uses the compressed path, and everything else uses
                        // the original path.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                            Log.e("zhl", "aaa" + path);
                        } else {
                            // 原图
                            path = media.getPath();
                            Log.e("zhl", "vvvv" + media.getFileName());
                        }
                        stringList.add(path);
                    }
                }
                upLoadPic(stringList);
            } else if (requestCode == 11) {//音频上传
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> stringList = new ArrayList<>();
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        String path = "";
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                            Log.e("zhl", "aaa" + path);
                        } else {
                            // 原图
                            path = media.getPath();
                            Log.e("zhl", path + "vvvv" + media.getFileName());
                        }
                        stringList.add(path);
                        // The flag is set before each audio upload starts and cleared by either
                        // callback, so publishing and saving wait for the response.
                        isPicFlag = true;
                        OkhttpImageUtils.upVideoloading(path, getActivity(), new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                isPicFlag = false;
                            }

                            @Override
                            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                                // OkHttp runs these callbacks on a background thread, so the views
                                // and voice_url are changed only inside runOnUiThread, and only
                                // while the fragment still has an activity.
                                String res = response.body().string();
                                Log.e("zhl", res);

                                isPicFlag = false;
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    // The data field is itself read as a JSON string and parsed
                                    // again to get url. The audio row changes only when code is
                                    // 200. A malformed body only prints a stack trace and leaves
                                    // the row as it was.
                                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                    if (jsonObject.getInt("code") == 200) {
                                        String data1 = jsonObject1.getString("url");

                                        Activity activity = getActivity();
                                        if (activity != null) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    voice_title.setText(media.getFileName());
                                                    voiceImg.setBackgroundResource(R.mipmap.two_xx);
                                                    dele_voice_Img.setVisibility(View.VISIBLE);
                                                    voice_url = data1;
                                                }
                                            });
                                        }

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                }
            }

        } else if (resultCode == 200) {

            // Names and ids are paired by index, so the id list must be at least as long as the
            // name list. Example: names [A, B] and ids [3, 5] give "A,B" for display and "3,5" for
            // itelUserIds. An empty pick clears both.
            if (requestCode == USERREQUESTCODE) {
                ArrayList<String> name = data.getBundleExtra("showbundle").getStringArrayList("selectname");
                ArrayList<String> id = data.getBundleExtra("showbundle").getStringArrayList("selectid");
                stringBuilders = new StringBuilder();
                stringBuilderIds = new StringBuilder();
                if (name.size() > 0) {
                    for (int i = 0; i < name.size(); i++) {
                        if (i == name.size() - 1) {
                            stringBuilders.append(name.get(i));
                            stringBuilderIds.append(id.get(i));
                        } else {
                            stringBuilders.append(name.get(i) + ",");
                            stringBuilderIds.append(id.get(i) + ",");
                        }
                    }
                }
                itelUserIds = stringBuilderIds.toString();
                yhTv.setText(stringBuilders.toString());
            } else if (requestCode == TOPICREQUESTCODE) {
                // Works like the user branch, but replaces the topic label and topicIds. This path
                // is reached only when the topic picker could be opened, that is, when isFlag is
                // true.
                stringBuilder = new StringBuilder();
                stringBuilderId = new StringBuilder();
                ArrayList<String> name = data.getBundleExtra("showbundle").getStringArrayList("selectname");
                ArrayList<String> id = data.getBundleExtra("showbundle").getStringArrayList("selectid");
                if (name.size() > 0) {
                    for (int i = 0; i < name.size(); i++) {
                        if (i == name.size() - 1) {
                            stringBuilder.append(name.get(i));
                            stringBuilderId.append(id.get(i));
                        } else {
                            stringBuilder.append(name.get(i) + ",");
                            stringBuilderId.append(id.get(i) + ",");
                        }
                    }
                }

                TexShowwTv.setText(stringBuilder.toString());
                topicIds = stringBuilderId.toString();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks OssManager to cancel its uploads when the fragment is destroyed. uplodePics also
        // returns early once getActivity is null.
        OssManager.getInstance().cancle();
    }

    public void setSubmit() {
        // Runs after the user confirms the draft dialog. It repeats the blank-form check and
        // enables the save button again whenever it doesn't submit: for a blank form, or while the
        // audio upload is still running.
        if (datas.size() == 1 && TextUtils.isEmpty(inputTitle.getText().toString().trim()) && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(topicIds) && TextUtils.isEmpty(address) && TextUtils.isEmpty(voice_url) && TextUtils.isEmpty(yhTv.getText().toString().trim())) {

            cunTv.setEnabled(true);
        } else {
            if (isPicFlag) {
                cunTv.setEnabled(true);
                ToastUtils.show("请稍后,图片正在上传中...");
            } else {
                issueStatus = "2";
                insertNote();
            }
        }
    }

    /**
     * Draft save without the blank-form check, without the dialog and without touching the save
     * button. It still waits for the audio upload.
     */
    public void subSubmit() {
        if (isPicFlag) {
            ToastUtils.show("请稍后,图片正在上传中...");
        } else {
            issueStatus = "2";
            insertNote();
        }
    }

    /**
     * Returns "1" when the form holds no images, title, content, topic, address or audio, and "3"
     * otherwise. Both "1" branches need the same blank fields, and the first adds only the upload
     * flag. Unlike the save check, the mentioned users are not part of this test.
     */
    public String backSubmit() {

        if (datas.size() == 1 && TextUtils.isEmpty(inputTitle.getText().toString().trim()) && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(topicIds) && TextUtils.isEmpty(address) && TextUtils.isEmpty(voice_url) && isPicFlag) {
            return "1";
        } else if (datas.size() == 1 && TextUtils.isEmpty(inputTitle.getText().toString().trim()) && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(topicIds) && TextUtils.isEmpty(address) && TextUtils.isEmpty(voice_url)) {
            return "1";
        } else {
            return "3";
        }

    }


}
