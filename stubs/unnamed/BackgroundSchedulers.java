// Stand-in for RxJava's Schedulers under another bundled name: the io scheduler.
package unnamed;

public final class BackgroundSchedulers {
    public static final Scheduler io = ServiceRegistry.registry;
}
