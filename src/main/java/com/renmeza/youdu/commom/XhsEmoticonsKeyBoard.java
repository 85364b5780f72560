/*
 * Horizontal input bar that inflates its own layout into itself and keeps the text field and the
 * send button. The chat screen reads the text and sets the send click handler through the two
 * getters.
 */
package com.renmeza.youdu.commom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renmeza.youdu.R;

/**
 * The input bar of the chat screen: a text field (et_chat) and a send button (btn_send), from
 * view_keyboard_xhs. No emoticons.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    private EditText etChat;
    private Button btnSend;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the inflated views become children of this bar and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_xhs, this, true);
        etChat = findViewById(R.id.et_chat);
        btnSend = findViewById(R.id.btn_send);
    }

    public EditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }
}
