// Stand-in: the obfuscated name of the AndroidX TextDirectionHeuristicCompat (see DirectionHeuristic).
package unnamed;

public interface bw0 extends DirectionHeuristic {
}
