// Stand-in for RxJava's computation scheduler: each worker runs on a thread of its own executor.
package unnamed;

public final class PooledScheduler extends Scheduler {
    public final RxThreadFactory threadFactory = new RxThreadFactory("RxComputationThreadPool");

    @Override
    public Scheduler.Worker createWorker() {
        return new SingleThreadWorker(threadFactory);
    }
}
