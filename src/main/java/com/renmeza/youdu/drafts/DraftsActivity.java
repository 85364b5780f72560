/*
 * Shows the user's draft notes in a paged list and opens the matching publish screen when a draft
 * is tapped. Pages of ten come from HttpUtil.selectAppUserNoteListissueStatus, and pageNum, shared
 * by refresh, load-more, onResume and the response handler, tracks the newest page asked for. The
 * first page replaces the rows and toggles the empty-state image, while later pages are appended.
 * Deleting goes through a confirm dialog, then HttpUtil.toVoidNote, and on success the row is
 * dropped locally without reloading.
 */
package com.renmeza.youdu.drafts;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishDynamicActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishDynamicVideoActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishNotesActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishNotesImgWenActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PulishNotesVideoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿页
 */

public class DraftsActivity extends BaseActivity {

    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.deleteallTv)
    TextView deleteallTv;
    @BindView(R.id.okLay)
    LinearLayout okLay;
    @BindView(R.id.draftRecyView)
    RecyclerView draftRecyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    DraftsAdapter draftsAdapter;
    List<FollowBean.RowsBean> datas;
    List<Integer> selectDats;
    /**
     * One-based number of the newest page requested; replies for other pages are judged against
     * it.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drafts;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come first, because the lines below use draftRecyView and smartLay.
        ButterKnife.bind(this);
        selectDats = new ArrayList<>();
        datas = new ArrayList<>();
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        draftRecyView.setLayoutManager(gridLayoutManager);
        draftsAdapter = new DraftsAdapter(R.layout.drafts_item, datas);
        draftRecyView.setAdapter(draftsAdapter);
        // Routes by type, then noteType. Type 1 with noteType 1, 2 or 0 opens the image-text,
        // video or plain note editor (request codes 1, 2, 3). Type 2 with noteType 1 or 2 opens
        // the dynamic editors (codes 3, 4). Any other pair does nothing. Each editor gets the row
        // as Gson JSON under "key", plus "value" set to "1".
        draftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (draftsAdapter.getData().get(position).getType().equals("1")) {  //笔记
                    if (draftsAdapter.getData().get(position).getNoteType().equals("1")) { // 图文
                        Intent intent = new Intent(DraftsActivity.this, PublishNotesImgWenActivity.class);
                        intent.putExtra("key", new Gson().toJson(draftsAdapter.getData().get(position)));
                        intent.putExtra("value", "1");
                        startActivityForResult(intent, 1);
                    } else if (draftsAdapter.getData().get(position).getNoteType().equals("2")) {// 视频
                        Intent intent = new Intent(DraftsActivity.this, PulishNotesVideoActivity.class);
                        intent.putExtra("key", new Gson().toJson(draftsAdapter.getData().get(position)));
                        intent.putExtra("value", "1");
                        startActivityForResult(intent, 2);
                    }else if (draftsAdapter.getData().get(position).getNoteType().equals("0")) {
                        Intent intent = new Intent(DraftsActivity.this, PublishNotesActivity.class);
                        intent.putExtra("key", new Gson().toJson(draftsAdapter.getData().get(position)));
                        intent.putExtra("value", "1");
                        // Only the plain note editor also gets sendActivity set to false.
                        intent.putExtra("sendActivity", "false");
                        startActivityForResult(intent, 3);
                    }
                } else if (draftsAdapter.getData().get(position).getType().equals("2")) {
                    if (draftsAdapter.getData().get(position).getNoteType().equals("1")) { // 图文
                        Intent intent = new Intent(DraftsActivity.this, PublishDynamicActivity.class);
                        intent.putExtra("key", new Gson().toJson(draftsAdapter.getData().get(position)));
                        intent.putExtra("value", "1");
                        startActivityForResult(intent, 3);
                    } else if (draftsAdapter.getData().get(position).getNoteType().equals("2")) {// 视频
                        Intent intent = new Intent(DraftsActivity.this, PublishDynamicVideoActivity.class);
                        intent.putExtra("key", new Gson().toJson(draftsAdapter.getData().get(position)));
                        intent.putExtra("value", "1");
                        startActivityForResult(intent, 4);
                    }
                }
            }
        });
        draftsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.deleteImg) {
                    // Deletion later removes the row matching noteId.
                    ShowDialog(draftsAdapter.getData().get(position).getNoteId() + "", position);
                }
            }
        });

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the response handler can tell
                // whether its page is still the newest.
                pageNum = pageNum + 1;
                // The spinner is stopped at once, not when the response arrives.
                smartLay.finishLoadMore();
                getNoteList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so any pending load-more reply is later dropped in
                // getNoteList because its page is above 1.
                pageNum = 1;
                smartLay.finishRefresh();
                getNoteList();
            }
        });
    }

    /**
     * Touching outside does not close this dialog, so only the two buttons end it. OK sends the
     * delete and closes the dialog straight away, without waiting for the reply.
     */
    public void ShowDialog(String noteId,int poition) {
        AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("是否确定删除该笔记?");
        alertDialog.setOK("确定");
        alertDialog.setCancle("取消");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                toVoidNote(noteId,poition);
                alertDialog.dismiss();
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

    private void getNoteList() {
        // The page is captured so the async reply can be compared with pageNum when it arrives.
        final int requestPage = pageNum;
        HttpUtil.selectAppUserNoteListissueStatus(this, AppConfig.Aurhorization , requestPage + "", "10", "2", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // Drops replies for a page newer than the current one, for example a page 3
                // load-more that lands after a refresh reset pageNum to 1.
                if (requestPage > pageNum) {
                    return;
                }
                // Any code other than 200 leaves the list as it was.
                if (code == 200) {
                    FollowBean followBean = new Gson().fromJson(info, FollowBean.class);
                    // Fewer than the ten rows asked for marks the last page and turns load-more
                    // off. A full page keeps it on, even if no more rows exist.
                    if (followBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the rows and chooses between the empty image and the list;
                    // later pages only append.
                    if (requestPage == 1) {
                        if (followBean.getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            draftRecyView.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            draftRecyView.setVisibility(View.VISIBLE);
                        }
                        if (draftsAdapter != null) {
                            draftsAdapter.setNewData(followBean.getRows());
                        }
                    } else {
                        if (draftsAdapter != null) {
                            draftsAdapter.addData(followBean.getRows());
                        }
                    }
                } else if (requestPage > 1 && requestPage == pageNum) {
                    // A failed load-more of the newest page steps pageNum back. With pageNum 3, a
                    // failure sets it to 2, so the next load-more asks for page 3 again.
                    pageNum = requestPage - 1;
                }
            }

        });

    }

    private void toVoidNote(String noteId,int poition) {
        // Matching by noteId rather than by position keeps the right row even if the list was
        // reloaded while the dialog or request was pending.
        HttpUtil.toVoidNote(this, AppConfig.Aurhorization, noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code==200){
                    // Removes the row whose noteId matches the deleted note.
                    for (int i = 0; i < draftsAdapter.getData().size(); i++) {
                        if (noteId.equals(draftsAdapter.getData().get(i).getNoteId() + "")) {
                            draftsAdapter.getData().remove(i);
                            draftsAdapter.notifyDataSetChanged();
                            // Stops at the first match, so each call removes at most one row.
                            break;
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, including the first start and coming
        // back from an editor; main itself never fetches.
        pageNum = 1;
        getNoteList();
    }

    @OnClick({R.id.backLay, R.id.deleteallTv, R.id.okLay})
    public void onClick(View view) {
        // Back closes the screen; the delete-all button only logs the size of selectDats.
        switch (view.getId()) {
            case R.id.backLay:  // 返回
                finish();
                break;
            case R.id.deleteallTv:  // 删除
                Log.e("草稿箱", "size====》" + selectDats.size());
                break;
        }
    }
}
