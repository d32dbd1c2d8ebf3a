// Stand-in for the AndroidX ViewCompat accessibility view properties: a property read from and written to
// the framework on new enough SDKs, else kept in a view tag.
package unnamed;

import android.os.Build;
import android.view.View;
import java.util.Objects;

public final class ViewProps {
    public static abstract class TagProperty<T> {
        final int tagKey, contentChangeType, frameworkMinimumSdk;
        final Class<T> type;

        public TagProperty(int tagKey, Class<T> type, int contentChangeType, int frameworkMinimumSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.contentChangeType = contentChangeType;
            this.frameworkMinimumSdk = frameworkMinimumSdk;
        }

        public abstract Object frameworkGet(View view);

        public abstract void frameworkSet(View view, Object value);

        public boolean shouldUpdateCachedValue(Object oldValue, Object newValue) {
            return !Objects.equals(oldValue, newValue);
        }

        public T get(View view) {
            Object value = Build.VERSION.SDK_INT >= frameworkMinimumSdk ? frameworkGet(view) : view.getTag(tagKey);
            return type.isInstance(value) ? type.cast(value) : null;
        }

        public void set(View view, T value) {
            if (Build.VERSION.SDK_INT >= frameworkMinimumSdk) frameworkSet(view, value);
            else if (shouldUpdateCachedValue(view.getTag(tagKey), value)) view.setTag(tagKey, value);
        }
    }
}
