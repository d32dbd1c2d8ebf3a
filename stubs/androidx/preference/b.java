// Stand-in for the AndroidX PreferenceFragmentCompat (obfuscated name b): inflates the app's preference
// XML (R.xml.preferences, the resource R8 folded into w0) into the preference classes its tags name,
// and shows the rows of its root, or of the nested screen given by key.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.fragment.app.Fragment;
import java.util.ArrayDeque;
import org.xmlpull.v1.XmlPullParser;

public abstract class b extends Fragment {
    public e a0;                  // mPreferenceManager
    PreferenceScreen screen;

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        a0 = new e(k0());
        v0(j == null ? null : j.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    /** onCreatePreferences(rootKey) */
    public abstract void v0(String rootKey);

    /** setPreferencesFromResource(R.xml.preferences, rootKey) */
    public void w0(String rootKey) {
        PreferenceScreen root = inflate(l0(), com.pellafen.susanin.R.xml.preferences);
        if (rootKey != null) {
            Preference found = root.find(rootKey);
            if (!(found instanceof PreferenceScreen)) throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            root = (PreferenceScreen) found;
        }
        screen = a0.g = root;
        root.attach(a0.manager, this);
    }

    static PreferenceScreen inflate(Context context, int xml) {
        PreferenceScreen root = null;
        ArrayDeque<Preference> open = new ArrayDeque<>();
        try (XmlResourceParser parser = context.getResources().getXml(xml)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG) open.pop();
                if (type != XmlPullParser.START_TAG) continue;
                String name = parser.getName();
                if (!name.contains(".")) name = "androidx.preference." + name;
                java.lang.reflect.Constructor<?> constructor = Class.forName(name).getConstructor(Context.class, AttributeSet.class);
                constructor.setAccessible(true); // the app's own preferences may be package-private classes
                Preference preference = (Preference) constructor.newInstance(context, attrs);
                if (root == null) root = (PreferenceScreen) preference;
                else ((PreferenceGroup) open.peek()).add(preference);
                open.push(preference);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate preferences", e);
        }
        return root;
    }

    /** findPreference */
    public Preference e(CharSequence key) {
        return screen == null ? null : screen.find(key.toString());
    }

    /** onPreferenceTreeClick */
    public boolean k(Preference preference) { return false; }

    /** onNavigateToScreen */
    public void j(PreferenceScreen preferenceScreen) { }

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // a frame holds the list, so that a nested screen can open over it in the same view
        FrameLayout frame = new FrameLayout(inflater.getContext());
        ScrollView scroll = new ScrollView(inflater.getContext());
        frame.addView(scroll);
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (screen != null) {
            for (Preference preference : screen.children) {
                View row = preference.getView(null, list);
                preference.row = row;
                preference.rowParent = list;
                row.setOnClickListener(v -> preference.click());
                list.addView(row);
            }
        }
        return frame;
    }
}
