// Stand-in for the ad mediation library's popup callback (see AdsManager).
package com.otaku.ads.mediation.callback;

public interface PopupAdsListener {
    void OnClose();

    void OnShowFail();
}
