// Stand-in for Youth Banner 1.4.x (com.youth.banner), which no registry here serves: puts a banner image into a page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image ({@code path}: whatever was given to {@code Banner.setImages}) into the
 * page's ImageView. The banner makes each page's view with {@link #createImageView}.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
