// Stand-in for the AndroidX TextDirectionHeuristicCompat: whether the first count chars read right to left.
package unnamed;

public interface DirectionHeuristic {
    /** isRtl(text, count) */
    boolean b(CharSequence text, int count);

    default boolean isRtl(CharSequence text, int count) {
        return b(text, count);
    }
}
