/*
 * Executor that runs each command at once on the calling thread, shared through one INSTANCE.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    public DirectExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
        int marker = CjkRanges.initMarker;
        command.run();
    }
}
