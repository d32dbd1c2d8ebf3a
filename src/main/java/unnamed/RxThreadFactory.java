/*
 * Creates daemon threads named prefix-N at a configured priority. The inherited AtomicLong is the
 * counter, so numbering stays unique when several threads call newThread at once. useNamedThread
 * chooses between NamedThread and a plain Thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final boolean useNamedThread;

    public static final class NamedThread extends Thread {
        public NamedThread(Runnable runnable, String name) {
            super(runnable, name);
        }
    }

    public final String toString() {
        return ClientInfoFormatter.build(StringBuilders.newBuilder("RxThreadFactory["), this.prefix, "]");
    }

    public RxThreadFactory(String prefix) {
        // Priority 5 equals Thread.NORM_PRIORITY, and this constructor creates plain Thread
        // instances.
        this(5, prefix, false);
    }

    public RxThreadFactory(int priority, String prefix, boolean useNamedThread) {
        this.prefix = prefix;
        this.priority = priority;
        this.useNamedThread = useNamedThread;
    }

    public final Thread newThread(Runnable runnable) {
        Thread thread;
        // incrementAndGet starts from 0, so with prefix "io" the first thread is "io-1" and the
        // next is "io-2".
        String name = this.prefix + '-' + incrementAndGet();
        if (this.useNamedThread) {
            thread = new NamedThread(runnable, name);
        } else {
            thread = new Thread(runnable, name);
        }
        thread.setPriority(this.priority);
        // Daemon threads do not keep the JVM running once every non-daemon thread has ended.
        thread.setDaemon(true);
        return thread;
    }
}
