/*
 * Drives an androidx preference settings screen and reacts to each stored setting as it changes.
 * The root instance, which has no j bundle, registers itself as the SharedPreferences listener in
 * W and unregisters in U. Opening a nested PreferenceScreen in j adds a new SettingsFragment whose
 * Bundle carries that screen's key under "rootKey"; v0 takes the root key from j when it is
 * present. Changes flow through onSharedPreferenceChanged, which rewrites summaries, checks
 * runtime permissions, shows dialogs and posts TaggedValue events on EventBus. Clicking the sound
 * help item in k builds a separate dialog whose controls save their settings through listener
 * objects.
 */
package com.pellafen.susanin.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.d;
import androidx.fragment.app.a;
import androidx.fragment.app.l;
import androidx.fragment.app.p;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.pellafen.susanin.R;
import com.pellafen.susanin.services.MyService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.HostActivity;
import unnamed.BackPressHandler;
import unnamed.TaggedValue;
import unnamed.GeoUtils;
import unnamed.DialogHelper;
import unnamed.EventBus;
import unnamed.LanguageSelectedListener;
import unnamed.StepValues;
import unnamed.ClickDispatcher;
import unnamed.MapFolderPickerFragment;
import unnamed.IndexedClickListener;
import unnamed.TileMath;
import unnamed.OfflineTileCache;
import unnamed.DelegatingConsumer;
import unnamed.MessageDialog;
import unnamed.ConsumerAdapter;
import unnamed.ProgressDialogOwner;
import unnamed.StoragePermissionHelper;
import unnamed.BaseDialogFragment;
import unnamed.ParcelWriter;
import unnamed.SoundHelpSwitchListener;
import unnamed.HelpClickListener;
import unnamed.PreferenceSwitchListener;
import unnamed.ActionBarHolder;
import unnamed.BaseActivity;
import unnamed.NewHelpSwitchListener;
import unnamed.DateFormats;
import unnamed.IntervalProgressListener;
import unnamed.VoiceSpeedProgressListener;
import unnamed.CjkRanges;
import unnamed.FinishDistanceProgressListener;
import unnamed.UpdateAppDialog;
import unnamed.ContextCompat;
import unnamed.DemoClickListener;

/**
 * One class serves the root screen and every nested screen. Setup that must run only once, such as
 * registering the listener, first checks that j is null.
 */
public class SettingsFragment extends androidx.preference.b
        implements SharedPreferences.OnSharedPreferenceChangeListener, BackPressHandler {
    public static final int ZERO = 0;

    /**
     * Maps the stored coordinate format to a summary string. "1" gives degrees_and_minutes, "2"
     * gives degrees_minutes_seconds, and "0" or any other value gives degrees. When track is true,
     * the matching event is logged as well; for example, "2" logs settings_co_format_2. a0 calls
     * this with false, so opening the screen logs nothing, while a change of the setting calls it
     * with true.
     */
    public final void updateCoordinatesFormat(boolean track) {
        String string = a0.d().getString("pref_coordinates_format_display", "0");
        string.getClass();
        int summaryRes = R.string.degrees;
        if (!string.equals("1")) {
            if (string.equals("2")) {
                summaryRes = R.string.degrees_minutes_seconds;
                if (track) {
                    ParcelWriter.logEvent(u(), "settings_co_format_2");
                }
            } else if (track) {
                ParcelWriter.logEvent(u(), "settings_co_format_0");
            }
        } else {
            summaryRes = R.string.degrees_and_minutes;
            if (track) {
                ParcelWriter.logEvent(u(), "settings_co_format_1");
            }
        }
        Preference preference = e("pref_coordinates_format_display");
        if (preference != null) {
            preference.E(preference.b_3.getString(summaryRes));
        }
    }

    /**
     * Stops listening to preference changes. Only the root instance posts TaggedValue 17 with
     * false, while W posts 17 with true from every instance.
     */
    @Override
    public final void U() {
        a0.d().unregisterOnSharedPreferenceChangeListener(this);
        if (this.j == null) {
            EventBus.b().e(new TaggedValue(17, false));
        }
        this.I = true;
    }

    /**
     * Root-only setup runs first and the title is set after it. A nested instance whose root key
     * is location_icon_prefs instead refreshes its own pointer items.
     */
    @Override
    public final void W() {
        this.I = true;
        SharedPreferences preferences = a0.d();
        if (this.j == null) {
            // This is the only place the listener is registered, so onSharedPreferenceChanged runs
            // on the root instance, not on the nested fragment currently shown.
            preferences.registerOnSharedPreferenceChangeListener(this);
            // Map type "4" is re-selected, and C(true) is called on own_map, only while no
            // read-storage permission is needed and isBeforeCutoffDate holds. Otherwise this block
            // changes nothing.
            if (preferences.getString("map_type", "2").equals("4") && !StoragePermissionHelper.needsReadStoragePermission(u()) && isBeforeCutoffDate()) {
                e("own_map").C(true);
                ((ListPreference) e("map_type")).J("4");
            }
            // The default here is true, so a missing shakeSwitch key leaves the sensitivity item
            // untouched.
            if (!preferences.getBoolean("shakeSwitch", true)) {
                e("seekBarPreferenceShakeSensitivity").C(false);
            }
            // The cache source list is forced to "false" whenever isExternalCacheAvailable fails.
            if (!isExternalCacheAvailable()) {
                ((ListPreference) e("pref_caching_map_source")).J("false");
            }
            ListPreference listPreference = (ListPreference) e("pref_orientation_settings");
            listPreference.E(listPreference.H());
        } else if ("location_icon_prefs".equals(this.j.getString("rootKey"))) {
            // Passing false makes updateLocationPointerPreference search this instance, which is
            // the screen that holds the pointer items.
            updateLocationPointerPreference(preferences, false);
        }
        String title = B(R.string.title_section_settings);
        // The cast assumes the hosting activity is a BaseActivity; any other activity throws
        // ClassCastException here.
        ActionBarHolder actionBar = ((BaseActivity) s()).w();
        if (actionBar != null) {
            actionBar.s(title);
        }
        // Every instance posts this on resume, root or nested.
        EventBus.b().e(new TaggedValue(17, true));
    }

    /**
     * Once the view exists, this turns the sound comments switch off and posts TaggedValue 5 with
     * false when a needed permission is missing. It then sets the coordinate summary without
     * logging, and removes the offline satellite choice when its file is absent.
     */
    @Override
    public final void a0(View view, Bundle bundle) {
        super.a0(view, bundle);
        view.setBackgroundColor(ContextCompat.getColor(l0(), R.color.wallet_dim_foreground_inverse_holo_dark));
        if (Build.VERSION.SDK_INT >= 23) {
            // checkSelfPermission returns 0 when a permission is granted, so != 0 means not
            // granted. Location counts as missing only if both fine and coarse are denied. Write
            // storage is checked only below API 30, and audio is checked on every API level from
            // 23 up.
            if ((ContextCompat.checkSelfPermission(k0(), "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(k0(), "android.permission.ACCESS_COARSE_LOCATION") != 0)
                    || (Build.VERSION.SDK_INT < 30 && ContextCompat.checkSelfPermission(k0(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0)
                    || ContextCompat.checkSelfPermission(k0(), "android.permission.RECORD_AUDIO") != 0) {
                TwoStatePreference twoStatePreference = (SwitchPreference) e("pref_sound_comments_switch");
                if (twoStatePreference != null) {
                    twoStatePreference.H(false);
                }
                EventBus.b().e(new TaggedValue(5, false));
            }
        }
        updateCoordinatesFormat(false);
        // With no offline satellite file on disk, the choice with value "6" is taken out of the
        // map_type list so it cannot be picked.
        if (!CjkRanges.getOfflineSatelliteFile().exists()) {
            ListPreference listPreference = (ListPreference) a0.g.H("map_type");
            if (listPreference != null) {
                List entriesList = Arrays.asList(listPreference.V);
                // Arrays.asList returns a fixed-size list whose remove throws
                // UnsupportedOperationException, so both arrays are copied into ArrayLists first.
                ArrayList entries = new ArrayList(entriesList);
                List entryValuesList = Arrays.asList(listPreference.W);
                ArrayList entryValues = new ArrayList(entryValuesList);
                // Entries are matched by their display text and values by "6". The two lists must
                // keep equal length so that each entry still lines up with its value.
                entries.remove(B(R.string.offline_satellite_maptiler_title));
                entryValues.remove("6");
                try {
                    listPreference.I((CharSequence[]) entries.toArray(new CharSequence[0]));
                    listPreference.W = (CharSequence[]) entryValues.toArray(new CharSequence[0]);
                } catch (ClassCastException ignored) {
                }
            }
        }
    }

    /**
     * Returns true when isBackPressAllowed rejects the press. Otherwise it returns false only when
     * t().F() is zero or less and y is set, calling w().R() first if y is itself a
     * SettingsFragment. Every other case returns true.
     */
    @Override
    public final boolean onBackPressed() {
        if (!GeoUtils.isBackPressAllowed(this)) {
            return true;
        }
        if (t().F() <= 0) {
            l parentFragment = this.y;
            if (parentFragment != null) {
                if (parentFragment instanceof SettingsFragment) {
                    w().R();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Opens a nested screen by adding a new SettingsFragment, then hands the screen to the
     * superclass.
     */
    @Override
    public final void j(PreferenceScreen preferenceScreen) {
        l fragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        // The screen's n is stored as rootKey, the value v0 prefers when the new fragment's j
        // bundle holds it.
        bundle.putString("rootKey", preferenceScreen.n);
        fragment.p0(bundle);
        // The transaction below targets R.id.container, so this fragment's root view is given that
        // id first.
        View view = this.K;
        if (view != null) {
            view.setId(R.id.container);
        }
        p fragmentManager = t();
        // Fails with NullPointerException when t() returns null.
        fragmentManager.getClass();
        a transaction = new a(fragmentManager);
        transaction.e(R.id.container, fragment, null, 1);
        transaction.d();
        transaction.h();
        super.j(preferenceScreen);
        // For example, opening the track_category screen while u() is non-null logs
        // settings_track.
        if ("track_category".equals(preferenceScreen.n) && u() != null) {
            ParcelWriter.logEvent(u(), "settings_track");
        }
    }

    /**
     * Handles two keys before every click is passed to the superclass. own_map opens the map
     * folder picker, and sound_help_category builds the sound help dialog from the stored values.
     */
    @Override
    public final boolean k(Preference preference) {
        if (preference.n.equals("own_map")) {
            MapFolderPickerFragment.newInstance(0).z0(w(), null);
        } else if (preference.n.equals("sound_help_category")) {
            Log.d("SettingsFragment", "onPreferenceTreeClick: sound_help_category");
            HostActivity activity = s();
            // English comes from PREF_LANG when it is set, compared with "en" after lower-casing.
            // Otherwise it comes from the locale: one starting with ru, uk, be, kk, ka, uz or ky
            // keeps the Russian default, and any other locale gives English. For example, with
            // PREF_LANG unset, "de_DE" selects spinner index 0 and "uk_UA" selects index 1. A null
            // activity keeps the Russian default.
            boolean russianDefault = true;
            boolean english;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            String string = defaultSharedPreferences.getString("PREF_LANG", null);
            if (string != null) {
                english = string.toLowerCase().equals("en");
            } else {
                if (activity != null) {
                    String locale = activity.getResources().getConfiguration().locale.toString();
                    Log.d("LOCALE", locale);
                    if (!locale.startsWith("ru") && !locale.startsWith("uk") && !locale.startsWith("be") && !locale.startsWith("kk") && !locale.startsWith("ka") && !locale.startsWith("uz")) {
                        if (!locale.startsWith("ky")) {
                            russianDefault = false;
                        }
                    }
                }
                english = !russianDefault;
            }
            // The step and pause values are stored as strings, so a non-numeric one makes parseInt
            // throw NumberFormatException.
            int step = Integer.parseInt(defaultSharedPreferences.getString("pref_step_sound_help", "20"));
            int interval = Integer.parseInt(defaultSharedPreferences.getString("pref_pause_sound_help", "20"));
            int offDistance = defaultSharedPreferences.getInt("PREF_OFF_DISTANCE", 10);
            float voiceSpeed = defaultSharedPreferences.getFloat("PREF_VOICE_SPEED", 1.0f);
            View dialogView = View.inflate(activity, R.layout.dialog_search_point_settings, null);
            d.a builder = new d.a(activity);
            builder.a.q = dialogView;
            d dialog = builder.f();

            Switch enableSwitch = (Switch) dialogView.findViewById(R.id.swEnable);
            Switch shortSwitch = (Switch) dialogView.findViewById(R.id.swShort);
            Switch newHelpSwitch = (Switch) dialogView.findViewById(R.id.swNew);
            SeekBar stepSeekBar = (SeekBar) dialogView.findViewById(R.id.sbStep);
            SeekBar intervalSeekBar = (SeekBar) dialogView.findViewById(R.id.sbInterval);
            SeekBar voiceSpeedSeekBar = (SeekBar) dialogView.findViewById(R.id.sbVoiceSpeed);
            SeekBar finishSeekBar = (SeekBar) dialogView.findViewById(R.id.sbFinishDistance);
            TextView stepValue = (TextView) dialogView.findViewById(R.id.tvStepValue);
            TextView intervalValue = (TextView) dialogView.findViewById(R.id.tvIntervalValue);
            TextView voiceSpeedValue = (TextView) dialogView.findViewById(R.id.tvVoiceSpeedValue);
            TextView finishValue = (TextView) dialogView.findViewById(R.id.tvFinishValue);
            AdapterView langSpinner = (Spinner) dialogView.findViewById(R.id.spLang);
            View shortHelpButton = dialogView.findViewById(R.id.btnShortHelp);
            View stepHelpButton = dialogView.findViewById(R.id.btnStepHelp);
            View intervalHelpButton = dialogView.findViewById(R.id.btnIntervalHelp);
            View finishHelpButton = dialogView.findViewById(R.id.btnFinishHelp);
            View newHelpButton = dialogView.findViewById(R.id.btnNewHelp);
            enableSwitch.setChecked(defaultSharedPreferences.getBoolean("pref_sound_help_switch", false));
            shortSwitch.setChecked(defaultSharedPreferences.getBoolean("pref_short_help", false));
            newHelpSwitch.setChecked(defaultSharedPreferences.getBoolean("PREF_NEW_HELP", true));
            // Each slider turns its stored value into a progress. For interval the progress is
            // (interval - 10) / 10, so the default 20 gives 1. For voice speed it is speed * 10 -
            // 5, so 1.0 gives 5. For finish distance it is offDistance - 1, so the default 10
            // gives 9.
            stepSeekBar.setProgress(StepValues.toProgress(step));
            intervalSeekBar.setProgress((interval - 10) / 10);
            voiceSpeedSeekBar.setProgress((int) ((voiceSpeed * 10.0f) - 5.0f));
            finishSeekBar.setProgress(offDistance - 1);
            langSpinner.setSelection(english ? 0 : 1);
            stepValue.setText(activity.getString(R.string.meters_format, Integer.valueOf(step)));
            intervalValue.setText(activity.getString(R.string.seconds_format, Integer.valueOf(interval)));
            // Voice speed is shown as a truncated whole percent: 1.0 shows "100%" and 0.75 shows
            // "75%".
            voiceSpeedValue.setText(String.format(Locale.getDefault(), "%d%%", new Object[]{Integer.valueOf((int) (voiceSpeed * 100.0f))}));
            finishValue.setText(activity.getString(R.string.meters_format, Integer.valueOf(offDistance)));
            enableSwitch.setOnCheckedChangeListener(new SoundHelpSwitchListener(defaultSharedPreferences));
            shortSwitch.setOnCheckedChangeListener(new PreferenceSwitchListener(0, defaultSharedPreferences));
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            newHelpSwitch.setOnCheckedChangeListener(new NewHelpSwitchListener(atomicBoolean, activity, defaultSharedPreferences, dialog));
            stepSeekBar.setOnSeekBarChangeListener(new StepValues.SeekBarListener(new ConsumerAdapter(defaultSharedPreferences, stepValue, activity, 1)));
            intervalSeekBar.setOnSeekBarChangeListener(new StepValues.SeekBarListener(new IntervalProgressListener(defaultSharedPreferences, intervalValue, activity)));
            voiceSpeedSeekBar.setOnSeekBarChangeListener(new StepValues.SeekBarListener(new VoiceSpeedProgressListener(0, defaultSharedPreferences, voiceSpeedValue)));
            finishSeekBar.setOnSeekBarChangeListener(new StepValues.SeekBarListener(new FinishDistanceProgressListener(defaultSharedPreferences, finishValue, activity)));
            langSpinner.setOnItemSelectedListener(new LanguageSelectedListener(defaultSharedPreferences));
            shortHelpButton.setOnClickListener(new HelpClickListener(activity, 1));
            stepHelpButton.setOnClickListener(new IndexedClickListener(3, activity));
            intervalHelpButton.setOnClickListener(new DemoClickListener(0, activity));
            finishHelpButton.setOnClickListener(new ClickDispatcher(4, activity));
            newHelpButton.setOnClickListener(new HelpClickListener(activity, 0));
        }
        return super.k(preference);
    }

    /**
     * Called for each stored change while the root instance is registered. A write made inside a
     * branch that changes a value calls this method again with that write's key, as traced in the
     * branches below.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Context context = s();
        boolean wasAccuratePointMode = MyService.accuratePointMode;
        // The mode is recomputed on every callback, whatever key changed, and it is true only for
        // "1". A non-numeric acc_point_type makes parseInt throw NumberFormatException.
        int parseInt = Integer.parseInt(context.getSharedPreferences(androidx.preference.e.b(context), 0).getString("acc_point_type", "0"));
        MyService.accuratePointMode = parseInt == 1;
        // A null key throws NullPointerException here, before the switch is reached.
        key.getClass();
        switch (key) {
            // Mirrors the switch into PREF_MAP_MENU_BUTTON: on gives 2 and off gives 1. The
            // callback from that write carries key PREF_MAP_MENU_BUTTON and falls through to
            // default.
            case "pref_m_button_switch":
                if (sharedPreferences.getBoolean("pref_m_button_switch", false)) {
                    sharedPreferences.edit().putInt("PREF_MAP_MENU_BUTTON", 2).apply();
                } else {
                    sharedPreferences.edit().putInt("PREF_MAP_MENU_BUTTON", 1).apply();
                }
                break;
            case "pref_caching_map_source":
                // The value is stored as a string. Choosing "true" without external cache shows
                // the no_memory_card message and sets the list back to "false"; the callback for
                // "false" skips this block because parseBoolean gives false.
                if (Boolean.parseBoolean(sharedPreferences.getString(key, "false")) && !isExternalCacheAvailable()) {
                    String message = B(R.string.no_memory_card);
                    MessageDialog messageDialog = new MessageDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_MESSAGE", message);
                    messageDialog.p0(bundle);
                    messageDialog.z0(w(), null);
                    ((ListPreference) e(key)).J("false");
                }
                break;
            case "pref_sound_comments_switch":
                if (sharedPreferences.getBoolean(key, false)) {
                    // Turning the switch on at API 23 or higher while a permission is missing
                    // stores false, switches it off and shows the permission request, then breaks
                    // before posting. The stored false comes back through this case and posts
                    // TaggedValue 5 with false. When the switch is turned off, or all permissions
                    // are held, TaggedValue 5 carries the stored value.
                    if (Build.VERSION.SDK_INT >= 23
                            && ((ContextCompat.checkSelfPermission(k0(), "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(k0(), "android.permission.ACCESS_COARSE_LOCATION") != 0)
                            || (Build.VERSION.SDK_INT < 30 && StoragePermissionHelper.needsWriteStoragePermission(k0()))
                            || ContextCompat.checkSelfPermission(k0(), "android.permission.RECORD_AUDIO") != 0)) {
                        sharedPreferences.edit().putBoolean(key, false).apply();
                        ((SwitchPreference) e(key)).H(false);
                        // WRITE_EXTERNAL_STORAGE is requested only below API 30, which matches the
                        // check above.
                        ProgressDialogOwner.newInstance(B(R.string.request_message_sound_comments), Build.VERSION.SDK_INT < 30 ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"} : new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO"}, 5).z0(w(), null);
                        break;
                    }
                }
                EventBus.b().e(new TaggedValue(5, sharedPreferences.getBoolean(key, true)));
                break;
            case "pref_coordinates_format_display":
                updateCoordinatesFormat(true);
                break;
            // Value "4" needs read permission and a date before the cutoff. A missing permission
            // shows the explanation dialog, a passed cutoff shows the update dialog, and the
            // folder picker plus C(true) on own_map follow only when both checks pass. "5" without
            // downloaded maps and "7" without cached tiles go to showMapNotDownloaded. Every other
            // value, and "5" or "7" with data, calls C(false) on own_map.
            case "map_type": {
                String mapType = sharedPreferences.getString(key, "2");
                if (mapType.equals("4")) {
                    boolean showPicker;
                    boolean needsReadStoragePermission = StoragePermissionHelper.needsReadStoragePermission(k0());
                    if (!needsReadStoragePermission) {
                        boolean isBeforeCutoffDate = isBeforeCutoffDate();
                        if (!isBeforeCutoffDate) {
                            BaseDialogFragment updateDialog = new UpdateAppDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("KEY_MESSAGE", R.string.download_the_latest_version_of_app_2);
                            updateDialog.p0(bundle);
                            updateDialog.z0(w(), null);
                        }
                        showPicker = isBeforeCutoffDate;
                    } else {
                        BaseDialogFragment permissionDialog = ProgressDialogOwner.newInstance(B(R.string.explain_for_offline_maps), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
                        permissionDialog.z0(w(), null);
                        showPicker = false;
                    }
                    if (showPicker) {
                        MapFolderPickerFragment.newInstance(0).z0(w(), null);
                        e("own_map").C(true);
                    }
                } else if (mapType.equals("5") && TileMath.getDownloadedMaps().isEmpty()) {
                    showMapNotDownloaded(mapType, B(R.string.osm_maps_short_name), sharedPreferences);
                } else if (!mapType.equals("7") || OfflineTileCache.hasTiles()) {
                    e("own_map").C(false);
                } else {
                    showMapNotDownloaded(mapType, B(R.string.offline_satellite_here_title), sharedPreferences);
                }
                break;
            }
            case "shakeSwitch": {
                boolean shakeEnabled = sharedPreferences.getBoolean("shakeSwitch", false);
                // Calls C on the sensitivity item with the new state and posts TaggedValue 6 with
                // the same state.
                e("seekBarPreferenceShakeSensitivity").C(shakeEnabled);
                EventBus.b().e(new TaggedValue(6, shakeEnabled));
                break;
            }
            case "my_location_pointer_type":
                // Passes true because this callback runs on the registered root instance, while
                // the pointer items sit in a nested fragment. That fragment is taken as the first
                // element returned by t().I().
                updateLocationPointerPreference(sharedPreferences, true);
                break;
            // Value "1" gives landscape 0, "2" gives 1, and any other value follows
            // GeoUtils.isTablet. PREF_ORIENTATION, whose default is isTablet, is updated and the
            // activity rotated only when it differs from the new flag. For example, "2" on a
            // device where isTablet is false gives landscape 1, which differs from false, so true
            // is stored and setRequestedOrientation(0) runs.
            case "pref_orientation_settings":
                if (s() != null) {
                    String orientation = sharedPreferences.getString(key, "0");
                    // 1 = landscape, 0 = portrait
                    int landscape = 0;
                    if (!orientation.equals("1")) {
                        if (orientation.equals("2")) {
                            landscape = 1;
                        } else {
                            landscape = GeoUtils.isTablet(s()) ? 1 : 0;
                        }
                    }
                    ListPreference orientationPreference = (ListPreference) e("pref_orientation_settings");
                    if (orientationPreference != null) {
                        orientationPreference.E(orientationPreference.H());
                    }
                    if (sharedPreferences.getBoolean("PREF_ORIENTATION", GeoUtils.isTablet(s())) != (landscape != 0)) {
                        sharedPreferences.edit().putBoolean("PREF_ORIENTATION", landscape != 0).apply();
                        // landscape ^ 1 turns 1 into 0, which is
                        // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, and 0 into 1, which is
                        // SCREEN_ORIENTATION_PORTRAIT.
                        s().setRequestedOrientation(landscape ^ 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The rootKey in j takes priority over the argument, so a nested instance shows the screen it
     * was created for. The root instance has no j and uses the argument.
     */
    @Override
    public final void v0(String rootKey) {
        Bundle bundle = this.j;
        w0(bundle != null ? bundle.getString("rootKey") : rootKey);
    }

    /**
     * Sets the pointer summary to red_arrow when my_location_pointer_type parses as true, which is
     * its default, and to blue_point otherwise. It then calls C with the same flag on
     * location_icon_settings. With fromTopFragment true it acts on the first fragment from
     * t().I(), and does nothing unless that fragment is a SettingsFragment. For example, a stored
     * "false" gives blue_point and C(false).
     */
    public final void updateLocationPointerPreference(SharedPreferences sharedPreferences, boolean fromTopFragment) {
        SettingsFragment settingsFragment = null;
        if (fromTopFragment) {
            List<l> fragments = t().I();
            if (!fragments.isEmpty()) {
                l fragment = fragments.get(0);
                if (fragment instanceof SettingsFragment) {
                    settingsFragment = (SettingsFragment) fragment;
                }
            }
        } else {
            settingsFragment = this;
        }
        if (settingsFragment != null) {
            // Any string other than "true", ignoring case, parses as false.
            boolean parseBoolean = Boolean.parseBoolean(sharedPreferences.getString("my_location_pointer_type", "true"));
            Preference pointerPreference = settingsFragment.e("my_location_pointer_type");
            if (pointerPreference != null) {
                int summaryRes = R.string.red_arrow;
                if (!parseBoolean) {
                    summaryRes = R.string.blue_point;
                }
                pointerPreference.E(pointerPreference.b_3.getString(summaryRes));
            }
            Preference iconPreference = settingsFragment.e("location_icon_settings");
            if (iconPreference != null) {
                iconPreference.C(parseBoolean);
            }
        }
    }

    /**
     * True only while the current time in epoch milliseconds is strictly earlier than
     * DateFormats.cutoffDate, so at the exact cutoff millisecond it returns false. The clear call
     * does not affect the result, because setTime replaces the whole time.
     */
    public static boolean isBeforeCutoffDate() {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance2.clear();
        instance2.setTime(DateFormats.cutoffDate);
        Log.d("checkPermissionU", "calendar2: " + instance2.getTime().getYear() + " " + instance2.getTime().getMonth() + " " + instance2.getTime().getDay());
        Log.d("checkPermissionU", "calendar: " + instance.getTime().getTime() + " calendar2: " + instance2.getTime().getTime());
        return instance.getTime().getTime() < instance2.getTime().getTime();
    }

    /**
     * map_type is reset to "2" before the message is shown. The callback from this write therefore
     * reaches map_type's last-but-one branch with "2" and calls C(false) on own_map. The rejected
     * mapType is handed to DelegatingConsumer along with this fragment and the preferences.
     */
    public final void showMapNotDownloaded(String mapType, String mapName, SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putString("map_type", "2").apply();
        DialogHelper.showMessage(u(), C(R.string.map_not_downloaded_format, mapName), new DelegatingConsumer(this, sharedPreferences, mapType, 1));
        e("own_map").C(false);
    }

    /**
     * True when the SECONDARY_STORAGE cache folder already exists or mkdirs creates it. Otherwise,
     * on API 19 and up, it is true only when getExternalCacheDirs returns more than one directory,
     * meaning a volume besides the primary one. Below API 19 the failed mkdirs result, false, is
     * returned. For example, a device with only primary storage gets a one-element array and
     * false.
     */
    public final boolean isExternalCacheAvailable() {
        File file = new File(System.getenv("SECONDARY_STORAGE") + "/Android/data/com.pellafen.susanin/cache");
        if (!file.exists()) {
            boolean exists = file.mkdirs();
            if (!exists) {
                if (Build.VERSION.SDK_INT >= 19) {
                    File[] externalCacheDirs = l0().getExternalCacheDirs();
                    if (externalCacheDirs == null || externalCacheDirs.length <= 1) {
                        exists = false;
                    } else {
                        exists = true;
                    }
                }
            }
            return exists;
        }
        return true;
    }
}
