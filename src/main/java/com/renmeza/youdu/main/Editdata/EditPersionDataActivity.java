/*
 * Shows the signed-in user's profile and lets the user edit each field, sending every change to
 * the server through HttpUtil with AppConfig.Aurhorization. main binds the views and loads the
 * profile into them. onClick routes each row tap in one of two ways: sex, birthday and region open
 * an inline dialog that updates the view and posts the new value; the avatar, nickname and
 * signature open the image picker or another screen, whose reply returns through onActivityResult
 * by request code. The avatar goes through uploadImage, which uploads the file via OssManager,
 * saves the returned URL, and only then updates the view and the chat profile.
 */
package com.renmeza.youdu.main.Editdata;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.DialogUitl;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.AccountSecurity.ChangeNickNameActivity;
import com.renmeza.youdu.main.AccountSecurity.MySignActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.UserBean;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 编辑个人资料页面
 */
public class EditPersionDataActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Local file path of the last picked avatar image. It is set in onActivityResult for request
     * code 66 and handed to uploadImage, and stays empty until a picture is picked.
     */
    String path = "";

    /**
     * These views are assigned by EditPersionDataActivity_ViewBinding when ButterKnife.bind runs
     * in main. The *Lay rows are click targets, and the *Tv views show the current values.
     */
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.headImg)
    RoundedImageView headImg;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.naickNameLay)
    RelativeLayout naickNameLay;
    @BindView(R.id.briefTv)
    TextView briefTv;
    @BindView(R.id.briefLay)
    RelativeLayout briefLay;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sexLay)
    RelativeLayout sexLay;
    @BindView(R.id.birterTv)
    TextView birterTv;
    @BindView(R.id.xingzuoTv)
    TextView xingzuoTv;
    @BindView(R.id.birderLay)
    RelativeLayout birderLay;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.adressLay)
    RelativeLayout adressLay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_persion_data;
    }


    /**
     * Binding must come before the title is set and before getAppUserById, because both write into
     * the bound views, which are null until bind runs.
     */
    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        titletv.setText("编辑个人资料");
        getAppUserById();
    }

    //获取个人资料
    private void getAppUserById() {
        // Fetches the profile with the stored authorization token. The body is applied only when
        // code is 200; otherwise the views keep their layout text.
        HttpUtil.AppUserById(this, AppConfig.Aurhorization, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 200) {
                    Gson gson = new Gson();
                    // Same result as gson.fromJson, routed through the tracing agent's wrapper.
                    UserBean userBean = NBSGsonInstrumentation.fromJson(gson, data, UserBean.class);
                    ImgLoader.displayHeard(EditPersionDataActivity.this, userBean.getData().getAvatar(), headImg);
                    nickNameTv.setText(userBean.getData().getNickName());
                    // Sex is a string code: "0" shows 男 and "1" shows 女. Any other value, null
                    // included, leaves sexTv unchanged. The sex dialog in onClick sends back the
                    // same codes.
                    if ("0".equals(userBean.getData().getSex())) {
                        sexTv.setText("男");
                    } else if ("1".equals(userBean.getData().getSex())) {
                        sexTv.setText("女");
                    }

                    // The birthday fills two views: the raw string goes into birterTv, and the
                    // constellation computed by ScreenUtil from the parsed date goes into
                    // xingzuoTv. Both are skipped when the birthday is null or empty.
                    if (userBean.getData().getBirthday() != null && !TextUtils.isEmpty(userBean.getData().getBirthday())) {
                        xingzuoTv.setText(ScreenUtil.getConstellation(ScreenUtil.StrToDate(userBean.getData().getBirthday())));
                        birterTv.setText(userBean.getData().getBirthday());
                    }
                    adressTv.setText(userBean.getData().getRegion());
                    // An empty remark keeps whatever briefTv already shows. Region, above, is
                    // written even when empty.
                    if (!TextUtils.isEmpty(userBean.getData().getRemark())) {
                        briefTv.setText(userBean.getData().getRemark());
                    }
                }
            }
        });
    }

    /**
     * Single handler for the seven bound rows, dispatched by view id; the binding class forwards
     * each click here. Sex and birthday update the view before their request, so a rejected
     * request still leaves the new value on screen.
     */
    @OnClick({R.id.backLay, R.id.headImg, R.id.naickNameLay, R.id.briefLay, R.id.sexLay, R.id.birderLay, R.id.adressLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            // Request code 66 ties the picker's reply to the branch of onActivityResult that picks
            // the cut or compressed path and calls uploadImage.
            case R.id.headImg:
                //被点击啦,打开系统相册,选择
                PicturSelectImg.phoneHeadImg(this, 1, 66);

                break;
            // Sends the current nickname as extra "nickNameTv". Request code 8 expects the new
            // name back in extra "mynickname".
            case R.id.naickNameLay:
                //修改昵称
                startActivityForResult(new Intent(this, ChangeNickNameActivity.class).putExtra("nickNameTv", nickNameTv.getText().toString()), 8);
                break;
            // Sends the current signature as extra "Remark". Request code 9 expects the new text
            // back in extra "signtv".
            case R.id.briefLay:
                //修改个性签名
                startActivityForResult(new Intent(this, MySignActivity.class).putExtra("Remark", briefTv.getText().toString()), 9);
                break;
            case R.id.sexLay:
                //修改性别
                DialogUitl.showSexDialog(this, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 sends "0" and position 1 sends "1", matching the codes parsed
                        // in getAppUserById. Any other position does nothing.
                        switch (position) {
                            case 0:
                                sexTv.setText("男");
                                HttpUtil.editAppUsersex(EditPersionDataActivity.this, AppConfig.Aurhorization, "0", new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String data) {
                                        if (code == 200) {
                                            ToastUtils.show("修改性别成功!");
                                        }
                                    }
                                });
                                break;
                            case 1:
                                sexTv.setText("女");
                                HttpUtil.editAppUsersex(EditPersionDataActivity.this, AppConfig.Aurhorization, "1", new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String data) {
                                        if (code == 200) {
                                            ToastUtils.show("修改性别成功!");
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case R.id.birderLay:
                //选择日期
                //显示dialog
                DialogUitl.showDatePickerDialog(false, this, new DialogUitl.DataPickerCallback() {
                    @Override
                    public void onConfirmClick(String data) {
                        // The confirmed date string is shown as-is, converted to a constellation,
                        // and sent unchanged. It must therefore be in a form ScreenUtil.StrToDate
                        // accepts, like the birthday the server returns.
                        birterTv.setText(data);
                        xingzuoTv.setText(ScreenUtil.getConstellation(ScreenUtil.StrToDate(data)));
                        HttpUtil.editAppUsernickbirthday(EditPersionDataActivity.this, AppConfig.Aurhorization, data, new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String data) {
                                if (code == 200) {
                                    ToastUtils.show(msg);
                                }
                            }
                        });
                    }

                    // Only the confirmed date is used; this per-field callback does nothing.
                    @Override
                    public void onShowYear_moth_Day(String year, String month, String day) {

                    }
                });

                break;
            case R.id.adressLay:
                showCity();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Calls cancle on the same OssManager singleton that uploadImage works through, after the base
     * teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OssManager.getInstance().cancle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts result code 200 or RESULT_OK. Any other code, such as a cancelled screen, is
        // ignored, and nothing is sent.
        if (resultCode == 200 || resultCode == RESULT_OK) {
            switch (requestCode) {
                case 66:
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    // Chooses the file from the first selected item: cut-only uses the cut path,
                    // any compressed item uses the compressed path, and anything else uses the
                    // original path. For example, cut=true with compressed=true fails the first
                    // test and takes the compressed path.
                    if (media.get(0).isCut() && !media.get(0).isCompressed()) {
                        //裁剪过
                        path = media.get(0).getCutPath();
                    } else if (media.get(0).isCompressed() || media.get(0).isCut() && media.get(0).isCompressed()) {
                        //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.get(0).getCompressPath();
                    } else {
                        //原图
                        path = media.get(0).getPath();
                    }
                    Log.e("EditData", "获取相册路径:" + path);
                    uploadImage(path);

                    break;
                case 8:
                    // The new nickname appears only after the server returns 200, and is then
                    // pushed to the chat profile. The chat update's result is ignored.
                    String mynickname = data.getStringExtra("mynickname");
                    HttpUtil.editAppUsernickName(EditPersionDataActivity.this, AppConfig.Aurhorization, mynickname, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String data) {
                            if (code == 200) {
                                nickNameTv.setText(mynickname);
                                ToastUtils.show(msg);
                                //修改聊天窗口用户昵称
                                UserInfo userInfo = JMessageClient.getMyInfo();
                                userInfo.setNickname(mynickname);
                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage) {
                                    }
                                });

                            }
                        }
                    });
                    break;
                case 9:

                    // Unlike the nickname, the signature is shown before the request, so the view
                    // changes even if the server rejects it.
                    String signtv = data.getStringExtra("signtv");
                    briefTv.setText(signtv);
                    HttpUtil.editAppUsernickremark(EditPersionDataActivity.this, AppConfig.Aurhorization, signtv, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String data) {
                            if (code == 200) {
                                ToastUtils.show(msg);
                            }
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Runs three steps in order. First it uploads the local file via OssManager. Then it saves the
     * returned URL with editAppUser. On code 200 it stores the URL in AppConfig, shows it, and
     * sends the same local file as the chat avatar. A storage failure shows a toast, while a
     * non-200 save shows nothing.
     */
    private void uploadImage(String filePath) {

        Log.e("EditData", "开始上传");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The folder is today's date in yyyy-MM-dd form with a trailing slash, placed under
        // "avatar/". The ".png" suffix is passed separately.
        final String imgName = sdf.format(new Date()) + "/";
        OssManager.getInstance().upload(this, 0, filePath, "avatar/" + imgName, ".png", new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(int requestCode, final String url) {

                Log.e("EditData", " 上传成功 = " + url);
                HttpUtil.editAppUser(EditPersionDataActivity.this, AppConfig.Aurhorization, url, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code == 200) {
                            AppConfig.setAvatar(url);
                            ImgLoader.display(EditPersionDataActivity.this, url, headImg);
                            ToastUtils.show("修改头像成功!");
                            // 聊天头像需要本地图片文件
                            File portraitFile = new File(filePath);
                            // filePath is captured from the outer call, so the local file must
                            // still exist when the server save returns.
                            JMessageClient.updateUserAvatar(portraitFile, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public void onProgress(int requestCode, long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(int requestCode) {
                ToastUtils.show("修改头像失败!");

            }
        });

    }


    /**
     * 显示滚轮
     */
    private void showCity() {
        // Builds a new picker on every tap, preselected on a fixed province, city and district.
        // Only the province wheel wraps around.
        CityPickerView cityPickerView = new CityPickerView();
        cityPickerView.init(this);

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
        //监听选择点击事件及返回结果
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份province
                //城市city
                //地区district
                super.onSelected(province, city, district);
                // The region is the province's toString followed directly by the city's, with no
                // separator, and the district is not used. The same string goes to the view and to
                // the server.
                adressTv.setText(province.toString() + city.toString());
                HttpUtil.editAppUsernickregion(EditPersionDataActivity.this, AppConfig.Aurhorization, province.toString() + city.toString(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code == 200) {
                            ToastUtils.show(msg);
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        //显示
        cityPickerView.showCityPicker();

    }

    /**
     * The tracing hooks bracket the base call. This and the lifecycle overrides below only add
     * such hooks around super and have no behaviour of their own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
