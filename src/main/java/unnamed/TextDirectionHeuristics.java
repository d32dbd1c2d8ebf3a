/*
 * Decides whether text reads right to left. Each of the four constants pairs an optional detection
 * algorithm with a fallback direction. The first-strong constants scan for the first strongly
 * directional character; LTR and RTL skip scanning and return their fallback. BaseHeuristic.b
 * validates its arguments, runs the algorithm if there is one, and maps its result of 0, 1 or 2 to
 * true, false or defaultIsRtl().
 */
package unnamed;

public final class TextDirectionHeuristics {
    public static final StaticHeuristic FIRST_STRONG_LTR = new StaticHeuristic(FirstStrongHeuristic.INSTANCE, false);
    public static final StaticHeuristic FIRST_STRONG_RTL = new StaticHeuristic(FirstStrongHeuristic.INSTANCE, true);
    public static final StaticHeuristic LTR = new StaticHeuristic(null, false);
    public static final StaticHeuristic RTL = new StaticHeuristic(null, true);

    public interface Heuristic {
        // returns 0 for right-to-left, 1 for left-to-right, 2 if unknown
        int detect(CharSequence charSequence, int length);
    }

    public static final class FirstStrongHeuristic implements Heuristic {
        public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        public FirstStrongHeuristic() {
        }

        @Override // unnamed.TextDirectionHeuristics.Heuristic
        public final int detect(CharSequence text, int length) {
            // The loop stops at the first character that sets a direction; characters of other
            // classes leave result at 2.
            int result = 2;
            // Scans from index 0 for length characters; a length beyond the text makes charAt
            // throw.
            for (int i = 0; i < 0 + length && result == 2; i++) {
                switch (Character.getDirectionality(text.charAt(i))) {
                    // Directionality 0, 14 and 15 are LEFT_TO_RIGHT, LEFT_TO_RIGHT_EMBEDDING and
                    // LEFT_TO_RIGHT_OVERRIDE.
                    case 0:
                    case 14:
                    case 15:
                        result = 1;
                        break;
                    // 1, 2, 16 and 17 are RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC,
                    // RIGHT_TO_LEFT_EMBEDDING and RIGHT_TO_LEFT_OVERRIDE. Example: for "42 abc"
                    // the digits and the space leave result at 2, and 'a' sets it to 1.
                    case 1:
                    case 2:
                    case 16:
                    case 17:
                        result = 0;
                        break;
                    default:
                        result = 2;
                        break;
                }
            }
            return result;
        }
    }

    public static final class StaticHeuristic extends BaseHeuristic {
        public final boolean rtl;

        public StaticHeuristic(FirstStrongHeuristic algorithm, boolean defaultIsRtl) {
            super(algorithm);
            this.rtl = defaultIsRtl;
        }

        @Override // unnamed.TextDirectionHeuristics.BaseHeuristic
        public final boolean defaultIsRtl() {
            return this.rtl;
        }
    }

    public static abstract class BaseHeuristic implements bw0 {
        public final Heuristic algorithm;

        public abstract boolean defaultIsRtl();

        public BaseHeuristic(FirstStrongHeuristic algorithm) {
            this.algorithm = algorithm;
        }

        public final boolean b(CharSequence cs, int start) {
            // start must lie between 0 and cs.length(). It is then passed to detect as the number
            // of characters to scan from index 0, so start 3 on "abcdef" scans only "abc".
            if (cs == null || start < 0 || cs.length() - start < 0) {
                throw new IllegalArgumentException();
            } else if (this.algorithm == null) {
                return defaultIsRtl();
            } else {
                int result = this.algorithm.detect(cs, start);
                // Example: RTL has no algorithm and returns true above, while FIRST_STRONG_RTL on
                // text of only digits gets 2 and so also returns true.
                return result == 0 ? true : result == 1 ? false : defaultIsRtl();
            }
        }
    }
}
