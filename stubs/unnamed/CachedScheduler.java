// Stand-in for RxJava's io scheduler: each worker runs on a thread of its own executor.
package unnamed;

public final class CachedScheduler extends Scheduler {
    public final RxThreadFactory threadFactory = new RxThreadFactory("RxCachedThreadScheduler");

    @Override
    public Scheduler.Worker createWorker() {
        return new SingleThreadWorker(threadFactory);
    }
}
