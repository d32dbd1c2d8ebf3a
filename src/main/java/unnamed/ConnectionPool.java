/*
 * Keeps open HTTP connections for reuse and evicts them from a background loop. The cleanup
 * runnable rescans the connections deque while holding the pool's monitor. It uses a to prune
 * leaked allocations and to sort connections into busy and idle. It then evicts the longest-idle
 * connection, waits until the next one could expire, or exits. cleanupRunning is set to false only
 * when the loop exits because the pool is empty. Limits are set in the constructor: 5 idle
 * connections and 5 minutes of idle time.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool {

    public final int maxIdleConnections;
    /**
     * Keep-alive limit in nanoseconds, 5 minutes. An idle connection that has been idle at least
     * this long is evicted.
     */
    public final long b;
    public final Runnable cleanupRunnable;
    public final ArrayDeque connections;
    public final RouteDatabase routeDatabase;
    public boolean cleanupRunning;
    /**
     * Shared executor with no core threads and an unbounded maximum. Its SynchronousQueue hands
     * each task straight to a thread, and idle threads end after 60 seconds.
     */
    public static final ThreadPoolExecutor g;

    // Drops leaked allocations and returns the number of allocations still in use
    public final int a(final RealConnection realConnection, final long now) {
        final ArrayList allocations = realConnection.allocations;
        int i = 0;
        // i advances only when a reference is kept, because remove(i) shifts the next element into
        // slot i.
        while (i < allocations.size()) {
            final Reference reference = (Reference) allocations.get(i);
            // A cleared reference means its referent was collected without the allocation being
            // released, so the allocation is counted as leaked.
            if (reference.get() != null) {
                ++i;
            }
            else {
                final ConnectionAllocation.AllocationReference referenceWithStackTrace = (ConnectionAllocation.AllocationReference)reference;
                final StringBuilder sb = StringBuilders.create("A connection to ");
                sb.append(realConnection.route.address.url);
                sb.append(" was leaked. Did you forget to close a response body?");
                Platform.a.m(referenceWithStackTrace.callStackTrace, sb.toString());
                allocations.remove(i);
                realConnection.k = true;
                if (allocations.isEmpty()) {
                    // Backdating idleAtNanos by the keep-alive limit makes the idle time equal to
                    // the limit, so the next cleanup pass evicts this connection at once.
                    realConnection.idleAtNanos = now - this.b;
                    return 0;
                }
            }
        }
        return allocations.size();
    }

    static {
        final byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
        g = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("OkHttp ConnectionPool", true));
    }

    public ConnectionPool() {
        this.cleanupRunnable = new Runnable() {
            @Override
            public final void run() {
                while (true) {
                    final ConnectionPool pool = ConnectionPool.this;
                    final long nanoTime = System.nanoTime();
                    long waitNanos;
                    cleanup: {
                        RealConnection longestIdleConnection;
                        synchronized (pool) {
                            longestIdleConnection = null;
                            // Long.MIN_VALUE makes the first idle connection become the eviction
                            // candidate.
                            long longestIdleDuration = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (final RealConnection connection : (ArrayDeque<RealConnection>) pool.connections) {
                                if (pool.a(connection, nanoTime) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                final long idleDuration = nanoTime - connection.idleAtNanos;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdleConnection = connection;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.b;
                            // A connection is evicted when the oldest idle one has reached the
                            // keep-alive limit or when more than maxIdleConnections are idle.
                            // Otherwise the loop waits; e.g. with a 5-minute limit, the oldest
                            // idle for 2 minutes and 3 idle, it waits 3 minutes.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.maxIdleConnections) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleDuration;
                                    break cleanup;
                                }
                                // Only busy connections remain, so the loop waits a full
                                // keep-alive period before rechecking.
                                if (inUseCount > 0) {
                                    break cleanup;
                                }
                                pool.cleanupRunning = false;
                                // -1 tells the loop below to exit; no connections remain in the
                                // pool.
                                waitNanos = -1L;
                                break cleanup;
                            }
                            pool.connections.remove(longestIdleConnection);
                        }
                        // The close runs after the synchronized block ends, so the pool's monitor
                        // is not held while the socket closes.
                        HttpUtil.closeQuietly(longestIdleConnection.e);
                        // Zero makes the loop rescan at once, since other connections may also be
                        // due for eviction.
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus a nanosecond remainder in 0..999999;
                        // e.g. 3,000,000,500 ns becomes 3000 ms and 500 ns.
                        final long waitMillis = waitNanos / 1000000L;
                        final long remainingNanos = waitNanos - 1000000L * waitMillis;
                        final Object lock = ConnectionPool.this;
                        synchronized (lock) {
                            try {
                                // Waiting on the pool releases its monitor, and a notify on the
                                // pool ends the wait early. An interrupt is ignored, and the loop
                                // simply rescans.
                                ConnectionPool.this.wait(waitMillis, (int)remainingNanos);
                            }
                            catch (InterruptedException ex) {}
                        }
                    }

                }
            }
        };
        this.connections = new ArrayDeque();
        this.routeDatabase = new RouteDatabase();
        this.maxIdleConnections = 5;
        this.b = TimeUnit.MINUTES.toNanos(5L);
    }

}
