/*
 * Robolectric tests for the favorites page, checking that it lists the stored favorite names in
 * the order held by the "sort_type" preference. They also check that choosing an option in the
 * sort sheet rewrites that preference and reorders the list already on screen. openFavorites or
 * openFavoritesOf must run first, because it fills the shared activity field that sort reads.
 * items copies the adapter's contents so that whole orderings can be compared as lists.
 */
package com.norvenor.bnha.wallpaper.view.main.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.norvenor.bnha.wallpaper.AppTest;
import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.bnha.wallpaper.view.dialog.SortBottomSheet;
import com.norvenor.bnha.wallpaper.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class FavoriteFragmentTest extends AppTest {
    /**
     * Set by openFavoritesOf and read by sort, so sort only works after a page has been opened.
     */
    private MainActivity activity;

    private ListView openFavorites() {
        return openFavoritesOf(launch());
    }

    private ListView openFavoritesOf(MainActivity main) {
        activity = main;
        selectPage(activity, R.id.favorite);
        // Assumes the fragment's root view is the ListView itself; if the layout root were
        // anything else, this cast would throw.
        return (ListView) fragment(activity, FavoriteFragment.class).getView();
    }

    private static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Reads through the adapter rather than the child views, so the result does not depend on
        // how many rows were laid out.
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i));
        return items;
    }

    private void sort(int option) {
        click(activity.findViewById(R.id.btn_sort));
        // The sheet is found by its "sort_type" tag; if the button did not show it, this is null
        // and the next line throws.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sort_type");
        click(sheet.getDialog().findViewById(option));
    }

    @Test
    public void sortSheetReordersFavorites() {
        // A HashSet has no defined order, so every expected ordering below can only come from
        // sorting. commit() stores the set before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferenceUtil.PREF_NAME, 0).edit()
                .putStringSet("favorites", new HashSet<>(Arrays.asList("b", "a", "c"))).commit();
        // Z-A is stored before launch, so the first list is already reversed: b, a, c becomes c,
        // b, a.
        prefs().putInt("sort_type", SortBottomSheet.SORT_Z_A);
        ListView list = openFavorites();
        assertEquals(Arrays.asList("c", "b", "a"), items(list));
        sort(R.id.tv_sort_a_z);
        assertEquals(SortBottomSheet.SORT_A_Z, prefs().getInt("sort_type", -1));
        assertEquals(Arrays.asList("a", "b", "c"), items(list));
        sort(R.id.tv_sort_z_a);
        assertEquals(SortBottomSheet.SORT_Z_A, prefs().getInt("sort_type", -1));
        assertEquals(Arrays.asList("c", "b", "a"), items(list));
        // Picking an option also dismisses the sheet, so its tag no longer resolves.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("sort_type"));
    }

    @Test
    public void sortingReachesTheRestoredPageAfterRecreate() {
        launch();
        controller.recreate();
        // After recreate the first activity is stale, so the page is opened on the new instance
        // from controller.get().
        ListView list = openFavoritesOf(controller.get());
        // Both preferences are written only after the page is shown. The expected a, b can only
        // appear if the A-Z click makes the restored fragment read the stored favorites.
        prefs().putInt("sort_type", SortBottomSheet.SORT_Z_A);
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferenceUtil.PREF_NAME, 0).edit()
                .putStringSet("favorites", new HashSet<>(Arrays.asList("a", "b"))).commit();
        sort(R.id.tv_sort_a_z);
        assertEquals(Arrays.asList("a", "b"), items(list));
    }

    @Test
    public void noFavoritesIsAnEmptyList() {
        // Nothing is stored, so this checks that sorting an empty list works and leaves zero
        // items.
        ListView list = openFavorites();
        sort(R.id.tv_sort_z_a);
        assertEquals(0, list.getAdapter().getCount());
    }
}
