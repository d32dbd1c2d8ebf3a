// Stand-in for the Play services version the bundled client needs.
package unnamed;

public final class ServicesVersion {
    public static final int versionCode = 12451000;
}
