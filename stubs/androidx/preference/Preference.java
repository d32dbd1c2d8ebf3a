// Stand-in for the AndroidX Preference on the framework android.preference.Preference, which reads the
// XML attributes, makes and binds the row view and stores the value in SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import unnamed.PreferenceViewHolder;

public class Preference extends android.preference.Preference {
    private static long nextId;
    public final Context b_3;             // mContext
    public String n;                      // mKey
    public int G;                         // mLayoutResId
    // the same fields under their real names, as ExpandButtonPreference sets them
    public Context mContext;
    public int mLayoutResId, mIconResId, mOrder;
    public Drawable mIcon;
    public CharSequence mTitle;
    public OnPreferenceChangeInternalListener mListener;
    public PreferenceGroup mParentGroup;
    final long id = nextId++;
    View row;
    ViewGroup rowParent;
    b fragment;

    /** Told when a preference's look or order changes. */
    public interface OnPreferenceChangeInternalListener {
    }

    public Preference(Context context) {
        this(context, null);
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.preferenceStyle);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        b_3 = mContext = context;
        n = getKey();
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
        n = key;
    }

    /** setSummary */
    public void E(CharSequence summary) { setSummary(summary); }

    /** setEnabled */
    public void C(boolean enabled) { setEnabled(enabled); }

    /** getId */
    public long k() { return id; }

    /** notifyDependencyChange(disableDependents), called as the framework tells the dependents */
    public void p(boolean disableDependents) { }

    @Override
    public void notifyDependencyChange(boolean disableDependents) {
        super.notifyDependencyChange(disableDependents);
        p(disableDependents);
    }

    /** onBindViewHolder */
    public void s(PreferenceViewHolder holder) { onBindViewHolder(holder); }

    public void onBindViewHolder(PreferenceViewHolder holder) { }

    @Override
    protected View onCreateView(ViewGroup parent) {
        int layout = G != 0 ? G : mLayoutResId;
        if (layout != 0) setLayoutResource(layout);
        return super.onCreateView(parent);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        s(new PreferenceViewHolder(view));
    }

    /** The shown row is bound again on every change. */
    @Override
    protected void notifyChanged() {
        super.notifyChanged();
        if (row != null) getView(row, rowParent);
    }

    void attach(android.preference.PreferenceManager manager, b fragment) {
        this.fragment = fragment;
        onAttachedToHierarchy(manager);
    }

    /** A click on its row: the preference's own action, then the fragment's onPreferenceTreeClick. */
    void click() {
        performClick(null);
        if (isEnabled() && fragment != null) fragment.k(this);
    }
}
