// Stand-in for the AndroidX TwoStatePreference: a checked state, stored as a boolean, that a click flips.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;

public class TwoStatePreference extends Preference {
    boolean checked;

    public TwoStatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setChecked */
    public void H(boolean checked) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        persistBoolean(checked);
        if (changed) {
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    public boolean isChecked() { return checked; }

    @Override
    protected void onClick() {
        boolean value = !checked;
        if (callChangeListener(value)) H(value);
    }

    @Override
    public boolean shouldDisableDependents() {
        return !checked || super.shouldDisableDependents();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        H(restore ? getPersistedBoolean(checked) : (Boolean) defaultValue);
    }

    CompoundButton widget(Context context) {
        return new CheckBox(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null) {
            CompoundButton button = widget(getContext());
            button.setId(android.R.id.checkbox);
            button.setFocusable(false);
            button.setClickable(false);
            frame.addView(button);
            frame.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View button = view.findViewById(android.R.id.checkbox);
        if (button instanceof Checkable) ((Checkable) button).setChecked(checked);
    }
}
