// Stands in for protobuf's ExtensionRegistryLite: the extensions known while parsing (none are registered here).
package unnamed;

public class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
