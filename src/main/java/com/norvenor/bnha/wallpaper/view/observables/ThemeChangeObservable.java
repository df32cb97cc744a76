package com.norvenor.bnha.wallpaper.view.observables;

import android.database.DataSetObservable;

/**
 * Tells its observers that the display mode has changed.
 */
public class ThemeChangeObservable extends DataSetObservable {
    private static final ThemeChangeObservable instance = new ThemeChangeObservable();

    public static ThemeChangeObservable getInstance() {
        return instance;
    }
}
