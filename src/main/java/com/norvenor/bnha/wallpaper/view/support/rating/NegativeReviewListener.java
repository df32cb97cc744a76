/*
 * Receives the whole stars when the rating is below the upper bound.
 */
package com.norvenor.bnha.wallpaper.view.support.rating;

public interface NegativeReviewListener {
    void onNegativeReview(int numOfStars);
}
