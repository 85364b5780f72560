/*
 * Shows the conversation list returned by JMessageClient in a pull-to-refresh RecyclerView, and
 * opens ImAllActivity for the conversation that is tapped. onInitView registers the fragment with
 * JMessageClient and with EventBus, and onDestroyView undoes both registrations. The list is
 * reloaded from the client in two places, a manual pull and each incoming MessageEvent. Both clear
 * the adapter's data and add the fresh list to it.
 */
package com.renmeza.youdu.main.Immesspagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.youdu.ImPage.ImAllActivity;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.main.Immesspagefragment.adapter.ImListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImListFragment extends BaseFragment {

    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;

    ImListAdapter imListAdapter;
    List<Conversation> list;

    @Override
    protected void lazyLoad() {


    }

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState) {
        // Registers with JMessageClient so that its events reach this fragment's onEvent method;
        // onDestroyView undoes this.
        JMessageClient.registerEventReceiver(this);
        // The isRegistered guard stops a second registration when the view is created again, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitData() {
        // The adapter is built on this list, so the first screen shows the conversations as they
        // stand at this call.
        list = JMessageClient.getConversationList();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(manager);
        imListAdapter = new ImListAdapter(R.layout.imlist_item, list);
        recyView.setAdapter(imListAdapter);
        imListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes the adapter's current data, which both reload paths replace
                // in place, so a tap reflects the latest reload.
                intent.putExtra("targetId", imListAdapter.getData().get(position).getTargetId());
                // The target's id and the app key held in MyAppliaction.JG_key together identify a
                // single conversation.
                intent.putExtra("targetAppKey", MyAppliaction.JG_key);
                intent.putExtra("conv_title", imListAdapter.getData().get(position).getTitle());
                intent.setClass(getContext(), ImAllActivity.class);
                startActivity(intent);

            }
        });
        // Only pull-to-refresh is used, and load-more is off, so onLoadMore is never needed.
        smartLay.setEnableLoadMore(false);
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the refresh animation after 2000 ms, while the reload
                // below runs at once.
                smartLay.finishRefresh(2000);
                list = JMessageClient.getConversationList();
                // Clearing and then adding keeps the adapter's own list object but replaces its
                // contents, so no stale conversations remain.
                imListAdapter.getData().clear();
                imListAdapter.addData(list);
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_im_list;
    }

    @Override
    public void onDestroyView() {
        JMessageClient.unRegisterEventReceiver(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Runs for each MessageEvent and rebuilds the list the same way onRefresh does, so each row
     * shows its latest text and time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                list = JMessageClient.getConversationList();
                imListAdapter.getData().clear();
                imListAdapter.addData(list);

            }
        });

        Log.e("zhl", "aaaaaaaaaaaa");

    }
}
