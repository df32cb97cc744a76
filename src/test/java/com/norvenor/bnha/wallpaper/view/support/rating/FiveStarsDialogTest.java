/*
 * Tests the five-star rating prompt. From the main activity, the first back press only finishes
 * and stores "first_time"; later back presses show the dialog. There, a positive answer opens the
 * store for a high rating and mails support for a low one. The neutral button suppresses future
 * prompts, and the negative button lets the activity finish. Further tests build FiveStarsDialog
 * directly, checking the review/negative split around setUpperBound and the request counting of
 * showAfter. The calls list records listener events in order for those tests.
 */
package com.norvenor.bnha.wallpaper.view.support.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.norvenor.bnha.wallpaper.AppTest;
import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class FiveStarsDialogTest extends AppTest {
    private final List<String> calls = new ArrayList<>();

    /** Rates with that many stars (0: no rating) and presses the button. */
    private static void answer(float stars, int button) {
        // Asserts the newest dialog is showing before answering, and closed afterwards, for every
        // button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(stars);
        click(dialog.getButton(button));
        assertFalse(dialog.isShowing());
    }

    private static void assertMailTo(String address) {
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail target is compared as a full "mailto:" data string.
        assertEquals("mailto:" + address, mail.getDataString());
    }

    @Test
    public void backPressAsksForARatingFromTheSecondExit() {
        MainActivity first = launch();
        first.onBackPressed();
        assertTrue(prefs().getBoolean("first_time"));
        assertTrue(first.isFinishing());
        // "first_time" is now stored, so this launch's back press shows the prompt instead of
        // finishing.
        MainActivity activity = launch();
        activity.onBackPressed();
        answer(5, DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("never_show_rate_app"));
        assertOpens(STORE);
        // After a 5-star answer the activity stays open. The next back press finishes it without
        // prompting or starting anything, because "never_show_rate_app" is now set.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(started());
    }

    @Test
    public void eachRatingChoiceOnBackPress() {
        // Presetting "first_time" skips the silent first exit, so the first back press prompts.
        prefs().putBoolean("first_time", true);
        launch().onBackPressed();
        answer(2, DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("never_show_rate_app"));
        assertMailTo("support@example.com");

        // Cleared before each round so that the next back press prompts again.
        prefs().putBoolean("never_show_rate_app", false);
        MainActivity activity = launch();
        activity.onBackPressed();
        answer(0, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs().getBoolean("never_show_rate_app"));
        assertFalse(activity.isFinishing());

        prefs().putBoolean("never_show_rate_app", false);
        activity = launch();
        activity.onBackPressed();
        answer(0, DialogInterface.BUTTON_NEGATIVE);
        // Negative leaves the flag unset, so a later exit would prompt again, and the activity
        // finishes.
        assertFalse(prefs().getBoolean("never_show_rate_app"));
        assertTrue(activity.isFinishing());
    }

    private FiveStarsDialog dialog(boolean forceMode) {
        // Uses upper bound 4, so 4 stars counts as a review and 3 stars as negative. forceMode
        // decides whether a review also opens the store.
        return new FiveStarsDialog(launch(), "me@example.com")
                .setForceMode(forceMode)
                .setUpperBound(4)
                .setReviewListener(stars -> calls.add("review " + stars))
                .setNegativeReviewListener(stars -> calls.add("negative " + stars));
    }

    @Test
    public void theUpperBoundIsAReviewAndBelowItAnEmail() {
        // showAfter(0) shows the dialog right away.
        dialog(false).showAfter(0);
        answer(4, DialogInterface.BUTTON_POSITIVE);
        assertNull("no store page without force mode", started());
        dialog(false).showAfter(0);
        answer(3, DialogInterface.BUTTON_POSITIVE);
        assertMailTo("me@example.com");
        // The listeners fire in answer order, each receiving the star count chosen.
        assertEquals(List.of("review 4", "negative 3"), calls);
    }

    @Test
    public void showAfterCountsTheRequests() {
        FiveStarsDialog dialog = dialog(true);
        // The first two calls show nothing; the third request reaches the count of 3 and shows the
        // dialog.
        dialog.showAfter(3);
        dialog.showAfter(3);
        assertNull(ShadowDialog.getLatestDialog());
        dialog.showAfter(3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
