/*
 * Shows the detail screen for one note. noteDetail() fetches the note named by the "noteId" intent
 * extra, then fills the header, text, topic and user chips, image banner and optional audio bar,
 * and loads the comment list. Comments are kept twice: data holds the server's first-level rows
 * with their nested replies, and dataSort() flattens it into datas, the mixed list the comment
 * adapter shows; changes are pushed to the screen by rebuilding datas and notifying the adapter.
 * Like, collect, follow, share, visibility and delete actions each call HttpUtil and patch
 * noteDetailBean and the views in the callback. Audio progress is driven by a Timer whose period
 * and step follow the playback speed, and onDestroy() releases the player, timer, scroll helper
 * and the "number" broadcast receiver.
 */
package com.renmeza.youdu.main.Noteshomepage;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.NumberProgressBar;
import com.renmeza.youdu.commom.xutils.OnProgressBarListener;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.Noteshomepage.bean.XbannerBean;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.NoteDetailBean;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter.FollowLatbleAdapter;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter.FollowLatbleBean;
import com.renmeza.youdu.publish.CommentDialogMutiAdapter;
import com.renmeza.youdu.publish.CommentMoreBean;
import com.renmeza.youdu.publish.FirstLevelBean;
import com.renmeza.youdu.publish.InputTextMsgDialog;
import com.renmeza.youdu.publish.RecyclerViewUtil;
import com.renmeza.youdu.publish.SecondLevelBean;
import com.renmeza.youdu.publish.SoftKeyBoardListener;
import com.renmeza.youdu.publish.TalkListActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishNotesImgWenActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

 public class NoteshomepageActivity extends BaseActivity {
     /**
      * The views below are injected by ButterKnife.bind in main(), so they are null until main()
      * has run.
      */
     @BindView(R.id.allNesr)
     NestedScrollView allNesr;
     @BindView(R.id.headTopImg)
     RoundedImageView headTopImg;
     @BindView(R.id.suoImg)
     ImageView suoImg;
     @BindView(R.id.xbanner)
     XBanner xbanner;
     @BindView(R.id.iv_pic)
     ImageView iv_pic;
     @BindView(R.id.tsbj_iv)
     ImageView tsbj_iv;
     @BindView(R.id.adress)
     TextView adress;
     @BindView(R.id.shareTv)
     TextView shareTv;
     @BindView(R.id.time_address_tv)
     TextView time_address_tv;
     @BindView(R.id.itemHead)
     RoundedImageView itemHead;
     @BindView(R.id.start_iv)
     ImageView start_iv;
     @BindView(R.id.nickmeTv)
     TextView nickmeTv;
     @BindView(R.id.timeTv)
     TextView timeTv;
     @BindView(R.id.guanzuTv)
     TextView guanzuTv;
     @BindView(R.id.titleTv)
     TextView titleTv;
     @BindView(R.id.contentTv)
     TextView contentTv;
     @BindView(R.id.itemLableRecyView)
     RecyclerView itemLableRecyView;
     @BindView(R.id.itemLatbleLay)
     LinearLayout itemLatbleLay;
     @BindView(R.id.itemaudioLay)
     LinearLayout itemaudioLay;
     @BindView(R.id.zanImG)
     ImageView zanImG;
     @BindView(R.id.zanTv)
     TextView zanTv;
     @BindView(R.id.shoucangImg)
     ImageView shoucangImg;
     @BindView(R.id.inputET)
     TextView inputET;//输入框
     @BindView(R.id.yhitemLableRecyView)
     RecyclerView yhitemLableRecyView;
     @BindView(R.id.yhitemLatbleLay)
     LinearLayout yhitemLatbleLay;

     @BindView(R.id.backLay)
     LinearLayout backLay;
     /**
      * Bound to rl_dian and hidden unless the "main" extra is non-empty (see main()); its click
      * opens the edit, delete and visibility menu.
      */
     @BindView(R.id.rl_dian)
     RelativeLayout dian_tv;
     @BindView(R.id.bottom_linear)
     LinearLayout bottom_linear;
     @BindView(R.id.shoucangTv)
     TextView shoucangTv;
     @BindView(R.id.bs_tv)
     TextView bs_tv;//倍速
     /**
      * Progress is counted in milliseconds of audio: setMax gets the duration rounded down to
      * whole seconds, and the timer adds to it on each tick.
      */
     @BindView(R.id.pb_update_progress)
     NumberProgressBar pb_update_progress;

     /**
      * Timer period in ms; together with currentPositionNew, the step added per tick, it sets how
      * fast the bar moves: 1000/1000 at x1.0, 750/1125 at x1.5 and 500/1000 at x2.0, which is 1,
      * 1.5 and 2 progress units per real millisecond.
      */
     private int currentPosition = 1000;   //进度计时器的间隔(毫秒)
     private int currentPositionNew = 1000;
     /**
      * True while the play button shows its playing state; set and cleared by start_iv and reset
      * when the progress bar reaches its maximum.
      */
     private boolean isStar = false;

     private CommentDialogMutiAdapter bottomSheetAdapter;

     MyBroadcastReceiver myBroadcastReceiver;
     MediaPlayer mediaPlayer;
     /**
      * First-level comment rows from the last list response; reassigned on each reload, and
      * dataSort() stores each row's index here into the row's position field.
      */
     List<FirstLevelBean.Rows> data = new ArrayList<>();
     /**
      * Flattened list shown by the comment adapter, built by dataSort(); the code only clears and
      * appends it in place and never reassigns it after the adapter is created.
      */
     private List<MultiItemEntity> datas = new ArrayList<>();
     private RecyclerViewUtil mRecyclerViewUtil;
     private float slideOffset = 0f;
     private InputTextMsgDialog inputTextMsgDialog;//底部弹出的评论
     private SoftKeyBoardListener mKeyBoardListener;
     private int offsetY;//评论刷新用到
     /**
      * Empty until the detail response arrives; comment posting and comment reloading use it,
      * while delete and visibility requests read the intent extra instead.
      */
     private String noteId = "";
     /**
      * The note author's id, passed to the comment adapter and used as the answered user when
      * posting a top-level comment.
      */
     private String answerUserId = "";
     /**
      * Set when the share icon is tapped; eidtNoteShare() sends it when a "number" broadcast
      * arrives.
      */
     private String share_noteid = "";
     private String focusId = "";
     /**
      * The "main" intent extra, or "" when absent; when non-empty, avatar taps and taps on the
      * user's own chip close this screen instead of opening a profile.
      */
     private String main;
     private NoteDetailBean noteDetailBean;
     private Timer timer;
     /**
      * Current playback speed, cycled 1.0 to 1.5 to 2.0 and back by bs_tv; the exact float
      * comparisons work because only these three literals are ever assigned.
      */
     private float speed_one = 1.0f;
     @BindView(R.id.dele_linear)
     LinearLayout dele_linear;
     @BindView(R.id.dialog_bottomsheet_rv_lists)
     RecyclerView dialog_bottomsheet_rv_lists;
     @BindView(R.id.suo_linear)
     LinearLayout suo_linear;
     @BindView(R.id.edit_linear)
     LinearLayout edit_linear;


     @Override
     protected int getLayoutId() {
         return R.layout.activity_noteshomepage;
     }

     /**
      * Bottom sheet with a single action for a comment: type "1" labels it as a report and opens
      * complaintDialog(), any other type labels it as a delete and opens the ShowDialog
      * confirmation for commentId; tet is the header, built by callers as nickname:content.
      */
     public void showSexDialog(String type,String tet,int posi,String commentId) {
         View view1 = LayoutInflater.from(this).inflate(R.layout.text_show_dialog, null);
         TextView title_tv=view1.findViewById(R.id.title_tv);
         title_tv.setText(tet);
         TextView text_tv=view1.findViewById(R.id.text_tv);
         if(type.equals("1")){
             text_tv.setText("举报");
         }else{
             text_tv.setText("删除");
         }
         TextView close_tv=view1.findViewById(R.id.close_tv);
         Dialog dialog = new Dialog(this, R.style.mydialog);
         dialog.setContentView(view1);
         dialog.setCancelable(true);
         Window window = dialog.getWindow();
         window.setWindowAnimations(R.style.bottomToTopAnim);
         // Full screen width plus bottom gravity makes the dialog sit as a sheet along the bottom
         // edge.
         WindowManager.LayoutParams params = window.getAttributes();
         params.width = ScreenUtil.getScreenWidth(NoteshomepageActivity.this);
         params.gravity = Gravity.BOTTOM;
         window.setAttributes(params);
         dialog.show();
         // The action is dispatched first and the sheet is closed afterwards, so the next dialog
         // opens on top of the closing one.
         text_tv.setOnClickListener(view -> {
             if(type.equals("1")){
                 complaintDialog();
             }else{
                 ShowDialog(posi,commentId);
             }
             dialog.dismiss();
         });
         close_tv.setOnClickListener(view -> {
             dialog.dismiss();
         });
     }
       /**
        * Delete confirmation at 80% of the screen width; taps outside are ignored, but back still
        * cancels because the dialog stays cancelable.
        */
       public void ShowDialog(int posi,String commentId){
         Dialog dialog = new Dialog(NoteshomepageActivity.this, R.style.dialog2);
         dialog.setContentView(R.layout.baben_show_dialog);
         dialog.setCancelable(true);
         dialog.setCanceledOnTouchOutside(false);
         Window win = dialog.getWindow();
         win.setWindowAnimations(R.style.bottomToTopAnim);
         WindowManager.LayoutParams layoutParams = win.getAttributes();
         layoutParams.width = (int) (ScreenUtil.getScreenWidth(NoteshomepageActivity.this) * 0.8);
         win.setAttributes(layoutParams);
         TextView title_tv = dialog.findViewById(R.id.title_tv);
         title_tv.setText("是否确定删除此条评论?");
         TextView yesTv = dialog.findViewById(R.id.yesTv);
         yesTv.setText("确定");
         TextView noTv = dialog.findViewById(R.id.noTv);
         noTv.setText("取消");
         // The dialog is closed before the request, so the user sees the list refresh only when
         // deleteComment's reply comes back.
         yesTv.setOnClickListener(view -> {
             dialog.dismiss();
             deleteComment(commentId,posi);
         });

         noTv.setOnClickListener(view -> {
             dialog.dismiss();
         });
         dialog.show();
     }
     /**
      * On code 200 the whole comment list is fetched again through selectAppUserCommentListTwo,
      * which rebuilds datas from the response instead of removing one item locally.
      */
     public void deleteComment(String commentId, int posi){
         HttpUtil.deleteComment(this, commentId, new HttpCallback() {
             @Override
             public void onSuccess(int code, String msg, String info) {
                 if (code == 200) {
                     selectAppUserCommentListTwo(noteId);
                 }
             }
         });
     }
     /**
      * 举报的dialog
      */
     public void complaintDialog() {
         // Not cancelable, so only its two buttons close it; confirm closes it only when the
         // trimmed text is non-empty.
         View view1 = getLayoutInflater().inflate(R.layout.code_dialog, null);
         TextView tv_confirm = view1.findViewById(R.id.tv_confirm);
         TextView tv_cancle = view1.findViewById(R.id.tv_cancle);
         EditText appeal_ed=view1.findViewById(R.id.appeal_ed);  //输入框
         Dialog dialog = new Dialog(this, R.style.mydialog);
         dialog.setContentView(view1);
         dialog.setCancelable(false);
         dialog.show();

         tv_cancle.setOnClickListener(view -> {
             dialog.dismiss();
         });
         tv_confirm.setOnClickListener(view -> {
             // For empty or whitespace-only input a toast is shown and the dialog stays open.
             if (TextUtils.isEmpty(appeal_ed.getText().toString().trim())) {
                 ToastUtils.show("举报内容不能为空");
             } else {
                 dialog.dismiss();
             }

         });
     }
     /**
      * Reports a share of share_noteid; on code 200 the integer field "data" of the reply is shown
      * as the share count through NumShowKW, and any parse failure is swallowed, leaving the old
      * text.
      */
     public void eidtNoteShare(){
             HttpUtil.eidtNoteShare(this, share_noteid, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         try {
                             JSONObject jsonObject = new JSONObject(info);
                             int number = jsonObject.getInt("data");
                             shareTv.setText(NumShowKW.toNumber(number));
                         } catch (Exception e) {
                         }
                     }
                 }
             });
     }
     //关注
     private void cancelOrFocus(){
             // msg carries the new follow state: "0" shows the follow label, "1" the followed
             // label, and both store it in noteDetailBean; other values or a missing
             // noteDetailBean leave everything unchanged.
             HttpUtil.cancelOrFocus(this, AppConfig.getAurhorization(), focusId, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         if (noteDetailBean != null) {
                             if (msg.equals("0")) {
                                 noteDetailBean.getData().setIsFocus(msg);
                                 guanzuTv.setText("关注");
                             } else if (msg.equals("1")) {
                                 guanzuTv.setText("已关注");
                                 noteDetailBean.getData().setIsFocus(msg);
                             }
                         }
                     }
                 }
             });
     }
     /**
      * Builds horizontal topic chips, pairing the i-th name with the i-th id, so both arrays must
      * have the same length (noteDetail checks this); a tap opens TalkListActivity with that
      * topic's title and id.
      */
     private void setLatble(RecyclerView recyclerView, String topicName[], String topIdS[]) {
         List<FollowLatbleBean> list = new ArrayList<>();
         for (int i = 0; i < topicName.length; i++) {
             FollowLatbleBean followLatbleBean = new FollowLatbleBean();
             followLatbleBean.setLatblename(topicName[i]);
             followLatbleBean.setLatbleId(topIdS[i]);
             list.add(followLatbleBean);
         }
         recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
         FollowLatbleAdapter followLatbleAdapter = new FollowLatbleAdapter(R.layout.follow_item_lable_item, list, "1");
         recyclerView.setAdapter(followLatbleAdapter);
         followLatbleAdapter.setOnItemClickListener((adapter, view, position) -> {
             Intent intent = new Intent(this, TalkListActivity.class);
             intent.putExtra("title", topicName[position]);
             intent.putExtra("id", topIdS[position]);
             startActivity(intent);
         });
     }
     /**
      * Same chip list for users named in the note, with adapter mode "2"; a tap opens that user's
      * profile with request code 1000.
      */
     private void setLatbleYH(RecyclerView recyclerView, String userNameS[], String userIdS[]) {
         List<FollowLatbleBean> list = new ArrayList<>();
         for (int i = 0; i < userNameS.length; i++) {
             FollowLatbleBean followLatbleBean = new FollowLatbleBean();
             followLatbleBean.setLatblename(userNameS[i]);
             followLatbleBean.setLatbleId(userIdS[i]);
             list.add(followLatbleBean);
         }
         recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
         FollowLatbleAdapter followLatbleAdapter = new FollowLatbleAdapter(R.layout.follow_item_lable_item, list, "2");
         recyclerView.setAdapter(followLatbleAdapter);
         followLatbleAdapter.setOnItemClickListener((adapter, view, position) -> {
             // Tapping the logged-in user's own chip while "main" is set closes this screen
             // instead of opening a profile.
             if (AppConfig.getUserid().equals(followLatbleAdapter.getData().get(position).getLatbleId())) {
                 if (!TextUtils.isEmpty(main)) {
                     NoteshomepageActivity.this.finish();
                 } else {
                     startActivityForResult(new Intent(NoteshomepageActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", followLatbleAdapter.getData().get(position).getLatbleId()), 1000);
                 }
             } else {
                 startActivityForResult(new Intent(NoteshomepageActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", followLatbleAdapter.getData().get(position).getLatbleId()), 1000);
             }
         });
     }
     //笔记详情
     private void noteDetail() {
             // Code 500 shows a toast and closes the screen; only code 200 makes the bottom bar
             // and scroll content visible and fills them, and any other code leaves them as they
             // are.
             HttpUtil.noteDetail(this, getIntent().getStringExtra("noteId"), new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) throws IOException {
                     if (code == 500) {
                         ToastUtils.show("该笔记已删除");
                         finish();
                     } else if (code == 200) {
                         bottom_linear.setVisibility(View.VISIBLE);
                         allNesr.setVisibility(View.VISIBLE);
                         Gson gson = new Gson();
                         noteDetailBean = gson.fromJson(info, NoteDetailBean.class);
                         nickmeTv.setText(noteDetailBean.getData().getNickName());
                         // itemHead shows the logged-in user's avatar from AppConfig; headTopImg
                         // gets the author's avatar further down.
                         ImgLoader.displayHeard(NoteshomepageActivity.this, AppConfig.getAvatar(), itemHead);
                         if (noteDetailBean.getData().getAddress() == null) {
                             time_address_tv.setText(noteDetailBean.getData().getIssueTime());
                         } else {
                             time_address_tv.setText(noteDetailBean.getData().getIssueTime() + "   " + noteDetailBean.getData().getAddress());
                         }
                         // The numeric user id is turned into a string by concatenating "" so it
                         // can be compared with AppConfig's id; on one's own note the report icon
                         // is made INVISIBLE, which keeps its space in the layout.
                         if ((noteDetailBean.getData().getUserId() + "").equals(AppConfig.getUserid())) {
                             tsbj_iv.setVisibility(View.INVISIBLE);
                         } else {
                             tsbj_iv.setVisibility(View.VISIBLE);
                         }
                         titleTv.setText(noteDetailBean.getData().getTitle());
                         contentTv.setText(noteDetailBean.getData().getContent());
                         focusId = noteDetailBean.getData().getUserId() + "";
                         zanTv.setText(NumShowKW.toNumber(noteDetailBean.getData().getLikedNum()));
                         shoucangTv.setText(NumShowKW.toNumber(noteDetailBean.getData().getCollectNum()));
                         // noteId and answerUserId are set before the comment list is requested
                         // because showSheetDialog passes answerUserId to the adapter and posting
                         // uses noteId.
                         noteId = noteDetailBean.getData().getNoteId() + "";
                         answerUserId = noteDetailBean.getData().getUserId() + "";
                         selectAppUserCommentList(noteId, "1");
                         // "0" and "3" select the two lock icons; null or any other value leaves
                         // the current background.
                         if(noteDetailBean.getData().getDynamicVisible()!=null){
                             if (noteDetailBean.getData().getDynamicVisible().equals("0")) {
                                 suoImg.setBackgroundResource(R.mipmap.suo_one);
                             } else if (noteDetailBean.getData().getDynamicVisible().equals("3")) {
                                 suoImg.setBackgroundResource(R.mipmap.suo_two);
                             }
                         }
                         if (noteDetailBean.getData().getIsCollect().equals("1")) {
                             shoucangImg.setBackgroundResource(R.mipmap.sc_xq_c_pic);
                         } else {
                             shoucangImg.setBackgroundResource(R.mipmap.sc_xq_pic);
                         }
                         if (noteDetailBean.getData().getIsLiked().equals("1")) {
                             zanImG.setBackgroundResource(R.mipmap.zan_o_img);
                         } else {
                             zanImG.setBackgroundResource(R.mipmap.xh_xq_pic);
                         }

                         // The follow button is shown only on other users' notes, with its label
                         // taken from isFocus.
                         if (!(noteDetailBean.getData().getUserId() + "").equals(AppConfig.getUserid())) {
                             guanzuTv.setVisibility(View.VISIBLE);
                             if (noteDetailBean.getData().getIsFocus().equals("1")) {
                                 guanzuTv.setText("已关注");
                             } else {
                                 guanzuTv.setText("关注");
                             }
                         }
                         // play() assigns mediaPlayer synchronously, so the completion listener
                         // can be attached right away; the audio bar appears only once preparation
                         // succeeds.
                         if (noteDetailBean.getData().getAudio() != null && !TextUtils.isEmpty(noteDetailBean.getData().getAudio())) {
                             play(noteDetailBean.getData().getAudio());
                             mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                 @Override
                                 public void onCompletion(MediaPlayer arg0) {
                                     Log.e("zhl", "播放结束");
                                 }
                             });
                         }
                         // Names and ids are comma-separated, e.g. "a,b" with "7,9" gives two
                         // chips; the layout is shown whenever both strings are non-empty, but
                         // chips are bound only when the counts match.
                         if (!TextUtils.isEmpty(noteDetailBean.getData().getTopicName()) && !TextUtils.isEmpty(noteDetailBean.getData().getTopicIds())) {
                             String[] topicNameS = noteDetailBean.getData().getTopicName().split(",");
                             String[] topIdS = noteDetailBean.getData().getTopicIds().split(",");
                             itemLatbleLay.setVisibility(View.VISIBLE);

                             if (topicNameS.length == topIdS.length) {
                                 setLatble(itemLableRecyView, topicNameS, topIdS);
                             }
                         } else {
                             itemLatbleLay.setVisibility(View.GONE);
                         }
                         // Same rule for mentioned users: both strings must be non-empty to show
                         // the row, and equal counts to fill it.
                         if (!TextUtils.isEmpty(noteDetailBean.getData().getAppNoteItelUserModel().getUserName()) && !TextUtils.isEmpty(noteDetailBean.getData().getAppNoteItelUserModel().getUserId())) {
                             String userNameS[] = noteDetailBean.getData().getAppNoteItelUserModel().getUserName().split(",");
                             String userIdS[] = noteDetailBean.getData().getAppNoteItelUserModel().getUserId().split(",");
                             yhitemLatbleLay.setVisibility(View.VISIBLE);
                             if (userNameS.length == userIdS.length) {
                                 setLatbleYH(yhitemLableRecyView, userNameS, userIdS);
                             }
                         } else {
                             yhitemLatbleLay.setVisibility(View.GONE);
                         }
                         ImgLoader.displayHeard(NoteshomepageActivity.this, noteDetailBean.getData().getAvatar(), headTopImg);

                         if (noteDetailBean.getData().getNoteImg() != null) {
                             if (!TextUtils.isEmpty(noteDetailBean.getData().getNoteImg())) {
                                 xbanner.setVisibility(View.VISIBLE);
                                 String[] urlList = noteDetailBean.getData().getNoteImg().split(",");
                                 if (urlList.length > 0) {
                                     // The banner is resized only when the note reports a positive
                                     // width and height; otherwise it keeps its layout size.
                                     if (noteDetailBean.getData().getHeight() > 0 && noteDetailBean.getData().getWidth() > 0) {
                                         int height = noteDetailBean.getData().getHeight();
                                         int width = noteDetailBean.getData().getWidth();
                                         int screenWidth = ScreenUtil.getScreenWidthPix(NoteshomepageActivity.this);
                                         // The height comes from the screen width divided by the
                                         // aspect ratio (the 0.1 factors cancel); e.g. a 1080x1440
                                         // image on a 1080 px screen gives 1080 / 0.75 = 1440.
                                         int rightImgHeight = (int) (screenWidth / ((float) (width * 0.1) / (float) (height * 0.1)));//图片高度
                                         int screenHeight = ScreenUtil.getScreenHeightPix(NoteshomepageActivity.this);
                                         // The height is capped at 65% of the screen; on a 2340 px
                                         // screen the cap is 1521, so a 500x2000 image, which
                                         // would be 4320 px tall, is shown 1521 px tall.
                                         int maxImgHeight = (int) (screenHeight * 0.65);
                                         rightImgHeight = (rightImgHeight <= maxImgHeight) ? rightImgHeight : maxImgHeight;
                                         LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, rightImgHeight);
                                         xbanner.setLayoutParams(linearParams);
                                     }
                                 }
                                 // list feeds the banner and pic_list holds the same URLs in the
                                 // same order, so the clicked position also indexes pic_list when
                                 // it is handed to BigImgActivity.
                                 List<XbannerBean> list = new ArrayList<>();
                                 xbanner.setClipToOutline(true);
                                 List<String> pic_list = new ArrayList<>();
                                 for (int i = 0; i < urlList.length; i++) {
                                     XbannerBean xbannerBean = new XbannerBean();
                                     xbannerBean.setImgUrl(urlList[i]);
                                     list.add(xbannerBean);
                                     pic_list.add(urlList[i]);
                                 }
                                 xbanner.setBannerData(list);
                                 xbanner.loadImage(new XBanner.XBannerAdapter() {
                                     @Override
                                     public void loadBanner(XBanner banner, Object model, View view, int position) {
                                         ImageView ivImg = (ImageView) view;
                                         ivImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                         ImgLoader.displayHeard(NoteshomepageActivity.this, ((XbannerBean) model).getXBannerUrl().toString(), ivImg);
                                     }
                                 });
                                 xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                     @Override
                                     public void onItemClick(XBanner banner, Object model, View view, int position) {
                                         Intent intent = new Intent(NoteshomepageActivity.this, BigImgActivity.class);
                                         intent.putStringArrayListExtra("imgData", (ArrayList<String>) pic_list);
                                         intent.putExtra("clickPosition", position);
                                         startActivity(intent);
                                     }
                                 });
                             } else {
                                 xbanner.setVisibility(View.GONE);
                             }
                         }
                     }
                 }

             });
     }

      /**
       * Each call creates a new Timer that starts at once and runs every currentPosition ms,
       * adding currentPositionNew on the UI thread; the period is fixed when scheduled, so a speed
       * change must cancel the old timer and call this again, as bs_tv does.
       */
      public void startTimer() {
         timer = new Timer();
         timer.schedule(new TimerTask() {
             @Override
             public void run() {
                 NoteshomepageActivity.this.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         pb_update_progress.incrementProgressBy(currentPositionNew);
                     }
                 });

             }
         }, 0, currentPosition);

     }
     @OnClick({R.id.shareImg, R.id.headTopImg, R.id.inputET,R.id.backLay, R.id.start_iv, R.id.tsbj_iv, R.id.zanImG, R.id.shoucangImg, R.id.input_tv, R.id.rl_dian, R.id.guanzuTv, R.id.bs_tv, 2131231008, 2131231044, 2131231827})
     public void onClick(View view) {
         switch (view.getId()) {
             case R.id.bs_tv://
                 // Taps are ignored while an existing player is not playing, so speed, label and
                 // timer change only during playback.
                 if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                     return;
                 }
                 // Each branch sets the next speed, its timer period and step, restarts the timer
                 // and applies the speed to the player.
                 if (speed_one == 1.0f) {
                     speed_one = 1.5f;
                     bs_tv.setText("倍速x1.5");
                     currentPosition = 750;
                     currentPositionNew = 1125;
                     timer.cancel();
                     startTimer();
                     changeplayerSpeed(speed_one);
                 } else if (speed_one == 1.5f) {
                     speed_one = 2.0f;
                     currentPosition = 500;
                     currentPositionNew = 1000;
                     timer.cancel();
                     startTimer();
                     bs_tv.setText("倍速x2.0");
                     changeplayerSpeed(speed_one);
                 } else if (speed_one == 2.0f) {
                     speed_one = 1.0f;
                     currentPositionNew = 1000;
                     currentPosition = 1000;
                     bs_tv.setText("倍速x1.0");
                     timer.cancel();
                     startTimer();
                     changeplayerSpeed(speed_one);
                 }
                 break;
             case R.id.backLay:
                 finish();
                 break;
             case R.id.guanzuTv:
                 cancelOrFocus();
                 break;
             // Both inputs open the input dialog with no target item, so the text is posted as a
             // top-level comment on the note.
             case R.id.inputET:
             case R.id.input_tv://输入框
                 initInputTextMsgDialog(null, false, null);
                 break;
             // Without "main" this opens the author's profile with request code 888 once the
             // detail has loaded; with "main" it just closes the screen.
             case R.id.headTopImg:
                 if (TextUtils.isEmpty(main)) {
                     if (noteDetailBean != null) {
                         startActivityForResult(new Intent(NoteshomepageActivity.this,
                                 PeopleMainPageOtherActivity.class).putExtra("user_id", noteDetailBean.getData().getUserId() + ""), 888);
                     }
                 } else {
                     finish();
                 }
                 break;
             case R.id.rl_dian://点，设置权限
                 if (noteDetailBean != null) {
                     showUserDialog(noteDetailBean.getData().getDynamicVisible());
                 }
                 break;
             // share_noteid is stored so that the later "number" broadcast reports a share of this
             // note.
             case R.id.shareImg://分享
                 if (noteDetailBean != null) {
                     share_noteid = noteDetailBean.getData().getNoteId() + "";
                     AlertDialogBase.showShareDialog(NoteshomepageActivity.this, noteDetailBean.getData().getTitle(), noteDetailBean.getData().getNoteId() + "",
                             noteDetailBean.getData().getNoteType(), noteDetailBean.getData().getContent(), "0",noteDetailBean.getData().getNoteImg(),"");
                 }
                 break;
             case R.id.shoucangImg:
                 if (noteDetailBean != null) {
                     cancelOrCollects(noteDetailBean.getData().getNoteId() + "", noteDetailBean.getData().getType());
                 }
                 break;
             // Starting plays the audio and starts the progress timer; pausing pauses the player
             // and cancels the timer, leaving the bar at its current value.
             case R.id.start_iv:
                 if (!isStar) {
                     isStar = true;
                     start_iv.setBackgroundResource(R.mipmap.zhanting_pic);
                     mediaPlayer.start();
                     startTimer();
                 } else {
                     isStar = false;
                     mediaPlayer.pause();
                     start_iv.setBackgroundResource(R.mipmap.kaishi_pic);
                     if (timer != null) {
                         timer.cancel();
                     }
                 }
                 break;
             case R.id.tsbj_iv://调出举报
                 complaintDialog();
                 break;
             case R.id.zanImG:
                 if (noteDetailBean != null) {
                     cancelOrLikeds(noteDetailBean.getData().getNoteId() + "", noteDetailBean.getData().getType());
                 }
                 break;
             default:
                 break;
         }
     }
     //设置权限
     public void showUserDialog(String contents) {
         View view1 = LayoutInflater.from(this).inflate(R.layout.user_link_pop, null);
         LinearLayout bj_linear = view1.findViewById(R.id.bj_linear);//笔记编辑
         LinearLayout sc_linear = view1.findViewById(R.id.sc_linear);
         LinearLayout qx_linear = view1.findViewById(R.id.qx_linear);//隐私
         TextView qx_tv = view1.findViewById(R.id.qx_tv);
         ImageView qx_iv = view1.findViewById(R.id.qx_iv);
         if ("0".equals(contents)) {
             qx_tv.setText("全部可见");
             qx_iv.setBackgroundResource(R.mipmap.suo_one);
         } else if ("3".equals(contents)) {
             qx_tv.setText("仅自己可见");
             qx_iv.setBackgroundResource(R.mipmap.suo_two);
         }
         Dialog dialog = new Dialog(this, R.style.mydialog);
         dialog.setContentView(view1);
         dialog.setCancelable(true);
         Window window = dialog.getWindow();
         window.setWindowAnimations(R.style.bottomToTopAnim);
         WindowManager.LayoutParams params = window.getAttributes();
         params.width = ScreenUtil.getScreenWidth(NoteshomepageActivity.this);
         params.gravity = Gravity.BOTTOM;
         window.setAttributes(params);
         dialog.show();
         // Edit passes the whole detail as JSON under "key" with "value" "2" to
         // PublishNotesImgWenActivity using request code 1, then closes this screen.
         bj_linear.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 dialog.dismiss();
                 if (noteDetailBean != null) {
                     Intent intent = new Intent(NoteshomepageActivity.this, PublishNotesImgWenActivity.class);
                     Gson gson = new Gson();
                     intent.putExtra("key", gson.toJson(noteDetailBean));
                     intent.putExtra("value", "2");
                     startActivityForResult(intent, 1);
                     finish();
                 }
             }
         });
         /*删除笔记*/
         sc_linear.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 dialog.dismiss();
                 if (noteDetailBean != null) {
                     showQXdialog("是否要删除该笔记？", "2");
                 }
             }
         });
         qx_linear.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 dialog.dismiss();
                 if (noteDetailBean != null) {
                     // A null visibility is stored as "0" so the comparisons here and in
                     // modifyPermission() have a value; "0" asks to make the note private, "3" to
                     // make it public, and any other value leaves the title empty.
                     if (noteDetailBean.getData().getDynamicVisible() == null) {
                         noteDetailBean.getData().setDynamicVisible("0");
                     }
                     String data = "";
                     if (noteDetailBean.getData().getDynamicVisible().equals("0")) {
                         data = "是否将笔记权限设置仅自己可见？";
                     } else if (noteDetailBean.getData().getDynamicVisible().equals("3")) {
                         data = "是否将笔记权限设置全部可见？";
                     }
                     showQXdialog(data, "1");//1权限，2删除
                 }

             }
         });
     }
     /**
      * Type "1" runs modifyPermission() and "2" runs toVoidNote(); the dialog closes right after
      * the request is started, before its reply.
      */
     public void showQXdialog(String data, String type) {
         AlertDialogBase alertDialog = new AlertDialogBase(this);
         alertDialog.setTitle(data);
         alertDialog.setOK("确定");
         alertDialog.setCancle("取消");
         alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
             @Override
             public void onBtnClicked() {
                 if (type.equals("1")) {
                     modifyPermission();//权限
                 } else if (type.equals("2")) {
                     toVoidNote();//删除
                 }
                 alertDialog.dismiss();
             }
         });
         alertDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
             @Override
             public void onBtnClicked() {
                 alertDialog.dismiss();
             }
         });
         alertDialog.setCanceledOnTouchOutside(false);
         alertDialog.show();
     }
     /*删除笔记*/
     private void toVoidNote() {
         // On code 200 the screen returns result code 1 and closes.
         HttpUtil.toVoidNote(this, getIntent().getStringExtra("noteId"), new HttpCallback() {
             @Override
             public void onSuccess(int code, String msg, String info) {
                 if (code == 200) {
                     setResult(1);
                     finish();
                 }
             }
         });
     }
     /*修改权限*/
     private void modifyPermission() {
         // The request carries only the note id; on code 200 the local value flips between "0" and
         // "3" so the next menu offers the opposite choice.
         HttpUtil.modifyPermission(this, getIntent().getStringExtra("noteId"), new HttpCallback() {
             @Override
             public void onSuccess(int code, String msg, String info) {
                 if (code == 200) {
                     if (noteDetailBean.getData().getDynamicVisible().equals("0")) {
                         noteDetailBean.getData().setDynamicVisible("3");
                     } else if (noteDetailBean.getData().getDynamicVisible().equals("3")) {
                         noteDetailBean.getData().setDynamicVisible("0");
                     }
                 }
             }
         });
     }
      //取消收藏
     private void cancelOrCollects(String id, String type) {
             // msg carries the new collect state; e.g. with a count of 9 and msg "1" the icon
             // fills and 10 is shown. The result code 555 with "isCollect" is set on every
             // success, so the last toggle decides what the caller receives.
             HttpUtil.cancelOrCollect(this, AppConfig.Aurhorization, id, type, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         if (noteDetailBean != null) {
                             noteDetailBean.getData().setIsCollect(msg);
                             if (msg.equals("1")) {
                                 shoucangImg.setBackgroundResource(R.mipmap.sc_xq_c_pic);
                                 noteDetailBean.getData().setCollectNum(noteDetailBean.getData().getCollectNum() + 1);
                             } else if (msg.equals("0")) {
                                 shoucangImg.setBackgroundResource(R.mipmap.sc_xq_pic);
                                 noteDetailBean.getData().setCollectNum(noteDetailBean.getData().getCollectNum() - 1);
                             }
                             shoucangTv.setText(NumShowKW.toNumber(noteDetailBean.getData().getCollectNum()));
                         }
                         setResult(555, new Intent().putExtra("isCollect", noteDetailBean.getData().getIsCollect()));
                     }
                 }
             });
     }
     //取消赞
     private void cancelOrLikeds(String id, String type) {
             // HttpUtil.cancelOrLiked takes the type before the id, the reverse of
             // cancelOrCollect; on success the like state and count are updated like collects and
             // returned with result code 444 and "isLiked".
             HttpUtil.cancelOrLiked(this, AppConfig.Aurhorization, type, id, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         if (noteDetailBean != null) {
                             noteDetailBean.getData().setIsLiked(msg);
                             if (msg.equals("0")) {
                                 zanImG.setBackgroundResource(R.mipmap.xh_xq_pic);
                                 noteDetailBean.getData().setLikedNum(noteDetailBean.getData().getLikedNum() - 1);
                             } else if (msg.equals("1")) {
                                 zanImG.setBackgroundResource(R.mipmap.zan_o_img);
                                 noteDetailBean.getData().setLikedNum(noteDetailBean.getData().getLikedNum() + 1);
                             }
                             zanTv.setText(NumShowKW.toNumber(noteDetailBean.getData().getLikedNum()));
                         }
                         setResult(444, new Intent().putExtra("isLiked", noteDetailBean.getData().getIsLiked()));
                     }
                 }
             });
         }
     /*准备音频*/
     private void play(String path) {
         // reset() right after construction leaves the player idle before setDataSource.
         // prepareAsync() returns at once; the audio bar is shown once the source is ready.
         try {
             mediaPlayer = new MediaPlayer();
             mediaPlayer.reset();
             mediaPlayer.setDataSource(path);
             mediaPlayer.setOnPreparedListener(mp -> {
                 // The maximum is the duration rounded down to whole seconds, e.g. 125430 ms gives
                 // 125 and a maximum of 125000; a duration of 0 leaves the maximum unchanged.
                 int mediaTime = mp.getDuration();
                 /*判断音频总长*/
                 if (mediaTime != 0) {
                     int time = mediaTime / 1000;
                     pb_update_progress.setMax(time * 1000);
                 }
                 itemaudioLay.setVisibility(View.VISIBLE);
             });
             // Returning true marks the error as handled, so the completion listener is not
             // called; the audio bar is hidden.
             mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                 itemaudioLay.setVisibility(View.GONE);
                 return true;
             });
             mediaPlayer.prepareAsync();//准备
         } catch (Exception e) {
             // A failure is logged and hides the audio bar; mediaPlayer stays created but unprepared.
             e.printStackTrace();
             itemaudioLay.setVisibility(View.GONE);
         }
     }
     /*改变倍速*/
     private void changeplayerSpeed(float speed) {
         // PlaybackParams exists only from API 23; on older devices a speed tap changes just the
         // label and the timer.
         if (Build.VERSION.SDK_INT >= 23) {
             if (mediaPlayer.isPlaying()) {
                 PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                 playbackParams.setSpeed(speed);
                 mediaPlayer.setPlaybackParams(playbackParams);
             } else {
                 PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                 playbackParams.setSpeed(speed);
                 mediaPlayer.setPlaybackParams(playbackParams);
                 // When the player was not playing, it is paused again after the new speed is
                 // applied so it stays paused.
                 mediaPlayer.pause();
             }
         }
     }
     @Override
     protected void main() {
       // Binds the views, reads the "main" extra, starts the detail request and registers the
       // share broadcast receiver.
       super.main();
       ButterKnife.bind(this);
       if (getIntent().getStringExtra("main") == null) {
         main = "";
       } else {
         main = getIntent().getStringExtra("main");
       }
       noteDetail();
       pb_update_progress.setOnProgressBarListener(new OnProgressBarListener() {

        @Override
        public void onProgressChange(int current, int max) {
          // Passes the position and its whole seconds, e.g. 62000 and 62.
          pb_update_progress.setProgress(current, current / 1000);
          // At or past the maximum the timer stops, the button returns to its play state and the
          // bar resets to 0; the player itself is not stopped here.
          if (current >= max) {
            if (timer != null) {
              timer.cancel();
            }
            isStar = false;
            start_iv.setBackgroundResource(R.mipmap.kaishi_pic);
            pb_update_progress.setProgress(0, 0);
          }
        }
      });
       /*构建Util*/
       mRecyclerViewUtil = new RecyclerViewUtil();
       // With "main" set, the menu for editing, deleting and changing visibility is shown.
       if (!TextUtils.isEmpty(main)) {
         dian_tv.setVisibility(View.VISIBLE);
       }
       /*注册广播*/
       myBroadcastReceiver = new MyBroadcastReceiver();
       // Listens for the "number" action; the receiver is unregistered in onDestroy().
       IntentFilter intentFilter = new IntentFilter();
       intentFilter.addAction("number");
       registerReceiver(myBroadcastReceiver, intentFilter);

     }


  //************************************************************评论回复操作******************************************************************************************

     /**
      * 评论
      */
     private void selectAppUserCommentList(String aritcleId, String pageNumm) {

             // Requests page "1" with a page size of Integer.MAX_VALUE as text, so one request
             // asks for all comments; on code 200 data is replaced, flattened and a new adapter is
             // built by showSheetDialog().
             HttpUtil.selectAppUserCommentList(this, "1", "2147483647", aritcleId, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         Gson gson = new Gson();
                         FirstLevelBean bean = gson.fromJson(info, FirstLevelBean.class);
                         data = bean.getRows();
                         dataSort(0);
                         showSheetDialog();
                     }
                 }
             });
     }

     /**
      * 发布评论
      */
     private void insertAppUserComment(String contents, String answerId, String replyId) {
             // HttpUtil's argument order is note id, replyId, content, answerId; on code 200 the
             // whole list is reloaded.
             HttpUtil.insertAppUserComment(this, noteId, replyId, contents, answerId, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         selectAppUserCommentListTwo(noteId);
                     }
                 }

             });

     }

     /**
      * Reload path that reuses the existing adapter, so showSheetDialog() must already have run;
      * datas is cleared first because dataSort()'s empty branch appends a placeholder without
      * clearing, which leaves exactly one placeholder.
      */
     private void selectAppUserCommentListTwo(String aritcleId) {
             HttpUtil.selectAppUserCommentList(this, "1", "2147483647", aritcleId, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         Gson gson = new Gson();
                         FirstLevelBean bean = gson.fromJson(info, FirstLevelBean.class);
                         data.clear();
                         datas.clear();
                         data = bean.getRows();
                         dataSort(0);
                         bottomSheetAdapter.notifyDataSetChanged();
                         dialog_bottomsheet_rv_lists.scrollToPosition(0);
                     }
                 }
             });
        
     }


     /**
      * 评论列表
      */
     private void showSheetDialog() {
         // Creates a new adapter over datas with the author id and then attaches the item and
         // keyboard listeners through initListener().
         LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
         dialog_bottomsheet_rv_lists.setLayoutManager(layoutManager);
         bottomSheetAdapter = new CommentDialogMutiAdapter(datas, answerUserId);
         dialog_bottomsheet_rv_lists.setAdapter(bottomSheetAdapter);
         bottomSheetAdapter.notifyDataSetChanged();
         initListener();
     }

     private void initListener() {

         bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
             @Override
             public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 // The view's integer tag selects the branch: 1 for rows cast to
                 // FirstLevelBean.Rows, 2 for SecondLevelBean.RowsTwo, 3 for CommentMoreBean.
                 switch ((int) view.getTag()) {
                     case 1:
                         if (view.getId() == R.id.rl_group) {  // 点击评论的整个div，评论回复
                             // Replying to a first-level comment passes the parent view so the
                             // list can scroll by its top offset.
                             initInputTextMsgDialog((View) view.getParent(), false, (MultiItemEntity) bottomSheetAdapter.getData().get(position));
                         } else if (view.getId() == R.id.ll_like) {  //点赞
                             FirstLevelBean.Rows firstLevelBean = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                             cancelOrLiked(firstLevelBean.getAppUserCommentModel().getCommentId(), position);
                         } else if (view.getId() == R.id.iv_header) {  //别人的主页
                             if (TextUtils.isEmpty(main)) {
                                 FirstLevelBean.Rows firstLevelBean = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                                 startActivityForResult(new Intent(NoteshomepageActivity.this,
                                         PeopleMainPageOtherActivity.class).putExtra("user_id", firstLevelBean.getAppUserCommentModel().getUserId()), 888);
                             } else {
                                 finish();
                             }
                         } else if (view.getId() == R.id.setting_img_iv) {   //评论的点
                             FirstLevelBean.Rows firstLevelBean = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                             // The user's own comment gets a delete sheet and anyone else's a
                             // report sheet, both headed nickname:content.
                             if (AppConfig.getUserid().equals(firstLevelBean.getAppUserCommentModel().getUserId())) {  //删除评论
                                 showSexDialog("2",firstLevelBean.getNickName()+":"+firstLevelBean.getAppUserCommentModel().getContent(),position,firstLevelBean.getAppUserCommentModel().getCommentId());
                             } else {   //举报评论
                                 showSexDialog("1",firstLevelBean.getNickName()+":"+firstLevelBean.getAppUserCommentModel().getContent(),position,firstLevelBean.getAppUserCommentModel().getCommentId());
                             }
                         }
                         break;
                     case 2:
                         if (view.getId() == R.id.rl_group) {  //回复的回复
                             // isReply true makes the posted reply use the reply's answerId rather
                             // than a comment id.
                             initInputTextMsgDialog((View) view.getParent(), true, (MultiItemEntity) bottomSheetAdapter.getData().get(position));
                         } else if (view.getId() == R.id.ll_like) {//点赞
                             SecondLevelBean.RowsTwo firstLevelBean = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                             cancelOrLikedTwo(firstLevelBean.getAppUserCommentModel().getCommentId(), position);
                         } else if (view.getId() == R.id.iv_header) {   //去回复的人的主页
                             if (TextUtils.isEmpty(main)) {
                                 SecondLevelBean.RowsTwo firstLevelBeanTwo = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                                 startActivityForResult(new Intent(NoteshomepageActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", firstLevelBeanTwo.getAppUserCommentModel().getUserId()), 888);
                             } else {
                                 finish();
                             }
                         }else if(view.getId()==R.id.setting_img_iv){  //点
                             SecondLevelBean.RowsTwo firstLevelBeanTwo = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                             if (AppConfig.getUserid().equals(firstLevelBeanTwo.getAppUserCommentModel().getUserId())) {  //删除评论
                                 showSexDialog("2",firstLevelBeanTwo.getNickName()+":"+firstLevelBeanTwo.getAppUserCommentModel().getContent(),position,firstLevelBeanTwo.getAppUserCommentModel().getCommentId());
                             } else {   //举报评论
                                 showSexDialog("1",firstLevelBeanTwo.getNickName()+":"+ firstLevelBeanTwo.getAppUserCommentModel().getContent(),position,firstLevelBeanTwo.getAppUserCommentModel().getCommentId());
                             }
                         }
                         break;
                     case 3:  //点击查看更多
                         // The bean's position is the index of the parent comment in data; the
                         // adapter position is passed so the callback can find the same bean
                         // again.
                         CommentMoreBean commentMoreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                         selectAppUserAnswerList(data.get((int) commentMoreBean.getPosition()).getAppUserCommentModel().getCommentId(), position);
                         break;


                 }
             }
         });
         // The scroll listener is attached only while the helper exists; onDestroy() destroys it
         // and sets it to null.
         if (mRecyclerViewUtil != null) //设置滚动监听
             mRecyclerViewUtil.initScrollListener(dialog_bottomsheet_rv_lists);
        /*
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener
             键盘显示监听
         */
         mKeyBoardListener = new SoftKeyBoardListener
                 (this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                     @Override
                     public void keyBoardShow(int height) {
                     }
                     @Override
                     public void keyBoardHide(int height) {
                         // Hiding the keyboard closes and discards the input dialog.
                         dismissInputDialog();
                     }
                 });
     }

     /**
      * 点赞
      */
     private void cancelOrLiked(String commentId, int position) {
             // Type "3" with the comment id; on success the like is toggled locally, e.g. count 4
             // and isLiked 0 become 5 and 1. The count is updated before the flag because both
             // read the old flag.
             HttpUtil.cancelOrLiked(this, AppConfig.getAurhorization(), "3", commentId, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         FirstLevelBean.Rows firstLevelBean = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                         firstLevelBean.getAppUserCommentModel().setLikeCount(firstLevelBean.getAppUserCommentModel().getLikeCount() + (firstLevelBean.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                         firstLevelBean.getAppUserCommentModel().setIsLiked(firstLevelBean.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                         // The row is written back at its index in data and datas is rebuilt so
                         // both lists agree.
                         data.set(firstLevelBean.getPosition(), firstLevelBean);
                         dataSort(0);
                         bottomSheetAdapter.notifyDataSetChanged();
                     }
                 }
             });
     }

     /**
      * 点赞
      */
     private void cancelOrLikedTwo(String commentId, int position) {
             // Same toggle for a reply: its position is the parent's index in data and
             // childPosition its index in the parent's replies; datas is only notified, not
             // rebuilt.
             HttpUtil.cancelOrLiked(this, AppConfig.getAurhorization(), "3", commentId, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         SecondLevelBean.RowsTwo firstLevelBean = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                         firstLevelBean.getAppUserCommentModel().setLikeCount(firstLevelBean.getAppUserCommentModel().getLikeCount() + (firstLevelBean.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                         firstLevelBean.getAppUserCommentModel().setIsLiked(firstLevelBean.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                         data.get(firstLevelBean.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().set(firstLevelBean.getChildPosition(), firstLevelBean);
                         bottomSheetAdapter.notifyDataSetChanged();
                     }
                 }
             });
     }


     /**
      * 查看更多回复
      */
     private void selectAppUserAnswerList(String CommentId, int position) {
             // The reply copies entries from index 3 onward of its first row's replies into the
             // stored replies; e.g. 3 stored with 7 returned adds indexes 3 to 6, and after
             // dataSort() no "more" item remains because 7 is not below the total 7. This relies
             // on the stored list holding exactly the first three replies.
             HttpUtil.selectAppUserAnswerList(this, "1", "2147483647", CommentId, new HttpCallback() {
                 @Override
                 public void onSuccess(int code, String msg, String info) {
                     if (code == 200) {
                         Gson gson = new Gson();
                         CommentMoreBean commentMoreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                         FirstLevelBean bean = gson.fromJson(info, FirstLevelBean.class);
                         for (int i = 3; i < bean.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().size(); i++) {
                             data.get((int) commentMoreBean.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().add(bean.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().get(i));
                         }
                         dataSort(0);
                         bottomSheetAdapter.notifyDataSetChanged();
                     }
                 }
             });    
     }



    /**
     * @param view    点击位置view
     * @param isReply 是否回复二级评论
     * @param item    被回复的评论，为空时评论笔记
     */
    private void initInputTextMsgDialog(View view, final boolean isReply, MultiItemEntity item) {
        // dismissInputDialog() always sets inputTextMsgDialog to null, so a new dialog is built on
        // every call and its listener captures this call's item and isReply.
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            // The list scrolls down by the tapped row's top so the row moves up toward the input,
            // and the dialog's dismiss callback scrolls back by the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialogs);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // A null item posts a top-level comment (author id, reply id "0"); a reply to
                    // a reply uses that reply's user id and answerId; a reply to a comment uses
                    // its user id and commentId.
                    if (item == null) { //回复动态
                        insertAppUserComment(msg, answerUserId, "0");
                    } else {  //评论/回复评论
                        if (isReply) {
                            SecondLevelBean.RowsTwo firstLevelBean = (SecondLevelBean.RowsTwo) item;
                            insertAppUserComment(msg, firstLevelBean.getAppUserCommentModel().getUserId(), firstLevelBean.getAppUserCommentModel().getAnswerId());
                        } else {  //回复别人的评论
                            FirstLevelBean.Rows firstLevelBean = (FirstLevelBean.Rows) item;
                            insertAppUserComment(msg, firstLevelBean.getAppUserCommentModel().getUserId(), firstLevelBean.getAppUserCommentModel().getCommentId());
                        }
                    }
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * Any exception from scrolling is printed and ignored.
     */
    public void scrollLocation(int y) {
        try {
            dialog_bottomsheet_rv_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除dialog
     */
    private void dismissInputDialog() {
        // Dismisses the dialog if it is showing, cancels it and drops the reference, so later
        // calls build a new one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * Requires inputTextMsgDialog to be non-null; it is only called right after the dialog is
     * built.
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * 获取屏幕高度
     */
    private int getWindowHeight() {
        // Display height in pixels.
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Flattens data into datas: each first-level row, then its replies, then a "more" item when
     * needed. Rows before index position are skipped and datas is cleared only when position is 0
     * or less; every caller here passes 0, which rebuilds everything.
     */
    private void dataSort(int position) {
        int positionCount;
        // Empty data appends one item of type 4 and returns without clearing datas, so callers
        // must clear datas first if it may hold old items.
        if (data.isEmpty()) {  //评论为空
            datas.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        } else {
            if (position <= 0) {
                datas.clear();
            }
        }
        // 计算 item  type  个数
        positionCount = data.size();
        // positionCount starts at data.size() and grows by 2 per row plus its reply count; e.g.
        // for 2 rows where the first has 4 replies it becomes 8 after the first row and 10 after
        // the second.
        int size = data.size();
        for (int i = 0; i < size; i++) {//循环   1级评论
            if (i >= position) {
                FirstLevelBean.Rows firstLevelBean = data.get(i);
                if (firstLevelBean != null) {
                    firstLevelBean.setPosition(i);//评论集合的索引
                    positionCount += 2;
                    List<SecondLevelBean.RowsTwo> rows = firstLevelBean.getAppUserCommentModel().getAppAnswerModelList().getRows();
                    if (rows != null && !rows.isEmpty()) {//二级回复存在集合中
                        int childCount = rows.size();  //该评论下面的回复个数
                        positionCount += childCount;//+ 二级集合个数
                        datas.add(firstLevelBean);//集合的数据
                        for (int j = 0; j < childCount; j++) {
                            SecondLevelBean.RowsTwo secondLevelBean = rows.get(j);//取出集合中的数据
                            // Each reply records its index among its siblings and its parent's
                            // index in data; the like and "more" handlers use these to find it
                            // again.
                            secondLevelBean.setChildPosition(j);//二级数据  索引
                            secondLevelBean.setPosition(i);//评论集合的索引
                            secondLevelBean.setPositionCount(positionCount);
                            datas.add(secondLevelBean);
                        }
                        // A "more" item is added when at least 3 replies are loaded but fewer than
                        // the total, e.g. 3 of 7; 7 of 7 or 2 of 5 gets none.
                        if (firstLevelBean.getAppUserCommentModel().getAppAnswerModelList().getRows().size() >= 3 && firstLevelBean.getAppUserCommentModel().getAppAnswerModelList().getRows().size() < firstLevelBean.getAppUserCommentModel().getAppAnswerModelList().getTotal()) {  //二级评论不少于三条且未加载完时添加查看更多
                            CommentMoreBean commentMoreBean = new CommentMoreBean();
                            commentMoreBean.setPosition(i);
                            commentMoreBean.setPositionCount(positionCount);
                            commentMoreBean.setTotalCount(firstLevelBean.getAppUserCommentModel().getAppAnswerModelList().getTotal());
                            datas.add(commentMoreBean);
                        }

                    } else {
                        // Rows without replies get the running positionCount themselves; rows with
                        // replies pass it to their replies and "more" item instead.
                        firstLevelBean.setPositionCount(positionCount);
                        datas.add(firstLevelBean);
                    }
                }
            }
        }

    }

       /**
        * Receiver for the "number" broadcast; each one reports a share of share_noteid and updates
        * the count on the UI thread.
        */
       class MyBroadcastReceiver extends BroadcastReceiver { //广播接收器

           @Override
           public void onReceive(Context context, Intent intent) {
               String action = intent.getAction();
               if (action.equals("number")) {
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           eidtNoteShare();
                       }
                   });
               }
           }
       }
     @Override
     protected void onDestroy() {
         super.onDestroy();
         // A playing player is stopped before release, and the reference is cleared afterwards.
         if (mediaPlayer != null) {
             if (mediaPlayer.isPlaying()) {
                 mediaPlayer.stop();
             }
             mediaPlayer.release();
             mediaPlayer = null;
         }
         if (mRecyclerViewUtil != null) {
             mRecyclerViewUtil.destroy();
             mRecyclerViewUtil = null;
         }
         if (myBroadcastReceiver != null) {
             unregisterReceiver(myBroadcastReceiver);
             myBroadcastReceiver = null;
         }
         // Cancels the progress timer so no further ticks reach the progress bar after the screen
         // is destroyed.
         if (timer != null) {
             timer.cancel();
         }

     }


 }
