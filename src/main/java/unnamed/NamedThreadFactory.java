/*
 * Thread factory that gives every thread it creates the same fixed name and daemon flag. The
 * threads are returned without being started.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread result = new Thread(r, name);
        result.setDaemon(daemon);
        return result;
    }
}
