// Stand-in for the event bus as SharedHelpers.postCode takes it: posts an event.
package unnamed;

public interface CodeSink {
    void post(Object event);
}
