// Stand-in for com.google.android.material.textfield.TextInputLayout: a vertical LinearLayout with the
// edit text on top, drawn with the theme's edit-text field, and an error or helper text below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final TextView errorView;
    private final TextView helperView;
    private boolean errorEnabled;
    private CharSequence error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFB00020);
        errorView.setVisibility(GONE);
        addView(errorView);
        helperView = new TextView(context);
        helperView.setVisibility(GONE);
        addView(helperView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Material nests the EditText in a frame with its own box background and throws on a
        // second EditText; here each EditText goes first in this layout with the theme's plain
        // field.
        if (child instanceof EditText) {
            TypedArray field = getContext().obtainStyledAttributes(new int[]{android.R.attr.editTextBackground});
            child.setBackground(field.getDrawable(0));
            field.recycle();
        }
        super.addView(child, child instanceof EditText ? 0 : index, params);
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) {
            setError(null);
        }
    }

    /** Shows the error (enabling errors if needed); null or empty hides it. */
    public void setError(CharSequence error) {
        if (!TextUtils.isEmpty(error)) {
            errorEnabled = true;
        }
        this.error = TextUtils.isEmpty(error) ? null : error;
        errorView.setText(this.error);
        errorView.setVisibility(this.error == null ? GONE : VISIBLE);
        helperView.setVisibility(this.error == null && !TextUtils.isEmpty(helperView.getText()) ? VISIBLE : GONE);
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    public void setHelperText(CharSequence helperText) {
        helperView.setText(helperText);
        helperView.setVisibility(error == null && !TextUtils.isEmpty(helperText) ? VISIBLE : GONE);
    }
}
