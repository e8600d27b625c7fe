package com.dalsatro.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Shown after a successful sign-in with the server's answer to it.
 */
public class SignInDlg extends DialogFragment {
    private String data;

    /**
     * The server's answer to the sign-in; call before show.
     */
    public void setData(String data) {
        this.data = data;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("签到成功")
                .setMessage(data)
                .setPositiveButton("确定", null)
                .create();
    }
}
