// Stand-in for the measurement SDK's start-up parameters: the time the session starts from.
package unnamed;

public final class StartupParams {
    public final long timestamp;

    public StartupParams(long timestamp) {
        this.timestamp = timestamp;
    }
}
