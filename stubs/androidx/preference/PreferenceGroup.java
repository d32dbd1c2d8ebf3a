// Stand-in for the AndroidX PreferenceGroup: a preference that holds others, in XML order.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void add(Preference preference) {
        children.add(preference);
        preference.mParentGroup = this;
    }

    /** findPreference, in this group and its subgroups */
    public Preference H(CharSequence key) {
        return find(key.toString());
    }

    Preference find(String key) {
        for (Preference child : children) {
            if (key.equals(child.getKey())) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).find(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    void attach(android.preference.PreferenceManager manager, b fragment) {
        super.attach(manager, fragment);
        for (Preference child : children) child.attach(manager, fragment);
    }
}
