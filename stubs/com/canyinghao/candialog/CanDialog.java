// Stand-in for the CanDialog library's CanDialog and its Builder: a message dialog with a
// title, an optional icon and positive and negative buttons, shown as the support library's
// AlertDialog.
package com.canyinghao.candialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class CanDialog extends CanBaseDialog {

    public static class Builder {

        private final Activity activity;
        private int iconType;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private boolean positiveDismiss;
        private CanDialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private boolean negativeDismiss;
        private CanDialogInterface.OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 0 shows no icon; any other type shows the information icon beside the title. */
        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** dismiss: whether the dialog closes after the listener has run. */
        public Builder setPositiveButton(CharSequence text, boolean dismiss, CanDialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveDismiss = dismiss;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, boolean dismiss, CanDialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeDismiss = dismiss;
            this.negativeListener = listener;
            return this;
        }

        public CanDialog show() {
            final CanDialog dialog = new CanDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable);
            if (iconType != 0) {
                builder.setIcon(android.R.drawable.ic_dialog_info);
            }
            // The buttons get their own click handling once shown, so a button set not to
            // dismiss leaves the dialog open.
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, null);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            final AlertDialog alertDialog = builder.create();
            dialog.alertDialog = alertDialog;
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    bind(dialog, DialogInterface.BUTTON_POSITIVE, positiveText, positiveDismiss, positiveListener);
                    bind(dialog, DialogInterface.BUTTON_NEGATIVE, negativeText, negativeDismiss, negativeListener);
                }
            });
            alertDialog.show();
            return dialog;
        }

        private static void bind(final CanDialog dialog, final int which, final CharSequence text,
                                 final boolean dismiss, final CanDialogInterface.OnClickListener listener) {
            if (text == null) {
                return;
            }
            dialog.alertDialog.getButton(which).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which, text, null);
                    }
                    if (dismiss) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
