/*
 * Shows the names in the "favorites" string set as a plain list. refreshViews copies the set,
 * sorts it, reverses it when "sort_type" holds SORT_Z_A, and replaces the adapter's content. It
 * needs onCreateView to have created mAdapter first.
 */
package com.norvenor.bnha.wallpaper.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.bnha.wallpaper.view.dialog.SortBottomSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the favourite wallpapers kept in preferences, in the stored "sort_type" order.
 */
public class FavoriteFragment extends Fragment {
    private ArrayAdapter<String> mAdapter;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_favorite, container, false);
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        refreshViews();
        return listView;
    }

    public void refreshViews() {
        // Copied into a list because a set has no order that could be sorted.
        List<String> names = new ArrayList<>(SharedPreferenceUtil.getInstance().getStringSet("favorites"));
        // Natural String order compares char codes, so uppercase comes first: "Zed" sorts before
        // "apple".
        Collections.sort(names);
        // Any stored value other than SORT_Z_A, including an unset key, keeps the A to Z order.
        if (SharedPreferenceUtil.getInstance().getInt("sort_type", SortBottomSheet.SORT_A_Z) == SortBottomSheet.SORT_Z_A) {
            Collections.reverse(names);
        }
        mAdapter.clear();
        mAdapter.addAll(names);
    }
}
