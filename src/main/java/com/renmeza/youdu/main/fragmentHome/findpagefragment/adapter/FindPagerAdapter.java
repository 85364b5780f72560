/*
 * Binds FollowBean rows into grid cells of a layout the caller chooses. Each cell gets a title,
 * like count, nickname and avatar, a cover image sized to half the screen width, a like icon from
 * the like state, and a video flag for note type "2". The cover height follows the source aspect
 * ratio when both source dimensions are known; otherwise the cell is square. The like, image and
 * title views are registered for child clicks so the host handles their taps.
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class FindPagerAdapter extends BaseQuickAdapter<FollowBean.RowsBean, BaseViewHolder> {

    /**
     * The layout id comes from the caller and must contain every view id that convert binds.
     */
    public FindPagerAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean.RowsBean s) {
        helper.setText(R.id.showTv,s.getTitle());
        helper.setText(R.id.likeTv,s.getLikedNum()+"");
        helper.setText(R.id.nickNameTv, s.getNickName());

        RoundedImageView roundedImageView=helper.getView(R.id.imgShow);

        if(s.getWidth()!=0&&s.getHeight()!=0){
            int heigh = s.getHeight();
            int widtmrl = s.getWidth();
            // The column width is half of the screen minus 8dp. On a 1080px screen where 8dp is
            // 24px, width is 528. A 1000x1500 source gives result 0.528 and e = 792, under the
            // 1056 cap, while a 1000x3000 source gives 1584, which is capped to 1056. The 0.1
            // factors cancel in the ratio.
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


            // With a missing dimension all three values equal the column width, so result is 1,
            // the cell is square and the cap never applies.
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


        ImageView video=helper.getView(R.id.video_flag_tv);
        ImgLoader.displayHeard(mContext,s.getAvatar(),(ImageView) helper.getView(R.id.headitem));
        ImageView likeIimg=helper.getView(R.id.likeIimg);
        helper.addOnClickListener(R.id.likeTv);
        helper.addOnClickListener(R.id.likeIimg);
        helper.addOnClickListener(R.id.imgShow);
        helper.addOnClickListener(R.id.showTv);
        // A null isLiked shows the unliked icon; any other value than "0" or "1" leaves the icon
        // as last bound.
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
        //1图文2视频

        if(s.getNoteType().equals("1")){
            // Type "1" hides the video flag and shows the first comma-separated note image. An
            // empty noteImg hides the image with INVISIBLE, so the cell keeps its size. A null
            // note type throws, and a type other than "1" or "2" leaves flag and image as last
            // bound.
            video.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(s.getNoteImg())){
                roundedImageView.setVisibility(View.VISIBLE);
                String[] arr=s.getNoteImg().split(",");
                ImgLoader.display(mContext,arr[0],(ImageView) helper.getView(R.id.imgShow));
            }else{
                roundedImageView.setVisibility(View.INVISIBLE);
            }
        }else if(s.getNoteType().equals("2")){
            video.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(s.getVideoImg())){
                roundedImageView.setVisibility(View.VISIBLE);
                ImgLoader.display(mContext,s.getVideoImg(),(ImageView) helper.getView(R.id.imgShow));
            }else{
                if(!TextUtils.isEmpty(s.getNoteImg())){
                    roundedImageView.setVisibility(View.VISIBLE);
                    // This fallback passes the whole noteImg string to the loader, not its first
                    // comma-separated entry.
                    ImgLoader.display(mContext,s.getNoteImg(),(ImageView) helper.getView(R.id.imgShow));
                }else {
                    roundedImageView.setVisibility(View.INVISIBLE);
                }
            }
        }

    }



}
