package com.norvenor.bnha.wallpaper.view.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.util.SharedPreferenceUtil;

/**
 * Applies the stored display mode before the content is made, so recreate() shows a new choice.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(SharedPreferenceUtil.getInstance().getBoolean("theme_dark") ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
