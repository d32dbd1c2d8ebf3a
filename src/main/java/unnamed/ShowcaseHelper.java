package unnamed;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;

/**
 * The onboarding tour over the map screen: its step screen (an OnboardingStepFragment in R.id.root)
 * highlights one control after another. Dismissed, it leaves the screen; completed, it is not shown again.
 */
public final class ShowcaseHelper {
    public static final int STEP = 0;
    public static final int CODE = 0;
    public final MainActivity activity;
    public final MainActivity clientProvider;
    public final SharedPreferences preferences;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final OnboardingStepFragment tutorialFragment = new OnboardingStepFragment();
    public final OnboardingStepFragment showcaseFragment = tutorialFragment;
    public final OnboardingStepFragment showcase = tutorialFragment;
    /** padding around a highlighted control, px */
    public final float highlightPadding;
    public final float padding;
    /** the status bar's height above the content, px */
    public float topOffset;
    public int actionBarHeight;
    public boolean completed;
    public boolean dismissed;
    /** a tour step is running (the map offer's check) */
    public boolean active;

    public ShowcaseHelper(MainActivity activity) {
        this.activity = this.clientProvider = activity;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.highlightPadding = this.padding = GeoUtils.dpToPx(8, activity);
        tutorialFragment.backAction = new BackAction(this);
    }

    /** The tour begins at the map's menu button (the first launch). */
    public void start() {
        handler.post(new ShowcaseRunnable2(this, 2));
    }

    /** Shows or hides the tour's screen without ending it. */
    public void setVisible(boolean visible) {
        View view = tutorialFragment.K;
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Ends the tour; a completed one is not offered again. */
    public void dismiss(boolean completed) {
        if (dismissed) return;
        dismissed = true;
        this.completed = completed;
        handler.removeCallbacksAndMessages(null);
        if (completed) PreferenceUtil.putBoolean(preferences, "first_showcase", false);
        if (tutorialFragment.F() && GeoUtils.isActivityAlive(activity)) {
            androidx.fragment.app.a transaction = new androidx.fragment.app.a(activity.s());
            transaction.n(tutorialFragment);
            transaction.i();
        }
        if (activity.showcaseHelper == this) activity.showcaseHelper = null;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIsRunning(boolean running) {
        setActive(running);
    }

    /** The tour closes (its end, skip or back): the map goes to the user's last fix, then the tour leaves. */
    public void finishShowcase(boolean completed) {
        new DispatchingConsumer(3, this).accept(Boolean.TRUE);
        dismiss(completed);
    }

    /** Later starts: the free OSM maps offer while none is downloaded, then the watch check. */
    public void offers() {
        Runnable wearCheck = this::wearShowcase;
        if (!preferences.getBoolean("osm_showcase", true)) {
            wearCheck.run();
            return;
        }
        setIsRunning(true);
        try {
            new TaskAdapter(5, this, wearCheck).accept(TileMath.getDownloadedMaps().isEmpty());
        } catch (RuntimeException e) {
            new BackupAndMapsHandler(9, this).accept(e);
        }
    }

    /** A connected watch gets the app's install offer in 3 s; without one the map goes to the user. */
    public void wearShowcase() {
        java.util.List<NodeInfo> nodes = preferences.getBoolean("wear_showcase", true)
                ? WearMessageSender.getInstance(activity).connectedNodes() : new java.util.ArrayList<>();
        NodeLike node = nodes.isEmpty() ? null : nodes.get(0);
        new DualArgConsumer(1, this, App.instance.lastLocation).accept(new Pair2<>(node != null, node));
    }

    /** The map moves to where the user is (zoom 11), where the tour's map offer applies. */
    public static void showForLocation(ShowcaseHelper helper, Location location) {
        MapFragment map = helper.activity.mapFragment;
        if (location == null || map == null || map.googleMap == null) return;
        map.googleMap.animateCamera(MapsHelper.newCameraPosition(new com.google.android.gms.maps.model.CameraPosition(
                new LatLng(location.getLatitude(), location.getLongitude()), 11, 0, 0)));
    }
}
