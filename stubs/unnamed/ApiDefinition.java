// Stand-in for Play services' Api as the listener tasks name it: its client type.
package unnamed;

public final class ApiDefinition {
    public interface Client extends Api.Client {}
}
