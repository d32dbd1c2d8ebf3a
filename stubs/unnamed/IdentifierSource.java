// Stand-in for the measurement SDK's identifier source.
package unnamed;

public interface IdentifierSource {
    String getIdentifier();
}
