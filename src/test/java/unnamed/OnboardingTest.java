package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The tour on the first start, the free maps offer on a later one, and the watch install offer. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static boolean shows(MainActivity activity, Class<?> type) {
        for (Object fragment : activity.s().I()) if (type.isInstance(fragment)) return true;
        return false;
    }

    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String events() {
        return ShadowLog.getLogsForTag("FA").toString();
    }

    @Test
    public void theTourStepsToItsEndOnTheFirstStartOnly() {
        MainActivity activity = start();
        OnboardingStepFragment tour = activity.showcaseHelper.tutorialFragment;
        int[] titles = {R.string.menu_of_map_title, R.string.shcs_title_side_menu, R.string.shcs_title_rec_track, R.string.shcs_title_saved_point};
        Location fix = new Location("gps");
        fix.setLatitude(55.75);
        fix.setLongitude(37.62);
        App.instance.lastLocation = fix;
        for (int title : titles) {
            assertEquals(activity.getString(title), tour.titleView.getText().toString());
            tour.nextButton.performClick();
            idle();
        }
        assertFalse(shows(activity, OnboardingStepFragment.class));
        assertFalse(activity.preferences.getBoolean("first_showcase", true));
        assertTrue(events().contains("onboarding_start"));
        assertTrue(events().contains("onboarding_closed"));
        // the map goes to the last fix at zoom 11
        assertEquals(55.75, activity.mapFragment.googleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(11f, activity.mapFragment.googleMap.getCameraPosition().zoom, 0f);

        MainActivity second = start();
        assertFalse(shows(second, OnboardingStepFragment.class));
    }

    @Test
    public void backClosesTheTourAndALaterStartOffersTheFreeMaps() {
        MainActivity activity = start();
        activity.onBackPressed();
        idle();
        assertFalse(shows(activity, OnboardingStepFragment.class));
        assertNull(activity.showcaseHelper);

        // no OSM map downloaded: the banner; its button, then OK, opens the maps to download
        MainActivity second = start();
        assertFalse(second.preferences.getBoolean("osm_showcase", true));
        ok();
        assertTrue(events().contains("osm_showcase_load"));
        ok();
        assertTrue(shows(second, LoadMapsFragment.class));
    }

    @Test
    public void aConnectedWatchGetsTheInstallOffer() {
        MainActivity activity = start();
        ShowcaseHelper helper = new ShowcaseHelper(activity);
        // the node search's answer: a watch found
        new DualArgConsumer(1, helper, null).accept(new Pair2<>(true, new NodeInfo("node-1", "Watch")));
        idle();
        idle();
        idle();
        assertFalse(activity.preferences.getBoolean("wear_showcase", true));
        assertTrue(events().contains("wear_p_detected"));
        ok();
        Intent remote = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.google.android.wearable.intent.action.REMOTE_INTENT", remote.getAction());
        assertEquals("node-1", remote.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID"));
        // no watch: the map goes to the user instead, and no offer
        new DualArgConsumer(1, helper, null).accept(new Pair2<>(false, null));
        idle();
        idle();
        idle();
        assertEquals(1, shadowOf(activity.getApplication()).getBroadcastIntents().size());
    }
}
