/*
 * End-icon mode whose clearEndIcon removes the click listener, drawable and content description
 * from the TextInputLayout held by its base class.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconResetter
        extends EndIconMode {

    public EndIconResetter(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public final void clearEndIcon() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
