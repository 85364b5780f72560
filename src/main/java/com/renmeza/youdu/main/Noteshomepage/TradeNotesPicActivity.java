/*
 * Shows one trade note fetched from the server: its image carousel, price, contact address and
 * phone, labels and a threaded comment list. The viewer can follow the author, collect, share,
 * buy, comment, reply and like; the author can also edit, delete or change visibility. main()
 * requests the detail, and only its success callback fills noteDetailBean, noteId and answerUserId
 * and then fetches comments, so most handlers check noteDetailBean for null. First-level comments
 * live in data, and dataSort flattens them with their replies and "more" markers into datas, the
 * list behind CommentDialogMutiAdapter. A broadcast with action "number" refreshes the share
 * count.
 */
package com.renmeza.youdu.main.Noteshomepage;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.NavigationUtil;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.Noteshomepage.bean.XbannerBean;
import com.renmeza.youdu.main.PurchaseOrdersActivity;
import com.renmeza.youdu.main.TradeItemInformationBean;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.publish.CommentDialogMutiAdapter;
import com.renmeza.youdu.publish.CommentMoreBean;
import com.renmeza.youdu.publish.FirstLevelBean;
import com.renmeza.youdu.publish.InputTextMsgDialog;
import com.renmeza.youdu.publish.RecyclerViewUtil;
import com.renmeza.youdu.publish.SecondLevelBean;
import com.renmeza.youdu.publish.SoftKeyBoardListener;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.TradeNotesImgWenActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.stx.xhb.xbanner.XBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TradeNotesPicActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.itemHead)
    RoundedImageView itemHead;
    @BindView(R.id.nickmeTv)
    TextView nickmeTv;//昵称
    @BindView(R.id.suoImg)
    ImageView suoImg;//锁图片
    @BindView(R.id.titleTv)
    TextView titleTv;//标题
    @BindView(R.id.contentTv)
    TextView contentTv;//具体内容
    @BindView(R.id.itemLableRecyView)
    RecyclerView itemLableRecyView;//标签view
    @BindView(R.id.itemLatbleLay)
    LinearLayout itemLatbleLay;//标签
    @BindView(R.id.itemaudioLay)
    LinearLayout itemaudioLay;//语音布局
    @BindView(R.id.adress)
    TextView adress;//地址
    @BindView(R.id.timeTv)
    TextView timeTv;//时间
    @BindView(R.id.shareTv)
    TextView shareTv;//分享
    @BindView(R.id.shoucangTv)
    TextView shoucangTv;//收藏

    @BindView(R.id.xbanner)
    XBanner xbanner;

    @BindView(R.id.headTopImg)
    RoundedImageView headTopImg;
    @BindView(R.id.guanzuTv)
    TextView guanzuTv;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.bs_tv)
    TextView bs_tv;

    @BindView(R.id.dialog_bottomsheet_rv_lists)
    RecyclerView dialog_bottomsheet_rv_lists;
    @BindView(R.id.labels)
    LabelsView labels;//笔记标签
    @BindView(R.id.bottom_linear)
    LinearLayout bottom_linear;//交易部分
    @BindView(R.id.tsbj_iv)
    ImageView tsbj_iv;//投诉编辑图片

    @BindView(R.id.inputET)
    TextView inputET;//发表评论

    @BindView(R.id.start_iv)
    ImageView start_iv;//热门图标
    @BindView(R.id.monery_tv)
    TextView monery_tv;//金额
    @BindView(R.id.validityTime_tv)
    TextView validityTime_tv;

    @BindView(R.id.purchaseInstructions_tv)
    TextView purchaseInstructions_tv;//交易说明
    @BindView(R.id.address_logo_iv)
    ImageView address_logo_iv;//地址的logo
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.phone_logo_iv)
    ImageView phone_logo_iv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.yhitemLableRecyView)
    RecyclerView yhitemLableRecyView;
    @BindView(R.id.yhitemLatbleLay)
    LinearLayout yhitemLatbleLay;
    @BindView(R.id.time_address_tv)
    TextView time_address_tv;

    @BindView(R.id.pl_num_tv)
    TextView pl_num_tv;
    /**
     * First-level comment rows from the latest fetch. dataSort stamps each row with its index here
     * through setPosition, and the like and "more" handlers look rows up again by that index, so
     * data and datas must always be rebuilt together.
     */
    List<FirstLevelBean.Rows> data = new ArrayList<>();//一级网络请求评论数据集合
    /**
     * Flattened list the comment adapter is built on: first-level rows, their replies, "more"
     * markers and, when there are no comments, one empty-state entry. dataSort refills it in place
     * and it is never reassigned after construction.
     */
    private List<MultiItemEntity> datas = new ArrayList<>();//适配器数据
    private CommentDialogMutiAdapter bottomSheetAdapter;
    private SoftKeyBoardListener mKeyBoardListener;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * How far the comment list was scrolled when the input dialog opened, so closing the dialog
     * can scroll back by the same amount.
     */
    private int offsetY;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Parsed note detail. It stays null until userHairclothDealDetail succeeds, and the like,
     * collect and focus callbacks update its fields so later clicks see the current state.
     */
    private TradeItemInformationBean noteDetailBean;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.suo_linear)
    LinearLayout suo_linear;
    @BindView(R.id.rl_dian)
    RelativeLayout dian_tv;
    /**
     * Both ids are filled from the detail response. answerUserId is the note author's user id; it
     * is the reply target of a top-level comment and is also passed to the comment adapter.
     */
    private String noteId="";
    private String answerUserId ="";
    @BindView(R.id.shoucangImg)
    ImageView shoucangImg;
    @BindView(R.id.dele_linear)
    LinearLayout dele_linear;
    @BindView(R.id.edit_linear)
    LinearLayout edit_linear;
    /**
     * Value of the "main" intent extra, or "" when absent. When non-empty, the rl_dian menu is
     * shown, and tapping an avatar closes this screen instead of opening the profile page.
     */
    private String main;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_notes_pic;
    }
    @BindView(R.id.allNesr)
    NestedScrollView allNesr;

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        // A missing extra is normalised to "" so later TextUtils.isEmpty checks and comparisons
        // never meet null.
        if(getIntent().getStringExtra("main") ==null){
            main ="";
        }else {
            main = getIntent().getStringExtra("main");
        }
        // The detail request is asynchronous, so the fields it fills are still unset when the rest
        // of main() runs.
        userHairclothDealDetail();
        mRecyclerViewUtil = new RecyclerViewUtil();
        if(!TextUtils.isEmpty(main)){
            dian_tv.setVisibility(View.VISIBLE);
        }
        // The receiver registered here is unregistered in onDestroy; without that the activity
        // would keep receiving "number" broadcasts after it is gone.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("number");
        registerReceiver(myBroadcastReceiver, intentFilter);
    }
    /**
     * Receives the "number" broadcast and re-fetches the share count on the UI thread, because
     * eidtNoteShare writes to shareTv.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("number")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eidtNoteShare();
                    }
                });
            }
        }
    }
    MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Sends share_noteid to the server and reads the int "data" field of the response JSON as the
     * new share count. For example, {"data":1200} is shown through NumShowKW.toNumber. A parse
     * failure is swallowed, and the old text stays.
     */
    public void eidtNoteShare(){
        HttpUtil.eidtNoteShare(this, share_noteid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if(code==200){
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        int number = jsonObject.getInt("data");
                        shareTv.setText(NumShowKW.toNumber(number));
                    }catch (Exception e){

                    }
                }
            }
        });
    }
/**
 * Author's user id as a string. The detail callback sets it, and cancelOrFocus sends it.
 */
private String focusId ="";
    /**
     * The server toggles the follow state, and message carries the new state: "0" sets the button
     * to 关注 and "1" to 已关注. The bean is updated too. Any other message, or a null bean, leaves
     * everything unchanged.
     */
    private void cancelOrFocus(){
        HttpUtil.cancelOrFocus(this, AppConfig.getAurhorization(), focusId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if(code==200){
                    if(noteDetailBean!=null){
                        if(message.equals("0")){
                            noteDetailBean.getData().setIsFocus("0");
                            guanzuTv.setText("关注");
                        }else  if(message.equals("1")){
                            guanzuTv.setText("已关注");
                            noteDetailBean.getData().setIsFocus("1");
                        }
                    }
                }
            }
        });
    }
    /**
     * Note id last shared. The share button sets it so that a later "number" broadcast refreshes
     * this note's count.
     */
    private String share_noteid="";

    /**
     * Fetches the note by the "noteId" intent extra and binds every detail view. The same callback
     * also stores the ids the follow, comment and reply requests need, and then starts the comment
     * load.
     */
    private void userHairclothDealDetail(){
        HttpUtil.userHairclothDealDetail(this, getIntent().getStringExtra("noteId"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String info, String data) throws IOException {
                // Code 500 means the note is gone: a toast is shown and the screen closes. Any
                // other code besides 200 leaves the hidden layouts hidden.
                if(code==500){
                    ToastUtils.show("该笔记已删除");
                    finish();
                }else if(code==200){
                    // The bottom trade bar and the scroll content are revealed only once the
                    // detail has loaded.
                    bottom_linear.setVisibility(View.VISIBLE);
                    allNesr.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    noteDetailBean = (TradeItemInformationBean) NBSGsonInstrumentation.fromJson(gson, data, TradeItemInformationBean.class);
                    nickmeTv.setText(noteDetailBean.getData().getNickName());

                    // labelName is a comma-separated list. For example, "a,b,c" gives three
                    // labels. A null or empty value leaves the LabelsView untouched.
                    if(noteDetailBean.getData().getLabelName()!=null&&!TextUtils.isEmpty(noteDetailBean.getData().getLabelName())){
                        ArrayList<String> objects = new ArrayList<>();
                        String[] s = noteDetailBean.getData().getLabelName().split(",");
                        for (int i = 0; i < s.length; i++) {
                            objects.add(s[i]);
                        }
                        labels.setLabels(objects);
                    }
                    // The author id is turned into a string and compared with the current user's
                    // id. A viewer who is not the author sees a buy prompt, such as ￥20购买; the
                    // author sees only ￥20.
                    if(!(noteDetailBean.getData().getUserId()+"").equals(AppConfig.getUserid())){
                        monery_tv.setText("￥"+noteDetailBean.getData().getMoney()+"购买");
                    }else{
                        monery_tv.setText("￥"+noteDetailBean.getData().getMoney());
                    }

                    address_tv.setText(noteDetailBean.getData().getContactsAddress()+">");
                    phone_tv.setText(noteDetailBean.getData().getContactsPhone());
                    // Shown as 限<validityTime>之前, meaning the offer is valid until that time.
                    validityTime_tv.setText("限"+noteDetailBean.getData().getValidityTime()+"之前");
                    purchaseInstructions_tv.setText(noteDetailBean.getData().getPurchaseInstructions());

                    // The complaint icon is hidden from the author. INVISIBLE keeps its space, so
                    // the layout does not shift.
                    if((noteDetailBean.getData().getUserId()+"").equals(AppConfig.getUserid())){
                        tsbj_iv.setVisibility(View.INVISIBLE);
                    }else{
                        tsbj_iv.setVisibility(View.VISIBLE);
                    }
                    // noteImg holds comma-separated image URLs. Null leaves the banner as it is,
                    // and an empty string hides it.
                    if (noteDetailBean.getData().getNoteImg() != null) {
                        if (!TextUtils.isEmpty(noteDetailBean.getData().getNoteImg())) {
                            xbanner.setVisibility(View.VISIBLE);
                            String[] split = noteDetailBean.getData().getNoteImg().split(",");
                            if (split.length > 0) {
                                //按图片宽高比设置轮播图高度，最高为屏幕高度的0.65
                                if (noteDetailBean.getData().getHeight() > 0 && noteDetailBean.getData().getWidth() > 0) {
                                    int height = noteDetailBean.getData().getHeight();
                                    int width = noteDetailBean.getData().getWidth();
                                    int screenWidthPix = ScreenUtil.getScreenWidthPix(TradeNotesPicActivity.this);
                                    int maxHeight = (int) (ScreenUtil.getScreenHeightPix(TradeNotesPicActivity.this) * 0.65);
                                    // The two 0.1 factors cancel, so the ratio is width/height.
                                    // For example, a 1080×1440 image on a 1080-wide screen gives
                                    // 0.75 and a height of 1440. A 1080×2160 image gives 2160,
                                    // which is cut to 0.65 of the screen height, such as 1521 on a
                                    // 2340-high screen.
                                    float hbRatio = (float) (width * 0.1) / (float) (height * 0.1);
                                    int hb = (int) (screenWidthPix / hbRatio);
                                    if (hb > maxHeight) {
                                        hb = maxHeight;
                                    }
                                    LinearLayout.LayoutParams paramsHb = new LinearLayout.LayoutParams(screenWidthPix, hb);
                                    xbanner.setLayoutParams(paramsHb);
                                }
                            }

                            // list feeds the banner, and postList holds the same URLs in the same
                            // order for the full-size viewer, so a banner position is also a valid
                            // index into postList.
                            ArrayList<XbannerBean> list = new ArrayList<>();
                            xbanner.setClipToOutline(true);
                            List<String> postList = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                XbannerBean xbannerInfo = new XbannerBean();
                                xbannerInfo.setImgUrl(split[i]);
                                list.add(xbannerInfo);
                                postList.add(split[i]);
                            }
                            xbanner.setBannerData(list);
                            xbanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    ImageView image = (ImageView) view;
                                    image.setScaleType(ImageView.ScaleType.FIT_CENTER); //控制图片的拉伸程度
                                    ImgLoader.displayHeard(TradeNotesPicActivity.this,
                                            ((XbannerBean) model).getXBannerUrl().toString(), image);//加载图片
                                }
                            });
                            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object o, View view, int position) {
                                    Intent intent = new Intent(TradeNotesPicActivity.this, BigImgActivity.class);
                                    // The cast succeeds because postList was created as an
                                    // ArrayList. BigImgActivity gets all the URLs plus the tapped
                                    // position.
                                    intent.putStringArrayListExtra("imgData", (ArrayList<String>) postList);
                                    intent.putExtra("clickPosition", position);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            xbanner.setVisibility(View.GONE);
                        }
                    }

                    // itemHead shows the current user's avatar from AppConfig, while headTopImg
                    // further down shows the note author's avatar.
                    ImgLoader.displayHeard(TradeNotesPicActivity.this, AppConfig.getAvatar(), itemHead);
                    // With no address, only the issue time is shown; otherwise three spaces
                    // separate the time from the address.
                    if(noteDetailBean.getData().getAddress()==null){
                        time_address_tv.setText(noteDetailBean.getData().getIssueTime());
                    }else{
                        time_address_tv.setText(noteDetailBean.getData().getIssueTime()+"   "+noteDetailBean.getData().getAddress());
                    }
                    titleTv.setText(noteDetailBean.getData().getTitle());
                    if (TextUtils.isEmpty(noteDetailBean.getData().getContent())) {
                        contentTv.setVisibility(View.GONE);
                    } else {
                        contentTv.setVisibility(View.VISIBLE);
                        contentTv.setText(noteDetailBean.getData().getContent());
                    }
                    // These id strings come from the detail response and are read later by the
                    // follow, comment and reply requests, so they must be set before comments
                    // load.
                    focusId = noteDetailBean.getData().getUserId() + "";
                    shoucangTv.setText(NumShowKW.toNumber(noteDetailBean.getData().getCollectNum()));


                    noteId = noteDetailBean.getData().getNoteId() + "";
                    answerUserId =noteDetailBean.getData().getUserId()+"";
                    // Comments are requested only here, after noteId is known. The pageNum
                    // argument "1" is what the caller passes.
                    selectAppUserCommentList(noteId, "1");
                    // Visibility "0" and "3" select the two lock icons; any other value leaves the
                    // icon's background as it was.
                    if(noteDetailBean.getData().getDynamicVisible()!=null){
                        if(noteDetailBean.getData().getDynamicVisible().equals("0")){
                            suoImg.setBackgroundResource(R.mipmap.suo_one);
                        }else  if(noteDetailBean.getData().getDynamicVisible().equals("3")){
                            suoImg.setBackgroundResource(R.mipmap.suo_two);
                        }
                    }
                    // isCollect "1" shows the filled collect icon and anything else the empty one.
                    // cancelOrCollects flips the same field later.
                    if(noteDetailBean.getData().getIsCollect().equals("1")){
                        shoucangImg.setBackgroundResource(R.mipmap.sc_xq_c_pic);
                    }else{
                        shoucangImg.setBackgroundResource(R.mipmap.sc_xq_pic);
                    }
                    // Only viewers who are not the author get the follow button, and its text
                    // reflects isFocus ("1" means already following).
                    if (!(noteDetailBean.getData().getUserId() + "").equals(AppConfig.getUserid())) {
                        guanzuTv.setVisibility(View.VISIBLE);
                        if (noteDetailBean.getData().getIsFocus().equals("1")) {
                            guanzuTv.setText("已关注");
                        } else {
                            guanzuTv.setText("关注");
                        }
                    }

                    ImgLoader.displayHeard(TradeNotesPicActivity.this, noteDetailBean.getData().getAvatar(), headTopImg);

                }
            }
        });
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    public void callPhone(String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * Bottom dialog built from the finish_fb layout: the first text is hidden and the other three
     * become two map choices and a cancel. Each choice dismisses the dialog before handing the
     * address to NavigationUtil.
     */
    public void isFlagPlayDialog(Context context, String address) {
        View serviceView = LayoutInflater.from(context).inflate(R.layout.finish_fb, null);
        TextView text1 = (TextView) serviceView.findViewById(R.id.re);
        TextView text2 = (TextView) serviceView.findViewById(R.id.text1);
        TextView text3 = (TextView) serviceView.findViewById(R.id.text2);
        TextView text4 = (TextView) serviceView.findViewById(R.id.text3);
        text1.setVisibility(View.GONE);
        text2.setText("百度");
        text3.setText("高德");
        text4.setText("取消");
        Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(serviceView);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width with bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NavigationUtil.baiduMaps(TradeNotesPicActivity.this, address);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NavigationUtil.autonaviMaps(TradeNotesPicActivity.this, address);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * ButterKnife attaches this handler to the listed views, and the switch dispatches on
     * view.getId(). NBSActionInstrumentation enter and exit calls bracket every path.
     */
    @OnClick({2131231269, 2131231681, 2131231453, 2131230827, 2131230826, 2131231565, 2131231566, 2131231676,
            2131231760, 2131231953, 2131230849, 2131231146, 2131231141, 2131231815, 2131230881, 2131231219, 2131231213,
            2131231765, 2131231008, 2131231044, 2131231827})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tsbj_iv:
                complaintDialog();
                break;
            case R.id.shoucangImg:
                cancelOrCollects(noteDetailBean.getData().getNoteId()+"",noteDetailBean.getData().getType());
                break;
            // Both the price text and rl_right lead to the purchase screen, but only for a viewer
            // who is not the author; the author's tap does nothing.
            case R.id.rl_right:
            case R.id.monery_tv://付款
                if (noteDetailBean != null) {
                    if(!(noteDetailBean.getData().getUserId()+"").equals(AppConfig.getUserid())){
                        startActivity(new Intent(TradeNotesPicActivity.this,PurchaseOrdersActivity.class)
                                .putExtra("noteId",noteDetailBean.getData().getNoteId()+""));
                    }
                }

                break;
            // All three input views open the comment dialog with no anchor view and no item, which
            // makes the text a top-level comment on the note.
            case R.id.iv_input:
            case R.id.input_tv:
            case R.id.inputET:
                initInputTextMsgDialog(null, false, null);

                break;
            case R.id.address_logo_iv:
            case R.id.address_tv://地址
                isFlagPlayDialog(this, noteDetailBean.getData().getContactsAddress());
                break;
            case R.id.phone_tv:
            case R.id.phone_logo_iv://电话
                if(noteDetailBean!=null) {
                    callPhone(noteDetailBean.getData().getContactsPhone());
                }
                break;
            case R.id.backLay://返回按钮
                finish();
                break;
            case R.id.rl_dian://点击弹出窗
                if(noteDetailBean!=null){
                    showUserDialog(noteDetailBean.getData().getDynamicVisible());
                }
                break;
            case R.id.guanzuTv://关注或取消关注
                cancelOrFocus();
                break;
            // share_noteid is stored before the share dialog opens, so the "number" broadcast that
            // follows a share refreshes this note's count.
            case R.id.shareImg:
                if (noteDetailBean != null) {
                    share_noteid =noteDetailBean.getData().getNoteId() + "";
                    AlertDialogBase.showShareDialog(this, noteDetailBean.getData().getTitle(), noteDetailBean.getData().getNoteId() + "",
                            noteDetailBean.getData().getNoteType(),noteDetailBean.getData().getContent(),"1",
                            noteDetailBean.getData().getNoteImg(),noteDetailBean.getData().getVideoImg());
                }
                break;
            // Without "main", the author's profile opens with request code 888; with "main", the
            // tap just closes this screen.
            case R.id.headTopImg://内部的头像
                if(TextUtils.isEmpty(main)){
                    if (noteDetailBean != null) {//跳转到主页
                        startActivityForResult(new Intent(TradeNotesPicActivity.this,
                                PeopleMainPageOtherActivity.class).putExtra("user_id",noteDetailBean.getData().getUserId()+""),888);
                    }
                }else{
                    finish();
                }

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Author menu with edit, delete and visibility options. The visibility row shows the current
     * state passed in: "0" is 全部可见 (visible to all) and "3" is 仅自己可见 (visible only to me).
     */
    public void showUserDialog(String dynamicVisible) {
        View serviceView = LayoutInflater.from(this).inflate(R.layout.user_link_pop, null);
        LinearLayout bj_linear =(LinearLayout)serviceView.findViewById(R.id.bj_linear);
        LinearLayout sc_linear =(LinearLayout)serviceView.findViewById(R.id.sc_linear);
        LinearLayout qx_linear = (LinearLayout)serviceView.findViewById(R.id.qx_linear);
        TextView qx_tv = (TextView)serviceView.findViewById(R.id.qx_tv);
        ImageView qx_iv = (ImageView)serviceView.findViewById(R.id.qx_iv);

        if ("0".equals(dynamicVisible)){
            qx_tv.setText("全部可见");
            qx_iv.setBackgroundResource(R.mipmap.suo_one);
        }else if ("3".equals(dynamicVisible)){
            qx_tv.setText("仅自己可见");
            qx_iv.setBackgroundResource(R.mipmap.suo_two);
        }

        final Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(serviceView);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        bj_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                // Edit passes the whole bean to TradeNotesImgWenActivity as JSON under "key", and
                // this screen is finished right after starting it.
                if (noteDetailBean != null) {
                    Intent intent = new Intent(TradeNotesPicActivity.this, TradeNotesImgWenActivity.class);//交易笔记
                    Gson gson = new Gson();
                    intent.putExtra("key",NBSGsonInstrumentation.toJson(gson, noteDetailBean));
                    startActivityForResult(intent, 1);
                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        sc_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                if(noteDetailBean!=null){
                    // Delete goes through a confirmation, with type "2" routed to toVoidNote.
                    showQXdialog("是否要删除该笔记？","2");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        qx_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                if(noteDetailBean!=null){
                    String names ="";
                    // A null visibility is written back as "0" so the equals calls below and in
                    // modifyPermission do not meet null. The question asks to switch to the
                    // opposite state.
                    if(noteDetailBean.getData().getDynamicVisible()==null){
                        noteDetailBean.getData().setDynamicVisible("0");
                    }
                    if(noteDetailBean.getData().getDynamicVisible().equals("0")){
                        names ="是否将笔记权限设置仅自己可见？";
                    }else  if(noteDetailBean.getData().getDynamicVisible().equals("3")){
                        names ="是否将笔记权限设置全部可见？";
                    }
                    showQXdialog(names,"1");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * Report dialog that cannot be cancelled by back or outside touch. Confirm closes it only when
     * the trimmed text is non-empty; otherwise a toast asks for content.
     */
    public void complaintDialog() {
        final View infoView = getLayoutInflater().inflate(R.layout.code_dialog, null);
        TextView tv_confirm = (TextView) infoView.findViewById(R.id.tv_confirm);
        TextView tv_cancle = (TextView) infoView.findViewById(R.id.tv_cancle);
        final EditText appeal_ed = (EditText) infoView.findViewById(R.id.appeal_ed);

        final Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(infoView);
        dialog.setCancelable(false);
        dialog.show();

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (TextUtils.isEmpty(appeal_ed.getText().toString().trim())) {
                    ToastUtils.show("举报内容不能为空");
                } else {

                    dialog.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * Yes/no dialog shared by the author actions. types "1" runs modifyPermission and "2" runs
     * toVoidNote; any other value only closes the dialog. Outside touches do not close it.
     */
    public void showQXdialog(String names,String types) {
        AlertDialogBase alertDialogBase = new AlertDialogBase(this);
        alertDialogBase.setTitle(names);//标题
        alertDialogBase.setOK("确定");
        alertDialogBase.setCancle("取消");
        alertDialogBase.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                if(types.equals("1")){//权限
                    modifyPermission();
                }else  if(types.equals("2")){//删除交易笔记
                    toVoidNote();
                }
                alertDialogBase.dismiss();
            }
        });
        alertDialogBase.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialogBase.dismiss();
            }
        });//取消
        alertDialogBase.setCanceledOnTouchOutside(false);
        alertDialogBase.show();
    }
    /**
     * Deletes by the deal record id (userHairClothDealId), not the note id. On success it returns
     * result code 1 and closes the screen.
     */
    private void toVoidNote() {
        if (noteDetailBean == null) {
            return;
        }
        HttpUtil.deleteUserHairclothDealDetail(this,noteDetailBean.getData().getUserHairClothDealId() + "" , new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    setResult(1);
                    finish();
                }
            }
        });

    }
    /**
     * Uses the noteId intent extra. On success the local visibility flips between "0" and "3", so
     * the next showUserDialog shows the opposite label and question.
     */
    private void modifyPermission() {
        HttpUtil.modifyPermission(TradeNotesPicActivity.this, getIntent().getStringExtra("noteId"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    if(noteDetailBean.getData().getDynamicVisible().equals("0")){
                        noteDetailBean.getData().setDynamicVisible("3");
                    }else if(noteDetailBean.getData().getDynamicVisible().equals("3")){
                        noteDetailBean.getData().setDynamicVisible("0");
                    }
                }
            }
        });

    }
    /**
     * The server toggles collection, and message holds the new isCollect value. "1" adds one to
     * the count and "0" removes one; for example, 9 becomes 10 on collect. Result 555 carries
     * isCollect back to the caller.
     */
    private void cancelOrCollects(String noteId, String type) {
        HttpUtil.cancelOrCollect(this, AppConfig.Aurhorization, noteId, type, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if (code == 200) {
                    if (noteDetailBean != null) {
                        noteDetailBean.getData().setIsCollect(message);
                        if (message.equals("1")) {
                            shoucangImg.setBackgroundResource(R.mipmap.sc_xq_c_pic);
                            noteDetailBean.getData().setCollectNum(noteDetailBean.getData().getCollectNum() + 1);
                        } else if (message.equals("0")) {
                            shoucangImg.setBackgroundResource(R.mipmap.sc_xq_pic);
                            noteDetailBean.getData().setCollectNum(noteDetailBean.getData().getCollectNum() - 1);
                        }
                        shoucangTv.setText(NumShowKW.toNumber(noteDetailBean.getData().getCollectNum()));
                    }
                    setResult(555, new Intent().putExtra("isCollect", noteDetailBean.getData().getIsCollect()));

                }
            }
        });

    }
    /**
     * Releases the scroll helper and unregisters the receiver registered in main(). The fields are
     * nulled so a second call would skip both.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }

    }
    /**
     * Loads the note's comments and shows the total as (N条) and in inputET. dataSort must run
     * before showSheetDialog, because the adapter created there is built on datas. This is where
     * bottomSheetAdapter is first created.
     */
    private void selectAppUserCommentList(String noteId, String pageNum) {//笔记首页评论
        HttpUtil.selectAppUserCommentList(this, "1",  "2147483647", noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    FirstLevelBean commontModel = (FirstLevelBean) NBSGsonInstrumentation.fromJson(gson, info, FirstLevelBean.class);
                    pl_num_tv.setText("("+commontModel.getTotal()+"条)");
                    inputET.setText(commontModel.getTotal()+"");
                    data = commontModel.getRows();
                    dataSort(0);
                    //盛放数据
                    showSheetDialog();
                }
            }
        });
    }
    /**
     * 发表评论 parentId 一级评论id 0
     * toUserId 要回复的用户ID
     */
    private void insertAppUserComment(String content, String toUserId, String parentId) {
        // parentId "0" marks a top-level comment. Otherwise it is the comment or reply being
        // answered. Success triggers a full reload, not a local insert.
        HttpUtil.insertAppUserComment(this, noteId, parentId, content, toUserId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if (code == 200) {
                    selectAppUserCommentListTwo(noteId);
                }
            }
        });
    }

    /**
     * Reload after any comment write. It expects bottomSheetAdapter to exist, which holds once
     * selectAppUserCommentList has succeeded.
     */
    private void selectAppUserCommentListTwo(String noteId) {//发表评论后刷新
        HttpUtil.selectAppUserCommentList(this, "1",  "2147483647", noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    FirstLevelBean firstLevelNewsBean = (FirstLevelBean) NBSGsonInstrumentation.fromJson(gson, info, FirstLevelBean.class);
                    pl_num_tv.setText("("+firstLevelNewsBean.getTotal()+"条)");
                    inputET.setText(firstLevelNewsBean.getTotal()+"");
                    // datas is cleared here as well because dataSort skips its own clear when the
                    // new data is empty. Without this, old rows would stay next to the empty-state
                    // entry.
                    data.clear();
                    datas.clear();
                    data = firstLevelNewsBean.getRows();
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                    // Jumps back to the top so the refreshed list is shown from its first row.
                    dialog_bottomsheet_rv_lists.scrollToPosition(0);
                }
            }
        });
    }
    /**
     * Attaches a vertical layout manager and the adapter to the comment RecyclerView, then wires
     * the item, scroll and keyboard listeners, which need the adapter to exist.
     */
    private void showSheetDialog() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dialog_bottomsheet_rv_lists.setLayoutManager(layoutManager);
        bottomSheetAdapter = new CommentDialogMutiAdapter(datas, answerUserId);
        dialog_bottomsheet_rv_lists.setAdapter(bottomSheetAdapter);
        bottomSheetAdapter.notifyDataSetChanged();

        initListener();
    }
    /**
     * 显示举报删除
     */
    public void showSexDialog(final String type, String names, final int positions, final String commentIds) {
        View serviceView = LayoutInflater.from(this).inflate(R.layout.text_show_dialog, null);
        TextView title_tv = (TextView) serviceView.findViewById(R.id.title_tv);
        title_tv.setText(names);
        final TextView text_tv = (TextView) serviceView.findViewById(R.id.text_tv);
        if (type.equals("1")) {
            text_tv.setText("举报");
        } else {
            text_tv.setText("删除");
        }
        TextView close_tv = (TextView) serviceView.findViewById(R.id.close_tv);
        final Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(serviceView);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        text_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //type 1投诉 其他删除
                if (type.equals("1")) {
                    complaintDialog();
                } else {
                    //评论ID
                    ShowDialog(positions, commentIds);
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 删除回复或二级回复是否删除Dialog
     */
    public void ShowDialog(final int position, final String commentPat) {

        final Dialog warninDialog = new Dialog(this, R.style.dialog2);

        warninDialog.setContentView(R.layout.baben_show_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);

        Window window = warninDialog.getWindow();

        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (0.80 * ScreenUtil.getScreenWidth(this));
        window.setAttributes(lp);

        TextView title_tv = (TextView) warninDialog.findViewById(R.id.title_tv);
        title_tv.setText("是否确定删除此条评论?");
        TextView yesTv = (TextView) warninDialog.findViewById(R.id.yesTv);
        yesTv.setText("确定");
        TextView noTv = (TextView) warninDialog.findViewById(R.id.noTv);
        noTv.setText("取消");

        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                warninDialog.dismiss();
                //删除回复
                deleteComment(commentPat, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                warninDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        warninDialog.show();
    }
    /**
     * On success the whole comment list is reloaded, so positionCount does not drive the update.
     */
    public void deleteComment(String commentId, int positionCount) {
        HttpUtil.deleteComment(this, commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if (code == 200) {

                    selectAppUserCommentListTwo(noteId);
                }
            }
        });

    }
    /**
     * Connects the comment adapter's child clicks, the list scroll helper and the keyboard
     * listener. It is called from showSheetDialog once the adapter exists.
     */
    private void initListener() {
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view's tag is read as an int, and it picks the kind of row: 1 is cast
                // to FirstLevelBean.Rows, 2 to SecondLevelBean.RowsTwo, and 3 to CommentMoreBean.
                int index = (int) view.getTag();
                switch (index) {
                    case 1:
                        // The row view (the clicked view's parent) is passed so the input dialog
                        // can scroll the list to the row being answered.
                        if(view.getId()==R.id.rl_group){//评论
                            initInputTextMsgDialog((View) view.getParent(), false, (MultiItemEntity) bottomSheetAdapter.getData().get(position));
                        }else if(view.getId()==R.id.ll_like){
                            FirstLevelBean.Rows twoRows = (FirstLevelBean.Rows)bottomSheetAdapter.getData().get(position);
                            cancelOrLiked(twoRows.getAppUserCommentModel().getCommentId(), position);
                        }else if(view.getId()==R.id.iv_header){
                            if(TextUtils.isEmpty(main)){
                                FirstLevelBean.Rows twoRows = (FirstLevelBean.Rows)bottomSheetAdapter.getData().get(position);
                                startActivityForResult(new Intent(TradeNotesPicActivity.this,
                                        PeopleMainPageOtherActivity.class).putExtra("user_id",twoRows.getAppUserCommentModel().getUserId()),888);
                            }else{
                                finish();
                            }

                        }else if(view.getId()==R.id.setting_img_iv){
                            FirstLevelBean.Rows twoRows = (FirstLevelBean.Rows)bottomSheetAdapter.getData().get(position);
                            // A user who is not the comment's author gets the report option ("1");
                            // the author gets delete ("2").
                            if(!AppConfig.getUserid().equals(twoRows.getAppUserCommentModel().getUserId())){
                                showSexDialog("1", twoRows.getNickName()+":"+twoRows.getAppUserCommentModel().getContent(), position,twoRows.getAppUserCommentModel().getCommentId());
                            }else{
                                showSexDialog("2", twoRows.getNickName()+":"+twoRows.getAppUserCommentModel().getContent(), position,twoRows.getAppUserCommentModel().getCommentId());
                            }
                        }
                        break;
                    case 2:
                        if(view.getId()==R.id.rl_group){//评论
                            // Same reply flow with isChild true, so the reply is sent with the
                            // second-level answerId as its parent.
                            initInputTextMsgDialog((View) view.getParent(), true, (MultiItemEntity) bottomSheetAdapter.getData().get(position));
                        }else if(view.getId()==R.id.ll_like){
                            SecondLevelBean.RowsTwo twoRows = (SecondLevelBean.RowsTwo)bottomSheetAdapter.getData().get(position);
                            cancelOrLikedTwo(twoRows.getAppUserCommentModel().getCommentId(),position);
                        }else if(view.getId()==R.id.iv_header){
                            if(TextUtils.isEmpty(main)){
                                SecondLevelBean.RowsTwo twoRows = (SecondLevelBean.RowsTwo)bottomSheetAdapter.getData().get(position);
                                startActivityForResult(new Intent(TradeNotesPicActivity.this,
                                        PeopleMainPageOtherActivity.class).putExtra("user_id",twoRows.getAppUserCommentModel().getUserId()),888);
                            }else{
                                finish();
                            }
                        }else if(view.getId()==R.id.setting_img_iv){
                            SecondLevelBean.RowsTwo twoRows = (SecondLevelBean.RowsTwo)bottomSheetAdapter.getData().get(position);
                            if(!AppConfig.getUserid().equals(twoRows.getAppUserCommentModel().getUserId())){
                                showSexDialog("1", twoRows.getNickName()+":"+twoRows.getAppUserCommentModel().getContent(), position,twoRows.getAppUserCommentModel().getCommentId());

                            }else{
                                showSexDialog("2", twoRows.getNickName()+":"+twoRows.getAppUserCommentModel().getContent(), position,twoRows.getAppUserCommentModel().getCommentId());

                            }
                        }
                        break;
                    case 3:
                        // The marker's position is its parent comment's index in data, which
                        // dataSort set. That parent's commentId fetches the rest of the replies.
                        CommentMoreBean comment = (CommentMoreBean)bottomSheetAdapter.getData().get(position);
                        selectAppUserAnswerList(data.get((int) comment.getPosition()).getAppUserCommentModel().getCommentId(),position);
                        break;
                    default:
                        break;
                }
            }
        });

        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(dialog_bottomsheet_rv_lists);
        }

        // When the soft keyboard hides, the input dialog is dismissed too. The show callback does
        // nothing.
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();

            }
        });
    }

    /**
     * Like toggle for a first-level comment. The count is changed before the flag flips, because
     * the count reads the old flag: unliked with 4 likes becomes 5 and liked; liked with 5 becomes
     * 4 and unliked.
     */
    private void cancelOrLiked(String commentId,  final int position) {
        HttpUtil.cancelOrLiked(this, AppConfig.getAurhorization(), "3", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if (code == 200) {
                    FirstLevelBean.Rows rows =(FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                    rows.getAppUserCommentModel().setLikeCount(rows.getAppUserCommentModel().getLikeCount()
                            + (rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                    rows.getAppUserCommentModel().setIsLiked(rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                    // The edited row goes back to data at the index dataSort stamped, and datas is
                    // rebuilt from data.
                    data.set(rows.getPosition(), rows);
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Same toggle for a reply. The reply is written into its parent's reply list at childPosition.
     * No dataSort is run; only notifyDataSetChanged is called.
     */
    private void cancelOrLikedTwo(String commentId,  final int position) {
        HttpUtil.cancelOrLiked(this, AppConfig.getAurhorization(), "3", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if (code == 200) {
                    SecondLevelBean.RowsTwo rows =(SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                    rows.getAppUserCommentModel().setLikeCount(rows.getAppUserCommentModel().getLikeCount()
                            + (rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                    rows.getAppUserCommentModel().setIsLiked(rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                    data.get(rows.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().set(rows.getChildPosition(),rows);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Fetches a comment's replies, parses them as FirstLevelBean and takes the reply list of its
     * first row.
     */
    private void selectAppUserAnswerList(String commentId, final int positions) {//获取二级回复没包括评论
        HttpUtil.selectAppUserAnswerList(this,"1", "2147483647", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    CommentMoreBean comment = (CommentMoreBean) bottomSheetAdapter.getData().get(positions);
                    FirstLevelBean newParimarySubcommentBean = (FirstLevelBean) NBSGsonInstrumentation.fromJson(gson, info, FirstLevelBean.class);
                    // Entries from index 3 on are appended, on the basis that three replies are
                    // already in data. For example, a response of 7 replies appends indexes 3 to
                    // 6, giving 7 in total, and the "more" marker then drops out when the total is
                    // 7.
                    for (int i = 3; i < newParimarySubcommentBean.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().size(); i++) {
                        data.get((int) comment.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().add(newParimarySubcommentBean.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().get(i));
                    }
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Opens the comment input. The list first scrolls by the anchor row's top so the row stays in
     * view; closing the dialog scrolls back by the same offset.
     */
    private void initInputTextMsgDialog(View view, final boolean isChild, final MultiItemEntity item) {
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        // dismissInputDialog above always nulls the field, so a new dialog is built on every call
        // and its listener uses this call's item and isChild.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialogs);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // With no item the text is a top-level comment to the note's author with
                    // parent "0". A reply to a reply uses that reply's answerId as parent, and a
                    // reply to a comment uses its commentId.
                    if (item == null) {
                        //评论
                        insertAppUserComment(msg, answerUserId, "0");
                    } else {
                        if (isChild) {//二级回复

                            SecondLevelBean.RowsTwo twoRows = (SecondLevelBean.RowsTwo) item;
                            insertAppUserComment(msg, twoRows.getAppUserCommentModel().getUserId(), twoRows.getAppUserCommentModel().getAnswerId());
                        } else {//一级回复
                            FirstLevelBean.Rows firstDataData = (FirstLevelBean.Rows) item;
                            insertAppUserComment(msg, firstDataData.getAppUserCommentModel().getUserId(), firstDataData.getAppUserCommentModel().getCommentId());
                        }
                    }
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }

        showInputTextMsgDialog();
    }
    /**
     * Smoothly scrolls the comment list by y pixels; a negative y scrolls back up. Any exception
     * is printed and ignored.
     */
    public void scrollLocation(int y) {
        try {
            dialog_bottomsheet_rv_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 隐藏dialog
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }

            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 显示dialog
     */
    private void showInputTextMsgDialog() {
        // Requires inputTextMsgDialog to be non-null. Its one caller creates the dialog just
        // before calling this.
        inputTextMsgDialog.show();
    }
    /**
     * Flattens data into datas: each comment row, then its replies, then a "more" marker when more
     * replies exist. Each entry is stamped with its parent index, reply index and a running
     * positionCount.
     */
    private void dataSort(int start) {//获取排序列表，将二级评论也加入到list 里面 用于显示加载更多，布局和二级评论的一样
        // With no comments, one entry of item type 4 is added as the empty state and nothing else
        // is done.
        if (data.isEmpty()) {
            //没有评论时添加一个类型为4的条目
            MultiItemEntity bean = new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            };
            datas.add(bean);
            return;

        }
        // start ≤ 0 rebuilds from scratch. A positive start keeps datas and appends only the rows
        // from index start onward.
        if (start <= 0) {
            //如果小于等于0，集合清空，从头加载
            datas.clear();
        }
        int size = data.size();
        // longCount starts at the number of comments and grows by 2 per comment plus its reply
        // count. For example, with 2 comments where the first has 3 replies: 2, then 4, then 7 for
        // the first comment's replies and marker, then 9 for the second comment.
        int longCount = data.size();
        for (int i = 0; i < size; i++) {
            if (i >= start) {
                FirstLevelBean.Rows itemRecyBean = data.get(i);
                if (itemRecyBean != null) {
                    itemRecyBean.setPosition(i);
                    longCount = longCount + 2;
                    List<SecondLevelBean.RowsTwo> listBeans = itemRecyBean.getAppUserCommentModel().getAppAnswerModelList().getRows();//获取二评
                    if (listBeans != null && !listBeans.isEmpty()) {//二评不为空
                        int pCount = listBeans.size();
                        longCount = longCount + pCount;
                        datas.add(itemRecyBean);
                        for (int j = 0; j < pCount; j++) {//将二级回复加进去
                            SecondLevelBean.RowsTwo itemBean = listBeans.get(j);
                            itemBean.setChildPosition(j);
                            itemBean.setPosition(i);
                            itemBean.setPositionCount(longCount);
                            datas.add(itemBean);
                        }
                        //二评已加载至少3条且少于总数时显示 查看更多
                        if (itemRecyBean.getAppUserCommentModel().getAppAnswerModelList().getRows().size()>=3 &&  itemRecyBean.getAppUserCommentModel().getAppAnswerModelList().getRows().size() < itemRecyBean.getAppUserCommentModel().getAppAnswerModelList().getTotal()) {
                            CommentMoreBean commentMoreBean = new CommentMoreBean();
                            commentMoreBean.setPosition(i);

                            commentMoreBean.setPositionCount(longCount);
                            commentMoreBean.setTotalCount(itemRecyBean.getAppUserCommentModel().getAppAnswerModelList().getTotal());
                            datas.add(commentMoreBean);
                        }
                    } else {

                        itemRecyBean.setPositionCount(longCount);

                        datas.add(itemRecyBean);
                    }
                }
            }
        }
    }

    /**
     * Tracing starts before super.onCreate and the create-end hook fires after it, so the timing
     * covers the whole creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the instrumentation, and the default handling of super is
        // kept.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end hooks bracket super, so restart, resume and start are each timed
        // around the framework call.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported to the application state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
