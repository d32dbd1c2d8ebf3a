// Stand-in for a flag-scope marker of the bundled libraries, and the styleable R8 folded into it.
package unnamed;

public class ScopeHolder {
    /** The compound button's styleable: button, buttonCompat (the framework has none: button again), buttonTint, buttonTintMode. */
    public static final int[] attrs = {android.R.attr.button, android.R.attr.button, android.R.attr.buttonTint, android.R.attr.buttonTintMode};
}
