/*
 * Called when the user presses the dialog's neutral "never" button.
 */
package com.norvenor.bnha.wallpaper.view.support.rating;

public interface NeverRateAppListener {
    void OnNeverRateApp();
}
