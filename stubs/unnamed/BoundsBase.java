// Stand-in for the watch-face decomposition's bounds base.
package unnamed;

public abstract class BoundsBase {
}
