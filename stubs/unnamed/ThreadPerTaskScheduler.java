// Stand-in for RxJava's new-thread scheduler: each worker runs on a thread of its own executor.
package unnamed;

public final class ThreadPerTaskScheduler extends Scheduler {
    public final RxThreadFactory threadFactory = new RxThreadFactory("RxNewThreadScheduler");

    @Override
    public Scheduler.Worker createWorker() {
        return new SingleThreadWorker(threadFactory);
    }
}
