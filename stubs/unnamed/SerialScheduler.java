// Stand-in for RxJava's single scheduler: each worker runs on a thread of its own executor.
package unnamed;

public final class SerialScheduler extends Scheduler {
    public final RxThreadFactory threadFactory = new RxThreadFactory("RxSingleScheduler");

    @Override
    public Scheduler.Worker createWorker() {
        return new SingleThreadWorker(threadFactory);
    }
}
