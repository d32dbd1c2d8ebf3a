// Stand-in for Firebase components' event handler.
package unnamed;

public interface ComponentEventHandler {
    void handle(Event event);
}
