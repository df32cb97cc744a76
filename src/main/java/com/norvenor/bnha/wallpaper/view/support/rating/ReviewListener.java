/*
 * Receives the whole stars when the rating reaches the upper bound.
 */
package com.norvenor.bnha.wallpaper.view.support.rating;

public interface ReviewListener {
    void onReview(int numOfStars);
}
