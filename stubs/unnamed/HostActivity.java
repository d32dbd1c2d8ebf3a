// Stand-in for the AndroidX FragmentActivity (the name the code gives it): hosts the code's fragments
// (androidx.fragment.app.l) through the framework fragment manager, and places a <fragment> tag of
// a layout whose class is one of them.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class HostActivity extends Activity {
    private SupportFragmentManager fragments;

    /** getSupportFragmentManager */
    public SupportFragmentManager s() {
        if (fragments == null) fragments = new SupportFragmentManager(getFragmentManager());
        return fragments;
    }

    public SupportFragmentManager getHostFragmentManager() {
        return s();
    }

    /** The default back (the framework's, which the host's shadow replaces by finishing): the fragments' back stack first. */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }

    /** A layout's <fragment android:name=... android:id=...> of one of the code's fragments: a container with that id, the fragment added into it. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name) && attrs != null) {
            String cls = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
            if (cls == null) cls = attrs.getAttributeValue(null, "class");
            if (cls != null) try {
                Class<?> type = Class.forName(cls);
                if (androidx.fragment.app.l.class.isAssignableFrom(type)) {
                    FrameLayout container = new FrameLayout(context, attrs);
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(s());
                    transaction.e(container.getId(), (androidx.fragment.app.l) type.getConstructor().newInstance(),
                            attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag"), 1);
                    transaction.h();
                    return container;
                }
            } catch (ReflectiveOperationException e) {
                // not one of the code's fragments: the framework places it
            }
        }
        return super.onCreateView(parent, name, context, attrs);
    }
}
