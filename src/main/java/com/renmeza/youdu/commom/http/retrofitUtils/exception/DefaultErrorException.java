/*
 * Unchecked exception with an integer code, 404 when only a message is given; MyDefaultObserver
 * checks for it.
 */
package com.renmeza.youdu.commom.http.retrofitUtils.exception;

public class DefaultErrorException extends RuntimeException {
    public final int code;

    public DefaultErrorException(String message) {
        this(404 , message);
    }

    public DefaultErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

}
