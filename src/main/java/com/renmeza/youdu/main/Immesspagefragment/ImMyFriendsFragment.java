/*
 * Shows the user's friends, fetched from the server through HttpUtil.friendList, in a
 * pull-to-refresh list, and opens a chat in ImAllActivity when a friend is tapped. onInitData
 * creates an empty list and adapter, wires the refresh and click listeners, then makes the first
 * request. Each pull repeats that request. friendList parses the JSON reply into FriendListBean
 * and hands its rows to the adapter, switching to the null_conversation text when there are no
 * rows. On a tap, if no single conversation exists yet for that friend, one is created and posted
 * on EventBus as createConversation.
 */
package com.renmeza.youdu.main.Immesspagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.youdu.ImPage.ImAllActivity;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.Event;
import com.renmeza.youdu.commom.EventType;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.FriendListBean;
import com.renmeza.youdu.main.Immesspagefragment.adapter.ImMyFriendsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImMyFriendsFragment extends BaseFragment {

    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R.id.null_conversation)
    TextView null_conversation;

    ImMyFriendsAdapter imMyFriendsAdapter;
    List<FriendListBean.RowsBean> userList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onInitData() {
        // Starts empty so the adapter can be built before the first reply arrives.
        userList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(manager);
        smartLay.setEnableLoadMore(false);
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs before the request, so the spinner stops at once instead of
                // waiting for the reply.
                smartLay.finishRefresh();
                friendList();
            }
        });
        imMyFriendsAdapter = new ImMyFriendsAdapter(R.layout.myfriends_item, userList);
        recyView.setAdapter(imMyFriendsAdapter);
        imMyFriendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The friend's userName is the IM target id, both for the chat screen and for the
                // conversation lookup below.
                String uname = imMyFriendsAdapter.getData().get(position).getUserName();
                intent.putExtra("targetId", uname);
                intent.putExtra("targetAppKey", MyAppliaction.JG_key);
                intent.putExtra("conv_title", imMyFriendsAdapter.getData().get(position).getNickName());
                intent.setClass(getContext(), ImAllActivity.class);
                startActivity(intent);
                // The activity is started before this lookup. When getSingleConversation returns
                // null, a new single conversation is created and posted so that EventBus
                // subscribers can add it.
                Conversation conversation = JMessageClient.getSingleConversation(uname, MyAppliaction.JG_key);
                if (conversation == null) {
                    conversation = Conversation.createSingleConversation(uname, MyAppliaction.JG_key);
                    EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(conversation).build());
                }

            }

        });
        // This is the first load; later loads come only from pull-to-refresh.
        friendList();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_im_my_friends;
    }

    //我的好友
    public void friendList() {

        // Only code 200 changes the screen; any other code leaves the list with its previous rows.
        HttpUtil.friendList(getActivity(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (200 == code) {
                    FriendListBean model = new Gson().fromJson(data, FriendListBean.class);
                    // The null check skips the update if the adapter has not been built.
                    if (imMyFriendsAdapter != null) {
                        // A rows list of size 0 shows null_conversation and hides the list; one or
                        // more rows does the reverse.
                        if(model.getRows().size()<=0){
                            null_conversation.setVisibility(View.VISIBLE);
                            recyView.setVisibility(View.GONE);
                        }else{
                            null_conversation.setVisibility(View.GONE);
                            recyView.setVisibility(View.VISIBLE);
                        }
                        // setNewData replaces the adapter's data with the rows even when they are
                        // empty, so friends no longer returned disappear.
                        imMyFriendsAdapter.setNewData(model.getRows());
                    }

                }
            }
        });

    }
}
