/*
 * Captures video frames from a camera or an external capturer and processes them on a dedicated
 * handler thread. On that thread it drops frames to the target rate, computes crop and scale,
 * (re)registers the codec and calls the native sender to encode and render. The native sender
 * hands encoded output back through onEncoded; it is moved onto the same thread, packetized and
 * handed to the transport. Setters called from other threads only record values and dirty flags
 * under small per-topic locks, and the sender thread consumes those flags on the next frame that
 * survives rate control. create must come first, and dispose stops capture, releases native state
 * and quits the thread, after which posting to the thread does nothing.
 */
package com.netease.nrtc.video.sender;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;

import com.netease.nrtc.base.HandlerUtils;
import com.netease.nrtc.base.Size;
import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.thread.ThreadChecker;
import com.netease.nrtc.base.thread.ThreadUtils;
import com.netease.nrtc.engine.internal.EngineConfig;
import com.netease.nrtc.engine.internal.VideoTransport;
import com.netease.nrtc.monitor.FeatureMonitor;
import com.netease.nrtc.sdk.common.VideoFrame;
import com.netease.nrtc.sdk.video.IVideoCapturer;
import com.netease.nrtc.utility.bitrate.BitrateCalculator;
import com.netease.nrtc.utility.video.VideoUtils;
import com.netease.nrtc.video.EncodedFrame;
import com.netease.nrtc.video.FrameEncodedCallback;
import com.netease.nrtc.video.FrameRateController;
import com.netease.nrtc.video.VideoEventBridge;
import com.netease.nrtc.video.VideoNative;
import com.netease.nrtc.video.capture.CameraCapturer;
import com.netease.nrtc.video.codec.CodecNames;
import com.netease.nrtc.video.codec.CodecParams;
import com.netease.nrtc.video.common.CodecSelector;
import com.netease.nrtc.video.common.VideoInfo;
import com.netease.nrtc.video.common.VideoSenderObserver;
import com.netease.nrtc.video.gl.EglBase;
import com.netease.nrtc.video.gl.EglBaseFactory;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;
import com.netease.nrtc.video.render.IVideoRender;
import com.netease.nrtc.video.render.InternalVideoRender;
import com.netease.nrtc.video.render.NativeVideoRenderer;
import com.netease.nrtc.video.render.RenderCommon;
import com.netease.nrtc.video.render.RendererEvents;
import com.netease.nrtc.video.transport.packet.VideoPacketizer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

class VideoSender extends VideoSenderBase implements FrameEncodedCallback, VideoEventBridge.Listener, RendererEvents {
    private static final String TAG = "VideoSender";

    /**
     * Default for fixedCropRatio, and the ratio handed to VideoUtils.getCropSize until
     * setFixedCropRatio changes it.
     */
    private static final int CROP_RATIO_NONE = 0;

    /**
     * Two reusable byte-frame slots. When both are still queued for encoding, a new byte frame is
     * dropped and counted in dropByBuffer instead of being copied.
     */
    private static final int BUFFER_FRAME_COUNT = 2;
    /**
     * Only the product width*height is checked against this bound. So a 1080x1920 portrait frame
     * passes as well as 1920x1080, and so does any shape up to 2,073,600 pixels.
     */
    private static final int MAX_FRAME_WIDTH = 1920;
    private static final int MAX_FRAME_HEIGHT = 1080;

    /**
     * Base stats-log interval in milliseconds, multiplied by dropFactor. Since dropFactor grows on
     * every second log, successive logs come after roughly 20 s, 20 s, 40 s, 40 s, 60 s and so on,
     * until start or setVideoProfile resets the schedule.
     */
    private static final int FPS_STATS_INTERVAL = 20000;

    private Context context;
    private VideoTransport transport;
    private VideoPacketizer packetizer;

    /**
     * Bound to the sender thread in the constructor. checkIsOnValidThread in the encode, codec and
     * packet methods relies on that binding.
     */
    private ThreadChecker taskRunner;

    private VideoNative nativeSender;

    /**
     * Stays true unless setCapturer receives a CameraCapturer. start and changeCaptureFormat
     * return early for external capturers, so the profile and camera format are only managed for
     * cameras.
     */
    private boolean externalCapture = true;
    private IVideoCapturer capturer;
    private String cameraName;
    private final Object captureLock = new Object();
    /**
     * Written by the capturer observer's start and stop callbacks and cleared by stop. setCapturer
     * and start refuse to act while it is true.
     */
    private AtomicBoolean capturing = new AtomicBoolean(false);
    private int captureWidth;
    private int captureHeight;
    private int captureFps;
    /**
     * setFrameFilterFormat accepts only 1 or 13, so this holds one of those two values.
     */
    private AtomicInteger frameFilterFormat = new AtomicInteger(13);

    /**
     * Advanced only for frames of type 1 and wrapped to 0 on reaching 127, so it stays within
     * 0..126.
     */
    private byte sequence = 0;
    private long sentCount = 0;

    private VideoSenderObserver callback = null;

    private final Object cameraLock = new Object();

    /**
     * Grow-only scratch arrays owned by the sender thread. packetBuffer holds payload plus 24
     * bytes of headroom, frameBuffer holds the encoded bytes copied out of the native buffer, and
     * encodeBuffer/mirrorBuffer hold the filter input and output.
     */
    private byte[] packetBuffer;
    private byte[] frameBuffer;
    private byte[] encodeBuffer;
    private byte[] mirrorBuffer;
    /**
     * Each slot is a copy target for one byte frame. Its bufferFree flag, guarded by bufferLock,
     * is cleared on acquire and set again once encodeBufferFrame finishes or posting fails.
     */
    private byte[][] frameBuffers = new byte[BUFFER_FRAME_COUNT][];
    private boolean[] bufferFree = new boolean[BUFFER_FRAME_COUNT];
    private final Object bufferLock = new Object();

    /**
     * A single instance is reused for every frame-filter callback, so its arrays and fields are
     * overwritten by the next byte frame.
     */
    private VideoFrame outFrame;

    private NativeVideoRenderer nativeRenderer = null;
    private IVideoRender renderer = null;
    private final Object rendererLock = new Object();

    private SurfaceTextureHelper textureHelper;

    private FrameRateController rateController;

    private Handler handler;
    private final Object threadLock = new Object();

    /**
     * Last seen frame format, guarded by formatLock. lastFrameRate also caps getTargetFps, so it
     * reads 0 until the first frame arrives.
     */
    private int lastWidth;
    private int lastHeight;
    private int lastRotation;
    private int rotatedWidth;
    private int rotatedHeight;
    private int lastFrameRate;
    private final Object formatLock = new Object();

    /**
     * Profile requested through start or setVideoProfile. Its shorter side sets the short side of
     * the scaled byte frames.
     */
    private int profileWidth;
    private int profileHeight;
    private int requestFps;
    private final Object profileLock = new Object();

    /**
     * Crop and scale results cached between byte frames. cropChanged starts true so the first byte
     * frame computes them.
     */
    private int fixedCropRatio = CROP_RATIO_NONE;
    private boolean cropChanged = true;
    private int cropWidth;
    private int cropHeight;
    private int scaledWidth;
    private int scaledHeight;

    private int protocolVersion = 2;
    /**
     * Starts true so the first frame processed while sending registers a codec.
     */
    private boolean codecReset = true;
    private int codecFormat = -1;
    private boolean highProfile = false;
    /**
     * Codec id chosen by the last registerCodec. refreshCodec and the hardware and codec-5
     * fallbacks compare against it.
     */
    private int registeredCodec = 1;
    private boolean skipFrame = false;
    /**
     * Dirty flags set by updateEncoderProfile (and bitrate by registerCodec) under configLock.
     * They are consumed on the sender thread by the next frame that passes rate control, or
     * cleared when a codec is registered.
     */
    private int targetBitrate = 0;
    private boolean bitrateChanged;
    private boolean fpsChanged;
    private float scaleFactor = 1.0f;
    private boolean scaleChanged;
    private final Object configLock = new Object();

    private boolean firstFrameReported = false;
    private boolean firstFilterReported = false;

    /**
     * The first two byte frames that reach the sending branch are counted down here instead of
     * being encoded.
     */
    private int skipFrames = 2;

    /**
     * Reused for every outgoing frame and only touched on the sender thread by storeEncodedFrame
     * and sendPacket.
     */
    private EncodedFrame packet = new EncodedFrame();

    private boolean sendingEnabled = false;
    private final Object sendLock = new Object();
    private boolean renderingEnabled = false;
    private final Object renderLock = new Object();

    private long channelId;
    private final Object channelLock = new Object();

    private int deviceOrientation = 0;
    private final Object orientationLock = new Object();
    private int captureOrientation = 0;

    private AtomicBoolean frameFilter = new AtomicBoolean(false);

    private EglBase sharedEglContext = null;
    private final Object eglLock = new Object();

    /**
     * Frame-control state from setFrameControl. keyFrameInterval of -1 means no interval; in that
     * case the two forced flags decide whether a frame is encoded.
     */
    private AtomicBoolean keyFrameForced = new AtomicBoolean(false);
    private AtomicBoolean intraRefreshForced = new AtomicBoolean(false);
    private int keyFrameInterval = -1;
    private int dropFactor = 1;
    private int adjustCount = 0;
    private long lastStatsTime = 0;
    private long cameraInputFrames = 0;
    private long dropByBuffer = 0;
    private long dropByFps = 0;
    private final Object statsLock = new Object();

    /**
     * Volatile because setters run on caller threads while encodeBufferFrame reads them once per
     * frame.
     */
    private volatile boolean dualInputAllowed = true;
    private volatile boolean dualInputForced = false;

    /**
     * Counts byte frames past the initial skip, used only for the keyFrameInterval modulo.
     */
    private long frameCounter = 0;

    /**
     * Registered on the capturer. Its frame callbacks run on the capturer's thread and only
     * validate, copy or forward before handing the work to the sender thread.
     */
    private IVideoCapturer.VideoCapturerObserver capturerObserver = new IVideoCapturer.VideoCapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing.set(success);
            Trace.info("VideoSender", "onCapturerStarted -> " + success);

            if (callback != null) {
                callback.onCapturerStarted(success);
            }
        }

        @Override
        public void onCapturerStopped() {
            capturing.set(false);
            Trace.info("VideoSender", "onCapturerStopped");

            if (callback != null) {
                callback.onCapturerStopped();
            }
        }

        @Override
        public int onByteBufferFrameCaptured(byte[] data, int length, int width, int height, int rotation, int frameRate, int format, long timestamp, boolean yMirror) {
            // Each rejection returns its own negative code, -1 to -5, in check order. -10 is
            // returned when no slot is free or the sender thread cannot accept the task.
            if (data == null || length <= 0 || data.length < length) {
                Trace.error(TAG, "Illegal data length!");
                return -1;
            }

            // The length must equal the exact frame size for the given format and dimensions. For
            // example, a 2560x1440 frame fails here because its 3,686,400 pixels exceed the bound.
            if ((width * height) > (MAX_FRAME_WIDTH * MAX_FRAME_HEIGHT) || VideoUtils.getFrameSize(format, width, height) != length) {
                Trace.error(TAG, "Illegal width or height!");
                return -2;
            }

            // Negative multiples such as -90 also pass, and rotation % 360 below keeps their sign.
            if (rotation % 90 != 0) {
                Trace.error(TAG, "Illegal rotation value, must be times of 90!");
                return -3;
            }

            if (frameRate <= 0) {
                Trace.error(TAG, "Illegal frameRate, must greater than 0!");
                return -4;
            }

            if (format != 13 && format != 1) {
                Trace.error(TAG, "Unknown image format!");
                return -5;
            }

            // Counted before slot acquisition, so the logged camera input includes frames later
            // dropped for lack of a buffer.
            synchronized (statsLock) {
                cameraInputFrames++;
            }

            // Written on the capture thread without a lock and read by getCaptureInfo. Only byte
            // frames update these values.
            captureWidth = width;
            captureHeight = height;

            int rotate = rotation % 360;

            // The frame is copied into a slot so the capturer can reuse data as soon as this call
            // returns. The slot array grows to data.length when too small and never shrinks.
            final int index = acquireBufferSlot();
            if (index != -1) {
                byte[] buffer = frameBuffers[index];
                if (buffer == null || buffer.length < data.length) {
                    buffer = new byte[data.length];
                    frameBuffers[index] = buffer;
                }
                System.arraycopy(data, 0, buffer, 0, length);
                // If the sender thread is gone or rejects the task, the slot is freed here,
                // because encodeBufferFrame will never run to release it.
                if (!postToSenderThread(() -> encodeBufferFrame(index, length, width, height, format, frameRate, rotate, yMirror, timestamp))) {
                    releaseBufferSlot(index);
                    return -10;
                }

                // Runs only for frames that were queued, so the log cadence advances with accepted
                // frames.
                updateStats();
            } else {
                synchronized (statsLock) {
                    dropByBuffer++;
                }
                return -10;
            }
            return 0;
        }

        @Override
        public int onTextureFrameCaptured(final int textureId, final int width, final int height, float[] transformMatrix, int rotation, int frameRate, final long timestamp, boolean yMirror) {
            // Texture frames are neither validated nor copied. If the task cannot be posted, the
            // texture is handed back to the helper at once so capture can continue; this callback
            // reports 0 either way.
            int rotate = rotation % 360;

            if (!postToSenderThread(
                    () -> encodeTextureFrame(textureId, width, height, transformMatrix, rotate, frameRate, timestamp, yMirror))) {
                textureHelper.returnTextureFrame();
            }
            return 0;
        }
    };

    /**
     * Forwards camera lifecycle events to the observer as a numeric event code with text.
     * onCameraOpening also records the camera name that start later uses to decide front or back.
     */
    private CameraCapturer.CameraEventsHandler cameraEventListener = new CameraCapturer.CameraEventsHandler() {
        @Override
        public void onCameraError(String error) {
            Trace.info("VideoSender", "onCamera Error :" + error);
            if (callback != null) {
                callback.onCameraEvent(getChannelId(), 2, error);
            }
        }

        @Override
        public void onCameraFreezed(String error) {
            Trace.info("VideoSender", "onCameraFreezed :" + error);
            if (callback != null)
                callback.onCameraEvent(getChannelId(), 3, error);
        }

        @Override
        public void onCameraOpening(String cameraName) {
            synchronized (cameraLock) {
                VideoSender.this.cameraName = cameraName;
            }

            Trace.info("VideoSender", "onCameraOpening :" + cameraName);
            if (callback != null)
                callback.onCameraEvent(getChannelId(), 1, cameraName);
        }

        @Override
        public void onCameraOpened() {
            if (callback != null)
                callback.onCameraEvent(getChannelId(), 5, "open success");
        }

        @Override
        public void onCameraClosed() {
            Trace.info("VideoSender", "onCameraClosed");
            if (callback != null)
                callback.onCameraEvent(getChannelId(), 4, "");
        }
    };

    /**
     * Reports the outcome of a camera switch to the observer with its own event codes.
     */
    private CameraCapturer.CameraSwitchHandler cameraSwitchListener = new CameraCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean front) {
            Trace.info("VideoSender", "onCameraSwitchDone :front=" + front);
            if (callback != null)
                callback.onCameraEvent(getChannelId(), 10, Boolean.toString(front));
        }

        @Override
        public void onCameraSwitchError(String error) {
            Trace.info("VideoSender", "onCameraSwitchError :" + error);
            if (callback != null)
                callback.onCameraEvent(getChannelId(), 11, error);
        }
    };

    /**
     * Creates the sender thread at urgent-display priority, then initializes the native sender on
     * that thread and binds taskRunner to it. threadLock is reentrant, so runOnSenderThread can
     * take it again here. Because it blocks until the task finishes, the native sender is ready
     * when create returns.
     */
    private VideoSender(Context ctx, VideoTransport transport, VideoSenderObserver callback) {
        synchronized (threadLock) {
            this.context = ctx;
            this.transport = transport;
            this.callback = callback;

            rateController = new FrameRateController();
            packetizer = new VideoPacketizer();
            outFrame = new VideoFrame();

            HandlerThread handlerThread = new HandlerThread("nrtc_video_tx", Process.THREAD_PRIORITY_URGENT_DISPLAY);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());

            taskRunner = new ThreadChecker();

            Arrays.fill(bufferFree, true);

            nativeSender = new VideoNative();
            runOnSenderThread(() -> {
                nativeSender.initialize(0L);
                nativeSender.setFrameEncodedCallback(this);
                nativeSender.setEventBridge(new VideoEventBridge(VideoSender.this.context, 0L, VideoSender.this));
                taskRunner.bindCurrentThread();
            });
        }
    }

    /**
     * Restores the 20 s stats interval. setVideoProfile calls it so a new profile is logged again
     * soon.
     */
    private void resetDropFactor() {
        synchronized (statsLock) {
            dropFactor = 1;
        }
    }

    /**
     * Logs capture and rate-controller statistics once the stretched interval has passed, then
     * resets the counters. Capture fps is rounded to nearest: 590 frames over 20,000 ms gives
     * (590000+10000)/20000 = 30. The elapsed >= interval test keeps the divisor non-zero. Before
     * start sets lastStatsTime it is 0, so the first call logs immediately.
     */
    private void updateStats() {
        synchronized (statsLock) {
            long elapsed = SystemClock.elapsedRealtime() - lastStatsTime;
            if (elapsed >= FPS_STATS_INTERVAL * dropFactor) {
                int requestFps;
                synchronized (profileLock) {
                    requestFps = this.requestFps;
                }
                int captureFps = (int) ((cameraInputFrames * 1000 + elapsed / 2) / elapsed);
                int controllerFpsIn = rateController.getInputFps();
                int controllerFpsOut = rateController.getOutputFps();
                Trace.info(TAG, "Camera input:" + cameraInputFrames + ", dropByBuffer:" + dropByBuffer + ", dropByFPS:" + dropByFps);
                Trace.info(TAG, "Camera Fps:" + captureFps + ", Controller In:" + controllerFpsIn + ", Controller Out:" + controllerFpsOut);
                Trace.info(TAG, "Request Fps:" + requestFps + ", Target Fps:" + getTargetFps());

                // Every second log increments dropFactor, lengthening the next interval by another
                // 20 s.
                if (++adjustCount % 2 == 0) {
                    dropFactor++;
                }

                cameraInputFrames = 0;
                dropByFps = 0;
                dropByBuffer = 0;
                lastStatsTime = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * Runs the task inline when already on the sender thread; otherwise it posts the task and
     * blocks until it completes. When the handler is null after dispose, the task is skipped and
     * the call returns immediately. The latch is awaited after leaving threadLock so other threads
     * can still post or dispose meanwhile.
     */
    private void runOnSenderThread(final Runnable runnable) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        boolean posted = false;
        synchronized (threadLock) {
            if (handler != null) {
                if (handler.getLooper().getThread() == Thread.currentThread()) {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    posted = handler.post(() -> {
                        runnable.run();
                        countDownLatch.countDown();
                    });
                }
            }
        }

        if (posted) {
            ThreadUtils.awaitUninterruptibly(countDownLatch);
        }
    }

    /**
     * Blocking variant that returns the callable's result. It returns false when no handler
     * exists, when posting fails, or when the callable throws on the sender thread, since that
     * exception is swallowed. An exception thrown inline on the sender thread is instead rethrown
     * wrapped in a RuntimeException.
     */
    private boolean callOnSenderThread(final Callable<Boolean> callable) {
        class BoolHolder {
            public boolean value = false;
        }

        final BoolHolder holder = new BoolHolder();
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        boolean posted = false;
        synchronized (threadLock) {
            if (handler != null) {
                if (handler.getLooper().getThread() == Thread.currentThread()) {
                    try {
                        return callable.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                posted = handler.post(() -> {
                    try {
                        holder.value = callable.call();
                    } catch (Exception e) {
                        // ignore
                    }
                    countDownLatch.countDown();
                });
            }
        }
        if (posted) {
            ThreadUtils.awaitUninterruptibly(countDownLatch);
        }
        return holder.value;
    }

    /**
     * Non-blocking variant. It returns true when the task ran inline or was queued, and false when
     * the handler is gone or the post was rejected; callers rely on false to give back slots and
     * textures.
     */
    private boolean postToSenderThread(Runnable runnable) {
        synchronized (threadLock) {
            if (handler != null) {
                if (handler.getLooper().getThread() == Thread.currentThread()) {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return true;
                } else {
                    return handler.post(runnable);
                }
            }
        }
        return false;
    }

    @Override
    public boolean attachChannel(long channelId) {
        // Attached on the sender thread and blocks for the native result; returns false if the
        // thread is gone.
        return callOnSenderThread(() -> nativeSender.attachChannel(channelId));
    }

    @Override
    public void refreshCodec() {
        // Only re-evaluates the codec choice for the current encoder size. If it differs from the
        // registered codec, the next frame processed while sending registers it again.
        synchronized (configLock) {
            int codec = CodecSelector.selectCodec(context, codecFormat,
                    rotatedWidth, rotatedHeight, EngineConfig.extendedCodecEnabled);
            if (registeredCodec != codec) {
                codecReset = true;
                Trace.info(TAG, "reset video codec");
            }
        }
    }

    @Override
    public boolean redrawRender() {
        // Queues a redraw only while rendering is enabled. The result tells whether the task was
        // accepted, not whether drawing succeeded.
        return isRendering() && postToSenderThread(() -> nativeSender.redraw());
    }

    @Override
    public void requestKeyFrame() {
        postToSenderThread(() -> nativeSender.requestKeyFrame());
    }

    @Override
    public void setProtocolVersion(int protocolVersion) {
        synchronized (configLock) {
            Trace.info(TAG, "set protocol ver -> " + protocolVersion);
            this.protocolVersion = protocolVersion;
        }
    }

    @Override
    public void setCodec(int codecFormat, boolean highProfile, boolean skipFrame) {
        synchronized (configLock) {
            // highProfile and skipFrame are stored only when the format itself changes. Repeating
            // the same format with different flags just logs them and keeps the earlier values.
            if (this.codecFormat != codecFormat) {
                this.codecFormat = codecFormat;
                this.highProfile = highProfile;
                this.skipFrame = skipFrame;
                codecReset = true;
            }
            Trace.info(TAG, "set codec -> format:" + codecFormat +
                    ", highProfile:" + highProfile + ", skipFrame:" + skipFrame);
        }
    }

    @Override
    public void setRenderingEnabled(boolean enable) {
        synchronized (this.renderLock) {
            Trace.info(TAG, " enable rending -> " + enable);
            this.renderingEnabled = enable;
        }
    }

    @Override
    public boolean isSendingEnabled() {
        synchronized (this.sendLock) {
            return this.sendingEnabled;
        }
    }

    public boolean isRendering() {
        synchronized (this.renderLock) {
            return this.renderingEnabled;
        }
    }

    @Override
    public void setSendingEnabled(boolean enabled) {
        synchronized (this.sendLock) {
            Trace.info(TAG, " enable sending -> " + enabled);
            this.sendingEnabled = enabled;
        }
    }

    @Override
    public void setFixedCropRatio(int ratio) {
        synchronized (configLock) {
            // Marks the crop dirty so the next byte frame recomputes crop and scale sizes. Texture
            // frames do not use the crop.
            if (fixedCropRatio != ratio) {
                fixedCropRatio = ratio;
                cropChanged = true;
                Trace.info(TAG, "set fixed crop ratio : " + fixedCropRatio);
            }
        }
    }

    @Override
    public void setDualInputAllowed(boolean enabled) {
        this.dualInputAllowed = enabled;
    }

    @Override
    public void setDualInputForced(boolean enabled) {
        this.dualInputForced = enabled;
    }

    @Override
    public boolean isDualInputAllowed() {
        return this.dualInputAllowed;
    }

    @Override
    public boolean isDualInputForced() {
        return this.dualInputForced;
    }

    /**
     * Pushes min(last frame rate, controller target) to the native encoder. It must run on the
     * sender thread, which checkIsOnValidThread enforces.
     */
    private void applyFrameRate() {
        taskRunner.checkIsOnValidThread();

        int frameRate = getTargetFps();

        synchronized (configLock) {
            nativeSender.setFrameRate((float) frameRate);
        }
    }

    /**
     * Must run on the sender thread, which checkIsOnValidThread enforces.
     */
    private void applyBitrate(int bitrate) {
        taskRunner.checkIsOnValidThread();

        synchronized (configLock) {
            nativeSender.setBitrate(bitrate);
        }
    }

    /**
     * Processes one texture frame on the sender thread. The texture is sent to the native sender
     * to be encoded when sending and drawn when rendering. Codec registration here passes the
     * shared EGL context so the encoder can read the texture.
     */
    private void encodeTextureFrame(int textureId, int width, int height, float[] transformMatrix, int rotation, int frameRate, final long timestamp, boolean yMirror) {
        taskRunner.checkIsOnValidThread();

        // Converts the capture timestamp into engine time by subtracting the engine's time offset.
        final long captureTimeNs = timestamp - EngineConfig.timeOffset;
        int result = -1;
        boolean frameAllowed;

        // onFrame is called before the drop decision, so the controller's input fps includes
        // dropped frames.
        rateController.onFrame();
        frameAllowed = !rateController.shouldDropFrame();
        if (!frameAllowed) {
            synchronized (statsLock) {
                dropByFps++;
            }
        } else {
            // Pending bitrate and fps changes are applied only on frames that pass rate control.
            synchronized (configLock) {
                if (fpsChanged) {
                    applyFrameRate();
                    fpsChanged = false;
                }
                if (bitrateChanged) {
                    applyBitrate(targetBitrate);
                    bitrateChanged = false;
                }
            }

            //4.1 如果当前采集视频为镜像，文理也要做镜像
            float[] matrix = yMirror ? RenderCommon.multiplyMatrices(transformMatrix, RenderCommon.mirrorMatrix()) : transformMatrix;
            boolean frameRateChanged = false;
            boolean codecNeedReset;
            boolean scaleValueChanged = false;
            boolean rendering;
            boolean sending;

            synchronized (formatLock) {
                // The new size is recorded but not acted on here; size changes reach the codec
                // through the rotated-size comparison below.
                if (lastWidth != width || lastHeight != height || lastRotation != rotation) {
                    lastWidth = width;
                    lastHeight = height;
                    lastRotation = rotation;
                }
                if (lastFrameRate != frameRate) {
                    lastFrameRate = frameRate;
                    frameRateChanged = true;
                }
            }

            // Reported once per sender. The flag is shared with the byte-frame path, so whichever
            // path delivers a frame first reports it.
            if (!firstFrameReported) {
                if (callback != null) {
                    callback.onFirstFrameAvailable(channelId);
                }
                firstFrameReported = true;
                Trace.sessionInfo(TAG, channelId, "onFirstFrameAvailable.");
            }

            // the encoder sees the frame after rotation, so swap the sides for 90/270
            int encodeWidth = width;
            int encodeHeight = height;
            // For example, a 1280x720 frame at rotation 90 or 270 is registered as a 720x1280
            // encoder size.
            if ((rotation % 360 == 90) || (rotation % 360 == 270)) {
                encodeWidth = height;
                encodeHeight = width;
            }

            synchronized (configLock) {
                // Any change of encoder size forces a full codec registration on the next frame
                // processed while sending.
                if (rotatedWidth != encodeWidth || rotatedHeight != encodeHeight) {
                    codecReset = true;
                    rotatedWidth = encodeWidth;
                    rotatedHeight = encodeHeight;
                }

                codecNeedReset = codecReset;

                if (scaleChanged) {
                    scaleValueChanged = true;
                    scaleChanged = false;
                }
            }
            sending = isSendingEnabled();
            rendering = isRendering();

            // Priority is a full reset first, then a scale-only registration, then a frame-rate
            // update; at most one of the three runs per frame.
            if (sending) {
                if (codecNeedReset) {
                    int ret = registerCodec(false, true);
                    // Fallback chain: if a hardware codec fails, hardware encoding is disabled
                    // globally and registration is retried. If it still fails and codec 5 is
                    // registered, extended codecs are disabled and it is retried once more.
                    // codecReset is cleared even after a final failure, so there is no retry per
                    // frame.
                    if (ret != 0) {
                        if (isHardwareCodec()) {
                            Trace.error(TAG, "register codec failed, fallback to sw!");
                            CodecSelector.setHardwareEncoderSupported(false);
                            CodecSelector.setHardwareEncoderEnabled(false);
                            ret = registerCodec(false, true);
                            if (ret != 0) {
                                Trace.error(TAG, "register codec failed again!");
                            }
                        }
                        if (ret != 0 && isCodecTypeFive()) {
                            EngineConfig.extendedCodecEnabled = false;
                            if (registerCodec(false, true) != 0) {
                                Trace.error(TAG, "register codec failed again!");
                            }
                        }
                    }
                    synchronized (configLock) {
                        codecReset = false;
                    }
                } else if (scaleValueChanged) {
                    // A scale-only registration falls back only from hardware to software; it has
                    // no codec-5 step.
                    if (registerCodec(true, true) != 0 && isHardwareCodec()) {
                        Trace.error(TAG, "register codec by qos failed, fallback to sw!");
                        CodecSelector.setHardwareEncoderSupported(false);
                        CodecSelector.setHardwareEncoderEnabled(false);
                        if (registerCodec(true, true) != 0) {
                            Trace.error(TAG, "register codec by qos failed again!");
                        }
                    }
                } else if (frameRateChanged) {
                    applyFrameRate();
                }
            }

            // The render rotation offsets display rotation plus device orientation. For example,
            // display 90 and device 180 give (360 - 270) % 360 = 90.
            if (rendering) {
                int renderRotation = getDeviceOrientation();
                int cameraType = VideoUtils.getDisplayRotation(context);
                renderRotation = (360 - (cameraType + renderRotation) % 360) % 360;
                result = nativeSender.processTextureFrame(textureId, width, height, matrix, rotation, captureTimeNs, sending, rendering, renderRotation);
            } else {
                result = nativeSender.processTextureFrame(textureId, width, height, matrix, rotation, captureTimeNs, sending, rendering, 0);
            }
        }
        // Also reached for frames dropped by rate control, where result is still -1. Only a zero
        // native result leaves the texture unreturned here.
        if (result != 0) {
            textureHelper.returnTextureFrame();
        }
    }

    /**
     * Processes one copied byte frame on the sender thread: rate control, crop and scale, an
     * optional user filter, codec registration, key-frame gating, encode and render. The slot is
     * released at the end whether the frame was dropped, failed or sent.
     */
    private void encodeBufferFrame(int index, int length, int width, int height, int format, int frameRate, int rotation, boolean yMirror, long timestamp) {
        taskRunner.checkIsOnValidThread();

        int cropWidth;
        int cropHeight;
        int scaleWidth;
        int scaleHeight;
        int filterFormat;

        final long captureTimeNs = timestamp - EngineConfig.timeOffset;
        int result = -1;
        boolean frameAllowed;
        byte[] buffer = frameBuffers[index];

        boolean frameFilterEnable = false;

        rateController.onFrame();
        frameAllowed = !rateController.shouldDropFrame();
        if (frameAllowed) {
            synchronized (configLock) {
                if (fpsChanged) {
                    applyFrameRate();
                    fpsChanged = false;
                }
                if (bitrateChanged) {
                    applyBitrate(targetBitrate);
                    bitrateChanged = false;
                }
            }

            // Orientations are read once per frame. The combined orientation subtracts the device
            // orientation for mirrored frames and adds it otherwise. For example, rotation 270
            // with device 90 gives (270+360-90)%360 = 180 when mirrored and (90+270)%360 = 0 when
            // not.
            int deviceOrientation = getDeviceOrientation();
            int captureOrientation = getCaptureOrientation();
            int totalOrientation;

            //1.判断视频是否变化
            boolean formatChanged = false;
            boolean frameRateChanged = false;
            synchronized (formatLock) {
                // A change of size or rotation forces the crop and scale to be recomputed below.
                if (lastWidth != width || lastHeight != height || lastRotation != rotation) {
                    lastWidth = width;
                    lastHeight = height;
                    lastRotation = rotation;
                    formatChanged = true;
                }
                if (lastFrameRate != frameRate) {
                    lastFrameRate = frameRate;
                    frameRateChanged = true;
                }
            }

            //2.旋转角度
            if (yMirror) {
                totalOrientation = (rotation + 360 - deviceOrientation) % 360;
            } else {
                totalOrientation = (deviceOrientation + rotation) % 360;
            }

            // All four flags are false for non-mirrored frames. For a mirrored frame with dual
            // input allowed but not forced: dualInput is true, dualInputAllow false,
            // mightSendingDualInput false, mightSendingMirrored true. mightSendingMirrored is true
            // exactly when one of allowed or forced holds.
            boolean dualInput = yMirror && isDualInputAllowed();

            boolean dualInputAllow = yMirror && isDualInputForced();

            boolean mightSendingDualInput = dualInput && dualInputAllow;

            boolean mightSendingMirrored = dualInput != dualInputAllow;
            //判断是否回调出去进行预处理
            frameFilterEnable = isFrameFilterEnabled();

            // Read per frame, so a format change takes effect on the next byte frame.
            filterFormat = getFrameFilterFormat();

            //3.判断宽高的变化
            synchronized (configLock) {
                // A pending crop change from setFixedCropRatio or a new profile size is folded
                // into formatChanged and consumed here.
                if (cropChanged) {
                    formatChanged = true;
                    cropChanged = false;
                }
            }

            // The cached sizes are used unchanged when nothing changed since the last frame.
            cropWidth = this.cropWidth;
            cropHeight = this.cropHeight;
            scaleWidth = this.scaledWidth;
            scaleHeight = this.scaledHeight;

            //4.计算裁剪的视频尺寸
            if (formatChanged) {
                int profileMinSize;
                synchronized (profileLock) {
                    profileMinSize = Math.min(profileWidth, profileHeight);
                }

                // The crop is scaled so its shorter side matches the profile's shorter side, then
                // each side is floored to a multiple of 4. For example, a 1280x720 crop with a
                // 640x360 profile gives a ratio of 0.5 and 640x360. With no profile set, the
                // shorter side is 0 and the scaled size becomes 0x0.
                Size cropRect = VideoUtils.getCropSize(width, height, fixedCropRatio);

                //进行crop和scale
                cropWidth = cropRect.getWidth();
                cropHeight = cropRect.getHeight();
                float cropMinSize = Math.min(cropWidth, cropHeight);
                float ratio = (float) profileMinSize / cropMinSize;
                scaleWidth = roundToMultipleOf4(cropWidth * ratio);
                scaleHeight = roundToMultipleOf4(cropHeight * ratio);

                Trace.info("VideoSender", "video crop (" + width + "x" + height + "->" + cropWidth + "x" + cropHeight + "), scale （" + scaleWidth + "x" + scaleHeight + ")");

                this.cropWidth = cropWidth;
                this.cropHeight = cropHeight;
                this.scaledWidth = scaleWidth;
                this.scaledHeight = scaleHeight;
            }

            // For 90/270 orientations the native call gets an extra 90 (dual input) or 270
            // degrees. For example, a total of 90 is passed as 180 for dual input and as 0
            // otherwise.
            int scaleRotation = 0;
            if (totalOrientation == 90 || totalOrientation == 270) {
                scaleRotation = mightSendingDualInput ? 90 : 270;
            }

            // Sized for a square of the longer scaled side so either orientation fits. For
            // example, 640x360 reserves a 640x640 frame in the filter format. The filter buffer
            // and the mirror buffer grow together and never shrink.
            int maxSize = Math.max(scaleWidth, scaleHeight);
            int maxLength = VideoUtils.getFrameSize(filterFormat, maxSize, maxSize);
            if (encodeBuffer == null || maxLength > encodeBuffer.length) {
                encodeBuffer = new byte[maxLength];
                mirrorBuffer = new byte[maxLength];
            }

            // A non-zero code ends the frame here without encoding or rendering. The filter output
            // buffer is passed only when the frame filter is enabled.
            int resizeCode = nativeSender.processBufferFrame(buffer, length, format, width, height, (totalOrientation + scaleRotation) % 360, mightSendingDualInput, cropWidth, cropHeight, scaleWidth, scaleHeight, frameFilterEnable ? encodeBuffer : null, filterFormat);
            if (resizeCode == 0) {
                if (!firstFrameReported) {
                    if (callback != null)
                        callback.onFirstFrameAvailable(channelId);
                    firstFrameReported = true;
                    Trace.sessionInfo("VideoSender", channelId, "onFirstFrameAvailable.");
                }

                // Without dual input the extra rotation is inverted: 270 becomes 90, and 0 stays
                // 0.
                if (!mightSendingDualInput) {
                    scaleRotation = (360 - scaleRotation) % 360;
                }

                boolean resultMirrored = mightSendingMirrored;
                boolean hasDualInput = false;
                if (!frameFilterEnable) {
                    filterFormat = 1;
                }
                // The filter may rewrite size, rotation, format, length and dualInput in outFrame.
                // When it returns true those values replace the local ones and the frame is fed
                // back to the native side. When it returns false, result stays -1 and the frame is
                // neither encoded nor rendered. With no observer, the natively processed frame is
                // used as is.
                if (frameFilterEnable) {
                    if (callback != null) {
                        outFrame.data = encodeBuffer;
                        outFrame.dataMirror = mirrorBuffer;
                        outFrame.dualInput = false;
                        outFrame.width = scaleWidth;
                        outFrame.height = scaleHeight;
                        outFrame.dataLen = maxLength;
                        outFrame.rotation = scaleRotation;
                        outFrame.format = filterFormat;

                        boolean filterResult = callback.onFrameFilter(outFrame, mightSendingMirrored);
                        if (!firstFilterReported) {
                            firstFilterReported = true;
                            Trace.sessionInfo("VideoSender", channelId, "report first frame filter[maybeDualInput: " + mightSendingMirrored + ", dualInput:" + outFrame.dualInput + "]");
                        }
                        if (filterResult) {
                            length = outFrame.dataLen;
                            scaleWidth = outFrame.width;
                            scaleHeight = outFrame.height;
                            scaleRotation = outFrame.rotation;
                            hasDualInput = outFrame.dualInput;
                            // When the filter reports no dual input, the result is treated as
                            // mirrored and no mirror buffer is passed back.
                            resultMirrored = !hasDualInput;
                            filterFormat = outFrame.format;
                            result = nativeSender.inputFilteredFrame(encodeBuffer, resultMirrored ? null : mirrorBuffer, filterFormat, length, scaleWidth, scaleHeight, false, scaleRotation);
                        }
                    } else {
                        result = 0;
                    }
                } else {
                    // Without a filter, the native side uses its own processed frame; only the
                    // rotation is supplied.
                    result = nativeSender.inputFilteredFrame(null, null, 0, 0, 0, 0, true, scaleRotation);
                }

                if (result == 0) {
                    // For encoder and renderer metadata the orientation is recomputed from the
                    // capture orientation instead of the frame rotation. For example, capture 90
                    // with device 270 gives a total of 0 and a render orientation of 0.
                    totalOrientation = (captureOrientation + deviceOrientation) % 360;
                    int renderOrientation = (360 - totalOrientation) % 360;
                    int outputRotation = (scaleRotation + totalOrientation) % 360;
                    // Sides are swapped so the encoder size matches the output orientation. For
                    // example, a 640x360 frame with output rotation 90 is tracked as 360x640.
                    if (outputRotation == 90 || outputRotation == 270) {
                        int temp = scaleWidth;
                        scaleWidth = scaleHeight;
                        scaleHeight = temp;
                    }
                    boolean codecNeedReset;
                    boolean scaleValueChanged = false;
                    synchronized (configLock) {
                        if (rotatedWidth != scaleWidth || rotatedHeight != scaleHeight) {
                            codecReset = true;
                            rotatedWidth = scaleWidth;
                            rotatedHeight = scaleHeight;
                        }
                        codecNeedReset = codecReset;
                        if (scaleChanged) {
                            scaleValueChanged = true;
                            scaleChanged = false;
                        }
                    }
                    // Byte frames register without the shared EGL context, and registerCodecSafe
                    // applies the same hardware and codec-5 fallbacks as the texture path.
                    if (isSendingEnabled()) {
                        if (codecNeedReset) {
                            registerCodecSafe(false, false);
                            synchronized (configLock) {
                                codecReset = false;
                            }
                        } else if (scaleValueChanged) {
                            registerCodecSafe(true, false);
                        } else if (frameRateChanged) {
                            applyFrameRate();
                        }

                        // With keyFrameInterval at -1, each frame is considered. A set
                        // keyFrameForced suppresses exactly one frame and is then cleared, while a
                        // set intraRefreshForced suppresses every frame until it is cleared. With
                        // an interval N, only frames whose counter is a multiple of N are encoded
                        // and both flags are ignored. For example, N=3 encodes frames 3, 6, 9.
                        if (skipFrames <= 0) {
                            frameCounter++;
                            if ((keyFrameInterval != -1 && (frameCounter % keyFrameInterval) == 0)
                                    || keyFrameInterval == -1) {
                                if (keyFrameForced.get() && keyFrameInterval == -1) {
                                    keyFrameForced.set(false);
                                } else {
                                    if (intraRefreshForced.get() && keyFrameInterval == -1) {
                                        // do nothing
                                    } else {
                                        // Both flags can be true only for a mirrored frame with
                                        // dual input forced but not allowed. Without a filter,
                                        // dualInputSending is then true and mirrorSending false; a
                                        // filter that reports dualInput flips both.
                                        boolean dualInputSending = dualInputAllow && mightSendingMirrored && resultMirrored;
                                        boolean mirrorSending = dualInputAllow && mightSendingMirrored && hasDualInput;
                                        nativeSender.encodeFrame(mirrorSending, captureTimeNs, totalOrientation, renderOrientation, dualInputSending);
                                    }
                                }
                            }
                        } else {
                            skipFrames--;
                        }
                    }

                    if (isRendering()) {
                        // Same offset formula as the texture path. renderInput and renderMirror
                        // need dual input allowed but not forced, the opposite case to the encode
                        // flags above.
                        int renderRotation = (360 - (VideoUtils.getDisplayRotation(context) + deviceOrientation) % 360) % 360;
                        boolean renderInput = dualInput && mightSendingMirrored && hasDualInput;
                        boolean renderMirror = dualInput && mightSendingMirrored && resultMirrored;
                        nativeSender.renderFrame(renderInput, renderRotation, renderMirror);
                    }
                }
            }
        } else {
            synchronized (statsLock) {
                dropByFps++;
            }
        }

        // Frees the slot for the next capture callback.
        releaseBufferSlot(index);
    }

    /**
     * Fills the shared packet's sequence and marker, then packetizes it into the grow-only buffer
     * and hands it to the transport. Only type-1 frames advance the sequence and carry the marker;
     * the first one gets 1, and the sequence wraps from 126 to 0. Other frames reuse the current
     * sequence. Marked packets are sent with 2, others with 0, and sentCount counts the packets
     * handed over.
     */
    private void sendPacket() {
        taskRunner.checkIsOnValidThread();

        if (packet.frameType == 1) {
            sequence++;
            if (sequence == 127) sequence = 0;
        }
        packet.sequence = sequence;
        packet.sliceIndex = 0;
        packet.marker = false;

        if (packet.frameType == 1) {
            packet.marker = true;
        } else if (protocolVersion >= 1) {
            // the marker stays cleared for other frames
        }

        if (packetBuffer == null ||
                packetBuffer.length < (packet.dataLen + 24)) {
            packetBuffer = new byte[packet.dataLen + 24];
        }
        int packetLen = packetizer.packetize(packet, packetBuffer, protocolVersion);
        if (transport != null) {
            transport.sendVideoPacket(packetBuffer, packetLen, packet.marker ? 2 : 0);
            sentCount++;
        }
    }

    @Override
    public boolean isHardwareCodec() {
        synchronized (configLock) {
            return CodecSelector.isHardwareCodec(registeredCodec);
        }
    }

    private boolean isCodecTypeFive() {
        synchronized (configLock) {
            return registeredCodec == 5;
        }
    }

    /**
     * Returns the lower of the last frame's rate and the controller's target. For example, a 30
     * fps camera with a 15 fps target gives 15. It returns 0 before any frame.
     * updateEncoderProfile calls it under configLock, so formatLock is then nested inside
     * configLock.
     */
    private int getTargetFps() {
        int dynamicFps = rateController.getTargetFps();
        synchronized (formatLock) {
            return Math.min(lastFrameRate, dynamicFps);
        }
    }

    /**
     * Floors to a multiple of 4: 853.3 becomes 852 and 359.9 becomes 356.
     */
    private int roundToMultipleOf4(double value) {
        return (int) Math.floor(value / 4.0) * 4;
    }

    /**
     * Registers the codec and retries through the hardware-to-software and codec-5 fallbacks. The
     * final result is not returned; a failure is only logged.
     */
    private void registerCodecSafe(boolean qos, boolean useEglContext) {
        Trace.info(TAG, "register codec safe");
        int result = registerCodec(qos, useEglContext);
        if (result != 0) {
            if (isHardwareCodec()) {
                Trace.error(TAG, "register codec failed, fallback to sw!");
                CodecSelector.setHardwareEncoderSupported(false);
                CodecSelector.setHardwareEncoderEnabled(false);

                result = registerCodec(qos, useEglContext);
                if (result != 0) {
                    Trace.error(TAG, "register codec failed again!");
                }
            }

            if (result != 0 && isCodecTypeFive()) {
                EngineConfig.extendedCodecEnabled = false;

                result = registerCodec(qos, useEglContext);
                if (result != 0) {
                    Trace.error(TAG, "register codec failed again!");
                }
            }
        }
    }

    /**
     * Must run on the sender thread. The shared EGL context is handed to the encoder only when
     * useEglContext is set (the texture path). The encoder size is the rotated size times
     * scaleFactor, floored to multiples of 4.
     */
    private int registerCodec(boolean qos, boolean useEglContext) {
        taskRunner.checkIsOnValidThread();
        Trace.info(TAG, "register codec, from qos: " + qos);

        int frameRate = getTargetFps();

        if (useEglContext) {
            nativeSender.setEncoderEglContext(sharedEglContext != null ? sharedEglContext.getEglBaseContext() : null);
        } else {
            nativeSender.setEncoderEglContext((Object) null);
        }

        int result;
        synchronized (configLock) {
            int rotatedWidth = this.rotatedWidth;
            int rotatedHeight = this.rotatedHeight;
            float scale = scaleFactor;
            Trace.debug(TAG, "register codec, scale " + scale);
            int scaleWidth = roundToMultipleOf4(rotatedWidth * scale);
            int scaleHeight = roundToMultipleOf4(rotatedHeight * scale);
            // A non-QoS registration uses the current scaleFactor for this size and then resets it
            // to 1, recomputing the bitrate for that size and frame rate. For example, scale 0.5
            // with 1280x720 registers 640x360, but the next full registration starts from 1.0. A
            // QoS registration keeps the bitrate set by updateEncoderProfile.
            if (!qos) {
                scaleFactor = 1.0f;

                BitrateCalculator.getInstance().update(scaleWidth, scaleHeight, frameRate);
                targetBitrate = BitrateCalculator.getInstance().getBitrate();
            }

            registeredCodec = CodecSelector.selectCodec(context, codecFormat,
                    scaleWidth, scaleHeight, EngineConfig.extendedCodecEnabled);

            String codecParam = "";
            int encoderMode = CodecSelector.getEncoderMode();
            // Extra codec parameters are built only for codec 1 under protocol version 1 or
            // higher. Frame skipping is requested only when enabled and the resolution level is 4
            // or above.
            if (protocolVersion >= 1 && registeredCodec == 1) {
                CodecParams params = new CodecParams();
                params.packetMode = 1;
                params.frameRate = frameRate;
                params.basePriorityId = 1;
                params.skipFrame = skipFrame && CodecSelector.getResolutionLevel(scaleWidth, scaleHeight) >= 4;
                codecParam = params.build();
            }

            Trace.info(TAG, "register codec:" + CodecNames.nameOf(registeredCodec) +
                    "@" + scaleWidth + "x" + scaleHeight + "@" + frameRate
                    + "@" + (targetBitrate / 1000) + "kbps@" + encoderMode);

            result = nativeSender.registerCodec(registeredCodec,
                    scaleWidth, scaleHeight,
                    frameRate, targetBitrate,
                    5242880, encoderMode,
                    highProfile, codecParam);

            // The registration already used the current bitrate, fps and scale, so their pending
            // flags are cleared.
            bitrateChanged = false;
            fpsChanged = false;
            scaleChanged = false;
        }

        // The observer is told the selected codec id even when native registration returned an
        // error.
        if (callback != null) {
            callback.onCodecRegistered(registeredCodec);
        }
        return result;
    }

    /**
     * Takes the first free slot and marks it busy under bufferLock; returns -1 when both slots are
     * busy.
     */
    private int acquireBufferSlot() {
        synchronized (bufferLock) {
            for (int i = 0; i < BUFFER_FRAME_COUNT; ++i) {
                if (bufferFree[i]) {
                    bufferFree[i] = false;
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Out-of-range indexes, including -1, are ignored.
     */
    private void releaseBufferSlot(int index) {
        synchronized (bufferLock) {
            if (index >= 0 && index < BUFFER_FRAME_COUNT) {
                bufferFree[index] = true;
            }
        }
    }

    public static VideoSender create(Context context, VideoTransport transport, VideoSenderObserver callback) {
        return new VideoSender(context, transport, callback);
    }

    /**
     * Capture is stopped first so no new frames arrive. Native state is then released
     * synchronously on the sender thread before the thread quits. handler is set to null so later
     * run, call and post requests do nothing or return false, and finally the renderers are
     * released.
     */
    @Override
    public void dispose() {
        Trace.info(TAG, "dispose");

        stop();

        runOnSenderThread(() -> {
            nativeSender.setRenderer(0L);
            nativeSender.release();
        });
        synchronized (threadLock) {
            HandlerUtils.quit(handler);
            handler = null;
        }
        synchronized (rendererLock) {
            if (nativeRenderer != null) {
                nativeRenderer.dispose();
                nativeRenderer = null;
            }
            if (renderer != null) {
                renderer.release();
                renderer = null;
            }
        }

        Trace.info(TAG, "statistics -> (send:" + sentCount + ")");
    }

    @Override
    public void setDeviceOrientation(int degree) {
        synchronized (orientationLock) {
            deviceOrientation = degree;
            Trace.info(TAG, "device orientation->" + degree);
        }
    }

    /**
     * Stored under configLock rather than orientationLock; getCaptureOrientation reads it under
     * the same lock.
     */
    @Override
    public void setCaptureOrientation(int degree) {
        synchronized (configLock) {
            captureOrientation = degree;
            Trace.info(TAG, "set capture orientation->" + degree);
        }
    }

    private int getDeviceOrientation() {
        synchronized (orientationLock) {
            return deviceOrientation;
        }
    }

    private int getCaptureOrientation() {
        synchronized (configLock) {
            return captureOrientation;
        }
    }

    /**
     * Also attaches the current renderer to the new channel if it is not yet attached to any
     * session.
     */
    @Override
    public void setChannelId(long channelId) {
        Trace.info(TAG, "setChannelId->" + channelId);
        synchronized (this.channelLock) {
            this.channelId = channelId;
        }
        synchronized (this.rendererLock) {
            if (renderer != null && !renderer.isAttachedToSession()) {
                renderer.attachToSession(channelId);
            }
        }
    }

    private long getChannelId() {
        synchronized (channelLock) {
            return channelId;
        }
    }

    /**
     * Reports the size of the most recent byte frame; texture frames do not update it.
     */
    @Override
    public VideoInfo getCaptureInfo() {
        return new VideoInfo(captureWidth, captureHeight, captureFps);
    }

    @Override
    public VideoInfo getProfileInfo() {
        synchronized (profileLock) {
            return new VideoInfo(profileWidth, profileHeight, requestFps);
        }
    }

    /**
     * Encoder size is the rotated size scaled and floored like registerCodec. For example,
     * 720x1280 at scale 0.5 gives 360x640. Before any frame sets a size, the profile size is
     * reported instead. Fps comes from the rate controller's output.
     */
    @Override
    public VideoInfo getEncoderInfo() {
        int encoderWidth = 0;
        int encoderHeight = 0;

        synchronized (configLock) {
            if (rotatedWidth * rotatedHeight > 0) {
                encoderWidth = roundToMultipleOf4(rotatedWidth * scaleFactor);
                encoderHeight = roundToMultipleOf4(rotatedHeight * scaleFactor);
            }
        }

        if (encoderWidth * encoderHeight == 0) {
            synchronized (profileLock) {
                encoderWidth = profileWidth;
                encoderHeight = profileHeight;
            }
        }

        int encoderFps = rateController.getOutputFps();

        return new VideoInfo(encoderWidth, encoderHeight, encoderFps);
    }

    /**
     * A null capturer is refused, and so is any call while capturing; both return -1. The texture
     * helper is created only once, using whatever shared EGL context exists at that moment, and is
     * handed to the native sender synchronously. So setSharedEglContext must precede the first
     * setCapturer for the helper to share that context.
     */
    @Override
    public int setCapturer(IVideoCapturer capturer) {
        int ret = 0;
        synchronized (captureLock) {
            if (!isCapturing() && capturer != null) {
                this.capturer = capturer;
                this.capturer.registerObserver(capturerObserver);
                if (textureHelper == null) {
                    textureHelper = SurfaceTextureHelper.create("VideoCapturer", sharedEglContext == null ? null : sharedEglContext.getEglBaseContext());
                    runOnSenderThread(() -> nativeSender.setSurfaceTextureHelper(textureHelper));
                }
                externalCapture = !CameraCapturer.class.isInstance(capturer);
                if (externalCapture) {
                    FeatureMonitor.record(FeatureMonitor.EXTERNAL_CAPTURER);
                }
            } else {
                Trace.error(TAG, "video capturer is capturing, please stop preview before set a new one!");
                ret = -1;
            }
            return ret;
        }
    }

    @Override
    public boolean isExternalCapture() {
        synchronized (captureLock) {
            return externalCapture;
        }
    }

    /**
     * Re-registers the observer, since stop clears it, and notifies the capturer. External
     * capturers return right after that, so the profile, target fps and stats clock are set only
     * for cameras. A camera that is already capturing is refused. A camera name seen earlier
     * overrides the front argument.
     */
    @Override
    public void start(boolean front, int width, int height, int frameRate) {
        if (capturer == null) {
            Trace.error(TAG, "start failed, capturer has not set yet!");
            return;
        }

        capturer.registerObserver(capturerObserver);
        capturer.onStart();

        if (isExternalCapture()) {
            return;
        }

        boolean captureStart = true;
        CameraCapturer camera = null;

        synchronized (captureLock) {
            if (capturer instanceof CameraCapturer) {
                camera = (CameraCapturer) capturer;
            }
            if (camera != null && isCapturing()) {
                Trace.error(TAG, "startSend : Capturer is running!");
                return;
            }
        }

        if (cameraName != null && camera != null) {
            front = CameraCapturer.isFrontCamera(cameraName);
        }

        Trace.info(TAG, "start : " + (front ? "front" : "back") + width + "x" + height + "@" + frameRate);

        synchronized (profileLock) {
            profileWidth = width;
            profileHeight = height;
            this.requestFps = frameRate;
        }

        synchronized (captureLock) {
            try {
                if (camera != null) {
                    // If initializing or starting the camera throws, the camera is told to stop
                    // and the observer gets onCapturerStarted(false). The profile set just above
                    // remains in place.
                    camera.initialize(context, front, textureHelper, cameraEventListener, cameraSwitchListener);
                    camera.startCapture(width, height, frameRate);
                }
            } catch (Exception e) {
                if (camera != null) {
                    camera.onStop();
                }
                Trace.error(TAG, e.getMessage());
                captureStart = false;
            }
            if (!captureStart) {
                if (callback != null) {
                    callback.onCapturerStarted(false);
                }
                return;
            }
        }

        // The target fps and stats clock are set only after the camera started without an
        // exception.
        rateController.setTargetFps(frameRate);
        synchronized (statsLock) {
            lastStatsTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Stops camera capture, notifies the capturer and detaches the observer. The capturer stays
     * set, so start can run again without another setCapturer.
     */
    @Override
    public void stop() {
        Trace.info(TAG, "stop");
        synchronized (captureLock) {
            if (capturer == null) {
                Trace.error(TAG, "stopSend : capturer is null, may not set or has stopped");
            } else {
                if (capturer instanceof CameraCapturer) {
                    try {
                        ((CameraCapturer) capturer).stopCapture();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Trace.error(TAG, "stop video capture error: " + e.getMessage());
                    }
                }

                capturer.onStop();
                capturer.registerObserver(null);
            }

            capturing.compareAndSet(true, false);
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (callback != null)
            callback.onOrientationChanged(getChannelId(), orientation);
    }

    @Override
    public void onFirstFrameRendered() {
        if (callback != null)
            callback.onFirstFrameRendered(getChannelId());
    }

    @Override
    public void onFrameSizeChanged(int type, int width, int height) {
        if (callback != null)
            callback.onFrameSizeChanged(getChannelId(), type, width, height);
    }

    /**
     * Must run on the sender thread. The native buffer is rewound and limited to length, then
     * copied into the grow-only frameBuffer that the shared packet points at. The packet is sent
     * only while sending is enabled.
     */
    private void storeEncodedFrame(ByteBuffer buffer, int length,
                                   int width, int height,
                                   byte type, byte status,
                                   long stamp, int orientation) {
        taskRunner.checkIsOnValidThread();

        if (frameBuffer == null || frameBuffer.length < length) {
            frameBuffer = new byte[length];
        }

        ((Buffer) buffer).rewind();
        ((Buffer) buffer).limit(length);
        buffer.get(frameBuffer, 0, length);

        packet.width = width;
        packet.height = height;
        packet.dataLen = length;
        packet.data = frameBuffer;
        packet.frameType = type;
        packet.status = status;
        packet.timestamp = stamp;
        packet.rotation = orientation;

        if (isSendingEnabled()) {
            sendPacket();
        }
    }

    /**
     * When called off the sender thread, the bytes are copied into a new direct buffer before
     * posting, so the queued task does not read the caller's buffer after this returns. The copy's
     * position is left at its end, which the rewind in storeEncodedFrame undoes.
     */
    @Override
    public int onEncoded(final ByteBuffer buffer, final int length,
                         final int width, final int height,
                         final byte type, final byte status,
                         final long stamp, final int orientation) {
        if (Thread.currentThread() == handler.getLooper().getThread()) {
            storeEncodedFrame(buffer, length, width, height, type, status, stamp, orientation);
        } else {
            final ByteBuffer bufferDirect = ByteBuffer.allocateDirect(length);
            bufferDirect.put(buffer);
            postToSenderThread(() -> storeEncodedFrame(bufferDirect, length, width, height, type, status, stamp, orientation));
        }
        return 0;
    }

    /**
     * A renderer already attached to a session is accepted only if one is already set here and the
     * session matches the channel; otherwise this throws. In that case it only updates mirror,
     * scaling and layout. An unattached renderer is attached when a channel id is set, and a
     * failed attach returns false. A different internal renderer releases the old one before init.
     * An external renderer must initialize before the old one is released, or false is returned. A
     * null renderer releases the current one.
     */
    @Override
    public boolean setupRenderer(final IVideoRender renderer, final boolean mirror, final int scalingType) {
        Trace.info(TAG, "setup renderer");
        synchronized (rendererLock) {
            if (renderer != null) {
                if (renderer.isAttachedToSession()) {
                    if (this.renderer == null) {
                        Trace.info(TAG, "setup renderer error: the renderer already attached a user");
                        throw new RuntimeException("the renderer already attached a user");
                    }
                    if (renderer.getAttachedSession() != getChannelId()) {
                        Trace.info(TAG, "setup renderer error: a renderer already exists");
                        throw new RuntimeException("A renderer already exists");
                    }
                    if (!renderer.isExternalRender()) {
                        InternalVideoRender internalRender = (InternalVideoRender) renderer;
                        internalRender.setMirror(mirror);
                        internalRender.setScalingType(VideoUtils.toScalingType(scalingType));
                        internalRender.refreshLayout();
                        Trace.info(TAG, "setup renderer done");
                        return true;
                    }
                    Trace.info(TAG, "setup renderer done");
                    return true;
                } else {
                    if (getChannelId() == 0 || renderer.attachToSession(getChannelId())) {
                        if (renderer != this.renderer) {
                            if (!renderer.isExternalRender()) {
                                if (this.renderer != null) {
                                    this.renderer.release();
                                    this.renderer = null;
                                }
                                InternalVideoRender internalRender = (InternalVideoRender) renderer;
                                internalRender.init(sharedEglContext != null ? sharedEglContext.getEglBaseContext() : null, this);
                                internalRender.setMirror(mirror);
                                internalRender.setScalingType(VideoUtils.toScalingType(scalingType));
                                internalRender.refreshLayout();
                            } else if (!renderer.initialize()) {
                                Trace.sessionError(TAG, getChannelId(), "renderer init error");
                                return false;
                            } else {
                                if (this.renderer != null) {
                                    this.renderer.release();
                                    this.renderer = null;
                                }
                            }

                            this.renderer = renderer;
                        } else {
                            if (renderer.isExternalRender()) {
                                Trace.info(TAG, "setup renderer done");
                                return true;
                            } else {
                                ((InternalVideoRender) this.renderer).setMirror(mirror);
                                ((InternalVideoRender) this.renderer).setScalingType(VideoUtils.toScalingType(scalingType));
                                ((InternalVideoRender) this.renderer).refreshLayout();
                            }
                        }
                    } else {
                        Trace.sessionError(TAG, getChannelId(), "try attachToSession id error");
                        return false;
                    }
                }
            } else {
                if (this.renderer != null) {
                    this.renderer.release();
                    this.renderer = null;
                }
            }
        }
        // The native side is switched on the sender thread and the call blocks until done. A null
        // argument detaches the native renderer and disposes its wrapper. Any renderer still set
        // is wrapped in a new NativeVideoRenderer whose handle is passed to the native sender.
        runOnSenderThread(() -> {
            synchronized (rendererLock) {
                if (renderer == null) {
                    nativeSender.setRenderer(0L);
                    if (this.renderer != null) {
                        this.renderer.release();
                        this.renderer = null;
                    }
                    if (nativeRenderer != null) {
                        nativeRenderer.dispose();
                        nativeRenderer = null;
                    }
                }
                if (this.renderer != null) {
                    nativeRenderer = new NativeVideoRenderer(this.renderer);
                    nativeSender.setRenderer(nativeRenderer.nativeHandle);
                }
                Trace.sessionInfo(TAG, getChannelId(), "setup renderer on sender thread done");
            }
        });
        return true;
    }

    /**
     * The channel id supplied by the bridge is replaced by this sender's own.
     */
    @Override
    public void onEventReport(long channelId, boolean first, String info) {
        if (callback != null)
            callback.onEventReport(getChannelId(), first, info);
    }

    /**
     * The camera format is changed first, then the profile is stored. cropChanged is set to
     * whether the size changed, so a new size makes the next byte frame recompute crop and scale.
     * A changed fps updates the rate controller and is pushed to the encoder asynchronously.
     */
    @Override
    public void setVideoProfile(int width, int height, int fps) {
        Trace.debug(TAG, "setVideoProfile " + width + "x" + height + "@" + fps);
        boolean frameRateChanged = false;
        boolean sizeChanged = false;
        synchronized (profileLock) {
            changeCaptureFormat(width, height, fps);
            if (fps != requestFps) {
                frameRateChanged = true;
            }
            if (profileWidth != width || profileHeight != height) {
                sizeChanged = true;
            }
            profileWidth = width;
            profileHeight = height;
            this.requestFps = fps;
        }
        synchronized (configLock) {
            cropChanged = sizeChanged;
        }

        rateController.setTargetFps(fps);

        if (frameRateChanged)
            postToSenderThread(this::applyFrameRate);

        resetDropFactor();
    }

    /**
     * Target 0 toggles the one-frame skip flag and target 1 the continuous skip flag. Any other
     * target sets it as the key-frame interval when status is 1 and clears the interval when
     * status is 0; other statuses leave it unchanged. encodeBufferFrame applies the result.
     */
    @Override
    public void setFrameControl(int status, int target) {
        if (target == 0) {
            keyFrameForced.set(status == 1);
        } else if (target == 1) {
            intraRefreshForced.set(status == 1);
        } else {
            if (status == 1) {
                keyFrameInterval = target;
            } else if (status == 0) {
                keyFrameInterval = -1;
            }
        }
    }

    /**
     * Scale outside (0, 1] becomes 1, and fps is capped at 30: scale 1.5 becomes 1.0 and fps 60
     * becomes 30. Non-positive bitrate or fps is ignored. The fps is compared with getTargetFps,
     * so with a 15 fps camera a request of 20 sets the controller and flags a change, yet the
     * applied rate stays min(15, 20) = 15.
     */
    @Override
    public void updateEncoderProfile(int bitrate, int fps, float scale) {
        Trace.debug(TAG, "update video encoder profile:" + bitrate + " bps, fps:" + fps + ", scale:" + scale);

        if (scale > 1.0f || scale <= 0.0f) {
            scale = 1.0f;
        }

        if (fps > 30) {
            fps = 30;
        }

        synchronized (configLock) {
            if (bitrate > 0) {
                if (bitrate != targetBitrate) {
                    targetBitrate = bitrate;
                    bitrateChanged = true;
                }
            }

            if (fps > 0) {
                if (fps != getTargetFps()) {
                    rateController.setTargetFps(fps);
                    fpsChanged = true;
                }
            }

            if (scale != scaleFactor) {
                scaleFactor = scale;
                scaleChanged = true;
            }
        }
    }

    /**
     * Only CameraCapturer instances receive the format change; other capturers are left as they
     * are.
     */
    private void changeCaptureFormat(int width, int height, int framerate) {
        if (isExternalCapture()) {
            return;
        }
        synchronized (captureLock) {
            if (capturer == null) {
                Trace.error(TAG, "changeCaptureFormat : Capturer is null!");
            } else {
                if (capturer instanceof CameraCapturer) {
                    ((CameraCapturer) capturer).changeCaptureFormat(width, height, framerate);
                }
            }
        }
    }

    @Override
    public boolean isCapturing() {
        return capturing.get();
    }

    @Override
    public void setFrameFilterEnabled(boolean enable) {
        Trace.info(TAG, "set frame filter " + enable);
        frameFilter.set(enable);
    }

    /**
     * Returns 0 when the format is stored and -1 for any format other than 1 or 13.
     */
    @Override
    public int setFrameFilterFormat(int format) {
        int ret = -1;

        Trace.info(TAG, "set frame filter format " + format);

        if (format == 1 || format == 13) {
            frameFilterFormat.set(format);
            ret = 0;
        }

        return ret;
    }

    @Override
    public int getFrameFilterFormat() {
        return frameFilterFormat.get();
    }

    /**
     * Releases any previous wrapper and creates a new one; this always returns true. Later
     * renderer setup and texture-path codec registration use the new context. The texture helper
     * created by setCapturer keeps the context it was created with.
     */
    @Override
    public boolean setSharedEglContext(EglBase.Context context) {
        Trace.info(TAG, "set shared egl context " + context);

        synchronized (this.eglLock) {
            if (sharedEglContext != null) {
                sharedEglContext.release();
            }

            sharedEglContext = EglBaseFactory.create(context);
            return true;
        }
    }

    @Override
    public boolean isFrameFilterEnabled() {
        return frameFilter.get();
    }
}
