package com.renmeza.youdu.commom.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a note or the campaign page to WeChat as a web link. scene 0 is a friend chat
 * (WXSceneSession), 1 is Moments (WXSceneTimeline). WeChat answers in wxapi.WXEntryActivity,
 * which broadcasts "number" after a successful share.
 */
public class WXUtil {

    /** Base of the H5 pages that open a shared link. */
    public static final String SHARE_HOST = "https://web.sample-host.example/example/";

    private static final int THUMB_SIZE = 120;

    /**
     * Shares one note. noteType is "1" image-text or "2" video, tran "1" for a trade note and "0"
     * otherwise; noteImg is the CSV of images (or the video URL) and videoImg the video cover. The
     * thumbnail is the cover or first image, or the app icon when neither loads.
     */
    public static void wx(Context context, int scene, String title, String noteid, String noteType,
                          String content, String tran, String noteImg, String videoImg) {
        String url = SHARE_HOST + "noteShare.html?noteId=" + noteid + "&noteType=" + noteType + "&tran=" + tran;
        String thumbUrl = videoImg;
        if (TextUtils.isEmpty(thumbUrl) && !"2".equals(noteType) && !TextUtils.isEmpty(noteImg)) {
            thumbUrl = noteImg.split(",")[0];
        }
        String text = TextUtils.isEmpty(title) ? content : title;
        share(context, scene, url, TextUtils.isEmpty(text) ? context.getString(R.string.app_name) : text, content, thumbUrl);
    }

    /**
     * Shares the campaign page (EventsActivity), with the app icon as thumbnail.
     */
    public static void activityShare(Context context, int scene) {
        share(context, scene, SHARE_HOST + "activityShare.html", context.getString(R.string.app_name) + "·推拿福利",
                "分享好友,领取推拿福利", null);
    }

    /**
     * Checks for WeChat first: without it only the toast "请先安装微信!" is shown. Otherwise the
     * thumbnail is loaded off the main thread and the request is sent from there.
     */
    private static void share(Context context, final int scene, final String url, final String title,
                              final String description, final String thumbUrl) {
        final Context appContext = context.getApplicationContext();
        final IWXAPI api = WXAPIFactory.createWXAPI(appContext, MyAppliaction.APP_ID, false);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信!");
            return;
        }
        api.registerApp(MyAppliaction.APP_ID);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = cut(title, 100);
                msg.description = cut(description, 200);
                msg.thumbData = thumb(appContext, thumbUrl);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }

    /** The picture at url (or the app icon) as a small JPEG under WeChat's 64 KB limit. */
    private static byte[] thumb(Context context, String url) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                bitmap = Glide.with(context).asBitmap().load(url).centerCrop().submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            if (icon == null) {
                return null;
            }
            bitmap = Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 10) {
            out.reset();
            quality -= 20;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private static String cut(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) : text;
    }
}
