/*
 * Handles the save button of the coordinate dialog, or, when built with no arguments, posts a
 * SavePointEvent instead. For hand-entered formats it reads name, accuracy and coordinates,
 * converts degrees, minutes and seconds to decimal degrees, inserts a savedpoints row and posts
 * the new row id on EventDispatcher. Empty coordinates or unparsable numbers show a warning dialog
 * instead. For SMS text it parses on the io scheduler, handles the result on the main thread and
 * keeps the subscription in host.disposable.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pellafen.susanin.R;

public final class SavePointClickListener implements View.OnClickListener
{
    /**
     * Null only after the no-argument constructor, which leaves every other field null as well.
     */
    public final SaveCoordinatesDialog host;
    public final AlertDialog dialog;
    public final EditText nameField;
    public final EditText accuracyField;
    public final EditText latitudeField;
    public final EditText longitudeField;
    public final EditText latitudeMinutesField;
    public final EditText longitudeMinutesField;
    /**
     * The dialog's content view, searched for the seconds fields and the SMS text field, which
     * have no fields of their own.
     */
    public final View rootView;

    @Override
    public final void onClick(View view) {
        if (this.host == null) { // the map's save-point button: MainActivity saves the current position
            EventBus.getDefault().post(new SavePointEvent());
            return;
        }
        SaveCoordinatesDialog host = this.host;
        Dialog dialog = this.dialog;
        EditText nameField = this.nameField;
        EditText accuracyField = this.accuracyField;
        EditText latitudeField = this.latitudeField;
        EditText longitudeField = this.longitudeField;
        EditText latitudeMinutesField = this.latitudeMinutesField;
        EditText longitudeMinutesField = this.longitudeMinutesField;
        View rootView = this.rootView;
        // The dialog is hidden, not dismissed, before validation, and is dismissed only after a
        // successful insert.
        dialog.hide();
        // Formats 0..2 are entered by hand, anything above is parsed from an SMS text.
        if (host.format < 3) {
            String name = nameField.getText().toString();
            // An empty name is stored as SQL NULL rather than an empty string.
            if (name.isEmpty()) {
                name = null;
            }
            String accuracy = accuracyField.getText().toString();
            // An empty accuracy defaults to 0.0; any other text must parse as a double or the
            // whole save is refused.
            if (accuracy.isEmpty()) {
                accuracy = "0.0";
            }
            String latitude = latitudeField.getText().toString();
            String longitude = longitudeField.getText().toString();
            if (!latitude.isEmpty() && !longitude.isEmpty()) {
                // latitude, longitude, time, accuracy
                Double[] point = new Double[4];
                // The time slot holds the current epoch milliseconds as a double.
                point[2] = (double) System.currentTimeMillis();
                int format = host.format;
                try {
                if (format == 0) {
                    // Format 0 takes decimal degrees as typed. A malformed number throws
                    // NumberFormatException, which is caught below and warns the user.
                    point[0] = Double.parseDouble(latitude);
                    point[1] = Double.parseDouble(longitude);
                } else {
                    // In formats 1 and 2 degrees must be whole numbers: "55.5" throws
                    // NumberFormatException and shows the warning.
                    int latitudeDegrees = Integer.parseInt(latitude);
                    // Minutes and seconds take the degrees' sign, read from the text so that
                    // -0 counts as negative too.
                    int latitudeSign = latitude.startsWith("-") ? -1 : 1;
                    // For example latitude "-0" with 30 minutes gives 0 + (-1) * 30 / 60 = -0.5,
                    // where the parsed integer alone carries no sign.
                    int longitudeSign = longitude.startsWith("-") ? -1 : 1;
                    if (format == 1) {
                        point[0] = (double) latitudeDegrees;
                        String latitudeMinutes = latitudeMinutesField.getText().toString();
                        if (!latitudeMinutes.isEmpty()) {
                            double degrees = point[0];
                            // Fractional minutes are folded into degrees, e.g. 55 and 30.5 give 55
                            // + 30.5/60 = 55.508333, and -55 and 30.5 give -55.508333.
                            point[0] = latitudeSign * Double.parseDouble(latitudeMinutes) / 60.0 + degrees;
                        }
                        // Format 1 allows fractional minutes but reads no seconds.
                        point[1] = (double) Integer.parseInt(longitude);
                        String longitudeMinutes = longitudeMinutesField.getText().toString();
                        if (!longitudeMinutes.isEmpty()) {
                            double degrees = point[1];
                            point[1] = longitudeSign * Double.parseDouble(longitudeMinutes) / 60.0 + degrees;
                        }
                    } else {
                        point[0] = (double) latitudeDegrees;
                        String latitudeMinutes = latitudeMinutesField.getText().toString();
                        if (!latitudeMinutes.isEmpty()) {
                            double degrees = point[0];
                            // Format 2 minutes must be integers, while seconds may be fractional:
                            // 37, 45 and 18.5 give 37 + 0.75 + 0.005139 = 37.755139.
                            double minutes = Integer.parseInt(latitudeMinutes);
                            point[0] = latitudeSign * minutes / 60.0 + degrees;
                        }
                        // When findViewById returns null the seconds are skipped rather than
                        // failing.
                        EditText latitudeSecondsField = (EditText) rootView.findViewById(R.id.editLatitudeSeconds);
                        if (latitudeSecondsField != null) {
                            String latitudeSeconds = latitudeSecondsField.getText().toString();
                            if (!latitudeSeconds.isEmpty()) {
                                double degrees = point[0];
                                // For example, 55° 30' 36" gives 55 + 30/60 + 36/3600 = 55.51,
                                // and -55° 30' 36" gives -55.51.
                                point[0] = latitudeSign * Double.parseDouble(latitudeSeconds) / 3600.0 + degrees;
                            }
                        }
                        point[1] = (double) Integer.parseInt(longitude);
                        String longitudeMinutes = longitudeMinutesField.getText().toString();
                        if (!longitudeMinutes.isEmpty()) {
                            double degrees = point[1];
                            double minutes = Integer.parseInt(longitudeMinutes);
                            point[1] = longitudeSign * minutes / 60.0 + degrees;
                        }
                        EditText longitudeSecondsField = (EditText) rootView.findViewById(R.id.editLongitudeSeconds);
                        if (longitudeSecondsField != null) {
                            String longitudeSeconds = longitudeSecondsField.getText().toString();
                            if (!longitudeSeconds.isEmpty()) {
                                double degrees = point[1];
                                point[1] = longitudeSign * Double.parseDouble(longitudeSeconds) / 3600.0 + degrees;
                            }
                        }
                    }
                }
                // Accuracy is parsed inside the try, so bad accuracy text also leads to the
                // warning and nothing is saved.
                point[3] = Double.parseDouble(accuracy);
                } catch (NumberFormatException e) {
                    new AlertDialog.Builder(host.requireContext()).setTitle(R.string.storage_is_possible)
                            .setMessage(R.string.fill_in_all_the_fields)
                            .setPositiveButton(android.R.string.yes, new DialogButtonListener(3, dialog)).setIcon(R.drawable.ic_achtund).show();
                    return;
                }
                Toast.makeText(host.requireContext(), R.string.saved_point, 0).show();
                // A new helper is opened for this one insert and closed right after it.
                SQLiteOpenHelper helper = new TrekDatabaseHelper(host.requireContext());
                SQLiteDatabase db = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("latitude", point[0]);
                values.put("longlitude", point[1]);
                values.put("time", point[2]);
                values.put("accuracy", point[3]);
                // insert returns the new row id, or -1 on failure, and that id is what the
                // TaggedValue event carries.
                long id = db.insert("savedpoints", null, values);
                helper.close();
                EventDispatcher.getDefault().post(new TaggedValue(Long.valueOf(id), false));
                dialog.dismiss();
            } else {
                // Reached when latitude or longitude is empty; the dialog stays hidden and no row
                // is written.
                new AlertDialog.Builder(host.requireContext()).setTitle(R.string.storage_is_possible)
                        .setMessage(R.string.fill_in_all_the_fields)
                        .setPositiveButton(android.R.string.yes, new DialogButtonListener(3, dialog)).setIcon(R.drawable.ic_achtund).show();
            }
        } else {
            // Format 3 and above: the SMS text is parsed off the main thread, and the result or
            // error is handled back on the main thread by ActionCallback or TaskAdapter.
            String smsText = ((EditText) rootView.findViewById(R.id.editTextFromSms)).getText().toString();
            SmsCoordinatesCallable parser = new SmsCoordinatesCallable(0, smsText);
            AsyncSingle single = new CallableSingle<>(parser).runOn(SchedulerProvider.ioScheduler);
            TaskScheduler mainScheduler = MainThreadScheduler.get();
            SingleTask task = new SchedulerSwitchSingle<>(single, mainScheduler);
            ActionCallback onResult = new ActionCallback(4, host, dialog);
            TaskAdapter onError = new TaskAdapter(2, host, dialog);
            SubscriptionObserver observer = new SubscriptionObserver<>(onResult, onError);
            task.subscribe(observer);
            // The observer is stored on host.disposable after subscribing, so the host holds the
            // running subscription.
            host.disposable = observer;
        }
    }

    /**
     * With all fields null, onClick takes only the SavePointEvent branch.
     */
    public SavePointClickListener() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public SavePointClickListener(final SaveCoordinatesDialog saveCoordinatesDialog, final AlertDialog alertDialog, final EditText editText, final EditText editText2, final EditText editText3, final EditText editText4, final EditText editText5, final EditText editText6, final View view) {
        this.host = saveCoordinatesDialog;
        this.dialog = alertDialog;
        this.nameField = editText;
        this.accuracyField = editText2;
        this.latitudeField = editText3;
        this.longitudeField = editText4;
        this.latitudeMinutesField = editText5;
        this.longitudeMinutesField = editText6;
        this.rootView = view;
    }
}
