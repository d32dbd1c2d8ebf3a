// Stand-in for a call the measurement client makes on its service; with none connected it is only logged.
package unnamed;

public class ServiceCall implements Runnable {
    public final int kind;
    public final AppMeasurementService client;
    public final Object argument;

    public ServiceCall(int kind, AppMeasurementService client, Object argument) {
        this.kind = kind;
        this.client = client;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (client.service == null) {
            client.logger().error.log("Discarding data. Failed to send to service", getClass().getSimpleName(), kind);
        } else {
            client.recordSuccess();
        }
    }
}
