package com.jc.jinchanlib.control;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a channel's settings: one JSON object with the sections init, banner, inter, video and
 * open (the splash). Each getter gives the key's value from its section, or null where the
 * section or the key is missing or the JSON can't be read.
 */
public class AdConfig {

    public String getChannelInitParams(String paramsJson, String key) {
        return getParams(paramsJson, "init", key);
    }

    public String getChannelBannerParams(String paramsJson, String key) {
        return getParams(paramsJson, "banner", key);
    }

    public String getChannelInterParams(String paramsJson, String key) {
        return getParams(paramsJson, "inter", key);
    }

    public String getChannelVideoParams(String paramsJson, String key) {
        return getParams(paramsJson, "video", key);
    }

    public String getChannelOpenParams(String paramsJson, String key) {
        return getParams(paramsJson, "open", key);
    }

    private String getParams(String paramsJson, String section, String key) {
        try {
            JSONObject sectionJson = new JSONObject(paramsJson).optJSONObject(section);
            return sectionJson == null || !sectionJson.has(key) ? null : sectionJson.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
