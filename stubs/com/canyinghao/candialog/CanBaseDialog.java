// Stand-in for the CanDialog library's CanBaseDialog: the dialog handed to button listeners,
// here a wrapper around the support library's AlertDialog.
package com.canyinghao.candialog;

import android.support.v7.app.AlertDialog;

public class CanBaseDialog {

    protected AlertDialog alertDialog;

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
