/*
 * Shows activity_effect. super.onCreate runs BaseActivity's code first, so the stored display
 * theme is set before setContentView.
 */
package com.norvenor.bnha.wallpaper.view.setting;

import android.os.Bundle;

import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.view.main.BaseActivity;

public class EffectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
    }
}
