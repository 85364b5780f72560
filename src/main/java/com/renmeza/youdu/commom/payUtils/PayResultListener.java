package com.renmeza.youdu.commom.payUtils;

/**
 * 支付结果回调接口
 */

public interface PayResultListener {
    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付失败
     */
    void onPayError();

    /**
     * 支付取消
     */
    void onPayCancel();

}
