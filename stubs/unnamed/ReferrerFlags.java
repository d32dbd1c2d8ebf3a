// Stand-in for a measurement flag group interface.
package unnamed;

public interface ReferrerFlags {
    boolean isLoggingEnabled();
}
