// Stand-in for the Material TextInputLayout: a vertical layout around its EditText, with an end icon
// button and an error text added under it when first set.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    final ImageButton endIcon;
    final TextView error;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        endIcon = new ImageButton(context);
        endIcon.setVisibility(GONE);
        error = new TextView(context);
        error.setTextColor(0xFFD32F2F);
        error.setVisibility(GONE);
    }

    public void setError(CharSequence message) {
        if (error.getParent() == null) addView(error);
        error.setText(message);
        error.setVisibility(message == null ? GONE : VISIBLE);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIcon.setOnClickListener(listener);
    }

    public void setEndIconDrawable(Drawable icon) {
        if (endIcon.getParent() == null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END;
            addView(endIcon, params);
        }
        endIcon.setImageDrawable(icon);
        endIcon.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setEndIconContentDescription(CharSequence description) {
        endIcon.setContentDescription(description);
    }
}
