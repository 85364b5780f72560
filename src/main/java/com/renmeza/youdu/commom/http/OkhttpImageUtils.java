package com.renmeza.youdu.commom.http;

import android.app.Activity;

import com.renmeza.youdu.AppConfig;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads files to the app's server as multipart posts. The reply, read by the caller's callback
 * on a background thread, holds the stored file's URL in data.url (a list for several files).
 */
public class OkhttpImageUtils {
    private static final OkHttpClient client = new OkHttpClient();

    /** One image. */
    public static void uploading(String path, Activity activity, Callback callback) {
        upload("appuser/upload", "file", Collections.singletonList(path), callback);
    }

    /** Several images, their URLs in the order given. */
    public static void UploadFileMore(Activity activity, List<String> paths, Callback callback) {
        upload("appuser/uploadMore", "files", paths, callback);
    }

    /** One video or audio file. */
    public static void upVideoloading(String path, Activity activity, Callback callback) {
        upload("appuser/upload", "file", Collections.singletonList(path), callback);
    }

    private static void upload(String api, String part, List<String> paths, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            body.addFormDataPart(part, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Request request = new Request.Builder()
                .url(AppConfig.getInstance().getHOST() + "app/api/" + api)
                .header("Authorization", AppConfig.getAurhorization())
                .post(body.build())
                .build();
        client.newCall(request).enqueue(callback);
    }
}
