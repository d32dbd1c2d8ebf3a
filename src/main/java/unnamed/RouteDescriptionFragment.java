/*
 * Shows a stored route's title, description, length, point count, dates, color, width and
 * visibility, and writes edits back into that route object. The mode comes from the arguments. In
 * MODE_EDIT, save and cancel buttons appear and a back press passes the route to saveListener. In
 * mode 1, on pause, the route is written to the database and passed to saveListener whenever
 * hasChanges finds a difference. hasChanges both detects edits and copies them into the route, so
 * it must run before the route is saved.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekPropertyChooser;

public class RouteDescriptionFragment extends BaseFragment3 implements BackPressHandler {
    public static final int MODE_EDIT = 0;
    /** The mode the card was last opened in. */
    public static int lastMode;
    public ImageView visibilityButton;
    public TextView lengthText;
    public StoredRecord route;
    public EditText titleEdit, descriptionEdit;
    public TrekPropertyChooser trekPropertyChooser;
    public TextView updatedText, pointsCountText;

    public Consumer2<StoredRecord> saveListener;
    public boolean visible;
    public boolean changed;
    /**
     * Defaults to 1, the mode in which onPause saves changes; the arguments override it.
     */
    public int mode = 1;

    public final CompositeDisposable disposables = new CompositeDisposable(0);

    @Override

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_description, container, false);
        if (arguments != null) {
            // The route arrives serialized under KEY_MODEL, and the visibility toggle starts from
            // the route's enabled flag.
            route = (StoredRecord) arguments.getSerializable("KEY_MODEL");
            mode = arguments.getInt("KEY_MODE");
            visible = route.enabled;
        }
        titleEdit = view.findViewById(R.id.etTitle);
        descriptionEdit = view.findViewById(R.id.etDescription);
        visibilityButton = view.findViewById(R.id.btnEve);
        lengthText = view.findViewById(R.id.textViewLength);
        pointsCountText = view.findViewById(R.id.textViewPointsCount);
        updatedText = view.findViewById(R.id.textViewUpdated);

        view.findViewById(R.id.btnBack).setOnClickListener(new DemoClickListener(10, this));
        view.findViewById(R.id.btnEditDescription).setOnClickListener(new ActionClickListener(12, this));
        view.findViewById(R.id.btnShare).setOnClickListener(new CancelClickListener(17, this));
        visibilityButton.setOnClickListener(new ClickDispatcher3(14, this));
        // Runs after visibilityButton is looked up, because setVisible changes that view.
        setVisible(visible);

        if (mode == MODE_EDIT) {
            view.findViewById(R.id.btnEdit).setVisibility(View.GONE);
            View buttons = view.findViewById(R.id.buttonsSave);
            buttons.setVisibility(View.VISIBLE);
            buttons.findViewById(R.id.buttonSave).setOnClickListener(new ClickDispatcher(18, this));
            View cancel = buttons.findViewById(R.id.buttonCancel);
            cancel.setOnClickListener(new IndexedClickListener(10, this));

        } else view.findViewById(R.id.btnEdit).setOnClickListener(new ClickDispatcher2(14, this));

        titleEdit.setText(route.name);
        descriptionEdit.setText(route.path);
        // The length text is built from the route's sortOrder, with its digits grouped.
        lengthText.setText(getString(R.string.trek_lenngth_f, GeoUtils.groupDigits(String.valueOf(route.sortOrder))));
        pointsCountText.setText(getString(R.string.points_count_f, route.flagsC));
        TextView t;
        t = view.findViewById(R.id.textViewCreated);
        t.setText(getString(R.string.created_f, DateFormats.dateTime.format(route.createdTime)));
        updatedText.setText(getString(R.string.updated_f, DateFormats.dateTime.format(route.updatedTime)));

        trekPropertyChooser = view.findViewById(R.id.viewTrekPropertyChooser);
        trekPropertyChooser.setColor(route.flagsB);
        trekPropertyChooser.setTrekWidth(route.flagsA);
        return view;

    }

    @Override
    public final void onDestroyView() {
        // Releases every subscription tied to this view before the view goes away.
        disposables.disposeAll();
        called = true;
    }

    @Override
    public final void onPause() {
        GeoUtils.hideKeyboard(titleEdit.getContext(), titleEdit);
        // Tells the event bus that this screen is no longer shown; onResume publishes the same tag
        // with true.
        EventBus.instance().publish(new TaggedValue(17, false));
        // hasChanges is called only in mode 1, and it copies the edits into the route before the
        // route is written and handed to the listener.
        if (mode == 1 && hasChanges()) {
            TrekDatabaseHelper.updateRoute(getContext(), route);
            if (saveListener != null)
                saveListener.accept(route);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.instance().publish(new TaggedValue(17, true));
    }

    @Override
    public final boolean onBackPressed() {
        // Back is always consumed, and the route reaches the listener only in MODE_EDIT.
        saveChanges();
        return true;
    }

    public final void saveChanges() {
        if (mode == MODE_EDIT && saveListener != null) saveListener.accept(route);
    }

    public final boolean hasChanges() {
        String s = titleEdit.getText().toString();
        String v = descriptionEdit.getText().toString();
        int color = trekPropertyChooser.getColor();
        int width = trekPropertyChooser.getTrekWidth();
        // The changed flag forces an update even when every field matches.
        if (!s.equals(route.name) || !v.equals(route.path) || color != route.flagsB || width != route.flagsA || visible != route.enabled || changed) {
            // A blank or space-only title keeps the old name, while the other fields are copied as
            // they are.
            if (!s.trim().isEmpty())
                route.name = s;

            route.path = v;
            route.flagsA = width;
            route.flagsB = color;
            route.enabled = visible;

            // Stamps the route with the current time in milliseconds whenever any difference is
            // found.
            route.updatedTime = System.currentTimeMillis();
            return true;
        } else return false;
    }

    /** Save's first step: the keyboard goes and the typed values go into the route that is saved next. */
    public final void hideInput() {
        GeoUtils.hideKeyboard(titleEdit.getContext(), titleEdit);
        // The return value is ignored; the call is made so that the edits are copied into the
        // route.
        hasChanges();
    }

    public final void setVisible(boolean v) {
        // Shows the visibility icon in the accent color when visible and the crossed-out icon in
        // grey otherwise; the route itself changes only when hasChanges copies this flag.
        visible = v;
        visibilityButton.setImageResource(v ? R.drawable.ic_visibility : R.drawable.ic_visibility_off);
        visibilityButton.setColorFilter(ColorResources.getColor(visibilityButton.getContext(), v ? R.color.accent_color : R.color.grey_button));
    }
}
