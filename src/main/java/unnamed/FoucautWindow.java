/*
 * Foucaut window function whose three fixed parameters go unchanged to WindowFunction.
 */
package unnamed;

public final class FoucautWindow extends WindowFunction {
    public FoucautWindow() {
        super(1.772453850905516, 2.0, true);
    }

    @Override
    public final String toString() {
        return "Foucaut";
    }
}
