/*
 * Shows a paged list of comment rows from answerCommentList. The user can toggle a like on a row,
 * send a reply through a text input dialog, or open the row's user profile or note. onInitData
 * builds the adapter, row handlers and refresh listener, then asks for page 1. pageNum and
 * loadGeneration are shared by the refresh listener and the request callback: a refresh sets page
 * 1 and bumps the generation, so replies to earlier requests are dropped. Replies run
 * showSheetDialog, then initInputTextMsgDialog, then insertAppUserComment.
 */
package com.renmeza.youdu.main.comment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.Noteshomepage.TradeNotesPicActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.comment.adapter.ReplyAdapter;
import com.renmeza.youdu.main.comment.bean.ReplyTestBean;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.TradeNotesVideoActivity;
import com.renmeza.youdu.publish.InputTextMsgDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends BaseFragment {
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;

    @BindView(R.id.replyRecyview)
    RecyclerView replyRecyview;

    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;

    /**
     * Created in onInitData; the request callback checks it for null before filling it.
     */
    ReplyAdapter replyAdapter;
    List<ReplyTestBean.RowsBean> rowsBeans = new ArrayList<>();
    /**
     * Next page to ask for, counted from 1; a refresh resets it and each load-more adds 1 before
     * requesting.
     */
    private int pageNum = 1;
    /**
     * Incremented on each refresh. Each request records the value at send time, and its reply is
     * applied only if the value still matches. For example, page 2 is sent in generation 0, then
     * the user refreshes and the value becomes 1; the page-2 reply carries 0 and is discarded.
     */
    private int loadGeneration = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * Toggles the like on comment id through the server and copies the returned state into row
     * position. msg "0" stores isLiked "0" with the unliked icon, and "1" stores "1" with the
     * liked icon; any other msg changes nothing.
     */
    private void cancelOrLikedTwo(String id, int position) {
        HttpUtil.cancelOrLiked(getActivity(), AppConfig.getAurhorization(), "3", id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 200) {
                    // findViewHolderForAdapterPosition gives null when the row is not laid out;
                    // the icon update is then skipped and only the data flag changes.
                    BaseViewHolder holder = (BaseViewHolder) replyRecyview.findViewHolderForAdapterPosition(position);
                    TextView dianzanTv = holder == null ? null : holder.getView(R.id.dianzanTv);
                    if (msg.equals("0")) {
                        replyAdapter.getData().get(position).getAppUserCommentModel().setIsLiked("0");
                        if (dianzanTv != null) dianzanTv.setBackgroundResource(R.mipmap.like_gz_pic);   //未点赞
                    } else if (msg.equals("1")) {
                        replyAdapter.getData().get(position).getAppUserCommentModel().setIsLiked("1");
                        if (dianzanTv != null) dianzanTv.setBackgroundResource(R.mipmap.zan_o_img);   //点赞
                    }
                }
            }
        });
    }
    @Override
    protected void onInitData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        replyRecyview.setLayoutManager(layoutManager);
        replyAdapter = new ReplyAdapter(R.layout.reply_item, rowsBeans);
        replyRecyview.setAdapter(replyAdapter);

        // view.getId() picks the action, and position indexes the adapter's current rows.
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.dz_rl: //点赞

                        cancelOrLikedTwo( replyAdapter.getData().get(position).getAppUserCommentModel().getCommentId(),position);
                        break;
                    case R.id.hf_rl:  //回复
                        // The note id, the comment id and the comment model's userId become the
                        // reply's note_id, reply_to and to_user_id.
                        showSheetDialog(replyAdapter.getData().get(position).getAppUserNote().getNoteId(),replyAdapter.getData().get(position).getAppUserCommentModel().getCommentId(),replyAdapter.getData().get(position).getAppUserCommentModel().getUserId());


                        break;
                    case R.id.itemImg:  //头像
                        // The profile uses the row's own userId, not the comment model's userId
                        // used for replies.
                        startActivityForResult(new Intent(getContext(), PeopleMainPageOtherActivity.class)
                                .putExtra("user_id", replyAdapter.getData().get(position).getUserId())
                                ,1000);

                        break;

                    case R.id.linear:   //笔记本身

                        // Same routing as the note tap in IssueFragment: isNoTransaction "0" or
                        // "1" picks the activity pair, noteType "1" picks its first activity, and
                        // any other isNoTransaction opens nothing.
                        if (replyAdapter.getData().get(position).getAppUserNote().getIsNoTransaction().equals("0")){
                            //无交易
                            if (replyAdapter.getData().get(position).getAppUserNote().getNoteType().equals("1")) {
                                startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class)
                                                .putExtra("noteId", replyAdapter.getData().get(position).getAppUserNote().getNoteId())
                                        , 888);
                            }else {
                                startActivityForResult(new Intent(getContext(), FollowVideoPageActivity.class)
                                                .putExtra("noteId", replyAdapter.getData().get(position).getAppUserNote().getNoteId())
                                        , 888);
                            }
                        }else if (replyAdapter.getData().get(position).getAppUserNote().getIsNoTransaction().equals("1")){
                            //有记录

                            if (replyAdapter.getData().get(position).getAppUserNote().getNoteType().equals("1")) {
                                startActivityForResult(new Intent(getContext(), TradeNotesPicActivity.class)
                                                .putExtra("noteId", replyAdapter.getData().get(position).getAppUserNote().getNoteId())
                                        , 888);
                            }else {
                                startActivityForResult(new Intent(getContext(), TradeNotesVideoActivity.class)
                                                .putExtra("noteId", replyAdapter.getData().get(position).getAppUserNote().getNoteId())
                                        , 888);
                            }
                        }
                        break;
                }
            }
        });

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum+=1;//页数加一
                // Stops right away; the rows arrive later in the answerCommentList callback.
                smartLay.finishLoadMore();
                answerCommentList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum=1;
                // Bumping the generation makes the reply to any request sent before this refresh
                // stale.
                loadGeneration++;
                smartLay.finishRefresh();
                answerCommentList();
            }
        });

        answerCommentList();
    }

    /**
     * Requests page pageNum with 10 rows per page, recording the page and the generation for the
     * callback.
     */
    public void answerCommentList() {
        // Lets the callback choose between replacing and appending even if pageNum moves on
        // meanwhile.
        final int requestPage = pageNum;
        final int requestGeneration = loadGeneration;
        HttpUtil.answerCommentList(getActivity(),pageNum+"", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // Within one generation, every successful reply is applied in the order it
                // arrives.
                if (code == 200 && requestGeneration == loadGeneration) {
                    Gson gson = new Gson();
                    ReplyTestBean replyBean = gson.fromJson(data, ReplyTestBean.class);

                    // Fewer than 10 rows turns load-more off, and exactly 10 keeps it on.
                    if (replyBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the rows and shows the empty image when there are none;
                    // other pages append.
                    if (requestPage == 1) {
                        if (replyAdapter != null)
                            replyAdapter.setNewData(replyBean.getRows());
                        if (replyBean.getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            replyRecyview.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            replyRecyview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (replyAdapter != null)
                            replyAdapter.addData(replyBean.getRows());
                    }
                }
            }
        });
    }

    /**
     * Lives only until the next initInputTextMsgDialog call, which dismisses it, cancels it and
     * sets the field to null first.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * Inflates a bottom sheet and passes it, with the reply target, to initInputTextMsgDialog,
     * whose send handler dismisses it.
     */
    private void showSheetDialog(String noteId,String answerId,String answerUserId) {
        View rl1 = View.inflate(getContext(), R.layout.activity_send_dialog, null);
        RelativeLayout rlComment = rl1.findViewById(R.id.rl_comment);
        rlComment.setOnClickListener(e->{

        });
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.dialogs);
        dialog.setContentView(rl1);
        dialog.setCanceledOnTouchOutside(true);
        initInputTextMsgDialog(dialog,noteId,answerId,answerUserId);
    }

    /**
     * dismissInputDialog runs first and leaves the field null, so each call builds a new dialog
     * whose send listener captures this call's ids. Without that reset, a reused dialog would keep
     * sending to the earlier target.
     */
    private void initInputTextMsgDialog(BottomSheetDialog bottomSheetDialog,String noteId,String answerId,String answerUserId) {
        //弹软键盘前先清除上一次的
        dismissInputDialog();

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialogs);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                        // Sends msg as a reply and closes the bottom sheet without waiting for the
                        // server.
                        insertAppUserComment(noteId,msg,answerUserId,answerId);
                        bottomSheetDialog.dismiss();

                }

                @Override
                public void dismiss() {

                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * Dismisses only a showing dialog, then cancels it and drops the reference; does nothing when
     * there is no dialog.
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
     * Posts the reply text. On code 200 it only toasts the server message and does not reload the
     * list.
     */
    private void insertAppUserComment(String note_id, String comment, String to_user_id, String reply_to) {
        HttpUtil.insertAppUserComment(getActivity(), note_id, reply_to, comment, to_user_id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 200) {
                   ToastUtils.show(msg);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_reply;
    }
}
