/*
 * Reads a whole input stream as text, parses it as a JSON object, and returns a map with optional
 * "default" and "extra" entries. Each entry is a flat map built either from the section itself or
 * only from the sub-objects named in keys. Every value passes verifyValue, and rejected values are
 * dropped. Empty input or malformed JSON yields an empty map.
 */
package com.netease.nrtc.parser;

import android.text.TextUtils;

import com.netease.nrtc.base.Trace;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigParser extends ConfigParser {
    /**
     * Names of sub-objects to read inside each section; an empty list means each section is read
     * as a whole.
     */
    private final List<String> keys = new ArrayList(0);

    public JsonConfigParser(ConfigParser.ParserOptions options) {
        super(options);
    }

    /**
     * Replaces the list, keeping order and skipping null, empty and repeated names;
     * ["a","","a","b"] becomes ["a","b"].
     */
    public void setKeys(List<String> keys) {
        this.keys.clear();
        if (keys != null && keys.size() > 0) {
            Iterator iterator = keys.iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                if (!TextUtils.isEmpty(key) && !this.keys.contains(key)) {
                    this.keys.add(key);
                }
            }
        }

    }

    @Override
    @SneakyThrows
    public Map<String, Object> parseFile(String file) {
        return this.parse(new FileInputStream(file));
    }

    @Override
    @SneakyThrows
    public Map<String, Object> parse(InputStream config) {
        StringBuilder configJson = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(config));

        String data;
        // readLine strips line breaks and the lines are joined with no separator, so the JSON text
        // must not depend on newlines.
        while((data = reader.readLine()) != null) {
            configJson.append(data);
        }

        reader.close();

        if (configJson.length() > 0) {
            JSONObject rootObject;
            try {
                rootObject = new JSONObject(configJson.toString());
            } catch (JSONException e) {
                Trace.error("JsonParser", "parse error: " + e.getMessage());
                return Collections.emptyMap();
            }

            Map<String, Object> configMap = new HashMap();
            // Computed once and used for both sections, so setKeys affects "default" and "extra"
            // alike.
            boolean parseAll = this.keys.size() == 0;
            Iterator key;
            // isNull is true both for an absent key and for an explicit JSON null, so neither adds
            // an entry.
            if (!rootObject.isNull("default")) {
                JSONObject obj = rootObject.optJSONObject("default");
                if (obj != null) {
                    Map<String, Object> out = new HashMap();
                    if (parseAll) {
                        out.putAll(this.parseSection(obj));
                    } else {
                        key = this.keys.iterator();

                        while(key.hasNext()) {
                            data = (String)key.next();
                            // Every named sub-object is flattened into the same map, so a repeated
                            // leaf name keeps the later key's value. Keys ["audio","video"] over
                            // {"audio":{"x":1},"video":{"x":2}} give {"x":2}. A name that is
                            // absent or not an object adds nothing.
                            out.putAll(this.parseSection(obj.optJSONObject(data)));
                        }
                    }

                    configMap.put("default", out);
                }
            }

            if (!rootObject.isNull("extra")) {
                JSONObject obj = rootObject.optJSONObject("extra");
                if (obj != null) {
                    Map<String, Object> out = new HashMap();
                    if (parseAll) {
                        out.putAll(this.parseSection(obj));
                    } else {
                        key = this.keys.iterator();

                        while(key.hasNext()) {
                            data = (String)key.next();
                            out.putAll(this.parseSection(obj.optJSONObject(data)));
                        }
                    }

                    configMap.put("extra", out);
                }
            }

            return configMap;
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * A null section yields an empty map. A value for which verifyValue returns null is logged and
     * left out instead of being stored as null.
     */
    private Map<String, Object> parseSection(JSONObject section) {
        if (section == null) {
            return Collections.emptyMap();
        } else {
            Iterator key = section.keys();
            Map<String, Object> data = new HashMap();

            while(key.hasNext()) {
                String k = (String)key.next();
                Object value = verifyValue(k, section.opt(k));
                if (value != null) {
                    data.put(k, value);
                } else {
                    Trace.warn("JsonParser", "verify fails, discard by key -> " + k);
                }
            }

            return data;
        }
    }
}
