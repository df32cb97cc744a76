/*
 * A fragment whose view the layout-taking Fragment constructor inflates from fragment_home;
 * newInstance only calls that constructor.
 */
package com.norvenor.bnha.wallpaper.view.main.fragment;

import androidx.fragment.app.Fragment;

import com.norvenor.bnha.wallpaper.R;

public class HomeFragment extends Fragment {

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
}
