// Stand-in for AppCompat's RtlSpacingHelper: a toolbar's content insets (explicit and resolved, left/right or start/end).
package unnamed;

public class RtlSpacingHelper {
    public int mLeft, mRight, mExplicitLeft, mExplicitRight;
    public boolean mIsRelative;
}
