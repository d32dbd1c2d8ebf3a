// Stand-in for the AndroidX font request a loader loads: the provider authority, package and query.
package unnamed;

public class LoadRequest {
    public final String authority, packageName, query;

    public LoadRequest(String authority, String packageName, String query) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
    }
}
