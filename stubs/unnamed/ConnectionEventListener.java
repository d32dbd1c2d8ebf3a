// Stands in for OkHttp's EventListener: told of a call's connection events (no events are reported here).
package unnamed;

public abstract class ConnectionEventListener {
}
