/*
 * Shows the seller's sold orders in a paged list with pull-to-refresh, and lets them act on each
 * row: open the other user's profile, start a chat, handle a refund request, view a rating or
 * delete the order. Each network result from HttpUtil either rewrites the adapter's data list or
 * patches the visible row's views in place. All row actions read the order from
 * mySellAdapter.getData() by the clicked position, so that list and the on-screen rows must stay
 * in step. pageNum is the state shared between refresh, load-more and the page callback. That
 * callback ignores replies from pages that a refresh has made stale. Lifecycle overrides wrap each
 * super call with NBS instrumentation markers.
 */
package com.renmeza.youdu.publish;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.DecimalDigitsInputFilter;
import com.renmeza.youdu.ImPage.ImAllActivity;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.renmeza.youdu.RatingBar;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.Event;
import com.renmeza.youdu.commom.EventType;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter.MySellAdapter;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.MySellBean;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的卖出
 */
public class MySellListActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.cytl_tv)
    TextView cytl_tv;
    @BindView(R.id.cityRecyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * 1-based index of the most recently requested page. onRefresh resets it to 1 and onLoadMore
     * increments it before fetching. A failed later page decrements it again, so the next
     * load-more asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Owns the row list. Every click handler and network callback indexes into getData() by row
     * position.
     */
    MySellAdapter mySellAdapter;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_list;
    }

    @Override
    protected void main() {
        super.main();
        // Binding has to happen before any @BindView field is used. Otherwise titletv and the
        // other bound views are still null on the next lines.
        ButterKnife.bind(this);
        titletv.setText("卖出");
        cytl_tv.setVisibility(View.GONE);
        // Sets up the list and its listeners, then fires the first page request.
        initValue();

    }

    public void initValue() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(manager);
        mySellAdapter = new MySellAdapter(this);
        recyView.setAdapter(mySellAdapter);
        // A single listener serves every clickable child of a row and dispatches on the clicked
        // view's id. position is the adapter position at click time.
        mySellAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mineImg:
                    case R.id.name_tv:
                        // With no stored authorization token, the user is sent to the login screen
                        // instead of the profile.
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(MySellListActivity.this, CodeLoginActivity.class));
                        } else {
                            // Opens the profile of the row's app user, passing its user id, with
                            // request code 888.
                            startActivityForResult(new Intent(MySellListActivity.this, PeopleMainPageOtherActivity.class)
                                    .putExtra("user_id", mySellAdapter.getData().get(position).getAppUser().getUserId()), 888);
                        }
                        break;
                    case R.id.one_state_tv:
                        // Opens the chat screen targeted at the row user's user name under the app
                        // key, with that user's nickname as the title.
                        Intent intent = new Intent();
                        String userName = mySellAdapter.getData().get(position).getAppUser().getUserName();
                        intent.putExtra("targetId", userName);
                        intent.putExtra("targetAppKey", MyAppliaction.JG_key);
                        intent.putExtra("conv_title", mySellAdapter.getData().get(position).getAppUser().getNickName());
                        intent.setClass(MySellListActivity.this, ImAllActivity.class);
                        startActivity(intent);
                        // startActivity only queues the launch. So when no single conversation
                        // exists yet, it is created and announced through a createConversation
                        // event before the chat screen runs.
                        if (JMessageClient.getSingleConversation(userName, MyAppliaction.JG_key) == null) {
                            Conversation conversation = Conversation.createSingleConversation(userName, MyAppliaction.JG_key);
                            EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation)
                                    .setConversation(conversation).build());
                        }
                        break;
                    case R.id.two_state_tv:
                        // The second button acts by order status. Status "1" does nothing. Status
                        // "2" opens the refund dialog only while refundStatus is "1". Status "3"
                        // shows the read-only rating dialog.
                        if (mySellAdapter.getData().get(position).getStatus().equals("1")) {
                            // no action for status "1"
                        } else if (mySellAdapter.getData().get(position).getStatus().equals("2")) {
                            if (mySellAdapter.getData().get(position).getRefundStatus().equals("1")) {//买家申请退款
                                refundDialog(mySellAdapter.getData().get(position).getOrderNumber(), mySellAdapter.getData().get(position).getPayWay(),
                                        mySellAdapter.getData().get(position).getOrderId(), mySellAdapter.getData().get(position).getRefundReason(), position);
                            }
                        } else if (mySellAdapter.getData().get(position).getStatus().equals("3")) {
                            lookScoreDialog(mySellAdapter.getData().get(position).getAppUser().getAvatar(),
                                    mySellAdapter.getData().get(position).getAppUser().getNickName(), mySellAdapter.getData().get(position).getDealUserEvaluate().getScoreNumber());
                        }
                        break;
                    case R.id.three_state_tv:
                        // Deletion always goes through a confirmation dialog first.
                        delListDialog(mySellAdapter.getData().get(position).getOrderId(), position);
                        break;
                }
            }
        });
        // Both callbacks stop the spinner immediately instead of waiting for the response. The
        // request's own guard then decides whether the reply is applied.
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before the request, so selectDealSellerUserOrderLists captures the
                // new page number. For example, after page 1 it requests page 2.
                pageNum++;
                smartLay.finishLoadMore();
                selectDealSellerUserOrderLists();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                smartLay.finishRefresh();
                selectDealSellerUserOrderLists();
            }
        });
        // First load. pageNum is still 1 here, so the reply replaces the list.
        selectDealSellerUserOrderLists();
    }

    /**
     * Asks for confirmation before deleting. OK dismisses and calls removeOrderIds with the same
     * id and position. Cancel only dismisses. Touching outside does not close the dialog.
     */
    public void delListDialog(String orderId, int position) {
        AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("是否在订单列表中删除订单?");
        alertDialog.setOK("确定");
        alertDialog.setCancle("取消");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
                removeOrderIds(orderId, position);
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

    private void removeOrderIds(String orderIds, int postion) {
        // On code 200, removes the row at the position captured when the dialog opened and redraws
        // the whole list. Any other code leaves the list untouched with no message.
        HttpUtil.removeOrderIds(this, orderIds, "2", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    mySellAdapter.getData().remove(postion);
                    mySellAdapter.notifyDataSetChanged();
                    // Removing the last row swaps the list for the empty-state image, matching
                    // what a page-1 load with no rows shows.
                    if (mySellAdapter.getData().size() <= 0) {
                        zwsj_iv.setVisibility(View.VISIBLE);
                        recyView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Builds a centered dialog at 80% of screen width for entering a new price, with the original
     * price shown in yesTv. Tapping noTv with a non-empty trimmed value dismisses the dialog and
     * sends that value through the three-argument updateDealUserOrder. An empty value shows a
     * toast and keeps the dialog open.
     */
    public void reviseMoneryDialog(String price, int position, String orderId) {
        Dialog warninDialog = new Dialog(this, R.style.dialog2);
        warninDialog.setContentView(R.layout.revise_monery_dialog);
        warninDialog.setCancelable(true);
        Window dialogWindow = warninDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // The cast truncates. A 1080 px screen gives 864, and 1079 px gives 863.2, which becomes
        // 863.
        p.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        EditText moneryEt = warninDialog.findViewById(R.id.moneryEt);
        // DecimalDigitsInputFilter governs what can be typed as the price.
        moneryEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        TextView yesTv = warninDialog.findViewById(R.id.yesTv);
        yesTv.setText("原价: ¥" + price);
        TextView noTv = warninDialog.findViewById(R.id.noTv);
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (TextUtils.isEmpty(moneryEt.getText().toString().trim())) {
                    ToastUtils.show("请输入修改后的价格");
                } else {
                    warninDialog.dismiss();
                    updateDealUserOrder(orderId, moneryEt.getText().toString().trim(), position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        warninDialog.show();
    }

    private void updateDealUserOrder(String orderId, String payPrice, int position) {
        // On code 200, writes the new price straight into the row's monery_tv text. The adapter's
        // data item is not changed by this callback.
        HttpUtil.updateDealUserOrder(this, orderId, payPrice, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    TextView textView = ((BaseViewHolder) recyView.findViewHolderForAdapterPosition(position)).getView(R.id.monery_tv);
                    textView.setText(payPrice);
                }
            }
        });
    }

    /**
     * Shows the counterpart's avatar, nickname and star score in a centered dialog at 80% width.
     */
    public void lookScoreDialog(String headImg, String nickname, String score) {
        Dialog warninDialog = new Dialog(this, R.style.dialog2);
        warninDialog.setContentView(R.layout.look_score_dialog);
        warninDialog.setCancelable(true);
        Window dialogWindow = warninDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        RatingBar star = warninDialog.findViewById(R.id.star);
        star.setClickable(false);
        // The score is parsed only when non-empty. For example, "4" sets 4 stars, while an empty
        // string leaves the bar at its default. A non-numeric string makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(score)) {
            star.setStar(Integer.valueOf(score));
        }
        ImgLoader.displayHeard(this, headImg, (RoundedImageView) warninDialog.findViewById(R.id.mineImg));
        ((TextView) warninDialog.findViewById(R.id.name_tv)).setText(nickname);
        warninDialog.show();
    }

    /**
     * Shows the buyer's refund reason with two choices. noTv hands over to noRefundDialog, passing
     * every argument unchanged, so that dialog can return here. yesTv dismisses the dialog and
     * starts the refund.
     */
    public void refundDialog(String ordernumber, String payWay, String orderId, String refundReason, int position) {
        Dialog warninDialog = new Dialog(this, R.style.dialog2);
        warninDialog.setContentView(R.layout.cancle_order);
        warninDialog.setCancelable(true);
        Window dialogWindow = warninDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        ((TextView) warninDialog.findViewById(R.id.title_tv)).setText("买家申请退款");
        ((TextView) warninDialog.findViewById(R.id.content_tv)).setText(refundReason);
        warninDialog.findViewById(R.id.rl).setVisibility(View.VISIBLE);
        ((TextView) warninDialog.findViewById(R.id.noTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                warninDialog.dismiss();
                noRefundDialog(ordernumber, payWay, orderId, refundReason, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((TextView) warninDialog.findViewById(R.id.yesTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                warninDialog.dismiss();
                // The refund endpoint is chosen by payWay: "1" calls weChatRefunds and "2" calls
                // aliRefund. Any other value closes the dialog without a request.
                if (payWay.equals("1")) {
                    weChatRefunds(position, ordernumber);
                } else if (payWay.equals("2")) {
                    aliRefund(position, ordernumber);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        warninDialog.show();
    }


    /**
     * Sends the order update with a fixed "2", the given status and, as payPrice, the text typed
     * in noRefundDialog. On code 200 the row changes to the "待核销" label with only the
     * contact-buyer button shown. refundStatus becomes "0", so the second button no longer reopens
     * the refund dialog.
     */
    private void updateDealUserOrder(String payWay, String orderId, String status, String payPrice, int position) {
        HttpUtil.updateDealUserOrder(this, "", "2", orderId, payPrice, status, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) recyView.findViewHolderForAdapterPosition(position);
                    // findViewHolderForAdapterPosition returns null when the row is not laid out.
                    // In that case only the data changes, and notifyItemChanged lets the adapter
                    // rebind the row when it becomes visible.
                    if (baseViewHolder == null) {
                        mySellAdapter.getData().get(position).setRefundStatus("0");
                        mySellAdapter.notifyItemChanged(position);
                        return;
                    }
                    TextView iamgelable = baseViewHolder.getView(R.id.lable_tv);
                    TextView one_state_tv = baseViewHolder.getView(R.id.one_state_tv);
                    TextView two_state_tv = baseViewHolder.getView(R.id.two_state_tv);
                    TextView three_state_tv = baseViewHolder.getView(R.id.three_state_tv);
                    iamgelable.setBackgroundResource(R.drawable.sell_state);
                    iamgelable.setTextColor(getResources().getColor(R.color.blue1));
                    iamgelable.setText("待核销");
                    one_state_tv.setVisibility(View.VISIBLE);
                    one_state_tv.setText("联系买家");
                    two_state_tv.setVisibility(View.GONE);
                    three_state_tv.setVisibility(View.GONE);
                    // Keeps the data item consistent with the views patched above, so a later
                    // rebind shows the same state.
                    mySellAdapter.getData().get(position).setRefundStatus("0");
                }
            }
        });
    }

    /**
     * @param position
     * @param orderNumber 订单编号
     */
    private void aliRefund(int position, String orderNumber) {
        // Requests the refund by order number. On code 200 it toasts success and marks the row
        // refunded: label "已退款", contact and delete buttons shown, refundStatus "2". On other
        // codes it toasts the server message. onError only defers to the base callback.
        HttpUtil.aliRefund(this, orderNumber, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    ToastUtils.show("退款成功!");
                    // Off-screen rows have no holder. The fallback updates the data item and asks
                    // the adapter to rebind it.
                    BaseViewHolder baseViewHolder = (BaseViewHolder) recyView.findViewHolderForAdapterPosition(position);
                    if (baseViewHolder == null) {
                        mySellAdapter.getData().get(position).setRefundStatus("2");
                        mySellAdapter.notifyItemChanged(position);
                        return;
                    }
                    TextView iamgelable = baseViewHolder.getView(R.id.lable_tv);
                    TextView one_state_tv = baseViewHolder.getView(R.id.one_state_tv);
                    TextView two_state_tv = baseViewHolder.getView(R.id.two_state_tv);
                    TextView three_state_tv = baseViewHolder.getView(R.id.three_state_tv);
                    iamgelable.setBackgroundResource(R.drawable.sell_state);
                    iamgelable.setTextColor(getResources().getColor(R.color.blue1));
                    iamgelable.setText("已退款");
                    one_state_tv.setVisibility(View.VISIBLE);
                    one_state_tv.setText("联系买家");
                    two_state_tv.setVisibility(View.GONE);
                    three_state_tv.setVisibility(View.VISIBLE);
                    three_state_tv.setText("删除订单");
                    mySellAdapter.getData().get(position).setRefundStatus("2");
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void weChatRefunds(int position, String orderNumber) {
        // Same flow and row updates as aliRefund, against a different endpoint. Changes to the
        // refunded-row appearance need making in both.
        HttpUtil.weChatRefunds(this, orderNumber, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    ToastUtils.show("退款成功!");
                    BaseViewHolder baseViewHolder = (BaseViewHolder) recyView.findViewHolderForAdapterPosition(position);
                    if (baseViewHolder == null) {
                        mySellAdapter.getData().get(position).setRefundStatus("2");
                        mySellAdapter.notifyItemChanged(position);
                        return;
                    }
                    TextView iamgelable = baseViewHolder.getView(R.id.lable_tv);
                    TextView one_state_tv = baseViewHolder.getView(R.id.one_state_tv);
                    TextView two_state_tv = baseViewHolder.getView(R.id.two_state_tv);
                    TextView three_state_tv = baseViewHolder.getView(R.id.three_state_tv);
                    iamgelable.setBackgroundResource(R.drawable.sell_state);
                    iamgelable.setTextColor(getResources().getColor(R.color.blue1));
                    iamgelable.setText("已退款");
                    one_state_tv.setVisibility(View.VISIBLE);
                    one_state_tv.setText("联系买家");
                    two_state_tv.setVisibility(View.GONE);
                    three_state_tv.setVisibility(View.VISIBLE);
                    three_state_tv.setText("删除订单");
                    mySellAdapter.getData().get(position).setRefundStatus("2");
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Collects a rejection reason. yesTv requires a non-empty trimmed reason and then sends it
     * with status "3" through the five-argument updateDealUserOrder. noTv goes back to
     * refundDialog with the same arguments.
     */
    public void noRefundDialog(String ordernumber, String payWay, String orderId, String refundReason, int position) {
        Dialog warninDialog = new Dialog(this, R.style.dialog2);
        warninDialog.setContentView(R.layout.no_refund);
        warninDialog.setCancelable(true);
        Window dialogWindow = warninDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        EditText moneryEt = warninDialog.findViewById(R.id.moneryEt);
        ((TextView) warninDialog.findViewById(R.id.yesTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // An empty reason only shows a toast, and the dialog stays open for another try.
                if (TextUtils.isEmpty(moneryEt.getText().toString().trim())) {
                    ToastUtils.show("请输入拒绝退款原因");
                } else {
                    warninDialog.dismiss();
                    updateDealUserOrder(payWay, orderId, "3", moneryEt.getText().toString().trim(), position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((TextView) warninDialog.findViewById(R.id.noTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                warninDialog.dismiss();
                refundDialog(ordernumber, payWay, orderId, refundReason, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        warninDialog.show();
    }

    /**
     * 获取我卖的商品
     */
    private void selectDealSellerUserOrderLists() {
        // Captures the page this request is for, because pageNum may change before the reply
        // arrives.
        final int requestPage = pageNum;
        // The page size of "10" must match the size check below that decides whether more pages
        // exist.
        HttpUtil.selectDealSellerUserOrderLists(this, "" + requestPage, "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // Drops replies that a refresh has made stale. For example, load-more sends page
                // 3, then a pull-to-refresh sets pageNum to 1. When page 3's reply arrives, 3 > 1,
                // so it is ignored instead of being appended to the fresh list.
                if (requestPage > pageNum) {
                    return;
                }
                if (code == 200) {
                    Gson gson = new Gson();
                    MySellBean mySellBean = (MySellBean) NBSGsonInstrumentation.fromJson(gson, info, MySellBean.class);
                    // A short page marks the end. With 23 orders, pages return 10, 10 and 3 rows,
                    // and the third disables load-more. With exactly 20 orders, load-more stays
                    // enabled until an empty third page turns it off.
                    if (mySellBean.getData().getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the list and toggles the empty-state image. Later pages are
                    // appended.
                    if (requestPage == 1) {
                        if (mySellBean.getData().getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            recyView.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            recyView.setVisibility(View.VISIBLE);
                        }
                        if (mySellAdapter != null) {
                            mySellAdapter.setNewData(mySellBean.getData().getRows());
                        }
                    } else {
                        if (mySellAdapter != null) {
                            mySellAdapter.addData(mySellBean.getData().getRows());
                        }
                    }
                } else if (requestPage == pageNum && requestPage > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network errors get the same rollback as non-200 codes, so paging never skips a
                // page.
                if (requestPage == pageNum && requestPage > 1) {
                    pageNum--;
                }
            }
        });
    }

    @OnClick({R.id.backLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only backLay is routed here, and it closes the screen.
        if (view.getId() == R.id.backLay) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base activity's setup, including main(),
        // falls inside the traced creation.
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
        // The start notification comes before super.onStart and the end marker after it. The other
        // lifecycle overrides follow the same begin/super/end order.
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
