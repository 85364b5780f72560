/*
 * Builds and shows the app's dialogs. An AlertDialogBase inflates either a default two-button
 * layout or a caller-supplied layout with one confirm view, widens its window to 80% of the
 * display, and routes button clicks to two optional callbacks. The static helpers build ready-made
 * dialogs. Two reuse one bottom-anchored layout, one for sharing through WXUtil and one for
 * picking media through PicturSelectImg. The other two configure an AlertDialogBase and write the
 * user's choice into the "first" shared preferences.
 */
package com.renmeza.youdu.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.NotificationUtil;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.commom.xutils.WXUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.EventListener;

/**
 * Which view fields are non-null depends on the constructor: btn_ok and btn_cancel exist only with
 * the default layout, and tv_confirm only with a custom layout.
 */
public class AlertDialogBase extends Dialog implements View.OnClickListener {
    /**
     * dailog view 实例化 流程
     */

    private View view;

    /**
     * Refers to title_tv in the default layout or appeal_ed in a custom one, so setTitle writes
     * into whichever of these the constructor found.
     */
    private TextView titleTV;

    private TextView btn_ok;

    private TextView btn_cancel;
    private TextView tv_confirm;

    /**
     * Runs for both yesTv and tv_confirm; while it is null, those clicks do nothing.
     */
    private OnBtnClickListener okListner;

    private OnBtnClickListener cancleListner;


    public AlertDialogBase(Context context) {
        super(context, R.style.easy_dialog_style1);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.baben_show_dialog, null);
        setContentView(view);

        /**
         * 设置dialog宽度
         */

        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Example: on a display 1080 pixels wide, the dialog window is set to 864 pixels.
        localLayoutParams.width = ((int) (display.getWidth() * 0.8));
        getWindow().setAttributes(localLayoutParams);
        /**
         * 通过各种Id实例化各个成员
         */

        titleTV = view.findViewById(R.id.title_tv);

        btn_cancel = view.findViewById(R.id.noTv);
        btn_cancel.setOnClickListener(this);
        /**
         * 确定按钮 点击事件
         */
        btn_ok = view.findViewById(R.id.yesTv);
        btn_ok.setOnClickListener(this);

    }

    /**
     * The given layout must contain appeal_ed and tv_confirm. Only tv_confirm gets this dialog as
     * its click listener, so the cancel callback has no button to trigger it here.
     */
    public AlertDialogBase(Context context, int layoutId) {
        super(context, R.style.easy_dialog_style1);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(layoutId, null);
        setContentView(view);

        /**
         * 设置dialog宽度
         */

        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.width = ((int) (display.getWidth() * 0.8));
        getWindow().setAttributes(localLayoutParams);
        /**
         * 通过各种Id实例化各个成员
         */

        titleTV = view.findViewById(R.id.appeal_ed);

        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    public void setTitle(String msgSms) {
        // A null message leaves the current text in place.
        if (msgSms != null && titleTV != null) {
            titleTV.setText(msgSms);
        }
    }

    /**
     * Makes the yes button visible before setting its text, so a caller can reveal it by giving a
     * label.
     */
    public void setOK(String ok) {
        if (ok != null) {
            if (btn_ok != null) {
                btn_ok.setVisibility(View.VISIBLE);
            }
            btn_ok.setText(ok);
        }
    }

    public void setCancle(String cancle) {
        if (cancle != null) {
            if (btn_cancel != null) {
                btn_cancel.setVisibility(View.VISIBLE);
            }
            btn_cancel.setText(cancle);
        }
    }

    /**
     * 点击事件接口回调
     */
    public interface OnBtnClickListener extends EventListener {
        public void onBtnClicked();
    }

    /**
     * Each call replaces the previous callback. Clicks never dismiss the dialog by themselves, so
     * each callback must call dismiss, as the static helpers do.
     */
    public void setOkListner(OnBtnClickListener listener) {
        okListner = listener;
    }

    public void setCancleListner(OnBtnClickListener listener) {
        cancleListner = listener;
    }


    @Override

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // tv_confirm falls through into yesTv, so both confirm views share the same ok callback.
        switch (v.getId()) {

            case R.id.noTv:
                if (cancleListner != null)
                    cancleListner.onBtnClicked();
                break;
            case R.id.tv_confirm:
            case R.id.yesTv:
                if (okListner != null)
                    okListner.onBtnClicked();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shows a full-width dialog docked at the bottom with a slide animation. Both share rows pass
     * the same note data to WXUtil.wx and differ only in the second argument: 1 for wx_circle and
     * 0 for wx. Each row then dismisses the dialog.
     */
    public static void showShareDialog(Context context1, final String title, final String noteid, final String noteType
            , final String content, final String tran, final String noteImg, final String videoImg) {
        LayoutInflater inflaterDl = LayoutInflater.from(context1);
        View vDl = inflaterDl.inflate(R.layout.share_link_pop, null);
        final TextView cancleTV = vDl.findViewById(R.id.tv_cancle);
        LinearLayout vx_circle = vDl.findViewById(R.id.wx_circle);
        LinearLayout vx_ll = vDl.findViewById(R.id.wx);
        // The listeners below are attached right after show on the same thread, so they are in
        // place before any click can be delivered.
        final Dialog dialog = new Dialog(context1, R.style.mydialog);
        dialog.setContentView(vDl);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context1); // 宽度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
        cancleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        vx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                WXUtil.wx(context1, 1, title, noteid, noteType, content, tran, noteImg, videoImg);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        vx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                WXUtil.wx(context1, 0, title, noteid, noteType, content, tran, noteImg, videoImg);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Reuses the share layout, relabels its title and two options, and swaps their icons. The
     * wx_circle row starts video picking and the wx row starts image picking through
     * PicturSelectImg. An Activity is required because both picker calls take one.
     */
    public static void showChooseDialog(final Activity context1) {
        LayoutInflater inflaterDl = LayoutInflater.from(context1);
        View vDl = inflaterDl.inflate(R.layout.share_link_pop, null);
        TextView title = vDl.findViewById(R.id.re);
        title.setText("选择");
        TextView vxTv = vDl.findViewById(R.id.wx_tv);
        vxTv.setText("图片");
        TextView pyq_tv = vDl.findViewById(R.id.pyq_tv);
        pyq_tv.setText("视频");
        final TextView cancleTV = vDl.findViewById(R.id.tv_cancle);
        ImageView vxPicIv = vDl.findViewById(R.id.vx_pic_iv);
        vxPicIv.setBackgroundResource(R.mipmap.tp_pic);
        ImageView pyqPicIv = vDl.findViewById(R.id.pyq_pic_iv);
        pyqPicIv.setBackgroundResource(R.mipmap.sp_pic);
        LinearLayout vx_circle = vDl.findViewById(R.id.wx_circle);
        LinearLayout vx_ll = vDl.findViewById(R.id.wx);

        final Dialog dialog = new Dialog(context1, R.style.mydialog);
        dialog.setContentView(vDl);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context1); // 宽度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
        cancleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        vx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                PicturSelectImg.getInstance().phoneVideo(context1);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        vx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                PicturSelectImg.getInstance().phoneHeadImgFragments(context1, 9, 10);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * In this dialog the ok slot (yesTv) carries the "not now" text and the cancel slot (noTv)
     * carries the "go enable" text, so the callbacks are crossed relative to their labels'
     * meaning.
     */
    public static void ShowDialog(final Context context) {
        final AlertDialogBase alertDialogBase = new AlertDialogBase(context);
        alertDialogBase.setTitle("您还未开启通知管理权限，可能会错过重要消息，点击去设置开启~~");
        alertDialogBase.setOK("暂不开启");
        alertDialogBase.setCancle("去开启");
        alertDialogBase.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // Mode 0 is Context.MODE_PRIVATE, and apply writes the value to disk
                // asynchronously. Storing "zbkq" records that the user declined.
                SharedPreferences.Editor preferences = context.getSharedPreferences("first", 0).edit();
                preferences.putString("zbkq", "zbkq");
                preferences.apply();
                alertDialogBase.dismiss();
            }
        });
        alertDialogBase.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // Hands off to NotificationUtil.sendIntent, then closes the dialog.
                NotificationUtil.sendIntent(context);
                alertDialogBase.dismiss();
            }
        });
        // Touches outside do not close the dialog. The back key still can, because cancelable is
        // left at its default.
        alertDialogBase.setCanceledOnTouchOutside(false);
        alertDialogBase.show();
    }

    /**
     * Uses the custom-layout constructor with first_dialog, so the rule text below goes into
     * appeal_ed and tv_confirm is the only button.
     */
    public static void showFBBJDialog(final Context context) {
        final AlertDialogBase alertDialogBase = new AlertDialogBase(context, R.layout.first_dialog);
        alertDialogBase.setTitle("1有违法法律法规、公序良俗的内容;\n" +
                "2含有网址链接、联系方式、二维码;\n" +
                "3冒用他人身份或搬运他人图片、文字视频等作品;\n" +
                "4含有不符合事实的夸张表达或误导性信息;\n" +
                "5含有刻意博取眼球的标题、封面等信息.");
        alertDialogBase.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // Confirming stores "shuoming" as "true" in the same "first" preferences file
                // before closing.
                SharedPreferences.Editor preferences = context.getSharedPreferences("first", 0).edit();
                preferences.putString("shuoming", "true");
                preferences.apply();
                alertDialogBase.dismiss();
            }
        });
        alertDialogBase.setCanceledOnTouchOutside(false);
        alertDialogBase.show();
    }

}
