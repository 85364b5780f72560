/*
 * A Glide target that shows a loaded bitmap in a RoundedImageView, then sets the view's height so
 * the bitmap keeps its aspect ratio at the view's current width.
 */
package com.renmeza.youdu.main;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.makeramen.roundedimageview.RoundedImageView;

public class TransformationUtils extends ImageViewTarget <Bitmap> {
    /**
     * The same view handed to super, kept with its RoundedImageView type for width and
     * layout-param access.
     */
    private RoundedImageView target;

    public TransformationUtils(RoundedImageView target) {
        super(target);
        this.target = target;
    }

    /**
     * Computes the new height as h times viewWidth over w; the 0.1 factors cancel out. For a 1080
     * px wide view and a 400x300 bitmap: allWidth 108, w*0.1 is 40, and 300*(108/40) gives 810. A
     * view not yet laid out has width 0, which gives height 0.
     */
    @Override
    protected void setResource(Bitmap resource) {
        // view is the inherited field that holds the same RoundedImageView passed to the
        // constructor.
        view.setImageBitmap(resource);
        //得到图片原始的宽
        int w = resource.getWidth();
        //得到图片原始的高
        int h = resource.getHeight();

        //总宽度
        float allWidth = (float) (target.getWidth() * 0.1);

        //根据图片原始的宽高，按照总宽度与真实宽度的缩放比缩放对应的高
        int height = (int) (h * (allWidth / (float) (w * 0.1)));

        //首先获取布局参数
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();

        //重置高度
        layoutParams.height = height;

        //重新设置给ImageView
        target.setLayoutParams(layoutParams);
    }
}
