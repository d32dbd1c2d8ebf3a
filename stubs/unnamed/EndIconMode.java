// Stand-in for the Material TextInputLayout EndIconDelegate: what an end-icon mode sets up and clears.
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconMode {
    public final TextInputLayout textInputLayout;

    public EndIconMode(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public abstract void clearEndIcon();
}
