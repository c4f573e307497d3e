/*
 * Loads a user's avatar into an ImageView with Glide, either from the media server by relative
 * path or from a bundled default image chosen by sex. The two methods differ in how they detect a
 * missing sex. They also differ in whether the common default doubles as the placeholder and error
 * image.
 */
package com.rennorex.doctoranswer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;

public class SetDefaultHeaderUtil {

    /**
     * 男生圆形默认头像
     */
    private static int manHeader = R.mipmap.man_default_header;
    /**
     * 女生圆形默认头像
     */
    private static int femaleHeader = R.mipmap.female_default_header;
    /**
     * 无sex圆形默认头像
     */
    private static int commonHeader = R.mipmap.no_sex_default_header;

    /**
     * 设置默认头像
     *
     * @param context 当前类的上下文
     * @param path    路径  如果为空-使用sex的默认头像， 如果不为空-使用path的头像
     * @param sex     性别
     * @param imageView 设置imageview
     */
    public static void setDefaultHeader(Context context, String path, String sex, ImageView imageView) {
        // A sex that TextUtil reports as missing uses the no-sex default, whatever the path holds.
        if (TextUtil.stringIsNull(sex)) {
            if (TextUtil.stringIsNotNull(path)) {
                GlideApp.with(context).load("http://media.service.example/" + path)
                        .placeholder(commonHeader)
                        .error(commonHeader)
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load(commonHeader)
                        .into(imageView);
            }
            // Returning here keeps the sex.equals calls below from running on a missing sex.
            return;
        }
        // Only "1" and "2" load anything. Any other sex code leaves the ImageView unchanged, in
        // both the path and no-path branches.
        if (!TextUtils.isEmpty(path)) {
            if (sex.equals("1")) {
                GlideApp.with(context).load("http://media.service.example/" + path)
                        .into(imageView);
            } else if (sex.equals("2")) {
                // Loads the same URL through Glide instead of GlideApp.
                Glide.with(context).load("http://media.service.example/" + path)
                        .into(imageView);
            }
        } else {
            if (sex.equals("1")) {
                Glide.with(context).load(manHeader)
                        .into(imageView);
            } else if (sex.equals("2")) {
                Glide.with(context).load(femaleHeader)
                        .into(imageView);
            }
        }
    }

    public static void setMyDefaultHeader(Context context, String path, String sex, ImageView imageView) {
        // Only a null sex takes the common branch. An empty sex string falls through, matches
        // neither code and loads nothing.
        if (sex == null) {
            if (TextUtil.stringIsNotNull(path)) {
                GlideApp.with(context).load("http://media.service.example/" + path)
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load(commonHeader)
                        .into(imageView);
            }
            return;
        }
        // Remote loads below set no placeholder or error image, unlike the sex-less branch of
        // setDefaultHeader.
        if (TextUtils.isEmpty(path)) {
            if (sex.equals("1")) {
                GlideApp.with(context).load(manHeader)
                        .into(imageView);
            } else if (sex.equals("2")) {
                GlideApp.with(context).load(femaleHeader)
                        .into(imageView);
            }
        } else {
            if (sex.equals("1")) {
                GlideApp.with(context).load("http://media.service.example/" + path)
                        .into(imageView);
            } else if (sex.equals("2")) {
                GlideApp.with(context).load("http://media.service.example/" + path)
                        .into(imageView);
            }
        }
    }

}
