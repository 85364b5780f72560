/*
 * An RxJava transformer that passes each reply through unchanged. The exception is a BaseEntity
 * whose ret is not 200: the stream then errors with that ret and msg.
 */
package com.renmeza.youdu.commom.http.retrofitUtils.composer;

import com.renmeza.youdu.commom.http.retrofitUtils.BaseEntity;
import com.renmeza.youdu.commom.http.retrofitUtils.exception.DefaultErrorException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns a reply whose ret is not 200 into a DefaultErrorException; empty data passes.
 */
public class NoSepCheck {
    public static class Transform<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.map(value -> {
                // Values that are not BaseEntity pass through without any check, whatever they
                // hold.
                if (value instanceof BaseEntity && ((BaseEntity) value).ret != 200) {
                    throw new DefaultErrorException(((BaseEntity) value).ret, ((BaseEntity) value).msg);
                }
                return value;
            });
        }
    }
}
