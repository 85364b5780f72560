/*
 * OkHttp interceptor that rewrites each outgoing request, optionally logs it, sends it and then
 * logs the response. Form POST bodies are rebuilt with the same fields. For multipart POSTs, URL
 * query parameters are moved into form-data parts. Every request gets a keep-alive header, and its
 * host is replaced with the host taken from AppConfig's HOST. Response logging runs regardless of
 * isLogger. Text response bodies are read and re-created so that later consumers can still read
 * them.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import android.text.TextUtils;
import android.util.Log;

import com.renmeza.youdu.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoginInterceptor implements Interceptor {
    /**
     * Stored by the constructors but not read in intercept.
     */
    boolean isLogin;
    private boolean isLogger;
    private String tag;


    /**
     * isLogger is a boxed Boolean, so passing null throws on unboxing; an empty or null tag falls
     * back to TAG.
     */
    public LoginInterceptor(boolean isLogin, Boolean isLogger, String tag) {
        this.isLogin = isLogin;
        this.isLogger = isLogger;
        if (TextUtils.isEmpty(tag)) {
            this.tag = TAG;
        } else {
            this.tag = tag;
        }
    }

    public LoginInterceptor(boolean isLogin) {
        this(isLogin, false, TAG);
    }

    public static final String TAG = "llll_";
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        Request.Builder builder = request.newBuilder();
        Map<String, String> param = new HashMap<>();
        // Computed but not read in the remaining code of intercept.
        String curTime = String.valueOf(System.currentTimeMillis());

        if (method.equals("GET")) {
            // GET requests are passed through unchanged
        } else if (method.equals("POST")) {
            // The rebuilt FormBody carries the same name/value pairs in the same order; duplicate
            // names overwrite each other in param but are all kept in the body.
            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    param.put(name, value);
                    bodyBuilder.add(name, value);
                }
                builder.method(request.method(), bodyBuilder.build());
            } else if (request.body() instanceof MultipartBody) {
                // Builds a new multipart body forced to the form-data type, copying every original
                // part before the query parameters are appended.
                MultipartBody.Builder multipartBody = new MultipartBody.Builder();
                multipartBody.setType(MultipartBody.FORM);
                MultipartBody multipartbody = (MultipartBody) request.body();
                for (int i = 0; i < multipartbody.size(); i++) {
                    MultipartBody.Part multiPart = multipartbody.part(i);
                    multipartBody.addPart(multiPart);
                }
                // 把url中的query参数移到表单中
                HttpUrl httpUrl = request.url();
                List<String> hashParameterNames = new ArrayList<>();
                // Example: a POST to "public/?service=X&uid=1" gets parts service=X and uid=1
                // added, and both keys are later stripped from the URL.
                for (int i = 0; i < httpUrl.querySize(); i++) {
                    String name = httpUrl.queryParameterName(i);

                    String value = httpUrl.queryParameterValue(i);
                    param.put(name, value);
                    hashParameterNames.add(name);
                    multipartBody.addFormDataPart(name, value);
                }
                HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
                // removeAllQueryParameters removes every value of a name, so a repeated query key
                // disappears entirely from the URL after its values were copied into the body.
                for (int i = 0; i < hashParameterNames.size(); i++) {
                    httpUrlBuilder.removeAllQueryParameters(hashParameterNames.get(i));
                }
                builder.url(httpUrlBuilder.build());
                builder.method(request.method(), multipartBody.build());
            }
        }
        // addHeader appends, so a request that already has a Connection header ends up with two.
        builder.addHeader("Connection", "keep-alive");
        //更换Host
        Request newRequest = builder.build();
        HttpUrl httpUrl = newRequest.url();
        String host = httpUrl.host();

        String[] h = AppConfig.getInstance().getHOST().split("//");

        // String replace swaps every occurrence of the old host in the full URL, including any in
        // path or query, while scheme and port stay unchanged. Anything after the host in HOST,
        // such as a path, is inserted as well.
        String newUrl = httpUrl.toString().replace(host, h[1]);

        newRequest = newRequest.newBuilder()
                .url(newUrl)
                .build();
        if (isLogger) {
            logForRequest(newRequest);
        }
        // logForResponse runs even when isLogger is false, so response logging cannot be turned
        // off through the constructor.
        Response response = chain.proceed(newRequest);
        return logForResponse(response);
    }

    /**
     * Always true here, so text bodies are always read and rebuilt.
     */
    private boolean showResponse = true;

    private Response logForResponse(Response response) throws IOException {
        try {
            Response.Builder builder = response.newBuilder();
            // 读取完body内容后必须重新封装
            Response clone = builder.build();
            ResponseBody body = clone.body();

            Log.e(tag, "code : " + clone.code());
            if (!TextUtils.isEmpty(clone.message())) {
                Log.e(tag, "message : " + clone.message());
            }
            if (showResponse) {
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        Log.e(tag,  "responseBody's contentType : " + mediaType.toString());
                        if (isText(mediaType)) {
                            // string() reads the whole body into memory and closes it; the body is
                            // then re-created from that string, and the caller receives the new
                            // body.
                            String resp = body.string();
                            Log.e(tag,  "responseBody's content : " + resp);

                            body = ResponseBody.create(mediaType, resp);
                            Log.e(tag, "========response'log=======end");
                            return response.newBuilder()
                                    .body(body)
                                    .build();
                        } else {
                            // Non-text bodies are not touched, so the original response, with its
                            // unread body, is returned below.
                            Log.e(tag, "responseBody's content : maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
            }
            Log.e(tag, "========response'log=======end");
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        }

        return response;
    }

    /**
     * Called only when isLogger is true; all exceptions are swallowed so logging can never fail
     * the request.
     */
    private void logForRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            Log.e(tag, "________request'log________");
            Log.e(tag, "method : " + request.method());
            Log.e(tag, "url : " + url);
            if (headers != null && headers.size() > 0) {
                Log.e(tag, "headers : " + headers.toString());
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    Log.e(tag,  "requestBody's contentType : " + mediaType.toString());
                    // A multipart form body has subtype "form-data", so it is not text and its
                    // content is never printed.
                    if (isText(mediaType)) {
                        Log.e(tag, "requestBody's content : " + bodyToString(request));
                    } else {
                        Log.e(tag,  "requestBody's content : maybe [file part] , too large too print , ignored!");
                    }
                }
            }
            Log.e(tag, "________request'log________end");
        } catch (Exception e) {
        }
    }

    /**
     * Example: "application/json; charset=utf-8" has subtype json and returns true; "image/png"
     * matches neither test and returns false.
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml") ||
                    mediaType.subtype().equals("x-www-form-urlencoded")
            )
                return true;
        }
        return false;
    }

    private String bodyToString(final Request request) {
        try {
            // The copy shares the original body object; writing it to a Buffer reads it once,
            // which works for the in-memory form bodies that reach here.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }
}
