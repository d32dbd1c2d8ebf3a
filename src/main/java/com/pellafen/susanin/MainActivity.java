/*
 * Hosts the main screen: a navigation drawer whose items swap fragments in the container, a map
 * fragment that is created at start and rebuilt on demand, and an optional compass overlay. Launch
 * intents and new intents are read either for point coordinates or for .mbtiles and .gpx files to
 * import. On first launch, runtime permissions are requested as one batch, and each denied
 * permission is then explained in its own dialog, one at a time. Event-bus subscriptions drive the
 * progress dialog, the loading bar, point display and trek recording. The recording state is held
 * in writingTrek and saved across recreation.
 */
package com.pellafen.susanin;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.d;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.l;
import androidx.fragment.app.p;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.services.MyService;
import com.pellafen.susanin.views.lists.ListPointFragment;
import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.MainScheduler;
import unnamed.TrekListFragment;
import unnamed.ExportImportDialog;
import unnamed.BackPressHandler;
import unnamed.OnboardingStepFragment;
import unnamed.ObservableSubscribeOn;
import unnamed.MailFragment;
import unnamed.TaggedValue;
import unnamed.GeoUtils;
import unnamed.DialogUtils;
import unnamed.EventBus;
import unnamed.SupportFragmentManager;
import unnamed.SaveCoordinatesDialog;
import unnamed.TaskAction;
import unnamed.OzfLayer;
import unnamed.UriImportCallable;
import unnamed.ProgressEvent;
import unnamed.DriveSyncDialogFragment;
import unnamed.MigrationClickListener;
import unnamed.MapFragment;
import unnamed.SearchCloseListener;
import unnamed.SavePointEvent;
import unnamed.PreferenceUtil;
import unnamed.StorageMigrator;
import unnamed.PermissionDeniedDialog;
import unnamed.MapLoadTask;
import unnamed.ProgressDialogOwner;
import unnamed.ShareHelper;
import unnamed.SettingsHostFragment;
import unnamed.CalendarFragment;
import unnamed.PurchaseFragment;
import unnamed.StoragePermissionHelper;
import unnamed.BaseFragment;
import unnamed.BaseObservable;
import unnamed.PlayServicesChecker;
import unnamed.DonateDialogFragment;
import unnamed.CompassFragment;
import unnamed.CompositeDisposable;
import unnamed.PlayServicesConstants;
import unnamed.GpxUtils;
import unnamed.Scheduler2;
import unnamed.LoadMapsFragment;
import unnamed.ActionHandler;
import unnamed.ActivityCallback;
import unnamed.SharedHelpers;
import unnamed.ParcelWriter;
import unnamed.DialogClickHandler;
import unnamed.PermissionRationaleDialog;
import unnamed.SafDocumentFile;
import unnamed.CancelTtsClickListener;
import unnamed.Observable2;
import unnamed.BaseActivity;
import unnamed.PendingMapRunnable;
import unnamed.ServiceRegistry;
import unnamed.StubMenuItem;
import unnamed.FileCleaner;
import unnamed.TrekRecordEvent;
import unnamed.EnableGpsClickListener;
import unnamed.DateFormats;
import unnamed.ConsumerSingleObserver;
import unnamed.DispatchingConsumer3;
import unnamed.ShowcaseHelper;
import unnamed.ObservableObserveOn;
import unnamed.EventSubscriber;
import unnamed.DrawerToggle;
import unnamed.ArrowDrawable;

/**
 * Главный класс приложения
 */

public class MainActivity extends BaseActivity implements NavigationView.a, MapFragment.MapFragmentListener {

    /**
     * Static, so it survives activity recreation. TaggedValue events of type 8 and 9 set it, and
     * every MapFragment.newInstance call here receives it.
     */
    public static boolean isLoading;

    // Tag of the beer donation dialog
    public static final String beerDialogTag = DonateDialogFragment.class.getSimpleName();

    /**
     * Shared by all ProgressEvent senders. It exists only while progressCount is above zero, and
     * both fields change only under the activity's own lock.
     */
    public ProgressDialog progressDialog;

    // Сколько раз был запрошен показ диалога прогресса
    public int progressCount;

    /**
     * Default shared preferences, loaded first in onCreate. The orientation, TTS check, upgrade
     * notice and first-permission logic all read them.
     */
    public SharedPreferences preferences;

    /**
     * Toggled by the compass drawer item. While it is true, every navigation re-adds a
     * CompassFragment over the container. It is restored from the saved key COMPASS_PREF.
     */
    public boolean compassEnabled = false;

    /**
     * True means the next toggleTrekRecording call starts a recording, and it is false while one
     * runs. Fragments receive the inverse, !writingTrek, as their recording-active flag. The value
     * is saved under WRITE_TREK_MESSAGE.
     */
    public boolean writingTrek = true;

    public DrawerLayout drawerLayout;


    /**
     * Drawer entry whose title toggleTrekRecording switches between the save wording and the write
     * wording. It stays null when the layout has no navigation view.
     */
    public MenuItem writeTrekMenuItem;

    /**
     * The latest map fragment created here. It is set to null when the treks or routes list
     * replaces the container, so cancelMapTask and the OZF layer result then skip it.
     */
    public MapFragment mapFragment;

    public Toolbar toolbar;

    public ImageView blinkImage;

    public ProgressBar progressBar;

    /**
     * Set by reopenMap when replacing the map throws. onResume runs it once and then clears it.
     */
    public PendingMapRunnable pendingAction;

    public SupportFragmentManager fragmentManager;

    public NavigationView navigationView;

    public ShowcaseHelper showcaseHelper;

    /**
     * Every Rx subscription started here is added to this container so that onDestroy can clear
     * and dispose them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable(0);

    /**
     * Queue of permission names denied in the first-launch batch. showNextPermissionDialog takes
     * entries from the front and sets the field to null after showing the last one.
     */
    public ArrayList<String> pendingPermissions;

    /**
     * On a fresh start this builds the full screen; when recreated from saved state it only
     * restores the two flags. Three checks then run in both cases: the TTS data check, the upgrade
     * notice and the Android 11+ storage migration prompt. The map, the GPS check and the tracking
     * service are set up only when Google Play services report success.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView inflate any views.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // onDestroy clears this again, so it is true only between creation and destruction of this
        // activity.
        App.instance.mainActivityActive = true;

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Запускаем удаление фалов для пиратов
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored value is a comma-separated list of paths; for example "a.map,b.map" deletes
        // a.map and then b.map. The key is cleared only after the whole loop finishes, so if any
        // deletion throws, the list is kept and the next start retries it.
        final String notBoughtFiles = defaultSharedPreferences.getString("PREF_NOT_BOUGHT_KEY", null);
        if (notBoughtFiles != null) {
            try {
                for (String path : notBoughtFiles.split(",")) {
                    FileCleaner.delete(new File(path));
                }
                defaultSharedPreferences.edit().putString("PREF_NOT_BOUGHT_KEY", null).apply();
            } catch (Exception e) {
                // ignored
            }
        }

        // If the user never set PREF_ORIENTATION, tablets default to landscape and phones to
        // portrait.
        if (preferences.getBoolean("PREF_ORIENTATION", GeoUtils.isTablet(this))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // On recreation only the two flags are restored here. The views, drawer, map and event-bus
        // registration in the other branch are not set up again by this method.
        if (savedInstanceState != null) {
            compassEnabled = savedInstanceState.getBoolean("COMPASS_PREF");
            writingTrek = savedInstanceState.getBoolean("WRITE_TREK_MESSAGE");

        } else {
            // If the app is already recording, the next toggle has to stop it, so the default true
            // is flipped to false.
            if (App.instance.trekRecording) {
                writingTrek = !writingTrek;
            }
            toolbar = findViewById(R.id.toolbar);
            v().v(toolbar);

            Log.d("ITEM", "onCreate compass = " + compassEnabled);

            fragmentManager = s();

            drawerLayout = findViewById(R.id.drawer_layout);

            final DrawerToggle drawerToggle = new DrawerToggle(this, drawerLayout, toolbar);
            drawerLayout.setDrawerListener(drawerToggle);

            // Синхронизируем иконку меню с состоянием панели
            final View drawerView = drawerToggle.drawerLayout.e(8388611);
            // Position 1 draws the drawer icon in its open state and 0 in its closed state,
            // matching whether the start drawer is open at creation.
            drawerToggle.setPosition((drawerView != null ? DrawerLayout.n(drawerView) : false) ? 1.0F : 0.0F);
            final ArrowDrawable arrowDrawable = drawerToggle.arrowDrawable;
            final View currentDrawerView = drawerToggle.drawerLayout.e(8388611);
            final int description = (currentDrawerView != null ? DrawerLayout.n(currentDrawerView) : false)
                    ? drawerToggle.closeDescription : drawerToggle.openDescription;
            // The warning is logged at most once per toggle, because warnedNoIcon is set right
            // after it.
            if (!drawerToggle.warnedNoIcon && !drawerToggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.warnedNoIcon = true;
            }
            drawerToggle.delegate.setNavigationIcon(arrowDrawable, description);

            navigationView = findViewById(R.id.nav_view);
            if (navigationView != null) {
                navigationView.setNavigationItemSelectedListener(this);
                // Stored so that toggleTrekRecording can retitle this entry later.
                writeTrekMenuItem = navigationView.getMenu().findItem(R.id.nav_title_section_write_trek);
            }

            final Intent intent = getIntent();

            Log.d("MainActivity", "onCreate: intent.getAction() " + intent.getAction());
            Log.d("MainActivity", "onCreate: intent.getType() " + intent.getType());
            if (intent.getData() != null) {
                Log.d("MainActivity", "onCreate: intent.getData() " + intent.getData().getHost());

            }

            // Проверяем доступность Google play services
            final PlayServicesChecker playServicesChecker = PlayServicesChecker.INSTANCE;
            // A status of zero means the services are usable. Any other status skips map setup
            // entirely.
            final int status = playServicesChecker.getStatus(this, PlayServicesConstants.MIN_VERSION);
            final boolean isPlayServicesAvailable;
            // Only the four listed statuses get the resolution dialog, which uses request code
            // 9000. onActivityResult builds the map when that request returns RESULT_OK.
            if (status != 0) {
                // Ошибку, которую может исправить пользователь, показываем диалогом
                if (status == 1 || status == 2 || status == 3 || status == 9) {
                    final Dialog dialog = playServicesChecker.getErrorDialog(this, status, 9000, null);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                isPlayServicesAvailable = false;
            } else {
                isPlayServicesAvailable = true;
            }
            if (isPlayServicesAvailable) {
                // With a null fallback, handleIntent only returns deep-link coordinates. They are
                // passed on so the map opens at that point; null opens the map without a target.
                final LatLng coordinates = handleIntent(getIntent(), null);
                showMap(coordinates);
                mapFragment = MapFragment.newInstance(null, !writingTrek, isLoading, coordinates, 0);
                final androidx.fragment.app.a ft = new androidx.fragment.app.a(fragmentManager);
                ft.f(R.id.container,
                        mapFragment, "MAP_TAG");
                ft.h();
                // These are the same three steps that onActivityResult runs after a successful
                // Play services resolution.
                checkGpsEnabled(this);

                startTrackingService(this);
            }

            // The blink image and the loading bar start hidden. toggleTrekRecording and
            // TaggedValue types 8 and 9 show them later.
            blinkImage = findViewById(R.id.imageViewBlink);
            if (blinkImage != null) {
                blinkImage.setVisibility(View.GONE);
            }

            progressBar = findViewById(R.id.progressBarMain);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // This enables the @EventSubscriber methods below; onDestroy unregisters them.
            EventBus.getDefault().register(this);
        }

        // Request code 337 is handled in onActivityResult. A passing check turns PREF_CHECK_TTS
        // off, so the check repeats on each start until TTS data is reported present.
        if (preferences.getBoolean("PREF_CHECK_TTS", true)) {
            try {
                Intent checkIntent = new Intent();
                checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                startActivityForResult(checkIntent, 337);
            } catch (Exception e) {
                // If no activity can answer the check intent, the check is switched off
                // permanently and a toast says it cannot run.
                PreferenceUtil.putBoolean(preferences, "PREF_CHECK_TTS", false);
                Toast.makeText(this, R.string.check_tts_impossible, Toast.LENGTH_LONG).show();
            }
        }

        SharedPreferences preferences = this.preferences;
        // A positive value is read as a time in milliseconds, and once the current time passes it
        // the upgrade notice is due again. -1 means no reminder is set.
        long upgradeFirstTime = preferences.getLong("PREF_UPGRADE_DIALOG_AGAIN", -1);
        // On a first run (first_showcase still true) the notice is marked as seen, so new installs
        // never get it. Older installs see it while PREF_UPGRADE_1_53 is still true or the
        // reminder time has passed.
        if (preferences.getBoolean("first_showcase", true)) {
            PreferenceUtil.putBoolean(preferences, "PREF_UPGRADE_1_53", false);
        } else if(preferences.getBoolean("PREF_UPGRADE_1_53", true) || (upgradeFirstTime > 0 && upgradeFirstTime < System.currentTimeMillis())) {
            // The flag is cleared before the notice is shown, so the notice does not repeat on the
            // next start unless the reminder time triggers it.
            preferences.edit().putBoolean("PREF_UPGRADE_1_53", false).apply();
            Bundle params = new Bundle();
            params.putInt("item_id", 0);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Each time the notice is shown, the analytics event tutorial_begin is logged with
            // item_id 0.
            firebaseAnalytics.a("tutorial_begin", params);
            d.a builder = new d.a(this);
            builder.e(R.string.about_upgrade_title);
            builder.b(R.string.dialog_text_upgrade_1_53);
            builder.d(android.R.string.ok, null);
            builder.f();
        }

        // Migrate the storage in Android 11+
        final StorageMigrator migrator = new StorageMigrator(this);
        // Callback with code 0, handed to the migration listener together with the folders and the
        // preferences.
        final ActivityCallback onDone = new ActivityCallback(this, 0);
        // Runs only on API 30 and up, and only when StoragePermissionHelper reports that no read
        // storage permission is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !StoragePermissionHelper.needsReadStoragePermission(this)) {
            final SharedPreferences migrationPreferences = getSharedPreferences(androidx.preference.e.b(this), 0);
            // Once storage_migration_done is true, this whole check is skipped on later starts.
            if (!migrationPreferences.getBoolean("storage_migration_done", false)) {

                // Check if need to migrate
                final File[] folders = {
                        new File(Environment.getExternalStorageDirectory(), "SUSANIN_MAPS"),
                        new File(Environment.getExternalStorageDirectory(), "SUSANIN_SOUNDS"),
                        new File(Environment.getExternalStorageDirectory() + "/SUSANIN/PHOTO"),
                };
                // The user is asked only if at least one of the three legacy folders needs moving.
                // Otherwise the done flag is set right away.
                if (StorageMigrator.needsMigration(folders[0]) || StorageMigrator.needsMigration(folders[1]) || StorageMigrator.needsMigration(folders[2])) {
                    // Show warning dialog
                    DialogUtils.showDialog(this, R.string.dialog_title_ask_for_migration, R.string.dialog_message_ask_for_migration, R.string.dialog_button_ask_for_migration, R.drawable.ic_gears, null, new MigrationClickListener(migrator, onDone, folders[0], folders[1], folders[2], migrationPreferences));
                } else {
                    // Skip migration
                    PreferenceUtil.putBoolean(migrationPreferences, "storage_migration_done", true);
                }
            }
        }
    }

    /**
     * Reads a VIEW intent in one of two ways. For the two recognised hosts it parses "lat,lon"
     * after the query prefix, returns the LatLng and also hands it to fallback when one is given;
     * a parse failure shows an error message and returns null. For any other URI it resolves a
     * file name, starts an .mbtiles import or a .gpx import, and returns null. Non-VIEW intents,
     * and VIEW intents without data, return null and do nothing.
     */
    public final LatLng handleIntent(final Intent intent, final DispatchingConsumer3 fallback) {

        LatLng coordinates = null;
        // ACTION_VIEW is a static constant read through the instance, so this line only compares
        // the action string.
        if (intent.ACTION_VIEW.equals(intent.getAction())) {
            if (intent.getData() != null) {

                String host = intent.getData().getHost();
                if ("deeplink.example".equals(host) || "points.example".equals(host)) {
                    final String uriString = intent.getData().toString();
                    try {
                        // Only one prefix is stripped. If the URI does not start with the first
                        // host's prefix, the second host's prefix is removed instead. A URI
                        // matching neither prefix keeps its full text and then fails to parse
                        // below.
                        String str = uriString.replace((!uriString.startsWith("http://deeplink.example/point/?q=") ? "https://points.example/point?q=" : "http://deeplink.example/point/?q="), "");
                        // Example: the text "55.75,37.61" gives latitude 55.75 and longitude
                        // 37.61. Fewer than two parts, or a part that is not a number, throws; the
                        // throw is caught and leaves coordinates null. Any parts after the second
                        // are ignored.
                        final String[] split = str.split(",");
                        double latitude = Double.parseDouble(split[0]);
                        double longitude = Double.parseDouble(split[1]);
                        coordinates = new LatLng(latitude, longitude);
                    } catch (Exception e) {
                        // ignored
                    }

                    // fallback is called only with valid coordinates. onCreate passes null and
                    // uses the return value instead.
                    if (coordinates != null) {
                        if (fallback != null) {
                            fallback.accept(coordinates);
                        }
                    } else {
                        DialogUtils.showMessage(this, R.string.error_message_incorrect_coordinates);
                    }
                } else {
                    // Проверяем тип файла
                    // gpx - импортируем, при необходимости сначала запрашиваем разрешение
                    // mbtiles - начинаем его импорт

                    final Uri uri = intent.getData();
                    // The SafDocumentFile display name is tried first. The last path segment is
                    // used when that name is null, or on API levels below 19.
                    String fileName = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        final SafDocumentFile fileCache = new SafDocumentFile(this, uri);
                        if (fileCache != null && fileCache.getName() != null) {
                            fileName = fileCache.getName();
                        }
                    }
                    if (fileName == null) {
                        fileName = uri.getLastPathSegment();
                    }
                    // The extension includes the dot and is compared case-insensitively, so
                    // "Map.MBTILES" still counts. Any extension other than .mbtiles or .gpx is
                    // ignored.
                    final String ext = GeoUtils.getExtensionWithDot(fileName);
                    if (".mbtiles".equalsIgnoreCase(ext)) {
                        final CompositeDisposable disposables = this.disposables;
                        final ActivityCallback onDone = new ActivityCallback(this, 1);
                        // The dialog cannot be cancelled, so the user waits for the import. Both
                        // the success handler SearchCloseListener and the error handler TaskAction
                        // receive this dialog.
                        final ProgressDialog importDialog = new ProgressDialog(this);
                        importDialog.setMessage(getString(R.string.progress_message_maps_importing));
                        importDialog.setCancelable(false);
                        importDialog.show();
                        final UriImportCallable importCallable = new UriImportCallable(this, uri, 2);
                        // The import runs on ServiceRegistry.registry, and its result is delivered
                        // on the main scheduler, where the handlers below run.
                        final ObservableSubscribeOn source = new Observable2<>(importCallable).subscribeOn(ServiceRegistry.registry);
                        final Scheduler2 mainScheduler = MainScheduler.getMainScheduler();
                        final BaseObservable observable = new ObservableObserveOn<>(source, mainScheduler);
                        final SearchCloseListener onSuccess = new SearchCloseListener(7, importDialog, onDone);
                        final TaskAction onError = new TaskAction(6, importDialog, this);
                        final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        observable.subscribe(observer);
                        // Added to the container so that onDestroy disposes the import if the
                        // activity ends first.
                        disposables.add(observer);
                    } else if (".gpx".equalsIgnoreCase(ext)) {
                        // When read access is needed, the import waits for it. The rationale
                        // dialog asks with request code 7; a grant starts the import from
                        // getIntent(), and a denial finishes the activity.
                        if (StoragePermissionHelper.needsReadStoragePermission(this)) {
                            final String message = getString(R.string.request_message_export_import);
                            final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                            final PermissionRationaleDialog requestReadExterlStorageDialog = new PermissionRationaleDialog();
                            final Bundle bundle = new Bundle();
                            bundle.putString("MESSAGE_KEY", message);
                            bundle.putStringArray("PERMISS_KEY", permissions);
                            bundle.putInt("REQEST_KEY", 7);
                            bundle.putBoolean("FIN_KEY", true);
                            requestReadExterlStorageDialog.p0(bundle);
                            requestReadExterlStorageDialog.z0(fragmentManager, null);
                        } else {
                            // With no permission prompt needed, the file is imported directly, and
                            // the returned observer is tracked for disposal.
                            disposables.add(GpxUtils.importGpxAsync(this, uri));
                        }
                    }
                }
            }
        }
        return coordinates;
    }

    /**
     * Runs a drawer choice in three stages. First it drops the compass panel and, depending on the
     * item, calls T(1) on the manager. Then it performs the chosen item's action. Finally it
     * re-adds the compass if it is enabled and closes the drawer.
     */
    public final void handleNavigationItem(final MenuItem item) {
        final int itemId = item.getItemId();

        final p manager = s();

        // Убираем панель компаса
        final l fragmentByTag = manager.E(CompassFragment.TAG);
        // The compass is removed on every choice, so the re-add at the end leaves at most one
        // fragment under its tag.
        if (fragmentByTag != null) {
            final androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);
            ft.n(fragmentByTag);
            ft.h();
        }

        // Убираем все старые
        int backStackEntryCount = manager.F();
        Log.d("getBackStackEntryCount", Integer.toString(backStackEntryCount));
        // If the back stack is not empty, T(1) is called for map, treks, points list, about and
        // exit. For settings it is called only when no fragment is found under any of the three
        // map tags. Every other item, routes included, leaves the stack as it is.
        if (backStackEntryCount > 0) {
            if (itemId != R.id.nav_section_map &&
                    itemId != R.id.nav_title_section_treks &&
                    itemId != R.id.nav_points_list_title &&
                    itemId != R.id.nav_section_about) {
                if (itemId == R.id.nav_title_section_settings) {
                    l fragment = manager.E("MAP_TAG");
                    if (fragment == null) {
                        fragment = manager.E("MAP_TRAK_TAG");
                        if (fragment == null) {
                            fragment = manager.E("MAP_POINT_TAG");
                        }
                    }
                    if (fragment == null) {
                        manager.T(1);
                    }
                }
                if (itemId == R.id.nav_title_section_exit) {
                    manager.T(1);
                }
            } else {
                manager.T(1);
            }
        }

        Log.d("ITEM", "nNavigationDrawerItemSelected " + Boolean.toString(compassEnabled));
        switch (itemId) {
            case R.id.nav_section_map: {
                Log.d("ITEM", "0");
                // reopenMap catches a failed replacement and retries it in onResume.
                reopenMap();
            }

            break;
            case R.id.nav_title_section_settings: {
                Log.d("ITEM", "nav_title_section_settings");
                // The map's loading task is stopped before settings are shown.
                cancelMapTask();
                l fragment = manager.E("MAP_TAG");
                if (fragment == null) {
                    fragment = manager.E("MAP_TRAK_TAG");
                    if (fragment == null) {
                        fragment = manager.E("MAP_POINT_TAG");
                    }
                }

                final MapFragment f = (MapFragment) fragment;
                // If a map exists, settings go into map_container through f.t(), and only when
                // nothing tagged SettingsFragment is there yet. Without a map, settings go into
                // the activity's container unconditionally.
                if (f != null) {
                    Log.d("MainActivity", "showSettingsFragment: 1");
                    final p cfm = f.t();
                    if (cfm.E("SettingsFragment") == null) {
                        final androidx.fragment.app.a cf = new androidx.fragment.app.a(cfm);
                        SettingsHostFragment fragm = new SettingsHostFragment();
                        cf.f(R.id.map_container, fragm, "SettingsFragment");
                        cf.h();
                    }
                } else {
                    Log.d("MainActivity", "showSettingsFragment: 2");
                    final androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);
                    SettingsHostFragment fragm = new SettingsHostFragment();
                    ft.f(R.id.container, fragm, "SettingsFragment");
                    ft.h();
                }
            }
            break;
            case R.id.nav_title_section_write_trek:
                startTrekWriting();
                break;
            case R.id.nav_points_list_title: {

                androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);

                l fragm;

                // The list receives whether a recording is running, which is the inverse of
                // writingTrek, and starts at position 0.
                boolean writeTrekMessage = !writingTrek;
                fragm = new ListPointFragment();
                final Bundle bundle = new Bundle();
                bundle.putBoolean("WRITE_TREK_MESSAGE", writeTrekMessage);
                bundle.putInt("LIST_POSITION_KEY", 0);
                fragm.p0(bundle);

                ft.f(R.id.container, fragm, "LIST_POINTS_TAG");
                ft.h();

            }
            break;
            case R.id.nav_title_section_treks: {
                Log.d("ITEM", "3");

                // Cleared because the list replaces the map in the container; later map actions
                // then skip the old fragment.
                mapFragment = null;
                final androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);
                ft.f(R.id.container,
                        ListTrekFragment.newInstance(0, 0, !writingTrek), DateFormats.LIST_TAG);
                ft.h();
                break;
            }

            case R.id.nav_title_section_routes: {
                Log.d("ITEM", "3");

                // As with treks, the routes list replaces the map, so the map reference is
                // dropped.
                mapFragment = null;
                final androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);
                ft.f(R.id.container,
                        TrekListFragment.newInstance(0, 0, !writingTrek), DateFormats.LIST_TAG);
                ft.h();
                break;
            }

            case R.id.nav_section_load_map:
                // The load maps, about and backup screens all cancel the map task first and then
                // open through showTopFragment.
                cancelMapTask();

                showTopFragment(new LoadMapsFragment());
                break;

            case R.id.nav_maintain_its_point:
                Log.d("ITEM", "5");
                final BaseFragment fragmentNITS = SaveCoordinatesDialog.newInstance(-1, null, null, null, null);
                fragmentNITS.z0(manager, null);
                break;

            case R.id.nav_section_about:

                Log.d("ITEM", "2");

                cancelMapTask();

                showTopFragment(new MailFragment());
                break;


            case R.id.nav_title_section_compass: {

                Log.d("ITEM", "4");
                // This only flips the flag. The check after the switch decides whether the panel
                // is added.
                compassEnabled = !compassEnabled;
            }
            break;

            case R.id.nav_title_section_beer: {
                Log.d("ITEM", "beer");
                new DonateDialogFragment().z0(manager, beerDialogTag);
                break;
            }
            case R.id.nav_title_section_exit: {
                Log.d("ITEM", "9");

                // The tracking service is stopped explicitly before finishing, and onDestroy stops
                // it again.
                stopService(new Intent(this, MyService.class));
                this.finish();
                break;
            }

            case R.id.nav_saved_point_button:

                savePoint();

                break;

            case R.id.nav_cloud_sync:

                final BaseFragment fragmentDrive = new DriveSyncDialogFragment();
                fragmentDrive.z0(manager, null);

                break;
            case R.id.nav_backup:
                cancelMapTask();

                showTopFragment(new CalendarFragment());

                break;

            case R.id.nav_export_import: {
                Log.d("ITEM", "8");
                final BaseFragment requestReadExterlStorageDialog;
                // On devices that need read access, the permission dialog with code 5 is shown
                // instead of the export/import dialog.
                if (StoragePermissionHelper.needsReadStoragePermission(this)) {
                    requestReadExterlStorageDialog = ProgressDialogOwner.newInstance(getString(R.string.request_message_export_import), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                } else {
                    requestReadExterlStorageDialog = new ExportImportDialog();
                }
                requestReadExterlStorageDialog.z0(fragmentManager, null);
                break;
            }

            default:
                break;
        }


        // This runs after every item, exit included. The compass is added under
        // CompassFragment.TAG so that the next navigation can find and remove it.
        if (compassEnabled) {
            Log.d("ITEM", "add");
            final androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);

            ft.e(R.id.container, new CompassFragment(), CompassFragment.TAG, 1);

            ft.h();
        }


        final DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            // Closes the drawer after any item, if the layout has one.
            drawerLayout.c();
        }
    }

    /**
     * Cancels the map's MapLoadTask, passing true, but only when all of these hold: a map fragment
     * is referenced, its p_2 and D flags are both false, and the task exists and is not already
     * cancelled.
     */
    public final void cancelMapTask() {
        final MapFragment mapFragment = this.mapFragment;
        if (mapFragment != null && !mapFragment.p_2 && !mapFragment.D) {
            final MapLoadTask task = mapFragment.loadTask;
            if (task != null && !task.isCancelled()) {
                task.cancel(true);
            }
        }
    }

    /**
     * Creates a fresh MapFragment from the current recording and loading flags, puts it under
     * MAP_TAG in the container, and replaces the mapFragment reference. coordinates may be null,
     * which is what reopenMap passes.
     */
    public final void showMap(final LatLng coordinates) {
        mapFragment = MapFragment.newInstance(null, !writingTrek, isLoading, coordinates, 0);
        final SupportFragmentManager manager = s();
        final androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);
        ft.f(R.id.container,
                mapFragment, "MAP_TAG");
        ft.h();
    }

    /**
     * The event form of the drawer's save-point item; both paths end in savePoint.
     */
    @EventSubscriber
    public void onEvent(final SavePointEvent e) {
        savePoint();
    }

    /**
     * On API 23 and up, if neither fine nor coarse location is granted, it asks through
     * ProgressDialogOwner with request code 6. A grant for that code starts the service, posts
     * code 16 and reopens the map. If location is already available, it posts code 0 on the event
     * bus instead.
     */
    public final void savePoint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = null;
            // On API 29 only, background location is requested alongside fine location.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
            } else {
                permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            }
            ProgressDialogOwner.newInstance(getString(R.string.request_message_save_point),
                    permissions, 6
            ).z0(fragmentManager, null);
        } else {
            SharedHelpers.postCode(
                    0, EventBus.getDefault()
            );
        }

    }

    /**
     * Puts the fragment into top_container using the transaction calls e, d and h. The main
     * container's fragments are not touched here.
     */
    public final void showTopFragment(final l fragment) {
        final SupportFragmentManager manager = s();
        final androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);

        ft.e(R.id.top_container, fragment, null, 1);
        ft.d();
        ft.h();
    }

    /**
     * Counts overlapping show requests so that they share one dialog. Example: two shows followed
     * by one hide leave the dialog up, and the second hide dismisses it. While the dialog is
     * showing, the message of any later show request is ignored.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent event) {
        final boolean show = event.show;
        final String message = event.message;
        synchronized (this) {
            if (show) {
                if (progressCount == 0) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(message);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
                // The dialog is created only on the first show. A hide that brings the count to
                // zero dismisses the dialog and drops it.
                progressCount++;
            } else if (--progressCount == 0) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }
    }

    /**
     * Reacts to four TaggedValue types; any other type is only logged.
     */
    @EventSubscriber
    public void onEvent(TaggedValue event) {
        Log.d("MainActivity", "onEvent: ActionEvent " + event.type);
        switch (event.type) {
            // Types 8 and 9 show and hide the loading bar and mirror that state in the static
            // isLoading, which new maps read.
            case 8:
                progressBar.setVisibility(View.VISIBLE);
                isLoading = true;
                break;
            case 9:
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                break;
            case 15:
                // Type 15 shows the next queued permission dialog.
                showNextPermissionDialog();
                break;
            case 18:
                Log.d("MainActivity", "onEvent: ActionEvent");
                // Type 18 with flag false opens the point whose id is the Long value narrowed to
                // int, so 42L becomes 42. Values that are not Long are ignored.
                if (!event.flag) {
                    final Object value = event.value;
                    if (value != null && value instanceof Long) {
                        App.instance.showPoint((int) ((Long) value).longValue(), fragmentManager, null);
                    }
                }
                break;
        }
    }

    /**
     * First forwards every result to the donation dialog and the purchase fragment, if they are
     * present. It then handles its own request codes: 9000, 3112 and 337.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragmentManager is only assigned in onCreate's fresh-start branch, so it is filled in
        // here when missing.
        if (this.fragmentManager == null) {
            this.fragmentManager = s();
        }
        final l donateFragment = this.fragmentManager.E(beerDialogTag);
        if (donateFragment != null) {
            donateFragment.H(requestCode, resultCode, data);
        }
        final l purchaseFragment = this.fragmentManager.E(PurchaseFragment.TAG);
        if (purchaseFragment != null) {
            purchaseFragment.H(requestCode, resultCode, data);
        }
        // The Play services resolution returned RESULT_OK (-1). The map, GPS prompt and service
        // start that onCreate skipped now run, without deep-link coordinates.
        if (requestCode == 9000 && resultCode == -1) {
            mapFragment = MapFragment.newInstance(null, !writingTrek, isLoading, null, 0);
            final androidx.fragment.app.a ft = new androidx.fragment.app.a(fragmentManager);
            ft.f(R.id.container, mapFragment, "MAP_TAG");
            ft.h();
            checkGpsEnabled(this);
            startTrackingService(this);
        } else if (requestCode == 3112) {
            Log.d("MainActivity", "onActivityResult: ShubertLoaderActivity.REQUEST_CODE resultCode "
                    + (resultCode == -1) + " " + resultCode);
            // On success, the drawer logic runs with a StubMenuItem. Then an OzfLayer built from
            // the returned file path and bounds is added to the current map, if one is referenced.
            // The toast is shown whether or not a map was found.
            if (resultCode == -1) {
                handleNavigationItem(new StubMenuItem());
                final MapFragment mapFragment = this.mapFragment;
                if (mapFragment != null) {
                    mapFragment.addLayer(new OzfLayer(new File(data.getStringExtra("OZF_FILE_PATH")),
                            (LatLngBounds) data.getParcelableExtra("MAP_BOUNDS")));
                }
                Toast.makeText(this, R.string.toast_message_layer_added, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 337) {
            // Result 1 is the TTS engine's CHECK_VOICE_DATA_PASS, after which the check is turned
            // off. Any other result offers a download dialog, shown only while the activity is
            // alive.
            if (resultCode == 1) {
                PreferenceUtil.putBoolean(preferences, "PREF_CHECK_TTS", false);
            } else if (GeoUtils.isActivityAlive(this)) {
                new AlertDialog.Builder(this).setTitle(getString(R.string.non_installed))
                        .setMessage(getString(R.string.if_you_want_use_this_functionality_please_download))
                        .setPositiveButton(android.R.string.ok, new DialogClickHandler(0, this))
                        .setNegativeButton(android.R.string.cancel, new CancelTtsClickListener(0, this)).show();
            }
        }
    }

    /**
     * Tears down in this order: Rx work, the showcase overlay, the tracking service, the event-bus
     * registration, the active flag and ParcelWriter, and finally the superclass.
     */
    @Override
    public final void onDestroy() {
        disposables.clear();
        disposables.dispose();

        if (showcaseHelper != null) {
            showcaseHelper.dismiss(true);
        }

        stopService(new Intent(this, MyService.class));
        EventBus.getDefault().unregister(this);

        App.instance.mainActivityActive = false;

        ParcelWriter.release();

        super.onDestroy();

    }

    /**
     * Posts code 13 on the event bus before the superclass pause runs.
     */
    @Override
    public final void onPause() {
        SharedHelpers.postCode(
                13, EventBus.getDefault()
        );
        super.onPause();
    }

    /**
     * Rebuilds the map without coordinates. If showMap throws, the rebuild is deferred: a
     * PendingMapRunnable is stored, and onResume runs it once.
     */
    public final void reopenMap() {
        try {

            showMap(null);
        } catch (Exception e) {
            pendingAction = new PendingMapRunnable(0, this);
        }
    }

    /**
     * Static, so it can take any Context. Only the GPS provider is checked, so having network
     * location on does not suppress the prompt.
     */
    public static void checkGpsEnabled(final Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.attention);
            builder.setMessage(R.string.would_you_like_to_enable_GPS);
            builder.setPositiveButton(R.string.on, new EnableGpsClickListener(0, context));
            builder.setNegativeButton(R.string.ignog, null);
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Handles back in this order. A dead activity goes straight to the default handling. An open
     * start drawer is closed. Otherwise fragments are scanned from the newest: onboarding and
     * settings fragments handle back themselves, and a BackPressHandler that returns true lets the
     * default handling run. If nothing matches, the press is consumed with no effect.
     */
    @Override
    public final void onBackPressed() {
        if (!GeoUtils.isActivityAlive(this)) {
            super.onBackPressed();
            return;
        }

        final DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {

            final View view = drawerLayout.e(8388611);
            if (view != null ? DrawerLayout.n(view) : false) {
                this.drawerLayout.c();
                return;
            }
        }

        final p fragmentManager = this.fragmentManager;
        if (fragmentManager != null) {
            final List<l> fragments = fragmentManager.I();
            if (fragments != null) {
                final int size = fragments.size();
                // The list is scanned from its end, so the fragment added last is asked first.
                for (int i = size - 1; i >= 0; i--) {
                    final l fragment = fragments.get(i);
                    if (fragment != null) {
                        if (fragment instanceof OnboardingStepFragment) {
                            ((OnboardingStepFragment) fragment).onBackPressed();
                            return;
                        }
                        if (fragment instanceof SettingsHostFragment) {
                            ((SettingsHostFragment) fragment).onBackPressed();
                            return;
                        }
                        // A handler that returns false lets the scan move on to older fragments
                        // instead of stopping.
                        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
                            super.onBackPressed();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the compass and recording flags that onCreate restores on recreation.
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("COMPASS_PREF", compassEnabled);

        outState.putBoolean("WRITE_TREK_MESSAGE", writingTrek);

        Log.d("ITEM", "savedInstanceState");
    }

    /**
     * Permission checks apply only when starting a recording (writingTrek true); stopping goes
     * straight to toggleTrekRecording. If location is missing, it asks with code 6 and returns
     * without toggling. It also stops here when requestBackgroundLocation, called with an
     * ActionHandler of code 1, returns false.
     */
    public final void startTrekWriting() {
        if (writingTrek) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = null;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                } else {
                    permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                }
                ProgressDialogOwner.newInstance(getString(R.string.request_message_write_trek),
                        permissions, 6
                ).z0(s(), null);
                return;
            }
            // Recording is toggled only when the helper returns true.
            if (!StoragePermissionHelper.requestBackgroundLocation(
                    this, new ActionHandler(1, this)
            )) {
                return;
            }
        }
        toggleTrekRecording();
    }

    /**
     * Action 3 starts or stops recording through the same path as the drawer item.
     */
    @EventSubscriber
    public void onEvent(TrekRecordEvent event) {
        switch (event.action) {
            case 3:
                startTrekWriting();
                break;
        }
    }

    /**
     * Updates the UI for the state being entered, posts TaggedValue type 1 with the pre-flip
     * value, and then flips writingTrek. Example: with writingTrek true, the entry reads save, the
     * blink animation starts, TaggedValue(1, true) is posted and writingTrek becomes false. The
     * next call reverses each step.
     */
    public final void toggleTrekRecording() {
        // When the activity is not alive it returns before flipping, so the recording state is
        // left unchanged.
        if (!GeoUtils.isActivityAlive(this)) {
            return;
        }
        if (writeTrekMenuItem != null) {
            writeTrekMenuItem.setTitle(writingTrek ? R.string.save_trek : R.string.title_section_write_trek);
        }
        if (blinkImage != null) {
            if (writingTrek) {
                blinkImage.setVisibility(View.VISIBLE);
                blinkImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
            } else {
                blinkImage.clearAnimation();
                blinkImage.setVisibility(View.GONE);
            }
        }
        EventBus.getDefault().post(new TaggedValue(1, writingTrek));

        writingTrek = !writingTrek;
    }

    /**
     * Dispatches by request code, and unknown codes go to the superclass. Several cases end by
     * calling showNextPermissionDialog, so queued denials keep appearing one at a time.
     */
    @Override
    public final void onRequestPermissionsResult(
            final int requestCode, final String[] permissions, final int[] grantResults) {
        Log.d("checkLocationPermission", "onRequestPermissionsResult");
        switch (requestCode) {
            // Code 1 is the first-launch batch from startTrackingService. Denied names are queued
            // for explanation, and a denied RECORD_AUDIO also turns voice comments off. A granted
            // fine location starts the service and reopens the map. An empty result leaves the
            // queue as it was.
            case 1: {
                Log.d("checkLocationPermission", "case FIRST_LAUNCH_CHECK");
                if (grantResults.length > 0) {
                    // A fresh list replaces any older queue.
                    this.pendingPermissions = new ArrayList<>();
                    // grantResults is read at the same index as permissions, because the platform
                    // returns one result per requested name in order.
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            pendingPermissions.add(permissions[i]);
                            if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                                preferences.edit().putBoolean("pref_sound_comments_switch", false).apply();
                            }
                        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                            startService(new Intent(this, MyService.class));
                            reopenMap();
                        }
                        Log.d("MainActivity", "onRequestPermissionsResult: " + permissions[i]);
                        Log.d("MainActivity", "onRequestPermissionsResult: GRANTED " + (grantResults[i] == PackageManager.PERMISSION_GRANTED));
                    }
                } else {
                    Log.d("checkLocationPermission", "CANCELED");
                }
                // On API 29, a denied fine location removes background location from the queue, so
                // only one of the two is explained.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    if (pendingPermissions != null && pendingPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        pendingPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    }
                }
                showNextPermissionDialog();
                SharedPreferences preferences = this.preferences;
                // Marks the batch as done, so startTrackingService never asks for it again.
                PreferenceUtil.putBoolean(preferences, "FIRST_CHECK_PERMISSION_M", false);
                break;
            }
            // Code 7 comes from the .gpx rationale dialog. A grant imports the file from
            // getIntent(), which onNewIntent keeps current; a denial finishes the activity.
            case 7: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ConsumerSingleObserver d = GpxUtils.importGpxAsync(this, getIntent().getData());
                    disposables.add(d);
                    return;
                }
                finish();
                break;
            }

            // Code 8 reruns the drawer logic with a StubMenuItem on a grant, and shows a toast
            // otherwise.
            case 8:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    handleNavigationItem(new StubMenuItem());

                } else {
                    Toast.makeText(MainActivity.this,
                            R.string.not_granted_permission, Toast.LENGTH_LONG).show();
                }

                break;

            // Code 4 turns voice comments off if audio recording was denied or the result came
            // back empty.
            case 4:
                Log.d("checkLocationPermission", "REC_CHECK");

                if (grantResults.length < 1 ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    preferences.edit().putBoolean("pref_sound_comments_switch", false).apply();
                }

                showNextPermissionDialog();
                break;

            // Code 2 starts the service on a location grant. The queue advances and the map is
            // rebuilt either way.
            case 2:
                Log.d("checkLocationPermission", "LOCATION_CHECK");

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startService(new Intent(this, MyService.class));

                }
                showNextPermissionDialog();
                reopenMap();
                break;

            // Codes 12 and 3 only advance the queue.
            case 12:
                Log.d("checkLocationPermission", "LOCATION_BG_CHECK");
                showNextPermissionDialog();
                break;

            case 3: {
                Log.d("checkLocationPermission", "STORAGE_CHECK");
                showNextPermissionDialog();
                break;

            }

            // Code 6 comes from savePoint and startTrekWriting, and only a grant acts: the service
            // starts, code 16 is posted and the map is rebuilt. Recording is not toggled here.
            case 6:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startService(new Intent(this, MyService.class));
                    SharedHelpers.postCode(
                            16, EventBus.getDefault()
                    );
                    reopenMap();
                }

                break;


            // Code 13 toggles recording only when everything was granted. On API 29 and up that
            // means exactly two results, both granted; below that, the first result granted.
            case 13:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.d("MainActivity", "onRequestPermissionsResult: REC_TRACK_CHECK ");
                    if (grantResults.length != 2
                            || grantResults[0] != PackageManager.PERMISSION_GRANTED
                            || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                } else {
                    if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }

                toggleTrekRecording();


                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Runs a map rebuild that reopenMap deferred, exactly once, after the activity has resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Shows one PermissionDeniedDialog for the front of the queue, passing the permission name as
     * its message, then removes that entry. Example: with [RECORD_AUDIO, READ_EXTERNAL_STORAGE],
     * the first call shows RECORD_AUDIO and leaves one entry; the second shows
     * READ_EXTERNAL_STORAGE and sets the queue to null. A null or empty queue does nothing.
     */
    public final void showNextPermissionDialog() {
        if (pendingPermissions != null && pendingPermissions.size() > 0) {
            final androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
            final String permission = pendingPermissions.get(0);
            final PermissionDeniedDialog dialog = new PermissionDeniedDialog();
            final Bundle args = new Bundle();
            args.putString("MESSAGE_KEY", permission);
            dialog.p0(args);
            transaction.e(0, dialog, null, 1);
            transaction.i();
            // The last entry is not removed; the list is cleared and nulled instead, so the null
            // check above stops further calls.
            if (pendingPermissions.size() > 1) {
                pendingPermissions.remove(0);
            } else {
                pendingPermissions.clear();
                pendingPermissions = null;
            }
        }
    }

    /**
     * Map callback from MapFragmentListener; it calls r() on the drawer when the layout has one.
     */
    @Override
    public final void onMapAction() {
        if (drawerLayout != null) {
            drawerLayout.r();
        }
    }

    /**
     * Every configuration change this activity receives rebuilds the map without coordinates.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("MainActivity", "onConfigurationChanged: ");
        reopenMap();
    }

    /**
     * On tablets, the menu key opens the map's popup menu, trying MAP_TAG, then MAP_POINT_TAG,
     * then MAP_TRAK_TAG. The key is consumed even when no map is found. Phones, and all other
     * keys, get the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && GeoUtils.isTablet(this)) {
            Log.d("TAB", "menu pressed");
            MapFragment f = (MapFragment) fragmentManager.E("MAP_TAG");
            if (f == null) {
                f = (MapFragment) fragmentManager.E("MAP_POINT_TAG");
            }
            if (f == null) {
                f = (MapFragment) fragmentManager.E("MAP_TRAK_TAG");
            }
            if (f != null) {
                f.showPopupMenu(MainActivity.this);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * setIntent runs first, so a later .gpx permission result reads the new URI through
     * getIntent(). Parsed coordinates go to a DispatchingConsumer3 built with code 0.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        Log.d("MainActivity", "onNewIntent: ");
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent, new DispatchingConsumer3(0, this));
    }

    /**
     * Below API 23 the service starts at once. Otherwise, if this is the first check and any of
     * location, storage or audio access is missing, it requests a version-specific batch with code
     * 1, handled in onRequestPermissionsResult. After that first check, the service starts only
     * when fine location is granted; coarse location alone is not enough.
     */
    public final void startTrackingService(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startService(new Intent(this, MyService.class));
        } else {
            // запрашиваем разрешения если еще не запрашивали и если нет хотябы одного - запрашиваем
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("FIRST_CHECK_PERMISSION_M", true) &&

                    (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

                            || StoragePermissionHelper.needsWriteStoragePermission(this)
                            || StoragePermissionHelper.needsReadStoragePermission(this)


                            || checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED

                    )) {

                String[] permissions = null;

                // API 33 and up asks for fine location and audio. API 30 to 32 also asks for read
                // storage. API 29 asks for fine location, background location, write storage and
                // audio. Older versions ask for fine location, write storage and audio.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {

                    permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.RECORD_AUDIO};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissions = new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO};
                } else {
                    permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO};
                }

                ShareHelper.requestPermissions(
                        1, MainActivity.this,
                        permissions
                );

            } else {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startService(new Intent(this, MyService.class));
            }
        }
    }

    /**
     * true keeps the drawer closed and blocks opening it; false unlocks it.
     */
    public final void setDrawerLocked(final boolean locked) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Delegates to handleNavigationItem and always reports the selection as handled.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {

        handleNavigationItem(item);

        return true;
    }

}
