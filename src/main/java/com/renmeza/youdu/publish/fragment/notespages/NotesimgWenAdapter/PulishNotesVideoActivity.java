/*
 * Edits an existing video note. main() parses the note passed as JSON in the intent, fills the
 * cover, title, content, mentioned users and address, and copies the values the server needs into
 * fields. The user can change these, then send them back through HttpUtil.editNote either as
 * published (issueStatus "1") or as a draft (issueStatus "2"). Before each insertNote call a new
 * progressAnimAlert is created and shown, and insertNote's callback dismisses it. The back button
 * and back key both open a bottom sheet offering save, exit or cancel; user selection round-trips
 * through SeleteUserActivity and onActivityResult.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.renmeza.youdu.publish.pageSelete.SeleteUserActivity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

public class PulishNotesVideoActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.videoImg)
    RoundedImageView videoImg;
    @BindView(R.id.titlenumTv)
    TextView titlenumTv;
    @BindView(R.id.inputTitle)
    EditText inputTitle;
    @BindView(R.id.yhTv)
    TextView yhTv;

    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.cunTv)
    TextView cunTv;
    @BindView(R.id.fabuTv)
    TextView fabuTv;
    /**
     * Replaced with a new instance on each publish or save path and dismissed only inside
     * insertNote's callback, so it must be assigned before insertNote runs.
     */
    ProgressAnimAlert progressAnimAlert;

    /**
     * Sent to the server as-is; stays empty unless the loaded note has an address or the city
     * picker fires.
     */
    private String address = "";
    /**
     * Read by insertNote, so every caller sets it first: "1" when publishing, "2" when saving to
     * drafts.
     */
    private String issueStatus = "";
    private String note_id = "";
    @BindView(R.id.TexShowwTv)
    TextView TexShowwTv;
    @BindView(R.id.yhLay)
    RelativeLayout yhLay;
    @BindView(R.id.videoImg_lable)
    RoundedImageView videoImg_lable;

    /**
     * Request code for SeleteUserActivity, matched again in onActivityResult.
     */
    private static int USERREQUESTCODE = 16;
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pulish_notes_video;
    }


    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);

        top_rl.setVisibility(View.VISIBLE);
        // Precondition: the "key" extra holds a JSON FollowBean.RowsBean; the lines below
        // dereference rowsBean with no null check.
        String json = getIntent().getStringExtra("key");
        Gson gson = new Gson();
        FollowBean.RowsBean rowsBean = NBSGsonInstrumentation.fromJson(gson, json, FollowBean.RowsBean.class);
        note_id = rowsBean.getNoteId() + "";
        // The displayed cover prefers videoImg and falls back to noteImg, but only videoImg is
        // kept as video_pic_path, so a note with only noteImg sends an empty cover path.
        if (!TextUtils.isEmpty(rowsBean.getVideoImg())) {
            video_pic_path = rowsBean.getVideoImg();
            ImgLoader.displayHeard(this, rowsBean.getVideoImg(), videoImg);
        } else {
            if (!TextUtils.isEmpty(rowsBean.getNoteImg())) {
                ImgLoader.displayHeard(this, rowsBean.getNoteImg(), videoImg);
            }
        }


        // For this screen noteImg carries the video address, which insertNote resends as
        // video_url.
        if (rowsBean.getNoteImg() != null && !TextUtils.isEmpty(rowsBean.getNoteImg())) {
            video_url = rowsBean.getNoteImg();

        }
        if (!TextUtils.isEmpty(rowsBean.getTitle())) {
            inputTitle.setText(rowsBean.getTitle());
            // Shows the length against a limit of 15, e.g. a 4-character title gives "4/15";
            // nothing here truncates longer titles.
            titlenumTv.setText(rowsBean.getTitle().length() + "/15");

        }
        if (rowsBean.getItelUserName() != null && !TextUtils.isEmpty(rowsBean.getItelUserName())) {
            yhTv.setText(rowsBean.getItelUserName());
        }

        // Keeps the ids in two forms: "12,34" becomes the list ["12","34"] used to preselect users
        // in SeleteUserActivity, and the raw string is what insertNote sends.
        if (rowsBean.getItelUserId() != null && !TextUtils.isEmpty(rowsBean.getItelUserId())) {
            String[] itelUserId = rowsBean.getItelUserId().split(",");
            itelUserIds = rowsBean.getItelUserId();
            for (int i = 0; i < itelUserId.length; i++) {
                seletctid.add(itelUserId[i]);
            }
        }


        // Stored only to be sent back as strings in editNote.
        pic_width = rowsBean.getWidth();
        pic_height = rowsBean.getHeight();


        if (rowsBean.getContent() != null && !TextUtils.isEmpty(rowsBean.getContent())) {
            contentEt.setText(rowsBean.getContent());
            contentNUmTv.setText(rowsBean.getContent().length() + "/800");
        }

        if (!TextUtils.isEmpty(rowsBean.getAddress())) {
            adressTv.setText(rowsBean.getAddress());
            address = rowsBean.getAddress();
        }


        // Precondition: the "value" extra must be present, since equals is called on it directly;
        // "3" hides the draft button.
        String value = getIntent().getStringExtra("value");
        if (value.equals("3")) {
            cunTv.setVisibility(View.GONE);
        }


        //标题监听
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows "0/15", the same text the length branch would produce.
                if (s.length() > 0) {
                    titlenumTv.setText(s.length() + "/15");
                } else {
                    titlenumTv.setText("0/15");
                }
            }
        });
        // setMaxLines caps the view's height in lines; it does not limit characters, which the 800
        // counter only reports.
        contentEt.setMaxLines(800);
        // Runs after the optional setText above so the counter is correct for both loaded and
        // empty content, e.g. "0/800".
        contentNUmTv.setText(contentEt.getText().length() + "/800");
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
                    contentNUmTv.setText(s.length() + "/800");
                } else {
                    contentNUmTv.setText("0/800");
                }
            }
        });


    }

    /**
     * Checks only the mobile and Wi-Fi NetworkInfo entries; returns false and shows a toast only
     * when both are null or disconnected.
     */
    public boolean isNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        //去进行判断网络是否连接
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if ((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
            Log.e("zhl", "网络状态:false");
            ToastUtils.show("请检查您的网络,网络连接失败");
            return false;
        }
        Log.e("zhl", "网络状态:true");
        return true;

    }

    @OnClick({R.id.backLay, R.id.videoImg, R.id.yhLay, R.id.adressLay, R.id.cunTv, R.id.fabuTv})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // videoImg is bound to this handler but its case does nothing.
        switch (view.getId()) {
            case R.id.backLay:
                ShowDialog(this);
                break;
            case R.id.videoImg:
                break;
            case R.id.yhLay:
                startActivityForResult(new Intent(PulishNotesVideoActivity.this, SeleteUserActivity.class).putExtra("seletctid", seletctid), (int) USERREQUESTCODE);

                break;
            case R.id.adressLay:
                showCity();
                break;

            case R.id.cunTv://保存草稿箱
                // The draft path checks the network before asking for confirmation and does not
                // require a title.
                if (isNetwork()) {
                    ShowDialogs(this);
                }
                break;

            case R.id.fabuTv://发布
                // submitBJ runs first, so a blank title shows its toast and the network is not
                // checked, because && short-circuits.
                if (submitBJ()&&isNetwork()) {

                    progressAnimAlert = new ProgressAnimAlert(this, "文件上传中");
                    progressAnimAlert.setCancelable(false);
                    progressAnimAlert.setCanceledOnTouchOutside(false);
                    progressAnimAlert.show();
                    progressAnimAlert.onStart();
                    // Set before insertNote because insertNote reads this field when it builds the
                    // request.
                    issueStatus = "1";
                    insertNote();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //视频时草稿点击
    public void ShowDialogs(Context context) {
        AlertDialogBase alertDialog = new AlertDialogBase(context);
        alertDialog.setTitle("确认保存笔记至草稿箱吗?");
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

                issueStatus = "2";
                progressAnimAlert = new ProgressAnimAlert(PulishNotesVideoActivity.this, "文件上传中");
                progressAnimAlert.setCancelable(false);
                progressAnimAlert.setCanceledOnTouchOutside(false);
                progressAnimAlert.show();
                progressAnimAlert.onStart();

                insertNote();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    //返回键点击dialog
    public void ShowDialog(Context context) {


        final View view = LayoutInflater.from(context).inflate(R.layout.finish_fb, null);

        TextView text1 = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(R.id.text2);
        TextView text3 = (TextView) view.findViewById(R.id.text3);

        text1.setText("保存编辑");
        text2.setText("直接退出");
        text3.setText("取消");

        final Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);


        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim); //添加动画效果
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width plus bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        lp.width = ScreenUtil.getScreenWidth(context);   //设置宽度
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();

        // Saving from here performs neither the title check nor the network check that the publish
        // button does.
        text1.setOnClickListener(new View.OnClickListener() {//保存编辑
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                issueStatus = "2";
                progressAnimAlert = new ProgressAnimAlert(PulishNotesVideoActivity.this, "文件上传中");
                progressAnimAlert.setCancelable(false);
                progressAnimAlert.setCanceledOnTouchOutside(false);
                progressAnimAlert.show();
                progressAnimAlert.onStart();
                insertNote();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {//直接退出
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                // Leaves without sending anything, so any unsaved edits are dropped.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        text3.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Sends trimmed title and content together with video_url, video_pic_path, address,
     * itelUserIds, issueStatus, note_id and the size as strings, e.g. width 720 becomes "720"; the
     * literal arguments are passed unchanged.
     */
    private void insertNote() {
        HttpUtil.editNote(this, "1", "2",inputTitle.getText().toString().trim(), contentEt.getText().toString().trim(),
                video_url, video_pic_path, address, "",itelUserIds, issueStatus, note_id,"","0",""+pic_width,""+pic_height,new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String NewsData) {
                        // The progress dialog is closed for every reply, but only code 200 shows
                        // the server message and closes the screen; any other code leaves the
                        // editor open with no message.
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                        if (code == 200) {
                            ToastUtils.show(msg);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a request error only the progress dialog is closed, so the user can
                        // retry.
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                    }
                });
    }

    /**
     * Only the title is validated: it must be non-empty after trimming, so "   " fails.
     */
    public boolean submitBJ() {
        if (TextUtils.isEmpty(inputTitle.getText().toString().trim())) {
            ToastUtils.show("为您的笔记填写诱人的标题吧~");
            return false;
        }
        return true;
    }


    private void showCity() {

        // A new picker is built on each tap, starting at the configured default province, city and
        // district rather than the note's current address.
        CityPickerView mPicker = new CityPickerView();

        mPicker.init(this);

        //配置文件  省市区，标题，颜色，以及滚轮个数
        CityConfig cityConfig = new CityConfig.Builder()
                //标题
                .titleTextSize(15)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("河南省")
                .city("郑州市")
                .district("金水区")
                //设置不显示背景
                .showBackground(false)
                //省份滚轮是否循环滚动
                .provinceCyclic(true)
                //城市滚轮是否循环滚动
                .cityCyclic(false)
                //区县滚轮是否循环滚动
                .districtCyclic(false)
                //滚轮显示的item个数
                .visibleItemsCount(7)
                .setShowGAT(true)
                .build();

        //设置自定义配置
        mPicker.setConfig(cityConfig);
        //监听事件回调（这里只返回了文本，如果要code，查看CityBean 和DistrictBean 这两个类 自己获取code）
        //省_市_区
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);

                // Display and stored values differ: the label joins the parts with "-", while
                // address concatenates them with no separator; both rely on each bean's toString.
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


    // 返回键弹出退出选项
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // For the back key the sheet is shown and super.onKeyUp is skipped, so the default back
        // handling never closes the screen; the sheet decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShowDialog(this);
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Ids of mentioned users, first seeded from the loaded note and then replaced by
     * SeleteUserActivity's result; itelUserIds is the comma-joined form sent to the server.
     */
    private ArrayList<String> seletctid = new ArrayList<>();
    private String itelUserIds = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code SeleteUserActivity uses for success; data and its "showbundle"
        // are then assumed to be present.
        if (resultCode == 200) {
            if (requestCode == USERREQUESTCODE)//选择达人
            {
                ArrayList<String> selectname = data.getBundleExtra("showbundle").getStringArrayList("selectname");
                seletctid = data.getBundleExtra("showbundle").getStringArrayList("selectid");
                StringBuilder seletctname = new StringBuilder();
                StringBuilder seletctids = new StringBuilder();
                // Joins names and ids by position, e.g. names ["a","b"] and ids ["1","2"] give
                // "a,b" and "1,2"; the id list must be at least as long as the names. An empty
                // selection yields "", clearing both the label and itelUserIds.
                if (selectname.size() > 0) {
                    for (int i = 0; i < selectname.size(); i++) {
                        if (i == selectname.size() - 1) {
                            seletctname.append(selectname.get(i));
                            seletctids.append(seletctid.get(i));
                        } else {
                            seletctname.append(selectname.get(i) + ",");
                            seletctids.append(seletctid.get(i) + ",");
                        }
                    }

                }
                yhTv.setText(seletctname.toString());
                itelUserIds = seletctids.toString();
            }
        }
    }



    /**
     * 上传视频地址
     */
    private String video_url = "";


    /**
     * 视频背景上传地址
     */
    private String video_pic_path = "";

    /**
     * Default 0 until main() copies the loaded note's size.
     */
    private int pic_width=0;
    private int pic_height=0;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls cancle on the shared OssManager instance when this screen is destroyed.
        OssManager.getInstance().cancle();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's create work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key and then defers to the default handling; the back key's own behaviour is
        // decided in onKeyUp.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override from here on brackets the super call with instrumentation
        // begin/end hooks and adds no other behaviour.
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
