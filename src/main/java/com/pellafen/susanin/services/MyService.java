/*
 * Runs an Android service that takes location fixes from the GPS and network providers, keeps the
 * newest one in App.instance and, while a trek is being recorded, appends accurate GPS fixes to
 * the trek database through a TrekWriter. Single points are saved either from bus events or from
 * watch intents that reach onStartCommand with a node id. Watch commands use the same save,
 * rename, delete and trek-toggle paths as the app, but which path runs depends on whether the main
 * activity is active. Preference changes retune shake sensitivity, volume and the location-update
 * parameters, and restart updates when needed. The platform runs onCreate before onStartCommand,
 * so the players, location manager and bus subscription set up there already exist when commands
 * arrive.
 */
package com.pellafen.susanin.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.preference.e;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ShakeDetector;
import unnamed.SinglePointLocationListener;
import unnamed.NotificationBuilder;
import unnamed.ItemClickHandler;
import unnamed.LocationCommands;
import unnamed.TaggedValue;
import unnamed.GeoUtils;
import unnamed.WearMessageSender;
import unnamed.EventBus;
import unnamed.PointRenamedEvent;
import unnamed.SpeedEvent;
import unnamed.CallbackTask;
import unnamed.BundleBuilder;
import unnamed.PreferenceUtil;
import unnamed.RecorderStartListener;
import unnamed.TrekDatabaseHelper;
import unnamed.StorageUtils;
import unnamed.StoragePermissionHelper;
import unnamed.PermissionChecker;
import unnamed.AudioPermissionChecker;
import unnamed.ParcelWriter;
import unnamed.LocationUpdateEvent;
import unnamed.TrekSession;
import unnamed.PointsToggleEvent;
import unnamed.TrekRecordEvent;
import unnamed.DispatchConsumer;
import unnamed.LocationRequestTask;
import unnamed.EventSubscriber;
import unnamed.TrekPointEvent;
import unnamed.SavedPointsTask;
import unnamed.yc0;
import unnamed.TrekWriter;

/**
 * This foreground service keeps location updates running, saves single points, records treks and
 * answers watch commands. It subscribes to EventBus.b() in onCreate and leaves it in onDestroy. The
 * preference listener is registered on the first start and removed in onDestroy.
 */
public class MyService extends Service implements ShakeDetector.ShakeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Channel id for the idle notification. createNotificationChannel picks it when the trek flag
     * is false.
     */
    public static final String CHANNEL_ID = "susanin_service";
    /**
     * Channel id used by createNotificationChannel for the trek-recording notification.
     */
    public static final String CHANNEL_ID_TREK = "susanin_service_trek";
    static final String TAG = MyService.class.getSimpleName();
    /**
     * When true, savePoint tries to record a voice comment after the success sound plays. It is
     * set from preferences on the first start and by type 5 bus events.
     */
    public boolean soundCommentsEnabled;
    /**
     * Folder for voice comments, which are named by the point's row id. It is set only when the
     * folder exists or can be created.
     */
    public String soundDirectory;
    public LocationManager locationManager;
    /**
     * One listener instance serves both providers. The same instance must be passed to
     * removeUpdates in stopLocationUpdates.
     */
    public final LocationCallback locationListener = new LocationCallback();
    public Handler handler;
    public MediaPlayer successPlayer;
    public MediaPlayer errorPlayer;
    public ShakeDetector shakeDetector;
    /**
     * Recent fixes stored as {latitude, longitude, time in ms, accuracy in m}. The list is cleared
     * once it passes 100 entries and each time a point is saved.
     */
    public final ArrayList<Double[]> mList = new ArrayList<>();
    /**
     * Volatile because the location callback reads it. setTrekState keeps it equal to
     * App.instance.trekRecording.
     */
    public volatile boolean isTracking;
    /**
     * Set by PointsToggleEvent. While true, GPS fixes more accurate than 100 m are re-posted on
     * the bus.
     */
    public volatile boolean sendLocations = false;
    /**
     * True when the "acc_point_type" preference parses to 1. In that mode savePoint rejects fixes
     * whose accuracy is 100 m or worse.
     */
    public static boolean accuratePointMode;
    /**
     * Context used for trek toasts and notifications. setTrekState updates it only when given a
     * non-null context.
     */
    public Context trekContext;
    /**
     * Makes the setup block in onStartCommand run only on the first start of this instance.
     */
    public boolean started;
    /**
     * Decoded once, on first use, and shared by both notifications. onDestroy recycles it.
     */
    public Bitmap notificationIcon;
    /**
     * Non-null only between a start and a stop of trek recording in setTrekState.
     */
    public TrekWriter trekWriter;
    public int counter = 0;
    /** Set once a voice comment has been stopped and saved. */
    public boolean recordingStopped;
    /**
     * Passed as the minimum time between updates in requestLocationUpdates. It is reloaded from
     * preferences in onCreate and when a track preference changes.
     */
    public int minIntervalMs = 10;
    public int minDistance = 1;
    /**
     * Accuracy limit in meters. A GPS fix is written to the trek only when its reported accuracy
     * is strictly below this value.
     */
    public int accuracyThreshold = 30;

    /**
     * Builds the idle foreground notification that opens MainActivity. The builder gets the app
     * name, the ready string, the launcher icon and the large icon, and the notification is made
     * non-clearable.
     */
    public final Notification getNotification(Context context) {
        Log.d(TAG, "getNotification: ");
        Intent notificationIntent = new Intent(context, MainActivity.class);
        PendingIntent pi;
        // From API 31 a PendingIntent must state whether it is mutable, so the flag is chosen by
        // SDK level. Below API 23 the immutable flag does not exist, so 0 is passed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pi = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pi = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        }

        yc0.c b;
        // Notification channels exist only from API 26. Older builders get an empty channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b = new yc0.c(this, createNotificationChannel(false));
        } else {
            b = new yc0.c(this, "");
        }
        b.e = yc0.c.a(context.getString(R.string.app_name));
        b.f = yc0.c.a(context.getString(R.string.susanin_ready));
        b.r.icon = R.drawable.ic_launcher;
        b.g = pi;


        // The large icon is decoded once and reused by this method and by showTrekNotification.
        if (notificationIcon == null) {
            notificationIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        b.b(notificationIcon);
        Notification notification = new NotificationBuilder(b).build();

        // The assignment replaces any flags the builder set, leaving only FLAG_NO_CLEAR so the
        // user cannot swipe the notification away.
        notification.flags = Notification.FLAG_NO_CLEAR;
        return notification;
    }


    /**
     * Saves App.instance.lastLocation as a point and returns its row id, or returns null with the
     * error sound when there is no fix yet or accurate mode rejects it. For example, in accurate
     * mode a fix with 120 m accuracy returns null, while one with 45 m is stored. fromWear is
     * passed to the database insert and to the posted event.
     */
    public final Long savePoint(boolean fromWear) {
        Toast.makeText(this, R.string.saved_point, Toast.LENGTH_SHORT).show();

        if (App.instance.lastLocation == null) {
            Toast.makeText(this, R.string.provider_no_enabled, Toast.LENGTH_SHORT).show();
            errorPlayer.start();
            return null;
        } else {
            // The check is >=, so a fix reporting exactly 100 m is also rejected in accurate mode.
            if (accuratePointMode && (App.instance.lastLocation.getAccuracy() >= 100)) {
                Toast.makeText(this, R.string.point_dont_acc, Toast.LENGTH_SHORT).show();
                errorPlayer.start();
                return null;
            }
            successPlayer.start();

            // The returned row id also names the voice comment file, so the insert must come
            // before the recorder is set up.
            long rowId = TrekDatabaseHelper.insertLocation(App.instance.lastLocation, this, fromWear);
            mList.clear();
            if (soundCommentsEnabled) {
                MediaRecorder rec = null;
                try {
                    // The recorder is prepared only when StoragePermissionHelper reports that no
                    // write-storage permission is needed.
                    if (!StoragePermissionHelper.needsWriteStoragePermission(this)) {
                        soundCommentsEnabled = false;
                        // For example, row id 42 gives "<soundDirectory>/42.3gp".
                        String outFil = soundDirectory + File.separator + Long.toString(rowId) + ".3gp";
                        rec = new MediaRecorder();
                        rec.setAudioSource(MediaRecorder.AudioSource.MIC);
                        rec.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        rec.setOutputFile(outFil);
                        rec.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        handler = new Handler();
                    }
                } catch (Exception e) {
                    if (rec != null) {
                        rec.release();
                    }
                    rec = null;
                }
                if (rec != null) {
                    // recording of the voice comment starts once the success sound has finished
                    successPlayer.setOnCompletionListener(new RecorderStartListener(this, rec));
                }
            }
            // Posts the new row id together with the fromWear flag so other subscribers can react
            // to the saved point.
            EventBus.b().e(new TaggedValue(rowId, fromWear));
            return rowId;
        }
    }

    /**
     * Starts or stops trek recording. On start it creates a fresh TrekWriter; on stop it closes
     * the writer's database and drops it, so a stop needs an earlier start. When fromUi is false,
     * the foreground notification is switched to match the new state.
     */
    public final void setTrekState(boolean writeTrek, boolean fromUi, Context context) {
        Log.d("SERVICE", "onWriteTrekMessage start");
        // onDestroy passes null here, which keeps the context from the last call.
        if (context != null) this.trekContext = context;
        isTracking = writeTrek;
        App.instance.trekRecording = writeTrek;
        if (writeTrek) {
            // The DispatchConsumer becomes writer.listener, which onLocationChanged feeds each
            // TrekPointEvent.
            trekWriter = new TrekWriter(trekContext, new DispatchConsumer(5, this));
            TrekSession session = App.instance.trekSession;
            if (session != null) {
                // Tells the watch that recording started, with zero length and zero elapsed time.
                session.sendTrekState(0, 0, true);
            }
            Toast.makeText(trekContext, R.string.its_writed, Toast.LENGTH_SHORT).show();
        } else {
            // started becomes true only after the first accepted GPS fix, so a trek with no
            // accepted fix shows the "nothing saved" toast.
            if (trekWriter.started) {
                Toast.makeText(trekContext, R.string.its_saved, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(trekContext, R.string.notsing_save, Toast.LENGTH_SHORT).show();
            }
            // isTracking was already cleared above, so later fixes skip the trek branch before the
            // writer is closed and set to null.
            App.instance.recordingTrekPosition = null;
            trekWriter.db.close();
            trekWriter.dbHelper.close();
            trekWriter = null;
            TrekSession session = App.instance.trekSession;
            if (session != null) {
                session.sendTrekState(0, 0, false);
            }
        }
        // Both notifications use id 101, so startForeground replaces the current one instead of
        // adding a second.
        if (!fromUi) {
            Context notificationContext = trekContext;
            Log.d(TAG, "setTrekNotification: writeTrek");
            if (writeTrek) {
                showTrekNotification(notificationContext, "0");
            } else {
                startForeground(101, getNotification(notificationContext));
            }
        }
        Log.d("SERVICE", "onWriteTrekMessage: end");

    }

    /**
     * Shows the trek notification, titled with the distance text followed by the meters unit. The
     * writer's start time, or 0 when there is no writer, is passed to the builder.
     */
    public final void showTrekNotification(Context context, String distance) {
        Log.d(TAG, "showTrekNotification: ");
        Intent notificationIntent = new Intent(context, MainActivity.class);
        PendingIntent pi;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pi = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pi = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        }


        yc0.c b;
        // On API 26 and above the trek channel is created or reused; older builders get an empty
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b = new yc0.c(this, createNotificationChannel(true));
        } else {
            b = new yc0.c(this, "");
        }
        b.m = yc0.c.a(getString(R.string.trek_time));
        long time = trekWriter == null ? 0 : trekWriter.startTime;
        b.r.when = time;
        b.k = true;
        b.e = yc0.c.a(getString(R.string.trek_length) + " " + distance + " " + getString(R.string.meters));
        b.f = yc0.c.a(context.getString(R.string.its_writed));
        b.r.icon = R.drawable.draw_anim;
        b.g = pi;

        if (notificationIcon == null) {
            notificationIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        b.b(notificationIcon);

        Notification notification = new NotificationBuilder(b).build();

        notification.flags = Notification.FLAG_NO_CLEAR;
        // Reuses foreground id 101, so the trek notification replaces the idle one.
        startForeground(101, notification);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        successPlayer = MediaPlayer.create(this, R.raw.lyagushka);
        errorPlayer = MediaPlayer.create(this, R.raw.myau);
        SharedPreferences sp = getSharedPreferences(e.b(this), Context.MODE_PRIVATE);
        // These must be read before startLocationUpdates below, which passes them to the provider
        // requests.
        minIntervalMs = sp.getInt("pref_track_min_interval", 10);
        minDistance = sp.getInt("pref_track_min_distance", 1);
        accuracyThreshold = sp.getInt("pref_track_point_accuracy", 30);
        Log.d("SERVICE", "startChangeVolume");
        SharedPreferences sharedPreferences = getSharedPreferences(e.b(this), Context.MODE_PRIVATE);
        int shakeSweetness = sharedPreferences.getInt("seekBarPreferenceShakeSensitivity", 13);
        int number = sharedPreferences.getInt("seekBarPreferenceSignVolume", 12);
        // The threshold is static, so this sets it for every ShakeDetector.
        ShakeDetector.threshold = shakeSweetness;
        errorPlayer.setVolume(number, number);
        successPlayer.setVolume(number, number);

        locationManager = (LocationManager) getSystemService(Service.LOCATION_SERVICE);
        // startLocationUpdates itself returns without requesting anything when neither location
        // permission is granted.
        if (locationManager != null) {
            startLocationUpdates(locationListener);
        }
        EventBus.b().i(this);

    }

    @Override
    public final void onDestroy() {

        if (isTracking) {
            // The null context makes setTrekState reuse the stored trekContext for its toasts.
            setTrekState(false, true, null);
        }

        if (shakeDetector != null) {
            Sensor sensor = shakeDetector.sensor;
            if (sensor != null) {
                // Clearing sensor and manager keeps the detector in the same "not registered"
                // state that the enable paths check for.
                shakeDetector.sensorManager.unregisterListener(shakeDetector, sensor);
                shakeDetector.sensorManager = null;
                shakeDetector.sensor = null;
            }
        }

        stopForeground(true);

        EventBus.b().k(this);


        stopLocationUpdates();
        if (successPlayer != null) {
            successPlayer.release();
            successPlayer = null;
        }
        if (errorPlayer != null) {
            errorPlayer.release();
            errorPlayer = null;
        }
        if (notificationIcon != null) {
            notificationIcon.recycle();
            notificationIcon = null;
        }

        SharedPreferences sharedPreferences = getSharedPreferences(e.b(this), Context.MODE_PRIVATE);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);

        // Clearing the session makes the next watch command on a new start create a fresh one.
        App.instance.trekSession = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @EventSubscriber
    public void onEvent(TaggedValue event) {

        if (event.type == 1) {
            setTrekState(event.flag, false, this);
        } else if (event.type == 0) {
            savePoint(false);
        } else if (event.type == 6) {
            if (event.flag) {
                int shakeSweetness = getSharedPreferences(e.b(this), Context.MODE_PRIVATE).getInt("seekBarPreferenceShakeSensitivity", 13);
                SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                // Registers only when no sensor is held, so repeated enable events do not register
                // twice. This needs shakeDetector to have been created in onStartCommand.
                if (shakeDetector.sensor == null) {
                    Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    shakeDetector.sensor = accelerometer;
                    // On a device without an accelerometer the sensor stays null, so the next
                    // enable tries again.
                    if (accelerometer != null) {
                        shakeDetector.sensorManager = sensorManager;
                        sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                    }
                }
                ShakeDetector.threshold = shakeSweetness;
            } else {
                Sensor sensor = shakeDetector.sensor;
                if (sensor != null) {
                    shakeDetector.sensorManager.unregisterListener(shakeDetector, sensor);
                    shakeDetector.sensorManager = null;
                    shakeDetector.sensor = null;
                }
            }
        } else if (event.type == 5) {
            soundCommentsEnabled = event.flag;
            if (soundCommentsEnabled) {
                // The sound directory is set only if it exists or can be created. Otherwise
                // soundDirectory keeps its previous value.
                File f = StorageUtils.getSoundsDir(this, false);
                if ((f.exists() || f.mkdirs())) {
                    soundDirectory = f.getPath();
                }
            } else{
                // Removing the completion listener stops a prepared recorder from starting after
                // the next success sound.
                successPlayer.setOnCompletionListener(null);
            }

        }

    }

    @EventSubscriber
    public void onEvent(PointsToggleEvent event) {
        sendLocations = event.enabled;
    }

    @EventSubscriber
    public void onEvent(SpeedEvent event) {
        TrekSession session = App.instance.trekSession;
        // Forwards the speed to the watch only while a watch session exists.
        if (session != null) session.sendSpeed(event.speed);
    }


    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("MyService", "onSharedPreferenceChanged " + key);
        if ("seekBarPreferenceShakeSensitivity".equals(key)) {
            ShakeDetector.threshold = sharedPreferences.getInt(key, 13);
        } else if ("seekBarPreferenceSignVolume".equals(key)) {
            int sound = sharedPreferences.getInt(key, 12);
            AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (amanager != null) {
                amanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        sound, 0);
            }
        } else if ("pref_track_min_interval".equals(key) || "pref_track_min_distance".equals(key) || "pref_track_point_accuracy".equals(key)) {
            minIntervalMs = sharedPreferences.getInt("pref_track_min_interval", 10 * 1000);
            minDistance = sharedPreferences.getInt("pref_track_min_distance", 1);
            accuracyThreshold = sharedPreferences.getInt("pref_track_point_accuracy", 30);
            stopLocationUpdates();
            startLocationUpdates(locationListener);
            // The accuracy key keeps this default name. For example, changing
            // "pref_track_min_distance" logs "settings_track_dis".
            String name = "settings_track_acc";
            if ("pref_track_min_interval".equals(key)) {
                name = "settings_track_interval";
            } else if ("pref_track_min_distance".equals(key)) {
                name = "settings_track_dis";
            }

            FirebaseAnalytics.getInstance(this).logEvent(name, null);

        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Log.d("SERVICE", "onBind: ");
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: " + started);
        if (!started) { // single launch at start
            started = true;
            SharedPreferences sharedPreferences = getSharedPreferences(e.b(this), Context.MODE_PRIVATE);
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
            int shakeSweetness = sharedPreferences.getInt("seekBarPreferenceShakeSensitivity", 13);
            int number = sharedPreferences.getInt("seekBarPreferenceSignVolume", 12);

            if (shakeDetector == null) {
                shakeDetector = new ShakeDetector(this, this);
            }
            // The switch defaults to true, so shake detection is on unless the user turned it off.
            if (sharedPreferences.getBoolean("shakeSwitch", true)) {
                SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                if (shakeDetector.sensor == null) {
                    Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    shakeDetector.sensor = accelerometer;
                    if (accelerometer != null) {
                        shakeDetector.sensorManager = sensorManager;
                        sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                    }
                }
                ShakeDetector.threshold = shakeSweetness;
            }

            // The preference is stored as a string. A value that is not numeric makes parseInt
            // throw NumberFormatException.
            accuratePointMode = Integer.parseInt(sharedPreferences.getString("acc_point_type", "0")) == 1;


            // On API 23 and above, sound comments are forced off and the stored switch cleared
            // when no location permission is granted, when write storage is missing below API 30,
            // or when record audio is missing.
            if ((Build.VERSION.SDK_INT >= 23) && (((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                soundCommentsEnabled = false;
                PreferenceUtil.putBoolean(sharedPreferences, "pref_sound_comments_switch", false);
            } else {
                soundCommentsEnabled = sharedPreferences.getBoolean("pref_sound_comments_switch", false);
            }
            if (soundCommentsEnabled) {
                File f = StorageUtils.getSoundsDir(this, false);
                if ((f.exists() || f.mkdirs())) {
                    soundDirectory = f.getPath();
                }
            }

            successPlayer.setVolume(number, number);
            errorPlayer.setVolume(number, number);
            // Goes foreground with the idle notification on the first start.
            startForeground(101, getNotification(this));

        }

        if (intent != null) {
            String nodeId = intent.getStringExtra("NODE_ID_BUNDLE");
            if (nodeId != null) {
                int mode = intent.getIntExtra("MODE_BUNDLE", 1);


                App app = App.instance;
                // The session is created for the first node id and then reused. A later intent
                // with another node id does not replace it.
                if (app.trekSession == null) {
                    app.trekSession = new TrekSession(this, nodeId);
                }

                // Mode 1 is a status request. While recording it reports the length truncated to
                // whole meters and the elapsed milliseconds, so 1234.7 m becomes 1234. When idle
                // it reports zeros and stops the service if the main activity is not active.
                if (mode == 1) {
                    if (isTracking) {
                        App.instance.trekSession.sendTrekState(((int) trekWriter.length), System.currentTimeMillis() - trekWriter.startTime, true);
                    } else {
                        App.instance.trekSession.sendTrekState(0, 0, false);
                        if (!App.instance.mainActivityActive) {
                            if (!isTracking) {
                                stopSelf();
                            }
                        }
                    }
                } else {
                    // With the activity active: mode 2 with a point id renames the point, or
                    // deletes it when no name is sent. Mode 2 without an id saves through
                    // savePoint(true) and reports the result. Mode 3 only posts a TrekRecordEvent
                    // for the UI.
                    if (App.instance.mainActivityActive) {
                        if (mode == 2) {
                            if (intent.hasExtra("WEAR_POINT_ID_BUNDLE")) {
                                long rowId;
                                rowId = intent.getLongExtra("WEAR_POINT_ID_BUNDLE", Long.MAX_VALUE);
                                String pointName = intent.getStringExtra("WEAR_POINT_NAME_BUNDLE");
                                if (pointName == null) {
                                    TrekDatabaseHelper.deleteSavedPoint(rowId, this);
                                } else {
                                    TrekDatabaseHelper.renameSavedPoint(this, rowId, pointName);
                                    // The row id is cast to int for the rename event.
                                    EventBus.b().e(new PointRenamedEvent((int) rowId, pointName));
                                }

                            } else {
                                Bundle p = BundleBuilder.bundleOf("param", "0");
                                FirebaseAnalytics.getInstance(this).logEvent("wear_p_save_point", p);
                                TrekSession session = App.instance.trekSession;

                                Long rowId = savePoint(true);
                                // A rejected save is reported as failed with id 0.
                                if (rowId == null) {
                                    LocationCommands.reportSavedPoint(session.context, session.nodeId, false, 0);
                                } else {
                                    LocationCommands.reportSavedPoint(session.context, session.nodeId, true, rowId);
                                }
                            }
                        } else if (mode == 3) {
                            Bundle p = BundleBuilder.bundleOf("param", "0");
                            FirebaseAnalytics.getInstance(this).logEvent("wear_p_rec_track", p);
                            EventBus.b().e(new TrekRecordEvent(mode));
                        }
                    } else {
                        // With the activity inactive, mode 2 without an id takes a fresh one-shot
                        // fix instead of using lastLocation, because the service may have only
                        // just started.
                        if (mode == 2) {
                            if (!intent.hasExtra("WEAR_POINT_ID_BUNDLE")) {
                                Bundle p = BundleBuilder.bundleOf("param", "0");
                                FirebaseAnalytics.getInstance(this).logEvent("wear_p_save_point", p);
                                LocationManager manager = locationManager;
                                String sessionNodeId = App.instance.trekSession.nodeId;
                                ItemClickHandler onFinish = new ItemClickHandler(4, this);
                                Log.d("b51", "saveSinglePointByWearCommand: ");
                                // With no location manager, the watch gets the one-byte /point
                                // message {2} and onFinish runs at once.
                                if (manager == null) {
                                    WearMessageSender.getInstance(this).sendMessage(sessionNodeId, "/point", new byte[]{2});
                                    Log.d("b51", "saveSinglePointByWearCommand: f 1");
                                    onFinish.run();
                                } else if (Build.VERSION.SDK_INT < 23 || PermissionChecker.check(this) == 0 || AudioPermissionChecker.check(this) == 0) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    Handler pointHandler = new Handler();
                                    ArrayList list = new ArrayList();
                                    SinglePointLocationListener pointListener = new SinglePointLocationListener(list, currentTimeMillis, manager, this, sessionNodeId, pointHandler, onFinish);
                                    // Three tasks are posted on one handler at 5, 10 and 20
                                    // seconds. All of them share pointListener, and the 5 s and 10
                                    // s tasks also share the list of collected fixes.
                                    pointHandler.postDelayed(new LocationRequestTask(manager, pointListener, this, sessionNodeId, onFinish), 20000L);
                                    pointHandler.postDelayed(new SavedPointsTask(pointListener, list), 10000L);
                                    pointHandler.postDelayed(new CallbackTask(pointListener, list, 1), 5000L);
                                    if (manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                                        // Each available provider is asked for updates every 500
                                        // ms or 1 m for this one-shot listener, separately from
                                        // the main listener.
                                        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500L, 1.0F, pointListener);
                                    }
                                    if (manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                                        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500L, 1.0F, pointListener);
                                    }
                                } else {
                                    WearMessageSender.getInstance(this).sendMessage(sessionNodeId, "/point", new byte[]{3});
                                    Log.d("b51", "saveSinglePointByWearCommand: f 2");
                                    onFinish.run();
                                }
                            } else {
                                String pointName = intent.getStringExtra("WEAR_POINT_NAME_BUNDLE");

                                if (pointName == null) {
                                    TrekDatabaseHelper.deleteSavedPoint(intent.getLongExtra("WEAR_POINT_ID_BUNDLE", Long.MAX_VALUE), this);
                                } else {
                                    TrekDatabaseHelper.renameSavedPoint(this, intent.getLongExtra("WEAR_POINT_ID_BUNDLE", Long.MAX_VALUE), pointName);
                                }
                                if (!App.instance.trekRecording) {
                                    stopSelf();
                                }
                            }

                        } else if (mode == 3) {
                            Bundle p = BundleBuilder.bundleOf("param", "0");
                            FirebaseAnalytics.getInstance(this).logEvent("wear_p_rec_track", p);
                            // Mode 3 toggles recording. Stopping passes fromUi true, so the
                            // notification is not swapped before stopSelf removes it.
                            if (!isTracking) // if tracking not started then start tracking
                                setTrekState(true, false, this);
                            else { // if started then stop tracking
                                setTrekState(false, true, this);
                                stopSelf();
                            }
                        } else {
                            stopSelf();
                        }
                    }
                }
            }

        }

        return super.onStartCommand(intent, flags, startId);
    }


    @RequiresApi(Build.VERSION_CODES.O)
    public final String createNotificationChannel(boolean trek) {
        String chId = trek ? CHANNEL_ID_TREK : CHANNEL_ID;
        String chName = "Susanin Location Service";
        if (trek) {
            chName = "Susanin Trek Service";
        }
        NotificationChannel channel = new NotificationChannel(chId, chName, NotificationManager.IMPORTANCE_NONE);
        channel.setLightColor(trek ? Color.RED : Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            service.createNotificationChannel(channel);
        }
        return chId;
    }


    /**
     * Does nothing without a fine or coarse location permission on API 23 and above. Otherwise it
     * registers the callback on each present provider, GPS and network, using minIntervalMs and
     * minDistance in meters.
     */
    public final void startLocationUpdates(LocationCallback locationCallback) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minIntervalMs, minDistance, locationCallback);
        }
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minIntervalMs, minDistance, locationCallback);
        }

    }

    public final void stopLocationUpdates() {
        // Uses the same permission guard as startLocationUpdates, since removeUpdates needs a
        // location permission on these versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        locationManager.removeUpdates(locationListener);
    }

    /**
     * Listener for the service's own location updates. The provider and status callbacks are
     * intentionally empty.
     */
    private class LocationCallback implements LocationListener {

        @Override
        public final void onProviderEnabled(String provider) {

        }

        @Override
        public final void onProviderDisabled(String provider) {

        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public final void onLocationChanged(Location location) {

            Double[] d = new Double[4];
            d[0] = location.getLatitude();
            d[1] = location.getLongitude();
            d[2] = (double) location.getTime();
            d[3] = (double) location.getAccuracy();
            if (isTracking && d[3] < accuracyThreshold) {
                if (location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                    TrekWriter writer = trekWriter;
                    ContentValues values = new ContentValues();
                    values.put("latitude", d[0]);
                    // The column is spelled "longlitude" in the trek table, so inserts must use
                    // this name.
                    values.put("longlitude", d[1]);
                    values.put("time", d[2]);
                    values.put("accuracy", d[3]);
                    values.put("position", writer.position);
                    // Every accepted fix is stored under the writer's trek position, including the
                    // first one.
                    writer.db.insert("trekstable", null, values);
                    values.clear();
                    if (writer.started) {
                        // extend the stored trek length by the distance from the previous point
                        writer.length = GeoUtils.haversineDistance(writer.lastPoint, d) + writer.length;
                        ContentValues lengthValues = new ContentValues();
                        lengthValues.put("length", writer.length);
                        // Only the description row of this trek, selected by position, gets the
                        // new length.
                        writer.db.update("treksDescriptionTable", lengthValues, "position = " + writer.position, null);
                        TrekPointEvent pointEvent = new TrekPointEvent((int) writer.length, new LatLng(writer.lastPoint[0], writer.lastPoint[1]), new LatLng(d[0], d[1]));
                        // The same event goes both to the writer's listener and to the bus.
                        writer.listener.accept(pointEvent);
                        EventBus.b().e(pointEvent);
                    } else {
                        // first point of the trek: create its description row
                        ContentValues descriptionValues = new ContentValues();
                        descriptionValues.put("position", writer.position);
                        descriptionValues.put("length", 0);
                        descriptionValues.put("color", writer.color);
                        descriptionValues.put("width", writer.width);
                        writer.db.insert("treksDescriptionTable", null, descriptionValues);
                        descriptionValues.clear();
                        writer.started = true;
                    }
                    // lastPoint is updated on both branches, so the next distance is measured from
                    // this fix.
                    writer.lastPoint = d;
                }
            }
            Log.d(TAG, "onLocationChanged: location.getProvider() " + location.getProvider());
            if (sendLocations) {

                // Only GPS fixes more accurate than 100 m are re-posted.
                if (d[3] < 100) {
                    if (location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                        EventBus.b().e(new LocationUpdateEvent(location));
                    }
                }
            }
            // Clearing before the add keeps the list at no more than 101 entries.
            if (mList.size() > 100) {
                mList.clear();
            }
            mList.add(d);
            App.instance.lastLocation = location;
            TrekSession session = App.instance.trekSession;
            // Speed in m/s times 3.6 gives km/h, cast to short: 5 m/s is sent as 18.
            if (session != null)
                session.sendSpeed(((short) (location.getSpeed() * 3.6)));
        }
    }
}
