package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs metadata writes one after another off the main thread. */
public final class MetadataCallback implements TaskRunner {
    static final Executor WRITER = Executors.newSingleThreadExecutor();

    @Override
    public <T> T execute(Task<T> task) {
        WRITER.execute(task::get);
        return null;
    }
}
