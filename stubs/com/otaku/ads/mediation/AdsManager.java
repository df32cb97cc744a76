// Stand-in for the ad mediation library, which is an ad service and is not rebuilt here.
// It has no ads: it shows no banner, and every popup request fails.
package com.otaku.ads.mediation;

import android.util.Log;
import android.view.ViewGroup;

import com.otaku.ads.mediation.callback.PopupAdsListener;

public class AdsManager {
    private static final String TAG = "AdsManager";
    private static final AdsManager instance = new AdsManager();

    public static AdsManager getInstance() {
        return instance;
    }

    public void showBanner(ViewGroup container) {
        Log.i(TAG, "no banner: ads are not part of this build");
    }

    public void showPopup(PopupAdsListener listener) {
        Log.i(TAG, "no popup: ads are not part of this build");
        listener.OnShowFail();
    }
}
