/*
 * Shows a list of users, one select_user_item row each, with a letter header above the first user
 * of each start letter. Header visibility comes from a linear search of the same list, so users
 * sharing a start letter should sit next to each other.
 */
package com.renmeza.youdu.commom.xutils.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmeza.youdu.R;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    List<SeletetUserBean> users = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show once the adapter is
     * notified.
     */
    public FriendAdapter(List<SeletetUserBean> users, Context context) {
    this.users = users;
    this.context = context;
    inflater = LayoutInflater.from(context);
}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_user_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SeletetUserBean data = users.get(position);
        holder.userNameTv.setText(data.getName());
        // The header shows only where this row is the first with its letter; for starts A, A, B it
        // shows at positions 0 and 2.
        if (position == getPosition(data.getStart())) {
            holder.letterlayout.setVisibility(View.VISIBLE);
            holder.letter.setText(data.getStart());
        } else {
            holder.letterlayout.setVisibility(View.GONE);
        }
    }
    /**
     * Returns the first index whose start letter matches ignoring case, or -1; each call scans
     * from the start.
     */
    private int getPosition(String letter){
        for (int i = 0 ; i< getItemCount() ; i++){
            if (users.get(i).getStart().equalsIgnoreCase(letter)){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        View view,underline;
        LinearLayout letterlayout;
        TextView letter,userNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            letterlayout = itemView.findViewById(R.id.letterlayout);
            letter = itemView.findViewById(R.id.letter);
            userNameTv = itemView.findViewById(R.id.userNameTv);

        }
    }
}
