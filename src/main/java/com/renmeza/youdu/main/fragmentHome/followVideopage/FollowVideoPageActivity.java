/*
 * Shows a vertical, one-item-per-screen feed of video notes fetched from the server in pages of
 * 10, with per-item follow, like, collect, share, comment, report and owner edit/delete/visibility
 * actions. main() reads the intent extras, sets up the snapping RecyclerView and its click
 * routing, requests the first page through videoList and registers a receiver for the "number"
 * broadcast. Each action calls HttpUtil and, on code 200, patches the adapter's bean and the view
 * holder if the item is still bound. The comment sheet keeps server rows in data and flattens them
 * through dataSort into datas, which CommentDialogMutiAdapter renders. Fields such as noteId,
 * position_total and share_position carry context from the tap that opened a dialog to its later
 * callbacks, and onDestroy undoes the registrations made in main and initListener.
 */
package com.renmeza.youdu.main.fragmentHome.followVideopage;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.bean.VideoListBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.MyVideoPlayer;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.adapter.FollowVideoAdapter;
import com.renmeza.youdu.publish.CommentDialogMutiAdapter;
import com.renmeza.youdu.publish.CommentMoreBean;
import com.renmeza.youdu.publish.FirstLevelBean;
import com.renmeza.youdu.publish.InputTextMsgDialog;
import com.renmeza.youdu.publish.RecyclerViewUtil;
import com.renmeza.youdu.publish.SecondLevelBean;
import com.renmeza.youdu.publish.SoftKeyBoardListener;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PulishNotesVideoActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FollowVideoPageActivity extends BaseActivity {

    /**
     * Page index sent by videoList; starts at 1, goes up by one after each regular page and is set
     * back to 1 once the single-note fetch for a noteId extra has run.
     */
    private int pageNum = 1;
    @BindView(R.id.followvideoRecyView)
    RecyclerView followvideoRecyView;
    /**
     * Built in main over rowsBeanList; every handler reads items through its getData() rather than
     * through the list field, so positions always refer to what the adapter holds.
     */
    FollowVideoAdapter followVideoAdapter;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Initial backing list handed to the adapter; later pages reach the adapter through setNewData
     * and addData.
     */
    List<VideoListBean.RowsBean> rowsBeanList = new ArrayList<>();
    //评论
    private InputTextMsgDialog inputTextMsgDialog;
    private RecyclerViewUtil mRecyclerViewUtil;
    private CommentDialogMutiAdapter bottomSheetAdapter;

    /**
     * First-level comment rows of the note whose comment sheet is open; dataSort reads it by index
     * and the like and "more" callbacks write back into it using the position stored on each bean.
     */
    List<FirstLevelBean.Rows> data = new ArrayList<>();
    /**
     * Flat list rendered by bottomSheetAdapter: first-level rows, their replies, "more" rows, or a
     * single placeholder of type 4. The adapter holds this same list object, so dataSort refills
     * it in place and notifyDataSetChanged shows the result.
     */
    private List<MultiItemEntity> datas = new ArrayList<>();
    /**
     * Top of the comment row being replied to; the list scrolls down by it when the input dialog
     * opens and back by its negative when the dialog reports dismiss.
     */
    private int offsetY;
    /**
     * Last offset reported by the bottom sheet's onSlide, read when the sheet starts settling to
     * decide whether to close it.
     */
    private float slideOffset = 0;
    /**
     * Copied from the item whose comment button was tapped. noteId is reused by
     * insertAppUserComment and the reloads, answerUserId is the default reply target and goes to
     * the sheet adapter, and the other three fill the sheet header when showSheetDialog gets a
     * type other than "1".
     */
    private String noteId = "", answerUserId = "",
            avatar = "", content = "", nickname = "";
    /**
     * RecyclerView inside the most recently opened comment sheet; scrollLocation and
     * selectAppUserCommentListTwo act on it.
     */
    private RecyclerView rv_dialog_lists;
    /**
     * Title of the current comment sheet; rewritten with the new count after each comment reload.
     */
    TextView title_tv;
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Replaced on every sheet opening in initListener; its hide callback closes the input dialog,
     * and onDestroy detaches it.
     */
    private SoftKeyBoardListener mKeyBoardListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_video_page;
    }

    /**
     * Adapter position of the page the list last settled on; starts at 0 and is compared on each
     * scroll stop to decide whether playback must move.
     */
    private int currentPosition;

    /**
     * Intent extras, each stored as "" when absent so later isEmpty and equals checks need no null
     * guard; main and flag are also passed to the adapter, and a non-empty main changes what the
     * head tap and the dot menu do.
     */
    private String user_id = "", note_id = "", main = "", flag = "";

    /**
     * Sets up the whole screen: binds views, reads extras, builds the paged list and its handlers,
     * then asks for the first page and registers the receiver.
     */
    @Override
    protected void main() {
        super.main();
        // Must run before anything touches smartLay or followvideoRecyView, which are null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        //关闭外放模式
        AppConfig.getInstance().setVoice(false);

        // Pull-to-refresh is off, so the empty onRefresh below is never reached; only load-more
        // asks for further pages.
        smartLay.setEnableRefresh(false);
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed at once, before the request returns; videoList then appends
                // the next page using the current pageNum when its callback arrives.
                smartLay.finishLoadMore();
                videoList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        // Same pattern for each of the four extras: a missing extra becomes an empty string.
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

        if (getIntent().getStringExtra("userId") == null) {
            user_id = "";
        } else {
            user_id = getIntent().getStringExtra("userId");
        }

        if (getIntent().getStringExtra("noteId") == null) {
            note_id = "";
        } else {
            note_id = getIntent().getStringExtra("noteId");
        }


        // A PagerSnapHelper on a vertical LinearLayoutManager makes every fling settle on exactly
        // one item, which gives full-screen page swipes; findSnapView later tells which item that
        // is.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(followvideoRecyView);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        followvideoRecyView.setLayoutManager(manager);
        // main and flag are handed to the adapter so the item layout can vary with how the page
        // was opened.
        followVideoAdapter = new FollowVideoAdapter(R.layout.follow_voide_item, rowsBeanList, main, flag);
        followvideoRecyView.setAdapter(followVideoAdapter);

        followvideoRecyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checked only once scrolling has stopped and snapping is done. Swiping from item
                // 0 to 1 gives position 1, which differs from currentPosition 0, so all players
                // are released and the adapter is told to play item 1; a swipe that springs back
                // to 0 changes nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position;
                    View view = snapHelper.findSnapView(manager);
                    position = recyclerView.getChildAdapterPosition(view);
                    if (currentPosition != position) {
                        MyVideoPlayer.releaseAllVideos();
                        followVideoAdapter.setPositionPlay(position);
                    }
                    currentPosition = position;
                }
            }
        });

        followVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Each case reads the bean at the tapped position from the adapter's data and
                // passes what the request or dialog needs.
                switch (view.getId()) {
                    case R.id.guanzuTv:
                        //点击关注
                        cancelOrFocus(followVideoAdapter.getData().get(position).getUserId(), followVideoAdapter.getData().get(position).getIsFocus(), position);
                        break;
                    case R.id.pl_rl:
                        //点击评论
                        noteId = followVideoAdapter.getData().get(position).getNoteId();
                        answerUserId = followVideoAdapter.getData().get(position).getUserId();

                        avatar = followVideoAdapter.getData().get(position).getAvatar();
                        content = followVideoAdapter.getData().get(position).getContent();
                        nickname = followVideoAdapter.getData().get(position).getNickName();
                        // Remembered so selectAppUserCommentListTwo can later update the comment
                        // counter of this same feed item.
                        position_total = position;
                        // The note id goes into the first parameter of selectAppUserCommentList,
                        // and the type "1" reaches showSheetDialog.
                        selectAppUserCommentList(followVideoAdapter.getData().get(position).getNoteId(), "1", position);
                        break;
                    case R.id.shoucang_rl:
                        //收藏或取消收藏
                        cancelOrCollect(followVideoAdapter.getData().get(position).getType(), followVideoAdapter.getData().get(position).getNoteId(), followVideoAdapter.getData().get(position).getIsCollect(), position);
                        break;
                    case R.id.share_rl:
                        //分享
                        share_position = position;
                        share_noteid = followVideoAdapter.getData().get(position).getNoteId();
                        AlertDialogBase.showShareDialog(FollowVideoPageActivity.this, followVideoAdapter.getData().get(position).getTitle(), followVideoAdapter.getData().get(position).getNoteId(), followVideoAdapter.getData().get(position).getNoteType(), followVideoAdapter.getData().get(position).getContent(), "0", followVideoAdapter.getData().get(position).getNoteImg(), followVideoAdapter.getData().get(position).getVideoImg());
                        break;
                    case R.id.zan_rl:
                        //点赞或取消点赞
                        cancelOrLiked(followVideoAdapter.getData().get(position).getType(), followVideoAdapter.getData().get(position).getNoteId(), followVideoAdapter.getData().get(position).getIsLiked(), position);
                        break;
                    case R.id.headTopImg:
                    case R.id.nickmeTv:
                        //点击头像或者名字到详情页
                        if (TextUtils.isEmpty(main)) {
                            startActivityForResult(new Intent(FollowVideoPageActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", followVideoAdapter.getData().get(position).getUserId()), 888);
                        } else {
                            finish();
                        }
                        break;

                    case R.id.dian_iv:
                        // A non-empty main shows the owner menu with the note's visibility;
                        // otherwise the report menu is shown.
                        if (!TextUtils.isEmpty(main)) {
                            showUserDialog(position, followVideoAdapter.getData().get(position).getDynamicVisible());
                        } else {
                            showJBDialog(position);
                        }


                }
            }
        });

        // Requested after the adapter is attached so the callback has something to fill.
        videoList();
        mRecyclerViewUtil = new RecyclerViewUtil();
        // Registered for action "number" only; onDestroy unregisters it and clears the field.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("number");
        registerReceiver(myBroadcastReceiver, intentFilter);
    }

    /**
     * Receives the "number" broadcast and posts eidtNoteShare to the UI thread, which updates a
     * view of the list.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action this receiver was registered for is handled; other intents are
            // ignored.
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

    /**
     * -1 until a share button is tapped; holds the adapter position whose share counter
     * eidtNoteShare updates.
     */
    int share_position = -1;
    String share_noteid = "";

    //更新笔记分享数
    public void eidtNoteShare() {
        // Sends share_noteid and, on code 200, reads the integer "data" field as the new share
        // count and writes it, formatted by NumShowKW.toNumber, to the share counter of the item
        // at share_position. Any exception in this block, from JSON parsing or from a holder that
        // is not bound, is caught and the counter is left as it was.
        HttpUtil.eidtNoteShare(this, share_noteid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int data = jsonObject.getInt("data");
                        BaseViewHolder holder = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(share_position);
                        TextView shareTv = holder.getView(R.id.shareTv);
                        shareTv.setText(NumShowKW.toNumber(data));
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    //举报
    public void showJBDialog(int position) {
        // Opens a bottom-anchored dialog as wide as the screen with a slide-up animation; its
        // single row closes it and opens complaintDialog.
        View inflate = LayoutInflater.from(this).inflate(R.layout.jb_link_pop, null);
        LinearLayout jb_linear = (LinearLayout) inflate.findViewById(R.id.jb_linear);
        final Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);//添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();

        jb_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                complaintDialog();
            }
        });
    }

    //举报对话框
    public void complaintDialog() {
        // Report form: the dialog cannot be closed with back, so only the cancel and confirm
        // buttons end it.
        View inflate = getLayoutInflater().inflate(R.layout.code_dialog, null);
        TextView tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        EditText appeal_ed = (EditText) inflate.findViewById(R.id.appeal_ed);

        final Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        dialog.show();

        //取消
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so input of spaces only counts as empty and shows the
                // toast instead of closing.
                if (TextUtils.isEmpty(appeal_ed.getText().toString().trim())) {
                    ToastUtils.show("举报内容不能为空");
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Feed position whose comments are open; -1 until the first comment tap.
     */
    int position_total = -1;

    /**
     * Owner menu for a note with edit, delete and visibility rows. The row label and lock icon
     * reflect the current visibility: "0" and "3" each get their own text and icon, and other
     * values keep the layout's defaults.
     */
    public void showUserDialog(int position, String DynamicVisible) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.user_link_pop, null);
        LinearLayout bj_linear = (LinearLayout) inflate.findViewById(R.id.bj_linear);
        LinearLayout sc_linear = (LinearLayout) inflate.findViewById(R.id.sc_linear);
        LinearLayout qx_linear = (LinearLayout) inflate.findViewById(R.id.qx_linear);
        TextView qx_tv = (TextView) inflate.findViewById(R.id.qx_tv);
        ImageView qx_iv = (ImageView) inflate.findViewById(R.id.qx_iv);
        // A missing or empty visibility is treated as "0" for the label only; the bean itself is
        // not changed here.
        if (TextUtils.isEmpty(DynamicVisible)) {
            DynamicVisible = "0";
        }
        if (DynamicVisible.equals("0")) {
            qx_tv.setText("全部可见");
            qx_iv.setBackgroundResource(R.mipmap.suo_one);
        } else if (DynamicVisible.equals("3")) {
            qx_tv.setText("仅自己可见");
            qx_iv.setBackgroundResource(R.mipmap.suo_two);
        }
        final Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);//添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();

        //编辑
        bj_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped bean is serialized to JSON with Gson and sent as "key" with "value"
                // "3" to the publish screen, and this activity finishes right after starting it.
                dialog.dismiss();
                Intent intent = new Intent(FollowVideoPageActivity.this, PulishNotesVideoActivity.class);
                Gson gson = new Gson();
                String videoObject = gson.toJson(followVideoAdapter.getData().get(position));
                intent.putExtra("key", videoObject);
                intent.putExtra("value", "3");
                startActivityForResult(intent, 1);

                finish();
            }
        });

        //删除
        sc_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Deleting goes through the confirm dialog with type "2", which leads to
                // toVoidNote.
                showQXdialog("是否要删除该笔记？", "2", position, followVideoAdapter.getData().get(position).getNoteId());

            }
        });

        //权限
        qx_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String tip = "";
                // The prompt is chosen from the visibility at tap time; a value other than "0" or
                // "3" leaves the prompt empty but still opens the confirm dialog with type "1".
                if (followVideoAdapter.getData().get(position).getDynamicVisible().equals("0")) {
                    tip = "是否将笔记权限设置仅自己可见？";
                } else if (followVideoAdapter.getData().get(position).getDynamicVisible().equals("3")) {
                    tip = "是否将笔记权限设置全部可见？";
                }

                showQXdialog(tip, "1", position, followVideoAdapter.getData().get(position).getNoteId());

            }
        });
    }

    //显示确认dialog
    public void showQXdialog(String msg, String type, int poisition, String noteId) {
        // Shared confirm dialog: on OK, type "1" calls modifyPermission and type "2" calls
        // toVoidNote, and any other type only closes it. Touches outside the dialog do not close
        // it.
        AlertDialogBase alertDialogBase = new AlertDialogBase(FollowVideoPageActivity.this);
        alertDialogBase.setTitle(msg);
        alertDialogBase.setOK("确定");
        alertDialogBase.setCancle("取消");
        alertDialogBase.setOkListner(new AlertDialogBase.OnBtnClickListener() {

            @Override
            public void onBtnClicked() {
                alertDialogBase.dismiss();
                if (type.equals("1")) {
                    modifyPermission(poisition);
                } else if (type.equals("2")) {
                    toVoidNote(noteId, poisition);
                }
            }
        });
        alertDialogBase.setCancleListner(new AlertDialogBase.OnBtnClickListener() {

            @Override
            public void onBtnClicked() {
                alertDialogBase.dismiss();

            }
        });
        alertDialogBase.setCanceledOnTouchOutside(false);
        alertDialogBase.show();
    }

    //修改权限
    private void modifyPermission(int position) {
        // Only the note id is sent, so the request toggles the visibility on the server. On code
        // 200 the bean flips between "0" and "3" and the lock icon changes if the item is bound;
        // the bean is updated even when no holder is found.
        HttpUtil.modifyPermission(this, followVideoAdapter.getData().get(position).getNoteId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    BaseViewHolder holder = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position);
                    ImageView suoIv = holder == null ? null : holder.getView(R.id.suoImg);
                    if (followVideoAdapter.getData().get(position).getDynamicVisible().equals("0")) {
                        followVideoAdapter.getData().get(position).setDynamicVisible("3");
                        if (suoIv != null) {
                            suoIv.setBackgroundResource(R.mipmap.suo_ss);
                        }
                    } else if (followVideoAdapter.getData().get(position).getDynamicVisible().equals("3")) {
                        followVideoAdapter.getData().get(position).setDynamicVisible("0");
                        if (suoIv != null) {
                            suoIv.setBackgroundResource(R.mipmap.suo_s);
                        }
                    }
                    Log.e("dev", "aaa" + followVideoAdapter.getData().get(position));
                }
            }
        });
    }

    //删除笔记视频
    private void toVoidNote(String noteId, int position) {
        // On code 200 the result is set to 2 for the caller, the item is removed from the adapter
        // and the whole list is redrawn. Deleting the last remaining item leaves size 0, which
        // closes the page.
        HttpUtil.toVoidNote(FollowVideoPageActivity.this, noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    setResult(2);
                    // Uses the position captured when the owner menu was opened, so the list must
                    // not have shifted in between.
                    followVideoAdapter.getData().remove(position);
                    followVideoAdapter.notifyDataSetChanged();
                    if (followVideoAdapter.getData().size() <= 0) {
                        finish();
                    }
                }
            }
        });
    }


    //查询评论列表
    private void selectAppUserCommentList(String fromUserId, String type, int position) {
        // Asks for page "1" with a page size of Integer.MAX_VALUE as text, so all first-level
        // comments arrive in one response. The rows replace data, dataSort(0) flattens them before
        // showSheetDialog builds its adapter over datas, and the total is written to the item's
        // comment counter.
        HttpUtil.selectAppUserCommentList(this, "1", Integer.MAX_VALUE + "", fromUserId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    Gson gson = new Gson();
                    FirstLevelBean firstLevelBean = gson.fromJson(response, FirstLevelBean.class);
                    data = firstLevelBean.getRows();
                    dataSort(0);
                    showSheetDialog(firstLevelBean.getTotal(), type);
                    BaseViewHolder holder = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position);
                    TextView plTv = holder.getView(R.id.plTv);
                    plTv.setText(firstLevelBean.getTotal());
                }
            }
        });
    }

    //收藏或取消收藏
    private void cancelOrCollect(String type, String noteId, String isCollect, int position) {
        // The server's msg carries the new state. "1" raises the stored count by one and shows the
        // filled icon, "0" lowers it by one, and any other msg only stores isCollect. The count is
        // kept as a string: "12" with msg "1" becomes "13", then it is formatted with
        // NumShowKW.toNumber. Views are touched only if the item is still bound.
        HttpUtil.cancelOrCollect(this, AppConfig.getAurhorization(), noteId, type, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    BaseViewHolder holder = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position);
                    TextView shoucangTv = holder == null ? null : holder.getView(R.id.shoucangTv);
                    ImageView shoucangImg = holder == null ? null : holder.getView(R.id.shoucangImg);
                    followVideoAdapter.getData().get(position).setIsCollect(msg);
                    if (msg.equals("1")) {
                        followVideoAdapter.getData().get(position).setCollectNum(String.valueOf(Integer.valueOf(followVideoAdapter.getData().get(position).getCollectNum()) + 1));
                        if (shoucangImg != null) {
                            shoucangImg.setBackgroundResource(R.mipmap.s_video_pic);
                        }
                    } else if (msg.equals("0")) {
                        followVideoAdapter.getData().get(position).setCollectNum(String.valueOf(Integer.valueOf(followVideoAdapter.getData().get(position).getCollectNum()) - 1));
                        if (shoucangImg != null) {
                            shoucangImg.setBackgroundResource(R.mipmap.shouchang_write_img);
                        }
                    }
                    if (shoucangTv != null) {
                        shoucangTv.setText(NumShowKW.toNumber(Integer.valueOf(followVideoAdapter.getData().get(position).getCollectNum())));
                    }

                }
            }
        });
    }


    //点赞或取消点赞
    private void cancelOrLiked(String type, String noteId, String isLiked, int position) {
        // Same flow as cancelOrCollect for likes: msg "1" adds one to likedNum, "0" subtracts one,
        // and the label and icon are updated only when the holder is found.
        HttpUtil.cancelOrLiked(this, AppConfig.getAurhorization(), type, noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    BaseViewHolder holder = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position);
                    TextView zanTv = holder == null ? null : holder.getView(R.id.zanTv);
                    ImageView zanImg = holder == null ? null : holder.getView(R.id.zanImG);
                    followVideoAdapter.getData().get(position).setIsLiked(msg);
                    if (msg.equals("1")) {
                        followVideoAdapter.getData().get(position).setLikedNum(String.valueOf(Integer.valueOf(followVideoAdapter.getData().get(position).getLikedNum()) + 1));
                        if (zanImg != null) {
                            zanImg.setBackgroundResource(R.mipmap.video_pic);
                        }
                    } else if (msg.equals("0")) {
                        followVideoAdapter.getData().get(position).setLikedNum(String.valueOf(Integer.valueOf(followVideoAdapter.getData().get(position).getLikedNum()) - 1));
                        if (zanImg != null) {
                            zanImg.setBackgroundResource(R.mipmap.zan_write_img);
                        }
                    }
                    if (zanTv != null) {
                        zanTv.setText(NumShowKW.toNumber(Integer.valueOf(followVideoAdapter.getData().get(position).getLikedNum())));
                    }
                }
            }
        });
    }


    //关注与取消关注
    private void cancelOrFocus(String userId, String isFocus, int position) {
        // Any msg other than "1" is treated as not following, so the bean gets "0" and the button
        // shows the follow label; only the tapped item's bean is changed.
        HttpUtil.cancelOrFocus(this, AppConfig.Aurhorization, userId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    BaseViewHolder holder = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position);
                    TextView guanzuTv = holder == null ? null : holder.getView(R.id.guanzuTv);
                    if (msg.equals("1")) {
                        followVideoAdapter.getData().get(position).setIsFocus("1");
                        if (guanzuTv != null) {
                            guanzuTv.setText("已关注");
                        }
                    } else {
                        followVideoAdapter.getData().get(position).setIsFocus("0");
                        if (guanzuTv != null) {
                            guanzuTv.setText("+关注");
                        }
                    }

                }
            }
        });
    }

    /**
     * Requests pageNum with a page size of "10", along with user_id, note_id and the addressCity
     * extra. While no note id is pending, load-more stays on only after a full page: 10 rows keeps
     * it on, 7 rows turns it off.
     */
    private void videoList() {
        HttpUtil.videoList(this, user_id, note_id, getIntent().getStringExtra("addressCity"), pageNum + "", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    Gson gson = new Gson();
                    VideoListBean videoListBean = gson.fromJson(response, VideoListBean.class);
                    if (TextUtils.isEmpty(note_id)) {
                        if (videoListBean.getRows().size() < 10) {
                            smartLay.setEnableLoadMore(false);
                        } else {
                            smartLay.setEnableLoadMore(true);
                        }
                    }

                    // Page 1 replaces the list unless isFlag is set. In that case the single note
                    // fetched first stays on top and the regular page 1 is appended below it;
                    // later pages are always appended.
                    if (pageNum == 1) {
                        if (isFlag) {
                            if (followVideoAdapter != null) {
                                followVideoAdapter.addData(videoListBean.getRows());
                            }

                        } else {
                            if (followVideoAdapter != null) {
                                followVideoAdapter.setNewData(videoListBean.getRows());
                            }

                        }

                    } else {
                        if (followVideoAdapter != null) {
                            followVideoAdapter.addData(videoListBean.getRows());
                        }

                    }
                    // Regular fetches advance pageNum. A fetch for a note id resets pageNum to 1,
                    // clears note_id and sets isFlag, so with a noteId extra the first call shows
                    // that note and the next load-more fetches regular page 1 as call two. If the
                    // note comes back with no rows, a toast is shown and the page closes.
                    if (TextUtils.isEmpty(note_id)) {
                        pageNum++;
                    } else {
                        pageNum = 1;
                        note_id = "";
                        isFlag = true;
                        if (videoListBean.getRows().size() == 0) {
                            ToastUtils.show("该笔记已删除");

                            finish();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.back_linear})
    public void onClick(View view) {
        if (view.getId() == R.id.back_linear) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands the pause to MyVideoPlayer so the current video stops with the activity.
        MyVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the resume to MyVideoPlayer so playback continues when the page returns.
        MyVideoPlayer.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        // Each helper is released and its field nulled. The receiver is unregistered only while
        // the field is set, which prevents a second unregister, and all players are released
        // before voice mode is turned back on.
        super.onDestroy();
        if (null != mRecyclerViewUtil) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (null != mKeyBoardListener) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        if (null != myBroadcastReceiver) {
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }

        MyVideoPlayer.releaseAllVideos();
        //退出页面时开启外放模式
        AppConfig.getInstance().setVoice(true);
    }

    //评论
    private void insertAppUserComment(String content, String toTserId, String commentId) {
        // Posts to the note in the noteId field; commentId is "0" for a top-level comment, or the
        // id of the comment or reply being answered. On code 200 the whole comment list is
        // reloaded rather than the new entry being inserted locally.
        HttpUtil.insertAppUserComment(this, noteId, commentId, content, toTserId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    selectAppUserCommentListTwo(noteId);

                }
            }
        });
    }

    //查询评论列表
    private void selectAppUserCommentListTwo(String noteId) {
        // Reload after posting, deleting or similar changes: both lists are cleared, data takes
        // the new rows, datas is rebuilt in place for the existing sheet adapter, the sheet
        // scrolls to the top, and the total goes to the feed item at position_total and to the
        // sheet title.
        HttpUtil.selectAppUserCommentList(this, "1", Integer.MAX_VALUE + "", noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    Gson gson = new Gson();
                    FirstLevelBean firstLevelBean = gson.fromJson(response, FirstLevelBean.class);
                    data.clear();
                    datas.clear();
                    data = firstLevelBean.getRows();

                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                    rv_dialog_lists.scrollToPosition(0);
                    BaseViewHolder holder = (BaseViewHolder) followvideoRecyView.findViewHolderForAdapterPosition(position_total);
                    TextView plTv = holder.getView(R.id.plTv);
                    plTv.setText(firstLevelBean.getTotal());
                    if (title_tv != null) {
                        title_tv.setText(firstLevelBean.getTotal() + "条评论");
                    }

                }
            }
        });
    }

    /**
     * Builds a new bottom sheet on every call. The header row is hidden for type "1" and otherwise
     * shows the saved avatar, nickname and content; rv_dialog_lists and title_tv are repointed to
     * this sheet.
     */
    private void showSheetDialog(String total, String type) {
        final View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        if (type.equals("1")) {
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

        ImageView iv_close = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText(total + "条评论");
        // The bottom bar opens the input with no target item, which makes the message a top-level
        // comment.
        rl_comment.setOnClickListener(v -> initInputTextMsgDialog(null, false, null, -1));

        // The adapter wraps the same datas list that dataSort fills, together with the note
        // author's id.
        bottomSheetAdapter = new CommentDialogMutiAdapter(datas, answerUserId);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.dialogs);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // After setContentView the view's parent is the sheet container the behavior is attached
        // to. Setting the peek height to the full screen height makes the sheet open fully.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden state is pushed back to collapsed. Settling after a drag whose last
                // offset was -0.28 or lower closes the dialog: a drag reporting -0.3 closes it,
                // while one at -0.2 springs back.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // 下滑超过一定偏移量时关闭
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                FollowVideoPageActivity.this.slideOffset = slideOffset;
            }
        });


        iv_close.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
        // Called after bottomSheetAdapter and rv_dialog_lists exist, since the listeners are
        // attached to them.
        initListener();
    }


    /**
     * sheetDialog的监听
     */
    private void initListener() {
        //item的点击
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The clicked child's tag tells the row kind, as the casts in each case show: 1
                // for first-level rows, 2 for replies and 3 for "more" rows. The view id then
                // picks reply, like, avatar or menu.
                switch ((int) view.getTag()) {
                    case 1: // 回复
                        if (view.getId() == R.id.rl_group) {
                            MultiItemEntity bean = bottomSheetAdapter.getData().get(position);
                            // The row's parent view is passed so its top can be used to scroll the
                            // replied-to comment into place.
                            initInputTextMsgDialog((View) view.getParent(), false, bean, position);
                        }
                        //点赞
                        if (view.getId() == R.id.ll_like) {
                            FirstLevelBean.Rows bean = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                            cancelOrLiked(bean.getAppUserCommentModel().getCommentId(), position);
                        }
                        //点击头像
                        if (view.getId() == R.id.iv_header) {

                            // The profile opens only when no main extra was given and the
                            // commenter is not the current user.
                            if (TextUtils.isEmpty(main)) {
                                FirstLevelBean.Rows bean = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                                if (!AppConfig.getUserid().equals(bean.getAppUserCommentModel().getUserId())) {
                                    startActivityForResult(new Intent(FollowVideoPageActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", bean.getAppUserCommentModel().getUserId()), 888);
                                }

                            }
                        }
                        //点击设置
                        if (view.getId() == R.id.setting_img_iv) {
                            // Another user's comment gets menu type "1" (report); the user's own
                            // comment gets type "2" (delete). The title is the nickname and
                            // content joined by a colon.
                            FirstLevelBean.Rows bean = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                            if (!AppConfig.getUserid().equals(bean.getAppUserCommentModel().getUserId())) {
                                showSexDialog("1", bean.getNickName() + ":" + bean.getAppUserCommentModel().getContent(), position, bean.getAppUserCommentModel().getCommentId());
                            } else {
                                showSexDialog("2", bean.getNickName() + ":" + bean.getAppUserCommentModel().getContent(), position, bean.getAppUserCommentModel().getCommentId());
                            }
                        }
                        break;
                    case 2: // 二级回复
                        if (view.getId() == R.id.rl_group) {
                            MultiItemEntity bean = bottomSheetAdapter.getData().get(position);
                            // Same as a first-level reply, but isReply is true, so the reply's own
                            // user and answerId become the target.
                            initInputTextMsgDialog((View) view.getParent(), true, bean, position);
                        }
                        //点赞
                        if (view.getId() == R.id.ll_like) {
                            SecondLevelBean.RowsTwo bean = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                            cancelOrLikedTwo(bean.getAppUserCommentModel().getCommentId(), position);
                        }
                        //点击头像
                        if (view.getId() == R.id.iv_header) {

                            if (TextUtils.isEmpty(main)) {
                                SecondLevelBean.RowsTwo bean = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                                if (!AppConfig.getUserid().equals(bean.getAppUserCommentModel().getUserId())) {
                                    startActivityForResult(new Intent(FollowVideoPageActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", bean.getAppUserCommentModel().getUserId()), 888);
                                }

                            }
                        }
                        //点击设置
                        if (view.getId() == R.id.setting_img_iv) {
                            SecondLevelBean.RowsTwo bean = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                            if (!AppConfig.getUserid().equals(bean.getAppUserCommentModel().getUserId())) {
                                showSexDialog("1", bean.getNickName() + ":" + bean.getAppUserCommentModel().getContent(), position, bean.getAppUserCommentModel().getCommentId());
                            } else {
                                showSexDialog("2", bean.getNickName() + ":" + bean.getAppUserCommentModel().getContent(), position, bean.getAppUserCommentModel().getCommentId());
                            }
                        }
                        break;
                    case 3: // 回复更多
                        CommentMoreBean bean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                        // The "more" bean's position is the index in data of its parent comment,
                        // whose comment id is used to fetch all of its replies.
                        selectAppUserAnswerList(data.get((int) bean.getPosition()).getAppUserCommentModel().getCommentId(), position);
                        break;
                }
            }
        });
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }

        // The listener of an earlier opening is released before a new one is made.
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
        }
        // Hiding the soft keyboard closes the input dialog, which in turn scrolls the list back
        // through its dismiss callback.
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

    //显示举报或删除对话框
    public void showSexDialog(String type, String title, int position, String commentId) {
        // Bottom dialog for a comment: type "1" labels the action as report and opens
        // complaintDialog, and any other type labels it as delete and opens the ShowDialog
        // confirmation.
        View inflate = LayoutInflater.from(this).inflate(R.layout.text_show_dialog, null);
        TextView title_tv = (TextView) inflate.findViewById(R.id.title_tv);
        title_tv.setText(title);
        TextView text_tv = (TextView) inflate.findViewById(R.id.text_tv);
        if (type.equals("1")) {
            text_tv.setText("举报");
        } else {
            text_tv.setText("删除");
        }

        TextView close_tv = (TextView) inflate.findViewById(R.id.close_tv);
        final Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);//添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);//设置宽度
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();

        //举报或者删除
        text_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    complaintDialog();
                } else {
                    ShowDialog(position, commentId);
                }

                dialog.dismiss();
            }
        });

        //关闭
        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    //显示二次确认的dialog
    public void ShowDialog(int position, String commentId) {
        // Confirmation dialog sized to 80% of the screen width; on a 1080-pixel-wide screen that
        // is 864 pixels. It closes with back but not with a touch outside, and confirming calls
        // deleteComment.
        Dialog dialogHeadImage = new Dialog(this, R.style.dialog2);
        dialogHeadImage.setContentView(R.layout.baben_show_dialog);
        dialogHeadImage.setCancelable(true);
        dialogHeadImage.setCanceledOnTouchOutside(false);
        Window window = dialogHeadImage.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(lp);

        TextView title_tv = (TextView) dialogHeadImage.findViewById(R.id.title_tv);
        title_tv.setText("是否确定删除此条评论?");

        TextView yesTv = (TextView) dialogHeadImage.findViewById(R.id.yesTv);
        yesTv.setText("确定");
        TextView noTv = (TextView) dialogHeadImage.findViewById(R.id.noTv);
        noTv.setText("取消");

        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHeadImage.dismiss();
                deleteComment(commentId, position);
            }
        });

        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHeadImage.dismiss();
            }
        });

        dialogHeadImage.show();
    }

    //删除评论
    public void deleteComment(String commentId, int position) {
        // On code 200 the list is reloaded with selectAppUserCommentListTwo instead of the row
        // being removed locally.
        HttpUtil.deleteComment(this, commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    selectAppUserCommentListTwo(noteId);

                }
            }
        });
    }


    //点赞或取消点赞
    private void cancelOrLiked(String commentId, int position) {
        // Likes a first-level comment; the "3" type goes to the same HttpUtil call as the note
        // likes. On code 200 the state is toggled locally and the server's msg is not read. The
        // count is worked out from the old isLiked before it flips: isLiked 0 with 5 likes becomes
        // 6 likes and isLiked 1. The bean is then written back to data at its stored position and
        // datas is rebuilt.
        HttpUtil.cancelOrLiked(this, AppConfig.getAurhorization(), "3", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    FirstLevelBean.Rows bean = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                    bean.getAppUserCommentModel().setLikeCount(bean.getAppUserCommentModel().getLikeCount() + (bean.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                    bean.getAppUserCommentModel().setIsLiked(bean.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                    data.set(bean.getPosition(), bean);
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //点赞或取消点赞
    private void cancelOrLikedTwo(String commentId, int position) {
        // Like toggle for a reply, with the same arithmetic as the first-level version. The
        // updated bean is written into its parent's reply list at childPosition, and the sheet is
        // redrawn without calling dataSort.
        HttpUtil.cancelOrLiked(this, AppConfig.getAurhorization(), "3", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    SecondLevelBean.RowsTwo bean = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                    bean.getAppUserCommentModel().setLikeCount(bean.getAppUserCommentModel().getLikeCount() + (bean.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                    bean.getAppUserCommentModel().setIsLiked(bean.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                    data.get(bean.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().set(bean.getChildPosition(), bean);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches all replies of one comment, again with a page size of Integer.MAX_VALUE, and reads
     * them from the first row of the response parsed as FirstLevelBean. With 8 replies returned,
     * indices 3 to 7 are appended to the parent in data, so the reply count reaches the total and
     * dataSort no longer adds a "more" row.
     */
    private void selectAppUserAnswerList(String commentId, int position) {
        HttpUtil.selectAppUserAnswerList(this, "1", Integer.MAX_VALUE + "", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    Gson gson = new Gson();
                    CommentMoreBean bean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                    FirstLevelBean firstLevelBean = gson.fromJson(response, FirstLevelBean.class);
                    // 前三条已显示，追加其余回复
                    for (int i = 3; i < firstLevelBean.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().size(); i++) {
                        data.get((int) bean.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().add(firstLevelBean.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().get(i));
                    }
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 弹出评论窗
     */
    private void initInputTextMsgDialog(View view, boolean isReply, MultiItemEntity item, int position) {
        // dismissInputDialog nulls any existing dialog, so a new InputTextMsgDialog is created on
        // each call and its listener captures this call's item and isReply.
        dismissInputDialog();
        // Reset so a top-level comment, which has no view, scrolls by 0 on dismiss instead of
        // reusing an earlier offset.
        offsetY = 0;
        if (null != view) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (null == inputTextMsgDialog) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialogs);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {

                    // Picks the target: no item means a top-level comment to the note author with
                    // commentId "0"; a reply answers that reply's user and answerId; otherwise the
                    // first-level comment's user and commentId are used.
                    if (null == item) { //一级评论
                        insertAppUserComment(msg, answerUserId, "0");
                    } else if (isReply) { //二级评论
                        SecondLevelBean.RowsTwo bean2 = (SecondLevelBean.RowsTwo) item;
                        insertAppUserComment(msg, bean2.getAppUserCommentModel().getUserId(), bean2.getAppUserCommentModel().getAnswerId());
                    } else { //三级评论
                        FirstLevelBean.Rows bean = (FirstLevelBean.Rows) item;
                        insertAppUserComment(msg, bean.getAppUserCommentModel().getUserId(), bean.getAppUserCommentModel().getCommentId());
                    }

                }

                //dialog隐藏回调
                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * 定位
     *
     * @param y
     */
    public void scrollLocation(int y) {
        // Any exception from the scroll is caught and printed, including when no sheet has been
        // opened yet and rv_dialog_lists is still null.
        try {
            rv_dialog_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the dialog if it is showing, cancels it and drops the reference, so the next
     * initInputTextMsgDialog builds a fresh one.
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
        // Only called right after initInputTextMsgDialog has created the dialog, so the field is
        // set here.
        inputTextMsgDialog.show();
    }

    /**
     * 获取屏幕高度
     */

    private int getWindowHeight() {
        // Height of the display in pixels, used as the comment sheet's peek height.
        Resources res = this.getResources();

        DisplayMetrics dm = res.getDisplayMetrics();

        return dm.heightPixels;
    }


    /**
     * Flattens data into datas from index start on; start 0 or less clears datas first, and null
     * rows are skipped. Each first-level row gets its index, its replies follow it with
     * childPosition and parent index, and a "more" row may come last. positionCount starts at
     * data.size(), adds 2 per first-level row and then the reply count. Two rows, the first with 4
     * of 6 replies loaded, give counts 8 for the first row's replies and "more", and 10 for the
     * second row, across 7 entries.
     */
    private void dataSort(int start) {
        // With no comments a single entry of type 4 is added, so the sheet has one row to show.
        if (data.isEmpty()) {
            if (start <= 0) {
                datas.clear();
            }
            // 无评论时的占位项
            datas.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });

        } else {
            if (start <= 0) {
                datas.clear();
            }
            int firstLevelSize = data.size();
            int firstCount = data.size();
            for (int i = 0; i < firstLevelSize; i++) {
                if (i >= start) {
                    FirstLevelBean.Rows bean = data.get(i);
                    if (null == bean) {
                        continue;
                    }
                    bean.setPosition(i);
                    firstCount++;
                    firstCount++;
                    List<SecondLevelBean.RowsTwo> m = bean.getAppUserCommentModel().getAppAnswerModelList().getRows();
                    //若没有二级回复
                    if (null == m || m.isEmpty()) {
                        bean.setPositionCount(firstCount);
                        datas.add(bean);
                    } else { //若有二级回复
                        int secondLevelSize = m.size();
                        firstCount = firstCount + secondLevelSize;
                        datas.add(bean);
                        for (int j = 0; j < secondLevelSize; j++) {
                            SecondLevelBean.RowsTwo bean2 = m.get(j);
                            bean2.setChildPosition(j);
                            bean2.setPosition(i);
                            bean2.setPositionCount(firstCount);
                            datas.add(bean2);
                        }

                        //二级回复未加载完时显示更多
                        if (bean.getAppUserCommentModel().getAppAnswerModelList().getRows().size() >= 3 && bean.getAppUserCommentModel().getAppAnswerModelList().getRows().size() < bean.getAppUserCommentModel().getAppAnswerModelList().getTotal()) {
                            CommentMoreBean comment = new CommentMoreBean();
                            comment.setPosition(i);
                            comment.setPositionCount(firstCount);
                            comment.setTotalCount(bean.getAppUserCommentModel().getAppAnswerModelList().getTotal());
                            datas.add(comment);
                        }

                    }
                }
            }
        }
    }

    /**
     * Set after the note-id fetch so that the regular page 1 is appended below that note instead
     * of replacing it.
     */
    private boolean isFlag = false;
}
