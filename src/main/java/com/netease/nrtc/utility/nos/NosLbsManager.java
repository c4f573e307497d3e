/*
 * Keeps the singleton's list of NOS upload server addresses, built from addresses cached in shared
 * preferences plus an optional default link from server config, and refreshes that cache from an
 * LBS endpoint. The synchronized entry points initFetch, resetAndFetch and getUploadAddresses all
 * call fetchFromLbs. That method decides whether a fetch is due and either runs it on the caller's
 * thread or posts it to TaskHandler. A fetch tries the saved LBS URL first, then the default one.
 * A 200 reply is saved to the cache and the address list is rebuilt. The needFetch flag,
 * lastFetchTime and the fetching guard are shared between callers and the posted task.
 */
package com.netease.nrtc.utility.nos;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nrtc.utility.nos.NosEnvironment;
import com.netease.nrtc.utility.nos.config.NosHttpConfig;
import com.netease.nrtc.utility.nos.constant.NosConstants;
import com.netease.nrtc.utility.nos.model.HttpResult;
import com.netease.nrtc.utility.nos.util.ContextHolder;
import com.netease.nrtc.utility.nos.util.HttpUtil;
import com.netease.nrtc.utility.nos.util.NosLogger;
import com.netease.nrtc.utility.nos.util.NosServerConfig;
import com.netease.nrtc.utility.nos.util.TaskHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * NOS 负载均衡信息管理类<br/>
 * 负责从NOS LBS服务中获取上传地址，并保存到SP缓存<br/>
 * 负责保存/获取上次LBS刷新结果
 */
public class NosLbsManager {

    // 刷新间隔，上次刷新时间多久之后才可以再次刷新
    private static final long fetchInterval = NosEnvironment.isDebug() ? 1000L : 60 * 60 * 1000L;

    // 重置间隔，两次重置刷新之间需要间隔的时间
    private static final long resetInterval = NosEnvironment.isDebug() ? 5000L : 5 * 60 * 1000L;

    /**
     * Created eagerly, so the constructor reads the cache through ContextHolder when the class is
     * first used.
     */
    private static NosLbsManager instance = new NosLbsManager();

    private LinkAddresses addresses;

    /**
     * Starts true, so the first fetchFromLbs call always fetches. Only a 200 reply in fetchFromUrl
     * clears it, so after a failed fetch the next call retries however recently the last fetch
     * happened.
     */
    private boolean needFetch = true;

    /**
     * Updated only after a successful fetch.
     */
    private long lastFetchTime; // 上次拉lbs的时间
    /**
     * Starts at zero, so the first resetAndFetch is never throttled.
     */
    private long lastResetTime;
    /**
     * True from posting a background fetch until that task finishes, so no second task is posted
     * meanwhile. Forced fetches do not touch it.
     */
    private AtomicBoolean fetching = new AtomicBoolean(false);

    private NosLbsManager() {
        loadAddresses(true);
    }

    public static NosLbsManager getInstance() {
        return instance;
    }

    /**
     * 从本地缓存，加载链接
     */
    private void loadAddresses(boolean readFromSp) {
        String[] linkAddresses, defLinkAddresses;
        // Runs in the constructor and again after each successful fetch, which saves the LBS
        // result before reloading.
        linkAddresses = NosCache.getLinkAddresses(ContextHolder.getContext(),
                NosConstants.LINK_ADDRESS_KEY);
        String defLinkUrl = NosServerConfig.getDefaultLinkUrl();
        // A null default array is passed when no default link URL is configured.
        if (!TextUtils.isEmpty(defLinkUrl)) {
            defLinkAddresses = new String[]{defLinkUrl};
        } else {
            defLinkAddresses = null;
        }
        addresses = new LinkAddresses(linkAddresses, defLinkAddresses);
        StringBuilder builder = new StringBuilder();
        builder.append(readFromSp ? "load cached nos upload server addresses from SP" : "update nos upload server addresses from lbs");
        builder.append(", ip count=").append(addresses.getLinkCount())
                .append(", default ip count=").append(addresses.getDefLinkCount());
        NosLogger.info("NOS_LBS", builder.toString());
    }

    /**
     * 初始化时刷新
     */
    public synchronized void initFetch() {
        long now = System.currentTimeMillis();
        Context context = ContextHolder.getContext();
        long prevTime = NosCache.getLastFetchTime(context);
        // Uses the persisted fetch time rather than lastFetchTime, so an app restart within the
        // interval skips the fetch. The time is saved as soon as the background task is posted,
        // whatever its outcome.
        if (now - prevTime > fetchInterval) {
            NosLogger.info("NOS_LBS", "fetch NOS LBS on SDK init...");
            fetchFromLbs(false);
            NosCache.saveFetchTime(context);
        }
    }

    /**
     * 获取上传地址<br/>
     * 如果存在，则返回可用的上传地址列表<br/>
     * 如果不存在，则刷新NOS LBS<br/>
     *
     * @return 当前可用的上传地址列表
     */
    synchronized String[] getUploadAddresses() {
        String[] adds = addresses.getAvailableLinkAddresses();
        // With no available address the fetch below runs synchronously, so the second read can see
        // newly loaded addresses.
        boolean waitForFetch = (adds == null || adds.length == 0);
        // A fetch is attempted only when no cached links exist at all. With two links and none
        // available, nothing is fetched and the list is simply read again.
        if (addresses.getLinkCount() == 0) {
            fetchFromLbs(waitForFetch);
        }

        return waitForFetch ? addresses.getAvailableLinkAddresses() : adds;
    }

    /**
     * 重置/刷新
     */
    public synchronized void resetAndFetch() {
        // A call within resetInterval of the last accepted reset (five minutes, or five seconds in
        // debug) does nothing.
        long dt = System.currentTimeMillis() - lastResetTime;
        if (dt < resetInterval) {
            return;
        }

        // Setting the flag makes fetchFromLbs fetch even if fetchInterval has not elapsed.
        needFetch = true;
        NosLogger.info("NOS_LBS", "nos lbs reset all, should fetch nos lbs...");
        fetchFromLbs(false);
        lastResetTime = System.currentTimeMillis();
    }

    /**
     * 从LBS刷新负载均衡信息
     *
     * @param force 是否立即刷新
     */
    private void fetchFromLbs(final boolean force) {
        // 到达刷新时间
        boolean timeToLive = System.currentTimeMillis() - lastFetchTime >= fetchInterval;
        // 最近一次请求失败时，重新请求lbs负载均衡
        boolean fetch = needFetch;
        // 是否需要刷新lbs
        boolean needFetch = force || fetch || timeToLive;

        // This local shadows the field. For example, with force false, the field false and the
        // last fetch 30 minutes ago in release, nothing is fetched.
        if (needFetch) {
            // 创建刷新任务
            Runnable fetcher = new Runnable() {
                @Override
                public void run() {
                    NosLogger.info("NOS_LBS", "fetch nos upload server addresses from lbs " + (force ? "now" : "on background"));
                    fetchLbs();
                    // The field is cleared only by a 200 reply, so a failed fetch leaves
                    // lastFetchTime unchanged.
                    if (!NosLbsManager.this.needFetch) {
                        lastFetchTime = System.currentTimeMillis();
                    }
                    if (!force) {
                        fetching.set(false);
                    }
                }
            };
            // A forced fetch runs on the caller's thread while it holds the monitor, so
            // getUploadAddresses waits for the HTTP requests.
            if (force) {
                // 如果需要立即刷新，则此处立即同步执行刷新任务
                fetcher.run();
            } else {
                // 如果未要求立即刷新，则放到后台异步执行任务
                if (!fetching.get()) {
                    TaskHandler.getInstance().post(fetcher);
                    fetching.set(true);
                }
            }
        }
    }

    /**
     * LBS刷新
     *
     * @return 是否刷新成功
     */
    private boolean fetchLbs() {

        Context context = ContextHolder.getContext();

        NosCache.onFetchStart(context);

        boolean result = false;

        try {
            // 读取保存的lbs地址，如果有，则先用此地址访问
            String lbsUrl = NosCache.getLbsUrl(context);
            // An exception in this attempt goes straight to the catch below, so the default URL is
            // not tried.
            if (!TextUtils.isEmpty(lbsUrl)) {
                result = fetchFromUrl(lbsUrl);
            }

            // 用默认地址访问
            if (TextUtils.isEmpty(lbsUrl) || !result) {
                // Reached when there is no saved URL or the saved one did not return 200.
                lbsUrl = NosServerConfig.getDefaultLbsUrl();
                result = fetchFromUrl(lbsUrl);
            }
        } catch (Exception e) {
            NosLogger.error("NOS_LBS", "fetch nos lbs error, e=" + e.getMessage());
            e.printStackTrace();
        }

        return result;
    }

    private boolean fetchFromUrl(String url) {
        url = buildUrl(url);

        NosLogger.info("NOS_LBS", "fetch nos lbs, url=" + url);

        HttpResult response = requestUrl(url);

        boolean result;
        int httpCode = response.getCode();
        // Only HTTP 200 counts as success. Every other code leaves needFetch set.
        if (httpCode == 200) {
            JSONObject body = response.getBody();
            NosLogger.info("NOS_LBS", "fetch nos lbs result: " + body.toString());

            // 将结果保存到SP，并重新加载
            NosCache.saveLbsResult(ContextHolder.getContext(), body);
            loadAddresses(false);
            result = true;

            // Clearing this is what lets the fetch task record lastFetchTime.
            needFetch = false;
        } else {
            NosLogger.error("NOS_LBS", "fetch nos lbs failed, code=" + httpCode);
            result = false;
        }

        return result;
    }

    private HttpResult requestUrl(String url) {
        HttpURLConnection conn = null;
        InputStream in = null;
        // Kept as the result code if the request fails before a response code is read.
        int code = 799;
        HttpResult response;
        try {
            // 初始化
            conn = HttpUtil.createConnection(url, "GET");

            // 添加user-agent请求头等参数
            HttpUtil.setupConnection(conn, "NIM-Android-NOS-LBS-V4.3.0",
                    NosHttpConfig.getInstance().getConnectionTimeout(),
                    NosHttpConfig.getInstance().getReadTimeout(), null);

            code = conn.getResponseCode();
            // 读取返回结果
            in = conn.getInputStream();
            if (in != null) {
                String ret = HttpUtil.readString(in);
                JSONObject result = new JSONObject(ret);

                response = new HttpResult(code, result, null);
            } else {
                NosLogger.error("NOS_LBS", "fetch nos lbs error, as http no response");
                JSONObject result = new JSONObject();
                // An absent stream is reported as code 899 with an empty body.
                response = new HttpResult(899, result, null);
            }
        } catch (Exception e) {
            NosLogger.logException("NOS_LBS", "fetch nos lbs error, error code=" + code, e);
            // HttpURLConnection throws from getInputStream for error statuses, so those arrive
            // here with their real code. A failure after a 200, such as unparsable JSON, becomes
            // 799 so fetchFromUrl does not treat it as success.
            response = new HttpResult(code == 200 ? 799 : code, new JSONObject(), e);
        } finally {
            // The stream is closed and the connection dropped on every path, including failures.
            HttpUtil.closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response;
    }

    private String buildUrl(String url) {
        // The version parameter is always appended, so a base ending in /lbs becomes
        // /lbs?version=1.0.
        return url + "?version=1.0";
    }
}
