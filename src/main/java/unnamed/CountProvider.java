/*
 * Deprecated StatusProvider that also reports an integer count.
 */
package unnamed;

@Deprecated
public interface CountProvider extends StatusProvider {
    int getCount();
}
