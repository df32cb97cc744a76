/*
 * Inflates the sort sheet and binds its two options to SORT_A_Z and SORT_Z_A through onPick. A tap
 * passes that constant to the listener and then closes the sheet.
 */
package com.norvenor.bnha.wallpaper.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvenor.bnha.wallpaper.R;

/**
 * Offers the sort orders of the favourites and hands the one picked to the listener.
 */
public class SortBottomSheet extends BottomSheetDialogFragment {
    /**
     * FavoriteFragment compares the stored "sort_type" with these values, so changing them changes
     * what an already stored number means.
     */
    public static final int SORT_A_Z = 0;
    public static final int SORT_Z_A = 1;
    private final OnSortListener mListener;

    public interface OnSortListener {
        void onTypeSelected(int type);
    }

    public SortBottomSheet(OnSortListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because container only supplies layout params; the fragment adds
        // the returned view itself.
        View view = inflater.inflate(R.layout.sheet_sort, container, false);
        onPick(view.findViewById(R.id.tv_sort_a_z), SORT_A_Z);
        onPick(view.findViewById(R.id.tv_sort_z_a), SORT_Z_A);
        return view;
    }

    private void onPick(View option, final int type) {
        // type is final so the anonymous listener can capture it. The listener runs before
        // dismiss, while the sheet is still attached.
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onTypeSelected(type);
                dismiss();
            }
        });
    }
}
