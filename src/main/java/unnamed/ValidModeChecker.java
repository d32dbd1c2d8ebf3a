/*
 * Accepts only modes 1 and 2; 0, negatives and every other int are rejected.
 */
package unnamed;

public final class ValidModeChecker implements ModeFilter {
    public static final ValidModeChecker INSTANCE = new ValidModeChecker();

    @Override // unnamed.ModeFilter
    public final boolean accepts(int mode) {
        if (mode == 1) {
            return true;
        }
        return mode == 2;
    }
}
