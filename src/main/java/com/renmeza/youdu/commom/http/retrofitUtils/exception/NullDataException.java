package com.renmeza.youdu.commom.http.retrofitUtils.exception;

/**
 * 空数据异常
 */

public class NullDataException extends RuntimeException {
}
