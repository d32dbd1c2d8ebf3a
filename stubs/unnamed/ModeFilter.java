// Stand-in for the Play services filter of connection modes.
package unnamed;

public interface ModeFilter {
    boolean accepts(int mode);
}
