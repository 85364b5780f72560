/*
 * Binds VideoListBean rows into find_page_item_test cells for a two-column feed. Each cell shows a
 * title, the like count in short form, a nickname, an avatar, a like icon, a video flag and a
 * cover. The cover height follows the source aspect ratio, capped at twice the column width, or
 * the cover is square when a dimension is unknown. Nickname, like count, avatar, title and image
 * are registered for child clicks on every bind, but the like icon only when the like state is
 * known.
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.bean.VideoListBean;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecycleStaggerAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {
   /**
    * This field hides the base adapter's mContext, so every mContext in convert is the context
    * passed to the constructor.
    */
   private Context mContext;
    public RecycleStaggerAdapter(Context context) {
        super(R.layout.find_page_item_test);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean s) {

        helper.setText(R.id.showTv, s.getTitle());
        // likedNum is parsed with Integer.valueOf before NumShowKW formats it, so a null or
        // non-numeric value throws NumberFormatException.
        helper.setText(R.id.likeTv, NumShowKW.toNumber(Integer.valueOf(s.getLikedNum())));
        helper.setText(R.id.nickNameTv, s.getNickName());
        helper.addOnClickListener(R.id.nickNameTv);
        helper.addOnClickListener(R.id.likeTv);
        ImageView likeIimg=helper.getView(R.id.likeIimg);
        RoundedImageView roundedImageView=helper.getView(R.id.imgShow);

        if(s.getWidth()!=0&&s.getHeight()!=0){
           int heigh = s.getHeight();
            int widtmrl = s.getWidth();
            // The column width is (screen width − 8dp) / 2. At 720px with 8dp = 16px, width is
            // 352. A 600x400 source gives result 0.5867 and e = 234, below the 704 cap.
            int width = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 8))/ 2;
            // scale the original height to the column width, capped at twice the width
            float result=(float)(width*0.1)/(float)(widtmrl*0.1);
            int e = (int) (heigh * result);
             if(width*2<e){
                 e=width*2;
             }


            ViewGroup.LayoutParams mImPara=roundedImageView.getLayoutParams();
            mImPara.height=e;
            mImPara.width=width;
            roundedImageView.setLayoutParams(mImPara);
        }else {


            // With an unknown dimension all three values are the column width, so result is 1 and
            // the cell is square.
            int heigh = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 8))/ 2;
            int widtmrl = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 8))/ 2;
            int width = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 8))/ 2;
            float result=(float)(width*0.1)/(float)(widtmrl*0.1);
            int e = (int) (heigh* result);
            if(width*2<e){
                e=width*2;
            }


            ViewGroup.LayoutParams mImPara=roundedImageView.getLayoutParams();
            mImPara.height=e;
            mImPara.width=width;
            roundedImageView.setLayoutParams(mImPara);

        }


        // Like clicks are only wired when the like state is known; an unknown state shows the
        // unliked icon. Values other than "0" or "1" keep the icon as last bound.
        if(s.getIsLiked()!=null){
            helper.addOnClickListener(R.id.likeIimg);
            if(s.getIsLiked().equals("0")){
                likeIimg.setBackgroundResource(R.mipmap.fabulous_no);//未点赞
            }else if(s.getIsLiked().equals("1")){
                likeIimg.setBackgroundResource(R.mipmap.zan_o_img);//已经点赞
            }
        }else{
            likeIimg.setBackgroundResource(R.mipmap.fabulous_no);//未点赞
        }


        ImageView video=helper.getView(R.id.video_flag_tv);
        ImgLoader.displayHeard(mContext,s.getAvatar(),(ImageView) helper.getView(R.id.headitem));
        helper.addOnClickListener(R.id.headitem);
        helper.addOnClickListener(R.id.showTv);
        helper.addOnClickListener(R.id.imgShow);
        //1图文2视频

        if(s.getNoteType().equals("1")){
            // Type "1" hides the video flag and shows the first comma-separated note image. An
            // empty noteImg makes the image INVISIBLE, so it keeps its space. A null type throws,
            // and other types leave flag and image as last bound.
            video.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(s.getNoteImg())){
                roundedImageView.setVisibility(View.VISIBLE);
                String[] arr=s.getNoteImg().split(",");
                ImgLoader.display(mContext,arr[0],roundedImageView);
            }else{
                roundedImageView.setVisibility(View.INVISIBLE);
            }
        }else if(s.getNoteType().equals("2")){
            video.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(s.getVideoImg())){
                roundedImageView.setVisibility(View.VISIBLE);
                ImgLoader.display(mContext,s.getVideoImg(),roundedImageView);
            }else {
                if (!TextUtils.isEmpty(s.getNoteImg())) {
                    roundedImageView.setVisibility(View.VISIBLE);
                    // This fallback passes the full noteImg string to the loader, not its first
                    // comma-separated entry.
                    ImgLoader.display(mContext, s.getNoteImg(), roundedImageView);
                } else {
                    roundedImageView.setVisibility(View.INVISIBLE);
                }
            }



        }




    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the slot in the list, not the note.
        return position;
    }

    /**
     * Each position is its own view type, so a row view is only reused for the same position. The
     * types are negative, clear of the base adapter's header, footer, loading and empty types.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 gives -2 and position 10 gives -12.
        return -position - 2;
    }

}
