/*
 * Treats null, or a Nullable whose isNull returns true, as empty; any other object counts as
 * present.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

public class NullUtils {
    public static <T extends Nullable> boolean isNull(T obj) {
        return obj == null || obj.isNull();
    }

    public static boolean isNull(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof Nullable) {
            return isNull((Nullable) obj);
        }
        return false;
    }
}
