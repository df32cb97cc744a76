/*
 * Shows activity_premium. super.onCreate runs BaseActivity's code first, so the stored display
 * theme is set before setContentView.
 */
package com.norvenor.bnha.wallpaper.view.premium;

import android.os.Bundle;

import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.view.main.BaseActivity;

public class PremiumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
    }
}
