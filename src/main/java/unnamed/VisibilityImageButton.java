/*
 * ImageButton that keeps the last visibility set through its public setter apart from changes made
 * internally. setVisibility() records the value, while setVisibilityInternal(v, false) changes
 * what is shown without touching the record, so getUserSetVisibility() still returns the caller's
 * last choice.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {
    public int userSetVisibility;

    public VisibilityImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts from the visibility the view has after the super constructor applies its XML
        // attributes.
        this.userSetVisibility = getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    public final void setVisibilityInternal(int visibility, boolean userSet) {
        super.setVisibility(visibility);
        if (userSet) {
            this.userSetVisibility = visibility;
        }
    }
}
