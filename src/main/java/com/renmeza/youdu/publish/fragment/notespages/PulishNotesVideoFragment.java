/*
 * Runs the screen for writing and publishing a video note: the user picks a video, adds a title,
 * content, a location, mentioned users and topics, then publishes or saves a draft. A picked video
 * is uploaded to OSS first, then a cover frame is taken from the local file, written as a PNG,
 * uploaded too, and loaded back to read its width and height. The shared flag isFlagVideo is
 * raised when a video is picked and lowered only when the cover load ends the chain or a step
 * fails; while it is up, publishing and drafting are refused. Publish sends issueStatus "1" and a
 * draft sends "2", both through submit.
 */
package com.renmeza.youdu.publish.fragment.notespages;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.publish.PublishActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Must be attached to a PublishActivity, which supplies a preset topic; the picker activities
 * answer through onActivityResult.
 */
public class PulishNotesVideoFragment extends BaseFragment {
    @BindView(R.id.img_voide)
    EditText inputTitle;//标题信息
    @BindView(R.id.titeeTv)
    TextView titlenumTv;//标题长度
    @BindView(R.id.conntImg)
    EditText contentEt;
    @BindView(R.id.container)
    TextView contentNUmTv;//内容长度
    @BindView(R.id.two_iv)
    RoundedImageView videoImg;//上传视频
    @BindView(R.id.twoitemHead)
    RoundedImageView videoImg_lable;
    @BindView(R.id.add)
    RelativeLayout adressLay;
    @BindView(R.id.addMainShowLay)
    TextView adressTv;
    @BindView(R.id.cp_overlay)
    TextView cunTv;//存草稿箱
    @BindView(R.id.exo_shutter)
    TextView fabuTv;//发布
    @BindView(R.id.search_src_text)
    ImageView seleteUserImg;//@别人
    @BindView(R.id.wrapper_states)
    RelativeLayout yhLay;//显示@人
    @BindView(R.id.wvPopwin)
    TextView yhTv;//显示人
    @BindView(R.id.hint)
    RelativeLayout huatiLay;//话题
    @BindView(R.id.TOP_END)
    TextView TexShowwTv;//显示话题
    @BindView(R.id.iv_start)
    ImageView jiantou_iv;
    /**
     * Built from the user-picker result; only the joined ids are sent, through itelUserIds, while
     * the names are shown in yhTv.
     */
    StringBuilder stringBuilders;
    StringBuilder stringBuilderIds;
    /**
     * Request codes that let onActivityResult tell the user-picker result (16) from the
     * topic-picker result (17).
     */
    private static int USERREQUESTCODE = 16;
    private static int TOPICREQUESTCODE = 17;
    /**
     * Set only after the OSS video upload succeeds and cleared when a new video is picked, so an
     * empty value means no usable video yet; submitBJ rejects publishing while it is empty.
     */
    private String video_url = "";
    private String video_img = "";
    private String topicIds = "";
    private String address = "";
    /**
     * "1" is set by the publish button and "2" by every draft path, and the value is passed
     * unchanged to HttpUtil.insertNote.
     */
    private String issueStatus = "";
    /**
     * Cleared when the host activity preset a topic, which makes the topic row ignore clicks so
     * that topic cannot be replaced.
     */
    boolean isFlag = true;


    /**
     * Neither parameter is stored; the bundle stays empty, and the real title and id are read from
     * the host activity in onAttach.
     */
    public static PulishNotesVideoFragment newInstance(String title, String id) {
        PulishNotesVideoFragment publishFragment = new PulishNotesVideoFragment();
        Bundle bundle = new Bundle();
        publishFragment.setArguments(bundle);
        return publishFragment;
    }

    String titles = "";
    String ids = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity, so this fragment
        // can only live inside PublishActivity.
        PublishActivity activity = (PublishActivity) context;
        titles = activity.getTitles();
        ids = activity.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pulish_notes_video_tab;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // A non-empty preset title fixes the topic: the arrow is hidden, the picker is disabled
        // through isFlag and the preset id becomes topicIds, which is sent with the note as it
        // stands.
        if (!TextUtils.isEmpty(titles)) {
            jiantou_iv.setVisibility(View.GONE);
            isFlag = false;
            TexShowwTv.setText(titles);
            topicIds = ids;
        }
    }

    @Override
    protected void onInitData() {
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only reports the length against 15 and does not cut input; typing
                // "abc" shows "3/15", and clearing the field shows "0/15".
                if (s.length() > 0) {
                    titlenumTv.setText(s.length() + "/" + 15);
                } else {
                    titlenumTv.setText(0 + "/" + 15);
                }
            }
        });

        // setMaxLines limits visible lines, while the counter below counts characters against 200;
        // "0/200" is set first so the label is right before any typing.
        contentEt.setMaxLines(200);
        contentNUmTv.setText(0 + "/" + 200);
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
                    contentNUmTv.setText(s.length() + "/" + 200);
                } else {
                    contentNUmTv.setText(0 + "/" + 200);
                }
            }
        });
    }

    @OnClick({R.id.hint, R.id.exo_shutter, R.id.two_iv, R.id.add, R.id.cp_overlay, R.id.wrapper_states})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.two_iv:
                // While an upload chain is running, a new pick is ignored, so the fields filled by
                // the running chain are not reset halfway.
                if (!isFlagVideo) {
                    PicturSelectImg.getInstance().phoneVideo(this);
                }
                break;
            case R.id.add:
                showCity();
                break;
            case R.id.hint://话题
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(getContext(), CodeLoginActivity.class));
                } else {
                    // Without a login token the login screen opens instead; with one, the topic
                    // picker opens only when no topic was preset.
                    if (isFlag) {
                        startActivityForResult(new Intent(getContext(), SeleteTopicActivity.class), TOPICREQUESTCODE);
                    }
                }
                break;
            case R.id.wrapper_states://选择
                // Unlike the other actions there is no login check here; the picked names and ids
                // come back with result code 200.
                startActivityForResult(new Intent(getContext(), SeleteUserActivity.class), USERREQUESTCODE);
                break;
            case R.id.exo_shutter:
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(getContext(), CodeLoginActivity.class));
                } else {
                    // The publish button is disabled before the request and re-enabled by either
                    // callback in submit, so a double tap cannot send two notes.
                    if (submitBJ()) {
                        issueStatus = "1";
                        fabuTv.setEnabled(false);
                        insertNote();
                    }

                }
                break;
            case R.id.cp_overlay:
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(getContext(), CodeLoginActivity.class));
                } else {
                    // The draft dialog appears only if at least one of video, title, content,
                    // topic, address or mentioned users is filled; with all empty the tap does
                    // nothing.
                    if (!TextUtils.isEmpty(video_url)
                            || !TextUtils.isEmpty(inputTitle.getText().toString().trim())
                            || !TextUtils.isEmpty(contentEt.getText().toString().trim())
                            || !TextUtils.isEmpty(topicIds)
                            || !TextUtils.isEmpty(address)
                            || !TextUtils.isEmpty(yhTv.getText().toString().trim())) {
                        ShowDialog(getContext());
                    }
                }
                break;
        }
    }

    public void ShowDialog(Context context) {
        final AlertDialogBase alertDialog = new AlertDialogBase(context);
        alertDialog.setTitle("确认保存笔记至草稿箱吗?");
        // The labels are crossed over: the OK button reads "取消" (cancel) and only dismisses, while
        // the cancel button reads "保存" (save) and stores the draft.
        alertDialog.setOK("取消");
        alertDialog.setCancle("保存");

        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
                // The draft button stays disabled until setSubmit either re-enables it at once or
                // the request in submit answers.
                issueStatus = "2";
                cunTv.setEnabled(false);
                setSubmit();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void insertNote() {
        submit();
    }

    public void submit() {
        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
            startActivity(new Intent(getContext(), CodeLoginActivity.class));
            return;
        }
        // The login token is checked again here because subSubmit and setSubmit reach this path
        // without a click-time check. width and height go as strings, and they are "0" if the
        // cover has not loaded yet.
        HttpUtil.insertNote(getActivity(), "1", "2", inputTitle.getText().toString().trim(),
                contentEt.getText().toString().trim(), video_url, video_img, address, topicIds
                , itelUserIds, issueStatus, "" + width, "" + height, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        fabuTv.setEnabled(true);
                        cunTv.setEnabled(true);
                        // Both buttons are already re-enabled; only code 200 shows the server
                        // message and closes the host activity, so on any other code the user
                        // stays on the screen with their input.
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

    public boolean submitBJ() {
        // The checks run in this order, so an unfinished upload is reported before a missing
        // video, and a missing video before an empty title; content, topic and address are
        // optional.
        if (isFlagVideo) {//是否再视频上传中
            ToastUtils.show("请稍后,视频正在上传中...");
            return false;
        }
        if (TextUtils.isEmpty(video_url)) {
            ToastUtils.show("请添加视频");
            return false;
        }
        if (TextUtils.isEmpty(inputTitle.getText().toString().trim())) {
            ToastUtils.show("为您的笔记填写诱人的标题吧~");
            return false;
        }
        return true;
    }

    private void showCity() {
        // A new picker is built on each tap, opening on a fixed default province, city and
        // district, with only the province wheel looping.
        CityPickerView cityPickerView = new CityPickerView();
        cityPickerView.init(getActivity());
        CityConfig cityConfig = new CityConfig.Builder()
                .titleTextSize(15)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("河南省")
                .city("郑州市")
                .district("金水区")
                .showBackground(false)
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .setShowGAT(true)
                .build();


        cityPickerView.setConfig(cityConfig);

        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The label joins the parts with dashes, while the address sent to the server
                // joins the same toString values with nothing between them.
                adressTv.setText(province + "-" + city + "-" + district);
                address = province.toString() + city.toString() + district.toString();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        cityPickerView.showCityPicker();
    }

    /**
     * Dimensions of the uploaded cover image, read from the bitmap Glide loads; reset to 0 on each
     * new pick.
     */
    int height = 0;
    int width = 0;

    public void getNetVideoBitmap(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        // Reads from the local file path, not from the uploaded URL, so the file must still exist
        // when the video upload finishes.
        media.setDataSource(videoPath);// videoPath 本地视频的路径

        // OPTION_CLOSEST_SYNC takes the sync frame closest to time 0, which is the first keyframe
        // of the video.
        Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            media.release();
        } catch (Exception e) {
            Log.e("zhl", "release", e);
        }

        // The name gets another ".png" in bitmap2File; at a millisecond value of 123 the file is
        // the external storage root plus "/123_android.png.png".
        bitmap2File(bitmap,"/"+System.currentTimeMillis()+"_android.png");
    }
    public String bitmap2File(Bitmap bitmap, String name) {
        String filePath = null;

            // An existing file with the same name is deleted first, so the PNG is always written
            // to an empty file.
            File file = new File(Environment.getExternalStorageDirectory()+name+".png");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fOut;
            try {
                fOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG,
                        100, fOut);
                fOut.flush();// 把数据写入文件
                fOut.close();// 关闭输出流
            } catch (IOException e) {
                // A write failure ends the chain here: the flag is lowered, no cover is uploaded,
                // and video_img stays empty while video_url is already set.
                isFlagVideo = false;
                return null;
            }

            filePath = file.getAbsolutePath();

        // The cover upload starts only after the PNG has been flushed and closed, so OSS reads a
        // complete file.
        submitPic(filePath);
        return filePath;
    }

    public void submitPic(String path) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Objects go under "upload/" plus a folder named by the current day in yyyy-MM-dd, with
        // ".png" as the suffix; the same scheme with ".mp4" is used for the video.
        OssManager.getInstance().upload(getActivity(),0, path, "upload/" + sDateFormat.format(new Date()) + "/", ".png", new OssManager.OnUploadListener() {


            @Override
            public void onProgress(int position, long currentSize, long totalSize) {



            }

            @Override
            public void onSuccess(int position, String url) {

                final String imageUrl = url;
                Log.e("zhl", " 上传成功 = " + imageUrl);
                // The URL is stored on the callback thread, and the Glide load runs on the UI
                // thread; the flag stays up until that load finishes.
                video_img = url;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(mContext).asBitmap().load(imageUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // isFlagVideo is cleared here, once the uploaded cover
                                        // has loaded, and when the video or cover step fails. While
                                        // it is set, publishing, saving a draft and picking
                                        // another video are all refused. The width and height sent
                                        // with the note are the cover image's size, not values
                                        // read from the video file.
                                        isFlagVideo = false;
                                        height = resource.getHeight();
                                        width = resource.getWidth();
                                        Log.e("zhl", " 获取宽高 = " + width+"///"+height);
                                    }
                                });
                    }
                });


            }

            @Override
            public void onFailure(int position) {
                // A failed cover upload lowers the flag, so the note can still be published with
                // the video URL and an empty cover.
                isFlagVideo = false;
            }
        });
    }

    //上传视频
    public void UploadVideo(final String path) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the video's first frame from the local file at once, before the upload is
                // done, so the user sees what was picked.
                Glide.with(getContext())
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(0)//表示显示第几帧
                                        .centerCrop())
                        .load(Uri.fromFile(new File(path)))
                        .into(videoImg);
            }
        });
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The upload path is the same local file; the callbacks switch back to the UI thread
        // before touching views or starting the cover step.
        OssManager.getInstance().upload(getActivity(),0, path, "upload/" + sDateFormat.format(new Date()) + "/", ".mp4", new OssManager.OnUploadListener() {


            @Override
            public void onProgress(int position, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(int position, final String url) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String imageUrl = url;
                        Log.e("zhl", " 上传成功 = " + imageUrl);
                        // The video URL is set before the cover step starts, so submitBJ's
                        // missing-video check passes while isFlagVideo still blocks publishing.
                        video_url = imageUrl;
                        videoImg_lable.setVisibility(View.GONE);
                        videoImg.setVisibility(View.VISIBLE);
                        // Runs on the UI thread, so frame extraction, PNG writing and the start of
                        // the cover upload all happen here in sequence.
                        getNetVideoBitmap(path);
                    }
                });
            }

            @Override
            public void onFailure(final int position) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("zhl", position + "///");
                        ToastUtils.show("视频上传失败,请重新上传");
                        // On failure the flag is lowered and a placeholder image replaces the
                        // preview; video_url stays empty, so publishing asks for a video again.
                        isFlagVideo = false;
                        videoImg_lable.setVisibility(View.GONE);
                        Glide.with(getContext())
                                .setDefaultRequestOptions(
                                        new RequestOptions()
                                                .frame(0)//表示显示第几帧
                                                .centerCrop())
                                .load(R.mipmap.page_06)
                                .into(videoImg);

                    }
                });

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, used for the media selection under request code 88; the picker
        // screens of this app answer with 200 instead.
        if (resultCode == -1) {
            if (requestCode == 88) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        String path;
                        // Takes the cropped path when cropped but not compressed, the compressed
                        // path whenever compressed, and otherwise the original path.
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        // Raised before any work starts, so publish and draft are refused from the
                        // moment a video is chosen.
                        isFlagVideo = true;
                        Log.e("zhl", "视频路径" + path);
                        // A content URI is resolved through the DATA column to a file path,
                        // because the retriever, the preview and the upload below all take plain
                        // file paths.
                        if (path.contains("content://")) {
                            Uri uri = Uri.parse(path);
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor actualimagecursor = getActivity().managedQuery(uri, proj, null, null, null);
                            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            path = actualimagecursor.getString(actual_image_column_index);
                            Log.e("zhl", "上传视频路径" + path);
                        }

                        // Clearing the URLs and dimensions stops a note from mixing the old
                        // video's data with the new pick if the new upload fails.
                        videoImg_lable.setVisibility(View.VISIBLE);
                        video_url = "";
                        video_img = "";
                        width = 0;
                        height =0;
                        UploadVideo(path);
                    }
                }

            }

        } else if (resultCode == 200) {
            if (requestCode == USERREQUESTCODE) {
                // names and ids are read from the same "showbundle" extra and must be parallel
                // lists, since ids.get(i) is read for every index of names.
                ArrayList<String> names = data.getBundleExtra("showbundle").getStringArrayList("selectname");
                ArrayList<String> ids = data.getBundleExtra("showbundle").getStringArrayList("selectid");
                stringBuilders = new StringBuilder();
                stringBuilders = new StringBuilder();
                stringBuilderIds = new StringBuilder();

                // Joins with commas and no trailing comma; names [A, B, C] give "A,B,C", and an
                // empty list gives "" so any earlier selection is cleared.
                if (names.size() > 0) {
                    for (int i = 0; i < names.size(); i++) {
                        if (i == names.size() - 1) {
                            stringBuilders.append(names.get(i));
                            stringBuilderIds.append(ids.get(i));
                        } else {
                            stringBuilders.append(names.get(i)).append(",");
                            stringBuilderIds.append(ids.get(i)).append(",");
                        }
                    }
                }
                // Only ids are sent; the shown names are used just by the draft checks, which read
                // yhTv.
                itelUserIds = stringBuilderIds.toString();
                yhTv.setText(stringBuilders.toString());
            } else if (requestCode == TOPICREQUESTCODE) {
                // Builds topic names and ids the same way as for users; the result replaces
                // topicIds, including a preset one.
                stringBuilder = new StringBuilder();
                stringBuilderId = new StringBuilder();
                ArrayList<String> names = data.getBundleExtra("showbundle").getStringArrayList("selectname");
                ArrayList<String> ids = data.getBundleExtra("showbundle").getStringArrayList("selectid");
                if (names.size() > 0) {
                    for (int i = 0; i < names.size(); i++) {
                        if (i == names.size() - 1) {
                            stringBuilder.append(names.get(i));
                            stringBuilderId.append(ids.get(i));
                        } else {
                            stringBuilder.append(names.get(i)).append(",");
                            stringBuilderId.append(ids.get(i)).append(",");
                        }
                    }
                }
                // An empty selection blanks both the label and topicIds.
                TexShowwTv.setText(stringBuilder.toString());
                topicIds = stringBuilderId.toString();
            }
        }
    }

    private StringBuilder stringBuilder;
    private StringBuilder stringBuilderId;
    String itelUserIds = "";
    /**
     * Shared by the video pick, both upload callbacks, the cover load, submitBJ, setSubmit and
     * subSubmit; true means the upload chain has not finished.
     */
    boolean isFlagVideo = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared OssManager instance is told to cancle when this fragment is destroyed.
        OssManager.getInstance().cancle();
    }

    public void setSubmit() {

        // Repeats the click-time content check because it runs after the dialog; whichever branch
        // is taken, cunTv is re-enabled now or when submit answers.
        if (!TextUtils.isEmpty(video_url)
                || !TextUtils.isEmpty(inputTitle.getText().toString().trim())
                || !TextUtils.isEmpty(contentEt.getText().toString().trim())
                || !TextUtils.isEmpty(topicIds)
                || !TextUtils.isEmpty(address)
                || !TextUtils.isEmpty(yhTv.getText().toString().trim())) {
            // With an upload running the draft is not sent, and the button is re-enabled so the
            // user can try again later.
            if (isFlagVideo) {
                ToastUtils.show("请稍后,视频正在上传中...");
                cunTv.setEnabled(true);
            } else {
                issueStatus = "2";
                insertNote();
            }
        } else {
            cunTv.setEnabled(true);
        }
    }

    /**
     * A draft save with no content check and no button handling, refused only while an upload is
     * running.
     */
    public void subSubmit() {
        if (isFlagVideo) {
            ToastUtils.show("请稍后,视频正在上传中...");
        } else {
            issueStatus = "2";
            insertNote();
        }

    }

    public String backSubmit() {
        // Returns "1" when video, title, content, topic and address are all empty, whatever the
        // upload flag holds, and "3" as soon as any of them is filled; the mentioned users are not
        // part of this check.
        if (TextUtils.isEmpty(video_url)
                && TextUtils.isEmpty(inputTitle.getText().toString().trim())
                && TextUtils.isEmpty(contentEt.getText().toString().trim())
                && TextUtils.isEmpty(topicIds)
                && TextUtils.isEmpty(address) && isFlagVideo) {
            return "1";
        } else if (TextUtils.isEmpty(video_url)
                && TextUtils.isEmpty(inputTitle.getText().toString().trim())
                && TextUtils.isEmpty(contentEt.getText().toString().trim())
                && TextUtils.isEmpty(topicIds)
                && TextUtils.isEmpty(address)) {
            return "1";
        } else {
            return "3";
        }

    }
}
