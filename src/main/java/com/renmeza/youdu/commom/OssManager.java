/*
 * Uploads a local file or a byte array to an Aliyun OSS bucket and reports progress and outcome to
 * an OnUploadListener, tagged with the caller's position. Requests are signed on the device with
 * the AK/SK constants through a custom signer provider. The shared instance holds one OSS client,
 * built on the first getOSS call, and a list of async tasks that track prunes and cancle cancels.
 * Each object key is the caller's prefix plus a timestamp, 32 random characters and the suffix,
 * and the URL passed to onSuccess is prefix followed by that key.
 */
package com.renmeza.youdu.commom;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 阿里云OSS文件上传
 */

public class OssManager {
    /**
     * Shared instance created on the first getInstance call; the client and task list live on it.
     */
    private static OssManager mInstance = null;

    public static OssManager getInstance() {
        if (null == mInstance) {
            synchronized (OssManager.class) {
                mInstance = new OssManager();
            }
        }
        return mInstance;
    }

    public static final String AK = Constants.AccessKeyId;
    public static final String SK = Constants.AccessKeySecret;//秘钥
  public static String bucketName = "example-bucket";//存储空间
  public static String dir = "avatar/";//先当于多级目录
    public static String endpoint = "https://oss-cn-beijing.aliyuncs.com"; //默认域名地址
     /**
      * Joined with the object key to form the URL given to onSuccess, e.g. prefix + "avatar/" +
      * "<millis>_<32 chars>_android.jpg".
      */
     public static String prefix = "https://images.app.example/";//默认图片地址

    /**
     * Each request's content is signed locally with OSSUtils.sign(AK, SK, content) rather than
     * with tokens fetched from a server.
     */
    public static OSSCredentialProvider newCustomSignerCredentialProvider() {
        //在本地用AK/SK对内容签名
        OSSCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(AK, SK, content);
            }
        };
        return credentialProvider;
    }
    private OSS mOSS;

    /**
     * The client is built once; the context and endpoint in effect at that first call are kept,
     * and later calls' contexts are ignored.
     */
    public OSS getOSS(Context context) {
        if (mOSS == null) {
            OSSCredentialProvider credentialProvider = newCustomSignerCredentialProvider();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(9); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            mOSS = new OSSClient(context, endpoint, credentialProvider, conf);

        }
        return mOSS;
    }

    /**
     * Guarded by its own monitor, since uploads are started and cancelled from different calls.
     */
    private final List<OSSAsyncTask> tasks = new ArrayList<>();

    /**
     * Completed tasks are removed before adding, so the list holds only tasks that were still
     * running at the last upload plus the new one.
     */
    private OSSAsyncTask track(OSSAsyncTask t) {
        synchronized (tasks) {
            for (Iterator<OSSAsyncTask> it = tasks.iterator(); it.hasNext(); ) {
                if (it.next().isCompleted()) it.remove();
            }
            tasks.add(t);
        }
        return t;
    }

    /**
     * Cancels every tracked task and empties the list; uploads started afterwards are tracked
     * afresh.
     */
    public void cancle() {
        synchronized (tasks) {
            for (OSSAsyncTask t : tasks) t.cancel();
            tasks.clear();
        }
    }


    /**
     * Uploads the file at filepath; position is echoed back in every callback so the caller can
     * match results to items, and the listener may be null.
     */
    public void upload(Context context, final int position, String filepath, String filePrefix, String suff, final OnUploadListener onUploadListener) {
        PutObjectRequest put = new PutObjectRequest(bucketName, filePrefix + getUUIDByRules32Image(suff), filepath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // A null listener means progress is simply not reported.
                if (onUploadListener == null) return;
                onUploadListener.onProgress(position, currentSize, totalSize);
            }
        });
        // The put runs asynchronously; its callbacks arrive on the SDK's threads, not the
        // caller's.
        track(getOSS(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (onUploadListener == null) return;
                // Uploads run in parallel; their results reach the listener one at a time, as the callers count them.
                synchronized (OssManager.this) {
                    onUploadListener.onSuccess(position, prefix + request.getObjectKey());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (serviceException != null) serviceException.printStackTrace();
                // Exceptions are printed before the listener check, so failures are logged even
                // with no listener.
                if (clientExcepion != null) clientExcepion.printStackTrace();
                if (onUploadListener == null) return;
                // Failure takes the same lock as success, so both kinds of result are delivered
                // one at a time.
                synchronized (OssManager.this) {
                    onUploadListener.onFailure(position);
                }
            }
        }));
    }

    /**
     * Same as the file-path upload, with the same key, URL and callbacks; only the request's data
     * source is the given bytes.
     */
    public void upload(Context context, final int position, byte[] bytes, String filePrefix, String suff, final OnUploadListener onUploadListener) {
        PutObjectRequest put = new PutObjectRequest(bucketName, filePrefix + getUUIDByRules32Image(suff), bytes);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (onUploadListener == null) return;
                onUploadListener.onProgress(position, currentSize, totalSize);
            }
        });
        track(getOSS(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (onUploadListener == null) return;
                // Uploads run in parallel; their results reach the listener one at a time, as the callers count them.
                synchronized (OssManager.this) {
                    onUploadListener.onSuccess(position, prefix + request.getObjectKey());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (serviceException != null) serviceException.printStackTrace();
                if (clientExcepion != null) clientExcepion.printStackTrace();
                if (onUploadListener == null) return;
                synchronized (OssManager.this) {
                    onUploadListener.onFailure(position);
                }
            }
        }));
    }

    /**
     * 生成文件名：时间戳 + 32位随机字符 + 后缀
     */
    public static String getUUIDByRules32Image(String suff) {
        StringBuffer buf = null;
        try {
            buf = new StringBuffer();
            int r = 0;
            Random rnd = new Random();
            // Each of 32 rounds picks r in 0..61 and takes the single character at r of the
            // 62-character alphabet; r + 1 is at most 62, so substring stays in range.
            for (int i = 0; i < 32; i++) {
                r = rnd.nextInt(62);
                buf.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".substring(r, r + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // buf is null only if an exception struck before it was assigned; the fallback still keeps
        // the timestamp and suffix.
        if (buf == null) {
            return System.currentTimeMillis() + "_getUUIDByRules32Image_android" + suff;
        } else {
            // suff is appended as given, so the caller supplies the dot: ".png" yields
            // "<millis>_<32 chars>_android.png".
            return System.currentTimeMillis() + "_" + buf.toString() + "_android" + suff;
        }
    }

    /**
     * Callbacks for one upload carry the position given to upload; url is prefix plus the object
     * key.
     */
    public interface OnUploadListener {
        void onProgress(int position, long currentSize, long totalSize);

        void onSuccess(int position, String url);

        void onFailure(int position);
    }
}
