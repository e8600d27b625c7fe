/*
 * Builds an alert with a fixed failure title and message and a single OK button each time the
 * fragment creates its dialog; because the button's listener is null, tapping it only closes the
 * dialog.
 */
package com.dalsatro.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user that giving the trees failed.
 */
public class PresentErrorDlg extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("赠送失败")
                .setMessage("赠送未成功，请稍后再试")
                .setPositiveButton("确定", null)
                .create();
    }
}
