/*
 * Builds a vertical layout in code with a title, a message and a right-aligned button row, and
 * sets it as a BottomSheetDialog's content in the constructor. Every setter returns this, so
 * callers chain them and end with show(). Each setter fills one view and makes it visible. All
 * views are created once, so calling a setter again overwrites the text or listener rather than
 * adding a view.
 */
package com.valterel.kahunas.base.common.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet with a title, a message and up to two buttons, built in code. A button stays hidden
 * until it is set, and clicking it does not dismiss the sheet: the listener decides.
 */
public class DialogSheet {

    public interface OnPositiveClickListener {
        void onClick(View view);
    }

    public interface OnNegativeClickListener {
        void onClick(View view);
    }

    private final BottomSheetDialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public DialogSheet(Context context) {
        dialog = new BottomSheetDialog(context);
        // Views are built with the dialog's own context rather than the caller's, so they pick up
        // the dialog's theme.
        Context ctx = dialog.getContext();
        // Sizes are whole pixels, truncated: 24 dp is 66 px at density 2.75, so the bottom padding
        // is 33.
        int padding = dp(ctx, 24);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        titleView = new TextView(ctx);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(ctx);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setPadding(0, dp(ctx, 8), 0, dp(ctx, 16));
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        // Negative is added before positive, so with END gravity the positive button ends up
        // rightmost.
        negativeButton = new Button(ctx, null, android.R.attr.borderlessButtonStyle);
        negativeButton.setVisibility(View.GONE);
        buttons.addView(negativeButton);
        positiveButton = new Button(ctx, null, android.R.attr.borderlessButtonStyle);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(positiveButton);
        root.addView(buttons);

        dialog.setContentView(root);
    }

    public DialogSheet setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogSheet setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * With false, the sheet stays open on back presses and outside taps until dismiss() is called.
     */
    public DialogSheet setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * The colour applies to both buttons, visible or not, so it also holds for a button set later.
     */
    public DialogSheet setButtonsColor(@ColorInt int color) {
        positiveButton.setTextColor(color);
        negativeButton.setTextColor(color);
        return this;
    }

    public DialogSheet setPositiveButton(@StringRes int textRes, OnPositiveClickListener listener) {
        positiveButton.setText(textRes);
        positiveButton.setVisibility(View.VISIBLE);
        // With a null listener the button is still shown, and a click then does nothing.
        positiveButton.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public DialogSheet setNegativeButton(@StringRes int textRes, OnNegativeClickListener listener) {
        negativeButton.setText(textRes);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private static int dp(Context context, int value) {
        // Truncates toward zero: 8 dp is 12 px at density 1.5 and 14 px at 1.75.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
