/*
 * Loads the image at the given path with Glide, through the app's GlideApp, and centre-crops it
 * into the target view for the image picker.
 */
package com.rennorex.doctoranswer.widget.photopicker;

import android.content.Context;
import android.widget.ImageView;

import com.jaiky.imagespickers.ImageLoader;
import com.rennorex.doctoranswer.utils.GlideApp;

/**
 * 图片选择器的图片加载：用 Glide 按路径居中裁剪显示
 */
public class GlideLoader implements ImageLoader {
    private static final long serialVersionUID = 1L;

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        GlideApp.with(context)
                .load(path)
                .centerCrop()
                .into(imageView);
    }
}
