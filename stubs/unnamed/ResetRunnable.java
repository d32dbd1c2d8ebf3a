// Stand-in for the measurement client's app-instance-id call: with no service the id stays unset.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;


public final class ResetRunnable extends ServiceCall {
    public final AtomicReference<String> result;

    public ResetRunnable(AppMeasurementService client, AtomicReference<String> result, ConsentState state, int kind) {
        super(kind, client, state);
        this.result = result;
    }

    @Override
    public void run() {
        super.run();
        synchronized (result) {
            result.notifyAll();
        }
    }
}
