/*
 * Base RxJava observer for network calls: subclasses supply onNext, while this class adds each
 * subscription to a caller-owned CompositeDisposable, shows an optional loading dialog from
 * subscribe until completion or error, and turns failures into log lines or a toast. The dialog is
 * built in the constructor only when isLoad is true, so onSubscribe, onError and onComplete each
 * check it for null first.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import android.accounts.NetworkErrorException;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.http.retrofitUtils.exception.DefaultErrorException;
import com.renmeza.youdu.commom.http.retrofitUtils.exception.NullDataException;
import com.renmeza.youdu.commom.xutils.DialogUitl;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

public abstract class MyDefaultObserver<T> implements Observer<T> {
    /**
     * Owned by the caller; each Disposable from onSubscribe is added here so the caller can
     * dispose every pending request at once.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Held weakly so a pending request does not keep the Context reachable; only the four-argument
     * constructor sets it.
     */
    WeakReference<Context> mContext;

    public Dialog loadingDialog;

    @Override
    public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
        if (loadingDialog != null)
            loadingDialog.show();

    }
    /**
     * Takes the first branch that matches the exception type. Only timeouts and socket failures
     * reach the user, as a toast; every other case is only logged. The dialog is dismissed here
     * because RxJava does not call onComplete after onError.
     */
    @Override
    public void onError(Throwable e) {
        int code = 0;
        if (e instanceof DefaultErrorException) { //后台定义的异常信息
            DefaultErrorException exception = (DefaultErrorException) e;
            code = exception.code;
        } else if (e instanceof JsonSyntaxException) { //数据格式化错误
            Log.e("feishu-----错误信息------","数据格式化错误");

        } else if (e instanceof SocketTimeoutException || e instanceof UnknownServiceException
                || e instanceof SocketException) { //网络请求超时
            ToastUtils.show( R.string.load_failure);
            if (e.getMessage() != null)
                Log.e("feishu-----错误信息------",e.getMessage());
        } else if (e instanceof HttpException) { //HTTP错误
            Log.e("feishu-----错误信息------","请求服务器异常, 请稍后再试!");

        } else if (e instanceof UnknownHostException || e instanceof ConnectException) { //连接错误
            Log.e("feishu-----错误信息------","未连接网络或DNS错误,请检查你的网络稍后重试!");

        } else if (e instanceof NetworkErrorException) { //无网络
            Log.e("feishu-----错误信息------","网络错误,请检查你的网络!");

        }else if (e instanceof NullDataException) {//空数据异常
            Log.e("feishu-----错误信息------","空数据异常，info或者result为null");
        }else if (e.getMessage()!=null) {
            Log.e("feishu-----错误信息------",e.getMessage());
        }
        /** 取消加載 */
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
    @Override
    public void onComplete() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Builds the dialog from the referenced Context at once when isLoad is true, so it exists
     * before onSubscribe shows it.
     */
    public MyDefaultObserver(Context context, CompositeDisposable compositeDisposable, boolean isLoad, String msg) {
        this.compositeDisposable = compositeDisposable;
        mContext = new WeakReference<Context>(context);
        if (isLoad)
            this.loadingDialog = DialogUitl.loadingDialog((Context) mContext.get(), msg);
    }

    /**
     * Leaves mContext and loadingDialog null, so the request runs with no loading dialog.
     */
    public MyDefaultObserver(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

}
