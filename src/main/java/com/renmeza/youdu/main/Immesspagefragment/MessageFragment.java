package com.renmeza.youdu.main.Immesspagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.im.android.api.JMessageClient;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.allmessagepage.SystemMessageActivity;
import com.renmeza.youdu.main.antmine.AntMineActivity;
import com.renmeza.youdu.main.comment.CommentActivity;
import com.renmeza.youdu.main.maillist.MessagePermissionsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The message tab of the home screen: entries to the system notifications, the comments and the
 * @-mentions, each with its unread count from the message box (appUserNote/unRead), and to the
 * notification switches; below them the conversations (ImListFragment) and the friends
 * (ImMyFriendsFragment) in two tabs. Showing the page again reloads the counts and the
 * conversations, whose latest messages change in the chats it opens.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {
    private ImListFragment imListFragment;
    private ImMyFriendsFragment imMyFriendsFragment;
    private TextView systemNumTv;
    private TextView commentNumTv;
    private TextView antNumTv;
    private TextView chatTab;
    private TextView friendTab;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        systemNumTv = view.findViewById(R.id.systemNumTv);
        commentNumTv = view.findViewById(R.id.commentNumTv);
        antNumTv = view.findViewById(R.id.antNumTv);
        chatTab = view.findViewById(R.id.chatTab);
        friendTab = view.findViewById(R.id.friendTab);
        for (int id : new int[]{R.id.systemLay, R.id.commentLay, R.id.antLay, R.id.msgSettingTv, R.id.chatTab, R.id.friendTab}) {
            view.findViewById(id).setOnClickListener(this);
        }
        imListFragment = new ImListFragment();
        imMyFriendsFragment = new ImMyFriendsFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.msg_content, imListFragment)
                .add(R.id.msg_content, imMyFriendsFragment)
                .commit();
        showTab(chatTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    protected void lazyLoad() {
        refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chatTab:
            case R.id.friendTab:
                showTab(view);
                break;
            case R.id.systemLay:
                startActivity(new Intent(getContext(), SystemMessageActivity.class));
                break;
            case R.id.commentLay:
                startActivity(new Intent(getContext(), CommentActivity.class));
                break;
            case R.id.antLay:
                startActivity(new Intent(getContext(), AntMineActivity.class));
                break;
            case R.id.msgSettingTv:
                startActivity(new Intent(getContext(), MessagePermissionsActivity.class));
                break;
        }
    }

    private void showTab(View tab) {
        chatTab.setSelected(tab == chatTab);
        friendTab.setSelected(tab == friendTab);
        getChildFragmentManager().beginTransaction()
                .show(tab == chatTab ? imListFragment : imMyFriendsFragment)
                .hide(tab == chatTab ? imMyFriendsFragment : imListFragment)
                .commit();
    }

    private void refresh() {
        if (imListFragment != null && imListFragment.imListAdapter != null) {
            imListFragment.imListAdapter.setNewData(JMessageClient.getConversationList());
        }
        HttpUtil.unRead(getActivity(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200 && getView() != null) {
                    try {
                        JSONObject data = new JSONObject(info).getJSONObject("data");
                        showNum(systemNumTv, data.optInt("notificationNum"));
                        showNum(commentNumTv, data.optInt("commentNum"));
                        showNum(antNumTv, data.optInt("itelNum"));
                    } catch (JSONException ignored) {
                        // A reply without counts leaves them as they were.
                    }
                }
            }
        });
    }

    private static void showNum(TextView numTv, int num) {
        numTv.setText(String.valueOf(num));
        numTv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
