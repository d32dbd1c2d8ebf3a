/*
 * A preference row holding a track color and width chooser, read from and written to the default
 * shared preferences as "color,width". Binding fills the chooser from the stored string and
 * attaches a TrackPropertyListener that writes later changes back.
 */
package com.pellafen.susanin.views.custom.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekPropertyChooser;

import unnamed.PreferenceViewHolder;

class TrackPropertyPreference extends Preference {

    /**
     * This is the same store that TrackPropertyListener writes to through this field.
     */
    public final SharedPreferences prefs;

    public TrackPropertyPreference(Context context) {
        this(context, null);
    }

    public TrackPropertyPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackPropertyPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TrackPropertyPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_track_property);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TrekPropertyChooser chooser = holder.itemView.findViewById(R.id.chooser);
        // When nothing is stored, "0,7" gives color 0 and width 7.
        String[] settings = prefs.getString(getKey(), "0,7").split(",");
        try {
            // Each value is parsed on its own, so a bad color leaves the chooser's color unchanged
            // but still applies the width.
            chooser.setColor(Integer.parseInt(settings[0]));
        } catch (NumberFormatException ignored) {
        }
        try {
            chooser.setTrekWidth(Integer.parseInt(settings[1]));
        } catch (NumberFormatException ignored) {
        }
        // The listener is attached after the stored values are applied, and each bind creates a
        // new one tied to this preference.
        chooser.listener = new TrackPropertyListener(this);
    }
}
