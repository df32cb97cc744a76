/*
 * Parses one JSON document, either the bundled config.json asset or a string passed to init, into
 * a single static instance. The instance holds optional update, fanpage, youtube and shopping
 * sections plus a more-apps list. A section that is missing, or is not a JSON object, stays null.
 * init must run before getInstance, which returns null until then, and each later init replaces
 * the instance. The open count lives in SharedPreferenceUtil, so that must be initialised before
 * the count methods are called.
 */
package com.norvenor.bnha.wallpaper.config;

import android.content.Context;

import com.norvenor.bnha.wallpaper.config.fanpage.Fanpage;
import com.norvenor.bnha.wallpaper.config.moreapp.MoreApp;
import com.norvenor.bnha.wallpaper.config.shopping.ShopModel;
import com.norvenor.bnha.wallpaper.config.update.UpdateModel;
import com.norvenor.bnha.wallpaper.config.youtube.Youtube;
import com.norvenor.bnha.wallpaper.util.SharedPreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The config shipped as assets/config.json, read once at start. A section the config lacks is
 * null; the open count lives in preferences.
 */
public class ConfigManager {
    private static final String OPEN_COUNT = "open_count";
    /**
     * Replaced on every init call; getInstance returns null until the first one.
     */
    private static ConfigManager instance;
    private UpdateModel update;
    private Fanpage fanpage;
    private Youtube youtube;
    private ShopModel shopping;
    /**
     * Never null: it stays empty when "more_app" is missing or is not an array.
     */
    private final List<MoreApp> moreApps = new ArrayList<>();

    private ConfigManager(JSONObject json) {
        // optJSONObject gives null both for a missing key and for a value that is not an object,
        // so "update": 5 leaves update null just as leaving the key out does.
        JSONObject section = json.optJSONObject("update");
        if (section != null) update = new UpdateModel(section);
        section = json.optJSONObject("fanpage");
        if (section != null) fanpage = new Fanpage(section);
        section = json.optJSONObject("youtube");
        if (section != null) youtube = new Youtube(section);
        section = json.optJSONObject("shopping");
        if (section != null) shopping = new ShopModel(section);
        JSONArray apps = json.optJSONArray("more_app");
        // Checking apps != null in the loop condition turns a missing array into a loop that runs
        // zero times.
        for (int i = 0; apps != null && i < apps.length(); i++) {
            moreApps.add(new MoreApp(apps.optJSONObject(i)));
        }
    }

    public static void init(Context context) {
        try (InputStream in = context.getAssets().open("config.json")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            init(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            // An asset that is missing or unreadable stops start-up here instead of leaving
            // instance null.
            throw new IllegalStateException("config.json is not readable", e);
        }
    }

    /**
     * The tests also call this directly to swap in their own config, written with single-quoted
     * JSON, before launching the activity.
     */
    public static void init(String json) {
        try {
            instance = new ConfigManager(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalStateException("config.json is not valid JSON", e);
        }
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public UpdateModel getUpdate() {
        return update;
    }

    public Fanpage getFanpage() {
        return fanpage;
    }

    public Youtube getYoutube() {
        return youtube;
    }

    public ShopModel getShopping() {
        return shopping;
    }

    public List<MoreApp> getMoreApp() {
        return moreApps;
    }

    /**
     * Reads the stored count, which is 0 when unset, and writes one more; for example 4 becomes 5.
     */
    public void increaseOpenCount() {
        SharedPreferenceUtil.getInstance().putInt(OPEN_COUNT, getOpenCount() + 1);
    }

    public int getOpenCount() {
        return SharedPreferenceUtil.getInstance().getInt(OPEN_COUNT, 0);
    }
}
