/*
 * Dialog fragment for entering a named coordinate point in one of four formats. K copies the
 * values that newInstance put in a bundle into fields, and w0 builds the dialog from them. w0
 * chooses a layout by format, pre-fills the text fields and wires four check boxes, each of which
 * stores its format in shared preferences and hands a fresh instance to z0. The positive button's
 * click goes to SavePointClickListener, which receives every input field and the inflated view.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pellafen.susanin.R;

public class SaveCoordinatesDialog extends BaseFragment {
    public static final int DEFAULT_FORMAT = 0;
    public String name;
    public String latitude;
    public String longitude;
    public String accuracy;
    public int format;
    public SubscriptionObserver disposable;

    /**
     * When the bundle is present, fills the fields from key1 to key5. The string keys, and so
     * their fields, are absent when newInstance got a null latitude, and getInt yields 0 for a
     * missing key5.
     */
    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        Bundle bundle = j;
        if (bundle != null) {
            name = bundle.getString("key1");
            latitude = bundle.getString("key2");
            longitude = bundle.getString("key3");
            accuracy = bundle.getString("key4");
            format = bundle.getInt("key5");
        }
    }

    /**
     * Disposes the stored subscription only if one exists.
     */
    @Override
    public final void N() {
        if (disposable != null)
            DisposableHelper.dispose(disposable);
        I = true;
    }

    @Override
    public final Dialog w0() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(s());
        // A format of -1 means reading it from the format_coordinates preference, which is stored
        // as a string; a non-numeric value falls back to 0.
        if (format == -1) {
            try {
                format = Integer.parseInt(sharedPref.getString("format_coordinates", "0"));
            } catch (NumberFormatException e) {
                format = 0;
            }
        }

        int layoutId;
        // Formats 1 to 3 select the minutes, seconds and from-text layouts; 0 and any other value,
        // for example 7, use the degrees layout.
        switch (format) {
            case 1: {
                layoutId = R.layout.save_coordinates_minutes_dialog;
            } break;
            case 2: {
                layoutId = R.layout.save_coordinates_seconds_dialog;
            } break;
            case 3: {
                layoutId = R.layout.save_coordinates_from_text_dialog;
            } break;
            case 0:
            default: {
                layoutId = R.layout.save_coordinates_degrees_dialog;
            }
        }

        final View view = View.inflate(u(), layoutId, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(s());
        builder.setView(view);

        final EditText editName = view.findViewById(R.id.editName);
        if (name != null) editName.setText(name);

        final EditText editLatitude = view.findViewById(R.id.editLatitude);
        if (latitude != null) editLatitude.setText(latitude);

        final EditText editLongitude = view.findViewById(R.id.editLongitude);
        if (longitude != null) editLongitude.setText(longitude);

        final EditText editAccuracy = view.findViewById(R.id.editAccuracy);
        if (accuracy != null) editAccuracy.setText(accuracy);

        final EditText editLatitudeMin = view.findViewById(R.id.editLatitudeMinute);
        final EditText editLongitudeMin = view.findViewById(R.id.editLongitudeMinute);

        final CheckBox checkFirst = view.findViewById(R.id.first);
        final CheckBox checkSecond = view.findViewById(R.id.second);
        final CheckBox checkTreed = view.findViewById(R.id.treed);
        final CheckBox checkFour = view.findViewById(R.id.four);

        // Each check box saves its own format, 0 to 3, and then opens a new dialog in that format.
        checkFirst.setOnClickListener(view1 ->
                saveFormat(0)
        );

        checkSecond.setOnClickListener(view1 ->
                saveFormat(1)
        );

        checkTreed.setOnClickListener(view1 ->
                saveFormat(2)
        );

        checkFour.setOnClickListener(view1 ->
                saveFormat(3)
        );

        // Back presses and outside touches do not close the dialog; only its buttons or code can.
        builder.setCancelable(false);
        // The positive button gets no listener here, so a click on it does not dismiss the dialog
        // by itself.
        builder.setPositiveButton(android.R.string.yes, null)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {});
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only once the dialog has been shown, which is why this
        // follows show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new SavePointClickListener(this, dialog,
                        editName, editAccuracy,
                        editLatitude, editLongitude,
                        editLatitudeMin, editLongitudeMin,
                        view)
        );
        return dialog;
    }

    /**
     * Name, latitude, longitude and accuracy are stored only when latitude is non-null; a null
     * latitude produces an instance carrying just the format.
     */
    public static SaveCoordinatesDialog newInstance(int format, String name, String latitude, String longitude, String accuracy) {
        SaveCoordinatesDialog fragment = new SaveCoordinatesDialog();
        Bundle args = new Bundle();
        args.putInt("key5", format);
        if (latitude != null) {
            args.putString("key1", name);
            args.putString("key2", latitude);
            args.putString("key3", longitude);
            args.putString("key4", accuracy);
        }
        fragment.p0(args);
        return fragment;
    }

    /**
     * Saves the format as a string, matching how w0 parses it, then passes a new instance with
     * that format and no prefilled values to z0.
     */
    public final void saveFormat(int format) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(u());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("format_coordinates", Integer.toString(format)).apply();
        newInstance(format, null, null, null, null)
                .z0(this.w(), null);
        v0(false, false);
    }
}
