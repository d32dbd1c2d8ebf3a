/*
 * Adds a start label and a stop label around an androidx SeekBarPreference. The four-argument
 * constructor reads both strings from the CUSTOM_SEEK_BAR_PREFERENCE attributes and sets G to
 * R.layout.seek_bar_preference. The override of s then writes the strings into two TextViews after
 * the superclass has run.
 */
package com.pellafen.susanin.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import com.pellafen.susanin.R;

import unnamed.PreferenceViewHolder;
import unnamed.StyleableAttrs;

public final class CustomSeekBarPreference extends SeekBarPreference {
    public final String startText;
    public final String stopText;

    public CustomSeekBarPreference(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        int layoutRes = R.layout.seek_bar_preference;
        this.G = layoutRes;
        // Index 1 of this attribute set holds the start label and index 0 holds the stop label. A
        // missing attribute gives null.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.CUSTOM_SEEK_BAR_PREFERENCE);
        this.startText = obtainStyledAttributes.getString(1);
        this.stopText = obtainStyledAttributes.getString(0);
        // Both reads must come before recycle, because a TypedArray must not be used once it is
        // recycled.
        obtainStyledAttributes.recycle();
    }

    /**
     * The shorter constructors chain down to the four-argument one. First comes no AttributeSet,
     * then the seekBarPreferenceStyle default style attribute, then a defStyleRes of 0.
     */
    public CustomSeekBarPreference(Context context) {
        this(context, null);
    }

    public CustomSeekBarPreference(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.seekBarPreferenceStyle);
    }

    public CustomSeekBarPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    @Override
    public final void s(PreferenceViewHolder preferenceViewHolder) {
        // The superclass runs first. The labels are then found by the ids seekBarPrefStart and
        // seekBarPrefStop, so both views must exist in the held view.
        super.s(preferenceViewHolder);
        ((TextView) preferenceViewHolder.findViewById(R.id.seekBarPrefStart)).setText(this.startText);
        ((TextView) preferenceViewHolder.findViewById(R.id.seekBarPrefStop)).setText(this.stopText);
    }
}
