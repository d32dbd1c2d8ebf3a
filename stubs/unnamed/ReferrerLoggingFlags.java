// Stand-in for a measurement flag group interface.
package unnamed;

public interface ReferrerLoggingFlags extends ReferrerFlags {
}
