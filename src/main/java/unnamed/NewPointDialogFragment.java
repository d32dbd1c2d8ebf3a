/*
 * Bottom sheet for editing a saved point's name, group and marker style (shape, color, size) with
 * a live preview. Its arguments carry the point id and an optional {shape, size, color} array;
 * without the array, the last-used style comes from preferences. Style changes go through
 * updatePreview, which redraws the marker bitmap. The name watcher redraws on each edit only while
 * shape code 6 is chosen. savePoint writes the choices to the savedpoints table, stores them as
 * last-used, posts a PointRenamedEvent and closes the sheet.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pellafen.susanin.App;
import com.pellafen.susanin.R;

import java.util.ArrayList;

public class NewPointDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public EditText etName;
    /**
     * Null means savePoint leaves the groups column as it is and stores a null last-group
     * preference.
     */
    public GroupItemEvent group;
    public PointPickerView helper;
    public int pointColor = 0;
    public int pointSize;
    public int pointType = 0;
    public ImageView preview;
    public final NameWatcher textWatch = new NameWatcher();
    /**
     * True while textWatch is attached to etName, so it is never added twice or removed when
     * absent.
     */
    public boolean textWatcherAdded = false;
    public SharedPreferences prefs;

    /**
     * After each edit of the name, redraws the preview with the current style so the marker bitmap
     * shows the new text.
     */
    private final class NameWatcher implements TextWatcher {
        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        private NameWatcher() {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
            NewPointDialogFragment newPointDialogFragment = NewPointDialogFragment.this;
            newPointDialogFragment.updatePreview(newPointDialogFragment.pointType, NewPointDialogFragment.this.pointColor, NewPointDialogFragment.this.pointSize);
        }
    }

    /**
     * Puts the point id under ID_KEY and the optional style array under SELECTED_KEY.
     * onViewCreated reads that array as {shape, size, color}, which differs from the {shape,
     * color} array of onPreviewStyle.
     */
    public static NewPointDialogFragment newInstance(int i, int[] iArr) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID_KEY", i);
        bundle.putIntArray("SELECTED_KEY", iArr);
        NewPointDialogFragment newPointDialogFragment = new NewPointDialogFragment();
        newPointDialogFragment.p0(bundle);
        return newPointDialogFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Tablets get the landscape layout; both layouts must contain every view id looked up in
        // onViewCreated, or the listener calls there throw.
        return layoutInflater.inflate(GeoUtils.isTablet(App.instance) ? R.layout.fragment_new_point_land : R.layout.fragment_new_point, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        k0.setOnShowListener(new BottomSheetShowListener());
        this.prefs = PreferenceManager.getDefaultSharedPreferences(u());
        Bundle bundle2 = this.j;
        // With no bundle the id defaults to 0, and that id still goes to all four button listeners
        // and into the name field.
        int i = bundle2 == null ? 0 : bundle2.getInt("ID_KEY");
        EditText editText = (EditText) view.findViewById(R.id.etName);
        this.etName = editText;
        // The name field starts as the point id in text, e.g. id 42 shows "42".
        editText.setText(String.valueOf(i));
        view.findViewById(R.id.btnDictation).setOnClickListener(new CancelClickListener(8, this));
        CancelButtonListener cancelButtonListener = new CancelButtonListener(this, i);
        view.findViewById(R.id.btnCancel).setOnClickListener(cancelButtonListener);
        SaveButtonListener saveButtonListener = new SaveButtonListener(this, i);
        view.findViewById(R.id.btnSave).setOnClickListener(saveButtonListener);
        OwnerClickListener ownerClickListener = new OwnerClickListener(this, i);
        view.findViewById(R.id.btnCancelTop).setOnClickListener(ownerClickListener);
        ViewClickListener viewClickListener = new ViewClickListener(this, i);
        view.findViewById(R.id.btnSaveTop).setOnClickListener(viewClickListener);
        // The group row opens the points' group list over the screen in mode 1 (its toolbar; Back pops it),
        // the sheet hidden meanwhile; the picked group comes back through GroupPickListener (PointsListFragment.onEvent).
        TextView groupLabel = (TextView) view.findViewById(R.id.textViewGroup);
        groupLabel.setOnClickListener(v -> {
            GroupPointsFragment groups = new GroupPointsFragment();
            groups.mode = 1;
            groups.groupCallback = new GroupPickListener(this, groupLabel);
            groups.dialog = k0;
            BackStackRecord transaction = new BackStackRecord(w());
            transaction.doAddOp(R.id.top_container, groups, null, 1);
            transaction.d();
            transaction.h();
        });
        Bundle bundle3 = this.j;
        int[] intArray = bundle3 == null ? null : bundle3.getIntArray("SELECTED_KEY");
        // Without an array, the last-used style is read from preferences, each value defaulting to
        // 0. With an array, its order is shape, size, color.
        if (intArray == null) {
            this.pointType = this.prefs.getInt("PREF_LAST_POINT_SHAPE", 0);
            this.pointSize = this.prefs.getInt("PREF_LAST_POINT_SIZE", 0);
            this.pointColor = this.prefs.getInt("PREF_LAST_POINT_COLOR", 0);
        } else {
            this.pointType = intArray[0];
            this.pointSize = intArray[1];
            this.pointColor = intArray[2];
        }
        // View.post runs the task later on the UI thread rather than inline, after this method has
        // returned.
        view.post(new DeferredViewTask(3, this, view));
    }

    public final void updatePreviewScale(int size) {
        // Size maps linearly to scale, e.g. size 0 gives 1.0, size 5 gives 1.5 and size 10 gives
        // 2.0.
        float f = (size + 10) / 10.0f;
        this.preview.setScaleX(f);
        this.preview.setScaleY(f);
    }

    public final void dismissDialog() {
        A0();
    }

    /** The style picker chose {shape, color}. */
    public final void onPreviewStyle(int[] style) {
        this.pointType = style[0];
        this.pointColor = style[1];
        updatePreview(this.pointType, this.pointColor, this.pointSize);
    }

    public final void updatePreview(int shape, int color, int size) {
        // Does nothing until preview has been assigned; style changes made before then are only
        // kept in the fields.
        if (this.preview == null) {
            return;
        }
        // Shape code 6 is the only one that attaches the name watcher; switching to any other
        // shape detaches it, so at most one watcher is ever attached.
        if (shape == 6) {
            if (!this.textWatcherAdded) {
                this.textWatcherAdded = true;
                this.etName.addTextChangedListener(this.textWatch);
            }
        } else if (this.textWatcherAdded) {
            this.textWatcherAdded = false;
            this.etName.removeTextChangedListener(this.textWatch);
        }
        // The bitmap is drawn with the current name text and shown at a third of its pixels, e.g.
        // 150x90 becomes 50x30. The size choice is not drawn into the bitmap; it is applied
        // afterwards as view scale.
        Bitmap createMarkerBitmap = MarkerFactory.createMarkerBitmap(color, 20, shape, this.etName.getText().toString(), u());
        if (createMarkerBitmap != null) {
            this.preview.getLayoutParams().height = createMarkerBitmap.getHeight() / 3;
            this.preview.getLayoutParams().width = createMarkerBitmap.getWidth() / 3;
        }
        this.preview.setImageBitmap(createMarkerBitmap);
        updatePreviewScale(size);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request 12 with RESULT_OK (-1) and non-null data is handled; the first recognised
        // phrase replaces the name.
        if (i == 12 && i2 == -1 && intent != null) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (stringArrayListExtra.size() > 0) {
                this.etName.setText(stringArrayListExtra.get(0));
            }
        }
    }

    public final void savePoint(int pointId) {
        String obj = this.etName.getText().toString();
        // A blank name becomes null, so the name column is left unchanged and the event carries
        // null.
        if (obj.isEmpty()) {
            obj = null;
        }
        GroupItemEvent pointsEntry = this.group;
        Integer valueOf = pointsEntry == null ? null : pointsEntry.id;
        TrekDatabaseHelper trekDatabaseHelper = new TrekDatabaseHelper(u());
        SQLiteDatabase writableDatabase = trekDatabaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("size_point", Integer.valueOf(this.pointSize));
        contentValues.put("color_point", Integer.valueOf(this.pointColor));
        contentValues.put("shape_point", Integer.valueOf(this.pointType));
        if (valueOf != null) {
            contentValues.put("groups", valueOf);
        }
        if (obj != null) {
            contentValues.put("name", obj);
        }
        // Updates only the row whose id equals pointId; the int is joined directly into the where
        // clause.
        writableDatabase.update("savedpoints", contentValues, "id = " + pointId, null);
        contentValues.clear();
        writableDatabase.close();
        trekDatabaseHelper.close();
        SharedPreferences.Editor edit = this.prefs.edit();
        // Saves this style as last-used, so a sheet opened later without a selection starts from
        // it.
        edit.putInt("PREF_LAST_POINT_SIZE", this.pointSize).putInt("PREF_LAST_POINT_COLOR", this.pointColor).putInt("PREF_LAST_POINT_SHAPE", this.pointType);
        GroupItemEvent pointsEntry2 = this.group;
        // A null group stores a null string for PREF_LAST_POINT_GROUP. apply commits all four
        // values to memory at once and writes them to disk in the background.
        edit.putString("PREF_LAST_POINT_GROUP", pointsEntry2 != null ? String.valueOf(pointsEntry2.id) : null).apply();
        // Listeners on the default EventBus receive the id, the style and the new name, null when
        // left blank.
        EventBus.getDefault().post(new PointRenamedEvent(pointId, this.pointSize, this.pointColor, this.pointType, obj));
        int i = this.pointType;
        RecentPointShapes.addRecentPointShape(u(), i);
        ParcelWriter.writePointStyle(u(), this.pointType, this.pointColor, this.pointSize);
        A0();
    }
}
