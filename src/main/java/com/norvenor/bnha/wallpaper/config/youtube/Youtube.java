/*
 * The config's youtube section, holding LinkModel's enable flag and URL.
 */
package com.norvenor.bnha.wallpaper.config.youtube;

import com.norvenor.bnha.wallpaper.config.LinkModel;

import org.json.JSONObject;

public class Youtube extends LinkModel {

    public Youtube(JSONObject json) {
        super(json);
    }
}
