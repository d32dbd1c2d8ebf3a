/*
 * Shows the statistics of one recorded trek, chosen by the "position" argument, and lets the user
 * change its color and line width. onCreateView reads the trek's row from treksDescriptionTable
 * and its points from trekstable. It recomputes length and maximum speed when they are missing or
 * the trek is still recording, stores them back, and works out start, end, duration and average
 * speed for the views. With the tag "FROM_MAP" it also shows the trek's group name. onResume and
 * onPause post a TaggedValue with 17 and true or false, and onPause saves a changed color or width
 * and reports it to colorWidthListener.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pellafen.susanin.App;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekPropertyChooser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TrekDescriptionFragment extends Fragment implements BackPressHandler {

    public static final String logTag = TrekDescriptionFragment.class.getSimpleName();
    /**
     * Called from onPause with new int[]{color, width} only when either value changed. If this is
     * left null, the change is still saved but nothing is notified.
     */
    public DualArgConsumer colorWidthListener;
    public TrekPropertyChooser propertyChooser;
    public LinearLayout saveButtonsLayout;
    public LinearLayout titleContainer;
    public EditText descriptionEditText;
    public TextView descriptionTextView;
    /**
     * Filled at the end of onCreateView with the values read from the database. onPause compares
     * the chooser against its color and width, so it must be set before the first pause.
     */
    public TrekInfo trekInfo;
    /**
     * Decimal text of the trek's position key. onCreateView passes it to Integer.parseInt, which
     * throws on null or non-numeric text, so the "position" argument is required.
     */
    public String trekPosition;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // Without arguments the position stays null.
        if (args != null) trekPosition = args.getString("position");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_description_trek, container, false);

        titleContainer = rootView.findViewById(R.id.title_container);
        saveButtonsLayout = rootView.findViewById(R.id.buttonsSave);

        rootView.findViewById(R.id.buttonSave).setOnClickListener(new ActionClickListener(11, this));
        rootView.findViewById(R.id.buttonCancel).setOnClickListener(new CancelClickListener(16, this));

        descriptionEditText = rootView.findViewById(R.id.descriptionEditText);
        // Starts in read mode with only the text view visible; showDescriptionView restores this
        // state.
        descriptionEditText.setVisibility(View.GONE);

        descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
        descriptionTextView.setOnClickListener(new ClickDispatcher3(13, this));

        TrekDatabaseHelper dbHelper = new TrekDatabaseHelper(getContext());
        int position = Integer.parseInt(trekPosition);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        TrekInfo info = new TrekInfo();
        // Only the first matching row is read. With no row, info keeps whatever TrekInfo starts
        // with.
        Cursor c = database.query("treksDescriptionTable",
                new String[]{"name", "description", "length", "max_speed", "groups", "color", "width"},
                "position = ?", new String[]{String.valueOf(position)}, null, null, null);
        if (c.moveToFirst()) {
            int idNameIndex = c.getColumnIndex("name");
            int idDescriptionIndex = c.getColumnIndex("description");
            int idLengthIndex = c.getColumnIndex("length");
            int idSpeedIndex = c.getColumnIndex("max_speed");
            int idGroupIndex = c.getColumnIndex("groups");
            int idColorIndex = c.getColumnIndex("color");
            int idWidthIndex = c.getColumnIndex("width");
            // Each field is copied only when its column exists, since getColumnIndex returns -1
            // for a missing one.
            if (idNameIndex >= 0) info.name = c.getString(idNameIndex);
            if (idDescriptionIndex >= 0) info.description = c.getString(idDescriptionIndex);
            if (idLengthIndex >= 0) info.length = c.getInt(idLengthIndex);
            if (idSpeedIndex >= 0) info.maxSpeed = c.getInt(idSpeedIndex);
            if (idGroupIndex >= 0) c.getInt(idGroupIndex);
            if (idColorIndex >= 0) info.color = c.getInt(idColorIndex);
            if (idWidthIndex >= 0) info.width = c.getInt(idWidthIndex);
        }
        c.close();
        // Sorting by time makes the first row the start point and the last row, reached later by
        // moveToLast, the end point. The same cursor also feeds the recount loops.
        c = database.query("trekstable", new String[]{"latitude", "longlitude", "position", "time"},
                "position = ?", new String[]{String.valueOf(position)}, null, null, "time");

        if (c.moveToFirst()) {
            int idTimeIndex = c.getColumnIndex("time");
            // Treated as epoch milliseconds, since the value goes to new Date(long) and to the
            // millisecond duration below.
            long trekStartTime = c.getLong(idTimeIndex);
            info.startTime = DateFormats.dateTime.format(new Date(trekStartTime));

            // A full recount runs when the stored length is 0, or when this position equals the
            // trek App is recording now, whose stored figures may lag behind its newest points. A
            // null recording position skips the comparison.
            if (info.length == 0 || (App.instance.recordingTrekPosition != null && position == App.instance.recordingTrekPosition)) {
                //активный трек или длина неизвестна - пересчицываем
                String p = String.valueOf(position);
                ArrayList<Double[]> coordinatesList = new ArrayList<>();
                ArrayList<Long> timesList = new ArrayList<>();
                int idLatIndex = c.getColumnIndex("latitude");
                int idLonIndex = c.getColumnIndex("longlitude");
                int idTime = c.getColumnIndex("time");
                // A do-while is used because moveToFirst already placed the cursor on the first
                // row. After the loop the cursor sits past the last row.
                do {
                    Double[] chordLatLot = new Double[2];
                    chordLatLot[0] = c.getDouble(idLatIndex);
                    chordLatLot[1] = c.getDouble(idLonIndex);
                    timesList.add((long) c.getLong(idTime));
                    coordinatesList.add(chordLatLot);
                } while (c.moveToNext());
                float trekLength = 0;
                int maxSpeed = 0;
                // Walks consecutive pairs, so n points give n-1 segments. A single point gives
                // length 0 and speed 0.
                for (int i = 0; i < coordinatesList.size() - 1; i++) {
                    Double[] firstPoint = coordinatesList.get(i);
                    Double[] secondPoint = coordinatesList.get(i + 1);
                    float lenDelta = GeoUtils.haversineDistance(firstPoint, secondPoint);
                    trekLength += lenDelta;
                    long t2 = timesList.get(i + 1);
                    long t1 = timesList.get(i);
                    // Times are milliseconds. If distances are metres, the result is km/h: 500
                    // over 60000 ms gives 500*3600/60000 = 30. A pair with equal timestamps
                    // counts as speed 0.
                    int speedDelta = t2 == t1 ? 0 : Math.round(lenDelta * 3600 / (t2 - t1));
                    if (speedDelta > maxSpeed) maxSpeed = speedDelta;
                }
                // Rounded to whole units before storing; for example, 1234.6 becomes 1235.
                int newLEngth = Math.round(trekLength);
                ContentValues cv = new ContentValues();
                cv.put("length", newLEngth);
                cv.put("max_speed", maxSpeed);
                // Stored so the next opening skips the recount, unless the trek is still recording
                // or its length is still 0.
                database.update("treksDescriptionTable", cv, "position = " + p, null);

                info.length = newLEngth;
                info.maxSpeed = maxSpeed;
            } else if (info.maxSpeed == 0) {
                String p = String.valueOf(position);
                ArrayList<Double[]> coordinatesList = new ArrayList<>();
                ArrayList<Long> timesList = new ArrayList<>();
                int idLatIndex = c.getColumnIndex("latitude");
                int idLonIndex = c.getColumnIndex("longlitude");
                int idTime = c.getColumnIndex("time");
                do {
                    Double[] chordLatLot = new Double[2];
                    chordLatLot[0] = c.getDouble(idLatIndex);
                    chordLatLot[1] = c.getDouble(idLonIndex);
                    timesList.add((long) c.getLong(idTime));
                    coordinatesList.add(chordLatLot);
                } while (c.moveToNext());
                int maxSpeed = 0;
                for (int i = 0; i < coordinatesList.size() - 1; i++) {
                    Double[] firstPoint = coordinatesList.get(i);
                    Double[] secondPoint = coordinatesList.get(i + 1);
                    float lenDelta = GeoUtils.haversineDistance(firstPoint, secondPoint);
                    long t2 = timesList.get(i + 1);
                    long t1 = timesList.get(i);
                    int speedDelta = t2 == t1 ? 0 : Math.round(lenDelta * 3600 / (t2 - t1));
                    if (speedDelta > maxSpeed) maxSpeed = speedDelta;
                }
                ContentValues cv = new ContentValues();
                cv.put("max_speed", maxSpeed);
                database.update("treksDescriptionTable", cv, "position = " + p, null);

                info.maxSpeed = maxSpeed;
            }
            // The last row by time gives the end. Depending on the branch taken, the cursor is
            // either past the end or still on the first row, so it is repositioned.
            c.moveToLast();
            long trekEndTime = c.getLong(idTimeIndex);
            info.endTime = DateFormats.dateTime.format(new Date(trekEndTime));

            // Splits the duration into parts; for example, 3,725,000 ms gives h = 1, m = 2, s = 5
            // and the text "01:02:05". Hours are not capped at 24.
            long durationMillis = trekEndTime - trekStartTime;
            long h = TimeUnit.MILLISECONDS.toHours(durationMillis);
            long m = TimeUnit.MILLISECONDS.toMinutes(durationMillis -
                    TimeUnit.HOURS.toMillis(h));
            long s = TimeUnit.MILLISECONDS.toSeconds(durationMillis -
                    TimeUnit.HOURS.toMillis(h) - TimeUnit.MINUTES.toMillis(m));
            String trekTimeString = String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
            info.duration = trekTimeString;
            // Integer division, truncated. With length in metres this is km/h; for example, 10000
            // * 3600 / 3,600,000 = 10. A trek whose first and last points share a time gets 0
            // instead of dividing by zero.
            int avarageSpeed = durationMillis == 0 ? 0 : (int) (info.length * 3600 / durationMillis);
            info.averageSpeed = avarageSpeed;
        }
        c.close();
        database.close();
        trekInfo = info;

        // A missing name shows the no_name string; it is changed only in memory, not in the table.
        if (info.name == null) info.name = getResources().getString(R.string.no_name);
        // With no description the text view shows a prompt and the edit field stays empty.
        if (info.description == null) {
            descriptionTextView.setText(getResources().getString(R.string.add_description));
        } else {
            descriptionTextView.setText(info.description);
            descriptionEditText.setText(trekInfo.description);
        }

        TextView title = rootView.findViewById(R.id.textViewTitle);
        title.setText(info.name);
        TextView trekLength = rootView.findViewById(R.id.textViewLength);
        trekLength.setText(getString(R.string.trek_lenngth_f,
                GeoUtils.groupDigits(String.valueOf(trekInfo.length))));

        //set start stop text field
        TextView startTime = rootView.findViewById(R.id.textViewStart);
        startTime.setText(getString(R.string.time_start_f, trekInfo.startTime));

        TextView stopTime = rootView.findViewById(R.id.textViewStop);
        stopTime.setText(getString(R.string.time_end_f, trekInfo.endTime));

        TextView tripTime = rootView.findViewById(R.id.textViewTime);
        tripTime.setText(getString(R.string.time_in_trek_f, trekInfo.duration));

        TextView middleSpeedTV = rootView.findViewById(R.id.textViewMiddleSpeed);
        middleSpeedTV.setText(getString(R.string.avarage_speed_f, trekInfo.averageSpeed));

        TextView maxSpeedTV = rootView.findViewById(R.id.textViewMaxSpeed);
        maxSpeedTV.setText(getString(R.string.max_speed_f, trekInfo.maxSpeed));

        propertyChooser = rootView.findViewById(R.id.viewTrekPropertyChooser);
        propertyChooser.setColor(trekInfo.color);
        propertyChooser.setTrekWidth(trekInfo.width);
        // The group is shown only when the fragment was added with the tag "FROM_MAP", and this
        // opens a second database connection for the lookup.
        if ("FROM_MAP".equals(getTag())){
            TextView trekGroup = rootView.findViewById(R.id.textViewGroup);
            trekGroup.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.group_is)).append(" ");
            String trekGroupName;
            String trekPosition = this.trekPosition;
            dbHelper = new TrekDatabaseHelper(getActivity());
            database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("treksDescriptionTable", new String[]{"position", "groups"},
                    "position = ?", new String[]{trekPosition}, null, null, null);
            // The all-treks title stays when the row is missing, its groups value is not positive,
            // or no group has that id.
            trekGroupName = getString(R.string.group_all_title_treks);
            if (cursor.moveToFirst()){
                int groupId = cursor.getInt(cursor.getColumnIndex("groups"));
                if (groupId > 0) {
                    Cursor groupCursor = database.query("GROUP_TREKS_TABLE", new String[]{"name"},
                            "id =? ", new String[]{String.valueOf(groupId)}, null, null, null);
                    if (groupCursor.moveToFirst()){
                        trekGroupName = groupCursor.getString(groupCursor.getColumnIndex("name"));
                    }
                    groupCursor.close();
                }
            }
            cursor.close();
            database.close();
            dbHelper.close();
            trekGroup.setText(builder.append(trekGroupName).toString());
        }

        return rootView;
    }


    @Override
    public final void onPause() {
        // Posted on every pause, before the save check, as the counterpart of the true value
        // posted in onResume.
        EventBus.getDefault().post(new TaggedValue(17, false));
        // trekInfo is not updated after the write, so each later pause saves again while the
        // chooser still differs from the loaded values.
        if (trekInfo.width != propertyChooser.getTrekWidth() || trekInfo.color != propertyChooser.getColor()) {
            Context context = getContext();
            int color = propertyChooser.getColor();
            int width = propertyChooser.getTrekWidth();
            String position = trekPosition;
            TrekDatabaseHelper dbHelper = new TrekDatabaseHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("color", color);
            cv.put("width", width);
            db.update("treksDescriptionTable", cv, "position = ?", new String[]{position});
            db.close();
            dbHelper.close();
            if (colorWidthListener != null)
                colorWidthListener.accept(new int[]{propertyChooser.getColor(), propertyChooser.getTrekWidth()});
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().post(new TaggedValue(17, true));
    }

    @Override
    public final boolean onBackPressed() {
        // Child fragments that handle back presses get the first chance. If one consumes the
        // press, this fragment stays and false is returned.
        List<Fragment> attachedFragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : attachedFragments) {
            if (fragment instanceof BackPressHandler) {
                boolean processReturned = ((BackPressHandler) fragment).onBackPressed();
                if (processReturned) {
                    Log.d(logTag, "onBackPressed: loop " + fragment.getClass().getSimpleName());
                    return false;
                }
            }
        }
        FragmentManager manager = getFragmentManager();
        // Otherwise this fragment removes itself, pops the back stack and returns true.
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(this);
        ft.commit();
        getFragmentManager().popBackStack();
        return true;
    }

    /**
     * Returns to read mode: the edit field is reset to the saved description, which discards
     * unsaved text, and then hidden along with the keyboard.
     */
    public final void showDescriptionView() {
        titleContainer.setVisibility(View.VISIBLE);
        descriptionEditText.setText(trekInfo.description);
        saveButtonsLayout.setVisibility(View.GONE);
        descriptionEditText.setVisibility(View.GONE);
        GeoUtils.hideKeyboard(getContext(), descriptionEditText);
    }
}
