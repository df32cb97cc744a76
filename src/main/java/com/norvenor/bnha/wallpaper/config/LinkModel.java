package com.norvenor.bnha.wallpaper.config;

import org.json.JSONObject;

/**
 * A config section that can be switched off and opens one URL.
 */
public class LinkModel {
    private final boolean enable;
    private final String url;

    public LinkModel(JSONObject json) {
        enable = json.optBoolean("enable");
        url = json.optString("url");
    }

    public boolean isEnable() {
        return enable;
    }

    public String getUrl() {
        return url;
    }
}
