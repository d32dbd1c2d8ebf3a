package unnamed;

import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

/** The location icon editor: the chosen value is the ring width (kind 3); the settings are saved and the preview redrawn. */
public final class WidthConsumer implements Consumer2<Integer> {
    public final int kind;
    public final LocationIconPreference preference;
    public final LocationIconPreference.IconSettings settings;

    public WidthConsumer(int kind, LocationIconPreference preference, LocationIconPreference.IconSettings settings) {
        this.kind = kind;
        this.preference = preference;
        this.settings = settings;
    }

    @Override
    public void accept(Integer value) {
        settings.circleWidth = value;
        preference.saveSettings(settings);
    }
}
