/*
 * Shows a paged list of comment rows from sendCommentList, opens the row's user profile or note on
 * a tap, and deletes a comment after a confirm dialog. onInitData sets up the adapter, the row tap
 * handler and the refresh listener, then asks for page 1. pageNum is shared by the refresh
 * listener and the request callback: refresh resets it to 1 and load-more adds 1 before each
 * request. Each response is applied against the page it asked for, replacing the list on page 1
 * and appending otherwise. Deletion runs ShowDialog then deleteComment, and the row leaves the
 * list only after the server confirms.
 */
package com.renmeza.youdu.main.comment.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.Noteshomepage.TradeNotesPicActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.comment.adapter.IssueAdapter;
import com.renmeza.youdu.main.comment.bean.ReplyTestBean;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.TradeNotesVideoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IssueFragment extends BaseFragment {

    /**
     * Shown in place of the list when page 1 comes back with no rows, and hidden otherwise.
     */
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;

    @BindView(R.id.issueRecyview)
    RecyclerView issueRecyview;

    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;

    /**
     * Created in onInitData; the request callback still checks it for null before setting or
     * appending rows.
     */
    IssueAdapter issueAdapter;
    /**
     * Backing list given to the adapter at creation; setNewData on page 1 hands the adapter the
     * response rows, so every handler reads rows through issueAdapter.getData().
     */
    List<ReplyTestBean.RowsBean> rowsBeans =new ArrayList<>();
    /**
     * Next page to request, counted from 1; after a refresh and two load-mores it is 3.
     */
    private int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        issueRecyview.setLayoutManager(layoutManager);
        issueAdapter = new IssueAdapter(R.layout.issue_item, rowsBeans);
        issueRecyview.setAdapter(issueAdapter);

        // One listener serves every row; view.getId() picks the action and position indexes the
        // adapter's current rows.
        issueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.del_linear:   //删除
                        ShowDialog(position);

                        break;
                    case R.id.itemImg:  //头像
                        startActivityForResult(new Intent(getContext(), PeopleMainPageOtherActivity.class)
                                .putExtra("user_id", issueAdapter.getData().get(position).getUserId())
                        ,1000);

                        break;

                    case R.id.linear:   //笔记本身

                        // isNoTransaction "0" or "1" picks a pair of activities, and noteType "1"
                        // picks the first of that pair, with any other value picking the second.
                        // For example, "1" with noteType "2" opens TradeNotesVideoActivity. An
                        // isNoTransaction outside "0" and "1" opens nothing. Both flags are
                        // dereferenced, so the row must have a note with non-null flags.
                        if (issueAdapter.getData().get(position).getAppUserNote().getIsNoTransaction().equals("0")){
                            //无交易
                            if (issueAdapter.getData().get(position).getAppUserNote().getNoteType().equals("1")) {
                                startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class)
                                                .putExtra("noteId", issueAdapter.getData().get(position).getAppUserNote().getNoteId())
                                        , 888);
                            }else {
                                startActivityForResult(new Intent(getContext(), FollowVideoPageActivity.class)
                                                .putExtra("noteId", issueAdapter.getData().get(position).getAppUserNote().getNoteId())
                                        , 888);
                            }
                        }else if (issueAdapter.getData().get(position).getAppUserNote().getIsNoTransaction().equals("1")){
                            //有记录

                            if (issueAdapter.getData().get(position).getAppUserNote().getNoteType().equals("1")) {
                                startActivityForResult(new Intent(getContext(), TradeNotesPicActivity.class)
                                                .putExtra("noteId", issueAdapter.getData().get(position).getAppUserNote().getNoteId())
                                        , 888);
                            }else {
                                startActivityForResult(new Intent(getContext(), TradeNotesVideoActivity.class)
                                                .putExtra("noteId", issueAdapter.getData().get(position).getAppUserNote().getNoteId())
                                        , 888);
                            }
                        }
                        break;
                }
            }
        });
        // Both finish calls run at once, before the response arrives, so the spinner stops right
        // away and the list changes later in the callback.
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum+=1;//页数加一
                smartLay.finishLoadMore();
                // pageNum is already advanced, so this asks for the next page and its rows are
                // appended.
                sendCommentList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the response counts as page 1 and replaces the list.
                pageNum=1;
                smartLay.finishRefresh();
                sendCommentList();
            }
        });

        sendCommentList();
    }

    /**
     * Opens a confirm dialog for the comment in row position; confirming closes it and calls
     * deleteComment.
     */
    public void ShowDialog( int position) {
        Dialog warninDialog = new Dialog(getContext(), R.style.dialog2);
        warninDialog.setContentView(R.layout.baben_show_dialog);
        warninDialog.setCancelable(true);
        // Back dismisses the dialog, but a tap outside it does not.
        warninDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = warninDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width, truncated: a width of 1080 gives 864.
        lp.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        dialogWindow.setAttributes(lp);

        TextView title = warninDialog.findViewById(R.id.title_tv);
        title.setText("是否确定删除此条评论?");

        TextView yesTv = warninDialog.findViewById(R.id.yesTv);
        yesTv.setText("确定");
        TextView noTv = warninDialog.findViewById(R.id.noTv);
        noTv.setText("取消");
        // The row must have a comment model here, or opening the dialog fails.
        String commentId = issueAdapter.getData().get(position).getAppUserCommentModel().getCommentId();

        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
                // The comment id was read when the dialog opened, so rows removed meanwhile do not
                // shift it.
                deleteComment(commentId, position);
            }
        });

        // Cancel only closes the dialog and sends nothing.
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
    }
    /**
     * Sends the delete request. On code 200 it toasts the server message and removes the first row
     * whose comment id equals commentId, so position is not used for the removal. Any other code
     * leaves the list unchanged.
     */
    public void deleteComment(String commentId, int position) {
        HttpUtil.deleteComment(getActivity(), commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 200) {
                    ToastUtils.show(msg);
                    // The row is dropped only on code 200, by matching its comment id.
                    for (int i = 0; i < issueAdapter.getData().size(); i++) {
                        // Rows without a comment model are skipped rather than compared.
                        if (issueAdapter.getData().get(i).getAppUserCommentModel() != null
                                && TextUtils.equals(commentId, issueAdapter.getData().get(i).getAppUserCommentModel().getCommentId())) {
                            issueAdapter.getData().remove(i);
                            break;
                        }
                    }
                    // Redraws the whole list, even when no row matched.
                    issueAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Requests page pageNum with 10 rows per page, and applies the reply only if that page is
     * still current.
     */
    public void sendCommentList() {
        // Snapshot of the page at send time, so later changes to pageNum do not alter how this
        // reply is treated.
        final int requestedPage = pageNum;
        HttpUtil.sendCommentList(getActivity(),requestedPage+"", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // A reply for a page beyond the current pageNum is dropped. For example, page 3 is
                // requested, then a refresh sets pageNum to 1; the late page-3 reply has 3 > 1 and
                // is ignored, while a late reply for page 1 is still applied.
                if (code == 200 && requestedPage <= pageNum) {
                    Gson gson = new Gson();
                    ReplyTestBean replyBean = gson.fromJson(data, ReplyTestBean.class);

                    // A short page means there is no more data. 7 rows turns load-more off, and
                    // exactly 10 keeps it on, so a total that is a multiple of 10 costs one extra
                    // empty request.
                    if (replyBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the list and toggles the empty-state image; later pages only
                    // append.
                    if (requestedPage == 1) {
                        if (issueAdapter != null)
                            issueAdapter.setNewData(replyBean.getRows());
                        if (replyBean.getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            issueRecyview.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            issueRecyview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (issueAdapter != null)
                            issueAdapter.addData(replyBean.getRows());
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_issue;
    }
}
