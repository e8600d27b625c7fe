/*
 * Builds a bottom sheet from a layout. onCreate sets up a full-width window and wires the three
 * rows to onClick. onClick passes each tap to the listener set with setClickListener. The dialog
 * never closes itself, so the listener decides when to dismiss.
 */
package com.dalsatro.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalsatro.R;

/**
 * Dialog that slides in at the bottom of the screen with two choices and a cancel row; each row
 * calls its method on the listener. It closes only when the listener dismisses it.
 */
public class BottomAnimDialog extends Dialog implements View.OnClickListener {
    private BottonAnimDialogListener listener;

    public BottomAnimDialog(Context context) {
        // The window appearance comes from the dialog style resource.
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_anim);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // Zeroing the decor padding lets the MATCH_PARENT width below reach both screen edges
        // instead of leaving side gaps.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once they are set back on the window.
        window.setAttributes(lp);
        // The rows are wired in onCreate, so clicks are handled only once the dialog has been
        // shown.
        findViewById(R.id.tv_item1).setOnClickListener(this);
        findViewById(R.id.tv_item2).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * The listener is read at click time, so it may be set before or after show.
     */
    public void setClickListener(BottonAnimDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps do nothing and the dialog stays open.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_item1) {
            listener.onItem1Listener();
        } else if (id == R.id.tv_item2) {
            listener.onItem2Listener();
        } else if (id == R.id.tv_cancel) {
            listener.onCancleListener();
        }
    }

    /**
     * None of the three methods is followed by a dismiss inside the dialog, so each implementation
     * must close it when needed.
     */
    public interface BottonAnimDialogListener {
        void onItem1Listener();

        void onItem2Listener();

        void onCancleListener();
    }
}
