package com.renmeza.youdu.commom.http.retrofitUtils.exception;

/**
 * 无网络
 */

public class NoNetException extends RuntimeException {
}
