/*
 * Binds each post row of a video feed: the title, author, follow state, like/collect/share/comment
 * counts, a video player, and a description with clickable topic and mentioned-user tags. Taps on
 * the row's buttons are reported to the host through BaseQuickAdapter child-click ids. Taps on
 * tags open the topic list or the user profile directly. The adapter remembers one playing
 * position: setPositionPlay changes it and rebinds every row, and convert starts playback only on
 * the row at that position.
 */
package com.renmeza.youdu.main.fragmentHome.followVideopage.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.MyVideoPlayer;
import com.renmeza.youdu.main.TradeItemInformationBean;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter.FollowLatbleBean;
import com.renmeza.youdu.publish.TalkListActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TradeVideoAdapter extends BaseQuickAdapter<TradeItemInformationBean.RowsBean, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it refers to the player of the most recently bound row, which
     * is not necessarily the playing one.
     */
    MyVideoPlayer mp_video;
    /**
     * Layout position whose player is started when bound; 0 means the first row plays before
     * setPositionPlay is ever called.
     */
    int currentPosition = 0;
    /**
     * When empty, dian_iv is hidden on the viewer's own posts and shown on others; any other value
     * shows it on every row.
     */
    String main = "";
    String flag = "";

    public TradeVideoAdapter(int layoutResId, String main, String flag) {
        super(layoutResId);
        this.main = main;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeItemInformationBean.RowsBean item) {
        TextView tv_1 = helper.getView(R.id.titleTv);
        tv_1.setText(item.getTitle());
        TextView nickmeTv = helper.getView(R.id.nickmeTv);
        nickmeTv.setText("@" + item.getNickName());
        helper.addOnClickListener(R.id.nickmeTv);
        TextView guanzuTv = helper.getView(R.id.guanzuTv);
        ExpandableTextView contentTv = helper.getView(R.id.content_tv);
        String content = NumShowKW.replaceBlank(item.getContent());
        ImageView dian_iv = helper.getView(R.id.dian_iv);
        if (TextUtils.isEmpty(main)) {
            dian_iv.setVisibility(View.INVISIBLE);
            // The user id is made a string with "" + so it can be compared with
            // AppConfig.getUserid().
            if (("" + item.getUserId()).equals(AppConfig.getUserid())) {
                dian_iv.setVisibility(View.INVISIBLE);
            } else {
                dian_iv.setVisibility(View.VISIBLE);
            }
        } else {
            dian_iv.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.dian_iv);
        // Own posts get no follow button; for others, isFocus "0" and "1" pick the label, and any
        // other value leaves the recycled view's previous text.
        if (("" + item.getUserId()).equals(AppConfig.getUserid())) {
            guanzuTv.setVisibility(View.GONE);
        } else {
            guanzuTv.setVisibility(View.VISIBLE);
            if (item.getIsFocus().equals("0")) {
                guanzuTv.setText("+关注");
            } else if (item.getIsFocus().equals("1")) {
                guanzuTv.setText("已关注");
            }
        }
        ImageView zanImG = helper.getView(R.id.zanImG);
        TextView zanTv = helper.getView(R.id.zanTv);
        // A null isLiked leaves the recycled icon unchanged; "0" and "1" pick the unliked and
        // liked images.
        if (item.getIsLiked() != null) {
            if (item.getIsLiked().equals("0")) {
                zanImG.setBackgroundResource(R.mipmap.zan_write_img);
            } else if (item.getIsLiked().equals("1")) {
                zanImG.setBackgroundResource(R.mipmap.video_pic);
            }
        }
        // Counts arrive as strings and must parse as integers, since Integer.valueOf throws
        // NumberFormatException otherwise.
        zanTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getLikedNum())));
        ImageView shoucangImg = helper.getView(R.id.shoucangImg);
        TextView shoucangTv = helper.getView(R.id.shoucangTv);
        if (item.getIsCollect() != null) {
            if (item.getIsCollect().equals("0")) {
                shoucangImg.setBackgroundResource(R.mipmap.shouchang_write_img);
            } else if (item.getIsCollect().equals("1")) {
                shoucangImg.setBackgroundResource(R.mipmap.s_video_pic);
            }
        }
        RoundedImageView headTopImg = helper.getView(R.id.headTopImg);
        shoucangTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getCollectNum())));
        ImageView shareImg = helper.getView(R.id.shareImg);
        TextView shareTv = helper.getView(R.id.shareTv);
        shareTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getShareNum())));
        ImageView plImg = helper.getView(R.id.plImg);
        TextView plTv = helper.getView(R.id.plTv);
        plTv.setText(NumShowKW.toNumber(Integer.valueOf(item.getCommentNum())));
        // Each registered id is reported to the item-child-click listener the host sets on this
        // adapter.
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
        RelativeLayout zan_rl = helper.getView(R.id.zan_rl);
        ImageView ljgm_pic = helper.getView(R.id.ljgm_pic);
        // With "1" the like area is replaced by ljgm_pic; the description is only rebuilt in the
        // other branch.
        if (item.getIsNoTransaction().equals("1")) {
            zan_rl.setVisibility(View.GONE);
            ljgm_pic.setVisibility(View.VISIBLE);
        } else {
            zan_rl.setVisibility(View.VISIBLE);
            ljgm_pic.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(item.getTopicName()) || !TextUtils.isEmpty(item.getItelUserName())) {
                contentTv.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer1 = new StringBuffer();
                List<FollowLatbleBean> lableslist = new ArrayList<>();
                List<FollowLatbleBean> usernamelist = new ArrayList<>();
                // Each topic becomes "%#name %" in the marker string; names and ids are split on
                // commas and paired by index, so the id list needs at least as many entries as the
                // name list or the loop throws ArrayIndexOutOfBoundsException.
                if (!TextUtils.isEmpty(item.getTopicName()) && !TextUtils.isEmpty(item.getTopicIds())) {
                    String[] latablelist = item.getTopicName().split(",");
                    String[] latablelistids = item.getTopicIds().split(",");
                    for (int i = 0; i < latablelist.length; i++) {
                        stringBuffer.append("%#" + latablelist[i] + " %");
                        FollowLatbleBean followLatbleBean = new FollowLatbleBean();
                        followLatbleBean.setLatblename("#" + latablelist[i]);
                        followLatbleBean.setLatbleId(latablelistids[i]);
                        lableslist.add(followLatbleBean);
                    }
                }
                // Mentions are encoded as "%name %" without the #, paired with ids under the same
                // length rule.
                if (!TextUtils.isEmpty(item.getItelUserName()) && !TextUtils.isEmpty(item.getItelUserId())) {
                    String[] username = item.getItelUserName().split(",");
                    String[] userids = item.getItelUserId().split(",");
                    for (int i = 0; i < username.length; i++) {
                        stringBuffer1.append("%" + username[i] + " %");
                        FollowLatbleBean followLatbleBean1 = new FollowLatbleBean();
                        followLatbleBean1.setLatblename(username[i]);
                        followLatbleBean1.setLatbleId(userids[i]);
                        usernamelist.add(followLatbleBean1);
                    }
                }
                // The expandable view gets the marker string and a text width of screen width
                // minus 80dp before the spanned text is set.
                contentTv.updateForRecyclerView(content + stringBuffer.toString() + stringBuffer1.toString(), ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 80.0F), 0);
                // setTextView gets the displayed text, with every % removed, and the marker
                // string, from which tag positions are found.
                contentTv.setText(setTextView(lableslist, usernamelist, content + stringBuffer.toString().replace("%", "") + stringBuffer1.toString().replace("%", ""), content + stringBuffer.toString() + stringBuffer1.toString(), contentTv));
                // Sets the tap highlight of the link spans to white.
                contentTv.setHighlightColor(mContext.getResources().getColor(R.color.white));
            } else {
                contentTv.setVisibility(View.GONE);
            }
        }
        mp_video = helper.getView(R.id.mp_video);
        // noteImg holds the video address, which is passed through the application's proxy before
        // being given to the player.
        if (!TextUtils.isEmpty(item.getNoteImg())) {
            MyAppliaction.getInstance();
            String playUrl = MyAppliaction.getProxy(mContext).getProxyUrl(item.getNoteImg());
            mp_video.setUp(playUrl, "", 0);
        }
        // Only the row at currentPosition starts playing when bound; other rows are set up but
        // stay idle.
        if (helper.getLayoutPosition() == currentPosition) {
            mp_video.startVideo();
        }
        // The thumbnail uses videoImg, falling back to the noteImg address when no cover is set.
        if (!TextUtils.isEmpty(item.getVideoImg())) {
            ImgLoader.display(mContext, item.getVideoImg(), mp_video.thumbImageView);
        } else if (!TextUtils.isEmpty(item.getNoteImg())) {
            ImgLoader.display(mContext, item.getNoteImg(), mp_video.thumbImageView);
        }
        ImgLoader.displayHeard(mContext, item.getAvatar(), headTopImg);
    }

    /**
     * Rebinding every row is what starts the new position's player through convert.
     */
    public void setPositionPlay(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * Because text is latbletext with % removed, a tag's start equals text length minus the
     * stripped tail from that tag onward. Example: content "hi", topics "a,b" and user "u" give
     * latbletext "hi%#a %%#b %%u %" and text "hi#a #b u " (length 10). For "#a " the stripped tail
     * "#a #b u " has length 8, so the span covers 2 to 5. The next spans are "#b " from 5 to 8 and
     * "u " from 8 to 10.
     */
    private CharSequence setTextView(List<FollowLatbleBean> lableslist, List<FollowLatbleBean> usernamelist, String text, String latbletext, TextView tv) {
        // Groups exclude % and |; the doubled %% between tags lets consecutive tags each match
        // separately.
        Pattern nickNamePattern = Pattern.compile("%([^\\%|]+)%");

        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = nickNamePattern.matcher(latbletext);
        // LinkMovementMethod is installed only when a tag exists, so that the clickable spans
        // receive taps; reset rewinds the matcher because this find consumed the first match.
        boolean flag = matcher.find();
        if (flag) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();
        }
        while (matcher.find()) {
            final String name = matcher.group(1);
            // position of this tag in the displayed text, counted back from the end of the text
            String tail = latbletext.substring(matcher.start(1));
            int startIndex = text.length() - tail.replace("%", "").length();
            int endIndex = startIndex + name.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Tags are drawn light grey without underline instead of the default link
                    // style.
                    ds.setColor(Color.parseColor("#D9D9D9"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    // The tag's trailing space is dropped before comparing; topics are searched
                    // before mentioned users, and a name found in neither does nothing.
                    for (int i = 0; i < lableslist.size(); i++) {
                        if (lableslist.get(i).getLatblename().equals(name.replace(" ", ""))) {
                            Intent topicintent = new Intent(mContext, TalkListActivity.class);
                            topicintent.putExtra("title", lableslist.get(i).getLatblename());
                            topicintent.putExtra("id", lableslist.get(i).getLatbleId());
                            mContext.startActivity(topicintent);
                            // Every return path calls onClickEventExit, so each onClickEventEnter
                            // stays paired.
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }
                    for (int i = 0; i < usernamelist.size(); i++) {
                        if (usernamelist.get(i).getLatblename().equals(name.replace(" ", ""))) {
                            mContext.startActivity(new Intent(mContext, PeopleMainPageOtherActivity.class).putExtra("user_id", usernamelist.get(i).getLatbleId()));

                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

}
