// Stands in for Gson's Gson under the name the remote-maps loader uses.
package unnamed;

public class JsonConverter extends GsonContext {
}
