package com.norvenor.bnha.wallpaper;

import android.app.Application;

import com.norvenor.bnha.wallpaper.config.ConfigManager;
import com.norvenor.bnha.wallpaper.util.SharedPreferenceUtil;

/**
 * Sets up the singletons before any screen asks for them: preferences first, since the config keeps
 * its open count there.
 */
public class WallpaperApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
        ConfigManager.init(this);
    }
}
