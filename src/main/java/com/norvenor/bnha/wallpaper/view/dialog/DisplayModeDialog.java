/*
 * Lists Light and then Dark, so the index that setItems reports equals LIGHT_MODE (0) or DARK_MODE
 * (1). That index goes to the listener given at construction. No title check or stored state is
 * involved: the dialog only reports the tap.
 */
package com.norvenor.bnha.wallpaper.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvenor.bnha.wallpaper.R;

/**
 * Offers light and dark display; the mode picked is the index of its item.
 */
public class DisplayModeDialog extends DialogFragment {
    /**
     * These values must stay in step with the items array, which puts light first and dark second.
     */
    public static final int LIGHT_MODE = 0;
    public static final int DARK_MODE = 1;
    private final Listener mListener;

    public interface Listener {
        void OnDisplayMode(int mode);
    }

    public DisplayModeDialog(Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.display_mode)
                .setItems(new String[]{getString(R.string.light), getString(R.string.dark)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Gone before the listener recreates the activity, which can't rebuild it.
                        dismiss();
                        // Tapping Dark, the second item, passes which = 1, which is DARK_MODE.
                        mListener.OnDisplayMode(which);
                    }
                })
                .create();
    }
}
