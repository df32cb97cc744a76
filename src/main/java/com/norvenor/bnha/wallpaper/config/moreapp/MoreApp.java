/*
 * One element of the "more_app" array: a display name and a store package id. optString turns a
 * missing key into an empty string.
 */
package com.norvenor.bnha.wallpaper.config.moreapp;

import org.json.JSONObject;

/**
 * One entry of the config's more-apps list.
 */
public class MoreApp {
    private final String name;
    private final String packageName;

    public MoreApp(JSONObject json) {
        name = json.optString("name");
        packageName = json.optString("package");
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
