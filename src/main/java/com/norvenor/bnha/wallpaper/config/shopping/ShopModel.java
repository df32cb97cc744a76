/*
 * The config's shopping section, holding LinkModel's enable flag and URL.
 */
package com.norvenor.bnha.wallpaper.config.shopping;

import com.norvenor.bnha.wallpaper.config.LinkModel;

import org.json.JSONObject;

public class ShopModel extends LinkModel {

    public ShopModel(JSONObject json) {
        super(json);
    }
}
