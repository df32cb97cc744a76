/*
 * A base for Robolectric tests that drive MainActivity the way a user would. launch builds and
 * sets up the activity, keeps its controller for later lifecycle calls, and drains the main
 * looper. click and selectPage drain the looper too, so posted work has run before the next
 * assertion. started pops the next Intent the application started, and assertOpens and
 * assertStarts check it. Expected starts must therefore be checked in the order they happen.
 */
package com.norvenor.bnha.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvenor.bnha.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.bnha.wallpaper.view.main.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android would and works it as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Equals what MenuUtil.rate builds for this package: the Play details URL followed by the
     * package id.
     */
    protected static final String STORE = "https://play.google.com/store/apps/details?id=com.norvenor.bnha.wallpaper";
    /**
     * Set by launch so that subclasses can pause and resume the same activity.
     */
    protected ActivityController<MainActivity> controller;

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper, so work posted by the code under test has
        // happened before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then lets the frame pass so that ButterKnife takes the next click. */
    protected static void click(View view) {
        // performClick returns false when the view has no click listener, so this assertion fails
        // on a view that does nothing.
        assertTrue(view.performClick());
        idle();
    }

    protected static void selectPage(FragmentActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        idle();
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Matches with isInstance, so the first attached fragment of that class or of a subclass
        // is returned; an AssertionError is thrown when there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static SharedPreferenceUtil prefs() {
        return SharedPreferenceUtil.getInstance();
    }

    protected static Intent started() {
        // Each call removes the Intent it returns and gives null once none remain, so two starts
        // need two checks.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void assertOpens(String url) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    protected static void assertStarts(Class<?> activity) {
        // Compares class names, so the check passes for any Intent aimed at that activity class,
        // whatever its extras.
        assertEquals(activity.getName(), started().getComponent().getClassName());
    }
}
