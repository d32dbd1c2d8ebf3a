/*
 * Tracks asynchronous calls and starts them on a thread pool that is created on first use, capping
 * how many run in total and how many run per host. When a call finishes, finished removes it from
 * the given deque. It then scans the ready queue in order and moves each call whose host is under
 * its limit into the running queue and a local list, stopping once the total limit is reached. The
 * collected calls go to the executor only after the scanning lock is released. Inside finished,
 * every queue access is synchronized on this object.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatcher
{
    /** The shared dispatcher that every InstanceHolder refers to. */
    public static final Dispatcher INSTANCE = new Dispatcher();

    /**
     * Cap on running async calls, 64 by default; once reached, no more ready calls are promoted.
     */
    public int maxRequests;
    /**
     * Cap on running async calls whose host() is equal to the candidate's host, 5 by default.
     */
    public int maxRequestsPerHost;

    /**
     * Created inside finished when first needed, with no core threads, an unbounded maximum, a
     * 60-second idle keep-alive and a SynchronousQueue, so each submitted call goes straight to a
     * thread.
     */
    public ThreadPoolExecutor executorService;
    /**
     * Calls waiting for a free slot; finished promotes them in iteration order.
     */
    public final ArrayDeque<RealCall.AsyncCall> readyAsyncCalls;
    /**
     * Async calls counted against both limits.
     */
    public final ArrayDeque<RealCall.AsyncCall> runningAsyncCalls;
    public final ArrayDeque<RealCall> runningSyncCalls;

    public Dispatcher()
    {
        this.maxRequests = 64;
        this.maxRequestsPerHost = 5;
        this.readyAsyncCalls = new ArrayDeque<>();
        this.runningAsyncCalls = new ArrayDeque<>();
        this.runningSyncCalls = new ArrayDeque<>();
    }

    /** Removes a finished call and hands ready async calls to the executor while below the limits. */
    public final void finished(ArrayDeque<?> calls, Object call)
    {

        synchronized (this) {
            // remove returns false when the call is not in the deque, for example when it is
            // finished twice, and that is treated as an assertion failure.
            if (!calls.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        ArrayList<RealCall.AsyncCall> executableCalls = new ArrayList<>();
        synchronized(this) {
            Iterator<RealCall.AsyncCall> readyIterator = readyAsyncCalls.iterator();

            while (readyIterator.hasNext()) {
                RealCall.AsyncCall asyncCall = readyIterator.next();
                // Checked before each candidate: with 64 running, the loop ends and every
                // remaining ready call keeps waiting.
                if (this.runningAsyncCalls.size() >= this.maxRequests) {
                    break;
                }

                Iterator<RealCall.AsyncCall> runningIterator = this.runningAsyncCalls.iterator();

                // Running async calls to the same host are counted against the per-host limit.
                int callsForHost = 0;
                while (runningIterator.hasNext()) {
                    if (runningIterator.next().host().equals(asyncCall.host())) callsForHost++;
                }

                // A call whose host is at its limit is skipped and stays in the ready queue.
                if (callsForHost >= this.maxRequestsPerHost) {
                    continue;
                }
                // The call is removed through the iterator so the scan stays valid, and it is
                // added to the running queue at once so later candidates see it in both counts.
                readyIterator.remove();
                executableCalls.add(asyncCall);
                this.runningAsyncCalls.add(asyncCall);
            }
            synchronized(this) {
                this.runningAsyncCalls.size();
                runningSyncCalls.size();
            }
        }

        // Submission runs outside the scanning lock, and i advances only after execute returns.
        for(int i = 0; i < executableCalls.size(); ) {
            RealCall.AsyncCall asyncCall = executableCalls.get(i);
            ThreadPoolExecutor executorService;

            synchronized(Dispatcher.this) {
                // Creation happens under the lock, so concurrent finishers build at most one
                // executor.
                if(this.executorService == null) {
                    byte[] emptyByteArray = HttpUtil.EMPTY_BYTE_ARRAY;
                    this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("OkHttp Dispatcher", false));
                }
                executorService = this.executorService;
            }

            try {
                try {
                    executorService.execute(asyncCall);
                    ++i;
                } catch (RejectedExecutionException rejected) {
                    new InterruptedIOException("executor rejected").initCause(rejected);
                    throw null;
                }
            } catch (Throwable failure) {
                throw null;
            }
        }
    }
}
