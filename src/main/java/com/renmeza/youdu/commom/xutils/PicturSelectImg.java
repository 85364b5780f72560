package com.renmeza.youdu.commom.xutils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Opens the PictureSelector gallery for images, videos or audio. The picked files come back to
 * the caller's onActivityResult under the given request code; read them with
 * PictureSelector.obtainMultipleResult(data). Images are compressed (getCompressPath), the avatar
 * is also cropped square (getCutPath).
 */
public class PicturSelectImg {

    /** Request code of phoneVideo; the video screens check for 88. */
    public static final int VIDEO_REQUEST = 88;
    /** Request code of choosePicture; its callers check for 1. */
    public static final int PICTURE_REQUEST = 1;

    private static PicturSelectImg sInstance;

    public static PicturSelectImg getInstance() {
        if (sInstance == null) {
            sInstance = new PicturSelectImg();
        }
        return sInstance;
    }

    /** Up to max images, compressed. */
    public static void phoneHeadImgFragments(Activity activity, int max, int requestCode) {
        images(PictureSelector.create(activity), max, requestCode);
    }

    /** Up to max images, compressed; the result goes to the fragment's onActivityResult. */
    public static void phoneHeadImgFragments(Fragment fragment, int max, int requestCode) {
        images(PictureSelector.create(fragment), max, requestCode);
    }

    /** Up to 9 images, compressed, under request code 1. */
    public static void choosePicture(Activity activity) {
        images(PictureSelector.create(activity), 9, PICTURE_REQUEST);
    }

    /** Avatar: up to max images (callers pass 1), cropped square and compressed. */
    public static void phoneHeadImg(Activity activity, int max, int requestCode) {
        open(gallery(PictureSelector.create(activity), PictureMimeType.ofImage(), max)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .showCropGrid(false)
                .isCompress(true), requestCode);
    }

    /** One image, compressed, not cropped (the profile background). */
    public static void HeadImg(Activity activity, int requestCode) {
        images(PictureSelector.create(activity), 1, requestCode);
    }

    /** One photo of an ID card or licence, compressed, not cropped. */
    public static void sfzImg(Activity activity, int requestCode) {
        images(PictureSelector.create(activity), 1, requestCode);
    }

    /** One video, under request code 88. */
    public static void phoneVideo(Activity activity) {
        open(gallery(PictureSelector.create(activity), PictureMimeType.ofVideo(), 1), VIDEO_REQUEST);
    }

    /** One video, under request code 88; the result goes to the fragment's onActivityResult. */
    public static void phoneVideo(Fragment fragment) {
        open(gallery(PictureSelector.create(fragment), PictureMimeType.ofVideo(), 1), VIDEO_REQUEST);
    }

    /** One audio file; the result goes to the fragment's onActivityResult. */
    public static void audioUp(Fragment fragment, int requestCode) {
        open(gallery(PictureSelector.create(fragment), PictureMimeType.ofAudio(), 1)
                .isEnablePreviewAudio(true), requestCode);
    }

    private static void images(PictureSelector selector, int max, int requestCode) {
        open(gallery(selector, PictureMimeType.ofImage(), max).isCompress(true), requestCode);
    }

    /**
     * Starts the picker for a result. forResult(int, enterAnim, exitAnim) is used rather than
     * forResult(int): the one-argument overload clashes with forResult(ActivityResultLauncher),
     * a type the app's androidx.activity (1.1.0) does not have.
     */
    private static void open(PictureSelectionModel model, int requestCode) {
        model.forResult(requestCode, R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
    }

    /**
     * The settings every picker shares: the given media type, max items (single mode for one),
     * Glide thumbnails and the system camera (never the CameraX one).
     */
    private static PictureSelectionModel gallery(PictureSelector selector, int mimeType, int max) {
        if (max < 1) {
            max = 1;
        }
        return selector.openGallery(mimeType)
                .imageEngine(GlideEngine.INSTANCE)
                .isUseCustomCamera(false)
                .isWeChatStyle(false)
                .selectionMode(max == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .maxVideoSelectNum(max)
                .imageSpanCount(4)
                .isCamera(true)
                .isGif(false);
    }

    /**
     * Loads the gallery's pictures with Glide.
     */
    private static class GlideEngine implements ImageEngine {
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Long pictures are shown in the plain ImageView too.
            if (longImageView != null) {
                longImageView.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
