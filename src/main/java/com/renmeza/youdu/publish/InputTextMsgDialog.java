package com.renmeza.youdu.publish;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;

/**
 * The comment input bar: an input box and a send button at the bottom of the screen, above the
 * keyboard. Send hands the trimmed text to the OnTextSendListener, empties the box and closes
 * the dialog; blank text is not sent. Each close that follows a show is reported to the
 * listener's dismiss().
 */
public class InputTextMsgDialog extends AppCompatDialog {

    /**
     * Receives the text to send, and the dialog's closing.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    private final EditText messageEt;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_text_msg);
        messageEt = findViewById(R.id.et_input_message);
        TextView sendTv = findViewById(R.id.tv_send);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        String msg = messageEt.getText().toString().trim();
        if (msg.isEmpty()) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        messageEt.setText("");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        messageEt.requestFocus();
        messageEt.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(messageEt, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Hides the keyboard and closes. The listener hears of it only when the dialog was showing,
     * so dismiss() followed by cancel() reports once.
     */
    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEt.getWindowToken(), 0);
        }
        super.dismiss();
        if (wasShowing && mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }
}
