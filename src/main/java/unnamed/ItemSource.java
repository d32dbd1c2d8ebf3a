/*
 * Read-only access to a primary message, a readiness flag and a count.
 */
package unnamed;

public interface ItemSource
{
    MessageLite getPrimary();

    boolean isReady();

    int getCount();
}
