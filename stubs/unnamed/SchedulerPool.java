// Stand-in for RxJava's Schedulers under another bundled name: the io scheduler.
package unnamed;

public final class SchedulerPool {
    public static final Scheduler background = ServiceRegistry.registry, io = ServiceRegistry.registry;
}
