package unnamed;

import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

/** The location icon editor: the chosen value is the ring step in metres (kind 2); the settings are saved and the preview redrawn. */
public final class StepConsumer implements Consumer2<Integer> {
    public final int kind;
    public final LocationIconPreference preference;
    public final LocationIconPreference.IconSettings settings;

    public StepConsumer(int kind, LocationIconPreference preference, LocationIconPreference.IconSettings settings) {
        this.kind = kind;
        this.preference = preference;
        this.settings = settings;
    }

    @Override
    public void accept(Integer value) {
        settings.circleStep = value;
        preference.saveSettings(settings);
    }
}
