/*
 * Binds each AddressListBean.RowsBean into the activity_address_item layout. It shows a labelled
 * phone line and an address made by joining province, city, district and street with no
 * separators. It also registers the xg_iv and del_iv views for child clicks, so the host screen
 * gets taps on them through the base adapter.
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.bean.AddressListBean;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.RowsBean,BaseViewHolder> {
    private Context mContext;

    public AddressAdapter(Context context) {
        super(R.layout.activity_address_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressListBean.RowsBean addressListBean) {
      TextView phone=  (TextView) baseViewHolder.getView(R.id.phone_tv);
        phone.setText("电话:"+addressListBean.getPhone());

        TextView address=  (TextView) baseViewHolder.getView(R.id.address_tv);
        address.setText(addressListBean.getProvince()+addressListBean.getCity()+addressListBean.getDistrict()+addressListBean.getAddress());

        baseViewHolder.addOnClickListener(R.id.xg_iv);
        baseViewHolder.addOnClickListener(R.id.del_iv);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a row view is
        // reused only at its own position.
        return position;
    }
}
