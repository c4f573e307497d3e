/*
 * Static helpers for video geometry. They convert Surface rotation constants and the default
 * display's rotation to degrees, give the byte size of a raw frame from a numeric format code, map
 * an integer mode to a render scaling type, and shrink a size to an aspect ratio in steps of four
 * pixels. The methods share no state, and only getDisplayRotation calls another of them.
 */
package com.netease.nrtc.utility.media;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.netease.nrtc.base.Size;
import com.netease.nrtc.video.render.RenderCommon;

public class VideoUtils {
    /**
     * Any value other than the four Surface constants falls through the switch and yields 0.
     */
    public static int rotationToDegrees(int rotation) {
        int rotateDegrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                rotateDegrees = 0;
                break;
            case Surface.ROTATION_90:
                rotateDegrees = 90;
                break;
            case Surface.ROTATION_180:
                rotateDegrees = 180;
                break;
            case Surface.ROTATION_270:
                rotateDegrees = 270;
        }
        return rotateDegrees;
    }

    /**
     * Codes are grouped by bytes per pixel: one and a half (with rounded-up chroma), two, four or
     * three. Any unlisted code returns 0.
     */
    public static int getYuvFrameSize(int pixelFormat, int width, int height) {
        switch (pixelFormat) {
            case 1:
            case 2:
            case 10:
            case 13:
            case 14:
            case 999:
                // full-size luma plane plus two chroma planes subsampled by two in both directions
                int c_stride = (width + 1) >> 1;
                int c_rows = (height + 1) >> 1;
                return width * height + c_stride * c_rows * 2;
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
                return width * height * 2;
            case 5:
            case 15:
                return width * height * 4;
            case 3:
                return width * height * 3;
        }
        return 0;
    }

    public static int getDisplayRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return rotationToDegrees(wm.getDefaultDisplay().getRotation());
    }

    /**
     * Mode 2 and every unlisted mode share the balanced type, so out-of-range values still yield a
     * type.
     */
    public static RenderCommon.ScalingType toScalingType(int rotateMode) {
        switch (rotateMode) {
            case 0:
                return RenderCommon.ScalingType.SCALE_ASPECT_FIT;
            case 1:
                return RenderCommon.ScalingType.SCALE_ASPECT_FILL;
            case 2:
                return RenderCommon.ScalingType.SCALE_ASPECT_BALANCED;
            default:
                return RenderCommon.ScalingType.SCALE_ASPECT_BALANCED;
        }
    }

    /**
     * The size is counted in blocks of four pixels, and the larger count picks the ratio's
     * orientation, with a tie counting as portrait. The largest whole multiple of the ratio that
     * fits is then scaled back up. For 1280x720 with mode 2, 320x180 blocks is landscape and n =
     * min(80, 60) = 60, giving 240x180 blocks and 960x720 pixels.
     */
    public static Size fitAspectRatio(int width, int height, int aspectRatio) {
        if (aspectRatio == 0) {
            return new Size(width, height);
        }

        int w = width / 4;
        int h = height / 4;
        boolean portrait = h >= w;
        int ratioW = 0;
        int ratioH = 0;
        switch (aspectRatio) {
            case 1:
                ratioW = portrait ? 9 : 16;
                ratioH = portrait ? 16 : 9;
                break;
            case 2:
                ratioW = portrait ? 3 : 4;
                ratioH = portrait ? 4 : 3;
                break;
            case 3:
                ratioW = portrait ? 2 : 3;
                ratioH = portrait ? 3 : 2;
                break;
            case 4:
                ratioW = ratioH = 1;
                break;
            case 5:
                ratioW = portrait ? 10 : 16;
                ratioH = portrait ? 16 : 10;
                break;
            case 6:
                ratioW = portrait ? 8 : 9;
                ratioH = portrait ? 9 : 8;
                break;
            // An unlisted mode leaves the ratio at zero, so the size is only rounded down to a
            // multiple of four, e.g. 1281x721 becomes 1280x720.
            default:
                break;
        }

        if (ratioW * ratioH != 0) {
            int n = Math.min(w / ratioW, h / ratioH);
            w = n * ratioW;
            h = n * ratioH;
        }
        // For example 8x8 with mode 1 gives n = min(0, 0) = 0, so 8x8 is returned unchanged.
        int fitWidth = w * 4;
        int fitHeight = h * 4;
        // keep the original size when the fitted one collapses to zero
        if (fitWidth * fitHeight != 0) {
            width = fitWidth;
            height = fitHeight;
        }
        return new Size(width, height);
    }
}
