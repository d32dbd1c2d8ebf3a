/*
 * Shows a settings row for the location icon with a live preview, four seekbars and two color
 * pickers. The choice is stored as six comma-separated integers under the preference key in the
 * default shared preferences. On bind, the stored string is parsed once into an IconSettings
 * object, each control is set from it and given a listener object built from this preference and
 * that same object, and the preview is drawn from it. saveSettings turns the object back into the
 * string and redraws the preview, so it relies on a view having been bound first.
 */
package com.pellafen.susanin.views.custom.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.ColorPickerView;
import com.pellafen.susanin.views.custom.LocationIconVisualizerView;
import com.pellafen.susanin.views.custom.SeekbarWithButtons;

import unnamed.CircleColorConsumer;
import unnamed.DualArgConsumer;
import unnamed.EnabledRunnable;
import unnamed.PayloadConsumer;
import unnamed.PreferenceViewHolder;
import unnamed.ResultConsumer;
import unnamed.StepConsumer;
import unnamed.WidthConsumer;

public class LocationIconPreference extends Preference {

    /**
     * Null until the first onBindViewHolder; p checks it to decide whether its action can run now
     * or must wait.
     */
    public View holderView;
    public LocationIconVisualizerView visualizer;
    /**
     * Parsed once and kept across rebinds, and the same instance is handed to every control
     * listener, so they all share one object.
     */
    public IconSettings settings;
    public final SharedPreferences prefs;
    /**
     * Holds at most one waiting action: a second call to p before binding replaces the first.
     */
    public Runnable pendingBind;

    public LocationIconPreference(Context context) {
        this(context, null);
    }

    public LocationIconPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationIconPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LocationIconPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_location_icon);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Passes the flag to the superclass, then wraps it with this preference in an action that runs
     * at once if a row is bound or is deferred otherwise.
     */
    @Override
    public final void p(boolean value) {
        super.p(value);
        Runnable action = new EnabledRunnable(this, value);
        // Until the view is bound, the action waits for onBindViewHolder.
        if (holderView == null) {
            pendingBind = action;
        } else {
            action.run();
        }
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View itemView = holderView = holder.itemView;
        if (settings == null) {
            // The default string parses to pointerSize 100, circleStep 5, circleWidth 7 and zeros
            // elsewhere, matching the IconSettings field defaults.
            settings = IconSettings.parse(prefs.getString(getKey(), "100,0,0,5,7,0"));
        }
        IconSettings settings = this.settings;
        this.visualizer = itemView.findViewById(R.id.previewLocationIcon);
        SeekbarWithButtons seekBarPointerSize = itemView.findViewById(R.id.seekBarPointerSize);
        Context context = getContext();
        // The pointer size is labeled with a percent unit string, the line count with no unit, and
        // the line step with the meters string.
        seekBarPointerSize.setup(10, 40, 300, settings.pointerSize, context.getString(R.string.size_title), "%");
        seekBarPointerSize.listener = new DualArgConsumer(2, this, settings);
        ColorPickerView colorPickerPointer = itemView.findViewById(R.id.colorPikerPointer);
        colorPickerPointer.setColor(settings.pointerColor);
        colorPickerPointer.colorListener = new PayloadConsumer(4, this, settings);
        SeekbarWithButtons seekBarCircleNumber = itemView.findViewById(R.id.seekBarCircleNumber);
        context = getContext();
        seekBarCircleNumber.setup(1, 0, 5, settings.circleCount, context.getString(R.string.settings_location_icon_line_number), "");
        seekBarCircleNumber.listener = new ResultConsumer(2, this, settings);
        SeekbarWithButtons seekBarCircleStep = itemView.findViewById(R.id.seekBarCircleStep);
        context = getContext();
        seekBarCircleStep.setup(5, 5, 100, settings.circleStep, context.getString(R.string.settings_location_icon_line_step), context.getString(R.string.unit_meters));
        seekBarCircleStep.listener = new StepConsumer(2, this, settings);
        SeekbarWithButtons seekBarCircleWidth = itemView.findViewById(R.id.seekBarCircleWidth);
        context = getContext();
        seekBarCircleWidth.setup(1, 1, 25, settings.circleWidth, context.getString(R.string.width_title), "");
        seekBarCircleWidth.listener = new WidthConsumer(3, this, settings);
        ColorPickerView colorPickerCircle = itemView.findViewById(R.id.colorPikerCircle);
        colorPickerCircle.setColor(settings.circleColor);
        colorPickerCircle.colorListener = new CircleColorConsumer(2, this, settings);
        LocationIconVisualizerView visualizer = this.visualizer;
        if (this.settings == null) {
            this.settings = IconSettings.parse(prefs.getString(getKey(), "100,0,0,5,7,0"));
        }
        visualizer.setData(this.settings);
        // The deferred action runs only after every control and the preview are set up, and is
        // cleared so that a later rebind does not replay it.
        Runnable runnable = pendingBind;
        if (runnable != null) {
            runnable.run();
            pendingBind = null;
        }
    }

    /**
     * Writes the fields in the same order parse reads them, so the defaults round-trip as
     * "100,0,0,5,7,0". The write goes through apply, which does not block, and the visualizer must
     * already be set by a bind.
     */
    public final void saveSettings(IconSettings settings) {
        String data = settings.pointerSize + "," + settings.pointerColor + "," + settings.circleCount
                + "," + settings.circleStep + "," + settings.circleWidth + "," + settings.circleColor;
        prefs.edit().putString(getKey(), data).apply();
        visualizer.setData(settings);
    }

    /**
     * A plain mutable holder whose field defaults equal the values in the default stored string.
     */
    public static final class IconSettings {
        public int pointerSize = 100;
        public int pointerColor = 0;
        public int circleCount = 0;
        public int circleStep = 5;
        public int circleWidth = 7;
        public int circleColor = 0;

        // Reads the comma-separated form written by saveSettings; falls back to defaults.
        public static IconSettings parse(String data) {
            String[] settingsStr = data.split(",");
            IconSettings result = new IconSettings();
            // With fewer than six fields, every value keeps its default, and any fields past the
            // sixth are ignored.
            if (settingsStr.length > 5) {
                // A bad field stops parsing there: the earlier fields keep their parsed values and
                // the later ones keep their defaults, so "120,x,3,5,7,0" gives pointerSize 120 and
                // defaults for the rest.
                try {
                    result.pointerSize = Integer.parseInt(settingsStr[0]);
                    result.pointerColor = Integer.parseInt(settingsStr[1]);
                    result.circleCount = Integer.parseInt(settingsStr[2]);
                    result.circleStep = Integer.parseInt(settingsStr[3]);
                    result.circleWidth = Integer.parseInt(settingsStr[4]);
                    result.circleColor = Integer.parseInt(settingsStr[5]);
                } catch (NumberFormatException ignored) {
                }
            }
            return result;
        }
    }
}
