/*
 * Loads a named compatibility config from a cache file, applies it, and may refresh that cache
 * from a server on a background thread. The cache file holds the engine version code, an ETag and
 * a serialized map with "default" and "extra" sections. A refresh happens when the cache is older
 * than the max age, was written by another version code, or had its "extra" section applied. The
 * refresh sends a conditional request with the stored ETag. A 304 only touches the file time. A
 * 200 response is parsed and rewritten to the cache, and is not applied in this run; the next
 * prepare reads it.
 */
package com.netease.nrtc.compat;

import com.netease.nrtc.base.CloseHelper;
import com.netease.nrtc.base.StringTool;
import com.netease.nrtc.base.Trace;
import com.netease.nrtc.parser.ConfigParser;
import com.netease.nrtc.engine.rawapi.IRtcEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class CompatConfigLoader extends BaseConfigLoader {
    private final String url;
    private final long maxAgeMillis;
    private final String cacheDir;
    private final ConfigParser parser;
    private final String configName;

    /**
     * All fields are set before prepare() runs, because prepare reads every one of them.
     */
    CompatConfigLoader(String url, String path, long maxAge, CompatConfig config) {
        super(config);
        this.url = url;
        cacheDir = path;
        maxAgeMillis = maxAge;
        parser = config.parser;
        configName = config.name;
        prepare();
    }

    @Override
    public void prepare() {
        if (parser == null) {
            Trace.error("Compat", "prepare " + configName + " config error: no parser!");
            return;
        }
        if (StringTool.isBlank(url)) {
            Trace.error("Compat", "prepare " + configName + " config error: url is blank!");
            return;
        }
        if (StringTool.isBlank(cacheDir)) {
            Trace.error("Compat", "prepare " + configName + " config error: cache path is blank!");
            return;
        }
        // Zero stays when the cache is missing or unreadable, so the interval below becomes the
        // current epoch time and forces a refresh.
        long localTime = 0;
        String localETag = null;
        int localCfgVer = 0;
        boolean galleryMode = false;
        File config = new File(cacheDir, configName + "_config");
        if (config.exists() && config.isFile() && config.canRead()) {
            ObjectInputStream stream = null;
            try {
                long start = System.currentTimeMillis();
                stream = new ObjectInputStream(new FileInputStream(config));
                localCfgVer = stream.readInt();
                localETag = stream.readUTF();
                Map<String, Object> obj = (Map<String, Object>) stream.readObject();
                if (obj != null) {
                    Map<String, Object> config_default = (Map<String, Object>) obj.get("default");
                    if (config_default != null) {
                        applyConfig(config_default, false);
                    }
                    Map<String, Object> config_extra = (Map<String, Object>) obj.get("extra");
                    // The extra section is applied only when it is non-empty, the cache was
                    // written by the current version code, and this loader is named "official";
                    // any other loader ignores it.
                    if (config_extra != null && !config_extra.isEmpty() && localCfgVer == IRtcEngine.versionCode() && configName.equals("official")) {
                        galleryMode = true;
                        applyConfig(config_extra, true);
                    }
                }
                localTime = config.lastModified();
                Trace.info("Compat", "prepare " + configName + " config from cache used " + (System.currentTimeMillis() - start) + " ms");
            } catch (Exception e) {
                Trace.error("Compat", "prepare " + configName + " config from cache error:" + e.getMessage());
                // The unreadable cache is removed and localTime stays 0, so a refresh follows even
                // if the version was read before the failure.
                config.delete();
            } finally {
                CloseHelper.closeQuietly(stream);
            }
        }
        // Example: maxAge 86400000 and a cache last modified two hours ago gives an interval of
        // 7200000, so with a matching version and no extra section prepare returns without a
        // request.
        long interval = System.currentTimeMillis() - localTime;
        Trace.info("Compat", configName + " compat need refresh? (interval=" + interval + ", lastVer=" + localCfgVer + ", currentVer=" + IRtcEngine.versionCode() + ", gray=" + galleryMode);
        if (interval <= maxAgeMillis && localCfgVer == IRtcEngine.versionCode() && !galleryMode) {
            return;
        }
        // A final copy is needed because the lambda cannot capture the reassigned localETag.
        final String eTag = localETag;
        new Thread(() -> {
            // update
            Map<String, Object> config1 = null;
            String newETag = null;
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setConnectTimeout(5000);
                // With no stored ETag the request is unconditional, so the server must answer 200
                // for anything to be cached.
                if (StringTool.isNotBlank(eTag)) {
                    urlConnection.setRequestProperty("If-None-Match", eTag);
                    Trace.info("Compat", "request new " + configName + " compat from server(" + eTag + ")");
                }
                int responseCode = urlConnection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        // Resetting the file time restarts the max-age window without rewriting
                        // the content. The stored version code stays as it was, so a version
                        // mismatch still triggers a request next time.
                        config.setLastModified(System.currentTimeMillis());
                        Trace.info("Compat", "prepare " + configName + " config from server: unmodified");
                    } else {
                        Trace.info("Compat", "prepare " + configName + " config from server: http error code " + responseCode);
                    }
                    return;
                }
                InputStream response = urlConnection.getInputStream();

                config1 = parser.parse(response);
                newETag = urlConnection.getHeaderField("ETag");
                urlConnection.disconnect();
                ObjectOutputStream stream1 = null;
                // The parser returns an empty map for an empty body or malformed JSON; returning
                // here keeps the old cache file intact.
                if (config1.isEmpty()) {
                    Trace.info("Compat", "prepare " + configName + " config from server: flush error");
                    return;
                }
                try {
                    // A failed delete is only logged, and the write below still tries to overwrite
                    // the file.
                    if (config.exists() && !config.delete()) {
                        Trace.error("Compat", "prepare " + configName + " config from server: delete old config error");
                    }
                    stream1 = new ObjectOutputStream(new FileOutputStream(config));
                    stream1.writeInt(IRtcEngine.versionCode());
                    // writeUTF throws on null, so a missing ETag header is stored as an empty
                    // string. That string is blank and suppresses If-None-Match on the next
                    // refresh.
                    final String finalNewETag = newETag == null ? "" : newETag;
                    stream1.writeUTF(finalNewETag);
                    stream1.writeObject(config1);
                    stream1.flush();
                    Trace.info("Compat", "prepare " + configName + " config from server: updated(" + newETag + ")");
                } catch (Exception e) {
                    Trace.error("Compat", "prepare " + configName + " config from server: " + e.getMessage());
                } finally {
                    CloseHelper.closeQuietly(stream1);
                }
            } catch (Exception e) {
                Trace.error("Compat", "prepare " + configName + " config from server: " + e.getMessage());
            }
        }).start();
    }
}
