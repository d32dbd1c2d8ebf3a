package unnamed;

/**
 * Single-method interface that reports whether a flag is enabled.
 */
public interface BooleanFlag2 {

    boolean isEnabled();
}
