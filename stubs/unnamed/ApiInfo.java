// Stand-in for Play services' Api under the name the flag provider uses for it.
package unnamed;

public final class ApiInfo<O> {
    public final String name;

    public ApiInfo(String name) { this.name = name; }
}
