// Stand-in for the measurement SDK's screen: name, class and id.
package unnamed;

public final class ScreenInfo {
    public final String name;
    public final String category;
    public final long id;

    public ScreenInfo(String name, String category, long id) {
        this.name = name;
        this.category = category;
        this.id = id;
    }
}
