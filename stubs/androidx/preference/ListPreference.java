// Stand-in for the AndroidX ListPreference: one of its entry values, stored as a string, picked in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public CharSequence[] V, W;   // mEntries, mEntryValues
    String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries, android.R.attr.entryValues});
        V = a.getTextArray(0);
        W = a.getTextArray(1);
        a.recycle();
    }

    /** setEntries */
    public void I(CharSequence[] entries) { V = entries; }

    /** setValue */
    public void J(String value) {
        boolean changed = !TextUtils.equals(this.value, value);
        this.value = value;
        persistString(value);
        if (changed) notifyChanged();
    }

    int index() {
        if (W != null) {
            for (int i = 0; i < W.length; i++) if (W[i].toString().equals(value)) return i;
        }
        return -1;
    }

    /** getEntry */
    public CharSequence H() {
        int i = index();
        return i >= 0 && V != null ? V[i] : null;
    }

    @Override
    protected void onClick() {
        new AlertDialog.Builder(getContext()).setTitle(getTitle())
                .setSingleChoiceItems(V, index(), (dialog, which) -> {
                    String picked = W[which].toString();
                    if (callChangeListener(picked)) J(picked);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        J(restore ? getPersistedString(value) : (String) defaultValue);
    }
}
