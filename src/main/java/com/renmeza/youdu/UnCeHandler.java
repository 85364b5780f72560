/*
 * Process-wide crash handler. It keeps the handler that was the default when it was built, logs
 * each uncaught exception, and instead of passing it on, waits one second and closes all
 * activities through BaseActivity.killAlls. The earlier handler runs only for a null throwable.
 */
package com.renmeza.youdu;

import android.os.Looper;
import android.util.Log;

import com.renmeza.youdu.commom.BaseActivity;

public class UnCeHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CatchExcep";
	MyAppliaction application;

	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public UnCeHandler(MyAppliaction application) {
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		this.application = application;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		// handleException returns false only for null, so a real exception never reaches
		// mDefaultHandler. A null throwable with no earlier handler still takes the else branch.
		if (!handleException(ex) && mDefaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// An interrupt during the one-second wait just ends the wait early before the
				// activities are closed.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			// 退出程序
			BaseActivity.killAlls();

		}
	}

	/**
	 * 自定义错误处理,启动一个带消息循环的线程.
	 * 
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		Log.e(TAG, "Uncaught exception", ex);
		// This starts a thread that prepares its own message loop and lets it finish.
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				Looper.myLooper().quit();
				Looper.loop();
			}
		}.start();
		return true;
	}
}
