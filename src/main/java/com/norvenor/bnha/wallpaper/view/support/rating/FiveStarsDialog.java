/*
 * A builder-style rating prompt. The setters store options and listeners and return this for
 * chaining. showAfter then counts the request in preferences and shows the AlertDialog once the
 * count reaches the threshold. The object is itself the click listener for all three buttons.
 * "Never" (neutral) and "not now" (negative) only call their listeners. The positive button reads
 * the stars from the RatingBar that show keeps and compares them with mUpperBound. Each listener
 * that a pressed button reaches must already be set, since onClick calls it without a null check.
 */
package com.norvenor.bnha.wallpaper.view.support.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.bnha.wallpaper.util.menu.MenuUtil;

/**
 * Asks for a rating. At or above the upper bound it is a review (in force mode the store page
 * opens too); below it, an e-mail to the given address opens instead.
 */
public class FiveStarsDialog implements DialogInterface.OnClickListener {
    /**
     * Preference key for the request counter; nothing here lowers or resets it.
     */
    private static final String ASK_COUNT = "five_stars_ask_count";
    private final Context mContext;
    private final String mEmail;
    private String mTitle;
    private String mRateText;
    private boolean mForceMode;
    private int mStarColor;
    /**
     * Left unset it is 0, and since any rating is at least 0, every rating then takes the review
     * branch.
     */
    private int mUpperBound;
    private ReviewListener mReviewListener;
    private NegativeReviewListener mNegativeReviewListener;
    private NeverRateAppListener mNeverRateAppListener;
    private NotNowListener mNotNowListener;
    /**
     * Assigned in show and read in onClick, so a click can only be handled after show has run.
     */
    private RatingBar mRatingBar;

    public FiveStarsDialog(Context context, String email) {
        mContext = context;
        mEmail = email;
    }

    public FiveStarsDialog setRateText(String rateText) {
        mRateText = rateText;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public FiveStarsDialog setForceMode(boolean forceMode) {
        mForceMode = forceMode;
        return this;
    }

    public FiveStarsDialog setStarColor(int color) {
        mStarColor = color;
        return this;
    }

    public FiveStarsDialog setUpperBound(int bound) {
        mUpperBound = bound;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener listener) {
        mReviewListener = listener;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener listener) {
        mNegativeReviewListener = listener;
        return this;
    }

    public FiveStarsDialog setNeverRateAppListener(NeverRateAppListener listener) {
        mNeverRateAppListener = listener;
        return this;
    }

    public FiveStarsDialog setNotNowListener(NotNowListener listener) {
        mNotNowListener = listener;
        return this;
    }

    /**
     * Counts this request and shows the dialog once it has been asked for at least that many times.
     */
    public void showAfter(int numberOfAccess) {
        // With showAfter(3), the first call stores 1 and the second stores 2; the third stores 3
        // and shows the dialog. Every later call shows it too, because the count only rises.
        int asked = SharedPreferenceUtil.getInstance().getInt(ASK_COUNT, 0) + 1;
        SharedPreferenceUtil.getInstance().putInt(ASK_COUNT, asked);
        if (asked >= numberOfAccess) {
            show();
        }
    }

    private void show() {
        // Inflated with a null parent because setView below attaches it to the dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_five_stars, null);
        ((TextView) view.findViewById(R.id.tv_rate_text)).setText(mRateText);
        mRatingBar = view.findViewById(R.id.rating_bar);
        // Tints the stars with mStarColor, whatever value the caller set.
        mRatingBar.setProgressTintList(ColorStateList.valueOf(mStarColor));
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(view)
                .setPositiveButton(R.string.rate, this)
                .setNeutralButton(R.string.never, this)
                .setNegativeButton(R.string.not_now, this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than neutral or negative, which here means the positive "rate" button,
        // falls through to the star check.
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            mNeverRateAppListener.OnNeverRateApp();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            mNotNowListener.OnNotNowReview();
        } else {
            // getRating returns a float and the cast drops any half star, so 3.5 counts as 3.
            int stars = (int) mRatingBar.getRating();
            // With an upper bound of 4, a rating of 4 or 5 is a review; a rating of 3 opens an
            // e-mail to mEmail and then calls the negative listener.
            if (stars >= mUpperBound) {
                if (mForceMode) {
                    // Only force mode opens the store page from here; otherwise the review
                    // listener alone decides what happens.
                    MenuUtil.getInstance(mContext).rate();
                }
                mReviewListener.onReview(stars);
            } else {
                MenuUtil.getInstance(mContext).email(mEmail);
                mNegativeReviewListener.onNegativeReview(stars);
            }
        }
    }
}
