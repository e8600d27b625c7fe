/*
 * Builds a success alert with a fixed title and message and a single OK button each time the
 * fragment creates its dialog; the null listener means the button only dismisses it.
 */
package com.dalsatro.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user that the trees were given.
 */
public class PresentOkDlg extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("赠送成功")
                .setMessage("树木已赠送给好友")
                .setPositiveButton("确定", null)
                .create();
    }
}
