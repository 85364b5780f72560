/*
 * Lets the user re-edit and resubmit an existing trade note that carries a video cover. main binds
 * the views, sets up the disclaimer link, fills the form from a JSON TradeItemInformationBean
 * passed in the launch intent, then attaches live character counters. Picking a contact through
 * AddressListActivity replaces contactsPhone and contactsAddress in onActivityResult. The publish
 * button runs submitBJ, then isNetwork, then shows a progress dialog and calls insertNote, whose
 * callbacks close that dialog and finish the screen on code 200. Both the back key and the back
 * layout open a bottom sheet that lets the user stay or leave without saving.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.bean.AddressListBean;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.DialogUitl;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.TradeItemInformationBean;
import com.renmeza.youdu.publish.AddressListActivity;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/*
* 二次编辑发布图文动态
* */
public class TradeNotesVideoWenActivity extends BaseActivity {

    @BindView(R.id.inputTitle)
    EditText inputTitle;
    @BindView(R.id.titlenumTv)
    TextView titlenumTv;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.agrementTv)
    TextView agrementTv;
    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    /**
     * Backing list shared with imgWenAdapter; the image list view that shows it is hidden by
     * getValuesTwo on this screen.
     */
    List<String> datas = new ArrayList<>();
    ImgWenAdapter imgWenAdapter;
    /**
     * Sent to the server by insertNote; the publish path sets it to "1" just before that call.
     */
    private String issueStatus = "";
    @BindView(R.id.moneryEt)
    EditText moneryEt;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.smEt)
    EditText smEt;
    @BindView(R.id.lxfsTv)
    TextView lxfsTv;
    @BindView(R.id.contentNUmTvs)
    TextView contentNUmTvs;
    /**
     * Filled from the parsed bean so the request targets the note being edited; concatenating with
     * "" turns the numeric id into text.
     */
    String noteId = "";
    @BindView(R.id.choose_iv)
    RoundedImageView choose_iv;
    /**
     * Media URL sent by insertNote, taken from the bean's note image whenever that is non-empty.
     */
    private String video_url = "";
    @BindView(R.id.deleteshowImg)
    ImageView deleteshowImg;
    @BindView(R.id.voide_rl)
    RelativeLayout voide_rl;
    /**
     * Cover path sent by insertNote; set only when the bean has a video image, otherwise it stays
     * "".
     */
    private String video_pic_path = "";
    @BindView(R.id.img_voide)
    RoundedImageView img_voide;
    /**
     * Created anew on each publish attempt in onClick; both insertNote callbacks dismiss it, so it
     * must exist before insertNote runs.
     */
    ProgressAnimAlert progressAnimAlert;
    /**
     * Sent to the server as decimal text by insertNote, for example 0 becomes "0".
     */
    int pic_height = 0;
    int pic_width = 0;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;

    String UserAddressId = "";
    /**
     * Prefilled from the bean and replaced by the address picker; submitBJ refuses to publish
     * while it is empty.
     */
    String contactsPhone = "";
    String contactsAddress = "";

    /**
     * Calls cancle on the shared OssManager instance so its work does not continue after this
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OssManager.getInstance().cancle();
    }


    //二次编辑获取值
    public void getValuesTwo() {
        // Only the video cover is shown in edit mode: the image list and picker are hidden, and
        // the delete icon is hidden as well.
        imgRcyView.setVisibility(View.GONE);
        choose_iv.setVisibility(View.GONE);
        voide_rl.setVisibility(View.VISIBLE);
        deleteshowImg.setVisibility(View.GONE);

        // Precondition: the launching intent must carry the note JSON under "key", because Gson
        // returns null for a null string and the getData calls below would then fail.
        String key = getIntent().getStringExtra("key");
        Gson t = new Gson();
        TradeItemInformationBean orderItemBean = t.fromJson(key, TradeItemInformationBean.class);
        noteId = orderItemBean.getData().getNoteId() + "";

        //图片 视频 类型赋值
        if (!TextUtils.isEmpty(orderItemBean.getData().getVideoImg())) {
            video_pic_path = orderItemBean.getData().getVideoImg();
            ImgLoader.displayHeard(TradeNotesVideoWenActivity.this, orderItemBean.getData().getVideoImg(), img_voide);
        } else if (!TextUtils.isEmpty(orderItemBean.getData().getNoteImg())) {
            ImgLoader.displayHeard(TradeNotesVideoWenActivity.this, orderItemBean.getData().getNoteImg(), img_voide);
        }
        // Runs independently of the cover choice, so a non-empty note image always becomes
        // video_url even when the video image is displayed.
        if (orderItemBean.getData().getNoteImg() != null && !TextUtils.isEmpty(orderItemBean.getData().getNoteImg())) {
            video_url = orderItemBean.getData().getNoteImg();
        }
        if (!TextUtils.isEmpty(orderItemBean.getData().getTitle())) {
            inputTitle.setText(orderItemBean.getData().getTitle());
            // Counters are set by hand here because the watchers are attached later in main; a
            // five-character title shows "5/15".
            titlenumTv.setText(orderItemBean.getData().getTitle().length() + "/15");
        }
        if (orderItemBean.getData().getContent() != null && !TextUtils.isEmpty(orderItemBean.getData().getContent())) {
            contentEt.setText(orderItemBean.getData().getContent());
            contentNUmTv.setText(orderItemBean.getData().getContent().length() + "/800");
        }

        if (orderItemBean.getData().getMoney() != null && !TextUtils.isEmpty(orderItemBean.getData().getMoney())) {
            moneryEt.setText(orderItemBean.getData().getMoney());
        }

        if (orderItemBean.getData().getValidityTime() != null && !TextUtils.isEmpty(orderItemBean.getData().getValidityTime())) {
            adressTv.setText(orderItemBean.getData().getValidityTime());
        }
        // Unlike the fields above, phone and address are copied without an emptiness check, and
        // contactsPhone keeps whatever the bean holds for submitBJ to check.
        lxfsTv.setText("电话:" + orderItemBean.getData().getContactsPhone());
        contactsPhone = orderItemBean.getData().getContactsPhone();


        address_tv.setText("地址:" + orderItemBean.getData().getContactsAddress());
        contactsAddress = orderItemBean.getData().getContactsAddress();


        // Set before main attaches the smEt watcher, so this prefill leaves contentNUmTvs
        // unchanged.
        smEt.setText(orderItemBean.getData().getPurchaseInstructions());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_note;
    }

    //同意并遵守 协议
    private void agrementThis() {
        // The link span covers indices 5 to 11: "阅读并同意" is characters 0 to 4, and "《免责声明》" is
        // characters 5 to 10, with the end index exclusive.
        SpannableString spannableString = new SpannableString("阅读并同意《免责声明》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the paint's link color and drops the underline so the span looks like
                // colored text.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the disclaimer only shows a toast; no page is opened.
                ToastUtils.show("免责声明");
            }
        }, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //改变颜色的实现  5-11为字符的开始结尾位置
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7e6eeb")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agrementTv.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        agrementTv.setMovementMethod(LinkMovementMethod.getInstance());//设置成可点击
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come first because every later step touches the bound views.
        ButterKnife.bind(this);
        NumShowKW.setPricePointValue(moneryEt, 8, 8.0);
        agrementThis();
        // Called before the watchers are attached, so the prefilled text does not trigger them.
        getValuesTwo();
        //布局管理器
        imgRcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        imgWenAdapter = new ImgWenAdapter(R.layout.img_wen_itemimg, datas);

        imgRcyView.setAdapter(imgWenAdapter);

        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Counters only display the length, for example 7 typed characters show "7/15";
                // they do not cut the text off.
                if (editable.length() > 0) {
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
                    // Same counter pattern with an 800-character display, for example 120
                    // characters show "120/800".
                    contentNUmTv.setText(editable.length() + "/800");
                } else {
                    contentNUmTv.setText("0/800");
                }
            }
        });

        smEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 0) {
                    // Counter for the purchase instructions, shown against 100.
                    contentNUmTvs.setText(editable.length() + "/100");
                } else {
                    contentNUmTvs.setText("0/100");
                }
            }
        });


    }

    /**
     * 网络是否连接成功
     **/

    public boolean isNetwork() {
        // Only the mobile and Wi-Fi network types are queried, so any other kind of connection
        // counts as offline here.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //NetworkInfo对象包含网络连接的所有信息
        NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        //若无网络连接，弹出Toast
        if ((gprs == null || !gprs.isConnected()) && (wifi == null || !wifi.isConnected())) {
            Log.e("zhl", "网络状态:" + "false");
            ToastUtils.show("请检查您的网络,网络连接失败");
            return false;
        } else {
            Log.e("zhl", "网络状态:" + "true");
            return true;
        }

    }

    //点击事件
    @OnClick({R.id.backLay, R.id.gth_tv, R.id.adressLay, R.id.fabuTv, R.id.lxfsLay, 2131232052})
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        if (id == R.id.backLay) {
            ShowDialogBack(TradeNotesVideoWenActivity.this);
        } else if (id == R.id.gth_tv) {  //发布编辑规则说明
            AlertDialogBase.showFBBJDialog(TradeNotesVideoWenActivity.this);
        } else if (id == R.id.adressLay) {//有效期
            // The picked date is written into adressTv, which submitBJ requires and insertNote
            // sends as the validity period.
            DialogUitl.showDatePickerDialog(true, this, new DialogUitl.DataPickerCallback() {
                @Override
                public void onConfirmClick(String date) {
                    // 处理确认按钮点击事件
                    adressTv.setText(date);
                }

                @Override
                public void onShowYear_moth_Day(String year, String moth, String day) {
                }
            });
        } else if (id == R.id.fabuTv) {//发布

            // Order matters: validation and the network check come first, then the progress dialog
            // that insertNote's callbacks dismiss, then issueStatus, then the request.
            if (submitBJ()) {
                if (isNetwork()) {
                    //弹出上传文件的动画
                    progressAnimAlert = new ProgressAnimAlert(TradeNotesVideoWenActivity.this, "文件上传中");
                    // The dialog cannot be dismissed by the user, so the form stays blocked until
                    // a callback closes it.
                    progressAnimAlert.setCancelable(false);
                    progressAnimAlert.setCanceledOnTouchOutside(false);
                    progressAnimAlert.show();
                    progressAnimAlert.onStart();
                    issueStatus = "1";//提交保存


                    insertNote();
                }

            }

        }else if(id == R.id.lxfsLay){
            // Opens the address list with request code 0; the reply is handled in onActivityResult
            // by its result code alone.
            intent = new Intent(TradeNotesVideoWenActivity.this, AddressListActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    //提交
    public void insertNote() {
        // Reads the current field values at call time, trimmed; the literal "1", "2" and the three
        // empty strings are passed through unchanged.
        HttpUtil.insertUserHairclothDealDetail(TradeNotesVideoWenActivity.this, noteId,
                moneryEt.getText().toString().trim(),
                adressTv.getText().toString().trim(),
                smEt.getText().toString().trim(),
                contactsPhone,
                contactsAddress,
                "1",
                "2",
                inputTitle.getText().toString().trim(),
                contentEt.getText().toString().trim(),
                video_url, video_pic_path,
                "", "", "",
                issueStatus, pic_width + "",
                pic_height + "",
                new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {

                        // The dialog closes before the code is checked, so it also closes for
                        // non-200 replies, which leave the user on the form without a toast.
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

                        // On a transport error only the dialog is closed and the screen stays open
                        // for another try.
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();

                    }
                });

    }


    /**
     * 创建监听返回按键的监听事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is caught on release and returns false, so leaving goes through the bottom
        // sheet instead of closing the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShowDialogBack(TradeNotesVideoWenActivity.this);
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    //发布前校验输入
    public boolean submitBJ() {
        // Checks run in this order, and the first failing one shows its toast and returns false.
        if (TextUtils.isEmpty(inputTitle.getText().toString().trim())) {
            ToastUtils.show("为您的笔记填写诱人的标题吧~");
            return false;
        }

        if (TextUtils.isEmpty(moneryEt.getText().toString().trim())) {
            ToastUtils.show("请输入价格");
            return false;
        } else {

            // Prices under 0.1 are rejected, for example "0.05" fails and "0.1" passes; the
            // content body is not required.
            if (Double.valueOf(moneryEt.getText().toString().trim()) < 0.1) {
                ToastUtils.show("产品价格最低为0.1");
                return false;
            }
        }

        if (TextUtils.isEmpty(adressTv.getText().toString().trim())) {
            ToastUtils.show("请选择产品有效期");
            return false;
        }

        // contactsPhone is checked rather than lxfsTv, because the label always carries the "电话:"
        // prefix and so is never empty.
        if (TextUtils.isEmpty(contactsPhone)) {
            ToastUtils.show("请选择联系方式");
            return false;
        }
        if (TextUtils.isEmpty(smEt.getText().toString().trim())) {
            ToastUtils.show("请填写购买须知/使用说明");
            return false;
        }

        if (!cbCheck.isChecked()) {
            ToastUtils.show("请先阅读并同意免责声明");
            return false;
        }
        return true;
    }

    //带有返回值的意图回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is acted on, and data is then read as carrying a serialized "address"
        // row.
        if (resultCode == 1) {

            AddressListBean.RowsBean rb = (AddressListBean.RowsBean) data.getSerializableExtra("address");

            lxfsTv.setText("电话:" + rb.getPhone());
            contactsPhone = rb.getPhone();

            // Parts are joined with no separators, for example province, city, district and street
            // run together as one string.
            address_tv.setText("地址:" + rb.getProvince() + rb.getCity() + rb.getDistrict() + rb.getAddress());

            UserAddressId = rb.getUserAddressId();

            // The same joined string is kept for submission by insertNote.
            contactsAddress = rb.getProvince() + rb.getCity() + rb.getDistrict() + rb.getAddress();

        }
    }

    //弹出底部弹窗
    public  void ShowDialogBack(Context context) {
        // Inflated with a null parent because the dialog supplies its own window.
        View view = LayoutInflater.from(context).inflate(R.layout.finish_fb, null);
        //初始化控件
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(R.id.text2);
        TextView text3 = (TextView) view.findViewById(R.id.text3);


        text1.setText("继续编辑");
        text2.setText("直接退出");
        text3.setText("取消");

        //将布局设置给Dialog
        final Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);//将布局设置给Dialog
        dialog.setCancelable(true);//用户可以点击后退键关闭Dialog
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置弹出动画
        window.setWindowAnimations(R.style.bottomToTopAnim);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = ScreenUtil.getScreenWidth(context);
        //设置dialog在屏幕底部
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗口
        window.setAttributes(lp);
        dialog.show();
        //text1继续编辑
        text1.setOnClickListener(v -> {

            dialog.dismiss();
        });
        //text2  直接退出
        text2.setOnClickListener(v -> {

            dialog.dismiss();
            finish();
        });
        //text3 取消
        text3.setOnClickListener(v -> {
            dialog.dismiss();
        });


    }

}
