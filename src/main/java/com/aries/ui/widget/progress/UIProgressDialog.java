/*
 * Builds its whole view tree in code inside a private constructor, so the builder's create is the
 * only way to get an instance. The builder carries the message and the outside-touch setting, and
 * callers call setDimAmount on the result before showing it.
 */
package com.aries.ui.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinning progress wheel over a message on a dark rounded card in the middle
 * of the screen. Built through WeBoBuilder.
 */
public class UIProgressDialog extends Dialog {

    private UIProgressDialog(Context context, CharSequence message) {
        super(context);
        // Window features must be requested before any content is set, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The color string is #AARRGGBB, which makes the card a mostly opaque black.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        card.setBackground(background);

        card.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setText(message);
        messageView.setPadding(0, (int) (10 * density), 0, 0);
        card.addView(messageView);

        setContentView(card);
        // A transparent window background leaves only the card's rounded shape visible instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * How dark the screen behind the dialog gets, from 0 (not at all) to 1 (black).
     */
    public void setDimAmount(float dimAmount) {
        Window window = getWindow();
        // The dim amount only takes effect once FLAG_DIM_BEHIND is set on the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
    }

    public static class WeBoBuilder {
        private final Context context;
        private CharSequence message;
        /**
         * Defaults to true, so tapping outside dismisses the dialog unless the caller turns this
         * off.
         */
        private boolean canceledOnTouchOutside = true;

        public WeBoBuilder(Context context) {
            this.context = context;
        }

        public WeBoBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public WeBoBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public UIProgressDialog create() {
            UIProgressDialog dialog = new UIProgressDialog(context, message);
            // Applied after construction because it is a setting of the built Dialog, not of its
            // content.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
