/*
 * Coordinates one real-time call session by tying together the network, voice, video and record
 * engines, the audio router and the QoS, network and statistics monitors. The constructor loads
 * and version-checks the native libraries, fills EngineGlobals, starts tracing and creates the
 * sub-engines; joinChannel then moves engineState from 1 through 2 to 3 and logs in through
 * NetEngine. From that point, network callbacks drive the session: onAuthResult handles login and
 * relogin replies, onCallEstablished negotiates codecs and starts sending, and onUserJoin and
 * onUserLeave build and tear down per-user audio and video channels. Application-facing events are
 * wrapped in EventTask and handed to the IRtcEventHandler through a main-looper Handler. Settings
 * flow through string keys in getParameters and setParameters, and leaveChannel followed by
 * dispose undoes everything in reverse.
 */
package com.netease.nrtc.engine.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.netease.nrtc.base.Checker;
import com.netease.nrtc.base.CollectionUtils;
import com.netease.nrtc.base.Dimension;
import com.netease.nrtc.base.LibraryLoader;
import com.netease.nrtc.base.Permissions;
import com.netease.nrtc.base.SdkVersion;
import com.netease.nrtc.base.StringUtils;
import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.annotation.Privilege;
import com.netease.nrtc.base.function.UidConsumer;
import com.netease.nrtc.base.thread.HandlerUtils;
import com.netease.nrtc.compat.CompatConfig;
import com.netease.nrtc.compat.CompatKeys;
import com.netease.nrtc.engine.rawapi.INetDetectEngine;
import com.netease.nrtc.engine.rawapi.IRtcEngine;
import com.netease.nrtc.engine.rawapi.IRtcEventHandler;
import com.netease.nrtc.engine.rawapi.IRtcRoomServerHandler;
import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.engine.rawapi.RtcLiveCompositingLayout;
import com.netease.nrtc.engine.rawapi.RtcParameters;
import com.netease.nrtc.engine.rawapi.RtcServerAddresses;
import com.netease.nrtc.engine.rawapi.VoiceRxStatistics;
import com.netease.nrtc.monitor.FeatureStatistics;
import com.netease.nrtc.monitor.ResourceMonitor;
import com.netease.nrtc.monitor.StatisticsMonitor;
import com.netease.nrtc.monitor.statistics.SessionStatistics;
import com.netease.nrtc.monitor.statistics.StrategyStatistics;
import com.netease.nrtc.net.NetEngine;
import com.netease.nrtc.net.NetRxStats;
import com.netease.nrtc.net.NetSessionInfo;
import com.netease.nrtc.net.NetTxStats;
import com.netease.nrtc.net.Netlib;
import com.netease.nrtc.net.UserJoinInfo;
import com.netease.nrtc.net.VideoJitterStats;
import com.netease.nrtc.net.auth_result;
import com.netease.nrtc.net.net_config;
import com.netease.nrtc.net.rtc_parameter;
import com.netease.nrtc.rec.RecordEngine;
import com.netease.nrtc.sdk.common.AudioFrame;
import com.netease.nrtc.sdk.common.VideoFrame;
import com.netease.nrtc.sdk.common.statistics.NetStats;
import com.netease.nrtc.sdk.common.statistics.RtcStats;
import com.netease.nrtc.sdk.common.statistics.SessionStats;
import com.netease.nrtc.sdk.video.IVideoCapturer;
import com.netease.nrtc.utility.AppEnv;
import com.netease.nrtc.utility.ConfigChecker;
import com.netease.nrtc.utility.NativeVersion;
import com.netease.nrtc.utility.OrientationDetector;
import com.netease.nrtc.utility.ServerAddressUtils;
import com.netease.nrtc.utility.TaskExecutor;
import com.netease.nrtc.utility.network.NetworkMonitor;
import com.netease.nrtc.utility.network.NetworkUtils;
import com.netease.nrtc.utility.qos.CodecRate;
import com.netease.nrtc.utility.qos.QosManager;
import com.netease.nrtc.utility.rotation.RotationUtils;
import com.netease.nrtc.utility.trace.TraceUploader;
import com.netease.nrtc.video.engine.ResolutionTable;
import com.netease.nrtc.video.engine.ScreenResolution;
import com.netease.nrtc.video.engine.VideoConfig;
import com.netease.nrtc.video.engine.VideoEngine;
import com.netease.nrtc.video.engine.VideoEngineListener;
import com.netease.nrtc.video.engine.VideoReceiveStats;
import com.netease.nrtc.video.engine.VideoSize;
import com.netease.nrtc.video.render.IVideoRender;
import com.netease.nrtc.voice.AudioConfigStats;
import com.netease.nrtc.voice.AudioHandlerStats;
import com.netease.nrtc.voice.AudioJitterStats;
import com.netease.nrtc.voice.AudioMixing;
import com.netease.nrtc.voice.AudioReceiverStats;
import com.netease.nrtc.voice.AudioStats;
import com.netease.nrtc.voice.VoiceEngine;
import com.netease.nrtc.voice.VoiceEngineListener;
import com.netease.nrtc.voice.config.AudioEffectConfig;
import com.netease.nrtc.voice.device.route.AudioRouter;
import com.netease.nrtc.voice.param.VoiceSendParam;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGLContext;

/**
 * The engine passes itself as the callback to each collaborator: NetEngine, VoiceEngine,
 * VideoEngine, RoomManager, NetworkMonitor, QosManager, the audio router and the record engine.
 * Every sub-engine event therefore comes back into this one class, which routes it on to the other
 * engines or to the application handler.
 */
public class RtcEngineImpl extends IRtcEngine implements RoomManager.Listener, EngineListener, NetEngine.Callback,
        RecordEngine.StorageListener, RecordEngine.CompletionListener, QosManager.Listener, NetworkMonitor.Listener,
        VideoEngineListener, VoiceEngineListener, AudioRouter.Listener {
    private static final String TAG = "RtcEngineImpl";
    
    /**
     * This is the upper bound for automatic relogin attempts. onAuthResult retries a relogin
     * timeout only while reloginCount is below it, and onDisconnectServer retries only while
     * getAndIncrement returns a value below it.
     */
    private static final int MAX_RELOGIN_COUNT = 2;

    /**
     * Caps resolution indices using config.limitVideoQuality, which applyConfig sets on each join.
     * Every encode and decode resolution chosen in this class passes through limitResolution
     * before it is used.
     */
    private QualityHelper qualityHelper = new QualityHelper();

    private NetEngine netEngine;
    private VoiceEngine audioEngine;
    private VideoEngine videoEngine;
    private AudioRouter audioRouter;
    private RecordEngine recordEngine;

    private final String appKey;
    /**
     * Assigned by applyConfig on each join, so it is null until the first joinChannel.
     * startNetDetect, setupLocalVideoRenderer and onConnectionTypeChanged check it for null; most
     * other readers assume a join has already happened.
     */
    private RtcConfig config;

    /**
     * Holds the lifecycle state. joinChannel moves it from 1 to 2 with a compare-and-set, then to
     * 3 on success or back to 1 on failure. leaveChannel moves it from 3 to 4 and ends at 1. Most
     * callbacks do nothing unless it is 3, logging "status not running" instead.
     */
    private AtomicInteger engineState = new AtomicInteger(1);

    /**
     * Set exactly once per session by the compare-and-set in onCallEstablished and cleared by
     * leaveChannel. Incoming media, user joins, external audio and commands are all gated on it.
     */
    private AtomicBoolean sessionConnected = new AtomicBoolean(false);

    /**
     * Holds the result of netEngine.login. onAuthResult clears it with a compare-and-set from true
     * to false, and that compare-and-set is how the first authentication reply is told apart from
     * a relogin reply.
     */
    private AtomicBoolean loginSucceeded = new AtomicBoolean(false);

    /**
     * Holds the result of netEngine.relogin while its reply is outstanding. onAuthResult consumes
     * it, and onDisconnectServer does not forward a disconnect to the application while it is set.
     */
    private AtomicBoolean reloginPending = new AtomicBoolean(false);

    /**
     * Counts relogin attempts since the last successful authentication. It is reset to 0 by a 200
     * reply in onAuthResult and by leaveChannel.
     */
    private AtomicInteger reloginCount = new AtomicInteger(0);

    /**
     * Set when relogin is requested while a successful login and a pending relogin are both
     * outstanding, so that no new attempt can be made yet. A later 101 reply in onAuthResult sees
     * the flag and retries the deferred relogin.
     */
    private AtomicBoolean reloginFlag = new AtomicBoolean(false);

    /**
     * Both indices are negotiated in onCallEstablished. The audio index comes from
     * findMostFrequentDigit over the peer's and the local audio parameters, and the video index is
     * taken directly from the peer's video_parameter. Index 5 is the one that makes
     * bindAudioVideoSync also bind the video side.
     */
    private int audioCodecIndex;
    private int videoCodecIndex;
    /**
     * refreshMediaParams fills these values on each join, and buildNetConfig sends them to the
     * network engine. videoDecodeResolution is the peer's decode index from onCallEstablished and
     * caps every later encode resolution.
     */
    private int videoParameter;
    private int audioParameter;
    private int videoResolution;
    private int videoEncodeResolution;
    private int videoDecodeResolution;
    private boolean videoFlag;
    
    /**
     * Set in onCallEstablished to the smaller of the local and remote protocol versions. Below 24
     * it disables high-quality audio, and below 34, outside meetings, it makes onVideoSendData
     * force periodic key frames.
     */
    private static volatile int protocolVersion;
    /**
     * Starts at -1, which no computed degree value can equal, so the first orientation callback
     * always reaches the video engine.
     */
    private int orientation = -1;
    private OrientationDetector orientationListener;
    private boolean videoEnabled = false;
    private boolean p2pMode = false;
    /**
     * Updated from each authentication reply that carries a non-empty IP. onPublicIpChange
     * compares against it to decide whether to relogin.
     */
    private String publicIp = "";
    
    /**
     * setChannelProfile accepts only 0, 1 or 2. Profile 2 enables the voip/music switching in
     * scheduleModeSwitch. Profiles 1 and 2 affect isHighQualitySend, and the value is also passed
     * to the network QoS parameters.
     */
    private volatile int channelProfile = 0;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;
    /**
     * Starts at -1, meaning no send has started. startVoiceSend sets it to 1 or 2,
     * switchToVoipMode sets 1 and switchToMusicMode sets 2, and resetSessionState sets it back to
     * -1 on each join.
     */
    private AtomicInteger audioMode = new AtomicInteger(-1);
    /**
     * Elapsed-realtime stamp of the last received audio packet in profile 2. voipModeTask measures
     * silence against it.
     */
    private volatile long lastActivityTime = 0;
    
    /**
     * Defaults to 2 and is changed by setVideoQualityStrategy. It is pushed to the network engine
     * in pushAudioVideoParams and also reported in the strategy statistics.
     */
    private int videoQualityStrategy = 2;
    
    /**
     * Replaced by onVideoSenderCodecChanged while running and re-pushed to the network engine with
     * the other QoS parameters.
     */
    private int videoSenderCodec = 1;
    
    /**
     * Read from netEngine.getJitterSize once the call is established, then passed to every audio
     * channel created in startVoicePlayout.
     */
    private int jitterSize = 1;
    
    /**
     * Defaults to 2. applyConfig forces it to 1 in private mode and then lets a CompatConfig value
     * override either setting. It is used as the jitter type of every audio receive channel.
     */
    private int jitterAudioType = 2;
    
    /**
     * This and the following QoS fields hold defaults that applyConfig replaces when CompatConfig
     * has the matching key. All of them go to the network engine through pushAudioVideoParams, and
     * four of them are reported as gray-scale types in session statistics.
     */
    private int qosTurnOffVideo = 3;
    
    private int qosMinKeepAudioMode = 3;
    
    private int arqMode = 2;
    
    private int qosVideoInitBitrateMode = 1;
    
    /**
     * True only when CompatConfig holds the rollback key with the value 0; any other value leaves
     * it false.
     */
    private boolean qosMusicQosRollback = false;
    
    /**
     * Cached from the transmit statistics each time fillSession runs. onRequestKeyFrame reads it
     * to adapt its throttle window.
     */
    private int rtt = 0;
    
    /**
     * Zero until the first video packet is sent. onVideoSendData uses it to force at most one key
     * frame per second for old protocol peers.
     */
    private long lastIframeTime = 0;
    
    /**
     * Guarded by stateLock. It is set once scheduleModeSwitch has queued a voip switch and cleared
     * when that switch has run, so packets that arrive in between do not queue the switch again.
     */
    private boolean pendingRelogin = false;
    private final Object stateLock = new Object();
    /**
     * Holds users that join before onCallEstablished has connected the session. They are replayed
     * through onUserJoin there and then cleared.
     */
    private LongSparseArray<UserJoinInfo> pendingUsers = new LongSparseArray<>();
    /**
     * A ConcurrentHashMap keyed by uid. Besides the remote users, it holds an entry for the local
     * user that onCallEstablished adds, which is why almost every loop over it skips config.userId
     * and why startVideoSend can look up its own protocol version here.
     */
    private Map<Long, RemoteUserInfo> remoteUsers;
    /**
     * Users whose UserJoinInfo reported energy 0 when they joined. onUserLeave and
     * resetSessionState remove them.
     */
    private Map<Long, RemoteUserInfo> lowEnergyUsers;
    private long lastKeyFrameTime = 0;
    /**
     * -1 means no RTT sample has been taken yet. onRequestKeyFrame keeps this as a smoothed
     * minimum of rtt.
     */
    private int avgRtt = -1;
    
    /**
     * Buffers reused across onReportSpeaker calls. They are reallocated only when too short, so
     * entries past speakerNumber may hold data from an earlier report.
     */
    private long[] speakerUids;
    private int[] speakerVolumes;
    
    /**
     * These flags are set to their defaults by resetFlags only in the constructor, so values
     * changed through setParameters carry over from one call to the next.
     */
    private boolean audioRecordEnabled;
    private boolean videoRecordEnabled;
    private boolean recordSpeaker;
    private int recordMode;
    private boolean audioCallProximity;
    private boolean videoRotateInRendering;
    private boolean videoDefaultFrontCamera;
    private int videoQuality;
    private int multiModeUserRole;
    private boolean multiMode;
    private boolean fpsReported;
    private int defaultRotation;
    private boolean fixedRotation;
    private int rotationFixedOffset;
    private boolean liveMode;
    private RoomManager roomManager;
    private String liveUrl;
    private int frameRate;
    private RtcLiveCompositingLayout liveCompositingLayout;
    private boolean audioHighQuality;
    private boolean muteLocalVideo;
    private boolean muteLocalAudio;
    private boolean audioDtxEnable;

    private boolean liveRecord;
    
    private boolean localRecordStarted;

    /**
     * Raw rotation codes as received from setParameters. RotationUtils.toDegrees converts them
     * before they reach the video engine.
     */
    private int captureOrientation;

    private int fixedCropRatio;

    /**
     * -1 means no cap. pushMaxBitrate converts a positive value from bps to kbps.
     */
    private int maxBitrate;

    /**
     * Captured by switchToVoipMode before it forces platform effects, and written back by
     * switchToMusicMode. They stay null until the first voip switch, and setParameterValue ignores
     * null values.
     */
    private String savedAecMode;

    private String savedNsMode;

    private String savedAgcMode;

    /**
     * These three fields are written by onRequestChangeVideoBitrate only when the bitrate is
     * non-negative. fillSession reads them to report the network's latest limits next to the
     * configured ones.
     */
    private volatile int maxVideoFps;

    private volatile long maxVideoBitrate;

    private volatile float maxVideoResolution;

    /**
     * Handler on the main looper. Every application event and the voip/music switching run through
     * it.
     */
    private Handler mainHandler;

    private IRtcEventHandler eventHandler;

    private String logDir;

    private TraceUploader traceUploader;
    
    /**
     * Runs on the main handler and switches audio back to music mode once no audio has arrived for
     * more than 5000 ms; otherwise it reposts itself. For example, with the last packet at
     * t=10000, a run at 15000 sees a gap of exactly 5000 and reposts, and a run at 20000 with no
     * new packets sees 10000 and switches.
     */
    private Runnable voipModeTask = new Runnable() {
        @Override
        public void run() {
            if (SystemClock.elapsedRealtime() - lastActivityTime > 5000L) {
                switchToMusicMode();
            } else {
                HandlerUtils.postDelayed(mainHandler, this, 5000L);
            }
        }
    };

    /**
     * Reusable stats holders. Each is reset before it is filled, and getAudioJitterStats and
     * getAudioReceiverStats return these shared instances, so a caller must read the result before
     * asking again.
     */
    private AudioJitterStats audioJitterStats = new AudioJitterStats();
    private AudioReceiverStats audioReceiverStats = new AudioReceiverStats();
    private AudioConfigStats audioConfigStats = new AudioConfigStats();
    private AudioHandlerStats audioHandlerStats = new AudioHandlerStats();
    private AudioStats audioStats = new AudioStats();

    /**
     * The StatisticsMonitor pulls all session, per-user and strategy data through this callback,
     * and pushes session reports back through onSessionStats.
     */
    private final StatisticsMonitor.Callback statisticsCallback = new StatisticsMonitor.Callback() {
        @Override
        public boolean isSessionConnected() {
            return sessionConnected.get();
        }

        @Override
        public void onSessionStats(SessionStats stats) {
            // State 0 also forwards the encoder's measured bitrate to the network engine. On the
            // main thread, state 1 becomes onLeaveChannel, states 0 and 2 become onSessionStats,
            // and any other state is dropped.
            final int state = stats.sessionState;
            if (state == 0) {
                netEngine.setVideoEncodedBitrate((int) stats.txVideoEncodedBitrate);
            }
            runOnHandler(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    switch (state) {
                        case 1:
                            handler.onLeaveChannel(stats);
                            break;
                        case 0:
                        case 2:
                            handler.onSessionStats(stats);
                            break;
                    }
                }
            });
        }

        @Override
        public void fillStrategy(StrategyStatistics.Builder builder) {
            builder.setVideoQualityStrategy(videoQualityStrategy);
        }

        @Override
        public void fillSession(SessionStatistics.Builder builder) {
            // Reads the network transmit stats and refreshes the three audio stats holders. It
            // also caches txStats.rtt into the rtt field that onRequestKeyFrame reads.
            NetSessionInfo sessionInfo = netEngine.getSessionInfo();
            NetTxStats txStats = netEngine.getTxStats();
            if (audioEngine != null) {
                audioConfigStats.reset();
                audioHandlerStats.reset();
                audioStats.reset();
                audioEngine.fillStats(audioConfigStats);
                audioEngine.fillStats(audioHandlerStats);
                audioEngine.fillStats(audioStats);
            }
            rtt = txStats.rtt;
            VideoSize videoSend = videoEngine.getSendSize();
            // This holds the capture size, not a received size, and feeds setCaptureResolution
            // next to the send size.
            VideoSize videoReceive = videoEngine.getCaptureSize();
            builder.setAudioSendBitrate(txStats.audioSendBitrateKbps).setVideoSendBitrate(txStats.videoSendBitrateKbps)
                    .setSendDetails(txStats.audioSendBitrateKbps, txStats.videoSendBitrateKbps, txStats.uplinkBandwidthKbps,
                            (int) txStats.videoDelayNewBitrate, (int) txStats.videoRttAndLostNewBitrate, (int) txStats.paddingSendBitrateKbps,
                            txStats.videoRedundancyRate, txStats.videoFrameKMin, txStats.videoDropFrameNum, txStats.videoIFrameNum)
                    .setFrameRate(frameRate, maxVideoFps)
                    .setBitrate(maxBitrate, maxVideoBitrate)
                    .setSendResolution(videoQuality, videoSend.width, videoSend.height, videoSend.frameRate, maxVideoResolution)
                    .setCaptureResolution(videoReceive.width, videoReceive.height, videoReceive.frameRate)
                    .setEnergy(audioHandlerStats.maxSentEnergy, txStats.aRedRate, audioHandlerStats.maxCapturedEnergy)
                    .setPlayoutEnergy(audioHandlerStats.maxPlayoutEnergy)
                    .setLongJump(txStats.videoLongJumpFlag, txStats.otherVersion)
                    .setBweStats(txStats.bweNetDelayMax, txStats.bweNetDelayMin, txStats.bweThresholdAdjustMax, txStats.bweThresholdAdjustMin)
                    .setFrameStats(txStats.videoIFrameK, txStats.videoIFrameN, txStats.videoPFrameK, txStats.videoPFrameN)
                    .setAudioFec(txStats.audioK, txStats.audioN)
                    .setAudioIntervals(audioStats.collectInterval, audioStats.playbackInterval)
                    .setLostDistribution(txStats.lostDistribution)
                    .setArqStats(txStats.videoTotalPtks, txStats.videoArqPkts, txStats.videoMaxRespondPkts,
                            txStats.audioTotalPtks, txStats.audioArqPkts, txStats.audioMaxRespondPkts)
                    .setUplinkQuality(netEngine.getUplinkQuality())
                    .setDownlinkQuality(netEngine.getDownlinkQuality())
                    .setRtt(txStats.rtt)
                    .setJitter(txStats.jitter)
                    .setAudioLostRate(txStats.audioLostRate)
                    .setVideoLostRate(txStats.videoLostRate);
            // Session-level fields, including the connectState from the last authentication reply.
            // The push URL is included only while live streaming.
            builder.sessionInfo().setTurnIp(sessionInfo.turnIp)
                    .setProxyIp(sessionInfo.proxyIp)
                    .setLive(isLiveStreaming())
                    .setMeeting(isMeeting())
                    .setChannelId(config.channel)
                    .setAudioJBStrategy(audioConfigStats.jitterType)
                    .setQosGrayScaleType1(qosVideoInitBitrateMode)
                    .setQosGrayScaleType2(arqMode)
                    .setQosGrayScaleType3(qosMinKeepAudioMode)
                    .setQosGrayScaleType4(qosTurnOffVideo)
                    .setUid(config.userId)
                    .setConnectState(connectState)
                    .setPushUrl(isLiveStreaming() ? liveUrl : "")
                    .setPeerToPeer(p2pMode)
                    .setApmAecDelay(audioConfigStats.apmAecDelay)
                    .setApmAecNonlinear(audioConfigStats.apmAecNonlinear)
                    .setApmAecType(audioConfigStats.apmAecType)
                    .setApmAecCompressLevel(audioConfigStats.apmAecCompressLevel)
                    .setApmNsType(audioConfigStats.apmNsType)
                    .setApmNsLevel(audioConfigStats.apmNsLevel)
                    .setApmAgcType(audioConfigStats.apmAgcType);
            // The local entry is skipped. Receive stats are reset right after reading, so each
            // report covers only the time since the previous one, and a user is written only when
            // network, jitter and video stats are all available.
            for (long uid: remoteUsers.keySet()) {
                if (uid == config.userId) {
                    continue;
                }

                NetRxStats rxStats = netEngine.getRxStats(uid);
                VideoJitterStats jitterStats = netEngine.getVideoJitterStats(uid);
                VideoReceiveStats videoStats = videoEngine.getReceiveStats(uid);
                netEngine.resetRxStats(uid);
                if (rxStats != null && jitterStats != null && videoStats != null) {
                    builder.setReceivedBytes(uid, rxStats.audioRcvBytes, rxStats.videoRcvBytes)
                            .setMaxDecodeInterval(uid, (int) jitterStats.maxDecodeInterval)
                            .setReorderDistribution(uid, rxStats.networkReorderDistribution)
                            .setReceiveResolution(uid,videoStats.width,videoStats.height,videoStats.frameRate)
                            .setRenderDiffRatio(uid,jitterStats.videoRenderDiffTimeOverHighLevelRation,
                                    jitterStats.videoRenderDiffTimeOverLowLevelRation)
                            .setFrameRecovery(uid,rxStats.videoFrameNetDelayMax,rxStats.videoFrameNetDelayMin,
                                    rxStats.videoFrameRecoverRatio, (int) rxStats.videoRedundancyRate,
                                    rxStats.videoFrameKMin,rxStats.videoNotRecoverGapMax,
                                    rxStats.videoIFrameBeforRecoverSuccessMax)
                            .setRetransmitStats(uid,rxStats.videoRetransmitFailedCount,rxStats.videoArqDelay,
                                    rxStats.audioRetransmitFailedCount,rxStats.audioArqDelay)
                            .setLossRate(uid,rxStats.videoLossRate,rxStats.audioLossRate);
                }
            }
        }

        @Override
        public int fillAudioUids(long[] uids) {
            // Returns 0 active uids when there is no audio engine.
            if (audioEngine != null) {
                return audioEngine.fillActiveUids(uids);
            }
            return 0;
        }

        @Override
        public AudioJitterStats getAudioJitterStats(long uid) {
            // Returns null when the audio engine is missing or has no jitter data for the uid;
            // otherwise it returns the shared, refilled holder.
            AudioJitterStats statistics = null;
            audioJitterStats.reset();
            if (audioEngine != null && audioEngine.fillJitterStats(uid, audioJitterStats)) {
                statistics = audioJitterStats;
            }
            return statistics;
        }

        @Override
        public AudioReceiverStats getAudioReceiverStats(long uid) {
            AudioReceiverStats statistics = null;
            audioReceiverStats.reset();
            if (audioEngine != null && audioEngine.fillReceiverStats(uid, audioReceiverStats)) {
                statistics = audioReceiverStats;
            }
            return statistics;
        }

        @Override
        public VideoReceiveStats getVideoReceiveStats(long uid) {
            VideoReceiveStats stats = null;
            if (videoEngine != null) {
                stats = videoEngine.getReceiveStats(uid);
            }
            return stats;
        }

        @Override
        public void forEachUser(UidConsumer consumer, boolean withoutSelf) {
            // withoutSelf skips the local entry that onCallEstablished inserts into remoteUsers.
            for (long peerId : remoteUsers.keySet()) {
                if (withoutSelf && peerId == config.userId) {
                    continue;
                }
                consumer.accept(peerId);
            }
        }
    };
    private final StatisticsMonitor statisticsMonitor;

    private void loadLibraries() {
        // The network library is loaded before the engine library, and both must be loaded before
        // the version check.
        LibraryLoader.load("nrtc_network");
        LibraryLoader.load("nrtc_engine");
        checkNativeVersion();
    }

    private void checkNativeVersion() {
        // Compares the Java-side version code with the code reported by the native build and
        // throws Error, not an exception, on a mismatch, so the constructor cannot finish with
        // mismatched libraries.
        if (IRtcEngine.versionCode() != NativeVersion.buildVersionCode()) {
            throw new Error("native lib version wrong!!!");
        }
        Log.d(TAG, "check nrtc_engine.so ok");
    }

    public RtcEngineImpl(Context context, String appKey, IRtcEventHandler handler, boolean usePrivate, String logPath, RtcServerAddresses rtcServerAddresses) {
        // Construction fails on API levels without SdkVersion.hasJellyBean, then on a null context
        // or handler, then on an empty log path or app key, in that order.
        if (!SdkVersion.hasJellyBean()) {
            throw new RuntimeException("Require sdk level 16 or higher!");
        }
        Checker.checkArgument(context != null, "Context is null!");
        Checker.checkArgument(handler != null, "Handler is null!");
        Checker.checkArgument(StringUtils.isNotEmpty(logPath), "Log dir is empty!");
        Checker.checkArgument(StringUtils.isNotEmpty(appKey), "App key is empty!");
        loadLibraries();

        // Must run before initTrace, AppEnv and createEngines, because they all read
        // EngineGlobals.context.
        initGlobals(context, appKey, usePrivate);

        mainHandler = new Handler(Looper.getMainLooper());
        eventHandler = handler;
        logDir = logPath;
        this.appKey = appKey;

        // The log directory is created here, and the trace file nrtc_engine.log is placed inside
        // it.
        initTrace();

        AppEnv.initDeviceInfo(EngineGlobals.context);
        AppEnv.initAppInfo(EngineGlobals.context);
        ServerAddressUtils.init();
        // Sets all parameter-backed flags to their defaults; resetFlags is called nowhere else.
        resetFlags();
        sessionConnected.set(false);
        remoteUsers = new ConcurrentHashMap<>();
        lowEnergyUsers = new ConcurrentHashMap<>();

        VideoConfig.init();

        // Throws RuntimeException when the network engine fails to initialise or the voice engine
        // fails to create; a video engine failure is only logged.
        createEngines();

        roomManager = new RoomManager(this);
        NetworkMonitor.getInstance().addListener(this);
        
        // Wake and Wi-Fi locks are held from construction until dispose, across any number of
        // calls.
        updateWakeLocks(true);

        audioRouter = AudioRouter.create(EngineGlobals.context);
        // The detector is enabled only by enableVideo, and only when rotation is not fixed; each
        // change passes through updateOrientation.
        orientationListener = new OrientationDetector(context, mainHandler) {
            @Override
            public void onOrientationChanged(int newOrientation) {
                updateOrientation(newOrientation);
            }
        };

        // Built-in compat and statistics server addresses. Each entry in rtcServerAddresses that
        // passes ServerAddressUtils.isValid either replaces a default or is handed straight to the
        // room server API or to feature statistics.
        String compatServer = "https://lbs.example/cc/nrtc/v2";
        String statisticsServer = "http://statistic.example/statistic/realtime/sdkinfo";
        if (rtcServerAddresses != null) {
            Trace.info(TAG, rtcServerAddresses.toString());
            if (ServerAddressUtils.isValid(rtcServerAddresses.roomServer)) {
                RoomServerApi.setServer(rtcServerAddresses.roomServer);
            }
            if (ServerAddressUtils.isValid(rtcServerAddresses.statisticsServer)) {
                statisticsServer = rtcServerAddresses.statisticsServer;
            }
            if (ServerAddressUtils.isValid(rtcServerAddresses.functionServer)) {
                FeatureStatistics.setServer(rtcServerAddresses.functionServer);
            }
            if (ServerAddressUtils.isValid(rtcServerAddresses.compatServer)) {
                compatServer = rtcServerAddresses.compatServer;
            }
        }
        // CompatConfig is initialised only after the compat server override has been applied.
        CompatConfig.init(EngineGlobals.context, compatServer);

        // In private mode there is no statistics monitor. Every use of statisticsMonitor is
        // therefore null-checked, and fallbacks such as placeholder RtcStats or an empty
        // SessionStats stand in for its data.
        if (!EngineGlobals.privateMode) {
            statisticsMonitor = new StatisticsMonitor(appKey, statisticsServer, statisticsCallback);
        } else {
            statisticsMonitor = null;
        }
        traceUploader = TraceUploader.create(logDir);
        
    }

    private void initGlobals(Context context, String appKey, boolean usePrivate) {
        // Stores the application context rather than the one passed in. channelProfile is copied
        // from the field, which still holds its default of 0 at this point; setChannelProfile
        // updates it later.
        EngineGlobals.context = context.getApplicationContext();
        EngineGlobals.appKey = appKey;
        EngineGlobals.gplEnabled = false;
        EngineGlobals.startTime = SystemClock.elapsedRealtime();
        EngineGlobals.channelProfile = channelProfile;
        EngineGlobals.privateMode = usePrivate;
    }

    private void handleAudioDeviceChanged(final int type, final Set<Integer> changeSet) {
        // The device type is recorded in CompatConfig and in the audio engine before the
        // application is told about it.
        CompatConfig.setAudioDevice(type);
        if (audioEngine != null) {
            audioEngine.setAudioDevice(type);
        }
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioDeviceChanged(type, changeSet);
            }
        });
    }

    /**
     * 通话期间通过采取以下策略来保证网络连接的稳定性：
     * 1. 采用WIFI连接时采用高性能模式锁
     * 2. 保持CPU一直运行
     */
    private void updateWakeLocks(boolean active) {
        // Neither lock is touched unless the app holds the wake lock permission, so dispose's
        // release is skipped in the same case.
        if (Permissions.hasWakeLockPermission(EngineGlobals.context)) {
            setWifiLock(active);
            setPartialWakeLock(active);
        }
    }

    @SuppressLint("WakelockTimeout")
    private void setPartialWakeLock(boolean enable) {
        Trace.info(TAG, (enable ? "acquire" : "release") + " partial wake lock");
        if (enable) {
            PowerManager pm = (PowerManager) EngineGlobals.context.getSystemService(Context.POWER_SERVICE);
            if (wakeLock == null && pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.netease.nrtc.wakelock");
                wakeLock.setReferenceCounted(false);
            }

            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    /**
     * Each enable creates a new high-performance lock, but it is acquired only when the current
     * Wi-Fi supplicant state maps to OBTAINING_IPADDR or CONNECTED. If it was never acquired, the
     * disable branch does nothing.
     */
    private void setWifiLock(boolean enable) {
        Trace.info(TAG, (enable ? "acquire" : "release") + " high performance wifi lock");
        if (enable) {
            WifiManager wm = (WifiManager) EngineGlobals.context.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "com.netease.nrtc.wifilock");
                wifiLock.setReferenceCounted(false);
                if (!wifiLock.isHeld()) {
                    WifiInfo info = wm.getConnectionInfo();
                    if (info != null) {
                        NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(info.getSupplicantState());
                        if (state == NetworkInfo.DetailedState.OBTAINING_IPADDR || state == NetworkInfo.DetailedState.CONNECTED) {
                            wifiLock.acquire();
                        }
                    }
                }
            }
        } else {
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
                wifiLock = null;
            }
        }
    }

    private void initTrace() {
        Trace.create();
        // The filter is 1 only for an internal app that is debuggable or a debug build; in every
        // other case it is 3.
        int filter = !AppEnv.isDebuggable(EngineGlobals.context) && !AppEnv.isDebugBuild()
                || !AppEnv.isInternal(EngineGlobals.context) ? 3 : 1;
        Trace.setTraceFilter(filter);
        if (!StringUtils.isEmpty((CharSequence) logDir)) {
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Trace.setTraceFile(new File(logDir, "nrtc_engine.log").getAbsolutePath(), false);
        }
    }

    /**
     * The network and voice engines are required, so their failures throw and abort construction.
     * The video engine result is only checked and logged.
     */
    private void createEngines() {
        netEngine = new NetEngine(this);
        audioEngine = new VoiceEngine(EngineGlobals.context, this, this);
        videoEngine = new VideoEngine(EngineGlobals.context, this, this);
        recordEngine = RecordEngineProvider.get();

        if (!Checker.checkResult(netEngine.init(), TAG, "net#init")) {
            throw new RuntimeException("net engine init error");
        }
        if (!Checker.checkResult(audioEngine.create(), TAG, "voe#create")) {
            throw new RuntimeException("voe create error");
        }
        if (videoEngine != null) {
            Checker.checkResult(videoEngine.create(), TAG, "vie#create");
        }
    }

    /**
     * Maps detector codes to degrees (1 to 270, 2 to 180, 3 to 90, anything else to 0) and adds
     * the fixed offset modulo 360. For example, code 1 with an offset that toDegrees turns into
     * 180 gives (270+180)%360 = 90. Only changed values are pushed to the video engine.
     */
    private void updateOrientation(int newOrientation) {
        int degree = 0;
        switch (newOrientation) {
            case 1:
                degree = 270;
                break;
            case 2:
                degree = 180;
                break;
            case 3:
                degree = 90;
                break;
        }
        degree = (degree + RotationUtils.toDegrees(rotationFixedOffset)) % 360;
        
        if (degree != orientation) {
            orientation = degree;
            Trace.info(TAG, "orientationChanged -> " + orientation);
            if (videoEngine != null) {
                videoEngine.setDeviceOrientation(orientation);
            }
        }
    }

    /**
     * Called by joinChannel before applyConfig, so no user, low-energy entry or audio mode carries
     * over from the previous call.
     */
    private void resetSessionState() {
        pendingUsers.clear();
        remoteUsers.clear();
        lowEnergyUsers.clear();
        lastActivityTime = 0;
        audioMode.set(-1);
    }

    private void resetFlags() {
        audioRecordEnabled = false;
        videoRecordEnabled = false;
        recordSpeaker = false;
        recordMode = 0;
        audioCallProximity = true;
        videoRotateInRendering = true;
        videoDefaultFrontCamera = true;
        videoQuality = 0;
        multiModeUserRole = 1;
        multiMode = false;
        fpsReported = false;
        defaultRotation = 0;
        fixedRotation = false;
        rotationFixedOffset = 0;
        liveMode = false;
        liveUrl = null;
        frameRate = 15;
        liveCompositingLayout = null;
        audioHighQuality = false;
        muteLocalVideo = false;
        muteLocalAudio = false;
        audioDtxEnable = true;
        liveRecord = false;
        captureOrientation = 0;
        fixedCropRatio = 0;
        maxBitrate = -1;
    }

    /**
     * A user is an audience member only in multi mode with role 1; outside multi mode the role is
     * ignored.
     */
    private boolean isAudience() {
        return multiMode && multiModeUserRole == 1;
    }

    @Override
    public synchronized RtcParameters getParameters(RtcParameters parameters) {
        RtcParameters params = new RtcParameters();
        List<String> keys = new ArrayList<>();

        Privilege privilege;
        if (AppEnv.isInternal(EngineGlobals.context)) {
            privilege = Privilege.PROTECTED;
        } else {
            privilege = Privilege.PUBLIC;
        }
        if (parameters == null) {
            keys.addAll(RtcParameters.getReadableKeys(privilege));
        } else {
            keys.addAll(RtcParameters.getReadableKeys(parameters.keys(), privilege));
        }

        for (String key : keys) {
            Object value = getParameterValue(key);
            if (value != null) {
                try {
                    params.setObject(key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                params.removeParameters(key);
            }
        }

        return params;
    }

    @Override
    public synchronized void setParameters(RtcParameters parameters) {
        Checker.checkArgument(parameters != null, "parameters is null");

        Set<String> keySets = parameters.keys();
        if (keySets.size() == 0) {
            return;
        }

        String[] keys = new String[keySets.size()];
        Object[] values = new Object[keySets.size()];

        Privilege privilege;
        if (AppEnv.isInternal(EngineGlobals.context)) {
            privilege = Privilege.PROTECTED;
        } else {
            privilege = Privilege.PUBLIC;
        }
        int i = 0;
        for (String key : keySets) {
            if (!RtcParameters.checkPrivilege(key, privilege)) {
                throw new IllegalArgumentException("check parameter [" + key.toUpperCase() + "] privilege failed!");
            }
            if (!RtcParameters.writeSupported(key)) {
                throw new IllegalArgumentException("check parameter [" + key.toUpperCase() + "] access mode failed!");
            }
            if (engineState.get() == 3 && !RtcParameters.runtimeSupported(key)) {
                throw new IllegalArgumentException("parameter [" + key.toUpperCase() + "] unsupported runtime!");
            }

            keys[i] = key;
            values[i] = parameters.getObject(key);
            i++;
        }

        for (i = 0; i < keys.length; i++) {
            String key = keys[i];
            Object value = values[i];
            setParameterValue(key, value);
        }
    }

    /**
     * Software when hardware encoding is disabled, hardware when it is forced, auto when a
     * hardware encoder is available, and software otherwise. The decoder variant follows the same
     * order.
     */
    private String videoEncoderModeName() {
        if (!VideoConfig.isHwEncoderEnabled()) {
            return "media_codec_software";
        }
        if (VideoConfig.isHwEncoderForced()) {
            return "media_codec_hardware";
        }
        if (VideoConfig.isHwEncoderAvailable()) {
            return "media_codec_auto";
        }
        return "media_codec_software";
    }

    private String videoDecoderModeName() {
        if (!VideoConfig.isHwDecoderEnabled()) {
            return "media_codec_software";
        }
        if (VideoConfig.isHwDecoderForced()) {
            return "media_codec_hardware";
        }
        if (VideoConfig.isHwDecoderAvailable()) {
            return "media_codec_auto";
        }
        return "media_codec_software";
    }

    /**
     * Reports the configured echo-cancel mode as a parameter string. The noise and gain variants
     * follow the same pattern, and switchToVoipMode saves all three before overriding them.
     */
    private String aecModeName() {
        if (AudioEffectConfig.isAecEnabled()) {
            if (!AudioEffectConfig.isSdkAecPreferred()) {
                return "audio_effect_mode_platform_builtin_priority";
            } else {
                return "audio_effect_mode_sdk_builtin_priority";
            }
        }
        return "audio_effect_mode_disable";
    }

    private String nsModeName() {
        if (AudioEffectConfig.isNsEnabled()) {
            if (!AudioEffectConfig.isSdkNsPreferred()) {
                return "audio_effect_mode_platform_builtin_priority";
            } else {
                return "audio_effect_mode_sdk_builtin_priority";
            }
        }
        return "audio_effect_mode_disable";
    }

    private String agcModeName() {
        if (AudioEffectConfig.isAgcEnabled()) {
            if (!AudioEffectConfig.isSdkAgcPreferred()) {
                return "audio_effect_mode_platform_builtin_priority";
            } else {
                return "audio_effect_mode_sdk_builtin_priority";
            }
        }
        return "audio_effect_mode_disable";
    }

    private Object getParameterValue(String key) {
        Object value;

        switch (key) {
            case "key_video_encoder_mode":
                // While running, the reported mode is the encoder actually in use rather than the
                // configured preference.
                value = engineState.get() == 3 ? // 编码器的模式需要根据当前使用的编码器设定
                        (videoEngine.isHardwareEncoding() ? "media_codec_hardware" : "media_codec_software") :
                        videoEncoderModeName();
                break;
            case "key_video_decoder_mode":
                // While running outside multi mode, the decoder of the first remote user found
                // decides the answer. In multi mode, or before running, the configured preference
                // is reported.
                value = engineState.get() == 3 ? // 解码器的模式需要根据当前用户使用的解码器设定
                        (multiMode ? videoDecoderModeName() :
                                videoEngine.isHardwareDecoding(findRemoteUid()) ? "media_codec_hardware" : "media_codec_software") :
                        videoDecoderModeName();
                break;
            case "key_video_supported_hw_encoder":
                value = VideoConfig.isHwEncoderEnabled();
                break;
            case "key_video_supported_hw_decoder":
                value = VideoConfig.isHwDecoderEnabled();
                break;
            case "key_audio_effect_acoustic_echo_canceler":
                value = aecModeName();
                break;
            case "key_audio_effect_noise_suppressor":
                value = nsModeName();
                break;
            case "key_audio_effect_automatic_gain_control":
                value = agcModeName();
                break;
            case "key_server_audio_record":
                value = audioRecordEnabled;
                break;
            case "key_server_video_record":
                value = videoRecordEnabled;
                break;
            case "key_server_record_speaker":
                value = recordSpeaker;
                break;
            case "key_server_record_mode":
                value = recordMode;
                break;
            case "key_audio_call_proximity":
                value = audioCallProximity;
                break;
            case "key_video_quality":
                VideoSize videoPreSend = videoEngine.getSendSize();
                // While capturing, the quality is derived from the real send size, so it can
                // differ from the stored videoQuality.
                value = videoEngine.isCapturing() ? VideoConfig.qualityOfSize(videoPreSend.width, videoPreSend.height) : videoQuality;
                break;
            case "key_video_rotate_in_rending":
                value = videoRotateInRendering;
                break;
            case "key_video_default_front_camera":
                value = videoDefaultFrontCamera;
                break;
            case "key_audio_mute_local_stream":
                value = muteLocalAudio;
                break;
            case "key_video_mute_local_stream":
                value = muteLocalVideo;
                break;
            case "key_session_multi_mode_user_role":
                value = multiModeUserRole;
                break;
            case "key_session_multi_mode":
                value = multiMode;
                break;
            case "key_video_fps_reported":
                value = fpsReported;
                break;
            case "key_device_default_rotation":
                value = defaultRotation;
                break;
            case "key_device_fixed_rotation":
                // Returns the default rotation only after key_device_fixed_rotation has been set;
                // otherwise it returns 0.
                value = fixedRotation ? defaultRotation : 0;
                break;
            case "key_device_rotation_fixed_offset":
                value = rotationFixedOffset;
                break;
            case "key_video_max_bitrate":
                value = maxBitrate;
                break;
            case "key_session_live_mode":
                value = isLiveStreaming();
                break;
            case "key_session_live_url":
                value = liveUrl;
                break;
            case "key_video_frame_rate":
                VideoSize videoSend = videoEngine.getSendSize();
                // While capturing, this reports the video engine's actual send frame rate instead
                // of the stored one.
                value = videoEngine.isCapturing() ? videoSend.frameRate : frameRate;
                break;
            case "key_video_frame_filter":
                value = videoEngine.isFrameFilterEnabled();
                break;
            case "key_video_frame_filter_format":
                value = videoEngine.getFrameFilterFormat();
                break;
            case "key_audio_frame_filter":
                value = audioEngine.isFrameFilterEnabled();
                break;
            case "key_audio_report_speaker":
                value = audioEngine.isReportSpeakerEnabled();
                break;
            case "key_session_live_compositing_layout":
                value = liveCompositingLayout;
                break;
                case "key_os_category":
                value = EngineGlobals.osCategory;
                break;
            case "key_audio_high_quality":
                    value = audioHighQuality;
                break;
                case "key_audio_dtx_enable":
                    value = audioDtxEnable;
                    break;
            case "key_server_live_record":
                value = liveRecord;
                break;
            case "key_video_capture_orientation":
                value = captureOrientation;
                break;
            case "key_video_fixed_crop_ratio":
                value = fixedCropRatio;
                break;
            case "key_video_local_preview_mirror":
                value = videoEngine.isLocalPreviewMirror();
                break;
            case "key_video_transport_mirror":
                value = videoEngine.isTransportMirror();
                break;
            case "key_audio_external_capture":
                value = audioEngine.isExternalCapture();
                break;
            case "key_sdk_enable_gpl":
                value = EngineGlobals.gplEnabled;
                break;
            default:
                // Unknown keys yield null, which getParameters turns into a removal from the
                // result.
                value = null;
                Trace.error(TAG, "get parameter [" + key.toUpperCase() + "] unsupported!");
                break;
        }

        return value;
    }

    private void setParameterValue(String key, Object value) {
        // The live URL value itself is never written to the trace; only "url" or "null" is logged.
        if (key.equals("key_session_live_url")) {
            Trace.info(TAG, "set parameter: [" + key.toUpperCase() + ", " +
                    (StringUtils.isEmpty((CharSequence) (String) value) ? "null" : "url") + "]");
        } else {
            Trace.info(TAG, "set parameter: [" + key.toUpperCase() + ", " + value + "]");
        }

        // A null value is logged and ignored for every key, which is what lets switchToMusicMode
        // pass saved modes that were never captured.
        if (value == null) {
            Trace.info(TAG, "ignore parameter: [" + key.toUpperCase() + "]");
            return;
        }

        switch (key) {
            case "key_video_encoder_mode": {
                switch ((String) value) {
                    case "media_codec_auto":
                        FeatureStatistics.record(FeatureStatistics.VIDEO_ENCODER_MODE, 0);
                        VideoConfig.setHwEncoderForced(false);
                        VideoConfig.setHwEncoderEnabled(true);
                        break;
                    case "media_codec_software":
                        FeatureStatistics.record(FeatureStatistics.VIDEO_ENCODER_MODE, 1);
                        VideoConfig.setHwEncoderForced(false);
                        VideoConfig.setHwEncoderEnabled(false);
                        break;
                    case "media_codec_hardware":
                        FeatureStatistics.record(FeatureStatistics.VIDEO_ENCODER_MODE, 2);
                        VideoConfig.setHwEncoderForced(true);
                        VideoConfig.setHwEncoderEnabled(true);
                        break;
                }
                // While running, resetCodec(true) rebuilds the encoder so the new preference takes
                // effect at once; the decoder branch below passes false.
                if (engineState.get() == 3) {
                    videoEngine.resetCodec(true);
                }
            }
            break;
            case "key_video_decoder_mode": {
                switch ((String) value) {
                    case "media_codec_auto":
                        FeatureStatistics.record(FeatureStatistics.VIDEO_DECODER_MODE, 0);
                        VideoConfig.setHwDecoderForced(false);
                        VideoConfig.setHwDecoderEnabled(true);
                        break;
                    case "media_codec_software":
                        FeatureStatistics.record(FeatureStatistics.VIDEO_DECODER_MODE, 1);
                        VideoConfig.setHwDecoderForced(false);
                        VideoConfig.setHwDecoderEnabled(false);
                        break;
                    case "media_codec_hardware":
                        FeatureStatistics.record(FeatureStatistics.VIDEO_DECODER_MODE, 2);
                        VideoConfig.setHwDecoderForced(true);
                        VideoConfig.setHwDecoderEnabled(true);
                        break;
                }
                if (engineState.get() == 3) {
                    videoEngine.resetCodec(false);
                }
            }
            break;
            case "key_server_audio_record":
                audioRecordEnabled = (boolean) value;
                if (audioRecordEnabled) {
                    FeatureStatistics.record(FeatureStatistics.SERVER_AUDIO_RECORD);
                }
                break;
            case "key_server_video_record":
                videoRecordEnabled = (boolean) value;
                if (videoRecordEnabled) {
                    FeatureStatistics.record(FeatureStatistics.SERVER_VIDEO_RECORD);
                }
                break;
            case "key_server_record_mode":
                recordMode = (int) value;
                FeatureStatistics.record(FeatureStatistics.SERVER_RECORD_MODE, recordMode);
                break;
            case "key_server_record_speaker":
                recordSpeaker = (boolean) value;
                break;
            case "key_audio_call_proximity":
                audioCallProximity = (boolean) value;
                break;
            // The send size is changed only when the current target size is valid. The new
            // resolution is the smaller of the peer's decode index and the limited resolution for
            // the quality, and the statistics record the level after swapQualityLevel has
            // exchanged 5 and 6.
            case "key_video_quality": {
                videoQuality = (int) value;
                VideoSize size = videoEngine.getTargetSize();
                if (size.isValid()) {
                    int resolution = VideoConfig.resolutionOfQuality(videoQuality, VideoConfig.defaultResolution(EngineGlobals.context, multiMode));
                    int resultResolution = qualityHelper.limitResolution(resolution);
                    VideoSize videoResolution = ResolutionTable.sizeOf(Math.min(videoDecodeResolution, resultResolution));
                    videoEngine.setSendSize(videoResolution.width, videoResolution.height, size.frameRate);
                }
                FeatureStatistics.record(FeatureStatistics.VIDEO_QUALITY, swapQualityLevel(videoQuality));
            }
            break;
            case "key_video_rotate_in_rending":
                videoRotateInRendering = (boolean) value;
                videoEngine.setRotateInRendering(videoRotateInRendering);
                if (videoRotateInRendering) {
                    FeatureStatistics.record(FeatureStatistics.VIDEO_ROTATE_IN_RENDERING);
                }
                break;
            case "key_video_default_front_camera":
                videoDefaultFrontCamera = (boolean) value;
                if (!videoDefaultFrontCamera) {
                    FeatureStatistics.record(FeatureStatistics.VIDEO_BACK_CAMERA);
                }
                break;
            case "key_audio_mute_local_stream":
                muteLocalAudio = (boolean) value;
                muteLocalAudioStream(muteLocalAudio);
                if (muteLocalAudio) {
                    FeatureStatistics.record(FeatureStatistics.AUDIO_MUTE_LOCAL_PARAM);
                }
                break;
            case "key_video_mute_local_stream":
                muteLocalVideo = (boolean) value;
                muteLocalVideoStream(muteLocalVideo);
                break;
            case "key_session_multi_mode_user_role": {
                // Before running, the role is only stored for buildNetConfig; while running,
                // setRole applies it and starts or stops sending.
                final int role = (int) value;
                if (engineState.get() != 3) {
                    multiModeUserRole = role;
                } else {
                    setRole(role);
                }
            }
            break;
            case "key_session_multi_mode":
                multiMode = (boolean) value;
                break;
            case "key_video_fps_reported":
                fpsReported = (boolean) value;
                break;
            case "key_video_max_bitrate":
                maxBitrate = (int) value;
                // While running, the cap is pushed immediately; otherwise loginAndJoin pushes it
                // through pushNetConfigs on the next join.
                if (engineState.get() == 3) {
                    pushMaxBitrate();
                }
                FeatureStatistics.record(FeatureStatistics.VIDEO_MAX_BITRATE, maxBitrate);
                break;
            case "key_audio_effect_acoustic_echo_canceler":
                switch ((String) value) {
                    case "audio_effect_mode_platform_builtin_priority":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_AEC, 2);
                        AudioEffectConfig.setAecEnabled(true);
                        AudioEffectConfig.setSdkAecPreferred(false);
                        break;
                    case "audio_effect_mode_sdk_builtin_priority":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_AEC, 1);
                        AudioEffectConfig.setAecEnabled(true);
                        AudioEffectConfig.setSdkAecPreferred(true);
                        break;
                    case "audio_effect_mode_disable":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_AEC, 0);
                        AudioEffectConfig.setAecEnabled(false);
                        break;
                }
                break;
            case "key_audio_effect_noise_suppressor":
                switch ((String) value) {
                    case "audio_effect_mode_platform_builtin_priority":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_NS, 2);
                        AudioEffectConfig.setNsEnabled(true);
                        AudioEffectConfig.setSdkNsPreferred(false);
                        break;
                    case "audio_effect_mode_sdk_builtin_priority":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_NS, 1);
                        AudioEffectConfig.setNsEnabled(true);
                        AudioEffectConfig.setSdkNsPreferred(true);
                        break;
                    case "audio_effect_mode_disable":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_NS, 0);
                        AudioEffectConfig.setNsEnabled(false);
                        break;
                }
                break;
            case "key_audio_effect_automatic_gain_control":
                switch ((String) value) {
                    case "audio_effect_mode_platform_builtin_priority":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_AGC, 2);
                        AudioEffectConfig.setAgcEnabled(true);
                        AudioEffectConfig.setSdkAgcPreferred(false);
                        break;
                    case "audio_effect_mode_sdk_builtin_priority":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_AGC, 1);
                        AudioEffectConfig.setAgcEnabled(true);
                        AudioEffectConfig.setSdkAgcPreferred(true);
                        break;
                    case "audio_effect_mode_disable":
                        FeatureStatistics.record(FeatureStatistics.AUDIO_AGC, 0);
                        AudioEffectConfig.setAgcEnabled(false);
                        break;
                }
                break;
            case "key_device_default_rotation":
                defaultRotation = (int) value;
                videoEngine.setDeviceOrientation(RotationUtils.toDegrees(defaultRotation));
                break;
            case "key_device_fixed_rotation":
                // Sets the rotation and marks it fixed; after this, enableVideo no longer enables
                // the orientation detector.
                defaultRotation = (int) value;
                videoEngine.setDeviceOrientation(RotationUtils.toDegrees(defaultRotation));
                fixedRotation = true;
                break;
            case "key_device_rotation_fixed_offset":
                rotationFixedOffset = (int) value;
                break;
            case "key_session_live_mode":
                liveMode = (boolean) value;
                break;
            case "key_session_live_url":
                setLiveUrl((String) value);
                break;
            case "key_video_frame_rate": {
                frameRate = (int) value;
                VideoSize size = videoEngine.getTargetSize();
                if (size.isValid()) {
                    videoEngine.setSendSize(size.width, size.height, frameRate);
                }
                // The statistics bucket is frameRate/5+1, so 15 fps records 4 and 24 fps records
                // 5.
                FeatureStatistics.record(FeatureStatistics.VIDEO_FRAME_RATE, frameRate / 5 + 1);
            }
            break;
            case "key_compatibility_config_server": {
                FeatureStatistics.record(FeatureStatistics.COMPATIBILITY_CONFIG);
                CompatConfig.updateFromServer(EngineGlobals.context, (String) value);
            }
            break;
            case "key_compatibility_config_local": {
                FeatureStatistics.record(FeatureStatistics.COMPATIBILITY_CONFIG);
                CompatConfig.loadLocal((String) value);
            }
            break;
            case "key_video_frame_filter":
                videoEngine.setFrameFilterEnabled((boolean) value);
                break;
            case "key_video_frame_filter_format":
                videoEngine.setFrameFilterFormat((int) value);
                break;
            case "key_audio_frame_filter":
                audioEngine.setFrameFilterEnabled((boolean) value);
                break;
            case "key_audio_report_speaker":
                audioEngine.setReportSpeaker((boolean) value);
                break;
            case "key_session_live_compositing_layout":
                liveCompositingLayout = (RtcLiveCompositingLayout) value;
                break;
            case "key_os_category":
                EngineGlobals.osCategory = (int) value;
                audioEngine.setOsCategory(EngineGlobals.osCategory);
                break;
            case "key_audio_high_quality":
                audioHighQuality = (boolean)value;
                FeatureStatistics.record(FeatureStatistics.AUDIO_HIGH_QUALITY);
                break;
            case "key_audio_dtx_enable":
                audioDtxEnable = (boolean)value;
                audioEngine.setDtxEnabled(audioDtxEnable);
                FeatureStatistics.record(FeatureStatistics.AUDIO_DTX);
                break;
            case "key_server_live_record":
                liveRecord = (boolean) value;
                break;
            case "key_video_capture_orientation":
                captureOrientation = (int) value;
                videoEngine.setCaptureOrientation(RotationUtils.toDegrees(captureOrientation));
                // Codes 0 and 2 are recorded as orientation class 2, codes 1 and 3 as class 1, and
                // any other code records nothing.
                if (captureOrientation == 0 || captureOrientation == 2) {
                    FeatureStatistics.record(FeatureStatistics.VIDEO_CAPTURE_ORIENTATION, 2);
                } else if (captureOrientation == 3 || captureOrientation == 1) {
                    FeatureStatistics.record(FeatureStatistics.VIDEO_CAPTURE_ORIENTATION, 1);
                }
                break;
            case "key_video_fixed_crop_ratio":
                fixedCropRatio = (int) value;
                videoEngine.setFixedCropRatio(fixedCropRatio);
                FeatureStatistics.record(FeatureStatistics.VIDEO_FIXED_CROP_RATIO, fixedCropRatio);
                break;
            case "key_video_local_preview_mirror":
                FeatureStatistics.record(FeatureStatistics.VIDEO_LOCAL_PREVIEW_MIRROR);
                videoEngine.setLocalPreviewMirror((boolean) value);
                break;
            case "key_video_transport_mirror":
                FeatureStatistics.record(FeatureStatistics.VIDEO_TRANSPORT_MIRROR);
                videoEngine.setTransportMirror((boolean) value);
                break;
            case "key_audio_adjust_playback_signal_volume":
                audioEngine.adjustPlaybackSignalVolume((int) value);
                break;
            case "key_audio_adjust_captured_signal_volume":
                audioEngine.adjustCapturedSignalVolume((int)value);
                break;
            case "key_audio_effect_agc_compression_gain_db":
                audioEngine.setAgcCompressionGain((int)value);
                break;
            case "key_audio_effect_agc_target_level_dbfs":
                audioEngine.setAgcTargetLevel((int)value);
                break;
            case "key_audio_external_capture":
                audioEngine.setExternalCapture((boolean)value);
                break;
            case "key_sdk_feature_statistics":
                // The value must be an android.util.Pair whose first element names the feature.
                handleFeatureRequest((Pair) value);
                break;
            case "key_sdk_enable_gpl":
                EngineGlobals.gplEnabled = (boolean)value;
                break;
            default:
                Trace.error(TAG, "set parameter [" + key.toUpperCase() + "] unsupported!");
                break;
        }
    }

    /**
     * The order matters: the config is validated and stored first, then the quality limit is set
     * before refreshMediaParams computes resolutions, then the CompatConfig overrides are applied.
     * In debug builds, GPL stays enabled once it has been turned on; in release builds, config.gpl
     * replaces it.
     */
    private void applyConfig(RtcConfig config) {
        ConfigChecker.check(config);
        this.config = config;
        qualityHelper.setLimitVideoQuality(config.limitVideoQuality);
        audioRouter.setProximityEnabled(audioCallProximity);
        videoEngine.setLocalUid(config.userId);
        videoEngine.setRotateInRendering(videoRotateInRendering);
        refreshMediaParams();

        if (AppEnv.isDebugBuild()) {
            EngineGlobals.gplEnabled = EngineGlobals.gplEnabled || config.gpl;
        } else {
            EngineGlobals.gplEnabled = config.gpl;
        }

        if (CompatConfig.has(CompatKeys.QOS_VIDEO_INIT_BITRATE_MODE)) {
            qosVideoInitBitrateMode = CompatConfig.getInt(CompatKeys.QOS_VIDEO_INIT_BITRATE_MODE, qosVideoInitBitrateMode);
        }
        Trace.info(TAG, "qos qosVideoInitBitrateMode -> " + qosVideoInitBitrateMode);
        if (CompatConfig.has(CompatKeys.QOS_MUSIC_QOS_ROLLBACK)) {
            // Becomes true only when the compat value equals 0; any other value stored under the
            // key gives false.
            qosMusicQosRollback = CompatConfig.getInt(CompatKeys.QOS_MUSIC_QOS_ROLLBACK, 1) == 0 ? true : false;
        }
        Trace.info(TAG, "qos qosMusicQosRollback -> " + qosMusicQosRollback);
        if (CompatConfig.has(CompatKeys.QOS_TURN_OFF_VIDEO)) {
            qosTurnOffVideo = CompatConfig.getInt(CompatKeys.QOS_TURN_OFF_VIDEO, 3);
        }
        Trace.info(TAG, "qos qosTurnOffVideo -> " + qosTurnOffVideo);
        if (CompatConfig.has(CompatKeys.QOS_MIN_KEEP_AUDIO_MODE)) {
            qosMinKeepAudioMode = CompatConfig.getInt(CompatKeys.QOS_MIN_KEEP_AUDIO_MODE, 3);
        }
        Trace.info(TAG, "qos qosMinKeepAudioMode -> " + qosMinKeepAudioMode);
        // Private mode sets jitter type 1 first, but a CompatConfig value still takes precedence.
        if (EngineGlobals.privateMode) {
            jitterAudioType = 1;
        }
        if (CompatConfig.has(CompatKeys.JITTER_AUDIO_TYPE)) {
            jitterAudioType = CompatConfig.getInt(CompatKeys.JITTER_AUDIO_TYPE, 2);
        }
        Trace.info(TAG, "jitter audio type -> " + jitterAudioType);
        if (CompatConfig.has(CompatKeys.ARQ_MODE)) {
            arqMode = CompatConfig.getInt(CompatKeys.ARQ_MODE, 2);
        }
        Trace.info(TAG, "arq mode -> " + arqMode);
        EngineGlobals.userId = config.userId;
    }

    @Override
    public synchronized int dispose() {
        Trace.info(TAG, "dispose");
        if (engineState.get() == 3) {
            Trace.warn(TAG, "dispose warning: need leave channel!");
            leaveChannel();
        }
        netEngine.dispose();
        audioEngine.dispose();
        videoEngine.dispose();
        if (statisticsMonitor != null) {
            statisticsMonitor.stop();
        }
        roomManager.stop();
        audioRouter.stop();
        NetworkMonitor.getInstance().removeListener(this);
        updateWakeLocks(false);
        audioEngine = null;
        videoEngine = null;
        roomManager = null;
        audioRouter = null;
        recordEngine = null;
        orientationListener.disable();
        orientationListener = null;
        eventHandler = null;
        Trace.info(TAG, "dispose done");
        Trace.release();
        TaskExecutor.getInstance().shutdown();
        CompatConfig.release();
        traceUploader.release();
        FeatureStatistics.release();
        return 0;
    }

    @Override
    public int setChannelProfile(int profile) {
        Trace.info(TAG, "setChannelProfile " + profile);
        if (profile != 0
                && profile != 1
                && profile != 2) {
            Trace.error(TAG, "setVideoQualityStrategy error: profile is illegality");
            return -400;
        }
        FeatureStatistics.record(FeatureStatistics.CHANNEL_PROFILE, profile + 1);
        if (engineState.get() == 3) {
            Trace.info(TAG, "set channel profile error, rtc is running.");
            return -500;
        }
        channelProfile = profile;
        EngineGlobals.channelProfile = channelProfile;
        return 0;
    }

    @Override
    public int setVideoQualityStrategy(int qualityStrategy) {
        Trace.info(TAG, "setVideoQualityStrategy :" + qualityStrategy);
        FeatureStatistics.record(FeatureStatistics.VIDEO_QUALITY_STRATEGY, qualityStrategy);
        videoQualityStrategy = qualityStrategy;
        if (netEngine != null) {
            pushAudioVideoParams();
        }
        return 0;
    }

    /**
     * Computes the default encode index, raises the decode index to at least the quality-adjusted
     * encode index, then caps both with the quality limit. For example, with encode index 3
     * adjusted to 4 and decode index 2, the decode index becomes max(2,4) = 4 before limiting.
     */
    private void refreshMediaParams() {
        audioParameter = AudioEffectConfig.audioParameter(multiMode);
        videoParameter = VideoConfig.videoParameter(multiMode);
        videoEncodeResolution = VideoConfig.defaultResolution(EngineGlobals.context, multiMode);
        videoResolution = VideoConfig.decodeResolution(multiMode);
        videoEncodeResolution = VideoConfig.resolutionOfQuality(videoQuality, videoEncodeResolution);
        videoResolution = Math.max(videoResolution, videoEncodeResolution);
        videoEncodeResolution = qualityHelper.limitResolution(videoEncodeResolution);
        videoResolution = qualityHelper.limitResolution(videoResolution);
        videoFlag = false;
    }

    /**
     * The URL is sent to the network engine only while running; otherwise buildNetConfig includes
     * it at the next join.
     */
    private void setLiveUrl(String url) {
        liveUrl = url;
        if (engineState.get() == 3) {
            netEngine.setLiveUrl(liveUrl);
        }
    }

    @Override
    public synchronized int startVideoPreview() {
        Trace.info(TAG, "start video preview");
        FeatureStatistics.record(FeatureStatistics.VIDEO_PREVIEW);
        if (!videoEnabled) {
            Trace.error(TAG, "start video preview error: video is not enable!!");
            return -500;
        }
        if (!videoEngine.hasExternalCapturer()) {
            if (!Permissions.hasCameraPermission(EngineGlobals.context)) {
                Trace.error(TAG, "no camera permission!");
                return -700;
            }
            if (videoEngine.getCaptureDeviceCount() <= 0) {
                Trace.error(TAG, "no video capture device");
                return -700;
            }
        }
        VideoSize previewSize;
        if (sessionConnected.get()) {
            previewSize = ResolutionTable.sizeOf(videoEncodeResolution);
        } else {
            int resolution = EngineGlobals.privateMode ? videoQuality :
                    VideoConfig.limitQuality(videoQuality, 4);
            previewSize = ResolutionTable.sizeOf(VideoConfig.resolutionOfQuality(resolution, VideoConfig.defaultResolution(EngineGlobals.context, multiMode)));
        }
        videoEngine.startCapture(videoDefaultFrontCamera, previewSize.width, previewSize.height, frameRate);

        videoEngine.startRendering(0L);
        return 0;
    }

    @Override
    public synchronized int setupVideoCapturer(IVideoCapturer videoCapturer) {
        Trace.info(TAG, "setupVideoCapturer");
        return videoEngine.setupCapturer(videoCapturer);
    }

    @Override
    public synchronized int stopVideoPreview() {
        Trace.info(TAG, "stop video preview");
        videoEngine.stopRendering(0L);
        videoEngine.stopCapture();
        return 0;
    }

    @Override
    public synchronized int joinChannel(RtcConfig config, long timestamp) {
        if (statisticsMonitor != null) {
            statisticsMonitor.joinTimer().start(timestamp);
        }
        Trace.info(TAG, "joinChannel");
        Checker.checkNotNull(config, "join channel error [config is null]");
        if (!engineState.compareAndSet(1, 2)) {
            Trace.error(TAG, "joinChannel error (status not stop)");
            return -1;
        }
        CompatConfig.setGrayRelease(config.grayReleased, EngineGlobals.channelProfile);
        LogTraceConfig logTrace = config.logTrace;
        if (logTrace != null && logTrace.isEnabled()) {
            traceUploader.upload(logTrace);
        }
        // Voice initialisation uses the audioHighQuality preference as it stands before any server
        // reply; onAuthResult may lower it later.
        if (!audioEngine.init(audioHighQuality)) {
            Trace.error(TAG, "joinChannel error (voe init error)");
            engineState.set(1);
            return -2;
        }
        // Session state must be cleared before applyConfig and the login, or users and the audio
        // mode from the previous call would remain.
        resetSessionState();
        applyConfig(config);
        if (statisticsMonitor != null) {
            statisticsMonitor.prepare();
        }
        boolean success = loginAndJoin();

        if (success) {
            engineState.set(3);
        } else {
            engineState.set(1);
        }
        
        if (success) {
            if (statisticsMonitor != null) {
                statisticsMonitor.start();
            }
            roomManager.start();
            QosManager.getInstance().start(EngineGlobals.context);
            QosManager.getInstance().setListener(this, true);
            NetworkMonitor.getInstance().start(EngineGlobals.context);
            ResourceMonitor.getInstance().start();
            if (isLiveStreaming()) {
                FeatureStatistics.record(FeatureStatistics.SESSION_LIVE,
                        liveCompositingLayout == null ? 0 : liveCompositingLayout.mode + 1);
            } else if (isMeeting()) {
                FeatureStatistics.record(FeatureStatistics.SESSION_MEETING);
            } else{
                FeatureStatistics.record(FeatureStatistics.SESSION_P2P);
            }
        }
        Trace.info(TAG, "joinChannel (" + (success ? "ok" : "failed") + ")");
        return success ? 0 : -5;
    }

    @Override
    public synchronized int leaveChannel() {
        Trace.info(TAG, "leaveChannel");
        loginSucceeded.set(false);
        reloginPending.set(false);//reset all atomic flags.
        reloginFlag.set(false);
        reloginCount.set(0);
        if (!engineState.compareAndSet(3, 4)) {
            Trace.error(TAG, "leaveChannel error (status not running)");
            return -1;
        }
        // getAndSet clears the flag before teardown, so media callbacks arriving during teardown
        // are dropped, and stopSession runs only if the session had connected.
        if (sessionConnected.getAndSet(false)) {
            audioEngine.stopSession();
        }
        HandlerUtils.removeCallbacks(mainHandler, voipModeTask);

        if (statisticsMonitor != null) {
            statisticsMonitor.stop();
        }
        audioRouter.stop();
        roomManager.stop();
        QosManager.getInstance().setListener(this, false);
        QosManager.getInstance().stop();
        NetworkMonitor.getInstance().stop();
        ResourceMonitor.getInstance().stop();
        // For each side, sending stops first, then rendering and receiving, then channels are
        // deleted; this runs while remoteUsers still lists the users to tear down.
        stopVideoSend();
        stopVideoRendering(-1L);
        stopVideoReceive2(-1L);
        deleteVideoChannel(-1L);
        stopVoiceSend();
        stopAllVoicePlayout();
        stopVoiceReceiving(-1L);
        deleteVoiceChannel(-1L);

        recordEngine.stopAll();
        if (statisticsMonitor != null) {
            final VoiceRxStatistics stats = statisticsMonitor.getVoiceRxStatistics();
            reportStats(stats.freezeSessionRate, stats.gapPacketCount, stats.outOfDatePacketCount);
        } else {
            reportStats(0, 0, 0);
        }
        engineState.set(1);
        Trace.info(TAG, "leaveChannel done");
        return 0;
    }

    /**
     * Runs on every received audio packet in profile 2. It stamps activity, and when audio is in
     * music mode with no switch already queued, it queues the switch to voip mode on the main
     * handler and restarts the 5000 ms voipModeTask that can switch back.
     */
    private void scheduleModeSwitch() {
        if (channelProfile == 2) {
            lastActivityTime = SystemClock.elapsedRealtime();
            if (audioMode.get() == 2) {
                synchronized (stateLock) {
                    if (pendingRelogin) {
                        return;
                    }
                }
                HandlerUtils.run(mainHandler, () -> {
                    switchToVoipMode();
                    synchronized (stateLock) {
                        pendingRelogin = false;
                    }
                });
                HandlerUtils.removeCallbacks(mainHandler, voipModeTask);
                HandlerUtils.postDelayed(mainHandler, voipModeTask, 5000L);
                synchronized (stateLock) {
                    pendingRelogin = true;
                }
            }
        }
    }

    /**
     * Does nothing unless running or if already in music mode. It restores the effect modes saved
     * by switchToVoipMode, re-initialises the voice engine and sets recording mode 2.
     */
    private synchronized void switchToMusicMode() {
        Trace.info(TAG, "switch audio to music mode");
        if (engineState.get() == 3) {
            if (audioMode.get() == 2) {
                return;
            }
            setParameterValue("key_audio_effect_acoustic_echo_canceler", savedAecMode);
            setParameterValue("key_audio_effect_noise_suppressor", savedNsMode);
            setParameterValue("key_audio_effect_automatic_gain_control", savedAgcMode);
            audioEngine.init(audioHighQuality);
            audioEngine.setRecordingMode(2);
            audioMode.set(2);
            Trace.info(TAG, "switch audio to music mode done ");
        }
    }

    /**
     * Saves the current echo, noise and gain modes, forces all three to platform-builtin priority,
     * re-initialises the voice engine and sets recording mode 1. Calling it again while already in
     * voip mode changes nothing.
     */
    private synchronized void switchToVoipMode() {
        Trace.info(TAG, "switch audio to voip mode");
        if (engineState.get() == 3) {
            if (audioMode.get() == 1) {
                return;
            }
            savedAecMode = aecModeName();
            savedNsMode = nsModeName();
            savedAgcMode = agcModeName();

            setParameterValue("key_audio_effect_acoustic_echo_canceler", "audio_effect_mode_platform_builtin_priority");
            setParameterValue("key_audio_effect_noise_suppressor", "audio_effect_mode_platform_builtin_priority");
            setParameterValue("key_audio_effect_automatic_gain_control", "audio_effect_mode_platform_builtin_priority");
            audioEngine.init(audioHighQuality);
            audioEngine.setRecordingMode(1);
            audioMode.set(1);
            Trace.info(TAG, "switch audio to voip mode done ");
        }
    }

    /**
     * 进行一次登录聊天室，进入然后聊天室的操作
     */
    private boolean loginAndJoin() {
        net_config netConfig = buildNetConfig();
        
        if (needsLogin()) {
            loginSucceeded.set(netEngine.login(netConfig));
        }
        
        pushNetConfigs();
        return loginSucceeded.get();
    }

    /**
     * False only while a successful login and a pending relogin are both outstanding; in every
     * other combination a new login or relogin may be sent.
     */
    private boolean needsLogin() {
        return !loginSucceeded.get() || !reloginPending.get();
    }

    /**
     * Acts only while running. When allowed, it counts the attempt, clears the deferred flag and
     * starts a relogin. Otherwise it sets reloginFlag so a later 101 reply retries it. It returns
     * whether a relogin is now pending.
     */
    private boolean relogin() {
        if (engineState.get() == 3) {
            if (needsLogin()) {
                int counter = reloginCount.incrementAndGet();
                reloginFlag.set(false);
                reloginPending.set(netEngine.relogin());
                Trace.info(TAG,"try relogin, count="+counter);
            } else {
                reloginFlag.set(true);
            }
        }
        return reloginPending.get();
    }

    private void reportStats(int freezeRate, int gapCount, int dateCount) {
        netEngine.reportVoiceStats(freezeRate, gapCount, dateCount);
    }
    
    /**
     * Collects everything the network engine needs to log in: identity, proxies, TURN groups,
     * logging, media parameters, QoS thresholds, ISP and OS type, recording and live-streaming
     * options.
     */
    private net_config buildNetConfig() {
        net_config config = new net_config();
        config.checkproxy = 0;
        config.client_type = this.config.userType;
        config.peer_client_type = this.config.peerUserType;
        config.app_key_source = this.config.appKeyChannel;
        
        String proxies;
        // A CompatConfig proxy replaces the configured list. Otherwise the non-empty entries are
        // joined with commas, and an empty result becomes null so that checkproxy stays 0.
        if (CompatConfig.has(CompatKeys.PROXY)) {
            proxies = (String) CompatConfig.get(CompatKeys.PROXY);
        } else {
            StringBuilder builder = new StringBuilder();
            if (this.config.proxy != null) {
                for (String proxy : this.config.proxy) {
                    if (!StringUtils.isEmpty((CharSequence) proxy)) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(proxy);
                    }
                }
            }
            proxies = builder.toString();
        }
        config.proxyip = (StringUtils.isEmpty((CharSequence) proxies)) ? null : proxies;

        // A CompatConfig TURN value replaces config.turn itself with a single group holding that
        // value, so the RtcConfig object is changed.
        if (CompatConfig.has(CompatKeys.TURN)) {
            List<List<String>> turns = new ArrayList<>();
            List turnList = new ArrayList<>();
            turnList.add(CompatConfig.get(CompatKeys.TURN));
            turns.add(turnList);
            this.config.turn = turns;
        }
        
        // Groups are separated by "#" and the addresses inside a group by ",", skipping empty
        // addresses. For example, [[a,b],[c]] becomes "a,b#c".
        StringBuilder turns = new StringBuilder();
        for (List<String> turn : this.config.turn) {
            if (turns.length() > 0) {
                turns.append("#");
            }
            StringBuilder builder = new StringBuilder();
            for (String ip : turn) {
                if (!StringUtils.isEmpty((CharSequence) ip)) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(ip);
                }
            }
            turns.append(builder.toString());
        }
        config.turnip = turns.toString();
        if (!StringUtils.isEmpty((CharSequence) config.proxyip)) {
            config.checkproxy = 1;
        }
        config.id = "" + this.config.userId;
        config.channel = "" + this.config.channel;
        config.checkp2p = this.config.p2p ? 1 : 0;
        config.double_tunnel = this.config.dTunnel;
        if (this.config.networkProxy != null) {
            config.use_net_proxy = true;
            config.net_proxy_scheme = this.config.networkProxy.scheme;
            config.net_proxy_username = this.config.networkProxy.userName;
            config.net_proxy_password = this.config.networkProxy.userPassword;
            config.net_proxy_address = this.config.networkProxy.host + ":" + this.config.networkProxy.port;
        }
        config.checkpull = 0;
        if (StringUtils.isEmpty((CharSequence) logDir)) {
            config.log_path = "";
        } else {
            config.log_path = logDir;
        }
        config.client_name = "nrtc_net";
        // Same condition as the trace filter: level 7 only for an internal app that is debuggable
        // or a debug build, and 6 otherwise.
        int filter = !AppEnv.isDebuggable(EngineGlobals.context) && !AppEnv.isDebugBuild()
                || !AppEnv.isInternal(EngineGlobals.context) ? 6 : 7;
        config.log_level = filter;
        config.video_parameter = videoParameter;
        config.video_resolution = videoResolution;
        config.audio_parameter = audioParameter;
        config.voip_mode = videoEnabled ? 2 : 1;
        config.is_audience = isAudience();
        config.encrypt_token = this.config.encryptToken;
        config.encrypt_type = this.config.encrypt_type;
        config.net_type = toNetTypeCode(NetworkUtils.getNetworkType(EngineGlobals.context));
        config.bandwidth_threshold = QosManager.getInstance().getBandwidthThreshold();
        config.packetloss_threshold = QosManager.getInstance().getPacketLossThreshold();
        config.codec_rate_max_threshold = QosManager.getInstance().getCodecRate().maxBitrate / 1000;
        config.codec_rate_min_threshold = QosManager.getInstance().getCodecRate().minBitrate / 1000;
        config.rate_down_weight = QosManager.getInstance().getRateDownWeight();
        config.rate_up_weight = QosManager.getInstance().getRateUpWeight();
        config.rtt_max_threshold = QosManager.getInstance().getRttMaxThreshold();
        config.rtt_min_threshold = QosManager.getInstance().getRttMinThreshold();
        // 0xFF is kept unless the operator string starts with "460" and the rest is numeric. For
        // example, "46001" yields isp_type 1.
        config.isp_type = 0xFF;
        String operator = NetworkUtils.getOperator(EngineGlobals.context);
        if (StringUtils.isNotEmpty(operator) && operator.startsWith("460")) {
            String ispCode = operator.substring(3);
            if (StringUtils.isNumeric(ispCode)) {
                config.isp_type = Integer.parseInt(ispCode);
            }
        }
        switch (EngineGlobals.osCategory) {
            case 6:
                config.os_type = 6;
                break;
            default:
                config.os_type = 1;
                break;
        }
        // The screen resolution index is sent only when the native version code is at least 1011.
        if (versionCode() >= 1011) {
            config.screen_resolution = getScreenResolution();
        }
        config.support_audio_record = audioRecordEnabled;
        config.support_video_record = videoRecordEnabled;
        config.support_record_speaker = recordSpeaker;
        config.support_record_mode = recordMode;
        config.multi_user = multiMode;
        // A non-empty live URL marks this user as the host. RTMP bypass needs both multi mode and
        // live mode.
        config.bypass_is_host = !StringUtils.isEmpty((CharSequence) liveUrl);
        config.support_bypass_rtmp = multiMode && liveMode;
        config.bypass_rtmp_url = liveUrl;
        if (liveCompositingLayout != null) {
            config.participant_mode = liveCompositingLayout.mode;
            config.layout_string = liveCompositingLayout.extraInfo;
        }
        config.support_live_record = liveRecord;
        config.audio_high_quality = audioHighQuality;
        return config;
    }

    /**
     * Live streaming needs live mode on top of a meeting, and a meeting here means multi mode.
     */
    private boolean isLiveStreaming() {
        return isMeeting() && liveMode;
    }

    private boolean isMeeting() {
        return multiMode;
    }

    /**
     * Uses the real display size on API 17 and above, which includes system decorations, and
     * getSize below that. It returns -1 when no window manager is available.
     */
    private int getScreenResolution() {
        WindowManager manager = (WindowManager) EngineGlobals.context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            Point size = new Point();
            if (SdkVersion.hasJellyBeanMr1()) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            int w = size.x;
            int h = size.y;
            Trace.info(TAG, "Display id " + display.getDisplayId() + ":" + w + "x" + h);
            return ScreenResolution.indexOf(w, h);
        }
        return -1;
    }

    /**
     * A uid of -1 means all remote users, and the local uid is ignored. For all users, a failure
     * on one is printed and the loop goes on, and playout starts globally afterwards; a single uid
     * gets its channel created, receiving started and playout started.
     */
    private void startVoicePlayout(long uid) {
        Trace.info(TAG, "startVoicePlayout ->" + (uid));
        if (config.userId != uid) {
            if (uid == -1L) {
                for (long userId : remoteUsers.keySet()) {
                    if (userId != config.userId) {
                        try {
                            audioEngine.createChannel(userId, jitterAudioType, jitterSize);
                            audioEngine.startReceiving(userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                audioEngine.startAllPlayout();
            } else {
                audioEngine.createChannel(uid, jitterAudioType, jitterSize);
                audioEngine.startReceiving(uid);
                audioEngine.startPlayout(uid);
            }
        }
        Trace.info(TAG, "startVoicePlayout done");
    }

    /**
     * Stops receiving for one remote user, or for every entry except the local one when uid is -1.
     * Per-user failures in the -1 case are printed and skipped.
     */
    private void stopVoiceReceiving(long uid) {
        Trace.info(TAG, "stopVoiceReceiving ->" + (uid));
        if (config.userId != uid) {
            if (uid == -1L) {
                for (long userId : remoteUsers.keySet()) {
                    if (userId != config.userId) {
                        try {
                            audioEngine.stopReceiving(userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                audioEngine.stopReceiving(uid);
            }
        }
        Trace.info(TAG, "stopVoiceReceiving done");
    }

    /**
     * Also drops the user from the voice statistics before deleting the channel, so that user's
     * data stops being reported.
     */
    private void deleteVoiceChannel(long uid) {
        Trace.info(TAG, "deleteVoiceChannel ->" + (uid));
        if (config.userId != uid) {
            if (uid == -1L) {
                for (long userId : remoteUsers.keySet()) {
                    if (userId != config.userId) {
                        try {
                            if (statisticsMonitor != null) {
                                statisticsMonitor.removeVoiceUser(userId);
                            }
                            audioEngine.deleteChannel(userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (statisticsMonitor != null) {
                    statisticsMonitor.removeVoiceUser(uid);
                }
                audioEngine.deleteChannel(uid);
            }
        }
        Trace.info(TAG, "deleteVoiceChannel done");
    }

    private void stopVoicePlayout(long uid) {
        Trace.info(TAG, "stopVoicePlayout ->" + (uid));
        if (config.userId != uid) {
            if (uid == -1L) {
                for (long userId : remoteUsers.keySet()) {
                    if (userId != config.userId) {
                        audioEngine.stopPlayout(userId);
                    }
                }
            } else {
                audioEngine.stopPlayout(uid);
            }
        }
        Trace.info(TAG, "stopVoicePlayout done");
    }

    private void stopAllVoicePlayout() {
        Trace.info(TAG, "stopAllVoicePlayout");
        if (audioEngine != null) {
            audioEngine.stopAllPlayout();
        }
    }

    /**
     * Live streaming with the compat live-audio option uses echo-cancel level 60; otherwise the
     * level is 0. The audio mode becomes 2 for high-quality send and 1 otherwise, and that mode is
     * passed to startSend.
     */
    private boolean startVoiceSend() {
        Trace.info(TAG, "startVoiceSend");
        QosManager.getInstance().setAudioQuality(audioHighQuality, isHighQualitySend());
        int aecLevel = 0;
        if (isLiveStreaming() && CompatConfig.getBoolean(CompatKeys.LIVE_AUDIO_OPTION, false)) {
            aecLevel = 60;
        }
        VoiceSendParam param = AudioEffectConfig.createSendParam(audioCodecIndex, aecLevel,
                QosManager.getInstance().getCodecRate().packetLength, audioHighQuality, isHighQualitySend(), audioDtxEnable,true);
        audioEngine.setSendParam(param);
        audioEngine.muteLocal(muteLocalAudio);
        audioMode.set(isHighQualitySend() ? 2 : 1);
        return Checker.checkResult(audioEngine.startSend(audioMode.get(), param), TAG, "voe#startSend");
    }

    /**
     * Needs audioHighQuality. Profile 1 always qualifies, profile 2 qualifies only in a meeting,
     * and profile 0 never does.
     */
    private boolean isHighQualitySend() {
        if (audioHighQuality) {
            if (channelProfile == 1) {
                return true;
            } else if (channelProfile == 2) {
                return isMeeting();
            }
        }
        return false;
    }

    private void stopVoiceSend() {
        Checker.checkResult(audioEngine.stopSend(), TAG, "voe#stopSend");
    }

    private void startVideoSend() {
        Trace.info(TAG, "startVideoSend");
        if (!videoEnabled) {
            Trace.error(TAG, "video unsupported\uff01");
        } else {
            // Reads the local entry that onCallEstablished puts into remoteUsers, so this must
            // only run after the session has connected.
            int userProtoclVersion = toVideoProtocolVersion(remoteUsers.get(config.userId).protocolVersion);
            Trace.info(TAG, "local video protocol ver -> " + userProtoclVersion);
            videoEngine.setProtocolVersion(config.userId, userProtoclVersion);
            videoEngine.setFixedCropRatio(fixedCropRatio);
            videoEngine.setCodec(config.userId, videoCodecIndex, videoFlag, false);
            // The encode index is clamped again to the current quality and limit, since
            // videoQuality may have changed after onCallEstablished.
            videoEncodeResolution = qualityHelper.limitResolution(Math.min(videoEncodeResolution, VideoConfig.resolutionOfQuality(videoQuality,
                    videoEncodeResolution)));
            VideoSize videoPreSend = ResolutionTable.sizeOf(videoEncodeResolution);
            videoEngine.setSendSize(videoPreSend.width, videoPreSend.height, frameRate);

            // A local mute set earlier is honoured here, so video set up while muted does not
            // start sending.
            if (muteLocalVideo) {
                videoEngine.stopSend();
            } else {
                videoEngine.startSend();
            }
        }
    }

    private boolean stopVideoSend() {
        Trace.info(TAG, "stopVideoSend");
        videoEngine.stopSend();
        Trace.info(TAG, "stopVideoSend done");
        return true;
    }

    /**
     * Each user's video protocol comes from the smaller of the local library version and that
     * user's version, mapped by toVideoProtocolVersion. It returns false only for the local uid;
     * an unknown single uid still returns true.
     */
    private boolean startVideoReceive(long uid) {
        Trace.info(TAG, "startVideoReceive ->" + (uid));
        boolean startSuccess = false;
        if (config.userId != uid) {
            if (uid == -1L) {
                for (RemoteUserInfo user : remoteUsers.values()) {
                    videoEngine.createChannel(user.uid, toVideoProtocolVersion(Math.min(Netlib.version(), user.protocolVersion)));
                    videoEngine.setCodec(user.uid, videoCodecIndex, videoFlag, false);
                    videoEngine.setProtocolVersion(user.uid, toVideoProtocolVersion(Math.min(Netlib.version(), user.protocolVersion)));
                    videoEngine.startReceiver(user.uid);
                    videoEngine.startRendering(user.uid);
                    netEngine.startVideoReceive(user.uid);
                }
                startSuccess = true;
            } else {
                RemoteUserInfo user = remoteUsers.get(uid);
                if (user != null) {
                    videoEngine.createChannel(user.uid, toVideoProtocolVersion(Math.min(Netlib.version(), user.protocolVersion)));
                    videoEngine.setCodec(user.uid, videoCodecIndex, videoFlag, false);
                    videoEngine.setProtocolVersion(user.uid, toVideoProtocolVersion(Math.min(Netlib.version(), user.protocolVersion)));
                    videoEngine.startReceiver(user.uid);
                    videoEngine.startRendering(user.uid);
                    netEngine.startVideoReceive(user.uid);
                }
                startSuccess = true;
            }
        }
        Trace.info(TAG, "startVideoReceive done");
        return startSuccess;
    }

    private void deleteVideoChannel(long uid) {
        Trace.info(TAG, "deleteVideoChannel ->" + (uid));
        if (uid == -1L) {
            for (RemoteUserInfo user : remoteUsers.values()) {
                videoEngine.deleteChannel(user.uid);
            }
        } else {
            videoEngine.deleteChannel(uid);
        }
        Trace.info(TAG, "deleteVideoChannel done");
    }

    private void stopVideoRendering(long uid) {
        Trace.info(TAG, "stopVideoRending(" + uid + ") start");
        if (uid == -1L) {
            for (RemoteUserInfo user : remoteUsers.values()) {
                videoEngine.stopRendering(user.uid);
            }
        } else {
            videoEngine.stopRendering(uid);
        }
        Trace.info(TAG, "stopVideoRending(" + uid + ") done");
    }

    private void stopVideoReceive2(long uid) {
        Trace.info(TAG, "stopVideoReceive(" + uid + ") start");
        if (uid == -1L) {
            for (RemoteUserInfo user : remoteUsers.values()) {
                netEngine.stopVideoReceive(user.uid);
                videoEngine.stopReceiver(user.uid);
            }
        } else {
            netEngine.stopVideoReceive(uid);
            videoEngine.stopReceiver(uid);
        }
    }

    @Override
    public synchronized int setupLocalVideoRenderer(IVideoRender renderer, int mode, boolean mirror) {
        Trace.info(TAG, "setupLocalVideoRenderer:" + ((renderer == null) ? "null" : Integer.toHexString(renderer.hashCode())) + ",render mode:" + mode + ", mirror:" + mirror);
        int ret = -1;
        if (!videoEnabled) {
            Trace.info(TAG, "setup local video renderer error: video is not enabled!");
        } else {
            if(renderer!=null&&renderer.isAttachedToSession()&&config != null && renderer.getAttachedSession() != config.userId){
                throw new RuntimeException("the canvas already attached a user, reused need detach.");
            }
            if (videoEngine.setupLocalRenderer(renderer, mode, mirror)) {
                ret = 0;
            }
        }
        return ret;
    }

    @Override
    public synchronized int setupRemoteVideoRenderer(IVideoRender renderer, long uid, int mode, boolean mirror) {
        Checker.checkArgument(uid != 0, "uid can not be 0.");
        Trace.info(TAG, "setupRemoteVideoRenderer:" + ((renderer == null) ? "null" : Integer.toHexString(renderer.hashCode())) + ", uid:" + uid + ",render mode:" + mode + ", mirror:" + mirror);
        int ret = -1;
        if (!videoEnabled) {
            Trace.info(TAG, "setup remote video renderer error: video is not enabled!");
        } else {
            if(renderer!=null&&renderer.isAttachedToSession()&&renderer.getAttachedSession()!=uid){
                throw new RuntimeException("the canvas already attached a user, reused need detach.");
            }
            if (videoEngine.setupRemoteRenderer(renderer, uid, mode, mirror)) {
                ret = 0;
            }
        }
        return ret;
    }

    @Override
    public synchronized int takeSnapshot(long uid) {
        FeatureStatistics.record(FeatureStatistics.SNAPSHOT);
        Trace.info(TAG, "takeSnapshot: " + uid);
        int ret = -1;
        if (videoEngine.takeSnapshot(uid)) {
            ret = 0;
        }
        return ret;
    }

    @Override
    public synchronized int setRole(int role) {
        Trace.info(TAG, "setRole: " + role);
        FeatureStatistics.record(FeatureStatistics.USER_ROLE);
        if (!multiMode) {
            Trace.info(TAG, "role only supported multi mode");
            return -2;
        }
        if (role == multiModeUserRole) {
            return 0;
        }
        multiModeUserRole = role;
        if (sessionConnected.get()) {
            if (netEngine != null) {
                netEngine.setAudience(role == 1);
            }
            if (multiModeUserRole == 1) {
                stopAVRecording(0L);
                stopAudioRecording();
                stopAudioMixing();
                stopVideoSend();
                stopVideoPreview();
                stopVoiceSend();
            } else {
                if (!startVoiceSend()) {
                    runOnHandler(mainHandler, new EventTask(eventHandler) {
                        @Override
                        void dispatch(IRtcEventHandler handler) {
                            handler.onDeviceEvent(3002, "start voice send error");
                        }
                    });
                }
                startVideoPreview();
                startVideoSend();
            }
        }
        return 0;
    }

    @Override
    public synchronized int getRole() {
        return multiModeUserRole;
    }

    @Override
    public synchronized int enableVideo() {
        Trace.info(TAG, "enable video");
        if (!videoEnabled) {
            videoEnabled = true;
            if (engineState.get() == 3) {
                switchToVideoMode();
            }
        } else {
            Trace.info(TAG, "video is already enabled");
        }
        if (videoEnabled) {
            if (!fixedRotation) {
                orientationListener.enable();
            }
        }
        Trace.info(TAG, "enable video : " + videoEnabled);
        return videoEnabled ? 0 : -2;
    }

    @Override
    public synchronized int disableVideo() {
        Trace.info(TAG, "disable video");
        if (videoEnabled) {
            videoEnabled = false;
            if (engineState.get() == 3) {
                switchToAudioMode();
            }
        } else {
            Trace.info(TAG, "video is already disabled");
        }
        if (!videoEnabled) {
            orientationListener.disable();
        }
        return videoEnabled ? -1 : 0;
    }

    /**
     * Selects router mode 0 and turns the proximity sensor off. Video is sent only by a connected
     * non-audience user, while receiving starts for all users in any case.
     */
    private boolean switchToVideoMode() {
        Trace.info(TAG, "switchToVideoMode");
        audioRouter.setMode(0);
        audioRouter.setProximityEnabled(false);
        
        if (!isAudience() && sessionConnected.get()) {
            startVideoSend();
        }
        startVideoReceive(-1L);
        netEngine.setVoipMode(videoEnabled ? 2 : 1);
        reportLiveMode();
        return true;
    }

    /**
     * Returns proximity handling to the configured value, stops all local and remote video, and
     * tells the network engine about audio-only mode.
     */
    private boolean switchToAudioMode() {
        Trace.info(TAG, "switchToAudioMode");
        audioRouter.setProximityEnabled(audioCallProximity);
        stopVideoSend();
        stopVideoPreview();
        stopVideoReceive2(-1L);
        netEngine.setVoipMode(videoEnabled ? 2 : 1);
        reportLiveMode();
        return true;
    }

    /**
     * Records the switch only outside meetings, despite the method's name.
     */
    private void reportLiveMode() {
        if (!isMeeting()) {
            FeatureStatistics.record(FeatureStatistics.VIDEO_MODE_SWITCH);
        }
    }

    @Override
    public synchronized int muteLocalVideoStream(boolean muted) {
        Trace.info(TAG, "muteLocalVideoStream: " + muted);
        if (isAudience()) {
            Trace.info(TAG, "audience, unsupported muteLocalVideoStream");
            return -1;
        }
        muteLocalVideo = muted;
        if (sessionConnected.get()) {
            if (muteLocalVideo) {
                videoEngine.stopSend();
            } else {
                videoEngine.startSend();
            }
        }
        return 0;
    }

    @Override
    public synchronized int muteRemoteVideoStream(long uid, boolean muted) {
        Trace.info(TAG, "muteRemoteVideoStream: " + uid + "#" + muted);
        if (muted) {
            if (!remoteVideoStreamMuted(uid)) {
                stopVideoReceive2(uid);
            }
        } else {
            if (remoteVideoStreamMuted(uid)) {
                startVideoReceive(uid);
            }
        }
        return 0;
    }

    @Override
    public synchronized boolean localVideoStreamMuted() {
        return muteLocalVideo;
    }

    @Override
    public synchronized boolean remoteVideoStreamMuted(long uid) {
        return !videoEngine.isReceiving(uid);
    }

    @Override
    public void setAsMainArea(final long uid, final IRtcRoomServerHandler handler) {
        if (!liveMode) {
            if (handler != null) {
                handler.onResult(300, "not in live mode");
            }
            Trace.error(TAG, "setAsMainArea not live mode ");
            return;
        }
        if (TextUtils.isEmpty(liveUrl)) {
            if (handler != null) {
                handler.onResult(301, "not anchor");
            }
            Trace.error(TAG, "setAsMainArea not anchor");
            return;
        }
        try {
            RoomServerApi.setMainArea(uid, config.channel, config.roomServerToken, config.userId, handler);
        } catch (Exception e) {
            if (handler != null) {
                handler.onResult(400, e.getMessage());
            }
            Trace.error(TAG, e.getMessage());
        }
    }

    @Override
    public synchronized int startAVRecording(long uid) {
        FeatureStatistics.record(FeatureStatistics.AV_RECORDING);
        if (uid == config.userId) {
            uid = 0;
        }
        if (recordEngine != null && initLocalRecord() && recordEngine.startAVRecording(uid)) {
            if (uid != 0) {
                onVideoRecoverRequest(uid);
            } else {
                if (videoEngine != null) {
                    videoEngine.requestKeyFrame();
                }
            }
            return 0;
        }
        return -1;
    }

    @Override
    public synchronized int stopAVRecording(long uid) {
        if (uid == config.userId) {
            uid = 0;
        }
        boolean success = false;
        if (recordEngine != null) {
            success = recordEngine.stopAVRecording(uid);
        }
        return success ? 0 : -1;
    }

    @Override
    public synchronized int startAudioRecording() {
        FeatureStatistics.record(FeatureStatistics.AUDIO_RECORDING);
        boolean success = recordEngine != null && initLocalRecord() && recordEngine.startAudioRecording();
        return success ? 0 : -1;
    }

    @Override
    public synchronized int stopAudioRecording() {
        boolean success = recordEngine != null && recordEngine.stopAudioRecording();
        return success ? 0 : -1;
    }

    /**
     * Runs once per instance. It creates a timestamped folder under the app's external "record"
     * directory, deleting an existing folder of that name first, and caches a successful recorder
     * init in localRecordStarted, which is never cleared.
     */
    private boolean initLocalRecord() {
        boolean ret = false;
        if (localRecordStarted) {
            ret = true;
        } else {
            if (Permissions.hasStoragePermission(EngineGlobals.context)) {
                File dirFile = EngineGlobals.context.getExternalFilesDir("record");
                if (dirFile != null) {
                    String rootDir = dirFile.getAbsolutePath();
                    if (!StringUtils.isEmpty((CharSequence) rootDir)) {
                        String fileDir = rootDir + "/" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                        File dir = new File(fileDir);
                        if (dir.exists()) {
                            dir.delete();
                        }
                        if (dir.mkdirs()) {
                            ret = recordEngine.init(this, this, dir.getAbsolutePath());
                            localRecordStarted = ret;
                        }
                    }
                } else {
                    Trace.error(TAG, "init local record error: can not find dir!");
                }
            } else {
                Trace.error(TAG, "init local record error: no permission!");
            }
        }
        return ret;
    }

    @Override
    public void onLowStorageSpaceWarning(final long spaceBytes) {
        Trace.error(TAG, "onLowStorageSpaceWarning ->" + spaceBytes);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onLowStorageSpaceWarning(spaceBytes);
            }
        });
        // The application is always warned; below 10485760 bytes (10 MiB) all recordings also
        // stop.
        if (spaceBytes < 10485760L) {
            recordEngine.stopAll();
        }
    }

    @Override
    public void onAVRecordingCompletion(final long uid, final String path) {
        // The recorder uses uid 0 for the local user, so it is mapped back to config.userId before
        // the event is raised.
        final long finalUid = uid == 0 ? config.userId : uid;
        Trace.info(TAG, "onAVRecordingCompletion ->" + uid);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAVRecordingCompletion(finalUid, path);
            }
        });
    }

    @Override
    public void onAudioRecordingCompletion(final String path) {
        Trace.info(TAG, "onAudioRecordingCompletion");
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioRecordingCompletion(path);
            }
        });
    }

    @Override
    public boolean bindAudioVideoSync(long uid, long ssrc) {
        if (audioEngine.bindVideoSync(uid, ssrc)) {
            if (videoCodecIndex == 5 && !videoEngine.bindAudioSync(uid, ssrc)) {
                audioEngine.bindVideoSync(uid, 0L);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setupAudioReceiver(long uid) {
        // Receivers are set up in audience mode when this user is multi-mode role 1.
        return audioEngine.setupReceiver(uid, multiMode && multiModeUserRole == 1);
    }

    /**
     * Only while live streaming. When remoteUsers holds more than one entry (the local entry plus
     * at least one remote), a target above 15 fps is capped at 15; otherwise the configured
     * frameRate is restored. For example, a 24 fps target drops to 15 when a second user joins.
     */
    private void adjustLiveFrameRate() {
        if (isLiveStreaming()) {
            VideoSize size = videoEngine.getTargetSize();
            if (remoteUsers.size() > 1) {
                if (size.frameRate > 15) {
                    videoEngine.setSendSize(size.width, size.height, 15);
                }
            } else {
                videoEngine.setSendSize(size.width, size.height, frameRate);
            }
        }
    }

    @Override
    public synchronized int startPlayCapturedAudio() {
        Trace.info(TAG, "start play capture audio");
        if (audioEngine == null) {
            Trace.error(TAG, "start play capture audio error, voe is null!");
            return -501;
        }
        FeatureStatistics.record(FeatureStatistics.PLAY_CAPTURED_AUDIO);
        return audioEngine.startPlayCapturedAudio();
    }

    @Override
    public synchronized int stopPlayCapturedAudio() {
        Trace.info(TAG, "stop play capture audio");
        if (audioEngine == null) {
            Trace.error(TAG, "stop play capture audio error, voe is null!");
            return -501;
        }
        return audioEngine.stopPlayCapturedAudio();
    }

    @Override
    public synchronized int setPlayCapturedAudioVolume(float volume) {
        Trace.info(TAG, "set play capture audio volume:" + volume);
        if (audioEngine == null) {
            Trace.error(TAG, "set play capture audio volume error, voe is null!");
            return -501;
        }
        FeatureStatistics.record(FeatureStatistics.PLAY_CAPTURED_AUDIO_VOLUME);
        // The volume is clamped to the range 0 to 1 before being passed on.
        volume = Math.max(Math.min(volume, 1.0f), 0);
        return audioEngine.setPlayCapturedAudioVolume(volume);
    }

    @Override
    public synchronized int startAudioMixing(String path, boolean bothSides, boolean loopBack, int loop, float replaceRatio) {
        FeatureStatistics.record(FeatureStatistics.AUDIO_MIXING);
        if (isAudience()) {
            Trace.info(TAG, "audience unsupported startAudioMixing");
            return -700;
        }
        if (audioEngine == null) {
            Trace.error(TAG, "start audio mixing error, voe is null!");
            return -501;
        }
        if (StringUtils.isEmpty((CharSequence) path)) {
            Trace.error(TAG, "start audio mixing error, file path is empty!");
            return -400;
        }
        // The ratio is clamped to 0 to 1 and rounded to one decimal, so 0.46 becomes round(4.6)/10
        // = 0.5.
        replaceRatio = replaceRatio < 0 ? 0 : replaceRatio;
        replaceRatio = replaceRatio > 1 ? 1 : replaceRatio;
        replaceRatio = (float) Math.round(replaceRatio * 10) / 10;
        Trace.info(TAG, "start audio mixing (path:" + path + ",loop:" + bothSides + ",replace:" + loopBack + ",cycle:" + loop + ",volume:" + replaceRatio + ")");
        return audioEngine.startMixing(path, bothSides, loopBack, loop, replaceRatio);
    }

    @Override
    public int setAudioMixingPlaybackVolume(float volume) {
        FeatureStatistics.record(FeatureStatistics.AUDIO_MIXING_PLAYBACK_VOLUME);
        // Same clamp and one-decimal rounding as startAudioMixing, so 1.3 becomes 1.0 and 0.04
        // becomes 0.0.
        volume = volume < 0 ? 0 : volume;
        volume = volume > 1 ? 1 : volume;
        volume = (float) Math.round(volume * 10) / 10;
        return audioEngine.setMixingPlaybackVolume(volume);
    }

    @Override
    public int setAudioMixingSendVolume(float volume) {
        FeatureStatistics.record(FeatureStatistics.AUDIO_MIXING_SEND_VOLUME);
        volume = volume < 0 ? 0 : volume;
        volume = volume > 1 ? 1 : volume;
        volume = (float) Math.round(volume * 10) / 10;
        return audioEngine.setMixingSendVolume(volume);
    }

    @Override
    public int seekAudioMixing(long seekTime) {
        FeatureStatistics.record(FeatureStatistics.AUDIO_MIXING_SEEK);
        return audioEngine.seekMixing(seekTime);
    }

    @Override
    public synchronized int stopAudioMixing() {
        if (isAudience()) {
            Trace.info(TAG, "audience unsupported stopAudioMixing");
            return -700;
        }
        if (audioEngine == null) {
            Trace.error(TAG, "stop audio mixing error, voe is null!");
            return -501;
        }
        Trace.info(TAG, "stop audio mixing");
        return audioEngine.stopMixing();
    }

    @Override
    public synchronized int resumeAudioMixing() {
        if (audioEngine == null) {
            Trace.error(TAG, "resume audio mixing error, voe is null!");
            return -501;
        }
        Trace.info(TAG, "resume audio mixing");
        audioEngine.resumeMixing();
        return 0;
    }

    @Override
    public synchronized int pauseAudioMixing() {
        if (audioEngine == null) {
            Trace.error(TAG, "pause audio mixing error, voe is null!");
            return -1;
        }
        Trace.info(TAG, "pause audio mixing");
        audioEngine.pauseMixing();
        return 0;
    }

    @Override
    public synchronized int setExternalAudioMixingStream(boolean enabled, boolean asSource, boolean asSink) {
        if (audioEngine == null) {
            Trace.error(TAG, "set external audio mixing steam error, voe is null!");
            return -1;
        }
        Trace.info(TAG, "set external audio mixing stream, enable:" + enabled + ", as source:" + asSource + ", as sink:" + asSink);
        // Source and sink are each enabled only when the stream as a whole is enabled.
        return audioEngine.setExternalMixingStream(enabled && asSource, enabled && asSink);
    }

    @Override
    public synchronized int pushExternalAudioMixingStream(byte[] data, int sampleRate, int channelCount, int nFrame) {
        if (audioEngine == null) {
            Trace.error(TAG, "push external audio mixing stream error, voe is null!");
            return -1;
        }
        return audioEngine.pushExternalMixingStream(data, sampleRate, channelCount, nFrame);
    }

    @Override
    public synchronized int updateSharedEGLContext(EGLContext eglContext) {
        if (videoEngine == null) {
            Trace.error(TAG, "updateSharedEGL10Context error, vie is null");
            return -1;
        }
        Trace.info(TAG, "updateSharedEGL10Context:" + eglContext);
        if (videoEngine.updateSharedContext(eglContext)) {
            return 0;
        } else {
            return -2;
        }
    }

    @Override
    public synchronized int updateSharedEGLContext(android.opengl.EGLContext eglContext) {
        if (videoEngine == null) {
            Trace.error(TAG, "updateSharedEGL14Context error, vie is null");
            return -1;
        }
        Trace.info(TAG, "updateSharedEGL14Context:" + eglContext);
        if (videoEngine.updateSharedContext(eglContext)) {
            return 0;
        } else {
            return -2;
        }
    }

    @Override
    public void onAuthResult(final auth_result result) {
        boolean loginResp = loginSucceeded.compareAndSet(true, false);
        boolean reloginResp = reloginPending.compareAndSet(true, false);
        connectState = result.code;
        if (StringUtils.isNotEmpty(result.publicIp)) {
            publicIp = result.publicIp;
        }
        if (statisticsMonitor != null) {
            switch (connectState) {
                case 200:
                    statisticsMonitor.joinTimer().markConnected();
                    Trace.info(TAG, "onConnectedServer, signalElapsed->" + statisticsMonitor.joinTimer().signalElapsed() + ", connectElapsed->" + statisticsMonitor.joinTimer().connectElapsed());
                    break;
                case 101:
                    statisticsMonitor.onAuthTimeout();
                    break;
            }
        }

        int delay = statisticsMonitor == null ? -1 : statisticsMonitor.joinTimer().joinElapsed();
        if (loginResp || reloginResp) {
            Trace.info(TAG, "onConnectedServer->" + result.toString());
            if (engineState.get() != 3) {
                Trace.info(TAG, "status not running");
                return;
            }
            // High-quality audio stays on only if the server allows it and the device supports it.
            // Because this flag is never turned back on, one refusal lasts for the rest of the
            // call.
            audioHighQuality = audioHighQuality && result.audioQualityLegal && audioEngine.isHighQualitySupported();
            // Success resets the relogin bookkeeping. A timeout that arrives while a relogin was
            // deferred retries it, and if that relogin is pending, no event is raised for this
            // reply.
            if (connectState == 200) {
                reloginFlag.set(false);
                reloginCount.set(0);
            } else if (connectState == 101 && reloginFlag.get()) {
                Trace.info(TAG, "relogin from pending reconnect!");
                if (relogin()) {
                    Trace.info(TAG, "pending consumed, relogining!");
                    return;
                }
            }
            // An initial login always produces onJoinedChannel with the server code, and a timeout
            // also starts network detection.
            if (loginResp) {
                postOnHandler(mainHandler, new EventTask(eventHandler) {
                    @Override
                    void dispatch(IRtcEventHandler handler) {
                        handler.onJoinedChannel(result.code, result.audioFileName, result.videoFileName, delay);
                    }
                });
                if (connectState == 101) {
                    startNetDetect();
                }
            } else {
                // A relogin timeout is retried while the count is below MAX_RELOGIN_COUNT; after
                // that the application gets onDisconnectServer(1) and network detection starts.
                // Other non-200 relogin replies are reported through onJoinedChannel.
                if (connectState == 101) {
                    if (reloginCount.get() < MAX_RELOGIN_COUNT) {
                        Trace.info(TAG, "relogin timeout, try again!");
                        relogin();
                    } else {
                        runOnHandler(mainHandler, new EventTask(eventHandler) {
                            @Override
                            void dispatch(IRtcEventHandler handler) {
                                handler.onDisconnectServer(1);
                            }
                        });
                        startNetDetect();
                    }
                } else if (connectState != 200) {
                    postOnHandler(mainHandler, new EventTask(eventHandler) {
                        @Override
                        void dispatch(IRtcEventHandler handler) {
                            handler.onJoinedChannel(result.code, result.audioFileName, result.videoFileName, delay);
                        }
                    });
                }
            }
            // Multi-mode sessions receive no call-established message from a peer here, so a
            // successful login creates one locally through sendRtcParameters.
            if (connectState == 200 && multiMode) {
                sendRtcParameters();
            }
        }
    }

    /**
     * Does nothing before the first join. It rebuilds the net config only to extract the TURN and
     * proxy address lists for the detector.
     */
    private void startNetDetect() {
        if (config != null) {
            net_config netConfig = buildNetConfig();
            INetDetectEngine.startNetDetect(EngineGlobals.context, logDir, null, CollectionUtils.split(netConfig.turnip, ","),
                    CollectionUtils.split(netConfig.proxyip, ","), CollectionUtils.asList(new Integer[] { Integer.valueOf(0) }), 0, 1);
        }
    }

    /**
     * Code from the most recent authentication reply; it is reported in session statistics.
     */
    private int connectState;

    private void pushNetConfigs() {
        pushAudioVideoParams();
        pushMaxBitrate();
    }

    private void pushAudioVideoParams() {
        netEngine.setQosParams(videoQualityStrategy, videoSenderCodec, EngineGlobals.privateMode,
                toNetTypeCode(NetworkUtils.getNetworkType(EngineGlobals.context)), channelProfile, audioHighQuality, qosVideoInitBitrateMode,
                qosTurnOffVideo, qosMinKeepAudioMode, qosMusicQosRollback, arqMode);
    }

    /**
     * Converts bps to kbps and sends -1 when no cap is set; for example, 800000 becomes 800.
     */
    private void pushMaxBitrate() {
        int maxVideoBitrate = maxBitrate > 0 ? maxBitrate / 1000 : -1;
        netEngine.setMaxVideoBitrate(maxVideoBitrate, -1);
    }

    /**
     * Builds the parameters a peer would send, using the local library version on both sides and
     * toNetTypeCode(10), which is 2, as the peer network type, then goes through the normal
     * onCallEstablished path.
     */
    private void sendRtcParameters() {
        rtc_parameter params = new rtc_parameter();
        params.audio_parameter = AudioEffectConfig.codecParameter(multiMode);
        params.video_parameter = VideoConfig.videoParameter(multiMode);
        params.video_resolution = VideoConfig.decodeResolution(multiMode);
        params.my_protocal_version = Netlib.version();
        params.other_protocal_version = Netlib.version();
        params.other_screen_resolution = 0;
        params.other_net_type = toNetTypeCode(10);
        onCallEstablished(params);
    }

    @Override
    public synchronized void onCallEstablished(rtc_parameter params) {
        Trace.info(TAG, "onCallEstablished");
        Trace.info(TAG, params.toString());
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (!sessionConnected.compareAndSet(false, true)) {
            Trace.info(TAG, "reConnecting");
            return;
        }
        protocolVersion = Math.min(params.my_protocal_version, params.other_protocal_version);
        Trace.info(TAG, "my protocol version -> " + params.my_protocal_version);
        Trace.info(TAG, "remote protocol version -> " + params.other_protocal_version);
        RemoteUserInfo localUser = new RemoteUserInfo();
        localUser.uid = config.userId;
        localUser.protocolVersion = protocolVersion;
        // The local user is kept in remoteUsers so startVideoSend can read its protocol version;
        // the other loops skip it.
        remoteUsers.put(config.userId, localUser);
        if (statisticsMonitor != null) {
            statisticsMonitor.addLocalUser(config.userId);
        }
        // For example, peer parameter 123 and local parameter 21 weight '1' as 255+254 = 509 and
        // '2' as 254+255 = 509; the tie goes to the smaller digit, so index 1 is chosen.
        audioCodecIndex = findMostFrequentDigit(params.audio_parameter, AudioEffectConfig.codecParameter(multiMode));
        Trace.info(TAG, "audio codec index -> " + audioCodecIndex);
        videoCodecIndex = params.video_parameter;
        Trace.info(TAG, "video codec index -> " + videoCodecIndex);
        Trace.info(TAG, "video other decode resolution index -> " + params.video_resolution);
        videoDecodeResolution = params.video_resolution;
        // The encoder never exceeds the peer's decode resolution; every later resize also takes
        // the minimum with videoDecodeResolution.
        videoEncodeResolution = Math.min(videoEncodeResolution, videoDecodeResolution);
        Trace.info(TAG, "video encode resolution index -> " + videoEncodeResolution);
        jitterSize = netEngine.getJitterSize();
        Trace.info(TAG, "jitter size -> " + jitterSize);
        if (protocolVersion < 24) {
            Trace.info(TAG, "disable audio high quality");
            audioHighQuality = false;
        }
        if (protocolVersion >= 39 && !multiMode) {
            Trace.info(TAG, "video use high profile!");
        }
        postOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onCallEstablished();
            }
        });
        audioRouter.start(videoEnabled ? 0 : 2, isHighQualitySend(), this);
        audioRouter.setProximityEnabled(!videoEnabled && audioCallProximity);
        // In multi mode the peer net type is 0. Otherwise toBitrateFromNet maps it, for example 1
        // to 40 and 12 to 30, and unknown types to 0.
        QosManager.getInstance().setPeerNetType(multiMode ? 0 : toBitrateFromNet(params.other_net_type));
        if (isAudience()) {
            Trace.info(TAG, "role is audience");
        } else {
            if (!startVoiceSend()) {
                runOnHandler(mainHandler, new EventTask(eventHandler) {
                    @Override
                    void dispatch(IRtcEventHandler handler) {
                        handler.onDeviceEvent(3002, "start voice send error");
                    }
                });
            }
            startVideoSend();
        }
        
        // Users queued in pendingUsers before the session connected are now joined in their stored
        // order, then the queue is cleared.
        int size = pendingUsers.size();
        for (int i = 0; i < size; i++) {
            long uid = pendingUsers.keyAt(i);
            onUserJoin(uid, pendingUsers.get(uid));
        }
        pendingUsers.clear();
    }

    @Override
    public void onP2PStateChanged(int state) {
        Trace.info(TAG, "onP2PState->" + state);
        // Only state 4 counts as peer-to-peer; any other state clears the flag.
        p2pMode = state == 4;
    }

    @Override
    public synchronized void onUserJoin(final long uid, UserJoinInfo joinInfo) {
        Trace.info(TAG, "onUserJoin->" + uid + ", " + joinInfo.toString());
        if (!sessionConnected.get()) {
            pendingUsers.put(uid, joinInfo);
            Trace.info(TAG, "pending user");
            return;
        }
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }

        // A repeated join tears down the user's existing audio, video and room state but keeps the
        // stored RemoteUserInfo, so the protocol version and energy from the first join stay in
        // use. A new user is recorded, and marked low energy when its energy is 0.
        if (remoteUsers.containsKey(uid)) {
            videoEngine.stopRendering(uid);
            videoEngine.stopReceiver(uid);
            videoEngine.deleteChannel(uid);
            audioEngine.stopPlayout(uid);
            audioEngine.stopReceiving(uid);
            audioEngine.deleteChannel(uid);
            if(roomManager!=null) {
                roomManager.removeUser(uid);
            }
        } else {
            RemoteUserInfo user = new RemoteUserInfo();
            user.uid = uid;
            user.protocolVersion = joinInfo.version;
            user.clientType = joinInfo.clientType;
            user.energy = joinInfo.energy;
            user.joinTime = SystemClock.elapsedRealtime();
            remoteUsers.put(uid, user);
            if (user.energy == 0) {
                lowEnergyUsers.put(uid, user);
                Trace.info(TAG, "user " + uid + " is low energy!");
            }
        }
        if (statisticsMonitor != null) {
            statisticsMonitor.addUser(uid);
        }
        startVoicePlayout(uid);
        startVideoReceive(uid);
        adjustLiveFrameRate();
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onUserJoined(uid);
            }
        });
    }

    @Override
    public synchronized void onUserLeave(final long uid, final int type) {
        Trace.info(TAG, "onUserLeave->" + uid + " #" + type);
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        stopVoicePlayout(uid);
        stopVoiceReceiving(uid);
        deleteVoiceChannel(uid);
        stopVideoRendering(uid);
        stopVideoReceive2(uid);
        deleteVideoChannel(uid);
        remoteUsers.remove(uid);
        lowEnergyUsers.remove(uid);
        roomManager.removeUser(uid);
        adjustLiveFrameRate();
        Trace.info(TAG, "user remained->" + remoteUsers.size());
        final RtcStats stats;
        if (statisticsMonitor != null) {
            stats = statisticsMonitor.removeUser(uid);
        } else {
            stats = new RtcStats();
            stats.uid = uid;
            stats.duration = -1;
            stats.freezeSessionRate = -1;
        }
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onUserLeave(uid, stats, type);
            }
        });
    }

    @Override
    public void onVideoData(byte[] data, long uid, int streamType, int timestamp, int dataLen) {
        if (sessionConnected.get()) {
            videoEngine.onFrameReceived(uid, streamType, data, timestamp);
            if (statisticsMonitor != null) {
                statisticsMonitor.traffic().onVideoReceived(uid, timestamp);
            }
        }
    }

    @Override
    public void onVideoReset() {
        if (sessionConnected.get()) {
            videoEngine.requestKeyFrame();
        }
    }

    @Override
    public void onAudioData(byte[] data, long uid, int timestamp, int dataLen, int msgId, boolean mute) {
        if (sessionConnected.get()) {
            audioEngine.onDataReceived(uid, data, dataLen, timestamp, msgId, mute);
            if (statisticsMonitor != null) {
                statisticsMonitor.traffic().onAudioReceived(uid, dataLen);
            }
            scheduleModeSwitch();
        }
    }

    @Override
    public void onDisconnectServer(final int type) {
        Trace.info(TAG, "onDisconnectServer:" + type);
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (isMeeting() && type == 1) {//relogin.
            if (needsLogin() && reloginCount.getAndIncrement() < MAX_RELOGIN_COUNT) {
                Trace.info(TAG, "disconnect server, login again!");
                relogin();
            }
        }
        if (type == 3) {
            leaveChannel();
        }
        if (!reloginPending.get()) {
            runOnHandler(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onDisconnectServer(type);
                }
            });
        }
    }

    @Override
    public void onSelfLeave() {
        Trace.info(TAG, "onSelfLeave");
        if (statisticsMonitor != null) {
            statisticsMonitor.onSelfLeave();
        } else {
            runOnHandler(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onLeaveChannel(new SessionStats());
                }
            });
        }
    }

    @Override
    public void onPeerDisconnected() {
        Trace.info(TAG, "onPeerDisconnected");
    }

    @Override
    public void onNetQualityChange(final long uid, final int rate, NetTxStats netTxStats) {
        Trace.info(TAG, "onNetQualityChange->" + rate);
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        final NetStats stats = new NetStats();
        if (netTxStats != null) {
            if (uid == config.userId) {
                audioEngine.setLossRate(netTxStats.audioLostRate / 100.0f);
            }
            stats.rtt = netTxStats.rtt;
            stats.audioLostRate = netTxStats.audioLostRate;
            stats.videoLostRate = netTxStats.videoLostRate;
        }
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onNetworkQuality(uid, rate, stats);
            }
        });
    }

    @Override
    public void onRequestChangeVoiceBitrate(final int bitrate) {
        Trace.info(TAG, "onRequestChangeVoiceBitrate->" + bitrate + " kbps");
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
        } else {
            if (audioEngine != null) {
                audioEngine.setBitrate((long) (bitrate * 1000));
            }
        }
    }

    @Override
    public void onPeerNetTypeChange(int netType) {
        Trace.info(TAG, "onPeerNetTypeChange->" + netType);
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
        } else {
            QosManager.getInstance().setPeerNetType(netType);
        }
    }

    @Override
    public void onProtocolIncompatible(final int status) {
        Trace.info(TAG, "onProtocolIncompatible->" + status);
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
        } else {
            runOnHandler(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onProtocolIncompatible(status);
                }
            });
        }
    }

    @Override
    public void onRequestChangeSendFrequency(final int level) {
        Trace.info(TAG, "onRequestChangeSendFrequency->" + level);
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (audioEngine != null && !isLiveStreaming()) {
            int packetLength = audioEngine.setSendFrequency(level);
            Trace.info(TAG, "adjust packet length " + packetLength + "ms");
        }
    }

    @Override
    public void onVideoFlowControl(int n, int flowControl) {
        if (engineState.get() != 3) {
            Trace.info(TAG, "status not running");
            return;
        }
        if (videoEngine.isSending()) {
            videoEngine.onFlowControl(n, flowControl);
        }
    }

    @Override
    public void onRequestChangeVideoBitrate(final int bitrate, final int fps, final float resolution) {
        Trace.debug(TAG, "onRequestChangeVideoBitrate->" + bitrate + "kbps, fps:" + fps + ", res:" + resolution);
        if (bitrate >= 0) {
            maxVideoBitrate = bitrate;
            maxVideoFps = fps;
            maxVideoResolution = resolution;
        }
        if (engineState.get() == 3) {
            if (videoEngine.isSending()) {
                videoEngine.setTargetBitrate(bitrate * 1000, fps,resolution);
            }
        }
    }

    @Override
    public void onRoomMessage(final byte[] data, final long peerId) {
        if (data != null && roomManager != null && remoteUsers.containsKey(peerId)) {
            roomManager.onMessage(new String(data), peerId);
        }
    }

    @Override
    public void onLiveEvent(final int event) {
        Trace.info(TAG, "onLiveEvent:" + event);
        if (eventHandler != null) {
            eventHandler.onLiveEvent(event);
        }
    }

    @Override
    public void onPublicIpChange(String session, boolean nat) {
        Trace.info(TAG, "onPublicIpChange:" + session + "@" + nat);
        if (nat || !publicIp.equals(session)) {
            relogin();
        }
    }

    @Override
    public void onAudioFrameSync(long tx, long rx) {
        if (sessionConnected.get()) {
            audioEngine.syncFrame(tx, rx);
        }
    }

    @Override
    public long getAudioDelay(long decodeId) {
        long audioDelay = 0;
        if (sessionConnected.get()) {
            audioDelay = audioEngine.getDelay(decodeId);
        }
        return audioDelay;
    }

    @Override
    public void onAudioSendData(byte[] pkt, int result, int msgId) {
        if (netEngine != null) {
            netEngine.sendAudio(pkt, result, msgId);
            if (statisticsMonitor != null) {
                statisticsMonitor.traffic().onAudioSent(result);
            }
        }
    }

    @Override
    public void onVideoSendData(byte[] pkt, int result, int codecId) {
        if (netEngine != null) {
            netEngine.sendVideo(pkt, result, codecId);
            if (statisticsMonitor != null) {
                statisticsMonitor.traffic().onVideoSent(result);
            }
            if (lastIframeTime == 0) {
                lastIframeTime = SystemClock.elapsedRealtime();
            } else {//reset iframe.
                long newTime = SystemClock.elapsedRealtime();
                if (newTime - lastIframeTime > 1000) {
                    if (protocolVersion < 34 && !isMeeting()) {
                        lastIframeTime = newTime;
                        videoEngine.requestKeyFrame();
                        Trace.info(TAG, "#S force_Iframe for old version!");
                    }
                }
            }
        }
    }

    @Override
    public synchronized int muteRemoteAudioStream(long uid, boolean muted) {
        if (uid == -1L) {
            FeatureStatistics.record(FeatureStatistics.MUTE_ALL_REMOTE_AUDIO);
        }
        if (muted) {
            if (!remoteAudioStreamMuted(uid)) {
                stopVoicePlayout(uid);
            }
        } else {
            if (uid == -1L || remoteAudioStreamMuted(uid)) {
                startVoicePlayout(uid);
            }
        }
        return 0;
    }

    @Override
    public synchronized int muteLocalAudioStream(boolean muted) {
        if (isAudience()) {
            Trace.info(TAG, "audience unsupported muteLocalAudioStream");
            return -1;
        }
        FeatureStatistics.record(FeatureStatistics.MUTE_LOCAL_AUDIO);
        audioEngine.muteLocal(muted);
        muteLocalAudio = muted;
        return 0;
    }

    @Override
    public synchronized boolean localAudioStreamMuted() {
        return audioEngine.isLocalMuted();
    }

    @Override
    public synchronized boolean remoteAudioStreamMuted(long uid) {
        if (uid == -1L) {
            for (long userId : remoteUsers.keySet()) {
                if (userId != config.userId && audioEngine.isPlaying(userId)) {
                    return false;
                }
            }
            return true;
        } else {
            return !audioEngine.isPlaying(uid);
        }
    }

    @Override
    public synchronized boolean isSpeakerphoneOn() {
        int openType = audioRouter.getMode();
        return openType == 0;
    }

    @Override
    public synchronized int setSpeakerphoneOn(boolean enableSpeaker) {
        int mode = enableSpeaker ? 0 : 2;
        audioRouter.setMode(mode);
        FeatureStatistics.record(FeatureStatistics.SPEAKERPHONE);
        return 0;
    }

    @Override
    public synchronized int setMicrophoneMute(boolean muted) {
        FeatureStatistics.record(FeatureStatistics.MICROPHONE_MUTE);
        return audioEngine.setMicrophoneMute(muted);
    }

    @Override
    public synchronized boolean isMicrophoneMute() {
        return audioEngine.isMicrophoneMute();
    }

    @Override
    public int setExternalAudioSource(boolean enable) {
        if (sessionConnected.get()) {
            return -1;
        }
        if (audioEngine == null) {
            return -2;
        }
        return audioEngine.setExternalCapture(enable) ? 0 : -3;
    }

    @Override
    public int pushExternalAudioData(byte[] data, int len, int sampleRate, int channelCount, int nFrame, boolean isPlayOut) {
        FeatureStatistics.record(FeatureStatistics.EXTERNAL_AUDIO_DATA);
        Checker.checkNotNull(data, "audio data is null");
        Checker.checkArgument(len * 2 <= data.length, "audio data samples illegality");
        if (!sessionConnected.get()) {
            return -1;
        }
        if (audioEngine == null) {
            return -2;
        }
        return audioEngine.pushExternalData(data, len, sampleRate, channelCount, nFrame, isPlayOut);
    }

    @Override
    public void onSendCommand(String command, long id) {
        if (sessionConnected.get() && engineState.get() == 3 && netEngine != null) {
            netEngine.sendCommand(command, id);
        } else {
            Trace.info(TAG, "can not send command");
        }
    }

    @Override
    public void onMuteStatusChange(final long peerId, final boolean muted) {
        Trace.info(TAG, "onMuteStatusChange->" + peerId + "#" + muted);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onUserMuteAudio(peerId, muted);
            }
        });
    }

    @Override
    public void onCameraStatusChange(final long peerId, final boolean pauseVideo) {
        Trace.info(TAG, "onCameraStatusChange->" + peerId + "#" + pauseVideo);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                // The application receives the negation of pauseVideo as the second argument.
                handler.onUserMuteVideo(peerId, !pauseVideo);
            }
        });
    }

    @Override
    public void onRtcModeChange(final long peerId, final int rtcMode) {
        Trace.info(TAG, "onRtcModeChange->" + peerId + "#" + rtcMode);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                // Only rtc mode 2 is reported as video enabled.
                handler.onUserEnableVideo(peerId, rtcMode == 2);
            }
        });
    }

    @Override
    public void onFirstVideoFrameAvailable(final long uid) {
        Trace.info(TAG, "onFirstVideoFrameAvailable->" + uid);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onFirstVideoFrameAvailable(uid);
            }
        });
    }

    @Override
    public void onVideoDeviceEvent(final long uid, final int code, final String description) {
        Trace.info(TAG, "onVideoDeviceEvent->" + uid + "#" + code + "#" + description);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onDeviceEvent(toDeviceEventCode(code), description);
            }
        });
    }
    
    @Override
    public void onVideoRecoverRequest(final long uid) {
        HandlerUtils.run(mainHandler, () -> {
            if (engineState.get() == 3 && netEngine != null) {
                netEngine.requestVideoRecover(uid);
            }
        });
    }

    @Override
    public void onVideoRecovery(final long uid) {
        HandlerUtils.run(mainHandler, () -> {
            if (engineState.get() == 3 && netEngine != null) {
                netEngine.notifyVideoRecovered(uid);
            }
        });
    }

    @Override
    public void onVideoFpsReported(final long uid, final int fps) {
        if (fpsReported) {
            runOnHandler(mainHandler, new EventTask(eventHandler) {
                @Override
                void dispatch(IRtcEventHandler handler) {
                    handler.onVideoFpsReported(uid, fps);
                }
            });
        }
    }

    @Override
    public void onFirstFrameRendered(final long uid) {
        Trace.info(TAG, "onFirstFrameRendered->" + uid);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onFirstVideoFrameRendered(uid);
            }
        });
    }

    @Override
    public void onFrameResolutionChanged(final long uid, final int width, final int height, final int degrees) {
        Trace.info(TAG, "onFrameResolutionChanged->" + uid + "#" + width + "x" + height + ":" + degrees);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onVideoFrameResolutionChanged(uid, width, height, degrees);
            }
        });
    }

    @Override
    public void onSnapshot(final long uid, final boolean success, final String filename) {
        Trace.info(TAG, "onSnapshot->" + uid + "#" + success);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onTakeSnapshotResult(uid, success, filename);
            }
        });
    }

    @Override
    public void onVideoCapturerStarted(final boolean rotatable) {
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onVideoCapturerStarted(rotatable);
            }
        });
    }

    @Override
    public void onVideoCapturerStopped() {
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onVideoCapturerStopped();
            }
        });
    }

    @Override
    public void onVideoSenderCodecChanged(final int codec) {
        Trace.info(TAG, "onVideoSenderCodecChanged->" + codec);
        HandlerUtils.post(() -> {
            if (engineState.get() == 3 && netEngine != null) {
                videoSenderCodec = codec;
                pushAudioVideoParams();
            }
        });
    }

    @Override
    public boolean onVideoFrameFilter(VideoFrame videoFrame, boolean mirrorApplied) {
        FeatureStatistics.record(FeatureStatistics.VIDEO_FRAME_FILTER);
        return eventHandler == null || eventHandler.onVideoFrameFilter(videoFrame, mirrorApplied);
    }

    @Override
    public void onRequestKeyFrame(final long uid) {
        int rtt = this.rtt;
        if (avgRtt == -1) {
            avgRtt = rtt;
        } else {
            if (rtt < avgRtt) {
                avgRtt = rtt;
            } else {
                avgRtt = (int) (rtt * 0.1 + avgRtt * 0.9);
            }
        }

        if (lastKeyFrameTime == 0) {
            lastKeyFrameTime = SystemClock.elapsedRealtime();
        }

        if (SystemClock.elapsedRealtime() - lastKeyFrameTime > Math.max(avgRtt, 200)) {
            Trace.info(TAG,"#Drop #Process onRequestKeyFrame->" + uid + ", mAvgRTT : " + avgRtt + ", mRtt : " + rtt);
            videoEngine.requestKeyFrame();
            lastKeyFrameTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onChange(boolean keepAlert, boolean waterMark, boolean smallVideoTimeOut) {
        if (engineState.get() != 3) {
            return;
        }
        if (keepAlert || waterMark) {
            CodecRate codecRate = QosManager.getInstance().getCodecRate();
            netEngine.setAudioBitrateRange(codecRate.maxBitrate / 1000, codecRate.minBitrate / 1000,
                    QosManager.getInstance().getRttMaxThreshold(), QosManager.getInstance().getRttMinThreshold());
            Trace.info(TAG, "onChange : audio bitrate -> " + codecRate.toString());
        }
        if (smallVideoTimeOut) {
            Dimension videoSize = QosManager.getInstance().getVideoSize();
            int rtt = QosManager.getInstance().getRtt();
            int netType = toNetTypeCode(NetworkUtils.getNetworkType(EngineGlobals.context));
            int videoBitrate = netEngine.calculateVideoBitrate(videoSize.width(), videoSize.height(), rtt, netType);
            QosManager.getInstance().setVideoBitrate(videoBitrate * 1000);
            netEngine.setVideoResolution(VideoConfig.qualityOfSize(videoSize.width(), videoSize.height()));
            Trace.info(TAG, "onChange : video bitrate -> " + videoBitrate);
        }
    }

    @Override
    public void onConnectionTypeChanged(final int newConnType) {
        Trace.info(TAG, "onConnectionTypeChanged (" + newConnType + ")");
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onConnectionTypeChanged(newConnType);
            }
        });
        if (config != null && newConnType != 70) {
            if (engineState.get() == 3) {
                netEngine.setNetType(toNetTypeCode(newConnType));
            }
            relogin();
        }
    }

    @Override
    public void onAudioDeviceEvent(final int code, final String descption) {
        Trace.info(TAG, "onAudioDeviceEvent->" + code + "#" + descption);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onDeviceEvent(toVoiceEventCode(code), descption);
            }
        });
    }

    @Override
    public boolean onAudioFrameFilter(AudioFrame audioFrame) {
        FeatureStatistics.record(FeatureStatistics.AUDIO_FRAME_FILTER);
        boolean ret = false;
        if (eventHandler == null) {
            ret = true;
        } else {
            ret = eventHandler.onAudioFrameFilter(audioFrame);
        }
        return ret;
    }

    @Override
    public void onReportSpeaker(int speakerNumber, long[] uids, int[] volumes, int totalVolume) {
        if (speakerUids == null || speakerVolumes == null || speakerUids.length < speakerNumber) {
            speakerUids = new long[speakerNumber];
            speakerVolumes = new int[speakerNumber];
        }
        for (int i = 0; i < speakerNumber; i++) {
            long uid = uids[i];
            int volume = volumes[i];
            if (uid == 0) {
                uid = config.userId;
            }
            speakerUids[i] = uid;
            speakerVolumes[i] = volume;
        }
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onReportSpeaker(speakerNumber, speakerUids, speakerVolumes, totalVolume);
            }
        });
    }

    @Override
    public void onAudioMixingEvent(final int errCode) {
        Trace.info(TAG, "onAudioMixingEvent->" + errCode);
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioMixingEvent(toMixingEventCode(errCode));
            }
        });
    }

    @Override
    public void onAudioMixingProgress(AudioMixing mixing) {
        final long position = mixing == null ? -1 : mixing.getCurrentMs();
        final long duration = mixing == null ? -1 : mixing.getDurationMs();
        runOnHandler(mainHandler, new EventTask(eventHandler) {
            @Override
            void dispatch(IRtcEventHandler handler) {
                handler.onAudioMixingProgressUpdated(position, duration);
            }
        });
    }

    /* 遍历所有远端用户，找到一个远端用户ID，如果找不到，则返回0 */
    private long findRemoteUid() {
        for (long uid : remoteUsers.keySet()) {
            if (uid != config.userId) {
                return uid;
            }
        }
        return 0;
    }

    /**
     * 按所在位置加权统计两个数中各位数字的出现次数，返回权重最高的数字，权重相同时取较小值
     */
    private static int findMostFrequentDigit(int a, int b) {
        int maxValue = -1;
        int maxFreq = 0;

        String a_str = String.valueOf(a);
        String b_str = String.valueOf(b);

        Map<Character, Integer> freq = new HashMap<>();
        for (int i = 0; i < a_str.length(); i++) {
            freq.put(a_str.charAt(i), 255 - i);
        }

        for (int i = 0; i < b_str.length(); i++) {
            Character key = b_str.charAt(i);
            Integer value = freq.get(key);
            freq.put(key, value == null ? 255 - i : value + 255 - i);
        }

        for (Character key : freq.keySet()) {
            int value = freq.get(key);
            int candidate;
            if (value > maxFreq) {
                candidate = Integer.parseInt(Character.toString(key));
                maxFreq = value;
            } else {
                candidate = maxValue;
            }

            if (value == maxFreq) {
                maxValue = Integer.parseInt(Character.toString(key));
                if (candidate > maxValue) {
                    continue;
                }
            }
            maxValue = candidate;
        }

        return maxValue;
    }

    /**
     * Voice device codes 1 to 5 become 3001 to 3005; any other code becomes 0.
     */
    private static int toVoiceEventCode(final int what) {
        int ret = 0;
        switch (what) {
            case 1:
                ret = 3001;
                break;
            case 2:
                ret = 3002;
                break;
            case 3:
                ret = 3003;
                break;
            case 4:
                ret = 3004;
                break;
            case 5:
                ret = 3005;
                break;
        }
        return ret;
    }

    /**
     * Codes 1, 2 and 4 become 3101, 3102 and 3104; any other code becomes 0.
     */
    private static int toMixingEventCode(final int what) {
        int ret = 0;
        switch (what) {
            case 1:
                ret = 3101;
                break;
            case 2:
                ret = 3102;
                break;
            case 4:
                ret = 3104;
                break;
        }
        return ret;
    }

    /**
     * Codes 1 to 5 become 1001 to 1005, 10 becomes 1110 and 11 becomes 1111; any other code
     * becomes 0.
     */
    private static int toDeviceEventCode(int what) {
        int ret = 0;
        switch (what) {
            case 1:
                ret = 1001;
                break;
            case 2:
                ret = 1002;
                break;
            case 3:
                ret = 1003;
                break;
            case 4:
                ret = 1004;
                break;
            case 5:
                ret = 1005;
                break;
            case 10:
                ret = 1110;
                break;
            case 11:
                ret = 1111;
                break;
        }
        return ret;
    }

    private static int toVideoProtocolVersion(int netVersion) {
        // Version 12 maps to 1, 13 and above to 2, and anything below 12 to 0.
        return netVersion == 12 ? 1 : netVersion >= 13 ? 2 : 0;
    }

    /**
     * Types 1, 2, 11 and 12 map to 40, 20, 50 and 30; any other type gives 0.
     */
    private static int toBitrateFromNet(int netType) {
        int ret = 0;
        switch (netType) {
            case 1:
                ret = 40;
                break;
            case 2:
                ret = 20;
                break;
            case 11:
                ret = 50;
                break;
            case 12:
                ret = 30;
                break;
        }
        return ret;
    }

    /**
     * Connection types 10 and 20 keep the default 2, 30 gives 12, 40 gives 1, 50 gives 11, and any
     * other type gives 0.
     */
    private static int toNetTypeCode(int connType) {
        int ret = 2;
        switch (connType) {
            case 10:
            case 20:
                break;
            case 30:
                ret = 12;
                break;
            case 40:
                ret = 1;
                break;
            case 50:
                ret = 11;
                break;
            default:
                ret = 0;
                break;
        }
        return ret;
    }

    @Override
    public void onAudioDeviceChanged(final int devicesCount, final Set<Integer> devicesConnected) {
        handleAudioDeviceChanged(devicesCount, devicesConnected);
    }

    /**
     * Both helpers do nothing when the handler is null. runOnHandler uses HandlerUtils.run, while
     * postOnHandler always posts, which the join and call-established events use.
     */
    private void runOnHandler(Handler handler, EventTask task) {
        if (handler != null) {
            HandlerUtils.run(handler, task);
        }
    }

    private void postOnHandler(Handler handler, EventTask task) {
        if (handler != null) {
            HandlerUtils.post(handler, task);
        }
    }

    /**
     * The application handler is captured when the task is created, not when it runs. A task
     * queued before dispose nulls eventHandler still reaches the old handler, and a task created
     * with a null handler does nothing.
     */
    private static abstract class EventTask implements Runnable {

        private IRtcEventHandler handler;

        public EventTask(IRtcEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            if (handler != null) {
                dispatch(handler);
            }
        }

        abstract void dispatch(IRtcEventHandler handler);
    }

    /**
     * Exchanges levels 5 and 6 and leaves every other level unchanged. It is used only for the
     * quality statistic.
     */
    private static int swapQualityLevel(int level) {
        switch (level) {
            case 5:
                level = 6;
                break;
            case 6:
                level = 5;
                break;
        }
        return level;
    }

    /**
     * The pair's first element, turned into a string, selects the statistic; unknown keys only
     * produce a warning.
     */
    private static void handleFeatureRequest(Pair feature) {
        String key = String.valueOf(feature.first);
        Trace.info(TAG, "external requesting feature, key:" + key + ", ext:" + feature.second);
        switch (key) {
            case "feature_statistics_call_control":
                FeatureStatistics.record(FeatureStatistics.CALL_CONTROL);
                break;
            case "feature_statistics_keep_calling":
                FeatureStatistics.record(FeatureStatistics.KEEP_CALLING);
                break;
            default:
                Trace.warn(TAG, "Unknown requesting feature!");
                break;
        }
    }

}
