/*
 * An RxJava transformer that runs two checks in order. The reply first goes through NoSepCheck's
 * status check, so a failed status errors out before the empty test. NullUtils.isNull then decides
 * whether an EmptyDataException is raised.
 */
package com.renmeza.youdu.commom.http.retrofitUtils.composer;

import com.renmeza.youdu.commom.http.retrofitUtils.NullUtils;
import com.renmeza.youdu.commom.http.retrofitUtils.exception.EmptyDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Like NoSepCheck, and also turns a reply with empty data into an EmptyDataException.
 */
public class Check {
    public static class Transform<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.compose(new NoSepCheck.Transform<>()).map(value -> {
                // Throwing inside map ends the stream with onError, so subscribers get the
                // exception instead of a value.
                if (NullUtils.isNull(value)) {
                    throw new EmptyDataException();
                }
                return value;
            });
        }
    }
}
