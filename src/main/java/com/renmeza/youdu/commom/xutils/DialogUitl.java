package com.renmeza.youdu.commom.xutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * The app's small dialogs: block confirmation, signature notice, sex choice, date picker and the
 * loading dialog. Choices come back through ImagesShow or DataPickerCallback.
 */
public class DialogUitl {

    /** The signature notice currently on screen, so repeated edits do not stack notices. */
    private static Dialog sSignDialog;

    /**
     * Item callback of the choice dialogs. The number is the chosen item; see each dialog.
     */
    public interface ImagesShow {
        void onItemClick(int position);
    }

    /**
     * Result of the date picker. onShowYear_moth_Day gets the parts ("2024", "05", "09") and
     * onConfirmClick the whole date as "yyyy-MM-dd" (the form ScreenUtil.StrToDate reads back).
     */
    public interface DataPickerCallback {
        void onConfirmClick(String date);

        void onShowYear_moth_Day(String year, String month, String day);
    }

    /**
     * Asks whether to block the chat partner called name: 确定 reports 1, 取消 reports 0.
     */
    public static void showLaheiDialog(Activity activity, String name, final ImagesShow callback) {
        new AlertDialog.Builder(activity)
                .setTitle("拉黑")
                .setMessage("确定要拉黑" + name + "吗?拉黑后将不再收到对方的消息。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onItemClick(1);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onItemClick(0);
                        }
                    }
                })
                .show();
    }

    /**
     * Tells the user that a signature may not name a medical title or institution. Only one
     * notice is shown at a time; 我知道了 reports 0.
     */
    public static void showSignDialog(Activity activity, final ImagesShow callback) {
        if (sSignDialog != null && sSignDialog.isShowing()) {
            return;
        }
        sSignDialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("个性签名中不能包含“医生”、“机构”、“护士”、“医师”等字样,请修改后再保存。")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onItemClick(0);
                        }
                    }
                })
                .create();
        sSignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sSignDialog = null;
            }
        });
        sSignDialog.show();
    }

    /**
     * The sex choice: 男 reports 0 and 女 reports 1 (the codes the server stores). 取消 only closes.
     */
    public static void showSexDialog(Activity activity, final ImagesShow callback) {
        new AlertDialog.Builder(activity)
                .setTitle("选择性别")
                .setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onItemClick(which);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Date picker starting at today. future true allows only today and later (a validity date);
     * false allows only today and earlier (a birthday). The picked date is reported as
     * "yyyy-MM-dd", e.g. "2024-05-09".
     */
    public static void showDatePickerDialog(boolean future, Activity activity, final DataPickerCallback callback) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String y = String.valueOf(year);
                String m = String.format(Locale.US, "%02d", month + 1);
                String d = String.format(Locale.US, "%02d", dayOfMonth);
                if (callback != null) {
                    callback.onShowYear_moth_Day(y, m, d);
                    callback.onConfirmClick(y + "-" + m + "-" + d);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (future) {
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
        } else {
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }
        dialog.show();
    }

    /**
     * A small non-cancelable spinner with msg under it. It is returned unshown; the caller shows
     * and dismisses it.
     */
    public static Dialog loadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        if (msg != null && msg.length() > 0) {
            TextView textView = new TextView(context);
            textView.setText(msg);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(14);
            textView.setPadding(0, padding / 2, 0, 0);
            layout.addView(textView);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
