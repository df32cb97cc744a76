/*
 * Called when the user presses the dialog's negative "not now" button.
 */
package com.norvenor.bnha.wallpaper.view.support.rating;

public interface NotNowListener {
    void OnNotNowReview();
}
