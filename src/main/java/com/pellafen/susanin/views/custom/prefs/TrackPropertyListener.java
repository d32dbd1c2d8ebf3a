/*
 * Saves the color and width picked in a track property chooser back to shared preferences under
 * the owning preference's key.
 */
package com.pellafen.susanin.views.custom.prefs;

import unnamed.Consumer2;

public final class TrackPropertyListener implements Consumer2 {

    public final TrackPropertyPreference preference;

    public TrackPropertyListener(TrackPropertyPreference preference) {
        this.preference = preference;
    }

    // Stores the chosen color and width as "color,width".
    @Override
    public final void accept(Object p) {
        TrackPropertyPreference preference = this.preference;
        // The payload must be an int array of at least two entries: any other type throws
        // ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
        int[] values = (int[]) p;
        preference.prefs.edit().putString(preference.getKey(), values[0] + "," + values[1]).apply();
    }
}
