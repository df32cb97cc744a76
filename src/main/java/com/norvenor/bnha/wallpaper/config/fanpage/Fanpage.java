/*
 * The config's fanpage section, holding LinkModel's enable flag and URL.
 */
package com.norvenor.bnha.wallpaper.config.fanpage;

import com.norvenor.bnha.wallpaper.config.LinkModel;

import org.json.JSONObject;

public class Fanpage extends LinkModel {

    public Fanpage(JSONObject json) {
        super(json);
    }
}
