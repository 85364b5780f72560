/*
 * Bare unchecked exception with no message or fields; only its type carries meaning.
 */
package com.renmeza.youdu.commom.http.retrofitUtils.exception;

public class EmptyDataException extends RuntimeException {
}
