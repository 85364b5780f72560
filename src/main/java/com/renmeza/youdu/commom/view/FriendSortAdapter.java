/*
 * Adapts a list of SeletetUrBean into RecyclerView rows. Each row shows a name, and a letter
 * header is shown only on the first row of each first-letter group. Section codes are the
 * upper-cased first character of getFirstLetter. getPositionForSection scans for the first row
 * with that code, and onBindViewHolder compares it with the row being bound. Headers appear
 * correctly only if the list is sorted by first letter.
 */
package com.renmeza.youdu.commom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmeza.youdu.R;
import com.renmeza.youdu.publish.pageSelete.bean.SeletetUrBean;

import java.util.List;

public class FriendSortAdapter extends RecyclerView.Adapter<FriendSortAdapter.ViewHolder>
        implements SectionIndexer {
    LayoutInflater inflater;
    // 上下文
    private Context mContext = null;
    // 排序好的List集合
    private List<SeletetUrBean> mSortFriends = null;

    /**
     * Keeps the caller's list reference, so later changes to that list show up only after a notify
     * call such as setData.
     */
    public FriendSortAdapter(Context context, List<SeletetUrBean> list) {
        this.mContext = context;
        this.mSortFriends = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and redraws every row; getPositionForSection scans this new list from then
     * on.
     */
    public void setData(List<SeletetUrBean> list) {
        this.mSortFriends = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.select_user_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 获取到当前位置的好友信息实体对象
        SeletetUrBean friend = mSortFriends.get(position);
        // 获得当前对象的名字
        holder.userNameTv.setText(friend.getName());

        // Example: rows "Amy", "Ann", "Bob" give sections 65, 65, 66. getPositionForSection(65)
        // returns 0, so row 0 shows "A", row 1 hides its header, and row 2 shows "B".
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.letterlayout.setVisibility(View.VISIBLE);
            holder.letter.setText(friend.getFirstLetter());
        } else {
            holder.letterlayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mSortFriends.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout letterlayout;
        TextView letter;
        View underline;
        TextView userNameTv;

        public ViewHolder(View view) {
            super(view);
            this.view = view;

            letterlayout = (LinearLayout) view.findViewById(R.id.letterlayout);
            letter = (TextView) view.findViewById(R.id.letter);
            userNameTv = (TextView) view.findViewById(R.id.userNameTv);
        }
    }

    /**
     * 实现SectionIndexer接口 根据letter的ASCII值获取position
     */
    @Override
    public int getPositionForSection(int section) {
        // Linear scan run once per bound row; the char is compared with the int section code.
        // Returns -1 if no row matches, and an empty first letter throws here as well.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mSortFriends.get(i).getFirstLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 根据position获取名字首字符的值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the upper-cased first letter; an empty first-letter string throws
        // StringIndexOutOfBoundsException.
        return mSortFriends.get(position).getFirstLetter().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the row index as the id, so an item's id changes whenever rows before it are added
        // or removed.
        return position;
    }


}
