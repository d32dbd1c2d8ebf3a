/*
 * Exposes a view's accessibility-heading flag as a cached Boolean tag property, reading and
 * writing it through the framework View methods and deciding when a new value differs from the
 * cached one.
 */
package unnamed;

import android.view.View;

import com.pellafen.susanin.R;

public final class AccessibilityHeadingTag extends ViewProps.TagProperty {

  public AccessibilityHeadingTag() {
    super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
  }

  @Override
  public final Object frameworkGet(View view) {
    return view.isAccessibilityHeading();
  }

  @Override
  public final void frameworkSet(View view, Object value) {
    view.setAccessibilityHeading((Boolean) value);
  }

  @Override
  public final boolean shouldUpdateCachedValue(Object oldValue, Object newValue) {
    // A null on either side counts as false, so null and false compare equal and cause no update.
    boolean oldSafeValue = oldValue == null ? false : (Boolean) oldValue;
    boolean newSafeValue = newValue == null ? false : (Boolean) newValue;
    return oldSafeValue != newSafeValue;
  }
}
