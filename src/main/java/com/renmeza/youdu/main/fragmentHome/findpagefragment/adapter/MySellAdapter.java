/*
 * Binds sold-order rows of MySellBean into activity_mysell_item, the layout the purchased list
 * also uses, with seller-side wording such as contact buyer, change price and the refund decision.
 * convert fills in the row user's avatar and nickname, the price, the order number and the time,
 * and picks the goods picture by note type. It then sets the status label and three action buttons
 * from the order status and, for paid orders, the refund status. The buttons, name and avatar get
 * child-click hooks on every bind, and the button text set here tells which action a tap stands
 * for.
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.MySellBean;
import com.makeramen.roundedimageview.RoundedImageView;

//卖出列表

public class MySellAdapter extends BaseQuickAdapter<MySellBean.SellData.RowsBean,BaseViewHolder> {
    Context context;

    public MySellAdapter(Context context) {
        super(R.layout.activity_mysell_item);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySellBean.SellData.RowsBean item) {
        TextView one_state_tv=helper.getView(R.id.one_state_tv);
        helper.addOnClickListener(R.id.one_state_tv);
        TextView two_state_tv=helper.getView(R.id.two_state_tv);
        helper.addOnClickListener(R.id.two_state_tv);
        TextView three_state_tv=helper.getView(R.id.three_state_tv);
        helper.addOnClickListener(R.id.three_state_tv);

        TextView name_tv=helper.getView(R.id.name_tv);
        // getAppUser must be non-null, because the nickname and avatar are read from it without a
        // check.
        name_tv.setText(item.getAppUser().getNickName());
        helper.addOnClickListener(R.id.name_tv);
         RoundedImageView mineImg=helper.getView(R.id.mineImg);
        helper.addOnClickListener(R.id.mineImg);

        ImgLoader.displayHeard(mContext,item.getAppUser().getAvatar(),mineImg);

        RoundedImageView heard_iv=helper.getView(R.id.heard_iv);
        TextView title_tv=helper.getView(R.id.title_tv);
        TextView monery_tv=helper.getView(R.id.monery_tv);
        monery_tv.setText(item.getPayPrice());
        TextView ddbh_tv=helper.getView(R.id.ddbh_tv);
        ddbh_tv.setText("订单编号:"+item.getOrderNumber());
        TextView jysj_tv=helper.getView(R.id.jysj_tv);
        jysj_tv.setText("交易时间:"+item.getCreateTime());


        //1图文
        if(item.getNoteType().equals("1")){
            // Type "1" loads the first comma-separated goods image and type "2" the video cover.
            // Missing goods data or another type leaves heard_iv untouched, and a null note type
            // throws.
            if(item.getDealOrderGoods()!=null&&item.getDealOrderGoods().getGoodsImg()!=null){
                String[] goodsImages=item.getDealOrderGoods().getGoodsImg().split(",");
                if(goodsImages.length>0){
                    ImgLoader.displayHeard(mContext,goodsImages[0],heard_iv);
                }

            }
        }else if(item.getNoteType().equals("2")){
            if(item.getDealOrderGoods()!=null){
                ImgLoader.displayHeard(mContext,item.getDealOrderGoods().getVideoImg(),heard_iv);
            }
        }
        // The title is set only when goods data exists; otherwise the view keeps its previous
        // text.
        if(item.getDealOrderGoods()!=null){

           title_tv.setText(item.getDealOrderGoods().getTitle());
        }



          // Status "4" uses the sell_state_bg style and every other status the blue1 style, which
          // "3" and refund-pending "2" rows then override. Unmatched status or refund values set
          // no label text or button visibility, so the row keeps its previous look. A null status
          // or refund status throws.
          TextView lable_tv=helper.getView(R.id.lable_tv);

        //status:订单状态 1待付款，2已付款，3已完成，4已取消
        if(item.getStatus().equals("4")){
            lable_tv.setBackgroundResource(R.drawable.sell_state_bg);
            lable_tv.setTextColor(context.getResources().getColor(R.color.white_btn_text_press));
            lable_tv.setText("买家关闭交易");
            one_state_tv.setVisibility(View.VISIBLE);
            one_state_tv.setText("联系买家");

            two_state_tv.setVisibility(View.GONE);

            three_state_tv.setVisibility(View.VISIBLE);
            three_state_tv.setText("删除订单");
        }else{
            lable_tv.setBackgroundResource(R.drawable.sell_state);
            lable_tv.setTextColor(context.getResources().getColor(R.color.blue1));
            if(item.getStatus().equals("1")){
                lable_tv.setText("待付款");
                one_state_tv.setVisibility(View.VISIBLE);
                one_state_tv.setText("联系买家");

                // The price button gets its text but stays GONE, so a pending order offers only
                // the contact button.
                two_state_tv.setVisibility(View.GONE);
                two_state_tv.setText("修改价格");

                three_state_tv.setVisibility(View.GONE);
            }else if(item.getStatus().equals("3")){
                lable_tv.setText("已完成");
                // Completed orders swap the blue1 style for the f colour and the sell_state_r_bg
                // background.
                lable_tv.setTextColor(context.getResources().getColor(R.color.f));
                lable_tv.setBackgroundResource(R.drawable.sell_state_r_bg);
                one_state_tv.setVisibility(View.VISIBLE);
                one_state_tv.setText("联系买家");

                two_state_tv.setVisibility(View.VISIBLE);
                two_state_tv.setText("查看评分");

                three_state_tv.setVisibility(View.VISIBLE);
                three_state_tv.setText("删除订单");

            }else if(item.getStatus().equals("2")){
                // Paid orders branch on refund status: "0" leaves only the contact button, "1"
                // shows the refund decision button in the c style, and "2" allows deleting.
                if(item.getRefundStatus().equals("0")){
                    lable_tv.setText("待核销");
                    one_state_tv.setVisibility(View.VISIBLE);
                    one_state_tv.setText("联系买家");

                    two_state_tv.setVisibility(View.GONE);

                    three_state_tv.setVisibility(View.GONE);
                }else if(item.getRefundStatus().equals("1")){
                    lable_tv.setTextColor(context.getResources().getColor(R.color.c));
                    lable_tv.setBackgroundResource(R.drawable.sell_state_c_bg);
                    lable_tv.setText("待退款");
                    one_state_tv.setVisibility(View.VISIBLE);
                    one_state_tv.setText("联系买家");

                    two_state_tv.setVisibility(View.VISIBLE);
                    two_state_tv.setText("是否退款");

                    three_state_tv.setVisibility(View.GONE);
                }else if(item.getRefundStatus().equals("2")){
                    lable_tv.setText("已退款");
                    one_state_tv.setVisibility(View.VISIBLE);
                    one_state_tv.setText("联系买家");

                    two_state_tv.setVisibility(View.GONE);

                    three_state_tv.setVisibility(View.VISIBLE);
                    three_state_tv.setText("删除订单");
                }
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id belongs to a slot in the list, not to an order.
        return position;
    }

    /**
     * Each position is its own view type, so a row view is only reused for the same position. The
     * types are negative, clear of the base adapter's header, footer, loading and empty types.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 gives -2 and position 3 gives -5.
        return -position - 2;
    }
}
