/*
 * Holds a fixed string and returns it unchanged from getIdentifier, null included.
 */
package unnamed;

public final class IdentifierHolder implements IdentifierSource {
    public final String identifier;

    public IdentifierHolder(String str) {
        this.identifier = str;
    }

    @Override // unnamed.IdentifierSource
    public final String getIdentifier() {
        return this.identifier;
    }
}
