// Stand-in for Firebase's library version: name and version.
package unnamed;

public final class NamedVersion {
    private final String name;
    private final String version;

    public NamedVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /** The library name. */
    public String a() {
        return name;
    }

    /** The version. */
    public String b() {
        return version;
    }
}
