/*
 * Runs a pointer mode that guides the user from the current fix to a chosen point on the map.
 * start checks the last fix, draws a route line with start and target pins, and starts either a
 * RouteNavigator (newHelp) or a SoundQueue. Each updateLocation then recomputes distance, relative
 * course, arrival time and speed, refits the camera, redraws the pointer and speed-vector lines
 * and passes the fix to the active helper; stop removes all of it. The view fields, map and active
 * are not set by the constructor, so they must be assigned before start or updateLocation runs.
 * Start, update and stop each send an 8-byte message to the trek session through sendRouteEvent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.App;
import com.pellafen.susanin.R;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PointerNavigator {
    public static final int UNSET = 0;
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final MapFragment mapFragment;
    /**
     * Pixels per dp; every line width and the 10 dp dash and gap lengths are multiples of it.
     */
    public final float density;
    public ImageView soundButton;
    /**
     * Gate set from outside: startIfPermitted, stopIfRunning and updateLocation do nothing while
     * it is false.
     */
    public boolean active;
    public View panel;
    public TextView distanceText;
    public TextView courseText;
    public TextView etaText;
    public TextView etaUnitText;
    public TextView speedText;
    public LayerFactory map;
    public SoundQueue soundQueue;
    public RouteNavigator routeNavigator;
    public TitleResult wantedMarker;
    public TitleResult startMarker;
    public View settingsButton;
    public MarkerHandle pointerLine;
    public MarkerHandle pointerHalo;
    public View courseArrow;
    public MarkerHandle routeLine;
    public MarkerHandle speedVectorHalo;
    public MarkerHandle speedVectorLine;
    public MarkerHandle speedArrowLine;
    public MarkerHandle speedArrowIcon;
    /**
     * Dash-then-gap pattern for the pointer line, each 10 dp long.
     */
    public final List<DotBase> overlays;
    /**
     * Watchdog handler: each update clears it and posts DelayedAction again 10 s ahead, so that
     * action runs only after 10 s with no fix.
     */
    public final Handler handler = new Handler();
    /**
     * True from start until stop; updateLocation ignores fixes while it is false.
     */
    public boolean navigating;
    public Location target;
    /**
     * Distance to the target from haversineDistance, truncated. The arrival time divides it by
     * speed in m/s, so it is treated as metres.
     */
    public int distance;
    public float bearing;
    /**
     * Reference distance for the camera refit checks, set by start and by the three checks in
     * updateLocation.
     */
    public int lastDistance;
    /**
     * Latched once the target is within 40. It is cleared when moving away beyond 40, or on stop.
     */
    public boolean nearTarget;
    /**
     * Chooses between RouteNavigator (true) and the older SoundQueue helpers (false).
     */
    public boolean newHelp;
    public boolean soundEnabled;

    public PointerNavigator(HostActivity activity, FragmentManager fragmentManager, MapFragment mapFragment) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.mapFragment = mapFragment;
        this.density = GeoUtils.dpToPx(1.0F, activity);
        float f = this.density * 10.0F;
        GapSegment gap = new GapSegment(f);
        this.overlays = Arrays.asList(new DotBase[]{new DashSegment(f), gap});
        // Both switches are read only here, so a changed preference takes effect only in a new
        // instance.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.soundEnabled = preferences.getBoolean("pref_sound_help_switch", false);
        this.newHelp = preferences.getBoolean("PREF_NEW_HELP", true);
    }

    public final void startIfPermitted(LatLng latLng) {
        if (!this.active) {
            return;
        }
        int finePerm = PermissionUtils.checkPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION");
        int coarsePerm = PermissionUtils.checkPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION");
        // When neither check returns 0 a permission dialog is shown instead, and navigation does
        // not start on this path. On Android 10 (API level Q), background location is asked for
        // together with fine location.
        if ((finePerm != 0) && (coarsePerm != 0)) {
            String[] requiredPermissions;
            String message = this.activity.getString(R.string.request_message_show_loc);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                requiredPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
            } else {
                requiredPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            }
            ProgressDialogOwner.newInstance(message, requiredPermissions, 6).show(this.fragmentManager, null);
            return;
        }

        PermissionGrantedAction callback = new PermissionGrantedAction(1, this, latLng);
        // With permission granted, start runs at once only if the background-location helper
        // returns true; otherwise start is not called here.
        if (StoragePermissionHelper.requestBackgroundLocation(this.activity, callback)) {
            start(latLng);
        }
    }

    /**
     * Calls stop even when navigating is false, as long as active is set.
     */
    public final void stopIfRunning() {
        if (this.active) {
            stop(null);
        }
    }

    public final void updateLocation(Location location) {
        Log.d("ao0", "sendLocationToPointer: ");

        // Fixes that arrive while inactive or not navigating are dropped before any state changes.
        if (!this.active || !this.navigating) {
            return;
        }
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new DelayedAction(4, this), 10000L);
        // Needs target, which start always sets before it returns with navigating still true.
        this.distance = (int) GeoUtils.haversineDistance(new Double[]{location.getLatitude(), location.getLongitude()}, new Double[]{this.target.getLatitude(), this.target.getLongitude()});
        this.distanceText.setText(GeoUtils.groupDigits(String.valueOf(this.distance)));
        this.bearing = location.bearingTo(this.target);
        // The heading counts as unknown when the fix reports bearing 0 or a speed under 0.01 m/s;
        // the course then shows a placeholder and the arrow is hidden.
        if ((location.getBearing() == 0.0f) || (location.getSpeed() < 0.01)) {
            this.courseText.setText(R.string.unknown_value);
            this.courseArrow.setVisibility(View.GONE);
        } else {
            // Angle from the heading to the target, wrapped into [-180, 180]. For example, target
            // bearing -90 and heading 200 give -290, then +360 = 70.
            float angle = this.bearing - location.getBearing();
            if (angle < -180.0f) {
                angle += 360.0f;
            } else if (angle > 180.0f) {
                angle -= 360.0f;
            }

            // No arrow when the target is dead ahead or dead behind. Otherwise the arrow turns 180
            // degrees about its centre for a positive angle and stays at 0 for a negative one.
            if ((angle == 0.0f) || (java.lang.Math.abs(angle) == 180.0f)) {
                this.courseArrow.setVisibility(8);
            } else {
                this.courseArrow.setVisibility(0);
                this.courseArrow.setPivotX((float) this.courseArrow.getWidth() / 2.0f);
                this.courseArrow.setPivotY((float) this.courseArrow.getHeight() / 2.0f);
                this.courseArrow.setRotation(angle > 0.0f ? 180.0f : 0.0f);
            }

            // Shows only the rounded magnitude; the arrow shows the side.
            this.courseText.setText(String.valueOf(Math.round(Math.abs(angle))));
        }

        // Seconds to arrival at the current speed. Speed 0 gives Infinity, which the int cast
        // turns into Integer.MAX_VALUE, so the infinity branch is taken. Distance and speed both 0
        // give NaN, which casts to 0 and shows <1.
        int time = (int) ((float) this.distance / location.getSpeed());
        if (time < 86400) {
            String minutesText;
            if (time < 60) {
                etaText.setText("<1");
            } else if (time < 3600) {
                etaText.setText(String.valueOf(time / 60));
            } else {
                // An hour or more is shown as H:MM. For example, 5000 s gives 1 hour and 83 - 60 =
                // 23 minutes, shown as 1:23.
                int hours = time / 3600;
                int minutes = (time / 60) - (hours * 60);
                minutesText = minutes > 9 ? String.valueOf(minutes) : "0" + minutes;
                etaText.setText(String.format(Locale.US, "%d:%s", hours, minutesText));
            }
            etaUnitText.setText(R.string.unit_minutes);
        } else if (time < 8640000) {
            etaUnitText.setText(time < 172800 ? R.string.unit_days : R.string.unit_days_2);
            etaText.setText(String.format(Locale.US, ">%d", time / 86400));
        } else {
            etaText.setText("\u221e");
            etaUnitText.setText(null);
        }
        // Converts m/s to km/h and truncates.
        speedText.setText(String.valueOf((int) (location.getSpeed() * 3.6f)));
        // The first time the target is within 40, the camera fits with zoomToFitMirrored once and
        // the distance is recorded.
        if ((this.distance < 40) && !this.nearTarget) {
            this.nearTarget = true;
            MapCameraUtils.zoomToFitMirrored(location, this.target, this.map, this.activity, this.mapFragment.mapView);
            this.lastDistance = this.distance;
        }
        // While not near, the camera refits once the distance has more than halved with 30 to
        // spare. For example, lastDistance 1000 and distance 400 give 430 < 500, so it refits and
        // lastDistance becomes 430.
        if (((this.distance + 30) < (this.lastDistance / 2)) && !this.nearTarget) {
            MapCameraUtils.zoomToFitLocations(location, this.target, this.map, this.activity, this.mapFragment.mapView);
            this.lastDistance = this.distance + 30;
        }

        // When moving away from the reference, the camera refits as near (under 40) or far, the
        // near latch is dropped beyond 40, and the new distance becomes the reference. If the
        // halving branch just set lastDistance to distance + 30, this cannot trigger in the same
        // call.
        if (this.distance > this.lastDistance) {
            if (this.distance < 40) {
                MapCameraUtils.zoomToFitMirrored(location, this.target, this.map, this.activity, this.mapFragment.mapView);
            } else {
                this.nearTarget = false;
                MapCameraUtils.zoomToFitLocations(location, this.target, this.map, this.activity, this.mapFragment.mapView);
            }
            this.lastDistance = this.distance;
        }

        if (this.newHelp) {
            RouteNavigator helper = this.routeNavigator;
            // Holds the same lock stop uses, so ready and tasks do not change in between. A helper
            // that is not ready gets no fix, and the observer is kept in tasks so that stop's
            // clear covers it.
            synchronized (helper) {
                if (helper.ready) {
                    TaskSet tasks = helper.tasks;
                    AsyncSource source = new CallableSource<>(new SetCurrentPointTask(helper, location));
                    CompositeObserver observer = new CompositeObserver<>(NoOps.EMPTY_CONSUMER, NoOps.ERROR_HANDLER, NoOps.EMPTY_ACTION);
                    source.subscribe(observer);
                    tasks.add(observer);
                }
            }
        } else if (this.soundQueue != null) {
            this.soundQueue.setCurrentPoint(location, this.distance);
        }

        // Pointer graphics are rebuilt on every fix; each old handle is removed before its new
        // line is added, so only one copy stays on the map.
        LatLng currSinglePoint = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng wantedSinglePoint = new LatLng(this.target.getLatitude(), this.target.getLongitude());

        if (this.pointerLine != null) {
            this.pointerLine.remove();
        }
        // The dashed 3 dp pointer at zIndex 1.2 lies over a 4 dp white (color -1) line at 1.1,
        // which shows as a 0.5 dp edge on each side.
        LineOptions pointerOptions = new LineOptions();
        pointerOptions.zIndex = 1.2f;
        pointerOptions.width = this.density * 3.0f;
        pointerOptions.pattern = this.overlays;
        pointerOptions.points.add(currSinglePoint);
        pointerOptions.points.add(wantedSinglePoint);
        this.pointerLine = this.map.addLine(pointerOptions);

        if (this.pointerHalo != null) {
            this.pointerHalo.remove();
        }
        LineOptions haloOptions = new LineOptions();
        haloOptions.zIndex = 1.1f;
        haloOptions.width = this.density * 4.0f;
        haloOptions.color = -1;
        haloOptions.points.add(currSinglePoint);
        haloOptions.points.add(wantedSinglePoint);
        this.pointerHalo = this.map.addLine(haloOptions);

        // Speed graphics are cleared before the speed check, so at 0.25 m/s or less none remain.
        if (this.speedArrowLine != null) {
            this.speedArrowLine.remove();
        }
        if (this.speedArrowIcon != null) {
            this.speedArrowIcon.remove();
        }

        if (this.speedVectorLine != null) {
            this.speedVectorLine.remove();
        }
        if (this.speedVectorHalo != null) {
            this.speedVectorHalo.remove();
        }

        if (location.getSpeed() > 0.25D) {
            // Draw speed vector for 60 secs ahead
            double[] latlngSpeedVector = GeoUtils.computeDestination(location.getLatitude(), location.getLongitude(),
                    location.getSpeed() * 60.0F, location.getBearing());
            // Draw speed vector for 100 km ahead
            double[] latlngSpeedVector2 = GeoUtils.computeDestination(location.getLatitude(), location.getLongitude(),
                    100000.0D, location.getBearing());
            LatLng singlePointSpeedVector = new LatLng(latlngSpeedVector[0], latlngSpeedVector[1]);
            LatLng singlePointSpeedAsVector2 = new LatLng(latlngSpeedVector2[0], latlngSpeedVector2[1]);

            // The polyline runs from the fix through the one-minute point to the 100 km point, all
            // along the reported bearing.
            LatLng[] vectorPoints = {currSinglePoint, singlePointSpeedVector, singlePointSpeedAsVector2};

            // A white geodesic halo under a thinner blue line (color -16776961), both with plain
            // end caps.
            LineOptions vectorHaloOptions = new LineOptions();
            vectorHaloOptions.zIndex = 1.21f;
            vectorHaloOptions.width = this.density * 2.5f;
            vectorHaloOptions.color = -1;
            vectorHaloOptions.endCap = new PlainCap();
            vectorHaloOptions.geodesic = true;
            for (LatLng point : vectorPoints) {
                vectorHaloOptions.points.add(point);
            }
            this.speedVectorHalo = this.map.addLine(vectorHaloOptions);

            LineOptions vectorLineOptions = new LineOptions();
            vectorLineOptions.zIndex = 1.22f;
            vectorLineOptions.width = this.density * 1.2f;
            vectorLineOptions.color = -16776961;
            vectorLineOptions.endCap = new PlainCap();
            vectorLineOptions.geodesic = true;
            for (LatLng point : vectorPoints) {
                vectorLineOptions.points.add(point);
            }
            this.speedVectorLine = this.map.addLine(vectorLineOptions);

            // Arrow along the one-minute segment
            Bitmap arrowBitmap = GeoUtils.drawableToBitmap(this.activity, R.drawable.ic_cap_speed_vector, 1.0f);
            // The arrow is drawn only when the drawable could be turned into a bitmap.
            if (arrowBitmap != null) {
                LineOptions arrowLineOptions = new LineOptions();
                arrowLineOptions.zIndex = 1.3f;
                arrowLineOptions.width = this.density * 2.0f;
                arrowLineOptions.color = -16776961;
                arrowLineOptions.geodesic = true;
                arrowLineOptions.points.add(currSinglePoint);
                arrowLineOptions.points.add(singlePointSpeedVector);
                this.speedArrowLine = this.map.addLine(arrowLineOptions);

                // A second line on the same segment, under the arrow line (1.25 against 1.3),
                // carries the arrow bitmap as its end cap at the one-minute point.
                LineOptions arrowIconOptions = new LineOptions();
                arrowIconOptions.zIndex = 1.25f;
                arrowIconOptions.width = this.density * 4.0f;
                arrowIconOptions.color = -1;
                arrowIconOptions.endCap = new BitmapCap(CameraUpdates.fromBitmap(arrowBitmap));
                arrowIconOptions.geodesic = true;
                arrowIconOptions.points.add(currSinglePoint);
                arrowIconOptions.points.add(singlePointSpeedVector);
                this.speedArrowIcon = this.map.addLine(arrowIconOptions);

                arrowBitmap.recycle();
            }
        }
        // Update event; the bearing to the target is truncated to whole degrees in a short.
        sendRouteEvent((byte) 3, this.distance, (short) (int) this.bearing);
    }

    public final void start(LatLng latLng) {
        // An already running session is torn down first, which only happens while active is true.
        if (this.navigating) {
            stopIfRunning();
        }
        this.navigating = true;
        // 128 is FLAG_KEEP_SCREEN_ON; stop clears it only when mapFragment.screenOff is true.
        this.activity.getWindow().addFlags(128);
        Toast.makeText(this.activity, R.string.start_pointer, 0).show();
        // Map buttons and the points layer stay hidden while the pointer panel is shown; stop
        // restores them.
        this.mapFragment.buttonsHolder.container.setVisibility(4);
        this.mapFragment.pointsLayer.setVisible(false);
        this.panel.setVisibility(0);
        // wanted point in [0..1], start point in [2..3]
        double[] location = new double[4];
        location[0] = latLng.latitude;
        location[1] = latLng.longitude;
        // Turns on the my-location layer and starts location updates if none were requested.
        if (!this.mapFragment.myLocationOverlay.enabled) {
            this.mapFragment.myLocationOverlay.enabled = true;
            this.mapFragment.setMyLocationEnabled(true);
        }
        if (this.mapFragment.locationRequest == null) {
            this.mapFragment.startLocationUpdates();
        }
        // A last fix with accuracy of 100 m or better is required. Without one, stop is called
        // with the message, which undoes the UI changes above, and nothing is drawn.
        Location currentLocation = App.instance.lastLocation;
        if ((currentLocation != null) && !(currentLocation.getAccuracy() > 100.0F)) {
            location[2] = currentLocation.getLatitude();
            location[3] = currentLocation.getLongitude();
        } else {
            Toast.makeText(this.activity, R.string.provider_no_enabled, 1).show();
            stop(this.activity.getString(R.string.provider_no_enabled));
            return;
        }
        LatLng wantedLatLng = new LatLng(location[0], location[1]);
        LatLng startLatLng = new LatLng(location[2], location[3]);
        this.target = new Location("WANTED_POINT");
        this.target.setLatitude(location[0]);
        this.target.setLongitude(location[1]);
        Location start = new Location("START_POINT");
        start.setLatitude(location[2]);
        start.setLongitude(location[3]);
        // The first camera reference is the straight distance from the target to the start fix.
        this.lastDistance = (int) GeoUtils.haversineDistance(new Double[]{location[0], location[1]}, new Double[]{location[2], location[3]});
        this.distance = lastDistance;
        // Yellow (color -256) 7 dp route line from target to start at zIndex 1.0, below the
        // pointer and speed lines.
        LineOptions routeOptions = new LineOptions();
        routeOptions.color = -256;
        routeOptions.width = this.density * 7.0F;
        routeOptions.zIndex = 1.0F;
        routeOptions.startCap = new PlainCap();
        routeOptions.endCap = new PlainCap();
        routeOptions.points.add(wantedLatLng);
        routeOptions.points.add(startLatLng);
        this.routeLine = this.map.addLine(routeOptions);
        PinOptions wantedOptions = new PinOptions();
        wantedOptions.position(wantedLatLng);
        wantedOptions.icon = CameraUpdates.fromBitmap(
                GeoUtils.drawableToBitmap(this.activity, R.drawable.ic_wanted_location, 1.5F));
        // The target pin is drawn at 1.5x and anchored near the bottom centre of its icon; the
        // start pin is anchored near its bottom-left corner.
        wantedOptions.anchorU = 0.5F;
        wantedOptions.anchorV = 0.9F;
        this.wantedMarker = this.map.addPin(wantedOptions);
        PinOptions startOptions = new PinOptions();
        startOptions.position(startLatLng);
        startOptions.icon = CameraUpdates.fromBitmap(
                GeoUtils.drawableToBitmap(this.activity, R.drawable.ic_start, 1.0F));
        startOptions.anchorU = 0.08F;
        startOptions.anchorV = 1.0F;
        this.startMarker = this.map.addPin(startOptions);
        // RouteFrameRunnable is then posted 100 ms later on its own Handler, so the watchdog's
        // removeCallbacksAndMessages in updateLocation cannot cancel it.
        this.distanceText.setText(GeoUtils.groupDigits(String.valueOf(this.lastDistance)));
        (new Handler()).postDelayed(new RouteFrameRunnable(this, startLatLng, wantedLatLng), 100L);
        EventDispatcher.getDefault().post(new PointsToggleEvent(true));
        // A separate Location for the target, given to the sound helpers and the route task.
        Location pointerLocation = new Location("MARCER");
        pointerLocation.setLatitude(location[0]);
        pointerLocation.setLongitude(location[1]);
        if (this.newHelp) {
            // The RouteNavigator and its two buttons are set up only on the first start; later
            // starts reuse them.
            if (this.routeNavigator == null) {
                this.routeNavigator = new RouteNavigator(this.activity,
                        new RouteCallback(1, this),
                        new RouteCallback(3, this));

                this.settingsButton.setVisibility(View.VISIBLE);
                this.soundButton.setVisibility(View.VISIBLE);
                this.settingsButton.setOnClickListener(new ActionClickListener(3, this));
                this.soundButton.setOnClickListener(new CancelClickListener(3, this));
            }
            RouteNavigator helper = this.routeNavigator;
            // prepare is called on every start before the task is queued. StartRouteTask runs on
            // ServiceRegistry.registry and delivers on the main scheduler, and its no-op observer
            // goes into tasks so that stop can clear it.
            helper.prepare();
            TaskSet tasks = helper.tasks;
            AsyncSource source = new CallableSource<>(new StartRouteTask(helper, pointerLocation, currentLocation))
                    .runOn(ServiceRegistry.registry)
                    .deliverOn(MainScheduler.getMainScheduler());
            CompositeObserver observer = new CompositeObserver<>(NoOps.EMPTY_CONSUMER, NoOps.ERROR_HANDLER, NoOps.EMPTY_ACTION);
            source.subscribe(observer);
            tasks.add(observer);
        } else {
            this.settingsButton.setVisibility(View.GONE);
            this.soundButton.setVisibility(View.GONE);
            // Older path: no settings or sound buttons. A sound helper exists only when sound is
            // enabled: SoundNavigator when RouteNavigator.isSupported says so, otherwise
            // VoiceNavigator.
            if (this.soundEnabled) {
                this.soundQueue = RouteNavigator.isSupported(this.activity)
                        ? new SoundNavigator(this.activity, currentLocation, pointerLocation)
                        : new VoiceNavigator(this.activity, currentLocation, pointerLocation);
            }
        }
        // The start event carries the first distance and the bearing from the start fix to the
        // target.
        short bearingTo = (short) (int) currentLocation.bearingTo(pointerLocation);
        sendRouteEvent((byte) 1, this.lastDistance, bearingTo);
    }

    /**
     * Stops with no extra message.
     */
    public final void stop() {
        stop(null);
    }

    public final void stop(String forceString) {
        if (this.mapFragment.screenOff) {
            this.activity.getWindow().clearFlags(128);
        }
        this.navigating = false;
        EventDispatcher.getDefault().post(new PointsToggleEvent(false));
        this.panel.setVisibility(8);
        // start creates the route line and both pins together, so the line handle stands for all
        // three.
        if (this.routeLine != null) {
            this.routeLine.remove();
            this.startMarker.remove();
            this.wantedMarker.remove();
        }
        if (this.pointerLine != null) {
            this.pointerLine.remove();
        }
        if (this.pointerHalo != null) {
            this.pointerHalo.remove();
        }
        if (this.speedVectorLine != null) {
            this.speedVectorLine.remove();
        }
        if (this.speedVectorHalo != null) {
            this.speedVectorHalo.remove();
        }
        if (this.speedArrowLine != null) {
            this.speedArrowLine.remove();
        }
        if (this.speedArrowIcon != null) {
            this.speedArrowIcon.remove();
        }

        this.mapFragment.pointsLayer.setVisible(true);
        this.nearTarget = false;
        // Shuts down text-to-speech and marks the helper not ready, which stops updateLocation
        // from queuing more fixes; pending tasks are cleared under the same lock.
        if (this.newHelp) {
            RouteNavigator helper = this.routeNavigator;
            if (helper != null) {
                synchronized (helper) {
                    Log.d(RouteNavigator.TAG, "stopTextToSpeech: ");
                    if (helper.textToSpeech != null) {
                        helper.textToSpeech.stop();
                        helper.textToSpeech.shutdown();
                        helper.textToSpeech = null;
                        helper.ready = false;
                    }
                    if (helper.dialog != null) {
                        helper.dialog.dismiss();
                        helper.dialog = null;
                    }
                    helper.tasks.clear();
                }
            }
        } else if (this.soundQueue != null) {
            // Releases every player in the shared static list and drops the list, then drops the
            // queue itself.
            if (SoundQueue.players != null) {
                Iterator<MediaPlayer> playerIterator = SoundQueue.players.iterator();
                while (playerIterator.hasNext()) {
                    MediaPlayer player = playerIterator.next();
                    if (player != null) {
                        player.release();
                    }
                }
                SoundQueue.players.clear();
            }
            SoundQueue.players = null;
            this.soundQueue = null;
        }
        this.mapFragment.buttonsHolder.container.setVisibility(0);
        Context context = this.activity;
        StringBuilder message = new StringBuilder();
        // The toast text is the optional reason, a newline, then the stop message.
        if (forceString != null) {
            message.append(forceString).append("\n");
        }
        message.append(this.activity.getString(R.string.stop_pointer));
        Toast.makeText(context, message.toString(), 0).show();
        // Stop event with zero distance and bearing.
        sendRouteEvent((byte) 2, 0, (short) 0);
    }

    // event: 1 = start, 2 = stop, 3 = update
    public final void sendRouteEvent(byte event, int distance, short degrees) {
        // Without a trek session nothing is sent.
        TrekSession session = App.instance.trekSession;
        if (session != null) {
            // A listener is attached on start or update if none is set, and removed on stop.
            if ((session.listener == null) && ((event == 1) || (event == 3))) {
                session.setListener(new DispatchingConsumer(1, this));
            } else if (event == 2) {
                session.setListener(null);
            }
            TrekSession trekSession = App.instance.trekSession;
            int soundState = this.soundEnabled ? 1 : 0;
            Context appContext = trekSession.context;
            String sessionId = trekSession.nodeId;
            int converterValue = LocationConverter.value;
            if ((event == 1) || (event == 2) || (event == 3)) {

                // 8-byte payload, big-endian as ByteBuffer writes by default: [0] event, [1..2]
                // degrees, [3..6] distance, [7] sound on (1) or off (0). For example, event 3 with
                // 90 degrees, 1000 and sound on gives 03 00 5A 00 00 03 E8 01.
                MessageChannel sender = WearMessageSender.get(appContext);
                ByteBuffer degBuffer = ByteBuffer.allocate(2).putShort(degrees);
                ByteBuffer distBuffer = ByteBuffer.allocate(4).putInt(distance);
                byte[] bytes = new byte[8];

                bytes[0] = event;
                System.arraycopy(degBuffer.array(), 0, bytes, 1, 2);
                System.arraycopy(distBuffer.array(), 0, bytes, 3, 4);
                bytes[7] = (byte) soundState;
                // Sent to the session's nodeId on path /route.
                sender.send(sessionId, "/route", bytes);
            }
        }
    }
}
