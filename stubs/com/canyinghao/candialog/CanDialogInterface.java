// Stand-in for the CanDialog library's CanDialogInterface: the listener types of its dialogs.
package com.canyinghao.candialog;

public interface CanDialogInterface {

    interface OnClickListener {
        /**
         * which: the button (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE); btnContent: its
         * text; checkedItems: the checked states of a list, null for a plain message dialog.
         */
        void onClick(CanBaseDialog dialog, int which, CharSequence btnContent, boolean[] checkedItems);
    }
}
