// Stand-in for the origin a request builder starts from.
package unnamed;

public final class RequestSource {
    public final String name;

    public RequestSource(String name) {
        this.name = name;
    }
}
