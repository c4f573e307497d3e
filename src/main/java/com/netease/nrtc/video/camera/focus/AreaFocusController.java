/*
 * Turns a screen touch point into camera focus or metering areas in the -1000..1000 camera space,
 * applies them, and runs autofocus for focus requests. focusAt does nothing until setCamera
 * supplies a camera, and after release it returns early again. calculateFocusRect stores the
 * touched screen rectangle in focusRect. The autofocus callback reports that rectangle to the
 * listener, then restores continuous-video focus when the camera lists it.
 */
package com.netease.nrtc.video.camera.focus;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.video.camera.CameraController;

import java.util.ArrayList;
import java.util.List;

public class AreaFocusController {

    private Context context;
    private Camera camera;
    /**
     * Screen-pixel rectangle around the last touch, rewritten by each calculateFocusRect call and
     * read by the autofocus callback.
     */
    private Rect focusRect;
    private String tag = "AreaFocus";
    private CameraController.FocusCallback callback;
    private Camera.AutoFocusCallback autoFocusCallback;

    AreaFocusController(Context context) {
        this.context = context;
        // After reporting, autofocus is cancelled and continuous-video mode is restored if
        // supported; any failure in that reset is only logged.
        this.autoFocusCallback = (success, camera) -> {
            Trace.info(tag, "Camera AreaFocus success:" + success + " Rect: " + focusRect);
            if (callback != null) {
                // The listener gets null when focusing failed.
                callback.onFocus(success ? focusRect : null);
            }
            try {
                camera.cancelAutoFocus();
                camera.autoFocus(null);
                Camera.Parameters params = camera.getParameters();
                List<String> modes = params.getSupportedFocusModes();
                if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    Trace.info(tag, "set focus mode continuous-video");
                }
                this.camera.setParameters(params);
            } catch (Exception e) {
                Trace.warn(tag, "Camera AreaFocus reset FOCUS_MODE_CONTINUOUS_VIDEO failed:" + e.getMessage());
            }
        };
    }

    void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Afterwards focusAt returns at once, because camera and autoFocusCallback are null.
     */
    void release() {
        this.context = null;
        this.camera = null;
        this.autoFocusCallback = null;
        this.callback = null;
    }

    /**
     * With calculateMetering false, the camera gets one full-weight focus area in auto mode and an
     * autofocus pass. With it true, only a metering area is set and no autofocus runs. If the
     * device reports no focus areas, the method returns before applying any parameters.
     */
    void focusAt(float x, float y, int size, boolean calculateMetering) {
        if (camera == null || autoFocusCallback == null) {
            return;
        }
        try {
            Rect meteringArea = calculateFocusRect(x, y, 1.f, size);
            Camera.Parameters params = camera.getParameters();
            if (!calculateMetering) {
                camera.cancelAutoFocus();
                Rect focusArea = calculateFocusRect(x, y, 1.f, size);

                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                if (params.getMaxNumFocusAreas() <= 0) {
                    return;
                }
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                // 1000 is the highest weight Camera.Area accepts.
                focusAreas.add(new Camera.Area(focusArea, 1000));
                params.setFocusAreas(focusAreas);
            }

            if (params.getMaxNumMeteringAreas() > 0 && calculateMetering) {
                List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                meteringAreas.add(new Camera.Area(meteringArea, 1000));
                params.setMeteringAreas(meteringAreas);
            }
            // A rejected parameter set is only logged; autofocus is still started below.
            try {
                camera.setParameters(params);
            } catch (Exception e) {
                Trace.warn(tag, "focusArea failed: " + e.getMessage());
            }
            if (!calculateMetering) {
                camera.autoFocus(autoFocusCallback);
            }
        } catch (Exception e) {
            Trace.error(tag, "Camera AreaFocus failed:" + e.getMessage());
        }
    }

    /**
     * Returns a Surface rotation constant, or 0 when release has cleared the context.
     */
    private int getRotation2() {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getRotation();
    }

    /**
     * Maps the point linearly from display pixels onto -1000..1000: on a 1080-pixel-wide display,
     * x = 540 gives 0 and x = 0 gives -1000. Rotation 90 flips both axes, 270 flips only x, and
     * 180 matches 0. The coefficient scales only the returned camera area, not focusRect.
     */
    private Rect calculateFocusRect(float x, float y, float coefficient, int focusAreaSize) {
        if (context == null) {
            return null;
        }
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
        int rotation = getRotation2();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int vWidth = wm.getDefaultDisplay().getWidth();
        int vHeight = wm.getDefaultDisplay().getHeight();
        // focusAreaSize / 2 is integer division, so a size of 101 gives a 100-pixel-wide
        // rectangle.
        focusRect = new Rect(Math.round(x - focusAreaSize / 2), Math.round(y - focusAreaSize / 2),
                Math.round(x + focusAreaSize / 2), Math.round(y + focusAreaSize / 2));
        int centerX = 0;
        int centerY = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                centerX = (int) ((x / vWidth * 2000) - 1000);
                centerY = (int) ((y / vHeight * 2000) - 1000);
                break;
            case Surface.ROTATION_90:
                centerX = (int) ((-x / vWidth * 2000) + 1000);
                centerY = (int) ((-y / vHeight * 2000) + 1000);
                break;
            case Surface.ROTATION_180:
                centerX = (int) ((x / vWidth * 2000) - 1000);
                centerY = (int) ((y / vHeight * 2000) - 1000);
                break;
            case Surface.ROTATION_270:
                centerX = (int) ((-x / vWidth * 2000) + 1000);
                centerY = (int) ((y / vHeight * 2000) - 1000);
                break;
        }
        // the camera area is transposed: its horizontal range comes from the screen y axis
        int lY, tX, rY, bX;
        // The far edge is clamped after adding the size. With size 200, centerY 950 gives only
        // 850..1000, while a start below -1000 is pinned there and keeps the full size.
        int backAngle = clamp(centerY - areaSize / 2, -1000, 1000);
        int frontAngle = clamp(backAngle + areaSize, -1000, 1000);
        lY = backAngle;
        rY = frontAngle;
        int top = clamp(centerX - areaSize / 2, -1000, 1000);
        int bottom = clamp(top + areaSize, -1000, 1000);
        tX = top;
        bX = bottom;
        // All inputs are integers, so the float round-trip leaves the values unchanged.
        RectF rectF = new RectF(lY, tX, rY, bX);
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right),
                Math.round(rectF.bottom));
    }

    /**
     * Limits x to [min, max], reusing max as the working value; if min exceeds max, min is
     * returned.
     */
    private int clamp(int x, int min, int max) {
        max = x > max ? max : x;
        max = max < min ? min : max;
        return max;
    }
}
