/*
 * Picks the pull-down arrow frame for a refresh header from the current pull distance, passing one
 * of twenty-four mipmap images to CustomHeader.setArrowDrawable. Each call loads a new Drawable
 * from the context's resources and sets it on the header. Frames advance one per unit from 88 to
 * 99, one per two units from 100 to 119, and stay on the last frame from 120 on.
 */
package com.rennorex.doctoranswer.utils;

import android.content.Context;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.header.CustomHeader;

public class PullDownRefreshUtil {

    /**
     * Offsets 11 through 86, and any negative offset, match no branch, so the header keeps
     * whatever arrow it was last given.
     */
    public static void getPullDownRefreshOffset(CustomHeader header, int offset, Context context) {
        // Small pulls show the first frame. Offset 87, the only int in [87, 88), shows it again
        // just before the sequence starts.
        if (offset >= 0 && offset <= 10) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown1));
        } else if (offset >= 87 && offset < 88) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown1));
        } else if (offset >= 88 && offset < 89) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown2));
        } else if (offset >= 89 && offset < 90) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown3));
        } else if (offset >= 90 && offset < 91) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown4));
        } else if (offset >= 91 && offset < 92) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown5));
        } else if (offset >= 92 && offset < 93) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown6));
        } else if (offset >= 93 && offset < 94) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown7));
        } else if (offset >= 94 && offset < 95) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown8));
        } else if (offset >= 95 && offset < 96) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown9));
        } else if (offset >= 96 && offset < 97) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown10));
        } else if (offset >= 97 && offset < 98) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown11));
        } else if (offset >= 98 && offset < 99) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown12));
        } else if (offset >= 99 && offset < 100) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown13));
        } else if (offset >= 100 && offset < 102) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown14));
        } else if (offset >= 102 && offset < 104) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown15));
        } else if (offset >= 104 && offset < 106) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown16));
        } else if (offset >= 106 && offset < 108) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown17));
        } else if (offset >= 108 && offset < 110) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown18));
        } else if (offset >= 110 && offset < 112) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown19));
        } else if (offset >= 112 && offset < 114) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown20));
        } else if (offset >= 114 && offset < 116) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown21));
        } else if (offset >= 116 && offset < 118) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown22));
        } else if (offset >= 118 && offset < 120) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown23));
        } else if (offset >= 120) {
            header.setArrowDrawable(context.getResources().getDrawable(R.mipmap.pulldown24));
        }
    }

}
