package com.norvenor.bnha.wallpaper.config.update;

import org.json.JSONObject;

/**
 * The config's update notice: the newest version code and the text the update dialog shows.
 */
public class UpdateModel {
    private final boolean enable;
    private final int versionCode;
    private final String message;

    public UpdateModel(JSONObject json) {
        enable = json.optBoolean("enable");
        versionCode = json.optInt("version_code");
        message = json.optString("message");
    }

    public boolean isEnable() {
        return enable;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getMessage() {
        return message;
    }
}
