/*
 * Picks capture settings from camera-supported lists. It finds the size closest above a requested
 * minimum whose width or height is one of the listed resolutions, and the frame-rate range nearest
 * a target rate. Size choice feeds a distance function into Collections.min through an abstract
 * comparator.
 */
package com.netease.nrtc.video.camera;

import com.netease.nrtc.base.ArrayUtils;
import com.netease.nrtc.base.Size;
import com.netease.nrtc.video.camera.focus.VideoConfig;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoSizeSelector {
    private static int[] resolutions = new int[] {
            480,
            720,
            1080
    };

    public static int getDefaultConfig() {
        return VideoConfig.getDefault();
    }

    /**
     * Too-small sizes and sizes matching no listed resolution score Integer.MAX_VALUE; others
     * score their summed excess. For a 640x480 minimum, 640x480 scores 0 and 1280x720 scores 880.
     */
    public static Size findNearestSize(List<Size> choices, int minWidth, int minHeight) {
        return Collections.min(choices, new DistanceComparator<Size>() {
            @Override
            int distance(Size size) {
                int height = size.getHeight();
                int width = size.getWidth();
                boolean valid = ArrayUtils.contains(resolutions, width) || ArrayUtils.contains(resolutions, height);
                if (height < minHeight || width < minWidth || !valid) {
                    return Integer.MAX_VALUE;
                }
                return (height - minHeight) + (width - minWidth);
            }
        });
    }

    /**
     * Both bounds are compared against value*1000, and only ranges summing under value*100000
     * qualify. For 30, [15000,30000] scores 15000 and [30000,30000] scores 0. Returns null for an
     * empty list or value 0.
     */
    public static CaptureFormat.FpsRange selectClosestRange(List<CaptureFormat.FpsRange> choices, int value) {
        int fps = value * 1000;
        int infelicity = fps * 100;
        CaptureFormat.FpsRange closest = null;
        for (CaptureFormat.FpsRange range : choices) {
            int dist = Math.abs(fps - range.min) + Math.abs(fps - range.max);
            if (dist < infelicity) {
                closest = range;
                infelicity = dist;
            }
        }
        return closest;
    }

    private static abstract class DistanceComparator<T> implements Comparator<T> {
        @Override
        public int compare(T size, T objecxt) {
            // Distances are never negative, so this subtraction cannot overflow.
            return distance(size) - distance(objecxt);
        }

        abstract int distance(T size);
    }
}
