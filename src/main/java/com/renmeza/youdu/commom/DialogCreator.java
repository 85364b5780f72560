package com.renmeza.youdu.commom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renmeza.youdu.R;

/**
 * Dialogs of the chat screens.
 */
public class DialogCreator {

    /** A spinner with the message; the caller shows it and dismisses it when the work is done. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_loading, null);
        TextView loadingText = view.findViewById(R.id.loading_text);
        loadingText.setText(msg);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
