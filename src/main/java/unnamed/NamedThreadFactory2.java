/*
 * Thread factory that gives every thread it creates one fixed, non-null name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String name;

    public NamedThreadFactory2(String name) {
        defaultFactory = Executors.defaultThreadFactory();
        if (name == null) {
            throw new NullPointerException("Name must not be null");
        } else {
            this.name = name;
        }
    }

    @Override
    public final Thread newThread(Runnable command) {
        // Each command is wrapped in a PriorityRunnable before the default factory builds the
        // thread.
        Thread result = defaultFactory.newThread(new PriorityRunnable(command));
        result.setName(name);
        return result;
    }
}
