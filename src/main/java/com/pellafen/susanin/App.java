package com.pellafen.susanin;

import android.app.Application;
import android.location.Location;

import java.util.HashSet;

import unnamed.FilterState;
import unnamed.SupportFragmentManager;
import unnamed.TrekSession;

/**
 * The application object, and the state the service, the map and the lists share while the
 * process lives: the last fix, the trek being recorded, the treks shown on the map, the watch
 * session and the point filter.
 */
public class App extends Application {
    public static App instance;

    /** Last fix from any provider (MyService, or the map's own location source). */
    public Location lastLocation;
    /** Open watch session, created by the first watch command, dropped when MyService stops. */
    public TrekSession trekSession;
    public boolean trekRecording;
    /** Position (trekstable/treksDescriptionTable) of the trek being recorded, or null. */
    public Integer recordingTrekPosition;
    public boolean mainActivityActive;
    /** Suppresses the map's next camera save (MapFragment resets it). */
    public boolean skipStateSave;
    public boolean dataRestored;
    /** Detection itself is registered only while the shakeSwitch preference is on (MyService). */
    public boolean shakeToSave = true;
    /** Positions, as strings, of the treks shown on the map. */
    public final HashSet<String> visibleTreks = new HashSet<>();
    /** The points filter, shared by the filter screen and the point lists; made on first use. */
    public FilterState filterState;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addTrek(int position, Object fragment, Object callback) {
        visibleTreks.add(String.valueOf(position));
    }

    /**
     * Opens the new-point sheet (job 3) for a just saved point; selected is shape, size, colour,
     * or null for the last used ones. The sheet's UI is joined here by the screens' work:
     * NewPointDialogFragment.newInstance(pointId, selected).z0(fragmentManager, null)
     */
    public void showPoint(int pointId, SupportFragmentManager fragmentManager, int[] selected) {
        if (fragmentManager != null) unnamed.NewPointDialogFragment.newInstance(pointId, selected).z0(fragmentManager, null);
    }
}
