/*
 * Declares one accessor for types that hand out an ItemSource.
 */
package unnamed;

public interface ProviderHolder {
    ItemSource getProvider();
}
