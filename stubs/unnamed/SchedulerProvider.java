// Stand-in for RxJava's Schedulers under another bundled name: the io scheduler.
package unnamed;

public final class SchedulerProvider {
    public static final Scheduler ioScheduler = ServiceRegistry.registry;
}
