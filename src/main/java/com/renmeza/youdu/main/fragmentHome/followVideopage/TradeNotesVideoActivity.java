/*
 * Shows one second-hand trade note as a vertically paged video feed and handles the actions on it:
 * follow, like, collect, share, buy, owner edit/delete/visibility, and a two-level comment sheet.
 * videoList loads the note named by the "noteId" extra and adds it to TradeVideoAdapter; the
 * scroll listener then chooses which row plays. Click handlers read the item at the tapped adapter
 * position, call an HttpUtil endpoint, and on code 200 patch both the model and the row's views
 * through findViewHolderForAdapterPosition. Comments flow as server rows into data, are flattened
 * by dataSort into datas, and are shown by CommentDialogMutiAdapter. The comment click must run
 * first, because it sets noteId, answerUserId and position_total, which later replies and
 * refreshes read.
 */
package com.renmeza.youdu.main.fragmentHome.followVideopage;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.NavigationUtil;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.MyVideoPlayer;
import com.renmeza.youdu.main.PurchaseOrdersActivity;
import com.renmeza.youdu.main.TradeItemInformationBean;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.adapter.TradeVideoAdapter;
import com.renmeza.youdu.publish.CommentDialogMutiAdapter;
import com.renmeza.youdu.publish.CommentMoreBean;
import com.renmeza.youdu.publish.FirstLevelBean;
import com.renmeza.youdu.publish.InputTextMsgDialog;
import com.renmeza.youdu.publish.RecyclerViewUtil;
import com.renmeza.youdu.publish.SecondLevelBean;
import com.renmeza.youdu.publish.SoftKeyBoardListener;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.TradeNotesVideoWenActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 二手笔记视频页面
 */
public class TradeNotesVideoActivity extends BaseActivity {
    /*
     * 滑动的recyview
     * */
    @BindView(R.id.followvideoRecyView)
    RecyclerView followvideoRecyView;
    /**
     * Adapter for the feed, built in main with the main and flag extras. Its data list is the
     * model that every click handler and network callback indexes by adapter position.
     */
    TradeVideoAdapter followVideoAdapter;
    /**
     * Count header of the comment sheet. It is set when a sheet is built and rewritten after each
     * in-place refresh, and stays null until the first sheet is shown.
     */
    TextView title_tv;
    /**
     * Adapter position of the item the pager last settled on. It starts at 0, so settling on the
     * first row the first time does not restart playback.
     */
    private int currentPosition;
    private int pageNum = 1;
    /**
     * First-level comment rows from the last comment-list response. dataSort reads them, and the
     * like handlers write back into them using each row's stored position.
     */
    List<FirstLevelBean.Rows> data = new ArrayList<>();
    /**
     * Flat list displayed by the comment sheet. The sheet adapter is constructed around this very
     * list object, so the list is cleared and refilled in place rather than reassigned.
     */
    private List<MultiItemEntity> datas = new ArrayList<>();
    /**
     * Latest offset reported by the bottom sheet's onSlide. onStateChanged reads it when a new
     * drag starts, to decide whether to dismiss.
     */
    private float slideOffset = 0;
    /**
     * Reply input dialog. It is recreated on every initInputTextMsgDialog call, because
     * dismissInputDialog nulls it first.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the tapped comment row. The list scrolls down by this amount when the input opens and
     * back by its negation when the input is dismissed.
     */
    private int offsetY;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    /**
     * Note whose comments are open. It is set by the comment button, and replies and post-delete
     * refreshes use it.
     */
    private String noteId = "";
    /**
     * Author of the open note. It is handed to the sheet adapter and is the recipient of a new
     * top-level comment.
     */
    private String answerUserId = "";
    /**
     * These three are shown only in the sheet's header row, which is visible only when
     * showSheetDialog gets a type other than "1".
     */
    private String avatar = "";//被评论人的头像
    private String content = "";//被评论人的内容
    private String nickname = "";//被评论人的名字
    /**
     * Copy of the "noteId" extra with null mapped to "". videoList reads the extra directly
     * instead of this field.
     */
    private String note_id = "";
    /**
     * A non-empty value switches the three-dot menu to the owner menu and makes avatar taps close
     * the activity instead of opening a profile. It is also passed to the adapter.
     */
    private String main = "";
    private String flag = "";
    /**
     * Helper that attaches a scroll listener to each new comment list. It is destroyed and nulled
     * in onDestroy.
     */
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Comment list of the most recently built sheet. Refreshes and reply scrolling act on it.
     */
    private RecyclerView rv_dialog_lists;
    /**
     * Keyboard listener. It is replaced every time a sheet is initialised, and the old one is
     * detached first.
     */
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * Receiver for the "number" action. It is registered in main and unregistered in onDestroy.
     */
    MyBroadcastReceiver myBroadcastReceiver;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Full detail of the note from videoList. The owner's edit action serialises it to JSON; it is
     * null until that response arrives, and until then edit does nothing.
     */
    TradeItemInformationBean noteDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_video_page;//垂直滑动的界面
    }

    @Override
    protected void main() {
        // View binding must come first, because smartLay and followvideoRecyView are used right
        // after.
        super.main();
        ButterKnife.bind(this);
        AppConfig.getInstance().setVoice(false);
        // Refresh and load-more are both turned off. The list gets its single item only from
        // videoList.
        smartLay.setEnableRefresh(false);
        smartLay.setEnableLoadMore(false);
        // Each extra is copied with null turned into "", so the later TextUtils.isEmpty and equals
        // checks never see null.
        if (getIntent().getStringExtra("main") == null) {
            main = "";
        } else {
            main = getIntent().getStringExtra("main");
        }
        if (getIntent().getStringExtra("flag") == null) {
            flag = "";
        } else {
            flag = getIntent().getStringExtra("flag");
        }
        if (getIntent().getStringExtra("noteId") == null) {
            note_id = "";
        } else {
            note_id = getIntent().getStringExtra("noteId");
        }
        //防止直达手指抬手直接的直接滑到下一条视频
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(followvideoRecyView);
        //设置滑动的方向
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        followvideoRecyView.setLayoutManager(manager);
        //获取资源
        followVideoAdapter = new TradeVideoAdapter(R.layout.follow_voide_item, main, flag);

        followvideoRecyView.setAdapter(followVideoAdapter);
        //监听居中位置的recyview，自动播放视频
        followvideoRecyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //得到位置
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int currentEnableVideoIndex = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(manager));
                    if (currentPosition != currentEnableVideoIndex) {
                        MyVideoPlayer.releaseAllVideos();
                        followVideoAdapter.setPositionPlay(currentEnableVideoIndex);

                    }
                    currentPosition = currentEnableVideoIndex;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Row buttons are dispatched by view id. Each case reads the item at the tapped position
        // from the adapter data.
        followVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The three-dot button opens the owner menu with the item's visibility when
                    // main is set, and the report menu otherwise.
                    case R.id.dian_iv:
                        if (!TextUtils.isEmpty(main)) {
                            showUserDialog(position, followVideoAdapter.getData().get(position).getDynamicVisible());
                        } else {
                            showJBDialog(position);
                        }
                        break;
                    // Follow sends the author's id. The callback rewrites the button text from the
                    // server's answer.
                    case R.id.guanzuTv: //关注
                        cancelOrFocus(followVideoAdapter.getData().get(position).getUserId() + "", followVideoAdapter.getData().get(position).getIsFocus(), position);
                        break;
                    // Avatar or nickname: with main empty it opens the author's profile with
                    // request code 888; otherwise it closes this activity.
                    case R.id.headTopImg:
                    case R.id.nickmeTv://跳转到用户首页
                        if (TextUtils.isEmpty(main)) {
                            startActivityForResult(new Intent(TradeNotesVideoActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", "" + followVideoAdapter.getData().get(position).getUserId()), 888);
                        } else {
                            finish();
                        }
                        break;
                    // Like and collect pass the item's type, note id and current state. The
                    // server's msg decides the new state.
                    case R.id.zan_rl: //点赞
                        cancelOrLiked(followVideoAdapter.getData().get(position).getType(), followVideoAdapter.getData().get(position).getNoteId() + "", followVideoAdapter.getData().get(position).getIsLiked(), position);
                        break;
                    case R.id.shoucang_rl://收藏
                        cancelOrCollect(followVideoAdapter.getData().get(position).getType(), followVideoAdapter.getData().get(position).getNoteId() + "", followVideoAdapter.getData().get(position).getIsCollect(), position);
                        break;
                    // The note's author, avatar, text and row are stored before comments load,
                    // because the sheet, later replies and the count refresh read these fields.
                    case R.id.pl_rl: //评论
                        noteId = followVideoAdapter.getData().get(position).getNoteId() + "";
                        answerUserId = followVideoAdapter.getData().get(position).getUserId() + "";
                        avatar = followVideoAdapter.getData().get(position).getAvatar();
                        content = followVideoAdapter.getData().get(position).getContent();
                        nickname = followVideoAdapter.getData().get(position).getNickName();
                        position_total = position;
                        selectAppUserCommentList(followVideoAdapter.getData().get(position).getNoteId() + "", "1", position);
                        break;
                    // The row and note id are kept because eidtNoteShare runs later, triggered by
                    // the "number" broadcast, and needs to know which row to update.
                    case R.id.share_rl: //分享
                        share_position = position;
                        share_noteid = followVideoAdapter.getData().get(position).getNoteId() + "";
                        AlertDialogBase.showShareDialog(TradeNotesVideoActivity.this, followVideoAdapter.getData().get(position).getTitle(),
                                followVideoAdapter.getData().get(position).getNoteId() + "", followVideoAdapter.getData().get(position).getNoteType(),
                                followVideoAdapter.getData().get(position).getContent(),
                                "1", followVideoAdapter.getData().get(position).getNoteImg(), followVideoAdapter.getData().get(position).getVideoImg());
                        break;
                    // Buy fetches the deal detail afresh and shows it in the bottom info sheet.
                    case R.id.ljgm_pic://立即购买
                        userHairclothDealDetail(followVideoAdapter.getData().get(position).getNoteId() + "");
                        break;
                }
            }
        });

        // Starts the one network load that fills the feed.
        videoList();

        // Created here, before any sheet exists, so initListener can attach it to each comment
        // list.
        mRecyclerViewUtil = new RecyclerViewUtil();
        //注册广播
        myBroadcastReceiver = new TradeNotesVideoActivity.MyBroadcastReceiver();
        // 指定广播接收的消息
        IntentFilter intentFilter = new IntentFilter();
        // The receiver reacts only to the custom "number" action.
        intentFilter.addAction("number");
        // 注册广播
        TradeNotesVideoActivity.this.registerReceiver(myBroadcastReceiver, intentFilter);

    }

    /**
     * Builds and shows a bottom sheet with the deal's labels, time and place, text, contact
     * address and phone, validity, purchase instructions and price button. The layout is filled
     * before the dialog is shown, and the listeners are attached after.
     */
    public void showShareDialog(Context context, TradeItemInformationBean noteDetailBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.trade_video_information, null);
        ImageView close_iv = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        TextView ljgm_tv = (TextView) view.findViewById(R.id.ljgm_tv);
        LabelsView labels = (LabelsView) view.findViewById(R.id.labels);
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        TextView purchaseInstructions_tv = (TextView) view.findViewById(R.id.purchaseInstructions_tv);
        TextView validityTime_tv = (TextView) view.findViewById(R.id.validityTime_tv);
        TextView address_tv = (TextView) view.findViewById(R.id.address_tv);
        TextView phone_tv = (TextView) view.findViewById(R.id.phone_tv);
        ImageView phone_logo_iv = (ImageView) view.findViewById(R.id.phone_logo_iv);
        ImageView address_logo_iv = (ImageView) view.findViewById(R.id.address_logo_iv);
        TextView time_address_tv = (TextView) view.findViewById(R.id.time_address_tv);

        // labelName is split on commas and each piece becomes one label; "a,b" gives two labels. A
        // null or empty value leaves the labels view as inflated.
        if (noteDetailBean.getData().getLabelName() != null && !TextUtils.isEmpty(noteDetailBean.getData().getLabelName())) {
            ArrayList<String> labelList = new ArrayList<>();
            String[] split = noteDetailBean.getData().getLabelName().split(",");
            for (int i = 0; i < split.length; i++) {
                labelList.add(split[i]);
            }
            labels.setLabels(labelList);

        }

        // With no address the line shows only the issue time. Otherwise it shows the time, three
        // spaces, then the address.
        if (noteDetailBean.getData().getAddress() == null) {
            time_address_tv.setText(noteDetailBean.getData().getIssueTime());
        } else {
            time_address_tv.setText(noteDetailBean.getData().getIssueTime() + "   " + noteDetailBean.getData().getAddress());
        }
        titleTv.setText(noteDetailBean.getData().getTitle());
        // The content block is hidden when the text is null or empty.
        if (TextUtils.isEmpty(noteDetailBean.getData().getContent())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(noteDetailBean.getData().getContent());
        }
        address_tv.setText(noteDetailBean.getData().getContactsAddress() + ">");
        phone_tv.setText(noteDetailBean.getData().getContactsPhone());
        validityTime_tv.setText("限" + noteDetailBean.getData().getValidityTime() + "之前");
        purchaseInstructions_tv.setText(noteDetailBean.getData().getPurchaseInstructions());

        // Same pattern as the other bottom dialogs here: custom style, slide-up animation, full
        // screen width, pinned to the bottom.
        Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        /*获取window*/
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        /*获取对话框当前的参数值*/
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams); /*设置对话框布局*/
        dialog.show();
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        address_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the address text and its icon open the map chooser for the contact address.
                isFlagPlayDialog(TradeNotesVideoActivity.this, noteDetailBean.getData().getContactsAddress());
            }
        });
        address_logo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFlagPlayDialog(TradeNotesVideoActivity.this, noteDetailBean.getData().getContactsAddress());
            }
        });
        phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the phone text and its icon hand the contact phone to callPhone.
                callPhone(noteDetailBean.getData().getContactsPhone());
            }
        });
        phone_logo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(noteDetailBean.getData().getContactsPhone());
            }
        });


        // The price becomes a buy button only when the note's user id, turned to text, differs
        // from the logged-in user id. Example: money 20 gives "￥20购买" for a buyer, and plain "￥20"
        // with no click action for the owner.
        if (!(noteDetailBean.getData().getUserId() + "").equals(AppConfig.getUserid())) {
            ljgm_tv.setText("￥" + noteDetailBean.getData().getMoney() + "购买");
            ljgm_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The sheet is dismissed before the order screen starts, and the screen
                    // receives the note id as the "noteId" extra.
                    context.startActivity(new Intent(TradeNotesVideoActivity.this, PurchaseOrdersActivity.class).putExtra("noteId", noteDetailBean.getData().getNoteId() + ""));
                }
            });
        } else {
            ljgm_tv.setText("￥" + noteDetailBean.getData().getMoney());
        }


    }

    /**
     * 直接调用系统方法进入拨号页面，不用手动添加拨号权限
     */
    public void callPhone(String contactPhone) {
        // ACTION_DIAL opens the dialer with the number filled in from the tel: URI. It does not
        // place the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + contactPhone));
        startActivity(intent);
    }


    //选择地图导航
    public void isFlagPlayDialog(Context context, String address) {
        // Reuses the finish_fb layout with its title row hidden and the three rows relabelled. The
        // first two rows dismiss the dialog and pass the address to a NavigationUtil method; the
        // third only dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.finish_fb, null);
        TextView re = (TextView) view.findViewById(R.id.re);
        TextView bd_tv = (TextView) view.findViewById(R.id.text1);
        TextView gd_tv = (TextView) view.findViewById(R.id.text2);
        TextView cacle_tv = (TextView) view.findViewById(R.id.text3);
        re.setVisibility(View.GONE);
        bd_tv.setText("百度");
        gd_tv.setText("高德");
        cacle_tv.setText("取消");
        Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        /*获取window*/
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        /*获取对话框当前的参数值*/
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams); /*设置对话框布局*/
        dialog.show();
        bd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                NavigationUtil.baiduMaps(TradeNotesVideoActivity.this, address);
            }
        });
        gd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                NavigationUtil.autonaviMaps(TradeNotesVideoActivity.this, address);
            }
        });

        cacle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Only code 200 is handled, and the parsed bean goes to showShareDialog. Any other code leaves
     * the screen unchanged.
     */
    private void userHairclothDealDetail(String noteId) {
        HttpUtil.userHairclothDealDetail(TradeNotesVideoActivity.this, noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) throws IOException {
                if (code == 200) {
                    Gson gson = new Gson();
                    TradeItemInformationBean listBeab = gson.fromJson(info, TradeItemInformationBean.class);
                    showShareDialog(TradeNotesVideoActivity.this, listBeab);
                }
            }
        });
    }


    /**
     * 分享数
     */
    int share_position = -1;
    String share_noteid = "";

    /**
     * Sends share_noteid to the server. The response's integer "data" field, formatted by
     * NumShowKW.toNumber, replaces the row's share count. Any exception while parsing or finding
     * the view is caught and ignored, so the old count stays.
     */
    public void eidtNoteShare() {
        HttpUtil.eidtNoteShare(TradeNotesVideoActivity.this, share_noteid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    try {
                        JSONObject josnObj = new JSONObject(info);
                        int data = josnObj.getInt("data");
                        TextView textView = (TextView) ((BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(share_position)).getView(R.id.shareTv);
                        textView.setText(NumShowKW.toNumber(data));
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Report menu for a non-owner. Its single row closes the menu and opens complaintDialog.
     */
    public void showJBDialog(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.jb_link_pop, null);
        LinearLayout jb_linear = (LinearLayout) view.findViewById(R.id.jb_linear);
        Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        /*获取window*/
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        /*获取对话框当前的参数值*/
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(TradeNotesVideoActivity.this);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams); /*设置对话框布局*/
        dialog.show();
        jb_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                complaintDialog();
            }
        });

    }

    //举报内容
    public void complaintDialog() {
        // This dialog cannot be cancelled with back. Confirm with text that is blank after
        // trimming shows a toast and keeps the dialog open; any other text closes it.
        View view = getLayoutInflater().inflate(R.layout.code_dialog, null);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        EditText appeal_ed = (EditText) view.findViewById(R.id.appeal_ed);
        Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(appeal_ed.getText().toString().trim())) {
                    ToastUtils.show("举报内容不能为空");
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    //我的行情链接dialog
    public void showUserDialog(int position, String dynamicVisible) {
        View view = LayoutInflater.from(this).inflate(R.layout.user_link_pop, null);
        LinearLayout bj_linear = (LinearLayout) view.findViewById(R.id.bj_linear);
        LinearLayout sc_linear = (LinearLayout) view.findViewById(R.id.sc_linear);
        LinearLayout qx_linear = (LinearLayout) view.findViewById(R.id.qx_linear);
        TextView qx_tv = (TextView) view.findViewById(R.id.qx_tv);
        ImageView qx_iv = (ImageView) view.findViewById(R.id.qx_iv);
        if (TextUtils.isEmpty(dynamicVisible)) {
            dynamicVisible = "0";
        }
        if (dynamicVisible.equals("0")) {
            qx_tv.setText("全部可见");
            qx_iv.setBackgroundResource(R.mipmap.suo_one);
        } else if (dynamicVisible.equals("3")) {
            qx_tv.setText("仅自己可见");
            qx_iv.setBackgroundResource(R.mipmap.suo_two);
        }
        Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        /*获取window*/
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        /*获取对话框当前的参数值*/
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams); /*设置对话框布局*/
        dialog.show();
        bj_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//编辑
                dialog.dismiss();
                // Edit works only after videoList has stored the detail. It passes the detail as
                // JSON in "key" with "value" "3", starts the editor, and finishes this activity.
                if (noteDetailBean != null) {
                    Intent intent = new Intent(TradeNotesVideoActivity.this, TradeNotesVideoWenActivity.class);
                    Gson gson = new Gson();
                    intent.putExtra("key", gson.toJson(noteDetailBean));//传对象给下级
                    intent.putExtra("value", "3");
                    startActivityForResult(intent, 1);
                    finish();
                }
            }
        });

        sc_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Delete goes through the confirm dialog with type "2".
                showQXdialog("是否要删除该笔记？", "2", position, followVideoAdapter.getData().get(position).getNoteId() + "");
            }
        });

        qx_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The confirm text depends on the current value: "0" asks to make the note
                // private, "3" asks to make it public. Any other value leaves the text empty.
                String content = "";
                // An empty visibility counts as "0", as in the menu above, so modifyPermission can flip it.
                if (TextUtils.isEmpty(followVideoAdapter.getData().get(position).getDynamicVisible())) {
                    followVideoAdapter.getData().get(position).setDynamicVisible("0");
                }
                if (followVideoAdapter.getData().get(position).getDynamicVisible().equals("0")) {//0 所有人可见
                    content = "是否将笔记权限设置仅自己可见？";
                } else if (followVideoAdapter.getData().get(position).getDynamicVisible().equals("3")) {//仅自己可见
                    content = "是否将笔记权限设置全部可见？";
                }
                showQXdialog(content, "1", position, followVideoAdapter.getData().get(position).getNoteId() + "");
            }
        });
    }

    //权限的dialog
    public void showQXdialog(String contents, String type, int position, String noteId) {
        // The confirm button dispatches on type: "1" calls modifyPermission and "2" calls
        // toVoidNote. Touching outside does not close the dialog.
        AlertDialogBase alertDialog = new AlertDialogBase(TradeNotesVideoActivity.this);
        alertDialog.setTitle(contents);
        alertDialog.setOK("确定");
        alertDialog.setCancle("取消");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
                if (type.equals("1")) {//权限设置
                    modifyPermission(position);
                } else if (type.equals("2")) {//删除笔记

                    toVoidNote(noteId, position);
                }
            }
        });
        alertDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 设置权限接口
     */
    private void modifyPermission(int position) {
        // The request carries only the note id. On 200 the local value flips, "0" to "3" or "3" to
        // "0", and the lock icon is swapped. Example: "0" becomes "3" and shows suo_ss.
        HttpUtil.modifyPermission(TradeNotesVideoActivity.this, followVideoAdapter.getData().get(position).getNoteId() + "", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    ImageView suoImg = ((BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position)).getView(R.id.suoImg);
                    if (followVideoAdapter.getData().get(position).getDynamicVisible().equals("0")) {
                        followVideoAdapter.getData().get(position).setDynamicVisible("3");
                        suoImg.setBackgroundResource(R.mipmap.suo_ss);
                    } else if (followVideoAdapter.getData().get(position).getDynamicVisible().equals("3")) {
                        followVideoAdapter.getData().get(position).setDynamicVisible("0");
                        suoImg.setBackgroundResource(R.mipmap.suo_s);
                    }
                }
            }
        });
    }

    /**
     * 删除笔记
     */
    private void toVoidNote(String noteId, int position) {

        // Deletes by the item's UserHairClothDealId. On 200 it sets result 1 for the caller and
        // closes.
        HttpUtil.deleteUserHairclothDealDetail(TradeNotesVideoActivity.this, followVideoAdapter.getData().get(position).getUserHairClothDealId() + "", new HttpCallback() {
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
     * 查询某条笔记的评论 一级评论
     */
    private void selectAppUserCommentList(String noteId, String type, int position) {

        // Sends "1" and Integer.MAX_VALUE (2147483647) as text with the note id. On 200 it
        // replaces data, rebuilds datas, opens a new sheet with the total, and writes the total
        // into the row's comment count.
        HttpUtil.selectAppUserCommentList(TradeNotesVideoActivity.this, "1", Integer.MAX_VALUE + "", noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    FirstLevelBean bean = gson.fromJson(info, FirstLevelBean.class);
                    data = bean.getRows();
                    datas.clear();
                    dataSort(0);
                    showSheetDialog(bean.getTotal(), type);

                    //修改评论数
                    TextView player_tv = ((BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position)).getView(R.id.plTv);
                    player_tv.setText(bean.getTotal());
                }
            }
        });

    }

    /**
     * 取消收藏
     *
     * @param noteId
     */
    private void cancelOrCollect(String type, String noteId, String isCollect, int position) {
        // The server's msg carries the new state. "1" adds one to the count and shows the filled
        // icon, "0" subtracts one, and the label is reformatted. Example: 9 with msg "1" gives 10.
        HttpUtil.cancelOrCollect(TradeNotesVideoActivity.this, AppConfig.getAurhorization(), noteId, type, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    BaseViewHolder helper = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position);
                    TextView shoucang_tv = helper.getView(R.id.shoucangTv);
                    ImageView shoucang_img = helper.getView(R.id.shoucangImg);
                    //都是要改变的
                    followVideoAdapter.getData().get(position).setIsCollect(msg);
                    if (msg.equals("1")) {
                        followVideoAdapter.getData().get(position).setCollectNum(followVideoAdapter.getData().get(position).getCollectNum() + 1);//收藏数加1
                        shoucang_img.setBackgroundResource(R.mipmap.s_video_pic);
                    } else if (msg.equals("0")) {
                        followVideoAdapter.getData().get(position).setCollectNum(followVideoAdapter.getData().get(position).getCollectNum() - 1);//收藏数减1
                        shoucang_img.setBackgroundResource(R.mipmap.shouchang_write_img);
                    }
                    shoucang_tv.setText(NumShowKW.toNumber(Integer.valueOf(followVideoAdapter.getData().get(position).getCollectNum())));
                }
            }
        });
    }

    /**
     * 取消和点赞
     *
     * @param noteId
     */

    private void cancelOrLiked(String type, String noteId, String isLiked, int position) {

        // Mirrors cancelOrCollect for likes: msg "1" adds one and shows the liked icon, "0"
        // subtracts one, and the label is reformatted with NumShowKW.toNumber.
        HttpUtil.cancelOrLiked(TradeNotesVideoActivity.this, AppConfig.getAurhorization(), type, noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    BaseViewHolder helper = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position);
                    TextView zan_tv = helper.getView(R.id.zanTv);
                    ImageView zan_img = helper.getView(R.id.zanImG);
                    //都是要改变的
                    followVideoAdapter.getData().get(position).setIsLiked(msg);
                    if (msg.equals("1")) {
                        followVideoAdapter.getData().get(position).setLikedNum(followVideoAdapter.getData().get(position).getLikedNum() + 1);//点赞数加1
                        zan_img.setBackgroundResource(R.mipmap.video_pic);
                    } else if (msg.equals("0")) {
                        followVideoAdapter.getData().get(position).setLikedNum(followVideoAdapter.getData().get(position).getLikedNum() - 1);//点赞数减1
                        zan_img.setBackgroundResource(R.mipmap.zan_write_img);
                    }
                    zan_tv.setText(NumShowKW.toNumber(Integer.valueOf(followVideoAdapter.getData().get(position).getLikedNum())));
                }

            }
        });
    }

    /**
     * 关注或取消
     *
     * @param userId
     */
    private void cancelOrFocus(String userId, String isFocus, int position) {
        // Uses the AppConfig.Aurhorization field directly. msg "1" marks the row as followed; any
        // other value marks it as not followed.
        HttpUtil.cancelOrFocus(TradeNotesVideoActivity.this, AppConfig.Aurhorization, userId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    BaseViewHolder helper = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position);
                    TextView guanzuTv = helper.getView(R.id.guanzuTv);
                    if (msg.equals("1")) {//已关注
                        followVideoAdapter.getData().get(position).setIsFocus("1");
                        guanzuTv.setText("已关注");
                    } else {
                        followVideoAdapter.getData().get(position).setIsFocus("0");
                        guanzuTv.setText("+关注");
                    }
                }
            }
        });
    }

    /**
     * Reads the "noteId" extra itself. Code 500 shows a toast and closes. Code 200 stores the
     * detail and adds its data as the feed's item. Other codes do nothing.
     */
    private void videoList() {
        HttpUtil.userHairclothDealDetail(TradeNotesVideoActivity.this, getIntent().getStringExtra("noteId"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) throws IOException {
                if (code == 500) {
                    ToastUtils.show("该笔记已删除");
                    finish();
                } else if (code == 200) {
                    Gson gson = new Gson();
                    noteDetailBean = gson.fromJson(info, TradeItemInformationBean.class);
                    if (followVideoAdapter != null) {
                        followVideoAdapter.addData(noteDetailBean.getData());
                    }
                }
            }
        });
    }

    /**
     * 回退
     */
    @OnClick({R.id.back_linear})
    public void onClick(View view) {
        // The back area just finishes the activity.
        switch (view.getId()) {
            case R.id.back_linear://回退事件
                finish();
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player pauses and resumes with the activity.
        MyVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyVideoPlayer.goOnPlayOnResume();
    }

    /**
     * 释放视频
     */
    @Override
    protected void onDestroy() {
        // Order of teardown: release the comment-list helper, detach the keyboard callback,
        // unregister the receiver (nulled so it is never unregistered twice), and release every
        // player.
        super.onDestroy();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        MyVideoPlayer.releaseAllVideos();
    }

    /*
     * 回复评论
     * content  评论内容
     * userId  对应用户id
     * parentId  父类Id
     */
    private void insertAppUserComment(String content, String userId, String parentId) {
        // Posts to the open note (the noteId field). parentId "0" marks a top-level comment. On
        // success the open sheet is refreshed in place instead of a new one being opened.
        HttpUtil.insertAppUserComment(TradeNotesVideoActivity.this, noteId, parentId, content, userId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    selectAppUserCommentListTwo(noteId);
                }
            }
        });
    }

    /**
     * 查询某条笔记的评论 一级评论
     */
    private void selectAppUserCommentListTwo(String noteId) {

        // Refreshes the sheet already on screen, so a sheet must have been built first:
        // bottomSheetAdapter and rv_dialog_lists come from it. It rebuilds datas, scrolls to the
        // top, and updates the feed row at position_total and the sheet header.
        HttpUtil.selectAppUserCommentList(TradeNotesVideoActivity.this, "1", Integer.MAX_VALUE + "", noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    FirstLevelBean bean = gson.fromJson(info, FirstLevelBean.class);
                    data.clear();
                    datas.clear();
                    data = bean.getRows();
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                    rv_dialog_lists.scrollToPosition(0);
                    TextView player_tv = ((BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position_total)).getView(R.id.plTv);
                    player_tv.setText(bean.getTotal());
                    if (title_tv != null) {
                        title_tv.setText(bean.getTotal() + "条评论");
                    }
                }
            }
        });

    }

    /**
     * Feed row whose comments are open. It is -1 until the comment button is pressed.
     */
    int position_total = -1;

    /**
     * Builds a fresh sheet each time over the shared datas list. type "1" hides the header row,
     * and the one call site passes "1". The peek height is the full screen height, so the sheet
     * opens fully.
     */
    private void showSheetDialog(String count, String type) {
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        RelativeLayout rl = view.findViewById(R.id.rl);
        if (type.equals("1")) {//隐藏顶部
            rl.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.VISIBLE);
            RoundedImageView iv_header = view.findViewById(R.id.iv_header);
            Glide.with(this).load(avatar).into(iv_header);
            TextView tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_user_name.setText(nickname);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
        }
        ImageView iv_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);
        title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText(count + "条评论");
        // The comment bar opens the input with no target item, which makes the next send a
        // top-level comment.
        rl_comment.setOnClickListener(view1 -> initInputTextMsgDialog(null, false, null, -1));
        bottomSheetAdapter = new CommentDialogMutiAdapter(datas, answerUserId);

        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        rv_dialog_lists.setAdapter(bottomSheetAdapter);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.dialogs);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // When the sheet is hidden it is put back to collapsed. When a new drag starts after the
        // last offset reached -0.28 or below, the dialog is dismissed. Example: a previous slide
        // ended at -0.3, so the next drag closes it.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {// 隐藏时恢复为折叠状态
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if ((newState == BottomSheetBehavior.STATE_DRAGGING) && (slideOffset <= -0.28)) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                TradeNotesVideoActivity.this.slideOffset = slideOffset;

            }
        });
        iv_close.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
        // Must run after the adapter is created above, because it sets that adapter's click
        // listener.
        initListener();


    }

    private void initListener() {
        // The tapped view's tag, read as an int, chooses the case: 1 is a first-level row, 2 is a
        // reply row, and 3 is the "more" row.
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int tag = (int) view.getTag();
                switch (tag) {
                    case 1://点击firstLevel

                        // Tapping the row starts a reply. The parent view is passed so its top can
                        // be used for scrolling.
                        if (view.getId() == R.id.rl_group) {//整个条目，发起回复
                            initInputTextMsgDialog((View) view.getParent(), false, bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {//点赞和取消
                            FirstLevelBean.Rows rows = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                            cancelOrLiked(rows.getAppUserCommentModel().getCommentId(), position);
                        } else if (view.getId() == R.id.iv_header) {//头像
                            if (TextUtils.isEmpty(main)) {
                                FirstLevelBean.Rows rows = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                                if (!AppConfig.getUserid().equals(rows.getAppUserCommentModel().getUserId())) {
                                    startActivityForResult(new Intent(TradeNotesVideoActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", rows.getAppUserCommentModel().getUserId()), 888);
                                }
                            }
                        } else if (view.getId() == R.id.setting_img_iv) {
                            FirstLevelBean.Rows rowsTwo = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                            if (!AppConfig.getUserid().equals(rowsTwo.getAppUserCommentModel().getUserId())) {//不相等
                                showSexDialog("1", rowsTwo.getNickName() + ":" + rowsTwo.getAppUserCommentModel().getContent(), position, rowsTwo.getAppUserCommentModel().getCommentId());
                            } else {//相等，删除
                                showSexDialog("2", rowsTwo.getNickName() + ":" + rowsTwo.getAppUserCommentModel().getContent(), position, rowsTwo.getAppUserCommentModel().getCommentId());
                            }

                        }
                        break;
                    case 2://点击secondLevel
                        if (view.getId() == R.id.rl_group) {//整个条目，发起回复
                            initInputTextMsgDialog((View) view.getParent(), true, bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {//点赞

                            SecondLevelBean.RowsTwo rows = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                            cancelOrLikedTwo(rows.getAppUserCommentModel().getCommentId(), position);

                        } else if (view.getId() == R.id.iv_header) {//头像
                            if (TextUtils.isEmpty(main)) {
                                SecondLevelBean.RowsTwo rowsTwo = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                                if (!AppConfig.getUserid().equals(rowsTwo.getAppUserCommentModel().getUserId())) {
                                    startActivityForResult(new Intent(TradeNotesVideoActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", rowsTwo.getAppUserCommentModel().getUserId()), 888);
                                }
                            }
                        } else if (view.getId() == R.id.setting_img_iv) {
                            SecondLevelBean.RowsTwo rowsTwo = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                            if (!AppConfig.getUserid().equals(rowsTwo.getAppUserCommentModel().getUserId())) {//不相等
                                showSexDialog("1", rowsTwo.getNickName() + ":" + rowsTwo.getAppUserCommentModel().getContent(), position, rowsTwo.getAppUserCommentModel().getCommentId());
                            } else {//相等，删除
                                showSexDialog("2", rowsTwo.getNickName() + ":" + rowsTwo.getAppUserCommentModel().getContent(), position, rowsTwo.getAppUserCommentModel().getCommentId());
                            }

                        }
                        break;
                    // The "more" row stores the index of its parent in data. That parent's comment
                    // id fetches the remaining replies.
                    case 3:
                        CommentMoreBean bean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                        FirstLevelBean.Rows rows = data.get((int) bean.getPosition());
                        selectAppUserAnswerList(rows.getAppUserCommentModel().getCommentId(), position);
                        break;
                }
            }
        });

        // The helper and a new keyboard listener are attached to the newly built list.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
        // Hiding the soft keyboard also closes the comment input dialog. The listener of an earlier
        // opening is released first.
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
        }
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

    /*
     * 评论的举报
     * */
    public void showSexDialog(String type, String content, int position, String parentCommentId) {
        // The action row reads report for type "1" and delete otherwise. Tapping it opens
        // complaintDialog or the delete confirm, then closes this dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.text_show_dialog, null);
        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
        title_tv.setText(content);
        TextView text_tv = (TextView) view.findViewById(R.id.text_tv);
        if (type.equals("1")) {//评论举报
            text_tv.setText("举报");
        } else {
            text_tv.setText("删除");
        }
        TextView close_tv = (TextView) view.findViewById(R.id.close_tv);
        Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        /*获取window*/
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        /*获取对话框当前的参数值*/
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams); /*设置对话框布局*/

        dialog.show();
        text_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    complaintDialog();
                } else {
                    ShowDialog(position, parentCommentId);
                }
                dialog.dismiss();
            }
        });
        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /*--------删除评论-------*/

    public void ShowDialog(int position, String parentCommentId) {
        // Confirm dialog at 80% of screen width, for example 864 px on a 1080 px screen. Confirm
        // deletes the comment.
        Dialog dialog_show = new Dialog(this, R.style.dialog2);
        dialog_show.setContentView(R.layout.baben_show_dialog);
        dialog_show.setCancelable(true);
        dialog_show.setCanceledOnTouchOutside(false);
        Window dialog_show_window = dialog_show.getWindow();
        dialog_show_window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParam_dialog_show = dialog_show_window.getAttributes();
        layoutParam_dialog_show.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
        dialog_show_window.setAttributes(layoutParam_dialog_show);
        TextView title_tv = dialog_show.findViewById(R.id.title_tv);
        title_tv.setText("是否确定删除此条评论?");

        TextView yesTv = (TextView) dialog_show.findViewById(R.id.yesTv);
        yesTv.setText("确定");
        TextView noTv = (TextView) dialog_show.findViewById(R.id.noTv);
        noTv.setText("取消");
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_show.dismiss();
                deleteComment(parentCommentId, position);
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_show.dismiss();
            }
        });
        dialog_show.show();
    }

    /**
     * 删除评论 一级评论
     */
    public void deleteComment(String parentCommentId, int answerId) {

        // On 200 the open sheet reloads through selectAppUserCommentListTwo.
        HttpUtil.deleteComment(TradeNotesVideoActivity.this, parentCommentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    selectAppUserCommentListTwo(noteId);
                }
            }
        });
    }

    /**
     * On 200 the like is toggled locally. The count is changed before the flag flips, because the
     * flag decides the sign. Example: count 4 and flag 0 become 5 and 1. The row is written back
     * at its index and datas is rebuilt.
     */
    private void cancelOrLiked(String parentCommentId, int position) {
        HttpUtil.cancelOrLiked(TradeNotesVideoActivity.this, AppConfig.getAurhorization(), "3", parentCommentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    FirstLevelBean.Rows rows = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                    rows.getAppUserCommentModel().setLikeCount(rows.getAppUserCommentModel().getLikeCount() + (rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                    rows.getAppUserCommentModel().setIsLiked(rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                    data.set(rows.getPosition(), rows);
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same toggle for a reply. The reply is written into its parent's answer list at
     * childPosition, and the adapter is notified without rebuilding datas.
     */
    private void cancelOrLikedTwo(String parentCommentId, int position) {

        HttpUtil.cancelOrLiked(TradeNotesVideoActivity.this, AppConfig.getAurhorization(), "3", parentCommentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    SecondLevelBean.RowsTwo rows = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                    rows.getAppUserCommentModel().setLikeCount(rows.getAppUserCommentModel().getLikeCount() + (rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                    rows.getAppUserCommentModel().setIsLiked(rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                    data.get(rows.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().set(rows.getChildPosition(), rows);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 多一级评论
     */
    private void selectAppUserAnswerList(String commentId, int position) {

        // Fetches every reply of the comment. From the first row of the response, the entries from
        // index 3 onward are appended to the parent's list. Example: 7 replies append indices 3 to
        // 6, which is four items. Then datas is rebuilt.
        HttpUtil.selectAppUserAnswerList(TradeNotesVideoActivity.this, "1", Integer.MAX_VALUE + "", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    CommentMoreBean bean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                    FirstLevelBean result = gson.fromJson(info, FirstLevelBean.class);
                    for (int i = 3; i < result.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().size(); i++) {
                        data.get((int) bean.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().add(result.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().get(i));
                    }
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Any earlier input dialog is thrown away, so the new listener captures the current item and
     * hasFocus. With no item, a send is a top-level comment to the note's author. With hasFocus,
     * the target is a reply, using its author and answerId. Otherwise the target is a first-level
     * comment, using its author and commentId.
     */
    private void initInputTextMsgDialog(View view, boolean hasFocus, MultiItemEntity item, int position) {
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialogs);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    if (item == null) {
                        insertAppUserComment(msg, answerUserId, "0");
                    } else {
                        if (hasFocus) {
                            //二级评论
                            SecondLevelBean.RowsTwo rowsTwo = (SecondLevelBean.RowsTwo) item;
                            insertAppUserComment(msg, rowsTwo.getAppUserCommentModel().getUserId(), rowsTwo.getAppUserCommentModel().getAnswerId());
                        } else {
                            //一级评论
                            FirstLevelBean.Rows rows = (FirstLevelBean.Rows) item;
                            insertAppUserComment(msg, rows.getAppUserCommentModel().getUserId(), rows.getAppUserCommentModel().getCommentId());
                        }
                    }
                }

                @Override
                public void dismiss() {
                    // Undoes the scroll done when the input opened.
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * Smooth-scrolls the comment list vertically. Any exception is printed and ignored.
     */
    public void scrollLocation(int offsetY) {
        try {
            rv_dialog_lists.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the input if it is showing, cancels it, and drops the reference so the next
     * opening builds a new one.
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


    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }


    /**
     * Full screen height in pixels. It is used as the sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //兩層
    private void dataSort(int startPosition) {
        if (data.isEmpty()) {
            datas.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });//0条评论 type == 4
            return;
        }
        // Only a start of 0 or less clears datas. A larger start keeps the earlier entries and
        // skips the rows before it.
        if (startPosition <= 0) {//从头排序
            datas.clear();
        }
        int firstLevelSize = data.size();
        int allCount = data.size();
        for (int i = 0; i < firstLevelSize; i++) {
            if (i < startPosition) continue;
            FirstLevelBean.Rows rows = data.get(i);
            if (rows == null) continue;
            rows.setPosition(i);
            // allCount starts at data.size(), then adds 2 per row and the row's reply count.
            // Example: two rows, the first with 3 of 5 replies loaded. It goes 2, then 4, then 7
            // for the first row, and 9 for the second.
            allCount = allCount + 2/*自己以及评论区头部*/;
            List<SecondLevelBean.RowsTwo> rowsTwo = rows.getAppUserCommentModel().getAppAnswerModelList().getRows();
            if (rowsTwo == null || rowsTwo.isEmpty()) {//没有二级数据
                rows.setPositionCount(allCount);
                datas.add(rows);
            } else {//有二级消息
                int twoLevelSize = rowsTwo.size();

                allCount = allCount + twoLevelSize;
                datas.add(rows);//再add一个自己
                for (int j = 0; j < twoLevelSize; j++) {
                    SecondLevelBean.RowsTwo rows1 = rowsTwo.get(j);
                    rows1.setChildPosition(j);
                    rows1.setPosition(i);
                    rows1.setPositionCount(allCount);
                    datas.add(rows1);//add进集合
                }
                // The "more" row is added when at least 3 replies are present but fewer than the
                // total. In the example it holds position 0, count 7 and total 5, giving six
                // entries in all.
                if (rows.getAppUserCommentModel().getAppAnswerModelList().getRows().size() >= 3 && rows.getAppUserCommentModel().getAppAnswerModelList().getRows().size() < rows.getAppUserCommentModel().getAppAnswerModelList().getTotal()) {
                    //已加入至少3条二级数据且未加载完
                    CommentMoreBean bean = new CommentMoreBean();
                    bean.setPosition(i);
                    bean.setPositionCount(allCount);
                    bean.setTotalCount(rows.getAppUserCommentModel().getAppAnswerModelList().getTotal());
                    datas.add(bean);//查看更多...
                }
            }
        }
    }

    /**
     * When the "number" action arrives, eidtNoteShare runs on the UI thread. It updates the row
     * and note recorded by the last share tap.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("number")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        eidtNoteShare();
                    }
                });
            }
        }
    }

}
