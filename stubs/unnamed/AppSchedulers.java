// Stand-in for RxJava's Schedulers under another bundled name: the io scheduler.
package unnamed;

public final class AppSchedulers {
    public static final Scheduler io = ServiceRegistry.registry;
}
