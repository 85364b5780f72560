/*
 * Binds followed-feed rows into one of two layouts registered in the constructor: image posts with
 * a swipeable banner, or video posts with a player. convert fills the shared header, text, topic
 * chips, mentioned-user chips and counters for every row, then switches on the note type to size
 * and fill the media view. setLatble turns paired name and id lists into a horizontal chip list
 * whose clicks open a topic list or a user page. Media heights follow the post's width-to-height
 * ratio at full screen width, capped at 65% of screen height.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.MyVideoPlayer;
import com.renmeza.youdu.main.Noteshomepage.bean.XbannerBean;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.renmeza.youdu.publish.TalkListActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from each row's item type, while convert switches separately on getNoteType, so
 * each media branch expects the view ids of the layout that was chosen.
 */
public class FollowAdapter extends BaseMultiItemQuickAdapter<FollowBean.RowsBean,BaseViewHolder> {
    /**
     * Context passed in by the caller, used for screen measurements and to start the big-image
     * screen; mContext, from the base adapter, is used for Glide, ImgLoader and the chip
     * activities.
     */
    Context context;

    public FollowAdapter(List<FollowBean.RowsBean> data,Context context) {
        super(data);
        // Both item types must be registered before the first bind, or the base adapter has no
        // layout for them.
        addItemType(1, R.layout.follow_item_type1);
        addItemType(2,R.layout.follow_item_type2);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean.RowsBean item) {

        RoundedImageView head=helper.getView(R.id.item_head);
        // Child-click ids are delivered to whatever item-child click listener the host sets on
        // this adapter, not handled here.
        helper.addOnClickListener(R.id.item_head);
        TextView nanemTv=helper.getView(R.id.ItemtitleTv);
        TextView timeTv=helper.getView(R.id.itemTimeTv);
        TextView addressTv=helper.getView(R.id.item_adressTv);
        TextView contentTv=helper.getView(R.id.itemContentTv);
        LinearLayout contentLay=helper.getView(R.id.itemContentLay);
        RecyclerView recyclerView=helper.getView(R.id.itemLableRecyView);
        LinearLayout itemLableLay = helper.getView(R.id.itemLatbleLay);
        // The send view is registered for clicks only; nothing else in this method touches it.
        helper.addOnClickListener(R.id.sendTv);

        ImageView collectionImg =helper.getView(R.id.collectionImg);
        TextView collectionTv=helper.getView(R.id.collectionTv);

        TextView title_tv=helper.getView(R.id.title_tv);

        TextView plTv = helper.getView(R.id.plTv);
        ImageView fabulousImg = helper.getView(R.id.fabulousImg);
        TextView fabulousTv = helper.getView(R.id.fabulousTv);


        RecyclerView yhLableRecy =helper.getView(R.id.yhitemLableRecyView);

        // Visibility is set in both branches because recycled holders keep whatever state the
        // previous row left.
        if (TextUtils.isEmpty(item.getTitle())){
            title_tv.setVisibility(View.GONE);
        }else {
            title_tv.setText(item.getTitle());
            title_tv.setVisibility(View.VISIBLE);
        }

        nanemTv.setText(item.getNickName());
        ImgLoader.displayHeard(mContext,item.getAvatar(),head);
        timeTv.setText(item.getIssueTime());
        addressTv.setText(item.getAddress());


        if (!TextUtils.isEmpty(item.getContent())){
            contentLay.setVisibility(View.VISIBLE);
            // The content passes through NumShowKW.replaceBlank before it is displayed.
            contentTv.setText(NumShowKW.replaceBlank(item.getContent()));
        }else {
            contentLay.setVisibility(View.GONE);
        }

        // Chips need both the names and the ids; they are split on commas and paired by index.
        if (TextUtils.isEmpty(item.getTopicName()) || TextUtils.isEmpty(item.getTopicIds())){
            itemLableLay.setVisibility(View.GONE);
        }else {
            // Example: names "a,b" and ids "7" give lengths 2 and 1, so the section is hidden.
            String topicname[] = item.getTopicName().split(",");
            String topicId[] = item.getTopicIds().split(",");
            itemLableLay.setVisibility(View.VISIBLE);
            // If the counts differ, the section is hidden.
            if (topicname.length == topicId.length){
                setLatble(recyclerView,topicname,topicId,"1");
            }else {
                itemLableLay.setVisibility(View.GONE);
            }
        }

        // This block uses the same pairing rule for mentioned users, but it hides the RecyclerView
        // itself rather than a wrapper, and it passes type "2" so clicks open user pages.
        if (TextUtils.isEmpty(item.getItelUserName()) || TextUtils.isEmpty(item.getItelUserId())){
            yhLableRecy.setVisibility(View.GONE);
        }else {
            String topicname[] = item.getItelUserName().split(",");
            String topicId[] = item.getItelUserId().split(",");
            yhLableRecy.setVisibility(View.VISIBLE);
            if (topicname.length == topicId.length){
                setLatble(yhLableRecy,topicname,topicId,"2");
            }else {
                yhLableRecy.setVisibility(View.GONE);
            }
        }


        helper.addOnClickListener(R.id.sharLay);
        helper.addOnClickListener(R.id.collectionLay);

        TextView sharTv = helper.getView(R.id.sharTv);
        // Null or empty counts show 0. Otherwise the string is parsed with Integer.valueOf, so a
        // non-numeric value throws NumberFormatException. Counts of 0 and above are formatted by
        // NumShowKW.toNumber.
        if (item.getShareNum() != null && !TextUtils.isEmpty(item.getShareNum())){
            sharTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getShareNum())));
        }else {
            sharTv.setText(NumShowKW.toNumber(0));
        }

        if (item.getCollectNum() != null && !TextUtils.isEmpty(item.getCollectNum())){
            collectionTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getCollectNum())));
        }else {
            collectionTv.setText(NumShowKW.toNumber(0));
        }


        // "0" or null shows the unfilled icon, and any other value shows the filled one; the like
        // icon below uses the same rule.
        if ("0".equals(item.getIsCollect()) || item.getIsCollect() == null){
            collectionImg.setBackgroundResource(R.mipmap.collect_gz_pic);
        }else {
            collectionImg.setBackgroundResource(R.mipmap.collection_bgyes);
        }

        helper.addOnClickListener(R.id.plLay);
        if (item.getCommentNum() != null && !TextUtils.isEmpty(item.getCommentNum())){
            plTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getCommentNum())));
        }else {
            plTv.setText(NumShowKW.toNumber(0));
        }

        helper.addOnClickListener(R.id.fabulousLay);
        if (item.getLikedNum() != null && !TextUtils.isEmpty(item.getLikedNum())){
            fabulousTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getLikedNum())));
        }else {
            fabulousTv.setText(NumShowKW.toNumber(0));
        }

        if ("0".equals(item.getIsLiked()) || item.getIsLiked() == null){
            fabulousImg.setBackgroundResource(R.mipmap.like_gz_pic);
        }else {
            fabulousImg.setBackgroundResource(R.mipmap.zan_o_img);

        }

        // Switching on a null String throws NullPointerException, so getNoteType must be non-null.
        // Values other than "1" and "2" leave the media views untouched.
        switch (item.getNoteType()) {
            case "1":
                XBanner xlphoto =(XBanner)helper.getView(R.id.xbanner);
                //资讯类型：1.图文；2.视频
                if (item.getNoteImg() != null){
                    if (!TextUtils.isEmpty(item.getNoteImg())){
                        xlphoto.setVisibility(View.VISIBLE);
                        String[] noteImg = item.getNoteImg().split(",");

                        // ",".split(",") yields an empty array, so a value made only of commas
                        // reaches the GONE branch even though the banner was just made visible.
                        if (noteImg.length > 0){
                            xlphoto.setVisibility(View.VISIBLE);

                            int height = 0;
                            int width = 0;

                            // Cap on the banner height, for example 2340 * 0.65 = 1521 on a
                            // 2340-pixel-tall screen.
                            int screenMaxHeight = (int)(ScreenUtil.getScreenHeightPix(context) * 0.65);

                            // A zero width or height falls back to a square, so the ratio is 1 and
                            // the height becomes the screen width, still capped.
                            if (item.getWidth() != 0 && item.getHeight() != 0){
                                height = item.getHeight();
                                width = item.getWidth();
                            }else {
                                height = screenMaxHeight;
                                width = screenMaxHeight;
                            }
                            // 得到宽度比例
                            double widthProportion = width * 0.1;
                            // 得到高度比例
                            double heightProportion = height * 0.1;
                            int heightPix = ScreenUtil.getScreenWidthPix(context);
                            // The 0.1 scaling cancels out, leaving width/height. Example: a post
                            // of 1080x1920 on a 1080-pixel-wide screen gives 0.5625, so the height
                            // is 1080 / 0.5625 = 1920, which the cap below cuts to 1521.
                            float heightPixSzFloat =(float)widthProportion/(float)heightProportion;
                            //根据比例算 当前图片显示适配当前手机机型的高度
                            int heightPixSz = (int)(heightPix / heightPixSzFloat);
                            heightPixSz = heightPixSz > screenMaxHeight ? screenMaxHeight : heightPixSz;
                            // The banner gets new params of full screen width and the computed
                            // height, replacing its layout's size.
                            ViewGroup.LayoutParams bannerParams = new LinearLayout.LayoutParams(heightPix,heightPixSz);
                            xlphoto.setLayoutParams(bannerParams);


                            List<XbannerBean> banners = new ArrayList<>();
                            xlphoto.setClipToOutline(true);
                            // One banner model per URL, kept in the same order as noteImg so
                            // positions match.
                            for (int i = 0; i < noteImg.length; i++) {
                                XbannerBean xbannerBean = new XbannerBean();
                                xbannerBean.setImgUrl(noteImg[i]);
                                banners.add(xbannerBean);
                            }
                            xlphoto.setBannerData(banners);

                            //加载轮播图片
                            xlphoto.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // The bitmap is fetched only to read its natural size. The
                                    // page view is resized to that ratio, and then ImgLoader loads
                                    // the model's URL into it. noteImg is captured per bind, so
                                    // position indexes this row's URLs.
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(noteImg[position])
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                int height = resource.getHeight();
                                                int width= resource.getWidth();


                                                int heightPix = ScreenUtil.getScreenWidthPix(context);
                                                int screenMaxHeight = (int)(ScreenUtil.getScreenHeightPix(context) * 0.65);

                                                // 得到宽度比例
                                                double widthProportion = width * 0.1;
                                                // 得到高度比例
                                                double heightProportion = height * 0.1;
                                                // The formula is the same as the banner sizing, but
                                                // it uses the real bitmap dimensions instead of the
                                                // post's stored width and height.
                                                float heightPixSzFloat =(float)widthProportion/(float)heightProportion;
                                                //根据比例算 当前图片显示适配当前手机机型的高度
                                                int heightPixSz = (int)(heightPix / heightPixSzFloat);
                                                heightPixSz = heightPixSz > screenMaxHeight ? screenMaxHeight : heightPixSz;
                                                // Each page view gets its own params, so pages of
                                                // different ratios can differ in height within one
                                                // banner.
                                                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                                                params.height = heightPixSz;
                                                params.width = heightPix;
                                                view.setLayoutParams(params);

                                                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                ImgLoader.displayHeard(context,((XbannerBean) model).getXBannerUrl().toString(),((ImageView) view));
                                            }
                                            });

                                }
                            });

                            // Tapping a page opens the full-size viewer with every URL of this
                            // post and the tapped index, started from the context field.
                            xlphoto.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {

                                    // The array is copied into an ArrayList because
                                    // putStringArrayListExtra accepts only that type.
                                    List<String> imgData = new ArrayList<>();
                                    for (int i = 0; i < noteImg.length; i++) {
                                        imgData.add(noteImg[i]);
                                    }

                                    Intent intent = new Intent(context, BigImgActivity.class);
                                    intent.putStringArrayListExtra("imgData", (ArrayList<String>) imgData);
                                    intent.putExtra("clickPosition",position);
                                    context.startActivity(intent);
                                }
                            });
                        }else {
                            xlphoto.setVisibility(View.GONE);
                        }
                    }else {
                        xlphoto.setVisibility(View.GONE);
                    }
                }else {
                    xlphoto.setVisibility(View.GONE);
                }
                break;
            case "2":

                MyVideoPlayer view = helper.getView(R.id.mp_video);
                LinearLayout.LayoutParams params;
                // The cast requires the player's parent in layout 2 to be a LinearLayout, since
                // getLayoutParams returns the parent's params type.
                params = (LinearLayout.LayoutParams)view.getLayoutParams();    //获取当前控件的布局对象

                // The ratio and the 65% cap work as in the banner: a 1920x1080 video on a
                // 1080x2340 screen gives 1080 / 1.777 ≈ 607 pixels, below the 1521 cap.
                if ( item.getHeight() != 0 && item.getWidth() != 0){
                    double s = item.getWidth() * 0.1; ;
                    double s1 = item.getHeight() *  0.1;
                    float  sb = (float) s / (float) s1;
                    int maxHeight = (int) (ScreenUtil.getScreenWidthPix(context) / sb);
                    int maxHeight2 = (int) (ScreenUtil.getScreenHeightPix(context) * 0.65);
                    maxHeight = maxHeight > maxHeight2 ? maxHeight2 : maxHeight;


                    params.width =  ScreenUtil.getScreenWidthPix(context);
                    params.height = maxHeight;
                }else {
                    // Without dimensions the player gets the full cap height at full width, unlike
                    // the image fallback, which becomes a capped square.
                    params.width =  ScreenUtil.getScreenWidthPix(context);
                    params.height = (int) (ScreenUtil.getScreenHeightPix(context) * 0.65);

                }
                view.setLayoutParams(params);

                // The same id in the same holder returns the same view object as view above.
                MyVideoPlayer view2 = helper.getView(R.id.mp_video);

                // The thumbnail prefers videoImg and falls back to noteImg; both are routed
                // through the application's proxy URL.
                if (!TextUtils.isEmpty(item.getVideoImg())){
                    Glide.with(mContext).load(MyAppliaction.getInstance().getProxy(mContext).getProxyUrl(item.getVideoImg())).into(view2.thumbImageView);
                }else if (!TextUtils.isEmpty(item.getNoteImg())){
                    Glide.with(mContext).load(MyAppliaction.getInstance().getProxy(mContext).getProxyUrl(item.getNoteImg())).into(view2.thumbImageView);
                }

                // For type "2", noteImg carries the video address, so an empty value hides the
                // player entirely.
                if (!TextUtils.isEmpty(item.getNoteImg())){

                    view.setVisibility(View.VISIBLE);

                    view2.setUp(MyAppliaction.getInstance().getProxy(mContext).getProxyUrl(item.getNoteImg()),
                            "", 0);   //设置视频地址


                    // Only the row at layout position 0 starts playing on bind; every other row
                    // waits for the user.
                    if (helper.getLayoutPosition() == 0){
                        view2.startVideo();
                    }

                }else {
                    view.setVisibility(View.GONE);
                }

                break;

        }

    }

    /**
     * Builds a horizontal chip list from index-paired names and ids. type is passed both to the
     * chip adapter, for styling, and to the click handler, for the destination.
     */
    private void setLatble(RecyclerView view,String topicname[] ,String topicId[],String type){

        List<FollowLatbleBean> bean = new ArrayList<>();

        // Callers check that the arrays have equal length before calling, so indexing topicId by i
        // stays in range.
        for (int i = 0 ; i < topicname.length;i++){
            FollowLatbleBean followLatbleBean = new FollowLatbleBean();
            followLatbleBean.setLatblename(topicname[i]);
            followLatbleBean.setLatbleId(topicId[i]);
            bean.add(followLatbleBean);
        }

        // A new layout manager and adapter are created on every bind, replacing whatever the
        // recycled view held.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        view.setLayoutManager(layoutManager);
        FollowLatbleAdapter followLatbleAdapter = new FollowLatbleAdapter(R.layout.follow_item_lable_item,bean,type);
        view.setAdapter(followLatbleAdapter);
        followLatbleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // "1" opens the topic list with its title and id, and "2" opens the user page with
                // the id as user_id. Any other type ignores the click.
                if (type.equals("1")){
                    // 话题
                    Intent intent = new Intent(mContext, TalkListActivity.class);
                    intent.putExtra("title",topicname[position]);
                    intent.putExtra("id",topicId[position]);
                    mContext.startActivity(intent);
                }else if (type.equals("2")){
                    // 用户
                    mContext.startActivity(new Intent(mContext, PeopleMainPageOtherActivity.class).putExtra("user_id",topicId[position]));
                }

            }
        });

    }
}
