/*
 * Binds VideoListBean rows into a video item showing the title, the author nickname, the follow
 * state, like, collect, share and comment counters, and a description whose topic and
 * mentioned-user names become clickable coloured spans. Each bind sets up the row's MyVideoPlayer
 * with a proxied URL built from the note image string. Playback starts only on the row matching
 * currentPosition, which setPositionPlay changes before rebinding every row. Taps on buttons are
 * registered as child clicks for the adapter's listener. setTextView builds the spans by finding
 * %-delimited markers in one string and colouring the same text in the stripped string that is
 * shown.
 */
package com.renmeza.youdu.main.fragmentHome.followVideopage.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.bean.VideoListBean;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.MyVideoPlayer;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter.FollowLatbleBean;
import com.renmeza.youdu.publish.TalkListActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FollowVideoAdapter extends BaseQuickAdapter<VideoListBean.RowsBean,BaseViewHolder> {
    /**
     * Layout position whose player starts on bind; it begins at 0, so the first row plays.
     */
    int currentPosition=0;
    /**
     * Holds the player of the row bound most recently, overwritten on each convert call.
     */
    MyVideoPlayer mp_video;
    String main="";
    String flag="";
    public FollowVideoAdapter(int followvideo_item, List<VideoListBean.RowsBean> dateRows, String main, String flag) {
        super(followvideo_item,dateRows);
        this.main=main;
        this.flag=flag;
    }



    @Override
    protected void convert(BaseViewHolder helper, final VideoListBean.RowsBean item) {
        TextView joinTv=helper.getView(R.id.titleTv);
        joinTv.setText(item.getTitle());

        TextView nikeNameTv=helper.getView(R.id.nickmeTv);
        nikeNameTv.setText("@"+item.getNickName());
        helper.addOnClickListener(R.id.nickmeTv);

        TextView guanzuTv=helper.getView(R.id.guanzuTv);
        ImageView dianIv=helper.getView(R.id.dian_iv);

        ExpandableTextView contentTv = helper.getView(R.id.content_tv);
        String mContent = NumShowKW.replaceBlank(item.getContent());

        // With an empty main, the dot is hidden on the current user's own rows and shown on
        // others; a non-empty main shows it on every row.
        if (TextUtils.isEmpty(main)){
            dianIv.setVisibility(View.INVISIBLE);
            if ((item.getUserId()+"").equals(AppConfig.getUserid())){
                dianIv.setVisibility(View.INVISIBLE);
            }else {
                dianIv.setVisibility(View.VISIBLE);
            }
        }else {
            dianIv.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.dian_iv);

        // Own rows hide the follow button; on other rows isFocus "0" shows the follow prompt and
        // "1" the already-followed text.
        if (item.getUserId().equals(AppConfig.getUserid())){
            guanzuTv.setVisibility(View.GONE);
        }else {
            guanzuTv.setVisibility(View.VISIBLE);
            if (item.getIsFocus().equals("0")){
                guanzuTv.setText("+关注");
            }else if (item.getIsFocus().equals("1")){
                guanzuTv.setText("已关注");
            }
        }

        ImageView zanImg=helper.getView(R.id.zanImG);
        TextView zanTv=helper.getView(R.id.zanTv);
        // A null isLiked sets no background at all, and "0" and "1" pick the two like icons.
        if (item.getIsLiked()!=null){
            if (item.getIsLiked().equals("0")){
                zanImg.setBackgroundResource(R.mipmap.zan_write_img);
            }else if (item.getIsLiked().equals("1")){
                zanImg.setBackgroundResource(R.mipmap.video_pic);
            }
        }

        // Counts are parsed with Integer.valueOf, so each count string must be numeric or binding
        // throws NumberFormatException; NumShowKW.toNumber then formats the value for display.
        zanTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getLikedNum())));

        ImageView shoucangImg=helper.getView(R.id.shoucangImg);
        TextView shoucangTv=helper.getView(R.id.shoucangTv);
        if (item.getIsCollect()!=null){
            if (item.getIsCollect().equals("0")){
                shoucangImg.setBackgroundResource(R.mipmap.shouchang_write_img);
            }else if (item.getIsCollect().equals("1")){
                shoucangImg.setBackgroundResource(R.mipmap.s_video_pic);
            }
        }

        RoundedImageView headTopImg = helper.getView(R.id.headTopImg);


        shoucangTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getCollectNum())));

        ImageView shareImg=helper.getView(R.id.shareImg);
        TextView shareTv=helper.getView(R.id.shareTv);
        shareTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getShareNum())));

        ImageView plImg=helper.getView(R.id.plImg);
        TextView plTv=helper.getView(R.id.plTv);
        plTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getCommentNum())));

        helper.addOnClickListener(R.id.guanzuTv);
        helper.addOnClickListener(R.id.headTopImg);
        helper.addOnClickListener(R.id.editImg);
        helper.addOnClickListener(R.id.suoImg);
        helper.addOnClickListener(R.id.delteImg);
        helper.addOnClickListener(R.id.zan_rl);
        helper.addOnClickListener(R.id.shoucang_rl);
        helper.addOnClickListener(R.id.share_rl);
        helper.addOnClickListener(R.id.pl_rl);
        helper.addOnClickListener(R.id.ljgm_pic);


        RelativeLayout zan_rl=helper.getView(R.id.zan_rl);
        ImageView ljgm_pic=helper.getView(R.id.ljgm_pic);
        // Rows with isNoTransaction "1" swap the like button for ljgm_pic and skip the description
        // setup.
        if (item.getIsNoTransaction().equals("1")){
            zan_rl.setVisibility(View.GONE);
            ljgm_pic.setVisibility(View.VISIBLE);
        }else {
            zan_rl.setVisibility(View.VISIBLE);
            ljgm_pic.setVisibility(View.GONE);
            // The description is shown when the body, the topic names or the mentioned user names
            // are present.
            if (!TextUtils.isEmpty(mContent)
                    || !TextUtils.isEmpty(item.getTopicName())
                    || !TextUtils.isEmpty(item.getItelUserName())){
                contentTv.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer=new StringBuffer();
                List<FollowLatbleBean> latbleTop=new ArrayList<>();
                // Topic names and ids are parallel comma lists: names "a,b" with ids "7,9" append
                // "%#a %%#b %" and record #a→7 and #b→9. The id list needs at least as many
                // entries as the name list, because ids are read by the name index.
                if (!TextUtils.isEmpty(item.getTopicName())&&!TextUtils.isEmpty(item.getTopicIds())){
                    String[] strings=item.getTopicName().split(",");
                    String[] strings2=item.getTopicIds().split(",");
                    for (int i=0;i<strings.length;i++){
                        stringBuffer.append("%#"+strings[i]+" %");
                        FollowLatbleBean followLatbleBean=new FollowLatbleBean();
                        followLatbleBean.setLatblename("#"+strings[i]);
                        followLatbleBean.setLatbleId(strings2[i]);
                        latbleTop.add(followLatbleBean);
                    }
                }

                StringBuffer stringBuffer2=new StringBuffer();
                List<FollowLatbleBean> latbleUser=new ArrayList<>();
                // Mentioned users follow the same scheme without the #, so "ann" becomes "%ann %".
                if (!TextUtils.isEmpty(item.getItelUserName())&&!TextUtils.isEmpty(item.getItelUserId())){
                    String[] strings=item.getItelUserName().split(",");
                    String[] strings2=item.getItelUserId().split(",");
                    for (int i=0;i<strings.length;i++){
                        stringBuffer2.append("%"+strings[i]+" %");
                        FollowLatbleBean followLatbleBean=new FollowLatbleBean();
                        followLatbleBean.setLatblename(strings[i]);
                        followLatbleBean.setLatbleId(strings2[i]);
                        latbleUser.add(followLatbleBean);
                    }
                }

                String contentSpan=""+stringBuffer+stringBuffer2;
                // The expandable view receives the marked string and a width equal to the screen
                // width less 80dp.
                contentTv.updateForRecyclerView(mContent+contentSpan, ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2px(mContext,80),0);

                // Removing the % signs gives the displayed text: body "hi" plus "%#a %" becomes
                // "hi#a ".
                String content=mContent+stringBuffer.toString().replace("%","")+stringBuffer2.toString().replace("%","");
                // setTextView gets both forms, finding segments in the marked string and placing
                // spans in the stripped one.
                contentTv.setText(setTextView(latbleTop,latbleUser,content,mContent+stringBuffer+stringBuffer2,contentTv));
                contentTv.setHighlightColor(mContext.getResources().getColor(R.color.white));

            }else {
                contentTv.setVisibility(View.GONE);
            }
        }


        MyVideoPlayer mp_video=helper.getView(R.id.mp_video);
        this.mp_video=mp_video;

        if (!TextUtils.isEmpty(item.getNoteImg())){
            // The player source is the note image string passed through the application's proxy;
            // setUp is skipped when no note image exists.
            mp_video.setUp(MyAppliaction.getInstance().getProxy(mContext).getProxyUrl(item.getNoteImg()),"", 0);
        }

        // Only the holder at currentPosition starts playback, and other rows are bound without
        // starting it.
        if (helper.getLayoutPosition()==currentPosition){
            mp_video.startVideo();
        }

        // The thumbnail prefers the video cover and falls back to the note image.
        if (!TextUtils.isEmpty(item.getVideoImg())){
            ImgLoader.display(mContext, item.getVideoImg(), mp_video.thumbImageView);
        }else if (!TextUtils.isEmpty(item.getNoteImg())){
            ImgLoader.display(mContext, item.getNoteImg(), mp_video.thumbImageView);
        }

        ImgLoader.displayHeard(mContext,item.getAvatar(),headTopImg);

    }

    /**
     * Moves playback to another row; notifyDataSetChanged rebinds the rows so convert starts the
     * player at the new position.
     */
    public void setPositionPlay(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Returns content as a SpannableString in which each %…% segment of contentSpan is coloured
     * and clickable; a click opens the topic list for a matching topic or the profile page for a
     * matching user.
     */
    private CharSequence setTextView(final List<FollowLatbleBean> finalLatbleTop, final List<FollowLatbleBean> finalLatbleUser, String content, String contentSpan, TextView textView){
        // Group 1 captures the text between two % signs that contains no % or |, so "%#a %%#b %"
        // yields "#a " and "#b ".
        Pattern pattern = Pattern.compile("%([^\\%|]+)%");
        SpannableString spannableString = new SpannableString(content);
        Matcher matcher = pattern.matcher(contentSpan);
        boolean find = matcher.find();
        if (find){
            // The link movement method is installed only when a segment exists, and the reset
            // undoes the match that find consumed.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();
        }

        // The marked segments follow the body text, so the search begins where they start.
        int from = content.length();
        // Subtracting each segment's length puts from at the start of the appended tail: "hi#a "
        // has length 5, and removing "#a " (3) gives 2.
        while (matcher.find()){
            from -= matcher.group(1).length();
        }
        // This reset lets the span loop walk the segments again from the first one.
        matcher.reset();

        while (matcher.find()){
            String s = matcher.group(1);
            // Span bounds come from the next occurrence of the segment after the previous one.
            final int start = content.indexOf(s, from);
            final int end = start + s.length();
            from = end;
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Spaces are stripped before comparing, so the segment "#a " matches the
                    // stored "#a". Topics are checked before users, and the first match wins.
                    String content=s;
                    for (int i=0;i<finalLatbleTop.size();i++){
                        if (finalLatbleTop.get(i).getLatblename().equals(content.replace(" ",""))){
                            Intent intent=new Intent(mContext,TalkListActivity.class);
                            intent.putExtra("title",finalLatbleTop.get(i).getLatblename());
                            intent.putExtra("id",finalLatbleTop.get(i).getLatbleId());
                            mContext.startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }

                    for (int i=0;i<finalLatbleUser.size();i++){
                        if (finalLatbleUser.get(i).getLatblename().equals(content.replace(" ",""))){
                            mContext.startActivity(new Intent(mContext, PeopleMainPageOtherActivity.class).putExtra("user_id",finalLatbleUser.get(i).getLatbleId()));
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Link text is drawn in #D9D9D9 with no underline.
                    ds.setColor(Color.parseColor("#D9D9D9"));
                    ds.setUnderlineText(false); //去掉下划线
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }


}
