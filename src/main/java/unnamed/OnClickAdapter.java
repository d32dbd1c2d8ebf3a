/*
 * Wraps a ClickHandler as a ContentFrameLayout.a, storing it without adding behaviour.
 */
package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public final class OnClickAdapter implements ContentFrameLayout.a {
    public final ClickHandler owner;

    public OnClickAdapter(ClickHandler owner) {
        this.owner = owner;
    }
}
