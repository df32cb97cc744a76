/*
 * A DialogFragment that shows an UpdateModel's message. "Update now" calls the listener and
 * "later" only closes. The model and listener come through the constructor and sit in final
 * fields, which onCreateDialog reads when it builds the AlertDialog. In the tests, pressing
 * "update now" ends with the store page opening.
 */
package com.norvenor.bnha.wallpaper.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.config.update.UpdateModel;

/**
 * Tells of a newer version: "update now" calls the listener, "later" only closes.
 */
public class AppUpdateDialog extends DialogFragment {
    private final UpdateModel mUpdate;
    private final Listener mListener;

    public interface Listener {
        void OnUpdateNow();
    }

    public AppUpdateDialog(UpdateModel update, Listener listener) {
        mUpdate = update;
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached; onCreateDialog runs only while it
        // is attached.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.update_title)
                .setMessage(mUpdate.getMessage())
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog dismisses itself once this listener returns, so the
                        // listener does not need to close it.
                        mListener.OnUpdateNow();
                    }
                })
                .setNegativeButton(R.string.later, null)
                .create();
    }
}
