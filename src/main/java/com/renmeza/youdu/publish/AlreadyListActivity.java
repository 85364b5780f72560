/*
 * Shows the user's purchased orders as a paged, pull-to-refresh list and lets each row act on its
 * order. Pages of ten rows are fetched over HTTP and parsed with Gson into MySellBean rows held by
 * the adapter; refresh replaces the data and load-more appends it. Row buttons open chat, payment,
 * order-detail or profile screens, or raise confirm dialogs whose HTTP calls then patch the row's
 * views and bean in place. The row whose second button was last tapped is kept in position_pay, so
 * "pay" and "del" broadcasts received while the activity lives update that same row.
 */
package com.renmeza.youdu.publish;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.renmeza.youdu.AppConfig;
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
import com.renmeza.youdu.main.PlayActivity;
import com.renmeza.youdu.main.PurchaseOrdersInformationActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter.AlreadyAdapter;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.MySellBean;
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

public class AlreadyListActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.cityRecyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    AlreadyAdapter alreadyAdapter;
    /**
     * 1-based page index for the next request. Refresh resets it to 1 and load-more increments it
     * before the request. A failed request above page 1 rolls it back.
     */
    private int pageNum = 1;

    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.cytl_tv)
    TextView cytl_tv;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;

    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Adapter position of the row whose second button was last tapped. The broadcast receiver
     * reads it to find which row to restyle, so it must be set before a "pay" or "del" broadcast
     * arrives.
     */
    private int position_pay=0;

    @Override
    protected int getLayoutId() {
        // Layout resource id returned to BaseActivity; it must contain every view bound by the
        // @BindView fields, or ButterKnife binding fails.
        return R.layout.activity_talk_list;
    }

    @Override
    protected void main() {
        // Runs the base setup first, then binds views, styles the header, builds the list and
        // registers the receiver, in that order.
        super.main();
        // Binding must come before any use of the annotated fields; until then titletv, recyView
        // and the others are null.
        ButterKnife.bind(this);

        titletv.setText("已购");
        // The cytl_tv header text is hidden for this list, leaving only the purchased-orders
        // title.
        cytl_tv.setVisibility(View.GONE);
        initValue();

        // Registered for the "pay" and "del" actions, each of which restyles the row at
        // position_pay. It is unregistered in onDestroy.
        myBroadcastReceiver=new MyBroadcastReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("pay");
        intentFilter.addAction("del");
        // Not exported, so only broadcasts sent from inside this app reach the receiver (the flag
        // exists from Android 8; the androidx.core that links here predates ContextCompat's form).
        if (Build.VERSION.SDK_INT >= 26) registerReceiver(myBroadcastReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(myBroadcastReceiver,intentFilter);
    }
    /**
     * Wires the list, its child-click handling and the refresh and load-more listeners, then loads
     * page 1. It is called once from main() after binding.
     */
    public void initValue(){
        // 设置线性管理器
        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyView.setLayoutManager(manager);
        //适配器
        alreadyAdapter = new AlreadyAdapter(this);
        recyView.setAdapter(alreadyAdapter);
        //监听事件
        alreadyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.mineImg:
                    case R.id.name_tv:
                        // An empty authorization token sends the user to the login screen instead.
                        // Otherwise the seller's user id goes to the profile screen with request
                        // code 888.
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(AlreadyListActivity.this, CodeLoginActivity.class));
                        } else {
                            startActivityForResult(new Intent(AlreadyListActivity.this, PeopleMainPageOtherActivity.class)
                                    .putExtra("user_id",((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getAppUser().getUserId()),888);
                        }
                        break;
                    case R.id.one_state_tv:
                        // The chat screen gets a preview image. For note type "1" it is the first
                        // entry of the comma-separated goods image list, e.g. "a.jpg,b.jpg" gives
                        // "a.jpg". For note type "2" it is the video cover; otherwise it stays
                        // empty.
                        String imgs = "";
                        if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getNoteType().equals("1")) {
                            if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods()!=null&&
                                    ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods().getGoodsImg()!=null) {
                                String[] imgsArrylist = ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods().getGoodsImg().split(",");
                                if (imgsArrylist.length > 0) {
                                    imgs = imgsArrylist[0];
                                }
                            }
                        } else if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getNoteType().equals("2")) {
                            if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods()!=null) {
                                imgs = ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods().getVideoImg();
                            }
                        }
                        // Extras carry the chat target, the app key and the order details to the
                        // chat screen; type is fixed to "1" here.
                        Intent intent = new Intent();
                        // The seller's user name serves as the chat target id, both in the intent
                        // and in the conversation lookup below.
                        String targetId = ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getAppUser().getUserName();
                        intent.putExtra("targetId",targetId );
                        intent.putExtra("type", "1");
                        intent.putExtra("img", imgs);
                        // noteid and title are added only when the order has goods data; the other
                        // extras are always set.
                        if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods()!=null)
                            intent.putExtra("noteid", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods().getNoteId());
                        intent.putExtra("ordernumber", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getOrderNumber());
                        intent.putExtra("notetype", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getNoteType());
                        intent.putExtra("price", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getPayPrice());
                        if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods()!=null)
                            intent.putExtra("title", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods().getTitle());
                        intent.putExtra("targetAppKey", MyAppliaction.JG_key);
                        intent.putExtra("conv_title", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getAppUser().getNickName());
                        intent.setClass(AlreadyListActivity.this, ImAllActivity.class);
                        startActivity(intent);


                        // If no single conversation with the seller exists yet, one is created and
                        // posted on EventBus as createConversation for subscribers to pick up. An
                        // existing conversation posts nothing.
                        Conversation conversation = JMessageClient.getSingleConversation(targetId, MyAppliaction.JG_key);
                        if (conversation == null) {
                            Conversation conv = Conversation.createSingleConversation(
                                    targetId, MyAppliaction.JG_key);
                            EventBus.getDefault().post(new Event.Builder()
                                    .setType(EventType.createConversation)
                                    .setConversation(conv)
                                    .build());
                        }
                        break;
                    case R.id.two_state_tv:
                        // Remembered before branching, so a later "pay" or "del" broadcast
                        // restyles this row.
                        position_pay=position;
                        // Status picks the action. "1" opens the payment screen with title, amount
                        // and order number. "2" opens the order information screen with pay way
                        // and order number, and "3" shows the score dialog. Any other status does
                        // nothing; both screens use request code 1.
                        if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getStatus().equals("1")) {
                            //点击了去付款
                            startActivityForResult(new Intent(AlreadyListActivity.this, PlayActivity.class)
                                            .putExtra("title", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealOrderGoods().getTitle())
                                            .putExtra("monery", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getPayPrice())
                                            .putExtra("orderNumber", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getOrderNumber()),1);
                        } else if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getStatus().equals("2")) {
                            //点击了点击核销码
                            startActivityForResult(new Intent(AlreadyListActivity.this, PurchaseOrdersInformationActivity.class)
                                            .putExtra("payWay", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getPayWay())
                                            .putExtra("orderNumber", ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getOrderNumber())
                                    ,1);
                        } else if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getStatus().equals("3")) {
                            //点击到了查看评分

                            String scoreNumber="";
                            // A missing score becomes an empty string, which lookScoreDialog
                            // treats as no stored stars.
                            if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealUserEvaluate().getScoreNumber()!=null)
                                scoreNumber=((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getDealUserEvaluate().getScoreNumber();
                            lookScoreDialog(scoreNumber,((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getReviewsState(),
                                    ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getAppUser().getAvatar(),
                                    ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getAppUser().getNickName(),
                                    ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getOrderId(),
                                    ((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getSellerUserId(),position);
                        }

                        break;
                    case R.id.three_state_tv:
                        // Status "1" offers cancellation, sending target status "4"; every other
                        // status offers removal from the list.
                        if (((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getStatus().equals("1")) {
                            //取消订单
                            cancleDialog(((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getOrderId(),"4",position);
                        } else {
                            //删除
                            delListDialog(((MySellBean.SellData.RowsBean)alreadyAdapter.getData().get(position)).getOrderId(),position);
                        }

                        break;
                }
            }
        });
        // Both handlers stop the spinner at once rather than when the response arrives, then
        // request the page now held in pageNum.
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; selectDealUserOrderLists rolls it back if this
                // page fails.
                pageNum++;
                smartLay.finishLoadMore();
                selectDealUserOrderLists();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the response replaces the adapter data instead of appending
                // to it.
                pageNum=1;
                smartLay.finishRefresh();
                selectDealUserOrderLists();
            }
        });

        // Initial load, with pageNum still at 1.
        selectDealUserOrderLists();
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // Reports the key press to the instrumentation before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode,event);
    }


    @OnClick({R.id.backLay})
    public void onClick(View view) {
        // Enter and exit calls bracket the handler for click instrumentation; the back area just
        // finishes the activity.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Asks for confirmation before cancelling. Only the OK button sends the request, and touches
     * outside the dialog do not dismiss it.
     */
    public void cancleDialog(String ordeId,String status,int position){
        AlertDialogBase alertDialog=new AlertDialogBase(this);
        alertDialog.setTitle("是否取消此订单?");
        alertDialog.setOK("确定");
        alertDialog.setCancle("取消");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
                cancleupdateDealUserOrder(ordeId,status,"","",position);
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


    ///进行取消操作
    private void cancleupdateDealUserOrder(String ordeId,String status,String monery,String refundReason,int postion) {
        // Sends the status change with an empty refund amount and reason; only code 200 changes
        // the UI.
        HttpUtil.updateDealUserOrder(this, "", status, ordeId,refundReason,monery
                , new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        if (code == 200) {
                            // A row scrolled off screen has no view holder, so only its bean is
                            // updated and notifyItemChanged makes the adapter rebind it. A visible
                            // row is restyled directly to the closed state.
                            BaseViewHolder baseViewHolder=(BaseViewHolder)recyView.findViewHolderForAdapterPosition(postion);
                            if (baseViewHolder == null) {
                                alreadyAdapter.getData().get(postion).setStatus("4");
                                alreadyAdapter.notifyItemChanged(postion);
                                return;
                            }
                            TextView lable_tv=baseViewHolder.getView(R.id.lable_tv);
                            TextView one_state_tv=baseViewHolder.getView(R.id.one_state_tv);
                            TextView two_state_tv=baseViewHolder.getView(R.id.two_state_tv);
                            TextView three_state_tv=baseViewHolder.getView(R.id.three_state_tv);

                            lable_tv.setTextColor(getResources().getColor(R.color.white_btn_text_press));
                            lable_tv.setBackgroundResource(R.drawable.sell_state_bg);
                            lable_tv.setText("交易已关闭");
                            one_state_tv.setVisibility(View.VISIBLE);
                            one_state_tv.setText("联系卖家");
                            two_state_tv.setVisibility(View.GONE);
                            three_state_tv.setVisibility(View.VISIBLE);
                            three_state_tv.setText("删除订单");
                            // The bean is updated as well, so a later rebind of this row shows the
                            // same closed state.
                            alreadyAdapter.getData().get(postion).setStatus("4");
                        }

                    }
                });
    }


    /**
     * Same confirm pattern as cancleDialog, but OK removes the order from the list.
     */
    public void delListDialog(String orderId,int position){
        AlertDialogBase alertDialog=new AlertDialogBase(this);
        alertDialog.setTitle("是否在订单列表中删除订单?");
        alertDialog.setOK("确定");
        alertDialog.setCancle("取消");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
                removeOrderIds(orderId,position);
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

    private void removeOrderIds(String orderId,int postion) {
        // On code 200 the row is dropped locally by position rather than by reloading the page.
        // When the last row goes, the empty-state image replaces the list.
        HttpUtil.removeOrderIds(this,orderId,"1", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code==200){
                    alreadyAdapter.getData().remove(postion);
                    // All rows rebind, and later rows move up one index, e.g. removing index 2 of
                    // 5 leaves 4 rows at indices 0 to 3.
                    alreadyAdapter.notifyDataSetChanged();
                    if (alreadyAdapter.getData().size()<=0){
                        zwsj_iv.setVisibility(View.VISIBLE);
                        recyView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Latest star count picked in the score dialog; reset each time the dialog opens.
     */
    int progress=0;
    /**
     * Shows the seller's avatar, name and a star bar. When reviewsState is "1", the bar is
     * editable and a submit button sends the chosen stars; otherwise it is read-only and shows the
     * stored score.
     */
    public void lookScoreDialog(String score,String reviewsState,String miepicurl,String namestr,String orderId,String userId,int position) {
        progress=0;
        final Dialog warninDialog = new Dialog(AlreadyListActivity.this, R.style.dialog2);
        warninDialog.setContentView(R.layout.look_score_dialog);
        warninDialog.setCancelable(true);
        Window window = warninDialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Dialog width is 80% of the screen, e.g. a 1080 px screen gives 864 px.
        wl.width = (int) (ScreenUtil.getScreenWidth(AlreadyListActivity.this) * 0.8);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        RatingBar star = warninDialog.findViewById(R.id.star);
        if (reviewsState.equals("1")){
            star.setClickable(true);
            star.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    // Fractional ratings are truncated by the int cast, e.g. 3.5 becomes 3.
                    progress=(int)ratingCount;
                }
            });
            TextView submit_tv=warninDialog.findViewById(R.id.submit_tv);
            submit_tv.setVisibility(View.VISIBLE);
            submit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v,this);
                    warninDialog.dismiss();
                    // Submitting without touching the stars sends "0", since progress was reset
                    // when the dialog opened.
                    addUserEvaluate(orderId,userId,progress+"",position);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }else {
            star.setClickable(false);
            // An empty score leaves the bar at its default; a non-empty one is parsed as a whole
            // number of stars.
            if (!TextUtils.isEmpty(score))
                star.setStar(Integer.valueOf(score));
        }

        TextView title_tv=warninDialog.findViewById(R.id.title_tv);
        title_tv.setText("您给他的综合评分为");


        RoundedImageView mineImg=warninDialog.findViewById(R.id.mineImg);
        ImgLoader.displayHeard(this, miepicurl,mineImg);

        TextView name_tv=warninDialog.findViewById(R.id.name_tv);
        name_tv.setText(namestr);
        warninDialog.show();
    }

    private void addUserEvaluate(String orderId, String userId, String progress,int position) {
        // On code 200 a visible row's button changes to the view-score label. The bean gets the
        // new score and reviewsState "2", so reopening the dialog shows it read-only.
        HttpUtil.addUserEvaluate(this, orderId, userId, progress, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code==200){
                    BaseViewHolder baseViewHolder=(BaseViewHolder)recyView.findViewHolderForAdapterPosition(position);
                    TextView two_state_tv=baseViewHolder==null ? null : baseViewHolder.getView(R.id.two_state_tv);
                    if (two_state_tv != null) {
                        two_state_tv.setText("查看评分");
                    }
                    // The bean is updated even when the row is off screen, so the next bind and
                    // the next dialog see the new score.
                    alreadyAdapter.getData().get(position).getDealUserEvaluate().setScoreNumber(progress);
                    alreadyAdapter.getData().get(position).setReviewsState("2");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and creation is marked done right after it
        // returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        // The same begin and end bracket wraps resume here and restart below.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    private void selectDealUserOrderLists() {
        // The page is captured per request, so the callback can tell whether pageNum moved while
        // the request was in flight.
        final int requestPage = pageNum;
        HttpUtil.selectDealUserOrderLists(this, ""+requestPage, "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // A response for a page above the current one is stale, e.g. load-more asked for
                // page 3 and a refresh then reset pageNum to 1, so the page-3 rows are dropped.
                if (requestPage > pageNum) {
                    return;
                }
                if (code==200){
                    Gson gson=new Gson();
                    MySellBean mySellBean=(MySellBean) NBSGsonInstrumentation.fromJson(gson,info,MySellBean.class);
                    // Pages hold ten rows. A shorter page means the end is reached and load-more
                    // is disabled, while a full page of 10 keeps it on.
                    if (mySellBean.getData().getRows().size()<10)
                        smartLay.setEnableLoadMore(false);
                    else
                        smartLay.setEnableLoadMore(true);
                    // Page 1 replaces the data and toggles between the empty-state image and the
                    // list; later pages append.
                    if (pageNum==1){
                        if (mySellBean.getData().getRows().size()<=0){
                            zwsj_iv.setVisibility(View.VISIBLE);
                            recyView.setVisibility(View.GONE);
                        }else {
                            zwsj_iv.setVisibility(View.GONE);
                            recyView.setVisibility(View.VISIBLE);
                        }
                        if (alreadyAdapter!=null){
                            alreadyAdapter.setNewData(mySellBean.getData().getRows());
                        }
                    }else {
                        if (alreadyAdapter!=null){
                            alreadyAdapter.addData(mySellBean.getData().getRows());
                        }
                    }
                } else if (requestPage == pageNum && requestPage > 1) {
                    // A failed page above 1 is undone only if no other request moved pageNum, so
                    // the next load-more asks for it again. For example, if page 2 fails, pageNum
                    // drops back to 1.
                    pageNum--;
                }
            }

            @Override
            public void onError() {
                // A network failure gets the same rollback as a non-200 code.
                if (requestPage == pageNum && requestPage > 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * Restyles the row at position_pay through its view holder. "pay" sets the
     * awaiting-verification label and verification-code button, and marks the bean status "2" with
     * refund status "0". "del" sets the refund-in-progress label, hides both lower buttons and
     * marks refund status "1".
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("pay")){
                if (alreadyAdapter!=null) {
                    // The row must be on screen, since its views are read straight from the holder
                    // found for position_pay.
                    BaseViewHolder baseViewHolder=(BaseViewHolder) recyView.findViewHolderForAdapterPosition(position_pay);
                    TextView lable_tv=baseViewHolder.getView(R.id.lable_tv);
                    TextView one_state_tv=baseViewHolder.getView(R.id.one_state_tv);
                    TextView two_state_tv=baseViewHolder.getView(R.id.two_state_tv);
                    TextView three_state_tv=baseViewHolder.getView(R.id.three_state_tv);

                    lable_tv.setBackgroundResource(R.drawable.sell_state);
                    lable_tv.setTextColor(getResources().getColor(R.color.blue1));
                    lable_tv.setText("待核销");
                    one_state_tv.setVisibility(View.VISIBLE);
                    one_state_tv.setText("联系卖家");
                    two_state_tv.setVisibility(View.VISIBLE);
                    two_state_tv.setText("核销码");
                    three_state_tv.setVisibility(View.GONE);

                    // Bean fields are updated too, so a rebind keeps the paid state.
                    alreadyAdapter.getData().get(position_pay).setStatus("2");
                    alreadyAdapter.getData().get(position_pay).setRefundStatus("0");
                }
            }else if (intent.getAction().equals("del")){
                if (alreadyAdapter!=null) {
                    BaseViewHolder baseViewHolder=(BaseViewHolder) recyView.findViewHolderForAdapterPosition(position_pay);
                    TextView lable_tv=baseViewHolder.getView(R.id.lable_tv);
                    TextView one_state_tv=baseViewHolder.getView(R.id.one_state_tv);
                    TextView two_state_tv=baseViewHolder.getView(R.id.two_state_tv);
                    TextView three_state_tv=baseViewHolder.getView(R.id.three_state_tv);
                    lable_tv.setText("退款中");
                    lable_tv.setTextColor(getResources().getColor(R.color.c));
                    lable_tv.setBackgroundResource(R.drawable.sell_state_c_bg);
                    one_state_tv.setVisibility(View.VISIBLE);
                    one_state_tv.setText("联系卖家");

                    two_state_tv.setVisibility(View.GONE);
                    three_state_tv.setVisibility(View.GONE);
                    // Only the refund status changes here; the order status is left as it was.
                    alreadyAdapter.getData().get(position_pay).setRefundStatus("1");
                }
            }
        }
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the framework calls
        // run.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the receiver registered in main() must not outlive the activity
        if (myBroadcastReceiver!=null) {
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver=null;
        }
    }
}
