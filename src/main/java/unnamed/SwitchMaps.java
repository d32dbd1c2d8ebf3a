/*
 * Lookup tables sized by PreferenceUtil.values(7) and values(5), where each fixed position from 1
 * upward maps to itself and position 0 stays 0. The stores use fixed indices, so the arrays need
 * at least 7 and 5 entries; a shorter array makes a store throw ArrayIndexOutOfBoundsException,
 * which the NoSuchFieldError catches do not handle.
 */
package unnamed;

public final class SwitchMaps {
    public static final int[] fiveValueIndex;
    public static final int[] sevenValueIndex;

    static {
        // With a length of 7 the table becomes {0, 1, 2, 3, 4, 5, 6}.
        sevenValueIndex = new int[PreferenceUtil.values(7).length];

        try {
            sevenValueIndex[1] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            sevenValueIndex[2] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            sevenValueIndex[3] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            sevenValueIndex[4] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            sevenValueIndex[5] = 5;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            sevenValueIndex[6] = 6;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        // With a length of 5 the table becomes {0, 1, 2, 3, 4}.
        fiveValueIndex = new int[PreferenceUtil.values(5).length];

        try {
            fiveValueIndex[1] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            fiveValueIndex[2] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            fiveValueIndex[3] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            fiveValueIndex[4] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }
    }
}
