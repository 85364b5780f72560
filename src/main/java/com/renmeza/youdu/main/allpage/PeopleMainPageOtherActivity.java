/*
 * Shows one user's profile page: the "user_id" extra drives a server query whose reply fills the
 * header (counters, name, region, signature, sex icon, background, avatar) and builds either a
 * notes tab or notes plus trading tabs in a ViewPager. The optional "main" extra switches to owner
 * mode, which enables settings, the follow, fans and likes list screens, and background
 * replacement. Screens opened with request code 321 refresh the header through resumeAppUserById
 * when they return with a result code other than 200 or -1. Scrolling the AppBarLayout fades in a
 * compact title bar. Follow goes through cancelOrFocus, chat goes through requestPermission to the
 * IM screen, and a picked background flows from onActivityResult to uploadImage and then to the
 * server.
 */
package com.renmeza.youdu.main.allpage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.ImPage.ImAllActivity;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.Event;
import com.renmeza.youdu.commom.EventType;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.DynamicNotes.fragment.DynamicListFragment;
import com.renmeza.youdu.main.DynamicNotes.fragment.NotesListFragment;
import com.renmeza.youdu.main.SettingActivity;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.UserBean;
import com.renmeza.youdu.main.fragmentHome.followtop.FollowOrFansListActivity;
import com.renmeza.youdu.main.zanheshoucang.WonPraiseAndCollectionActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PeopleMainPageOtherActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.imgBigBg)
    RelativeLayout imgBigBg;
    @BindView(R.id.searchIimg)
    ImageView searchIimg;
    @BindView(R.id.ImMessageImg)
    ImageView ImMessageImg;
    @BindView(R.id.guanzhuImgTv)
    ImageView guanzhuImgTv;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.mineImg)
    RoundedImageView mineImg;
    @BindView(R.id.nickmeTv)
    TextView nickmeTv;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.guanzhuTv)
    TextView guanzhuTv;
    @BindView(R.id.fensiTv)
    TextView fensiTv;
    @BindView(R.id.zanNumTv)
    TextView zanNumTv;
    @BindView(R.id.mineImg_bg)
    RoundedImageView mineImgBg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tab_layout_find)
    XTabLayout tabLayoutFind;
    @BindView(R.id.peopVp)
    ViewPager peopVp;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.sexImg)
    ImageView sexImg;
    @BindView(R.id.title_img)
    RoundedImageView title_img;
    @BindView(R.id.ImMessageImgS)
    ImageView ImMessageImgS;
    @BindView(R.id.guanzhuImgTvS)
    ImageView guanzhuImgTvS;
    @BindView(R.id.setting_iv)
    ImageView setting_iv;
    @BindView(R.id.setting_tv)
    TextView setting_tv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.guanzhuLay)
    LinearLayout guanzhuLay;
    @BindView(R.id.fanseLay)
    LinearLayout fanseLay;
    @BindView(R.id.zanLlay)
    LinearLayout zanLlay;
    @BindView(R.id.bottonLay)
    LinearLayout bottonLay;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.dp_iv)
    ImageView dp_iv;
    @BindView(R.id.rzbz_tv)
    TextView rzbz_tv;

    /**
     * Fragments shown by peopVp, in the same order as the titles in topTit; filled once, inside
     * the success callback of getAppUserById.
     */
    ArrayList<Fragment> finddatas;
    //用户信息
    UserBean userBean;
    //顶部栏透明度
    float alpha=0f;
    /**
     * Copy of the optional "main" extra, set to empty when the extra is missing; a non-empty value
     * marks owner mode and is handed to both list fragments.
     */
    String main = "";
    //头像地址
    String pic_url = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_main_page;
    }

    /**
     * One-time setup: binds views, reads the "main" extra, sizes the header, installs the scroll
     * listener and only then starts the user query, whose callback needs finddatas to exist
     * already.
     */
    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        finddatas=new ArrayList<>();
        // A missing "main" extra means another user's page; the background area and settings icon
        // become INVISIBLE, so they keep their space in the layout but cannot be seen.
        if (getIntent().getStringExtra("main") == null) {
            main="";
            imgBigBg.setVisibility(View.INVISIBLE);
            setting_iv.setVisibility(View.INVISIBLE);
        }else {
            main=getIntent().getStringExtra("main");
            imgBigBg.setVisibility(View.VISIBLE);
            setting_iv.setVisibility(View.VISIBLE);
        }
        // The scroll listener passes the same 2484, 1604 and 100dp arguments to
        // getViewHeightLinear, so the fade threshold is computed from the same inputs used to size
        // rl here.
        ScreenUtil.setViewHeightMain(mineImgBg,this,0,2484,1604); //背景图片
        ScreenUtil.getViewHeightLinears(rl,this,2484,1604, ScreenUtil.dp2px(this,100));  //布局
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset为负值，取反得到向上滑动的距离
                int sn = -verticalOffset;
                // Once the header has scrolled at least the threshold height H, the bar is fully
                // opaque and shows the settings text in owner mode, or the small follow and chat
                // icons otherwise.
                if (sn >= ScreenUtil.getViewHeightLinear(rl,PeopleMainPageOtherActivity.this,2484,1604, ScreenUtil.dp2px(PeopleMainPageOtherActivity.this,100))) {
                    alpha = 1;
                    if (!TextUtils.isEmpty(main)) {
                        setting_tv.setVisibility(View.VISIBLE);
                    }else {
                        guanzhuImgTvS.setVisibility(View.VISIBLE);
                        ImMessageImgS.setVisibility(View.VISIBLE);
                    }
                    title_img.setVisibility(View.VISIBLE);
                } else {
                    // Below H the alpha grows linearly over H minus 70dp; for example with H =
                    // 800px and 70dp = 210px, a scroll of 295px gives 295 / 590 = 0.5. The 1.0f
                    // factor makes the quotient a float.
                    alpha = sn / ((ScreenUtil.getViewHeightLinear(rl,PeopleMainPageOtherActivity.this,2484,1604, ScreenUtil.dp2px(PeopleMainPageOtherActivity.this,100)) - ScreenUtil.dp2px(PeopleMainPageOtherActivity.this,70)) * 1.0f);
                    // All compact-bar extras are hidden in this branch whatever the mode, so they
                    // appear only at full opacity.
                    setting_tv.setVisibility(View.GONE);
                    title_img.setVisibility(View.GONE);
                    guanzhuImgTvS.setVisibility(View.GONE);
                    ImMessageImgS.setVisibility(View.GONE);
                }
                linear.setAlpha(alpha);
            }
        });
        
        getAppUserById();
    }

    /**
     * 查询用户信息
     */
    private void getAppUserById() {
        // Queries the profile for the "user_id" extra; this callback is the only place tabs and
        // fragments are created, and the method is called only from main().
        HttpUtil.appUserByIds(this, getIntent().getStringExtra("user_id"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String status, String data) {
                Gson gson = new Gson();
                // Kept in a field because the click handlers, the permission callback and
                // cancelOrFocus check it for null before use; null means no query has succeeded
                // yet.
                userBean = NBSGsonInstrumentation.fromJson(gson,data, UserBean.class);
                zanNumTv.setText(NumShowKW.toNumber(userBean.getData().getTotalNum())); //获赞收藏
                guanzhuTv.setText(NumShowKW.toNumber(userBean.getData().getFocusCount()));  //关注
                // The fans count arrives as text and is parsed with Integer.valueOf before
                // formatting; non-numeric text throws NumberFormatException.
                fensiTv.setText(NumShowKW.toNumber(Integer.valueOf(userBean.getData().getFansCount())));     //粉丝
                nickmeTv.setText(userBean.getData().getNickName());                        //用户昵称
                // An empty position picks the single-tab layout: the badge and its text are
                // hidden, only the notes fragment is created, and dynamicListFragment stays null.
                if (TextUtils.isEmpty(userBean.getData().getPosition())) {
                    dp_iv.setVisibility(View.GONE);
                    rzbz_tv.setVisibility(View.GONE);
                    topTit = new ArrayList<>();
                    topTit.add("笔记");
                    notesListFragment=new NotesListFragment(main);
                    finddatas.add(notesListFragment);
                    tabVpAdapter = new TabVpAdapter(getSupportFragmentManager(), topTit, finddatas);
                    peopVp.setAdapter(tabVpAdapter);
                    tabLayoutFind.setupWithViewPager(peopVp);
                    // Selecting a tab moves the pager to the same index; reselect and unselect
                    // need no action.
                    tabLayoutFind.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(XTabLayout.Tab tab) {
                            peopVp.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabReselected(XTabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabUnselected(XTabLayout.Tab tab) {
                        }
                    });
                    // The cast relies on tabLayoutFind sitting in a LinearLayout; height 0 hides
                    // the one-tab strip while the pager still shows the notes list.
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tabLayoutFind.getLayoutParams();
                    param.height = 0;
                    tabLayoutFind.setLayoutParams(param);
                }else {
                    // With a position the badge shows its text and a second trading tab backed by
                    // DynamicListFragment is added; both fragments get the same main value.
                    dp_iv.setVisibility(View.VISIBLE);
                    rzbz_tv.setVisibility(View.VISIBLE);
                    rzbz_tv.setText(userBean.getData().getPosition());
                    topTit = new ArrayList<>();
                    topTit.add("笔记");
                    topTit.add("交易");
                    notesListFragment=new NotesListFragment(main);
                    dynamicListFragment=new DynamicListFragment(main);
                    finddatas.add(notesListFragment);
                    finddatas.add(dynamicListFragment);
                    tabVpAdapter = new TabVpAdapter(getSupportFragmentManager(), topTit, finddatas);
                    peopVp.setAdapter(tabVpAdapter);
                    tabLayoutFind.setupWithViewPager(peopVp);
                    tabLayoutFind.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(XTabLayout.Tab tab) {
                            peopVp.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabReselected(XTabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabUnselected(XTabLayout.Tab tab) {
                        }
                    });
                }
                // An empty region hides the address view rather than leaving a blank line.
                if (TextUtils.isEmpty(userBean.getData().getRegion())) {
                    adressTv.setVisibility(View.GONE);
                }else {
                    adressTv.setVisibility(View.VISIBLE);
                    adressTv.setText(userBean.getData().getRegion());                        //地址
                }
                remark_tv.setText(userBean.getData().getRemark());                          //个性签名
                // Values other than "0" and "1", a null sex included, hide the icon.
                if ("0".equals(userBean.getData().getSex())) {          //男
                    sexImg.setBackgroundResource(R.mipmap.sex_man);
                }else if ("1".equals(userBean.getData().getSex())){     //女
                    sexImg.setBackgroundResource(R.mipmap.sex_women);
                }else{
                    sexImg.setVisibility(View.GONE);
                }
                // Empty image URLs skip loading so the layout's default images remain; pic_url is
                // set only when an avatar URL exists, which is what later enables the avatar
                // viewer.
                if (!TextUtils.isEmpty(userBean.getData().getBackgroundImg())) {
                    ImgLoader.display(PeopleMainPageOtherActivity.this,userBean.getData().getBackgroundImg(),mineImgBg);                    //背景图
                }
                if (!TextUtils.isEmpty(userBean.getData().getAvatar())) {
                    pic_url=userBean.getData().getAvatar();
                    ImgLoader.displayHeard(PeopleMainPageOtherActivity.this,userBean.getData().getAvatar(),mineImg);                        //头像
                    ImgLoader.displayHeard(PeopleMainPageOtherActivity.this,userBean.getData().getAvatar(),title_img);                        //头像
                }
                // The null checks are needed because dynamicListFragment exists only for users
                // with a position; both fragments receive the user id as a string.
                if (null != notesListFragment) {
                    notesListFragment.setNoteCount(userBean.getData().getUserId() + "");
                }
                if (null != dynamicListFragment) {
                    dynamicListFragment.setDynamicCount(userBean.getData().getUserId() + "");
                }
                // The user id is turned into a string with + "" to compare with the signed-in id.
                // On one's own profile the follow button is hidden; otherwise chat and follow are
                // shown and isFocus picks the icon, where "0" means not followed and any other
                // value shows the followed icon.
                if (AppConfig.getUserid().equals(userBean.getData().getUserId() + "")) {
                    guanzhuImgTv.setVisibility(View.INVISIBLE);
                }else {
                    ImMessageImg.setVisibility(View.VISIBLE);
                    guanzhuImgTv.setVisibility(View.VISIBLE);
                    if (userBean.getData().getIsFocus().equals("0")) {
                        guanzhuImgTv.setBackgroundResource(R.mipmap.wgz_pic); //未关注
                        guanzhuImgTvS.setBackgroundResource(R.mipmap.wgz_pic); //未关注
                    }else {
                        guanzhuImgTv.setBackgroundResource(R.mipmap.ygz_pic); //已关注
                        guanzhuImgTvS.setBackgroundResource(R.mipmap.ygz_pic); //已关注
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Instance fields declared after their first use; dynamicListFragment remains null for users
     * without a position.
     */
    DynamicListFragment dynamicListFragment;
    NotesListFragment notesListFragment;
    TabVpAdapter tabVpAdapter;
    List<String> topTit;

    /**
     * One handler serves every bound click; the NBS enter and exit calls bracket the switch so
     * each click is reported as a single action.
     */
    @OnClick({R.id.mineImg,R.id.mineImg_bg,R.id.guanzhuImgTv,R.id.imgBigBg,R.id.back_linear,
            R.id.guanzhuLay,R.id.fanseLay,R.id.setting_iv,R.id.setting_tv,
            R.id.zanLlay,R.id.ImMessageImg,R.id.ImMessageImgS,R.id.guanzhuImgTvS})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ImMessageImg:       //聊天
            case R.id.ImMessageImgS:       //聊天
                // Chat needs the loaded userBean for its target. A "send" extra marks a launch
                // from the sending page, so finishing returns there instead of starting another
                // chat screen.
                if (null != userBean) {
                    if (getIntent().getStringExtra("send") != null) {    //从发送页面跳转
                        finish();
                    }else {
                        requestPermission();
                    }
                }
                break;
            case R.id.back_linear: //返回上一页
                finish();
                break;
            case R.id.guanzhuLay: //我的关注列表
                // The follow, fans and likes lists open only in owner mode; each uses request code
                // 321 so onActivityResult can refresh the header on return.
                if (!TextUtils.isEmpty(main)) {
                    startActivityForResult(new Intent(PeopleMainPageOtherActivity.this, FollowOrFansListActivity.class).putExtra("title","我的关注").putExtra("type","1"),321);
                }
                break;
            case R.id.fanseLay:   //我的粉丝列表
                if (!TextUtils.isEmpty(main)) {
                    startActivityForResult(new Intent(PeopleMainPageOtherActivity.this, FollowOrFansListActivity.class).putExtra("title","我的粉丝").putExtra("type","2"),321);
                }
                break;
            case R.id.zanLlay:  //点赞收藏列表
                if (!TextUtils.isEmpty(main)) {
                    startActivityForResult(new Intent(PeopleMainPageOtherActivity.this, WonPraiseAndCollectionActivity.class).putExtra("type","2").putExtra("title","获赞与收藏"),321);
                }
                break;
            case R.id.guanzhuImgTv:  //关注
            case R.id.guanzhuImgTvS:  //关注
                // cancelOrFocus itself returns early while userBean is null.
                cancelOrFocus();
                break;
            case R.id.setting_iv:  //设置界面
            case R.id.setting_tv:  //设置界面
                if (null != userBean) {
                    // Settings receives the current position and also uses 321, so its return can
                    // refresh the header.
                    startActivityForResult(new Intent(PeopleMainPageOtherActivity.this, SettingActivity.class).putExtra("position",userBean.getData().getPosition()),321);
                }
                break;
            case R.id.mineImg:   //大图查看头像
            // pic_url stays empty until a non-empty avatar URL is loaded, so the viewer never
            // opens for the default image; the list has one entry and clickPosition 0 selects it.
            if (!TextUtils.isEmpty(pic_url)) {
                    List<String> imglist = new ArrayList<>();
                    imglist.add(pic_url);
                    Intent intent = new Intent(PeopleMainPageOtherActivity.this, BigImgActivity.class);
                    intent.putStringArrayListExtra("imgData", (ArrayList<String>) imglist);
                    intent.putExtra("clickPosition", 0);
                    startActivity(intent);
                }
                break;
            case R.id.imgBigBg:   //修改背景图
                // Changing the background requires owner mode, a loaded profile and that profile's
                // id equalling the signed-in user id; 66 is the request code onActivityResult
                // checks for the picked image.
                if (!TextUtils.isEmpty(main) && null != userBean && (userBean.getData().getUserId()+"").equals(AppConfig.getUserid())) {
                    PicturSelectImg.HeadImg(PeopleMainPageOtherActivity.this,66);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 权限申请
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only request code 100, the one requestPermission uses, is handled; this opens the
            // chat the same way as the already-granted branch of requestPermission.
            switch (requestCode) {
                case 100:{
                    Intent intent = new Intent();
                    // The IM target is the user's userName, not the numeric userId.
                    String targetId = userBean.getData().getUserName();
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("targetAppKey", MyAppliaction.JG_key);
                    intent.putExtra("conv_title", userBean.getData().getNickName());
                    intent.setClass(PeopleMainPageOtherActivity.this, ImAllActivity.class);
                    startActivity(intent);
                    /*跳转会话页面后，然后把此会话添加到会话列表页面*/
                    Conversation conversation = JMessageClient.getSingleConversation(targetId, MyAppliaction.JG_key);
                    // A conversation is created and announced over EventBus only when none exists
                    // yet, so repeat visits do not post another createConversation event.
                    if (conversation == null) {
                        conversation = Conversation.createSingleConversation(targetId, MyAppliaction.JG_key);
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conversation)
                                .build());
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // A denial does nothing, so the chat simply does not open.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
        }
    };
    private List<String> permissions;
    /**
     * Checks the eight listed entries together; if hasPermission reports them granted the chat
     * opens at once, otherwise AndPermission asks with request code 100 and the listener opens the
     * chat on success.
     */
    private void requestPermission() {
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        if (AndPermission.hasPermission(this, permissions)) {
            Intent intent = new Intent();
            String targetId = userBean.getData().getUserName();
            intent.putExtra("targetId", targetId);
            intent.putExtra("targetAppKey", MyAppliaction.JG_key);
            intent.putExtra("conv_title", userBean.getData().getNickName());
            intent.setClass(PeopleMainPageOtherActivity.this, ImAllActivity.class);
            startActivity(intent);
            /*跳转会话页面后，然后把此会话添加到会话列表页面*/
            Conversation conversation = JMessageClient.getSingleConversation(targetId, MyAppliaction.JG_key);
            if (conversation == null) {
                conversation = Conversation.createSingleConversation(targetId, MyAppliaction.JG_key);
                EventBus.getDefault().post(new Event.Builder()
                        .setType(EventType.createConversation)
                        .setConversation(conversation)
                        .build());
            }
        } else {
            // The requested permissions mirror the permissions list entry for entry; keep both in
            // step when changing either.
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.RECORD_AUDIO)
                    .callback(listener)
                    .start();
        }
    }

    /**
     * 查询用户信息
     */
    private void resumeAppUserById() {
        // Refreshes the header after a 321 screen returns: counters, name, region, signature, sex,
        // background, avatar and follow state. Unlike getAppUserById it leaves the tabs,
        // fragments, position badge and title_img unchanged.
        HttpUtil.appUserByIds(this, getIntent().getStringExtra("user_id"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String status, String data) {
                Gson gson = new Gson();
                userBean = NBSGsonInstrumentation.fromJson(gson,data, UserBean.class);
                zanNumTv.setText(NumShowKW.toNumber(userBean.getData().getTotalNum())); //获赞收藏
                guanzhuTv.setText(NumShowKW.toNumber(userBean.getData().getFocusCount()));  //关注
                fensiTv.setText(NumShowKW.toNumber(Integer.valueOf(userBean.getData().getFansCount())));     //粉丝
                nickmeTv.setText(userBean.getData().getNickName());                        //用户昵称
                adressTv.setText(userBean.getData().getRegion());                        //地址
                remark_tv.setText(userBean.getData().getRemark());                          //个性签名
                if ("0".equals(userBean.getData().getSex())) {          //男
                    sexImg.setBackgroundResource(R.mipmap.sex_man);
                }else if ("1".equals(userBean.getData().getSex())){     //女
                    sexImg.setBackgroundResource(R.mipmap.sex_women);
                }else{
                    sexImg.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(userBean.getData().getBackgroundImg())) {
                    ImgLoader.display(PeopleMainPageOtherActivity.this,userBean.getData().getBackgroundImg(),mineImgBg);                    //背景图
                }
                if (!TextUtils.isEmpty(userBean.getData().getAvatar())) {
                    pic_url=userBean.getData().getAvatar();
                    // Uses ImgLoader.display here, while the first load shows the avatar with
                    // displayHeard.
                    ImgLoader.display(PeopleMainPageOtherActivity.this,userBean.getData().getAvatar(),mineImg);                        //头像
                }
                if (AppConfig.getUserid().equals(userBean.getData().getUserId() + "")) {
                    guanzhuImgTv.setVisibility(View.INVISIBLE);
                }else {
                    ImMessageImg.setVisibility(View.VISIBLE);
                    guanzhuImgTv.setVisibility(View.VISIBLE);
                    if (userBean.getData().getIsFocus().equals("0")) {
                        guanzhuImgTv.setBackgroundResource(R.mipmap.wgz_pic); //未关注
                        guanzhuImgTvS.setBackgroundResource(R.mipmap.wgz_pic); //未关注
                    }else {
                        guanzhuImgTv.setBackgroundResource(R.mipmap.ygz_pic); //已关注
                        guanzhuImgTvS.setBackgroundResource(R.mipmap.ygz_pic); //已关注
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 关注或取消关注
     */
    private void cancelOrFocus() {
        // Without a loaded profile there is no user id to send, so the call is skipped.
        if (null == userBean) {
            return;
        }
        // The server toggles the follow relationship and reports the outcome in status, "1"
        // followed and "0" not followed; both follow icons change together. Any other status or a
        // non-200 code leaves the icons as they were.
        HttpUtil.cancelOrFocus(this,AppConfig.Aurhorization,userBean.getData().getUserId()+"", new HttpCallback() {
            @Override
            public void onSuccess(int code, String status, String data) {
                if (code == 200) {
                    if (status.equals("1")) {   //已关注
                        guanzhuImgTv.setBackgroundResource(R.mipmap.ygz_pic); //已关注
                        guanzhuImgTvS.setBackgroundResource(R.mipmap.ygz_pic); //已关注
                    }else if (status.equals("0")) { //未关注
                        guanzhuImgTv.setBackgroundResource(R.mipmap.wgz_pic); //未关注
                        guanzhuImgTvS.setBackgroundResource(R.mipmap.wgz_pic); //未关注
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending OssManager work, such as an upload started by uploadImage, when the page
        // is destroyed.
        OssManager.getInstance().cancle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String mainurl;
        // -1 is Activity.RESULT_OK and 200 is accepted too. Screens launched with 321 refresh the
        // header only when they return some other code, such as RESULT_CANCELED (0) after Back.
        if (resultCode==200 || resultCode==-1) {
            if (requestCode==66){ //上传的图片
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used.
                LocalMedia localMedia = images.get(0);
                // The path follows processing: cropped but uncompressed gives the crop path, any
                // compressed image gives the compressed path (so cropped and compressed uses it
                // too), and an untouched image uses its original path.
                if (localMedia.isCut()&&!localMedia.isCompressed()) {
                    mainurl=localMedia.getCutPath();
                }else if (localMedia.isCompressed()||(localMedia.isCut()&&localMedia.isCompressed())) {
                    mainurl=localMedia.getCompressPath();
                }else {
                    mainurl=localMedia.getPath();
                }
                uploadImage(mainurl);
            }
        }else {
            if (requestCode==321) {
                resumeAppUserById();
            }
        }
    }

    private void uploadImage(final String filePath) {
        Log.e("zhl", "开始上传");
        // Objects go under one folder per day, "background/" plus the yyyy-MM-dd date and a
        // trailing slash, and are saved with a .png suffix; request code 0 comes back in the
        // listener but is not checked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String path = "background/" + sdf.format(new Date()) + "/";
        OssManager.getInstance().upload(PeopleMainPageOtherActivity.this, 0, filePath, path, ".png", new OssManager.OnUploadListener() {

            @Override
            public void onSuccess(int requestCode, final String imageUrl) {
                Log.e("zhl", " 上传成功 = " + imageUrl);
                // With the URL from OSS the server is told the new background, and the image is
                // shown only once the server replies with code 200.
                HttpUtil.backgroundImg(PeopleMainPageOtherActivity.this, imageUrl, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String status, String data) {
                        if (code == 200) {
                            ImgLoader.display(PeopleMainPageOtherActivity.this,imageUrl,mineImgBg);                    //背景图
                        }
                    }
                });
            }

            @Override
            public void onFailure(int requestCode) {
                // Only an OSS upload failure shows a toast; a failed server update stays silent.
                ToastUtils.show("修改背景图片失败!");
            }

            @Override
            public void onProgress(int requestCode, long currentSize, long totalSize) {
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the superclass's work is measured too, and the
        // end marker follows it.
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
        // These lifecycle overrides only wrap the superclass calls in NBS begin and end markers;
        // the super call must stay between them.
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
        // Stops are reported to the state monitor before super.onStop, with no end marker
        // afterwards.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
