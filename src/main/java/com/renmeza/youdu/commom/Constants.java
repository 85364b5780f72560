package com.renmeza.youdu.commom;

/**
 * Keys of the outside services (placeholders).
 */
public final class Constants {
    /** Aliyun OSS access key, with which uploads are signed. */
    public static final String AccessKeyId = "OSS_ACCESS_KEY_ID";
    public static final String AccessKeySecret = "OSS_ACCESS_KEY_SECRET";
}
