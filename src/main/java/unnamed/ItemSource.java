package unnamed;

/**
 * Exposes a primary message, a readiness flag and an item count.
 */
public interface ItemSource
{
    Message2 getPrimary();

    boolean isReady();

    int getCount();
}
