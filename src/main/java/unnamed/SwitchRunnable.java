/*
 * A Runnable whose type, fixed at construction, picks one of three cases: 0, 1, or any other
 * value.
 */
package unnamed;

public final class SwitchRunnable implements Runnable {
    public final int type;

    @Override
    public final void run() {
        // Each case only reads a static field.
        switch (this.type) {
            case 0: {
                final String tag = MapFragment.TAG;
                return;
            }
            // Type 1 returns at once without reading anything.
            case 1:
                return;
            default: {
                final float factor = DisplayScale.factor;
                return;
            }
        }
    }

    public SwitchRunnable(final int type) {
        this.type = type;
    }
}
